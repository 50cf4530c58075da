/*
 * Builds a full-width, focusable dropdown PopupWindow that lists game zone/server entries under a
 * header row. Clicking a list row or the header reports the choice to the OnStateCheck set through
 * setCheck and then dismisses the popup; the header reports a null entity with position -1. The
 * State object handed to the constructor goes straight to the adapter and is later changed by
 * setRecyclerCheck, so the caller and the adapter share one selected position.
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
import android.widget.PopupWindow;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.ScreenGameAdapter;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

import java.util.List;

public class ScreenGameBox {
    PopupWindow mPopupWindow;
    private Activity mContext;
    private List<GameZoneServerListBean> gameZoneServerList;
    private OnStateCheck mCheck;
    private ScreenGameAdapter adapter;
    private State mState;
    private RecyclerView recyclerView;
    private View headView;


    /**
     * The list and state must be stored before init() runs, because init hands both to the adapter
     * at once.
     */
    public ScreenGameBox(Activity context, List<GameZoneServerListBean> list, State state) {
        mContext = context;
        gameZoneServerList = list;
        mState=state;
        init();
    }

    private void init() {
        View rootview = LayoutInflater.from(mContext).inflate(R.layout.game_box, null);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mPopupWindow = new PopupWindow(rootview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);


        // Resizes the host activity's window to the full display width while keeping its current
        // height attribute.
        mContext.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = mContext.getWindow().getAttributes().height;
        int width = displayMetrics.widthPixels;

        mContext.getWindow().setLayout(width, height);
        mPopupWindow.setAnimationStyle(R.style.DropBoxAnimationTheme);
        //设置popupwindow能响应点击事件
        mPopupWindow.setTouchable(true);
        //设置popupwindow外部能响应点击事件
        mPopupWindow.setOutsideTouchable(true);
        // Gives the popup a background drawable with no bitmap, so the window has a background
        // without drawing anything; PopupWindow relies on its background when handling outside
        // touches.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));
        recyclerView = (RecyclerView) rootview.findViewById(R.id.screen_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        adapter = new ScreenGameAdapter();
        recyclerView.setAdapter(adapter);
        //设置header
        headView = LayoutInflater.from(mContext).inflate(R.layout.item_screen_type4, null);
        adapter.addHeader(headView);
        adapter.setLists(gameZoneServerList, mState);
        headView.findViewById(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mCheck stays null until setCheck is called, so the popup is dismissed whether or
                // not anyone is listening.
                if (mCheck != null) {
                    mCheck.onCheck(null, -1);
                }
                mPopupWindow.dismiss();
            }
        });
        adapter.setOnClick(new MyClickListener<GameZoneServerListBean>() {
            @Override
            public void onClick(GameZoneServerListBean entity, int position) {
                if (mCheck != null) {
                    mCheck.onCheck(entity, position);
                }
                mPopupWindow.dismiss();
            }
        });
    }


    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public interface OnStateCheck {
        void onCheck(GameZoneServerListBean entity, int position);
    }

    public void setCheck(OnStateCheck listener) {
        mCheck = listener;
    }

    /**
     * Position "-1" stands for the header. For example, setRecyclerCheck("-1") paints the header
     * with the select color, while setRecyclerCheck("3") gives it the page color. The adapter is
     * then redrawn so it reads the updated shared State.
     */
    public void setRecyclerCheck(String postion) {
        mState.setPostion(postion);
        headView.setBackgroundResource(postion.equals("-1")?R.color.bg_color_item_select:R.color.bg_color_page);
        adapter.notifyDataSetChanged();
    }
}
