/*
 * Turns the filter parameters held by a ScreenPresenters into the ordered list of rows the filter
 * screen shows. One shared instance is reached through getInstance. Builder must be given the
 * presenter before getGameScreenDatas is called, because both list methods read everything through
 * that field. getGameScreenDatas adds the price rows, then the order-type, variable and hero rows
 * when the game has order types, and always ends with two header-and-list pairs. Each selectable
 * row's State carries its current position and its own ITEM_TYPE tag from 1 to 11.
 */
package io.dcloud.H514D19D6.fragment.homeorder.screen.Entity;

import static io.dcloud.H514D19D6.fragment.homeorder.screen.Entity.ScreenItemType.ITEM_TYPE_EIGHT;
import static io.dcloud.H514D19D6.fragment.homeorder.screen.Entity.ScreenItemType.ITEM_TYPE_ELEVEN;
import static io.dcloud.H514D19D6.fragment.homeorder.screen.Entity.ScreenItemType.ITEM_TYPE_FIVE;
import static io.dcloud.H514D19D6.fragment.homeorder.screen.Entity.ScreenItemType.ITEM_TYPE_FOUR;
import static io.dcloud.H514D19D6.fragment.homeorder.screen.Entity.ScreenItemType.ITEM_TYPE_NINE;
import static io.dcloud.H514D19D6.fragment.homeorder.screen.Entity.ScreenItemType.ITEM_TYPE_ONE;
import static io.dcloud.H514D19D6.fragment.homeorder.screen.Entity.ScreenItemType.ITEM_TYPE_SEVEN;
import static io.dcloud.H514D19D6.fragment.homeorder.screen.Entity.ScreenItemType.ITEM_TYPE_SIX;
import static io.dcloud.H514D19D6.fragment.homeorder.screen.Entity.ScreenItemType.ITEM_TYPE_TEN;
import static io.dcloud.H514D19D6.fragment.homeorder.screen.Entity.ScreenItemType.ITEM_TYPE_THREE;
import static io.dcloud.H514D19D6.fragment.homeorder.screen.Entity.ScreenItemType.ITEM_TYPE_TWO;
import static io.dcloud.H514D19D6.fragment.homeorder.screen.Entity.ScreenItemType.TYPE_FIVE;
import static io.dcloud.H514D19D6.fragment.homeorder.screen.Entity.ScreenItemType.TYPE_FOUR;
import static io.dcloud.H514D19D6.fragment.homeorder.screen.Entity.ScreenItemType.TYPE_FOUR_ELSE;
import static io.dcloud.H514D19D6.fragment.homeorder.screen.Entity.ScreenItemType.TYPE_ONE;
import static io.dcloud.H514D19D6.fragment.homeorder.screen.Entity.ScreenItemType.TYPE_SIX;
import static io.dcloud.H514D19D6.fragment.homeorder.screen.Entity.ScreenTag.ORDER_TYPE_12;
import static io.dcloud.H514D19D6.fragment.homeorder.screen.Entity.ScreenTag.ORDER_TYPE_13;
import static io.dcloud.H514D19D6.fragment.homeorder.screen.Entity.ScreenTag.ORDER_TYPE_15;
import static io.dcloud.H514D19D6.fragment.homeorder.screen.Entity.ScreenTag.ORDER_TYPE_16;
import static io.dcloud.H514D19D6.fragment.homeorder.screen.Entity.ScreenTag.ORDER_TYPE_18;
import static io.dcloud.H514D19D6.fragment.homeorder.screen.Entity.ScreenTag.PUB_PEI;

