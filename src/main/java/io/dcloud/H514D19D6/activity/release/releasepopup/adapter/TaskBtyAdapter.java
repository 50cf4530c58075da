/*
 * Binds bounty reward options, each holding a list of session-count and price choices, and
 * forwards taps to the listener set through setItemClick. handleData first calls setItemDraw,
 * which resolves a start state of -1 into 1 or 2 on the model itself and draws the rounded
 * background. The rest of the binding reads that resolved state. A state of 2 or the added flag
 * masks the row and hides its check icon, but only state 2 blocks taps.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.BountyEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Util;

import java.util.List;

public class TaskBtyAdapter extends MySimpleStateRvAdapter<BountyEntity.ResultDTO.RewardOrderModelListDTO> {

	private MyClickListener<BountyEntity.ResultDTO.RewardOrderModelListDTO> mItemClick;

	@Override
	public void handleData(MyRvViewHolder holder, int position, BountyEntity.ResultDTO.RewardOrderModelListDTO model, State state) {
		// When the number list is not empty, getCheckPos must be a valid index into it. The selected
		// entry supplies the session count and the price.
		List<BountyEntity.ResultDTO.RewardOrderModelListDTO.RewardOrderModelNumberListDTO> numberList = model.getRewardOrderModelNumberList();
		BountyEntity.ResultDTO.RewardOrderModelListDTO.RewardOrderModelNumberListDTO dto = numberList == null || numberList.isEmpty() ? null : numberList.get(model.getCheckPos());


		// With no selected entry the price is 0, and both the count and the price text are empty.
		double rewardPrice = dto == null ? 0 : dto.getRewardPrice();

		View viewMask = holder.getView(R.id.mask);
		TextView txt_subTitle = (TextView) holder.getView(R.id.txt2);

		RelativeLayout rl_item = (RelativeLayout) holder.getView(R.id.rl_item);
		TextView txt_title = (TextView) holder.getView(R.id.txt_title);
		TextView txt_center = (TextView) holder.getView(R.id.txt_center);
		TextView txt_price = (TextView) holder.getView(R.id.txt_price);
		ImageView iv_point = (ImageView) holder.getView(R.id.iv_check);
		ImageView iv_isAdd = (ImageView) holder.getView(R.id.iv_isAdd);
		ImageView iv_no_press = (ImageView) holder.getView(R.id.iv_no_press);

		// Must run before isFinish is computed below, because it can rewrite getIsStart() from -1
		// to 1 or 2.
		setItemDraw(rl_item, model);
		//是否是加量
		//是否结束
		boolean isFinish = model.getIsStart() == 2;
		boolean isAdd = model.isAdd();

		txt_title.setText(model.getTitle());
		txt_subTitle.setText(model.getTitle().replace("赏金", ""));
		//场次还是%
		String mode = model.getRewardMode().intValue() == 12 ? "%" : "场";
		txt_center.setText(dto == null ? "" : dto.getSessionNumber() + mode);
		// The price is cut to an int rather than rounded, so 12.9 shows as "12".
		txt_price.setText(dto == null ? "" : (int) rewardPrice + "");

		iv_point.setImageResource(model.isIscheck() ? R.mipmap.check_task_bty : R.mipmap.un_check_task_bty);
		iv_point.setVisibility(!isFinish && !isAdd ? View.VISIBLE : View.GONE);
		iv_no_press.setVisibility(isFinish ? View.VISIBLE : View.GONE);
		iv_isAdd.setVisibility(isAdd ? View.VISIBLE : View.GONE);
		rl_item.setOnClickListener(v -> {
			if (mItemClick != null) {
				// Rows flagged as added still reach the listener; only state 2 stops it.
				if (model.getIsStart() != 2) {
					mItemClick.onClick(model, position);
				}
			}
		});
		viewMask.setVisibility(isFinish || isAdd ? View.VISIBLE : View.GONE);
	}

	@Override
	public int layoutId(int viewType) {
		return R.layout.item_task_bounty;
	}

	public void setItemClick(MyClickListener<BountyEntity.ResultDTO.RewardOrderModelListDTO> click) {
		this.mItemClick = click;
	}

	private void setItemDraw(RelativeLayout view, BountyEntity.ResultDTO.RewardOrderModelListDTO model) {
		// Resolves -1 by scanning the number list: entries [0, 1] give 1, while [0, 0], an empty
		// list or null give 2. The result is stored on the model, so later binds skip this scan.
		if (model.getIsStart() == -1) {
			List<BountyEntity.ResultDTO.RewardOrderModelListDTO.RewardOrderModelNumberListDTO> list
					= model.getRewardOrderModelNumberList();
			if (list != null && list.size() > 0) {
				boolean isTrue = false;
				for (BountyEntity.ResultDTO.RewardOrderModelListDTO.RewardOrderModelNumberListDTO dto1 : list) {
					if (dto1.getIsStart() == 1) {
						isTrue = true;
						break;
					}
				}
				if (isTrue) {
					model.setIsStart(1);
				} else {
					model.setIsStart(2);
				}
			} else {
				model.setIsStart(2);
			}
		}
		boolean isFinish = model.getIsStart() == 2;
		boolean isAdd = model.isAdd();
		// Active rows get a #5190FF stroke with #F7FAFF fill when checked, or #CCCCCC with #FFFFFF
		// when not. Finished or added rows use #EEEEED and #FAFAF9 whatever the check flag.
		view.setBackground(new DrawableCreator.Builder()
				.setStrokeColor(!isFinish && !isAdd ? Color.parseColor(model.isIscheck() ? "#5190FF" : "#CCCCCC") : Color.parseColor("#EEEEED"))
				.setSolidColor(!isFinish && !isAdd ? Color.parseColor(model.isIscheck() ? "#F7FAFF" : "#FFFFFF") : Color.parseColor("#FAFAF9"))
				.setCornersRadius(Util.dip2px(MyApplication.getContext(), 13))
				.setStrokeWidth(2)
				.build());


	}


}
