/*
 * Carries one upload request for PermissionImgUtil.GetSTS through setters that return this. Either
 * every path in urls is uploaded, with optional matching ids in indexs, or the single filepath is
 * uploaded with id pos. objectkey_type picks the object-key rule, oosBucketType picks the
 * credential region and bucket, and tag is copied into each result event.
 */
package io.dcloud.H514D19D6.activity.permissions.entity;

import java.util.List;

public class GetSTSParams {
    /**
     * 需要上传的文件队列
     */
    private List<String> urls;
    /**
     * 所在item位置  也就是图片ID
     */
    private int pos =-1;

    /**
     * Used only when urls is null or empty; it must contain '.', because the extension is taken
     * from the last one.
     */
    private String filepath ="";
    /**
     * 图片多个ID
     */
    private List<Integer> indexs;
    /**
     * objectkey 生成规则
     */
    private int objectkey_type = 1;
    /**
     * 标记
     */
    private String tag = "";
    /**
     * 对象存储
     * 1 杭州 普通存储   2杭州 身份证
     * 3上海 人脸识别
     */
    private int oosBucketType = 1;
    public int getOosBucketType() {
        return oosBucketType;
    }
    public GetSTSParams setOosBucketType(int oosBucketType) {
        this.oosBucketType = oosBucketType;
        return this;
    }
    public List<Integer> getIndexs() {
        return indexs;
    }
    /**
     * Stays -1 unless setPos is called; it is the id reported for the single-file upload.
     */
    public int getPos() {

        return pos;
    }

    public String getFilepath() {
        return filepath;
    }

    public List<String> getUrls() {
        return urls;
    }

    public int getObjectkey_type() {
        return objectkey_type;
    }

    public String getTag() {
        return tag;
    }

    public GetSTSParams setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public GetSTSParams setPos(int pos) {
        this.pos = pos;
        return this;
    }

    public GetSTSParams setFilepath(String filepath) {
        this.filepath = filepath;
        return this;
    }

    public GetSTSParams setObjectkey_type(int objectkey_type) {
        this.objectkey_type = objectkey_type;
        return this;
    }

    public GetSTSParams setUrls(List<String> urls) {
        this.urls = urls;
        return this;
    }

    /**
     * When non-empty, entry i is the id reported for urls entry i, so it needs at least as many
     * entries as urls.
     */
    public GetSTSParams setIndexs(List<Integer> indexs) {
        this.indexs = indexs;
        return this;
    }
}
