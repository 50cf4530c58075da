/*
 * Binds task option rows whose look follows the entity's own check flag and whose content depends
 * on its type. Types 1, 2 and 4 show the rl_task block with a value line and a tappable
 * rl_edit_num area, which goes to the listener from setEditNumsClickListener. Every other type
 * shows only the head title in txt_ac_content. Taps on the whole row go to the listener from
 * setItemClickListener. Both listeners fire only when Fastclick.isFastClick() returns true.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.SjzTaskEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Fastclick;

public class SjzTaskAdapter extends MySimpleStateRvAdapter<SjzTaskEntity> {

	private MyClickListener<SjzTaskEntity> listener;
	private MyClickListener<SjzTaskEntity> itemListener;


	@Override
	public void handleData(MyRvViewHolder holder, int position, SjzTaskEntity data, State state) {

		int type = data.getType();
		boolean isCheck = data.isCheck();
		RelativeLayout itemC = (RelativeLayout) holder.getView(R.id.item);
		RelativeLayout rl_content = (RelativeLayout) holder.getView(R.id.rl_content);
		RelativeLayout rl_task = (RelativeLayout) holder.getView(R.id.rl_task);
		TextView txt_ac_content = (TextView) holder.getView(R.id.txt_ac_content);
		TextView txt_head = (TextView) holder.getView(R.id.txt_head);
		TextView txt_value = (TextView) holder.getView(R.id.txt_value);

		RelativeLayout rl_edt_nums = (RelativeLayout) holder.getView(R.id.rl_edit_num);
		ImageView imgCheck = (ImageView) holder.getView(R.id.img_check);
		ImageView imgArr = (ImageView) holder.getView(R.id.img_arrow);

		txt_head.setText(data.getHeadTitle());
		// The check state is read from the entity, not from the adapter State, so the caller must
		// change isCheck and rebind to move the highlight.
		rl_content.setSelected(isCheck);
		imgArr.setImageResource(isCheck ? R.mipmap.icon_arrow_blue : R.mipmap.icon_arrow_999);
		txt_head.setTextColor(isCheck ? Color.parseColor("#5190FF") : Color.parseColor("#565656"));
		txt_ac_content.setTextColor(isCheck ? Color.parseColor("#5190FF") : Color.parseColor("#565656"));
		imgCheck.setImageResource(isCheck ? R.mipmap.icon_check_blue_new : R.mipmap.icon_uncheck_gray_new);


		if (type == 1 || type == 2 || type == 4) {
			rl_task.setVisibility(View.VISIBLE);
			txt_ac_content.setVisibility(View.GONE);
			txt_value.setTextColor(Color.parseColor(isCheck ? "#5190FF" : "#AAAAAA"));
			if (type == 1) {
				String value1 = data.getIntputValue1();
				String value2 = data.getIntputValue2();
				String showValue;
				if (TextUtils.isEmpty(value1) && TextUtils.isEmpty(value2)) {
					showValue = data.getHint();
				} else {
					showValue = data.getIntputShowLine() == 2 || data.getIntputShowLine() == 3 ? value1 + "-" + value2 : value1;
				}
				txt_value.setText(isCheck ? showValue + data.getSuffix() : showValue);
			} else if (type == 4) {
				String value1 = data.getIntputValue1();
				String showValue = TextUtils.isEmpty(value1) ? data.getHint() : value1;
				txt_value.setText(isCheck ? showValue + data.getSuffix() : showValue);
			} else {
				// Type 2 shows getCheckChildPopList, or the hint when that is empty, and never
				// adds the suffix.
				String value = data.getCheckChildPopList();
				txt_value.setText(TextUtils.isEmpty(value) ? data.getHint() : value);
			}

			rl_edt_nums.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (Fastclick.isFastClick()) {
						if (listener != null) {
							listener.onClick(data, position);
						}
					}
				}
			});
		} else {
			txt_ac_content.setVisibility(View.VISIBLE);
			txt_ac_content.setText(data.getHeadTitle());
			rl_task.setVisibility(View.GONE);
		}


		itemC.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Fastclick.isFastClick()) {
					if (itemListener != null) {
						itemListener.onClick(data, position);
					}
				}

			}
		});
	}

	public void setEditNumsClickListener(MyClickListener<SjzTaskEntity> listener) {
		this.listener = listener;
	}

	public void setItemClickListener(MyClickListener<SjzTaskEntity> listener) {
		this.itemListener = listener;
	}

	@Override
	public int layoutId(int viewType) {
		return R.layout.item_ac_task;
	}


}
