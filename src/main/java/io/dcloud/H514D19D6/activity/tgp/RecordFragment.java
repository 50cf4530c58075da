/*
 * Shows ranked and match statistics from three result objects in a fixed layout of seven rows plus
 * two rank badges. `initView` labels the rows from `title_list`. `showRecord` then fills each row
 * through the `setRecord` overloads, which share one formula for games played, win rate and rank
 * text. Each response is used only when its `getResult()` is 0, and each is checked on its own.
 * `obj` rows are chosen by battle type, `obj2` fills rows 5 and 6 and badge 2, and `obj3` fills
 * rows 3 and 4.
 */
package io.dcloud.H514D19D6.activity.tgp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.tgp.entity.LOLKeywords;
import io.dcloud.H514D19D6.activity.tgp.entity.RecordBean;
import io.dcloud.H514D19D6.activity.tgp.entity.RecordBean2;
import io.dcloud.H514D19D6.fragment.BaseFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_record)
public class RecordFragment extends BaseFragment {
    @ViewInject(R.id.iv_duan2)
    ImageView iv_duan2;
    @ViewInject(R.id.iv_duan1)
    ImageView iv_duan1;
    @ViewInject(R.id.tv_dian1)
    TextView tv_dian1;
    @ViewInject(R.id.tv_dian2)
    TextView tv_dian2;
    @ViewInject(R.id.tv_duan1)
    TextView tv_duan1;
    @ViewInject(R.id.tv_duan2)
    TextView tv_duan2;
    @ViewInject(R.id.title0)
    TextView title0;
    @ViewInject(R.id.title1)
    TextView title1;
    @ViewInject(R.id.title2)
    TextView title2;
    @ViewInject(R.id.title3)
    TextView title3;
    @ViewInject(R.id.title4)
    TextView title4;
    @ViewInject(R.id.title5)
    TextView title5;
    @ViewInject(R.id.title6)
    TextView title6;
    @ViewInject(R.id.tv_cz0)
    TextView tv_cz0;
    @ViewInject(R.id.tv_cz1)
    TextView tv_cz1;
    @ViewInject(R.id.tv_cz2)
    TextView tv_cz2;
    @ViewInject(R.id.tv_cz3)
    TextView tv_cz3;
    @ViewInject(R.id.tv_cz4)
    TextView tv_cz4;
    @ViewInject(R.id.tv_cz5)
    TextView tv_cz5;
    @ViewInject(R.id.tv_cz6)
    TextView tv_cz6;
    @ViewInject(R.id.tv_sj_name1)
    TextView tv_sj_name1;
    @ViewInject(R.id.tv_sj_name2)
    TextView tv_sj_name2;
    @ViewInject(R.id.tv_sj0)
    TextView tv_sj0;
    @ViewInject(R.id.tv_sj1)
    TextView tv_sj1;
    @ViewInject(R.id.tv_sj2)
    TextView tv_sj2;
    @ViewInject(R.id.tv_sj3)
    TextView tv_sj3;
    @ViewInject(R.id.tv_sj4)
    TextView tv_sj4;
    @ViewInject(R.id.tv_sj5)
    TextView tv_sj5;
    @ViewInject(R.id.tv_sj6)
    TextView tv_sj6;
    @ViewInject(R.id.progress0)
    ProgressBar progress0;
    @ViewInject(R.id.progress1)
    ProgressBar progress1;
    @ViewInject(R.id.progress2)
    ProgressBar progress2;
    @ViewInject(R.id.progress3)
    ProgressBar progress3;
    @ViewInject(R.id.progress4)
    ProgressBar progress4;
    @ViewInject(R.id.progress5)
    ProgressBar progress5;
    @ViewInject(R.id.progress6)
    ProgressBar progress6;
    @ViewInject(R.id.ll_classics)
    LinearLayout ll_classics;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Labels are not in index order: rows 5 and 6 get entries 3 and 4, and rows 3 and 4 get
        // entries 5 and 6. This matches where `showRecord` writes `obj2` and `obj3`.
        title0.setText(title_list[0]);
        title1.setText(title_list[1]);
        title2.setText(title_list[2]);
        title5.setText(title_list[3]);
        title6.setText(title_list[4]);
        title3.setText(title_list[5]);
        title4.setText(title_list[6]);
        // The two badge captions reuse the labels of the rows whose rank they show, entries 1 and
        // 3.
        tv_sj_name1.setText(title_list[1]);
        tv_sj_name2.setText(title_list[3]);

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Base of the rank badge image URL; the tier number (or 7 when unranked) and `Suffix` are
     * appended, e.g. tier 3 gives `IMG_HEAD` + "3.png".
     */
    private String IMG_HEAD = "http://cdn.tgp.qq.com/pallas/images/pallas/grade";
    private String Suffix = ".png";
    /**
     * Row labels, indexed as `initView` assigns them.
     */
    private String[] title_list = {"经典对战", "S12单双排", "S12灵活排位", "S12季前赛单双排", "S12季前赛灵活排位", "S11单双排", "S11灵活排位"};

