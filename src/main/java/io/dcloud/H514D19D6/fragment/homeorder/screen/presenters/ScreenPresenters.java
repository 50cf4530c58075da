/*
 * Runs the order filter screen as one process-wide instance. Builder binds the current activity
 * and its ScreenParams, disposeItemClick writes each tapped choice into params, and
 * RetrieveAgainList rebuilds the adapter rows whenever a choice changes them. completeScreen turns
 * the stored positions into server values and posts them over the event bus. Builder must run
 * first, because every method except switchShow reads params or activity. release clears the
 * activity only while it is still the one that is bound.
 */
package io.dcloud.H514D19D6.fragment.homeorder.screen.presenters;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import io.dcloud.H514D19D6.activity.release.killer_recom.KillerScreenActivity;
import io.dcloud.H514D19D6.entity.EventBusTransfer;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.homeorder.screen.NewHomeScreenAc;
import io.dcloud.H514D19D6.fragment.homeorder.screen.Entity.ScreenEntity;
import io.dcloud.H514D19D6.fragment.homeorder.screen.Entity.ScreenEntityFactory;
import io.dcloud.H514D19D6.fragment.homeorder.screen.Entity.ScreenItemType;
import io.dcloud.H514D19D6.fragment.homeorder.screen.Entity.ScreenTransferEntity;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.EventBusNoticeUtil;
import io.dcloud.H514D19D6.utils.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The order filter screen (NewHomeScreenAc): keeps the choices in ScreenParams as the rows are
 * tapped, rebuilds the rows when a choice changes which rows exist, and sends the result to the
 * opening page (the event tag in params.pageNotice) as a ScreenTransferEntity.
 */
public class ScreenPresenters {
    /**
     * The single shared instance; one screen's choices stay in params until the next Builder call
     * replaces it.
     */
    private static final ScreenPresenters INSTANCE = new ScreenPresenters();
    /** The position the adapter reports for the "全部英雄.." (all heroes) choice. */
    private static final int ALL_HEROES = 999;

    /**
     * Public so the row factory, which is handed this presenter, and the activity read the same
     * object; every method here changes it in place.
     */
    public ScreenParams params;
    /**
     * Held through the static INSTANCE, so release drops it when that screen is destroyed.
     */
    private NewHomeScreenAc activity;

    private ScreenPresenters() {
    }

    public static ScreenPresenters getInstance() {
        return INSTANCE;
    }

    /**
     * Returns this so calls can be chained; calling it again for a new screen replaces both
     * references.
     */
    public ScreenPresenters Builder(NewHomeScreenAc activity, ScreenParams params) {
        this.activity = activity;
        this.params = params;
        return this;
    }

    /** Drops a destroyed screen, unless a newer one has already taken its place. */
    public void release(NewHomeScreenAc activity) {
        // Comparing by identity means a late release from an old screen can't clear the binding of
        // a newer one.
        if (this.activity == activity) this.activity = null;
    }

    /** Fades the dimmed background in behind the panel. */
    public void showMask() {
        activity.mask.setVisibility(View.VISIBLE);
        activity.mask.startAnimation(AnimationUtil.appearAniation());
    }

    /** The "only orders I can take" switch needs a logged-in user. */
    public boolean switchShow() {
        return Util.getUserId() != 0;
    }

    /** Rebuilds the rows from the current params. */
    public void RetrieveAgainList() {
        // The factory reads the choices through this presenter, so params must already hold them
        // before the rebuild.
        List<ScreenEntity> entities = ScreenEntityFactory.getInstance().Builder(this).getGameScreenDatas();
        // Stored back so params.pageList matches what the adapter shows.
        params.pageList = entities;
        activity.adapter.setLists(entities, new State());
    }

