package com.drareNix.tingche.view.password;

/**
 * 密码文本框输入模式
 */
public enum PasswordType {
    /**
     * 纯数字输入
     */
    NUMBER,

    /**
     * 普通文本输入
     */
    TEXT,

    /**
     * 可见文本密码
     */
    TEXTVISIBLE,

    /**
     * web文本输入
     */
    TEXTWEB,

    /**
     * 未定义类型
     */
    NULL
}
