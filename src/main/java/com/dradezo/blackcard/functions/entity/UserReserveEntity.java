/*
 * Carries the inherited re_st status plus a list of UserReserveBaseEntity records, which is null
 * until setRe_info is called.
 */
package com.dradezo.blackcard.functions.entity;

import java.util.List;

public class UserReserveEntity extends BaseEntity {

    private List<UserReserveBaseEntity> re_info;

    public List<UserReserveBaseEntity> getRe_info() {
        return re_info;
    }

    public void setRe_info(List<UserReserveBaseEntity> re_info) {
        this.re_info = re_info;
    }
}
