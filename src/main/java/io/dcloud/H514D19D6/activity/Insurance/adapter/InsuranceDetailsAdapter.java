/*
 * Binds a list of insurance detail rows: each item's type 1 to 4 selects one of four layouts and
 * view types 1001 to 1004. The type-1 row holds the 7/15/30-day period buttons, a nested list of
 * insurable orders run by OptionalInsuranceOrderAdapter, a more button and a support link. Clicks
 * there go out through the listener interfaces, and the host pushes state back through
 * setDayState, setOptOrderList, setOptState and showMoreList. The chosen order row and the chosen
 * period are shared with the nested adapter through the two State objects. Every bound row
 * measures itself after layout and reports its height through OnItemHeightListener.
 */
package io.dcloud.H514D19D6.activity.Insurance.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.gcssloop.widget.RCRelativeLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.Insurance.entity.ItemType;
import io.dcloud.H514D19D6.activity.Insurance.entity.OptionalInsuranceOrderBean;
import io.dcloud.H514D19D6.entity.KeyBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.wight.MyTextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

@SuppressWarnings({"rawtypes", "unchecked"})
public class InsuranceDetailsAdapter extends ListBaseAdapter<ItemType> {
    // A single nested adapter is created in the constructor and reused on every bind of the type-1
    // row, so its list and selection survive rebinds.
    private OptionalInsuranceOrderAdapter adapter;
    private OnItemHeightListener listener;
    private OnItemKefuListener kefuListener;
    // Set as a side effect of getItemViewType and read back by getLayoutId.
    private int layoutID;
    // Running total for rows 1003 and 1004. It is reset after each report; see getMeasureHeight.
    private int height = 0;

    // orderState.pos is the selected row in the nested order list, with -1 meaning none;
    // dayState.pos holds the chosen period in days (7, 15 or 30), not a list index.
    private State orderState, dayState;
    private List<OptionalInsuranceOrderBean.ResultBean> mOptList = new ArrayList<>();
    // Order last picked in the nested list; the period buttons send a price callback only once
    // this is set.
    private OptionalInsuranceOrderBean.ResultBean mBean;
    private String url;
    // 保险周期按钮点击事件
    private OndaysClickListener daysListener;
    private MoreListener moreListener;
    private boolean showMore = false;
    private OrderPriceListener orderPriceListener;
    // Copy of the period last passed to setDayState or read during a bind; it is sent with every
    // price callback.
    private int daysCheck;

    public InsuranceDetailsAdapter(Context context) {
        super(context);
        dayState = new State();
        orderState = new State();
        // Start with no order row selected.
        orderState.setPos(-1);
        adapter = new OptionalInsuranceOrderAdapter(mContext);
    }

    // Replaces the list reference and hands it to the nested adapter together with the shared
    // selection; orderState is kept, so an earlier selected index carries over to the new list.
    public void setOptOrderList(List<OptionalInsuranceOrderBean.ResultBean> list) {
        this.mOptList = list;
        if (adapter != null) {
            adapter.setLists(mOptList, orderState);
            adapter.notifyDataSetChanged();
        }
    }

    // Stores the period in days and rebinds every row so the period buttons are recoloured.
    public void setDayState(int pos) {
        daysCheck = pos;
        dayState.setPos(pos);
        notifyDataSetChanged();
    }

    public void showMoreList(boolean show) {
        showMore = show;
        notifyDataSetChanged();
    }

    // Only the nested list is refreshed; the outer rows keep their current binding.
    public void setOptState(int pos) {
        orderState.setPos(pos);
        adapter.notifyDataSetChanged();
    }


    // Maps item type 1-4 to view type 1001-1004 and records the matching layout in layoutID; any
    // other type falls through to the base class and leaves layoutID as it was.
    @Override
    public int getItemViewType(int position) {
        int type = mDataList.get(position).getType();
        if (type == 1) {//保险周期
            layoutID = R.layout.item_insurance_details1;
            return 1001;
        } else if (type == 2) {
            layoutID = R.layout.item_insurance_details2;
            return 1002;
        } else if (type == 3) {
            layoutID = R.layout.item_insurance_details3;
            return 1003;
        } else if (type == 4) {
            layoutID = R.layout.item_insurance_details4;
            return 1004;
        }
        return super.getItemViewType(position);
    }

