/*
 * Shows a three-page swipeable introduction, then sends the user to either the login screen or the
 * main screen. initView builds the three image pages and wires the pager to its adapter and page
 * listener. It also starts a request whose reply arrives in complete, where a success code stores
 * the link type. The page listener moves the dot indicator, and when the third page is reached it
 * hides the dots and fades in the entry button. A tap on that button reads linkType at that
 * moment, so if the reply has not arrived the default value routes to the main screen.
 */
package io.dcloud.H514D19D6.activity.start;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.entity.LoadConfigureEntity;
import io.dcloud.H514D19D6.http.presenters.HttpPresenters;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * xUtils injects the layout and the annotated fields below from it. initView and the listeners use
 * these fields without null checks, so each id must exist in this layout.
 */
@ContentView(R.layout.activity_guide_ac)
public class GuideActivity extends BaseActivity implements ResultListener {
    @ViewInject(R.id.viewpager)
    ViewPager viewPager;
    @ViewInject(R.id.iv1)
    ImageView iv1;
    @ViewInject(R.id.iv2)
    ImageView iv2;
    @ViewInject(R.id.iv3)
    ImageView iv3;
    @ViewInject(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @ViewInject(R.id.experience)
    TextView experience;
    Util util;
    /**
     * Holds the page images in page order. The adapter's count and positions index straight into
     * this list, so it must be filled before the adapter is attached.
     */
    List<ImageView> views;
    private HttpPresenters httpPresenters;

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The isShown check makes the hide-and-fade run only once. After that the button and
            // the hidden dot bar stay as they are even when swiping back, and later selections
            // only update the hidden dots.
            if (position == 2 && !experience.isShown()) {
                ll_bottom.setVisibility(View.GONE);
                ll_bottom.startAnimation(AnimationUtil.disappearAniation());
                experience.setVisibility(View.VISIBLE);
                experience.startAnimation(AnimationUtil.appearAnimationSet());
            } else {
                setBtnSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    PagerAdapter pageAdapter = new PagerAdapter() {
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Each page object is the ImageView itself, since instantiateItem returns the view, so
            // comparing identity is enough.
            return view == o;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = views.get(position);
            // The same ImageView instance comes back each time its page is recreated. destroyItem
            // removes it from the container, so it is free to be added again; adding a view that
            // already has a parent throws IllegalStateException.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            container.removeView(views.get(position));
        }

    };
    /**
     * Stays 0 until a successful link-channel reply arrives. When the entry button is tapped, 10
     * selects the login screen and any other value selects the main screen.
     */
    int linkType = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        util = Util.getInstance();
        views = new ArrayList<>();
        views.add(createNewImageView(R.mipmap.guide1));
        views.add(createNewImageView(R.mipmap.guide2));
        views.add(createNewImageView(R.mipmap.guide3));
        viewPager.setAdapter(pageAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        httpPresenters = new HttpPresenters(this, compositeDisposable);
        // The reply is handled in complete or error through this activity as listener. Until a
        // successful reply arrives, linkType keeps its default.
        httpPresenters.SelectButtonLinkChannel();
        // Sets RESULT_OK right away, so an activity that started the guide for a result gets OK
        // however the guide is closed.
        setResult(RESULT_OK);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Event(value = {R.id.experience})
    private void guideOnlick(View v) {
        switch (v.getId()) {
            case R.id.experience:
                // For example, linkType 10 opens LoginActivity, while 0 (no reply, a failed reply
                // or a non-success code) or any other value opens MainActivity. Both targets
                // receive the logged-out flag, and finish takes the guide off the back stack.
                Class clzz = (linkType == 10) ? LoginActivity.class : MainActivity.class;
                startActivity(new Intent(GuideActivity.this, clzz).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_OUT));
                finish();
                break;
        }

    }

    private ImageView createNewImageView(int drawbleId) {
        ImageView iv = new ImageView(this);// 动态生成ImageView
        // Center-crop makes each image fill its page, trimming the edges rather than leaving empty
        // bands.
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LoadLocalImageUtil.getInstance().setAcResImg(this, iv, drawbleId);
        return iv;
    }

    /**
     * Handles only positions 0 to 2. Each case resets only the dots next to the new position: case
     * 0 leaves iv3 alone and case 2 leaves iv1. That is enough when the pager moves one page at a
     * time.
     */
    private void setBtnSelected(int position) {
        switch (position) {
            case 0:
                iv1.setImageResource(R.mipmap.guide_dian_select);
                iv2.setImageResource(R.mipmap.guide_dian);
                break;
            case 1:
                iv1.setImageResource(R.mipmap.guide_dian);
                iv2.setImageResource(R.mipmap.guide_dian_select);
                iv3.setImageResource(R.mipmap.guide_dian);
                break;
            case 2:
                iv2.setImageResource(R.mipmap.guide_dian);
                iv3.setImageResource(R.mipmap.guide_dian_select);
                break;
        }
    }

    @Override
    public void complete(String apiName, String data) {
        // Any parse failure, null result or missing field is caught and dropped here, and linkType
        // keeps its previous value.
        try {
            // Matched by substring, so any API name that contains this text is treated as the
            // link-channel reply.
            if (apiName.contains("SelectButtonLinkChannel")) {
                LoadConfigureEntity entity = GsonTools.changeGsonToBean(data,
                        LoadConfigureEntity.class);
                // Only a return code of 1 updates linkType; any other code leaves it unchanged.
                if (entity.getReturnCode() == 1) {
                    linkType = entity.getResult().getLinkType();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Failures are ignored, so linkType stays at its current value, 0 if no reply has succeeded,
     * and the entry button then opens the main screen.
     */
    @Override
    public void error(String data) {

    }
}
