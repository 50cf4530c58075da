/*
 * Binds cached multi-price options into a selectable RecyclerView list, where the row whose
 * position equals State.getPos() is drawn as selected. Each row shows title, description, price
 * and time limit in hours, and for number types 1 and 2 the description gets an appended 查看详情
 * link. Row taps, the edit area and the details link report through three optional MyClickListener
 * callbacks set after construction. setGameID and showEdit return the adapter so they can be
 * chained with the constructor.
 */
package io.dcloud.H514D19D6.activity.release.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.entity.MultiPriceCacheEntity;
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

public class NewMultiPriceAdapter extends MySimpleStateRvAdapter<MultiPriceCacheEntity> {
    /**
     * Used only to load the two row background drawables on each bind.
     */
    private Context mContext;
    private MyClickListener<MultiPriceCacheEntity> mItemClick;
    private MyClickListener<MultiPriceCacheEntity> mEditClick;
    private MyClickListener<MultiPriceCacheEntity> mDeatilsClick;//查看详情
    /**
     * Compared against 394 in handleData; with the default 0, number types 1 and 2 always get the
     * details link.
     */
    private int gameid = 0;
    /**
     * Gates both the edit icon's visibility and whether the edit area reports a click; defaults to
     * true.
     */
    private boolean showEdit = true;//是否显示编辑

    public NewMultiPriceAdapter(Context context) {
        mContext = context;
    }

    public NewMultiPriceAdapter setGameID(int gameid) {
        this.gameid = gameid;
        return this;
    }

    public NewMultiPriceAdapter showEdit(boolean edit) {
        showEdit = edit;
        return this;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, MultiPriceCacheEntity data, State state) {
        RelativeLayout mlinearLayout = holder.getView(R.id.item);
        ImageView img_edit = holder.getView(R.id.img_edit);

        // A row is selected only when its position equals the state's stored position. For
        // example, with getPos() 2, row 2 gets the blue background and, if showEdit is on, a
        // visible edit icon, while every other row stays gray with the icon INVISIBLE, so it still
        // takes its layout space.
        boolean check = state.getPos() == position;
        Drawable mblueCorner = mContext.getResources().getDrawable(R.drawable.bg_blue_circe_retangle);
        Drawable mgrayCorner = mContext.getResources().getDrawable(R.drawable.rounded_bg_f8fafb);
        mlinearLayout.setBackground(check ? mblueCorner : mgrayCorner);
        img_edit.setVisibility(check && showEdit ? View.VISIBLE : View.INVISIBLE);

        holder.setText(R.id.txt_title, data.getTitle());
        MyTextView mTxtDescribe = holder.getView(R.id.txt_describe);
        if (data.getNumberType() == 1 || data.getNumberType() == 2) {
            // For gameid 394 only the plain content is shown, with no link and no text click
            // handling.
            if (gameid == 394) {
                mTxtDescribe.setText(data.getContent());
            } else {
                mTxtDescribe.setText(data.getContent());
                List<KeyBean> keyBeans = new ArrayList<>();
                keyBeans.add(new KeyBean("查看详情", ""));
                mTxtDescribe.setTxtColor("#FC9153");
                // The link text is appended to the content and the whole string is passed to
                // insertData, with the single KeyBean marking 查看详情 as the clickable key.
                mTxtDescribe.insertData(data.getContent() + "查看详情", "", keyBeans, new MyTextView.OnClick() {
                    @Override
                    public void OnClick(int pos, KeyBean key) {
                        // A callback with pos -1 and key content "otherClick" or "blankClick" is
                        // treated as a tap on the row itself. Like the row listener, it fires the
                        // item callback only when the row is not already selected.
                        if (pos == -1 && ("otherClick".equals(key.getContent()) || "blankClick".equals(key.getContent()))) {//点击全局
                            if (mItemClick != null && !check) {
                                mItemClick.onClick(data, position);
                            }
                        } else {
                            if (key.getContent().equals("查看详情") && mDeatilsClick != null) {
                                // Passes the pos value reported by the text view as the position
                                // argument, not the adapter position.
                                mDeatilsClick.onClick(data, pos);
                            }
                        }
                    }
                });
            }
        } else {
            mTxtDescribe.setText(data.getContent());
        }

        holder.setText(R.id.txt_price, String.valueOf(data.getPrice()));
        holder.setText(R.id.txt_hour, data.getTimeLimit() + "小时");
        // The edit area reports a click whenever showEdit is true, whether or not this row is
        // selected.
        holder.getView(R.id.rl_edit_price).setOnClickListener(v -> {
            if (mEditClick != null && showEdit) {
                mEditClick.onClick(data, position);
            }
        });
        mlinearLayout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                LogUtil.e("check" + check);
                // Tapping the already selected row does nothing, so the item callback fires only
                // when the selection would change.
                if (mItemClick != null && !check) {
                    mItemClick.onClick(data, position);
                }
            }
        });
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_new_multi_price;
    }

    public void setItemClick(MyClickListener<MultiPriceCacheEntity> itemClick) {
        mItemClick = itemClick;
    }

    public void setEditClick(MyClickListener<MultiPriceCacheEntity> editClick) {
        mEditClick = editClick;
    }

    public void setDetailsClick(MyClickListener<MultiPriceCacheEntity> detailsClick) {
        mDeatilsClick = detailsClick;
    }
}
