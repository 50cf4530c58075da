/*
 * Binds one reply per row: its send time with a label prefix, its body as plain text, and a
 * nine-image grid shown only when the reply carries images.
 */
package io.dcloud.H514D19D6.activity.user.help.adapter;

import android.content.Context;
import android.view.View;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.help.entity.FeedbackBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.view.NineGridTestLayout;

import org.xutils.common.util.LogUtil;

public class FbrDeatilsAdapter extends MySimpleStateRvAdapter<FeedbackBean.ResultBean> {
    private Context mContext;
    private MyClickListener<FeedbackBean.ResultBean> ItemClick;


    public FbrDeatilsAdapter(Context context) {
        mContext = context;
    }

    public void setItemClick(MyClickListener<FeedbackBean.ResultBean> myClickListener) {
        ItemClick = myClickListener;
    }

    @Override
    public int layoutId(int i) {
        return R.layout.item_fbrdeatils;
    }

    @Override
    public void handleData(MyRvViewHolder myRvViewHolder, final int i, final FeedbackBean.ResultBean data, State state) {
        // The reply time is shown after a fixed label prefix rather than on its own.
        myRvViewHolder.setText(R.id.tv_date,"回复时间："+data.getSendDate());
        String body = data.getBody();
        // This check only writes a log entry and does not change what is shown.
        if (body.contains("\n") || body.contains("\r")) {
            LogUtil.e("true");
        }
        // The body goes in as plain text, not HTML, so any line breaks in it appear as is.
        myRvViewHolder.setText(R.id.tv_content,data.getBody());

        NineGridTestLayout layout_nine_grid = (NineGridTestLayout) myRvViewHolder.getView(R.id.layout_nine_grid);
        // The image grid is configured and shown only when the reply has at least one image; a null
        // or empty list hides it.
        if (data.getImgList()!=null&&data.getImgList().size()>0) {
            layout_nine_grid.setVisibility(View.VISIBLE);
            layout_nine_grid.setIsShowAll(false);
            layout_nine_grid.setUrlList(data.getImgList());
        } else {
            layout_nine_grid.setVisibility(View.GONE);
        }
    }
}
