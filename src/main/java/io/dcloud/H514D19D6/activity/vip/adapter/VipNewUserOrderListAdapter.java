/*
 * Binds order rows in one of two layouts, chosen by whether getIsTG() is 1. With value 1 the row
 * shows a headed title, a status from truseeshipa_state, the game area and the role name. Any
 * other value shows the other party's avatar and nickname, prefixed title tags, a status from the
 * status or cancel-status arrays, and an optional completion time. Status labels are found at
 * status minus 10, so codes must be at least 10 and within each array. Tapping a row reaches the
 * pay listener only in the second layout.
 */
package io.dcloud.H514D19D6.activity.vip.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderList;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.OrderPrefixTagUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class VipNewUserOrderListAdapter extends MySimpleStateRvAdapter<LevelOrderList.LevelOrderListBean> {

    /**
     * These string tables are loaded once in the constructor and indexed by a code minus 10.
     */
    private String[] statusArr2,statusArr;
    private String[] cancelstatus_arr;
    private BaseActivity mContext;
    private MyClickListener<LevelOrderList.LevelOrderListBean> mPayClick;
    public VipNewUserOrderListAdapter(BaseActivity context) {
        mContext = context;
        statusArr = mContext.getResources().getStringArray(R.array.status_arr);
        statusArr2 = mContext.getResources().getStringArray(R.array.truseeshipa_state);
        cancelstatus_arr = mContext.getResources().getStringArray(R.array.cancelstatus_arr);
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, LevelOrderList.LevelOrderListBean item, State state) {
        RelativeLayout ll_order_user_click = holder.getView(R.id.ll_order_user_click);
        ImageView img_user = holder.getView(R.id.img_user);
        TextView txt_order_username = holder.getView(R.id.txt_order_username);
        ImageView img_special = holder.getView(R.id.img_special);
        TextView tv_order_title_head = holder.getView(R.id.tv_order_title_head);
        TextView tv_order_title = holder.getView(R.id.tv_order_title);
        TextView tv_price = holder.getView(R.id.tv_price);
        RelativeLayout rl = holder.getView(R.id.rl);
        TextView tv_gc = holder.getView(R.id.tv_gc);
        TextView tv_constituency = holder.getView(R.id.tv_constituency);
        TextView tv_complete1 = holder.getView(R.id.tv_complete1);
        RecyclerView recy_icons = holder.getView(R.id.recy_icons);
        /**
         * 特惠价 标签显示
         */
        img_special.setVisibility(item.getSpecialPriceId() > 0 ? View.VISIBLE : View.GONE);
        /**
         * 托管相关配置
         */
        if (item.getIsTG() == 1) {
            // This layout hides the user row, title icons and completion time, which the other
            // branch may have left visible on a recycled row.
            ll_order_user_click.setVisibility(View.GONE);
            recy_icons.setVisibility(View.GONE);
            tv_complete1.setVisibility(View.GONE);
            tv_order_title_head.setVisibility(View.VISIBLE);
            Util.getInstance().setTuogDraw(mContext, tv_order_title_head,tv_order_title, item.getTitle());
            TextView tv_state = holder.getView(R.id.tv_state);
            final int status = item.getStatus();
            // E.g. status 13 reads index 3; only codes 10, 11, 13 and 17 are colored blue, and all
            // others grey.
            tv_state.setText(statusArr2[item.getStatus() - 10]);
            tv_state.setTextColor(status == 10 || status == 11 || status == 13 || status == 17 ? 0xFF5190FF : 0xFF999999);
            tv_price.setText("" + item.getPrice());
            // A no-op listener replaces any pay listener the other branch left on this recycled
            // row, so a tap does nothing here.
            rl.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                }
            });
            tv_constituency.setText(Util.getInstance().DistrictTransformation(item.getGame(), item.getZone(), item.getServer()));
            tv_gc.setText("角色名：" + item.getActor());
            Util.setTextColor(tv_gc, item.getActor(), "#5190FF");
            // A tap on the role-name line copies the raw role name to the clipboard and confirms
            // with a toast.
            tv_gc.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    Util.setClipboard(mContext, item.getActor());
                    ToastUtils.showShort("游戏角色名复制成功！");
                }
            });
            tv_gc.setVisibility(View.VISIBLE);
        } else {
            tv_order_title_head.setVisibility(View.GONE);
            // The avatar row shows only when the other party's nickname is non-empty; the round
            // avatar's radius is 15 converted through AutoSizeUtils.mm2px.
            if (!TextUtils.isEmpty(item.getOtherNickName())) {
                ll_order_user_click.setVisibility(View.VISIBLE);
                LoadLocalImageUtil.setUrlImg_Round_placeholder_Activity(mContext, img_user, item.getOtherIconUrl(), AutoSizeUtils.mm2px(mContext, 15));
                txt_order_username.setText(item.getOtherNickName());
            } else {
                ll_order_user_click.setVisibility(View.GONE);
            }
            //订单title
            OrderPrefixTagUtil.getInstance().addOrderPrefixTag(2, mContext,
                    recy_icons, null, item, null, null, null,
                    tv_order_title, false);

            TextView tv_state = holder.getView(R.id.tv_state);
            final int status = item.getStatus();
            final int cancelStatus = item.getCancelStatus();
            // Status 19 and 20 have fixed labels. Status 16 reads cancelstatus_arr at cancel
            // status minus 10, e.g. cancel status 12 gives index 2, and other codes read
            // status_arr.
            if (status == 19) {
                tv_state.setText("待付款");
            } else {
                tv_state.setText(status == 20 ? "快速退款中" : status == 16 ? cancelstatus_arr[item.getCancelStatus() - 10] : statusArr[item.getStatus() - 10]);
            }
            // Blue only when getOverdays() equals the string "-99"; because equals is called on
            // the literal, a null value turns grey instead of throwing.
            tv_state.setTextColor("-99".equals(item.getOverdays()) ? 0xFF5190FF : 0xFF999999);
            tv_gc.setText("角色名：" + item.getActor());
            Util.setTextColor(tv_gc, item.getActor(), "#5190FF");
            tv_complete1.setText("完成时间：" + item.getEndDate());
            tv_gc.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    Util.setClipboard(mContext, item.getActor());
                    ToastUtils.showShort("游戏角色名复制成功！");
                }
            });
            // The completion time shows for status 17, or for status 16 with cancel status 12, 15
            // or 16; e.g. status 16 with cancel status 11 hides it. The role name is visible in
            // both cases.
            if (status != 17 && (status != 16 || (cancelStatus != 12 && cancelStatus != 15 && cancelStatus != 16))) {
                tv_complete1.setVisibility(View.GONE);
                tv_gc.setVisibility(View.VISIBLE);
            } else {
                tv_gc.setVisibility(View.VISIBLE);
                tv_complete1.setVisibility(View.VISIBLE);
            }
            tv_price.setText(item.getPrice() + "");
            rl.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // With no pay listener set, a tap does nothing; otherwise the listener gets
                    // the item and the position this row was bound at.
                    if (mPayClick == null) {
                        return;
                    }
                    mPayClick.onClick(item, position);
                }
            });
            holder.setText(R.id.tv_constituency, Util.getInstance().DistrictTransformation(item.getGame(), item.getZone(), item.getServer()));
        }
    }
    /**
     * The field is read at tap time, so the listener can be set or replaced after rows are bound.
     */
    public void setPayClick(MyClickListener<LevelOrderList.LevelOrderListBean> payClick) {
        mPayClick = payClick;
    }
    private void Reminder(TextView reminder, LevelOrderList.LevelOrderListBean item) {
        String reminderStr = "";
        reminder.setText(reminderStr);
        reminder.setVisibility(TextUtils.isEmpty(reminderStr) ? View.GONE : View.VISIBLE);
    }
    @Override
    public int layoutId(int itemType) {
        return R.layout.item_vip_user_order_list;
    }
}
