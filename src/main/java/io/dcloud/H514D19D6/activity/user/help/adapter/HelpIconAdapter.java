/*
 * Binds customer-service entries as icon tiles, each with a name and an icon loaded by Glide from
 * its URL. A tap is passed to the item listener with the entry and position only when
 * Fastclick.isFastClick() returns true.
 */
package io.dcloud.H514D19D6.activity.user.help.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.help.entity.GetseCustomerServiceInfo;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Fastclick;

public class HelpIconAdapter extends MySimpleStateRvAdapter<GetseCustomerServiceInfo.Result1DTO> {

    private MyClickListener ItemClick;

    public void setItemClick(MyClickListener myClickListener) {
        ItemClick = myClickListener;
    }

    @Override
    public int layoutId(int i) {
        return R.layout.item_question_icons;
    }

    @Override
    public void handleData(MyRvViewHolder myRvViewHolder, int position, GetseCustomerServiceInfo.Result1DTO data, State state) {
        ImageView img_icon = (ImageView) myRvViewHolder.getView(R.id.img_icon);

        TextView txt_title = (TextView) myRvViewHolder.getView(R.id.txt_title);
        txt_title.setText(data.getName());
        // Glide is given the application context rather than the row's, so loading is not tied to
        // the lifecycle of the hosting screen.
        Glide.with(MyApplication.getContext()).load(data.getIconUrl()).into(img_icon);
        myRvViewHolder.getView(R.id.item).setOnClickListener(v -> {
            // The listener is called only when this check returns true; otherwise the tap is
            // dropped.
            if (Fastclick.isFastClick()){
                ItemClick.onClick(data,position);
            }
        });


    }
}
