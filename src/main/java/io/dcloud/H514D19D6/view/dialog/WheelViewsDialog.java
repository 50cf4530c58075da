/*
 * A picker dialog with a left and a center wheel, built in one of three modes: a plain string
 * array, zones with their servers for the area types, or tiers with their levels. The create
 * methods fill static fields, and onCreateView turns them into the left wheel's rows and, for
 * zones or tiers, the center wheel's rows. Scrolling the left wheel calls onChanged, which calls
 * upCenterWheel to refill the center from the newly selected zone or tier. Confirm posts either
 * "left" or "left/center" as index text, tagged with mType. A left entry named "大师" gets a single
 * empty center row unless mType is TargetDuan.
 */
package io.dcloud.H514D19D6.view.dialog;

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

/**
 * 弹出层
 */
public class WheelViewsDialog extends DialogFragment implements OnWheelChangedListener, View.OnClickListener {

    /**
     * Static: all instances share these fields. Each create sets only some of them, so values from
     * earlier calls remain; for example, createTier leaves mList.
     */
    private static String[] mData;
    /**
     * These are the start indexes for the left and center wheels. upCenterWheel also compares the
     * left index against mleftCurrent to decide whether to restore mcenterCurrent or start the
     * center at 0.
     */
    private static int mleftCurrent;
    private static int mcenterCurrent;
    private static String mType;
    /**
     * Only the zone create sets this field, and the other create methods leave it as it is. If a
     * zone list survives from an earlier call and mType is an area type, onCreateView uses area
     * mode.
     */
    private static List<GameZoneServerListBean.ZoneListBean> mList;
    private static List<GameTierBean.TierListBean> mTierList;
    private WheelView wheelView_left;
    private WheelView wheelview_center;
    private WheelView wheelview_right;
    private RelativeLayout item;
    private String currentData;

    public WheelViewsDialog() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    /**
     * This resets mTierList and mleftCurrent but keeps mcenterCurrent and mList from earlier
     * calls.
     */
    public static WheelViewsDialog create(String[] mData, String mType) {
        WheelViewsDialog createDialog = new WheelViewsDialog();
        WheelViewsDialog.mData = mData;
        WheelViewsDialog.mTierList = null;
        WheelViewsDialog.mleftCurrent = 0;
        WheelViewsDialog.mType = mType;
        return createDialog;
    }

    public static WheelViewsDialog create(List<GameZoneServerListBean.ZoneListBean> mList, String mType, int mleftCurrent, int mcenterCurrent) {
        WheelViewsDialog createDialog = new WheelViewsDialog();
        // 把“默认服”移到每个区服务器列表的最前面
        for (GameZoneServerListBean.ZoneListBean bean : mList) {
            for (int i = 0; i < bean.getServerList().size(); i++) {
                if (bean.getServerList().get(i).getServerName().equals("默认服")) {
                    bean.getServerList().add(0, bean.getServerList().remove(i));
                }
            }
        }
        WheelViewsDialog.mleftCurrent = mleftCurrent;
        WheelViewsDialog.mcenterCurrent = mcenterCurrent;
        WheelViewsDialog.mType = mType;
        WheelViewsDialog.mList = mList;
        return createDialog;
    }

