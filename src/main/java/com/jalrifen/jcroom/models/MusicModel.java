package com.jalrifen.jcroom.models;

import java.io.Serializable;

/**
 * One entry of the local play history of room music (the file path).
 */
public class MusicModel implements Serializable {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
