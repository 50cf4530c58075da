/*
 * Holds a title and content pair. Each setter returns this, so both can be set in one chain such
 * as new PermissionPurpose().setTitle(t).setContent(c); a field that is never set stays null.
 */
package io.dcloud.H514D19D6.activity.permissions.entity;

import java.io.Serializable;

public class PermissionPurpose implements Serializable {
    private String Title;
    private String Content;

    public String getTitle() {
        return Title;
    }

    public PermissionPurpose setTitle(String title) {
        Title = title;
        return this;
    }

    public String getContent() {
        return Content;
    }

    public PermissionPurpose setContent(String content) {
        Content = content;
        return this;
    }
}
