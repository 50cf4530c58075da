/*
 * Card-flip board of nine positions, where each position has a face view in openImageViews and a
 * back view in closeImageViews. initView requests the current board, and every server reply
 * returns through complete into dispRuslt, which routes on the url string. A click turns a view
 * into a position and requests a draw. The draw reply updates the board through
 * AnimationPresenters, reloads the balance and the next flip cost, and pushes both to the host
 * FlopActivity.
 */
package io.dcloud.H514D19D6.activity.integral.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.integral.FlopActivity;
import io.dcloud.H514D19D6.activity.integral.dialog.AwardDialog;
import io.dcloud.H514D19D6.activity.integral.entity.FlopNumberEntity;
import io.dcloud.H514D19D6.activity.integral.entity.GiftEntity;
import io.dcloud.H514D19D6.activity.integral.entity.LuckDrawEntity;
import io.dcloud.H514D19D6.activity.integral.entity.UserIntegralEt;
import io.dcloud.H514D19D6.activity.integral.presenters.AnimationPresenters;
import io.dcloud.H514D19D6.activity.integral.presenters.IntegralHttpPresenters;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.BasicsBean1;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fr_flop_list)
public class FlopListFragment extends BaseFragment implements ResultListener {

	private IntegralHttpPresenters flopHttpPresenters;

	/**
	 * RxJava任务管理
	 */
	public CompositeDisposable compositeDisposable;

	private List<ImageView> openImageViews;
	private List<ImageView> closeImageViews;

	@ViewInject(R.id.iv1)
	ImageView iv1;
	@ViewInject(R.id.iv2)
	ImageView iv2;
	@ViewInject(R.id.iv3)
	ImageView iv3;
	@ViewInject(R.id.iv4)
	ImageView iv4;
	@ViewInject(R.id.iv5)
	ImageView iv5;
	@ViewInject(R.id.iv6)
	ImageView iv6;
	@ViewInject(R.id.iv7)
	ImageView iv7;
	@ViewInject(R.id.iv8)
	ImageView iv8;
	@ViewInject(R.id.iv9)
	ImageView iv9;
	@ViewInject(R.id.iv11)
	ImageView iv11;
	@ViewInject(R.id.iv22)
	ImageView iv22;
	@ViewInject(R.id.iv33)
	ImageView iv33;
	@ViewInject(R.id.iv44)
	ImageView iv44;
	@ViewInject(R.id.iv55)
	ImageView iv55;
	@ViewInject(R.id.iv66)
	ImageView iv66;
	@ViewInject(R.id.iv77)
	ImageView iv77;
	@ViewInject(R.id.iv88)
	ImageView iv88;
	@ViewInject(R.id.iv99)
	ImageView iv99;

	private FlopActivity flopActivity;
	private UserIntegralEt.ResultDTO userBean;
	/**
	 * Position 1 to 9 picked by the last click, and -1 before any click.
	 */
	private int flopLuckPos = -1;
	/**
	 * Draw counter sent with each UserFlopLuckdraw request; it starts at 1 and rises by one after
	 * each successful draw reply.
	 */
	private int flopCount = 1;
	private boolean isFirst = true;

	@Override
	protected void processLogic(Bundle savedInstanceState) {

	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		EventBus.getDefault().register(this);
		flopActivity = (FlopActivity) getActivity();
		compositeDisposable = new CompositeDisposable();
		// The fragment is its own ResultListener, so replies reach complete, and the presenter
		// gets the same container that onDestroy clears.
		flopHttpPresenters = new IntegralHttpPresenters(this, compositeDisposable);
		// Index i-1 holds the view for position i, matching the ids in mclick, so keep both lists
		// in this order.
		openImageViews = Arrays.asList(iv1, iv2, iv3, iv4, iv5, iv6, iv7, iv8, iv9);
		closeImageViews = Arrays.asList(iv11, iv22, iv33, iv44, iv55, iv66, iv77, iv88, iv99);
		// Created before the first request because setOpenImg reads and fills its flipPoslist when
		// the board reply arrives.
		animationPresenters = new AnimationPresenters(this, closeImageViews, openImageViews);
		flopHttpPresenters.SelectUserFlopFirst();
		// Read after the first request goes out, but the SelectFlopNumber reply forwards it, so it
		// must be set before that reply is handled.
		userBean = (UserIntegralEt.ResultDTO) getArguments().getSerializable("bean");
	}

