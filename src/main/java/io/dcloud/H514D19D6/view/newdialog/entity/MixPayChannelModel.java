/*
 * Pairs a head text with a hint text, both starting empty. Each setter returns the object, so new
 * MixPayChannelModel().setHead(a).setHint(b) builds one in a single expression.
 */
package io.dcloud.H514D19D6.view.newdialog.entity;

public class MixPayChannelModel {

    private String head = "";
    private String hint = "";

    public String getHead() {
        return head;
    }

    public MixPayChannelModel setHead(String head) {
        this.head = head;
        return this;
    }

    public String getHint() {
        return hint;
    }

    public MixPayChannelModel setHint(String hint) {
        this.hint = hint;
        return this;
    }
}
