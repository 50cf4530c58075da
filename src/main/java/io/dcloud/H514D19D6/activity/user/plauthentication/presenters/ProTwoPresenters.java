/*
 * Reads a cached game zone and server list from shared preferences on an IO thread and parses it
 * from JSON. It then keeps only entries whose game ID is in a fixed allow list, in that list's
 * order. The load starts in the constructor, so the fragment must be able to bind lifecycle events
 * when the presenter is built. The stream is delivered on the main thread and cut when the
 * fragment is destroyed.
 */
package io.dcloud.H514D19D6.activity.user.plauthentication.presenters;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.user.plauthentication.fragment.ProTwoFragment;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProTwoPresenters {
    private ProTwoFragment view;
    /**
     * This order, not the order of the stored list, sets the order of initGameName's output.
     */
    private List<String> gameIdList = Arrays.asList("107", "100", "124", "138", "101", "139");

    public ProTwoPresenters(ProTwoFragment view) {
        this.view = view;
        getGameZoneServerList();
    }

    private List<GameZoneServerListBean> initGameName(List<GameZoneServerListBean> beans) {
        List<GameZoneServerListBean> resultBeans = new ArrayList<>();
        // Null or empty input gives an empty list, never null.
        if (beans != null && beans.size() > 0) {
            for (String gameId : gameIdList) {
                for (GameZoneServerListBean list : beans) {
                    // getGameID() + "" compares the ID as text, so a numeric 107 matches "107";
                    // two input entries with the same ID are both kept.
                    if (gameId.equals(list.getGameID() + "")) {
                        resultBeans.add(list);
                    }
                }
            }
        }
        return resultBeans;
    }

    private void getGameZoneServerList() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Emits one value and never calls onComplete, so the chain ends only through the
                // lifecycle binding or an error.
                emitter.onNext(SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerList, ""));
            }
        }).map(new Function<String, List<GameZoneServerListBean>>() {
            @Override
            public List<GameZoneServerListBean> apply(String s) throws Exception {
                // A parsing exception thrown here is routed to onError by the map operator.
                return initGameName(GsonTools.fromJsonArray(s, GameZoneServerListBean.class));
            }
        }).compose(view.bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<GameZoneServerListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<GameZoneServerListBean> gameZoneServerListBeans) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
