/*
 * Describes one row of a configurable form list: its kind, label, value, hint, edit sizing and
 * input type, display flags, a selection index, game and zone ids, and for some rows a list of
 * sub-fields as Account objects. Rows are usually assembled through the nested Builder, whose
 * chained setters collect the same fields and whose build() copies each of them into a fresh
 * BsListEntity. The fields are public and also have getters and setters, and both routes read and
 * write the same field. Account holds a title, hint, value and input type, and only its value can
 * change after construction.
 */
package io.dcloud.H514D19D6.activity.release.bsrelease.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so a row can be passed whole. Serializing one also serializes its accounts, so that
 * list and its elements must be serializable as well.
 */
public class BsListEntity implements Serializable{
    public String GameID = "";//游戏的id
    public String GameName = "";//游戏的名称
    /**
     * Defaults to empty, like the other string fields, so the string getters return "" rather than
     * null until set.
     */
    public String zoneSeverID = "";

    public int pos = 0;
    /**
     * No initializer, so a row built without setItemType has type 0.
     */
    public int itemType;
    public String value = "";//文本的值
    public String editHint = "";//编辑的文本提示
    public String title = "";//最左侧title
    public int editHeight = 0;//编辑的高度
    /**
     * Starts at 1 here, in Builder and in Account, so a row that never sets it keeps type 1.
     */
    public int inputType = 1;//编辑的输入类型
    public boolean arrow = false;//是否有箭头
    /**
     * Unlike the string fields this starts as null; only rows given a list through the builder or
     * setAccounts have one.
     */
    public List<Builder.Account> accounts;
    public boolean interval = false;//是否有分割线
    /**
     * Defaults to true, so rows are editable unless setInput(false) is called.
     */
    public boolean input = true;//是文本还是可编辑的文本
    public boolean hideView = false;//是否隐藏这个item
    public int checkType = 0;//判断选中哪一个


    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getZoneSeverID() {
        return zoneSeverID;
    }

    public void setZoneSeverID(String zoneSeverID) {
        this.zoneSeverID = zoneSeverID;
    }

    public String getGameName() {
        return GameName;
    }

    public void setGameName(String gameName) {
        GameName = gameName;
    }

    public int getCheckType() {
        return checkType;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getEditHint() {
        return editHint;
    }

    public void setEditHint(String editHint) {
        this.editHint = editHint;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isArrow() {
        return arrow;
    }

    public void setArrow(boolean arrow) {
        this.arrow = arrow;
    }

    public boolean isInterval() {
        return interval;
    }

    public void setInterval(boolean interval) {
        this.interval = interval;
    }

    public boolean isInput() {
        return input;
    }

    public void setInput(boolean input) {
        this.input = input;
    }

    public int getEditHeight() {
        return editHeight;
    }

    public void setEditHeight(int editHeight) {
        this.editHeight = editHeight;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public boolean isHideView() {
        return hideView;
    }

    public void setHideView(boolean hideView) {
        this.hideView = hideView;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<Builder.Account> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<Builder.Account> accounts) {
        this.accounts = accounts;
    }

    public String getGameID() {
        return GameID;
    }

    public void setGameID(String gameID) {
        GameID = gameID;
    }

    /**
     * Holds its own copy of every row field with the same defaults. Each setter returns the
     * builder so calls chain, e.g. new Builder().setTitle(t).setValue(v).build().
     */
    public static class Builder implements Serializable{
        public String GameID = "";//游戏的id
        public String GameName = "";//游戏的名称
        public String zoneSeverID = "";

        public int pos = 0;
        public int itemType;
        public String value = "";//文本的值
        public int inputType = 1;//编辑的输入类型

        public String editHint = "";//编辑的文本提示
        public String title = "";//最左侧title

        public boolean arrow = false;//是否有箭头
        public boolean interval = false;//是否有分割线
        public boolean input = true;//是否可编辑
        public List<Account> accounts;
        public int editHeight = 0;//编辑的高度
        public boolean hideView = false;//是否隐藏这个item
        public int checkType = 0;//判断选中哪一个

        public Builder setPos(int pos) {
            this.pos = pos;
            return this;
        }

        public Builder setGameID(String gameID) {
            GameID = gameID;
            return this;
        }

        public Builder setGameName(String gameName) {
            GameName = gameName;
            return this;
        }

        public Builder setZoneSeverID(String zoneSeverID) {
            this.zoneSeverID = zoneSeverID;
            return this;
        }
        public Builder setItemType(int itemType) {
            this.itemType = itemType;
            return this;
        }

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }

        public Builder setEditHint(String editHint) {
            this.editHint = editHint;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setArrow(boolean arrow) {
            this.arrow = arrow;
            return this;
        }

        public Builder setInterval(boolean interval) {
            this.interval = interval;
            return this;
        }

        public Builder setInput(boolean input) {
            this.input = input;
            return this;
        }

        public Builder setAccounts(List<Account> accounts) {
            this.accounts = accounts;
            return this;
        }

        public Builder setEditHeight(int editHeight) {
            this.editHeight = editHeight;
            return this;
        }

        public Builder setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Builder setHideView(boolean hideView) {
            this.hideView = hideView;
            return this;
        }

        public Builder setCheckType(int checkType) {
            this.checkType = checkType;
            return this;
        }

        /**
         * Each call makes a new entity, so one builder can produce many rows. The accounts list is
         * handed over by reference, so every entity built from this builder shares that same list
         * object with it.
         */
        public BsListEntity build() {

            BsListEntity entity = new BsListEntity();
            entity.setGameID(GameID);
            entity.setGameName(GameName);
            entity.setPos(pos);
            entity.setZoneSeverID(zoneSeverID);
            entity.setItemType(itemType);
            entity.setValue(value);
            entity.setEditHint(editHint);
            entity.setTitle(title);
            entity.setArrow(arrow);
            entity.setInterval(interval);
            entity.setInput(input);
            entity.setAccounts(accounts);
            entity.setEditHeight(editHeight);
            entity.setInputType(inputType);
            entity.setHideView(hideView);
            entity.setCheckType(checkType);
            return entity;
        }

        /**
         * A sub-field inside a row; title, hint and input type come from the constructor.
         */
        public static class Account implements Serializable {

            private String title = "";
            private String hint = "";
            private String value = "";
            public int inputType = 1;

            /**
             * Leaves inputType at its default of 1.
             */
            public Account(String title, String hint, String value) {
                this.title = title;
                this.hint = hint;
                this.value = value;
            }

            public Account(String title, String hint, String value, int inputType) {
                this.title = title;
                this.hint = hint;
                this.value = value;
                this.inputType = inputType;
            }

            public int getInputType() {
                return inputType;
            }

            public String getHint() {
                return hint;
            }

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }

            /**
             * The only setter, so edits to a sub-field land in value while title and hint stay as
             * constructed.
             */
            public void setValue(String value) {
                this.value = value;
            }

            @Override
            public String toString() {
                return "Account{" +
                        "title='" + title + '\'' +
                        ", hint='" + hint + '\'' +
                        ", value='" + value + '\'' +
                        ", inputType=" + inputType +
                        '}';
            }
        }
    }
}
