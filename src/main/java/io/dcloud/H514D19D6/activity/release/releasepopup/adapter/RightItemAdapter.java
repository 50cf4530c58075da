/*
 * Renders the server-name cells of the right-hand area list and forwards taps to the listener set
 * through setOnClick. setNoPress stores a restriction mode (type) with its bounds left2 and
 * right2, then rebinds every row. handleData picks one of two name views, styles it through setTXT
 * and installs a click handler. That handler applies the same bounds rules that setTXT uses for
 * grey text. So, except for the highlighted cell, a name drawn in #999999 is one whose tap is
 * dropped.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.Util;

import java.util.List;

import org.xutils.common.util.LogUtil;

/**
 * 右边选项适配器
 */
public class RightItemAdapter extends MySimpleStateRvAdapter<AreaEntity> {
	/**
	 * When false, every tap is forwarded and every unhighlighted name is #333333. When true, the
	 * type, left2, right2 and checkCutDw rules limit which rows respond.
	 */
	private boolean NoPress = false;
	/**
	 * type picks the rule shared by the click handler and setTXT. left2 and right2 are adapter
	 * positions bounding it and stay -1 until setNoPress runs.
	 */
	private int left2 = -1, right2 = -1, right3 = -1, type = 1;
	private List<String> specialGradeName ;
	/**
	 * When true, the row at left2 itself stays selectable in types 2, 5 and 6.
	 */
	private boolean checkCutDw = false;
	private String rightItem1 = "", rightItem2 = "";
	Context mContext;
	State mRightState, mLeftState;
	int mRightPos;
	private MyClickListener<AreaEntity> mOnClick;

	public RightItemAdapter(Context context, State rightState, State leftState, int rightPos) {
		this.mContext=context;
		this.mRightState = rightState;
		this.mLeftState = leftState;
		this.mRightPos = rightPos;
	}

	/**
	 * Replaces the whole configuration and calls notifyDataSetChanged, because colors and click
	 * handlers are computed at bind time and would otherwise keep the old rules.
	 */
	public void setNoPress(boolean press, boolean b, int left2, int right2
			, int type, List<String> specialGradeName, String rightItem1, String rightItem2) {
		this.NoPress = press;
		this.checkCutDw = b;
		this.left2 = left2;
		this.right2 = right2;
		this.type = type;
		this.rightItem1 = rightItem1;
		this.rightItem2 = rightItem2;
		this.specialGradeName=specialGradeName;
		LogUtil.e("点击类型："+type);
		notifyDataSetChanged();
	}

	@Override
	public void handleData(MyRvViewHolder holder, int position, AreaEntity model, State state) {
		TextView name = (TextView) holder.getView(R.id.tv_name);
		TextView nameDs = (TextView) holder.getView(R.id.tv_name_ds);
		RelativeLayout item = (RelativeLayout) holder.getView(R.id.item);
		String serverName = model.getServerName();
		// These three zone IDs always use tv_name. Elsewhere a name containing "大师" switches to
		// tv_name_ds, and only the chosen view is shown and styled.
		if (model.getZoneServerID().equals("133") || model.getZoneServerID().equals("136") || model.getZoneServerID().equals("156")) {
			name.setVisibility(View.VISIBLE);
			nameDs.setVisibility(View.GONE);
			setTXT(name, serverName, state, position);
		} else {
			if (serverName.contains("大师") && !model.getZoneServerID().equals("133")) {
				name.setVisibility(View.GONE);
				nameDs.setVisibility(View.VISIBLE);
				setTXT(nameDs, serverName, state, position);
			} else {
				name.setVisibility(View.VISIBLE);
				nameDs.setVisibility(View.GONE);
				setTXT(name, serverName, state, position);
			}
		}
		item.setOnClickListener(new OnMultiClickListener() {
			@Override
			public void onMultiClick(View view) {
				if (mOnClick == null) return;
				if (NoPress) {
					if (specialGradeName != null) {
						LogUtil.e("rightItem1:" + rightItem1 + "\ttype=" + type);
						if (specialGradeName.contains(rightItem1)) {

						}
					}
					// Example: type 6 with left2=2, right2=5 and checkCutDw false lets positions 3
					// to 5 through, and every other position returns early. Type 1 passes every
					// row. Any type other than 1, 2, 3, 5 or 6 blocks every row.
					if (type == 1) {

					} else if (type == 2) {
						if (position < left2) return;
						if (!checkCutDw) {
							if (position == left2) return;
						}
					} else if (type == 3) {
						if (position > right2) return;
					} else if (type == 5) {
						if (position > left2) return;
						if (!checkCutDw) {
							if (position == left2) return;
						}
					} else if (type == 6) {
						if (position < left2 || position > right2) return;
						if (!checkCutDw) {
							if (position == left2) return;
						}
					} else {
						return;
					}
				}
				mOnClick.onClick(model, position);
			}
		});
	}

