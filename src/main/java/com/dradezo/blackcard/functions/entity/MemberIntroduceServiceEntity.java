package com.dradezo.blackcard.functions.entity;

import java.io.Serializable;

/**
 * One service in the member introduction; description is HTML text.
 */
public class MemberIntroduceServiceEntity implements Serializable{

    /**
     * Renaming this field stops Gson filling it, because keys map by field name.
     */
    private String description;

    public String getDescription() {
        return description;
    }
}
