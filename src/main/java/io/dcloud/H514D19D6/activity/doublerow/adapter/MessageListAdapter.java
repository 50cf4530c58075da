/*
 * Renders a chat message list with two row kinds: view type 1 shows a user's spoken message and
 * view type 2 shows a tip. The constructor maps each view type to a layout, and convert then fills
 * the row according to that type. The item's separate getType value picks colours and tip
 * formatting. Clicks on the content and tip text are registered here and delivered through the
 * base adapter's child click callback.
 */
package io.dcloud.H514D19D6.activity.doublerow.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.entity.MessageList;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class MessageListAdapter extends BaseMultiItemQuickAdapter<MessageList, BaseViewHolder> {

    public MessageListAdapter(List data) {
        super(data);
        // View type 1 is a spoken message and 2 is a tip; an item with any other view type has no
        // layout registered here.
        addItemType(1, R.layout.item_tetx_message);
        addItemType(2, R.layout.item_message_info);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageList item) {
        switch (holder.getItemViewType()) {
            case 1://发言
                holder.setText(R.id.tv_name,item.getNickname() + "：");
                // An empty send date is written as it is, which clears the time view on a recycled
                // row.
                if (TextUtils.isEmpty(item.getSenddate())){
                    holder.setText(R.id.tv_time,item.getSenddate());
                }else {
                    // Today's messages show a shortened time from TimeUtil, while older ones keep
                    // the raw date string.
                    if (TimeUtil.isToday(item.getSenddate())){
                        holder.setText(R.id.tv_time, TimeUtil.getFormateTime(item.getSenddate()));
                    }else{
                        holder.setText(R.id.tv_time, item.getSenddate());
                    }
                }
                holder.addOnClickListener(R.id.tv_content);
                // Message type 2 gets blue content text; every other type uses the default colour.
                if (item.getType()==2){
                    holder.setTextColor(R.id.tv_content,mContext.getResources().getColor(R.color.text_color_blue));
                }else{
                    holder.setTextColor(R.id.tv_content,mContext.getResources().getColor(R.color.text_color_lord));
                }
                // The message is stored URL encoded and is decoded as UTF-8 before display, for
                // example "a+b%21" becomes "a b!"; UTF-8 is supported on every Java platform, so
                // the catch branch is not expected to run.
                try {
                holder.setText(R.id.tv_content,URLDecoder.decode(item.getMsg(), "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case 2://提示
                holder.addOnClickListener(R.id.tv_tips);
                // For type 5 tips that contain a bar, only the text before the first bar is shown,
                // for example "Join now|123" displays "Join now"; if that part is empty, the text
                // is not set.
                if (item.getType()==5&&!TextUtils.isEmpty(item.getMsg()) && item.getMsg().contains("|")) {
                    String[] split = item.getMsg().split("\\|");
                    if (!TextUtils.isEmpty(split[0])) {
                        holder.setText(R.id.tv_tips, split[0]);
                    }
                } else {
                    holder.setText(R.id.tv_tips, item.getMsg());
                }
                // Type 5 tips colour the phrase 快速加入 blue through Util.setTextColor, while other
                // tips use the content colour.
                if (item.getType() == 5) {
                    Util.setTextColor((TextView) holder.getView(R.id.tv_tips),"快速加入","#72A5FF");
                }else{
                    holder.setTextColor(R.id.tv_tips,mContext.getResources().getColor(R.color.text_color_content));
                }
                break;
        }
    }
}
