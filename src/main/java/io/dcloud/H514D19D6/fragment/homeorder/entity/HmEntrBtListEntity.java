/*
 * Describes one list row: an int item type plus a list of entrance buttons. Each button, an
 * HmEntBtEntity, carries an EntranceType constant and either an int image (first constructor) or
 * an image URL string, a chickink value and a title (second constructor).
 */
package io.dcloud.H514D19D6.fragment.homeorder.entity;

import java.util.ArrayList;
import java.util.List;

public class HmEntrBtListEntity {
    private int itemType;
    private List<HmEntBtEntity> list;

    public List<HmEntBtEntity> getList() {
        // Never returns null: if no list was set, it returns a fresh empty ArrayList, so items
        // added to that returned list are not kept by this entity.
        return list==null?new ArrayList<>():list;
    }

    public void setList(List<HmEntBtEntity> list) {
        this.list = list;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    public static class HmEntBtEntity{
        private int imgUrl;
        private @EntranceType int entranceType;

        /**
         * These strings default to empty, so the int-image constructor leaves them as "" rather
         * than null, while the string constructor leaves imgUrl at 0.
         */
        private String imgUrlStr="";
        private String chickink="";
        private String title="";


        public HmEntBtEntity(int imgUrl, @EntranceType int entranceType) {
            this.imgUrl = imgUrl;
            this.entranceType = entranceType;
        }

        public HmEntBtEntity(@EntranceType int entranceType, String imgUrlStr, String chickink, String title) {
            this.entranceType = entranceType;
            this.imgUrlStr = imgUrlStr;
            this.chickink = chickink;
            this.title = title;
        }

        public String getImgUrlStr() {
            return imgUrlStr;
        }

        public void setImgUrlStr(String imgUrlStr) {
            this.imgUrlStr = imgUrlStr;
        }

        public String getChickink() {
            return chickink;
        }

        public void setChickink(String chickink) {
            this.chickink = chickink;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(int imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getEntranceType() {
            return entranceType;
        }

        public void setEntranceType(@EntranceType int entranceType) {
            this.entranceType = entranceType;
        }
    }
}
