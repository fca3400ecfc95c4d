package com.dorsavio.jpa.conversion.converter;

import java.util.List;

import javax.persistence.Converter;

/**
 * @description: integer 字符串集合 自动转换
 * @ClassName: IntegerListConverter
 **/
@Converter(autoApply = true)
public class IntegerListConverter extends AbstractJsonConverter<List<Integer>> {
}
