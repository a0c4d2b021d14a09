/*
 * Reuses UserInfoEntity, the type LoginBaseEntity holds as base_info, but here it is held as a
 * list under re_info.
 */
package com.dradezo.blackcard.functions.entity;

import java.util.List;

public class PersonnalEntity extends BaseEntity {

    private List<UserInfoEntity> re_info;

    public List<UserInfoEntity> getRe_info() {
        return re_info;
    }

    public void setRe_info(List<UserInfoEntity> re_info) {
        this.re_info = re_info;
    }
}
