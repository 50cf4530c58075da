/*
 * Holds one detail entry: body text, a list of image strings, a send date and a login name, each
 * with a getter and a setter.
 */
package io.dcloud.H514D19D6.activity.user.help.entity;

import java.io.Serializable;
import java.util.List;

public class FbrDetailsBean implements Serializable {

    private String body;
    /**
     * setImgList stores the list it is given, not a copy, so later changes the caller makes to
     * that list show up here.
     */
    private List<String> imgList;
    private String sendDate;
    private String U_LoginName;

    public List<String> getImgList() {
        return imgList;
    }

    public String getBody() {
        return body;
    }

    public String getSendDate() {
        return sendDate;
    }

    public String getU_LoginName() {
        return U_LoginName;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public void setU_LoginName(String u_LoginName) {
        U_LoginName = u_LoginName;
    }
}
