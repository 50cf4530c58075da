/*
 * Binds merchant price entries into a selectable list, using the same row layout as the cached
 * multi-price list. The row at State.getPos() gets the blue background and, when showEdit is on,
 * the edit icon, and entries of type 1 or 2 get a 查看详情 link after their description. Item clicks
 * fire even for the selected row. The edit area falls back to an item click unless the row is
 * selected with editing on.
 */
package io.dcloud.H514D19D6.activity.release.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.entity.MerchantPriceList;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.KeyBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.wight.MyTextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class NewShopMultiPriceAdapter extends MySimpleStateRvAdapter<MerchantPriceList.ResultDTO> {
    private Context mContext;
    private MyClickListener<MerchantPriceList.ResultDTO> mItemClick;
    private MyClickListener<MerchantPriceList.ResultDTO> mEditClick;
    private MyClickListener<MerchantPriceList.ResultDTO> mDeatilsClick;//查看详情
    /**
     * Defaults to true; controls the edit icon and whether the edit area reports an edit click or
     * an item click.
     */
    private boolean showEdit = true;//是否显示编辑

    public NewShopMultiPriceAdapter(Context context) {
        mContext = context;
    }

    public NewShopMultiPriceAdapter showEdit(boolean edit) {
        showEdit = edit;
        return this;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, MerchantPriceList.ResultDTO data, State state) {
        RelativeLayout mlinearLayout = holder.getView(R.id.item);
        ImageView img_edit = holder.getView(R.id.img_edit);

        // For example, getPos() 0 marks only the first row as selected; the background and icon
        // are set in both states because row views are recycled.
        boolean check = state.getPos() == position;
        Drawable mblueCorner = mContext.getResources().getDrawable(R.drawable.bg_blue_circe_retangle);
        Drawable mgrayCorner = mContext.getResources().getDrawable(R.drawable.rounded_bg_f8fafb);
        mlinearLayout.setBackground(check ? mblueCorner : mgrayCorner);
        img_edit.setVisibility(check && showEdit ? View.VISIBLE : View.INVISIBLE);

        holder.setText(R.id.txt_title, data.getTitle());
        MyTextView mTxtDescribe = holder.getView(R.id.txt_describe);

        if (data.getType() == 1 || data.getType() == 2) {
            mTxtDescribe.setText(data.getContent());
            List<KeyBean> keyBeans = new ArrayList<>();
            keyBeans.add(new KeyBean("查看详情", ""));
            mTxtDescribe.setTxtColor("#FC9153");
            // The content plus the link text goes to insertData, so the 查看详情 key can be told apart
            // as its own tap target.
            mTxtDescribe.insertData(data.getContent() + "查看详情", "", keyBeans, (pos, key) -> {
                LogUtil.e("key:" + key.toString());
                // A callback with pos -1 and key content "otherClick" or "blankClick" is treated
                // as a tap on the description outside the link. It is forwarded as an item click
                // with the adapter position, with no selection check.
                if (pos == -1 && ("otherClick".equals(key.getContent()) || "blankClick".equals(key.getContent()))) {//点击全局
                    if (mItemClick != null) {
                        mItemClick.onClick(data, position);
                    }
                } else {
                    if (key.getContent().equals("查看详情") && mDeatilsClick != null) {
                        // The details callback gets the text view's pos value as its position
                        // argument.
                        mDeatilsClick.onClick(data, pos);
                    }
                }
            });
        } else {
            mTxtDescribe.setText(data.getContent());
        }

        holder.setText(R.id.txt_price, String.valueOf(data.getPrice()));
        holder.setText(R.id.txt_hour, data.getTimeLimit() + "小时");
        holder.getView(R.id.rl_edit_price).setOnClickListener(v -> {
            // On the selected row with showEdit true, the edit area fires mEditClick. On any other
            // row, or with showEdit false, it acts like a row tap and fires mItemClick.
            if (check && showEdit) {
                if (mEditClick != null) {
                    mEditClick.onClick(data, position);
                }
            } else {
                if (mItemClick != null) {
                    mItemClick.onClick(data, position);
                }
            }
        });
        mlinearLayout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // There is no selection check here, so re-tapping the selected row also fires the
                // item callback.
                if (mItemClick != null) {
                    mItemClick.onClick(data, position);
                }
            }
        });
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_new_multi_price;
    }

    public void setItemClick(MyClickListener<MerchantPriceList.ResultDTO> itemClick) {
        mItemClick = itemClick;
    }

    public void setEditClick(MyClickListener<MerchantPriceList.ResultDTO> editClick) {
        mEditClick = editClick;
    }

    public void setDetailsClick(MyClickListener<MerchantPriceList.ResultDTO> detailsClick) {
        mDeatilsClick = detailsClick;
    }
}
