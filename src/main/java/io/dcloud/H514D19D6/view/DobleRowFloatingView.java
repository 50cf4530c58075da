/*
 * Draggable overlay window that shows a user avatar over a looping SVGA animation loaded from
 * assets. It adds itself to the WindowManager with its own layout params. show and dismiss are
 * guarded by mIsShow, and touch handling moves the window within bounds derived from its measured
 * size and the screen size.
 */
package io.dcloud.H514D19D6.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.jalrifen.jcroom.utlis.DensityUtils;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.utils.ImageLoaderUtil;

import java.io.File;
import java.util.List;

public class DobleRowFloatingView extends ConstraintLayout {
    private SVGAImageView bg_svga;

    private ImageView iv_user;
    private View viewShutdown;

    private WindowManager mWindowManager;
    private final WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams();
    /**
     * Field initializers run before the constructor body, so the screen size is ready when
     * initWindow runs.
     */
    private final Point screenSize = DensityUtils.getScreenSize(getContext());

    private SVGAParser parser;

    public DobleRowFloatingView(Context context) {
        this(context, null);
    }

    public DobleRowFloatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DobleRowFloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initWindow();
    }

    private void initView() {
        inflate(getContext(), R.layout.double_row_view_floating, this);
        viewShutdown = findViewById(R.id.rl_close);
        iv_user = findViewById(R.id.img_user);
        bg_svga = findViewById(R.id.bg_svga);
        parser = new SVGAParser(MyApplication.getContext());
        startParser(bg_svga,"svga/voice/music-dynamic.svga");
    }

    public void startParser(SVGAImageView image, String fileName) {
        image.setTag(fileName);
        parser.decodeFromAssets(fileName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                image.setVideoItem(svgaVideoEntity);
                // Starts playback from frame 0 once the asset has been decoded.
                image.stepToFrame(0,true);
            }

            @Override
            public void onError() {

            }
        },new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(@NonNull List<? extends File> fileItem) {

            }
        });
    }
    private boolean mIsShow = false;
    private long clickTime = 0;
    private float downX = 0;
    private float downY = 0;
    private float downViewX = 0;
    private float downViewY = 0;
    /**
     * The lower bounds stay 0; the upper bounds are recomputed whenever the view is measured.
     */
    private int minX = 0;
    private int minY = 0;
    private int maxX = 0;
    private int maxY = 0;

    private void initWindow() {
        mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        // From Android O onward, overlay windows must use TYPE_APPLICATION_OVERLAY, and either
        // type needs permission to draw over other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        mLayoutParams.format = PixelFormat.RGBA_8888;
        mLayoutParams.gravity = Gravity.START | Gravity.TOP;
        // The window takes no key focus, and touches outside it go to the windows behind.
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        mLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Measuring before the view is attached gives show valid bounds for its first position.
        measure(
                View.MeasureSpec.makeMeasureSpec(screenSize.x, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(screenSize.y, View.MeasureSpec.AT_MOST));
        updateMaxSize();
    }

    private void updateMaxSize() {
        maxX = screenSize.x - getMeasuredWidth();
        // Example: screen 1080×2340, view 200×150 and navigation bar 130 give maxX 880 and maxY
        // 2060.
        maxY = screenSize.y - getMeasuredHeight() - ImmersionBar.getNavigationBarHeight(getContext());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateMaxSize();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clickTime = System.currentTimeMillis();
                downX = event.getRawX();
                downY = event.getRawY();
                // Pulls a position that is out of range back inside the bounds before the drag
                // starts, then records it as the drag origin.
                if (mLayoutParams.x < minX) {
                    mLayoutParams.x = minX;
                }
                if (mLayoutParams.x > maxX) {
                    mLayoutParams.x = maxX;
                }
                if (mLayoutParams.y < minY) {
                    mLayoutParams.y = minY;
                }
                if (mLayoutParams.y > maxY) {
                    mLayoutParams.y = maxY;
                }
                mWindowManager.updateViewLayout(this, mLayoutParams);
                downViewX = mLayoutParams.x;
                downViewY = mLayoutParams.y;
                break;
            case MotionEvent.ACTION_UP:
                int OFFSET = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // A press held longer than 1000 ms, or one that moved past the touch slop, returns
                // false before super sees the up event. Only a short, still tap reaches the
                // default click handling.
                if ((System.currentTimeMillis() - clickTime) > 1000) {
                    return false;
                }
                if (Math.abs(downX - event.getRawX()) > OFFSET
                        || Math.abs(downY - event.getRawY()) > OFFSET) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                float offsetX = event.getRawX() - downX;
                float offsetY = event.getRawY() - downY;

                float viewX = downViewX + offsetX;
                float viewY = downViewY + offsetY;

                // Each axis moves only while the new position is strictly inside its bounds;
                // otherwise that axis keeps its previous value.
                if (viewX > minX && viewX < maxX) {
                    mLayoutParams.x = (int) viewX;
                }
                if (viewY > minY && viewY < maxY) {
                    mLayoutParams.y = (int) viewY;
                }

                mWindowManager.updateViewLayout(this, mLayoutParams);
                break;
            }
        }

        return super.onTouchEvent(event);
    }

    public void show() {
        if (!mIsShow) {
            // First placement is 6 dp left of the right limit and 300 dp above the lower limit; at
            // density 3 with maxX 880, x becomes 862.
            mLayoutParams.x = maxX - DensityUtils.dp2px(getContext(), 6);
            mLayoutParams.y = maxY - DensityUtils.dp2px(getContext(), 300);
            // Adding a view that is already attached fails, which the mIsShow flag prevents.
            mWindowManager.addView(this, mLayoutParams);
            mIsShow = true;
        }
    }

    public void dismiss() {
        if (mIsShow) {
            mWindowManager.removeView(this);
            mIsShow = false;
        }
    }

    public void setRoomInfoModel(String avatar) {
        ImageLoaderUtil.loadImage_Context(getContext(),avatar,iv_user);
        // The avatar can change the content size, so the view is measured again and the bounds
        // recomputed.
        measure(
                View.MeasureSpec.makeMeasureSpec(screenSize.x, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(screenSize.y, View.MeasureSpec.AT_MOST));
        updateMaxSize();
    }
    public void setShutdownListener(OnClickListener listener){
        // Only the close area gets this listener; taps elsewhere use the view's own click
        // handling.
        viewShutdown.setOnClickListener(listener);
    }
}
