/*
 * Binds order entries in one of two modes, chosen per item by isShowKeyWord. Keyword mode shows a
 * keyword grid built from a string array picked by game ID. Order mode shows a card with price,
 * deposit, time limit, region and title. Keyword taps go through a nested KeyWordListAdapter to
 * kwListener, then to the listener from setKeyWordClick. Card taps go to the listener from
 * setPayClick after passing Fastclick.isFastClick. The deposit is drawn struck through when
 * setShowNoEnsure was given "1".
 */
package io.dcloud.H514D19D6.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.OrderListBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.PriceTextUtil;
import io.dcloud.H514D19D6.utils.Util;

import java.util.Arrays;
import java.util.List;

import org.xutils.common.util.LogUtil;

/**
 * description ：0元单列表
 */

public class NewZeroOrderListAdapter extends MySimpleStateRvAdapter<OrderListBean.LevelOrderListBean> {

    private Context mContext;
    /**
     * The value is compared with "1" at bind time, and any other value, including the default "0",
     * leaves the deposit plain. setShowNoEnsure does not refresh the list, so a change only
     * affects rows bound afterwards.
     */
    private String ShowNoEnsure = "0";

    public void setShowNoEnsure(String ensure) {
        ShowNoEnsure = ensure;
    }

    public NewZeroOrderListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_zero_list;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final OrderListBean.LevelOrderListBean data, State state) {

        RelativeLayout item = holder.getView(R.id.rl); //普通代练
        TextView price = holder.getView(R.id.tv_price); //价格
        TextView title = holder.getView(R.id.tv_title); //内容
        TextView constituency = holder.getView(R.id.tv_constituency); //区服
        TextView textBail = holder.getView(R.id.tv_bail); // 保证金
        TextView timeLimit = holder.getView(R.id.tv_time_limit); //接单时间限制
        RecyclerView recycleview = holder.getView(R.id.recycleview); //关键词搜索
        RelativeLayout itemlayout = holder.getView(R.id.item); //普通代练
        RelativeLayout itemkw = holder.getView(R.id.item_kw); //关键词搜索

        ImageView isopenvip = holder.getView(R.id.isopenvip_im); //是否开通会员

        // The global user info is read on every bind, so the membership icon follows the current
        // VIP state whenever a row is rebound.
        if (Util.getUserInfoList().getIsVip() == 1) {  //已是会员则隐藏
            isopenvip.setVisibility(View.GONE);
        } else {
            isopenvip.setVisibility(View.VISIBLE);
        }

        if (data.isShowKeyWord()) {  //关键词模式
            LogUtil.e("显示关键词搜索");
            // Game IDs "107", "100" and "121" each have their own keyword array, and every other
            // ID falls through to keyworod_124. A null game ID would throw.
            String[] keyWords = mContext.getResources().getStringArray(data.getGameID().equals("107") ? R.array.keyworod_107 : data.getGameID().equals("100") ? R.array.keyworod_100 : data.getGameID().equals("121") ? R.array.keyworod_121 : R.array.keyworod_124);
            itemlayout.setVisibility(View.GONE);
            itemkw.setVisibility(View.VISIBLE);
            // Each bind of a keyword row creates a fresh inner adapter and a three-column grid,
            // replacing whatever a recycled holder carried.
            KeyWordListAdapter adapter = new KeyWordListAdapter(mContext);
            recycleview.setLayoutManager(new GridLayoutManager(mContext, 3));
            List<String> keys = Arrays.asList(keyWords);
            recycleview.setAdapter(adapter);
            // Passing a null State works here because KeyWordListAdapter.handleData never reads
            // its state.
            adapter.setLists(keys, null);
            // The inner adapter is wired to kwListener instead of mKeyWordClick. That way
            // setKeyWordClick can be called, or called again, after rows are bound and still take
            // effect.
            adapter.setKeyWordClick(kwListener);
        } else {  //普通代练模式
            itemlayout.setVisibility(View.VISIBLE);
            itemkw.setVisibility(View.GONE);
            price.setText(data.getPrice() + "");   //价格
            // A null or empty deposit shows blank. Otherwise the value is parsed as a double
            // before formatting, and a non-numeric value throws NumberFormatException.
            if (!TextUtils.isEmpty(data.getEnsure())) {
                textBail.setText(PriceTextUtil.getInstance().formatPrice(Double.parseDouble(data.getEnsure()), 2) + "元");   //显示保证金
            } else {
                textBail.setText("");
            }
            timeLimit.setText(data.getTimeLimit() + "");   //接单限制
            if (ShowNoEnsure.equals("1")) {
                // setFlags replaces all paint flags, which is why both branches include
                // ANTI_ALIAS_FLAG. The else branch also clears a strikethrough left over from a
                // recycled row.
                textBail.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 设置中划线并加清晰
            } else {
                textBail.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG); // 去掉中划线
            }


            // Two gates stand before mPayClick: this OnMultiClickListener, and
            // Fastclick.isFastClick, which must return true.
            item.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mPayClick == null) {
                        return;
                    }
                    if (Fastclick.isFastClick()) {
                        mPayClick.onClick(data, position);
                    }
                }
            });
            constituency.setText(Util.getInstance().DistrictTransformation(data.getGame(), data.getZone(), data.getServer()));
            title.setText("\u3000\u3000 " + data.getTitle());
        }
    }

    private MyClickListener<OrderListBean.LevelOrderListBean> mPayClick;

    public void setPayClick(MyClickListener<OrderListBean.LevelOrderListBean> listener) {
        mPayClick = listener;
    }

    private MyClickListener<String> mKeyWordClick;

    /**
     * This field forwards to mKeyWordClick at tap time and does nothing while that field is null.
     */
    private MyClickListener<String> kwListener = new MyClickListener<String>() {
        @Override
        public void onClick(String s, int pos) {
            if (mKeyWordClick != null) {
                mKeyWordClick.onClick(s, pos);
            }
        }
    };

    public void setKeyWordClick(MyClickListener<String> listener) {
        mKeyWordClick = listener;
    }

}
