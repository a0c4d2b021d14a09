/*
 * Holds one string field, ali_pay, as the payload of PayEntity, and it is null until set.
 */
package com.dradezo.blackcard.functions.entity;

import java.io.Serializable;

public class PayBaseEntity implements Serializable{

    private String ali_pay;

    public String getAli_pay() {
        return ali_pay;
    }

    public void setAli_pay(String ali_pay) {
        this.ali_pay = ali_pay;
    }
}
