/*
 * Holds one reservation. Values sent by the server have getters only. The three display fields
 * have setters so the list adapter can fill them in after parsing. Every value except imgId is a
 * string, so ids, age, gender and times must be converted where they are used.
 */
package com.dradezo.blackcard.functions.entity;

import java.io.Serializable;

/**
 * One reservation; title, editTitle and imgId are not sent by the server but filled in by the list
 * adapter.
 */
public class UserReserveBaseEntity implements Serializable{

    private String reserve_id;
    private String service_id;
    private String status;
    private String number;
    private String doctor;
    private String hname;
    private String hospital_id;
    private String dname;
    private String depart_id;
    private String patient_name;
    private String phone;
    private String age;
    private String gender;
    private String remark;
    /**
     * clinic_time and act_time are kept as raw text; no parsing or time-zone handling happens in
     * this class.
     */
    private String clinic_time;
    private String act_time;
    private String title;
    private String editTitle;
    /**
     * imgId is a primitive int, so an entity the adapter has not touched reads 0. The string
     * display fields read null until they are set.
     */
    private int imgId;

    public String getReserve_id() {
        return reserve_id;
    }

    public String getService_id() {
        return service_id;
    }

    public String getStatus() {
        return status;
    }

    public String getNumber() {
        return number;
    }

    public String getDoctor() {
        return doctor;
    }

    public String getHname() {
        return hname;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public String getDname() {
        return dname;
    }

    public String getDepart_id() {
        return depart_id;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public String getRemark() {
        return remark;
    }

    public String getClinic_time() {
        return clinic_time;
    }

    public String getAct_time() {
        return act_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEditTitle() {
        return editTitle;
    }

    /**
     * Each setter simply overwrites the previous value; the entity keeps no record of what it held
     * before.
     */
    public void setEditTitle(String editTitle) {
        this.editTitle = editTitle;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }
}
