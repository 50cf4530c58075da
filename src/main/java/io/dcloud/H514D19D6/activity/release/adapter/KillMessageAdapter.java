/*
 * Shows a chat-style message list with three row kinds: the user's messages on the right, the
 * other side's messages on the left, and system cards with a title, area, content and an order
 * button. getItemViewType reads each PersonChat's getIsMeSend value, onCreateViewHolder inflates
 * the layout for that type, and onBindViewHolder fills the matching holder, hiding the time when
 * the entry asks for it. The list given to the constructor is kept by reference and read on every
 * count and bind. Taps are reported through three optional listeners: one for the order button,
 * one for a picture and one for an avatar.
 */
package io.dcloud.H514D19D6.activity.release.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.entity.PersonChat;
import io.dcloud.H514D19D6.wight.CircleImageView;

import java.util.List;

public class KillMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Listener fields are read when a tap happens, not when a row is bound, so setting or
     * replacing them later also affects rows already shown.
     */
    OnItemClickListener OnItemClickListener;
    OnItemClickListener2 onItemClickListener2;
    OnItemClickListener3 OnItemClickListener3;
    private List<PersonChat> personChatList;
    private final Context mContext;
    /**
     * Scratch value for the row being bound, rewritten at the start of every onBindViewHolder; an
     * empty string means the time line is hidden.
     */
    private String time;

    public KillMessageAdapter(List<PersonChat> personChats, Context context) {
        this.personChatList = personChats;
        mContext = context;
    }

    /**
     * 根据数据源的类型来加载不同的布局
     */
    @Override
    public int getItemViewType(int position) {
        // Only the exact strings "mine" and "her" pick the right and left layouts; any other value
        // makes a system card.
        if (personChatList.get(position).getIsMeSend().equals("mine")) {
            return IMsgViewType.IMVT_TO_MSG;
        } else if (personChatList.get(position).getIsMeSend().equals("her")){
            return IMsgViewType.IMVT_COM_MSG;
        } else {
            return IMsgViewType.IMVT_SYS;
        }
    }

    // 按 View type 创建对应的 ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // View type values map one to one to layouts, so each holder class below is created only
        // for its own type.
        if (i == IMsgViewType.IMVT_TO_MSG) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.item_message_right1, viewGroup, false);
            return new ToMsgHolder(view);
        } else if (i == IMsgViewType.IMVT_COM_MSG){
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.item_message_left1, viewGroup, false);
            return new ComMsgHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.item_kill_message_sys, viewGroup, false);
            return new SysMsgHolder(view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String serialNo, String chatMessage);
    }

    public interface OnItemClickListener3 {
        void onItemClick3(int position, PersonChat chat);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The type is computed again from the current data, and the casts below rely on it
        // matching the type the holder was created for.
        int itemViewType = getItemViewType(position);
        PersonChat personChat = personChatList.get(position);
        // Entries with a hidden time get an empty string, which each branch turns into a GONE time
        // view. The other case makes the view visible again, since holders are reused.
        if (personChat.isHideTime()) {
            time = "";
        }else {
            time = personChat.getTime();
        }

        //如果是对方发过来的消息则显示左边
        if (itemViewType == IMsgViewType.IMVT_COM_MSG){
            if (time.equals("")) {
                ((ComMsgHolder) viewHolder).tvTime1.setVisibility(View.GONE);
            } else {
                ((ComMsgHolder) viewHolder).tvTime1.setVisibility(View.VISIBLE);
                ((ComMsgHolder) viewHolder).tvTime1.setText(time);
            }
            // An empty avatar address falls back to the app icon drawable; otherwise Glide loads
            // the address.
            if (personChat.getHeadPortrait().equals("")) {
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.app_icon)).into(((ComMsgHolder) viewHolder).ivHeadPic);
            }else {
                Glide.with(mContext).load(personChat.getHeadPortrait()).into(((ComMsgHolder) viewHolder).ivHeadPic);
            }
            // Text and picture messages share a holder, so each case hides the other's view.
            if (personChat.isText()) {
                ((ComMsgHolder) viewHolder).tvContent.setVisibility(View.VISIBLE);
                ((ComMsgHolder) viewHolder).ivPic.setVisibility(View.GONE);
                ((ComMsgHolder) viewHolder).tvContent.setText(personChat.getChatMessage());
            }else {
                ((ComMsgHolder) viewHolder).tvContent.setVisibility(View.GONE);
                ((ComMsgHolder) viewHolder).ivPic.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(personChat.getImage()).into(((ComMsgHolder) viewHolder).ivPic);
                ((ComMsgHolder) viewHolder).ivPic.setOnClickListener(view -> {
                    if (onItemClickListener2 != null) {
                        // The isShown check ignores taps while the picture or an ancestor is not
                        // visible. The image address is passed, not the message text.
                        if (((ComMsgHolder) viewHolder).ivPic.isShown()){
                            onItemClickListener2.onItemClick2(position, personChat.getImage());
                        }
                    }
                });
            }
            ((ComMsgHolder) viewHolder).ivHeadPic.setOnClickListener(view -> {
                // Avatar taps hand back the position and the PersonChat captured at bind time.
                if (OnItemClickListener3 != null) {
                    OnItemClickListener3.onItemClick3(position, personChat);  //将当前被点击的item位置和对应数据返回到监听器
                }
            });

        } else if (itemViewType == IMsgViewType.IMVT_TO_MSG){    //如果是用户自己发送的消息则显示右边
            // Same steps as the left branch, applied to the right-hand views.
            if (time.equals("")){
                ((ToMsgHolder) viewHolder).tvTimeRight.setVisibility(View.GONE);
            }else {
                ((ToMsgHolder) viewHolder).tvTimeRight.setVisibility(View.VISIBLE);
                ((ToMsgHolder) viewHolder).tvTimeRight.setText(time);
            }

            if (personChat.getHeadPortrait().equals("")) {
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.app_icon)).into(((ToMsgHolder) viewHolder).ivImageRight);
            }else {
                Glide.with(mContext).load(personChat.getHeadPortrait()).into(((ToMsgHolder) viewHolder).ivImageRight);
            }

            if (personChat.isText()) {
                ((ToMsgHolder) viewHolder).tvChatMeMsg.setVisibility(View.VISIBLE);
                ((ToMsgHolder) viewHolder).ivRightPic.setVisibility(View.GONE);
                ((ToMsgHolder) viewHolder).tvChatMeMsg.setText(personChat.getChatMessage());
            }else {
                ((ToMsgHolder) viewHolder).tvChatMeMsg.setVisibility(View.GONE);
                ((ToMsgHolder) viewHolder).ivRightPic.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(personChat.getImage()).into(((ToMsgHolder) viewHolder).ivRightPic);
                ((ToMsgHolder) viewHolder).ivRightPic.setOnClickListener(view -> {
                    if (onItemClickListener2 != null) {
                        if (((ToMsgHolder) viewHolder).ivRightPic.isShown()){
                            onItemClickListener2.onItemClick2(position, personChat.getImage());
                        }
                    }
                });
            }

            ((ToMsgHolder) viewHolder).ivImageRight.setOnClickListener(view -> {
                if (OnItemClickListener3 != null) {
                    OnItemClickListener3.onItemClick3(position, personChat);  //将当前被点击的item位置和对应数据返回到监听器
                }
            });

        }else if (itemViewType == IMsgViewType.IMVT_SYS){
            if (time.equals("")) {
                ((SysMsgHolder)viewHolder).tvSysTime.setVisibility(View.GONE);
            } else {
                ((SysMsgHolder)viewHolder).tvSysTime.setVisibility(View.VISIBLE);
                ((SysMsgHolder)viewHolder).tvSysTime.setText(time);
            }

            // The tvYx label shows only when getInGoodPrice is exactly "1"; null or any other
            // value hides it.
            if (null != personChat.getInGoodPrice() && personChat.getInGoodPrice().equals("1")) {
                ((SysMsgHolder)viewHolder).tvYx.setVisibility(View.VISIBLE);
            }else {
                ((SysMsgHolder)viewHolder).tvYx.setVisibility(View.GONE);
            }

            ((SysMsgHolder) viewHolder).tvSysTitle.setText(personChat.getTitle());
            ((SysMsgHolder) viewHolder).tvContent.setText(personChat.getKillTitle());
            ((SysMsgHolder) viewHolder).tv_kill_area.setText(personChat.getZone());
            ((SysMsgHolder) viewHolder).tvSysCont.setText(personChat.getChatMessage());
            // For the delete-order title the button becomes INVISIBLE rather than GONE, so it
            // still keeps its space in the card.
            if(personChat.getTitle().equals("删除订单")){
                ((SysMsgHolder)viewHolder).btOrder.setVisibility(View.INVISIBLE);
            }else{
                ((SysMsgHolder)viewHolder).btOrder.setVisibility(View.VISIBLE);
            }
            ((SysMsgHolder)viewHolder).btOrder.setOnClickListener(v -> {
                // Passes the position, the entry's serial number and its message text to the first
                // listener.
                if (OnItemClickListener != null) {
                        OnItemClickListener.onItemClick(position,personChat.getSerialNo(),personChat.getChatMessage());  //将当前被点击的item位置和对应数据返回到监听器
                }
            });
        }
    }


    /**
     * Holder for system cards; each view is looked up once, when the item_kill_message_sys layout
     * is inflated.
     */
    public static class SysMsgHolder extends RecyclerView.ViewHolder {
        private TextView tvSysTime, tvSysTitle, tvSysContent;


        private final TextView tvContent;
        private final Button btOrder;
        private final TextView tvSysCont;
        private final TextView tv_kill_area;
        private final TextView tvHead,tvYx;


        public SysMsgHolder(View itemView) {
            super(itemView);
            tvSysTime = itemView.findViewById(R.id.tv_time);
            tvSysTitle = itemView.findViewById(R.id.tv_title_sys);
            tvHead = itemView.findViewById(R.id.tv_head);
            tvYx = itemView.findViewById(R.id.tv_yx);
            tvContent =itemView.findViewById(R.id.tv_content);
            btOrder =itemView.findViewById(R.id.bt_order_detail);
            tv_kill_area = itemView.findViewById(R.id.tv_kill_area);
            tvSysCont = itemView.findViewById(R.id.tv_sys_content);
        }
    }

    /**
     * Holder for the right-hand layout: time, text bubble, avatar and picture.
     */
    public static class ToMsgHolder extends RecyclerView.ViewHolder {
        private TextView tvTimeRight, tvChatMeMsg;
        private CircleImageView ivImageRight;
        private ImageView ivRightPic;

        public ToMsgHolder(View itemView) {
            super(itemView);
            tvTimeRight = itemView.findViewById(R.id.tv_time);
            tvChatMeMsg = itemView.findViewById(R.id.tv_chat_me_message);
            ivImageRight = itemView.findViewById(R.id.iv_imag_right);
            ivRightPic = itemView.findViewById(R.id.iv_right_pic);
        }
    }

    /**
     * Holder for the left-hand layout, whose ids differ from the right-hand one; for example, it
     * uses tv_time1 instead of tv_time.
     */
    public static class ComMsgHolder extends RecyclerView.ViewHolder {
        private TextView tvTime1, tvContent;
        private ImageView ivPic;
        private CircleImageView ivHeadPic;

        public ComMsgHolder(View itemView) {
            super(itemView);
            tvTime1 = itemView.findViewById(R.id.tv_time1);
            ivHeadPic = itemView.findViewById(R.id.iv_head_pic);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivPic = itemView.findViewById(R.id.iv_pic);
        }
    }

    /**
     * 定义对应的常量，这里定义了三种布局类型标志
     */
    interface IMsgViewType {
        /**
         * Values returned by getItemViewType and compared in onCreateViewHolder and
         * onBindViewHolder; they only need to be distinct.
         */
        int IMVT_COM_MSG = 0;
        int IMVT_TO_MSG = 1;
        int IMVT_SYS = 2;
    }

    @Override
    public long getItemId(int i) {
        // The id is the adapter position, so it changes when entries are inserted or removed above
        // a row.
        return i;
    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so changes to it appear only after the adapter is
        // notified.
        return personChatList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.OnItemClickListener = onItemClickListener;
    }

    public void setOnItemClickListener2(OnItemClickListener2 onItemClickListener2) {
        this.onItemClickListener2 = onItemClickListener2;
    }

    /**
     * Avatar-tap listener, used by both message directions but not by system cards.
     */
    public void setOnItemClickListener3(OnItemClickListener3 onItemClickListener) {
        this.OnItemClickListener3 = onItemClickListener;
    }

    /**
     * Picture-tap callback; its second argument receives the image address, not the message text.
     */
    public interface OnItemClickListener2 {
        void onItemClick2(int position, String chatmessage);
    }
}
