/*
 * Binds a list of Integer premiums to compact insurance option cards for a dialog. Each card shows
 * the premium with a yen sign and ten times the premium as a plain number. The card at
 * State.getPos() gets a light-blue fill, a dark-blue border and blue text. The other cards get a
 * white fill, a light grey border and dark grey text. Taps pass the premium and its position to
 * the listener from setItemClick.
 */
package io.dcloud.H514D19D6.activity.release.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.Util;

public class InsuranceDialogChoiceAdapter extends MySimpleStateRvAdapter<Integer> {

    private Context mContext;

    public InsuranceDialogChoiceAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_insurance_dialog_choice;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, final Integer data, State state) {

        TextView txtPrice1 = (TextView) holder.getView(R.id.txt_price1);
        TextView txtPrice2 = (TextView) holder.getView(R.id.txt_price2);
        TextView txtEnd = (TextView) holder.getView(R.id.txt_end);
        TextView txt1 = (TextView) holder.getView(R.id.txt1);
        RelativeLayout rlType = (RelativeLayout) holder.getView(R.id.rl_type);
        // Html.fromHtml("&yen") yields the yen sign, so data 5 shows as "¥5".
        txtPrice1.setText(Html.fromHtml("&yen").toString() + data);
        // Ten times the premium, as plain text, so data 5 gives "50". Only this figure and the two
        // labels change colour with selection; txtPrice1 keeps its layout colour.
        txtPrice2.setText(data * 10 + "");

        // The listener is read at tap time, and the data and position captured are those of this
        // bind.
        holder.getView(R.id.rl_item).setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                if (mItemClick != null) {
                    mItemClick.onClick(data, position);
                }
            }
        });
        // With a null State no card is styled, so backgrounds and text colours keep what the
        // layout or an earlier bind set.
        if (state != null) {
            boolean result = state.getPos() == position;
            int darkBlue = Color.parseColor("#5190FF");
            int lightBlue = Color.parseColor("#DEEAFF");
            int darkCCC = Color.parseColor("#DDDDDD");
            int lightCCC = Color.parseColor("#999999");
            // This holds #616161, a dark grey for unselected text, darker than the unselected
            // border.
            int color616161 = Color.parseColor("#616161");
            if (result) {
                // Both branches build the drawable with a 4dp corner radius and a 1px stroke, so
                // the card's size does not shift when the selection changes.
                Drawable drawable = new DrawableCreator.Builder()
                        .setCornersRadius(Util.floatDip2px(mContext, 4))
                        .setSolidColor(lightBlue)
                        .setStrokeColor(darkBlue)
                        .setStrokeWidth(1)
                        .build();
                txt1.setTextColor(darkBlue);
                txtEnd.setTextColor(darkBlue);
                txtPrice2.setTextColor(darkBlue);
                rlType.setBackground(drawable);

            } else {
                Drawable defDraw = new DrawableCreator.Builder()
                        .setCornersRadius(Util.floatDip2px(mContext, 4))
                        .setSolidColor(Color.parseColor("#FFFFFF"))
                        .setStrokeColor(darkCCC)
                        .setStrokeWidth(1)
                        .build();

                txt1.setTextColor(color616161);
                txtEnd.setTextColor(color616161);
                txtPrice2.setTextColor(color616161);
                rlType.setBackground(defDraw);

            }
        }
    }

    private MyClickListener<Integer> mItemClick;

    /**
     * Setting the listener does not rebind rows, and a null listener makes taps do nothing.
     */
    public void setItemClick(MyClickListener<Integer> itemClick) {
        mItemClick = itemClick;
    }

}
