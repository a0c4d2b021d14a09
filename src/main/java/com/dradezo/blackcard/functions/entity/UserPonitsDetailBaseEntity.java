/*
 * Holds one detail record whose seven fields are all strings, and it serves as the list element of
 * UserPointsDetailEntity.
 */
package com.dradezo.blackcard.functions.entity;

import java.io.Serializable;

public class UserPonitsDetailBaseEntity implements Serializable{

    private String id;
    /**
     * This code is kept separately from its display name below, and nothing here keeps the two in
     * step.
     */
    private String operate_code;
    private String operate_code_name;
    /**
     * Both point and use_point are strings, so any sum or difference needs parsing first, and
     * parsing throws on malformed text.
     */
    private String point;
    private String use_point;
    /**
     * Kept as raw text, and the code assigns no meaning to its values.
     */
    private String op_type;
    /**
     * The time is stored as given, with no parsing or format check.
     */
    private String op_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOperate_code() {
        return operate_code;
    }

    public void setOperate_code(String operate_code) {
        this.operate_code = operate_code;
    }

    public String getOperate_code_name() {
        return operate_code_name;
    }

    public void setOperate_code_name(String operate_code_name) {
        this.operate_code_name = operate_code_name;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getUse_point() {
        return use_point;
    }

    public void setUse_point(String use_point) {
        this.use_point = use_point;
    }

    public String getOp_type() {
        return op_type;
    }

    public void setOp_type(String op_type) {
        this.op_type = op_type;
    }

    public String getOp_time() {
        return op_time;
    }

    public void setOp_time(String op_time) {
        this.op_time = op_time;
    }
}
