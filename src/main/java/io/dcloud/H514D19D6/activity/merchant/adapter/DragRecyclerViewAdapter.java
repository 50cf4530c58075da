/*
 * Shows the merchant's game list as tiles that can be reordered by dragging and, in delete mode,
 * removed through a button. The adapter works on the list it is given, not a copy, so a swap
 * changes the caller's list directly. Changes are reported through DragChangeListener: type -1
 * with no item after a swap, and type 1 with the item to delete. Deletion itself is left to the
 * listener, which has to change the list and refresh the adapter for the tile to go away.
 */
package io.dcloud.H514D19D6.activity.merchant.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.merchant.entity.UseGamesEntity;
import io.dcloud.H514D19D6.activity.merchant.listener.ItemTouchHelperAdapter;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DragRecyclerViewAdapter extends RecyclerView.Adapter<DragRecyclerViewAdapter.DragHolder> implements ItemTouchHelperAdapter {

    private List<UseGamesEntity> contentList = new ArrayList<>();
    /**
     * This flag drives both the delete button and onLongEnabled, so long-press dragging is on only
     * while the delete buttons are shown.
     */
    public boolean isShowDelete = false;//是否显示删除按钮,默认不显示
    private DragChangeListener mChange;
    private Activity context;


    public DragRecyclerViewAdapter(Activity context, List<UseGamesEntity> contentList) {
        this.context = context;
        this.contentList = contentList;
    }


    @Override
    public DragHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_drage_merchant_games,
                parent, false);
        return new DragHolder(view);
    }

    @Override
    public void onBindViewHolder(final DragHolder holder, int position) {

        if (contentList != null && contentList.size() > 0) {

            if (isShowDelete) {
                holder.ll_edit.setVisibility(View.VISIBLE);

            } else {
                holder.ll_edit.setVisibility(View.GONE);
            }
            UseGamesEntity item = contentList.get(position);
            holder.rl_istrusteeship.setVisibility(item.getIsTrusteeship() == 1 ? View.VISIBLE :
                    View.GONE);
            holder.txt.setText(item.getTrainingType() == 3 ? "陪·" + item.getGametype() : item.getGametype());
            LoadLocalImageUtil.setUrlImg_Activity(context, holder.img, contentList.get(position).getIcon());

            holder.ll_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Deleting goes through onItemDissmiss, so a button tap shares that method's
                    // position check and listener call.
                    onItemDissmiss(holder);
                }
            });


        }


    }

    @Override
    public int getItemCount() {
        return contentList.size();
    }


    public class DragHolder extends RecyclerView.ViewHolder {
        private final TextView txt;
        private final ImageView img;
        private final LinearLayout ll_edit;
        private final RelativeLayout rl_istrusteeship;

        public DragHolder(View view) {
            super(view);
            txt = view.findViewById(R.id.txt);
            img = view.findViewById(R.id.img);
            ll_edit = view.findViewById(R.id.ll_edit);
            rl_istrusteeship = view.findViewById(R.id.rl_istrusteeship);
        }


    }

    //交换位置
    @Override
    public void onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        // Adapter positions are read at move time, because earlier swaps have already shifted
        // items away from their bound positions.
        int from = srcHolder.getAdapterPosition();
        int to = targetHolder.getAdapterPosition();

        // Positions at or beyond the list size are skipped, so neither a swap nor a callback
        // happens for them.
        if (from < contentList.size() && to < contentList.size()) {
            Collections.swap(contentList, from, to);
            //刷新界面
            notifyItemMoved(from, to);
            if (mChange != null)
                mChange.onChange(null, -1);
        }
        // The scale-up from onItemSelect is reset after every move attempt, whether or not a swap
        // happened.
        onItemClear(srcHolder);
    }

    @Override
    public boolean onLongEnabled() {
        return isShowDelete;
    }

    @Override
    public void onItemSelect(RecyclerView.ViewHolder holder) {
        // Enlarges the held tile to 1.2 times its size; onItemClear puts it back to 1.0.
        holder.itemView.setScaleX(1.2f);
        holder.itemView.setScaleY(1.2f);
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder holder) {
        holder.itemView.setScaleX(1.0f);
        holder.itemView.setScaleY(1.0f);
    }

    //删除item,只通知监听,不修改列表
    @Override
    public void onItemDissmiss(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        // A holder that is no longer in the list has no position, so the call is dropped instead
        // of reading a wrong item.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (mChange != null) {
            mChange.onChange(contentList.get(position), 1);
        }
    }

    /**
     * Replaces the context, the list and the delete mode together, then redraws all tiles. The
     * given list is kept by reference.
     */
    public void setContentList(Activity context, List<UseGamesEntity> datas, boolean isShowDelete) {
        this.context = context;
        this.contentList = datas;
        this.isShowDelete = isShowDelete;
        this.notifyDataSetChanged();
    }

    public void showDelete(boolean isShowDelete) {
        this.isShowDelete = isShowDelete;
        this.notifyDataSetChanged();
    }

    public void addDragChangeListenr(DragChangeListener mListenr) {
        mChange = mListenr;
    }

    public interface DragChangeListener {
        //type: 1是删除, -1是交换位置
        void onChange(UseGamesEntity data, int type);
    }

}
