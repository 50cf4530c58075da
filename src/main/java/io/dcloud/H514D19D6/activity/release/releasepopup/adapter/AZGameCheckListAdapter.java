/*
 * Binds an A–Z list of ItemEntity rows in two shapes. Rows of item type 1 or 2 become a header
 * holding a nested four-column GameTopGridAdapter grid. Type 1 shows the history list and type 2
 * shows the popular list. All other rows become a single game entry with a name, an image, an
 * optional order-count badge and a check mark. In check-all mode an entry shows the check mark
 * unless it is in cancelledGames; otherwise only entries in checkGames show it. Both row shapes
 * send clicks to the listener set through setOnClick, and a grid click first stores the chosen
 * name and ID for getGameData.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.HeroEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.GameEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.ItemEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.azlist.AZBaseAdapter;
import io.dcloud.H514D19D6.entity.LevelOrderCountGameBean;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AZGameCheckListAdapter extends AZBaseAdapter<ItemEntity, AZGameCheckListAdapter.ItemHolder> {

    Context mContext;

    private String gameName = "";
    private String gameId = "";
    /**
     * Stays -1 unless the first constructor sets it; only a value of 1 turns on the order-count
     * badge, and the value is also passed to each nested grid adapter.
     */
    private int tag = -1;
    private List<LevelOrderCountGameBean> orderCountGame;
    /**
     * Starts empty, but the second constructor replaces both check lists with the caller's own
     * list objects, so changes the caller makes to them appear on the next rebind.
     */
    private List<ItemEntity> checkGames = new ArrayList<>();
    boolean isCheckAll = false;
    private List<ItemEntity> cancelledGames = new ArrayList<>();

    /**
     * Badge-capable form: it keeps the count list and the tag, while the check lists stay empty
     * and isCheckAll stays false, so no entry shows a check mark.
     */
    public AZGameCheckListAdapter(List<ItemEntity> list, List<LevelOrderCountGameBean> orderCountGames, Context context, int tag, List<HeroEntity> list2) {
        super(list);
        mContext = context;
        orderCountGame = orderCountGames;
        this.tag = tag;
    }

    /**
     * Check-list form: orderCountGame stays null and tag stays -1, so entries get no count badge
     * and the check mark follows the passed lists and mode.
     */
    public AZGameCheckListAdapter(List<ItemEntity> list, List<ItemEntity> checkGames, List<ItemEntity> cancelledGames,boolean isCheckAll,Context context) {
        super(list);
        mContext = context;
        this.checkGames=checkGames;
        this.cancelledGames=cancelledGames;
        this.isCheckAll=isCheckAll;

    }

    /**
     * Switches between check-all mode and one-by-one mode and rebinds every row, because a row's
     * check mark is only recomputed in onBindViewHolder.
     */
    public void upAllCheckStauts(boolean isCheckAll){
        this.isCheckAll=isCheckAll;
        notifyDataSetChanged();

    }

    private MyClickListener<ItemEntity> mOnClick;

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_azlist, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // The item type picks the row shape; the header branch builds a fresh grid adapter on
        // every bind, so no grid state carries over when a holder is reused.
        int i = mDataList.get(position).getmItemType();
        //有范围的是顶部
        if (i == 1 || i == 2) {
            holder.item2.setVisibility(View.VISIBLE);
            holder.item1.setVisibility(View.GONE);
            holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            GameTopGridAdapter areaLeftPopAdapter = new GameTopGridAdapter(mContext, orderCountGame, tag);
            holder.recyclerView.setAdapter(areaLeftPopAdapter);
            areaLeftPopAdapter.setItemClick(new MyClickListener<GameEntity>() {
                @Override
                public void onClick(GameEntity entity, int position2) {
                    setGameData(entity.getName(), entity.getGameID());
                    // Reports the header row's entity paired with the index of the tapped cell
                    // inside the grid, not the header's own list position.
                    mOnClick.onClick(mDataList.get(position), position2);

                }
            });
            // Once cleanHis has been called, the history header (type 1) gets a null list, while
            // the popular header is unaffected.
            if (tag1) {
                areaLeftPopAdapter.setLists(i == 1 ? null : mDataList.get(position).getmPopularList(), null);
            } else {
                ItemEntity en = mDataList.get(position);
                areaLeftPopAdapter.setLists(i == 1 ? en.getmHisList() : en.getmPopularList(), null);
            }
        } else {
            holder.item1.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mOnClick != null) {
                        mOnClick.onClick(mDataList.get(position), position);
                    }
                }
            });
            holder.item2.setVisibility(View.GONE);
            holder.item1.setVisibility(View.VISIBLE);
            if (tag == 1) {
                holder.tvNum.setVisibility(View.VISIBLE);
                if (orderCountGame != null && orderCountGame.size() > 0) {
                    //设置数量
                    String iCount = "0";
                    // Linear search for the entry's game ID, where the first match wins. For
                    // example, a bean with a matching ID and count "7" shows "(7)", while a count
                    // of "0" or no match hides the badge.
                    String gId = mDataList.get(position).getmGameID();
                    for (int i2 = 0; i2 < orderCountGame.size(); i2++) {
                        if (gId.equals(orderCountGame.get(i2).getGameID())) {
                            iCount = orderCountGame.get(i2).getICount();
                            break;
                        }
                    }
                    holder.tvNum.setText("(" + iCount + ")");
                    holder.tvNum.setVisibility(Objects.equals("0", iCount) ? View.GONE : View.VISIBLE);
                } else {
                    holder.tvNum.setVisibility(View.GONE);
                }
            }
            holder.mTextName.setText(mDataList.get(position).getValue());

            // Matching uses List.contains, so it depends on ItemEntity's equals; in check-all mode
            // the cancelled list works as exclusions, otherwise the checked list works as
            // inclusions.
            if(isCheckAll){
                if( cancelledGames.contains(mDataList.get(position))){
                    holder.ll_check.setVisibility(View.GONE);
                }else{
                    holder.ll_check.setVisibility(View.VISIBLE);

                }

            }else{
                if( checkGames.contains(mDataList.get(position))){
                    holder.ll_check.setVisibility(View.VISIBLE);
                }else{
                    holder.ll_check.setVisibility(View.GONE);
                }
            }


            ImageLoader.getInstance().displayImage(mDataList.get(position).getmUrl(), holder.iv_img);
        }
    }

    public void setOnClick(MyClickListener<ItemEntity> mOnClick) {
        this.mOnClick = mOnClick;
    }


    static class ItemHolder extends RecyclerView.ViewHolder {

        TextView mTextName;
        ImageView iv_img;
        RecyclerView recyclerView;
        RelativeLayout item1, item2;
        TextView tvNum;
        LinearLayout ll_check;

        ItemHolder(View view) {
            super(view);
            mTextName = (TextView) view.findViewById(R.id.text_item_name);
            iv_img = (ImageView) view.findViewById(R.id.iv_img);
            recyclerView = (RecyclerView) view.findViewById(R.id.recycleview);
            item1 = (RelativeLayout) view.findViewById(R.id.item1);
            item2 = (RelativeLayout) view.findViewById(R.id.item2);
            tvNum = (TextView) view.findViewById(R.id.tv_num);
            ll_check=(LinearLayout) view.findViewById(R.id.ll_check);

        }
    }

    public void setGameData(String name, String gameid) {
        this.gameName = name;
        this.gameId = gameid;
    }

    /**
     * Joins the last grid choice as the name, a comma and the ID; before any grid click both parts
     * are still their initial empty strings.
     */
    public String getGameData() {
        return this.gameName + "," + this.gameId;
    }

    private boolean tag1;

    /**
     * Nothing in this class clears the flag, so every later bind of the history header shows no
     * history.
     */
    public void cleanHis() {
        tag1 = true;
    }
}