    /**
     * In tier mode the center wheel is filled through upCenterWheel.
     */
    public static WheelViewsDialog createTier(List<GameTierBean.TierListBean> mTierList, String mType, int mleftCurrent, int mcenterCurrent) {
        // Neither mData nor mList is touched here. mData is rebuilt from the tier names in
        // onCreateView, unless area mode takes precedence.
        WheelViewsDialog createDialog = new WheelViewsDialog();
        WheelViewsDialog.mleftCurrent = mleftCurrent;
        WheelViewsDialog.mcenterCurrent = mcenterCurrent;
        WheelViewsDialog.mTierList = mTierList;
        WheelViewsDialog.mType = mType;
        return createDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is paired with the unregister in onDestroy.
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
        // Both wheels report changes to this fragment, but onChanged acts only on the left one.
        wheelView_left.addChangingListener(this);
        wheelview_center = (WheelView) view.findViewById(R.id.wheelview_center);
        wheelview_center.setWheelBackground(R.color.bg_color_item_select);
        wheelview_center.addChangingListener(this);
        // Area mode needs a zone list and one of the three area types. Otherwise a non-null
        // mTierList from createTier rebuilds mData. With neither, mData from
        // create(String[], String) is used as given.
        boolean tierMode = false;
        if (mList != null && (mType.equals("Area") || mType.equals("ReleaseArea") || mType.equals("ReleaseOtherArea"))) {
            mData = new String[mList.size()];
            for (int j = 0; j < mList.size(); j++) {
                GameZoneServerListBean.ZoneListBean request_zoneListBean = mList.get(j);
                mData[j] = request_zoneListBean.getZoneName();
            }
            // In area mode mType is never TargetDuan, so this reduces to one test: the selected
            // zone is not "大师". For example, if the zone at mleftCurrent is "大师", the center wheel
            // gets the single empty row in the else branch.
            if (!mData[mleftCurrent].equals("大师") || (mType.equals("TargetDuan") && mData[mleftCurrent].equals("大师"))) {
                List<GameZoneServerListBean.ZoneListBean.ServerListBean> serverList = mList.get(mleftCurrent).getServerList();
                String[] mData2 = new String[serverList.size()];
                for (int i = 0; i < serverList.size(); i++) {
                    GameZoneServerListBean.ZoneListBean.ServerListBean serverListBean = serverList.get(i);
                    mData2[i] = serverListBean.getServerName();
                }
                wheelview_center.setViewAdapter(new ArrayWheelAdapter<>(getActivity(), mData2));
                wheelview_center.setVisibleItems(5);
                wheelview_center.setCurrentItem(mcenterCurrent);
            } else {
                // The placeholder gives the center wheel exactly one row, so getCurrentItem
                // returns 0 on confirm.
                wheelview_center.setViewAdapter(new ArrayWheelAdapter<>(getActivity(), new String[]{""}));
                wheelview_center.setVisibleItems(5);
                wheelview_center.setCurrentItem(0);
            }

        } else if (mTierList != null) {
            tierMode = true;
            // Tier names fill mData here, but the center wheel is not built in this branch; it
            // waits for upCenterWheel below.
            mData = new String[mTierList.size()];
            for (int j = 0; j < mTierList.size(); j++) {
                GameTierBean.TierListBean request_zoneListBean = mTierList.get(j);
                mData[j] = request_zoneListBean.getTierName();
            }
        }
        wheelView_left.setViewAdapter(new ArrayWheelAdapter<>(getActivity(), mData));//为轮子设置滚动数据
        //为滚轮设置可视区域条目数
        wheelView_left.setVisibleItems(5);
        wheelView_left.setCurrentItem(mleftCurrent);//设置滚轮当前条目
        // upCenterWheel reads the left wheel's current item, so it has to run after the left
        // adapter and the index mleftCurrent are set.
        if (tierMode) {
            upCenterWheel();
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                //抛类型和索引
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
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The window setup matches the single-wheel dialog: transparent background, full screen
        // width, dim at 0.1, cancel on an outside touch, and bottom padding when Util reports a
        // positive height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.1f; // 设置模糊度在0.0-1.0之间
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(lp);
        getDialog().setCanceledOnTouchOutside(true);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                getDialog().dismiss();
            }
        });
        int bottomKeyboardHeight = Util.getBottomKeyboardHeight(getActivity());
        if (bottomKeyboardHeight > 0) {
            item.setPadding(0, 0, 0, bottomKeyboardHeight);
        }
    }

    /**
     * 滚轮改变后回调方法
     *
     * @param wheel    当前完成操作的wheel
     * @param oldValue 原来值
     * @param newValue 改变后的值
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Only the left wheel triggers a refill, so replacing the center adapter does not loop
        // back into this method.
        if (wheel == wheelView_left) {//是左边滚轮
            //更新中间wheelView的值
            upCenterWheel();
        }
    }

    /**
     * 按左侧滚轮当前选中项更新中间wheel
     */
    private void upCenterWheel() {
        int current = wheelView_left.getCurrentItem();
        // "大師"-style blocking applies here as in onCreateView: a "大师" entry gets the empty
        // placeholder, but TargetDuan still loads the level list for it.
        if (!mData[current].equals("大师") || (mType.equals("TargetDuan") && mData[current].equals("大师"))) {
            // The three area types read servers from mList, and any other type reads levels from
            // mTierList. If the matching list is null, the center wheel keeps whatever adapter it
            // already had.
            if (mType.equals("Area") || mType.equals("ReleaseArea") || mType.equals("ReleaseOtherArea")) {
                if (mList != null) {
                    List<GameZoneServerListBean.ZoneListBean.ServerListBean> serverList = mList.get(current).getServerList();
                    String[] mData2 = new String[serverList.size()];
                    for (int i = 0; i < serverList.size(); i++) {
                        GameZoneServerListBean.ZoneListBean.ServerListBean serverListBean = serverList.get(i);
                        mData2[i] = serverListBean.getServerName();
                    }
                    wheelview_center.setViewAdapter(new ArrayWheelAdapter<>(getActivity(), mData2));
                    wheelview_center.setVisibleItems(5);
                    // The center returns to the creation index mcenterCurrent only for the creation
                    // zone; any other zone starts at 0.
                    wheelview_center.setCurrentItem(current == mleftCurrent ? mcenterCurrent : 0);
                }
            } else {
                if (mTierList != null) {
                    List<GameTierBean.TierListBean.LevelListBean> levelList = mTierList.get(current).getLevelList();
                    String[] mData2 = new String[levelList.size()];
                    for (int i = 0; i < levelList.size(); i++) {
                        GameTierBean.TierListBean.LevelListBean levelListBean = levelList.get(i);
                        mData2[i] = levelListBean.getLevelName();
                    }
                    wheelview_center.setViewAdapter(new ArrayWheelAdapter<>(getActivity(), mData2));
                    wheelview_center.setVisibleItems(5);
                    // As with servers, the level wheel returns to mcenterCurrent only for the
                    // creation tier; any other tier starts at 0.
                    wheelview_center.setCurrentItem(current == mleftCurrent ? mcenterCurrent : 0);
                }
            }
        } else {
            // This is the same one-row empty placeholder used in onCreateView, so the center index
            // is 0.
            wheelview_center.setViewAdapter(new ArrayWheelAdapter<>(getActivity(), new String[]{""}));
            wheelview_center.setVisibleItems(5);
            wheelview_center.setCurrentItem(0);
        }
    }
}
