package com.dradezo.blackcard.functions.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Payload of the member introduction reply: the price with the hospitals and services lists.
 */
public class MemberIntroduceBaseEntity implements Serializable{

    /**
     * price stays the string as sent; hospitals and services are null, not empty, when their keys
     * are missing.
     */
    private String price;
    private List<MemberIntroduceHospitalEntity> hospitals;
    private List<MemberIntroduceServiceEntity> services;

    public String getPrice() {
        return price;
    }

    public List<MemberIntroduceHospitalEntity> getHospitals() {
        return hospitals;
    }

    public List<MemberIntroduceServiceEntity> getServices() {
        return services;
    }
}
