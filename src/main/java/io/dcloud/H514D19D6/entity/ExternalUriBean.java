/*
 * Serializable holder for an external link request. The constructor takes the six o-prefixed
 * strings and an OrderDeatilsBean, while ExternalType, route and webUrl are filled afterwards by
 * setters. There is no no-arg constructor, so every instance starts from all seven constructor
 * values. toString prints every field, including bean through its own toString.
 */
package io.dcloud.H514D19D6.entity;

import java.io.Serializable;

public class ExternalUriBean implements Serializable{



    public ExternalUriBean(String oTitle, String oGameID, String oIsPub, String oUserid, String oSerialNo, String oSearchTxt, OrderDeatilsBean bean) {
        this.oTitle = oTitle;
        this.oGameID = oGameID;
        this.oIsPub = oIsPub;
        this.oUserid = oUserid;
        this.oSerialNo = oSerialNo;
        this.oSearchTxt = oSearchTxt;
        this.bean = bean;
    }
    /**
     * Stays 0 until setExternalType is called; the constructor does not set it.
     */
    private int ExternalType;

    private String route;

    /**
     * Starts as an empty string rather than null, unlike route, which stays null until setRoute.
     */
    private String webUrl="";


    private String oTitle;
    private String oGameID;
    private String oIsPub;
    private String oUserid;
    private String oSerialNo;
    private String oSearchTxt;
    /**
     * For this object to serialize with a non-null bean, OrderDeatilsBean must be Serializable
     * too.
     */
    private OrderDeatilsBean bean;

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public int getExternalType() {
        return ExternalType;
    }

    public void setExternalType(int externalType) {
        ExternalType = externalType;
    }



    public OrderDeatilsBean getBean() {
        return bean;
    }

    public void setBean(OrderDeatilsBean bean) {
        this.bean = bean;
    }

    public String getoTitle() {
        return oTitle;
    }

    public void setoTitle(String oTitle) {
        this.oTitle = oTitle;
    }

    public String getoGameID() {
        return oGameID;
    }

    public void setoGameID(String oGameID) {
        this.oGameID = oGameID;
    }

    public String getoIsPub() {
        return oIsPub;
    }

    public void setoIsPub(String oIsPub) {
        this.oIsPub = oIsPub;
    }

    public String getoUserid() {
        return oUserid;
    }

    public void setoUserid(String oUserid) {
        this.oUserid = oUserid;
    }

    public String getoSerialNo() {
        return oSerialNo;
    }

    public void setoSerialNo(String oSerialNo) {
        this.oSerialNo = oSerialNo;
    }

    public String getoSearchTxt() {
        return oSearchTxt;
    }

    public void setoSearchTxt(String oSearchTxt) {
        this.oSearchTxt = oSearchTxt;
    }



    @Override
    public String toString() {
        return "ExternalUriBean{" +
                "oTitle='" + oTitle + '\'' +
                ", oGameID='" + oGameID + '\'' +
                ", oIsPub='" + oIsPub + '\'' +
                ", oUserid='" + oUserid + '\'' +
                ", oSerialNo='" + oSerialNo + '\'' +
                ", oSearchTxt='" + oSearchTxt + '\'' +
                ", bean=" + bean +
                ", ExternalType=" + ExternalType +
                ", route='" + route + '\'' +
                ", webUrl='" + webUrl + '\'' +
                '}';
    }

}
