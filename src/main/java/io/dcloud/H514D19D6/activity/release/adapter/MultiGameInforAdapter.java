/*
 * Renders game information form rows in item_game_info, each with a header and one of three
 * right-hand layouts chosen by getRightLayType. Type 4 gives a wrapping set of option chips, type
 * 3 a single check box, and any other value a value field with an optional question icon and
 * add-price marker. All taps go to the one listener from setMyItemClick with the model and either
 * the row index or -111 for a question header. Chip taps write the chosen option into the model
 * before notifying. Check box and value field taps leave the model unchanged here.
 */
package io.dcloud.H514D19D6.activity.release.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.entity.SpecialGameInfoModel;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.LineWrapLayout;

import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MultiGameInforAdapter extends MySimpleStateRvAdapter<SpecialGameInfoModel> {
    Context mcontext;

    public MultiGameInforAdapter(Context context) {
        super();
        mcontext = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, SpecialGameInfoModel data, State state) {
        TextView mTxtvalue = (TextView) holder.getView(R.id.txt_value);
        ImageView mImgcheck = (ImageView) holder.getView(R.id.img_check);
        ImageView mImgquestion = (ImageView) holder.getView(R.id.img_question);
        TextView mTxtaddprice = (TextView) holder.getView(R.id.txt_addprice);
        LinearLayout mLlHead = (LinearLayout) holder.getView(R.id.ll_head);
        LinearLayout mLlcheck = (LinearLayout) holder.getView(R.id.ll_check);
        RelativeLayout mRlcheck = (RelativeLayout) holder.getView(R.id.rl_check);
        LineWrapLayout mLineWrapLayout = (LineWrapLayout) holder.getView(R.id.linewraplayout);
        holder.setText(R.id.txt_head, data.getHeadStr());
        // Every branch sets all three containers' visibility because a recycled holder may last
        // have shown another layout type.
        if (data.getRightLayType() == 4) {
            mLineWrapLayout.setVisibility(View.VISIBLE);
            mLlcheck.setVisibility(View.GONE);
            mRlcheck.setVisibility(View.GONE);
            addMultiTypeView(mLineWrapLayout, data, position);
        } else if (data.getRightLayType() == 3) {
            mLineWrapLayout.setVisibility(View.GONE);
            mLlcheck.setVisibility(View.VISIBLE);
            mRlcheck.setVisibility(View.GONE);
            // The box is drawn checked whenever the value is non-empty. The tap itself does not
            // alter the value, so the listener decides what it becomes.
            mImgcheck.setImageResource(!TextUtils.isEmpty(data.getValue()) ? R.mipmap.bounty_check : R.mipmap.bounty_uncheck);
            mLlcheck.setOnClickListener((v) -> {
                if (null != mItemClick) {
                    mItemClick.onClick(data, position);
                }
            });
        } else {
            mLineWrapLayout.setVisibility(View.GONE);
            mLlcheck.setVisibility(View.GONE);
            mRlcheck.setVisibility(View.VISIBLE);
            mImgquestion.setVisibility(data.isHaveQuestion() ? View.VISIBLE : View.GONE);
            // The add-price marker is hidden only when getAddPricePercent is exactly 0.
            mTxtaddprice.setVisibility(data.getAddPricePercent() == 0 ? View.GONE : View.VISIBLE);
            mLlHead.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // -111 separates a header tap from a row tap, since row positions are never
                    // negative. It is sent only for models that have a question.
                    if (data.isHaveQuestion() && null != mItemClick) {
                        mItemClick.onClick(data, -111);
                    }
                }
            });
            holder.getView(R.id.right_content_click).setOnClickListener((v) -> {
                if (null != mItemClick) {
                    mItemClick.onClick(data, position);
                }
            });

            // The hint shows while the value is empty.
            mTxtvalue.setHint(data.getRightHint());
            mTxtvalue.setText(data.getValue());
        }

    }

    private void addMultiTypeView(LineWrapLayout mli, SpecialGameInfoModel model, int position) {
        if (null != mli) {
            // Clearing first keeps chips from a previous bind from piling up in a recycled row.
            mli.removeAllViews();
        }

        // An empty check list leaves the layout with no chips.
        if (!model.getCheckList().isEmpty()) {
            for (int i = 0; i < model.getCheckList().size(); i++) {
                mli.addView(setItemView(model.getCheckList().get(i), i, model, position));
            }
        }

    }

    private View setItemView(final String typeValue, final int pos, final SpecialGameInfoModel model, final int position) {
        View itemview = View.inflate(mcontext, R.layout.item_special_infomation_child_list, null);
        ImageView imgtag = (ImageView) itemview.findViewById(R.id.iv_tag);
        TextView txtContent = (TextView) itemview.findViewById(R.id.txt_content);
        txtContent.setText(typeValue);
        txtContent.setMinWidth(AutoSizeUtils.mm2px(mcontext, 140));//固定最小宽度
        // Selection is an exact string match between the chip text and the model value, e.g. value
        // "A" highlights only the chip reading "A".
        boolean select = Objects.equals(typeValue, model.getValue());
        checkTypes(mcontext, select, imgtag, txtContent);

        itemview.setOnClickListener((v) -> {
            if (null != mItemClick) {//回传选中后的model与所在行位置
                // The model is updated before the listener is called. The chips already drawn keep
                // their look until the row is bound again.
                model.setValue(typeValue);
                mItemClick.onClick(model,position);
            }
        });

        return itemview;
    }

    /**
     * Selected chips get a blue border, blue text and a visible tag. Unselected chips get a grey
     * border and grey text, both over a grey fill. Colours and radius are resolved again on every
     * call.
     */
    private void checkTypes(Context context, boolean select, ImageView iv, TextView txtcontent) {
        int colorf2 = ContextCompat.getColor(context, R.color.color_f2);//未选中的灰色背景
        int color8a8a = ContextCompat.getColor(context, R.color.color_8a8a);//未选中的灰色字体

        int blue = ContextCompat.getColor(context, R.color.text_color_new_blue);//选中的蓝色边框字体
        float radius = Util.floatDip2px(context, 4f);
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(radius)//圆角4dp
                .setStrokeColor(select ? blue : colorf2)//边框颜色
                .setStrokeWidth(1f)
                .setSolidColor(colorf2)
                .build();
        // INVISIBLE keeps the tag's space, so chip text does not shift when the selection changes.
        iv.setVisibility(select ? View.VISIBLE : View.INVISIBLE);

        txtcontent.setTextColor(select ? blue : color8a8a);
        txtcontent.setBackground(drawable);

    }

    private MyClickListener<SpecialGameInfoModel> mItemClick;

    public void setMyItemClick(MyClickListener<SpecialGameInfoModel> listener) {
        this.mItemClick = listener;
    }


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_game_info;
    }
}
