/*
 * A dialog shows the zones of one game in a four-column grid where only one zone can be selected.
 * It reads the cached zone and server JSON from SPHelper on an io thread, keeps only entries whose
 * game id matches, and on the main thread moves the "默认服" server to the front of each zone's
 * server list. initview then splits a zone named "PC" into one entry per non-default server and
 * builds childeList in the same order as cAreaZoneList. Confirm uses the selected index to read
 * cAreaZoneList, so the two lists must stay aligned index for index.
 */
package io.dcloud.H514D19D6.view.auto;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jugg.library.itemdecoration.JcRecyclerItemDecoration;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.trusteeship.delta.TruDeltaSelectChildeMode;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean.ZoneListBean;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.view.BaseRxDialogFragment;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 易战区
 */
@ContentView(R.layout.pop_auto_sjz_zone)
public class AutoOrderZoneDialog extends BaseRxDialogFragment {


    private mClickListener mChooseListener;
    private int gameId = 394;
    /**
     * Display models parallel to cAreaZoneList: entry j shows zone j and holds its selection flag.
     */
    List<TruDeltaSelectChildeMode> childeList;
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * The zones of the matching game. It stays null until a matching game is loaded, and then
     * initview does nothing and confirm reports -1 for both ids.
     */
    private List<GameZoneServerListBean.ZoneListBean> cAreaZoneList;


