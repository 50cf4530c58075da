/*
 * Fills a four-column grid with the champions from a battle list. `showHero` first drops repeated
 * champion ids, then looks up each remaining id in the supplied `LOLChampion` list. For each match
 * it builds an image URL and a title, and hands the accumulated list to `HeroAdapter`. `initView`
 * must run before `showHero`, because `showHero` uses the adapter it creates.
 */
package io.dcloud.H514D19D6.activity.tgp;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.tgp.entity.HeroAdapter;
import io.dcloud.H514D19D6.activity.tgp.entity.HeroBean;
import io.dcloud.H514D19D6.activity.tgp.entity.LOLChampion;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_hero)
public class HeroFragment extends BaseFragment {
    @ViewInject(R.id.recycleview)
    RecyclerView recyclerView;
    private HeroAdapter adapter;
    /**
     * Base of each champion image URL; `showHero` appends the champion id and then `Suffix`.
     */
    private String IMG_HEAD = "https://cdn.tgp.qq.com/lol/images/resources/champions/";

    private String Suffix = ".png";

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new HeroAdapter(getActivity());
        // The grid uses four columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), 4));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
    /**
     * One grid cell: `src` is the full image URL and `title` is the text shown under it.
     */
    public class AdapterDataBean {
        private String src;
        private String title;

        public AdapterDataBean(String src, String title) {
            this.src = src;
            this.title = title;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Cells built by `showHero` are appended here and passed as a whole to the adapter.
     */
    List<AdapterDataBean> datas = new ArrayList<>();

    public void showHero(HeroBean obj, List<LOLChampion> champion_keywords) {
        // The loading indicator is dismissed before the empty check, so it is hidden even when no
        // battles come back.
        Util.dismissLoading();
        List<HeroBean.BattleListBean> battle_list1;
        List<HeroBean.BattleListBean> battle_list = new ArrayList<>();
        battle_list1 = obj.getBattle_list();
        // `battle_list1` is the list held by `obj`, while `battle_list` is a separate copy;
        // duplicates are removed only from the copy.
        battle_list.addAll(obj.getBattle_list());

        if (battle_list1.size() == 0) {
            return;
        }
        /**
         * 去重
         */
        for (int i = 0; i < battle_list1.size(); i++) {
            HeroBean.BattleListBean bean = battle_list1.get(i);
            // `cunt` counts entries in the copy that share this champion id; the first match is
            // kept and later ones are removed, e.g. ids [5, 5, 9] become [5, 9].
            int cunt = 0;
            for (int j = 0; j < battle_list.size(); j++) {
                HeroBean.BattleListBean bean1 = battle_list.get(j);
                if (bean.getChampion_id() == bean1.getChampion_id()) {
                    cunt++;
                    if (cunt > 1) {
                        battle_list.remove(bean1);
                    }
                }
            }
        }
        for (int i = 0; i < battle_list.size(); i++) {
            // `getID` returns the id itself when a champion with that id exists, otherwise -1, so
            // it serves as a lookup check.
            int id = getID(battle_list.get(i).getChampion_id(), champion_keywords);
            String s = getTitle(battle_list.get(i).getChampion_id(), champion_keywords);
            if (id != -1) {
                // `getTitle` returns "-1" when nothing matches, so a title containing that text is
                // skipped.
                if (!s.contains("-1")) {
                    // For champion id 103 the URL is `IMG_HEAD` + "103" + ".png".
                    datas.add(new AdapterDataBean(IMG_HEAD + id + Suffix, s) );
                }
            }
        }

        adapter.setLists(datas, null);


    }


    private String getEname(int battle_id, List<LOLChampion> champion_keywords) {
        for (LOLChampion champion : champion_keywords
        ) {
            if (champion.getId() == battle_id) {
                return champion.getEname();
            }
        }
        return "-1";
    }

    /**
     * Linear scan of `champion_keywords`; returns the matching champion's id or -1.
     */
    private int getID(int battle_id, List<LOLChampion> champion_keywords) {
        for (LOLChampion champion : champion_keywords
        ) {
            if (champion.getId() == battle_id) {
                return champion.getId();
            }
        }
        return -1;
    }

    /**
     * Linear scan returning the matching champion's title, or "-1" if none has the id.
     */
    private String getTitle(int battle_id, List<LOLChampion> champion_keywords) {
        for (LOLChampion champion : champion_keywords) {
            if (champion.getId() == battle_id) {
                return champion.getTitle();
            }
        }
        return "-1";
    }
}
