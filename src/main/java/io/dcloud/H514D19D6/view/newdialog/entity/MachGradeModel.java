/*
 * Holds the working state for one game's grade choice: the sup name list, the second-level tier
 * lists, and two nested models. One nested model records what is selected and the other records
 * what is allowed. SupGradeAdapter reads both through State on every bind. The setters for GameID
 * and scene, and the nested index and value setters, return the object for chaining, while the
 * list and flag setters return void.
 */
package io.dcloud.H514D19D6.view.newdialog.entity;

import io.dcloud.H514D19D6.entity.GameTierBean;

import java.util.List;

public class MachGradeModel {

    /**
     * The field name is capitalised. setGameID assigns it without this. because its parameter is
     * spelled gameID.
     */
    private int GameID;
    /**
     * Starts as Scene_release, so code that never calls setScene sees the release scene.
     */
    private Scene scene = Scene.Scene_release;

    public enum Scene {
        Scene_release, Scene_revoke
    }

    /**
     * These lists start null and keep the same references passed to their setters.
     */
    private List<String> supGradeList;
    private List<GameTierBean.TierListBean> filterSecondList;
    private List<GameTierBean.TierListBean> secondListStar;
    private List<GameTierBean.TierListBean> secondListEnd;
    /**
     * Both nested models are created together with the outer one, so their getters return
     * non-null. SupGradeAdapter dereferences them directly, so any replacement set here must not
     * be null.
     */
    private GradeCheckModel gradeCheckModel = new GradeCheckModel();
    private GradeRangeModel gradeRangeModel = new GradeRangeModel();

    public int getGameID() {
        return GameID;
    }

    /**
     * Returns this, e.g. new MachGradeModel().setGameID(7).setScene(Scene.Scene_revoke).
     */
    public MachGradeModel setGameID(int gameID) {
        GameID = gameID;
        return this;
    }

    public Scene getScene() {
        return scene;
    }

    public MachGradeModel setScene(Scene scene) {
        this.scene = scene;
        return this;
    }

    public List<GameTierBean.TierListBean> getFilterSecondList() {
        return filterSecondList;
    }

    public void setFilterSecondList(List<GameTierBean.TierListBean> filterSecondList) {
        this.filterSecondList = filterSecondList;
    }

    public List<GameTierBean.TierListBean> getSecondListStar() {
        return secondListStar;
    }

    public void setSecondListStar(List<GameTierBean.TierListBean> secondListStar) {
        this.secondListStar = secondListStar;
    }

    public List<GameTierBean.TierListBean> getSecondListEnd() {
        return secondListEnd;
    }

    public void setSecondListEnd(List<GameTierBean.TierListBean> secondListEnd) {
        this.secondListEnd = secondListEnd;
    }

    public List<String> getSupGradeList() {
        return supGradeList;
    }

    public void setSupGradeList(List<String> supGradeList) {
        this.supGradeList = supGradeList;
    }

    public GradeCheckModel getGradeCheckModel() {
        return gradeCheckModel;
    }

    /**
     * Replaces the whole selection object. Anything holding the old instance keeps seeing the old
     * values.
     */
    public void setGradeCheckModel(GradeCheckModel gradeCheckModel) {
        this.gradeCheckModel = gradeCheckModel;
    }

    public GradeRangeModel getGradeRangeModel() {
        return gradeRangeModel;
    }

    public void setGradeRangeModel(GradeRangeModel gradeRangeModel) {
        this.gradeRangeModel = gradeRangeModel;
    }

    /**
     * Selection state: an index and the shown text for the sup level and for the parent and child
     * of the second level.
     */
    public static class GradeCheckModel {
        /**
         * The sup and second-level parent indices start at 0, while the child index starts at -1,
         * which equals no valid list index. With these defaults, SupGradeAdapter marks sup name 0
         * as selected.
         */
        private int
                supCheckPos = 0,
                secParentCheckPos = 0,
                secChildCheckPos = -1;
        /**
         * The three texts start empty and are set independently of the indices. Nothing checks
         * that a text matches the entry at its index.
         */
        private String
                supCheckValue = "",
                secParentCheckValue = "",
                secChildCheckValue = "";

        public int getSupCheckPos() {
            return supCheckPos;
        }

        public int getSecParentCheckPos() {
            return secParentCheckPos;
        }

        public int getSecChildCheckPos() {
            return secChildCheckPos;
        }

        public String getSupCheckValue() {
            return supCheckValue;
        }

        public String getSecParentCheckValue() {
            return secParentCheckValue;
        }

        public String getSecChildCheckValue() {
            return secChildCheckValue;
        }

