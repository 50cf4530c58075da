/*
 * Shows a swipeable pager of three card offers built from the IssuanceCardUserInfoModel passed in
 * through the arguments, and reports the card the user picks to a listener. create stores the
 * model in a Bundle and onCreateView reads it back. initissuanceCardUserInfoModel then groups each
 * Result2 row under the Result1 card with the same CardID, and creatFragment gives one Result1
 * entry to each WzCardFragment. A fragment's buy button posts a page index on the event bus under
 * the tag "WzCardDialog". perresult turns that index back into a Result1 entry for mChooseListener
 * and then dismisses; the bus registration opened in onCreateView is closed in onDestroy.
 */
package io.dcloud.H514D19D6.activity.merchant.wzcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.godauthentication.adapter.ZoomOutPageTransformer;
import io.dcloud.H514D19D6.activity.merchant.entity.IssuanceCardUserInfoModel;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_wz_card)
public class WzCardDialog extends BaseDialogFragment {
    @ViewInject(R.id.iv_select)
    ImageView iv_select;
    /**
     * Toggled by the ll_select row. If it is true when the dialog is closed, today's date from
     * TimeUtil is saved under "istypeday" in SPHelper's default store.
     */
    boolean istypeday = false;
    @ViewInject(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Filled by creatFragment and handed by reference to the adapter. creatFragment only appends
     * to it and never clears it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    IssuanceCardUserInfoModel issuanceCardUserInfoModel;

    public WzCardDialog() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }

    /**
     * onCreateView reads the model from the arguments with no null check, so the dialog has to be
     * built through this method rather than the bare constructor.
     */
    public static WzCardDialog create(IssuanceCardUserInfoModel model) {
        WzCardDialog recordDialogFragment = new WzCardDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("issuanceCardUserInfoModel", model);
        recordDialogFragment.setArguments(bundle);
        return recordDialogFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration must happen before any page can post its choice; onDestroy undoes it.
        EventBus.getDefault().register(this);
        View x_view = x.view().inject(this, inflater, container);

        issuanceCardUserInfoModel = (IssuanceCardUserInfoModel) getArguments().getSerializable("issuanceCardUserInfoModel");

        // The model has to be read first, because creatFragment builds every page from it.
        initViewPager(1);

        return x_view;
    }

    @Event({R.id.iv_close, R.id.ll_select})
    private void mclick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Only a ticked selection saves the date; closing with it unticked writes nothing.
                if (istypeday)
                    SPHelper.putDefaultString(MyApplication.getInstance(), "istypeday", TimeUtil.getStrNowDate());
                dismiss();
                break;
            case R.id.ll_select:
                swtichview(!istypeday);
                break;
        }
    }

    /**
     * Sets the flag and the matching checkbox icon together, so the icon always shows what a close
     * will save.
     */
    void swtichview(boolean isa) {
        istypeday = isa;
        if (isa) {
            iv_select.setImageResource(R.mipmap.wz_card_selec1);
        } else {
            iv_select.setImageResource(R.mipmap.wz_card_selec0);

        }
    }


    private void initViewPager(int type) {
        creatFragment();
        // A limit of 3 keeps all three pages alive. The negative margin pulls neighbouring pages
        // 200 pixels inward so that they overlap the current page.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setPageMargin(-200);
        viewpager.setPageTransformer(false, new ZoomOutPageTransformer());

        // The three titles match the three fragments; getPageTitle would throw for any extra page.
        viewpager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), fragments, Arrays.asList("0", "1", "2")));
    }

    private void creatFragment() {
        initissuanceCardUserInfoModel(issuanceCardUserInfoModel);
        Bundle bundle1 = new Bundle();
        // Needs at least three Result1 entries. Entry i becomes page i, and perresult relies on
        // this when it maps a posted index back to an entry.
        bundle1.putSerializable("Result1", issuanceCardUserInfoModel.getResult1().get(0));
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("Result1", issuanceCardUserInfoModel.getResult1().get(1));
        Bundle bundle3 = new Bundle();
        bundle3.putSerializable("Result1", issuanceCardUserInfoModel.getResult1().get(2));
        WzCardFragment wx1 = new WzCardFragment();
        wx1.setArguments(bundle1);
        WzCardFragment wx2 = new WzCardFragment();
        wx2.setArguments(bundle2);
        WzCardFragment wx3 = new WzCardFragment();
        wx3.setArguments(bundle3);
        fragments.add(wx1);
        fragments.add(wx2);
        fragments.add(wx3);

    }

    /**
     * Changes the DTOs in place, so the bundles built afterwards carry the filled lists. Each card
     * collects, in Result2 order, the rows whose CardID matches its own. For example, Result2
     * CardIDs [1,2,1] give card 1 rows 0 and 2, and card 2 row 1. Every card gets the rule image
     * URL of the first Result entry, so Result must not be empty.
     */
    public void initissuanceCardUserInfoModel(IssuanceCardUserInfoModel issuanceCardUserInfoModel) {
        for (int i = 0; i < issuanceCardUserInfoModel.getResult1().size(); i++) {
            IssuanceCardUserInfoModel.Result1DTO result1DTO = issuanceCardUserInfoModel.getResult1().get(i);
            List<IssuanceCardUserInfoModel.Result2DTO> listresult2 = new ArrayList<>();
            for (int j = 0; j < issuanceCardUserInfoModel.getResult2().size(); j++) {
                IssuanceCardUserInfoModel.Result2DTO result2DTO = issuanceCardUserInfoModel.getResult2().get(j);
                if (result2DTO.getCardID() == result1DTO.getCardID())
                    listresult2.add(result2DTO);
            }
            result1DTO.setRuleImageUrl(issuanceCardUserInfoModel.getResult().get(0).getRuleImageUrl());
            result1DTO.setResult2(listresult2);
        }

    }


    class MyPagerAdapter extends FragmentPagerAdapter {
        FragmentManager fm;
        List<Fragment> mFragments;
        List<String> mTitles;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> mFragments, List<String> mTitles) {
            super(fm);
            this.fm = fm;
            this.mFragments = mFragments;
            this.mTitles = mTitles;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass adds the fragment or reattaches the existing one; the show then
            // reverses any hide done in destroyItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fm.beginTransaction().show(fragment).commit();
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are only hidden, not destroyed
            Fragment fragment = mFragments.get(position);
            // The hide replaces the superclass removal, so the fragment keeps its view and state
            // while off-screen until instantiateItem shows it again.
            fm.beginTransaction().hide(fragment).commit();

        }
    }


    private ChooseClickListener mChooseListener;

    public WzCardDialog setmChooseListener(ChooseClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }

    public interface ChooseClickListener {
        void click(IssuanceCardUserInfoModel.Result1DTO resultDTO);
    }


    /**
     * The posted int is used as an index into Result1, so it must fall in range and page order
     * must match Result1 order. The dialog dismisses even when no listener is set.
     */
    @Subscriber(tag = "WzCardDialog")
    private void perresult(int bitmap) {
        if (mChooseListener != null)
            mChooseListener.click(issuanceCardUserInfoModel.getResult1().get(bitmap));
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so a destroyed dialog no longer receives
        // posts for this tag.
        EventBus.getDefault().unregister(this);

    }
}
