/*
 * Describes one update record as the re_info of UpdateEntity, mixing string fields with two int
 * fields.
 */
package com.dradezo.blackcard.functions.entity;

import java.io.Serializable;

public class UpdateBaseEtity implements Serializable{

    private String id;
    /**
     * Kept as a String, so comparing it with another value needs parsing or string comparison by
     * the caller.
     */
    private String vncode;
    private String url;
    private String explaination;
    /**
     * Text, not a number, so callers must parse it before any size arithmetic.
     */
    private String size;
    /**
     * Unlike the string fields, type and upgrad are ints and default to 0, not null, when never
     * set.
     */
    private int type;
    private int upgrad;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVncode() {
        return vncode;
    }

    public void setVncode(String vncode) {
        this.vncode = vncode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExplaination() {
        return explaination;
    }

    public void setExplaination(String explaination) {
        this.explaination = explaination;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUpgrad() {
        return upgrad;
    }

    public void setUpgrad(int upgrad) {
        this.upgrad = upgrad;
    }
}
