/*
 * Binds each TableDTO to a row with an avatar, a nickname or fallback label, a minutes-ago label,
 * the title and a sex icon, plus a group of views toggled by getSort. Three taps are forwarded to
 * one MyClickListener with a code: 0 for txt_title3, 1 for the ic_user_visit_more icon and 2 for
 * the avatar. The listeners call clickListener without a null check, so setItemClick must run
 * before any tap.
 */
package io.dcloud.H514D19D6.activity.doublerow.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleRowWzListModel;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.CircleImageView;
import io.dcloud.charroom.adapters.BaseNewRVAdapter;

public class NewDoubleRowWZAdapter extends BaseNewRVAdapter<DoubleRowWzListModel.ResultDTO.TableDTO> {

    Fragment activity;
    MyClickListener<DoubleRowWzListModel.ResultDTO.TableDTO> clickListener;

    public NewDoubleRowWZAdapter(Fragment context) {
        this.activity = context;
    }

    @Override
    public void bindHolder(MyRvViewHolder holder, DoubleRowWzListModel.ResultDTO.TableDTO data, int position) {
        CircleImageView ivUserImage = (CircleImageView) holder.getView(R.id.iv_user_img);
        // Universal Image Loader fetches the avatar, with app_icon passed through
        // Util.imageOptions.
        ImageLoader.getInstance().displayImage(data.getIconUrl(), ivUserImage, Util.imageOptions(R.mipmap.app_icon));
        TextView mTvName = (TextView) holder.getView(R.id.txt_title);
        // Example: an empty or null nickname with uid 42 shows "新手42"; TextUtils.isEmpty covers
        // both null and "".
        mTvName.setText(TextUtils.isEmpty(data.getNickname())?"新手"+data.getUid():data.getNickname());
        TextView timeTv = (TextView) holder.getView(R.id.time_text);
        // Example: 5 shows "5分钟前 发布".
        timeTv.setText(data.getMinutesDifference()+"分钟前 发布");
        TextView contentTv = (TextView) holder.getView(R.id.cr_text);
        // Concatenation shows the text "null" when the title is null.
        contentTv.setText(data.getTitle()+"");
        ImageView sexImg = (ImageView) holder.getView(R.id.sex_image);
        ImageView delView = (ImageView) holder.getView(R.id.ic_user_visit_more);
        TextView jyTv = (TextView) holder.getView(R.id.txt_title2);
        TextView rzTv = (TextView) holder.getView(R.id.txt_title3);
        View msView1 = holder.getView(R.id.jyo_view);
        // Visibility is reset because recycled holders may carry GONE from a row whose sex was
        // neither 0 nor 1.
        sexImg.setVisibility(View.VISIBLE);
        if (data.getSex()==0){
            sexImg.setImageResource(R.mipmap.new_double_setic0);
        }else if (data.getSex()==1){
            sexImg.setImageResource(R.mipmap.new_double_setic1);
        }else {
            sexImg.setVisibility(View.GONE);
        }
        //能不能删除
        if (data.getSort()==0){
            delView.setVisibility(View.VISIBLE);
            msView1.setVisibility(View.VISIBLE);
            jyTv.setVisibility(View.VISIBLE);
            rzTv.setVisibility(View.GONE);
        }else {
            delView.setVisibility(View.GONE);
            msView1.setVisibility(View.GONE);
            jyTv.setVisibility(View.GONE);
            rzTv.setVisibility(View.VISIBLE);
        }
        // The listeners are replaced on every bind, so each one holds the data of the row
        // currently shown.
        rzTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(data,0);
            }
        });
        delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(data,1);
            }
        });
        ivUserImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(data,2);
            }
        });
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_new_db_row_wz;
    }

    /**
     * This single listener receives all three tap codes.
     */
    public void setItemClick(MyClickListener<DoubleRowWzListModel.ResultDTO.TableDTO> myClickListener) {
        this.clickListener = myClickListener;
    }


}
