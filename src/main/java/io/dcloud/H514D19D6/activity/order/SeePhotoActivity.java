/*
 * Shows a full-screen, swipeable gallery of pictures passed in the launching intent, either as
 * image URLs or as drawable resource ids, and lets the user save the picture currently shown to
 * the device gallery. When a "WXCustomer" extra is present, a contact panel is shown instead: a
 * single picture, a button that copies that string and opens an external app, and long-press
 * saving. initView reads the intent and either wires up the contact panel or runs findID, Listener
 * and InData in that order, so the pager exists before its listener and adapter are attached.
 * Saving goes through saveImgs, which reads the shared index field that onPageSelected keeps
 * current. On API levels 23 to 32 it first checks the storage write permission; if that is
 * missing, it opens a permission screen whose result comes back over EventBus to
 * permission_result.
 */
package io.dcloud.H514D19D6.activity.order;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bm.library.PhotoView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.BitmapUtil;
import io.dcloud.H514D19D6.utils.PermissionsChecker;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/*
 * 查看图片详细界面
 * */
@ContentView(R.layout.activity_see_photo)
public class SeePhotoActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private ViewPager viewpager;

    private GuideAdapter pagerAdapter;
    /**
     * Position of the page being shown. It starts from the intent's "index" extra, onPageSelected
     * updates it, and saveImgs reads it to choose which image to save.
     */
    private int index = 0;
    private int selectIndex = -1;
    /**
     * Image URLs from the "list" extra. It is replaced only when no "ResIDs" extra is present, so
     * it stays empty when resource ids are supplied.
     */
    private ArrayList<String> ImgList = new ArrayList<>();
    private String WXCustomer = "";
    /**
     * Passed to the permission screen and compared in permission_result, so this activity reacts
     * only to permission results that it requested.
     */
    private final String EventBus_Tag = SeePhotoActivity.class.getSimpleName();
    /**
     * Checked only on API levels from M up to, but not including, TIRAMISU; on other levels saving
     * proceeds without a check.
     */
    static final String[] PERMISSIONS = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    /**
     * Screen width in pixels, read once in initView and used as the width of every pager page.
     */
    private int with = 0;
    /**
     * Drawable resource ids. When the "ResIDs" extra exists, these take precedence over URLs both
     * in the adapter count and in saveImgs.
     */
    private ArrayList<Integer> ResIDs = new ArrayList<>();
    /**
     * Its queue is cleared in onDestroy so no pending message outlives the activity.
     */
    private Handler mHandler = new MyHandler();
    @ViewInject(R.id.tv1)
    TextView tv1;
    @ViewInject(R.id.ll_kefu)
    LinearLayout ll_kefu;
    @ViewInject(R.id.iv_kefu)
    ImageView iv_kefu;
    @ViewInject(R.id.tv_kefu)
    TextView tv_kefu;

    private int type;


    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Only message code 2 has an effect, and it shows the "saved" toast; every other code is
     * ignored.
     */
    public class MyHandler extends Handler {
        public MyHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                ToastUtils.showShort("保存成功");
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration is needed for permission_result to receive the permission outcome, and it
        // is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        addSideslipClose = false;
        mPermissionsChecker = new PermissionsChecker(this);

        with = getResources().getDisplayMetrics().widthPixels;
        type = getIntent().getIntExtra("type", 0);
        // Resource ids win: if that extra is present, ImgList keeps its empty initial list;
        // otherwise ImgList is replaced by the "list" extra.
        if (getIntent().getSerializableExtra("ResIDs") != null) {
            ResIDs = (ArrayList<Integer>) getIntent().getSerializableExtra("ResIDs");
        } else {
            ImgList = (ArrayList<String>) getIntent().getSerializableExtra("list");
        }
        // Contact mode: the pager is never set up here. Only the first URL is displayed in
        // iv_kefu, and tapping the content area closes the screen. Any exception in this block is
        // swallowed.
        if (getIntent().getStringExtra("WXCustomer") != null) {
            try {
                WXCustomer = getIntent().getStringExtra("WXCustomer");
                ll_kefu.setVisibility(View.VISIBLE);
                tv1.setText("长按保存图片通过WX扫一扫相册中的图片即可添加");
                if (ImgList != null && ImgList.size() != 0)
                    ImageLoader.getInstance().displayImage(ImgList.get(0), iv_kefu);
                findViewById(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // Copies WXCustomer to the clipboard and shows a toast. After a 200 ms delay, it
                // launches the external app by package and activity name if Util reports it
                // installed, and otherwise shows a not-installed toast.
                tv_kefu.setOnClickListener(new OnMultiClickListener(1000) {
                    @Override
                    public void onMultiClick(View v) {
                        Util.setClipboard(SeePhotoActivity.this, WXCustomer);
                        ToastUtils.showShort("微信号复制成功!");
                        x.task().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                boolean isWexinIn = Util.isWeixinAvilible(SeePhotoActivity.this);
                                if (isWexinIn) {
                                    Util.openExternalApp(SeePhotoActivity.this, "com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                } else {
                                    ToastUtils.showShort("您还没有安装微信");
                                }
                            }
                        }, 200);
                    }
                });

            } catch (Exception e) {

            }

        } else {
            // Order matters: findID assigns viewpager, which Listener and InData both dereference.
            findID();
            Listener();
            InData();
        }

        // Set in both modes, but it acts only when ImgList has entries. Returning false leaves the
        // long press unconsumed.
        iv_kefu.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (ImgList.size() > 0) {
                    // The API range matches the one used by the save button: levels 23 to 32 need
                    // the write permission granted before saving.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                            PermissionImgUtil.build().toPermissionsTransferAc(SeePhotoActivity.this, PERMISSIONS, EventBus_Tag);
                        } else {
                            saveImgs();
                        }
                    } else {
                        saveImgs();
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    public void findID() {
        viewpager = (ViewPager) findViewById(R.id.viewpager);
    }

    /**
     * 进行事件触发或触发器触发添加监听
     */
    public void Listener() {
        viewpager.addOnPageChangeListener(this);
    }

    /**
     * 功能描述：对数据进行初始化并将数据赋值到控件中
     */
    public void InData() {
        // Defaults to 0 (the first page) when no "index" extra is given.
        index = getIntent().getIntExtra("index", 0);
        pagerAdapter = new GuideAdapter(ImgList, ResIDs);
        viewpager.setAdapter(pagerAdapter);
        viewpager.setCurrentItem(index);
        // Any tap on a page, or on the pager itself, finishes the activity.
        viewpager.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();

            }
        });
    }

    /**
     * Save button. It proceeds if either source has items, then follows the same permission path
     * as the long press.
     */
    @Event({R.id.tv_preservation})
    private void seePhotoOnlick(View view) {
        switch (view.getId()) {
            case R.id.tv_preservation:
                if (ImgList.size() > 0 || ResIDs.size() > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                            PermissionImgUtil.build().toPermissionsTransferAc(SeePhotoActivity.this, PERMISSIONS, EventBus_Tag);
                        } else {
                            saveImgs();
                        }
                    } else {
                        saveImgs();
                    }

                }
                break;
        }
    }

    /**
     * Chooses its source by ImgList: a non-empty URL list takes the network or cache branch, and
     * otherwise the resource-id branch runs. Both use the current index and report the outcome
     * with a toast.
     */
    private void saveImgs() {
        if (ImgList != null && ImgList.size() != 0) {
            // The URL is captured before the thread starts, so a page change during loading does
            // not alter which image is saved.
            final String url = ImgList.get(index);
            // loadImage is started from a new thread. The success and failure toasts are posted
            // through x.task().post rather than shown directly inside the listener callbacks.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            super.onLoadingComplete(imageUri, view, loadedImage);
                            boolean isTrue = BitmapUtil.saveImageToGallery(SeePhotoActivity.this, loadedImage);
                            x.task().post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showShort(isTrue ? "保存成功" : "保存失败");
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
        } else {
            // Decodes the drawable and saves it on the io scheduler. The boolean is mapped to 1
            // for success and 2 for failure, and the toast is shown on the main thread.
            // bindUntilEvent(DESTROY) ends the chain if the activity is destroyed first.
            Observable.just(ResIDs.get(index)).map(new Function<Integer, Integer>() {
                @Override
                public Integer apply(Integer integer) throws Exception {
                    Bitmap loadedImage = BitmapFactory.decodeResource(getResources(), integer);
                    boolean isTrue = BitmapUtil.saveImageToGallery(SeePhotoActivity.this, loadedImage);
                    return isTrue ? 1 : 2;
                }
            }).compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Integer integer) {
                            ToastUtils.showShort(integer == 1 ? "保存成功" : "保存失败");
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * 权限返回
     */
    @Subscriber(tag = "permission_result_tag_dlt")
    private void permission_result(PermissionResult result) {
        // Results for other screens carry a different tag and are ignored here.
        String tag = result.getTag();
        if (!tag.equals(SeePhotoActivity.class.getSimpleName())) {
            return;
        }
        // A code of 1 means the permission was granted, so saving runs now. Any other code only
        // shows a failure toast.
        if (result.getPermissions_recode() == 1) {
            saveImgs();
        } else {
            ToastUtils.showShort("权限无法获取，保存失败!");
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        // Keeps index aligned with the visible page so the save button saves what the user sees.
        index = i;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    /**
     * Builds one zoomable page per entry. The URL list is used when non-empty, and resource ids
     * are used otherwise.
     */
    private class GuideAdapter extends PagerAdapter {

        private List<String> mlist = new ArrayList<>();
        private List<Integer> ResIDs = new ArrayList<>();

        public GuideAdapter(List<String> mlist, List<Integer> ResIDs) {
            this.mlist = mlist;
            this.ResIDs = ResIDs;
        }

        @Override
        public int getCount() {
            // Example: 3 URLs give 3 pages. An empty URL list with 2 resource ids gives 2 pages.
            if (mlist.size() != 0) {
                return mlist.size();
            } else {
                return ResIDs.size();
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new PhotoView with enable() called. It spans the screen width with
            // wrapped height and centred gravity, and tapping it finishes the activity.
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.enable();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    with,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            photoView.setLayoutParams(params);
            container.addView(photoView);
            photoView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            // Same precedence as getCount: a URL is loaded through ImageLoader, otherwise the
            // resource id is set directly.
            if (mlist.size() != 0) {
                ImageLoader.getInstance().displayImage(mlist.get(position), photoView);
            } else if (ResIDs.size() != 0) {
                photoView.setImageResource(ResIDs.get(position));
            }
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) { // 从当前container中删除指定位置（position）的View
            // Removing the view keeps the container from accumulating pages that the pager has
            // released.
            container.removeView((View) object);
        }


        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // its key object.
            return view == o;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled on ACTION_DOWN by calling onBackPressed, and true is returned so
        // the base class does not handle it again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {// 按下的如果是BACK
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued "saved" messages, then unregisters from EventBus so permission results
        // stop arriving.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }
}
