package com.dradezo.blackcard.functions.entity;

import java.io.Serializable;

/**
 * One Alipay account the user withdraws to; client is the account.
 */
public class AlipayAccountBaseEntity implements Serializable{

    private String client;
    private String name;
    /**
     * cash is the server's string; parse it before any arithmetic.
     */
    private String cash;

    public String getClient() {
        return client;
    }

    public String getName() {
        return name;
    }

    public String getCash() {
        return cash;
    }
}
