/*
 * Holds the fields of one FormUploader request. initParams must run before put, because params
 * starts out null; a null or empty map makes send post one empty "get" field.
 */
package com.dradezo.blackcard.functions.utils;

import android.content.Context;

import java.util.Map;

public class RequestParams {

    private Context context;

    private Map<String, Object> params;

    public RequestParams(Context context) {
        this.context = context;
    }

    public void initParams() {
        params = new ParamMap(this);
    }

    public void put(String param, Object value) {
        params.put(param, value);
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

}
