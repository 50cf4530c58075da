/*
 * Maps a gift-giving event to and from a JSON object. The object holds the giver's id and name,
 * the gift's name, id, icon, effects, type, count and diamond value, a countdown, a game type, box
 * name and image, and two nested arrays: recipients and integer x/y positions. parseData copies
 * scalar keys only when they are present and non-null, and hands the two arrays to getlistForJson
 * and getPoiStrToList. packData rebuilds both arrays from the lists and writes an empty array when
 * a list is null. myType, acceptUserID and acceptUserName have accessors, but neither method
 * touches them, so they never pass through JSON.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GiveGitfMsg extends CustomAttachment {

    private String giveUserID;
    private String giveUserName;
    private String giveUserHeanUrl;
    private String number;
    private String giftName;
    private String giftId;

    public List<DrawGiftPosition> getDrawGiftPositions() {
        return drawGiftPositions;
    }

    public void setDrawGiftPositions(List<DrawGiftPosition> drawGiftPositions) {
        this.drawGiftPositions = drawGiftPositions;
    }

    /**
     * Recipients of the gift, with one AcceptUserListBean per recipient. The list stays null until
     * a setter or parseData fills it.
     */
    private List<AcceptUserListBean> listBeans;
    private List<DrawGiftPosition> drawGiftPositions;
    private String acceptUserID;
    private String acceptUserName;
    private String specialEffects;
    private String giftIcon;
    /**
     * Both start at 0 and keep that value after parsing when their keys are absent.
     */
    private int myType = 0;
    private int gameType = 0;

    public int getMyType() {
        return myType;
    }

    public void setMyType(int myType) {
        this.myType = myType;
    }

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    private int giftType = 0;

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public int getMaskCountdown() {
        return maskCountdown;
    }

    public void setMaskCountdown(int maskCountdown) {
        this.maskCountdown = maskCountdown;
    }

    private int maskCountdown = 0;

    /**
     * The diamond value is an int here and is read with optInt.
     */
    private int diamondsNumber;

    public GiveGitfMsg() {
        // The attachment type is fixed at 904 for every instance.
        super(904);
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public String getGiveUserHeanUrl() {
        return giveUserHeanUrl;
    }

    public void setGiveUserHeanUrl(String giveUserHeanUrl) {
        this.giveUserHeanUrl = giveUserHeanUrl;
    }

    public int getDiamondsNumber() {
        return diamondsNumber;
    }

    public void setDiamondsNumber(int diamondsNumber) {
        this.diamondsNumber = diamondsNumber;
    }

    public String getAcceptUserID() {
        return acceptUserID;
    }

    public void setAcceptUserID(String acceptUserID) {
        this.acceptUserID = acceptUserID;
    }

    public String getAcceptUserName() {
        return acceptUserName;
    }

    public void setAcceptUserName(String acceptUserName) {
        this.acceptUserName = acceptUserName;
    }


    @Override
    protected void parseData(JSONObject data) {
        try {

            // isNull is true both for an absent key and for a JSON null value. A guarded field is
            // therefore left at its current value, which on a fresh instance is the declared
            // default, instead of making the getter throw.
            if (!data.isNull("giveUserID"))
                giveUserID = data.getString("giveUserID");
            if (!data.isNull("giveUserName"))
                giveUserName = data.getString("giveUserName");
            if (!data.isNull("number"))
                number = data.getString("number");
            if (!data.isNull("giveUserHeanUrl"))
                giveUserHeanUrl = data.getString("giveUserHeanUrl");
            if (!data.isNull("giftName"))
                giftName = data.getString("giftName");
            if (!data.isNull("giftId"))
                giftId = data.getString("giftId");
            if (!data.isNull("number"))
                number = data.getString("number");
            if (!data.isNull("specialEffects"))
                specialEffects = data.getString("specialEffects");
            if (!data.isNull("giftIcon"))
                giftIcon = data.getString("giftIcon");
            // getJSONArray throws if the value is not an array. The catch then ends parsing, so
            // drawGiftPositions and every key read after it are left unparsed.
            if (!data.isNull("listBeans"))
                listBeans = getlistForJson(data.getJSONArray("listBeans"));
            if (!data.isNull("drawGiftPositions"))
                drawGiftPositions = getPoiStrToList( data.getJSONArray("drawGiftPositions"));
            // optInt with a 0 fallback never throws. A numeric string such as "12" gives 12, while
            // a value like "abc" gives 0.
            if (!data.isNull("diamondsNumber"))
                diamondsNumber = data.optInt("diamondsNumber", 0);
            if (!data.isNull("maskCountdown"))
                maskCountdown = data.optInt("maskCountdown", 0);
            if (!data.isNull("giftType"))
                giftType = data.optInt("giftType", 0);
            if (!data.isNull("gameType"))
                gameType = data.optInt("gameType", 0);
            // box_name starts as "" from its field initializer, so it stays "" when the key is
            // absent.
            if (!data.isNull("box_name"))
            box_name = data.getString("box_name");
            if (!data.isNull("box_gift_img"))
                box_gift_img = data.getString("box_gift_img");

        } catch (JSONException e) {
            // Exceptions are printed and swallowed, and fields set before the failing key keep
            // their new values.
            e.printStackTrace();
        }
    }

    /**
     * Builds one AcceptUserListBean per array element and copies acceptUserID and acceptUserName
     * only when they are present and non-null. The list is created before anything can throw, so
     * the method never returns null: an empty array gives an empty list. The cast assumes every
     * element is a JSON object. If one is not, the exception is caught and the beans built so far
     * are returned; for example, [{A}, 5, {B}] yields only A's bean.
     */
    public List<AcceptUserListBean> getlistForJson(JSONArray jsonArray) {
        List<AcceptUserListBean> list = null;
        try {
            list = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject json = (JSONObject) jsonArray.get(i);

                AcceptUserListBean bean = new AcceptUserListBean();
                if (!json.isNull("acceptUserID"))
                    bean.setAcceptUserID(json.getString("acceptUserID"));
                if (!json.isNull("acceptUserName"))
                    bean.setAcceptUserName(json.getString("acceptUserName"));
                list.add(bean);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Turns each element into a DrawGiftPosition, using 0 for a missing or null x or y. For
     * example, [{"x":10},{"x":3,"y":4}] gives (10,0) and (3,4). A non-object element or a
     * non-numeric coordinate throws, is caught, and truncates the result to the positions already
     * added.
     */
    public List<DrawGiftPosition> getPoiStrToList(JSONArray array) {
        List<DrawGiftPosition> list = null;
        try {
            list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = (JSONObject) array.get(i);
                int x = 0;
                if (!json.isNull("x")) x = json.getInt("x");
                int y = 0;
                if (!json.isNull("y")) y = json.getInt("y");
                list.add(new DrawGiftPosition(x, y));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            // A null string field removes its key rather than writing null, so the receiver's
            // isNull guard leaves its own field untouched.
            data.put("giveUserID", giveUserID);
            data.put("giveUserName", giveUserName);
            data.put("number", number);
            data.put("giftName", giftName);
            data.put("giftId", giftId);
            data.put("diamondsNumber", diamondsNumber);

            // The array is written even when listBeans is null. The key is therefore always
            // present, and parsing it back yields an empty list rather than null.
            JSONArray jsonArray = new JSONArray();
            if (listBeans != null) {

                for (int i = 0; i < listBeans.size(); i++) {
                    JSONObject json = new JSONObject();
                    // A null id or name in a bean drops that key from its element, and
                    // getlistForJson then leaves that bean field null.
                    json.put("acceptUserID", listBeans.get(i).getAcceptUserID());
                    json.put("acceptUserName", listBeans.get(i).getAcceptUserName());
                    jsonArray.put(json);
                }
            }
            data.put("listBeans", jsonArray);

            // Positions follow the same rule: a null list becomes an empty array, which parses
            // back as an empty list.
            JSONArray array = new JSONArray();
            if (drawGiftPositions != null) {

                for (int i = 0; i < drawGiftPositions.size(); i++) {
                    JSONObject json = new JSONObject();
                    json.put("x", drawGiftPositions.get(i).getX());
                    json.put("y", drawGiftPositions.get(i).getY());
                    array.put(json);
                }
            }
            data.put("drawGiftPositions", array);
            data.put("specialEffects", specialEffects);
            data.put("giftIcon", giftIcon);
            data.put("giftType", giftType);
            data.put("gameType", gameType);
            data.put("maskCountdown", maskCountdown);
            data.put("box_name",box_name);
            data.put("box_gift_img",box_gift_img);
        } catch (JSONException e) {
            e.printStackTrace();
            // Any JSONException makes the method return null rather than a partial object.
            return null;
        }
        return data;
    }

    public String getGiveUserID() {
        return giveUserID;
    }

    public void setGiveUserID(String giveUserID) {
        this.giveUserID = giveUserID;
    }

    public String getGiveUserName() {
        return giveUserName;
    }

    public void setGiveUserName(String giveUserName) {
        this.giveUserName = giveUserName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public List<AcceptUserListBean> getListBeans() {
        return listBeans;
    }

    public void setListBeans(List<AcceptUserListBean> listBeans) {
        this.listBeans = listBeans;
    }

    public String getSpecialEffects() {
        return specialEffects;
    }

    public void setSpecialEffects(String specialEffects) {
        this.specialEffects = specialEffects;
    }

    @Override
    public String toString() {
        // Nested list entries print with the default Object text, because neither nested class
        // overrides toString. maskCountdown, box_name and box_gift_img are not included.
        return "GiveGitfMsg{" +
                "giveUserID='" + giveUserID + '\'' +
                ", giveUserName='" + giveUserName + '\'' +
                ", giveUserHeanUrl='" + giveUserHeanUrl + '\'' +
                ", number='" + number + '\'' +
                ", giftName='" + giftName + '\'' +
                ", giftId='" + giftId + '\'' +
                ", listBeans=" + listBeans +
                ", drawGiftPositions=" + drawGiftPositions +
                ", acceptUserID='" + acceptUserID + '\'' +
                ", acceptUserName='" + acceptUserName + '\'' +
                ", specialEffects='" + specialEffects + '\'' +
                ", giftIcon='" + giftIcon + '\'' +
                ", myType=" + myType +
                ", gameType=" + gameType +
                ", diamondsNumber=" + diamondsNumber +
                ", giftType=" + giftType +
                '}';
    }

    /**
     * One recipient entry, serialised as an element of the "listBeans" array under the keys
     * acceptUserID and acceptUserName.
     */
    public static class AcceptUserListBean {
        private String acceptUserID;
        private String acceptUserName;


        public AcceptUserListBean() {
        }

        public AcceptUserListBean(String acceptUserID, String acceptUserName) {
            this.acceptUserID = acceptUserID;
            this.acceptUserName = acceptUserName;
        }

        public String getAcceptUserID() {
            return acceptUserID;
        }

        public void setAcceptUserID(String acceptUserID) {
            this.acceptUserID = acceptUserID;
        }

        public String getAcceptUserName() {
            return acceptUserName;
        }

        public void setAcceptUserName(String acceptUserName) {
            this.acceptUserName = acceptUserName;
        }
    }

    /**
     * An integer coordinate pair, serialised as {"x":..,"y":..} inside "drawGiftPositions". When
     * it is parsed, missing coordinates become 0.
     */
    public static class DrawGiftPosition {

        private int x;
        private int y;


        public DrawGiftPosition(int x, int y) {
            this.x = x;
            this.y = y;
        }

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }
    }

    /**
     * These are public fields initialised to "", so they are non-null before any parse, and
     * parseData replaces them only when the key carries a non-null value.
     */
    public String box_name = "";
    public String box_gift_img = "";
}
