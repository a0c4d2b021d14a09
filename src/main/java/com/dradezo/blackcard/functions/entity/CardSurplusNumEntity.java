/*
 * Carries the inherited re_st status plus a list of CardSurplusNumBaseEntity records, stored and
 * returned by reference without copying.
 */
package com.dradezo.blackcard.functions.entity;

import java.util.List;

public class CardSurplusNumEntity extends BaseEntity {

    private List<CardSurplusNumBaseEntity> re_info;

    public List<CardSurplusNumBaseEntity> getRe_info() {
        return re_info;
    }

    public void setRe_info(List<CardSurplusNumBaseEntity> re_info) {
        this.re_info = re_info;
    }

}
