/*
 * Binds each video child of a column to a card that shows its title and a cover image, which
 * LoadLocalImageUtil loads from the child's image address with the hosting Activity. A tap
 * anywhere on the card's item view passes the child and its bound position to the listener set
 * through setImageClickClick, which ColumnListAdapter sets right after supplying the list.
 */
package io.dcloud.H514D19D6.activity.video.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.video.entity.VideoListEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;

public class VideoListAdapter extends MySimpleStateRvAdapter<VideoListEntity.ResultDo.ChildrenDTO> {
    private android.app.Activity mContext;
    /**
     * Set by the owning column adapter and read only when a card is tapped, not when it is bound.
     */
    private MyClickListener<VideoListEntity.ResultDo.ChildrenDTO> mclick;

    public VideoListAdapter(android.app.Activity mContext) {
        this.mContext = mContext;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, final VideoListEntity.ResultDo.ChildrenDTO data, State payload) {
        TextView txtContent = (TextView) holder.getView(R.id.txt_content);
        ImageView img_video_cover = (ImageView) holder.getView(R.id.img_video_cover);
        txtContent.setText(data.getTitle());
        LoadLocalImageUtil.setUrlImg_Activity(mContext, img_video_cover, data.getImgUrl());
        // The click handler is replaced on every bind, so a reused holder reports the child it
        // shows now, with the position it was bound at.
        holder.getView(R.id.item).setOnClickListener(view -> {
            mclick.onClick(data, position);
        });
    }

    public void setImageClickClick(MyClickListener<VideoListEntity.ResultDo.ChildrenDTO> listener) {
        this.mclick = listener;
    }

    /**
     * One layout serves every item type.
     */
    @Override
    public int layoutId(int itemType) {
        return R.layout.item_videolist;
    }
}
