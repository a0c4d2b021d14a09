/*
 * Read-only holder for one health card as parsed from the server. type and status each sit beside
 * an _explain string field. Nothing here converts the strings to numbers, flags or dates.
 */
package com.dradezo.blackcard.functions.entity;

import java.io.Serializable;

/**
 * One health card; type, status and the epoch-second dates arrive as strings.
 */
public class UserHealthCardBaseEntity implements Serializable{

    private String card_id;
    private String card_number;
    private String type;
    private String type_explain;
    private String status;
    private String status_explain;
    /**
     * is_default is text, not a boolean, so callers must compare its string value themselves.
     */
    private String is_default;
    private String activation;
    /**
     * activation and period stay raw strings and need parsing to a number before any date
     * arithmetic.
     */
    private String period;
    /**
     * auto_active is also plain text, with no conversion here.
     */
    private String auto_active;

    public String getCard_id() {
        return card_id;
    }

    public String getCard_number() {
        return card_number;
    }

    public String getType() {
        return type;
    }

    public String getType_explain() {
        return type_explain;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_explain() {
        return status_explain;
    }

    public String getIs_default() {
        return is_default;
    }

    public String getActivation() {
        return activation;
    }

    public String getPeriod() {
        return period;
    }

    public String getAuto_active() {
        return auto_active;
    }
}
