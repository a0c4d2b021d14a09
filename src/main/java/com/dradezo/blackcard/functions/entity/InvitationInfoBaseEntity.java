package com.dradezo.blackcard.functions.entity;

import java.io.Serializable;

/**
 * Payload of the invitation reply: the invitation text (HTML) and the link.
 */
public class InvitationInfoBaseEntity implements Serializable{

    /**
     * text is HTML, so show it as HTML rather than plain text.
     */
    private String text;
    private String url;

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
