/*
 * Holds the re_st status string that subclasses such as LoginEntity inherit next to their own
 * re_info field, and it is null until set.
 */
package com.dradezo.blackcard.functions.entity;

import java.io.Serializable;

/**
 * 服务器返回实体基类
 */
public class BaseEntity implements Serializable{
    /**
     * 请求处理状态
     */
    private String re_st;

    public String getRe_st() {
        return re_st;
    }

    public void setRe_st(String re_st) {
        this.re_st = re_st;
    }
}
