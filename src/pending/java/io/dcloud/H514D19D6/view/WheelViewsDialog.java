/*
 * Shows a two-wheel picker and posts the chosen positions on EventBus under the tag passed as the
 * type. The left wheel holds a plain string list, zone names or tier names, and the center wheel
 * holds that zone's servers or that tier's levels. One of the static create methods fills the
 * shared static inputs, and onCreateView turns them into left-wheel labels and fills the center
 * wheel. onChanged refills the center wheel through upCenterWheel each time the left wheel moves.
 * Confirm posts "left" or "left/center" and dismisses, while cancel, the item area or a cancel of
 * the dialog only dismiss.
 */
package io.dcloud.H514D19D6.view;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.wheelview.OnWheelChangedListener;
import io.dcloud.H514D19D6.wight.wheelview.WheelView;
import io.dcloud.H514D19D6.wight.wheelview.adapters.ArrayWheelAdapter;

import java.util.List;

import org.simple.eventbus.EventBus;

public class WheelViewsDialog extends DialogFragment implements OnWheelChangedListener, View.OnClickListener {
    private WheelView wheelView_left, wheelview_center, wheelview_right;
    /**
     * All inputs are static, so each create call overwrites them for every instance. A list set by
     * one create stays set until another create replaces or clears it.
     */
    private static String mType;
    private String currentData;
    // 左轮显示数据
    private static String[] mData;
    /**
     * Starting positions of the two wheels; mcenterCurrent is applied only while the left wheel
     * sits at mleftCurrent.
     */
    private static int mleftCurrent, mcenterCurrent;
    private static List<GameZoneServerListBean.ZoneListBean> mList;
    private static List<GameTierBean.TierListBean> mTierList;
    private RelativeLayout item;

    /**
     * Plain string input for the left wheel. It resets mTierList and mleftCurrent but not mList,
     * so with an Area type and an earlier zone list still set, onCreateView rebuilds mData from
     * that list and the data passed here is not shown.
     */
    public static WheelViewsDialog create(String[] data, String type) {
        WheelViewsDialog dialog = new WheelViewsDialog();
        mData = data;
        mType = type;
        mTierList = null;
        mleftCurrent = 0;
        return dialog;
    }

    /**
     * Moves each server named "默认服" to the front of its zone, editing the caller's lists in place;
     * for example, servers [A, 默认服, B] become [默认服, A, B]. The items before a match shift up by
     * one, so the loop still visits each later server once.
     */
    public static WheelViewsDialog create(List<GameZoneServerListBean.ZoneListBean> list, String type, int leftCurrent, int centerCurrent) {
        WheelViewsDialog dialog = new WheelViewsDialog();
        for (GameZoneServerListBean.ZoneListBean zone : list) {
            for (int i = 0; i < zone.getServerList().size(); i++) {
                if (zone.getServerList().get(i).getServerName().equals("默认服")) {
                    zone.getServerList().add(0, zone.getServerList().remove(i));
                }
            }
        }
        mleftCurrent = leftCurrent;
        mcenterCurrent = centerCurrent;
        mType = type;
        mList = list;
        return dialog;
    }

    /**
     * Tier input: the left wheel shows tier names and the center wheel shows that tier's level
     * names; mData is built in onCreateView.
     */
    public static WheelViewsDialog createTier(List<GameTierBean.TierListBean> tierList, String type, int leftCurrent, int centerCurrent) {
        WheelViewsDialog dialog = new WheelViewsDialog();
        mleftCurrent = leftCurrent;
        mcenterCurrent = centerCurrent;
        mTierList = tierList;
        mType = type;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so the bus drops this fragment once the fragment is
        // destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_wheelviews, container, false);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.item).setOnClickListener(this);
        wheelView_left = (WheelView) view.findViewById(R.id.wheelview_left);
        item = (RelativeLayout) view.findViewById(R.id.item);
        wheelView_left.setWheelBackground(R.color.bg_color_item_select);
        wheelView_left.addChangingListener(this);
        wheelview_center = (WheelView) view.findViewById(R.id.wheelview_center);
        wheelview_center.setWheelBackground(R.color.bg_color_item_select);
        wheelview_center.addChangingListener(this);
        // Zone lists are shown only for the three Area types; an mList set with any other type
        // falls through to the tier branch.
        if (mList != null && (mType.equals("Area") || mType.equals("ReleaseArea") || mType.equals("ReleaseOtherArea"))) {
            mData = new String[mList.size()];
            for (int i = 0; i < mList.size(); i++) {
                GameZoneServerListBean.ZoneListBean areaBean = mList.get(i);
                mData[i] = areaBean.getZoneName();
            }
            // The condition reduces to "the left item is 大师 and the type is not TargetDuan",
            // because for TargetDuan the second clause is false whenever the first holds. Such an
            // item gets a center wheel with a single empty entry. mleftCurrent must be a valid
            // index into mList.
            if (mData[mleftCurrent].equals("大师") && (!mType.equals("TargetDuan") || !mData[mleftCurrent].equals("大师"))) {
                wheelview_center.setViewAdapter(new ArrayWheelAdapter<String>(getActivity(), new String[]{""}));
                wheelview_center.setVisibleItems(5);
                wheelview_center.setCurrentItem(0);
            } else {
                List<GameZoneServerListBean.ZoneListBean.ServerListBean> serverList = mList.get(mleftCurrent).getServerList();
                String[] serverArray = new String[serverList.size()];
                for (int i = 0; i < serverList.size(); i++) {
                    serverArray[i] = serverList.get(i).getServerName();
                }
                wheelview_center.setViewAdapter(new ArrayWheelAdapter<String>(getActivity(), serverArray));
                wheelview_center.setVisibleItems(5);
                // upCenterWheel reapplies this mcenterCurrent only for this zone; any other zone
                // starts at 0.
                wheelview_center.setCurrentItem(mcenterCurrent);
            }
        } else if (mTierList != null) {
            mData = new String[mTierList.size()];
            for (int i = 0; i < mTierList.size(); i++) {
                GameTierBean.TierListBean tierListBean = mTierList.get(i);
                mData[i] = tierListBean.getTierName();
            }
            // The tier branch fills the center wheel through the same upCenterWheel that
            // left-wheel changes use.
            upCenterWheel();
        }

        // If neither list applies, mData is whatever the string create supplied. The left wheel
        // shows five rows and starts at mleftCurrent.
        wheelView_left.setViewAdapter(new ArrayWheelAdapter<String>(getActivity(), mData));
        wheelView_left.setVisibleItems(5);
        wheelView_left.setCurrentItem(mleftCurrent);
        return view;
    }

