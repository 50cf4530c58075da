/*
 * A full-screen, swipeable image viewer. It takes a title, a starting index and a list of image
 * URLs from the intent and shows each URL as a zoomable PhotoView page. The title shows a
 * "(current/total)" counter that follows page changes. A tap closes the screen. A long press saves
 * the current image to the gallery; on Android 6.0 and later it first checks the write-storage
 * permission and, if missing, hands off to a permission screen whose result returns as an EventBus
 * event. The activity registers with EventBus in initView and unregisters in onDestroy.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bm.library.PhotoView;
import com.gyf.immersionbar.ImmersionBar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.utils.BitmapUtil;
import io.dcloud.H514D19D6.utils.PermissionsChecker;
import io.dcloud.H514D19D6.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 功能:看图片专用
 */
@ContentView(R.layout.ac_new_see_photo)
public class NewSeePhotoAc extends BaseActivity {

    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.viewpager)
    ViewPager viewpager;
    @ViewInject(R.id.rl_item)
    RelativeLayout rl_item;
    @ViewInject(R.id.ll_left)
    LinearLayout ll_left;
    @ViewInject(R.id.line)
    ImageView line;
    private GuideAdapter pagerAdapter;
    /**
     * Cached list size used by every title update; set once in initView.
     */
    private int photoSize = 0;
    /**
     * Index of the image the title and the save action refer to. It starts from the "pos" extra
     * and is overwritten by onPageSelected.
     */
    private int pos = 0;

    private String title;
    private List<String> photoList;
    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.black)
                .fitsSystemWindows(true)
                .init();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    private PermissionsChecker mPermissionsChecker;
    /**
     * Identifies this screen's permission requests; the same value is sent with the request and
     * matched when the result event arrives.
     */
    private final String EventBus_Tag=NewSeePhotoAc.class.getSimpleName();
    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mPermissionsChecker=new PermissionsChecker(this);
        // Black background and white title for the viewer; the divider is removed and the back
        // button is made INVISIBLE, so it still keeps its space in the layout.
        rl_item.setBackgroundColor(Color.parseColor("#000000"));
        tv_title.setTextColor(Color.parseColor("#ffffff"));
        line.setVisibility(View.GONE);
        ll_left.setVisibility(View.INVISIBLE);
        title = getIntent().getStringExtra("title");
        pos = getIntent().getIntExtra("pos", 0);
        // The "list" extra must be present, because its size is read on the next line with no null
        // check.
        photoList = (List<String>) getIntent().getSerializableExtra("list");
        photoSize = photoList.size();
        setTitle(pos,photoSize);
        InData();
    }

    private void setTitle(int p,int size) {
        if (TextUtils.isEmpty(title))
            tv_title.setText("");
        else {
            // For example, title "Photos" with p=0 and size=3 shows "Photos(1/3)"; the index is
            // shown 1-based.
            tv_title.setText(title + "(" + (p+1) + "/" + size + ")");
        }
    }

    public void InData() {
        pagerAdapter = new GuideAdapter(photoList);
        viewpager.setAdapter(pagerAdapter);
        // Closing is also wired on each page's PhotoView, since a page view usually receives the
        // touch before the pager does.
        viewpager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position){
                LogUtil.e("position"+position);
                // Keeps pos in step with the visible page so a later long-press save picks the
                // right URL.
                pos=position;
                setTitle(pos,photoSize);
            }
        });
    }
    /**
     * 保存图片
     * */
    private void saveImgs(){
        // With no images there is nothing to save, so it returns quietly without a toast.
        if(photoList==null||photoList.size()==0)return;
        final String  url=photoList.get(pos);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The loader fetches the image or serves it from cache and reports through one of
                // the two callbacks below. The bitmap is written to the gallery inside the
                // callback, and only the toast is posted to the UI thread through xUtils' task
                // controller.
                ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, final Bitmap bitmap) {
                        super.onLoadingComplete(imageUri, view, bitmap);
                        final boolean cache = BitmapUtil.saveImageToGallery(NewSeePhotoAc.this, bitmap);
                        x.task().post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort(cache ? "保存成功" : "保存失败");
                            }
                        });
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        super.onLoadingFailed(imageUri, view, failReason);
                        x.task().post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort("保存失败");
                            }
                        });
                    }
                });
            }
        }).start();
    }
    /**
     * Receives permission results broadcast under this tag by the permission flow started in the
     * long-press handler.
     */
    @Subscriber(tag = "permission_result_tag_dlt")
    private void permission_result(PermissionResult result){
        // Events from other screens share the tag, so only results carrying this class's simple
        // name (EventBus_Tag) are handled.
        if(result.getTag().equals(NewSeePhotoAc.class.getSimpleName())){
            // A code of 1 means the permission was granted and the save goes ahead; any other code
            // shows a failure toast.
            if(result.getPermissions_recode()==1){
                saveImgs();
            }else {
                ToastUtils.showShort("权限无法获取，保存失败!");
            }
        }
    }
    /**
     * viewpager适配器
     */
    private class GuideAdapter extends PagerAdapter {
        private List<String> mlist = new ArrayList<>();

        public GuideAdapter(List<String> list) {
            mlist = list;
        }

        @Override
        public int getCount() {
            return mlist.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView imageView;
            imageView = new PhotoView(container.getContext());
            // Turns on PhotoView's gesture zooming for the page.
            imageView.enable();
            LinearLayout.LayoutParams lpLin = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lpLin.gravity = Gravity.CENTER;
            imageView.setLayoutParams(lpLin);
            container.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    LogUtil.e("当前sdk版本="+Build.VERSION.SDK_INT);
                    // Below API 23 storage permission is granted at install, so the image is saved
                    // directly.
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                        if(mPermissionsChecker.lacksPermissions("android.permission.WRITE_EXTERNAL_STORAGE")){
                            PermissionImgUtil.build().toPermissionsTransferAc(NewSeePhotoAc.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},EventBus_Tag);
                        }else {
                            saveImgs();
                        }
                    }else {
                        saveImgs();
                    }
                    // Returning true consumes the long press, so the click listener does not also
                    // fire and close the screen.
                    return true;
                }
            });
            // Guards the get() call when the list is empty.
            if (mlist.size() != 0) {
                ImageLoader.getInstance().displayImage(mlist.get(position), imageView);
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }
}
