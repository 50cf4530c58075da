/*
 * Holds four display texts (head, end, button label, hint), fixed at construction and read through
 * getters.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.entity;

public class ProblemCheckBean  {

    private String head;
    private String end;
    private String btn;
    private String hint;
    /**
     * The parameters come in the order btn, hint, head, end, which differs from the field order,
     * so callers must follow this signature.
     */
    public ProblemCheckBean(String btn,String hint,String head,String end){
        this.head = head;
        this.end = end;
        this.btn = btn;
        this.hint =hint;
    }

    public String getHint() {
        return hint;
    }


    public String getBtn() {

        return btn;
    }

    public String getHead() {
        return head;
    }

    public String getEnd() {
        return end;
    }
}
