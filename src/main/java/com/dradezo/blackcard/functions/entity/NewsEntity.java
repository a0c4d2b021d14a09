/*
 * Carries the inherited re_st status and a list of NewsBaseEntity items, returned by reference
 * without copying.
 */
package com.dradezo.blackcard.functions.entity;

import java.util.List;

public class NewsEntity extends BaseEntity {

    private List<NewsBaseEntity> re_info;

    public List<NewsBaseEntity> getRe_info() {
        return re_info;
    }

    public void setRe_info(List<NewsBaseEntity> re_info) {
        this.re_info = re_info;
    }
}
