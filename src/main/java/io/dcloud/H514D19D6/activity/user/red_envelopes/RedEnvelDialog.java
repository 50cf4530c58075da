/*
 * Shows a full-screen dialog in one of two layouts, chosen by the static list that create stores.
 * With a list, it shows rl1 and a three-column coupon grid titled with the hint amount. Without
 * one, it shows rl2 with the hint as plain text. Both factories write the static fields before
 * building the fragment, so onCreateView renders whatever the latest create call stored. Every
 * handled click ends in dismiss(): the receive button first opens a registration screen picked
 * from the app's channel metadata and logs an event, and both close buttons log another.
 */
package io.dcloud.H514D19D6.activity.user.red_envelopes;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.NewRegisterActivity;
import io.dcloud.H514D19D6.activity.user.RegisterActivity;
import io.dcloud.H514D19D6.activity.user.account.CouponActivity;
import io.dcloud.H514D19D6.activity.user.red_envelopes.adapter.TicketAdapter;
import io.dcloud.H514D19D6.activity.user.red_envelopes.entity.TicketTipsBean;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.List;
import java.util.Objects;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_red_enve)
public class RedEnvelDialog extends BaseDialogFragment {


    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    @ViewInject(R.id.txt_price_top)
    TextView tvHint;
    @ViewInject(R.id.txt_price)
    TextView tvHint1;
    @ViewInject(R.id.tv_take_order)
    TextView tv_take_order;
    @ViewInject(R.id.ll_close1)
    LinearLayout ll_close1;
    @ViewInject(R.id.rl1)
    RelativeLayout rl1;
    @ViewInject(R.id.rl2)
    RelativeLayout rl2;
    @ViewInject(R.id.ll_close)
    LinearLayout ll_close;
    /**
     * Static, so the list and hint set by create are shared by every instance and stay until the
     * next create call overwrites them.
     */
    private static List<TicketTipsBean.ResultBean> mlist;
    private static String mHint;
    /**
     * Read from preferences only in the list layout; in the hint layout it stays null, which the
     * TextUtils.isEmpty check in MyOnclick handles.
     */
    private String SericeType;

    public RedEnvelDialog() {

        setStyle(STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }


    /**
     * Stores the list and hint where onCreateView reads them, then returns a fresh instance for
     * the caller to show.
     */
    public static RedEnvelDialog create(Context context, List<TicketTipsBean.ResultBean> list, String Hint) {
        mlist = list;
        mHint = Hint;
        return new RedEnvelDialog();
    }

    /**
     * This overload clears mlist, so the hint layout is shown even after an earlier call stored a
     * list.
     */
    public static RedEnvelDialog create(Context context, String Hint) {
        mlist = null;
        mHint = Hint;
        return new RedEnvelDialog();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // xUtils inflates the @ContentView layout here and binds the @ViewInject fields and @Event
        // handler, so no view field may be touched before this call.
        View view = x.view().inject(this, inflater, container);
        // Any non-null list, even an empty one, selects the coupon layout.
        if (mlist != null) {
            rl1.setVisibility(View.VISIBLE);
            ll_close.setVisibility(View.VISIBLE);
            SericeType = SPHelper.getDefaultString(getContext(), "SericeType", "");
            // Only "0" gets the label for opening the coupon screen; any other value, including
            // the empty default, gets the take-order label, whose click only closes the dialog.
            tv_take_order.setText(SericeType.equals("0") ? "查看详情" : "立即接单");
            TicketAdapter ticketAdapter = new TicketAdapter(getContext(), SericeType);
            // Three coupons per row.
            recycleview.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recycleview.setAdapter(ticketAdapter);
            ticketAdapter.setLists(mlist, null);
            // A hint of "20" produces "恭喜获得20元新人礼".
            tvHint.setText("恭喜获得" + mHint + "元新人礼");
        } else {
            ll_close1.setVisibility(View.VISIBLE);
            rl2.setVisibility(View.VISIBLE);
            // The hint is shown exactly as passed, with no surrounding text.
            tvHint1.setText(mHint);
        }

        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The dialog already exists by this callback, so its window can be adjusted here.
        Window window = getDialog().getWindow();
        // A ColorDrawable with its default color is transparent, so only the layout's own
        // background shows.
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = getResources().getDisplayMetrics().heightPixels ;
        // 使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Works together with FLAG_DIM_BEHIND below to give a light 0.1 dim behind the window.
        params.dimAmount = 0.1f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Applies the edited attributes to the dialog window.
        getDialog().onWindowAttributesChanged(params);

        //设置点击外部Dialog不消失
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Event(value = {R.id.tv_take_order, R.id.tv_receive, R.id.ll_close1, R.id.ll_close})
    private void MyOnclick(View view) {
        switch (view.getId()) {
            case R.id.tv_take_order:
                if (!TextUtils.isEmpty(SericeType)) {
                    if (SericeType.equals("0")){
                        startActivity(new Intent(getActivity(), CouponActivity.class));
                    }
                }
                break;
            case R.id.tv_receive:
                // Objects.equals tolerates a null channel value; a match on any of the three
                // listed values opens NewRegisterActivity, and any other value, including null,
                // opens RegisterActivity.
                if (Objects.equals("oppo", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL")) ||
                        Objects.equals("huawei", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL")) ||
                        Objects.equals("huawei02", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"))) {
                    startActivity(new Intent(getActivity(), NewRegisterActivity.class).putExtra("flag",""));
                } else {
                    startActivity(new Intent(getActivity(), RegisterActivity.class).putExtra("flag",""));

                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_336");
                break;
            case R.id.ll_close1:
            case R.id.ll_close:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_335");
                break;
        }
        // Reached after every case, so each of the four bound views closes the dialog.
        dismiss();
    }
}
