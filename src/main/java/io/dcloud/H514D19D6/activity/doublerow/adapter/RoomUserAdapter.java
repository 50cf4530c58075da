/*
 * Draws the voice-room seats. Status 3 and status 0 show two different lock icons; any other
 * status shows the seated user's avatar, nickname, role label and level badge. A tap anywhere on a
 * seat is passed to the listener set through setMyClick. The ischar flags for seats 0 to 3 are
 * written by setSeatIsChar, which also rebinds that row, and updateItem replaces one seat in the
 * inherited list.
 */
package io.dcloud.H514D19D6.activity.doublerow.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomSeat;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener2;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class RoomUserAdapter extends MySimpleStateRvAdapter<VoiceRoomSeat> {
    private final Activity mContext;
    private List<VoiceRoomSeat> seatList = new ArrayList<>();
    /**
     * One flag per seat position, 0 to 3, written through setSeatIsChar.
     */
    private boolean[] ischar;
    private MyClickListener2<VoiceRoomSeat> mClick;
    public RoomUserAdapter(Activity mContext) {
        this.mContext = mContext;
        ischar = new boolean[4];
        for(int i=0;i<4;i++){
            ischar[i]=false;
        }
    }
    @Override
    public void handleData(MyRvViewHolder holder, int position, VoiceRoomSeat data, State state) {
        TextView viewNick = (TextView) holder.getView(R.id.tv_nick_name0);
        ImageView tv_level = (ImageView) holder.getView(R.id.tv_level0);
        ImageView viewAvatar = (ImageView) holder.getView(R.id.iv_head0);
        ImageView viewLock = (ImageView) holder.getView(R.id.iv_lock0);
        TextView tv_fz_nick_name2 = (TextView) holder.getView(R.id.tv_fz_nick_name2);

        // Statuses 3 and 0 both hide the user views and show the lock, differing only in the lock
        // image; INVISIBLE keeps the layout space, so the seat keeps its size.
        if (data.getStatus() == 3) {
            viewLock.setVisibility(View.VISIBLE);
            viewNick.setVisibility(View.INVISIBLE);
            tv_level.setVisibility(View.INVISIBLE);
            viewAvatar.setVisibility(View.INVISIBLE);
            viewLock.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.new_icon_lock1));
            tv_fz_nick_name2.setVisibility(View.INVISIBLE);
        } else if (data.getStatus() == 0) {
            viewLock.setVisibility(View.VISIBLE);
            viewNick.setVisibility(View.INVISIBLE);
            tv_level.setVisibility(View.INVISIBLE);
            viewAvatar.setVisibility(View.INVISIBLE);
            viewLock.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.new_icon_lock2));
            tv_fz_nick_name2.setVisibility(View.INVISIBLE);

        } else {
            // When status is neither 3 nor 0 and the user is null, no view is touched, so the row
            // keeps whatever an earlier bind set.
            if (data.getUser() != null) {
                // The level is turned into a string so the literal comparisons below work; "0"
                // hides the badge.
                String userLevel = data.getUser().userLevel + "";
                viewAvatar.setVisibility(View.VISIBLE);
                viewNick.setVisibility(View.VISIBLE);
                if(userLevel.equals("0")){
                    tv_level.setVisibility(View.INVISIBLE);
                }else{
                    tv_level.setVisibility(View.VISIBLE);
                }
                viewLock.setVisibility(View.INVISIBLE);

                viewNick.setText(Util.filterNullString(data.getUser().getNick()));
                // An empty or null avatar falls back to the app icon.
                if (TextUtils.isEmpty(data.getUser().avatar)) {
                    viewAvatar.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.app_icon));
                } else {
                    Glide.with(mContext).load(data.getUser().avatar).into(viewAvatar);
                }
                //选择分组
                String entrySE = data.getUser().entrySE;
                LogUtil.e("VoiceRoomUser3:" + entrySE);
                tv_fz_nick_name2.setVisibility(View.VISIBLE);
                // Codes "0" to "4" map to five role labels. An unknown code uses GONE, which
                // removes the label's space, while null uses INVISIBLE, which keeps it.
                if (entrySE != null) {
                    if (entrySE.equals("0")) {
                        tv_fz_nick_name2.setText("上单");
                    } else if (entrySE.equals("1")) {
                        tv_fz_nick_name2.setText("打野");
                    } else if (entrySE.equals("2")) {
                        tv_fz_nick_name2.setText("中单");
                    } else if (entrySE.equals("3")) {
                        tv_fz_nick_name2.setText("辅助");
                    } else if (entrySE.equals("4")) {
                        tv_fz_nick_name2.setText("下路");
                    } else {
                        tv_fz_nick_name2.setVisibility(View.GONE);
                    }
                }else{
                    tv_fz_nick_name2.setVisibility(View.INVISIBLE);
                }

                // A second pass on the level: "1" hides the badge, and "2" and "3" pick images.
                // Any other nonzero value leaves the badge visible with whatever image the view
                // already held.
                if(userLevel.equals("1")){
                    tv_level.setVisibility(View.INVISIBLE);
                }else if(userLevel.equals("2")){
                    tv_level.setVisibility(View.VISIBLE);
                    tv_level.setImageResource(R.mipmap.new_room_bg3);
                }else if(userLevel.equals("3")){
                    tv_level.setVisibility(View.VISIBLE);
                    tv_level.setImageResource(R.mipmap.new_room_bg3_1);
                }
            }
        }

        // The third argument passed to the listener is always 0; the seat and its user are logged
        // as JSON before the call.
        holder.getmConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mClick!=null){
                    LogUtil.e("踢出成员:"+ GsonTools.createGsonString(data)+","+ GsonTools.createGsonString(data.getUser()));
                    mClick.onClick(data,position,0);
                }
            }
        });

    }
    /**
     * Positions outside 0 to 3 are ignored, which keeps writes inside the four-entry array;
     * otherwise the flag is stored and only that row is rebound.
     */
    public void setSeatIsChar(boolean isChar,int position) {
        if(position<0 || position >3){
            return;
        }
        ischar[position] = isChar;
        //更新数据
        this.notifyItemChanged(position);
    }


    /**
     * Same range check, but this version only rebinds the row.
     */
    public void setSeatIsChar(int position) {
        if(position<0 || position >3){
            return;
        }
        this.notifyItemChanged(position);
    }

    public void setNumZero(){
    }


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_room_user;
    }
    /**
     * A null seat or an index outside the inherited list is ignored; with four seats, position 4
     * is rejected. Otherwise the entry is replaced and only that row is rebound.
     */
    public void updateItem(int position, VoiceRoomSeat user) {
        if (user == null || position < 0 || position >= this.lists.size()) {
            return;
        }
        this.lists.set(position, user);
        //更新数据
        this.notifyItemChanged(position);
    }
    public void setMyClick(MyClickListener2<VoiceRoomSeat> myClick){
        this.mClick = myClick;
    }

}
