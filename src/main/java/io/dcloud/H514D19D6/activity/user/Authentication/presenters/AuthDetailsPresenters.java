/*
 * Drives the game-certification details screen: each request goes through NewObservable with an
 * action tag, and complete routes the reply by that tag to the IAuthView callbacks. The settings
 * request looks up the entry matching act.GameID, shows it, and then requests that entry's amount
 * list. The user-info request instead shows a single amount taken from the entry. When a user-info
 * reply holds the user data, it is saved and the free balance is compared with the selected amount
 * to open either a recharge dialog or a pay dialog. Submission and unbinding both report back
 * through GameCertificationResult.
 */
package io.dcloud.H514D19D6.activity.user.Authentication.presenters;

import android.content.Intent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.Authentication.AuthDetailsAct;
import io.dcloud.H514D19D6.activity.user.Authentication.entity.AuthPriceEntity;
import io.dcloud.H514D19D6.activity.user.Authentication.entity.GameAuthSetListEntity;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the reply to every request below through complete, while error has an empty body.
 */
public class AuthDetailsPresenters implements NewResultListener<ObsResultBean> {
    IAuthView authView;
    /**
     * Passed to every request, so that all pending calls can be disposed together.
     */
    CompositeDisposable compositeDisposable;
    AuthDetailsAct act;
    //获取用户信息
    public final String Action_UserInfoList = "UserInfoList";
    //获取游戏认证设置
    public final String Action_GetGameCertificationSetList = "gameCertification/GetGameCertificationSetList";
    //获取游戏信息
    public final String Action_GetGameCertificationUserInfo = "gameCertification/GetGameCertificationUserInfo";
    //获取游戏认证金额
    public final String Action_GetGameCertificationAmountSetList = "gameCertification/GetGameCertificationAmountSetList";
    //游戏认证提交
    public final String Action_AddGameCertification = "gameCertification/AddGameCertification";
    //解除游戏认证
    public final String Action_GameCertificationUnBind = "gameCertification/GameCertificationUnBind";
    //获取保级单设置
    public final String Action_GetSysParamMessage1205 = "msg/GetSysParamMessage";

    /**
     * showRechargeDialog receives the shortfall in whole yuan, and GameCertificationResult
     * receives an empty string on success or the server message otherwise.
     */
    public interface IAuthView {
        AuthDetailsAct getAcView();

        void setAuthGameView(GameAuthSetListEntity.ResultDTO bean);

        void setRecyView(List<AuthPriceEntity.ResultDTO> list);

        void GameCertificationResult(String msg);

        void showRechargeDialog(int type);

        void showPayDialog();

        void showBindHintDialog(String msg);
    }

    public AuthDetailsPresenters(IAuthView authView, CompositeDisposable compositeDisposable) {
        this.authView = authView;
        this.compositeDisposable = compositeDisposable;
        // The activity is read once here and later supplies GameID, the selected amount
        // authPriceEnity, string resources and the navigation to login.
        this.act = authView.getAcView();
    }

    /**
     * 判断余额
     */
    private void judgingBalance() {
        // Clears the loading indicator before either dialog opens.
        Util.dismissLoading();
        UserInfoListBean userInfoList = Util.getUserInfoList();
        // The free balance is SumBal minus FreezeBal.
        float price = userInfoList.getSumBal() - userInfoList.getFreezeBal();
        // Reads the amount selected on the screen; act.authPriceEnity must already be set,
        // otherwise the exception ends up in the catch of complete.
        float earnestMoney = getEarnestMoney(act.authPriceEnity);
        if (price - earnestMoney < 0) {
            // The shortfall is rounded up to a whole yuan: with 150.5 free and an amount of 200,
            // ceil(49.5) gives 50.
            int money = (int) Math.ceil(earnestMoney - price);
            if (money == 0) {
                money = 1;
            }
            authView.showRechargeDialog(money);
        } else {
            authView.showPayDialog();
        }
    }

    /**
     * 获取金额
     */
    public int getEarnestMoney(AuthPriceEntity.ResultDTO bean) {
        // Truncates to int, so 99.9 becomes 99, and both the balance check and the submission use
        // this truncated value.
        return bean.getEarnestMoney().intValue();
    }

