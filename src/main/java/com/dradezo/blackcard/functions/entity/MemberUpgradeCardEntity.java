/*
 * Reuses UserHealthCardBaseEntity as its list element, so its re_info has the same item shape as
 * UserHealthCardEntity.
 */
package com.dradezo.blackcard.functions.entity;

import java.util.List;

public class MemberUpgradeCardEntity extends BaseEntity {

    private List<UserHealthCardBaseEntity> re_info;

    public List<UserHealthCardBaseEntity> getRe_info() {
        return re_info;
    }

    public void setRe_info(List<UserHealthCardBaseEntity> re_info) {
        this.re_info = re_info;
    }

}
