/*
 * A screen for creating or editing one order-receiving setting: a game, a minimum score, a maximum
 * customer-service intervention rate and a minimum order count. Creation fires three requests, and
 * their replies come back through complete(url, result), which picks a branch by a substring of
 * the URL. The game-list reply then asks merchantPresenters for zone data, which arrives in
 * complete(List, int). Text watchers on the four value views keep the empt flag current, and
 * confirm sends the update only when all four views hold text. A successful save posts a
 * "refresh_page" event and closes the screen.
 */
package io.dcloud.H514D19D6.activity.merchant.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.merchant.MerchantPresenters;
import io.dcloud.H514D19D6.activity.merchant.dialog.EditTakeOrderSetPop;
import io.dcloud.H514D19D6.activity.merchant.entity.InterventionRateEntity;
import io.dcloud.H514D19D6.activity.merchant.entity.OrderToolSetEntity;
import io.dcloud.H514D19D6.activity.merchant.entity.ReceivOrderSetEntity;
import io.dcloud.H514D19D6.activity.merchant.entity.TakeOrdGameListEntity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.presenters.ReleaseHttpPresenters;
import io.dcloud.H514D19D6.activity.release.releasepopup.ComTaskPop;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.ItemEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.ReleaseScreenPopup;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.eventbus.EvbusIntent;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_add_takeoverset)
public class AddTakeoverSetAc extends NewBaseActivity implements TextWatcher, ResultListener, MerchantPresenters.ConvertListener<GameZoneServerListBean> {

