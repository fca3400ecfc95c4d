package com.dorsavio.jpa.conversion;

import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

/**
 * @description: 自动转换配置，导入 ConverterPackageScan
 * @ClassName: ConversionAutoConfiguration
 **/
@Configuration
@Import(ConverterPackageScan.class)
public class ConversionAutoConfiguration {

}
