/*
 * A mutable notice model with body text, an image URL and a URL to open on click; every field has
 * a getter and setter and starts null.
 */
package io.dcloud.H514D19D6.entity;

import java.io.Serializable;

public class Notice implements Serializable {
    private String Body;
    private String ClickUrl;
    private String ImageUrl;

    public String getBody() {
        return Body;
    }

    public void setBody(String body) {
        Body = body;
    }

    public String getClickUrl() {
        return ClickUrl;
    }

    public void setClickUrl(String clickUrl) {
        ClickUrl = clickUrl;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }
}
