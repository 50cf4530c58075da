/*
 * Shows one game's security certification and either applies for it with a frozen deposit or
 * releases it, depending on the isUserAuth intent extra. init reads the extras and creates the
 * presenter. oncreatview then asks for either the user's existing certification or the
 * certification settings list, and the callbacks fill the header, the price grid and the dialogs.
 * Both paths end in the shared pay dialog: PayForSuccess sends the unbind or add request, and
 * GameCertificationResult leaves the screen when the message is empty. The commit button does
 * nothing until both authPriceEnity and authGameEntity are set.
 */
package io.dcloud.H514D19D6.activity.user.Authentication;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.user.Authentication.adapter.AuthPriceAdapter;
import io.dcloud.H514D19D6.activity.user.Authentication.entity.AuthPriceEntity;
import io.dcloud.H514D19D6.activity.user.Authentication.entity.GameAuthSetListEntity;
import io.dcloud.H514D19D6.activity.user.Authentication.presenters.AuthDetailsPresenters;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.PayDgResultEntity;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayDialogManage;
import io.dcloud.H514D19D6.wight.GridDividerItemDecoration;

import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.act_auth_details)
public class AuthDetailsAct extends NewBaseActivity implements AuthDetailsPresenters.IAuthView, PayDialogManage.IPayFor {
    @ViewInject(R.id.recy_auth_price)
    RecyclerView recyAuthPrice;
    @ViewInject(R.id.img_game)
    ImageView imgGame;
    @ViewInject(R.id.txt_game)
    TextView txtGame;
    @ViewInject(R.id.txt_hint)
    TextView txtHint;

    @ViewInject(R.id.txt_commit)
    TextView txtCommit;
    private boolean isUserAuth = false;//是否 已认证详情   ，不是代表认证设置


    @ViewInject(R.id.tv_title)
    TextView txtTitle;
    /**
     * Id of the existing certification record. It is read from the intent only in
     * certification-detail mode and stays 0 otherwise. It is used for both the detail fetch and
     * the unbind request.
     */
    private int GameCertificationUserInfoId;

    /**
     * The selected price option. It is set to the first item when the grid is filled, replaced on
     * each tap, and then passed to the deposit calculation and the add request.
     */
    public AuthPriceEntity.ResultDTO authPriceEnity;
    public GameAuthSetListEntity.ResultDTO authGameEntity;//认证列表 中的一个游戏实体
    private double FreezeBal;//解冻金额
    private PayDialogManage payDialogManage;
    private AuthDetailsPresenters presenters;

