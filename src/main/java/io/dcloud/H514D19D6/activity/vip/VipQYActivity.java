/*
 * Shows the VIP level screen: a pager of six level images, a header that marks the current and
 * neighbouring levels, a grid of benefits, and the user's growth-score progress. All data comes
 * from the user info read once in oncreatview. The ResultListener callbacks are empty, so this
 * screen does not handle any network replies. Swiping the pager calls setcrIndex with the page's
 * 1-based level, which redraws the header and passes the level to the grid adapter. initview calls
 * setcrIndex once for the user's own level and moves the pager to the matching page.
 */
package io.dcloud.H514D19D6.activity.vip;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.vip.adapter.VipQYAdapter;
import io.dcloud.H514D19D6.activity.vip.entity.VIPQyEntity;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_vip_qy)
public class VipQYActivity extends NewBaseActivity implements ResultListener {

    @ViewInject(R.id.top_img1)
    ImageView top_img1;
    @ViewInject(R.id.top_img2)
    ImageView top_img2;
    @ViewInject(R.id.top_img3)
    ImageView top_img3;
    @ViewInject(R.id.top_z_image)
    ImageView top_z_image;
    @ViewInject(R.id.top_text1)
    TextView top_text1;
    @ViewInject(R.id.top_text3)
    TextView top_text3;
    @ViewInject(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Image ids in level order: page index 0 is level 1, up to index 5 for level 6.
     */
    private List<Integer> ResIDs = new ArrayList<>();
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    private UserInfoListBean userInfo;
    @ViewInject(R.id.item)
    TextView item;
    @ViewInject(R.id.iv_user)
    ImageView iv_user;
    @ViewInject(R.id.txt_user_name)
    TextView txt_user_name;
    @ViewInject(R.id.start_v2)
    TextView start_v2;
    @ViewInject(R.id.start_v3)
    TextView start_v3;
    @ViewInject(R.id.start_v4)
    TextView start_v4;
    @ViewInject(R.id.start_ps)
    TextView start_ps;
    @ViewInject(R.id.progress)
    ProgressBar progress;
    @ViewInject(R.id.ll_head)
    LinearLayout ll_head;
    VipQYAdapter vipQYAdapter;

    @Override
    protected void oncreatview(Bundle saveInstance) {
        // userInfo must be loaded before initview, because initview and setcrIndex both read it
        // directly.
        userInfo = Util.getUserInfoList();
        initview();
    }

    @Event(value = {R.id.iv_back, R.id.ac_vip_qy_ic})
    private void mclick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.ac_vip_qy_ic) {
            // The info icon opens the level rules page in BaseWebActivity, wrapped in a WebBean
            // with a title and url.
            startActivity(new Intent(this, BaseWebActivity.class).putExtra("bean", new WebBean("示例平台会员等级规则",
                    " https://m.levels.example/page/vipRuleLevel.html?AppID=android")));
        }
    }

    private void initview() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        vipQYAdapter = new VipQYAdapter(this);
        recyclerView.setAdapter(vipQYAdapter);
        // Every grid cell opens VipInterestsAc, whatever its position or data.
        vipQYAdapter.setmOnRvItemClickListener(new MySimpleStateRvAdapter.OnRvItemClickListener<VIPQyEntity>() {
            @Override
            public void onItemClick(int position, VIPQyEntity data) {
                startActivity(new Intent(VipQYActivity.this, VipInterestsAc.class));
            }
        });
        ResIDs.add(R.mipmap.vip_qy_viewpage_ic1);
        ResIDs.add(R.mipmap.vip_qy_viewpage_ic2);
        ResIDs.add(R.mipmap.vip_qy_viewpage_ic3);
        ResIDs.add(R.mipmap.vip_qy_viewpage_ic4);
        ResIDs.add(R.mipmap.vip_qy_viewpage_ic5);
        ResIDs.add(R.mipmap.vip_qy_viewpage_ic6);
        viewpager.setAdapter(new GuideAdapter(ResIDs));
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pager positions start at 0 while levels start at 1, so position 2 redraws the
                // header for level 3.
                setcrIndex(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The avatar is reloaded only when the url differs from user_img. That field starts as
        // "-1", so the first usable url always loads. An "undefined" or empty url loads an empty
        // string, with the app icon passed for both placeholder arguments.
        if (!userInfo.getIconUrl().equals("undefined") && !TextUtils.isEmpty(userInfo.getIconUrl())) {
            if (!user_img.equals(userInfo.getIconUrl())) {
                user_img = userInfo.getIconUrl();
                LoadLocalImageUtil.getInstance().setAcUrlImg(this, iv_user, user_img,
                        R.mipmap.app_icon, R.mipmap.app_icon);
            }
        } else {
            user_img = "";
            LoadLocalImageUtil.getInstance().setAcUrlImg(this, iv_user, user_img,
                    R.mipmap.app_icon, R.mipmap.app_icon);
        }


        // Level 0 is shown as level 1: the header is drawn for i = 1 and the pager opens at page
        // 0. For example, level 4 gives setcrIndex(4) and page 3.
        setcrIndex(userInfo.getVipLevel() == 0 ? 1 : userInfo.getVipLevel());
        viewpager.setCurrentItem(userInfo.getVipLevel() == 0 ? 0 : (userInfo.getVipLevel() - 1));

        if (userInfo != null) {
            // vip is the displayed level, with 0 mapped to 1, and vip + 1 is the next level shown
            // as the target.
            int vip = userInfo.getVipLevel() == 0 ? 1 : userInfo.getVipLevel();
            start_v2.setText(vip + "");
            txt_user_name.setText(userInfo.getVipScore() + "");
            // Levels of 6 or more count as the top level: the next-level labels are hidden and a
            // congratulation text is shown instead of the remaining score.
            if (userInfo.getVipLevel() >= 6) {
                start_v3.setVisibility(View.GONE);
                start_v4.setVisibility(View.GONE);
                start_ps.setText("恭喜！ 您已达到最高级");
            } else if (userInfo.getVipLevel() == 0) {
                start_v4.setText((vip + 1) + "");
                start_ps.setText("当前还未获得成长值");
            } else {
                start_v4.setText((vip + 1) + "");
                start_ps.setText("还差" + userInfo.getVipDiffScore() + "成长值可升级V" + (vip + 1));
            }

            // Each level has its own bar length, and progress is that length minus the remaining
            // diff score. For example, level 3 with a diff of 70 gives max 220 and progress 150.
            // Level 0 shows an empty bar of 31, and level 6 or above shows a full 1-of-1 bar.
            if (userInfo.getVipLevel() == 1) {
                progress.setMax(31);
                progress.setProgress(progress.getMax() - userInfo.getVipDiffScore());
            } else if (userInfo.getVipLevel() == 2) {
                progress.setMax(170);
                progress.setProgress(progress.getMax() - userInfo.getVipDiffScore());
            } else if (userInfo.getVipLevel() == 3) {
                progress.setMax(220);
                progress.setProgress(progress.getMax() - userInfo.getVipDiffScore());
            } else if (userInfo.getVipLevel() == 4) {
                progress.setMax(480);
                progress.setProgress(progress.getMax() - userInfo.getVipDiffScore());
            } else if (userInfo.getVipLevel() == 5) {
                progress.setMax(600);
                progress.setProgress(progress.getMax() - userInfo.getVipDiffScore());
            } else if (userInfo.getVipLevel() >= 6) {
                progress.setMax(1);
                progress.setProgress(1);
            } else if (userInfo.getVipLevel() == 0) {
                progress.setMax(31);
                progress.setProgress(0);
            }
        }
    }

    /**
     * The "-1" start value cannot match a real url, so the first comparison in initview always
     * differs.
     */
    String user_img = "-1";

    /**
     * i is the level of the page on screen, from 1 to 6. The side markers top_img1 and top_img3
     * are hidden for VIP users whose level reaches i - 1 or i + 1. For example, a VIP at level 3
     * viewing i = 2 hides both side markers, and the centre marker is hidden below because 3 > 2.
     * A non-VIP always sees both side markers and the ic2 centre marker.
     */
    private void setcrIndex(int i) {
        if (userInfo.getVipLevel() >= i + 1 && userInfo.getIsVip() == 1) top_img3.setVisibility(View.INVISIBLE);
        else top_img3.setVisibility(View.VISIBLE);
        if (userInfo.getVipLevel() >= i - 1 && userInfo.getIsVip() == 1) top_img1.setVisibility(View.INVISIBLE);
        else top_img1.setVisibility(View.VISIBLE);
        // These branches run after the checks above and override them. i = 1 has no lower level,
        // so top_img1 is forced hidden. i = 6 has no higher level, so top_text3 and top_img3 are
        // hidden. The header background changes with each level.
        if (i == 1) {
            top_z_image.setImageResource(R.mipmap.vip_top_ic3);
            top_text1.setVisibility(View.GONE);
            top_text3.setVisibility(View.VISIBLE);
            top_text3.setText("Lv" + (i + 1));
            top_img1.setVisibility(View.INVISIBLE);
            ll_head.setBackgroundResource(R.drawable.bg_vip_qy_head_1);

        } else if (i == 2) {
            top_z_image.setImageResource(R.mipmap.vip_top_ic4);
            top_text1.setVisibility(View.VISIBLE);
            top_text1.setText("Lv" + (i - 1));
            top_text3.setVisibility(View.VISIBLE);
            top_text3.setText("Lv" + (i + 1));
            ll_head.setBackgroundResource(R.drawable.bg_vip_qy_head_2);
        } else if (i == 3) {
            top_z_image.setImageResource(R.mipmap.vip_top_ic5);
            top_text1.setVisibility(View.VISIBLE);
            top_text1.setText("Lv" + (i - 1));
            top_text3.setVisibility(View.VISIBLE);
            top_text3.setText("Lv" + (i + 1));
            ll_head.setBackgroundResource(R.drawable.bg_vip_qy_head_3);
        } else if (i == 4) {
            top_z_image.setImageResource(R.mipmap.vip_top_ic6);
            top_text1.setVisibility(View.VISIBLE);
            top_text1.setText("Lv" + (i - 1));
            top_text3.setVisibility(View.VISIBLE);
            top_text3.setText("Lv" + (i + 1));
            ll_head.setBackgroundResource(R.drawable.bg_vip_qy_head_4);
        } else if (i == 5) {
            top_z_image.setImageResource(R.mipmap.vip_top_ic7);
            top_text1.setVisibility(View.VISIBLE);
            top_text1.setText("Lv" + (i - 1));
            top_text3.setVisibility(View.VISIBLE);
            top_text3.setText("Lv" + (i + 1));
            ll_head.setBackgroundResource(R.drawable.bg_vip_qy_head_5);
        } else if (i == 6) {
            top_z_image.setImageResource(R.mipmap.vip_top_ic8);
            top_text1.setVisibility(View.VISIBLE);
            top_text1.setText("Lv" + (i - 1));
            top_text3.setVisibility(View.GONE);
            ll_head.setBackgroundResource(R.drawable.bg_vip_qy_head_6);
            top_img3.setVisibility(View.INVISIBLE);
        }

        // The centre marker is reset to visible on each call, because an earlier call for a lower
        // page may have hidden it.
        top_img2.setVisibility(View.VISIBLE);
        if (userInfo.getVipLevel() == i && userInfo.getIsVip() == 1) {
            top_img2.setImageResource(R.mipmap.vip_top_ic9);

        } else if (userInfo.getVipLevel() > i && userInfo.getIsVip() == 1) {
            top_img2.setImageResource(R.mipmap.vip_top_ic9);
            top_img2.setVisibility(View.INVISIBLE);
        } else top_img2.setImageResource(R.mipmap.vip_top_ic2);
        // The grid adapter is updated last, with the same level as the header.
        vipQYAdapter.setLv(i);

    }

    /**
     * Builds each page fresh and uses the page view itself as the key object, so isViewFromObject
     * compares identity and destroyItem simply removes that view.
     */
    private class GuideAdapter extends PagerAdapter {

        private List<Integer> ResIDs = new ArrayList<>();

        public GuideAdapter(List<Integer> ResIDs) {
            this.ResIDs = ResIDs;
        }

        @Override
        public int getCount() {
            // Gives the same result as ResIDs.size(). The list passed in must not be null.
            return !ResIDs.isEmpty() ? ResIDs.size() : 0;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The page is inflated without a parent, so it is attached only by the addView below.
            // The cast requires the layout's root view to be a RelativeLayout.
            RelativeLayout inflate = (RelativeLayout) LayoutInflater.from(VipQYActivity.this).inflate(R.layout.vip_qy_viewpage_item, null);
            ImageView img = inflate.findViewById(R.id.imager);


            img.setImageResource(ResIDs.get(position));
            container.addView(inflate);
            return inflate;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }


    }

    @Override
    public void onResume() {
        // Light status-bar text is reapplied on each resume, since a screen such as VipMyCardsAc
        // switches to dark text.
        super.onResume();
        //强制颜色更改
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ImmersionBar instance for this activity is destroyed after the base teardown.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.destroy(this, null);

    }

    /**
     * Both callbacks are empty because nothing on this screen starts a request.
     */
    @Override
    public void complete(String api, String msg) {

    }

    @Override
    public void error(String error) {

    }
}
