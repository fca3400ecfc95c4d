package com.dorsavio.jpa.conversion;

import org.springframework.boot.autoconfigure.domain.EntityScan;

/**
 * @description: 扫描 converter 包
 * @ClassName: ConverterPackageScan
 **/
@EntityScan(basePackages = "com.dorsavio.jpa.conversion.converter")
public class ConverterPackageScan {

}
