package com.dorsavio.jpa.conversion.converter;

import java.util.List;

import javax.persistence.Converter;

/**
 * @description: Double 字符串集合自动转换
 * @ClassName: DoubleListConverter
 **/
@Converter(autoApply = true)
public class DoubleListConverter extends AbstractJsonConverter<List<Double>> {
}
