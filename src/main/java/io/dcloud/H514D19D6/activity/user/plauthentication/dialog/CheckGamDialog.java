/*
 * Shows a bottom dialog listing games in a four-column grid. Tapping a game passes its bean and
 * position to the caller's listener and closes the dialog. A caller creates the dialog with the
 * no-argument constructor, then supplies the list through bulid and a callback through
 * setOnclickListener. Both must be supplied before the view is created, because onCreateView reads
 * them. onActivityCreated stretches the window to full width, moves it to the screen bottom and
 * dims what lies behind it. An outside tap or the update button closes the dialog.
 */
package io.dcloud.H514D19D6.activity.user.plauthentication.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.trusteeship.adapter.TruGamesAreaAdapter;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 选择游戏的面板dialog
 */
@ContentView(R.layout.dialog_check_game)
public class CheckGamDialog extends BaseDialogFragment {
    /**
     * Must be set through setOnclickListener before any game is tapped, because the adapter
     * callback calls it without a null check.
     */
    private MyClickListener listener;
    @ViewInject(R.id.game_recyclerview)
    RecyclerView game_recyclerview;
    /**
     * Read only once, in onCreateView, so replacing it afterwards does not change the grid already
     * shown.
     */
    private ArrayList<GameZoneServerListBean> gameZoneServerList;

    /**
     * 设置游戏列表,内部使用
     *
     */
    private CheckGamDialog creat( ArrayList<GameZoneServerListBean> gameZoneServerList) {
        this.gameZoneServerList=gameZoneServerList;
        return this;
    }
    /**
     * 传入游戏列表,使用creat设置
     */
    public CheckGamDialog bulid(ArrayList<GameZoneServerListBean> gameZoneServerList) {
        // Returns this so setup can be chained, for example new
        // CheckGamDialog().bulid(list).setOnclickListener(l).
        return creat(gameZoneServerList);
    }

    /**
     * 无参实例化
     */
    public CheckGamDialog() {
        // Required empty public constructor
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * 设置界面
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // xUtils inflates the layout named in ContentView and binds game_recyclerview. This must
        // happen before the recycler is configured below.
        View view = x.view().inject(this, inflater, container);

        game_recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // A tap forwards the bean and position first, then dismisses with state loss allowed, so
        // the dismissal does not throw if the host has already saved its state.
        TruGamesAreaAdapter truGamesAreaAdapter = new TruGamesAreaAdapter(gameZoneServerList, false, (bean, position, cb) -> {
                listener.onClick(bean, position);
                this.dismissAllowingStateLoss();
        });
        // Tells the RecyclerView that adapter content changes do not alter its own size.
        game_recyclerview.setHasFixedSize(true);
        game_recyclerview.setAdapter(truGamesAreaAdapter);


        return view;

    }

    /**
     * 修改window层属性，置于底部
     *
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Window win=getDialog().getWindow();
        WindowManager.LayoutParams params=win.getAttributes();
        params.x=0;
        // Setting y to the full screen height pushes the window as far down as it can go, which
        // leaves it at the bottom edge.
        params.y=getResources().getDisplayMetrics().heightPixels;
        params.width=ViewGroup.LayoutParams.MATCH_PARENT;//全宽
        params.height=ViewGroup.LayoutParams.WRAP_CONTENT;//自动高
        params.dimAmount=0.6f;//设置除dialog之外的背景灰度
        params.flags|=WindowManager.LayoutParams.FLAG_DIM_BEHIND;//背景变暗
        // Pushes the edited attributes to the dialog window.
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true);//dialog之外点击可关闭
    }
    /**
     * The update button only closes the dialog and does not call the listener.
     */
    @Event(value = {R.id.update})
    private void mOnlick(View v) {
        this.dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * 如果是有回调需求，可以调用这个添加回调对象
     * @param listener
     * @return
     */
    public CheckGamDialog setOnclickListener(MyClickListener listener){
        this.listener=listener;
        return this;
    }
}
