package com.dorsavio.jpa.conversion.converter;

import java.util.List;

import javax.persistence.Converter;

/**
 * @description: String 字符串集合 自动转换
 * @ClassName: StringListConverter
 **/
@Converter(autoApply = true)
public class StringListConverter extends AbstractJsonConverter<List<String>> {
}
