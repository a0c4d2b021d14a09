/*
 * Carries the inherited re_st status plus a list of InfoBaseEntity items, which is null until
 * setRe_info runs.
 */
package com.dradezo.blackcard.functions.entity;

import java.util.List;

public class InfoEntity extends BaseEntity {

    private List<InfoBaseEntity> re_info;

    public List<InfoBaseEntity> getRe_info() {
        return re_info;
    }

    public void setRe_info(List<InfoBaseEntity> re_info) {
        this.re_info = re_info;
    }
}