    private ComTaskPop comTaskPop;
    /**
     * Stays 0 unless an edited bean supplies an id, and it is sent with the update.
     */
    private int set_id = 0;
    /**
     * The intervention-rate request in oncreatview runs before a bean can replace this, so that
     * request is always made with "0".
     */
    private String game_id = "0";
    /**
     * Index into interventions that the picker shows as selected; it is updated on each pick.
     */
    private int intervenePos = 0;
    /**
     * Raw values that are sent in the update, without the display suffixes the text views add.
     */
    private String score = "";
    private String interventionrate = "";
    private String ordernum = "";
    private ReleaseHttpPresenters presenters;
    /**
     * Upper limits for the edit popups, taken from the first tool-set entry; they stay 0 if that
     * reply never succeeds.
     */
    private double maxScore;
    private int maxOrdernum;
    /**
     * Parallel lists: the label and the id at the same index describe one rate option.
     */
    private List<String> interventions = new ArrayList<>();
    private List<Integer> interventionids = new ArrayList<>();
    /**
     * Games the account may receive, used to filter the zone list.
     */
    private List<TakeOrdGameListEntity.ResultDTO> serverGames;
    private MerchantPresenters merchantPresenters;
    private ReleaseScreenPopup gameReleaseScreenPopup;
    public List<GameZoneServerListBean> gameZoneServerList;
    /**
     * Overlay that stays visible while any of the four value views is empty.
     */
    @ViewInject(R.id.mask)
    View mask;
    @ViewInject(R.id.tv1)
    TextView tv1;
    @ViewInject(R.id.tv2)
    TextView tv2;
    @ViewInject(R.id.tv3)
    TextView tv3;
    @ViewInject(R.id.tv4)
    TextView tv4;

    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        // The lists are created before the requests because the reply handlers add to them.
        serverGames = new ArrayList<>();
        gameZoneServerList = new ArrayList<>();
        presenters = new ReleaseHttpPresenters(this, compositeDisposable);
        // Registering this activity as the ConvertListener routes zone-list results to
        // complete(List, int).
        merchantPresenters = new MerchantPresenters(compositeDisposable)
                .setReleaseHttpPresenters(presenters)
                .setConvertListener(this)
                .setContext(this);
        gameReleaseScreenPopup = ReleaseScreenPopup.creat();
        presenters.GettbOrderIssuingToolSetList();
        presenters.GetReceivOrderGameList();
        presenters.GetInterventionRateList(game_id);
        // The watchers are attached before a bean fills the views, so that filling them runs
        // isEmptTxt and can unlock confirm.
        tv1.addTextChangedListener(this);
        tv2.addTextChangedListener(this);
        tv3.addTextChangedListener(this);
        tv4.addTextChangedListener(this);
        if (getIntent().getSerializableExtra("bean") != null) {
            ReceivOrderSetEntity.ResultDTO bean = (ReceivOrderSetEntity.ResultDTO) getIntent().getSerializableExtra("bean");
            set_id = bean.getId();
            tv1.setText(bean.getGame());
            game_id = "" + bean.getGameId();
            score = "" + bean.getScore();
            // The rate is cut to a whole number, so 4.8 becomes "4".
            interventionrate = "" + (int) bean.getInterventionRate().doubleValue();
            ordernum = "" + bean.getOrderNum();
            // Only the views get the suffixes; for example, score "90" displays as "90以上".
            tv2.setText(score + "以上");
            tv3.setText(interventionrate + "%以下");
            tv4.setText(ordernum + "单以上");
        }

    }

    @Event({R.id.ll_left, R.id.rl_click1, R.id.rl_click2, R.id.rl_click3,
            R.id.rl_click4, R.id.txt_confirm, 2131364143})
    private void mOnclick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                this.onBackPressed();
                break;
            case R.id.rl_click1:
                showGamePop();
                break;
            case R.id.rl_click2:
                // Score popup bounded by 0 and maxScore; the current score is its starting value.
                showEditPop(1, maxScore, score);
                break;
            case R.id.rl_click3:
                showPicker();
                break;
            case R.id.rl_click4:
                showEditPop(2, maxOrdernum, ordernum);
                break;
            case R.id.txt_confirm:
                // empt is cleared only when all four views hold text.
                if (!empt) {
                    presenters.UpdUserReceivOrderSet(game_id, set_id, score, interventionrate, ordernum);
                }
                break;
        }
    }

    /**
     * pageType 1 writes the result to score and tv2, and any other value writes it to ordernum and
     * tv4. The popup's lower bound is 0.
     */
    private void showEditPop(int pageType, double inputMax, String value) {
        EditTakeOrderSetPop.creat()
                .setValue(value)
                .setPageType(pageType)
                .setInputMax(inputMax)
                .setInputMin(0)
                .setKeyboardOnClick(new EditTakeOrderSetPop.MyKeyboardClickListener<String>() {
                    @Override
                    public void onClick(String voucherFee) {
                        if (pageType == 1) {
                            score = voucherFee;
                            tv2.setText(voucherFee);
                        } else {
                            ordernum = voucherFee;
                            tv4.setText(voucherFee);
                        }
                    }
                })
                .show(getAppFragmentManager(), "");
    }


    /**
     * Builds a new picker on each call from the rate labels loaded so far, with the last picked
     * index preselected.
     */
    public void showPicker() {
        comTaskPop = new ComTaskPop().bulid(
                "近15天客服介入率",
                interventions,
                intervenePos
        ).setPopClickListener(new MyClickListener<String>() {
            @Override
            public void onClick(String voucherFee, int pos) {
                if (comTaskPop.isVisible()) {
                    comTaskPop.dismissAllowingStateLoss();
                }
                intervenePos = pos;
                tv3.setText(voucherFee);
                // The stored value is the id, not the label, so picking position 2 stores
                // interventionids.get(2).
                interventionrate = "" + interventionids.get(pos);
            }
        });
        comTaskPop.show(getAppFragmentManager(), "");
    }

    /**
     * Each branch acts only on ReturnCode 1. Parse failures are logged, and only a failed save
     * shows a toast.
     */
    @Override
    public void complete(String url, String result) {
        try {
            if (url.contains("GetInterventionRateList")) {
                InterventionRateEntity entity = GsonTools.changeGsonToBean(result, InterventionRateEntity.class);
                if (entity.getReturnCode() == 1 && entity.getResult() != null) {
                    for (InterventionRateEntity.ResultDTO resultDTO : entity.getResult()) {
                        // Each successful reply appends without clearing either list.
                        interventions.add(resultDTO.getText());
                        interventionids.add(resultDTO.getId());
                    }
                }
            } else if (url.contains("UpdUserReceivOrderSet")) {
                BasicsBean basicsBean = GsonTools.changeGsonToBean(result, BasicsBean.class);
                if (basicsBean.getReturnCode() == 1) {
                    EventBus.getDefault().post(new EvbusIntent().setTag(AddTakeoverSetAc.class.getSimpleName()), "refresh_page");
                    finish();
                }
            } else if (url.contains("GetReceivOrderGameList")) {
                TakeOrdGameListEntity entity = GsonTools.changeGsonToBean(result, TakeOrdGameListEntity.class);
                if (entity.getReturnCode() == 1 &&
                        entity.getResult() != null &&
                        entity.getResult().size() > 0) {
                    serverGames.addAll(entity.getResult());
                    // Zone data is requested only after the games arrive, because its filter needs
                    // serverGames.
                    merchantPresenters.getGameZoneServerList();
                }
            } else if (url.contains("GettbOrderIssuingToolSetList")) {
                OrderToolSetEntity entity = GsonTools.changeGsonToBean(result, OrderToolSetEntity.class);
                if (entity.getReturnCode() == 1 && entity.getResult() != null && entity.getResult().size() > 0) {
                    // Only the first entry supplies the limits.
                    OrderToolSetEntity.ResultDTO bean = entity.getResult().get(0);
                    maxScore = bean.getScore();
                    maxOrdernum = bean.getOrderNum();
                }
            }
        } catch (Exception e) {
            LogUtil.e("complete failed for " + url, e);
            if (url.contains("UpdUserReceivOrderSet"))
                ToastUtils.showShort("保存失败");
        }
    }

    @Override
    public void error(String methods) {

    }

    /**
     * Keeps each zone entry whose game id equals the id of some game in serverGames. An exception
     * stops the loop, and the entries added before it stay in the list.
     */
    @Override
    public void complete(List<GameZoneServerListBean> gameZoneServerListBeans, int duration) {
        try {
            for (GameZoneServerListBean gameZoneServer : gameZoneServerListBeans) {
                for (TakeOrdGameListEntity.ResultDTO serverGame : serverGames) {
                    if (gameZoneServer.getGameID() == serverGame.getId()) {
                        gameZoneServerList.add(gameZoneServer);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Loads the popup with the current filtered zone list on every open, then sets the pick
     * listener.
     */
    private void showGamePop() {
        gameReleaseScreenPopup.setGameScreenData(gameZoneServerList);
        gameReleaseScreenPopup.show(getAppFragmentManager(), "");
        gameReleaseScreenPopup.setGameOnClick(new MyClickListener<ItemEntity>() {
            @Override
            public void onClick(ItemEntity itemEntity, int position) {
                String game_Id = itemEntity.getmGameID();
                String name = itemEntity.getValue();
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_6");
                // game data is "name,id"
                if (gameReleaseScreenPopup.getGameData().split(",").length > 1) {
                    String[] server = gameReleaseScreenPopup.getGameData().split(",");
                    name = server[0];
                    game_id = server[1];
                } else {
                    game_id = game_Id;
                }
                tv1.setText(name);
                LogUtil.e(name + "\t" + game_id);
            }
        });
    }

    /**
     * Starts true, so confirm does nothing until all four views hold text.
     */
    boolean empt = true;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs for edits to any of the four watched views.
        isEmptTxt();
    }

    /**
     * Hides the mask and allows saving only when every view holds text; otherwise it shows the
     * mask again.
     */
    private void isEmptTxt() {

        if (!TextUtils.isEmpty(tv1.getText())
                && !TextUtils.isEmpty(tv2.getText())
                && !TextUtils.isEmpty(tv3.getText())
                && !TextUtils.isEmpty(tv4.getText())
        ) {
            mask.setVisibility(View.GONE);
            empt = false;
        } else {
            empt = true;
            mask.setVisibility(View.VISIBLE);
        }
    }


}
