/*
 * Plays queued SVGA animations one at a time in a single SVGAImageView; each entry is a name and a
 * URL. put appends an entry and addTopFirst jumps the queue, and either one calls show when
 * nothing is playing. show takes the head entry, decodes it from its URL and starts it at frame 0.
 * isRunning is cleared only when the queue runs empty, so new entries wait instead of
 * interrupting. onRepeat ends each animation after one loop and moves on.
 */
package io.dcloud.charroom.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import io.dcloud.H514D19D6.R;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SvgaPlayer implements SVGACallback {

    public interface ChooseClickListener{
        void click(String name, String url);
    }

    private Context context;
    private LinkedList<Map<String, String>> giftList = null;
    private View view;
    /**
     * Holds the names set by initdata. An entry whose name is in this set is cropped to fill the
     * view rather than fitted inside it.
     */
    private Set<String> fullSet = null; //中心铺满id
    private boolean isRunning = false; //是否有正在播放

    private String tag = "";

    SVGAImageView mSVGAKninghtood;


    private SvgaPlayer(Context context, View view) throws MalformedURLException {
        this.context = context;
        this.view = view;
        mSVGAKninghtood = view.findViewById(R.id.mSVGAKninghtood);

        giftList = new LinkedList<>();
        initdata();
    }

    /**
     * Returns null if the constructor throws MalformedURLException, so callers must check the
     * result before use.
     */
    public static SvgaPlayer create(Context context, View view) {
        SvgaPlayer player = null;
        try {
            player = new SvgaPlayer(context, view);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return player;
    }

    public void put(String name, String htmlUrl){
        Map<String, String> data = new HashMap();
        data.put("name", name);
        data.put("htmlUrl", htmlUrl);
        giftList.offer(data);
        if (!isRunning)
            show();
    }

    public void addTopFirst(String name, String htmlUrl){
        Map<String, String> data = new HashMap();
        data.put("name", name);
        data.put("htmlUrl", htmlUrl);
        
        // Index 0 makes this the next entry show takes, ahead of anything queued by put.
        giftList.add(0, data);
        
        if (!isRunning)
            show();
    }



    public void initdata() {
        fullSet = new HashSet<>();
        fullSet.add("23");
        fullSet.add("22");
        fullSet.add("20");
        fullSet.add("19");
    }

    public void show(){
        Map<String, String> data = giftList.poll();
        // An empty queue hides the view and clears isRunning, which lets the next put or
        // addTopFirst start playback again.
        if (data == null) {
            dismiss();
            isRunning = false;
            return;
        }
        isRunning = true;
        String name = data.get("name");
        String htmlUrl = data.get("htmlUrl");
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }


        if (fullSet.contains(name)) {
            mSVGAKninghtood.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }else {
            mSVGAKninghtood.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        mSVGAKninghtood.setCallback(this);
        try {
            URL  url = new URL(htmlUrl);
            new SVGAParser(context).decodeFromURL(url, new SVGAParser.ParseCompletion() {

                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    if (mSVGAKninghtood != null) {
                        mSVGAKninghtood.setVideoItem(svgaVideoEntity);
                        // Passing true to stepToFrame starts playback from the first frame once
                        // decoding has finished.
                        mSVGAKninghtood.stepToFrame(0, true);
                    }
                }

                @Override
                public void onError() {
                    // A failed decode skips to the next entry, unless onDestroy has already nulled
                    // the image view.
                    if (mSVGAKninghtood != null) {
                        show();
                    }
                }
            }, new SVGAParser.PlayCallback() {
                @Override
                public void onPlay(List<? extends File> list) {

                }
            });
        } catch (Exception e) {
            // A bad URL or any other exception also skips ahead. Each call polls one entry, so
            // three bad entries in a row recurse three times and then stop at the empty queue.
            show();
        }
    }

    public void dismiss(){
        if (mSVGAKninghtood != null) {
            mSVGAKninghtood.stopAnimation();
            mSVGAKninghtood.clear();
        }
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public void onDestroy(){
        if (mSVGAKninghtood != null) {
            mSVGAKninghtood.stopAnimation();
            mSVGAKninghtood.clear();
            mSVGAKninghtood = null;
        }
        view = null;
        context = null;
    }

    @Override
    public void onPause() {
        
    }

    @Override
    public void onFinished() {
        
    }

    @Override
    public void onRepeat() {
        // When a loop ends, the current animation is cleared and the next entry starts, so each
        // animation plays once; if nothing is left, show hides the view.
        dismiss();
        show();
    }

    @Override
    public void onStep(int i, double v) {
        
    }
}
