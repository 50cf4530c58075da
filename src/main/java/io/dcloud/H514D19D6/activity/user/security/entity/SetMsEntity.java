/*
 * Mutable settings row: a type, head and content text, an on/off flag (opent) and a list of
 * sub-rows, each a head text with its own open flag. Both flags have setters, so a switch can be
 * toggled in place while the other fields stay as the constructor set them.
 */
package io.dcloud.H514D19D6.activity.user.security.entity;

import java.io.Serializable;
import java.util.List;

public class SetMsEntity implements Serializable {
    private String Content;
    private String Head;
    /**
     * Stored as passed in, not copied, so the list is shared with whoever built it and changes to
     * its ResultBeans show here.
     */
    private List<ResultBean> ResultBeans;
    private int Type;
    private boolean opent;

    public SetMsEntity(int type, String head, String content, boolean opent, List<ResultBean> resultBeans) {
        Type = type;
        Head = head;
        Content = content;
        this.opent = opent;
        ResultBeans = resultBeans;
    }

    public String getContent() {
        return Content;
    }

    public String getHead() {
        return Head;
    }

    public List<ResultBean> getResultBeans() {
        return ResultBeans;
    }

    public int getType() {
        return Type;
    }

    public boolean isOpent() {
        return opent;
    }

    public void setOpent(boolean opent) {
        this.opent = opent;
    }

    public static class ResultBean implements Serializable {
        private String Head;
        private boolean open;

        public ResultBean(String head, boolean open) {
            Head = head;
            this.open = open;
        }

        public String getHead() {
            return Head;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }
    }
}
