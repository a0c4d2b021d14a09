package com.dradezo.blackcard.functions.entity;

import java.io.Serializable;

/**
 * One hospital from the hospital and department reply.
 */
public class HospitalEntity implements Serializable{

    /**
     * A string id, compared with DepartmentEntitiy.getHospital_id().
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
