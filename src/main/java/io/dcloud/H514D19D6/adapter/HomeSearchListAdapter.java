/*
 * Binds order records from search or filter results into item_home_search rows. Each row shows
 * either a keyword grid, when the record asks for keyword display, or a full order card. Setters
 * keep tag definitions, the no-deposit mode, unit-price visibility and the click listeners in
 * fields that every bind reads. The State handed to handleData marks positions as overdue or
 * pinned; those rows show a mask or an overdue icon and a greyed price. Taps on the card, the
 * activity label or a keyword are passed to the listeners held in the fields.
 */
package io.dcloud.H514D19D6.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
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
import io.dcloud.H514D19D6.entity.TagsBean;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.OrderPrefixTagUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.LineWrapLayout;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

import org.xutils.common.util.LogUtil;

/*
我是专门为了搜索/筛选运行的适配器
 */
public class HomeSearchListAdapter extends MySimpleStateRvAdapter<OrderListBean.LevelOrderListBean> {
    private Context mContext;
    private MyClickListener<OrderListBean.LevelOrderListBean> mPayClick;
    private MyClickListener<String> mKeyWordClick;
    private MyClickListener<TagsBean.ResultBean> mTagClick;

    public HomeSearchListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Definitions matched against each record's tag id. If this is null or empty, the activity
     * label never shows.
     */
    private List<TagsBean.ResultBean> mTageList;

    public void setShowNoEnsure(String showNoEnsure) {
        ShowNoEnsure = showNoEnsure;
    }

    /**
     * Only "1" switches on the no-deposit look: the deposit is struck through and tvZero is shown.
     * The default "0" and any other value leave the deposit plain.
     */
    private String ShowNoEnsure = "0";

    public void setIsPub(int Ispub) {
        mIsPub = Ispub;
    }

    private int mIsPub = 1;

    //是否显示单价
    public void setUnitPrice(boolean b) {
        UnitPrice = b;
    }

    /**
     * Affects only the visibility of tv_UnitPrice on order cards; the text is written on every
     * bind.
     */
    private boolean UnitPrice = false;
    /**
     * 设置 tag List
    * */
    public void setTagList(List<TagsBean.ResultBean> tagList) {
        mTageList = tagList;
        // Rebinds all rows so that labels already on screen reflect the new definitions.
        notifyDataSetChanged();
    }

