/*
 * Binds recommended-order entries to a recycler list row by row. For each row it fills in the
 * price, creator, zone text, ensure total, time limit and settle hour, and hands the order icons
 * and title to OrderPrefixTagUtil. A tap on a row reaches the listener set by setPayClick, and
 * only when one is set and Fastclick.isFastClick() returns true. setRecommendOrderListDraw
 * separately styles a state badge from the order's isPub value and order type, and pads the title
 * with spaces to match the badges it shows. The listeners, tag list and game id are all supplied
 * through setters before binding.
 */
package io.dcloud.H514D19D6.activity.doublerow.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleRecommendModel;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.TagsBean;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.OrderPrefixTagUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.LineWrapLayout;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;

public class DoubleRecommendOrderListAdapter extends MySimpleStateRvAdapter<DoubleRecommendModel.ResultDTO> {

    private Context mContext;

    /**
     * Tag definitions read by addTagView; a tag matches when its ID, turned into text, equals the
     * string passed in.
     */
    private List<TagsBean.ResultBean> mTageList;
    private int mIsPub = 1;
    private boolean UnitPrice = false;

    private String ShowNoEnsure = "0";
    /**
     * Compared with "190" in setRecommendOrderListDraw to decide whether a title may grow to ten
     * lines; it stays empty until setGameid is called.
     */
    public String gameid = "";

    public void setGameid(String gameid){
        this.gameid = gameid;
    }


    public DoubleRecommendOrderListAdapter(Context context) {
        super();
        this.mContext = context;
    }

    public void setShowNoEnsure(String showNoEnsure) {
        ShowNoEnsure = showNoEnsure;
    }

    public void setIsPub(int isPub) {
        mIsPub = isPub;
    }

