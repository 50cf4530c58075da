package io.dcloud.H514D19D6.activity.release;

import android.content.Intent;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.merchant.activity.TakeoverSetActivity;
import io.dcloud.H514D19D6.activity.release.entity.BountyPostEntity;
import io.dcloud.H514D19D6.activity.release.entity.OthRelsDetailsCacheEntity;
import io.dcloud.H514D19D6.activity.release.entity.ReleaseIntentEntity;
import io.dcloud.H514D19D6.activity.release.fragment.MultiPriceTypeFragment;
import io.dcloud.H514D19D6.activity.release.presenters.FloatingManager;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDBUtils;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDetailsHttpManager;
import io.dcloud.H514D19D6.activity.release.releasepopup.BountyPop;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.BountyEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.SpecialPopResultEntity;
import io.dcloud.H514D19D6.bean.BountyDetail2;
import io.dcloud.H514D19D6.entity.CheckStrBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.dcloud.charroom.interfaces.IimLoginView;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_release_orders)
public class ReleaseOrderActivity extends BaseActivity implements TextWatcher, IimLoginView, ResultListener, NewResultListener<ObsResultBean> {
    @ViewInject(R.id.mask)
    public View mask;
    /**
     * Passed to TakeoverSetActivity together with GameID.
     */
    public int ReceiveOrderSetInfoId=0;

    @ViewInject(R.id.txt_user_mobile_click)
    public TextView txt_user_mobile_click;
    @ViewInject(R.id.txt_acnumber_click)
    public TextView txt_acnumber_click;
    @ViewInject(R.id.txt_name_click)
    public TextView txt_name_click;
    @ViewInject(R.id.txt_moblie_click)
    public TextView txt_moblie_click;
    @ViewInject(R.id.txt_sprring_name_click)
    public TextView txt_sprring_name_click;
    @ViewInject(R.id.txt_cus_right)
    public TextView txt_cus_right;
    @ViewInject(R.id.rl_hero_click)
    public RelativeLayout rl_hero_click;
    @ViewInject(R.id.scrollView)
    ScrollView scrollView;
    @ViewInject(R.id.et_racing_name)
    EditText et_racing_name;

    @ViewInject(R.id.txt_hero_head)
    public TextView txt_hero_head;

    @ViewInject(R.id.fr_other_game)
    public FrameLayout fr_other_game;

    @ViewInject(R.id.et_user_mobile)
    public EditText et_user_mobile;//用户手机号或角色名称
    @ViewInject(R.id.et_account_number)
    public EditText et_account_number;
    @ViewInject(R.id.et_name)
    public EditText et_name;
    @ViewInject(R.id.et_verification_moblie)
    public EditText et_verification_moblie;
    @ViewInject(R.id.et_sprring_name)
    public EditText et_sprring_name;


    boolean sjz_istake = false;
    @ViewInject(R.id.iv_zhiding_switch)
    public ImageView iv_zhiding_switch;

    @ViewInject(R.id.fr_mutil_price)
    public FrameLayout fr_mutil_price;// 多个价格
    public ReleaseIntentEntity intentEntity;
    public RelsDetailsHttpManager relsDetailsHttpManager;
    public SpecialPopResultEntity resultEntity;

    public MultiPriceTypeFragment multiPriceTypeFragment;
    public List<BountyEntity.ResultDTO.RewardOrderModelListDTO> otherBountyModels;// 除自定义外的其余模块
    public BountyEntity.ResultDTO.RewardOrderModelListDTO cusBountyModel;// 自定义的模块
    public int GameID = 107;


    /**
     * cutPriceViewStatus decides whether back in the merchant flow leaves the screen or returns to
     * the price list.
     */
    public enum PriceViewStatus {HIGHT_PRICE, CUSTOM_PRICE}

    public PriceViewStatus cutPriceViewStatus;