        /**
         * The setters return this, so a selection can be written in one chain, e.g.
         * setSupCheckPos(2).setSupCheckValue(name).
         */
        public GradeCheckModel setSupCheckPos(int supCheckPos) {
            this.supCheckPos = supCheckPos;
            return this;
        }

        public GradeCheckModel setSecParentCheckPos(int secParentCheckPos) {
            this.secParentCheckPos = secParentCheckPos;
            return this;
        }

        public GradeCheckModel setSecChildCheckPos(int secChildCheckPos) {
            this.secChildCheckPos = secChildCheckPos;
            return this;
        }

        public GradeCheckModel setSupCheckValue(String supCheckValue) {
            this.supCheckValue = supCheckValue;
            return this;
        }

        public GradeCheckModel setSecParentCheckValue(String secParentCheckValue) {
            this.secParentCheckValue = secParentCheckValue;
            return this;
        }

        public GradeCheckModel setSecChildCheckValue(String secChildCheckValue) {
            this.secChildCheckValue = secChildCheckValue;
            return this;
        }
    }

    /**
     * Allowed-range state: start and end indices for each of the three levels, the sup click list
     * and four boolean flags.
     */
    public static class GradeRangeModel {
        /**
         * Every start and end index defaults to -1, which is not a valid list index.
         */
        private int
                supRangePosStar = -1,
                secParentRangePosStar = -1,
                secChildRangePosStar = -1,
                supRangePosEnd = -1,
                secParentRangePosEnd = -1,
                secChildRangePosEnd = -1;

        /**
         * When this list is null or empty, SupGradeAdapter enables every sup name. Otherwise it
         * enables only the names equal to an entry.
         */
        private List<String> supClickRang;
        /**
         * The flags start false and are set one at a time through void setters, so unlike the
         * index setters they cannot be chained.
         */
        private boolean limitRangEndBack = false,
                limitRangStarBack = false, limitRangEndCutEnabled = false,
                limitRangStarCutEnabled = false;
        public GradeRangeModel() {
        }

        public boolean isLimitRangEndCutEnabled() {
            return limitRangEndCutEnabled;
        }

        public void setLimitRangEndCutEnabled(boolean limitRangEndCutEnabled) {
            this.limitRangEndCutEnabled = limitRangEndCutEnabled;
        }

        public boolean isLimitRangStarCutEnabled() {
            return limitRangStarCutEnabled;
        }

        public void setLimitRangStarCutEnabled(boolean limitRangStarCutEnabled) {
            this.limitRangStarCutEnabled = limitRangStarCutEnabled;
        }

        public boolean isLimitRangEndBack() {
            return limitRangEndBack;
        }

        public void setLimitRangEndBack(boolean limitRangEndBack) {
            this.limitRangEndBack = limitRangEndBack;
        }

        public boolean isLimitRangStarBack() {
            return limitRangStarBack;
        }

        public void setLimitRangStarBack(boolean limitRangStarBack) {
            this.limitRangStarBack = limitRangStarBack;
        }

        public List<String> getSupClickRang() {
            return supClickRang;
        }

        public void setSupClickRang(List<String> supClickRang) {
            this.supClickRang = supClickRang;
        }

        /**
         * The index setters return this, e.g. setSupRangePosStar(1).setSupRangePosEnd(4) sets both
         * sup bounds in one expression.
         */
        public GradeRangeModel setSupRangePosStar(int supRangePosStar) {
            this.supRangePosStar = supRangePosStar;
            return this;
        }

        public GradeRangeModel setSecParentRangePosStar(int secParentRangePosStar) {
            this.secParentRangePosStar = secParentRangePosStar;
            return this;
        }

        public GradeRangeModel setSecChildRangePosStar(int secChildRangePosStar) {
            this.secChildRangePosStar = secChildRangePosStar;
            return this;
        }

        public GradeRangeModel setSupRangePosEnd(int supRangePosEnd) {
            this.supRangePosEnd = supRangePosEnd;
            return this;
        }

        public GradeRangeModel setSecParentRangePosEnd(int secParentRangePosEnd) {
            this.secParentRangePosEnd = secParentRangePosEnd;
            return this;
        }

        public GradeRangeModel setSecChildRangePosEnd(int secChildRangePosEnd) {
            this.secChildRangePosEnd = secChildRangePosEnd;
            return this;
        }

        public int getSupRangePosStar() {
            return supRangePosStar;
        }

        public int getSecParentRangePosStar() {
            return secParentRangePosStar;
        }

        public int getSecChildRangePosStar() {
            return secChildRangePosStar;
        }

        public int getSupRangePosEnd() {
            return supRangePosEnd;
        }

        public int getSecParentRangePosEnd() {
            return secParentRangePosEnd;
        }

        public int getSecChildRangePosEnd() {
            return secChildRangePosEnd;
        }
    }

}
