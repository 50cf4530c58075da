/*
 * Carries the payload of an event-bus message: a tag and an action string, both starting empty,
 * plus a single bean or a list of the same type T. Each setter returns this instance so calls can
 * be chained, but they return the raw type, so a chained result loses T.
 */
package io.dcloud.H514D19D6.entity.eventbus;

import java.io.Serializable;
import java.util.List;

public class EvbusIntent<T> implements Serializable {

    private String tag = "";
    private String action = "";

    private T bean;
    private List<T> list;

    public String getAction() {
        return action;
    }

    public String getTag() {
        return tag;
    }

    public T getBean() {
        return bean;
    }

    public List<T> getList() {
        return list;
    }


    public EvbusIntent setTag(String tag) {
        this.tag = tag;
        return this;

    }

    public EvbusIntent setBean(T bean) {
        this.bean = bean;
        return this;
    }

    public EvbusIntent setList(List<T> list) {
        this.list = list;
        return this;
    }

    public EvbusIntent setAction(String action) {
        this.action = action;
        return this;
    }

}
