/*
 * Binds ActingLeveModel.ResultDTO items to a cell that shows a wrapped title and an image loaded
 * through the owning Fragment. Taps on a cell go to the listener given to setOnclick.
 */
package io.dcloud.H514D19D6.activity.user.dllevle.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.dllevle.entity.ActingLeveModel;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;

public class ActingTrainingLeveFragmentAdapter extends MySimpleStateRvAdapter<ActingLeveModel.ResultDTO> {
    /**
     * The Fragment passed in here is the context used for image loading.
     */
    private Fragment mContext;

    public void setOnclick(MyClickListener<ActingLeveModel.ResultDTO> onclick) {
        mOnclick = onclick;
    }

    private MyClickListener<ActingLeveModel.ResultDTO> mOnclick;


    public ActingTrainingLeveFragmentAdapter(Fragment context) {
        mContext = context;

    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, ActingLeveModel.ResultDTO rd, State state) {
        // Concatenating with "" turns a null title into "null". A title longer than 4 characters
        // is broken after the fourth one, so "ABCDEF" shows as "ABCD" over "EF".
        StringBuffer stringBuffer = new StringBuffer("" + rd.getTitle());
        if (stringBuffer.length() > 4){
            stringBuffer.insert(4,"\n");
        }
        holder.setText(R.id.tv_top, "" + stringBuffer.toString());
        ImageView imageView = (ImageView) holder.getView(R.id.iv_head);
        LoadLocalImageUtil.setUrlImg_Fragment(mContext,imageView,rd.getImg());
        // The listener is attached again on each bind, so a reused view reports its current item.
        // setOnclick must have been called before any cell is tapped.
        holder.getmConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item goes to the listener together with the fixed code 222.
                mOnclick.onClick(rd,222);
            }
        });
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_acting_training_leve;
    }
}
