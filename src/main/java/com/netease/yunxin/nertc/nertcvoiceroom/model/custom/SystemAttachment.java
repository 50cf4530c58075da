/*
 * Carries a system notice (display mode, kind, icon, title, text, value, time and fan-group name)
 * as eight string fields. parseData reads them from JSON and packData writes them back under the
 * same keys.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统消息
 */
public class SystemAttachment extends CustomAttachment {

    /**
     * Candidate values for the Type field. They are plain strings, so any comparison with Type
     * must use equals, not ==.
     */
    public static String TYPE_LINK = "2";//东西是否 变化
    public static String TYPE_ORDER = "3";//个人航海等级 变化
    public static String TYPE_ROOM = "4";//撬房成功 开播通知 需要加入房间 才能看到自己开播信息
    public static String TYPE_UPGRADE = "5";//非个人航海等级 变化 加 关注
    public static String TYPE_FANS_UPGRADE = "6";// fangs团等级提升
    public static String TYPE_ZB_LW = "7";//收到主播礼物

    protected String ShowType; // 消息类型 3 在屏幕上显示消息  2 不在屏幕上显示 防止刷屏  1 弹出框通知
    protected String Type;
    protected String Img;  // 显示的图标
    protected String Title; // 标题
    /**
     * The JSON key is spelled "Conten" in both parseData and packData. Renaming it on one side
     * only breaks the round trip, as does any change that other senders do not share.
     */
    protected String Conten;// 内容
    protected String Value; // 值
    protected String CreateDate; // 时间
    protected String FansGroupName; //fans组名


    public SystemAttachment() {
        super(CustomAttachmentType.TYPE_SYSTEM);
    }

    private void fromJson(String data) {

    }


    public String getShowType() {
        return ShowType;
    }

    public void setShowType(String showType) {
        ShowType = showType;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getConten() {
        return Conten;
    }

    public void setConten(String conten) {
        Conten = conten;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getFansGroupName() {
        return FansGroupName;
    }

    public void setFansGroupName(String fansGroupName) {
        FansGroupName = fansGroupName;
    }

    /**
     * Each key defaults to "", so after parsing every field is non-null even when the sender left
     * keys out. Existing values are always overwritten, never kept.
     */
    @Override
    protected void parseData(JSONObject data) {

        ShowType = data.optString("ShowType", "");
        Type = data.optString("Type", "");
        Img = data.optString("Img", "");
        Title = data.optString("Title", "");
        Conten = data.optString("Conten", "");
        Value = data.optString("Value", "");
        CreateDate = data.optString("CreateDate", "");
        FansGroupName = data.optString("FansGroupName", "");

    }

    /**
     * Fields that are still null, because the instance was built locally and never set, are
     * dropped from the object by org.json. The catch logs a failure and still returns whatever was
     * put before it.
     */
    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put("ShowType", ShowType);
            data.put("Type", Type);
            data.put("Img", Img);
            data.put("Title", Title);
            data.put("Conten", Conten);
            data.put("Value", Value);
            data.put("CreateDate", CreateDate);
            data.put("FansGroupName", FansGroupName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }


}
