/*
 * Unlike its siblings, this entity holds re_info as a plain String rather than an object or a
 * list.
 */
package com.dradezo.blackcard.functions.entity;

public class UserPointsEntity extends BaseEntity {

    private String re_info;

    public String getRe_info() {
        return re_info;
    }

    public void setRe_info(String re_info) {
        this.re_info = re_info;
    }

}