    /** Stores the choice made on a row. */
    public void disposeItemClick(ScreenEntity entity, int position) {
        // The hero picker opens with request code 0 and gets a copy of the current checks, so its
        // list is kept apart from params.checkHeros.
        if (position == ALL_HEROES) {
            ArrayList<String> checked = new ArrayList<>();
            if (params.checkHeros != null) {
                checked.addAll(params.checkHeros);
            }
            activity.startActivityForResult(new Intent(activity, KillerScreenActivity.class)
                    .putExtra("herolist", (Serializable) params.allHeroList)
                    .putExtra("checkHeroName", "").putExtra("checkPosName", "").putExtra("checkItemPos", -1)
                    .putExtra("type", 7).putStringArrayListExtra("hero", checked), 0);
            return;
        }
        int itemType = entity.getItemType();
        // Switch rows store only the switch state, and the rows stay the same, so no rebuild is
        // needed.
        if (itemType == ScreenItemType.TYPE_SIX || itemType == ScreenItemType.TYPE_ONE) {
            params.FilterSwitch = entity.isTakeSwitch();
            return;
        }
        // Toggling expand changes which rows are built, so the list is rebuilt.
        if (itemType == ScreenItemType.TYPE_THREE) {
            params.expand = !params.expand;
            RetrieveAgainList();
            return;
        }
        State state = entity.getState();
        // Rows without a State carry no choice and are ignored.
        if (state == null) {
            return;
        }
        switch (state.getItemType()) {
            case ScreenItemType.ITEM_TYPE_ONE:
                // Copies the list so later changes to the row's State don't reach params.
                params.checkHeros = state.getCheckHeros() == null ? new ArrayList<String>() : new ArrayList<>(state.getCheckHeros());
                break;
            case ScreenItemType.ITEM_TYPE_TWO:
                String key = state.getPostion();
                // A key that is not in orderTypeMaps is ignored, and the current order type stays.
                if (params.orderTypeMaps != null && params.orderTypeMaps.containsKey(key)) {
                    params.levelTypeValue = key;
                    params.levelType2 = params.orderTypeMaps.get(key);
                    // Grade and score positions index lists that depend on the level type, so they
                    // are reset before the rebuild; otherwise a start grade at position 3 would
                    // point into a different list.
                    clearGradeChoices();
                    RetrieveAgainList();
                }
                break;
            case ScreenItemType.ITEM_TYPE_THREE:
            // Both item types write the same start-grade position.
            case ScreenItemType.ITEM_TYPE_TEN:
                params.starGradePos = state.getPos();
                break;
            case ScreenItemType.ITEM_TYPE_FOUR:
                params.endGradePos = state.getPos();
                break;
            case ScreenItemType.ITEM_TYPE_FIVE:
                params.d_scoreRangPos = state.getPos();
                // The two score rows share mixInputGrade and maxInputGrade, so the row tapped last
                // sets both values.
                params.mixInputGrade = entity.getMixInput();
                params.maxInputGrade = entity.getMaxInput();
                break;
            case ScreenItemType.ITEM_TYPE_SIX:
                params.ry_scoreRangPos = state.getPos();
                params.mixInputGrade = entity.getMixInput();
                params.maxInputGrade = entity.getMaxInput();
                break;
            case ScreenItemType.ITEM_TYPE_SEVEN:
                params.pricePos = state.getPos();
                params.mixInputPrice = entity.getMixInput();
                params.maxInputPrice = entity.getMaxInput();
                break;
            case ScreenItemType.ITEM_TYPE_EIGHT:
                params.arbitRatePos = state.getPos();
                break;
            case ScreenItemType.ITEM_TYPE_NINE:
                params.settlementPos = state.getPos();
                break;
            case ScreenItemType.ITEM_TYPE_ELEVEN:
                params.db_gradePos = state.getPos();
                break;
        }
    }

    /**
     * Position 0 is the no-choice entry, which pick turns into "".
     */
    private void clearGradeChoices() {
        params.starGradePos = 0;
        params.endGradePos = 0;
        params.db_gradePos = 0;
        params.d_scoreRangPos = 0;
        params.ry_scoreRangPos = 0;
        params.mixInputGrade = "";
        params.maxInputGrade = "";
    }

    /** Back to no filter at all. */
    public void resetParams() {
        params.FilterSwitch = false;
        params.pricePos = 0;
        params.mixInputPrice = "";
        params.maxInputPrice = "";
        params.arbitRatePos = 0;
        params.settlementPos = 0;
        params.checkHeros = new ArrayList<>();
        params.expand = false;
        // The order type is reset only when the game has order types; levelType2 0 with 不限 is the
        // unrestricted type, which completeScreen sends as an empty levelTypeValue.
        if (params.haveOrderType) {
            params.levelType2 = 0;
            params.levelTypeValue = "不限";
        }
        clearGradeChoices();
        // Rebuilds the rows so they show the reset state.
        RetrieveAgainList();
    }