    public boolean isMerchantEntrance = false;// 是否从商家入口进来
    public boolean isOtherLeveType = false;// 是否为其他接单界面跳过来的
    /**
     * xUtils routes clicks on every view id listed in this annotation to this method. A case below
     * only fires if its view id is also in this list.
     */
    @Event(value = {2131364143, 2131366853, 2131363919, 2131363864, 2131362106, 2131363805, 2131366719, 2131363607,
            2131363611, 2131363603, 2131363604, 2131366022, 2131365918, 2131363595, 2131363926, 2131365339, 2131364925,
            2131367472, 2131365398, 2131365377, 2131365077, 2131363770, 2131367381, 2131363679, 2131363725, 2131363726})
    private void ReleaseOrderOnlick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_196");
                // From the merchant entrance, unless the user came from the other order screen,
                // back in the custom-price view returns to the multi-price fragment instead of
                // leaving the screen.
                if (isMerchantEntrance && !isOtherLeveType) {
                    if (cutPriceViewStatus == PriceViewStatus.CUSTOM_PRICE) {
                        addMultiPriceFr();
                        txt_cus_right.setVisibility(View.VISIBLE);
                    } else onBackPressed();
                } else onBackPressed();
                break;
            case R.id.ll_click_switch1:// 开关按钮
                isclickSjzIstake();
                break;
            case R.id.ll_hero_question:
                // The hint is shown only when the hero header is not labelled "指定角色".
                if (txt_hero_head.getText().toString().equals("指定角色"))
                    return;
                ConfirmationDialog.build().setConfirm("确定").setCancel("").
                        setContent("被ban被抢情况上传截图至订单留言内，可支持接单者使用其他英雄")
                        .show(getAppFragmentManager(), "");
                break;
            case R.id.rl_spc_click:// 点击指定
                special("");
                break;

