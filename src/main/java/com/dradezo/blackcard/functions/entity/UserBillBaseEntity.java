package com.dradezo.blackcard.functions.entity;

import java.io.Serializable;

/**
 * One bill record; careate_time is spelled as the server sends it.
 */
public class UserBillBaseEntity implements Serializable{

    private String order_type;
    private String cash;
    /**
     * order_type and cash are strings as sent; parse cash before any sum.
     */
    private String careate_time;

    public String getOrder_type() {
        return order_type;
    }

    public String getCash() {
        return cash;
    }

    public String getCareate_time() {
        return careate_time;
    }
}
