/*
 * Two-pane area picker popup: the left list holds zones and the right list holds the servers of
 * the zone chosen on the left. The constructor first moves any server named "默认服" to the front of
 * its zone's server list, then init builds both lists, each with a header row. Clicking a zone
 * records its index in leftState, redraws the left list and loads that zone's servers on the
 * right. Clicking a server or a header reports through OnStateCheck and dismisses the popup. For
 * game ID 107 the right list is never set up, and a zone click reports at once with a null server.
 */
package io.dcloud.H514D19D6.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.ScreenAreaLeftAdapter;
import io.dcloud.H514D19D6.adapter.ScreenAreaRightAdapter;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

import java.util.ArrayList;
import java.util.List;

public class SparringSAreaBox {
    TextView tv_interventional_rise, tv_deposit_rise, tv_price_rise, tv_price_drop, tv_time_drop, moren;
    PopupWindow mPopupWindow;
    private Activity mContext;
    /**
     * After construction this holds the caller's own list, whose server lists the constructor has
     * reordered in place, so the caller sees the new order too.
     */
    private List<GameZoneServerListBean.ZoneListBean> mList = new ArrayList<>();
    private OnStateCheck mCheck;
    private ScreenAreaLeftAdapter leftAdapter;
    private ScreenAreaRightAdapter rightAdapter;
    private RecyclerView recyclerViewLeft;
    private RecyclerView recyclerViewRight;
    /**
     * The selected left-row index, kept as a string; "-1" means no zone has been picked yet.
     */
    private State leftState;
    // 游戏 107 只选大区，不显示服务器列表
    int mGameID=107;

    public SparringSAreaBox(Activity context, List<GameZoneServerListBean.ZoneListBean> list, int mGameID) {
        mContext = context;
        // 把“默认服”移到每个大区服务器列表的最前面
        for (GameZoneServerListBean.ZoneListBean box : list) {
            // When a match at index i moves to index 0, the earlier entries shift right by one, so
            // the entry now at i was already checked and none is skipped. Example: [A, 默认服, B]
            // becomes [默认服, A, B] at i=1, and B is checked at i=2.
            for (int i = 0; i < box.getServerList().size(); i++) {
                GameZoneServerListBean.ZoneListBean.ServerListBean listBean=box.getServerList().get(i);
                if(listBean.getServerName().equals("默认服")){
                    box.getServerList().add(0,box.getServerList().remove(i));
                }
            }
        }
        mList = list;
        this.mGameID=mGameID;
        init();
    }

    private void init() {
        View rootview = LayoutInflater.from(mContext).inflate(R.layout.screen_area_box, null);
        // The popup height is fixed at 600 pixels, unlike ScreenGameBox, which wraps its content.
        mPopupWindow = new PopupWindow(rootview, ViewGroup.LayoutParams.MATCH_PARENT, 600, true);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = mContext.getWindow().getAttributes().height;
        int width = displayMetrics.widthPixels;

        mContext.getWindow().setLayout(width, height);
        mPopupWindow.setAnimationStyle(R.style.DropBoxAnimation);
        //设置popupwindow能响应点击事件
        mPopupWindow.setTouchable(true);
        //设置popupwindow外部能响应点击事件
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));
        recyclerViewLeft = (RecyclerView) rootview.findViewById(R.id.recycleview_left);
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        leftAdapter = new ScreenAreaLeftAdapter(true);
        recyclerViewLeft.setAdapter(leftAdapter);
        View header = View.inflate(mContext, R.layout.item_screen_type4, null);
        // The same LayoutParams instance is reused for both headers so that each one fills the
        // list width.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        header.setLayoutParams(layoutParams);
        leftAdapter.addHeader(header);
        leftState = new State();
        // Starts with no zone selected. The adapter gets this same State object, so later
        // setPostion calls reach it once notifyDataSetChanged runs.
        leftState.setPostion("-1");
        leftAdapter.setLists(mList, leftState);
        if (mGameID != 107) {
            recyclerViewRight = (RecyclerView) rootview.findViewById(R.id.recycleview_right);
            recyclerViewRight.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            rightAdapter = new ScreenAreaRightAdapter();
            recyclerViewRight.setAdapter(rightAdapter);
            View header2 = View.inflate(mContext, R.layout.item_screen_type4, null);
            header2.setLayoutParams(layoutParams);
            rightAdapter.addHeader(header2);
            header2.findViewById(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCheck != null) {
                        // The server-list header reports type 2 together with the zone currently
                        // selected, looked up from the index stored in leftState.
                        mCheck.onHeadClick(2, mList.get(Integer.parseInt(leftState.getPostion())));
                        mPopupWindow.dismiss();
                    } else {
                        mPopupWindow.dismiss();
                    }
                }
            });
            rightAdapter.setOnClick(new MyClickListener<GameZoneServerListBean.ZoneListBean.ServerListBean>() {
                @Override
                public void onClick(GameZoneServerListBean.ZoneListBean.ServerListBean entity, int position) {
                    if (mCheck != null) {
                        // The zone reported here is the one selected on the left; it is not taken
                        // from the server entity.
                        mCheck.onCheck(entity, mList.get(Integer.parseInt(leftState.getPostion())));
                        mPopupWindow.dismiss();
                    } else {
                        mPopupWindow.dismiss();
                    }
                }
            });
        }
        header.findViewById(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCheck != null) {
                    // The zone-list header reports type 1 and no zone.
                    mCheck.onHeadClick(1, null);
                    mPopupWindow.dismiss();
                } else {
                    mPopupWindow.dismiss();
                }
            }
        });
        leftAdapter.setOnClick(new MyClickListener<GameZoneServerListBean.ZoneListBean>() {
            @Override
            public void onClick(GameZoneServerListBean.ZoneListBean entity, int position) {
                if (mGameID == 107) {
                    mCheck.onCheck(null, mList.get(position));
                    mPopupWindow.dismiss();
                } else {
                    // The right list is made visible on a zone click if it is not currently shown.
                    if (!recyclerViewRight.isShown()) {
                        recyclerViewRight.setVisibility(View.VISIBLE);
                    }
                    // Example: clicking the third zone stores "2", so a later server click or
                    // server-header click reports mList.get(2).
                    leftState.setPostion(String.valueOf(position));
                    leftAdapter.notifyDataSetChanged();
                    // Replaces the right list's contents with the servers of the clicked zone,
                    // passing no selection state.
                    rightAdapter.setLists(entity.getServerList(), null);
                }
            }
        });

    }


    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public interface OnStateCheck {
        void onCheck(GameZoneServerListBean.ZoneListBean.ServerListBean serverbed, GameZoneServerListBean.ZoneListBean entity);

        void onHeadClick(int type, GameZoneServerListBean.ZoneListBean entity);
    }

    public void setCheck(OnStateCheck listener) {
        mCheck = listener;
    }
}