    /**
     * Runs once per bound row. Since holders are reused, each view that varies between records is
     * set in both the keyword branch and the card branch.
     */
    @Override
    public void handleData(MyRvViewHolder holder, int position, OrderListBean.LevelOrderListBean data, State state) {
        RelativeLayout rl = holder.getView(R.id.rl);
        TextView mTvPrice = holder.getView(R.id.tv_price);
        TextView mTvTitle = holder.getView(R.id.tv_title);
        TextView mTvSpecail = holder.getView(R.id.tv_specail);
        TextView mTvConstituency = holder.getView(R.id.tv_constituency);
        TextView mTvDeposit = holder.getView(R.id.tv_deposit);
        TextView mTvBail = holder.getView(R.id.tv_bail);
        TextView mTvTimeLimit = holder.getView(R.id.tv_time_limit);
        TextView tvZero = holder.getView(R.id.tv_zero);
        TextView mTvName = holder.getView(R.id.tv_name);
        ImageView iv_beoverdue = holder.getView(R.id.iv_beoverdue);
        RecyclerView mRecyIcons = holder.getView(R.id.recy_icons);
        View mask = holder.getView(R.id.mask);
        RecyclerView mRecycleview = holder.getView(R.id.recycleview);
        RelativeLayout item = holder.getView(R.id.item);
        RelativeLayout item_kw = holder.getView(R.id.item_kw);
        TextView tv_focused = holder.getView(R.id.tv_focused);
        TextView tv_onself = holder.getView(R.id.tv_onself);
        TextView tv_UnitPrice = holder.getView(R.id.tv_UnitPrice);//单价

        TextView txt_huodong = holder.getView(R.id.txt_huodong);//填充tag

        String tags = data.getTags();//拿出


        //填充标签
        txt_huodong.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(data.getTags()) && mTageList != null && mTageList.size() > 0) {
             for (TagsBean.ResultBean resultBean : mTageList) {
                 // The numeric id is compared as text, so tags "7" matches a definition whose
                 // getID() is 7.
                 if (tags.equals(""+resultBean.getID())){
                     txt_huodong.setText(resultBean.getContent());//填充数据
                     txt_huodong.setVisibility(View.VISIBLE);
                     txt_huodong.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View v) {
                             if (mTagClick !=null){
                                 // The listener is looked up when the label is tapped, so one set
                                 // after binding still receives this row's definition and
                                 // position.
                                 mTagClick.onClick(resultBean,position);
                             }
                         }
                     });
                 }
             }
        }


        //计算单价
        String UnitPrice = data.getUnitPrice();
        if (!TextUtils.isEmpty(UnitPrice)){
            //转为保留小数点后两位
            double v = Double.parseDouble(UnitPrice);
            UnitPrice= RetainPrice(v);
        }



        // The &yen entity renders as ¥, so a unit price of "8.00" reads 约¥8.00/场.
        tv_UnitPrice.setText("约"+ Html.fromHtml("&yen")+UnitPrice+"/场");


        if (data.isShowKeyWord()){
            LogUtil.e("显示关键词搜索");
            String[] stringArrays;
            // Ids 107, 100 and 121 each select their own keyword array; every other id uses
            // keyworod_124. getGameID() must be non-null.
            if (data.getGameID().equals("107")) {
                stringArrays = mContext.getResources().getStringArray(R.array.keyworod_107);
            }else if(data.getGameID().equals("100")){
                stringArrays = mContext.getResources().getStringArray(R.array.keyworod_100);
            }else if (data.getGameID().equals("121")){
                stringArrays = mContext.getResources().getStringArray(R.array.keyworod_121);
            }else {
                stringArrays = mContext.getResources().getStringArray(R.array.keyworod_124);
            }
            // Both containers are set in each branch because the holder may have shown the other
            // mode for an earlier record.
            item.setVisibility(View.GONE);
            item_kw.setVisibility(View.VISIBLE);

            // Each keyword bind creates a new adapter on a three-column grid; its taps go through
            // kwListener.
            KeyWordListAdapter keyWordListAdapter = new KeyWordListAdapter(mContext);
            mRecycleview.setLayoutManager(new GridLayoutManager(mContext, 3));
            List<String> strings1 = Arrays.asList(stringArrays);
            mRecycleview.setAdapter(keyWordListAdapter);
            keyWordListAdapter.setLists(strings1, null);
            keyWordListAdapter.setKeyWordClick(kwListener);
        }else{
            item.setVisibility(View.VISIBLE);
            item_kw.setVisibility(View.GONE);
            //尝试显示单价
            if (this.UnitPrice){
                tv_UnitPrice.setVisibility(View.VISIBLE);
            }else {
                tv_UnitPrice.setVisibility(View.GONE);
            }

            //显示普通订单信息
            String s = Html.fromHtml("&yen").toString() + " " + data.getPrice() + ".00";
            String p = "";
            if (!TextUtils.isEmpty("" + data.getPrice())) {
                p = data.getPrice();
            } else {
                p = "0";
            }
            mTvPrice.setText(Util.getTextSpan(mContext, Util.sp2px(mContext, 18), s, p));


            //显示保证金
            if (TextUtils.isEmpty(data.getEnsure1()) || TextUtils.isEmpty(data.getEnsure2())) {
                mTvBail .setText(data.getEnsure1() + "/" + data.getEnsure2() + "元");
            } else {
                int mm = Integer.parseInt(data.getEnsure1()) + Integer.parseInt(data.getEnsure2());
                mTvBail.setText("" + mm + "元");
            }

            //显示时长  LevelType2为21时不显示
            mTvTimeLimit.setText(mContext.getResources().getString(R.string.s_timelimit, data.getTimeLimit() + "小时"));
            // getLevelType2() must be non-null for this comparison.
            mTvTimeLimit.setVisibility(data.getLevelType2().equals("21") ? View.GONE : View.VISIBLE);


            //免保证金时划掉保证金
            if (ShowNoEnsure.equals("1")) {
                tvZero.setVisibility(View.VISIBLE);
                // setFlags overwrites all paint flags, which is why the else branch restores plain
                // anti-aliasing for reused rows.
                mTvBail.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                mTvBail.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);//清除
                tvZero.setVisibility(View.GONE);
            }


            mTvName.setText(data.getCreate());
            rl.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mPayClick == null) {
                        return;
                    }
                    // The pay listener is called only when it is non-null and
                    // Fastclick.isFastClick() returns true.
                    if (Fastclick.isFastClick()) {
                        mPayClick.onClick(data, position);
                    }
                }
            });
            mTvConstituency.setText(Util.getInstance().DistrictTransformation(data.getGame(), data.getZone(), data.getServer()));
            //判断 遮罩是否置顶  逾期
            boolean isboolean = false;
            if (state != null) {
                // The State sets are looked up by adapter position, not by record.
                boolean beoverdue = state.getBeoverdueS().contains(position);
                //是否在逾期范围内  return true /false
                boolean contains = state.getPostionS().contains(position);
                //是否在置顶范围内  return true /false
                mask.setVisibility(contains ? View.VISIBLE : View.GONE);
                iv_beoverdue.setVisibility(beoverdue ? View.VISIBLE : View.GONE);

                if (beoverdue || contains) {
                    isboolean = true;
                }
            } else {
                mask.setVisibility(View.GONE);
            }


            // Overdue or pinned rows use opaque grey (0xff999999); all other rows use 0xffE65050.
            mTvPrice.setTextColor(isboolean ? 0xff999999 : 0xffE65050);

            //设置订单标签icon
            OrderPrefixTagUtil.getInstance().addOrderPrefixTag(1, mContext, mRecyIcons, data, null, null, null, null, mTvTitle, isboolean);
            //判断是否显示赏金
            int rewardMoney = data.getRewardMoney();

            String ss = "";
            // Only a positive reward fills ss; for example, 15 gives 赏金¥15. Otherwise the view is
            // hidden.
            if (rewardMoney>0){
                ss ="赏金"+Html.fromHtml("&yen")+rewardMoney;

            }

            mTvSpecail.setText(ss);

            mTvSpecail.setVisibility(TextUtils.isEmpty(ss)?View.GONE:View.VISIBLE);


            //设置用户标签  我的发布
            if (data.getCreate()!=null && Util.getNickName()!=null && Util.getNickName().equals(data.getCreate())){//我的发布
                tv_onself.setVisibility(View.VISIBLE);
                tv_onself.setText("我发布的");
            }else {
                tv_onself.setVisibility(View.GONE);
            }

            //显示  我关注的
            if (data.getFocused() != 0) {
                tv_focused.setText("我关注的");
                tv_focused.setVisibility(View.VISIBLE);
            }else {
                tv_focused.setVisibility(View.GONE);
            }

        }

    }

    /*
     * 保留单价后两位
     */
    private String RetainPrice(double price){
        // "##0.00" forces two decimals with at least one integer digit: 0.5 becomes "0.50" and 7
        // becomes "7.00".
        DecimalFormat df = new DecimalFormat("##0.00");
        String s = df.format(price);
        return s;
    }


    /**
     * 设置支付点击
     */
    public void setPayClick(MyClickListener<OrderListBean.LevelOrderListBean> payClick) {
        // Read at tap time; while it is null, card taps are ignored.
        mPayClick = payClick;
    }
    /**
     * 设置 关键词点击
     */
    public void setKeyWordClick(MyClickListener<String> clickListener){
        // kwListener reads this at tap time; a null value drops keyword taps.
        this.mKeyWordClick = clickListener;
    }

    public void setTagClick(MyClickListener<TagsBean.ResultBean> listener){
        // Used when an activity label is tapped; null means the tap does nothing.
        this.mTagClick=listener;
    }


    /**
     * 设置标签
    * */
    private void addTagView(String tags,int pos,LineWrapLayout layout){
        TextView tv = (TextView) View.inflate(mContext, R.layout.item_activity, null);
        for (TagsBean.ResultBean resultBean : mTageList) {
            if (tags.equals(""+resultBean.getID())){
                tv.setText(resultBean.getContent());//填充数据
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mTagClick !=null){
                            mTagClick.onClick(resultBean,pos);
                        }
                    }
                });
                layout.addView(tv);
            }
        }

    }



    // 关键词选择
    private MyClickListener<String> kwListener = new MyClickListener<String>() {
        @Override
        public void onClick(String value, int pos) {
            if (mKeyWordClick != null) {
                mKeyWordClick.onClick(value, pos);
            }
        }
    };

    @Override
    public int layoutId(int type) {
        // All view types use item_home_search, which holds both the card container and the keyword
        // container.
        return R.layout.item_home_search;
    }
}
