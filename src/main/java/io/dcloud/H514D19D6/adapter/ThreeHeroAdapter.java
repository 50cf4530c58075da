/*
 * Binds HeroBean2 entries to item_screen_type7 rows, each showing a name plus a check mark that
 * appears when that name is in the list given to check(). After isOpen(true), position 0 becomes a
 * "不限" entry, checked when nothing is selected, and position 17 becomes a "全部英雄.." entry with its
 * own background. Callers refresh only the check marks by notifying with a NOTIFY_* constant as
 * payload. Clicks go to the OnRecycleViewListener with the position and the whole list.
 */
package io.dcloud.H514D19D6.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.HeroBean2;

import java.util.List;

import org.xutils.common.util.LogUtil;

public class ThreeHeroAdapter extends RecyclerView.Adapter<ThreeHeroAdapter.myViewHolder1> {
    private List<HeroBean2> heroList1;
    public static final int NOTIFY_TV = 10086;
    public static final int NOTIFY_TV2 = 10087;
    public static final int NOTIFY_IV = 10088;
    public static final int NOTIFY_TV3 = 10089;
    private View view;
    private myViewHolder1 holder1;
    private OnRecycleViewListener onRecycleViewListener1;
    private final Context context1;
    /**
     * Names of selected heroes. Null or empty leaves every hero unchecked and, on an open list,
     * checks the position-0 entry during a full bind.
     */
    private List<String> heroNameList;
    private boolean flag;

    public ThreeHeroAdapter(List<HeroBean2> heroList, Context context1) {
        this.heroList1 = heroList;
        this.context1 = context1;
    }

    @Override
    public myViewHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_screen_type7, parent, false);
        holder1 = new myViewHolder1(view, onRecycleViewListener1);
        return holder1;
    }


    public void check(List<String> heroNameList) {
        this.heroNameList = heroNameList;
    }


    /**
     * Left empty: RecyclerView calls the payload overload below, and since that override does all
     * the binding without calling super, this one is not reached from it.
     */
    @Override
    public void onBindViewHolder(myViewHolder1 holder, int position) {

    }

    @Override
    public void onBindViewHolder(myViewHolder1 holder, int position, List<Object> payloads) {
        if (onRecycleViewListener1 != null) {
            // This listener replaces the one the holder set in its constructor, so clicks report
            // the position captured at this bind rather than getAdapterPosition().
            holder.itemView.setOnClickListener(v -> onRecycleViewListener1.onItemClick(holder.itemView, position, heroList1));

        }
        // Cleared first so a recycled row never keeps a mark. The loop then shows it only when i
        // equals position and that hero's name is in heroNameList; for example, names [X, A, Y]
        // with selection [A] check position 1 alone.
        holder.ivCheck8.setVisibility(View.GONE);
        for (int i = 0; i < heroList1.size(); i++) {

            List<String> strings = heroNameList;
            if (strings != null && strings.size() > 0) {
                for (String str : heroNameList) {
                    if (heroList1.get(i).getName().equals(str) && i == position) {
                        holder.ivCheck8.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // An empty payload list means a full bind, and only this path sets the text and
        // background.
        if (payloads.isEmpty()) {
            LogUtil.e("position:");
            HeroBean2 bean = heroList1.get(position);
            // Restores the background captured when the holder was created, undoing more_hero_bg
            // on a holder recycled from position 17.
            holder.item8.setBackground(holder.bg8);
            if (flag && position == 0) {
                holder.tvContent8.setText("不限");
                List<String> strings = heroNameList;
                if (strings == null || strings.size() == 0) {
                    holder.ivCheck8.setVisibility(View.VISIBLE);
                }
            } else if (flag && position == 17) {
                holder.tvContent8.setText("全部英雄..");
                holder.item8.setBackground(context1.getDrawable(R.drawable.more_hero_bg));
            } else {
                holder.tvContent8.setText(bean.getName());
            }
        } else {
            // Only the first payload is read, and it must be an Integer or the cast throws.
            int end = (int) payloads.get(0);
            LogUtil.e("position:" + position + "," + end);
            // NOTIFY_TV2 and NOTIFY_IV clear the mark, NOTIFY_TV3 clears it only at position 0,
            // and NOTIFY_TV shows it only at position 0. Each overrides the name match above,
            // while any other int leaves that match in place.
            if (end == NOTIFY_TV || end == NOTIFY_IV || end == NOTIFY_TV2 || end == NOTIFY_TV3) {
                if (end == NOTIFY_TV2 || end == NOTIFY_IV) {
                    holder.ivCheck8.setVisibility(View.GONE);
                } else if (end == NOTIFY_TV3) {
                    if (position == 0) {
                        holder.ivCheck8.setVisibility(View.GONE);
                    }
                } else {
                    LogUtil.e("position:" + position);
                    holder.ivCheck8.setVisibility(View.GONE);
                    if (position == 0) {
                        holder.ivCheck8.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    public void isOpen(boolean flag) {
        this.flag = flag;
    }

    @Override
    public int getItemCount() {
        return heroList1.size();
    }

    public void setOnRecycleViewListener(OnRecycleViewListener onRecycleViewListener1) {
        this.onRecycleViewListener1 = onRecycleViewListener1;
    }

    //定义一个ViewHoder类，继承于RecyclerView.ViewHoder，然后将View中的控件进行实例化
    class myViewHolder1 extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnRecycleViewListener mOnRecycleViewListener;
        TextView tvContent8;
        private final ImageView ivyouzhi8;
        private final ImageView ivCheck8;
        private final RelativeLayout item8;
        private final Drawable bg8;

        public myViewHolder1(View itemView, OnRecycleViewListener onRecycleViewListener1) {
            super(itemView);
            tvContent8 = (TextView) itemView.findViewById(R.id.tv_content8);
            ivyouzhi8 = (ImageView) itemView.findViewById(R.id.iv_youzhi8);
            ivCheck8 = (ImageView) itemView.findViewById(R.id.iv_check8);
            item8 = (RelativeLayout) itemView.findViewById(R.id.item8);
            bg8 = item8.getBackground();
            // Captured at creation, so a listener set later through setOnRecycleViewListener
            // reaches rows only through the click handler installed at bind time.
            mOnRecycleViewListener = onRecycleViewListener1;
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            if (mOnRecycleViewListener != null) {
                mOnRecycleViewListener.onItemClick(view, getAdapterPosition(), heroList1);
            }
        }
    }

    public interface OnRecycleViewListener {
        void onItemClick(View view, int position, List<HeroBean2> list1);

    }
}