	private void setTXT(TextView name, String serverName, State state, int position) {
		//设置选中颜色
		int px1 = 0;
		// px1 becomes 1 only when both states exist, the left state's getPostion() equals its
		// getPos() as text, the right state's position equals mRightPos, and this row's state
		// position equals the row position.
		if (mRightState != null) {
			if (mLeftState != null) {
				if (mLeftState.getPostion().equals(mLeftState.getPos() + "")
						&& mRightState.getPos() == mRightPos
						&& state.getPos() == position) {
					px1 = 1;
				} else {
					px1 = 0;
				}
			}
		}
		// A highlighted cell gets #5190FF stroke and text and skips the greying below. Other cells
		// get a #CCCCCC stroke.
		int colors = px1 == 1 ? Color.parseColor("#5190FF") : Color.parseColor("#CCCCCC");
		name.setBackground(new DrawableCreator.Builder().setCornersRadius(Util.dip2px(mContext, 5))
				.setStrokeColor(colors)
				.setStrokeWidth(1)
				.build());
		name.setText(serverName);
		if (px1 == 1) {
			name.setTextColor(Color.parseColor("#5190FF"));
		} else {
			if (!NoPress) {
				name.setTextColor(Color.parseColor("#333333"));
			} else {
				// Mirrors the click rules in handleData: rows whose taps are dropped get #999999,
				// and the rest get #333333.
				if (type == 1) {
					name.setTextColor(Color.parseColor("#333333"));
				} else if (type == 2) {
					if (position < left2) {
						name.setTextColor(Color.parseColor("#999999"));
					} else {
						if (!checkCutDw) {
							if (position == left2) {
								name.setTextColor(Color.parseColor("#999999"));
							} else {
								name.setTextColor(Color.parseColor("#333333"));
							}
						} else {
							name.setTextColor(Color.parseColor("#333333"));
						}
					}
				} else if (type == 3) {
					if (position > right2) {
						name.setTextColor(Color.parseColor("#999999"));
					} else {
						name.setTextColor(Color.parseColor("#333333"));
					}
				} else if (type == 5) {
					if (position > left2) {
						name.setTextColor(Color.parseColor("#999999"));
					} else {
						if (!checkCutDw) {
							if (position == left2) {
								name.setTextColor(Color.parseColor("#999999"));
							} else {
								name.setTextColor(Color.parseColor("#333333"));
							}
						} else {
							name.setTextColor(Color.parseColor("#333333"));
						}
					}
				} else if (type == 6) {
					if (position >= left2 && position <= right2) {
						if (!checkCutDw) {
							if (position == left2) {
								name.setTextColor(Color.parseColor("#999999"));
							} else {
								name.setTextColor(Color.parseColor("#333333"));
							}
						} else {
							name.setTextColor(Color.parseColor("#333333"));
						}
					} else {
						name.setTextColor(Color.parseColor("#999999"));
					}
				} else {
					name.setTextColor(Color.parseColor("#999999"));
				}
			}
		}
	}

	public void setOnClick(MyClickListener<AreaEntity> onClick) {
		this.mOnClick = onClick;
	}

	@Override
	public int layoutId(int viewType) {
		return R.layout.item_area_right_item;
	}
}
