/*
 * Carries the inherited re_st status plus a list of UserPonitsDetailBaseEntity entries, and the
 * list is null until setRe_info runs.
 */
package com.dradezo.blackcard.functions.entity;

import java.util.List;

public class UserPointsDetailEntity extends BaseEntity {

    private List<UserPonitsDetailBaseEntity> re_info;

    public List<UserPonitsDetailBaseEntity> getRe_info() {
        return re_info;
    }

    public void setRe_info(List<UserPonitsDetailBaseEntity> re_info) {
        this.re_info = re_info;
    }
}
