/*
 * Mutable record of one native API call: its name, integer result and parameter map, filled in
 * through create and the setters.
 */
package com.netease.lava.api.model;

import java.util.HashMap;

public class NativeAPIEvent {

    public String name;
    public int ret;
    public HashMap<String, Object> params;

    public static NativeAPIEvent create() {
        return new NativeAPIEvent();
    }

    /**
     * Every event starts with api_type set to C++; addParam with that key replaces it.
     */
    private NativeAPIEvent() {
        params = new HashMap<>(4);
        params.put("api_type", "C++");
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    @Override
    public String toString() {
        return "NativeAPIEvent{"
                + "name='" + name + '\''
                + ", ret=" + ret
                + ", params=" + params
                + '}';
    }
}
