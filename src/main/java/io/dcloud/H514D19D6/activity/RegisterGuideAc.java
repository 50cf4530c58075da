/*
 * Runs a seven-page picture guide, with one image set for taking orders (intent "type" 0) and
 * another for every other type value (default 1). The pager, the per-page text buttons and the
 * page listener share checkPos: each button click advances to checkPos + 1, and onPageSelected
 * stores the new index and shows only that page's buttons. The seventh and eighth buttons leave
 * the guide: the seventh asks the help-center service for entries and opens the one with ID "18",
 * and the eighth or skip returns to MainActivity and posts an event. The back key is swallowed, so
 * these buttons are the only way out.
 */
package io.dcloud.H514D19D6.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.help.HcListActivity;
import io.dcloud.H514D19D6.activity.user.help.entity.HelpCenterBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_register_guide)
public class RegisterGuideAc extends BaseActivity{
    @ViewInject(R.id.viewpager)
    NoScrollViewPager viewPager;
    @ViewInject(R.id.rl_take_layout)
    RelativeLayout rl_take_layout;
    @ViewInject(R.id.rl_release_layout)
    RelativeLayout rl_release_layout;
    //接单引导页
    @ViewInject(R.id.txt_take_1)
    TextView txt_take_1;
    @ViewInject(R.id.txt_take_2)
    TextView txt_take_2;
    @ViewInject(R.id.txt_take_3)
    TextView txt_take_3;
    @ViewInject(R.id.txt_take_4)
    TextView txt_take_4;
    @ViewInject(R.id.txt_take_5)
    TextView txt_take_5;
    @ViewInject(R.id.txt_take_6)
    TextView txt_take_6;
    @ViewInject(R.id.txt_take_7)
    TextView txt_take_7;
    @ViewInject(R.id.txt_take_8)
    TextView txt_take_8;
    //发单引导页
    @ViewInject(R.id.txt_release_1)
    TextView txt_release_1;
    @ViewInject(R.id.txt_release_2)
    TextView txt_release_2;
    @ViewInject(R.id.txt_release_3)
    TextView txt_release_3;
    @ViewInject(R.id.txt_release_4)
    TextView txt_release_4;
    @ViewInject(R.id.txt_release_5)
    TextView txt_release_5;
    @ViewInject(R.id.txt_release_6)
    TextView txt_release_6;
    @ViewInject(R.id.txt_release_7)
    TextView txt_release_7;
    @ViewInject(R.id.txt_release_8)
    TextView txt_release_8;

    /**
     * Page images for the chosen guide, built once in addTxtList; the adapter adds and removes
     * these same instances instead of creating new ones.
     */
    List<ImageView> views;

