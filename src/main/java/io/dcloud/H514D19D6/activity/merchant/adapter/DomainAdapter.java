/*
 * Shows posted text entries with their creation date, each with a copy button. A tap copies the
 * entry's content to the clipboard and shows a short toast, then passes the entry and its position
 * to an optional listener.
 */
package io.dcloud.H514D19D6.activity.merchant.adapter;

import android.view.View;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.merchant.entity.DomainEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;

public class DomainAdapter extends MySimpleStateRvAdapter<DomainEntity.ResultDTO> {

    private MyClickListener<DomainEntity.ResultDTO> mclick;

    @Override
    public void handleData(MyRvViewHolder holder, int position, DomainEntity.ResultDTO data,
                           State state) {

        holder.setText(R.id.txt_content, data.getContent());
        holder.setText(R.id.txt_date, "发表于" + data.getCreateDate());
        holder.getView(R.id.ll_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The clipboard copy and the toast happen whether or not a listener is set; the
                // listener is only told afterwards.
                Util.getInstance().setClipboard(MyApplication.getInstance(), data.getContent());

                ToastUtils.showShort("复制成功");


                if (mclick != null) {
                    // The position passed here is the one captured when the row was bound, not one
                    // re-read at click time.
                    mclick.onClick(data, position);
                }
            }
        });


    }


    @Override
    public int layoutId(int position) {
        return R.layout.item_domain;
    }


    public void setMClick(MyClickListener<DomainEntity.ResultDTO> click) {

        this.mclick = click;

    }
}
