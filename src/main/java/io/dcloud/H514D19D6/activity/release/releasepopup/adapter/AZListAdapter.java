/*
 * Binds an A–Z list of ItemEntity rows. Item types 1 and 2 render as a header containing a
 * four-column GameTopGridAdapter grid, fed with the history list for type 1 or the popular list
 * for type 2. Other types render as a single game row with a name, an image and, when tag is 1, an
 * order-count badge. Both row shapes report clicks to the listener set through setOnClick. A grid
 * click also records the chosen game's name and ID so that getGameData can return them.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import java.util.List;
import java.util.Objects;

public class AZListAdapter extends AZBaseAdapter<ItemEntity, AZListAdapter.ItemHolder> {

    Context mContext;

    private String gameName = "";
    private String gameId = "";
    private int tag = -1;
    private List<LevelOrderCountGameBean> orderCountGame;

    /**
     * Short form: orderCountGame stays null and tag stays -1, so rows never show a count badge.
     */
    public AZListAdapter(List<ItemEntity> list,Context context) {
        super(list);
        mContext = context;

    }
    /**
     * Keeps the order-count list and the tag; a tag of 1 enables the badge, and the tag is also
     * forwarded to every nested grid adapter.
     */
    public AZListAdapter(List<ItemEntity> list, List<LevelOrderCountGameBean> orderCountGames, Context context, int tag, List<HeroEntity> list2) {
        super(list);
        mContext = context;
        orderCountGame = orderCountGames;
        this.tag = tag;
    }

    private MyClickListener<ItemEntity> mOnClick;

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_azlist, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // Item type 1 or 2 selects the header shape; a new grid adapter and layout manager are
        // created on each bind, so reused holders start clean.
        int i = mDataList.get(position).getmItemType();
        //有范围的是顶部
        if (i == 1 || i == 2) {
            holder.item2.setVisibility(View.VISIBLE);
            holder.item1.setVisibility(View.GONE);
            holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            GameTopGridAdapter areaLeftPopAdapter = new GameTopGridAdapter(mContext,orderCountGame,tag);
            holder.recyclerView.setAdapter(areaLeftPopAdapter);
            areaLeftPopAdapter.setItemClick(new MyClickListener<GameEntity>() {
                @Override
                public void onClick(GameEntity entity, int position2) {
                    setGameData(entity.getName(), entity.getGameID());
                    // Passes the header entity together with the tapped cell's grid index rather
                    // than the header's position in this list.
                    mOnClick.onClick(mDataList.get(position), position2);

                }
            });
            // After cleanHis the type-1 header receives a null list, while type 2 still gets its
            // popular list.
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
                        // Uses the position captured when the row was bound.
                        mOnClick.onClick(mDataList.get(position), position);
                    }
                }
            });
            holder.item2.setVisibility(View.GONE);
            holder.item1.setVisibility(View.VISIBLE);
            // Only tag 1 touches the badge. A bean with a matching game ID and count "3" yields
            // "(3)". A count of "0" or no matching bean hides the badge, and so does an empty or
            // null count list.
            if (tag==1){
                holder.tvNum.setVisibility(View.VISIBLE);
                if(orderCountGame!=null&&orderCountGame.size()>0){
                    //设置数量
                    String iCount="0";
                    String gId=mDataList.get(position).getmGameID();
                    for (int i2 = 0; i2 < orderCountGame.size(); i2++) {
                        if(gId.equals(orderCountGame.get(i2).getGameID())){
                            iCount=orderCountGame.get(i2).getICount();
                            break;
                        }
                    }
                    holder.tvNum.setText("(" + iCount + ")");
                    holder.tvNum.setVisibility(Objects.equals("0",iCount)?View.GONE:View.VISIBLE);
                }else {
                    holder.tvNum.setVisibility(View.GONE);
                }
            }
            holder.mTextName.setText(mDataList.get(position).getValue());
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

        ItemHolder(View view) {
            super(view);
            mTextName = (TextView) view.findViewById(R.id.text_item_name);
            iv_img = (ImageView) view.findViewById(R.id.iv_img);
            recyclerView = (RecyclerView) view.findViewById(R.id.recycleview);
            item1 = (RelativeLayout) view.findViewById(R.id.item1);
            item2 = (RelativeLayout) view.findViewById(R.id.item2);
            tvNum = (TextView) view.findViewById(R.id.tv_num);

        }
    }

    public void setGameData(String name, String gameid){
        this.gameName = name;
        this.gameId=gameid;
    }
    /**
     * Joins the last grid selection as the name, a comma and the ID; both parts start as empty
     * strings.
     */
    public String getGameData(){
       return this.gameName+","+this.gameId;
    }

    private boolean tag1;
    /**
     * One-way switch: nothing here resets tag1, so history stays hidden for the adapter's
     * lifetime.
     */
    public void cleanHis() {
        tag1=true;
    }
}
