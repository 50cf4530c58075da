/*
 * Binds ranked rows for a dialog list: avatar, a 1-based rank, nickname and a number. Tapping the
 * avatar sends the item to the inherited mOnRvItemClickListener, if one is set.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.LikeCommentModel;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseRxDialogFragment;

public class LikeCommentDialogAdapter extends MySimpleStateRvAdapter<LikeCommentModel.ResultDTO.TableDTO> {
    private BaseRxDialogFragment mContext;

    public LikeCommentDialogAdapter(BaseRxDialogFragment mContext) {
        this.mContext = mContext;
    }


    @Override
    public void handleData(MyRvViewHolder holder, int position, LikeCommentModel.ResultDTO.TableDTO data, State state) {

        ImageView headimage = (ImageView) holder.getView(R.id.headimage);
        ImageLoader.getInstance().displayImage(data.getIconUrl(), headimage, Util.imageOptions(R.mipmap.app_icon));

        TextView text = (TextView) holder.getView(R.id.text);
        // The rank comes from the adapter position, so position 0 shows "1".
        text.setText("" + (position + 1));

        TextView many = (TextView) holder.getView(R.id.many);
        many.setText("" + data.getNickname());

        TextView num_1 = (TextView) holder.getView(R.id.num_1);
        num_1.setText("" + data.getNumber());


        headimage.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mOnRvItemClickListener != null) {
                    // Passes 0 rather than the position, so the listener has to identify the row
                    // from the data object.
                    mOnRvItemClickListener.onItemClick(0, data);
                }
            }
        });
    }


    @Override
    public int layoutId(int type) {
        return R.layout.item_like_comment_adapter;
    }
}
