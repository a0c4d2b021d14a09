/*
 * Extends BaseEntity with a list payload of AlipayAccountBaseEntity items, and the list stays null
 * until setRe_info is called.
 */
package com.dradezo.blackcard.functions.entity;

import java.util.List;

public class AlipayAccountEntity extends BaseEntity {

    private List<AlipayAccountBaseEntity> re_info;

    public List<AlipayAccountBaseEntity> getRe_info() {
        return re_info;
    }

    public void setRe_info(List<AlipayAccountBaseEntity> re_info) {
        this.re_info = re_info;
    }
}
