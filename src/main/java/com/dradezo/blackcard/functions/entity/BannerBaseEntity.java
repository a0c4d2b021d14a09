package com.dradezo.blackcard.functions.entity;

import java.io.Serializable;

/**
 * One banner item; img is a path relative to the server.
 */
public class BannerBaseEntity implements Serializable{

    private String img;
    private String title;
    /**
     * Each field is null when its key is missing from the reply.
     */
    private String url;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
