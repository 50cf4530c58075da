/*
 * A bottom dialog for an order-zone agreement. An int entry code picks the reward zone (1, 3), the
 * bid zone (7, 8) or the preferred zone (all other codes), and decides whether the page is
 * view-only (3, 4, 6, 8). Callers use build() and then addParams before the view is created.
 * onCreateView then fills the panels and, for entries 1, 2 and 5, asks the server for the signing
 * status. complete() routes the reply by its action string, which updates isSign and the two
 * eligibility flags. Agreement links open SignWebActivity and close the dialog. An EventBus tag
 * can also change the signed state.
 */
package io.dcloud.H514D19D6.fragment.dialog;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.SignWebActivity;
import io.dcloud.H514D19D6.entity.KeyBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.fragment.entity.IsHangSignUserModel;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.dcloud.H514D19D6.wight.MyTextView;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The layout is inflated by x.view().inject in onCreateView. Network replies come back through
 * complete and error, and the action string set on each request tells them apart.
 */
@ContentView(R.layout.dilog_reward_manual)
public class RewardManualDialog extends BaseDialogFragment implements NewResultListener<ObsResultBean> {

    /**
     * Panel for the reward zone, shown by setPageView for entries 1 and 3.
     */
    @ViewInject(R.id.item1)
    LinearLayout item1;
    @ViewInject(R.id.view1)
    View view1;
    @ViewInject(R.id.img1)
    ImageView img1;
    /**
     * Their text is replaced only for entries 5 and 6.
     */
    @ViewInject(R.id.txt_yx_title3)
    TextView txt_yx_title3;
    @ViewInject(R.id.txt_yx_hint3)
    TextView txt_yx_hint3;

    /**
     * Panel for the preferred zone, shown for every entry other than 1, 3, 7 and 8.
     */
    @ViewInject(R.id.item2)
    LinearLayout item2;
    @ViewInject(R.id.view2)
    View view2;
    @ViewInject(R.id.img2)
    ImageView img2;

    /**
     * Panel for the bid zone, shown for entries 7 and 8.
     */
    @ViewInject(R.id.view3)
    View view3;
    @ViewInject(R.id.item3)
    ImageView item3;
    @ViewInject(R.id.img3)
    ImageView img3;

    /**
     * Agreement paragraph whose title part is clickable. hintXiyi hides it for the view-only
     * entries.
     */
    @ViewInject(R.id.txt_xiyi)
    MyTextView txt_xiyi;
    @ViewInject(R.id.txt_cancel)
    TextView txt_cancel;
    @ViewInject(R.id.txt_sign)
    MyTextView txt_sign;
    @ViewInject(R.id.txt_user_sign)
    TextView txt_user_sign;

    /**
     * showSign toggles these two so that exactly one of them is visible.
     */
    @ViewInject(R.id.ll_no_sign)
    LinearLayout ll_no_sign;
    @ViewInject(R.id.ll_sign)
    LinearLayout ll_sign;

    @ViewInject(R.id.txt_content)
    TextView txt_content;


    /**
     * Both strings are compile-time constants because they are final and set from literals. That
     * lets complete use them as switch case labels, so removing final stops the switch from
     * compiling.
     */
    private final String Action_SelectIsHangSignUser = "order/SelectIsHangSignUser";
    private final String Action_InserHangSignUser = "order/InserHangSignUser";

    //entry：1、3 悬赏区，7、8 标区，其余为优选区；3、4、6、8 只查看协议
    private int entry = 1;
    /**
     * Starts with the value from addParams. The server reply and the reward_sign_refresh event can
     * overwrite it.
     */
    private boolean isSign = false;
    private String gameID = "";
    private CompositeDisposable compositeDisposable;

    public RewardManualDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    public static RewardManualDialog build() {
        return new RewardManualDialog();
    }

    /**
     * These are plain fields, not fragment arguments, so an instance recreated by the system falls
     * back to entry 1, unsigned and an empty gameID. onCreateView reads them, so this must run
     * before the dialog is shown.
     */
    public RewardManualDialog addParams(int entry, boolean isSign, String gameID) {
        this.entry = entry;
        this.isSign = isSign;
        this.gameID = gameID;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View x_view = x.view().inject(this, inflater, container);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // Must exist before SelectIsHangSignUser, which adds its request to this container.
        compositeDisposable = new CompositeDisposable();
        setPageView();
        //填充内容
        setContenTxt();
        // Other entries never query the server, so they keep the isSign passed in, and isGoodOpen
        // and isXsdOpen stay false.
        if (entry == 1 || entry == 2 || entry == 5) {
            SelectIsHangSignUser(gameID);
        }
        return x_view;
    }

    //隐藏协议
    private void hintXiyi() {
        txt_xiyi.setVisibility(View.GONE);
        txt_cancel.setText("我知道了");
        txt_user_sign.setText("查看协议");
    }

