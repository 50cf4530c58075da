/*
 * Configures an input dialog: its layout type per the dialogType comment, numeric limits,
 * minimum-value switches, two heads, two hints, a start and end grade, and two end keys. Every
 * field has a default, so the no-arg constructor yields a one-field, zero-limit configuration. The
 * long constructor sets all fourteen fields at once, and setters allow later changes.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.entity;

public class InputEntity {


    private int dialogType = 1;//1 文本输入框，2 双文本输入框，3 双输入框
    /**
     * maxCount, maxInput1 and maxInput2 default to 0 and are only stored here. Any limit logic
     * lives in the code that reads them.
     */
    private int maxCount =0;
    private int maxInput1 =0;
    private int maxInput2 =0;
    /**
     * Defaults to -1, which is neither of the two values the comment lists, so a reader must treat
     * -1 as unset.
     */
    private int mixInput = -1;//0 限制最小值，1 不限制最小值
    private int mixInput2 = -1;//0 限制最小值，1 不限制最小值,
    /**
     * String fields start as "" rather than null, so callers can use them without a null check
     * unless a setter passes null.
     */
    private String head1 = "";
    private String head2 = "";
    private String hint1 = "";
    private String hint2 = "";
    private String startGrade = "";
    private String endGrade = "";



    /**
     * Empty by default. The note on endKey2 treats empty as no restriction.
     */
    private String endKey1 = "";
    private String endKey2 = "";//空为不限制

    public InputEntity() {
    }

    /**
     * Argument order matters because many neighbours share a type: four ints, then the two min
     * switches, then the strings in pairs, with the end keys last. For example, swapping maxInput1
     * and maxInput2 would compile but configure the wrong field.
     */
    public InputEntity(int dialogType, int maxCount, int maxInput1, int maxInput2, int mixInput, int mixInput2, String head1, String head2, String hint1, String hint2, String startGrade, String endGrade,String endKey1,String endKey2) {
        this.dialogType = dialogType;
        this.maxCount = maxCount;
        this.maxInput1 = maxInput1;
        this.maxInput2 = maxInput2;
        this.mixInput = mixInput;
        this.mixInput2 = mixInput2;
        this.head1 = head1;
        this.head2 = head2;
        this.hint1 = hint1;
        this.hint2 = hint2;
        this.startGrade = startGrade;
        this.endGrade = endGrade;
        this.endKey1 =endKey1;
        this.endKey2 =endKey2;
    }

    public String getEndKey1() {
        return endKey1;
    }

    public void setEndKey1(String endKey1) {
        this.endKey1 = endKey1;
    }

    public String getEndKey2() {
        return endKey2;
    }

    public void setEndKey2(String endKey2) {
        this.endKey2 = endKey2;
    }

    public int getMixInput2() {
        return mixInput2;
    }

    public void setMixInput2(int mixInput2) {
        this.mixInput2 = mixInput2;
    }

    public int getMixInput() {
        return mixInput;
    }

    public void setMixInput(int mixInput) {
        this.mixInput = mixInput;
    }

    public int getDialogType() {
        return dialogType;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getMaxInput1() {
        return maxInput1;
    }

    public void setMaxInput1(int maxInput1) {
        this.maxInput1 = maxInput1;
    }

    public int getMaxInput2() {
        return maxInput2;
    }

    public void setMaxInput2(int maxInput2) {
        this.maxInput2 = maxInput2;
    }


    public String getHead1() {
        return head1;
    }

    public void setHead1(String head1) {
        this.head1 = head1;
    }

    public String getHead2() {
        return head2;
    }

    public void setHead2(String head2) {
        this.head2 = head2;
    }

    public String getHint1() {
        return hint1;
    }

    public void setHint1(String hint1) {
        this.hint1 = hint1;
    }

    public String getHint2() {
        return hint2;
    }

    public void setHint2(String hint2) {
        this.hint2 = hint2;
    }

    public String getStartGrade() {
        return startGrade;
    }

    public void setStartGrade(String startGrade) {
        this.startGrade = startGrade;
    }

    public String getEndGrade() {
        return endGrade;
    }

    public void setEndGrade(String endGrade) {
        this.endGrade = endGrade;
    }
}
