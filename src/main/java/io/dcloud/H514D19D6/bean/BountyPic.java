/*
 * Plain holder pairing an image path with a comment; its fields are package-private and carry no
 * Gson annotations.
 */
package io.dcloud.H514D19D6.bean;

public class BountyPic {
    String Img;
    String Comment;

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }
}
