/*
 * Wraps one LoginBaseEntity as re_info beside the inherited re_st status, and it is null until
 * set.
 */
package com.dradezo.blackcard.functions.entity;

public class LoginEntity extends BaseEntity {

    private LoginBaseEntity re_info;

    public LoginBaseEntity getRe_info() {
        return re_info;
    }

    public void setRe_info(LoginBaseEntity re_info) {
        this.re_info = re_info;
    }

}
