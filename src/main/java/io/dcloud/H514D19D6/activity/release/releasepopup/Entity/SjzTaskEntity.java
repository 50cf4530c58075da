/*
 * Holds the settings and current input of one selectable row as a LitePal model. Because the class
 * extends DataSupport, its instance fields map to columns of its own table, and an instance can be
 * saved or queried through LitePal. Instances come from build() and are filled by chaining
 * setters, each of which stores its argument and returns the same object. Text fields start as
 * empty strings, so their getters return "" rather than null until a null is set. The three list
 * fields are held as plain strings and start as null.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.Entity;

import org.litepal.crud.DataSupport;

public class SjzTaskEntity extends DataSupport {
    private String headTitle="";
    private String intputValue1="";
    private String intputValue2="";
    private String intputValue3="";
    private String headTitle3="";
    private String hint3="";
    /**
     * hint is the only text field with a non-empty default, and a row keeps that default until
     * setHint is called.
     */
    private String hint="请选择";
    /**
     * type, inputMax and inputMix start at 0. Nothing here checks that inputMix is at most
     * inputMax, or that inputMix3 is at most inputMax3.
     */
    private int type;
    private int inputMax;
    private int inputMix;
    /**
     * childPopList, checkChildPopList and childTaskProList are single strings with null defaults,
     * so a reader must handle null before using them.
     */
    private String childPopList;
    private String checkChildPopList;
    private boolean check=false;
    private String suffix="级";
    private String inputSuffix="等级";
    /**
     * intputShowLine is the only int field with a non-zero default, 2.
     */
    private int intputShowLine=2;
    /**
     * inputHead1/2 and inputHint1/2 exist in this class but not in YsTaskEntity, so code shared
     * between the two must not rely on them.
     */
    private String inputHead1="";
    public String getInputHead1() {
        return inputHead1;
    }

    /**
     * Returning this lets a row be configured in one chained expression after build().
     */
    public SjzTaskEntity setInputHead1(String inputHead1) {
        this.inputHead1 = inputHead1;
        return this;
    }

    public String getInputHead2() {
        return inputHead2;
    }

    public SjzTaskEntity setInputHead2(String inputHead2) {
        this.inputHead2 = inputHead2;
        return this;
    }

    public String getInputHint1() {
        return inputHint1;
    }

    public SjzTaskEntity setInputHint1(String inputHint1) {
        this.inputHint1 = inputHint1;
        return this;
    }

    public String getInputHint2() {
        return inputHint2;
    }

    public SjzTaskEntity setInputHint2(String inputHint2) {
        this.inputHint2 = inputHint2;
        return this;
    }

    /**
     * These fields are declared below the accessors that use them. In Java the placement does not
     * matter, because every field initializer runs before the constructor body.
     */
    private String inputHead2="";
    private String inputHint1="";
    private String inputHint2="";

    private String childTaskProList;

    /**
     * Same as new SjzTaskEntity(), so each call returns a fresh row carrying all the defaults
     * above, never a shared instance.
     */
    public static SjzTaskEntity build() {
       return new SjzTaskEntity();
    }

    public int getInputMax3() {
        return inputMax3;
    }

    public SjzTaskEntity setInputMax3(int inputMax3) {
        this.inputMax3 = inputMax3;
        return this;
    }

    private int inputMax3;
    public int getInputMix3() {
        return inputMix3;
    }

    public SjzTaskEntity setInputMix3(int inputMix3) {
        this.inputMix3 = inputMix3;
        return this;
    }

    private int inputMix3;
    public String getHint3() {
        return hint3;
    }

    public SjzTaskEntity setHint3(String hint3) {
        this.hint3 = hint3;
        return this;
    }

    public String getIntputValue3() {
        return intputValue3;
    }

    public SjzTaskEntity setIntputValue3(String intputValue3) {
        this.intputValue3 = intputValue3;
        return this;
    }

    public String getHeadTitle3() {
        return headTitle3;
    }

    public SjzTaskEntity setHeadTitle3(String headTitle3) {
        this.headTitle3 = headTitle3;
        return this;
    }

    public int getIntputShowLine() {
        return intputShowLine;
    }

    public SjzTaskEntity setIntputShowLine(int intputShowLine) {
        this.intputShowLine = intputShowLine;
        return this;
    }

    public String getInputSuffix() {
        return inputSuffix;
    }

    public SjzTaskEntity setInputSuffix(String inputSuffix) {
        this.inputSuffix = inputSuffix;
        return this;
    }

    public SjzTaskEntity setHeadTitle(String headTitle) {
        this.headTitle = headTitle;
        return this;
    }

    public SjzTaskEntity setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public SjzTaskEntity setCheck(boolean check) {
        this.check = check;
        return this;
    }

    public SjzTaskEntity setType(int type) {
        this.type = type;
        return this;
    }

    public SjzTaskEntity setInputMax(int inputMax) {
        this.inputMax = inputMax;
        return this;
    }

    public SjzTaskEntity setInputMix(int inputMix) {
        this.inputMix = inputMix;
        return this;
    }

    public SjzTaskEntity setChildPopList(String childPopList) {
        this.childPopList = childPopList;
        return this;
    }

    /**
     * The setter is spelled setcheckChildPopList with a lower-case c, while the getter is
     * getCheckChildPopList, so callers must use these exact names.
     */
    public SjzTaskEntity setcheckChildPopList(String checkChildPopList) {
        this.checkChildPopList = checkChildPopList;
        return this;
    }

    public String getIntputValue1() {
        return intputValue1;
    }

    public SjzTaskEntity setIntputValue1(String intputValue1) {
        this.intputValue1 = intputValue1;
        return this;
    }

    public String getIntputValue2() {
        return intputValue2;
    }

    public SjzTaskEntity setIntputValue2(String intputValue2) {
        this.intputValue2 = intputValue2;
        return this;
    }
    public String getSuffix() {
        return suffix;
    }

    public SjzTaskEntity setSuffix(String suffix) {
        this.suffix = suffix;
        return this;
    }


    public String getCheckChildPopList() {
        return checkChildPopList;
    }

    public String getChildTaskProList() {
        return childTaskProList;
    }

    public SjzTaskEntity setChildTaskProList(String childTaskProList) {
        this.childTaskProList = childTaskProList;
        return this;
    }

    public String getHeadTitle() {
        return headTitle;
    }

    public String getHint() {
        return hint;
    }

    public int getType() {
        return type;
    }

    public boolean isCheck() {
        return check;
    }

    public int getInputMax() {
        return inputMax;
    }

    public int getInputMix() {
        return inputMix;
    }

    public String getChildPopList() {
        return childPopList;
    }

}
