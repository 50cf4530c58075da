/*
 * Serializable game entry with id, name, type, level text, image and example image; it has no
 * constructor or setters, so its fields stay at their defaults unless filled from outside through
 * reflection.
 */
package io.dcloud.H514D19D6.activity.user.plauthentication.entity;

import java.io.Serializable;

public class RmGameModel implements Serializable {
    private String ExampleImg;
    private String GameLevel;
    private int Id;
    private String Img;
    private String Name;
    private int Type;

    public String getExampleImg() {
        return ExampleImg;
    }

    public String getGameLevel() {
        return GameLevel;
    }

    public int getId() {
        return Id;
    }

    public String getImg() {
        return Img;
    }

    public String getName() {
        return Name;
    }

    public int getType() {
        return Type;
    }
}