    public WheelViewsDialog() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Posts to subscribers of the tag mType. A 大师 pick outside TargetDuan sends only
                // the left position, for example "3"; any other pick sends both, so left 2 and
                // center 5 give "2/5".
                if (mData[wheelView_left.getCurrentItem()].equals("大师") && (!mType.equals("TargetDuan") || !mData[wheelView_left.getCurrentItem()].equals("大师"))) {
                    EventBus.getDefault().post(wheelView_left.getCurrentItem() + "", mType);
                } else {
                    EventBus.getDefault().post(wheelView_left.getCurrentItem() + "/" + wheelview_center.getCurrentItem(), mType);
                }
                getDialog().dismiss();
                break;
            case R.id.btn_cancel:
                getDialog().dismiss();
                break;
            case R.id.item:
                getDialog().dismiss();
                break;
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // The center wheel also reports here, but only a left-wheel move needs the center wheel
        // refilled.
        if (wheel == wheelView_left) {
            upCenterWheel();
        }
    }

    /**
     * Rebuilds the center wheel for the left item: a single empty entry for a 大师 pick outside
     * TargetDuan, server names for Area types, and level names otherwise; if the needed list is
     * null, the wheel is left as it is. Each rebuild restores mcenterCurrent only when the left
     * wheel is at mleftCurrent, and starts at 0 otherwise. For example, with mleftCurrent 1 and
     * mcenterCurrent 4, moving to item 2 shows 0, and moving back to 1 shows 4.
     */
    private void upCenterWheel() {
        int currentItem = wheelView_left.getCurrentItem();
        if (mData[currentItem].equals("大师") && (!mType.equals("TargetDuan") || !mData[currentItem].equals("大师"))) {
            wheelview_center.setViewAdapter(new ArrayWheelAdapter<String>(getActivity(), new String[]{""}));
            wheelview_center.setVisibleItems(5);
            wheelview_center.setCurrentItem(0);
        } else if (mType.equals("Area") || mType.equals("ReleaseArea") || mType.equals("ReleaseOtherArea")) {
            if (mList != null) {
                List<GameZoneServerListBean.ZoneListBean.ServerListBean> serverList = mList.get(currentItem).getServerList();
                String[] serverArray = new String[serverList.size()];
                for (int i = 0; i < serverList.size(); i++) {
                    serverArray[i] = serverList.get(i).getServerName();
                }
                wheelview_center.setViewAdapter(new ArrayWheelAdapter<String>(getActivity(), serverArray));
                wheelview_center.setVisibleItems(5);
                wheelview_center.setCurrentItem(currentItem == mleftCurrent ? mcenterCurrent : 0);
            }
        } else {
            if (mTierList != null) {
                List<GameTierBean.TierListBean.LevelListBean> levelList = mTierList.get(currentItem).getLevelList();
                String[] levelArray = new String[levelList.size()];
                for (int i = 0; i < levelList.size(); i++) {
                    levelArray[i] = levelList.get(i).getLevelName();
                }
                wheelview_center.setViewAdapter(new ArrayWheelAdapter<String>(getActivity(), levelArray));
                wheelview_center.setVisibleItems(5);
                wheelview_center.setCurrentItem(currentItem == mleftCurrent ? mcenterCurrent : 0);
            }
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The system-bar background flag exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable());
        // The window fills the screen with a 0.1 dim behind it, and onWindowAttributesChanged
        // applies these params.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.1f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true);
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Width is pinned to the display width in pixels, and height keeps the MATCH_PARENT value
        // set above.
        getDialog().getWindow().setLayout(metric.widthPixels, getDialog().getWindow().getAttributes().height);
        // A cancel, such as a back press or the outside touch enabled above, runs this listener,
        // which dismisses the dialog.
        getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                getDialog().dismiss();
            }
        });
        int bottomKeyboardHeight = Util.getBottomKeyboardHeight(getActivity());
        // When Util reports a positive bottom height, item gets that much bottom padding;
        // otherwise the padding is left alone.
        if (bottomKeyboardHeight > 0) {
            item.setPadding(0, 0, 0, bottomKeyboardHeight);
        }
    }
}