    public AutoOrderZoneDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme2);
    }


    public static AutoOrderZoneDialog create(int gameId) {
        AutoOrderZoneDialog dialog = new AutoOrderZoneDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("gameId", gameId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        gameId = getArguments().getInt("gameId", 394);
        // Loading is asynchronous: the view is returned empty and the grid is filled later from
        // onNext.
        getGameZoneServerList();
        return view;
    }

    private void initview() {
        if (cAreaZoneList == null) {
            return;
        }
        sessionCache();
        // If several zones are named "PC", k1 ends at the last one, and only that one is split.
        int k1 = -1;
        for (int j = 0; j < cAreaZoneList.size(); j++) {
            if (Objects.equals("PC", cAreaZoneList.get(j).getZoneName())) {
                k1 = j;
            }
        }
        if (k1 != -1) {
            // Example: a PC zone with servers [默认服, A, B] is removed and zones "A" and "B" are
            // appended at the end, each keeping PC's zone id and holding only its own server; the
            // default server is dropped.
            ZoneListBean remove = cAreaZoneList.remove(k1);
            for (int j = 0; j < remove.getServerList().size(); j++) {
                ZoneListBean.ServerListBean serverListBean = remove.getServerList().get(j);
                if (!"默认服".equals(serverListBean.getServerName())) {
                    ZoneListBean zoneListBean = new ZoneListBean();
                    zoneListBean.setZoneName(serverListBean.getServerName() + "");
                    zoneListBean.setZoneID(remove.getZoneID());
                    List<ZoneListBean.ServerListBean> list = new ArrayList<>();
                    list.add(serverListBean);
                    zoneListBean.setServerList(list);
                    cAreaZoneList.add(zoneListBean);
                }
            }
        }
        // Built after the split so positions match cAreaZoneList; every item starts unselected.
        childeList = new ArrayList<>();
        for (int j = 0; j < cAreaZoneList.size(); j++) {
            ZoneListBean zoneListBean = cAreaZoneList.get(j);
            childeList.add(new TruDeltaSelectChildeMode(zoneListBean.getZoneName() + "", false, zoneListBean.getZoneID() + ""));
        }


        AutoZoneAdapter adapter = new AutoZoneAdapter(getContext());
        //设置格式
        recycleview.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Grid spacing is given in mm and converted to pixels with AutoSizeUtils.
        recycleview.addItemDecoration(new JcRecyclerItemDecoration.Buidle(AutoSizeUtils.mm2px(getContext(), 12), AutoSizeUtils.mm2px(getContext(), 18)).buidle());
        recycleview.setHasFixedSize(true);
        recycleview.setAdapter(adapter);
        adapter.setLists(childeList, null);
        adapter.setmOnRvItemClickListener(new MySimpleStateRvAdapter.OnRvItemClickListener<TruDeltaSelectChildeMode>() {
            @Override
            public void onItemClick(int pos, TruDeltaSelectChildeMode o) {
                // To keep a single selection, every flag is cleared before the tapped item is
                // marked, and then the whole grid is redrawn.
                for (int k = 0; k < childeList.size(); k++) {
                    if (childeList.get(k).isIsselect()) {
                        childeList.get(k).setIsselect(false);
                    }
                }
                o.setIsselect(true);
                adapter.notifyDataSetChanged();
            }
        });

    }


    /**
     * 获取游戏分区
     */
    private void getGameZoneServerList() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Emits the cached JSON once, or an empty string when nothing is cached.
                emitter.onNext(SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerList, ""));
            }
        }).map(new Function<String, List<GameZoneServerListBean>>() {
            @SuppressLint("CheckResult")
            @Override
            public List<GameZoneServerListBean> apply(String cacheJson) throws Exception {
                // initGameName drops other games here on the io thread, so the main thread
                // receives only matching entries.
                return initGameName(GsonTools.fromJsonArray(cacheJson, GameZoneServerListBean.class));
            }
        }).compose(AutoOrderZoneDialog.this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GameZoneServerListBean>>() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<GameZoneServerListBean> gameList) {
                        try {
                            for (GameZoneServerListBean game : gameList) {
                                // The list is already filtered, so the first match is used and the
                                // loop stops at break.
                                if (gameId != game.getGameID()) {
                                    continue;
                                }
                                cAreaZoneList = game.getZoneList();

                                for (ZoneListBean zoneListBean : cAreaZoneList) {
                                    // Example: [A, 默认服, B] becomes [默认服, A, B] when k is 1; the
                                    // list size stays the same, so the loop goes on from k = 2.
                                    for (int k = 0; k < zoneListBean.getServerList().size(); k++) {
                                        if ("默认服".equals(zoneListBean.getServerList().get(k).getServerName())) {
                                            zoneListBean.getServerList().add(0, zoneListBean.getServerList().remove(k));
                                        }
                                    }
                                }

                                break;
                            }
                            // Runs even when no game matched; with cAreaZoneList still null,
                            // initview returns at once.
                            initview();
                        }catch (Exception e){
                            // Any exception thrown while preparing the list is only printed, and
                            // the dialog stays open with whatever was built.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Returns only entries with this dialog's gameId; null or empty input gives a new empty list.
     */
    private List<GameZoneServerListBean> initGameName(List<GameZoneServerListBean> list) {
        if (list == null || list.size() <= 0) {
        } else {
            List<GameZoneServerListBean> alist = new ArrayList<>();
            //符合当前选择的游戏才展示
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getGameID() == gameId) {
                    alist.add(list.get(i));
                }
            }
            return alist;
        }
        return new ArrayList<>();
    }


    @Event({R.id.iv_close, R.id.tv_confrim
    })
    private void myOnlick(View view) {
        switch (view.getId()) {
            case R.id.tv_confrim:
                // Without a listener, confirm does nothing and the dialog stays open.
                if (mChooseListener != null) {
                    // These defaults are sent unchanged when nothing is selected or the list never
                    // loaded.
                    int zoneid = -1;
                    int serverid = -1;
                    String zoneName = "";
                    for (int j = 0; childeList != null && j < childeList.size(); j++) {
                        if (childeList.get(j).isIsselect()) {
                            zoneid = cAreaZoneList.get(j).getZoneID();
                            // Takes the first server, which after sorting is "默认服" when present,
                            // or the only server of a split PC entry.
                            serverid = cAreaZoneList.get(j).getServerList().get(0).getServerID();
                            zoneName = cAreaZoneList.get(j).getZoneName();
                            break;
                        }
                    }
                    // The type argument is always -1 here.
                    mChooseListener.click(-1, zoneid, serverid, zoneName);
                    dismiss();
                }
                break;
            case R.id.iv_close:
                this.dismiss();
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = getResources().getDisplayMetrics().heightPixels;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.1f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        // 设置可以触摸外面消失
        getDialog().setCanceledOnTouchOutside(true);
        // 设置 可以取消
        getDialog().setCancelable(true);
    }


    public interface mClickListener {
        /**
         * Receives the type, the selected zone id, the first server id and the zone name, with -1
         * ids and an empty name when nothing was selected.
         */
        void click(int type, int zoneId, int serverId, String zoneName);
    }

    /**
     * Returns this so it can be chained after create and before show.
     */
    public AutoOrderZoneDialog setClickListener(mClickListener mClickListener) {
        this.mChooseListener = mClickListener;
        return this;
    }

    private void sessionCache() {
    }
}
