/*
 * Pairs the inherited re_st status with a single MemberIntroduceBaseEntity object, held by
 * reference and null by default.
 */
package com.dradezo.blackcard.functions.entity;

public class MemberIntroduceEntity extends BaseEntity {

    private MemberIntroduceBaseEntity re_info;

    public MemberIntroduceBaseEntity getRe_info() {
        return re_info;
    }

    public void setRe_info(MemberIntroduceBaseEntity re_info) {
        this.re_info = re_info;
    }
}