    /**
     * Games counted are total minus left games. The win rate is wins over that count, times 100,
     * rounded up, and is used both as text and as progress. The tier value 255 is the unranked
     * marker.
     */
    private void setRecord(RecordBean.BattSumInfoBean battSumInfoBeans, TextView tv_cz, TextView tv_sj, ProgressBar progress, LOLKeywords keywords) {
        int room_num = battSumInfoBeans.getTotal_num() - battSumInfoBeans.getLeave_num();
        int win_num = battSumInfoBeans.getWin_num();
        int lose_num = battSumInfoBeans.getLose_num();
        // `Math.max(1, room_num)` avoids division by zero; e.g. 3 wins out of 8 counted games
        // gives 37.5, shown as 38.
        int rate = (int) Math.ceil((float) (win_num) / (float) (Math.max(1, room_num)) * 100);
        tv_cz.setText(room_num + "场");
        // With tier 255 no rank text is added; otherwise the tier name and the level from
        // `getQueue()` are looked up in `keywords`.
        tv_sj.setText("胜" + rate + "%" + "　" + win_num + "场　" + ((battSumInfoBeans.getTier() == 255) ? "" : (keywords.getTier().get(battSumInfoBeans.getTier()) + " " + keywords.getLevel().get(battSumInfoBeans.getQueue()))));
        progress.setProgress(rate);
    }

    /**
     * Same calculation and text as the overload above, for a `RecordBean2` solo summary.
     */
    private void setRecord(RecordBean2.BattSumInfoBean battSumInfoBeans, TextView tv_cz, TextView tv_sj, ProgressBar progress, LOLKeywords keywords) {
        int room_num = battSumInfoBeans.getTotal_num() - battSumInfoBeans.getLeave_num();
        int win_num = battSumInfoBeans.getWin_num();
        int lose_num = battSumInfoBeans.getLose_num();
        int rate = (int) Math.ceil((float) (win_num) / (float) (Math.max(1, room_num)) * 100);
        tv_cz.setText(room_num + "场");
        tv_sj.setText("胜" + rate + "%" + "　" + win_num + "场　" + ((battSumInfoBeans.getTier() == 255) ? "" : (keywords.getTier().get(battSumInfoBeans.getTier()) + " " + keywords.getLevel().get(battSumInfoBeans.getQueue()))));
        progress.setProgress(rate);
    }

    /**
     * Same calculation for a `RecordBean2` team summary, which fills the second row of `obj2` and
     * `obj3`.
     */
    private void setRecord(RecordBean2.TeamSumInfoBean teamSumInfoBeans, TextView tv_cz, TextView tv_sj, ProgressBar progress, LOLKeywords keywords) {
        int room_num = teamSumInfoBeans.getTotal_num() - teamSumInfoBeans.getLeave_num();
        int win_num = teamSumInfoBeans.getWin_num();
        int lose_num = teamSumInfoBeans.getLose_num();
        int rate = (int) Math.ceil((float) (win_num) / (float) (Math.max(1, room_num)) * 100);
        tv_cz.setText(room_num + "场");
        tv_sj.setText("胜" + rate + "%" + "　" + win_num + "场　" + ((teamSumInfoBeans.getTier() == 255) ? "" : (keywords.getTier().get(teamSumInfoBeans.getTier()) + " " + keywords.getLevel().get(teamSumInfoBeans.getQueue()))));
        progress.setProgress(rate);
    }

