/*
 * Builds a shareable picture screen for either one order's details or up to five similar orders,
 * as picked by the "type" intent extra, and lets the user share or save the rendered scrollview as
 * an image. initView registers with EventBus and creates the disposable container, permission
 * checker and ShareUtil, then setData fills one of the two layouts. Each path sends a network
 * request whose JSON reply gives a top and a bottom banner URL, and may give a status bar colour,
 * which setImg and the window apply. Share buttons log an analytics event, store the target in
 * platform and pass scrollview to ShareUtil. Below API 33, saving first checks read storage
 * permission and may defer to a permission screen whose answer arrives in permission_result.
 */
package io.dcloud.H514D19D6.activity.share;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.adapter.HomeListAdapter;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.OrderListBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.PermissionsChecker;
import io.dcloud.H514D19D6.utils.ShareUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.CenterAlignImageSpan;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**行业分享图-生成图片*/
@ContentView(R.layout.activity_photo_generate)
public class PhotoGenerateActivity extends BaseActivity {
	@ViewInject(R.id.bottom)
	View bottom;
	@ViewInject(R.id.statusbar)
	View statusbar;
	@ViewInject(R.id.statusbar2)
	View statusbar2;

	@ViewInject(R.id.iv_head)
	ImageView iv_head;
	@ViewInject(R.id.iv_buttom)
	ImageView iv_buttom;
	@ViewInject(R.id.scrollview)
	ScrollView scrollview;

	/*订单基本信息*/
	@ViewInject(R.id.rl_content) RelativeLayout rl_content;
	@ViewInject(R.id.tv_order_state) TextView tv_order_state;         //订单状态
	@ViewInject(R.id.tv_order_title) TextView tv_order_title;         //订单标题
	@ViewInject(R.id.tv_price) TextView tv_price;                     //订单金额
	@ViewInject(R.id.tv_details_area) TextView tv_details_area;       //订单游戏大区
	@ViewInject(R.id.tv_details_time_limit) TextView tv_details_time_limit; //限时
	@ViewInject(R.id.tv_security_price) TextView tv_security_price;   //安心
	/*订单介绍后面协商率等*/
	@ViewInject(R.id.rl_information) RelativeLayout rl_information; //协商率等
	@ViewInject(R.id.tv_information1) TextView tv_information1;       //发单
	@ViewInject(R.id.tv_information2) TextView tv_information2;       //协商撤销率
	@ViewInject(R.id.tv_information3) TextView tv_information3;       //仲裁介入率
	@ViewInject(R.id.tv_information4) TextView tv_information4;
	@ViewInject(R.id.tv_information5) TextView tv_information5;

	/*订单详情  服务要求 进度及当前情况*/
	@ViewInject(R.id.ll_details_requirement) LinearLayout ll_details_requirement;     //服务要求
	@ViewInject(R.id.tv_requirement)         TextView tv_requirement;
	@ViewInject(R.id.ll_details_game)             LinearLayout ll_details_game;                 //游戏情况
	@ViewInject(R.id.tv_current_message)        TextView tv_current_message;

	/*订单编号*/
	@ViewInject(R.id.tv_details_number) TextView tv_SerialNo;         //订单号
	@ViewInject(R.id.tv_efficiency_price) TextView tv_efficiency_price;//效率
	/*发单人*/
	@ViewInject(R.id.tv_release_time) TextView tv_release_time;       //时间
	@ViewInject(R.id.tv_creat) TextView tv_creat;                     //发单人

	/*相似订单列表*/
	@ViewInject(R.id.recycleview) RecyclerView recyclerView;          //相似订单列表
	/**
	 * Created only in setSimilarOrderList, so it stays null on the type 1 path.
	 */
	private HomeListAdapter adapter;
	@ViewInject(R.id.ll_similar_item) LinearLayout ll_similar_item;     //相似订单外层布局
	/**
	 * Taken from the inflated footer in setSimilarOrderList; null until that runs.
	 */
	private TextView tv_empty;
	/*相似订单列表*/

	@ViewInject(R.id.rl_share) RelativeLayout rl_share;                 //分享布局


	/*标题*/
	@ViewInject(R.id.et_search) EditText et_search;                     //搜索栏
	@ViewInject(R.id.tv_ispub_title) TextView tv_ispub_title;
	@ViewInject(R.id.ll_delete) LinearLayout ll_delete;

	/*主订单*/
	@ViewInject(R.id.ll_public_details) LinearLayout ll_public_details; //主订单外层布局

	@ViewInject(R.id.ll_information2) LinearLayout ll_information2;


