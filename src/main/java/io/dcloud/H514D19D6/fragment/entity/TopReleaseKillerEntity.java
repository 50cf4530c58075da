/*
 * Holds no fields of its own; it only groups two nested reply shapes. Result1Bean1 is a section
 * with a title, a subtitle and an int type over a list of ChildBean cards, and ResultBean is one
 * player record. None of the types has setters, so every value comes from deserialization.
 */
package io.dcloud.H514D19D6.fragment.entity;

import java.io.Serializable;
import java.util.List;

public class TopReleaseKillerEntity implements Serializable {

    public static class Result1Bean1 implements Serializable {
        private List<ChildBean> child;
        private String subtitle;
        private String title;
        private int type;

        /**
         * Null when the section has no child key, so it needs a check before iterating.
         */
        public List<ChildBean> getChild() {
            return child;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public static class ChildBean implements Serializable {

            private String imgUrl;
            private String title;
            private String description;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }
        }
    }

    public static class ResultBean implements Serializable {
        /**
         * Kept as a String, unlike the int Score, so it must be parsed before any arithmetic or
         * numeric comparison.
         */
        private String AcceptCount;
        private int GameTrainer;
        private String Heroes;
        private String IconUrl;
        private String LevelName;
        private String NickName;
        /**
         * An int rather than a boolean, so callers test it against a number.
         */
        private int OnLine;
        private String Position;
        private String PowerLevel;
        private int Score;
        private String Zone;

        public String getAcceptCount() {
            return AcceptCount;
        }

        public int getGameTrainer() {
            return GameTrainer;
        }

        public String getHeroes() {
            return Heroes;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public String getLevelName() {
            return LevelName;
        }

        public String getNickName() {
            return NickName;
        }

        public int getOnLine() {
            return OnLine;
        }

        public String getPosition() {
            return Position;
        }

        public String getPowerLevel() {
            return PowerLevel;
        }

        public int getScore() {
            return Score;
        }

        public String getZone() {
            return Zone;
        }
    }
}
