/*
 * Binds ApplyImgBean rows. Each row has a header area and an optional picture. A row whose head
 * equals "无优险" shows only the alternate image img_url2. Any other head shows the imagb1 icon with
 * the head text. The picture is loaded from a local path through LoadLocalImageUtil, or hidden
 * when the URL is empty. A tap on the row goes to the setClick callback.
 */
package io.dcloud.H514D19D6.activity.order.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.entity.ApplyImgBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;

public class ApplyImgAdapter extends MySimpleStateRvAdapter<ApplyImgBean> {
    private Activity mContext;
    private MyClickListener<String> mClick;
    private int type = -1;


    public ApplyImgAdapter(Activity mContext) {
        this.mContext = mContext;
    }


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_apply_img;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, ApplyImgBean data, State state) {
        ImageView iv1 = (ImageView) holder.getView(R.id.imagb1);
        ImageView iv2 = (ImageView) holder.getView(R.id.img_url2);
        TextView txt_type_name = (TextView) holder.getView(R.id.img_type_name);
        // The constant is on the left, so a null head is safe here and falls to the else branch,
        // where it is shown as the text "null".
        if ("无优险".equals(data.getHead())) {

            // All three visibilities are set in both branches because holders are recycled.
            // Without this, a row could keep the layout of a differently typed row.
            iv1.setVisibility(View.GONE);
            txt_type_name.setVisibility(View.GONE);
            iv2.setVisibility(View.VISIBLE);
        } else {

            iv1.setVisibility(View.VISIBLE);
            txt_type_name.setVisibility(View.VISIBLE);
            iv2.setVisibility(View.GONE);
            txt_type_name.setText(data.getHead() + "");
        }


        ImageView iv = (ImageView) holder.getView(R.id.img_url);
        // TextUtils.isEmpty treats both null and "" as empty. In either case the picture view is
        // hidden instead of loaded.
        if (TextUtils.isEmpty(data.getUrl())) {
            iv.setVisibility(View.GONE);
        } else {
            iv.setVisibility(View.VISIBLE);

            LoadLocalImageUtil.getInstance().displayFromSDCard(data.getUrl(), iv);
        }
        // A tap on the row goes to the setClick callback with the row's URL. A listener set
        // through setmOnRvItemClickListener is attached after this and takes the row instead.
        holder.getmConvertView().setOnClickListener(v -> {
            // The URL passed on may be null or empty when no picture is shown.
            if (mClick != null) mClick.onClick(data.getUrl(), position);
        });

    }


    /**
     * 点击操作
     *
     * @param clickListener 回调
     */
    public void setClick(MyClickListener<String> clickListener) {
        this.mClick = clickListener;
    }


}
