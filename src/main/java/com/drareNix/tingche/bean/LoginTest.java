/*
 * Holds a name, a password string and a type for a login test user. All three are plain fields
 * with getters and setters and no checks.
 */
package com.drareNix.tingche.bean;

/**
 * 登录测试的用户
 */
@Keep
public class LoginTest {
    /*登录人姓名*/
    private String name;
    /*密码*/
    private String pawd;
    /*登录人类型*/
    private String type;

    public String getName() {
        return name;
    }

    public String getPawd() {
        return pawd;
    }

    public String getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPawd(String pawd) {
        this.pawd = pawd;
    }

    public void setType(String type) {
        this.type = type;
    }
}
