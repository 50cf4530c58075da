/*
 * Binds each score record to a row: the serial number, creation date and a "评分：" label with the
 * score go into three text views. The comment string is split on commas into "name|value" entries,
 * which fill a nested vertical list drawn by ScoreRecordItemAdapter. A record with a null or empty
 * comment hides that nested list.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.ScoreRecordBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

import java.util.ArrayList;
import java.util.List;

public class ScoreRecordAdapter extends MySimpleStateRvAdapter<ScoreRecordBean.ResultBean> {
    private Context mContext;
    public ScoreRecordAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_score_adapter;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, ScoreRecordBean.ResultBean item, State state) {

        holder.setText(R.id.txt_head, item.getSerialno());
        holder.setText(R.id.txt_center, item.getCreatedate());
        holder.setText(R.id.txt_end, "评分："+item.getScore());
        final RecyclerView recyclerView = holder.getView(R.id.recyclerView);

        if (!TextUtils.isEmpty(item.getComment())){
            String[] split = item.getComment().split(",");
            List<String> list = new ArrayList<>();
            // keep only "name|value" entries whose value is not zero
            for (int i = 0; i < split.length; i++) {
                // Only the exact text 0.00 is dropped, so "a|0.00" is skipped while "a|-1.50" and
                // "a|0" are kept. The empty check skips blanks from doubled or leading commas, as
                // in "a|1.00,,b|2.00".
                if (!TextUtils.isEmpty(split[i])&&!split[i].split("\\|")[1].equals("0.00")){
                    list.add(split[i]);
                }
            }
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

            // A new inner adapter is built on every bind, so a recycled row never keeps the
            // entries of the record it showed before.
            ScoreRecordItemAdapter commentItemAdapter = new ScoreRecordItemAdapter(mContext);
            recyclerView.setAdapter(commentItemAdapter);
            commentItemAdapter.setLists(list, null);
        }else{
            // Rows are recycled, so without hiding, a record with no comment would still show the
            // nested list left from an earlier record.
            recyclerView.setVisibility(View.GONE);
        }
    }
}
