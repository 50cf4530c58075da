/*
 * Presenter helpers for the merchant screens: they build intents that open SugPriceActivity to
 * publish an order, supply the fixed list of order-status filters, turn the server's game-mode
 * list into A–Z grouped entries off the main thread, add or remove a game mode in an activity's
 * quick list of up to four, and load a cached zone/server list from preferences. Async results
 * reach callers through ConvertListener. Subscriptions from convertGameModes and
 * getGameZoneServerList go into the CompositeDisposable given to the constructor, which the owner
 * disposes. The setters return this so they can be chained; setContext must run before
 * startReleasePage(int, int), and setReleaseHttpPresenters before the UseGamesEntity overload,
 * since each reads that field.
 */
package io.dcloud.H514D19D6.activity.merchant;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.merchant.entity.AzItemEntity;
import io.dcloud.H514D19D6.activity.merchant.entity.ComposeGameModes;
import io.dcloud.H514D19D6.activity.merchant.entity.MerchantOrderStatus;
import io.dcloud.H514D19D6.activity.merchant.entity.ServerGameMode;
import io.dcloud.H514D19D6.activity.merchant.entity.UseGamesEntity;
import io.dcloud.H514D19D6.activity.merchant.fragment.MerchantFragment;
import io.dcloud.H514D19D6.activity.order.neworderdetail.presenters.ReleaseHttpPresenters;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.activity.release.entity.IntentEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.azlist.LettersComparator;
import io.dcloud.H514D19D6.activity.release.releasepopup.fuzzysearch.PinyinUtil;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.CenterLayoutManager;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class MerchantPresenters {


    /**
     * Start point for startReleasePage(int, int); it stays null until setContext is called.
     */
    private Activity context;
    /**
     * Owned by the caller; this class only adds subscriptions to it and never disposes it.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Read only by getGameZoneServerList; convertGameModes takes its own listener as a parameter
     * instead.
     */
    private ConvertListener convertListener;
    private MerchantFragment view;

    public MerchantPresenters setReleaseHttpPresenters(ReleaseHttpPresenters httpPresenters) {
        this.httpPresenters = httpPresenters;
        return this;
    }

    /**
     * Read only by the UseGamesEntity overload of startReleasePage, which records a statistic
     * after the activity has been started.
     */
    private ReleaseHttpPresenters httpPresenters;


    public MerchantPresenters setConvertListener(ConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    public MerchantPresenters(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
    }

    public MerchantPresenters(MerchantFragment view, CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
        this.view = view;
    }

    public MerchantPresenters setContext(Activity context) {
        this.context = context;
        return this;
    }

    /**
     * 启动发布陪玩
     */

    public void startReleasePage(int tasktype, int orderType) {
        Intent intent = new Intent();
        // The preference key depends on orderType: 1 reads "task_chek_gameid" and any other value
        // reads the "_for_pei" key. When nothing is stored, the game id defaults to 107.
        int gameid = SPHelper.getDefaultInt(MyApplication.getContext(), orderType == 1 ? "task_chek_gameid" : "task_chek_gameid_for_pei", 107);
        IntentEntity intentEntity = new IntentEntity()
                .setType(tasktype)
                .setOrderType(orderType)
                .setGameID(gameid);
        // Maps task type to publish type: 101 gives 1, 102 gives 2, and any other value gives 3;
        // for example, 103 gives 3.
        intentEntity.setPubType(tasktype == 101 ? 1 : tasktype == 102 ? 2 : 3);
        intent.setClass(context, SugPriceActivity.class);
        intent.putExtra("intententity", intentEntity);
        // Both overloads send the same "type" extra of 11, so SugPriceActivity can tell only by
        // the IntentEntity which path opened it.
        intent.putExtra("type", 11);
        context.startActivity(intent);
    }

    /**
     * 代练，陪练跳转
     */
    public void startReleasePage(Activity context, UseGamesEntity entity, int type) {
        Intent intent = new Intent();
        intent.setClass(context, SugPriceActivity.class);
        intent.putExtra("type", 11);
        IntentEntity intentEntity = new IntentEntity();
        // type 2 always publishes as task type 101. Otherwise the task type is 102 when Util
        // reports the game id as an opt game and gametypeId is not 14, and 103 in every other
        // case; for example, an opt game with gametypeId 14 gets 103.
        if (type == 2) {
            intentEntity.setType(101);
        } else intentEntity.setType(Util.getInstance().isOptGame(entity.getGameid() + "") && entity.getGametypeId() != 14 ? 102 : 103);
        // This path always uses publish type 4, which is outside the 1–3 range the other overload
        // produces.
        intentEntity.setPubType(4);
        // Training type 3 gives order type 2, and any other training type gives 1; the log in
        // convertGameModes likewise marks training type 3 as "陪".
        intentEntity.setOrderType(entity.getTrainingType() != 3 ? 1 : 2)
                .setGamesEntity(entity)
                .setGameID(entity.getGameid());
        intent.putExtra("intententity", intentEntity);
        context.startActivity(intent);
        // Records the channel statistic with (4, 1) only after startActivity has been called.
        httpPresenters.VendorBillChannelStatisticsSave(4, 1);
    }


    /**
     * Builds a new seven-entry list on every call. The first entry, with status 0 and cancel
     * status 0, stands for all states. The last two entries filter on cancelStatus (11 with status
     * 16, and 14 with status 0) rather than on status alone.
     */
    public List<MerchantOrderStatus> getOrderStatus() {
        List<MerchantOrderStatus> list = new ArrayList<>();
        list.add(new MerchantOrderStatus().setName("全部状态").setCancelStatus(0).setStatus(0));
        list.add(new MerchantOrderStatus().setName("正在代练").setCancelStatus(0).setStatus(12));
        list.add(new MerchantOrderStatus().setName("等待验收").setCancelStatus(0).setStatus(13));
        list.add(new MerchantOrderStatus().setName("订单异常").setCancelStatus(0).setStatus(14));
        list.add(new MerchantOrderStatus().setName("锁定订单").setCancelStatus(0).setStatus(15));
        list.add(new MerchantOrderStatus().setName("申请撤销中").setCancelStatus(11).setStatus(16));
        list.add(new MerchantOrderStatus().setName("仲裁介入中").setCancelStatus(14).setStatus(0));
        return list;
    }


    /**
     * Appends one AzItemEntity per ResultDTO to azItemEntities, and adds new sort letters to the
     * caller's mLetters. With isForRep 0, the hot pass, the sort letter is fixed to "热门游戏", the
     * pinyin key lists stay empty and no letter is added to mLetters. Any other value derives the
     * sort letter from pinyin.
     */
    private void setAzItemEntity(List<String> mLetters,
                                 List<AzItemEntity> azItemEntities,
                                 List<ServerGameMode.ResultDTO> resultDTOS,
                                 List<UseGamesEntity> useGamesEntities,
                                 int isForRep) {
        String firstPinYin;
        for (ServerGameMode.ResultDTO searchResultEntity : resultDTOS) {
            List<String> mFullPinySearchKey = new ArrayList<>();
            List<String> mFuzzySearchKey = new ArrayList<>();
            List<String> mAlias = new ArrayList<>();
            String mValue = searchResultEntity.getGame();
            String mSortLetters = "";
            if (isForRep == 0)
                mSortLetters = "热门游戏";
            else {
                // The alias list holds only the game name, so the loop below runs once, producing
                // one full-pinyin key and the fuzzy keys for that name.
                mAlias.add(mValue);
                if (!mAlias.isEmpty()) {
                    for (String a : mAlias) {
                        mFullPinySearchKey.add(PinyinUtil.getPinYin(a));
                        mFuzzySearchKey.addAll(PinyinUtil.getPinYinList(a));
                    }
                }
                if (!mFuzzySearchKey.isEmpty()) {
                    // Takes the first character of the first fuzzy key, uppercased, and keeps it
                    // only if it is A–Z. For example, a key "wangzhe" gives "W", which is added to
                    // mLetters only once because of the contains check; a key starting with a
                    // digit leaves the sort letter as "" and adds nothing.
                    firstPinYin = mFuzzySearchKey.get(0).substring(0, 1).toUpperCase();
                    if (firstPinYin.matches("[A-Z]")) {
                        mSortLetters = firstPinYin.toUpperCase();
                        if (!mLetters.contains(mSortLetters))
                            mLetters.add(mSortLetters);
                    }
                }
            }

            ComposeGameModes searchComposeGames = new ComposeGameModes();
            // Each group fills the trusteeship head and list when its flag is 1, and the ordinary
            // head and list otherwise. When several groups carry the same flag, each later one
            // calls the same setters again. A result with no groups keeps a freshly constructed
            // ComposeGameModes.
            if (searchResultEntity.getTbGameGroupModelList().size() > 0) {
                for (ServerGameMode.ResultDTO.TbGameGroupModelListDTO tbGameGroupModelListDTO : searchResultEntity.getTbGameGroupModelList()) {
                    if (tbGameGroupModelListDTO.getIsTrusteeship() == 1) {
                        ArrayList<UseGamesEntity> fastTrusteeshipList = new ArrayList<>();
                        setFastGamesEntity(fastTrusteeshipList, tbGameGroupModelListDTO, useGamesEntities);
                        searchComposeGames.setTrusteeshipHead(tbGameGroupModelListDTO.getGame())
                                .setTrusteeshiplist(fastTrusteeshipList)
                                .setIsHot(searchResultEntity.getIsHot());
                    } else {

                        ArrayList<UseGamesEntity> fastList = new ArrayList<>();

                        setFastGamesEntity(fastList, tbGameGroupModelListDTO, useGamesEntities);

                        searchComposeGames.setOrdinaryHead(tbGameGroupModelListDTO.getGame())
                                .setOrdinaryList(fastList)
                                .setIsHot(searchResultEntity.getIsHot());
                    }

                }
            }
            AzItemEntity azItemEntity = new AzItemEntity()
                    .setmValue(mValue)
                    .setmAlias(mAlias)
                    .setmFuzzySearchKey(mFuzzySearchKey)
                    .setmFullPinySearchKey(mFullPinySearchKey)
                    .setmSortLetters(mSortLetters)
                    .setComposeGameMode(searchComposeGames);
            azItemEntities.add(azItemEntity);
        }

    }

    /**
     * Returns true only when all four fields match: game id, gametypeId against level type,
     * trusteeship flag and training type. It links a user's chosen game to a server game type.
     */
    private boolean CompareDifferent(UseGamesEntity a,
                                     ServerGameMode.ResultDTO.TbGameGroupModelListDTO.MerchantOrderGameTypeListDTO b) {
        return (a.getGameid() == b.getGameID() &&
                a.getGametypeId() == b.getLevelType() &&
                a.getIsTrusteeship() == b.getIsTrusteeship() &&
                a.getTrainingType() == b.getTrainingType());

    }

    /**
     * Uses the same four-field equality between two UseGamesEntity objects; refreshGameModes uses
     * it both to find quick-list entries and to find the copies of a mode in the A–Z lists.
     */
    private boolean CompareDifferent(UseGamesEntity a,
                                     UseGamesEntity b) {
        return (a.getGameid() == b.getGameid() &&
                a.getGametypeId() == b.getGametypeId() &&
                a.getIsTrusteeship() == b.getIsTrusteeship() &&
                a.getTrainingType() == b.getTrainingType());

    }

    /**
     * Turns each server game type of one group into a new UseGamesEntity and appends it to
     * fastList. The entity is marked as a fast game when any of the user's games matches it on the
     * four fields. A null or empty useGamesEntities list leaves every entry unmarked.
     */
    private void setFastGamesEntity(List<UseGamesEntity> fastList, ServerGameMode.ResultDTO.TbGameGroupModelListDTO dto, List<UseGamesEntity> useGamesEntities) {
        for (ServerGameMode.ResultDTO.TbGameGroupModelListDTO.MerchantOrderGameTypeListDTO merchantOrderGameTypeListDTO : dto.getMerchantOrderGameTypeList()) {
            boolean isFastGame = false;
            // The loop does not stop at the first match; because a match only ever sets the flag
            // to true, the result is the same.
            if (useGamesEntities != null && useGamesEntities.size() > 0)
                for (UseGamesEntity useGamesEntity : useGamesEntities)
                    if (CompareDifferent(useGamesEntity, merchantOrderGameTypeListDTO)) {
                        isFastGame = true;
                    }
            UseGamesEntity fastGamesEntity = new UseGamesEntity()
                    .setGamename(merchantOrderGameTypeListDTO.getGame())
                    .setGameid(merchantOrderGameTypeListDTO.getGameID())
                    .setGametypeId(merchantOrderGameTypeListDTO.getLevelType())
                    .setIcon(merchantOrderGameTypeListDTO.getPic())
                    .setTrainingType(merchantOrderGameTypeListDTO.getTrainingType())
                    .setIsTrusteeship(merchantOrderGameTypeListDTO.getIsTrusteeship())
                    .setFastGame(isFastGame)
                    .setGametype(merchantOrderGameTypeListDTO.getLevelTypes());
            fastList.add(fastGamesEntity);
        }
    }

    /**
     * Does the conversion on an IO thread and delivers the list on the main thread. mLetters is
     * changed in place inside the map step, so the caller should read it once complete has run.
     * Each run prepends another "热", so the caller should pass an empty list to avoid a repeated
     * heading.
     */
    public void convertGameModes(ConvertListener convertListener, List<ServerGameMode.ResultDTO> resultDTOS, List<UseGamesEntity> selectedGames, List<String> mLetters) {
        Observable.just(resultDTOS)
                .map(resultDTS -> {
                    List<AzItemEntity> ITEMS = new ArrayList<>();
                    List<AzItemEntity> HOTS = new ArrayList<>();
                    List<ServerGameMode.ResultDTO> tempResult = new ArrayList<>();
                    if (selectedGames != null && selectedGames.size() > 0) {
                        // Logs each preselected game with its name, type, training kind (陪 or 代)
                        // and trusteeship kind (托 or 普).
                        for (UseGamesEntity temp : selectedGames)
                            LogUtil.e(temp.getGamename() + "\t" + temp.getGametype() + "\t" + (temp.getTrainingType() == 3 ? "陪" : "代") + "\t" + (temp.getIsTrusteeship() == 1 ? "托" : "普") + "\t是否选中");
                    }
                    for (ServerGameMode.ResultDTO resultDTO : resultDTS)
                        if (resultDTO.getIsHot() == 1)
                            tempResult.add(resultDTO);


                    // Games marked hot appear twice in the final list: once in the hot block under
                    // "热门游戏", and again in ITEMS under their pinyin letter.
                    setAzItemEntity(mLetters, HOTS, tempResult, selectedGames, 0);

                    setAzItemEntity(mLetters, ITEMS, resultDTS, selectedGames, 1);

                    // The letters are sorted first, and "热" is then put at the front to match the
                    // hot block at the head of the list; for example, [W, H] becomes [H, W] and
                    // then [热, H, W].
                    Collections.sort(mLetters);
                    mLetters.add(0, "热");
                    // Only ITEMS is sorted; the hot entries keep the server's order and are placed
                    // in front of the sorted block.
                    Collections.sort(ITEMS, new LettersComparator());

                    ITEMS.addAll(0, HOTS);

                    return ITEMS;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AzItemEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<AzItemEntity> azItemEntities) {
                        // The second argument is always 1, not the list size.
                        convertListener.complete(azItemEntities, 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null message into the text "null", so error
                        // always gets a string.
                        convertListener.error(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * With isAdd 1, every entry in activity.modes that matches the mode is removed and the mode is
     * marked as not fast. Any other isAdd value adds a copy when fewer than four modes are held.
     * The result code is 1 when the list changed, 2 when the list is full, and 3 when there was
     * nothing to remove.
     */
    public void refreshGameModes(AllReleaseModeAc activity,
                                 UseGamesEntity useGamesEntity, int isAdd) {
        // Both subscribing and observing happen on the main thread, so the activity's lists are
        // changed on the same thread that notifies the adapters. This subscription is not added to
        // compositeDisposable.
        Observable.just("")
                .map(o -> {
                    int what = 0;
                    if (isAdd == 1) {
                        if (activity.modes.size() > 0) {
                            // reverse is set to true on both branches that change activity.modes.
                            activity.reverse = true;
                            useGamesEntity.setFastGame(false);
                            // Removing through the iterator avoids
                            // ConcurrentModificationException, and every matching entry is
                            // removed, not only the first.
                            Iterator<UseGamesEntity> iterator = activity.modes.iterator();
                            while (iterator.hasNext()) {
                                UseGamesEntity temp = iterator.next();
                                if (CompareDifferent(useGamesEntity, temp)) {
                                    iterator.remove();
                                }
                            }
                            what = 1;
                        } else {
                            // Code 3 leads to no adapter refresh and no toast.
                            what = 3;
                        }

                    } else {
                        // Caps the quick list at four entries: with three, an add brings it to
                        // four; at four, the code is 2 and the user sees a toast.
                        if (activity.modes.size() < 4) {
                            activity.reverse = true;
                            useGamesEntity.setFastGame(true);
                            // A new copy is stored, so the quick-list entry is a separate object
                            // from the passed entity; the A–Z copies are brought in line by the
                            // loop below.
                            activity.modes.add(new UseGamesEntity()
                                    .setFastGame(true)
                                    .setIcon(useGamesEntity.getIcon())
                                    .setGameid(useGamesEntity.getGameid())
                                    .setGametype(useGamesEntity.getGametype())
                                    .setGamename(useGamesEntity.getGamename())
                                    .setIsTrusteeship(useGamesEntity.getIsTrusteeship())
                                    .setTrainingType(useGamesEntity.getTrainingType())
                                    .setGametypeId(useGamesEntity.getGametypeId())
                            );
                            what = 1;
                        } else {

                            what = 2;
                        }

                    }
                    // Copies the new fast flag to every matching entry in both the ordinary and
                    // trusteeship lists of each A–Z item, so a mode shown in several places shows
                    // the same state. If azGameModeAdapter is null here, the map throws and
                    // onError handles it.
                    if (what == 1) {
                        for (AzItemEntity azItemEntity : activity.azGameModeAdapter.getDataList()) {
                            if (azItemEntity.getComposeGameMode().getOrdinaryList().size() > 0)
                                for (UseGamesEntity oE : azItemEntity.getComposeGameMode().getOrdinaryList()) {
                                    if (CompareDifferent(useGamesEntity, oE)) {
                                        oE.setFastGame(useGamesEntity.isFastGame());
                                    }
                                }
                            if (azItemEntity.getComposeGameMode().getTrusteeshiplist().size() > 0)
                                for (UseGamesEntity tE : azItemEntity.getComposeGameMode().getTrusteeshiplist()) {
                                    if (CompareDifferent(useGamesEntity, tE)) {
                                        tE.setFastGame(useGamesEntity.isFastGame());
                                    }
                                }
                        }
                    }
                    return what;
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        // Code 1 refreshes the hint and all three adapters, code 2 shows the
                        // four-mode limit, and code 3 does nothing.
                        if (integer == 1) {

                            activity.showAddHint();
                            activity.smallAdapter.notifyDataSetChanged();
                            activity.dragRecyAdapter.notifyDataSetChanged();
                            activity.azGameModeAdapter.notifyDataSetChanged();
                        } else if (integer == 2) {
                            ToastUtils.showShort("最多只能添加4个游戏模式");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Even after a failure, the adapters are refreshed so the views redraw
                        // from whatever state the lists were left in.
                        LogUtil.e(String.valueOf(e.getMessage()));
                        ToastUtils.showShort("操作失败，请重试");
                        activity.smallAdapter.notifyDataSetChanged();
                        activity.dragRecyAdapter.notifyDataSetChanged();
                        if (activity.azGameModeAdapter != null)
                            activity.azGameModeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Delegates to CenterLayoutManager's smooth scroll for the given position.
     */
    public void recyToCenterPos(CenterLayoutManager layoutManager, RecyclerView recyclerView, RecyclerView.State state, int position) {
        layoutManager.smoothScrollToPosition(recyclerView, state, position);
    }


    /**
     * convertGameModes delivers AzItemEntity lists through this interface and
     * getGameZoneServerList delivers GameZoneServerListBean lists; this class always passes 1 as
     * size. The parameter of error carries the exception message.
     */
    public interface ConvertListener<T> {
        void complete(List<T> resultDTS, int size);

        void error(String game);
    }


    public void getGameZoneServerList() {

        // Reads the cached JSON under CommonCode.T_GameZoneServerList, defaulting to "" when
        // nothing is stored, and parses it on an IO thread into a list for the main thread.
        Observable.just(SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerList, ""))
                .map(zone -> GsonTools.fromJsonArray(zone, GameZoneServerListBean.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GameZoneServerListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<GameZoneServerListBean> gameZoneServerListBeans) {
                        // The null checks let this method run without a listener, in which case
                        // the result or error is dropped.
                        if (convertListener != null)
                            convertListener.complete(gameZoneServerListBeans, 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (convertListener != null)
                            convertListener.error(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }
}
