/*
 * Shows a RecyclerView list of six benefit rows for a chosen level, each with an icon, two lines
 * of text and an optional count badge. Callers pick the level through setLv, which builds the rows
 * with getlevstr and passes them to the base adapter's setLists. The constructor sets no rows, so
 * the list stays empty until setLv is first called. handleData binds each entry to the views of
 * item_vip_qy and sends row taps to the base adapter's item click listener.
 */
package io.dcloud.H514D19D6.activity.vip.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.vip.entity.VIPQyEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

public class VipQYAdapter extends MySimpleStateRvAdapter<VIPQyEntity> {

    private Context context;
    /**
     * Starts at 1, but nothing reads it until setLv runs. getlevstr handles only the values 1 to
     * 6.
     */
    private int lv = 1;

    public VipQYAdapter(Context context) {
        this.context = context;
    }

    public void setLv(int lv) {
        this.lv = lv;
        // Each call swaps out the whole shown list for the new level's rows; null is passed as
        // setLists' second argument.
        setLists(getlevstr(), null);
    }

    // Builds the benefit entries (icon, title, subtitle, card count) for the current level
    List<VIPQyEntity> getlevstr() {
        List<VIPQyEntity> str = new ArrayList<>();
        // Every branch adds the same six benefits in the same order; only the icon set and the
        // counts change with the level. From level 2 up, the fifth entry has a larger count than
        // the first four, e.g. level 5 gives 5 to each of the first four and 10 to the fifth. The
        // sixth entry is 0 at every level, so it never shows a badge.
        if (lv == 1) {
            str.add(new VIPQyEntity(R.mipmap.vip_qy_ic1, "加速仲裁卡", "12小时速判", 0));
            str.add(new VIPQyEntity(R.mipmap.vip_qy_ic2, "快速验收", "人工加速验收", 0));
            str.add(new VIPQyEntity(R.mipmap.vip_qy_ic3, "免责卡", "接错单免赔", 0));
            str.add(new VIPQyEntity(R.mipmap.vip_qy_ic4, "改名卡", "修改平台昵称", 0));
            str.add(new VIPQyEntity(R.mipmap.vip_qy_ic5, "会员开通立减金", "开通会员立减", 0));
            str.add(new VIPQyEntity(R.mipmap.vip_qy_ic6, "专属标识", "尊贵铭牌", 0));
        } else if (lv == 2) {

            str.add(new VIPQyEntity(R.mipmap.vip_qy_ic1_1, "加速仲裁卡", "12小时速判", 1));
            str.add(new VIPQyEntity(R.mipmap.vip_qy_ic1_2, "快速验收", "人工加速验收", 1));
            str.add(new VIPQyEntity(R.mipmap.vip_qy_ic1_3, "免责卡", "接错单免赔", 1));
            str.add(new VIPQyEntity(R.mipmap.vip_qy_ic1_4, "改名卡", "修改平台昵称", 1));
            str.add(new VIPQyEntity(R.mipmap.vip_qy_ic1_5, "会员开通立减金", "开通会员立减", 2));
            str.add(new VIPQyEntity(R.mipmap.vip_qy_ic1_6, "专属标识", "尊贵铭牌", 0));
        } else if (lv == 3) {
            str.add(new VIPQyEntity(R.mipmap.vip_qy_ic2_1, "加速仲裁卡", "12小时速判", 2));
            str.add(new VIPQyEntity(R.mipmap.vip_qy_ic2_2, "快速验收", "人工加速验收", 2));
            str.add(new VIPQyEntity(R.mipmap.vip_qy_ic2_3, "免责卡", "接错单免赔", 2));
            str.add(new VIPQyEntity(R.mipmap.vip_qy_ic2_4, "改名卡", "修改平台昵称", 2));
            str.add(new VIPQyEntity(R.mipmap.vip_qy_ic2_5, "会员开通立减金", "开通会员立减", 4));
            str.add(new VIPQyEntity(R.mipmap.vip_qy_ic2_6, "专属标识", "尊贵铭牌", 0));
        } else if (lv == 4) {
            str.add(new VIPQyEntity(R.mipmap.vip_qy_ic3_1, "加速仲裁卡", "12小时速判", 3));
            str.add(new VIPQyEntity(R.mipmap.vip_qy_ic3_2, "快速验收", "人工加速验收", 3));
            str.add(new VIPQyEntity(R.mipmap.vip_qy_ic3_3, "免责卡", "接错单免赔", 3));
            str.add(new VIPQyEntity(R.mipmap.vip_qy_ic3_4, "改名卡", "修改平台昵称", 3));
            str.add(new VIPQyEntity(R.mipmap.vip_qy_ic3_5, "会员开通立减金", "开通会员立减", 5));
            str.add(new VIPQyEntity(R.mipmap.vip_qy_ic3_6, "专属标识", "尊贵铭牌", 0));
        } else if (lv == 5) {
            str.add(new VIPQyEntity(R.mipmap.vip_qy_ic4_1, "加速仲裁卡", "12小时速判", 5));
            str.add(new VIPQyEntity(R.mipmap.vip_qy_ic4_2, "快速验收", "人工加速验收", 5));
            str.add(new VIPQyEntity(R.mipmap.vip_qy_ic4_3, "免责卡", "接错单免赔", 5));
            str.add(new VIPQyEntity(R.mipmap.vip_qy_ic4_4, "改名卡", "修改平台昵称", 5));
            str.add(new VIPQyEntity(R.mipmap.vip_qy_ic4_5, "会员开通立减金", "开通会员立减", 10));
            str.add(new VIPQyEntity(R.mipmap.vip_qy_ic4_6, "专属标识", "尊贵铭牌", 0));
        } else if (lv == 6) {
            str.add(new VIPQyEntity(R.mipmap.vip_qy_ic5_1, "加速仲裁卡", "12小时速判", 10));
            str.add(new VIPQyEntity(R.mipmap.vip_qy_ic5_2, "快速验收", "人工加速验收", 10));
            str.add(new VIPQyEntity(R.mipmap.vip_qy_ic5_3, "免责卡", "接错单免赔", 10));
            str.add(new VIPQyEntity(R.mipmap.vip_qy_ic5_4, "改名卡", "修改平台昵称", 10));
            str.add(new VIPQyEntity(R.mipmap.vip_qy_ic5_5, "会员开通立减金", "开通会员立减", 25));
            str.add(new VIPQyEntity(R.mipmap.vip_qy_ic5_6, "专属标识", "尊贵铭牌", 0));
        }
        // Any lv outside 1 to 6 matches no branch, so the list comes back empty and the view shows
        // no rows.
        return str;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, VIPQyEntity data, State state) {
        ImageView imagev = holder.getView(R.id.imagev);
        TextView txt = holder.getView(R.id.tv_txt);
        TextView txt2 = holder.getView(R.id.tv_txt2);
        RelativeLayout rlnum = holder.getView(R.id.rl_numx);
        TextView numnum = holder.getView(R.id.num_num);

        imagev.setImageResource(data.getImagid());
        // The "" + prefix turns a null title into the text "null" instead of passing null to
        // setText.
        txt.setText("" + data.getTitle());
        txt2.setText("" + data.getTitle1());


        // Both branches set visibility explicitly because holders are reused. Without the GONE
        // branch, a recycled row could keep the badge of an earlier row. For example, num 2 shows
        // "2张", while num 0 hides the badge container entirely so it takes no space.
        if (data.getNum() != 0) {
            rlnum.setVisibility(View.VISIBLE);
            numnum.setText(data.getNum() + "张");
        } else {
            rlnum.setVisibility(View.GONE);
        }


        // Each bind sets a new listener that captures this bind's position and data. The null
        // check lets the adapter work when no item listener was registered.
        holder.getmConvertView().setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (null != mOnRvItemClickListener) {
                    mOnRvItemClickListener.onItemClick(position, data);
                }
            }
        });
    }

    @Override
    public int layoutId(int viewType) {
        // Every row uses the same layout, whatever the viewType.
        return R.layout.item_vip_qy;
    }
}
