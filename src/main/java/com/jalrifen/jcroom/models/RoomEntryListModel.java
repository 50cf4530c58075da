/*
 * Serializable holder for a single Content string. An unset value stays null when read.
 */
package com.jalrifen.jcroom.models;

import java.io.Serializable;

//房间轮播图
public class RoomEntryListModel implements Serializable {
    private String Content;


    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