    //获取游戏信息
    public void httpGetGameCertificationUserInfo(int i) {
        // The reply is parsed as GameAuthSetListEntity and shown with a single amount, and no
        // amount-list request follows.
        NewObservable.getInstance().PostHttp_Other(
                this,
                compositeDisposable,
                HttpMapUtils.getInstance().GetGameCertificationUserInfo("" + i),
                ObsResultBean.build().setAction(Action_GetGameCertificationUserInfo)
        );
    }

    //获取保级单设置
    public void httpGetSysParamMessage() {
        // A GET with Id 1205; a ReturnCode of 1 shows the returned Result text in the bind hint
        // dialog.
        NewObservable.getInstance().GetHttp_Other(
                this,
                compositeDisposable,
                HttpMapUtils.getInstance().currencyUserIDMaps("Id", "1205"),
                ObsResultBean.build().setAction(Action_GetSysParamMessage1205)
        );
    }

    //获取游戏认证设置
    public void httpGetGameCertificationSetList() {
        // The reply leads to httpGetGameCertificationAmountSetList for each entry whose GameID
        // matches.
        NewObservable.getInstance().PostHttp_Other(
                this,
                compositeDisposable,
                HttpMapUtils.getInstance().currencyUserIDMaps("UserID"),
                ObsResultBean.build().setAction(Action_GetGameCertificationSetList)
        );
    }

    //获取游戏认证 担保金额列表
    public void httpGetGameCertificationAmountSetList(int gameCertificationSetId) {
        NewObservable.getInstance().PostHttp_Other(
                this,
                compositeDisposable,
                HttpMapUtils.getInstance().currencyUserIDMaps("Id", "" + gameCertificationSetId),
                ObsResultBean.build().setAction(Action_GetGameCertificationAmountSetList)
        );
    }

    //游戏认证提交
    public void httpAddGameCertification(AuthPriceEntity.ResultDTO authPriceBean, GameAuthSetListEntity.ResultDTO bean, String url) {
        // Sends the set Id and the truncated amount from the chosen price, the order type from the
        // game setting, and the ID-card image URL.
        NewObservable.getInstance().PostHttp_Other(
                this,
                compositeDisposable,
                HttpMapUtils.getInstance().AddGameCertification(
                        authPriceBean.getGameCertificationSetId(),//游戏认证Id
                        getEarnestMoney(authPriceBean),//游戏担保金额
                        bean.getOrderType(),//订单类型
                        url//身份证URL
                ),
                ObsResultBean.build().setAction(Action_AddGameCertification)
        );
    }

    //解除游戏认证
    public void httpGameCertificationUnBind(int unBindType, String password) {
        // Shares the result handling of submission, so the view cannot tell the two apart by
        // callback.
        NewObservable.getInstance().PostHttp_Other(
                this,
                compositeDisposable,
                HttpMapUtils.getInstance().GameCertificationUnBind(unBindType, password),
                ObsResultBean.build().setAction(Action_GameCertificationUnBind)
        );
    }

    //用户信息
    public void httpUserInfoList() {
        // A GET through GetHttp_Dong rather than the PostHttp_Other used elsewhere, and its reply
        // leads to the balance check.
        NewObservable.getInstance().GetHttp_Dong(
                this,
                compositeDisposable,
                HttpMapUtils.getInstance().UserInfoList(),
                ObsResultBean.build().setAction(Action_UserInfoList)
        );
    }

