/*
 * Holds the data for one row of the filter list: a layout type, title and hint text, min and max
 * input text with their hints, three flags, two string lists, a string-to-integer map and a State
 * holding the row's selection. Rows are made through the nested Builder. The Builder fixes the
 * type when it is created, defaults every string to empty and every flag to false, and leaves the
 * lists, map and state null until they are set. After build, the row's own setters can change any
 * field in place, including the type.
 */
package io.dcloud.H514D19D6.fragment.homeorder.screen.Entity;

import io.dcloud.H514D19D6.entity.State;

import java.util.LinkedHashMap;
import java.util.List;

public class ScreenEntity {

    private int itemType;
    private State state;
    private String mixInput;
    private String maxInput;
    private String title;
    private String titHint;
    private String mixInputHint;
    private String maxInputHint;
    /**
     * The factory sets this on both the hero header row and the hero list row, from the same
     * expand flag.
     */
    private boolean heroExpand;
    private boolean takeSwitch;
    private boolean takeSwitchShow;
    private List<String> list;
    private List<String> list2;
    private LinkedHashMap<String, Integer> linkedHashMap;


    /**
     * Copies each builder field by reference, so the lists, the map and the state object are
     * shared with whoever passed them in; changing such a list later also changes this row.
     */
    private ScreenEntity(Builder builder) {
        itemType = builder.itemType;
        state = builder.state;
        title = builder.title;
        titHint = builder.titHint;
        mixInput = builder.mixInput;
        maxInput = builder.maxInput;
        mixInputHint = builder.mixInputHint;
        maxInputHint = builder.maxInputHint;
        takeSwitch = builder.takeSwitch;
        heroExpand = builder.heroExpand;
        takeSwitchShow = builder.takeSwitchShow;
        list = builder.list;
        list2 = builder.list2;
        linkedHashMap = builder.linkedHashMap;
    }

    /**
     * Returns this so calls can chain; every setter here does the same except setLinkedHashMap,
     * which returns nothing and so cannot sit inside a chain.
     */
    public ScreenEntity setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public ScreenEntity setTitle(String title) {
        this.title = title;
        return this;
    }

    public ScreenEntity setTitHint(String titHint) {
        this.titHint = titHint;
        return this;
    }

    public ScreenEntity setMixInput(String mixInput) {
        this.mixInput = mixInput;
        return this;
    }

    public ScreenEntity setMaxInput(String maxInput) {
        this.maxInput = maxInput;
        return this;
    }

    public ScreenEntity setMixInputHint(String mixInputHint) {
        this.mixInputHint = mixInputHint;
        return this;
    }

    public ScreenEntity setMaxInputHint(String maxInputHint) {
        this.maxInputHint = maxInputHint;
        return this;
    }

    public ScreenEntity setHeroExpand(boolean heroExpand) {
        this.heroExpand = heroExpand;
        return this;
    }

    public ScreenEntity setTakeSwitch(boolean takeSwitch) {
        this.takeSwitch = takeSwitch;
        return this;
    }

    public ScreenEntity setTakeSwitchShow(boolean takeSwitchShow) {
        this.takeSwitchShow = takeSwitchShow;
        return this;
    }


    public ScreenEntity setList(List<String> list) {
        this.list = list;
        return this;
    }

    public ScreenEntity setList2(List<String> list2) {
        this.list2 = list2;
        return this;
    }

    public ScreenEntity setState(State state) {
        this.state = state;
        return this;
    }


    public void setLinkedHashMap(LinkedHashMap<String, Integer> linkedHashMap) {
        this.linkedHashMap = linkedHashMap;
    }

    public List<String> getList2() {
        return list2;
    }

    public boolean isHeroExpand() {
        return heroExpand;
    }

    public boolean isTakeSwitchShow() {
        return takeSwitchShow;
    }

    public State getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public String getTitHint() {
        return titHint;
    }

    public int getItemType() {
        return itemType;
    }

    public String getMixInput() {
        return mixInput;
    }

    public String getMaxInput() {
        return maxInput;
    }

    public String getMixInputHint() {
        return mixInputHint;
    }

    public String getMaxInputHint() {
        return maxInputHint;
    }

    public boolean isTakeSwitch() {
        return takeSwitch;
    }

    public List<String> getList() {
        return list;
    }

    public LinkedHashMap<String, Integer> getLinkedHashMap() {
        return linkedHashMap;
    }

    /**
     * Fluent builder in which the row type is the only required value and is final, so one builder
     * always yields rows of the same type. Each setter overwrites its field and returns the
     * builder.
     */
    public static class Builder {
        private final int itemType;
        /**
         * Strings start empty rather than null, so a built row's text fields are null only if a
         * setter is passed null.
         */
        private String mixInput = "";
        private String maxInput = "";
        private String title = "";
        private String titHint = "";
        private String mixInputHint = "";
        private String maxInputHint = "";
        private boolean heroExpand = false;
        private boolean takeSwitch = false;
        private boolean takeSwitchShow = false;// view是否需要显示
        private List<String> list;
        private List<String> list2;
        /**
         * Left null unless setState is called; the factory never sets it on header rows.
         */
        private State state;
        private LinkedHashMap<String, Integer> linkedHashMap;

        public Builder(int itemType) {
            this.itemType = itemType;
        }

        public Builder setLinkedHashMap(LinkedHashMap<String, Integer> linkedHashMap) {
            this.linkedHashMap = linkedHashMap;
            return this;
        }

        public Builder setList2(List<String> list2) {
            this.list2 = list2;
            return this;
        }

        /**
         * Writes the same field as settakeSwitchShow below; the factory calls the lower-case form,
         * and either one gives the same result.
         */
        public Builder setTakeSwitchShow(boolean takeSwitchShow) {
            this.takeSwitchShow = takeSwitchShow;
            return this;
        }

        public Builder setState(State state) {
            this.state = state;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitHint(String titHint) {
            this.titHint = titHint;
            return this;
        }

        public Builder setMixInput(String mixInput) {
            this.mixInput = mixInput;
            return this;
        }

        public Builder setMaxInput(String maxInput) {
            this.maxInput = maxInput;
            return this;
        }

        public Builder setMixInputHint(String mixInputHint) {
            this.mixInputHint = mixInputHint;
            return this;
        }

        public Builder setMaxInputHint(String maxInputHint) {
            this.maxInputHint = maxInputHint;
            return this;
        }

        public Builder setHeroExpand(boolean heroExpand) {
            this.heroExpand = heroExpand;
            return this;
        }

        public Builder setTakeSwitch(boolean takeSwitch) {
            this.takeSwitch = takeSwitch;
            return this;
        }

        public Builder settakeSwitchShow(boolean takeSwitchShow) {
            this.takeSwitchShow = takeSwitchShow;
            return this;
        }

        public Builder setList(List<String> list) {
            this.list = list;
            return this;
        }

        /**
         * Creates a new row on each call, so build may be called more than once; every result
         * shares the builder's list, map and state references.
         */
        public ScreenEntity build() {
            return new ScreenEntity(this);
        }
    }
}
