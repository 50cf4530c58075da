/*
 * Full-screen viewer for a list of image URLs passed in the intent, opened at the index given by
 * "pos". Each URL gets a zoomable PhotoView page in a ViewPager, and pos follows the page shown.
 * Tapping the mask, the pager or any photo fades the mask out and closes the screen. A long press
 * saves the current image to the gallery. On Android M and later, a missing write-storage
 * permission is first requested through a transfer activity, and saving resumes when the EventBus
 * result comes back tagged with this class's simple name. Each save attempt also posts a
 * statistics request of type 3.
 */
package io.dcloud.H514D19D6.activity.merchant.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bm.library.PhotoView;
import com.gyf.immersionbar.ImmersionBar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.BitmapUtil;
import io.dcloud.H514D19D6.utils.PermissionsChecker;
import io.dcloud.H514D19D6.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ac_see_photo)
public class SeePhotoAc extends NewBaseActivity {
    @ViewInject(R.id.viewpager)
    ViewPager viewpager;

    private GuideAdapter pagerAdapter;

    @ViewInject(R.id.item)
    RelativeLayout mask;

    private int pos = 0;

    private List<String> photoList;

    private PermissionsChecker mPermissionsChecker;
    /**
     * Passed as the tag of the permission request; permission_result compares the returned tag
     * with the same simple name, so both must stay equal.
     */
    private final String EventBus_Tag = SeePhotoAc.class.getSimpleName();

    @Override
    public void onResume() {
        super.onResume();
        // Resets the immersive bar on every resume so the status bar uses dark text while this
        // screen is shown.
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in oncreatview; without it the default EventBus would keep
        // delivering permission results to a finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mPermissionsChecker = new PermissionsChecker(this);
        // Defaults to the first image when the caller gives no index.
        pos = getIntent().getIntExtra("pos", 0);
        source = getIntent().getIntExtra("source", -1);
        // Expects a serializable list of image URL strings under "list"; the adapter and saveImgs
        // both read from it.
        photoList = (List<String>) getIntent().getSerializableExtra("list");

        // The adapter is set up before the mask animates in, so the first image can load during
        // the fade-in.
        InData();
        mask.startAnimation(AnimationUtil.appearAniation());
        mask.setVisibility(View.VISIBLE);
    }

    @Event({R.id.item})
    private void mclick(View view) {
        mFinish();
    }

    public void InData() {
        pagerAdapter = new GuideAdapter(photoList);
        viewpager.setAdapter(pagerAdapter);
        viewpager.setOnClickListener(view -> {
            mFinish();
        });
        // Keeps pos in step with the visible page so that a long-press save stores the image
        // currently on screen, not the one the screen opened with.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pos = position;
            }
        });
        // Must run after setAdapter. For example, pos 2 with five URLs opens on the third image.
        viewpager.setCurrentItem(pos);
    }


    /**
     * Creates one PhotoView per page on demand and removes it in destroyItem. instantiateItem
     * returns the view itself, which is why isViewFromObject can compare by identity.
     */
    private class GuideAdapter extends PagerAdapter {
        private List<String> mlist = new ArrayList<String>();

        public GuideAdapter(List<String> mlist) {
            this.mlist = mlist;
        }

        @Override
        public int getCount() {
            return mlist.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView view = new PhotoView(container.getContext());
            view.enable();
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            view.setLayoutParams(lp);
            container.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mFinish();
                }
            });
            //长按保存图片 需要文件系统权限
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    LogUtil.e("当前sdk版本=" + android.os.Build.VERSION.SDK_INT);
                    // Below API 23 there are no runtime permissions, so the image is saved at
                    // once. From M on, a missing permission hands off to the transfer activity and
                    // consumes the press, and saving continues in permission_result.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        if (mPermissionsChecker.lacksPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            PermissionImgUtil.build().toPermissionsTransferAc(SeePhotoAc.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EventBus_Tag);
                            return true;
                        }
                    }
                    saveImgs();
                    return true;
                }
            });
            // Loads asynchronously into the page through the shared ImageLoader instance.
            if (mlist.size() != 0)
                ImageLoader.getInstance().displayImage(mlist.get(position), view);
            return view;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * 关闭当前页面
     */
    private void mFinish() {
        // The disappear animation is started, but finish() follows straight away, so the screen
        // closes without waiting for it to end.
        mask.startAnimation(AnimationUtil.disappearAniation());
        mask.setVisibility(View.GONE);
        finish();
    }


    /**
     * 保存当前显示的图片
     */
    private void saveImgs() {
        // The statistic is posted before the list check, so a long press is counted even when
        // there is no image to save.
        http_SaveCustomerAcquisitionTipsStatist(3);
        if (photoList != null && photoList.size() != 0) {
            // The URL is read on the calling thread before the worker starts, so a page change
            // during loading does not change which image is saved.
            String url = photoList.get(pos);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            super.onLoadingComplete(imageUri, view, loadedImage);
                            // Runs inside the loader callback with the decoded bitmap; the result
                            // decides which toast is shown.
                            boolean state = BitmapUtil.saveImageToGallery(SeePhotoAc.this, loadedImage);
                            // The toast is posted through the xUtils task controller instead of
                            // being shown directly from the callback's thread.
                            x.task().post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showShort(state ? "保存成功" : "保存失败");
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
    }


    private int source = -1;

    @Subscriber(tag = "permission_result_tag_dlt")
    private void permission_result(PermissionResult permissionResult) {
        // Results for other screens arrive on the same EventBus tag and are ignored here.
        if (!permissionResult.getTag().equals(SeePhotoAc.class.getSimpleName()))
            return;
        // A code of 1 means the permission was granted, so the save is retried. Any other code
        // only shows a failure toast.
        if (permissionResult.getPermissions_recode() == 1) {
            saveImgs();
        } else {
            ToastUtils.showShort("权限无法获取，保存失败!");
        }
    }

    private final String Action_SaveCustomerAcquisitionTipsStatist = "vendorBill/SaveCustomerAcquisitionTipsStatist";

    /**
     * Fire-and-forget report: both listener methods are empty, so the response and any error are
     * dropped. The request is added to the inherited compositeDisposable.
     */
    public void http_SaveCustomerAcquisitionTipsStatist(int statType) {
        NewResultListener listener = new NewResultListener() {
            @Override
            public void complete(Object result) {

            }

            @Override
            public void error(Object error) {

            }
        };
        NewObservable.getInstance().PostHttp_Other(listener, compositeDisposable, HttpMapUtils.getInstance().SaveCustomerAcquisitionTipsStatist(statType), ObsResultBean.build().setAction(Action_SaveCustomerAcquisitionTipsStatist));
    }
}