    public void setUnitPrice(boolean unitPrice) {
        this.UnitPrice = unitPrice;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so the new tags take effect on the rows
     * already on screen.
     */
    public void setTagList(List<TagsBean.ResultBean> tagList) {
        this.mTageList = tagList;
        notifyDataSetChanged();
    }


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_recommend_order_item;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final DoubleRecommendModel.ResultDTO data, State state) {
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_title = holder.getView(R.id.tv_title);
        RecyclerView recyIcons = holder.getView(R.id.recy_icons);
        TextView tv_constituency = holder.getView(R.id.tv_constituency);
        TextView time_limit = holder.getView(R.id.tv_details_time_limit);
        TextView time_limit2 = holder.getView(R.id.tv_details_time_limit2);
        TextView time_limit3 = holder.getView(R.id.tv_details_time_limit3);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_price3 = holder.getView(R.id.tv_price3);
        // The "#.00" pattern always prints two decimals but makes the integer digit optional: 12.5
        // shows as ￥12.50, and 0.5 shows as ￥.50.
        tv_price.setText("￥" + new DecimalFormat("#.00").format(data.getPrice()));
        tv_price3.setVisibility(View.GONE);
        tv_name.setText(data.getCreate()+"");
        tv_constituency.setText(Util.getInstance().DistrictTransformation(data.getGame(), data.getZone(), data.getServer()));
        // The parentheses combine the two ensure values with each other before the empty string
        // turns the result into text; with numeric getters, 50 and 30 show as 80 rather than 5030.
        String ss = (data.getEnsure1() + data.getEnsure2()) + "";
        time_limit.setText(ss);
        time_limit2.setText(String.valueOf(data.getTimeLimit()));
        time_limit3.setText(String.valueOf(data.getSettleHour()));
        holder.getmConvertView().setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Rows tapped before setPayClick has run do nothing.
                if (null == mPayClick)
                    return;
                if (Fastclick.isFastClick()) {
                    mPayClick.onClick(data, position);
                }
            }
        });
        OrderPrefixTagUtil.getInstance().addOrderPrefixTag(1, mContext, recyIcons, data, tv_title, false);
    }

    /**
     * Styles a row from one order: the badge colour and label come from isPub, and the order type
     * picks which other views are shown and how much padding goes before the title. A null order
     * leaves every view untouched.
     */
    public void setRecommendOrderListDraw(Context mContext, DoubleRecommendModel.ResultDTO data, TextView tv_state, TextView tv_name, TextView tvBottomHint, TextView textView, TextView tvPrice, TextView tv_gj) {
        if (data != null) {
            int isPub = data.getIsPub();
            int color;
            // isPub 1 gets blue, 0 or 4 gets red_color, 2 gets text_color_red, and any other value
            // falls through to text_color_red2.
            if (isPub == 1) {
                //公频
                color = ContextCompat.getColor(mContext, R.color.text_color_blue2);
            } else if (isPub == 0 || isPub == 4) {
                //内部、少数人可见
                color = ContextCompat.getColor(mContext, R.color.red_color);
            } else if (isPub == 2) {
                //优质公频
                color = ContextCompat.getColor(mContext, R.color.text_color_red);
            } else {
                //专频
                color = ContextCompat.getColor(mContext, R.color.text_color_red2);
            }

            Drawable dg = new DrawableCreator.Builder()
                    .setCornersRadius(Util.floatDip2px(mContext, 2))
                    .setSolidColor(color)
                    .build();
            tv_state.setBackground(dg);
            // Follows the same branches as the colour choice, so a badge's label and background
            // always come from the same isPub case.
            if (isPub == 1) {
                //公频
                tv_state.setText("公共");
            } else if (isPub == 0 || isPub == 4) {
                //内部、少数人可见
                tv_state.setText("内部");
            } else if (isPub == 2) {
                //优质
                tv_state.setText("优质");
            }else {
                //专频
                tv_state.setText("陪练");
            }
            // Padding made of full-width and ordinary space pairs, placed before the title text.
            // It starts at two pairs.
            String head = "　　 　　 ";
            if (data.getOrderType() ==2){
                    tv_state.setTextColor(isPub == 1 ? mContext.getResources().getColor(R.color.home_color_blu) : isPub == 4 ? mContext.getResources().getColor(R.color.home_color_red) : mContext.getResources().getColor(R.color.home_color_org));
                    tv_state.setVisibility(View.VISIBLE);
                    // The price view replaces the state badge only when inGoodPrice is 1 and one
                    // of two cases holds. Either isPub is 2 and zoneServerID starts with "100", or
                    // isApp is 1, the id does not start with "100", and isPub is 0 or 1.
                    // zoneServerID must have at least three characters for substring(0,3).
                    if (data.getInGoodPrice() == 1 && ((data.getIsPub() == 2 && Objects.equals(data.getZoneServerID().substring(0,3),"100")) || (data.getIsApp()  == 1 && !Objects.equals(data.getZoneServerID().substring(0,3),"100") && (data.getIsPub() == 0||data.getIsPub() == 1)))) {
                        tv_state.setVisibility(View.GONE);
                        tvPrice.setVisibility(View.VISIBLE);
                    }else{
                        tv_state.setVisibility(View.VISIBLE);
                        tvPrice.setVisibility(View.GONE);
                    }
                    tv_name.setText(head+data.getTitle());
                    tv_gj.setVisibility(data.getOrderType() == 2 ? View.VISIBLE : View.GONE);
            } else {
                // The three branches differ only in the bottom hint, which appears just for isPub
                // 4; each text colour ternary reduces to blue for 1, red for 4 and orange
                // otherwise.
                if (isPub == 1) {
                        tv_state.setTextColor(isPub == 1 ? mContext.getResources().getColor(R.color.home_color_blu) : isPub == 4 ? mContext.getResources().getColor(R.color.home_color_red) : mContext.getResources().getColor(R.color.home_color_org));
                        tvBottomHint.setVisibility(View.GONE);
                }else if (isPub == 4) {
                        tvBottomHint.setVisibility(View.VISIBLE);
                    tv_state.setTextColor(isPub == 1 ? mContext.getResources().getColor(R.color.home_color_blu) : isPub == 4 ? mContext.getResources().getColor(R.color.home_color_red) : mContext.getResources().getColor(R.color.home_color_org));
                } else {
                        tvBottomHint.setVisibility(View.GONE);
                        tv_state.setTextColor(isPub == 1 ? mContext.getResources().getColor(R.color.home_color_blu) : isPub == 4 ? mContext.getResources().getColor(R.color.home_color_red) : mContext.getResources().getColor(R.color.home_color_org));
                }
                    tv_gj.setVisibility(View.GONE);

                    // The padding ends with one pair for the state badge, plus one pair each for
                    // the order-type label (orderType 1), the price view (inGoodPrice 1) and the
                    // bottom hint (isPub 4). For example, orderType 1, inGoodPrice 1 and isPub 4
                    // give four pairs; orderType 0, inGoodPrice 0 and isPub 1 give one.
                    if (data.getOrderType() !=1 ) {
                        head = "　　 ";
                    }
                    if (data.getInGoodPrice() == 1){
                        head += "　　 ";
                    }
                    if (isPub == 4){
                        head += "　　 ";
                    }
                    // Both branches set the same text; game "190" with levelType2 10 also lets the
                    // title wrap to ten lines.
                    if (Objects.equals(gameid,"190") && data.getLevelType2() == 10){
                        tv_name.setText(head+data.getTitle());
                        tv_name.setMaxLines(10);
                    }else{
                        tv_name.setText(head+data.getTitle());
                    }
                    tv_state.setVisibility(View.VISIBLE);
                    textView.setVisibility(data.getOrderType() == 1 ? View.VISIBLE : View.GONE);
                    tvPrice.setVisibility(data.getInGoodPrice() == 1 ? View.VISIBLE : View.GONE);

            }
        }
    }

    /**
     * "##0.00" keeps a mandatory integer digit, so 0.5 becomes "0.50" and 3 becomes "3.00".
     */
    private String RetainPrice(double number) {
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(number);
    }

    public void setPayClick(MyClickListener<DoubleRecommendModel.ResultDTO> payClick) {
        mPayClick = payClick;
    }

    /**
     * Receives the order and its adapter position when a row passes the checks in handleData.
     */
    private MyClickListener<DoubleRecommendModel.ResultDTO> mPayClick;

    public void setKeyWordClick(MyClickListener<String> keyWordClick) {
        mKeyWordClick = keyWordClick;
    }

    private MyClickListener<String> mKeyWordClick;

    public void setTagClick(MyClickListener<TagsBean.ResultBean> tagClick) {
        mTagClick = tagClick;
    }

    private MyClickListener<TagsBean.ResultBean> mTagClick;

    /**
     * Forwards a keyword and its position to the setKeyWordClick listener, and does nothing while
     * that listener is null.
     */
    private MyClickListener<String> kwListener = new MyClickListener<String>() {
        @Override
        public void onClick(String data, int position) {
            if (mKeyWordClick != null)
                mKeyWordClick.onClick(data, position);
        }
    };


    /**
     * Inflates one TextView and fills it from the tag whose ID text equals the string passed in.
     * Clicking it reports that tag and the given position to mTagClick. If no tag matches, nothing
     * is added to cateLy. setTagList must have supplied the list first.
     */
    private void addTagView(String object, int position, LineWrapLayout cateLy) {
        TextView view = (TextView) View.inflate(mContext, R.layout.item_activity, null);

        for (final TagsBean.ResultBean cateInfo : mTageList) {
            if (object.equals(cateInfo.getID() + "")) {
                view.setText(cateInfo.getContent());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mTagClick != null)
                            mTagClick.onClick(cateInfo, position);
                    }
                });
                cateLy.addView(view);
            }
        }

    }


}
