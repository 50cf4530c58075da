// Stand-in for HighLight (zhy.com.highlight.HighLight): a guide overlay. show() lays a dim layer
// over the anchor view (default: the activity's content) with a lit hole drawn by each queued
// highlight's LightShape, and puts each highlight's tip layout where its OnPosCallback says.
// A tap calls the click callback (or removes the overlay); remove() takes it off and calls the
// remove callback. Queued highlights are kept in mViewRects (the app reads it by reflection).
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.interfaces.HighLightInterface;

public class HighLight {

    /** Works out where a tip layout goes, given the highlighted rectangle. */
    public interface OnPosCallback {
        void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    /** Draws the lit area of one highlight into the light bitmap. */
    public interface LightShape {
        void shape(Bitmap bitmap, ViewPosInfo viewPosInfo);
    }

    /**
     * MarginInfo in this stub holds only the top and left margins, so a tip layout is placed by
     * those two alone; the library's MarginInfo also carries right and bottom margins that its
     * callbacks can set.
     */
    public static class MarginInfo {
        public float topMargin;
        public float leftMargin;
    }

    public static class ViewPosInfo {
        public int layoutId;
        public RectF rectF = new RectF();
        public MarginInfo marginInfo = new MarginInfo();
        public View view;
        public OnPosCallback onPosCallback;
        public LightShape lightShape;
    }

    private final Context context;
    private View anchor;
    private final List<ViewPosInfo> mViewRects = new ArrayList<>();
    private HighLightInterface.OnClickCallback clickCallback;
    private HighLightInterface.OnRemoveCallback removeCallback;
    private Overlay overlay;

    public HighLight(Context context) {
        this.context = context;
        if (context instanceof Activity) anchor = ((Activity) context).findViewById(android.R.id.content);
    }

    public HighLight anchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    /** Calls back once, when the anchor has been laid out. */
    public HighLight setOnLayoutCallback(final HighLightInterface.OnLayoutCallback callback) {
        if (anchor == null || callback == null) return this;
        if (anchor.isLaidOut()) {
            anchor.post(callback::onLayouted);
        } else {
            anchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    anchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    callback.onLayouted();
                }
            });
        }
        return this;
    }

    public HighLight setClickCallback(HighLightInterface.OnClickCallback callback) {
        this.clickCallback = callback;
        return this;
    }

    public HighLight setOnRemoveCallback(HighLightInterface.OnRemoveCallback callback) {
        this.removeCallback = callback;
        return this;
    }

    public HighLight addHighLight(int viewId, int decorLayoutId, OnPosCallback onPosCallback, LightShape lightShape) {
        View view = anchor == null ? null : anchor.findViewById(viewId);
        return addHighLight(view, decorLayoutId, onPosCallback, lightShape);
    }

    public HighLight addHighLight(View view, int decorLayoutId, OnPosCallback onPosCallback, LightShape lightShape) {
        if (view == null) return this;
        ViewPosInfo info = new ViewPosInfo();
        info.view = view;
        info.layoutId = decorLayoutId;
        info.onPosCallback = onPosCallback;
        info.lightShape = lightShape;
        mViewRects.add(info);
        if (overlay != null) overlay.rebuild();
        return this;
    }

    public HighLight show() {
        if (overlay != null || !(anchor instanceof ViewGroup)) return this;
        overlay = new Overlay(context);
        ((ViewGroup) anchor).addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.rebuild();
        return this;
    }

    public HighLight remove() {
        if (overlay == null) return this;
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent != null) parent.removeView(overlay);
        overlay = null;
        if (removeCallback != null) removeCallback.onRemove();
        return this;
    }

    /** The dim layer with the lit holes and the tip layouts. */
    private class Overlay extends FrameLayout {
        private final Paint cut = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Bitmap light;

        Overlay(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
            cut.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            setOnClickListener(v -> {
                if (clickCallback != null) clickCallback.onClick();
                else remove();
            });
        }

        /** Re-reads the highlighted views' positions and re-adds the tip layouts. */
        void rebuild() {
            removeAllViews();
            int[] origin = new int[2], pos = new int[2];
            getLocationInWindow(origin);
            for (ViewPosInfo info : mViewRects) {
                info.view.getLocationInWindow(pos);
                float left = pos[0] - origin[0], top = pos[1] - origin[1];
                info.rectF.set(left, top, left + info.view.getWidth(), top + info.view.getHeight());
                info.marginInfo = new MarginInfo();
                if (info.onPosCallback != null) {
                    info.onPosCallback.getPos(getWidth() - info.rectF.right, getHeight() - info.rectF.bottom, info.rectF, info.marginInfo);
                }
                if (info.layoutId != 0) {
                    View tip = LayoutInflater.from(getContext()).inflate(info.layoutId, this, false);
                    LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    lp.leftMargin = Math.round(info.marginInfo.leftMargin);
                    lp.topMargin = Math.round(info.marginInfo.topMargin);
                    addView(tip, lp);
                }
            }
            if (getWidth() > 0 && getHeight() > 0) {
                if (light == null || light.getWidth() != getWidth() || light.getHeight() != getHeight()) {
                    light = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                }
                light.eraseColor(Color.TRANSPARENT);
                for (ViewPosInfo info : mViewRects) {
                    if (info.lightShape != null) info.lightShape.shape(light, info);
                }
            }
            invalidate();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            post(this::rebuild);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(0xCC000000);
            if (light != null) canvas.drawBitmap(light, 0, 0, cut);
            canvas.restoreToCount(save);
        }
    }
}
