/*
 * Describes one row of a form: a left label, a right-hand hint, which widget sits on the right,
 * input-length limits, an add-price percent, a question flag, an optional string map and a spinner
 * option list. Build() returns a fresh instance and every setter returns that same object, so a
 * row is assembled in one chain such as Build().setHeadStr(..).setRightLayType(2).setMaxInput(..).
 * No setter validates its argument, and the map and list are kept by reference, so later changes
 * made by the caller show through.
 */
package io.dcloud.H514D19D6.activity.release.entity;

import java.util.List;
import java.util.Map;

/**
 * @Description 专区-上款发布
 */


public class SpecialGameInfoModel {
    /**
     * Free-form string pairs for the row; null until setMaps is called.
     */
    private Map<String,String> maps;
    // 最高输入位数
    private int maxInput;
    //最低输入位数
    private int mixInput;
    // 左边文字
    private String headStr;
    //右边提示文字
    private String rightHint;
    //右边布局类型：1TextView；2EditText；3Spinner
    private int rightLayType=1;
    //右边为TextView时，保存值
    private String value="";

    //加价 比例
    private int addPricePercent=0;
    //是否包含“询问”选项
    private boolean haveQuestion=false;

    public int getAddPricePercent() {
        return addPricePercent;
    }

    public SpecialGameInfoModel setAddPricePercent(int addPricePercent) {
        this.addPricePercent = addPricePercent;
        return this;
    }

    public boolean isHaveQuestion() {
        return haveQuestion;
    }

    public SpecialGameInfoModel setHaveQuestion(boolean haveQuestion) {
        this.haveQuestion = haveQuestion;
        return this;
    }

    //Spinner数据源
    private List<String> checkList;
    /**
     * Returns a new instance with the declared defaults: rightLayType 1, value "", addPricePercent
     * 0, haveQuestion false, and null map, list, label and hint.
     */
    public static SpecialGameInfoModel Build(){
        return new SpecialGameInfoModel();
    }
    public Map<String, String> getMaps() {
        return maps;
    }

    public SpecialGameInfoModel setMaps(Map<String, String> maps) {
        this.maps = maps;
        return this;
    }

    public int getMaxInput() {
        return maxInput;
    }

    public SpecialGameInfoModel setMaxInput(int maxInput) {
        this.maxInput = maxInput;
        return this;
    }

    public int getMixInput() {
        return mixInput;
    }

    public SpecialGameInfoModel setMixInput(int mixInput) {
        this.mixInput = mixInput;
        return this;
    }

    public String getHeadStr() {
        return headStr;
    }

    public SpecialGameInfoModel setHeadStr(String headStr) {
        this.headStr = headStr;
        return this;
    }

    public String getRightHint() {
        return rightHint;
    }

    public SpecialGameInfoModel setRightHint(String rightHint) {
        this.rightHint = rightHint;
        return this;
    }

    public int getRightLayType() {
        return rightLayType;
    }

    public SpecialGameInfoModel setRightLayType(int rightLayType) {
        this.rightLayType = rightLayType;
        return this;
    }

    public String getValue() {
        return value;
    }

    /**
     * value starts as "" rather than null, so a row whose value was never set still reads back as
     * an empty string.
     */
    public SpecialGameInfoModel setValue(String value) {
        this.value = value;
        return this;
    }

    public List<String> getCheckList() {
        return checkList;
    }

    /**
     * Stored by reference and null until set, even when rightLayType is 3.
     */
    public SpecialGameInfoModel setCheckList(List<String> checkList) {
        this.checkList = checkList;
        return this;
    }
}
