/*
 * Shows three full-screen guide images in a ViewPager, with three indicator dots below them.
 * Reaching the last page hides the dot row and animates in the "experience" button, which opens
 * MainActivity and finishes this activity. The same ImageView list drives the pager adapter and
 * the page-change logic. RESULT_OK is set as soon as the view is built, so a caller that started
 * this activity for a result receives OK however it closes.
 */
package io.dcloud.H514D19D6.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.utils.AnimationUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_guide_ac)
public class GuideActivity extends BaseActivity {

    @ViewInject(R.id.viewpager)
    ViewPager viewPager;
    @ViewInject(R.id.experience)
    TextView   experience;
    @ViewInject(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @ViewInject(R.id.iv1)
    ImageView      iv1;
    @ViewInject(R.id.iv2)
    ImageView      iv2;
    @ViewInject(R.id.iv3)
    ImageView      iv3;

    /**
     * Filled once in initView with one ImageView per guide image. The adapter adds and removes
     * these same instances rather than creating new ones.
     */
    List<ImageView> views;

    @Override
    protected void initView(Bundle savedInstanceState) {

        views = new ArrayList<>();

        views.add(createNewImageView(R.mipmap.guide1));
        views.add(createNewImageView(R.mipmap.guide2));
        views.add(createNewImageView(R.mipmap.guide3));

        viewPager.setAdapter(pageAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);

        setResult(RESULT_OK);
    }

    @Event(value = {R.id.experience})
    private void guideOnlick(View view) {
        switch (view.getId()){
            case R.id.experience:
                Intent intent = new Intent(this,MainActivity.class);
                startActivity(intent);
                finish();

                break;
        }
    }

    @Override
    protected void setListener() {

    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }


    private ImageView createNewImageView(int resId) {
        ImageView iv = new ImageView(this);

        iv.setImageResource(resId);
        // FIT_XY stretches each image to fill the whole page, ignoring its aspect ratio.
        iv.setScaleType(ImageView.ScaleType.FIT_XY);

        return iv;
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int pos) {

            // The isShown check makes the hide-dots and show-button animation run only the first
            // time the last page is reached. On a later visit to the last page, the else branch
            // updates the dots instead.
            if (pos == views.size() - 1 && !experience.isShown()) {
                ll_bottom.setVisibility(View.GONE);
                ll_bottom.startAnimation(AnimationUtil.disappearAniation());

                experience.setVisibility(View.VISIBLE);
                experience.startAnimation(AnimationUtil.appearAnimationSet());
            }else{
                setBtnSelected(pos);
            }

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

    };

    /**
     * Each case changes only the dots it names. Case 0 leaves iv3 as it is and case 2 leaves iv1
     * as it is, which is enough when the selection moves one page at a time from a neighbour.
     */
    private  void  setBtnSelected(int pos){
        switch (pos){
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
    /**
     * Views are reused by identity. instantiateItem adds the stored view and returns it as the
     * page key, isViewFromObject compares by reference, and destroyItem removes the same instance.
     * saveState returns null, so there is no pager state to restore.
     */
    PagerAdapter pageAdapter = new PagerAdapter() {

        @Override
        public void startUpdate(View container) {

        }

        @Override
        public int getCount() {

            return views.size();
        }

        // 初始化item布局
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View view = views.get(position);

            container.addView(view);

            return view;
        }

        // 销毁item
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView(views.get(position));
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {

            return arg0 == arg1;
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    };

    /**
     * Returns false to the base activity's slide-back switch for this screen.
     */
    @Override
    public boolean supportSlideBack() {
        return false;
    }

}
