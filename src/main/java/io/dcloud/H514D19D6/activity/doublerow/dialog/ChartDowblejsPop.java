/*
 * Shows a full-screen dialog listing the roles passed to create, with a header chosen by gameId
 * and an empty-state panel when there are no roles. create packs the list and gameId into the
 * fragment arguments. onCreateView injects the views with xUtils, unpacks those arguments and
 * calls initview, and onActivityCreated then sizes and dims the dialog window. Each role row
 * offers two actions from RoleAdapter. Either action dismisses the dialog and reports the role to
 * ChooseClickListener, with type 0 for the first action and 1 for the second.
 */
package io.dcloud.H514D19D6.activity.doublerow.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.adapter.RoleAdapter;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoleData;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.pop_dowble_js)
public class ChartDowblejsPop extends BaseDialogFragment {
    @ViewInject(R.id.recycleview_js)
    RecyclerView recycleviewJs;
    //空页面
    @ViewInject(R.id.ll_zero)
    LinearLayout ll_zero;
    @ViewInject(R.id.ll_recycle)
    LinearLayout ll_recycle;
    @ViewInject(R.id.bt_accept)
    Button btAccept;
    @ViewInject(R.id.tv_game)
    TextView tvGame;
    @ViewInject(R.id.tv_game2)
    TextView tvGame2;
    @ViewInject(R.id.iv_back)
    ImageView iv_back;
    RoleAdapter roleAdapter;
    @ViewInject(R.id.tv_js)
    TextView tvJs;
    private List<RoleData.Result> roleList;
    private String gameId;
    private int lock;
    private ChooseClickListener mChooseListener;


    /**
     * Returns this so the call can be chained after create. The listener lives only in this field,
     * not in the arguments, so any new instance of the fragment needs it set again.
     */
    public ChartDowblejsPop setmChooseListener(ChooseClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }

    /**
     * The values go into a Bundle so that onCreateView can read them back through getArguments.
     */
    public static ChartDowblejsPop create(ArrayList<RoleData.Result> roleList, String gameId) {
        ChartDowblejsPop chartPop = new ChartDowblejsPop();
        Bundle bundle = new Bundle();
        bundle.putSerializable("roleList", roleList);
        bundle.putString("gameId", gameId);
        chartPop.setArguments(bundle);
        return chartPop;
    }


    /**
     * The style is set in the constructor so that it is in place before the dialog is built.
     */
    public ChartDowblejsPop() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }


    public interface ChooseClickListener {
        void click(RoleData.Result result, int type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        // This unchecked cast restores the list stored by create. getArguments must be non-null
        // here, so instances are expected to come from create.
        roleList = (List<RoleData.Result>) getArguments().getSerializable("roleList");
        gameId = getArguments().getString("gameId");
        initview();
        return view;
    }


    /**
     * This must run after x.view().inject, which fills every view field used below.
     */
    private void initview() {
        iv_back.setOnClickListener(view1 -> dismiss());
        roleAdapter = new RoleAdapter();
        // gameId must be non-null. It is compared against three fixed id strings, and any other id
        // falls through to the last title and message.
        if (gameId.equals("100")){
            tvGame.setText("英雄联盟");
            tvGame2.setText("您没有符合英雄联盟具体段位组排的订单哦");
        }else if (gameId.equals("107")){
            tvGame.setText("王者荣耀");
            tvGame2.setText("您没有符合王者荣耀具体段位组排的订单哦");
        }else if(gameId.equals("156")){
            tvGame.setText("英雄联盟手游");
            tvGame2.setText("您没有符合英雄联盟手游具体段位组排的订单哦");
        }else {
            tvGame.setText("和平精英");
            tvGame2.setText("您没有符合和平精英具体段位组排的订单哦");
        }
        // An empty list shows the empty panel with a count of 0. A list of 3 roles shows the
        // recycler and the text 共3个角色. When roleList is null, neither branch runs and the adapter
        // is never attached to the RecyclerView.
        if (roleList !=null && roleList.size() ==0){
            ll_zero.setVisibility(View.VISIBLE);
            ll_recycle.setVisibility(View.GONE);
            tvJs.setText("共0个角色");
        }else if (roleList !=null){
            ll_zero.setVisibility(View.GONE);
            ll_recycle.setVisibility(View.VISIBLE);
            tvJs.setText("共" +roleList.size()+"个角色");
            recycleviewJs.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            recycleviewJs.setAdapter(roleAdapter);
            roleAdapter.setLists(roleList, null);
        }
        // Both handlers call dismiss before the callback, so the dialog is already closing when
        // the caller reacts.
        roleAdapter.setItemClick(new MyClickListener<RoleData.Result>() {
            @Override
            public void onClick(RoleData.Result data, int position) {
                dismiss();
                if (mChooseListener != null) {
                    mChooseListener.click(data,0);
                }
            }
        });
        roleAdapter.setItemClick2(new MyClickListener<RoleData.Result>() {
            @Override
            public void onClick(RoleData.Result data, int position) {
                dismiss();
                if (mChooseListener != null) {
                    mChooseListener.click(data,1);
                }
            }
        });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window exists only once the dialog is created, so its attributes are changed here
        // rather than in onCreateView. The window is made full width and height, y is set to the
        // screen height in pixels, the content behind is dimmed to 0.6, and a touch outside
        // cancels the dialog.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.x = 0;
        windowParams.y = getResources().getDisplayMetrics().heightPixels;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.dimAmount = 0.6f;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(windowParams);
        getDialog().setCanceledOnTouchOutside(true);


    }

}
