/*
 * A ListView-style BaseAdapter for lottery carousel entries, each showing an avatar loaded with
 * Glide, a user id and a prize memo. Each row is inflated once and its child views are cached in a
 * ViewHolder tag, so recycled views skip the lookups. The no-argument constructor leaves context,
 * data and inflater null. getView fills in the first two from the parent, but data must be
 * supplied through setData before the list asks for its count.
 */
package io.dcloud.H514D19D6.activity.integral.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.integral.entity.LotteryCarouselEntity;

import java.util.List;

public class VerticalAdapter extends BaseAdapter {
    private Context context;
    private List<LotteryCarouselEntity.ResultBean> data;
    private LayoutInflater inflater;

    public VerticalAdapter() {
    }

    /**
     * The raw List is stored unchecked. getItem reads its elements as ResultBean, so they must be
     * of that type.
     */
    public VerticalAdapter(Context context, List data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<LotteryCarouselEntity.ResultBean> data) {
        this.data = data;
        // notifyDataSetChanged makes the attached list ask again for the count and the rows.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public LotteryCarouselEntity.ResultBean getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids follow the list order and change when setData
        // replaces the list.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // For an adapter built without a context, the parent view's context is used on the first
        // getView.
        if (inflater == null) {
            if (context == null) {
                context = viewGroup.getContext();
            }
            inflater = LayoutInflater.from(context);
        }
        if (view == null) {
            view = inflater.inflate(R.layout.item_lottery_carousel, viewGroup,false);
            holder = new ViewHolder();
            holder.tv_carousel_name = view.findViewById(R.id.tv_carousel_name);
            holder.tv_carousel_prize = view.findViewById(R.id.tv_carousel_prize);
            holder.iv_carousel_avatar = view.findViewById(R.id.iv_carousel_avatar);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        bindView(getItem(i), holder);
        return view;
    }

    private void bindView(LotteryCarouselEntity.ResultBean resultBean, ViewHolder holder) {
        // Glide is started with the stored context, so the avatar load is tied to it.
        Glide.with(context).load(resultBean.getIconUrl()).into(holder.iv_carousel_avatar);
        holder.tv_carousel_name.setText(resultBean.getUID());
        holder.tv_carousel_prize.setText(resultBean.getMemo());
    }


    private static class ViewHolder {
        ImageView iv_carousel_avatar;
        TextView tv_carousel_name;
        TextView tv_carousel_prize;
    }
}
