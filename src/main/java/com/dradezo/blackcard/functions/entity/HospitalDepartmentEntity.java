/*
 * Pairs the inherited re_st status with one HospitalDepartmentBaseEntity object as re_info, which
 * stays null until set.
 */
package com.dradezo.blackcard.functions.entity;

public class HospitalDepartmentEntity extends BaseEntity {

    private HospitalDepartmentBaseEntity re_info;

    public HospitalDepartmentBaseEntity getRe_info() {
        return re_info;
    }

    public void setRe_info(HospitalDepartmentBaseEntity re_info) {
        this.re_info = re_info;
    }
}
