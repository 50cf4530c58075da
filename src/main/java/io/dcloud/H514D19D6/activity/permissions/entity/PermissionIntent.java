/*
 * Bundles the options for one visit to PermissionsTransferAc: which permissions to request,
 * whether and how to offer camera or album picking, single or multiple images, the object-key rule
 * and bucket type for the later upload, an optional customer-service entry and a tag.
 * PermissionImgUtil builds it with chained setters that each return this, then puts it into an
 * Intent extra named "permission_intent". That is why it, and each field type it holds, is
 * Serializable.
 */
package io.dcloud.H514D19D6.activity.permissions.entity;

import java.io.Serializable;

public class PermissionIntent implements Serializable {

    /**
     * 需要申请的权限
     */
    private String[] permissions;
    /**
     * 来源
     */
    private int source;

    /**
     * 是否需要 选择相册相机功能
     */
    private boolean is_need_photopersenter = false;
    /**
     * 是否多选 ： 默认单张
     */
    private boolean isMultiple = false;

    /**
     * 多图开关 默认关闭
     */
    private boolean multi_graph = false;

    /**
     * 标识：物件图片
     *
     */
    private int objectkey_type = 1;

    /**
     * 图片一步步添加
     */
    private boolean multiple_steps = false;

    /**
     * 不同的选择放置界面的样式
     */
    private int photop_persenter_type = 0;

    /**
     * 配置底部弹框  也就是底部的  请选择图片来源 和弹出框
     */
    private boolean showImgDialog = true;

    /**
     * 直接打开的方式
     */
    private int open_directly_type = 1;

    /**
     * 是否需要显示悬浮窗
     * 默认不需要悬浮窗
     */
    private boolean is_floating_window = false;

    /**
     * 标记
     */
    private String tag = "";

    /**
     * Stores the entry by reference; KefuEntity is Serializable, so a set entry is serialized
     * along with this object.
     */
    public PermissionIntent setKefuEntity(KefuEntity kefuEntity) {
        this.kefuEntity = kefuEntity;
        return this;
    }

    private KefuEntity kefuEntity;

    /**
     * The matching getter is IsKefu; the flag is false unless set.
     */
    public PermissionIntent setKefu(boolean kefu) {
        isKefu = kefu;
        return this;
    }

    private boolean isKefu = false;

    /**
     * 阿里oos存储队列
     * 1： oos 普通存储
     * 2： oos 身份证上传
     * 3：oos 人脸识别上传
     */
    private int oos_bucket_type = 1;

    /**
     * Defaults to 1; the five-argument toPermissionsTransferAc in PermissionImgUtil sets it from
     * its caller.
     */
    public int getOos_bucket_type() {
        return oos_bucket_type;
    }

    public PermissionIntent setOos_bucket_type(int oos_bucket_type) {
        this.oos_bucket_type = oos_bucket_type;
        return this;
    }

    public PermissionIntent setShowImgDialog(boolean showImgDialog) {
        this.showImgDialog = showImgDialog;
        return this;
    }

    /**
     * Defaults to 1, and showImgDialog defaults to true; in PermissionImgUtil, only the
     * five-argument toPermissionsTransferAc changes either of them.
     */
    public PermissionIntent setOpen_directly_type(int open_directly_type) {
        this.open_directly_type = open_directly_type;
        return this;
    }

    /**
     * Returns the same field as is_multi_graph, so either getter gives the same value.
     */
    public boolean isMulti_graph() {
        return multi_graph;
    }

    public boolean isShowImgDialog() {
        return showImgDialog;
    }

    public int getOpen_directly_type() {
        return open_directly_type;
    }

    public String getTag() {
        return tag;
    }

    public boolean IsKefu() {
        return isKefu;
    }

    public KefuEntity getKefuEntity() {
        return kefuEntity;
    }

    public PermissionIntent setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public boolean isIs_floating_window() {
        return is_floating_window;
    }

    public PermissionIntent setIs_floating_window(boolean is_floating_window) {
        this.is_floating_window = is_floating_window;
        return this;
    }

    /**
     * Set to true by the tag-only launch, the five-argument launch and toJCPermissionsTransferAc
     * in PermissionImgUtil.
     */
    public boolean isMultiple_steps() {
        return multiple_steps;
    }

    /**
     * Null unless set_permissions was called, which the String[] overload of
     * toPermissionsTransferAc does.
     */
    public String[] getPermissions() {
        return permissions;
    }

    /**
     * Each launch from PermissionImgUtil sets this to 1; otherwise it stays 0.
     */
    public int getSource() {
        return source;
    }

    public boolean isIs_need_photopersenter() {
        return is_need_photopersenter;
    }

    public int getPhotop_persenter_type() {
        return photop_persenter_type;
    }

    public boolean isMultiple() {
        return isMultiple;
    }

    public boolean is_multi_graph() {
        return multi_graph;
    }

    /**
     * Defaults to 1; in PermissionImgUtil.getObjectkey the values 1, 2 and 3 select the dated key,
     * the letter-mixed key and the IDCard/-prefixed key.
     */
    public int getObjectkey_type() {
        return objectkey_type;
    }

    public PermissionIntent set_source(int source) {
        this.source = source;
        return this;
    }

    public PermissionIntent set_multi_graph(boolean multi_graph) {
        this.multi_graph = multi_graph;
        return this;
    }

    public PermissionIntent set_multiple_steps(boolean multiple_steps) {
        this.multiple_steps = multiple_steps;
        return this;
    }

    public PermissionIntent set_objectkey_type(int objectkey_type) {
        this.objectkey_type = objectkey_type;
        return this;
    }

    public PermissionIntent set_is_need_photopersenter(boolean is_need_photopersenter) {
        this.is_need_photopersenter = is_need_photopersenter;
        return this;
    }

    public PermissionIntent set_isMultiple(boolean isMultiple) {
        this.isMultiple = isMultiple;
        return this;
    }

    public PermissionIntent set_photop_persenter_type(int photop_persenter_type) {
        this.photop_persenter_type = photop_persenter_type;
        return this;
    }

    /**
     * Keeps the caller's array itself, not a copy, so later changes to that array show up here.
     */
    public PermissionIntent set_permissions(String[] permissions) {
        this.permissions = permissions;
        return this;
    }
}
