/*
 * Adapter for order requirement options. Each Result1DTO row shows its title, a check icon, an
 * optional price or hour surcharge, an optional selected-value field and an optional help link.
 * Which rows and widgets appear depends on exact title strings, and the checked rows come from the
 * State's getPostionS() list of positions. All taps go to the single listener from setOnClick,
 * which tells help taps from check taps by the second argument: -1 or -2 for help, the row
 * position for checks.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.entity.ReleaseIntentEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.OrderRequireEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

import java.util.Objects;

public class RequireListAdapter extends MySimpleStateRvAdapter<OrderRequireEntity.Result1DTO> {

    private MyClickListener<OrderRequireEntity.Result1DTO> mOnClick;
    /**
     * Optional context used to hide certain rows; it is set fluently through setIntentEntity, and
     * null means no extra hiding.
     */
    private ReleaseIntentEntity intentEntity;

    public RequireListAdapter(Context context) {

    }

    public RequireListAdapter setIntentEntity(ReleaseIntentEntity data) {
        this.intentEntity = data;
        return this;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_require;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, OrderRequireEntity.Result1DTO data, State state) {
        RelativeLayout itemLayout = holder.getView(R.id.item);
        // Rows with this title are always hidden and skip the rest of binding.
        if (data.getTitle().equals("指定英雄")) {
            itemLayout.setVisibility(View.GONE);
            return;
        }
        // The map row is hidden only for game ID 394 with a value of "50W"; any other game or
        // value, or no intent entity, leaves it shown.
        if (Objects.equals(data.getTitle(), "指定地图")) {
            if (intentEntity != null && intentEntity.getGameID() == 394 && Objects.equals(intentEntity.getWzNumValue(), "50W")) {
                itemLayout.setVisibility(View.GONE);
                return;
            }
        }
        // Reset to visible because a recycled holder may have been hidden by one of the early
        // returns above.
        itemLayout.setVisibility(View.VISIBLE);
        TextView txtContent = holder.getView(R.id.txt_content);
        TextView txtAddPrice = holder.getView(R.id.txt_add_price);
        TextView txtEndValue = holder.getView(R.id.txt_end_value);
        ImageView ivCheck = holder.getView(R.id.iv_check);
        LinearLayout llQuesion = holder.getView(R.id.ll_quesion);
        txtContent.setText(data.getTitle());
        // A row counts as checked when its position is in the state's list, so binding needs a
        // non-null state here.
        if (state.getPostionS().contains(position)) {
            ivCheck.setImageResource(R.mipmap.icon_check_img);
        } else {
            ivCheck.setImageResource(R.mipmap.icon_gray_uncheck);
        }
        // Hidden only when both surcharges are zero, and the price wins over hours. For example,
        // price 10 with hours 2 shows the price form with 10, while price 0 with hours 2 shows the
        // hour form with 2.
        if (data.getAddPrice() == 0 && data.getAddHour() == 0) {
            txtAddPrice.setVisibility(View.GONE);
        } else {
            txtAddPrice.setVisibility(View.VISIBLE);
            txtAddPrice.setText(data.getAddPrice() != 0 ? "(加价" + data.getAddPrice() + "%)" : "加" + data.getAddHour() + "小时");
        }
        // Only titles that take a picked value show the value field.
        if (data.getTitle().equals("指定英雄") || data.getTitle().equals("号主位置") || data.getTitle().equals("指定位置") || data.getTitle().equals("指定地图")) {
            txtEndValue.setVisibility(View.VISIBLE);
        } else {
            txtEndValue.setVisibility(View.GONE);
        }
        if (data.getTitle().equals("包补分") || data.getTitle().equals("指定英雄") || data.getTitle().contains("哈夫币")) {
            llQuesion.setVisibility(View.VISIBLE);
        } else {
            llQuesion.setVisibility(View.GONE);
        }
        llQuesion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClick != null) {
                    // Help taps use negative codes, -2 for titles containing "哈夫币" and -1
                    // otherwise, so they never collide with a real row position.
                    mOnClick.onClick(data, data.getTitle().contains("哈夫币") ? -2 : -1);
                }
            }
        });
        // A non-empty value is shown as it is; otherwise the text is cleared and a hint chosen by
        // title is set, and the last branch covers any other title.
        if (!data.getValue().isEmpty()) {
            txtEndValue.setText(data.getValue());
        } else {
            String hintText = "请选择指定英雄";
            if (data.getTitle().contains("指定英雄")) {
                hintText = "请选择指定英雄";
            } else if (data.getTitle().contains("号主位置")) {
                hintText = "请选择号主位置";
            } else if (data.getTitle().equals("指定地图")) {
                hintText = "请选择指定地图";
            } else {
                hintText = "请选择指定位置";

            }
            txtEndValue.setText("");
            txtEndValue.setHint(hintText);
        }

        // The check area reports the row position; the receiver decides what a toggle means.
        holder.getView(R.id.ll_check_click).setOnClickListener(v -> {
            if (mOnClick != null) {
                mOnClick.onClick(data, position);
            }
        });
    }

    public void setOnClick(MyClickListener<OrderRequireEntity.Result1DTO> onClick) {
        mOnClick = onClick;
    }
}
