/*
 * Fills a CutProModel for a grade-selection page from two locally stored grade records, then
 * reports back through a listener. getCacheGradeList runs off the main thread. It parses one
 * record into the sup grade list and main tiers, and the other into branch tiers. It picks a
 * default sup value when none is chosen, then calls setChilList twice to narrow the main and
 * branch lists to the tier whose name matches that value. The listener must be set with
 * addDatasSucListener before getCacheGradeList or handleVieClick runs, or the callback throws
 * NullPointerException. clearDisposables cancels pending loads, for example when the page goes
 * away.
 */
package io.dcloud.H514D19D6.view.newdialog.presenters;

import android.view.View;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.view.newdialog.entity.CutProModel;
import io.dcloud.H514D19D6.view.newdialog.entity.GameGradeDBModel;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class CutProPresenters {

    /**
     * Collects each load's subscription so clearDisposables can cancel work still in flight.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    public GradePageListener listener;

    /**
     * 点击事件处理
     */

    public void handleVieClick(View v) {
        // Both ids close the page. Any other id is ignored.
        switch (v.getId()) {
            case R.id.item:
            case R.id.ll_close:
                listener.onGradePageResult(null, GradeType.Type_PageClose);
                break;
        }
    }


    /**
     * 填充缓存数据
     */
    public void getCacheGradeList(CutProModel cutProModel) {
        // The work runs on the io scheduler and the listener is called on the main thread.
        // Failures are logged and the listener gets Type_DataErr with null data.
        Disposable disposable = Observable.fromCallable(() -> {
            // If either record is null, the getter calls below throw, and the subscriber receives
            // Type_DataErr.
            GameGradeDBModel gradeDBModel = GradeDbDatasUtil.getInstance().getGameGradeDBModel(3943, 1);
            GameGradeDBModel gradeDBModel2 = GradeDbDatasUtil.getInstance().getGameGradeDBModel(3944, 1);

            List<String> supList = GsonTools.fromJsonArray(gradeDBModel.getSup_grade_gson(), String.class);
            List<GameTierBean.TierListBean> mainList = GsonTools.fromJsonArray(gradeDBModel.getInitial_grade_gson(), GameTierBean.TierListBean.class);
            List<GameTierBean.TierListBean> branchList = GsonTools.fromJsonArray(gradeDBModel2.getInitial_grade_gson(), GameTierBean.TierListBean.class);
            // The caller's model is changed on the io thread, and that same instance is handed
            // back on success.
            cutProModel.setSupGradeList(supList);
            cutProModel.setAllMainList(mainList);
            cutProModel.setAllBranchList(branchList);

            // Only an empty check value counts as unset, and then the first sup grade becomes the
            // default. An empty supList makes get(0) throw, and that error is reported as Type_DataErr.
            if ("".equals(cutProModel.getCheckSupValue())) {
                cutProModel.setCheckSupValue(supList.get(0));
            }
            // Must run after the default sup value is set, so the match uses the chosen value.
            setChilList(cutProModel, 1);
            setChilList(cutProModel, 2);
            return cutProModel;

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(input -> {
                    listener.onGradePageResult(input, GradeType.Type_DataSuc);
                }, throwable -> {
                    LogUtil.e("RxJava错误: " + throwable);
                    listener.onGradePageResult(null, GradeType.Type_DataErr);
                });
        compositeDisposable.add(disposable);
    }

    /**
     * 设置选择的主修与分修 列表
     */
    public void setChilList(CutProModel cutProModel, int line) {
        // 1 selects the main list, and any other value selects the branch list.
        List<GameTierBean.TierListBean> childList = line == 1 ? cutProModel.getAllMainList() : cutProModel.getAllBranchList();
        GameTierBean.TierListBean chilItem = null;
        for (GameTierBean.TierListBean item : childList) {
            // Exact, case-sensitive name match, where the first match wins. Example: with check
            // value "A" and tiers "A" and "B", the result is [A].
            if (item.getTierName().equals(cutProModel.getCheckSupValue())) {
                chilItem = item;
                break;
            }
        }

        // Arrays.asList gives a fixed-size one-element list. With no match, a new empty ArrayList
        // is stored instead.
        if (chilItem != null) {
            if (line == 1) {
                cutProModel.setCheckMainList(Arrays.asList(chilItem));
            } else {
                cutProModel.setCheckBranchList(Arrays.asList(chilItem));
            }
            return;
        }
        if (line == 1) {
            cutProModel.setCheckMainList(new ArrayList<>());
        } else {
            cutProModel.setCheckBranchList(new ArrayList<>());
        }
    }


    public void clearDisposables() {
        // clear, unlike dispose, leaves the container usable, so later loads can still be added.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    /**
     * Returns this so the call can be chained with getCacheGradeList.
     */
    public CutProPresenters addDatasSucListener(GradePageListener<CutProModel> defPosListener) {
        this.listener = defPosListener;
        return this;
    }


    /**
     * This class sends only Type_DataSuc, Type_DataErr and Type_PageClose.
     */
    public enum GradeType {
        Type_DataSuc,//数据获取成功
        Type_DataSet,//设置页面完成
        Type_DataErr,//数据获取失败
        Type_PageStar,//UI更新之前
        Type_PageEnd,//UI更新完毕
        Type_PageClose,//关闭页面
    }

    public interface GradePageListener<T> {
        void onGradePageResult(T t, GradeType type);
    }
}
