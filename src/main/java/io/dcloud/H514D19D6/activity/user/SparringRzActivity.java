/*
 * Shows the user's certification state for three games (IDs 107, 100 and 124) and lets them apply
 * for it or quit it. processLogic loads the state through Http.PartnerStandard. Its onFinished
 * parses the reply into partnerStandard, and setPageDatas walks each game entry, calling setBtn to
 * restyle that game's button and record its status code. Clicking a game button checks the settled
 * count, stores the game in GameID and opens a MyDialogHint. The dialog's confirm callback sends
 * an apply or quit request, and each successful request reloads the state, so the page is redrawn
 * from the server's answer.
 */
package io.dcloud.H514D19D6.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.entity.PartnerStandard;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.HttpException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import java.util.List;

/**
 * 陪练认证
 */

@ContentView(R.layout.activity_sparring_rz)
public class SparringRzActivity extends BaseActivity {
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.tv_wz)
    TextView tv_wz;
    @ViewInject(R.id.tv_lol)
    TextView tv_lol;
    @ViewInject(R.id.tv_cj)
    TextView tv_cj;
    /**
     * Last status code setBtn recorded for each game button. It stays 0 until a load sets it, or
     * when the server sends a code setBtn does not list. The click handler reads these to choose
     * between the apply dialog and the cancel dialog.
     */
    private int WzStatus = 0, lolStatus = 0, cjStatus = 0;
    /**
     * Page-wide flags recomputed by setPageDatas from all entries. Authentication is set when any
     * game is 11 or 14, showCacel when any game is 14, and Applying when any game is 10.
     */
    boolean Authentication = false, showCacel = false, Applying = false;
    @ViewInject(R.id.tv_bz_price)
    TextView tv_bz_price;
    @ViewInject(R.id.tv_cancel)
    TextView tv_cancel;
    @ViewInject(R.id.tv_state)
    TextView tv_state;
    @ViewInject(R.id.tv_toqq)
    TextView tv_toqq;
    /**
     * Shown both when the settled count is below 15 and when the count cannot be parsed.
     */
    private String UnsatisfiedHint = "您还不是中级代练，不能申请陪练认证";//不满足条件提示
    /**
     * Last successfully parsed state. It is null until the first load succeeds, and each reload
     * replaces it.
     */
    private PartnerStandard partnerStandard;

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(getString(R.string.s_sparring_rz));
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Drawing the buttons waits for this asynchronous request, so they keep their layout
        // defaults until it finishes.
        PartnerStandard();
    }

    @Event({R.id.tv_toqq, R.id.tv_wz, R.id.tv_cj, R.id.tv_lol, R.id.tv_cancel,R.id.ll_left})
    private void SparringOnlick(View view) {
        // Every listed view except the back arrow does nothing until the first successful
        // status load has set partnerStandard.
        if (partnerStandard == null && view.getId() != R.id.ll_left)
            return;
        // Default prompt, which mentions the deposit. It is used only while no game is certified.
        String hint = "请确认是否提交陪练认证申请？需要冻结保证金100元";
        switch (view.getId()) {
            case R.id.tv_wz://王者荣耀
                List<PartnerStandard.PartnerInfoBean> partnerInfoList = partnerStandard.getPartnerInfo();
                // Entries are picked here by list position (1 here, 0 for tv_lol, 2 for tv_cj),
                // while setBtn matches them by gameID. The server list must therefore hold at
                // least three entries in that order.
                PartnerStandard.PartnerInfoBean partnerInfoBean = partnerInfoList.get(1);
                String settleCount = partnerInfoBean.getSettleCount();
                try {
                    // Eligibility needs a settled count of at least 15. A count of "14" shows the
                    // hint. A null or non-numeric count makes parseInt throw, and the catch below
                    // shows the same hint.
                    if (Integer.parseInt(settleCount) < 15) {
                        ToastUtils.showShort(UnsatisfiedHint);
                        return;
                    }
                    // Statuses 0, 12 and 13 offer an application, and 11 and 14 offer
                    // cancellation. Status 10 matches neither branch, so the click shows nothing.
                    if (WzStatus == 0 || WzStatus == 12 || WzStatus == 13) {
                        // The game is stored in the field before the dialog opens, because the
                        // confirm callback reads GameID later instead of receiving it.
                        GameID = 107;
                        // The second create argument matches the tag the listener branches on, and
                        // 1 leads to PartnerApply. Once any game is certified, the shorter prompt
                        // without the deposit sentence is used.
                        new MyDialogHint()
                                .create(1, 1, Authentication ? "请确认是否提交陪练认证申请？" : hint, false)
                                .setMyDialogHintOnclickListener(rechargeOnclickListener)
                                .show(getSupportFragmentManager(), MyDialogHint.class.getName());
                    } else if (WzStatus == 11 || WzStatus == 14) {
                        GameID = 107;
                        // Tag 2 leads to PartnerApplyQuit, which sends no game ID, so the GameID
                        // set above is not used on this path.
                        new MyDialogHint()
                                .create(1, 2, "请确认是否取消陪练认证？取消认证成功24小时内将无法申请陪练认证", false)
                                .setMyDialogHintOnclickListener(rechargeOnclickListener)
                                .show(getSupportFragmentManager(), MyDialogHint.class.getName());
                    }

                } catch (Exception e) {
                    ToastUtils.showShort(UnsatisfiedHint);
                }
                break;
            case R.id.tv_lol:
                partnerInfoList = partnerStandard.getPartnerInfo();
                // Same eligibility and dialog rules as tv_wz, reading list entry 0 and using game
                // ID 100.
                partnerInfoBean = partnerInfoList.get(0);
                settleCount = partnerInfoBean.getSettleCount();
                try {
                    if (Integer.parseInt(settleCount) < 15) {
                        ToastUtils.showShort(UnsatisfiedHint);
                        return;
                    }
                    if (lolStatus == 0 || lolStatus == 12 || lolStatus == 13) {
                        GameID = 100;
                        new MyDialogHint()
                                .create(1, 1, Authentication ? "请确认是否提交陪练认证申请？" : hint, false)
                                .setMyDialogHintOnclickListener(rechargeOnclickListener)
                                .show(getSupportFragmentManager(), MyDialogHint.class.getName());
                    } else if (lolStatus == 11 || lolStatus == 14) {
                        GameID = 100;
                        new MyDialogHint()
                                .create(1, 2, "请确认是否取消陪练认证？取消认证成功24小时内将无法申请陪练认证", false)
                                .setMyDialogHintOnclickListener(rechargeOnclickListener)
                                .show(getSupportFragmentManager(), MyDialogHint.class.getName());
                    }
                } catch (Exception e) {
                    ToastUtils.showShort(UnsatisfiedHint);
                }
                break;
            case R.id.tv_cj:
                partnerInfoList = partnerStandard.getPartnerInfo();
                // Same rules again, reading list entry 2 and using game ID 124.
                partnerInfoBean = partnerInfoList.get(2);
                settleCount = partnerInfoBean.getSettleCount();
                try {
                    if (Integer.parseInt(settleCount) < 15) {
                        ToastUtils.showShort(UnsatisfiedHint);
                        return;
                    }
                    if (cjStatus == 0 || cjStatus == 12 || cjStatus == 13) {
                        GameID = 124;
                        new MyDialogHint()
                                .create(1, 1, Authentication ? "请确认是否提交陪练认证申请？" : hint, false)
                                .setMyDialogHintOnclickListener(rechargeOnclickListener)
                                .show(getSupportFragmentManager(), MyDialogHint.class.getName());
                    } else if (cjStatus == 11 || cjStatus == 14) {
                        GameID = 124;
                        new MyDialogHint()
                                .create(1, 2, "请确认是否取消陪练认证？取消认证成功24小时内将无法申请陪练认证", false)
                                .setMyDialogHintOnclickListener(rechargeOnclickListener)
                                .show(getSupportFragmentManager(), MyDialogHint.class.getName());
                    }
                } catch (Exception e) {
                    ToastUtils.showShort(UnsatisfiedHint);
                }
                break;
            case R.id.tv_cancel://取消认证
                // Tag 1021 routes to the same quit request as tag 2. This button is visible only
                // under the condition set at the end of setPageDatas.
                new MyDialogHint()
                        .create(1, 1021, getString(R.string.hint_sparing_cancel), "取消认证")
                        .setMyDialogHintOnclickListener(rechargeOnclickListener)
                        .show(getSupportFragmentManager(), MyDialogHint.class.getName());
                break;
            case R.id.tv_toqq:
                // Whatever text the button currently shows is what gets passed to Util.toQQ.
                Util.toQQ(this, tv_toqq.getText().toString());
                break;
            case R.id.ll_left:
                onBackPressed();
                break;
        }
    }

    /**
     * Game whose apply dialog was opened last. The click handler writes it and the confirm
     * callback reads it. Once set, it is only ever 100, 107 or 124.
     */
    int GameID = 0;
    /**
     * Shared by every dialog on this page. The tag alone tells it which action was confirmed.
     */
    private MyDialogHint.MyDialogHintOnclickListener rechargeOnclickListener = new MyDialogHint.MyDialogHintOnclickListener() {
        @Override
        public void dialogconfirm(int tag, Object extraData) {
            // Tags 2 and 1021 both send the same quit request. Any other tag is ignored.
            if (tag == 1) {//申请认证
                PartnerApply(GameID);
            } else if (tag == 2) {//退出认证
                PartnerApplyQuit();
            } else if (tag == 1021) {//取消认证
                PartnerApplyQuit();
            }
        }

        @Override
        public void dialogCancel(int tag, Object extraData) {

        }
    };

    /**
     * Authentication, showCacel and Applying are reset here, so after a reload they reflect only
     * the reloaded state.
     */
    private void setPageDatas(PartnerStandard partnerStandard) {
        Authentication = false;
        showCacel = false;
        Applying = false;
        // Each entry must carry a non-null status, since equals is called on it directly here,
        // before setBtn's empty check runs.
        List<PartnerStandard.PartnerInfoBean> partnerInfoList = partnerStandard.getPartnerInfo();
        for (PartnerStandard.PartnerInfoBean item : partnerInfoList) {
            String status = item.getStatus();
            // Example: statuses 11, 12 and 14 set Authentication and showCacel, and leave Applying
            // false.
            if (status.equals("11") || status.equals("14")) {//11通过,14是申请退出.
                Authentication = true;//认证
                if (status.equals("14"))
                    showCacel = true;//已申请退出，不显示取消认证按钮
            }
            if (status.equals("10"))
                Applying = true;
            // Entries are styled one by one, so a later entry with the same gameID overwrites an
            // earlier one.
            setBtn(item);
        }
        String mString = Authentication ? "我的状态:已认证" : "我的状态:未认证";
        tv_state.setText(mString);
        // The deposit counts as frozen when any game is in review, certified or quitting. Only
        // when every entry has some other status does the text say a deposit is needed.
        mString = !Authentication && !Applying ? "申请认证需冻结保证金100元" : "已冻结保证金100元";
        tv_bz_price.setText(mString);
        // The cancel button shows only when at least one game is 11 and none is 14. With statuses
        // 11, 12 and 14 it is hidden.
        tv_cancel.setVisibility(!showCacel && Authentication ? View.VISIBLE : View.GONE);

    }


    /**
     * Maps one entry's status to its game's button text, background, text color, enabled state and
     * status field. An entry whose game ID is not 107, 100 or 124 changes nothing. An empty status
     * returns early and leaves the previous styling in place.
     */
    private void setBtn(PartnerStandard.PartnerInfoBean item) {
        String status = item.getStatus();
        int gameID = item.getGameID();
        if (TextUtils.isEmpty(status))
            return;

        // A non-numeric status makes parseInt throw here. The exception rises to the catch in
        // PartnerStandard's onFinished, by which point partnerStandard is already replaced but the
        // state and deposit texts are not yet updated.
        switch (Integer.parseInt(status)) {
            // Codes 10, 11 and 14 disable the button and make it transparent. Codes 12, 13 and
            // unknown codes show the blue apply style.
            case 10://审核中
                if (gameID == 107) {//王者荣耀
                    tv_wz.setText("审核中");
                    tv_wz.setBackgroundResource(R.color.transparent);
                    tv_wz.setTextColor(ContextCompat.getColor(this, R.color.text_color_content));
                    tv_wz.setEnabled(false);
                    WzStatus = 10;
                } else if (gameID == 100) {
                    tv_lol.setText("审核中");
                    tv_lol.setBackgroundResource(R.color.transparent);
                    tv_lol.setTextColor(ContextCompat.getColor(this, R.color.text_color_content));
                    tv_lol.setEnabled(false);
                    lolStatus = 10;
                } else if (gameID == 124) {
                    tv_cj.setText("审核中");
                    tv_cj.setBackgroundResource(R.color.transparent);
                    tv_cj.setTextColor(ContextCompat.getColor(this, R.color.text_color_content));
                    tv_cj.setEnabled(false);
                    cjStatus = 10;
                }
                break;
            case 11://已认证
                if (gameID == 107) {//王者荣耀
                    tv_wz.setText("已认证");
                    tv_wz.setBackgroundResource(R.color.transparent);
                    tv_wz.setTextColor(ContextCompat.getColor(this, R.color.text_color_content));
                    tv_wz.setEnabled(false);
                    WzStatus = 11;
                } else if (gameID == 100) {
                    tv_lol.setText("已认证");
                    lolStatus = 11;
                    tv_lol.setBackgroundResource(R.color.transparent);
                    tv_lol.setTextColor(ContextCompat.getColor(this, R.color.text_color_content));
                    tv_lol.setEnabled(false);
                } else if (gameID == 124) {
                    tv_cj.setText("已认证");
                    tv_cj.setBackgroundResource(R.color.transparent);
                    tv_cj.setTextColor(ContextCompat.getColor(this, R.color.text_color_content));
                    tv_cj.setEnabled(false);
                    cjStatus = 11;
                }
                break;
            // Codes 12 and 13 look the same, and the click handler treats both as eligible to
            // apply.
            case 12:
                if (gameID == 107) {//王者荣耀
                    tv_wz.setText("立即申请");
                    tv_wz.setBackgroundResource(R.drawable.btn_cricle_blue);
                    tv_wz.setTextColor(ContextCompat.getColor(this, R.color.white));
                    WzStatus = 12;
                } else if (gameID == 100) {
                    tv_lol.setText("立即申请");
                    tv_lol.setBackgroundResource(R.drawable.btn_cricle_blue);
                    tv_lol.setTextColor(ContextCompat.getColor(this, R.color.white));
                    lolStatus = 12;
                } else if (gameID == 124) {
                    tv_cj.setText("立即申请");
                    tv_cj.setBackgroundResource(R.drawable.btn_cricle_blue);
                    tv_cj.setTextColor(ContextCompat.getColor(this, R.color.white));
                    // tv_cj is enabled for status 12, so an earlier disabled state does not stick.
                    tv_cj.setEnabled(true);
                    cjStatus = 12;
                }
                break;
            case 13:
                if (gameID == 107) {//王者荣耀
                    WzStatus = 13;
                    tv_wz.setText("立即申请");
                    tv_wz.setBackgroundResource(R.drawable.btn_cricle_blue);
                    tv_wz.setTextColor(ContextCompat.getColor(this, R.color.white));
                } else if (gameID == 100) {
                    tv_lol.setText("立即申请");
                    tv_lol.setBackgroundResource(R.drawable.btn_cricle_blue);
                    tv_lol.setTextColor(ContextCompat.getColor(this, R.color.white));
                    lolStatus = 13;
                } else if (gameID == 124) {
                    tv_cj.setText("立即申请");
                    tv_cj.setBackgroundResource(R.drawable.btn_cricle_blue);
                    tv_cj.setTextColor(ContextCompat.getColor(this, R.color.white));
                    // tv_cj is enabled for status 13, so an earlier disabled state does not stick.
                    tv_cj.setEnabled(true);
                    cjStatus = 13;
                }
                break;
            case 14://申请退出
                if (gameID == 107) {//王者荣耀
                    WzStatus = 14;
                    tv_wz.setText("申请退出中");
                    tv_wz.setBackgroundResource(R.color.transparent);
                    tv_wz.setTextColor(ContextCompat.getColor(this, R.color.text_color_content));
                    tv_wz.setEnabled(false);
                } else if (gameID == 100) {
                    lolStatus = 14;
                    tv_lol.setText("申请退出中");
                    tv_lol.setBackgroundResource(R.color.transparent);
                    tv_lol.setTextColor(ContextCompat.getColor(this, R.color.text_color_content));
                    tv_lol.setEnabled(false);
                } else if (gameID == 124) {
                    tv_cj.setText("申请退出中");
                    tv_cj.setBackgroundResource(R.color.transparent);
                    tv_cj.setTextColor(ContextCompat.getColor(this, R.color.text_color_content));
                    tv_cj.setEnabled(false);
                    cjStatus = 14;
                }
                break;
            // An unknown status resets only this item's game, leaving buttons already set by
            // earlier items in the loop as they are.
            default:
                // An unknown code stores 0, which the click handler treats like 12 and 13.
                if (gameID == 107) {//王者荣耀
                    WzStatus = 0;
                    tv_wz.setText("立即申请");
                    tv_wz.setBackgroundResource(R.drawable.btn_cricle_blue);
                    tv_wz.setTextColor(ContextCompat.getColor(this, R.color.white));
                    tv_wz.setEnabled(true);
                } else if (gameID == 100) {
                    lolStatus = 0;
                    tv_lol.setText("立即申请");
                    tv_lol.setBackgroundResource(R.drawable.btn_cricle_blue);
                    tv_lol.setTextColor(ContextCompat.getColor(this, R.color.white));
                    tv_lol.setEnabled(true);
                } else if (gameID == 124) {
                    cjStatus = 0;
                    tv_cj.setText("立即申请");
                    tv_cj.setBackgroundResource(R.drawable.btn_cricle_blue);
                    tv_cj.setTextColor(ContextCompat.getColor(this, R.color.white));
                    tv_cj.setEnabled(true);
                }
                break;
        }
    }


    /**
     * 获取陪练认证/标准状态
     **/
    private void PartnerStandard() {
        // hasError and result carry the outcome from the xUtils callbacks to onFinished, where all
        // parsing and drawing happen.
        Http.PartnerStandard(new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String arg0) {
                if (arg0 != null) {
                    result = arg0;
                    LogUtil.e(TAG + "\t" + result);

                }
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                hasError = true;
            }

            @Override
            public void onFinished() {
                // A failed request or an empty body returns silently, leaving the page as it was.
                if (hasError || result == null)
                    return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // In this reply a non-null Result marks a failure, with the message in Err. A
                    // successful body has no Result and holds the data under PartnerStandard.
                    if (!jsonObject.isNull("Result")) {
                        ToastUtils.showShort(jsonObject.getString("Err"));

                    } else {
                        partnerStandard = GsonTools.changeGsonToBean(jsonObject.getJSONObject("PartnerStandard").toString(), PartnerStandard.class);
                        setPageDatas(partnerStandard);
                        // Posts true under the getUserInfo tag on the shared EventBus, so
                        // subscribers to that tag can refresh user data after each successful
                        // load.
                        EventBus.getDefault().post(true, "getUserInfo");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(CancelledException arg0) {
            }

        });
    }

    /**
     * 申请陪练认证
     **/
    private void PartnerApply(int gameID) {
        // Sends the application for the given game ID. On success it reloads the state, so that
        // game's button moves to its new status.
        Http.PartnerApply(gameID, new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String arg0) {
                if (arg0 != null) {
                    result = arg0;
                    LogUtil.e(TAG + "\t" + result);

                }
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                hasError = true;
                // Only HttpException failures show the network toast. Other failures only set
                // hasError, and nothing is shown.
                if (arg0 instanceof HttpException) { // 网络错误
                    HttpException ex = (HttpException) arg0;
                    int responseCode = ex.getCode();
                    String responseMsg = ex.getMessage();
                    String errorResult = ex.getResult();
                    ToastUtils.showShort("网络不给力");
                }
            }

            @Override
            public void onFinished() {
                if (hasError || result == null)
                    return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Here Result 1 means success and any other value shows Err. A body with no
                    // Result does nothing.
                    if (!jsonObject.isNull("Result")) {
                        int resultCode = jsonObject.getInt("Result");
                        if (resultCode == 1) {
                            ToastUtils.showShort("提交认证成功");
                            // Reloading redraws every button and flag from the server instead of
                            // patching the changed game locally.
                            PartnerStandard();
                        } else {
                            ToastUtils.showShort(jsonObject.getString("Err"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(CancelledException arg0) {
            }

        });
    }

    /**
     * 陪练认证退出申请
     **/
    private void PartnerApplyQuit() {
        // Sends a quit request with no game ID. Both the per-game cancel dialog and the page-wide
        // cancel button end here.
        Http.PartnerApplyQuit(new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String arg0) {
                if (arg0 != null) {
                    result = arg0;
                    LogUtil.e(TAG + "\t" + result);

                }
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                // Failures are silent here, unlike in PartnerApply, which toasts on HttpException.
                hasError = true;
            }

            @Override
            public void onFinished() {
                if (hasError || result == null)
                    return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (!jsonObject.isNull("Result")) {
                        int resultCode = jsonObject.getInt("Result");
                        if (resultCode == 1) {
                            // Success shows no toast. The reload alone updates the buttons and the
                            // cancel button.
                            PartnerStandard();
                        } else {
                            ToastUtils.showShort(jsonObject.getString("Err"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(CancelledException arg0) {
            }

        });
    }


}