	private FlopNumberEntity.ResultDTO flopNumberEntity;

	public AnimationPresenters animationPresenters;
	public LuckDrawEntity.ResultDTO luckdrawImgBean;

	@Event({R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6, R.id.iv7,
			R.id.iv8, R.id.iv9, R.id.iv11, R.id.iv22, R.id.iv33, R.id.iv44, R.id.iv55,
			R.id.iv66, R.id.iv77, R.id.iv88, R.id.iv99})
	private void mclick(View view) {
		flopLuckPos = -1;
		switch (view.getId()) {
			case R.id.iv1:
			case R.id.iv11:
				flopLuckPos = 1;
				break;
			case R.id.iv2:
			case R.id.iv22:
				flopLuckPos = 2;
				break;
			case R.id.iv3:
			case R.id.iv33:
				flopLuckPos = 3;
				break;
			case R.id.iv4:
			case R.id.iv44:
				flopLuckPos = 4;
				break;
			case R.id.iv5:
			case R.id.iv55:
				flopLuckPos = 5;
				break;
			case R.id.iv6:
			case R.id.iv66:
				flopLuckPos = 6;
				break;
			case R.id.iv7:
			case R.id.iv77:
				flopLuckPos = 7;
				break;
			case R.id.iv8:
			case R.id.iv88:
				flopLuckPos = 8;
				break;
			case R.id.iv9:
			case R.id.iv99:
				flopLuckPos = 9;
				break;
		}
		LogUtil.e("已翻牌位置=" + animationPresenters.flipPoslist.toString());
		// With nine entries every card is flipped and no request is sent. For example, clicking
		// iv33 with [1, 3] already flipped shows the duplicate toast instead of drawing.
		if (animationPresenters.flipPoslist.size() == 9) {
			ToastUtils.showShort("请重新洗牌");
		} else {
			if (!animationPresenters.flipPoslist.contains(flopLuckPos)) {
				flopHttpPresenters.UserFlopLuckdraw(animationPresenters.SerialNo, flopCount + "", flopLuckPos + "");
			} else {
				ToastUtils.showShort("请不要重复翻牌");
			}
		}
	}

	private List<GiftEntity.ResultDTO> gifts;

	/**
	 * 获取牌信息，判断是否有中奖的图片信息
	 */
	private void setOpenImg(List<GiftEntity.ResultDTO> list, int pos) {
		// pos comes from Result1 of the board reply. With 0, each position i from 1 to 9 is
		// matched against the gifts' FlopPosition: a match marks i as flipped and loads that
		// gift's image, and no match shows the unflipped background. Any other value loads the
		// image of list[i-1] into every face view, which needs at least nine entries.
		if (pos == 0) {
			for (int i = 1; i <= openImageViews.size(); i++) {
				boolean ism = false;
				ImageView iv = openImageViews.get(i - 1);
				for (GiftEntity.ResultDTO giftrt : list) {
					if (i == giftrt.getFlopPosition()) {
						animationPresenters.flipPoslist.add(i);
						// Overwritten on each match, and i rises, so the SerialNo of the highest
						// matched position is the one kept.
						animationPresenters.SerialNo = giftrt.getSerialNo();
						LoadLocalImageUtil.setUrlImg_Fragment(this, iv, giftrt.getImages());
						ism = true;
						break;
					}
				}
				if (!ism) {
					iv.setImageResource(R.mipmap.bg_unflop);
				}
			}
			LogUtil.e("已翻牌位置=" + animationPresenters.flipPoslist.toString());
		} else {
			for (ImageView img : openImageViews) {
				int index = openImageViews.indexOf(img);
				LoadLocalImageUtil.setUrlImg_Fragment(this, img, list.get(index).getImages());
			}
		}
		// Requests the cost of the next flip: with 3 positions flipped it asks for number 4.
		flopHttpPresenters.SelectFlopNumber(animationPresenters.flipPoslist.size() + 1);
	}

