/*
 * Holds one list item: an int type, title and content text, a key string and an on/off flag, all
 * given at construction and changeable later through setters.
 */
package io.dcloud.H514D19D6.activity.user.entity;

public class PrivacySetEntity {

    //类型
    private int itemType;
    //标题
    private String Title;
    private String Content;
    private String ClickKey;
    private boolean open;

    /**
     * Title, Content and ClickKey differ from their parameters only by case, so they are assigned
     * without this., while itemType and open share the parameter's exact name and need it.
     */
    public PrivacySetEntity(int itemType, String title, String content, String clickKey, boolean open) {
        this.itemType = itemType;
        Title = title;
        Content = content;
        ClickKey = clickKey;
        this.open = open;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getClickKey() {
        return ClickKey;
    }

    public void setClickKey(String clickKey) {
        ClickKey = clickKey;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
