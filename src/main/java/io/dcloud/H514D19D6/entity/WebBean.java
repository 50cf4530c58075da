package io.dcloud.H514D19D6.entity;

import java.io.Serializable;
import java.util.Map;

public class WebBean implements Serializable {


    private String title;
    private String url;
    //  0 不显示标题栏 1显示标题栏
    private int isneedtitle;
    //添加跳转没有点击事件
    private boolean isBanner;
    /**
     * Defaults to true. Only the three-argument constructor or the setter can turn it off.
     */
    private boolean addSideslipClose=true;
    private Map<String, String> Maps;
    /** Whether the page shows its confirm button (SignWebActivity). */
    private boolean show;


    public WebBean(String title, String url) {
        this.title = title;
        this.url = url;
    }

    /**
     * This is the only constructor that sets isneedtitle and isBanner. The others leave
     * isneedtitle at 0, which the field comment marks as no title bar, and leave isBanner false.
     */
    public WebBean(String title, String url,int isneedtitle, boolean isBanner) {
        this.isneedtitle = isneedtitle;
        this.title = title;
        this.url = url;
        this.isBanner=isBanner;
    }

    /**
     * This overload's third argument is a boolean, so new WebBean(t, u, true) sets
     * addSideslipClose, not isBanner. It sets show to the same value.
     */
    public WebBean(String title, String url,  boolean addSideslipClose) {
        this.addSideslipClose = addSideslipClose;
        this.title = title;
        this.url = url;
        this.show = addSideslipClose;
    }

    /**
     * @param maps extra values the page works with (e.g. "gameid")
     */
    public WebBean(String title, String url, Map<String, String> maps) {
        this(title, url);
        Maps = maps;
    }

    public boolean isBanner() {
        return isBanner;
    }

    public void setBanner(boolean banner) {
        isBanner = banner;
    }

    public int getIsneedtitle() {
        return isneedtitle;
    }

    public void setIsneedtitle(int isneedtitle) {
        this.isneedtitle = isneedtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isAddSideslipClose() {
        return addSideslipClose;
    }

    public void setAddSideslipClose(boolean addSideslipClose) {
        this.addSideslipClose = addSideslipClose;
    }

    public Map<String, String> getMaps() {
        return Maps;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
