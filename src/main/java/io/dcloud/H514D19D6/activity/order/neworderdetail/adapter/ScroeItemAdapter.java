/*
 * Renders score lines in one of two layouts chosen by item type. Type 1 uses item1 with only the
 * left text; any other type uses item2 with the left and right texts on a rounded background. The
 * background fill depends on both the item type and the deduct flag.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.ScoreListDatas;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.utils.Util;

/*
  积分详情
 */
public class ScroeItemAdapter extends MySimpleStateRvAdapter<ScoreListDatas> {

    @Override
    public int layoutId(int position) {
        return R.layout.item_wz_score;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, ScoreListDatas data, State state) {
        RelativeLayout item1 = (RelativeLayout) holder.getView(R.id.item1);
        RelativeLayout item2 = (RelativeLayout) holder.getView(R.id.item2);
        TextView tv1 = (TextView) holder.getView(R.id.tv1);
        TextView tv2 = (TextView) holder.getView(R.id.tv2);
        TextView tv3 = (TextView) holder.getView(R.id.tv3);
        // Both layouts' visibility is set on every bind, so a recycled row never shows both.
        item1.setVisibility(data.getItemType() == 1 ? View.VISIBLE : View.GONE);
        item2.setVisibility(data.getItemType() == 1 ? View.GONE : View.VISIBLE);
        tv1.setText(data.getLeft());
        tv2.setText(data.getLeft());
        tv3.setText(data.getRight());

        DrawableCreator.Builder builder = new DrawableCreator.Builder();
        // The corner radius is 15 dp converted to pixels. An undeducted type 2 item gets one
        // accent fill, an undeducted type 3 item gets another, and every deducted item or other
        // type is white. For example, type 3 with isDeduct true is white.
        item2.setBackground(builder.setCornersRadius(Util.getInstance().floatDip2px(MyApplication.getContext(), 15))
                .setSolidColor(data.getItemType() == 2 && !data.isDeduct() ?
                        Color.parseColor("#ED7044") :
                        (data.getItemType() == 3 && !data.isDeduct()) ? Color.parseColor("#E65050") :
                                Color.parseColor("#ffffff")).build());
    }
}