    private void setPageView() {
        //填充具体条目
        if (entry == 1 || entry == 3) {
            view1.setVisibility(View.VISIBLE);
            img1.setVisibility(View.VISIBLE);
            item1.setVisibility(View.VISIBLE);
            if (entry == 3) {
                hintXiyi();
            }
        } else if (entry == 7 || entry == 8) {
            img3.setVisibility(View.VISIBLE);
            view3.setVisibility(View.VISIBLE);
            item3.setVisibility(View.VISIBLE);
            if (entry == 8) {
                hintXiyi();
            }
        } else {
            view2.setVisibility(View.VISIBLE);
            img2.setVisibility(View.VISIBLE);
            item2.setVisibility(View.VISIBLE);
            if (entry == 4 || entry == 6) {
                hintXiyi();
            }
            if (entry == 5 || entry == 6) {
                txt_yx_hint3.setText("服务期间若接单者出现辱骂行为，支持不结算");
            }

            if (entry == 5 || entry == 6) {
                txt_yx_title3.setText("服务保障 拒绝伪代");
            }
        }

        // Exactly one panel is visible. Entries 3, 4 and 6 always get the unsigned panel.
        showSign();
    }


    /**
     * Uses the same zone mapping as setPageView and toSignXiyi. Entries 5 and 6 get their own
     * headline but share the preferred-zone agreement title.
     */
    private void setContenTxt() {
        txt_content.setText((entry == 5 || entry == 6) ? "💪高品质陪练首选，高级陪练专属通道，高收益·高质量·强保" :
                ((entry == 1 || entry == 3) ? "🔥 重磅升级！为保障订单高效完成，悬赏区为实力派代练员开启全新机遇通道！为什么选择悬赏区？双倍效率，双倍安心！我们搭建的不是平台，而是您与优质需求的直通桥梁！" :
                        "💪实力代练首选，高级代练专属通道！高收益·高质量·强保障"));
        String xisqu;
        if (entry == 1 || entry == 3) {
            xisqu = "《悬赏区接单协议》";
        } else if (entry == 7 || entry == 8) {
            xisqu = "《标区接单协议规则》";
        } else {
            xisqu = "《优选区接单协议》";
        }
        txt_sign.setText(String.format("%s%s", "您已签署", xisqu));

        txt_xiyi.setText(String.format("%s%s",
                "接单者保证并承诺已经认真阅读并能完全理解本协议的内容，签约即代表遵守本协议以及示例平台的相关约定。如接单者触发协议中的规则将会按照规则进行扣除保证金。完整规则可查看",
                xisqu));

        // xisqu is the only key in both texts. A tap on it opens the agreement through
        // toSignXiyi(false) whichever entry is set.
        List<KeyBean> mkeys = new ArrayList<>();
        mkeys.add(new KeyBean(xisqu, ""));
        Map<String, String> maps = new HashMap<>();
        maps.put("gameid", gameID);
        txt_xiyi.insertData(txt_xiyi.getText().toString(), "", mkeys
                , (position, item) -> {
                    toSignXiyi(false);
                });
        txt_sign.insertData(txt_sign.getText().toString(), "", mkeys
                , (position, item) -> {
                    toSignXiyi(false);
                });
    }


    /**
     * txt_zhidaole has no injected field and is bound only here.
     */
    @Event(value = {R.id.txt_zhidaole, R.id.txt_cancel, R.id.txt_user_sign, R.id.txt_content})
    private void mclick(View view) {
        switch (view.getId()) {
            case R.id.txt_cancel:
            case R.id.txt_zhidaole:
            case R.id.txt_content:
                dismissAllowingStateLoss();
                break;
            case R.id.txt_user_sign:
                //查看协议
                if (entry == 2||entry==5) {//优选区
                    if (isGoodOpen) {
                        toSignXiyi(true);
                    } else {
                        ToastUtils.showShort("您不满足签约条件，请升级代练等级至高级。");
                    }
                } else if (entry == 7) {//标区
                    toSignXiyi(true);
                } else if (entry==1){//悬赏区
                    if (isXsdOpen) {
                        toSignXiyi(true);
                    } else {
                        ToastUtils.showShort("您不满足签约条件，请升级代练等级至中级。");
                    }
                } else {//其余类型
                    // Entries 3, 4, 6 and 8 land here and open the page with setShow(false).
                    toSignXiyi(false);
                }
                break;
        }
    }

