/*
 * Lists level orders. Each row is either an order card or, when the bean asks for it, a grid of
 * keyword suggestions loaded from a string array picked by game id. setLists appends the data
 * together with a State whose two position sets grey out rows and mark them selected or overdue;
 * with no State, cards keep their default colors. Taps on a card go to the pay listener, and
 * keyword taps are relayed through kwListener to the keyword listener. Position 0 is tagged
 * FIRST_STICKY_VIEW and every other row NONE_STICKY_VIEW.
 */
package io.dcloud.H514D19D6.fragment.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.KeyWordListAdapter;
import io.dcloud.H514D19D6.entity.OrderListBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class StickyExampleAdapter extends RecyclerView.Adapter<StickyExampleAdapter.RecyclerViewHolder> {

    private final LayoutInflater mInflate;

    /**
     * The adapter owns this list. It only grows through setLists and is never cleared in this
     * class.
     */
    private final List<OrderListBean.LevelOrderListBean> datas;
    private MyClickListener<OrderListBean.LevelOrderListBean> mPayClick;
    private MyClickListener<String> mKeyWordClick;
    private Context mContext;

    public StickyExampleAdapter(Context context) {
        this.mContext = context;
        this.mInflate = LayoutInflater.from(context);
        datas = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so two calls with 10 items each give 20 rows. The State
     * replaces the previous one and a full refresh follows. Its positions are indexes into this
     * combined list.
     */
    public void setLists(List<OrderListBean.LevelOrderListBean> lists, State state) {
        datas.addAll(lists);
        this.state = state;
        notifyDataSetChanged();
    }

    private State state;

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout, which holds both the order card and the keyword
        // block; onBindViewHolder toggles which one is visible.
        View view = mInflate.inflate(R.layout.item_home_fm, parent, false);
        return new RecyclerViewHolder(view);
    }

    private static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;


    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
        final OrderListBean.LevelOrderListBean homeBean = datas.get(position);
        if (homeBean.isShowKeyWord()) {
            LogUtil.e("显示关键词搜索");

            // The game id picks the keyword array. 107, 100 and 121 each have their own array, and
            // any other id falls back to keyworod_124.
            String[] keywords = mContext.getResources().getStringArray(homeBean.getGameID().equals("107") ? R.array.keyworod_107 : homeBean.getGameID().equals("100") ? R.array.keyworod_100 : homeBean.getGameID().equals("121") ? R.array.keyworod_121 : R.array.keyworod_124);

            holder.item.setVisibility(View.GONE);
            holder.item_kw.setVisibility(View.VISIBLE);
            // A fresh three-column keyword grid is set up on every bind, so a recycled holder
            // never shows stale keywords.
            KeyWordListAdapter billingPageChildAdapter = new KeyWordListAdapter(mContext);
            holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

            List<String> strings = Arrays.asList(keywords);

            holder.recyclerView.setAdapter(billingPageChildAdapter);
            billingPageChildAdapter.setLists(strings, null);
            billingPageChildAdapter.setKeyWordClick(kwListener);


        } else {
            holder.item.setVisibility(View.VISIBLE);
            holder.item_kw.setVisibility(View.GONE);

            int pub = homeBean.getIsPub();
            // isPub picks the badge label: 1 and 2 each get their own label, 0 and 4 share one,
            // and any other value gets the last.
            holder.tv_head.setText(pub == 1 ? "公共" : pub == 2 ? "优质" : (pub == 0 || pub == 4) ? "内部" : "陪练");
            // The badge color follows the same isPub cases as the label. It is used when there is
            // no State, or when the row is neither overdue nor selected.
            int defaBgColor = pub == 1 ? ContextCompat.getColor(mContext, R.color.text_color_blue) : (pub == 0 || pub == 4) ? ContextCompat.getColor(mContext, R.color.yellow_color) : pub == 2 ? ContextCompat.getColor(mContext, R.color.text_color_red) : ContextCompat.getColor(mContext, R.color.pei_color);

            // Without a State the card gets a white background and the default badge, and the text
            // colors are left as they are.
            if (state == null) {
                holder.layout.setBackgroundResource(R.color.text_color_white);
                Drawable draw = new DrawableCreator.Builder()
                        .setCornersRadius(Util.floatDip2px(mContext, 2))
                        .setSolidColor(defaBgColor)
                        .build();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    holder.tv_head.setBackground(draw);
                }
            } else {
                // Overdue is checked before selected, but both give the same grey. For example, a
                // pub-1 row whose position is in the selected set gets a grey badge instead of the
                // blue one.
                defaBgColor = state.getBeoverdueS().contains(position)
                        ? ContextCompat.getColor(mContext, R.color.text_color_choose_gray) :
                        state.getPostionS().contains(position) ?
                                ContextCompat.getColor(mContext, R.color.text_color_choose_gray) : defaBgColor;
                DrawableCreator.Builder builder = new DrawableCreator.Builder()
                        .setCornersRadius(Util.floatDip2px(mContext, 2));
                Drawable draw = builder
                        .setSolidColor(defaBgColor)
                        .build();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    holder.tv_head.setBackground(draw);
                }
                // Only overdue rows show the overdue image; a selected row turns grey without it.
                holder.iv_beoverdue.setVisibility(state.getBeoverdueS().contains(position) ? View.VISIBLE : View.GONE);

                // Title, content and price colors follow the same rule: grey if the position is
                // overdue or selected, otherwise each field's normal color.
                int titleColor = state.getBeoverdueS().contains(position) ?
                        ContextCompat.getColor(mContext, R.color.text_color_choose_gray) :
                        state.getPostionS().contains(position) ?
                                ContextCompat.getColor(mContext, R.color.text_color_choose_gray) : ContextCompat.getColor(mContext, R.color.text_color_lord);
                int contentColor = state.getBeoverdueS().contains(position)
                        ? ContextCompat.getColor(mContext, R.color.text_color_choose_gray) :
                        state.getPostionS().contains(position) ?
                                ContextCompat.getColor(mContext, R.color.text_color_choose_gray) : ContextCompat.getColor(mContext, R.color.text_color_content);
                int priceColor = state.getBeoverdueS().contains(position)
                        ? ContextCompat.getColor(mContext, R.color.text_color_choose_gray) :
                        state.getPostionS().contains(position) ?
                                ContextCompat.getColor(mContext, R.color.text_color_choose_gray) : ContextCompat.getColor(mContext, R.color.text_color_price);
                // The card background depends on selection only, so an overdue row that is not
                // selected stays white.
                int itemBgColor =

                        state.getPostionS().contains(position) ?
                                R.color.bg_color_item_select
                                : R.color.text_color_white;
                holder.tv_price.setTextColor(priceColor);
                holder.tv_title.setTextColor(titleColor);
                holder.tv_constituency.setTextColor(contentColor);
                holder.tv_deposit.setTextColor(contentColor);
                holder.tv_name.setTextColor(contentColor);
                holder.layout.setBackgroundResource(itemBgColor);
            }


            //价格后补.00显示
            String p1 = "￥" + homeBean.getPrice() + ".00";
            // p1 is the full text, so a price of "25" gives "￥25.00". p2 is the bare price, or "0"
            // when that text is empty. Both strings and the size from Util.sp2px(mContext, 18) go
            // to Util.getTextSpan.
            String p2 = homeBean.getPrice();
            if (TextUtils.isEmpty("" + p2)) p2 = "0";
            holder.tv_price.setText(Util.getTextSpan(mContext, Util.sp2px(mContext, 18), p1, p2));
            holder.tv_title.setText(homeBean.getTitle());
            // Both amounts and the time limit share one TextView. ensure1 and ensure2, joined by
            // "/", are followed by four tabs and the s_timelimit text, and all of it is placed
            // into s_deposit. For example, 50, 100 and 24 give "50/100", the tabs, then the
            // time-limit text for 24.
            holder.tv_deposit.setText(mContext.getResources().getString(R.string.s_deposit, homeBean.getEnsure1() + "/" + homeBean.getEnsure2() + "\t\t\t\t" + mContext.getResources().getString(R.string.s_timelimit, homeBean.getTimeLimit() + "")));
            holder.tv_name.setText(mContext.getResources().getString(R.string.s_create, homeBean.getCreate()));
            // mPayClick is read at tap time, so setPayClick may be called after binding; with no
            // pay listener the tap does nothing.
            holder.layout.setOnClickListener(new OnMultiClickListener(1000) {
                @Override
                public void onMultiClick(View v) {
                    if (mPayClick == null) return;
                    mPayClick.onClick(homeBean, position);
                }
            });
            holder.tv_constituency.setText(Util.getInstance().DistrictTransformation(homeBean.getGame(), homeBean.getZone(), homeBean.getServer()));
        }

        // Both row kinds get a tag, and only position 0 is marked as the first sticky view.
        if (position == 0){
            holder.itemView.setTag(FIRST_STICKY_VIEW);
        } else {
            holder.itemView.setTag(NONE_STICKY_VIEW);
        }

        holder.itemView.setContentDescription(String.valueOf(-1));
    }


    /**
     * One relay is shared by every keyword grid. It reads mKeyWordClick at tap time, so a listener
     * set after binding still gets the keyword and its position.
     */
    private MyClickListener<String> kwListener = new MyClickListener<String>() {
        @Override
        public void onClick(String t, int postion) {
            if (mKeyWordClick != null) {
                mKeyWordClick.onClick(t, postion);
            }
        }
    };

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }


    /**
     * Looks up the views of item_home_fm once per holder, filling the fields for both the order
     * card and the keyword block.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView tvStickyHeader;
        RelativeLayout layout;
        TextView tv_price;
        TextView tv_title;
        TextView tv_constituency;
        TextView tv_deposit;
        TextView tv_name;
        ImageView iv_beoverdue;

        TextView tv_head;
        RelativeLayout item;
        RelativeLayout item_kw;

        RecyclerView recyclerView;

        RecyclerViewHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.rl);
            layout = (RelativeLayout) itemView.findViewById(R.id.rl);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_constituency = (TextView) itemView.findViewById(R.id.tv_constituency);
            tv_deposit = (TextView) itemView.findViewById(R.id.tv_deposit);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            iv_beoverdue = (ImageView) itemView.findViewById(R.id.iv_beoverdue);
            tv_head = (TextView) itemView.findViewById(R.id.tv_head);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycleview);

            item = (RelativeLayout) itemView.findViewById(R.id.item);
            item_kw = (RelativeLayout) itemView.findViewById(R.id.item_kw);


        }
    }


    public void setPayClick(MyClickListener<OrderListBean.LevelOrderListBean> payClick) {
        this.mPayClick = payClick;
    }

    public void setKeyWordClick(MyClickListener<String> kwClick) {
        this.mKeyWordClick = kwClick;
    }
}
