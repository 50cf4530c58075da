/*
 * Dialog that lets the user pick a membership card tier and reports the chosen tier and its price
 * to the caller. Creating the view starts the GetVipSetting request, and the reply comes back
 * through complete(). complete() passes the card list to resetData, which keeps one base card per
 * tier, totals each tier's price, builds the three-cell tier grid and draws the benefit panel.
 * Tapping a grid cell updates checkVipPos, which setVipView, setEquityCheck and the confirm
 * handler all read. The confirm handler calls SuccListener with the tier index and the new-user or
 * discount price, then dismisses the dialog.
 */
package io.dcloud.H514D19D6.activity.user.account.pup;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.adapter.OrdVipTypeAdapter;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.entity.VipSetingEntity;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 购买会员
 */
@ContentView(R.layout.dialog_set_vip)
public class SetVipDialog extends BaseDialogFragment implements ResultListener {
	@ViewInject(R.id.jd_jq_im)
	ImageView jd_jq_im;
	@ViewInject(R.id.mask)
	View mask;

	@ViewInject(R.id.ll_icon0)
	LinearLayout ll_icon0;
	@ViewInject(R.id.ll_icon1)
	LinearLayout ll_icon1;
	@ViewInject(R.id.ll_icon2)
	LinearLayout ll_icon2;
	@ViewInject(R.id.ll_icon3)
	LinearLayout ll_icon3;
	@ViewInject(R.id.ll_icon4)
	LinearLayout ll_icon4;
	@ViewInject(R.id.ll_icon6)
	LinearLayout ll_icon6;
	@ViewInject(R.id.ll_icon7)
	LinearLayout ll_icon7;


	@ViewInject(R.id.txt_cp_hint)
	TextView txt_cp_hint;

	@ViewInject(R.id.txt_vip_cp_price)
	TextView txt_vip_cp_price;
	@ViewInject(R.id.txt_vip_cp_num)
	TextView txt_vip_cp_num;

	@ViewInject(R.id.txt_jszc_num)
	TextView txt_jszc_num;

	/**
	 * Created in onCreateView with this dialog as its ResultListener, so request results arrive in
	 * complete() and error().
	 */
	private HTTPPresenters httpPresemters;
	/**
	 * Holds the request subscriptions; cleared in onDestroyView so a late reply cannot reach views
	 * that no longer exist.
	 */
	private CompositeDisposable compositeDisposable;

	private SuccListener succListener;


	/**
	 * 0月 1周 2季
	 */
	private int checkVipPos = 0;

	/**
	 * Base card per tier, taken from the setting list by type 1, 3 and 11; stays null when the
	 * reply has no such type.
	 */
	private VipSetingEntity.ResultDTO monthVip = null;
	private VipSetingEntity.ResultDTO weekVip = null;
	private VipSetingEntity.ResultDTO seasonVip = null;

	/**
	 * The equity cell that is currently highlighted; setVipView re-applies it after each tier
	 * change so the highlight survives a redraw.
	 */
	private int equityId = R.id.ll_icon0;

	/**
	 * Tier totals computed in resetData from the base card plus all add-on cards of the matching
	 * type.
	 */
	private int monthPrice;

	private int weekPrice;

	private int seasonPrice;


	public static SetVipDialog create() {
		return new SetVipDialog();
	}


	public SetVipDialog() {
		setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
	}

	public boolean haveVipCard = false;

	/**
	 * Read only in onCreateView, so it must be called before the dialog is shown; returns this so
	 * setters can be chained after create().
	 */
	public SetVipDialog setHaveVipCard(boolean haveVipCard) {
		this.haveVipCard = haveVipCard;
		return this;
	}


	/**
	 * Without a listener the confirm view does nothing and the dialog stays open.
	 */
	public SetVipDialog setSuccListener(SuccListener succListener) {
		this.succListener = succListener;
		return this;
	}


	@ViewInject(R.id.rey_vip_cardtype)
	RecyclerView rey_vip_cardtype;

	OrdVipTypeAdapter vipTypeAdapter;
	/**
	 * Shared with the adapter; its pos marks the highlighted grid cell and is kept equal to
	 * checkVipPos.
	 */
	State<VipSetingEntity.ResultDTO> vipTypeState;


	@ViewInject(R.id.rl_vip_hint)
	RelativeLayout rl_vip_hint;


	@ViewInject(R.id.vip_scroll)
	HorizontalScrollView vip_scroll;


	@ViewInject(R.id.iv_arrow_left)
	ImageView iv_arrow_left;
	@ViewInject(R.id.iv_arrow_right)
	ImageView iv_arrow_right;


	@ViewInject(R.id.rl_privilege)
	RelativeLayout rl_privilege;
	@ViewInject(R.id.iv_vip_arrow)
	ImageView iv_vip_arrow;


