/*
 * Pairs an image Url with a Head string, both given at construction; only Url can be replaced
 * later.
 */
package io.dcloud.H514D19D6.activity.order.entity;

import java.io.Serializable;

public class ApplyImgBean implements Serializable {
    private String Head;
    private String Url;

    /**
     * The url comes first and the head second, the reverse of the field order.
     */
    public ApplyImgBean(String url, String head) {
        Url = url;
        Head = head;
    }

    public String getHead() {
        return Head;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
