/*
 * Serializable holder for four string fields, Id and Type included. Because even these are
 * strings, comparisons need equals rather than ==, and any unset field reads as null.
 */
package com.jalrifen.jcroom.models;

import java.io.Serializable;

//房间推文
public class RoomShareModel implements Serializable {
    private String Img;
    private String Id;
    private String NickName;
    private String Type;

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
