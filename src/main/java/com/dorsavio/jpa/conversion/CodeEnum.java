package com.dorsavio.jpa.conversion;

/**
 * @description: 带 code 值的枚举接口
 * @ClassName: CodeEnum
 **/
public interface CodeEnum {

    /**
     * Column value for a constant; a code matching no constant reads back as null.
     */
    Number code();
}
