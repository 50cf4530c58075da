/*
 * Fills a sectioned filter list. Header rows show the section title and its tip text. Body rows
 * show one filter option, and that option's enabled and selected state comes from the section
 * entry that wraps it. Each body bind also logs the filter's type.
 */
package io.dcloud.H514D19D6.activity.doublerow.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleRowFilter;
import io.dcloud.H514D19D6.activity.doublerow.entity.FilterSection;

import java.util.List;

import org.xutils.common.util.LogUtil;

public class DoubleRowFilterAdapter extends BaseSectionQuickAdapter<FilterSection, BaseViewHolder> {
    /**
     * Passes the item layout, the header layout and the section list straight to the base section
     * adapter. The list is raw-typed, so the compiler does not check its element type against
     * FilterSection.
     */
    public DoubleRowFilterAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, FilterSection item) {
        helper.setText(R.id.tv_head, item.header);
        helper.setText(R.id.tv_head_tips, item.getTips());
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterSection item) {
        // The name and the type come from the wrapped filter, but the enabled and selected flags
        // come from the FilterSection wrapper. Changing the flags on the filter object alone has
        // no effect on what is shown here.
        DoubleRowFilter filter = item.t;
        LogUtil.e("双排" + filter.getType());
        LinearLayout linearLayout = helper.getView(R.id.item);
        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(filter.getName());
        // The same flags go to both the text and its row container, so state-dependent drawables
        // and colours on either view change together.
        tvContent.setEnabled(item.isCanChoose());
        linearLayout.setEnabled(item.isCanChoose());
        tvContent.setSelected(item.isSelected());
        linearLayout.setSelected(item.isSelected());
    }
}
