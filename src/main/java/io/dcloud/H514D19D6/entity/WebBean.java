package io.dcloud.H514D19D6.entity;

import java.io.Serializable;
import java.util.Map;

public class WebBean implements Serializable {
    private Map<String, String> Maps;
    private String Url;
    private boolean show;
    private String Title;
    private int Type;

    public WebBean(String title, String url) {
        Title = title;
        Url = url;
    }

    /**
     * @param show whether the page shows its confirm button (SignWebActivity)
     */
    public WebBean(String title, String url, boolean show) {
        this(title, url);
        this.show = show;
    }

    /**
     * @param maps extra values the page works with (e.g. "gameid")
     */
    public WebBean(String title, String url, Map<String, String> maps) {
        this(title, url);
        Maps = maps;
    }

    /**
     * @param type kind of link that opened the page (AddPresenters passes 1 for an ad link)
     */
    public WebBean(String title, String url, int type, boolean show) {
        this(title, url, show);
        Type = type;
    }

    public Map<String, String> getMaps() {
        return Maps;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getTitle() {
        return Title;
    }

    public int getType() {
        return Type;
    }
}
