/*
 * Shows a score breakdown in a no-title dialog built from a ScoreDetailEntity. The caller chains
 * build() and setData(), and only then shows the fragment. onCreateView injects the views through
 * xUtils and calls recomData, which flattens the entity into two lists of ScoreListDatas rows:
 * deduction entries, and numbered groups each made of a header row and item rows. Each list is
 * bound to its own ScroeItemAdapter. The deduction panel appears only when that list has rows, and
 * the empty text appears only when the main list has none.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.neworderdetail.adapter.ScroeItemAdapter;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.ScoreDetailEntity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.ScoreListDatas;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_wz_grade_list)
public class WzGradeListDialog extends BaseDialogFragment {
    @ViewInject(R.id.recyclerview)
    private RecyclerView recyclerView;
    @ViewInject(R.id.recyclerView_Deduct)
    private RecyclerView recyclerView_Deduct;
    @ViewInject(R.id.txt_empty)
    private TextView txt_empty;
    @ViewInject(R.id.rl_deduct)
    private RelativeLayout rl_deduct;
    /**
     * Rows for the main list, rebuilt by recomData on every onCreateView. Header rows use item
     * type 1, rows from Result use type 2 and rows from Result1 use type 3.
     */
    private List<ScoreListDatas> listDatas;
    /**
     * One type-2 row per entry of the entity's deduction map, rebuilt by recomData.
     */
    private List<ScoreListDatas> deductDatas;//扣分项目
    /**
     * Set only by setData and read once per view creation, so calling setData after the view
     * exists leaves the shown lists unchanged.
     */
    private ScoreDetailEntity scoreDetailEntity;

    public static WzGradeListDialog build() {
        WzGradeListDialog dialog = new WzGradeListDialog();
        return dialog;
    }

    /**
     * Returns this so it can be chained after build(). A null entity is accepted: both lists then
     * come out empty, and only the empty text is shown.
     */
    public WzGradeListDialog setData(ScoreDetailEntity scoreDetailEntity) {
        this.scoreDetailEntity = scoreDetailEntity;
        return this;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Must run before either size check, because recomData is what creates deductDatas and
        // listDatas. Without it, both fields are still null on first creation.
        recomData(scoreDetailEntity);
        // With zero deduction rows, the deduct panel and its list are left at whatever visibility
        // the layout gives them.
        if (deductDatas.size() > 0) {
            rl_deduct.setVisibility(View.VISIBLE);
            ScroeItemAdapter adapter = new ScroeItemAdapter();
            recyclerView_Deduct.setAdapter(adapter);
            adapter.setLists(deductDatas, null);
        }

        ScroeItemAdapter adapter = new ScroeItemAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setLists(listDatas, null);
        // Shows the empty hint when the entity was null or had neither result list filled.
        if (listDatas.size() == 0) {
            txt_empty.setVisibility(View.VISIBLE);
        }
        return view;
    }


    /**
     * xUtils routes clicks on both ids here. Only the item id dismisses, using
     * dismissAllowingStateLoss so the call does not throw if the host state is already saved.
     */
    @Event(value = {R.id.item, R.id.btn_close})
    private void mClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                break;
            case R.id.item:
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * The no-title style and custom theme are set in the constructor so they are in place before
     * the dialog is created.
     */
    public WzGradeListDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    /*处理数据*/
    private void recomData(ScoreDetailEntity scoreDetailEntity) {
        // Map iteration order decides row order here. Each key becomes the left text and its
        // mapped value the right text.
        deductDatas = new ArrayList<>();
        if (scoreDetailEntity != null && scoreDetailEntity.getDeductItems() != null && scoreDetailEntity.getDeductItems().size() > 0) {
            for (String key : scoreDetailEntity.getDeductItems().keySet()) {
                deductDatas.add(new ScoreListDatas().setItemType(2).setLeft(key).setRight(scoreDetailEntity.getDeductItems().get(key)));
            }
        }

        listDatas = new ArrayList<>();
        if (scoreDetailEntity != null) {
            // Numbers the Result1 header. If Result has entries, Result gets header 1 and Result1
            // gets header 2. With Result null or empty, index drops to 1, so the Result1 header
            // reads "1." instead.
            int index = 2;//没有"未及时"项时序号为1
            if (scoreDetailEntity.getResult() != null && scoreDetailEntity.getResult().size() > 0) {
                listDatas.add(new ScoreListDatas().setItemType(1).setLeft(1 + ".订单未及时完成"));
                for (ScoreDetailEntity.ResultDTO resultDTO : scoreDetailEntity.getResult()) {
                    // The score is turned into text by concatenating it with an empty string, and
                    // getOk is carried into the row as its deduct flag.
                    listDatas.add(new ScoreListDatas().setItemType(2).setLeft((resultDTO.getTitle())).setRight(resultDTO.getScore() + "").setDeduct(resultDTO.getOk()));
                }
            } else {
                index = 1;
            }

            // Skipped when Result1 is null or empty, so no header is added for an empty group.
            if (scoreDetailEntity.getResult1() != null && scoreDetailEntity.getResult1().size() > 0) {
                listDatas.add(new ScoreListDatas().setItemType(1).setLeft(index + ".订单超时完成"));
                for (ScoreDetailEntity.Result1DTO resultDTO : scoreDetailEntity.getResult1()) {
                    // Same mapping as the Result loop, but with item type 3, so the adapter can
                    // render these rows differently.
                    listDatas.add(new ScoreListDatas().setItemType(3).setLeft((resultDTO.getTitle())).setRight(resultDTO.getScore() + "").setDeduct(resultDTO.getOk()));
                }
            }
        }
    }


}
