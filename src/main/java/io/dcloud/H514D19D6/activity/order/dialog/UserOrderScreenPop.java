/*
 * Shows a dialog for filtering orders by status. On view creation the two grids are set up and the
 * level order counts for GameId are fetched; when the request finishes, setData turns the response
 * into top-grid beans with per-status counts, taken from the acc or pub lists depending on type,
 * plus fixed bottom-grid beans, and marks the current selection from the shared State. Tapping any
 * cell or the all row passes a Bean to the caller's listener and dismisses. setGameID, setType and
 * setState must be called before the dialog is shown, since the request and setData read them.
 */
package io.dcloud.H514D19D6.activity.order.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.adapter.OrderScreenAdapter;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderCount;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.homeorder.HomeFragment;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 订单状态筛选弹窗
 */
@ContentView(R.layout.user_order_screen_pop)
public class UserOrderScreenPop extends BaseDialogFragment {

    /**
     * The no-title style with the custom theme is applied in the constructor so it is in place
     * before the dialog is created.
     */
    public UserOrderScreenPop() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }


    public static UserOrderScreenPop build() {
        return new UserOrderScreenPop();
    }

    private MyClickListener<Bean> mOnClick;
    @ViewInject(R.id.recyclerview1)
    RecyclerView recycleview_top;

    @ViewInject(R.id.recyclerview2)
    RecyclerView recycleview_bottom;
    @ViewInject(R.id.rl_all)
    RelativeLayout rl_all;
    @ViewInject(R.id.txt_content)
    TextView txt_content;
    private OrderScreenAdapter topAdapter;
    private OrderScreenAdapter bottomAdapter;
    /**
     * Each label array pairs by index with a status array: arry1 with status1 when type is 0,
     * arry2 with status2 otherwise, and arry3 with status3 for the bottom grid.
     */
    private String[] arry1 = {"正在代练", "等待验收", "订单异常", "锁定订单", "申请撤销中", "仲裁介入中"};
    private String[] arry2 = new String[]{"待付款", "未接手", "正在代练", "等待验收", "订单异常", "锁定订单", "申请撤销中", "仲裁介入中"};
    private String[] arry3 = new String[]{"协商已处理", "仲裁已处理", "客服强制撤销", "已结算"};
    private int[] status1 = new int[]{12, 13, 14, 15, 11, 14};
    private int[] status2 = new int[]{19, 11, 12, 13, 14, 15, 11, 14};
    private int[] status3 = new int[]{12, 15, 16, 17};
    private ArrayList<Bean> list1 = new ArrayList<>();//最上面那一栏的数据
    private ArrayList<Bean> list2 = new ArrayList<>();//下面那一栏的数据
    private int GameId = 0;
    private int type = 0;
    /**
     * Holds the selected cell as a name string plus an index; both adapters receive it to
     * highlight the match, and setData compares the name with "all".
     */
    private State state = new State<>();

    public UserOrderScreenPop setState(String name, int position) {


        state.setPostion(name);
        state.setPos(position);

        return this;
    }


    public UserOrderScreenPop setGameID(int GameId) {
        this.GameId = GameId;
        return this;
    }

    public UserOrderScreenPop setType(int type) {

        this.type = type;
        return this;
    }

    /**
     * 创建View视图
     *
     * @param inflater           视图view 渲染管理服
     * @param container          父部局
     * @param savedInstanceState 上一个状态
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Injection fills the @ViewInject fields, so it must run before the grids are configured.
        View view = x.view().inject(this, inflater, container);
        recycleview_top.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recycleview_bottom.setLayoutManager(new GridLayoutManager(getContext(), 3));
        topAdapter = new OrderScreenAdapter();
        bottomAdapter = new OrderScreenAdapter();

        recycleview_top.setAdapter(topAdapter);
        recycleview_bottom.setAdapter(bottomAdapter);

        topAdapter.setOnClick(clickListener);
        bottomAdapter.setOnClick(clickListener);

        // The request is asynchronous; the grids stay empty until onFinished calls setData.
        getLevelOrderCount();

        return view;
    }

    public UserOrderScreenPop setOnClick(MyClickListener<Bean> mOnClick) {
        this.mOnClick = mOnClick;
        return this;
    }


    /**
     * Shared by both grids; the dialog is dismissed only when a caller listener exists, so without
     * one a tap leaves it open.
     */
    MyClickListener clickListener = new MyClickListener<Bean>() {
        @Override
        public void onClick(Bean bean, int position) {
            if (mOnClick != null) {
                mOnClick.onClick(bean, position);
                dismissAllowingStateLoss();
            }
        }
    };


    /**
     * The back button only dismisses; the all row first reports a Bean with type "all", num -1 and
     * state -99 at position -1.
     */
    @Event({R.id.iv_back, R.id.rl_all})
    private void popOnlick(final View v) {
        if (v.getId() == R.id.rl_all) {
            if (mOnClick != null)
                mOnClick.onClick(new Bean("all", "全部", -1, -99), -1);
        }

        dismissAllowingStateLoss();

    }

    private void setData(LevelOrderCount count) {


        List<LevelOrderCount.AccBean> list_acc = new ArrayList<>();
        List<LevelOrderCount.AccCancelBean> list_acc_cancel = new ArrayList<>();
        List<LevelOrderCount.PubBean> list_pub = new ArrayList<>();
        List<LevelOrderCount.PubCancelBean> list_pub_cancel = new ArrayList<>();


        // Type 0 reads the acc lists, any other type the pub lists; the pair not chosen stays as
        // empty lists.
        if (type == 0) {
            list_acc = count.getAcc();
            list_acc_cancel = count.getAcc_cancel();
        } else {
            list_pub = count.getPub();
            list_pub_cancel = count.getPub_cancel();
        }
        for (int i = 0; i < (type == 0 ? arry1.length : arry2.length); i++) {
            int status = (type == 0 ? status1[i] : status2[i]);
            String con = (type == 0 ? arry1[i] : arry2[i]);
            // The last two labels count cancel statuses: with type 0 and i = 4, status 11 is
            // matched against getCancelStatus in acc_cancel, while i = 0..3 match getStatus in
            // acc. With type 1 the split falls at i = 6 of 8.
            if (i < (type == 0 ? arry1.length : arry2.length) - 2) {
                int num = 0;//数量
                // A status with no matching entry gets 0; when several entries match, the last one
                // wins.
                for (int j = 0; j < (type == 0 ? list_acc.size() : list_pub.size()); j++) {
                    if (type == 0) {//订单对应的状态数量（相应的数量）
                        if (status == list_acc.get(j).getStatus()) {
                            num = list_acc.get(j).getICount();
                        }
                    } else {
                        if (status == list_pub.get(j).getStatus()) {
                            num = list_pub.get(j).getICount();
                        }

                    }

                }

                list1.add(new Bean("status", con, num, status));
            } else {
                int num = 0;
                for (int j = 0; j < (type == 0 ? list_acc_cancel.size() : list_pub_cancel.size()); j++) {
                    if (type == 0) {
                        if (status == list_acc_cancel.get(j).getCancelStatus()) {
                            num = list_acc_cancel.get(j).getICount();
                        }
                    } else {
                        if (status == list_pub_cancel.get(j).getCancelStatus()) {
                            num = list_pub_cancel.get(j).getICount();
                        }
                    }
                }
                list1.add(new Bean("cancelstatus", con, num, status));
            }
        }
        topAdapter.setLists(list1, state);

        // Bottom cells carry num -1; only the last one, "已结算", is typed "status" and the others
        // "cancelstatus", e.g. index 0 gives cancelstatus with state 12.
        for (int i = 0; i < arry3.length; i++) {
            String type = i == arry3.length - 1 ? "status" : "cancelstatus";
            list2.add(new Bean(type, arry3[i], -1, status3[i]));
        }
        bottomAdapter.setLists(list2, state);

        // The all row is drawn blue with white text when the stored name is "all", otherwise grey
        // with dark text.
        if (state.getPostion().equals("all")) {
            rl_all.setBackgroundColor(Color.parseColor("#5190FF"));
            txt_content.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            rl_all.setBackgroundColor(Color.parseColor("#F6F6F6"));
            txt_content.setTextColor(Color.parseColor("#333333"));
        }


    }

    /**
     * 订单状态
     */
    private void getLevelOrderCount() {
        Http.LevelOrderCount("" + GameId, new Callback.CommonCallback<String>() {
            // The reply and error flag are kept across callbacks because parsing waits for
            // onFinished, which runs after success or error.
            private String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String value) {
                if (value != null) {
                    result = value;
                    LogUtil.e(HomeFragment.class.getSimpleName() + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Nothing is parsed after an error or an empty reply.
                if (!hasError && result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // A non-null Result field is treated as failure: the Err text is toasted
                        // and setData is skipped. Otherwise the whole reply is mapped onto
                        // LevelOrderCount.
                        if (!object.isNull("Result")) {
                            ToastUtils.showShort(object.getString("Err"));
                            return;
                        }

                        LevelOrderCount count = GsonTools.changeGsonToBean(result, LevelOrderCount.class);

                        setData(count);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * activity创激活的时候
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Window attributes are changed here, after the dialog exists, to make it full width, wrap
        // its content height and dim what is behind it at 0.6.
        WindowManager.LayoutParams params = getDialog().getWindow()
                .getAttributes();
        params.x = 0;
        // 获取屏幕的高度
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        // The vertical offset is the full screen height in pixels, pushing the window toward the
        // bottom of the screen.
        params.y = height;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.6f;//设置窗口外暗的程度

        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * One grid cell: type is "status", "cancelstatus" or "all", content the label, num the count
     * (-1 when no count applies) and state the status code passed back to the caller.
     */
    public class Bean {
        String type;
        String content;
        int num;
        int state;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public Bean(String type, String content, int num, int state) {
            this.type = type;
            this.content = content;
            this.num = num;
            this.state = state;
        }

        @Override
        public String toString() {
            return "Bean{" +
                    "type='" + type + '\'' +
                    ", content='" + content + '\'' +
                    ", num=" + num +
                    ", state=" + state +
                    '}';
        }
    }


}
