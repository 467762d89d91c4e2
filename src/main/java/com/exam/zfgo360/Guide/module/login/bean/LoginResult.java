package com.exam.zfgo360.Guide.module.login.bean;

import com.exam.zfgo360.Guide.module.usercenter.bean.User;

/**
 * The data of a successful login: the signed-in user and the token that later requests carry.
 */
public class LoginResult {
    private User User;
    private String Token;

    public User getUser() {
        return User;
    }

    public String getToken() {
        return Token;
    }
}
