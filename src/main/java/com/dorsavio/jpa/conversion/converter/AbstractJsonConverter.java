/*
 * Stores an entity attribute as JSON text and reads it back through one shared Jackson mapper. The
 * target type comes from the subclass's generic superclass, so a concrete subclass must extend
 * this class directly with a concrete type argument, as PointConverter does for Point.
 */
package com.dorsavio.jpa.conversion.converter;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.reflect.ParameterizedType;

import javax.persistence.AttributeConverter;

/**
 * @description: JSON 文本自动转换
 * @ClassName: AbstractJsonConverter
 **/
public abstract class AbstractJsonConverter<T> implements AttributeConverter<T, String> {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    // 从子类声明的父类泛型参数中取得属性类型
    private final JavaType type = MAPPER.constructType(
            ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);

    @Override
    public String convertToDatabaseColumn(T attribute) {
        try {
            // Null stays null in both directions, and Jackson failures are rethrown unchecked as
            // IllegalArgumentException.
            return attribute == null ? null : MAPPER.writeValueAsString(attribute);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public T convertToEntityAttribute(String dbData) {
        try {
            return dbData == null ? null : MAPPER.readValue(dbData, type);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
