/*
 * Carries an image, a name and a gender as strings that the constructor sets once and the getters
 * read; the package-private fields have no setters.
 */
package io.dcloud.H514D19D6.activity.user.plauthentication.entity;

import java.io.Serializable;

public class UserInfoValue implements Serializable {
    String img;
    String name;
    String gender;

    public UserInfoValue(String img, String name, String gender) {
        this.img = img;
        this.name = name;
        this.gender = gender;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }
}