	private void dispRuslt(String url, String rts) {
		try {
			BasicsBean basicsBean = GsonTools.changeGsonToBean(rts, BasicsBean.class);
			// Every reply is first read as BasicsBean, and a return code other than 1 shows its
			// message and skips all routing.
			if (basicsBean.getReturnCode() != 1) {
				ToastUtils.showShort(basicsBean.getMessage());
				return;
			}
			// The board and refresh replies are matched with contains and the others with equals,
			// so those other url strings must match exactly.
			if (url.contains("SelectUserFlopFirst")) {
				GiftEntity giftEntity = GsonTools.changeGsonToBean(rts, GiftEntity.class);
				if (giftEntity.getResult() != null && giftEntity.getResult().size() > 0) {
					gifts = giftEntity.getResult();
					setOpenImg(giftEntity.getResult(), giftEntity.getResult1());
				}
			} else if (url.equals("SelectFlopNumber")) {
				FlopNumberEntity flopNumberEntity1 = GsonTools.changeGsonToBean(rts, FlopNumberEntity.class);
				if (flopNumberEntity1.getResult() != null && flopNumberEntity1.getResult().size() > 0) {
					FlopNumberEntity.ResultDTO rt = flopNumberEntity1.getResult().get(0);
					flopNumberEntity = rt;
					if (isFirst) {
						isFirst = false;
						flopActivity.setUserDatas(userBean, rt);
					} else {
						flopActivity.setUserDatas(userBean, rt);

						// The toast appears only when both balances fall short: 0 < 1 and 50 < 100
						// shows it, while 0 < 1 with 150 ≥ 100 goes on to the SerialNo check.
						if (userBean.getFlopNumber() < flopNumberEntity.getFlopNumber() && userBean.getIntegralNumber() < flopNumberEntity.getNumber()) {
							ToastUtils.showShort("翻牌代币不足");
						} else {
							if (TextUtils.isEmpty(animationPresenters.SerialNo)) {
								ToastUtils.showShort("请重新洗牌");
								return;
							}
						}
					}
				}
			} else if (url.contains("SelectUserFlopRefresh")) {
				BasicsBean1 basicsBean1 = GsonTools.changeGsonToBean(rts, BasicsBean1.class);
				if ("".equals(basicsBean1.getResult())) {
					ToastUtils.showShort("无有效奖品，无法翻牌");
					return;
				}
			} else if (url.equals("UserFlopLuckdraw")) {
				LuckDrawEntity luckDrawEntity = GsonTools.changeGsonToBean(rts, LuckDrawEntity.class);
				if (luckDrawEntity.getResult() != null && luckDrawEntity.getResult().size() > 0) {
					luckdrawImgBean = luckDrawEntity.getResult().get(0);
					// A Code of -1 or any non-empty Message stops here, so a message alone also
					// blocks the board update. A null Code throws and ends in the catch.
					if (luckdrawImgBean.getCode().equals("-1") || !TextUtils.isEmpty(luckdrawImgBean.getMessage())) {
						ToastUtils.showShort(luckdrawImgBean.getMessage());
						return;
					}
					if (luckdrawImgBean.getType() == 1 || luckdrawImgBean.getType() == 2 || luckdrawImgBean.getType() == 3 || luckdrawImgBean.getType() == 4) {
						new AwardDialog().build(luckdrawImgBean).show(getFragmentManager(), "");
					}
					// Counts the draw, updates the flipped card, reloads the balance, and requests
					// the cost for the flipped count as read after flopNotBrand runs, then
					// refreshes the host's progress.
					flopCount++;
					animationPresenters.flopNotBrand(flopLuckPos);
					flopHttpPresenters.SelectUserIntegral();
					flopHttpPresenters.SelectFlopNumber(animationPresenters.flipPoslist.size() + 1);
					flopActivity.freshProgress();
				}
			} else if (url.equals("SelectUserIntegral")) {
				UserIntegralEt userIntegralEt = GsonTools.changeGsonToBean(rts, UserIntegralEt.class);
				if (userIntegralEt.getResult() != null && userIntegralEt.getResult().size() > 0) {
					UserIntegralEt.ResultDTO rt = userIntegralEt.getResult().get(0);
					userBean = rt;
					flopActivity.setUserDatas(rt, flopNumberEntity);
				}
			}
		} catch (Exception e) {
			LogUtil.e("接口错误：" + e.getMessage());
		}
	}

	public void refresh() {
		flopHttpPresenters.SelectFlopNumber(1);
	}

	@Override
	public void complete(String url, String rts) {
		dispRuslt(url, rts);
	}

	/**
	 * 错误消息
	 *
	 * @param err 消息
	 */
	@Override
	public void error(String err) {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// clear() disposes the held work but leaves the container usable. unregister pairs with
		// the register call in initView, so the bus keeps no reference to a destroyed fragment.
		if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
			compositeDisposable.clear();
		}
		EventBus.getDefault().unregister(this);
	}

}
