/*
 * Drives the game-information step of a special release order as a list of rows that the user
 * fills in through popups and dialogs. initParam reads the price-set bean from the arguments,
 * builds the presenter and registers this fragment with it and with EventBus. The presenter
 * answers through onGradePageResult: first with zone data, then with the row models that fill the
 * adapter. Each row click is routed by its heading text. The chosen value is written into
 * specInfoModel and the clicked row, and then the activity recalculates the fee. Network replies
 * come back through complete(), routed by action string, and a hero choice arrives through the
 * "checkHero" event.
 */
package io.dcloud.H514D19D6.activity.release.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.SpecialReleaseActivity;
import io.dcloud.H514D19D6.activity.release.adapter.MultiGameInforAdapter;
import io.dcloud.H514D19D6.activity.release.entity.MarkTimesEntity;
import io.dcloud.H514D19D6.activity.release.entity.SpecInfoModel;
import io.dcloud.H514D19D6.activity.release.entity.SpecialGameInfoModel;
import io.dcloud.H514D19D6.activity.release.entity.SpecialPriceSetEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.AllHeroEntity;
import io.dcloud.H514D19D6.activity.release.presenters.SpecialGamePresenters;
import io.dcloud.H514D19D6.activity.release.releasepopup.AreaPopup;
import io.dcloud.H514D19D6.activity.release.releasepopup.ComTaskPop;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.HeroScreenPop;
import io.dcloud.H514D19D6.activity.release.releasepopup.SpecialTaskEditPop;
import io.dcloud.H514D19D6.entity.BasicsBean1;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.fragment.NewBaseFragment;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.dcloud.H514D19D6.view.newdialog.GradeCheckDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.GradeIntentModel;
import io.dcloud.H514D19D6.view.newdialog.entity.MachGradeModel;
import io.dcloud.H514D19D6.view.newdialog.presenters.GradeCheckPresenters;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

