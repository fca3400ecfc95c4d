/*
 * Maps a CodeEnum constant to and from its numeric code in a JPA column. Reading takes the enum
 * type from the concrete subclass's generic superclass and scans its constants for the stored
 * code.
 */
package com.dorsavio.jpa.conversion.converter;

import com.dorsavio.jpa.conversion.CodeEnum;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.persistence.AttributeConverter;

/**
 * @description: 枚举类自动转换
 * @ClassName: AbstractEnumConverter
 **/
public abstract class AbstractEnumConverter<S extends CodeEnum, M extends Number> implements AttributeConverter<S, M> {

    @Override
    public M convertToDatabaseColumn(S attribute) {
        // The cast to M is unchecked, so code() must return the column's Number type.
        return attribute == null ? null : (M) attribute.code();
    }

    @Override
    public S convertToEntityAttribute(M value) {
        if (value == null) {
            return null;
        }

        // 从子类声明的父类泛型参数中取得枚举类型
        Type type = this.getClass().getGenericSuperclass();

        // This cast needs the runtime class to directly extend this one with concrete type
        // arguments.
        Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
        if (actualTypeArguments != null && actualTypeArguments.length > 0) {
            Class<S> clazz = (Class<S>) actualTypeArguments[0];
            if (Enum.class.isAssignableFrom(clazz)) {
                S[] values = clazz.getEnumConstants();
                for (S ele : values) {
                    // Number.equals also compares type, so Integer 1 never matches Long 1.
                    if (value.equals(ele.code())) {
                        return ele;
                    }
                }
            }
        }
        // Reached for unknown codes and for a non-enum first type argument.
        return null;
    }
}
