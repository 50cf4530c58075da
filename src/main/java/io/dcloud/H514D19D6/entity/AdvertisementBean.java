/*
 * A read-only advertisement model with a title, body text and a link URL; it has no setters and no
 * constructor arguments.
 */
package io.dcloud.H514D19D6.entity;

import java.io.Serializable;

public class AdvertisementBean implements Serializable {
    private String Body;
    private String Title;
    private String Url;

    public String getBody() {
        return Body;
    }

    public String getTitle() {
        return Title;
    }

    public String getUrl() {
        return Url;
    }
}
