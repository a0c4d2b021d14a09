/*
 * Carries the inherited re_st status and a list of PushMessageBaseEntity items, and the list is
 * null until set.
 */
package com.dradezo.blackcard.functions.entity;

import java.util.List;

public class PushMessageEntity extends BaseEntity {

    private List<PushMessageBaseEntity> re_info;

    public List<PushMessageBaseEntity> getRe_info() {
        return re_info;
    }

    public void setRe_info(List<PushMessageBaseEntity> re_info) {
        this.re_info = re_info;
    }
}
