package com.dorsavio.jpa.conversion.converter;

import java.util.List;

import javax.persistence.Converter;

/**
 * @description: char 字符串集合 自动转换
 * @ClassName: CharListConverter
 **/
@Converter(autoApply = true)
public class CharListConverter extends AbstractJsonConverter<List<Character>> {
}
