/*
 * Binds one ResultDTO per row of a RecyclerView list. Each row shows a cover image, a lock icon,
 * the title, the nickname, a subject image, a sex icon and a count of seats. bindHolder reads each
 * view from the holder and calls getStackList to build the seat list, whose size fills the count.
 * It then wires the whole row to the inherited itemClickListener with the row position.
 * getStackList keeps only unlocked members, with occupied seats first and empty placeholders last.
 */
package io.dcloud.H514D19D6.activity.doublerow.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.entity.NewDobleRowListEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.utils.ImageLoaderUtil;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.charroom.adapters.BaseNewRVAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewDoubleRowAdapter3 extends BaseNewRVAdapter<NewDobleRowListEntity.ResultDTO> {

    /**
     * Context for both image loaders; it comes from the constructor and is never replaced.
     */
    Activity activity;

    public NewDoubleRowAdapter3(Activity context) {
        this.activity = context;
    }

    @Override
    public void bindHolder(MyRvViewHolder holder, NewDobleRowListEntity.ResultDTO data, int position) {
        ImageView ivUserImage = (ImageView) holder.getView(R.id.iv_user_img);
        ImageView iv_lock = (ImageView) holder.getView(R.id.iv_lock);
        TextView txt_title = (TextView) holder.getView(R.id.txt_title);
        ImageView imagtype = (ImageView) holder.getView(R.id.imagtype);
        TextView txt_name = (TextView) holder.getView(R.id.tv_name);
        // Only the size of this list is used here; its entries are never shown by this adapter.
        List<String> mlist = getStackList(data);
        TextView txt_name_num = (TextView) holder.getView(R.id.tv_name_num);
        // Appending "" turns the count into text. Passing an int to setText would make it look up
        // a string resource with that id.
        txt_name_num.setText(mlist.size() + "");

        LoadLocalImageUtil.getInstance().setAcUrlImg(activity, ivUserImage, data.getIconurl(), R.mipmap.bg_dlt_default, R.mipmap.bg_dlt_default);
        // Only islock == 1 shows the lock; any other value hides it.
        iv_lock.setVisibility(data.getIslock() == 1 ? View.VISIBLE : View.GONE);
        txt_title.setText(data.getTitle());
        txt_name.setText(data.getNickname());
        ImageLoaderUtil.loadImage(activity, data.getSubjectImg(), imagtype);
        ImageView ivSex = (ImageView) holder.getView(R.id.sex_image);
        // Visibility is reset first because a recycled holder may still carry GONE from a row
        // whose sex was neither 0 nor 1.
        ivSex.setVisibility(View.VISIBLE);
        if (data.getSex()==0){
            ivSex.setImageResource(R.mipmap.new_double_setic0);
        }else if (data.getSex()==1){
            ivSex.setImageResource(R.mipmap.new_double_setic1);
        }else {
            ivSex.setVisibility(View.GONE);
        }


        // A new listener is set on each bind, so it captures the position this row was bound with.
        holder.getmConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, so a tap does nothing until one is set.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position, 0, 0);
                }
            }
        });
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_new_db_row3;
    }


    /**
     * Example: members [unlocked empty seat, locked seat, unlocked seat with icon "a"] give ["a",
     * "空"], size 2. Locked seats are skipped entirely. A null or empty member list returns an
     * empty list, so the count shows 0.
     */
    private List<String> getStackList(NewDobleRowListEntity.ResultDTO current) {
        List<String> verification_code_enable = new ArrayList<>();
        List<String> needAddList = new ArrayList<>();
        if (current.getRoomMembers() != null && current.getRoomMembers().size() > 0) {


            for (NewDobleRowListEntity.ResultDTO.RoomMembersDTO sitdown : current.getRoomMembers()) {
                //没上锁显示
                if (sitdown.getIsLock()==0) {
                    //位置空显示
                    if ("".equals(sitdown.getIconUrl())&&sitdown.getUserID()==0) {
                        // A seat counts as empty only when iconUrl is exactly "" and userID is 0.
                        // A null iconUrl with userID 0 goes to the else branch and adds null.
                        verification_code_enable.add( "空");
                    } else {
                        //位置不空显示
                        needAddList.add(sitdown.getIconUrl());
                    }
                }
            }
            //将包含有 头像URL或者 是空集合放入到数组最后面，展示空位置在最大位置
            needAddList.addAll(verification_code_enable);
        }
        return needAddList;
    }

}