//专业代练 游戏信息
@ContentView(R.layout.fr_spc_game_info)
public class SpecialGameInforFr extends NewBaseFragment implements SpecialGamePresenters.GameInfoPageListener,
        NewResultListener<ObsResultBean> {
    /**
     * Built in initParam; its gradeItemHeads and editItemHeads decide how a row click is routed,
     * and its http_ calls report back to complete().
     */
    private SpecialGamePresenters presenters;
    private SpecialReleaseActivity activity;
    /**
     * Read from the "bean" argument; its gameId, levelType, hero and endDate choose which rows
     * open dialogs and which send requests.
     */
    private SpecialPriceSetEntity.ResultDTO spcPriceSetModel;
    /**
     * Stays null until the presenter delivers Type_PageDataSuc, so row clicks and detectionEmpty
     * depend on that callback having run.
     */
    private List<SpecialGameInfoModel> gameInfoModels;
    private MultiGameInforAdapter adapter;
    @ViewInject(R.id.rcy_game_info)
    RecyclerView rcy_game_info;
    private HeroScreenPop heroScreenPop;
    private GradeCheckDialog starGradeDialog;
    public MachGradeModel starModel, endModel;
    /**
     * Popups and network replies write their result into the row at this index, so it must be set
     * before any of them opens.
     */
    private int cutItemClickPos = 0;//当前点击的比表项
    /**
     * Collects every choice made on this page (zone, grade, hero, date, insurance, edited numbers)
     * as the rows change.
     */
    public SpecInfoModel specInfoModel;
    /**
     * Filled by the zone-data callback and handed to the area popup each time it opens.
     */
    public List<GameZoneServerListBean.ZoneListBean> areaZoneList;
    private AreaPopup areaPopup;
    /**
     * 列表项点击
     */
    private MyClickListener<SpecialGameInfoModel> itemClick = (MyClickListener<SpecialGameInfoModel>) (model, pos) -> {
        // A position of -111 does not index a row; it only shows the notice dialog and returns
        // before cutItemClickPos is overwritten.
        if (pos == -111) {
            ConfirmationDialog.build()
                    .setConfirm("确定")
                    .setCancel("")
                    .setContent("被ban被抢情况上传截图至订单留言内，可支持接单者使用其他英雄")
                    .show(getAppFragmentManager(), "");
            return;
        }
        cutItemClickPos = pos;
        String headStr = model.getHeadStr();
        if (Objects.equals("游戏区服", headStr)) {
            // Right-layout type 4 picks the zone inline: the zone server ID is looked up in the
            // row's map, keyed by the displayed value. Any other type opens the full area popup.
            if (model.getRightLayType() == 4) {
                specInfoModel.setZoneServerID(model.getMaps().get(model.getValue()));
                specInfoModel.setCheckAreaValue(model.getValue());
                upListItemValue(pos, model.getValue());
                activity.TGCalFee();

                // Fee recalculation runs before the insurance fragment is added, matching the
                // order in areaPopClick.
                activity.addInsuranceFr();
            } else {
                showAreaPop();
            }
        } else if (Objects.equals("排位类型", headStr) || Objects.equals("巅峰分路", headStr) || Objects.equals("分路选择", headStr)) {
            showPicker(headStr, model.getValue());
        } else if (presenters.gradeItemHeads.contains(headStr)) {
            showCutGradeDialog();
        } else if (presenters.editItemHeads.contains(headStr)) {
            showEditPop();
        } else if (Objects.equals("拿标时间", headStr)) {
            // The date list is requested only when the price set has no fixed end date; when it
            // has one, initParam already preset the date.
            if (TextUtils.isEmpty(spcPriceSetModel.getEndDate())) {
                presenters.http_SelectOrderDate(spcPriceSetModel.getGameId(), spcPriceSetModel.getLevelType(), this);
            }
        } else if (Objects.equals("指定英雄", headStr)) {
            // Heroes are fetched only when the price set carries no default hero; otherwise the
            // row keeps the preset value.
            if (TextUtils.isEmpty(spcPriceSetModel.getHero())) {
                presenters.http_GameHeroes(this);
            }
        } else if (Objects.equals("是否有保险", headStr)) {
            // insertInsNums runs before the value flips.
            presenters.insertInsNums(adapter, gameInfoModels, spcPriceSetModel.getLevelType());
            // Example: an empty value becomes "有" and checkBx turns true; a second click clears it
            // and checkBx turns false.
            model.setValue(TextUtils.isEmpty(model.getValue()) ? "有" : "");
            specInfoModel.setCheckBx(!TextUtils.isEmpty(model.getValue()));
            activity.TGCalFee();
        } else if (Objects.equals("保险格数", headStr)) {
            // Only stores the count and refreshes the row; no fee recalculation is triggered here.
            specInfoModel.setBxian(model.getValue());
            upListItemValue(pos, model.getValue());
        }
    };
    /**
     * Receives the three-level area choice; the positions, zone server ID and display text are
     * stored before the row is refreshed.
     */
    private AreaPopup.MyAreaClickListener<AreaEntity> areaPopClick = new AreaPopup.MyAreaClickListener<AreaEntity>() {
        @Override
        public void onClick(AreaEntity model, String valueStr, int pos1, int pos2, int pos3) {
            specInfoModel.setAreaPos1(pos1);
            specInfoModel.setAreaPos2(pos2);
            specInfoModel.setAreaPos3(pos3);
            specInfoModel.setZoneServerID(model.getZoneServerID());
            specInfoModel.setCheckAreaValue(valueStr);

            upListItemValue(cutItemClickPos, specInfoModel.getCheckAreaValue());
            activity.TGCalFee();

            activity.addInsuranceFr();
        }
    };

    @Override
    protected void oncreadview(Bundle view) {
        initParam();
        initRcy();
    }

    private void initParam() {
        // Needed for the @Subscriber heroClick method to receive "checkHero" events.
        EventBus.getDefault().register(this);
        activity = (SpecialReleaseActivity) getActivity();

        // The arguments must carry a SpecialPriceSetEntity.ResultDTO under "bean"; without it the
        // next getGameId call fails.
        spcPriceSetModel = (SpecialPriceSetEntity.ResultDTO) getArguments().getSerializable("bean");
        presenters = new SpecialGamePresenters()
                .setCompositeDisposable(compositeDisposable)
                .setGameID(spcPriceSetModel.getGameId());
        // This fragment is registered as the page listener before the first presenter request is
        // started.
        presenters.addDatasSucListener(this);
        presenters.getCashList();

        specInfoModel = new SpecInfoModel();
        specInfoModel.setCheckHeroValue(spcPriceSetModel.getHero());//默认的hero
        if (!TextUtils.isEmpty(spcPriceSetModel.getEndDate())) {
            // Uses the same TimeUtil.cmTimeFormats formatting as the entries in the date picker
            // list.
            specInfoModel.setDateTime(TimeUtil.cmTimeFormats(spcPriceSetModel.getEndDate()));
        }
    }

    private void initRcy() {
        rcy_game_info.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new MultiGameInforAdapter(getActivity());
        rcy_game_info.setAdapter(adapter);
        adapter.setMyItemClick(itemClick);
    }

    /**
     * Returns false at the first required row (non-empty right hint) whose value is exactly "". A
     * null value does not equal "", so it passes. The hero row is exempt for level types 10, 106,
     * 13 and 49. showHint only controls whether that hint is toasted.
     */
    public boolean detectionEmpty(boolean showHint) {
        for (SpecialGameInfoModel model : gameInfoModels) {
            if (model.getHeadStr().equals("指定英雄")) {
                int spc_type = spcPriceSetModel.getLevelType();
                if (spc_type != 10 && spc_type != 106 && spc_type != 13 && spc_type != 49) {//这些类型不校验指定英雄
                    if (Objects.equals("", model.getValue()) && !TextUtils.isEmpty(model.getRightHint())) {
                        if (showHint) {
                            ToastUtils.showShort(model.getRightHint());
                        }
                        return false;
                    }
                }
            } else if (Objects.equals("", model.getValue()) && !TextUtils.isEmpty(model.getRightHint())) {
                if (showHint) {
                    ToastUtils.showShort(model.getRightHint());
                }
                return false;
            }
        }
        return true;
    }

    /**
     * 修改当前项的 新值
     */
    private void upListItemValue(int pos, String value) {
        // Every caller passes a pos equal to cutItemClickPos, so the refreshed row is the same row
        // whose value was changed.
        gameInfoModels.get(pos).setValue(value);
        adapter.notifyItemChanged(cutItemClickPos);
    }

    /**
     * 区服
     */
    private void showAreaPop() {
        areaPopup = AreaPopup.creat()
                .setAreaScreenData("" + spcPriceSetModel.getGameId(), areaZoneList, specInfoModel.getCheckAreaValue())
                .setAreaOnClick(areaPopClick);
        areaPopup.show(getAppFragmentManager(), "area");
    }

    /**
     * 段位
     */
    private void showCutGradeDialog() {
        GradeIntentModel model = new GradeIntentModel();
        model.setGameId(spcPriceSetModel.getGameId());//游戏id
        // Grade type is 2 only for game 156 with level type 18, otherwise 1. The level type here
        // is read from the activity's copy of the price set.
        model.setGradeType(spcPriceSetModel.getGameId() == 156 && activity.spcPriceSetModel.getLevelType() == 18 ? 2 : 1);//段位类型
        model.setPageType(GradeCheckPresenters.GradeType.Type_PageStar);//当前弹窗的页面
        // The allowed start and end range comes from the price set's start and end tiers,
        // converted by the presenter.
        model.setLimitRangeStarValue(presenters.machiningTransmitRangValue(spcPriceSetModel.getStartTier()));
        model.setLimitRangeEndValue(presenters.machiningTransmitRangValue(spcPriceSetModel.getEndTier()));
        model.setLimitRangEndBack(true);
        model.setLimitRangStarCutEnabled(true);

        // The start bound's back limit is switched off only for game 107.
        model.setLimitRangStarBack(spcPriceSetModel.getGameId() != 107);

        starGradeDialog = GradeCheckDialog.build()
                .setGradeIntentModel(model)
                .setMachGradeModel(starModel)
                .addSuccessListener((GradeCheckDialog.GradeCheckClickListener<MachGradeModel>) (model1, type) -> {
                    starModel = model1;
                    // Parent and child grade values are joined with a space before the presenter
                    // converts them to the stored grade value.
                    String val = "" + model1.getGradeCheckModel().getSecParentCheckValue() + " " + model1.getGradeCheckModel().getSecChildCheckValue();
                    specInfoModel.setCheckCutValue(presenters.machiningResultGradeValue(val));

                    upListItemValue(cutItemClickPos, specInfoModel.getCheckCutValue());

                    presenters.insertDfsForWz(adapter, gameInfoModels, spcPriceSetModel.getLevelType());

                    //这些类型直接计算费用，不请求目标段位
                    if (spcPriceSetModel.getGameId() == 107 && (spcPriceSetModel.getLevelType() == 15 || spcPriceSetModel.getLevelType() == 48)) {
                        activity.TGCalFee();
                    } else {
                        presenters.http_SpecialPriceTargetTier(spcPriceSetModel.getId(), specInfoModel.getCheckCutValue(), this);
                    }
                });
        starGradeDialog.show(getAppFragmentManager(), "current");
    }

    /**
     * 编辑弹窗
     */
    private void showEditPop() {
        // Captured when the popup opens, so the keyboard callback later reads the heading of the
        // row that was clicked.
        SpecialGameInfoModel infoModel = gameInfoModels.get(cutItemClickPos);
        new SpecialTaskEditPop()
                .setHead(infoModel.getHeadStr())
                .setHint(infoModel.getRightHint())
                .setInputMax(infoModel.getMaxInput())
                .setInputMin(infoModel.getMixInput())
                .setValue(infoModel.getValue())
                .setKeyboardOnClick((SpecialTaskEditPop.MyKeyboardClickListener<String>) value -> {
                    // Inscription level and peak score are stored wrapped in label text, e.g.
                    // input 5 becomes "铭文5级"; equipment level is stored raw.
                    if (Objects.equals(infoModel.getHeadStr(), "铭文等级")) {
                        specInfoModel.setMwdj("铭文" + value + "级");
                    } else if (Objects.equals(infoModel.getHeadStr(), "巅峰赛分数")) {
                        specInfoModel.setDfsFen("巅峰赛" + value + "分");
                    } else if (Objects.equals(infoModel.getHeadStr(), "装备等级")) {
                        specInfoModel.setZbdj(value);
                    } else if (Objects.equals(infoModel.getHeadStr(), "当前分数") || Objects.equals(infoModel.getHeadStr(), "当前战力")) {
                        // Level types 19 and 20 store the score as guoGrade, and others store it
                        // as current power. Both then request the target tier with the raw value.
                        if (spcPriceSetModel.getLevelType() == 19 || spcPriceSetModel.getLevelType() == 20) {
                            specInfoModel.setGuoGrade(value);
                        } else {
                            specInfoModel.setCutZhanli(value);
                        }
                        presenters.http_SpecialPriceTargetTier(spcPriceSetModel.getId(), value, SpecialGameInforFr.this);
                    }

                    // The fee is recalculated immediately even when a target-tier request is still
                    // pending; that reply recalculates again.
                    upListItemValue(cutItemClickPos, value);
                    activity.TGCalFee();
                }).show(getAppFragmentManager(), "showEditpop");
    }

    /**
     * 选择弹窗，默认选中当前值
     */
    public void showPicker(String type, String value) {
        List<String> listData = presenters.getPickerList();
        ComTaskPop pop = new ComTaskPop()
                .bulid(type, listData, TextUtils.isEmpty(value) ? 0 : listData.indexOf(value));
        pop.setPopClickListener((MyClickListener<String>) (typeContent, pos) -> {
            if (pop.isVisible()) {
                pop.dismissAllowingStateLoss();
            }
            if (Objects.equals("巅峰分路", type)) {
                // The picker's "不限" is stored as "不限分路", and the order title is rebuilt from the
                // updated model.
                specInfoModel.setWzdfShunt(typeContent.equals("不限") ? "不限分路" : typeContent);
                specInfoModel.setGradeTitle(presenters.combinationOrderTitle(spcPriceSetModel, specInfoModel));
            } else if (Objects.equals("分路选择", type)) {
                specInfoModel.setWzblShunt(typeContent);
            } else {
                specInfoModel.setPaiType(typeContent); //排位类型
                // The rank type is put in front of the title only when it is not already there.
                // Example: title "X" with type "Y" becomes "Y X", and choosing "Y" again leaves it
                // unchanged.
                if (!specInfoModel.getGradeTitle().contains(specInfoModel.getPaiType())) {
                    specInfoModel.setGradeTitle(specInfoModel.getPaiType() + " " + specInfoModel.getGradeTitle());
                }
            }

            upListItemValue(cutItemClickPos, typeContent);

            activity.TGCalFee();
        });
        pop.show(getAppFragmentManager(), "");
    }


    /**
     * 分页 页面结果数据回调
     */
    @Override
    public void onGradePageResult(List<GameZoneServerListBean.ZoneListBean> zoneData, List<SpecialGameInfoModel> pageData, SpecialGamePresenters.GameInfoType type) {
        // Two stages: zone data arrives first and triggers row building with the activity's source
        // type, and the rows arrive as Type_PageDataSuc.
        if (type == SpecialGamePresenters.GameInfoType.Type_ZoneDataSuc) {
            this.areaZoneList = zoneData;
            presenters.getGameModels(spcPriceSetModel, zoneData, activity.sourceType);
        } else if (type == SpecialGamePresenters.GameInfoType.Type_PageDataSuc) {
            this.gameInfoModels = pageData;
            adapter.setLists(pageData, null);
        }
    }

    /**
     * 目标等级
     */
    private void handleSpecialPriceTargetTie(ObsResultBean obs) {
        BasicsBean1 basicsBean1 = GsonTools.changeGsonToBean(obs.getResult(), BasicsBean1.class);
        // Only return code 1 is applied; any other code leaves the end grade, title and fee
        // untouched.
        if (basicsBean1.getReturnCode() == 1) {
            specInfoModel.setEndGrade(basicsBean1.getResult());
            specInfoModel.setGradeTitle(presenters.combinationOrderTitle(spcPriceSetModel, specInfoModel));
            activity.TGCalFee();
        }
    }

    /**
     * 获取所有英雄
     */
    private void handleGameHeroes(ObsResultBean obs) {
        AllHeroEntity heroEntity = GsonTools.changeGsonToBean(obs.getResult(), AllHeroEntity.class);
        // The popup opens only for a non-empty hero list. An existing popup is reused and
        // refreshed with the current choice instead of being rebuilt.
        if (heroEntity.getReturnCode() == 1 && heroEntity.getResult() != null && !heroEntity.getResult().isEmpty()) {
            List<String> list = heroEntity.getResult();//英雄列表
            if (heroScreenPop == null) {
                heroScreenPop = new HeroScreenPop()
                        .build(list, specInfoModel.getCheckHeroValue(), "", specInfoModel.getCheckItemPos(), 7, null, "");
            } else {
                heroScreenPop.setCheckHeroName(list, specInfoModel.getCheckHeroValue(), specInfoModel.getCheckItemPos(), 1);
            }
            heroScreenPop.show(getAppFragmentManager(), "heroScreenPop");
        }
    }

    /**
     * 可接订单日期
     */
    private void handleSelectOrderDate(ObsResultBean obs) {
        MarkTimesEntity entity = GsonTools.changeGsonToBean(obs.getResult(), MarkTimesEntity.class);
        List<String> stringList = new ArrayList<>();
        // With a return code other than 1, the popup still opens, but with an empty list.
        if (entity.getReturnCode() == 1) {
            for (MarkTimesEntity.ResultDTO bean : entity.getResult()) {
                stringList.add(TimeUtil.cmTimeFormats(bean.getEndDate()));
            }
        }
        ComTaskPop pop = new ComTaskPop().bulid("拿标时间", stringList, 0);//标题是写死的
        pop.setPopClickListener((MyClickListener<String>) (dateTime, pos) -> {
            if (pop.isVisible()) {
                pop.dismissAllowingStateLoss();
            }
            specInfoModel.setDateTime(dateTime);
            upListItemValue(cutItemClickPos, dateTime);
            activity.TGCalFee();
        });
        pop.show(getAppFragmentManager(), "");
    }

    @Override
    public void complete(ObsResultBean obs) {
        // Parsing or handling errors are printed and swallowed, so a failed reply leaves the row
        // and the fee unchanged.
        try {
            switch (obs.getAction()) {
                case "revision/SpecialPriceTargetTier":
                    handleSpecialPriceTargetTie(obs);
                    break;
                case "revision/GameHeroes":
                    handleGameHeroes(obs);
                    break;
                case "share/SelectOrderDate":
                    handleSelectOrderDate(obs);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void error(ObsResultBean obs) {
    }

    public String checkHeroName = "";

    /**
     * The event payload is "name/position". For example, "A/3" stores hero "A" with item position
     * 3; a second part that is not a number makes parseInt throw.
     */
    @Subscriber(tag = "checkHero")
    private void heroClick(String heroName) {
        String[] str = heroName.split("/");
        LogUtil.e("checkHero:" + heroName);
        specInfoModel.setCheckItemPos(Integer.parseInt(str[1]));
        specInfoModel.setCheckHeroValue(str[0]);
        checkHeroName = str[0];
        upListItemValue(cutItemClickPos, specInfoModel.getCheckHeroValue());
        // The activity total is updated before the fee recalculation, once the hero row has been
        // refreshed.
        activity.upTotalPrice();
        activity.TGCalFee();
    }
}
