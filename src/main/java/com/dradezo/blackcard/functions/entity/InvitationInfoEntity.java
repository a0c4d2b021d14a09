/*
 * Holds a single InvitationInfoBaseEntity as re_info next to the inherited re_st status, and it is
 * null by default.
 */
package com.dradezo.blackcard.functions.entity;

public class InvitationInfoEntity extends BaseEntity {

    private InvitationInfoBaseEntity re_info;

    public InvitationInfoBaseEntity getRe_info() {
        return re_info;
    }

    public void setRe_info(InvitationInfoBaseEntity re_info) {
        this.re_info = re_info;
    }
}