            case R.id.ll_ensure1:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_221");
                new MyDialogHint<>().
                        create(1, 1, getResources().getString(R.string.s_ensure1_hint), "什么是安全保证金?", "确认", "-1")
                        .show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                break;
            case R.id.ll_ensure2:
                new MyDialogHint<>().
                        create(1, 2, getResources().getString(R.string.s_ensure2_hint), "什么是效率保证金", "确认", "-1")
                        .show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                break;
            case R.id.rl_hero_click:
                // The keyboard is closed and heroes are requested only when
                // Fastclick.isFastClick() returns true.
                if (Fastclick.isFastClick()) {
                    Util.closeKeyBoard(ReleaseOrderActivity.this, rl_hero_click);
                    relsDetailsHttpManager.GameHeroes("" + intentEntity.getGameID(), "" + intentEntity.getOrderMode());
                }
                break;
            case R.id.tv_release_order:// 发布订单
            case R.id.txt_guide_release:
                // A dialog asks first only when the price the bounty tasks were loaded for differs
                // from the release price, the game supports bounties and haveBounty() holds.
                // Otherwise the order goes straight to the banned-word check.
                if (!getBountyPrice.equals(releasePrice) && isBountyGame && haveBounty()) {
                    ConfirmationDialog.build()
                            .setContent("因订单任务发生变化,请重新查看您的赏金任务")
                            .setConfirm("继续发布").setCancel("去查看")
                            .addConfirmClick((entity, postion) -> isViolation()// 继续发布
                            ).addCancelClick((entity, postion) -> {// 去查看
                        // 重置字段,并更新赏金任务
                        resetBuntyTask(true);
                        refreshRewardOrderModel();
                    }).show(getAppFragmentManager(), "");
                } else {
                    isViolation();
                }
                break;
            case R.id.rl_bounty_click:// 赏金模块
                // If the release price changed since the tasks were loaded, reload them instead of
                // opening the popup with stale entries.
                if (!getBountyPrice.equals(releasePrice)) {// 将重新拉去赏金任务的
                    resetBuntyTask(true);
                    refreshRewardOrderModel();
                } else
                    showBountyPop();
                break;
            case R.id.ll_qrcode:// 扫码登录
                setChangeThugLoginType(1);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_186");
                break;
            case R.id.ll_account:// 账号登录
                setChangeThugLoginType(2);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_187");
                break;
            case R.id.to_qrcode:// 跳转二维码页面
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_189");
                startActivity(new Intent(this, BaseWebActivity.class).putExtra("bean", new WebBean("如何用二维码登录", intentUrl)));
                break;
            case R.id.mask:// 如果点击的是蒙版的话，直接清除动画即可
                FloatingManager.getInstance().hideCacheView();
                break;
            case R.id.rl_take_ord_set://接单设置
                startActivity(new Intent(ReleaseOrderActivity.this, TakeoverSetActivity.class).
                        putExtra("source", 2).putExtra("GameID", GameID).putExtra("ReceiveOrderSetInfoId", ReceiveOrderSetInfoId));
                break;
            case R.id.txt_cus_right://多选价格
                // The fragment reference is dropped so the multi-price view is rebuilt next time
                // it is shown.
                multiPriceTypeFragment = null;
                fr_mutil_price.setVisibility(View.GONE);
                txt_cus_right.setVisibility(View.GONE);
                addOtherGameFr();
                break;

        }
    }

    /**
     * 重置赏金任务
     */
    private void resetBuntyTask(boolean resetBunty) {
        // showBountyPop sets this back to false when the popup opens.
        this.resetBunty = resetBunty;
        //重置所有赏金任务
        getBountyPrice = "";
        // Zeroed here because setPurchasedCheck adds onto bountyPrice rather than replacing it.
        bountyPrice = 0;
        bountyAddList = new ArrayList<>();
        otherBountyModels = new ArrayList<>();
        cusBountyModel = null;
    }


    /**
     * true after resetBuntyTask(true); cleared when the bounty popup is opened.
     */
    public boolean resetBunty;

    /**
     * 根据已有的赏金任务设置选中状态并累计赏金
     *
     * @param results
     */
    public void setPurchasedCheck(List<BountyDetail2.Result> results) {
        // Null or empty results leave every field unchanged.
        if (results == null || results.size() <= 0) return;
        // When continuing or modifying an order, models are rebuilt from the saved results.
        // Otherwise the saved results only mark entries in the models already loaded.
        if (intentEntity.getFollowInvoiceBean() != null && intentEntity.getModifyOrder() != -1) {// 修改状态或者续单的情况下，将赏金任务添加到赏金列表即可
            List<BountyEntity.ResultDTO.RewardOrderModelListDTO> rewordRewardOrderModelListDTO = new ArrayList<>();
            BountyEntity.ResultDTO.RewardOrderModelListDTO listDTO2 = new BountyEntity.ResultDTO.RewardOrderModelListDTO();// 添加自定义价格
            for (BountyDetail2.Result result : results) {
                // Order type 14 is the custom bounty. All type-14 results write into the one
                // listDTO2 and go to cusBountyModel.
                if (result.getOrderType() == 14) {
                    listDTO2.setIscheck(true);
                    List<BountyEntity.ResultDTO.RewardOrderModelListDTO.RewardOrderModelNumberListDTO> listDTOS2 = new ArrayList<>();
                    BountyEntity.ResultDTO.RewardOrderModelListDTO.RewardOrderModelNumberListDTO rewardOrderModelNumberListDTO2 = new BountyEntity.ResultDTO.RewardOrderModelListDTO.RewardOrderModelNumberListDTO();
                    rewardOrderModelNumberListDTO2.setRewardPrice(result.getPrice());
                    listDTOS2.add(rewardOrderModelNumberListDTO2);
                    listDTO2.setRewardOrderModelNumberList(listDTOS2);
                    listDTO2.setTitle("自定义赏金");
                    listDTO2.setCusContent(result.getTitle());
                    listDTO2.setIsNeedImg(result.getIsNeedImg());
                    listDTO2.setTaskType(result.getOrderType());
                    listDTO2.setRewardMode(result.getOrderType());
                    // The cast drops the fraction before adding, e.g. a price of 12.8 adds 12 to
                    // bountyPrice.
                    bountyPrice += (int) result.getPrice();
                    cusBountyModel = listDTO2;
                } else {
                    BountyEntity.ResultDTO.RewardOrderModelListDTO listDTO = new BountyEntity.ResultDTO.RewardOrderModelListDTO();
                    listDTO.setIscheck(true);
                    List<BountyEntity.ResultDTO.RewardOrderModelListDTO.RewardOrderModelNumberListDTO> listDTOS = new ArrayList<>();
                    BountyEntity.ResultDTO.RewardOrderModelListDTO.RewardOrderModelNumberListDTO rewardOrderModelNumberListDTO = new BountyEntity.ResultDTO.RewardOrderModelListDTO.RewardOrderModelNumberListDTO();
                    rewardOrderModelNumberListDTO.setRewardPrice(result.getPrice());
                    rewardOrderModelNumberListDTO.setIsStart(1);
                    rewardOrderModelNumberListDTO.setSessionNumber(result.getRateNum());
                    listDTOS.add(rewardOrderModelNumberListDTO);
                    listDTO.setRewardOrderModelNumberList(listDTOS);
                    listDTO.setTitle(result.getTitle());
                    listDTO.setCusContent(result.getValue());
                    listDTO.setCheckPos(0);
                    listDTO.setRewardMode(result.getOrderType());
                    listDTO.setTaskType(result.getOrderType());
                    bountyPrice += (int) result.getPrice();
                    rewordRewardOrderModelListDTO.add(listDTO);// 添加进入列表中
                    // Each assignment points otherBountyModels at the newly built list, replacing
                    // any list it held before.
                    otherBountyModels=rewordRewardOrderModelListDTO;
                }
            }
        } else {
            // 在已有的赏金模块中标记选中项
            boolean haveOtherModel = (otherBountyModels != null && otherBountyModels.size() > 0);
            boolean haveCusModel = cusBountyModel != null;
            for (BountyDetail2.Result result : results) {
                if (haveOtherModel) {
                    for (BountyEntity.ResultDTO.RewardOrderModelListDTO otherModel : otherBountyModels) {
                        // A result matches a model by order type equal to reward mode, then by
                        // rate number equal to session number. checkPos stores the matching tier's
                        // index, and the tier's own price is what gets added.
                        if (result.getOrderType() == otherModel.getRewardMode()) {// 添加选择
                            for (BountyEntity.ResultDTO.RewardOrderModelListDTO.RewardOrderModelNumberListDTO rewardOrderModelNumberListDTOMode : otherModel.getRewardOrderModelNumberList()) {
                                if (result.getRateNum() == rewardOrderModelNumberListDTOMode.getSessionNumber()) {
                                    otherModel.setIscheck(true);
                                    otherModel.setCheckPos(otherModel.getRewardOrderModelNumberList().indexOf(rewardOrderModelNumberListDTOMode));
                                    bountyPrice += (int) rewardOrderModelNumberListDTOMode.getRewardPrice();
                                }
                            }

                        }
                    }
                }
                if (haveCusModel) {
                    if (result.getOrderType() == cusBountyModel.getRewardMode()) {// 设置自定义
                        cusBountyModel.setIsNeedImg(result.getIsNeedImg());
                        cusBountyModel.setCusContent(result.getTitle());
                        // The custom price is applied and counted only if the model has at least
                        // one price tier. Otherwise the model stays unchecked and adds nothing.
                        if (cusBountyModel.getRewardOrderModelNumberList() != null && cusBountyModel.getRewardOrderModelNumberList().size() > 0) {
                            cusBountyModel.setIscheck(true);
                            double cusPrice = result.getPrice();
                            cusBountyModel.getRewardOrderModelNumberList().get(0).setRewardPrice(cusPrice);
                            bountyPrice += (int) cusPrice;
                        }
                    }
                }
            }

        }
    }

    /**
     * 先传后台校验违规词，然后根据结果处理
     */
    private void isViolation() {
        // Only the requirement text from the special popup is checked. The subscription ends when
        // the activity is destroyed.
        Observable.getInstance().CheckStr(resultEntity.getRequire()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckStrBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CheckStrBean result) {
                        // Return codes other than 3 and 1, and any error, end without releasing or
                        // showing a message.
                        if (result.getReturnCode() == 3)// 含有违规词汇
                        {
                            toUpdateViolation(result);
                        } else if (result.getReturnCode() == 1) {
                            releaseOrder();// 直接发布
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }


                });
    }

    // 前往修改违规内容
    private void toUpdateViolation(CheckStrBean result) {
        new MyDialogHint().create(1, 1099, result.getMessage(), "前去修改").setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
            @Override
            public void dialogconfirm(int flat, Object message) {
                // Reopens the special popup with the banned-word message so the text can be
                // edited.
                special(result.getMessage());
            }

            @Override
            public void dialogCancel(int flat, Object message) {
            }
        }).show(getAppFragmentManager(), "");
    }

    public void showBountyPop() {// 点击赏金的弹出层
        // The popup's confirm callback replaces the selection list, the custom model and the total
        // as a set.
        resetBunty = false;
        BountyPop.build().setCusBountyModel(cusBountyModel).
                setOtherBountyModels(otherBountyModels).
                setPrice(bountyPrice).
                setReleaseOrderType(intentEntity.getLevelType2()).
                setConfirmClick((bountyAddList, cusBountyModel, bountyPrice) -> {
                    this.bountyPrice = bountyPrice;
                    this.bountyAddList = bountyAddList;
                    this.cusBountyModel = cusBountyModel;
                })
                .show(getAppFragmentManager(), "BountyPop");
    }

    private void getCusBountyModel(BountyEntity.ResultDTO result) {// 判断是否具有自定义的赏金任务，如果有就记录下来
        // Empty or null data returns early and keeps the previous custom model. Otherwise it is
        // cleared first and set to the first entry with reward mode 14, if any.
        if (result == null || result.getRewardOrderModelList() == null || result.getRewardOrderModelList().size() <= 0)
            return;
        cusBountyModel = null;// 先重置数据
        for (BountyEntity.ResultDTO.RewardOrderModelListDTO modelItem : result.getRewardOrderModelList()) {
            if (modelItem.getRewardMode() == 14) {
                cusBountyModel = modelItem;
                break;
            }
        }
    }

    // 赏金任务
    public List<BountyPostEntity> bountyAddList = new ArrayList<>();
    public int bountyPrice = 0;
    /**
     * The price the bounty tasks were loaded for. Compared with releasePrice to tell whether the
     * tasks are stale.
     */
    public String getBountyPrice = "";
    public String releasePrice = "";
    public String sjpcEndTitle = "";
    private String intentUrl = "";

    private boolean isBountyGame = false;
    public boolean relsSuccess = false;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After a successful release the switches, per-game dropdown data, game cache and saved
        // bounty tasks are cleared. Otherwise the typed fields are saved so the form can be
        // refilled next time.
        if (relsSuccess) {// 发单成功才清空
            SPHelper.putDefaultBoolean(ReleaseOrderActivity.this, "zhidingswitch", false);
            SPHelper.putDefaultBoolean(ReleaseOrderActivity.this, "zhuanfaswitch", false);
            SPHelper.putDefaultInt(ReleaseOrderActivity.this, "zhuanfapos", 0);
            addAcCache();
            // These GameID checks decide which dropdown cache is cleared, so GameID must still
            // hold the current game when this runs.
            if (GameID == 190) RelsDBUtils.getInstance().deleteAllYsDatas();// 清除下拉菜单数据
            if (GameID == 394) RelsDBUtils.getInstance().deleteAllSjzDatas();// 清除三角洲下拉菜单
            RelsDBUtils.getInstance().deleteOthGameCache();// 清除缓存
            RelsDBUtils.getInstance().deleteAllTaskCacheData(3);// 清除已经缓存积累的赏金任务数据
        } else {
            OthRelsDetailsCacheEntity cacheEntity = new OthRelsDetailsCacheEntity();
            cacheEntity.setOtherGameID(intentEntity.getGameID());
            cacheEntity.setOrderType(intentEntity.getEnterType());
            // Enter type 1 saves the account, nickname and verification phone. Other types save
            // the nickname and put the user mobile or role name into the account field.
            if (intentEntity.getEnterType() == 1) {
                cacheEntity.setGameMolie(et_verification_moblie.getText().toString());//保存验证手机号
                cacheEntity.setGameName(et_name.getText().toString());//保存游戏昵称
                cacheEntity.setAccount(et_account_number.getText().toString());//保存游戏账号
            } else {
                cacheEntity.setGameName(et_sprring_name.getText().toString());//保存游戏昵称
                cacheEntity.setAccount(et_user_mobile.getText().toString());//保存游戏手机号
            }
            if (GameID == 136) cacheEntity.setCarName(et_racing_name.getText().toString());
            RelsDBUtils.getInstance().SaveGameCache(cacheEntity);
        }
        // Unregistered last, after the cache work above has used the activity's views.
        EventBus.getDefault().unregister(this);// 注销eventbus
    }

    @Override
    public void error(String msg, int f) {
        Util.dismissLoading();
        ToastUtils.showLong(msg);
    }

    @Override
    public void success(String result, int f) {
        Util.dismissLoading();
    }

    @Override
    public ObservableTransformer getObservableTransformer() {
        // Requests made through this listener are bound to the activity and dropped on destroy.
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    public void initFloationManager() {
        FloatingManager.getInstance().initview(scrollView, this);
        // The field set passed here depends on enter type and must match the views the form shows.
        // The last view is the other-game container or the multi-price container, depending on
        // judgeOtherGame().
        if (intentEntity.getEnterType() == 1) {
            FloatingManager.getInstance().addListener(et_account_number, et_name, et_verification_moblie, txt_acnumber_click, txt_name_click, txt_moblie_click, mask,
                    judgeOtherGame() ? fr_other_game : fr_mutil_price);
        } else {
            FloatingManager.getInstance().addListener(et_sprring_name, et_user_mobile, txt_sprring_name_click, txt_user_mobile_click, mask
                    , judgeOtherGame() ? fr_other_game : fr_mutil_price);
        }

    }


    // 切换三角洲双端可接开关
    private void isclickSjzIstake() {
        // Flips the flag, then updates the icon and the title suffix. setOrderTitle must run after
        // sjpcEndTitle is set to show the new state.
        sjz_istake = !sjz_istake;
        iv_zhiding_switch.setImageResource(sjz_istake ? R.mipmap.icon_small_switch_open : R.mipmap.icon_small_switch_close);
        sjpcEndTitle = sjz_istake ? " 手游/PC双端可接" : "";
        setOrderTitle();
    }
}
