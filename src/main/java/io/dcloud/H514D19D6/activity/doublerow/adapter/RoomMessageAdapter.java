/*
 * Binds chat-room messages into one recycled row that holds three panels: a centered event strip,
 * a left bubble for other users and a right bubble for the current user. handleData first hides
 * all three panels. Type 2 and type 5 messages fill the event strip with colored name spans and
 * return early. Every other message goes to the left or right bubble, chosen by comparing the
 * sender id with Util.getUid(). Inside a bubble, type 1 shows plain text, and any other type shows
 * the content with a copy button that uses the Activity passed to the constructor.
 */
package io.dcloud.H514D19D6.activity.doublerow.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.entity.MessageData;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.CircleImageView;

import java.util.Objects;

public class RoomMessageAdapter extends MySimpleStateRvAdapter<MessageData> {

    /**
     * Used for Glide loads, drawable lookups and clipboard access, so it must stay valid as long
     * as rows are being bound.
     */
    private Activity activity;

    public RoomMessageAdapter(Activity activity){
        this.activity=activity;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, MessageData data, State state) {
        RelativeLayout left_Layout = (RelativeLayout)holder.getView(R.id.left_Layout);
        RelativeLayout right_Layout = (RelativeLayout)holder.getView(R.id.right_Layout);
        LinearLayout ll_bg2 = (LinearLayout)holder.getView(R.id.ll_bg2);

        // Rows are recycled, so every bind hides all three panels first; without this, a row could
        // still show a panel from the message it held before.
        left_Layout.setVisibility(View.GONE);
        right_Layout.setVisibility(View.GONE);
        ll_bg2.setVisibility(View.GONE);

        if(data.getType()==2){  //收到的礼物/观众进退房间
            ll_bg2.setVisibility(View.VISIBLE);
            TextView tv_event = (TextView)holder.getView(R.id.tv_event);
            String s = "";
            // Type2 10 is a join or leave notice that gets a colored name; any other type2 value
            // shows the content with no styling.
            if(data.getType2()==10){//进出房间
                s = data.getContent();
                // For a leave notice the name is the first space-separated word, colored from
                // index 0; for content starting "Ann " the span covers indexes 0 to 3.
                if(data.getContent().contains("离开了房间")){
                    String name = s.split(" ")[0];
                    SpannableString ss = new SpannableString(s);
                    //设置文本的前景色
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5190FF")), 0,
                            name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_event.setText(ss);
                }else{
                    // Otherwise the name is the second word, and the span runs from 2 to 2 +
                    // length + 1. For a name "Bob" that is 2 to 6, which covers the separating
                    // space and the name only when the first word has two characters. Content with
                    // no space throws ArrayIndexOutOfBoundsException here.
                    String name = s.split(" ")[1];
                    SpannableString ss = new SpannableString(s);
                    //设置文本的前景色
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5190FF")), 2,
                            2+name.length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_event.setText(ss);
                }
            }else{//赠送礼物
                tv_event.setText(data.getContent());
            }
            return;
        }else if(data.getType()==5){
            ll_bg2.setVisibility(View.VISIBLE);
            TextView tv_event = (TextView)holder.getView(R.id.tv_event);
            String s = data.getContent();
            String[] s2 = s.split(" ");
            String name = s2[0];
            String name2 = s2[2];
            String name3 = s2[3];

            SpannableString ss = new SpannableString(s);
            //设置文本的前景色
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5190FF")), 0,
                    name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The second span starts at name length + 3, which is where name2 begins only if the
            // word between them has one character. For "Ann y Bo x2" it starts at 3 + 3 = 6 and
            // ends at 8, covering "Bo".
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5190FF")), name.length()+3,
                    name.length()+3+name2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // name3 is located by measuring back from the end of the string, so it is found
            // correctly only when it is the last word. If it contains "x", its final two
            // characters are left uncolored: a last word "ab1x9" in a 20-character string gives a
            // span of 15 to 18. setSpan throws when a bound falls outside the text.
            if(name3.contains("x")){
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF8754")), s.length()-name3.length(),
                        s.length()-2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF8754")), s.length()-name3.length(),
                        s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            tv_event.setText(ss);
            return;
        }

        // The current uid is turned into a string for the comparison. A null or different sender
        // id goes to the left bubble; only an exact match goes to the right.
        if(!Objects.equals(data.getUserid(), "" + Util.getUid())){
            left_Layout.setVisibility(View.VISIBLE);

            CircleImageView iv_fz_head = (CircleImageView)holder.getView(R.id.iv_fz_head);
            ImageView iv_fz_level = (ImageView)holder.getView(R.id.iv_fz_level);
            TextView tv_name = (TextView)holder.getView(R.id.tv_name);
            LinearLayout ll_bg_left = (LinearLayout)holder.getView(R.id.ll_bg_left);
            LinearLayout ll_bg_left2 = (LinearLayout)holder.getView(R.id.ll_bg_left2);
            LinearLayout ll_gift_left = (LinearLayout)holder.getView(R.id.ll_gift_left);

            //用户头像
            if(TextUtils.isEmpty(data.getUserheadurl())){
                iv_fz_head.setImageDrawable(activity.getResources().getDrawable(R.mipmap.app_icon));
            }else{
                Glide.with(activity).load(""+data.getUserheadurl()).into(iv_fz_head);
            }
            //用户昵称
            tv_name.setText(""+data.getNickName());

            // Level "2" and "3" each pick a badge image, and any other value, null included, hides
            // the badge; calling equals on the literal avoids a NullPointerException on null.
            if("2".equals(data.getUserLevel())){
                iv_fz_level.setVisibility(View.VISIBLE);
                iv_fz_level.setImageResource(R.mipmap.new_room_bg3);
            }else if("3".equals(data.getUserLevel())){
                iv_fz_level.setVisibility(View.VISIBLE);
                iv_fz_level.setImageResource(R.mipmap.new_room_bg3_1);
            }else{
                iv_fz_level.setVisibility(View.GONE);
            }

            // The inner panels are reset on every bind for the same recycling reason; the gift
            // panel stays hidden on every path here.
            ll_bg_left.setVisibility(View.GONE);
            ll_bg_left2.setVisibility(View.GONE);
            ll_gift_left.setVisibility(View.GONE);
            // Only type 1 is plain speech; every other type that reaches this point (anything but
            // 1, 2 and 5) uses the copy panel.
            if(data.getType()==1){//正常发言
                ll_bg_left.setVisibility(View.VISIBLE);
                TextView tv_content = (TextView)holder.getView(R.id.tv_content);
                tv_content.setText(""+data.getContent());

            }else{//点击复制
                ll_bg_left2.setVisibility(View.VISIBLE);
                TextView tv_js_name = (TextView)holder.getView(R.id.tv_js_name);
                TextView tv_copy = (TextView)holder.getView(R.id.tv_copy);
                tv_js_name.setText(data.getContent());

                // A new listener is attached on each bind and replaces the one from the row's
                // earlier message, so a tap copies this message's content.
                tv_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Util.setClipboard(activity, data.getContent());
                        ToastUtils.showShort("游戏角色名复制成功！");
                    }
                });
            }
        }else{
            // Mirrors the left bubble with the right-side view ids, but sets no nickname.
            right_Layout.setVisibility(View.VISIBLE);
            CircleImageView iv_fz_head = (CircleImageView)holder.getView(R.id.iv_fz_head_right);
            ImageView iv_fz_level = (ImageView)holder.getView(R.id.iv_fz_level_right);
            LinearLayout ll_bg_right = (LinearLayout)holder.getView(R.id.ll_bg_right);
            LinearLayout ll_bg_right2 = (LinearLayout)holder.getView(R.id.ll_bg_right2);
            LinearLayout ll_gift_rigt = (LinearLayout)holder.getView(R.id.ll_gift_rigt);

            //用户头像
            if(TextUtils.isEmpty(data.getUserheadurl())){
                iv_fz_head.setImageDrawable(activity.getResources().getDrawable(R.mipmap.app_icon));
            }else{
                Glide.with(activity).load(""+data.getUserheadurl()).into(iv_fz_head);
            }

            if("2".equals(data.getUserLevel())){
                iv_fz_level.setVisibility(View.VISIBLE);
                iv_fz_level.setImageResource(R.mipmap.new_room_bg3);
            }else if("3".equals(data.getUserLevel())){
                iv_fz_level.setVisibility(View.VISIBLE);
                iv_fz_level.setImageResource(R.mipmap.new_room_bg3_1);
            }else{
                iv_fz_level.setVisibility(View.GONE);
            }

            ll_bg_right.setVisibility(View.GONE);
            ll_bg_right2.setVisibility(View.GONE);
            ll_gift_rigt.setVisibility(View.GONE);
            // Same split as the left side: type 1 shows text, any other type shows the copy panel.
            if(data.getType()==1){//正常发言
                ll_bg_right.setVisibility(View.VISIBLE);
                TextView tv_content_right = (TextView)holder.getView(R.id.tv_content_right);
                tv_content_right.setText(""+data.getContent());
            }else{
                ll_bg_right2.setVisibility(View.VISIBLE);
                TextView tv_copy_rigt = (TextView)holder.getView(R.id.tv_copy_rigt);
                TextView tv_js_name_rigt = (TextView)holder.getView(R.id.tv_js_name_rigt);
                tv_js_name_rigt.setText(data.getContent());

                tv_copy_rigt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Util.setClipboard(activity, data.getContent());
                        ToastUtils.showShort("游戏角色名复制成功！");
                    }
                });
            }
        }
    }

    @Override
    public int layoutId(int viewType) {
        // All messages share one layout, because handleData switches between the panels by
        // visibility.
        return R.layout.item_room_message;
    }
}
