/*
 * Holds the login token, which can only be read here, through getAuthorization.
 */
package com.qg.music.wanneng.bean;

public class LoginNewBean {

    // 登录令牌
    private String authorization;

    public String getAuthorization() {
        return authorization;
    }
}
