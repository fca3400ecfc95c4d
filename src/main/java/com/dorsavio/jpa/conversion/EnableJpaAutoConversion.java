package com.dorsavio.jpa.conversion;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

/**
 * @description: 启用 JPA 自动转换，导入 ConversionAutoConfiguration
 * @ClassName: EnableJpaAutoConversion
 **/
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
@Documented
@Import(ConversionAutoConfiguration.class)
public @interface EnableJpaAutoConversion {

}
