/*
 * Shows a full-screen grid of five position icons, each labelled with the matching entry of the
 * string list given to create, and lets the user tap one. A tap stores the index in the shared
 * State and keeps the tapped LocationBean. The tv_close button then reports either that index or
 * the bean's name, chosen by mType, together with GameID. The other two buttons, and tv_close when
 * no listener is set, close without reporting. The back key is swallowed, while a touch outside
 * dismisses.
 */
package io.dcloud.H514D19D6.view.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.adapter.PersonalPositioningAdapter;
import io.dcloud.H514D19D6.activity.order.entity.LocationBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 擅长位置选择
 */
@ContentView(R.layout.dialog_goodatlocation)
public class GoodAtLocationDialog extends DialogFragment {

    /**
     * These are static, so every instance shares them and each create call overwrites them. Only
     * mPos is also kept in arguments, restored when the static is empty; otherwise a recreated
     * fragment sees whatever the last create set. The two-argument create leaves mType as an
     * earlier call set it, default 1.
     */
    private static String GameID = "107";
    private static List<String> mPos;
    /**
     * Icons in display order; entry i is paired with mPos.get(i), so mPos must hold at least five
     * entries or building the list throws IndexOutOfBoundsException.
     */
    private int[] imgs = new int[] {
            R.mipmap.location_top,// 上
            R.mipmap.location_fight_wild,// 野
            R.mipmap.location_center,// 中
            R.mipmap.location_auxiliary,// 辅助
            R.mipmap.location_bottom// 下
    };// 图标集
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * Bean of the last tapped cell, null until a tap; it is the value reported when mType is not
     * 1.
     */
    private LocationBean locationBean;
    private static List<LocationBean> list;
    /**
     * Shared with the adapter through setLists; it holds the tapped index as text, and
     * TextUtils.isEmpty on it (null or empty) means nothing is picked yet.
     */
    private State state;

    public GoodAtLocationDialog() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }
    public static GoodAtLocationDialog create(List<String> mPos,String Game_ID){
        GoodAtLocationDialog fragment = new GoodAtLocationDialog();
        GoodAtLocationDialog.mPos = mPos;
        GameID = Game_ID;
        Bundle args = new Bundle();
        // Copied into a new ArrayList because the bundle stores ArrayLists; a null list is stored
        // as null.
        args.putStringArrayList("mPos", mPos == null ? null : new ArrayList<>(mPos));
        fragment.setArguments(args);
        return fragment;
    }
    public static GoodAtLocationDialog create(List<String> mPos,String Game_ID,int mType){
        GoodAtLocationDialog.mType = mType;
        return create(mPos, Game_ID);
    }
    private static int mType = 1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPos == null && getArguments() != null) {
            mPos = getArguments().getStringArrayList("mPos");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // xUtils inflates the @ContentView layout and fills the @ViewInject fields, so recycleview
        // is usable only after this call.
        View view = x.view().inject(this,inflater,container);
        recycleview.setVisibility(View.VISIBLE);
        // Three columns, so the five cells lay out as a row of three and a row of two.
        recycleview.setLayoutManager(new GridLayoutManager(getActivity(),3));
        PersonalPositioningAdapter adapter = new PersonalPositioningAdapter(getContext());
        list = new ArrayList<>();
        for (int i = 0; i < imgs.length; i++) {
            list.add(new LocationBean(imgs[i],mPos.get(i)));
        }
        // Tapping pos 2 stores "2" in state and keeps that bean, then redraws so the adapter can
        // show the new choice.
        adapter.setPayClick((bean, pos) -> {
            state.setPostion(pos+"");
            locationBean = bean;
            adapter.notifyDataSetChanged();
        });
        recycleview.setAdapter(adapter);
        // state is created inside this call, before any tap can reach the click handler that
        // writes to it.
        adapter.setLists(list,state = new State());
        adapter.notifyDataSetChanged();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        /**
         * 初始化Dialog的宽高及属性
         */
        Window window = getDialog().getWindow();
        // The empty ColorDrawable leaves the window background transparent; with MATCH_PARENT size
        // and 0.1 dim, the layout covers the screen.
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width= WindowManager.LayoutParams.MATCH_PARENT;
        lp.height= WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.1f;
        lp.flags|= WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        getDialog().onWindowAttributesChanged(lp);
        getDialog().setCanceledOnTouchOutside(true);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is forced to the display width in pixels; height keeps the MATCH_PARENT just
        // applied.
        getDialog().getWindow().setLayout(dm.widthPixels,getDialog().getWindow().getAttributes().height);
        // 点击扩充区域回退键无效
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes both press and release of back, so back never closes
                // this dialog, though outside touches still do.
                if (keyCode == event.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    @Event(value = {R.id.image_close,
            R.id.tv_sure,
            R.id.tv_close}, type = View.OnClickListener.class)
    private void questionOnlick(View view) {
        int id = view.getId();
        if (id == R.id.tv_close) {
            if (null != listener) {
                // With nothing picked, a toast asks for a choice and the dialog stays open.
                if (TextUtils.isEmpty(state.getPostion())){
                    ToastUtils.showShort("请选择一个位置！");
                    return;
                }
                // mType 1 reports the index text, such as "2"; any other mType reports the tapped
                // bean's name, or an empty string if no bean is set.
                listener.Recharge(mType==1?state.getPostion():(locationBean !=null?locationBean.getLoactionName():""),GameID);
            }
        }
        // Dismissing with state loss allowed lets this close even after the host has saved its
        // state.
        dismissAllowingStateLoss();
    }

    public GoodAtLocationDialog setRechargeOnclickListener(RechargeOnclickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Set through setRechargeOnclickListener; Recharge receives the position value described above
     * as its first argument and GameID as its second.
     */
    public RechargeOnclickListener listener;
    public interface RechargeOnclickListener {
        void Recharge(String price,String Game_ID);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
