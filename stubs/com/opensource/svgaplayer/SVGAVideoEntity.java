// Stand-in for SVGAPlayer's SVGAVideoEntity (com.opensource.svgaplayer): one decoded animation.
// The stand-in parser fills it from the file's bytes: a picture (PNG, JPEG, GIF, BMP, WebP)
// becomes the shown image; a text file may give "fps" and "frames" lines (else 20 fps, 1 s).
package com.opensource.svgaplayer;

import android.graphics.Bitmap;

public class SVGAVideoEntity {

    private final int fps;
    private final int frames;
    private final Bitmap image;

    SVGAVideoEntity(int fps, int frames, Bitmap image) {
        this.fps = Math.max(1, fps);
        this.frames = Math.max(1, frames);
        this.image = image;
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }

    /** The picture shown while the animation plays, or null when the file holds none. */
    public Bitmap getImage() {
        return image;
    }
}
