// Stand-in for SVGAPlayer's SVGACallback (com.opensource.svgaplayer): playback events of
// SVGAImageView, delivered on the main thread.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
