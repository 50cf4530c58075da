/*
 * Binds notice results to item_notice_ms rows, filling the title and subtitle and hiding the
 * subtitle when it is empty. A tap anywhere on a row goes to the listener set by setItemCheck.
 */
package io.dcloud.H514D19D6.activity.user.message;

import android.view.View;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.entity.SelectUserNoticeModel;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class NoticeMesAdapter extends MySimpleStateRvAdapter<SelectUserNoticeModel.ResultDTO> {

    private MyClickListener<SelectUserNoticeModel.ResultDTO> mCheckyClick;
    private BaseActivity mContext;

    public NoticeMesAdapter(BaseActivity context){
        mContext = context;
    }



    @Override
    public int layoutId(int viewType) {
        return R.layout.item_notice_ms;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position,SelectUserNoticeModel.ResultDTO myvalue, State state) {
        TextView title1 = (TextView)holder.getView(R.id.tv_title1);
        TextView title = (TextView)holder.getView(R.id.tv_title);
        // Concatenating with "" turns a null title into the text "null" rather than failing.
        title.setText(""+myvalue.getTitle());
        title1.setText(""+myvalue.getViceTitle());
        // An empty subtitle sets the view to GONE, and any other text sets it to VISIBLE.
        title1.setVisibility(myvalue.getViceTitle().equals("")?View.GONE:View.VISIBLE);

        // The click captures the item and position bound here. The null check keeps taps harmless
        // until setItemCheck has been called.
        holder.getmConvertView().setOnClickListener(view -> {
            if (mCheckyClick != null) {
                mCheckyClick.onClick(myvalue, position);
            }
        });
    }





    public void setItemCheck(MyClickListener<SelectUserNoticeModel.ResultDTO> mListerner1) {
        this.mCheckyClick = mListerner1;
    }

}
