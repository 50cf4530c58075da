/*
 * Binds interaction notices to item_interaction_message rows. msgType picks the action text, and
 * the message content is split into text and an optional image at the "~|https:" marker. A tap on
 * a row passes the row's data and position to the listener set through setItemClick.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.entity.DtMessageBean;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.ImageLoaderUtil;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;

public class ActivityInteractionMessageAdapter extends MySimpleStateRvAdapter<DtMessageBean.ResultBean> {

    /**
     * Null until setItemClick is called. Row taps are ignored in the meantime.
     */
    private MyClickListener<DtMessageBean.ResultBean> mPayClick;
    private Activity mContext;

    public ActivityInteractionMessageAdapter(Activity mContext) {
        this.mContext = mContext;
    }


    @Override
    public void handleData(MyRvViewHolder holder, int position, DtMessageBean.ResultBean data, State state) {

        ImageView headimage = (ImageView) holder.getView(R.id.headimage);
        ImageLoader.getInstance().displayImage(data.getIconUrl(), headimage, Util.imageOptions(R.mipmap.app_icon));

        TextView name2 = (TextView) holder.getView(R.id.name2);
        if (TextUtils.isEmpty(data.getLabel())) {
            name2.setVisibility(View.GONE);
        } else {
            name2.setVisibility(View.VISIBLE);
            name2.setText("" + data.getLabel());
        }

        TextView type_text2 = (TextView) holder.getView(R.id.type_text2);
        TextView name3 = (TextView) holder.getView(R.id.name3);
        // Set to visible first because rows are reused. Type 1 hides it, and without this reset a
        // reused row would keep it hidden for other types.
        name3.setVisibility(View.VISIBLE);
        // msgType values 1 to 4 each set a fixed label. Other values do not touch type_text2.
        if (data.getMsgType() == 1) { //赞了你的动态

            name3.setVisibility(View.GONE);
            type_text2.setText("赞了你的动态");
        } else if (data.getMsgType() == 2) { //回复了你的动态
            type_text2.setText("回复了你的动态");
        } else if (data.getMsgType() == 3) { //回复了你的评论
            type_text2.setText("回复了你的评论");
        } else if (data.getMsgType() == 4) { //赞赏了你的动态
            type_text2.setText("赞赏了你的动态");
        }


        TextView type_text3 = (TextView) holder.getView(R.id.type_text3);

        type_text3.setText(TimeUtil.newchartimer(data.getCreateDate()));

        ImageView giftiamge = (ImageView) holder.getView(R.id.giftiamge);
        String content = data.getMsgContent();
        // The split matches the detail adapter: the text before "~|https:" goes to name3, and the
        // image URL starts two characters after the marker. For type 1, name3 is still filled
        // while hidden.
        if (content.contains("~|https:")) {
            //获取到 图片
            String url = content.substring(content.indexOf("~|https:") + 2, content.length());
            //获取到 内容
            String content2 = content.substring(0, content.indexOf("~|https:"));
            giftiamge.setVisibility(View.VISIBLE);
            name3.setText("" + content2);
            ImageLoaderUtil.loadImage(mContext, url, giftiamge);
        } else {
            giftiamge.setVisibility(View.GONE);
            name3.setText("" + content);
        }


        TextView name4 = (TextView) holder.getView(R.id.name4);
        name4.setText("" + data.getTitle());

        TextView name = (TextView) holder.getView(R.id.name);
        name.setText("" + data.getNickName());


        holder.getmConvertView().setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mPayClick != null) {
                    mPayClick.onClick(data, position);
                }
            }
        });
    }


    /**
     * Replaces any earlier listener. Passing null turns row taps off.
     */
    public void setItemClick(MyClickListener<DtMessageBean.ResultBean> listener) {
        mPayClick = listener;
    }


    @Override
    public int layoutId(int type) {
        return R.layout.item_interaction_message;
    }
}