    /** Sends the chosen filter to the page that opened the screen and closes it. */
    public void completeScreen() {
        // With level type 18, xgzd_Grades serves as both the start and the end list; every other
        // type uses starGrades and endGrades.
        List<String> grades = params.levelType2 == 18 ? params.xgzd_Grades : params.starGrades;
        List<String> endGrades = params.levelType2 == 18 ? params.xgzd_Grades : params.endGrades;
        String sTier = "";
        String eTier = "";
        String score1 = "";
        String score2 = "";
        // levelType2 picks the branch: 16 sends only a start tier from db_grades, 13 and 15 send a
        // score range, and every other type sends a start tier plus an end tier, except 12, which
        // sends no end tier.
        if (params.levelType2 == 16) {
            sTier = pick(params.db_grades, params.db_gradePos);
        } else if (params.levelType2 == 13 || params.levelType2 == 15) {
            List<String> server = params.levelType2 == 13 ? params.d_scoreRanges_sever : params.ry_scoreRanges_sever;
            int pos = params.levelType2 == 13 ? params.d_scoreRangPos : params.ry_scoreRangPos;
            // A preset is used only when pos is past 0 and inside the server list; for example,
            // pos 2 with the entry "1000_1500" gives score1 1000 and score2 1500.
            String range = pos > 0 && server != null && pos < server.size() ? server.get(pos) : "";
            if (!TextUtils.isEmpty(range)) {
                // The preset must contain an underscore, because index 1 of the split is read.
                score1 = range.split("_")[0];
                score2 = range.split("_")[1];
            } else if (pos != 0) {
                score1 = params.mixInputGrade;
                score2 = params.maxInputGrade;
            }
        } else {
            sTier = pick(grades, params.starGradePos);
            if (params.levelType2 != 12) {
                eTier = pick(endGrades, params.endGradePos);
            }
        }
        String price;
        // A position inside priceList_sever sends its preset. Otherwise the typed bounds are sent,
        // with an empty min as 0 and an empty max as 10000, so min "50" with no max gives
        // "50_10000".
        if (params.pricePos >= 0 && params.priceList_sever != null && params.pricePos < params.priceList_sever.size()) {
            price = params.priceList_sever.get(params.pricePos);
        } else {
            price = (TextUtils.isEmpty(params.mixInputPrice) ? "0" : params.mixInputPrice) + "_"
                    + (TextUtils.isEmpty(params.maxInputPrice) ? "10000" : params.maxInputPrice);
        }
        // Copied so the sent entity doesn't share a list with params.
        ArrayList<String> heroes = params.checkHeros == null ? new ArrayList<String>() : new ArrayList<>(params.checkHeros);
        // FilterSwitch becomes filter type 1 or 0, and the 不限 order type is sent as an empty
        // levelTypeValue.
        ScreenTransferEntity result = new ScreenTransferEntity.Builder()
                .setGameID(params.GameID)
                .setIsPub(params.IsPub)
                .setFilterType(params.FilterSwitch ? 1 : 0)
                .setisclosetype(params.isclosetype)
                .setPageNotice(params.pageNotice)
                .setPrice_Str(price)
                .setPubCancel(pickServer(params.arbitRates_sever, params.arbitRatePos))
                .setSettleHour(pickServer(params.settlementTimes_server, params.settlementPos))
                .setLevelType2(params.levelType2)
                .setLevelTypeValue("不限".equals(params.levelTypeValue) ? "" : params.levelTypeValue)
                .setSTier(sTier)
                .setETier(eTier)
                .setScore1(score1)
                .setScore2(score2)
                .setHeroList(params.allHeroList)
                .setCheckHeroValues(heroes)
                .setCheckHeroValueStr(TextUtils.join(" ", heroes))
                .build();
        // Posted with the tag screenComplete to the receiver named by params.pageNotice, and
        // activity.finish follows the post.
        EventBusNoticeUtil.getInstance().currencyNotice(NewHomeScreenAc.class.getSimpleName(), params.pageNotice,
                EventBusTransfer.EventBusTransmitEntity.bulid().setTransferEntity(result).setNoticeTag("screenComplete"));
        activity.finish();
    }

    /** The chosen grade name; "" for "不限" or no choice. */
    private static String pick(List<String> list, int pos) {
        // pos 0 is the 不限 entry, so it and any out-of-range position give ""; the list [不限, A, B]
        // with pos 2 gives B.
        if (list == null || pos <= 0 || pos >= list.size()) {
            return "";
        }
        return list.get(pos);
    }

    /** The server value of the choice; "0" (no limit) for no choice. */
    private static String pickServer(List<String> list, int pos) {
        // Unlike pick, position 0 returns the list's own first entry; only a null list or an
        // out-of-range position falls back to "0".
        if (list == null || pos < 0 || pos >= list.size()) {
            return "0";
        }
        return list.get(pos);
    }
}
