/*
 * Read-only holder for one department record; it has getters and no setters, so its values come
 * only from parsing the server reply.
 */
package com.dradezo.blackcard.functions.entity;

import java.io.Serializable;

/**
 * One department, tied to its hospital by hospital_id.
 */
public class DepartmentEntitiy implements Serializable{

    private String id;
    private String name;
    private String hospital_id;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHospital_id() {
        return hospital_id;
    }
}
