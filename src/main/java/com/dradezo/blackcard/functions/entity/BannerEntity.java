/*
 * Pairs the inherited re_st status with a list of BannerBaseEntity items, which is null until set.
 */
package com.dradezo.blackcard.functions.entity;

import java.util.List;

public class BannerEntity extends BaseEntity {

    private List<BannerBaseEntity> re_info;

    public List<BannerBaseEntity> getRe_info() {
        return re_info;
    }

    public void setRe_info(List<BannerBaseEntity> re_info) {
        this.re_info = re_info;
    }
}
