/*
 * Bundles a user's base info with the list of bound health cards, forming the re_info of
 * LoginEntity.
 */
package com.dradezo.blackcard.functions.entity;

import java.io.Serializable;
import java.util.List;

public class LoginBaseEntity implements Serializable{

    private UserInfoEntity base_info;
    /**
     * Null until set, and the same element type appears in MemberUpgradeCardEntity and
     * UserHealthCardEntity.
     */
    private List<UserHealthCardBaseEntity> bind_cards;

    public UserInfoEntity getBase_info() {
        return base_info;
    }

    public void setBase_info(UserInfoEntity base_info) {
        this.base_info = base_info;
    }

    public List<UserHealthCardBaseEntity> getBind_cards() {
        return bind_cards;
    }

    public void setBind_cards(List<UserHealthCardBaseEntity> bind_cards) {
        this.bind_cards = bind_cards;
    }
}
