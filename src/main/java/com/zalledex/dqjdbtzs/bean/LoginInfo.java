/*
 * Serializable holder for a user id, phone number and authorization token, each a public String
 * field that is also reachable through plain getters and setters with no checks or defaults, so
 * unset values stay null.
 */
package com.zalledex.dqjdbtzs.bean;

import java.io.Serializable;

public class LoginInfo implements Serializable {
    /** 用户id */
    public String userId;
    /** 用户电话 */
    public String phoneNum;
    /** token */
    public String authorization;
    public String getAuthorization() {
        return authorization;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
