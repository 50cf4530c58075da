/*
 * Binds one feedback record per row: its creation time, reply status, category label and feedback
 * text. The feedback is rendered as HTML, with inline images fetched through URLImageParser into
 * the content view. Row clicks go to the optional listener with the record and its position. When
 * the shared State marks selection mode, a check column appears, ticked for records whose ID is in
 * the State's selected-ID list.
 */
package io.dcloud.H514D19D6.activity.user.help.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.help.entity.FbRecordBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.URLImageParser;

public class FbRecordListAdapter extends MySimpleStateRvAdapter<FbRecordBean> {
    private Context mContext;
    private MyClickListener<FbRecordBean> ItemClick;

    public FbRecordListAdapter(Context context) {
        mContext = context;
    }

    public void setItemClick(MyClickListener<FbRecordBean> myClickListener) {
        ItemClick = myClickListener;
    }

    @Override
    public int layoutId(int i) {
        return R.layout.item_fbrecord;
    }

    @Override
    public void handleData(MyRvViewHolder myRvViewHolder, final int i, final FbRecordBean data, State state) {
        final TextView txt_content =  (TextView) myRvViewHolder.getView(R.id.txt_content);
        final TextView txt_state =  (TextView) myRvViewHolder.getView(R.id.txt_state);
        final LinearLayout item =  (LinearLayout) myRvViewHolder.getView(R.id.item);
         ImageView iv_check =  (ImageView) myRvViewHolder.getView(R.id.iv_check);
        myRvViewHolder.setText(R.id.txt_time,data.getCreateDate());
        // A getHaveReply value of exactly 1 counts as replied and drives both the status text and
        // the icon; any other value counts as not replied.
        txt_state.setText(data.getHaveReply()==1?"已回复":"未回复");
        iv_check.setImageResource(data.getHaveReply()==1?R.mipmap.icon_check_task:R.mipmap.icon_gray_uncheck);
        // Maps the numeric type ID string to its category label; an ID matching none of these
        // branches leaves the type text empty.
        String s = "";
        String typeID = data.getTypeID();
        if (typeID.equals("14")) {
            s = "仲裁判决不满意";
        } else if (typeID.equals("10")) {
            s = "游戏账号被封";
        } else if (typeID.equals("7")) {
            s = "建议或意见";
        } else if (typeID.equals("3")) {
            s = "软件使用问题";
        } else if (typeID.equals("8")) {
            s = "财务问题";
        } else if (typeID.equals("2")) {
            s = "投诉在线客服";
        } else if (typeID.equals("15")) {
            s = "投诉接单者";
        } else if (typeID.equals("16")) {
            s = "投诉发单者";
        } else if (typeID.equals("4")) {
            s = "申诉解封";
        } else if (typeID.equals("17")) {
            s = "其它类型";
        } else if (typeID.equals("18")) {
            s = "投诉托管订单";
        }
        myRvViewHolder.setText(R.id.txt_type,s);
        // The parser is handed the content view so images referenced in the feedback HTML can be
        // loaded into that TextView after the text is set.
        URLImageParser imgParser = new URLImageParser(txt_content, 50);
        // Drops everything from the first '#' through the last '#' before HTML parsing. For
        // example, "ab#x#cd" becomes "ab" + "cd" = "abcd". With a single '#', as in "a#b", both
        // indexes point at it, giving "ab".
        if (data.getFeedback().contains("#")){
            Spanned spanned = Html.fromHtml(data.getFeedback().substring(0,data.getFeedback().indexOf("#")) + data.getFeedback().substring(data.getFeedback().lastIndexOf("#") +1), imgParser, null);
            txt_content.setText(spanned);
        }else {
            Spanned spanned = Html.fromHtml("" + data.getFeedback(), imgParser, null);
            txt_content.setText(spanned);
        }
        // The listener is read at click time, so one set after binding still takes effect; with
        // none set, clicks do nothing.
        item.setOnClickListener(v -> {
            if (ItemClick==null)return;
            ItemClick.onClick(data,i);
        });

        LinearLayout llCheck = (LinearLayout) myRvViewHolder.getView(R.id.ll_check);
        ImageView iv_check1 = (ImageView) myRvViewHolder.getView(R.id.iv_check1);
        // Selection mode is signalled by the position string "-1". Outside it the check column is
        // hidden, and the tick icon is only set while it is visible.
        if (state.getPostion().equals("-1")){
            llCheck.setVisibility(View.VISIBLE);
            if (state.getIdList2().contains(data.getID())){
                iv_check1.setImageResource(R.mipmap.icon_check_img);
            }else iv_check1.setImageResource(R.mipmap.icon_gray_uncheck);
        }else llCheck.setVisibility(View.GONE);
    }
}
