/*
 * Binds channel rows showing a head, a hint and an end value. The row whose position equals the
 * State position gets a checked icon, and taps on ll_click go to the listener set through
 * setCheckClick.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.ChannelEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class RlsChannelAdapter extends MySimpleStateRvAdapter<ChannelEntity> {
	public RlsChannelAdapter(Activity context) {
	}

	private MyClickListener<ChannelEntity> mCheckClick;

	@Override
	public void handleData(MyRvViewHolder holder, int position, ChannelEntity data, State state) {
		ImageView iCheck = (ImageView) holder.getView(R.id.i_check);
		ImageView iEnd = (ImageView) holder.getView(R.id.iv_end);
		TextView tHead = (TextView) holder.getView(R.id.t_head);
		TextView tHint = (TextView) holder.getView(R.id.t_hint);
		TextView tCheckNums = (TextView) holder.getView(R.id.t_check_nums);
		LinearLayout llClick = (LinearLayout) holder.getView(R.id.ll_click);
		LinearLayout llEnd = (LinearLayout) holder.getView(R.id.ll_end);
		int pos = state.getPos();
		boolean check = pos == position;
		iCheck.setImageResource(check ? R.mipmap.icon_check_img : R.mipmap.icon_gray_uncheck);
		// Channel types 3 and 4 hide the check icon and end arrow. The click handler below also
		// drops their taps, so they act as display-only rows.
		boolean isShow = data.getChannelType() != 3 && data.getChannelType() != 4;
		iCheck.setVisibility(isShow ? View.VISIBLE : View.GONE);
		tHead.setText(data.getHead());
		tHint.setText(data.getHint());
		// Heads containing "认证订单" are drawn in 0xffe65050, and all others in 0xff666666.
		tHead.setTextColor(data.getHead().contains("认证订单") ? 0xffe65050 : 0xff666666);
		tCheckNums.setText(data.getEndValue());
		// An end number of -1 hides the whole end block, including the checked-count text set just
		// above.
		llEnd.setVisibility(data.getEndNum() != -1 ? View.VISIBLE : View.GONE);
		iEnd.setVisibility(isShow ? View.VISIBLE : View.GONE);
		llClick.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mCheckClick != null) {
					if (data.getChannelType() == 3 || data.getChannelType() == 4) {
						return;
					}
					mCheckClick.onClick(data, position);
				}
			}
		});
	}

	@Override
	public int layoutId(int viewType) {
		return R.layout.item_rls_channel;
	}

	public void setCheckClick(MyClickListener<ChannelEntity> checkClick) {
		this.mCheckClick = checkClick;
	}
}
