/*
 * Wraps one PayBaseEntity as re_info beside the inherited re_st status.
 */
package com.dradezo.blackcard.functions.entity;

public class PayEntity extends BaseEntity {

    private PayBaseEntity re_info;

    public PayBaseEntity getRe_info() {
        return re_info;
    }

    public void setRe_info(PayBaseEntity re_info) {
        this.re_info = re_info;
    }
}
