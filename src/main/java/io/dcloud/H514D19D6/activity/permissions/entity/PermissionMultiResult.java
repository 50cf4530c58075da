/*
 * Reports one upload outcome, which PermissionImgUtil posts on the EventBus under the tag
 * "task_multi_result_tag". id is the position passed to the upload and url is the stored address
 * or object key on success. result is true by default and is set to false on failure, which leaves
 * url empty.
 */
package io.dcloud.H514D19D6.activity.permissions.entity;

import java.io.Serializable;

public class PermissionMultiResult implements Serializable {

    private String url ="";
    private int id;
    private boolean result = true;

    public PermissionMultiResult setUrl(String url) {
        this.url = url;
        return this;
    }

    public PermissionMultiResult setId(int id) {
        this.id = id;
        return this;
    }

    public PermissionMultiResult setResult(boolean result) {
        this.result = result;
        return this;
    }

    public boolean isResult() {
        return result;
    }

    public String getUrl() {
        return url;
    }

    public int getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public PermissionMultiResult setTag(String tag) {
        this.tag = tag;
        return this;
    }

    /**
     * tag
     */
    private String tag = "";
}
