/*
 * Carries seven display strings (title, define, cancel, content, hint, keyColor and hintColor)
 * fixed at construction and exposed through getters only. It also holds two string lists, cKey and
 * hKey, which can be set at any time.
 */
package io.dcloud.H514D19D6.entity;

import java.util.ArrayList;
import java.util.List;

public class TipsEntity {
    private List<String> cKey;

    /**
     * Returns a fresh empty list, not stored, when cKey is null, so adding to it then has no
     * effect on this object. gethKey behaves the same way.
     */
    public List<String> getcKey() {
        return cKey == null ? new ArrayList<String>() : cKey;
    }

    public void setcKey(List<String> cKey) {
        this.cKey = cKey;
    }

    public List<String> gethKey() {
        return hKey == null ? new ArrayList<String>() : hKey;
    }

    public void sethKey(List<String> hKey) {
        this.hKey = hKey;
    }

    private List<String> hKey;

    public String getTitle() {
        return title;
    }

    public String getDefine() {
        return define;
    }

    public String getCancel() {
        return cancel;
    }

    public String getContent() {
        return content;
    }

    public String getHint() {
        return hint;
    }

    public String getKeyColor() {
        return keyColor;
    }

    public String getHintColor() {
        return hintColor;
    }

    /**
     * The only constructor, and it assigns all seven strings, so a null argument leaves that field
     * null despite its "" initializer.
     */
    public TipsEntity(String title, String define, String cancel, String content, String hint, String keyColor, String hintColor) {
        this.title = title;
        this.define = define;
        this.cancel = cancel;
        this.content = content;
        this.hint = hint;
        this.keyColor = keyColor;
        this.hintColor = hintColor;
    }


    private   String title="";
    private   String define="";
    private   String cancel="";
    private   String content="";
    private    String hint="";
    private    String keyColor="";
    private    String hintColor="";

}