    @Override
    public void complete(ObsResultBean result) {
        try {
            String resultResulted;
            BasicsBean bean;
            // Each case returns right away; any parse or null failure drops into the catch, which
            // only dismisses loading, so the view is not told.
            switch (result.getAction()) {
                case Action_GetGameCertificationSetList://获取游戏认证设置
                    GameAuthSetListEntity ob = GsonTools.changeGsonToBean(result.getResult(), GameAuthSetListEntity.class);
                    List<GameAuthSetListEntity.ResultDTO> list = ob.getResult();
                    // If several entries match, each one updates the view and triggers its own
                    // amount request; if none match, nothing happens.
                    for (GameAuthSetListEntity.ResultDTO resultDTO : list) {
                        if (resultDTO.getGameID() == act.GameID) {
                            resultDTO.setBottomHint(resultDTO.getRemarks());
                            authView.setAuthGameView(resultDTO);
                            httpGetGameCertificationAmountSetList(resultDTO.getId());//游戏认证金额
                        }
                    }
                    return;
                case Action_GetSysParamMessage1205://保级单设置
                    if (authView != null) {
                        // Parsed with JSONObject instead of Gson, so getInt and getString throw
                        // when their keys are missing and the flow lands in the catch.
                        JSONObject object = new JSONObject(result.getResult());
                        int code = object.getInt("ReturnCode");
                        if (code == 1) {
                            String rt = object.getString("Result");
                            authView.showBindHintDialog("" + rt);
                        } else {
                            ToastUtils.showShort("请求错误！");
                        }
                    }
                    return;
                case Action_GetGameCertificationUserInfo://获取游戏信息

                    GameAuthSetListEntity gameAuth = GsonTools.changeGsonToBean(result.getResult(), GameAuthSetListEntity.class);
                    List<GameAuthSetListEntity.ResultDTO> lit = gameAuth.getResult();
                    for (GameAuthSetListEntity.ResultDTO resultDTO : lit) {
                        if (resultDTO.getGameID() == act.GameID) {
                            resultDTO.setBottomHint(resultDTO.getRemarks());
                            authView.setAuthGameView(resultDTO);
                            // A one-item list with only EarnestMoney set, so its
                            // GameCertificationSetId is 0.
                            List<AuthPriceEntity.ResultDTO> ms = new ArrayList<>();
                            AuthPriceEntity.ResultDTO bb = new AuthPriceEntity.ResultDTO();
                            Double mony = resultDTO.getEarnestMoney();
                            bb.setEarnestMoney(mony);
                            ms.add(bb);
                            authView.setRecyView(ms);
                        }
                    }
                    return;
                case Action_GetGameCertificationAmountSetList://获取游戏认证 担保金额列表
                    AuthPriceEntity authPrice = GsonTools.changeGsonToBean(result.getResult(), AuthPriceEntity.class);
                    // Passes the Result list exactly as received, which is null if the key is
                    // absent.
                    authView.setRecyView(authPrice.getResult());
                    return;
                case Action_AddGameCertification://游戏认证提交
                case Action_GameCertificationUnBind://解除游戏认证
                    bean = GsonTools.changeGsonToBean(result.getResult(), BasicsBean.class);
                    resultResulted = "";
                    // ReturnCode 1 means success and leaves the message empty, and any other code
                    // passes the server message on.
                    if (bean.getReturnCode() != 1) {
                        resultResulted = bean.getMessage();
                    }
                    authView.GameCertificationResult(resultResulted);
                    return;
                case Action_UserInfoList://用户信息
                    handelUserInfo(result.getResult());
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            Util.dismissLoading();
            e.printStackTrace();
        }
    }

    @Override
    public void error(ObsResultBean result) {

    }

    //处理用户数据
    private void handelUserInfo(String resultResulted) throws JSONException {
        // A null or absent Result means the body is the user info itself; otherwise Result holds
        // an int status code, and a non-int value throws into the caller's catch.
        JSONObject o = new JSONObject(resultResulted);
        if (o.isNull("Result")) {
            // Saved before judgingBalance, which reads user info back through
            // Util.getUserInfoList.
            SPHelper.saveUserInfoList(MyApplication.getInstance(), resultResulted);//保存用户信息
            judgingBalance();//判断余额
        } else {
            int code = o.getInt("Result");
            // Only the two login codes lead to action: each shows its own hint, clears the stored
            // preferences and opens LoginActivity, while other codes are ignored.
            if (code == CommonCode.LOGIN_OUT || code == CommonCode.LOGIN_Be_verdue) {
                if (code == CommonCode.LOGIN_OUT) {
                    ToastUtils.showShort(act.getString(R.string.hint_login102));
                } else if (code == CommonCode.LOGIN_Be_verdue) {
                    ToastUtils.showShort(act.getString(R.string.hint_login103));
                }
                SPHelper.clearSp(MyApplication.getInstance());
                act.startActivity(new Intent(act, LoginActivity.class));
            }
        }

    }

}
