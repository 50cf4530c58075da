/*
 * Holds the settings and input of one selectable row as a LitePal model. It has the same fields,
 * defaults and chained setters as SjzTaskEntity, except for that class's inputHead1/2 and
 * inputHint1/2. Because it extends DataSupport on its own, LitePal maps it to a separate table, so
 * rows saved as YsTaskEntity and as SjzTaskEntity are stored and queried apart. A row is made by
 * build() and configured by chaining setters, each of which stores its argument and returns this.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.Entity;

import org.litepal.crud.DataSupport;

public class YsTaskEntity extends DataSupport {
    private String headTitle = "";
    private String intputValue1 = "";
    private String intputValue2 = "";
    private String intputValue3 = "";
    private String headTitle3 = "";
    private String hint3 = "";
    /**
     * hint is the only text field with a non-empty default. The other text fields start as "", so
     * their getters return "" rather than null.
     */
    private String hint = "请选择";
    /**
     * type, inputMax, inputMix, inputMax3 and inputMix3 all start at 0.
     */
    private int type;
    private int inputMax;
    private int inputMix;
    /**
     * childPopList and checkChildPopList are single strings with null defaults, so readers must
     * handle null before using them.
     */
    private String childPopList;
    private String checkChildPopList;
    private boolean check = false;
    private String suffix = "级";
    private String inputSuffix = "等级";
    /**
     * intputShowLine is the only int field with a non-zero default, 2.
     */
    private int intputShowLine = 2;

    /**
     * Each call constructs a new row with the defaults above, never a shared instance.
     */
    public static YsTaskEntity build() {
        return new YsTaskEntity();
    }

    public int getInputMax3() {
        return inputMax3;
    }

    public YsTaskEntity setInputMax3(int inputMax3) {
        this.inputMax3 = inputMax3;
        return this;
    }

    /**
     * inputMax3 pairs with inputMix3, as inputMax pairs with inputMix. Nothing here checks that
     * the minimum stays at or below the maximum.
     */
    private int inputMax3;
    public int getInputMix3() {
        return inputMix3;
    }

    public YsTaskEntity setInputMix3(int inputMix3) {
        this.inputMix3 = inputMix3;
        return this;
    }

    private int inputMix3;

    public String getHint3() {
        return hint3;
    }

    public YsTaskEntity setHint3(String hint3) {
        this.hint3 = hint3;
        return this;
    }

    public String getIntputValue3() {
        return intputValue3;
    }

    public YsTaskEntity setIntputValue3(String intputValue3) {
        this.intputValue3 = intputValue3;
        return this;
    }

    public String getHeadTitle3() {
        return headTitle3;
    }

    public YsTaskEntity setHeadTitle3(String headTitle3) {
        this.headTitle3 = headTitle3;
        return this;
    }

    public int getIntputShowLine() {
        return intputShowLine;
    }

    public YsTaskEntity setIntputShowLine(int intputShowLine) {
        this.intputShowLine = intputShowLine;
        return this;
    }

    public String getInputSuffix() {
        return inputSuffix;
    }

    public YsTaskEntity setInputSuffix(String inputSuffix) {
        this.inputSuffix = inputSuffix;
        return this;
    }

    public YsTaskEntity setHeadTitle(String headTitle) {
        this.headTitle = headTitle;
        return this;
    }

    public YsTaskEntity setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public YsTaskEntity setCheck(boolean check) {
        this.check = check;
        return this;
    }

    public YsTaskEntity setType(int type) {
        this.type = type;
        return this;
    }

    public YsTaskEntity setInputMax(int inputMax) {
        this.inputMax = inputMax;
        return this;
    }

    public YsTaskEntity setInputMix(int inputMix) {
        this.inputMix = inputMix;
        return this;
    }

    public YsTaskEntity setChildPopList(String childPopList) {
        this.childPopList = childPopList;
        return this;
    }

    /**
     * The setter is spelled setcheckChildPopList with a lower-case c, while the getter is
     * getCheckChildPopList, so callers must use these exact names.
     */
    public YsTaskEntity setcheckChildPopList(String checkChildPopList) {
        this.checkChildPopList = checkChildPopList;
        return this;
    }

    public String getIntputValue1() {
        return intputValue1;
    }

    public YsTaskEntity setIntputValue1(String intputValue1) {
        this.intputValue1 = intputValue1;
        return this;
    }

    public String getIntputValue2() {
        return intputValue2;
    }

    public YsTaskEntity setIntputValue2(String intputValue2) {
        this.intputValue2 = intputValue2;
        return this;
    }

    public String getSuffix() {
        return suffix;
    }

    public YsTaskEntity setSuffix(String suffix) {
        this.suffix = suffix;
        return this;
    }


    public String getCheckChildPopList() {
        return checkChildPopList;
    }

    public String getChildTaskProList() {
        return childTaskProList;
    }

    public YsTaskEntity setChildTaskProList(String childTaskProList) {
        this.childTaskProList = childTaskProList;
        return this;
    }

    /**
     * Declared after its accessors, which Java allows. It starts as null, like the other list
     * strings.
     */
    private String childTaskProList;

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
