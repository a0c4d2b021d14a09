/*
 * Carries the inherited re_st status and a list of UserBillBaseEntity records, stored and returned
 * by reference.
 */
package com.dradezo.blackcard.functions.entity;

import java.util.List;

public class UserBillEntity extends BaseEntity {

    private List<UserBillBaseEntity> re_info;

    public List<UserBillBaseEntity> getRe_info() {
        return re_info;
    }

    public void setRe_info(List<UserBillBaseEntity> re_info) {
        this.re_info = re_info;
    }
}