    /**
     * Guide kind from the intent extra "type": 0 selects the take-order set, any other value the
     * release set. It is also sent on as "ispublish" and decides the "replaceFr" event value.
     */
    int type;
    /**
     * Index of the page now shown, kept by onPageSelected; the next-page buttons rely on it to
     * know where to go.
     */
    int checkPos = 0;
    @Override
    protected void initView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 1);
        addTxtList(type);
        viewPager.setAdapter(pageAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Always builds seven images, so pages 0 to 6 exist and showNextBtn's position 6 is the last
     * page.
     */
    private void addTxtList(int type){
        views = new ArrayList<>();
        if(type == 0){
            views.add(createNewImageView(R.mipmap.take_guide1));
            views.add(createNewImageView(R.mipmap.take_guide2));
            views.add(createNewImageView(R.mipmap.take_guide3));
            // The take images are placed in the order 1, 2, 3, 6, 5, 4, 7, so take_guide6 is shown
            // fourth and take_guide4 sixth.
            views.add(createNewImageView(R.mipmap.take_guide6));
            views.add(createNewImageView(R.mipmap.take_guide5));
            views.add(createNewImageView(R.mipmap.take_guide4));
            views.add(createNewImageView(R.mipmap.take_guide7));
            // Only the first page's button is shown here, because onPageSelected does not fire for
            // the starting page.
            txt_take_1.setVisibility(View.VISIBLE);
        }else{
            views.add(createNewImageView(R.mipmap.release_guide1));
            views.add(createNewImageView(R.mipmap.release_guide2));
            views.add(createNewImageView(R.mipmap.release_guide3));
            views.add(createNewImageView(R.mipmap.release_guide4));
            views.add(createNewImageView(R.mipmap.release_guide5));
            views.add(createNewImageView(R.mipmap.release_guide6));
            views.add(createNewImageView(R.mipmap.release_guide7));
            txt_release_1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Buttons 1 to 6 of either set move one page forward. Buttons 7 and 8 sit together on the last
     * page, and skip uses the same exit as button 8.
     */
    @Event(value = {R.id.txt_take_1, R.id.txt_take_2, R.id.txt_take_3, R.id.txt_take_4, R.id.txt_take_5,
            R.id.txt_take_6, R.id.txt_take_7, R.id.txt_take_8,
            R.id.txt_release_1,R.id.txt_release_2, R.id.txt_release_3, R.id.txt_release_4, R.id.txt_release_5,
            R.id.txt_release_6, R.id.txt_release_7, R.id.txt_release_8, R.id.txt_take_skip})
    private void nextBtnClick(View view){
        if(view.getId() == R.id.txt_take_7 || view.getId() == R.id.txt_release_7){
            nextAc(0);
        }else if(view.getId() == R.id.txt_take_8 || view.getId() == R.id.txt_release_8 || view.getId() == R.id.txt_take_skip){
            nextAc(1);
        }else{
            // Goes to checkPos + 1; the page listener then updates checkPos and swaps the visible
            // buttons.
            viewPager.setCurrentItem(checkPos + 1);
        }
    }

    /**
     * The type parameter here is the exit choice (0 means help center), not the guide-kind field,
     * which the event below reads through this.type.
     */
    private void nextAc(int type){
        if(type == 0){
            HelpCenter("5");
        }else{
            startActivity(new Intent(RegisterGuideAc.this,MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            // Posts the inverse of the guide kind under the tag "replaceFr": 1 after the take
            // guide, 0 after the release guide.
            EventBus.getDefault().post(this.type == 0 ? 1 : 0, "replaceFr");
        }
    }

    private void showNextBtn(int position){
        if(type == 0){
            txt_take_1.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            txt_take_2.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            txt_take_3.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
            txt_take_4.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
            txt_take_5.setVisibility(position == 4 ? View.VISIBLE : View.GONE);
            txt_take_6.setVisibility(position == 5 ? View.VISIBLE : View.GONE);
            txt_take_7.setVisibility(position == 6 ? View.VISIBLE : View.GONE);
            // Buttons 7 and 8 both appear on page 6, giving the last page two exits, while every
            // other page shows exactly one button.
            txt_take_8.setVisibility(position == 6 ? View.VISIBLE : View.GONE);
        }else {
            txt_release_1.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            txt_release_2.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            txt_release_3.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
            txt_release_4.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
            txt_release_5.setVisibility(position == 4 ? View.VISIBLE : View.GONE);
            txt_release_6.setVisibility(position == 5 ? View.VISIBLE : View.GONE);
            txt_release_7.setVisibility(position == 6 ? View.VISIBLE : View.GONE);
            txt_release_8.setVisibility(position == 6 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Reuses the pre-built ImageViews, so views.size() sets the page count.
     */
    PagerAdapter pageAdapter = new PagerAdapter() {
        @Override
        public void startUpdate(View container) {}
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            // A view can have only one parent, so this relies on destroyItem having removed the
            // same view before the pager asks for that position again.
            container.addView(view);
            return view;
        }
        @Override
        public int getCount() {
            return views.size();
        }
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {}
        @Override
        public Parcelable saveState() {
            return null;
        }
        @Override
        public void finishUpdate(View container) {}
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }
    };

    /**
     * FIT_XY stretches each guide image to fill the page regardless of its aspect ratio.
     */
    private ImageView createNewImageView(int res){
        ImageView view = new ImageView(RegisterGuideAc.this);
        view.setImageResource(res);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        return view;
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            checkPos = position;
            showNextBtn( position );
        }
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the status bar on every resume and asks for dark status-bar text.
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy(this, null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key-down keeps the user in the guide; other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 帮助中心
     */
    public void HelpCenter(String mHelpId) {
        // Shows a loading dialog that both onError and onFinished close; the response is only
        // parsed in onFinished.
        Util.showDialog(getSupportFragmentManager());
        Http.HelpCenter(mHelpId, new Callback.CommonCallback<String>() {
            // onSuccess stores the body here and onError sets hasError, so onFinished, which the
            // library calls after either outcome, knows what to parse.
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e("util" + result);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                // Parsing needs both no error and a non-null body; a failed or empty call only
                // closes the dialog.
                if (!hasError && result != null) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        int code = obj.getInt("ReturnCode");
                        // A ReturnCode of 1 means success, and "Result" then holds a JSON array in
                        // string form that is parsed a second time.
                        if (code == 1) {
                            String Result = obj.getString("Result");
                            JSONArray Result_json = new JSONArray(Result);
                            if (Result_json.length() > 0) {
                                List<HelpCenterBean> helpCenterBeanList = GsonTools.fromJsonArray(Result_json.toString(), HelpCenterBean.class);
                                for (HelpCenterBean h : helpCenterBeanList) {
                                    // Every bean whose ID equals "18" starts HcListActivity with
                                    // it and the guide kind as "ispublish". A bean with a null ID
                                    // throws, and the generic catch below absorbs it.
                                    if (h.getID().equals("18")) {
                                        startActivity(new Intent(RegisterGuideAc.this, HcListActivity.class)
                                                .putExtra("bean", h)
                                                .putExtra("ispublish",type)
                                        );
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