    /**
     * The page address is the zone's agreement page with gameID appended as is. The same gameID
     * also goes into the map carried by WebBean.
     */
    private void toSignXiyi(boolean isshow) {
        String url;
        Map<String, String> map = new HashMap<>();
        map.put("gameid", gameID);
        if (entry == 1 || entry == 3) {
            url = "https://m.agreements.example/page/agreement_XSQ.html?AppID=android&GameId=" + gameID;
        } else if (entry == 7 || entry == 8) {
            url = "https://m.agreements.example/page/agreement_BL.html?AppID=android&GameId=" + gameID;
        } else {
            url = "https://m.agreements.example/page/agreement_YXQ.html?AppID=android&GameId=" + gameID;
        }

        WebBean webBean= new WebBean(
                "", url, map);
        webBean.setShow(isshow);
        FragmentActivity activity = getActivity();
        startActivity(new Intent(activity, SignWebActivity.class)
                .putExtra("bean",webBean));
        // Runs after the activity is started, so the dialog is gone when the user returns.
        dismissAllowingStateLoss();
    }

    //悬赏单签约判断
    public void SelectIsHangSignUser(String gameid) {
        // The action tag set on the result bean is what complete later switches on.
        NewObservable.getInstance().GetHttp_Other(this, compositeDisposable,
                HttpMapUtils.getInstance().SelectOrderRule(gameid), ObsResultBean.build().setAction(Action_SelectIsHangSignUser));
    }

    private void showSign() {
        // isSign alone is not enough: entries 3, 4 and 6 always get the unsigned panel, as do
        // entries where isSign is false.
        if (isSign && (entry != 3) && (entry != 4) && (entry != 6)) {
            ll_no_sign.setVisibility(View.GONE);
            ll_sign.setVisibility(View.VISIBLE);
        } else {
            ll_no_sign.setVisibility(View.VISIBLE);
            ll_sign.setVisibility(View.GONE);
        }
    }

    //悬赏单签约
    public void InserHangSignUser(String gameid, int cstatus) {
        // cstatus is sent as its decimal string. complete takes no action on this reply.
        NewObservable.getInstance().GetHttp_Other(this, compositeDisposable,
                HttpMapUtils.getInstance().InserHangSignUser(gameid, cstatus + ""), ObsResultBean.build().setAction(Action_InserHangSignUser));
    }

    /**
     * Both stay false unless handleSelectIsHangSignUserResult sets them from a reply.
     */
    boolean isGoodOpen = false;
    boolean isXsdOpen = false;

    /**
     * Example: InGoodPrice 0 with InHangSign 1 gives isSign true for entry 1 but false for entry
     * 2, because the preferred entries 2 and 5 count only InGoodPrice.
     */
    public void handleSelectIsHangSignUserResult(ObsResultBean obsResultBean) {
        IsHangSignUserModel result = GsonTools.changeGsonToBean(obsResultBean.getResult(), IsHangSignUserModel.class);
        boolean isHighClass = result.getResult().getInGoodPrice() == 1;//是否是当前区高级代练
        boolean isHangSign = result.getResult().getInHangSign() == 1;//是否签约当前区
        isGoodOpen = result.getResult().getInGoodSignOpen() == 1;
        isXsdOpen = result.getResult().getIsHangSignOpen() == 1;
        // Reset first so that a reply without either flag shows the unsigned panel even if
        // addParams passed true.
        isSign = false;
        if (entry == 2||entry==5) {
            if (isHighClass) {
                isSign = true;
            }
        } else {
            if (isHighClass) {
                isSign = true;
            } else if (isHangSign) {
                isSign = true;
            }
        }
        //做是否签约视图显示
        showSign();
    }

    @Override
    public void complete(ObsResultBean obsResultBean) {
        try {
            // A String switch compares with equals. A null action, or a missing nested result in
            // the handler, throws, and the catch below leaves the views as they were.
            switch (obsResultBean.getAction()) {
                case Action_SelectIsHangSignUser:
                    handleSelectIsHangSignUserResult(obsResultBean);
                    break;
                case Action_InserHangSignUser:
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Nothing changes on failure, so the panel keeps the state from addParams.
     */
    @Override
    public void error(ObsResultBean obsResultBean) {
    }

    //控制属性
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Places the window at the bottom, full width and as tall as its content, with a 0.5 dim
        // behind it. The transparent ColorDrawable(0) lets only the layout's own background show.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.x = 0;
            layoutParams.y = 0;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.dimAmount = 0.5f;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND; //背景变暗
            window.setAttributes(layoutParams);
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    /**
     * EventBus calls this private method by reflection for any boolean posted under this tag. It
     * replaces isSign and redraws the panel but leaves isGoodOpen and isXsdOpen unchanged.
     */
    @Subscriber(tag = "reward_sign_refresh")
    private void refresh(boolean isSign) {
        LogUtil.e("reward_sign_refresh-isSign" + isSign);
        this.isSign = isSign;
        showSign();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the refresh events. clear() cancels pending requests so complete
        // cannot touch views after destruction.
        EventBus.getDefault().unregister(this);
        if (compositeDisposable != null) {
            if (!compositeDisposable.isDisposed()) {
                compositeDisposable.clear();
            }
        }
    }
}