    // Returns the layout chosen by the latest getItemViewType call, so it is correct only when
    // that call was made for the same position just before.
    @Override
    public int getLayoutId() {
        return layoutID;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Calling getItemViewType here also sets layoutID to this position's layout again.
        int viewType = getItemViewType(position);
        if (viewType == 1001) {
            RelativeLayout item = holder.getView(R.id.item);
            RecyclerView recyclerView = holder.getView(R.id.recyclerView);
            RelativeLayout rlHint = holder.getView(R.id.rl_release_hint);
            RelativeLayout rlMore = holder.getView(R.id.rl_more);
            MyTextView txt_hint = holder.getView(R.id.txt_release_hint);
            LinearLayout llko = holder.getView(R.id.ll_kefu);
            RCRelativeLayout rc7 = holder.getView(R.id.rc_7);
            RCRelativeLayout rc15 = holder.getView(R.id.rc_15);
            RCRelativeLayout rc30 = holder.getView(R.id.rc_30);
            TextView txt7 = holder.getView(R.id.txt_7);
            TextView txt15 = holder.getView(R.id.txt_15);
            TextView txt30 = holder.getView(R.id.txt_30);
            // First grey out all period buttons, then highlight the current one.
            // Values other than 7, 15 and 30 leave every button grey.
            if (dayState != null) {

                txt7.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_color_page));
                txt7.setTextColor(ContextCompat.getColor(mContext, R.color.color_444));
                txt15.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_color_page));
                txt15.setTextColor(ContextCompat.getColor(mContext, R.color.color_444));
                txt30.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_color_page));
                txt30.setTextColor(ContextCompat.getColor(mContext, R.color.color_444));

                int nowPos = dayState.getPos();
                daysCheck = nowPos;
                if (nowPos == 7) {
                    txt7.setBackgroundColor(ContextCompat.getColor(mContext, R.color.text_color_new_blue));
                    txt7.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                } else if (nowPos == 15) {
                    txt15.setBackgroundColor(ContextCompat.getColor(mContext, R.color.text_color_new_blue));
                    txt15.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                } else if (nowPos == 30) {
                    txt30.setBackgroundColor(ContextCompat.getColor(mContext, R.color.text_color_new_blue));
                    txt30.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                }
            }
            // Each period button reports its day count to daysListener. The price callback then
            // carries daysCheck, which holds the new period only if the listener calls setDayState
            // before returning. Nothing at all happens while no days listener is set.
            rc7.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (daysListener != null) {
                        daysListener.OndaysClickListener(7);
                        if (mBean != null) {
                            if (orderPriceListener != null) {
                                orderPriceListener.OrderPriceListener(mBean,daysCheck);
                            }
                        }
                    }
                }
            });
            rc15.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (daysListener != null) {
                        daysListener.OndaysClickListener(15);
                        if (mBean != null) {
                            if (orderPriceListener != null){
                                orderPriceListener.OrderPriceListener(mBean,daysCheck);
                            }
                        }
                    }
                }
            });
            rc30.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (daysListener != null) {
                        daysListener.OndaysClickListener(30);
                        if (mBean != null) {
                            if (orderPriceListener != null){
                                orderPriceListener.OrderPriceListener(mBean,daysCheck);
                            }
                        }
                    }
                }
            });

            rlMore.setVisibility(showMore ? View.VISIBLE : View.GONE);
            // Visibility alone decides whether this can be tapped; showMore is toggled by
            // showMoreList.
            rlMore.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (moreListener != null) {
                        // The url argument is always empty here; position is this row's adapter
                        // position.
                        moreListener.MoreListener("",position);
                    }
                }
            });

            // With orders present, the nested list is attached again on every bind; with none, a
            // hint with a help link takes its place.
            if (mOptList.size() > 0) {
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);//关闭动画
                recyclerView.setAdapter(adapter);
                LogUtil.e("optState:"+orderState.getPos());
                adapter.setLists(mOptList,orderState);
                // Selecting an order marks its row in the shared state, refreshes the nested list,
                // remembers the bean and requests a price for it with the current period.
                adapter.setItemClick(new MyClickListener<OptionalInsuranceOrderBean.ResultBean>() {
                    @Override
                    public void onClick(OptionalInsuranceOrderBean.ResultBean data, int position) {
                        orderState.setPos(position);
                        adapter.notifyDataSetChanged();
                        mBean = data;
                        if (orderPriceListener != null){
                            orderPriceListener.OrderPriceListener(mBean,daysCheck);
                        }
                    }
                });
                rlHint.setVisibility(View.GONE);
            }else {
                // The hint row stays visible only while the order list is empty; the branch above
                // hides it.
                rlHint.setVisibility(View.VISIBLE);

                List<KeyBean> keyBeanList = new ArrayList<>();
                keyBeanList.add(new KeyBean("如何参与","","如何参与"));
                txt_hint.setText("您还没有可保账号，请先发布并结算订单 如何参与");
                // Only in the empty case, a tap on the 7-day label is forwarded to its button
                // container.
                txt7.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        rc7.performClick();
                    }
                });
                // The keyword in keyBeanList is made tappable inside the hint text; tapping it
                // opens BaseWebActivity with a WebBean for a details page.
                txt_hint.insertData("您还没有可保账号，请先发布并结算订单 如何参与", "", keyBeanList, new MyTextView.OnClick() {
                    @Override
                    public void OnClick(int position, KeyBean data) {
                        mContext.startActivity(new Intent(mContext, BaseWebActivity.class)
                                .putExtra("bean", new WebBean("通通保详情",
                                        "https://m.insurance-app.example/detail.html"))
                        );
                    }
                });
            }

            // Forwards a tap on the support area; ignored while no support listener is set.
            llko.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (kefuListener != null) {
                        kefuListener.OnItemKeFuListener();
                    }
                }
            });

            // Height measurement runs on every bind, so each rebind attaches another one-shot
            // layout listener.
            getMeasureHeight(item, viewType);
        }
        if (viewType == 1003) {
            LinearLayout item = holder.getView(R.id.item);
            getMeasureHeight(item, viewType);
        }
        if (viewType == 1004) {
            LinearLayout item = holder.getView(R.id.item);
            getMeasureHeight(item, viewType);
        }
        if (viewType == 1002) {
            LinearLayout item = holder.getView(R.id.item);
            getMeasureHeight(item, viewType);
        }
    }

    // Registers a layout listener on v that reports v's measured height once a layout pass has
    // run. While no height listener is set, nothing is reported and the listener stays attached.
    public void getMeasureHeight(View v, final int viewType) {
        // Each call registers a listener that removes itself once it has reported.
        v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (listener != null) {
                    if (viewType != 1003 && viewType != 1004) {
                        // Types 1001 and 1002 report their own height on the first layout and stop
                        // listening at once.
                        v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        listener.setOnItemHeightListener(v.getHeight(), viewType);
                    } else {
                        // 1003 and 1004 report a combined height. The first layout only stores its
                        // height; the next one adds to it, reports the total and resets it.
                        // Example: 120 then 80 gives one callback with 200.
                        if (height != 0) {
                            // height != 0 means a 1003 or 1004 view already stored its height; the
                            // shared field pairs whichever two layouts come first. A first layout
                            // with zero height stores 0, so the next layout is again treated as
                            // the first one.
                            v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            height += v.getHeight();
                            listener.setOnItemHeightListener(height, viewType);
                            height = 0;
                        } else {
                            height = v.getHeight();
                        }
                    }
                }
            }
        });
    }

    /**
     * 高度监听
     */
    public void setListener(OnItemHeightListener listener) {
        this.listener = listener;
    }

    // Receives a measured height, summed for 1003 and 1004, together with the row's view type.
    public interface OnItemHeightListener {
        void setOnItemHeightListener(int height, int viewType);
    }
    /**
     * 客服点击
     */
    public void setKefuListener(InsuranceDetailsAdapter.OnItemKefuListener listener) {
        this.kefuListener = listener;
    }

    // 保险周期日期点击事件
    public void setDaysclickListener(OndaysClickListener listener) {
        this.daysListener = listener;
    }

    // 选择的账户价格
    public void setOrderPriceListener(OrderPriceListener listener) {
        this.orderPriceListener = listener;
    }

// Fired by the support link on the type-1 row.
public interface OnItemKefuListener{
        void OnItemKeFuListener();
    }

    // 保险周期日期点击事件
    public interface OndaysClickListener{
        /**
         * pos is the day count of the tapped button: 7, 15 or 30.
         */
        void OndaysClickListener(int pos);
    }

    // 选择的账户价格
    public interface OrderPriceListener{
        /**
         * days is the adapter's daysCheck at click time; bean is the order last selected in the
         * nested list.
         */
        void OrderPriceListener(OptionalInsuranceOrderBean.ResultBean bean,int days);
    }

    // Listener for the more button on the type-1 row, which is shown only after
    // showMoreList(true).
    public void setmOptListListener(MoreListener listener){
        this.moreListener = listener;
    }
    public interface MoreListener{
        void MoreListener(String url,int pos);
    }
}
