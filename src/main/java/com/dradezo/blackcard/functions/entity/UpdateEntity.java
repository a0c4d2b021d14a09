/*
 * Wraps one UpdateBaseEtity as re_info, not a list, alongside the inherited re_st status.
 */
package com.dradezo.blackcard.functions.entity;

/**
 * 服务器返回升级实体
 */
public class UpdateEntity extends BaseEntity {

    private UpdateBaseEtity re_info;

    public UpdateBaseEtity getRe_info() {
        return re_info;
    }

    public void setRe_info(UpdateBaseEtity re_info) {
        this.re_info = re_info;
    }
}
