/*
 * Binds plain strings as location chips. The chip whose position equals the current State position
 * gets an iv_check icon and a transparent background instead of the #F2F2F2 fill.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Util;

public class RlsLoacationAdapter extends MySimpleStateRvAdapter<String> {
	private boolean show = true;
	private Activity mContext;

	public RlsLoacationAdapter(Activity context) {
		this.mContext = context;

	}

	public void showAddView(boolean show) {
		this.show = show;
	}


	private MyClickListener<String> mKeyClick;

	@Override
	public void handleData(MyRvViewHolder holder, int position, String model, State state) {
		// With a null state the method sets nothing on the row's views.
		if (state != null) {
			int pos = state.getPos();
			boolean checks = pos == position;
			TextView txtContent = (TextView) holder.getView(R.id.txt_content);
			ImageView iv_check = (ImageView) holder.getView(R.id.iv_check);
			txtContent.setText(model);
			iv_check.setVisibility(checks ? View.VISIBLE : View.GONE);
			// The background is rebuilt on every bind with 4dp corners. #00000000 has zero alpha,
			// so only the selected chip loses its fill.
			txtContent.setBackground(new DrawableCreator.Builder()
					.setCornersRadius(Util.floatDip2px(mContext, 4))
					.setSolidColor(Color.parseColor(checks ? "#00000000" : "#F2F2F2"))
					.build());
		}
	}

	@Override
	public int layoutId(int viewType) {
		return R.layout.item_rls_location;
	}


	public void setKeyClick(MyClickListener<String> keyClick) {
		this.mKeyClick = keyClick;
	}
}