import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.homeorder.screen.presenters.ScreenPresenters;
import io.dcloud.H514D19D6.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class ScreenEntityFactory {
    /**
     * Shared by every caller of the singleton, so every later call reads the presenter that was
     * most recently passed to Builder.
     */
    public ScreenPresenters screenPresenters;

    private ScreenEntityFactory() {
    }

    public static ScreenEntityFactory getInstance() {
        return ScreenEntityFactoryHolder.INSTANCE;
    }

    /**
     * Stores the presenter and returns the same singleton, so the call reads as
     * getInstance().Builder(p).getGameScreenDatas(); it does not create a new factory.
     */
    public ScreenEntityFactory Builder(ScreenPresenters screenPresenters) {
        this.screenPresenters = screenPresenters;
        return this;
    }


    /**
     * Row order is fixed by the sequence of add calls below. For example, with isclosetype false
     * and haveOrderType false the result has six rows: the type 6 header, the type 4 price input
     * row, then the two trailing header-and-list pairs.
     */
    public List<ScreenEntity> getGameScreenDatas() {
        List<ScreenEntity> entities = new ArrayList<>();

        // isclosetype picks the header layout: type 1 when set, type 6 otherwise. Both layouts
        // carry the presenter's switch visibility and switch state.
        if (screenPresenters.params.isclosetype) {
            entities.add(new ScreenEntity.Builder(TYPE_ONE).setTitle("\u4ef7\u683c").settakeSwitchShow(screenPresenters.switchShow()).setTakeSwitch(screenPresenters.params.FilterSwitch).build());//1
        } else {
            entities.add(new ScreenEntity.Builder(TYPE_SIX).setTitle("\u4ef7\u683c").settakeSwitchShow(screenPresenters.switchShow()).setTakeSwitch(screenPresenters.params.FilterSwitch).build());// 6
        }

        // Price row: min and max input text, the preset list and its companion list, with the
        // chosen preset position stored in a State tagged ITEM_TYPE_SEVEN.
        entities.add(new ScreenEntity.Builder(TYPE_FOUR).setMixInput(screenPresenters.params.mixInputPrice).setMaxInput(screenPresenters.params.maxInputPrice).setList(screenPresenters.params.priceList)
                .setList2(screenPresenters.params.priceList_sever).setState(new State<Integer>().setPos(screenPresenters.params.pricePos).setItemType(ITEM_TYPE_SEVEN))
                .setMaxInputHint("\u6700\u9ad8\u4ef7").setMixInputHint("\u6700\u4f4e\u4ef7").build());
        if (screenPresenters.params.haveOrderType) {
            // The order-type rows appear only when isclosetype is false and either IsPub is not
            // PUB_PEI or isPeiTypeGame accepts the game ID turned into a string. When IsPub is 6
            // and that check rejects the game, both rows are skipped, but the variable and hero
            // rows below are still added.
            if (!screenPresenters.params.isclosetype && (screenPresenters.params.IsPub != PUB_PEI || Util.getInstance().isPeiTypeGame(screenPresenters.params.GameID+ ""))) {
                entities.add(new ScreenEntity.Builder(ITEM_TYPE_ONE).setTitle(screenPresenters.params.IsPub == PUB_PEI ? "\u966a\u7ec3\u7c7b\u578b" : "\u8ba2\u5355\u7c7b\u578b").setTitHint("").build());//1 订单类型标题
                // This selector stores levelTypeValue through setPostion rather than setPos and is
                // tagged ITEM_TYPE_TWO.
                entities.add(new ScreenEntity.Builder(ITEM_TYPE_FIVE).setLinkedHashMap(screenPresenters.params.orderTypeMaps).setState(new State<Integer>().setPostion(screenPresenters.params.levelTypeValue).setItemType(ITEM_TYPE_TWO)).build());
            }
            //随订单类型变化的条目
            entities.addAll(getVariableList());
            // Adds a type 3 header and a type 5 list row; the list row holds two hero lists, the
            // expand flag and the checked hero names in a State tagged ITEM_TYPE_ONE.
            if (screenPresenters.params.haveHeros) {
                entities.add(new ScreenEntity.Builder(ITEM_TYPE_THREE).setTitle("\u6307\u5b9a\u82f1\u96c4").setHeroExpand(screenPresenters.params.expand).setTitHint("").build());// 3
                entities.add(new ScreenEntity.Builder(ITEM_TYPE_FIVE).setList(screenPresenters.params.partHeroList_9).setList2(screenPresenters.params.partHeroList_16).setHeroExpand(screenPresenters.params.expand)
                        .setState(new State<List<String>>().setCheckHeros(screenPresenters.params.checkHeros).setItemType(ITEM_TYPE_ONE)).build());
            }

        }
        // These two pairs are added for every game, whatever the flags above; their lists carry
        // the State tags EIGHT and NINE.
        entities.add(new ScreenEntity.Builder(ITEM_TYPE_ONE).setTitle("\u4ef2\u88c1\u4ecb\u5165").setTitHint("(\u4e0d\u663e\u793a\u4ef2\u88c1\u4ecb\u5165\u7387\u8d85\u8fc7 __ %\u7684\u53d1\u5355\u8005)").build());// 1
        entities.add(new ScreenEntity.Builder(ITEM_TYPE_FIVE).setList(screenPresenters.params.arbitRates).setState(new State<Integer>().setPos(screenPresenters.params.arbitRatePos).setItemType(ITEM_TYPE_EIGHT)).build());//8
        entities.add(new ScreenEntity.Builder(ITEM_TYPE_ONE).setTitle("\u7ed3\u7b97\u65f6\u95f4").setTitHint("(\u4e0d\u663e\u793a\u5e73\u5747\u7ed3\u7b97\u65f6\u95f4\u8d85\u8fc7 __ %\u5c0f\u65f6\u7684\u53d1\u5355\u8005)").build());// 1
        entities.add(new ScreenEntity.Builder(ITEM_TYPE_FIVE).setList(screenPresenters.params.settlementTimes).setState(new State<Integer>().setPos(screenPresenters.params.settlementPos).setItemType(ITEM_TYPE_NINE)).build());//9
        return entities;
    }

    /**
     * Builds the rows that depend on the order type held in levelType2. A grade list takes
     * precedence: when haveGradeList is true, the checks for 12, 13, 15 and 16 are never reached.
     * Otherwise each of those four types adds one header and one row, and any other type returns
     * an empty list. For example, levelType2 of 15 with no grade list gives two rows: a header and
     * a type 41 input row tagged ITEM_TYPE_SIX.
     */
    public List<ScreenEntity> getVariableList() {
        List<ScreenEntity> entities = new ArrayList<>();
        int orderType = screenPresenters.params.levelType2;
        if (screenPresenters.params.haveGradeList()) {//判断是否要显示段位标题
            entities.add(new ScreenEntity.Builder(TYPE_ONE).setTitle("\u521d\u59cb\u6bb5\u4f4d").setTitHint("").build());// 1 段位
            // For order type 18 both the start and the target rows use xgzd_Grades, so they share
            // one list object but keep separate positions.
            entities.add(new ScreenEntity.Builder(TYPE_FIVE).setList(orderType == ORDER_TYPE_18 ? screenPresenters.params.xgzd_Grades : screenPresenters.params.starGrades)
                    .setState(new State<Integer>().setPos(screenPresenters.params.starGradePos).setItemType(ITEM_TYPE_THREE)).build());// 5 段位list


            // The target pair is nested inside the grade check, so it is never added without the
            // start pair.
            if (screenPresenters.params.haveTargetGradeList()) {//判断是否要显示目标段位标题
                entities.add(new ScreenEntity.Builder(TYPE_ONE).setTitle("\u76ee\u6807\u6bb5\u4f4d").setTitHint("").build());
                entities.add(new ScreenEntity.Builder(TYPE_FIVE).setList(orderType == ORDER_TYPE_18 ? screenPresenters.params.xgzd_Grades : screenPresenters.params.endGrades)
                        .setState(new State<Integer>().setPos(screenPresenters.params.endGradePos).setItemType(ITEM_TYPE_FOUR)).build());

            }
        } else if (orderType == ORDER_TYPE_12) {//只有一个段位集合
            entities.add(new ScreenEntity.Builder(TYPE_ONE).setTitle("\u4e0a\u8d5b\u5b63\u6bb5\u4f4d").setTitHint("").build());// 1 段位
            entities.add(new ScreenEntity.Builder(TYPE_FIVE).setList(screenPresenters.params.starGrades).setState(new State<Integer>().setPos(screenPresenters.params.starGradePos).setItemType(ITEM_TYPE_TEN)).build());// 5 段位list

        } else if (orderType == ORDER_TYPE_13) {
            entities.add(new ScreenEntity.Builder(TYPE_ONE).setTitle("\u5206\u6570\u8303\u56f4").setTitHint("").build());// 1 分数
            // Types 13 and 15 both fill their inputs from mixInputGrade and maxInputGrade, so they
            // share the typed min and max values and differ only in their lists, hints and State
            // tag.
            entities.add(new ScreenEntity.Builder(TYPE_FOUR_ELSE).setMixInput(screenPresenters.params.mixInputGrade).setMaxInput(screenPresenters.params.maxInputGrade).setMaxInputHint("\u6700\u9ad8\u5206\u6570")
                    .setMixInputHint("\u6700\u4f4e\u5206\u6570").setList(screenPresenters.params.d_scoreRanges).setList2(screenPresenters.params.d_scoreRanges_sever).setState(new State<Integer>().setPos(screenPresenters.params.d_scoreRangPos).setItemType(ITEM_TYPE_FIVE)).build());

        } else if (orderType == ORDER_TYPE_15) {
            entities.add(new ScreenEntity.Builder(TYPE_ONE).setTitle("\u6218\u529b\u8303\u56f4").setTitHint("").build());// 1 战力
            entities.add(new ScreenEntity.Builder(TYPE_FOUR_ELSE).setMixInput(screenPresenters.params.mixInputGrade).setMaxInput(screenPresenters.params.maxInputGrade).setMaxInputHint("\u6700\u9ad8\u6218\u529b")
                    .setMixInputHint("\u6700\u4f4e\u6218\u529b").setList(screenPresenters.params.ry_scoreRanges).setList2(screenPresenters.params.ry_scoreRanges_sever).
                            setState(new State<Integer>().setPos(screenPresenters.params.ry_scoreRangPos).setItemType(ITEM_TYPE_SIX)).build());

        } else if (orderType == ORDER_TYPE_16) {
            entities.add(new ScreenEntity.Builder(TYPE_ONE).setTitle("\u6e38\u620f\u6a21\u5f0f").setTitHint("").build());// 1 模式
            entities.add(new ScreenEntity.Builder(TYPE_FIVE).setList(screenPresenters.params.db_grades).setState(new State<Integer>().setPos(screenPresenters.params.db_gradePos).setItemType(ITEM_TYPE_ELEVEN)).build());// 5 类型list

        }
        return entities;
    }


    /**
     * INSTANCE is created when this holder class is first initialized, which happens on the first
     * access to INSTANCE.
     */
    public static class ScreenEntityFactoryHolder {
        public static ScreenEntityFactory INSTANCE = new ScreenEntityFactory();
    }

}
