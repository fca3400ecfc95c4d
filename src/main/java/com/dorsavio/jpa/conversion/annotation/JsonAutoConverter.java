package com.dorsavio.jpa.conversion.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @description: Entity对应的JSON转换类型标注注解
 * @ClassName: JsonAutoConverter
 **/
@Documented
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.SOURCE)
public @interface JsonAutoConverter {

    /**
     * 若为true，则在实体对应属性字段上不需添加@Convert
     */
    boolean autoApply() default true;
}
