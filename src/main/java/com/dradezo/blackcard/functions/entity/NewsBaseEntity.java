/*
 * Read-only holder for one news item; every value is a string with a getter and no setter, so
 * instances come only from parsed data.
 */
package com.dradezo.blackcard.functions.entity;

import java.io.Serializable;

/**
 * One news item.
 */
public class NewsBaseEntity implements Serializable{

    private String title;
    private String info;
    private String picture;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public String getPicture() {
        return picture;
    }

    public String getUrl() {
        return url;
    }
}