	/*相似订单查询参数*/
	private int GameID = 107; //游戏id
	/**
	 * Set from the intent extra on the type 2 path and from the order on the type 1 path, then
	 * read by the adapter, the heading text and SameOrder.
	 */
	private int IsPub=1;
	private int RecordCount = 0; //总记录数
	private int FilterType = 0; //过滤类型
	private int PageIndex = 1; //页索引
	private int PageSize = 5; //每页大小
	private String SearchStr = ""; //关键词
	private String Sort_Str = "";
	private String Price_Str = "";
	/**
	 * Replaced by the intent's list on the type 2 path and cut to at most five entries before
	 * display.
	 */
	private List<OrderListBean.LevelOrderListBean> list = new ArrayList<>();
	/**
	 * Compared in onActivityResult; any result carrying request code 0 triggers the share render
	 * again.
	 */
	private int REQUEST_CODE = 0;
	private double maxSize=8000;
	private int IsPublish;
	private CompositeDisposable compositeDisposable;  //观察者管理类
	private PermissionsChecker mPermissionsChecker;
	/**
	 * Checked only below API 33 before saving; from API 33 on, saving goes straight to ShareUtil.
	 */
	static final String[] PERMISSIONS = new String[]{
			android.Manifest.permission.READ_EXTERNAL_STORAGE,
	};
	private  ShareUtil shareUtil;
	private int type;
	/**
	 * Must be set by the click handler before share() runs; onActivityResult reuses whatever value
	 * it last held.
	 */
	private SHARE_MEDIA platform;
	/**
	 * Read from the intent only when type is 1; it is dereferenced at once, so that extra must be
	 * present.
	 */
	private OrderDeatilsBean orderDeatilsBean;
	@Override
	protected void processLogic(Bundle savedInstanceState) {}
	@Override
	protected void setListener() {}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// clear() disposes every save or share task that ShareUtil added, so none of them reaches
		// this activity after it is gone.
		if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
			compositeDisposable.clear();
		}
		// Pairs with the register call in initView so EventBus no longer holds this activity.
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		// Registered before any click can open the permission screen, so the posted
		// PermissionResult has a receiver.
		EventBus.getDefault().register(this);
		Util.setStatusBar(PhotoGenerateActivity.this,true,false);
		// ImmersionBar sizes each placeholder view to the status bar height so the content starts
		// below it.
		ImmersionBar.setStatusBarView(PhotoGenerateActivity.this, statusbar);
		ImmersionBar.setStatusBarView(PhotoGenerateActivity.this, statusbar2);
		compositeDisposable = new CompositeDisposable();
		mPermissionsChecker = new PermissionsChecker(this);
		shareUtil =new ShareUtil(this,getSupportFragmentManager());
		// Defaults to 1 (single order) when the extra is missing; any value other than 1 or 2
		// shows neither layout and sends no request.
		type = getIntent().getIntExtra("type", 1);//1查看当前订单详情，2根据搜索相似订单
		IsPublish=getIntent().getIntExtra("IsPublish",0);
		setData();
	}
	@Event(value = {
			R.id.rl_wx,R.id.rl_wxcircle,R.id.rl_qq,R.id.rl_qzone,R.id.tv_cache,R.id.tv_cancel
	},type = View.OnClickListener.class)
	private void pGenerateOnlick(View v){
		switch (v.getId()){
			case R.id.rl_wx://分享到微信
				MobclickAgent.onEvent(MyApplication.getInstance(), "share_photo_wx");
				platform= SHARE_MEDIA.WEIXIN;
				share();
				break;
			case R.id.rl_wxcircle://分享到朋友圈
				MobclickAgent.onEvent(MyApplication.getInstance(), "share_photo_wxcircle");
				platform= SHARE_MEDIA.WEIXIN_CIRCLE;
				share();
				break;
			case R.id.rl_qq://分享到QQ
				MobclickAgent.onEvent(MyApplication.getInstance(), "share_photo_qq");
				platform= SHARE_MEDIA.QQ;
				share();
				break;
			case R.id.rl_qzone://分享到QQ空间
				MobclickAgent.onEvent(MyApplication.getInstance(), "share_photo_qzone");
				platform= SHARE_MEDIA.QZONE;
				share();
				break;
			case R.id.tv_cache://保存图片
				MobclickAgent.onEvent(MyApplication.getInstance(), "share_photo_cache");
				// From API 33 on, the image is saved without checking PERMISSIONS.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // 在Android 13及以上版本上的逻辑
					LogUtil.e("保存图片1");
					shareUtil.saveImage(compositeDisposable, scrollview);
				} else { // 在低于Android 13版本上的逻辑
					if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
						LogUtil.e("保存图片2");
						// Returns without saving; the save is retried in permission_result once
						// the permission screen posts its answer.
						PermissionImgUtil.build().toPermissionsTransferAc(this, PERMISSIONS,PhotoGenerateActivity.class.getSimpleName());
						return;
					} else {
						LogUtil.e("保存图片3");
						shareUtil.saveImage(compositeDisposable, scrollview);
					}
				}
				break;
			case R.id.tv_cancel://取消
				onBackPressed();
				break;
		}
	}

	/**
	 * Receives results for every screen posted under this tag; the simple class name check keeps
	 * only those meant for this activity, and recode 1 means the permission was granted.
	 */
	@Subscriber(tag = "permission_result_tag_dlt")
	private void permission_result(PermissionResult result) {
		if (result.getTag().equals(PhotoGenerateActivity.class.getSimpleName())) {
			if (result.getPermissions_recode() == 1) {  //用户已赋权
				shareUtil.saveImage(compositeDisposable, scrollview);
			} else {
				ToastUtils.showShort("权限无法获取，保存失败!");
			}
		}
	}
	/**
	 * Renders scrollview for the platform the click handler stored, passing null and mode 1 to
	 * ShareUtil.viewSaveToImage, with the subscription tracked by compositeDisposable.
	 */
	private void share() {

		if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M && Build.VERSION.SDK_INT<Build.VERSION_CODES.TIRAMISU) {
			// Android 6.0至12版本逻辑
			shareUtil.viewSaveToImage(compositeDisposable,platform, null,scrollview,1);
		} else  if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M && Build.VERSION.SDK_INT<Build.VERSION_CODES.TIRAMISU) {
			// 与上一分支条件相同
			if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
				PermissionImgUtil.build().toPermissionsTransferAc(this, PERMISSIONS,PhotoGenerateActivity.class.getSimpleName());
			}else{
				shareUtil.viewSaveToImage(compositeDisposable,platform, null,scrollview,1);
			}
		} else {
			// 低于Android 6.0或Android 13及以上版本的逻辑
			shareUtil.viewSaveToImage(compositeDisposable,platform, null,scrollview,1);
		}

	}

	/**
	 * Type 1 shows the single order panel, requests its banner images and fills its fields; type 2
	 * shows the similar order list built from the passed list and search text.
	 */
	private void setData() {
		if(type==1){
			orderDeatilsBean = (OrderDeatilsBean) getIntent().getSerializableExtra("bean");
			ll_public_details.setVisibility(View.VISIBLE);
			// "0" and the order's serial number and IsPub value are sent as they are; the reply
			// sets the banners and possibly the status bar colour.
			ShareOrderImg("0",orderDeatilsBean.getSerialNo(),orderDeatilsBean.getIsPub());
			setPublicDetails(orderDeatilsBean);
		}else if (type==2){
			list = (List<OrderListBean.LevelOrderListBean>)getIntent().getSerializableExtra("list");
			SearchStr = getIntent().getStringExtra("SearchStr");
			IsPub = getIntent().getIntExtra("IsPub",1);
			ll_similar_item.setVisibility(View.VISIBLE);
			// For example, 8 entries become subList(0, 5), which keeps indices 0 to 4 as a view of
			// the original list.
			if(list.size()>5){
				list = list.subList(0,5);//subList(fromIndex,toIndex)实现集合的截取 (fromIndex是从0开始,toIndex是截取到哪一位(不包括))
			}
			setSimilarOrderList(list);
		}
	}



	/**
	 * Copies the order bean into the detail views, chooses the title icon and heading from IsPub,
	 * and stores GameID and IsPub for later use.
	 */
	private void setPublicDetails(OrderDeatilsBean data) {
		int orderState = data.getStatus();
		String[] statusList = getResources().getStringArray(R.array.status_arr);
		String[] cancelList = getResources().getStringArray(R.array.cancelstatus_arr);
		// State 20 has its own text, state 16 indexes the cancel array by CancelStatus minus 10,
		// and any other state indexes the status array by state minus 10, so state 12 shows
		// statusList[2]; values below 10 would give a negative index.
		tv_order_state.setText(orderState == 20 ? "快速退款中" : orderState == 16 ? cancelList[data.getCancelStatus() - 10] : statusList[orderState - 10]);
		IsPub = data.getIsPub();
		Drawable drawable;
		// IsPub 0, 1 and 2 each get their own icon; every other value falls through to the last
		// one.
		if (IsPub == 0) {
			drawable = getResources().getDrawable(R.mipmap.icon_nei_blue);
		} else if (IsPub == 1) {
			drawable = getResources().getDrawable(R.mipmap.icon_gong_blue);
		} else if (IsPub == 2) {
			drawable = getResources().getDrawable(R.mipmap.icon_you_red);
		} else {
			drawable = getResources().getDrawable(R.mipmap.icon_pei_blue);
		}
		tv_ispub_title.setText(IsPub==3 ? "订单要求" : "代练要求");
		// Integer division runs before the 1.7 factor, so a 45 pixel wide icon gives 45 / 2 = 22,
		// then 22 * 1.7 = 37.4, cast down to 37.
		drawable.setBounds(0, 0,
				(int) (drawable.getMinimumWidth() / 2 * 1.7),
				(int) (drawable.getMinimumHeight() / 2 * 1.7));
		// The leading tab is a placeholder character that the image span covers, and the space
		// keeps the title text clear of the icon.
		SpannableString spannableString = new SpannableString("\t"+" "+data.getTitle());
		CenterAlignImageSpan centerAlignImageSpan = new CenterAlignImageSpan(drawable);
		spannableString.setSpan(centerAlignImageSpan, 0, 1, 1);
		tv_order_title.setText(spannableString);
		GameID = data.getGameID();
		tv_price.setText(String.valueOf(data.getPrice()));
		tv_details_area.setText(Util.getInstance().DistrictTransformation(data.getGame(),data.getZone(),data.getServer()));
		tv_details_time_limit.setText(String.valueOf(data.getTimeLimit()));
		tv_security_price.setText(String.valueOf(data.getEnsure1()));
		tv_efficiency_price.setText(String.valueOf(data.getEnsure2()));
		/*   发布流程内容   */
		tv_SerialNo.setText(getString(R.string.order_serialno, data.getSerialNo()));
		tv_release_time.setText("发布时间："+data.getCreateDate());
		tv_creat.setText(getString(R.string.s_create, data.getCreateUserName()));
		tv_current_message.setText(data.getCurrInfo());
		tv_requirement.setText(data.getRequire());
		// Sections are hidden when their text is null or empty, so no blank blocks appear in the
		// picture.
		ll_details_requirement.setVisibility(TextUtils.isEmpty(data.getRequire()) ? View.GONE : View.VISIBLE);
		ll_details_game.setVisibility(!TextUtils.isEmpty(data.getCurrInfo()) ? View.VISIBLE : View.GONE);
		rl_information.setVisibility(View.VISIBLE);
		tv_information1.setText("发布订单:"+data.getPubCount()+"单");
		tv_information2.setText("协商撤销率:"+data.getPubCancel());
		tv_information3.setText("仲裁介入率:"+data.getPubCancel());
	}

	/** 计算字符串a中包含多少个字符串b */
	public  int countStr(String a, String b) {
		if (a.indexOf(b) == -1) {
			return 0;
		} else if (a.indexOf(b) != -1) {
			return 1 + countStr(a.substring(a.indexOf(b) + b.length()), b);
		}
		return 0;
	}

	/**
	 * Sets up the adapter with a footer, shows either the rows or the empty text, then requests
	 * the banner images for this search.
	 */
	private void setSimilarOrderList(final List<OrderListBean.LevelOrderListBean> data) {
		adapter = new HomeListAdapter(PhotoGenerateActivity.this);
		recyclerView.setLayoutManager(new LinearLayoutManager(PhotoGenerateActivity.this,LinearLayoutManager.VERTICAL,false));
		// With nested scrolling off, the list moves with the enclosing ScrollView instead of
		// scrolling on its own.
		recyclerView.setNestedScrollingEnabled(false);
		recyclerView.setAdapter(adapter);
		View footView = View.inflate(PhotoGenerateActivity.this, R.layout.layout_foot, null);
		tv_empty = footView.findViewById(R.id.tv_empty);
		footView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		adapter.addfooter(footView);
		adapter.setIsPub(IsPub);
		et_search.setText(SearchStr);
		// An empty list leaves the adapter without rows and shows the footer's empty text instead.
		if(data.size() >0){
			adapter.setLists(data, null);
		}else{
			tv_empty.setVisibility(View.VISIBLE);
		}
		// Red is the starting colour; a colour in the SameOrder reply can replace it once the
		// reply arrives.
		getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.text_color_red));
		SameOrder(SearchStr,"" + GameID,IsPub);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE) {
			shareUtil.viewSaveToImage(compositeDisposable,platform, null,scrollview,1);
		}
	}
	/**
	 * An empty or null URL leaves that image view and its size unchanged.
	 */
	private void setImg(String topUrl,String bottomUrl){
		if(!TextUtils.isEmpty(topUrl)){
			// The header is screen wide and one eighth as tall, so a 1080 pixel wide screen gives
			// a height of 135.
			LinearLayout.LayoutParams mPram = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().widthPixels/8);
			iv_head.setLayoutParams(mPram);
			ImageLoader.getInstance().displayImage(topUrl, iv_head);
		}
		if(!TextUtils.isEmpty(bottomUrl)){
			// The bottom image is half as tall as the screen is wide, so 1080 gives 540.
			LinearLayout.LayoutParams mPram = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().widthPixels/2);
			iv_buttom.setLayoutParams(mPram);
			ImageLoader.getInstance().displayImage(bottomUrl, iv_buttom);
			// The listener is never removed, so after every layout pass the bottom view is resized
			// again to rl_share's current height.
			rl_share.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					LinearLayout.LayoutParams mPram2 = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, rl_share.getHeight());
					bottom.setLayoutParams(mPram2);
				}
			});
		}
	}



	/**
	 * 获取订单分享图片（顶部与底部图片及状态栏颜色）
	 */
	public void ShareOrderImg(String s, String s1,int i) {
		// The loading dialog is dismissed in onError and again in onFinished, which runs after
		// success or error.
		Util.showDialog(getSupportFragmentManager());
		Http.ShareOrderImg(s,s1,i, new org.xutils.common.Callback.CommonCallback<String>() {
			// These fields carry state between callbacks: onSuccess only stores the body, and
			// onFinished parses it.
			public boolean hasError=false;
			public String result;
			@Override
			public void onSuccess(String s) {
				if (s != null) {
					result=s;
					LogUtil.e(TAG+"\t"+result);
				}
			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				Util.dismissLoading();
				hasError=true;
			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {
				Util.dismissLoading();
				// An error or a missing body ends here without changing the banners or the colour.
				if(hasError||result==null){
					return;
				}
				try {
					JSONObject object = new JSONObject(result);
					// ReturnCode is compared as the string "1"; a missing, null or different code
					// stops the update.
					if(object.isNull("ReturnCode") || !object.getString("ReturnCode").equals("1")){
						return;
					}
					// Message is treated as a colour string; Color.parseColor throws
					// IllegalArgumentException on a bad value, which the generic catch below
					// absorbs.
					if(object.getString("Message") != null && !TextUtils.isEmpty(object.getString("Message")))
						getWindow().setStatusBarColor(Color.parseColor(object.getString("Message")));
					// Only the first element of Result is used, read from its "Src" and "bottom"
					// keys; getJSONArray throws JSONException when the key is missing, and that is
					// caught below.
					if(object.getJSONArray("Result") != null && object.getJSONArray("Result").length()>0){
						JSONObject mObject = (JSONObject) object.getJSONArray("Result").get(0);
						String topUrl = mObject.getString("Src");
						String bottomUrl = mObject.getString("bottom");
						setImg(topUrl,bottomUrl);

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 获取相似订单分享图片
	 * @param SearchStr
	 * @param GameID
	 * */
	private void SameOrder(String SearchStr,String GameID,int IsPub) {
		// The request runs on the io scheduler and its results arrive on the main thread;
		// bindUntilEvent ends the stream at DESTROY, so no callback touches views after that.
		Observable.getInstance().SameOrder(SearchStr,GameID,IsPub)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(PhotoGenerateActivity.this.<String>bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new Observer<String>() {
					@Override
					public void onSubscribe(Disposable d )
					{
						//什么都不做
					}
					@Override
					public void onNext(String data) {
						if (!TextUtils.isEmpty(data)) {
							try {
								JSONObject object = new JSONObject(data);
								// getInt accepts a number or a numeric string; any code other than
								// 1 leaves the current images and colour in place.
								if(object.getInt("ReturnCode") != 1) {
									return;
								}
								// Unlike ShareOrderImg, the colour is applied only when Message
								// contains a '#'.
								if(object.getString("Message") != null && !TextUtils.isEmpty(object.getString("Message")) && object.getString("Message").contains("#")){
									getWindow().setStatusBarColor(Color.parseColor(object.getString("Message")));
								}
								if(object.getJSONArray("Result") != null && object.getJSONArray("Result").length()>0){
									JSONObject mObject = (JSONObject) object.getJSONArray("Result").get(0);
									// This reply names the header URL "top", while the single
									// order reply uses "Src".
									String topUrl = mObject.getString("top");
									String bottomUrl = mObject.getString("bottom");
									setImg(topUrl,bottomUrl);
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onError(Throwable e) {
						// Both the error and the completion path dismiss the loading dialog.
						Util.dismissCancleLoading();
					}

					@Override
					public void onComplete() {
						Util.dismissCancleLoading();
					}
				});
	}
}
