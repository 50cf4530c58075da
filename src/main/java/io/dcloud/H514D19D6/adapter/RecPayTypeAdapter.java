/*
 * Binds payment-method entries to rec_paytype_item rows: a remote icon loaded with Universal Image
 * Loader, the title, an optional recommend badge, an optional comment, and a check mark on the
 * position held by State. showType switches the row between two layout blocks. A click only
 * reports the item and position to the listener. Nothing here changes State or refreshes the list,
 * so the check mark moves only when the caller updates State and rebinds.
 */
package io.dcloud.H514D19D6.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.entity.RechareTypeModel;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

public class RecPayTypeAdapter  extends MySimpleStateRvAdapter<RechareTypeModel> {

    private MyClickListener<RechareTypeModel> mItemClick;

    @Override
    public void handleData(MyRvViewHolder holder, int position, RechareTypeModel data, State state) {
        ImageView mAlipay = holder.getView(R.id.iv_alipagy_head);
        TextView mAlcontext = holder.getView(R.id.tv_alipay);
        TextView mAliTj= holder.getView(R.id.tv_alipay_tj);
        TextView mPayText = holder.getView(R.id.tv_cotent);
        ImageView mChoice=holder.getView(R.id.iv_alipagy_cke);
        ImageLoader.getInstance().displayImage(data.getIconUrl(),mAlipay);
        // State.getPos holds the single selected index; it is called without a null check, so
        // binding needs a non-null State.
        if(state.getPos()==position){
            mChoice.setImageResource(R.mipmap.icon_check_task);
        }else{
            mChoice.setImageResource(R.mipmap.icon_gray_uncheck);
        }
        // A null or empty title becomes an empty string, so a recycled row does not keep the
        // previous entry's title.
        mAlcontext.setText(TextUtils.isEmpty(data.getTitle())?"":data.getTitle());
        // The badge text is set even when the badge is hidden, so turning the flag on later only
        // needs a rebind.
        mAliTj.setVisibility(data.getRecommend()?View.VISIBLE:View.GONE);
        mAliTj.setText(data.getRecommendText());
        // An empty or null comment hides the line completely so it takes no space; otherwise the
        // line is shown again, because it may be a recycled row that was hidden before.
        if(TextUtils.isEmpty(data.getComment())){
            mPayText.setVisibility(View.GONE);
        }else{
            mPayText.setVisibility(View.VISIBLE);
            mPayText.setText(data.getComment());
        }
        //showType 1.正常显示 2.特殊显示
        RelativeLayout rlNormal=holder.getView(R.id.rl1);
        LinearLayout mLl2=holder.getView(R.id.ll2);
        // Only value 2 shows the ll2 block. Any other value, including 1 or an unset value, shows
        // the normal rl1 block and hides ll2.
        if(data.getShowType()==2){
            rlNormal.setVisibility(View.GONE);
            mLl2.setVisibility(View.VISIBLE);
        }else {
            rlNormal.setVisibility(View.VISIBLE);
            mLl2.setVisibility(View.GONE);
        }
        // Clicks on rl_content go through OnMultiClickListener built with 200, and are reported
        // only when a listener has been set.
        holder.getView(R.id.rl_content).setOnClickListener(new OnMultiClickListener(200) {
            @Override
            public void onMultiClick(View view) {
                if (mItemClick != null) mItemClick.onClick(data, position);
            }
        });
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.rec_paytype_item;
    }

    /**
     * The click handler reads this field at click time, so setting it after binding still works
     * for rows on screen.
     */
    public void setItemClick(MyClickListener<RechareTypeModel> itemClick) {
        mItemClick = itemClick;
    }
}
