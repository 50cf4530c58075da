/*
 * Fills each row of the ranking list from one ResultDTO: the avatar, nickname, income, like count
 * and like icon. The rank label is computed from the adapter position rather than read from the
 * data, and the top-rank image is always hidden. Taps on the like area and the code area are
 * passed on to listeners injected through the two setters; until a setter is called, those taps do
 * nothing.
 */
package io.dcloud.H514D19D6.activity.ranklist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.ranklist.RankListActivity;
import io.dcloud.H514D19D6.activity.ranklist.entity.RankingListEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;

public class RankingListAdapter extends MySimpleStateRvAdapter<RankingListEntity.ResultDTO> {
    /**
     * Used as the context for loading avatar images.
     */
    private RankListActivity activity;
    private MyClickListener myClickListener;
    private MyClickListener codeClickListener;

    public RankingListAdapter(RankListActivity activity) {
        this.activity = activity;
    }
    @Override
    public int layoutId(int type) {
        return R.layout.item_ranking_list;
    }

    @Override
    public void handleData(final MyRvViewHolder holder, final int position, final RankingListEntity.ResultDTO data, State state) {
        ImageView imgTopNum = (ImageView) holder.getView(R.id.img_top_num);
        TextView txtNum = (TextView) holder.getView(R.id.txt_num);
        ImageView ivHead = (ImageView) holder.getView(R.id.iv_head);
        TextView txtUserName = (TextView) holder.getView(R.id.txt_user_name);
        TextView txtIncome = (TextView) holder.getView(R.id.txt_income);
        TextView txtLikeNum = (TextView) holder.getView(R.id.txt_like_num);
        RelativeLayout rlLikeClick = (RelativeLayout) holder.getView(R.id.rl_like_click);
        LinearLayout llCode = (LinearLayout) holder.getView(R.id.ll_code);
        ImageView imgLike = (ImageView) holder.getView(R.id.img_like);
        LoadLocalImageUtil.getInstance().setAcUrlImg(activity, ivHead, data.getIconUrl(), R.mipmap.app_icon, R.mipmap.app_icon);
        txtUserName.setText(data.getNickName());
        // The income is truncated toward zero before display, so 12.9 shows as "12"; Income must
        // be non-null or the unboxing throws.
        txtIncome.setText((int)data.getIncome().doubleValue()+"");
        txtLikeNum.setText(""+data.getIncomeNumber());
        // Only IsShow equal to 1 shows the liked icon; any other value shows the unliked one.
        imgLike.setImageResource(data.getIsShow()==1?R.mipmap.icon_like:R.mipmap.icon_no_like);


        // Visibility is set on every bind because row holders are recycled, so a reused row never
        // keeps an earlier state.
        imgTopNum.setVisibility(View.GONE);
        txtNum.setVisibility(View.VISIBLE);
        // The int sum is computed before string concatenation, so the numbering starts at 4:
        // position 0 shows "4" and position 6 shows "10".
        txtNum.setText(position+4+"");

        rlLikeClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after binding still applies
                // to rows already on screen.
                if (myClickListener!=null){
                    myClickListener.onClick(data,position);
                }
            }
        });

        llCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (codeClickListener!=null){
                    codeClickListener.onClick(data,position);
                }
            }
        });
    }

    /**
     * Stores the handler that receives the row's data and position when the like area is tapped.
     */
    public void setLikeOnlick(MyClickListener<RankingListEntity.ResultDTO> onlick){
        this.myClickListener = onlick;
    }

    public void setCodeClickListener(MyClickListener<RankingListEntity.ResultDTO> codeClickListener) {
        this.codeClickListener = codeClickListener;
    }
}
