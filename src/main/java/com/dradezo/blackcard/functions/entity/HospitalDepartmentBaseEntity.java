package com.dradezo.blackcard.functions.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Payload of the hospital and department reply, holding both lists.
 */
public class HospitalDepartmentBaseEntity implements Serializable{

    /**
     * Either list is null, not empty, when its key is missing, so check before iterating.
     */
    private List<HospitalEntity> hospitals;
    private List<DepartmentEntitiy> departments;

    public List<HospitalEntity> getHospitals() {
        return hospitals;
    }

    public List<DepartmentEntitiy> getDepartments() {
        return departments;
    }
}
