/*
 * Wraps one DictionaryBaseEntity, not a list, as re_info beside the inherited re_st status.
 */
package com.dradezo.blackcard.functions.entity;

public class DictionaryEntity extends BaseEntity {

    private DictionaryBaseEntity re_info;

    public DictionaryBaseEntity getRe_info() {
        return re_info;
    }

    public void setRe_info(DictionaryBaseEntity re_info) {
        this.re_info = re_info;
    }
}
