package com.dradezo.blackcard.functions.entity;

import java.io.Serializable;

/**
 * One hospital named in the member introduction.
 */
public class MemberIntroduceHospitalEntity implements Serializable{

    /**
     * Gson ignores any other keys in each hospital object.
     */
    private String name;

    public String getName() {
        return name;
    }
}
