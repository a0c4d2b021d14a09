package com.dradezo.blackcard.functions.entity;

import java.io.Serializable;

/**
 * One pushed message; add_time is kept as raw text.
 */
public class PushMessageBaseEntity implements Serializable{

    /**
     * The underscore name matches the reply's key so that Gson can fill it.
     */
    private String add_time;
    private String subject;

    public String getAdd_time() {
        return add_time;
    }

    public String getSubject() {
        return subject;
    }
}