    public int GameID;

    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        // init must run first, because it sets isUserAuth and the record id and creates the
        // presenter used by both branches below.
        init();
        if (isUserAuth) {
            presenters.httpGetGameCertificationUserInfo(GameCertificationUserInfoId);
        } else {
            presenters.httpGetGameCertificationSetList();
        }
    }

    private void init() {
        txtTitle.setText("游戏安全认证");
        payDialogManage = new PayDialogManage(this);
        presenters = new AuthDetailsPresenters(this, compositeDisposable);

        isUserAuth = getIntent().getBooleanExtra("isUserAuth", false);
        GameID = getIntent().getIntExtra("GameID", 107);
        if (isUserAuth) {
            FreezeBal = getIntent().getDoubleExtra("FreezeBal", 0);
            GameCertificationUserInfoId = getIntent().getIntExtra("GameCertificationUserInfoId", 0);
        }

        txtCommit.setBackgroundColor(isUserAuth ? Color.parseColor("#FFF63B3B") : Color.parseColor("#FF5190FF"));
        txtCommit.setText(isUserAuth ? "解除认证" : "确定认证");
    }

    @Override
    public void setRecyView(List<AuthPriceEntity.ResultDTO> lists) {
        recyAuthPrice.setLayoutManager(new GridLayoutManager(this, 4));
        recyAuthPrice.addItemDecoration(new GridDividerItemDecoration(4, AutoSizeUtils.mm2px(this, 30), 0, 0));
        AuthPriceAdapter adapter = new AuthPriceAdapter(this);
        recyAuthPrice.setAdapter(adapter);

        // State holds the selected position shared by this listener and the adapter. It starts at
        // 0 to match the preselected first item, so lists needs at least one element or get(0)
        // throws.
        State state = new State();
        state.setPos(0);

        authPriceEnity = lists.get(0);
        adapter.setLists(lists, state);

        // A tap stores the new position and entity, then redraws every cell so both the old and
        // the new selection update.
        adapter.setMyClick((entity, pos) -> {
            state.setPos(pos);
            authPriceEnity = entity;
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void setAuthGameView(GameAuthSetListEntity.ResultDTO entity) {
        authGameEntity = entity;

        LoadLocalImageUtil.setUrlImg_Round_Activity(this, imgGame, entity.getIcon(),
                AutoSizeUtils.mm2px(this, 20));

        txtGame.setText(entity.getGame());
        txtHint.setText(entity.getBottomHint());
    }

    @Override
    public void showBindHintDialog(String message) {
        ConfirmationDialog.build()
                .setTitle("解冻提醒")
                .setContent("" + message)
                .setCancel("取消")
                .setConfirm("确认解绑")
                .addConfirmClick((dialog, value) -> {
                    // In unbind mode the pay dialog opens with -1 and an empty description. Its
                    // result comes back through PayForSuccess, which sends the unbind request.
                    payDialogManage.showDefaultPayDialog(getAppFragmentManager(), -1, "");
                })
                .show(getAppFragmentManager(), "");
    }

    private void showUnBindHintDialog() {
        // This only starts the system-message request; no dialog is built here.
        if (presenters != null)
            presenters.httpGetSysParamMessage();
    }

    private void showUnBindUnAchieveDialog(String message) {
        ConfirmationDialog.build()
                .setTitle("提示")
                .setContent(message)
                .setCancel("")
                .setConfirm("知道了")
                .show(getAppFragmentManager(), "");
    }

    @Override
    public void showRechargeDialog(int money) {
        ConfirmationDialog.build()
                .setTitle("提示")
                .setContent("账户资金不足请充值" + money + "元")
                .addContentKeys(Arrays.asList("" + money), 0xFFE86161)
                .setCancel("知道了")
                .setConfirm("去充值")
                .addConfirmClick((dialog, value) -> {
                    // Confirm only starts RechargeActivity without finishing this screen, so the
                    // user comes back here after recharging.
                    startActivity(new Intent(this, RechargeActivity.class));
                })
                .show(getAppFragmentManager(), "");
    }

    @Override
    public void showPayDialog() {
        //预计保金
        int money = presenters.getEarnestMoney(authPriceEnity);
        // OrderType "0" picks the ordinary-order wording and any other value picks the
        // preferred-order wording. For money 200 and type "0" the text reads 您将冻结200元,用于接手该游戏订单.
        String desc = "您将冻结" + money + "元," + ((authGameEntity.getOrderType().equals("0") ? "用于接手该游戏订单" : "用于接手该游戏优选订单"));
        payDialogManage.showDefaultPayDialog(getAppFragmentManager(), money, desc);
    }

    @Override
    public void GameCertificationResult(String msg) {//申请 或解绑 失败会有msg信息，代表 认证不成功

        // An empty or null msg counts as success. Unbind returns to the certification list, a new
        // certification opens the result page, and finish removes this screen. Otherwise the
        // message is only toasted and the user stays here.
        if (TextUtils.isEmpty(msg)) {
            if (isUserAuth) {
                startActivity(new Intent(this, AuthenticationAct.class));
            } else {
                startActivity(new Intent(this, AuthResultAct.class));
            }
            finish();
        } else {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void PayForSuccess(PayDgResultEntity entify, int money) {
        // The mode set in init decides which request the pay dialog's result string is sent with.
        if (isUserAuth) {
            presenters.httpGameCertificationUnBind(GameCertificationUserInfoId, entify.getResult());
        } else {
            presenters.httpAddGameCertification(authPriceEnity, authGameEntity, entify.getResult());
        }
    }

    @Event({R.id.imgBack, R.id.txt_commit})
    private void mOnlick(View view) {
        int id = view.getId();
        if (id == R.id.txt_commit) {
            // The click continues only when Fastclick.isFastClick() returns true; that is how
            // repeated taps are filtered here.
            if (!Fastclick.isFastClick()) return;

            // Both entities come from asynchronous presenter callbacks, so taps made before the
            // page has loaded are ignored, in either mode.
            if (null == authPriceEnity || authGameEntity == null) return;

            if (isUserAuth) //已经认证，去解绑
                showUnBindHintDialog();

            else {//去保证金申请
                // A loading dialog is shown while the user-info request runs; the next dialog
                // comes from the presenter's callbacks.
                Util.showDialog(getAppFragmentManager());
                presenters.httpUserInfoList();
            }
        } else {
            onBackPressed();
        }
    }

    @Override
    public AuthDetailsAct getAcView() {
        return this;
    }
}
