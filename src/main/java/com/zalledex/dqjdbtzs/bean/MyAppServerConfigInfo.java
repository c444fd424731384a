/*
 * Serializable server config holding an int value and two string flags; its getters turn those
 * strings into a membership status number and a login-required boolean.
 */
package com.zalledex.dqjdbtzs.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class MyAppServerConfigInfo implements Serializable {
    /** 服务器传递状态 */
    private int value;
    /** 签到会员状态 */
    private String signMemStatus;
    /** 是否显示需要登录 */
    private String needLogin;

    public String getNeedLogin() {
        return needLogin;
    }

    /**
     * Returns 1 whenever value is 1, whatever signMemStatus holds; otherwise it parses
     * signMemStatus, giving 1 when null or empty. For example, value 0 with "2" gives 2, while
     * non-numeric text throws NumberFormatException.
     */
    public Integer getSignMemStatus() {
        int value = getValue();
        if (1 == value){
            return 1;
        }
        int ret = 1;
        if (!TextUtils.isEmpty(signMemStatus)){
            ret = Integer.parseInt(signMemStatus);
        }
        return ret;
    }

    public int getValue() {
        return value;
    }

    /**
     * 是否需要登陆
     * @return needLogin 为 "0" 时返回 true
     */
    public boolean needLogin() {
        // Null and empty are both treated as no login needed.
        if (needLogin == null) return false;
        if (needLogin.isEmpty()) return false;
        return needLogin.equals("0");
    }

    public void setNeedLogin(String needLogin) {
        this.needLogin = needLogin;
    }

    public void setSignMemStatus(String signMemStatus) {
        this.signMemStatus = signMemStatus;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
