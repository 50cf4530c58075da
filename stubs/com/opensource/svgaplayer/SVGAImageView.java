// Stand-in for SVGAPlayer's SVGAImageView (com.opensource.svgaplayer): an ImageView that "plays"
// an SVGAVideoEntity by showing its picture and stepping through its frames at its fps on the main
// thread, reporting onStep per frame and onRepeat per finished loop (loops = 0 repeats forever,
// otherwise onFinished after that many loops) through its SVGACallback.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SVGAVideoEntity videoItem;
    private SVGACallback callback;
    private int loops = 0;
    private boolean clearsAfterStop = true;
    private int frame;
    private int loopCount;
    private boolean playing;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing || videoItem == null) return;
            frame++;
            if (frame >= videoItem.getFrames()) {
                loopCount++;
                if (loops > 0 && loopCount >= loops) {
                    playing = false;
                    if (clearsAfterStop) clear();
                    if (callback != null) callback.onFinished();
                    return;
                }
                frame = 0;
                if (callback != null) callback.onRepeat();
                if (!playing) return;
            }
            step();
            if (playing) handler.postDelayed(this, frameMillis());
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        stopAnimation();
        this.videoItem = videoItem;
        frame = 0;
        setImageBitmap(videoItem == null ? null : videoItem.getImage());
    }

    /** Shows the given frame; with andPlay the animation plays on from there. */
    public void stepToFrame(int frame, boolean andPlay) {
        if (videoItem == null) return;
        handler.removeCallbacks(tick);
        this.frame = Math.max(0, Math.min(frame, videoItem.getFrames() - 1));
        setImageBitmap(videoItem.getImage());
        step();
        playing = andPlay;
        loopCount = 0;
        if (andPlay) handler.postDelayed(tick, frameMillis());
    }

    public void stopAnimation() {
        playing = false;
        handler.removeCallbacks(tick);
        if (clearsAfterStop) clear();
    }

    /** Removes the shown picture; the video item stays set. */
    public void clear() {
        setImageDrawable(null);
    }

    private void step() {
        if (callback != null) callback.onStep(frame, (frame + 1) / (double) videoItem.getFrames());
    }

    private long frameMillis() {
        return Math.max(1, 1000L / videoItem.getFPS());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        playing = false;
        handler.removeCallbacks(tick);
    }
}
