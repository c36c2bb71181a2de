package com.evtario.appbase.bean;

import java.io.Serializable;

/**
 * One row of a detail list: a key and its value.
 */
public class KeyValue implements Serializable {

    private String key;
    private String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
