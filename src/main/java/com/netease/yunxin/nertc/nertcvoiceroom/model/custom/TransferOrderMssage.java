/*
 * Carries an order-transfer notice under custom type 911: the order's serial number and the id of
 * the user taking it over. The two-argument constructor fills both fields for sending, and
 * packData and parseData map them to and from the keys "serialno" and "acceptuserid".
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import org.json.JSONObject;

//转单消息
public class TransferOrderMssage extends CustomAttachment {
    /**
     * Type code passed to the superclass by both constructors.
     */
    public static final int ROOM_TRANSFER_ORDER = 911;// 自定义消息

    private String serialno;

    private String acceptuserid;


    public String getSerialno() {
        return serialno;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public String getAcceptuserid() {
        return acceptuserid;
    }

    public void setAcceptuserid(String acceptuserid) {
        this.acceptuserid = acceptuserid;
    }

    public TransferOrderMssage() {
        super(ROOM_TRANSFER_ORDER);
    }

    public TransferOrderMssage(String serialno, String acceptuserid) {
        super(ROOM_TRANSFER_ORDER);
        this.serialno = serialno;
        this.acceptuserid = acceptuserid;
    }

    /**
     * getString throws when a key is missing or null. Because serialno is read first, a missing
     * "serialno" leaves both fields unchanged, while a missing "acceptuserid" still sets serialno.
     */
    @Override
    protected void parseData(JSONObject data) {
        try {
            serialno = data.getString("serialno");
            acceptuserid = data.getString("acceptuserid");
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Unlike the other attachments, this returns null rather than a partly filled object if a put
     * fails.
     */
    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put("serialno", serialno);
            data.put("acceptuserid", acceptuserid);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return data;
    }
}
