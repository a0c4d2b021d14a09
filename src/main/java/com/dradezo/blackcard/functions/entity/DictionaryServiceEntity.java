/*
 * Holds one service record whose fields, including the money amount and the reservation flag, are
 * all kept as strings.
 */
package com.dradezo.blackcard.functions.entity;

import java.io.Serializable;

public class DictionaryServiceEntity implements Serializable{

    private String id;
    /**
     * Kept as a String, not a boolean, so callers must parse or compare its text themselves.
     */
    private String is_reservation;
    /**
     * A String, so any arithmetic needs parsing first, and a malformed value fails only at that
     * point.
     */
    private String service_money;
    private String maat;
    private String description;
    /**
     * Stored as a plain String code rather than a link to DictionaryCardTypeEntity, so matching
     * the two is left to callers.
     */
    private String card_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_reservation() {
        return is_reservation;
    }

    public void setIs_reservation(String is_reservation) {
        this.is_reservation = is_reservation;
    }

    public String getService_money() {
        return service_money;
    }

    public void setService_money(String service_money) {
        this.service_money = service_money;
    }

    public String getMaat() {
        return maat;
    }

    public void setMaat(String maat) {
        this.maat = maat;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }
}
