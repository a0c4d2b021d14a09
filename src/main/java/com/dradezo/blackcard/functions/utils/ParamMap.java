/*
 * A HashMap of request fields that keeps a reference to its RequestParams.
 */
package com.dradezo.blackcard.functions.utils;

import java.util.HashMap;

class ParamMap extends HashMap<String, Object> {
    final RequestParams owner;

    ParamMap(RequestParams owner) {
        super();
        this.owner = owner;
    }
}
