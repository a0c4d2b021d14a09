/*
 * Read-only holder for a single page address, filled only by parsing, with no setter.
 */
package com.dradezo.blackcard.functions.entity;

import java.io.Serializable;

/**
 * One info page address.
 */
public class InfoBaseEntity implements Serializable{

    private String url;

    public String getUrl() {
        return url;
    }
}
