/*
 * Carries the settings of one grade-selection page as a Serializable value. These are the page
 * type and title, grade type, range limits as text, chosen grade value, default sup choice, range
 * flags, selected indices and game id. It has only getters and setters, and every field except
 * pageType starts non-null.
 */
package io.dcloud.H514D19D6.view.newdialog.entity;

import io.dcloud.H514D19D6.view.newdialog.presenters.GradeCheckPresenters;

import java.io.Serializable;

public class GradeIntentModel implements Serializable {

    /**
     * The one field without a non-null default; it stays null until setPageType is called.
     * GradeType is an enum, so it serializes along with the rest.
     */
    private GradeCheckPresenters.GradeType pageType;
    private String pageTitle = "";
    /**
     * Starts at 1 rather than the int default of 0.
     */
    private int gradeType = 1;
    /**
     * Range limits, the checked value and the default sup choice are held as text and start empty
     * rather than null.
     */
    private String limitRangeStarValue = "";
    private String limitRangeEndValue = "";
    private String checkGradeValue = "";
    private String supDefaultCheck = "";

    /**
     * The same four flag names also exist on MachGradeModel.GradeRangeModel. Neither class copies
     * values to the other, so code moving them between the two must copy each flag.
     */
    private boolean limitRangEndBack = false;
    private boolean limitRangStarBack = false;
    private boolean limitRangStarCutEnabled = false;
    private boolean limitRangEndCutEnabled = false;

    private int checkSupPos = 0;//当前选中的一级分类下标
    private int checkSupSecPos = 0;//当前选中的二级分类父级下标
    private int checkSupThirPos = 0;//当前选中的二级分类子级下标

    private boolean limitRangStarEnd = false;
    /**
     * Defaults to 10. Any value set is stored as given, including zero or negatives.
     */
    private int limitRangNum = 10;

    /**
     * No initializer, so an unset game id reads as 0.
     */
    private int gameId;

    private boolean rangOverLastGrade = false;

    public boolean isLimitRangStarCutEnabled() {
        return limitRangStarCutEnabled;
    }

    public void setLimitRangStarCutEnabled(boolean limitRangStarCutEnabled) {
        this.limitRangStarCutEnabled = limitRangStarCutEnabled;
    }

    public boolean isLimitRangEndCutEnabled() {
        return limitRangEndCutEnabled;
    }

    public void setLimitRangEndCutEnabled(boolean limitRangEndCutEnabled) {
        this.limitRangEndCutEnabled = limitRangEndCutEnabled;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public boolean isRangOverLastGrade() {
        return rangOverLastGrade;
    }

    public void setRangOverLastGrade(boolean rangOverLastGrade) {
        this.rangOverLastGrade = rangOverLastGrade;
    }

    public int getCheckSupPos() {
        return checkSupPos;
    }

    /**
     * The index setters accept any int without bounds checks. Callers must keep the values within
     * the lists they index.
     */
    public void setCheckSupPos(int checkSupPos) {
        this.checkSupPos = checkSupPos;
    }

    public int getCheckSupSecPos() {
        return checkSupSecPos;
    }

    public void setCheckSupSecPos(int checkSupSecPos) {
        this.checkSupSecPos = checkSupSecPos;
    }

    public int getCheckSupThirPos() {
        return checkSupThirPos;
    }

    public void setCheckSupThirPos(int checkSupThirPos) {
        this.checkSupThirPos = checkSupThirPos;
    }

    public boolean isLimitRangStarEnd() {
        return limitRangStarEnd;
    }

    public void setLimitRangStarEnd(boolean limitRangStarEnd) {
        this.limitRangStarEnd = limitRangStarEnd;
    }

    public int getLimitRangNum() {
        return limitRangNum;
    }

    public void setLimitRangNum(int limitRangNum) {
        this.limitRangNum = limitRangNum;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getGradeType() {
        return gradeType;
    }

    public void setGradeType(int gradeType) {
        this.gradeType = gradeType;
    }

    public GradeCheckPresenters.GradeType getPageType() {
        return pageType;
    }

    public void setPageType(GradeCheckPresenters.GradeType pageType) {
        this.pageType = pageType;
    }

    public String getLimitRangeStarValue() {
        return limitRangeStarValue;
    }

    public void setLimitRangeStarValue(String limitRangeStarValue) {
        this.limitRangeStarValue = limitRangeStarValue;
    }

    public String getLimitRangeEndValue() {
        return limitRangeEndValue;
    }

    public void setLimitRangeEndValue(String limitRangeEndValue) {
        this.limitRangeEndValue = limitRangeEndValue;
    }

    public String getCheckGradeValue() {
        return checkGradeValue;
    }

    public void setCheckGradeValue(String checkGradeValue) {
        this.checkGradeValue = checkGradeValue;
    }

    public String getSupDefaultCheck() {
        return supDefaultCheck;
    }

    public void setSupDefaultCheck(String supDefaultCheck) {
        this.supDefaultCheck = supDefaultCheck;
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
}
