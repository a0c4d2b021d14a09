/*
 * Holds a list of UserHealthCardBaseEntity items, the same element type used by LoginBaseEntity's
 * bind_cards and by MemberUpgradeCardEntity.
 */
package com.dradezo.blackcard.functions.entity;

import java.util.List;

public class UserHealthCardEntity extends BaseEntity {

    private List<UserHealthCardBaseEntity> re_info;

    public List<UserHealthCardBaseEntity> getRe_info() {
        return re_info;
    }

    public void setRe_info(List<UserHealthCardBaseEntity> re_info) {
        this.re_info = re_info;
    }
}
