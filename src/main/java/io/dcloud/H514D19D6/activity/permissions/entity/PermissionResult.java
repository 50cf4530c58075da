/*
 * Holds a permission outcome through setters that return this: a file path, the integer
 * permissions_recode, an Integer-to-String image map, an upload flag that defaults to true, and a
 * tag. Being Serializable, it can be carried in an Intent extra.
 */
package io.dcloud.H514D19D6.activity.permissions.entity;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class PermissionResult implements Serializable {

    private String filepath = "";
    private int permissions_recode;

    private LinkedHashMap<Integer,String> imgMaps;

    private boolean isUpload = true;

    private String tag = "";

    public String getTag() {
        return tag;
    }

    public PermissionResult setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public PermissionResult setPermissions_recode(int permissions_recode) {
        this.permissions_recode = permissions_recode;
        return this;
    }

    /**
     * Keeps the given map itself; a LinkedHashMap iterates in insertion order, so readers see the
     * images in the order they were put in.
     */
    public PermissionResult set_imgMaps(LinkedHashMap<Integer, String> imgMaps) {
        this.imgMaps = imgMaps;
        return this;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public LinkedHashMap<Integer, String> getImgMaps() {
        return imgMaps;
    }

    public PermissionResult setFilepath(String filepath) {
        this.filepath = filepath;
        return this;
    }

    public PermissionResult setUpload(boolean upload) {
        isUpload = upload;
        return this;
    }

    public int getPermissions_recode() {
        return permissions_recode;
    }

    public String getFilepath() {
        return filepath;
    }
}
