/*
 * Carries one image URL read from a reply; it has no setter.
 */
package io.dcloud.H514D19D6.activity.share.entity;

import java.io.Serializable;

public class ShareImgBean implements Serializable {
    private String ImgUrl;

    public String getImgUrl() {
        return ImgUrl;
    }
}