    /**
     * 展示数据
     *
     * @param obj      标准数据
     * @param obj2     季前赛
     * @param obj3     S11赛季
     * @param keywords 段位关键字
     */
    public void showRecord(RecordBean obj, RecordBean2 obj2, RecordBean2 obj3, LOLKeywords keywords) {
        if (obj2.getResult() == 0) {//返回结果，0表示成功
            // Badge 2 is filled only when a team summary exists, but its values are read from the
            // solo summary.
            if (obj2.getTeam_sum_info() != null) {
                RecordBean2.BattSumInfoBean battSumInfoBeans = obj2.getBatt_sum_info();
                int room_num = battSumInfoBeans.getTotal_num() - battSumInfoBeans.getLeave_num();
                int tier = battSumInfoBeans.getTier();
                // Unranked (tier 255) shows zero win points instead of the reported value.
                tv_dian2.setText((tier == 255) ? "0胜点" : battSumInfoBeans.getWin_point() + "胜点");
                // "No rank" text appears when unranked or when no games were counted, even if a
                // tier is set.
                tv_duan2.setText((tier == 255 || room_num == 0) ? "无段位" : (keywords.getTier().get(battSumInfoBeans.getTier()) + " " + keywords.getLevel().get(battSumInfoBeans.getQueue())));
                // Unranked uses badge image 7.
                ImageLoader.getInstance().displayImage(IMG_HEAD + (tier == 255 ? 7 : tier) + Suffix, iv_duan2);
            }
        }
        if (obj.getResult() == 0) {
            // Rows 0–2 are chosen by battle type; types other than 1, 4 and 3 are ignored.
            for (RecordBean.BattSumInfoBean battleInfo : obj.getBatt_sum_info()) {
                int type = battleInfo.getBattle_type();
                if (type == 1) {
                    // The classic-match block stays in its layout state unless a type 1 entry is
                    // present.
                    ll_classics.setVisibility(View.VISIBLE);
                    setRecord(battleInfo, tv_cz0, tv_sj0, progress0, keywords);
                } else if (type == 4) {
                    // Type 4 also drives badge 1, using the same rules as badge 2 above.
                    setRecord(battleInfo, tv_cz1, tv_sj1, progress1, keywords);
                    int room_num = battleInfo.getTotal_num() - battleInfo.getLeave_num();
                    int tier = battleInfo.getTier();
                    tv_dian1.setText((tier == 255) ? "0胜点" : battleInfo.getWin_point() + "胜点");
                    tv_duan1.setText((tier == 255 || room_num == 0) ? "无段位" : (keywords.getTier().get(battleInfo.getTier()) + " " + keywords.getLevel().get(battleInfo.getQueue())));
                    ImageLoader.getInstance().displayImage(IMG_HEAD + (((tier == 255) ? 7 : tier)) + Suffix, iv_duan1);
                } else if (type == 3) {
                    // Type 3 fills row 2.
                    setRecord(battleInfo, tv_cz2, tv_sj2, progress2, keywords);
                }
            }
        }
        if (obj2.getResult() == 0) {//返回结果，0表示成功
            // `obj2` fills rows 5 and 6, whose labels `initView` took from entries 3 and 4.
            setRecord(obj2.getBatt_sum_info(), tv_cz5, tv_sj5, progress5, keywords);
            setRecord(obj2.getTeam_sum_info(), tv_cz6, tv_sj6, progress6, keywords);
        }
        if (obj3.getResult() == 0) {//返回结果，0表示成功
            // `obj3` fills rows 3 and 4, whose labels came from entries 5 and 6.
            setRecord(obj3.getBatt_sum_info(), tv_cz3, tv_sj3, progress3, keywords);
            setRecord(obj3.getTeam_sum_info(), tv_cz4, tv_sj4, progress4, keywords);

        }
    }
}
