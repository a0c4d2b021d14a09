package com.dradezo.blackcard.functions.entity;

import java.io.Serializable;

/**
 * Remaining uses of one service; surplus is an integer string.
 */
public class CardSurplusNumBaseEntity implements Serializable{

    private String service_id;
    private String surplus;
    /**
     * All three are strings, so parse them before comparing, as "10" sorts before "9".
     */
    private String point;

    public String getService_id() {
        return service_id;
    }

    public String getSurplus() {
        return surplus;
    }

    public String getPoint() {
        return point;
    }
}
