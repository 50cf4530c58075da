/*
 * Binds each VIP interest entry to a row holding two icon-and-title pairs, one for the selected
 * look and one for the unselected look. Only the pair that matches the row's state is shown: a row
 * counts as selected when the value held by the shared State equals the entry's name. Both titles
 * are painted with a left-to-right three-color gradient, whose alpha is scaled from a 0-100
 * percentage and is stronger on the selected title.
 */
package io.dcloud.H514D19D6.activity.vip.adapter;

import android.app.Activity;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.vip.entity.VipInterestsEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;

public class VipInterestsAdapter extends MySimpleStateRvAdapter<VipInterestsEntity.ResultBean> {
    private Activity mContext;

    public VipInterestsAdapter(Activity context) {
        super();
        mContext = context;
    }

    @Override
    public int layoutId(int itemType) {
        return R.layout.item_interests;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, VipInterestsEntity.ResultBean item, State state) {
        ImageView select_img = holder.getView(R.id.img_check);
        ImageView no_select_img = holder.getView(R.id.img_uncheck);
        TextView select_title = holder.getView(R.id.txt_check);
        TextView no_select_title = holder.getView(R.id.txt_uncheck);
        // Both icons load on every bind, so a change of selection only flips visibility between
        // the two pairs.
        LoadLocalImageUtil.getInstance().setAcUrlImg(mContext, select_img, item.getSelectedIconUrl());
        LoadLocalImageUtil.getInstance().setAcUrlImg(mContext, no_select_img, item.getIconUrl());
        // Selection is keyed by name, and equals is called on the State's value, so two entries
        // with the same name would both show as selected.
        boolean isCheck = state.getPostion().equals(item.getName());
        select_img.setVisibility(isCheck ? View.VISIBLE : View.GONE);
        select_title.setVisibility(isCheck ? View.VISIBLE : View.GONE);
        no_select_img.setVisibility(isCheck ? View.GONE : View.VISIBLE);
        no_select_title.setVisibility(isCheck ? View.GONE : View.VISIBLE);
        select_title.setText(item.getName());
        no_select_title.setText(item.getName());

        // The gradient is applied after setText because its width is measured from the current
        // text; the selected title gets full alpha and the unselected one 70 percent.
        applyGradientWithAlpha(select_title, 100);
        applyGradientWithAlpha(no_select_title, 70);


    }

    public static int addAlphaToColor(int color, int alpha) {
        // The percentage is clamped to 0-100 and scaled to 0-255 with truncation, e.g. 70 gives
        // 178 (0xB2). The color's own alpha bits are replaced, not multiplied.
        alpha = Math.max(0, Math.min(100, alpha));
        int alphaValue = (int) (alpha * 2.55);
        return (color & 0x00FFFFFF) | (alphaValue << 24);
    }

    public static void applyGradientWithAlpha(TextView textView, int alpha) {
        String label = textView.getText().toString();
        // Empty text gets no new shader, so the paint keeps whatever shader it already had.
        if (label.isEmpty()) return;

        int[] colors = new int[]{
                addAlphaToColor(0xFFFFAF8E, alpha),
                addAlphaToColor(0xFFFFD3AC, alpha),
                addAlphaToColor(0xFFFFD5AD, alpha)
        };
        float endX = textView.getPaint().measureText(label);
        // The gradient runs from x=0 to the measured text width, with null positions spreading the
        // three colors evenly; CLAMP repeats the edge color beyond that width.
        Shader shader = new LinearGradient(0, 0, endX, 0, colors, null, Shader.TileMode.CLAMP);
        // The shader stays on the view's own paint for every later draw until it is replaced;
        // invalidate forces a redraw with it.
        textView.getPaint().setShader(shader);
        textView.invalidate();
    }
}