	@ViewInject(R.id.money_rl1)
	RelativeLayout money_rl1;
	@ViewInject(R.id.money_tv1)
	TextView money_tv1;
	@ViewInject(R.id.money_tv2)
	TextView money_tv2;
	@ViewInject(R.id.money_rl4)
	RelativeLayout money_rl4;
	@ViewInject(R.id.money_tv4)
	TextView money_tv4;
	@ViewInject(R.id.money_tv5)
	TextView money_tv5;

	@ViewInject(R.id.txt12)
	TextView txt12;
	@ViewInject(R.id.txt6)
	TextView txt6;

	@ViewInject(R.id.iv_check)
	ImageView iv_check;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = x.view().inject(this, inflater, container);
		// setOnScrollChangeListener on a plain View exists only from API 23, so on older devices
		// the arrows keep their layout visibility.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			vip_scroll.setOnScrollChangeListener((scrollView, i, i1, i2, i3) -> {
				// Once the strip has scrolled more than 10 px the left arrow shows and the right
				// arrow hides; at 10 px or less it is the reverse.
				iv_arrow_left.setVisibility(i > 10 ? View.VISIBLE : View.GONE);
				iv_arrow_right.setVisibility(i > 10 ? View.GONE : View.VISIBLE);
			});
		}
		compositeDisposable = new CompositeDisposable();
		httpPresemters = new HTTPPresenters(compositeDisposable, this);
		// The reply is handled asynchronously in complete(); until it arrives the card fields stay
		// null and the grid is empty.
		httpPresemters.GetVipSetting();
		if (haveVipCard) {
			rl_vip_hint.setVisibility(View.VISIBLE);
		}
		return view;
	}


	/**
	 * Only mask and com_text are registered here, so these are the only two ids that reach this
	 * method.
	 */
	@Event({R.id.mask, R.id.com_text})
	private void mclick(View view) {
		switch (view.getId()) {
			case R.id.mask:
			case R.id.ll_click_cancle:
				// dismissAllowingStateLoss avoids the exception dismiss() throws once the host
				// state has been saved.
				this.dismissAllowingStateLoss();
				break;
			case R.id.com_text:
				if (succListener == null) {
					return;
				}
				Integer currPriec = 0;
				// A user whose isVip is 0 is charged the new-user price; any other value uses the
				// discount price.
				int isVip = Util.getUserInfoList().getIsVip();
				// If the selected tier has no base card, the method returns early and the dialog
				// stays open with nothing reported.
				if (checkVipPos == 0) {
					if (monthVip == null) {
						return;
					}
					currPriec = isVip == 0 ? monthVip.getNewUserPrice() : monthVip.getDiscountPrice();

				} else if (checkVipPos == 1) {
					if (weekVip == null) {
						return;
					}
					currPriec = isVip == 0 ? weekVip.getNewUserPrice() : weekVip.getDiscountPrice();

				} else if (checkVipPos == 2) {
					if (seasonVip == null) {
						return;
					}
					currPriec = isVip == 0 ? seasonVip.getNewUserPrice() : seasonVip.getDiscountPrice();
				}

				// For example, picking the week cell (index 1) as a user with isVip 0 reports
				// succe(1, weekVip.getNewUserPrice()).
				succListener.succe(checkVipPos, currPriec);
				this.dismissAllowingStateLoss();
				break;
		}
	}


	@Override
	public void complete(String requestType, String result) {
		try {
			// Matched with contains, so any request type whose name includes GetVipSetting is
			// parsed here.
			if (requestType.contains("GetVipSetting")) {
				VipSetingEntity vipSetingEntity = GsonTools.changeGsonToBean(result, VipSetingEntity.class);
				//获取会员卡列表
				if (vipSetingEntity.getReturnCode() == 1 && vipSetingEntity.getResult() != null && vipSetingEntity.getResult().size() > 0) {
					resetData(vipSetingEntity.getResult());
				}
			}
		} catch (Exception e) {
			LogUtil.e(e.getMessage());
			Util.dismissLoading();
		}
	}

	/**
	 * Splits the setting list by type. Types 1, 3 and 11 are the month, week and season base
	 * cards, and a later duplicate overwrites an earlier one. Types 2, 4 and 12 are add-ons that
	 * are all kept and summed into the matching tier's price.
	 */
	private void resetData(List<VipSetingEntity.ResultDTO> resultList) {
		List<VipSetingEntity.ResultDTO> addJd = new ArrayList<>();
		List<VipSetingEntity.ResultDTO> addJs = new ArrayList<>();
		List<VipSetingEntity.ResultDTO> addJi = new ArrayList<>();
		for (VipSetingEntity.ResultDTO alData : resultList) {
			if (alData.getType() == 1) {
				monthVip = alData;
			}
			if (alData.getType() == 3) {
				weekVip = alData;
			}
			if (alData.getType() == 11) {
				seasonVip = alData;
			}
			if (alData.getType() == 2) {
				addJd.add(alData);
			} else if (alData.getType() == 4) {
				addJs.add(alData);
			} else if (alData.getType() == 12) {
				addJi.add(alData);
			}
		}
		// Each total is amount × num plus the same for each add-on. For example, a base of 5 × 4
		// plus an add-on of 2 × 3 gives 26. A card type missing from the response has a base of 0.
		monthPrice = monthVip == null ? 0 : monthVip.getAmount() * monthVip.getNum();
		weekPrice = weekVip == null ? 0 : weekVip.getAmount() * weekVip.getNum();
		seasonPrice = seasonVip == null ? 0 : seasonVip.getAmount() * seasonVip.getNum();
		for (VipSetingEntity.ResultDTO alData : addJd) {
			this.monthPrice += (alData.getAmount() * alData.getNum());
		}
		for (VipSetingEntity.ResultDTO alData : addJs) {
			this.weekPrice += (alData.getAmount() * alData.getNum());
		}
		for (VipSetingEntity.ResultDTO alData : addJi) {
			this.seasonPrice += (alData.getAmount() * alData.getNum());
		}
		// The grid must be built before setVipView so the adapter holds the same month, week,
		// season order that checkVipPos indexes.
		initVipTypeRcy();
		setVipView();
	}

	private void initVipTypeRcy() {
		rey_vip_cardtype.setLayoutManager(new GridLayoutManager(getContext(), 3));
		vipTypeAdapter = new OrdVipTypeAdapter();
		rey_vip_cardtype.setAdapter(vipTypeAdapter);

		// Always exactly three entries in the fixed order month, week, season, null entries
		// included, so an adapter position equals the checkVipPos value.
		List<VipSetingEntity.ResultDTO> vipTypeList = Arrays.asList(monthVip, weekVip, seasonVip);

		vipTypeState = new State<>();
		// Starts on position 0 to match the default checkVipPos, so the highlighted cell and the
		// drawn panel agree before any tap.
		vipTypeState.setPos(0);

		vipTypeAdapter.setLists(vipTypeList, vipTypeState);
		// A tap moves the highlight, refreshes the whole grid, stores the new tier and redraws the
		// benefit panel for it.
		vipTypeAdapter.setItemClick((data, pos) -> {
			vipTypeState.setPos(pos);
			vipTypeAdapter.notifyDataSetChanged();
			checkVipPos = pos;
			setVipView();
		});
	}


	/**
	 * Redraws the benefit panel for the current tier. Most figures are fixed per tier (0 month, 1
	 * week, 2 season); only the red packet amount and count come from the selected base card.
	 */
	private void setVipView() {
		//ll_icon0 周卡不显示
		ll_icon0.setVisibility(checkVipPos == 1 ? View.GONE : View.VISIBLE);

		if (checkVipPos == 1) {
			txt12.setText("15");
			// INVISIBLE rather than GONE keeps the row's space, so the layout does not shift when
			// switching to the week tier.
			money_rl1.setVisibility(View.INVISIBLE);
			money_tv2.setText("￥4");


			money_rl4.setVisibility(View.INVISIBLE);
			money_tv5.setText("￥4");

		} else if (checkVipPos == 0) {
			txt12.setText("50");
			money_rl1.setVisibility(View.VISIBLE);
			money_tv1.setText("￥2");
			money_tv2.setText("￥16");


			money_rl4.setVisibility(View.VISIBLE);
			money_tv4.setText("￥2");
			money_tv5.setText("￥8");

		} else if (checkVipPos == 2) {
			txt12.setText("134");
			money_rl1.setVisibility(View.VISIBLE);
			money_tv1.setText("￥6");
			money_tv2.setText("￥18");
			money_rl4.setVisibility(View.VISIBLE);
			money_tv4.setText("￥6");
			money_tv5.setText("￥12");
		}


		//周月季
		txt6.setText(checkVipPos == 1 ? "5" : "6");

		VipSetingEntity.ResultDTO selectData = null;
		// Index 2 picks the season card, 0 the month card, and any other value falls back to the
		// week card.
		selectData = checkVipPos == 2 ? seasonVip : (checkVipPos == 0 ? monthVip : weekVip);
		// A tier missing from the response has no red packets.
		int amount = selectData == null ? 0 : selectData.getAmount();
		int num = selectData == null ? 0 : selectData.getNum();

		txt_vip_cp_price.setText("" + amount);
		txt_vip_cp_num.setText("" + num);
		// The week tier shows an empty label; month shows 1 arbitration speed-up and season shows
		// 3.
		txt_jszc_num.setText(checkVipPos == 1 ? "" : ("加速仲裁" + (checkVipPos == 0 ? "1" : "3") + "次"));

		txt_cp_hint.setText(checkVipPos == 2 || checkVipPos == 0 ? "*每周生效1张，生效后7日内可用" : "*发放一张，7日内有效");

		// The week tier hides ll_icon0, but equityId is re-applied unchanged whatever cell it
		// names.
		setEquityCheck(equityId);
	}

	/**
	 * Highlights one equity cell and greys all the others; a new pair of drawables is built on
	 * every call, and radii are converted from 12 dp for the current screen.
	 */
	private void setEquityCheck(int id) {
		this.equityId = id;
		Drawable drawable = new DrawableCreator.Builder()
				.setCornersRadius(Util.floatDip2px(getContext(), 12))
				.setSolidColor(Color.parseColor("#FFF7F7F7"))          // 实心颜色
				.setStrokeColor(Color.parseColor("#FFF7F7F7"))       // 描边颜色
				.setStrokeWidth(1)                          // 描边颜色宽度
				.build();
		Drawable drawable2 = new DrawableCreator.Builder()
				.setCornersRadius(Util.floatDip2px(getContext(), 12))
				.setSolidColor(Color.parseColor("#FFFFFBF9"))          // 实心颜色
				.setStrokeColor(Color.parseColor("#FFFFB585"))       // 描边颜色
				.setStrokeWidth(1)                          // 描边颜色宽度
				.build();

		// Each cell compares its own id with the chosen one, so an id matching no cell leaves
		// every cell grey.
		ll_icon0.setBackground(id == R.id.ll_icon0 ? drawable2 : drawable);
		ll_icon1.setBackground(id == R.id.ll_icon1 ? drawable2 : drawable);
		ll_icon2.setBackground(id == R.id.ll_icon2 ? drawable2 : drawable);
		ll_icon3.setBackground(id == R.id.ll_icon3 ? drawable2 : drawable);
		ll_icon4.setBackground(id == R.id.ll_icon4 ? drawable2 : drawable);
		ll_icon6.setBackground(id == R.id.ll_icon6 ? drawable2 : drawable);
		ll_icon7.setBackground(id == R.id.ll_icon7 ? drawable2 : drawable);

	}


	/**
	 * Maps an equity cell id to the toast text. Only the SMS cell depends on the tier, giving 3
	 * messages for week and 20 otherwise. ll_icon6 and any unlisted id share the final fallback
	 * text.
	 */
	private void showVipClickHint(int id) {
		String content = "";
		if (id == R.id.ll_icon0) {
			content = "会员专享加速仲裁通道";
		} else if (id == R.id.ll_icon1) {
			content = "专属会员客服,咨询快人一步";
		} else if (id == R.id.ll_icon2) {
			content = "享折扣购买接单现金券特权";
		} else if (id == R.id.ll_icon3) {
			content = checkVipPos == 1 ? "免费接单短信3条" : "免费接单短信20条";
		} else if (id == R.id.ll_icon4) {
			content = "工作时间预计15分钟内到账\n其它时间预计12小时内到账\n(资金异常情况除外)";
		} else if (id == R.id.ll_icon7) {
			content = "会员用户享购改名卡专属优惠";
		} else {
			content = "满足条件享购接手陪练肥单特权";
		}
		ToastUtils.showShortCENTER(content);
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The window is only available once the dialog exists, so its layout is adjusted here
		// rather than in onCreateView.
		android.view.WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
		attributes.x = 0;
		// The vertical offset is the full screen height in pixels, with full-width, content-height
		// sizing.
		attributes.y = getResources().getDisplayMetrics().heightPixels;
		attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
		attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		attributes.dimAmount = 0.6f;//背景透明度
		// 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND, which makes the 0.6 dimAmount take
		// effect.
		attributes.flags |= 2;
		getDialog().onWindowAttributesChanged(attributes);
		getDialog().setCanceledOnTouchOutside(true);
	}

	/**
	 * Receives the tier index (0 month, 1 week, 2 season) and the price chosen for the user's
	 * membership state.
	 */
	public interface SuccListener<T> {
		void succe(int currtype, Integer money);
	}

	@Override
	public void onDestroyView() {
		// Null when the view was never created, since the disposable container is made in
		// onCreateView.
		if (compositeDisposable != null) {
			compositeDisposable.clear();
		}
		super.onDestroyView();
	}

	/**
	 * Request failures are ignored; the dialog keeps its current content.
	 */
	@Override
	public void error(String error) {

	}
}
