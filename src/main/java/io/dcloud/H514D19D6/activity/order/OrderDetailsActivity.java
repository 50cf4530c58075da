/*
 * Shows one order in three tabs (details, screenshot upload and 锦囊), swapping fragments in one
 * container. When intentFlag is 1, 2 or 3 it fetches the order by serial number and then its
 * message list before opening a tab. Otherwise it reads the order bean, message list and IsPublish
 * straight from the launching Intent. intentBean, IsPublish, GameID, list and fragmentManager are
 * shared state that selectFr copies into each fragment's arguments when that fragment is first
 * built, so they must be set before selectFr runs. One HighLight overlay is built in initView and
 * filled later. EventBus tags let other screens close this one, switch its tab or pass a phone
 * number.
 */
package io.dcloud.H514D19D6.activity.order;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.barlibrary.ImmersionBar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderMessageList;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderProgressList;
import io.dcloud.H514D19D6.activity.order.fragment.OrderDetailsFragment;
import io.dcloud.H514D19D6.activity.order.fragment.OrderPhotoFragment;
import io.dcloud.H514D19D6.activity.order.fragment.OrderSilkBagFrament;
import io.dcloud.H514D19D6.activity.user.help.FeedBackActivity;
import io.dcloud.H514D19D6.activity.user.help.MyCusService;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.ShowTipViewListener;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.MenuPopwindow;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.position.OnBottomPosCallback;
import zhy.com.highlight.shape.BaseLightShape;
import zhy.com.highlight.shape.OvalLightShape;

@ContentView(R.layout.activity_order_details_another)
public class OrderDetailsActivity extends BaseActivity {

    @ViewInject(R.id.iv_right)
    ImageView iv_right;

    @ViewInject(R.id.top)
    RelativeLayout rl_title;

    @ViewInject(R.id.tv_title)
    TextView tv_title;

    @ViewInject(R.id.tv_order)
    TextView tv_order;

    @ViewInject(R.id.tv_photo)
    TextView tv_photo;

    @ViewInject(R.id.tv_silk_bag)
    TextView tv_silk_bag;

    @ViewInject(R.id.line1)
    LinearLayout line1;

    @ViewInject(R.id.line2)
    LinearLayout line2;

    @ViewInject(R.id.line3)
    LinearLayout line3;

    @ViewInject(R.id.rl_base)
    RelativeLayout rl_base;

    @ViewInject(R.id.rl_top)
    RelativeLayout rl_top;

    @ViewInject(R.id.rl_sphoto)
    RelativeLayout rl_sphoto;


    @ViewInject(R.id.iv_photo)
    ImageView iv_photo;

    @ViewInject(R.id.rl_mask4)
    public RelativeLayout rl_mask4;

    @ViewInject(R.id.tv_mask3)
    public TextView tv_mask3;


    /**
     * The fragment now shown. It is null until the first replaceFr, and replaceFr hides it before
     * showing the next one.
     */
    private BaseFragment baseFragment;
    /**
     * This is assigned only just before the first selectFr call on each load path, and replaceFr
     * needs it to begin transactions.
     */
    private FragmentManager fragmentManager;
    /**
     * The tab whose underline and colour are set. Starting at 1 means the first setTabTextColor(1)
     * resets tab 1 and then sets it again.
     */
    private int current = 1;
    /**
     * The default -1 comes from initView when the extra is missing. It also chooses tab 3 after a
     * fetch and is passed on to MainActivity in onDestroy.
     */
    private int intentFlag = -1; //1、2、3：按订单编号重新加载详情（3 打开锦囊）  //其余的，是订单列表跳转
    private int path; // path==0 时关闭页面后回到首页
    private String SerialNo = "";
    /**
     * This is overwritten from the order bean's getIsPub on both load paths.
     */
    private int isPub = 2;
    /**
     * The message list handed to the details fragment. On the fetch path it holds the server list
     * in reversed order.
     */
    private List<LevelOrderMessageList.LevelOrderMessageListBean> list;
    /**
     * This makes onWindowFocusChanged load the order only on the first focus gain.
     */
    private boolean LoadView = true;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = {"订单详情", "上传截图", "锦囊"};

    /**
     * On the fetch path LevelOrderDetail is called while IsPublish still holds its default 0. It
     * is then set to 1 or 0 by comparing the creator id with the current user.
     */
    private int IsPublish, GameID;//是否是发单人，游戏id

    /**
     * Builds the shared overlay anchored on rl_base but does not show it. It is shown only when
     * the details fragment calls showTipView on the listener set in selectFr. The layout callback
     * adds the upload-tab highlight, guarded by the ORDERUPLOADISSHOW flag. Any click removes the
     * overlay, and removal empties the library's internal rect list.
     */
    public void showTipView() {
        mHightLight = new HighLight(this)//
                .anchor(rl_base) // 替换锚点layout
                .setOnLayoutCallback(new HighLightInterface.OnLayoutCallback() {
                    @Override
                    public void onLayouted() {
                        // The flag is written right after the highlight is added, so this tip is
                        // queued at most once even if the overlay is never shown.
                        boolean orderuploadisshow = SPHelper.getFixedBoolean(OrderDetailsActivity.this, "ORDERUPLOADISSHOW", false);
                        if (!orderuploadisshow) {
                            mHightLight
                                    .addHighLight(R.id.tv_photo,
                                            R.layout.upload_tip_masker_bttom,
                                            new OnBottomPosCallback(10),
                                            new OvalLightShape());
                            SPHelper.putFixedBoolean(OrderDetailsActivity.this, "ORDERUPLOADISSHOW", true);
                        }
                    }
                })
                .setClickCallback(new HighLightInterface.OnClickCallback() {
                    @Override
                    public void onClick() {
                        mHightLight.remove();

                    }
                })
                .setOnRemoveCallback(new HighLightInterface.OnRemoveCallback() {
                    @Override
                    public void onRemove() {
                        // The library's private mViewRects list is read and cleared by reflection.
                        // Later showTipView checks then find it empty and do not show old
                        // highlights again. Any failure, such as the field not existing, is
                        // printed and ignored.
                        try {
                            Field field = mHightLight.getClass().getDeclaredField("mViewRects");
                            field.setAccessible(true);
                            List data = (List) field.get(mHightLight);
                            if (data != null && data.size() >= 1) {
                                data.clear();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * It is created in initView through showTipView, before the first fragment can call back into
     * it.
     */
    private HighLight mHightLight;

    //读取跳转参数，初始化标题栏和引导提示
    @Override
    protected void initView(Bundle savedInstanceState) {

        // Registration is required for the @Subscriber methods below (HeelOrder and both refresh
        // overloads) to receive posts.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).statusBarColor("#F5F5F5").init();
        rl_title.setBackgroundColor(Color.parseColor("#F5F5F5"));
        // Underlines the first 7 characters of the title and colours them. Tapping the title
        // shares the order through the details fragment.
        Util.setUnderline(tv_title, "分享代练通订单立赚10元", 0, 7);
        Util.setTextColor(tv_title, 0, 7, "#72A5FF");

        // Any value other than 1, 2 or 3, including the default -1, makes the order load from the
        // Intent's "bean" extra.
        intentFlag = getIntent().getIntExtra("intentFlag", -1);
        path = getIntent().getIntExtra("path", 0);
        // The overlay is only built here. Highlights are queued later, once the details fragment
        // lays out its views.
        showTipView();
    }

    /**
     * The order being shown. It comes from the Intent extra or from the server response, and the
     * menu and feedback branches need it to be non-null.
     */
    private OrderDeatilsBean intentBean;

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Loading is deferred to the first window focus. After that, LoadView being false makes
        // later focus changes only call super.
        if (hasFocus && LoadView) {
            iv_right.setVisibility(View.VISIBLE);
            iv_right.setImageResource(R.mipmap.icon_dian);

            LoadView = false;
            if (intentFlag == 1 || intentFlag == 2||intentFlag == 3) {
                // addSideslipClose is a BaseActivity field, and it is cleared on this path only.
                addSideslipClose = false;
                SerialNo = getIntent().getStringExtra("SerialNo");
                LevelOrderDetail(SerialNo, IsPublish);
            } else {
                // The bean path reads the "bean", optional "list" and "IsPublish" extras, where
                // IsPublish defaults to 0, then opens tab 1 at once.
                intentBean = (OrderDeatilsBean) getIntent().getSerializableExtra("bean");
                isPub = intentBean.getIsPub();
                SerialNo = intentBean.getSerialNo();
                if (getIntent().getSerializableExtra("list") != null) {
                    list = (List<LevelOrderMessageList.LevelOrderMessageListBean>) getIntent().getSerializableExtra("list");
                }
                IsPublish = getIntent().getIntExtra("IsPublish", 0);
                GameID = intentBean.getGameID();
                fragmentManager = getSupportFragmentManager();
                selectFr(1);
                if (intentBean!=null){
                    boolean orderzhangHao = SPHelper.getFixedBoolean(OrderDetailsActivity.this, "" + intentBean.getSerialNo(), false);
                    // The dialog appears when the status is 12, the user is not the publisher, and
                    // no flag exists for this serial number. The flag key is the serial number
                    // itself, so each order shows it once. The flag is written before the dialog
                    // is shown.
                    if (intentBean.getStatus() == 12 && IsPublish == 0 && !orderzhangHao) {
                        SPHelper.putFixedBoolean(OrderDetailsActivity.this, "" + intentBean.getSerialNo(), true);
                        new MyDialogHint<>().create(1,2001, "接单如遇密码错误、信息不符、验证登录联系不上号主，请提交异常，上传截图并通过订单内留言说明问题等待发单者处理。\n" +
                                "如果因发单者或账号原因导致无法代练，提交异常后，发单者1小时未处理，可以申请撤销。", "温馨提示", "知道了","-1")
                                .show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                    }
                }


            }
        }
    }

    /**
     * The tv_title case and menu item ll_menu_4 both share through the details fragment. ll_right
     * opens the menu only after intentBean is set, building it once at 135×190dp. tv_back and
     * rl_sphoto both close the full-screen photo and clear isRoll, which showPhtListener had set.
     */
    @Event({R.id.ll_right, R.id.ll_left, R.id.tv_photo, R.id.tv_order, R.id.tv_silk_bag, R.id.tv_back, R.id.rl_sphoto,R.id.tv_title})
    private void OrderDetailsOnlick(View v) {
        switch (v.getId()) {
            case R.id.tv_title:
                MobclickAgent.onEvent(MyApplication.getInstance(), "share_title_click");
                if (orderDetailsFragment!=null){
                    orderDetailsFragment.share();
                }
                break;
            case R.id.ll_right:
                if (intentBean != null) {
                    if (menuPopWindow == null) {
                        OnClickLintener lintener = new OnClickLintener();
                        menuPopWindow = new MenuPopwindow(OrderDetailsActivity.this, lintener,
                                Util.dip2px(OrderDetailsActivity.this, 135), Util.dip2px(OrderDetailsActivity.this, 190), intentBean, path);
                        // When the menu's content view loses focus it dismisses the popup, so
                        // tapping outside closes it.
                        menuPopWindow.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (!hasFocus) {
                                    menuPopWindow.dismiss();
                                }
                            }
                        });
                    }

                    menuPopWindow.setFocusable(true);
                    menuPopWindow.showAsDropDown(iv_right, 0, 20);
                    menuPopWindow.update();
                }
                break;
            case R.id.ll_left:
                onBackPressed();
                break;

            case R.id.tv_order:
                MobclickAgent.onEvent(MyApplication.getInstance(), "btn_order_details");
                selectFr(1);
                break;

            case R.id.tv_photo:
                MobclickAgent.onEvent(MyApplication.getInstance(), "btn_order_photo");
                selectFr(2);
                break;

            case R.id.tv_silk_bag:
                MobclickAgent.onEvent(MyApplication.getInstance(), "btn_order_silkbag");
                selectFr(3);
                break;

            case R.id.tv_back:
                orderPhotoFragment.isRoll = false;
                rl_sphoto.setVisibility(View.GONE);
                break;
            case R.id.rl_sphoto:
                orderPhotoFragment.isRoll = false;
                rl_sphoto.setVisibility(View.GONE);
                break;
        }
    }

    private MenuPopwindow menuPopWindow;

    /**
     * Handles taps on the popup menu's items. Every branch falls through to the dismiss at the
     * end, including item 1, which finishes the activity.
     */
    class OnClickLintener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_menu_1://跳转首页
                    startActivity(new Intent(OrderDetailsActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    // MainActivity is brought forward with CLEAR_TOP, and "replaceFr" is posted
                    // with 0 for the publisher and 1 otherwise before this screen finishes.
                    EventBus.getDefault().post(IsPublish == 1 ? 0 : 1, "replaceFr");
                    MobclickAgent.onEvent(MyApplication.getInstance(), "Orderdetails_GotoMain");
                    finish();
                    break;
                case R.id.ll_menu_2: //客服支持
                    MobclickAgent.onEvent(MyApplication.getInstance(), "Orderdetails_Service");
                    startActivity(new Intent(OrderDetailsActivity.this, MyCusService.class).putExtra("DisplayType", "5").putExtra("SerialNo", SerialNo));
                    break;
                case R.id.ll_menu_3: //意见反馈
                    MobclickAgent.onEvent(MyApplication.getInstance(), "Orderdetails_FeedBack");
                    Intent intent = new Intent(OrderDetailsActivity.this, FeedBackActivity.class);
                    if (intentBean != null) {
                        // The feedback form is prefilled with the serial number and title only
                        // when the order has loaded. Otherwise it opens empty.
                        intent.putExtra("content", "订单编号：" + intentBean.getSerialNo() + "\n标　　题：" + intentBean.getTitle() + "\n");
                    }
                    startActivity(intent);
                    break;
                case R.id.ll_menu_4:
                    MobclickAgent.onEvent(MyApplication.getInstance(), "Orderdetails_Shares");
                    if (orderDetailsFragment != null) {
                        orderDetailsFragment.share();
                    }
                    break;
            }
            menuPopWindow.dismiss();

        }
    }

    /**
     * requestCode 0 carries the photo-permission result: 1 means refused, and 0 resumes the
     * pending action (camera when orderPhotoFragment.action is 0, album otherwise). requestCode
     * 10001 carries the call-permission result and dials tel, which was stored earlier by the
     * "10001" subscriber. Login-out, expiry and resultCode 17 close the screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("requestCode:" + requestCode + "  resultCode:" + resultCode);

        if (requestCode == 0) {
            if (resultCode == 1) {
                ToastUtils.showShort("权限获取失败");
            } else if (resultCode == 0) {
                if (orderPhotoFragment != null) {
                    if (orderPhotoFragment.action == 0) {//照相
                        orderPhotoFragment.takePhoto();
                    } else {
                        orderPhotoFragment.getAlbumPhoto();
                    }
                }
            }
        }
        if (requestCode == 10001) {
            if (resultCode == 1) {
                ToastUtils.showShort("权限拒绝，拨打电话失败！");
            } else if (resultCode == 0) {
                // CALL_PHONE is checked again before ACTION_CALL. If it is not granted, the method
                // returns quietly, which also skips the finish checks below.
                if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + tel)));
            }
        }
        if (resultCode == Constants.LOGIN_OUT || requestCode == Constants.LOGIN_Be_verdue) {
            finish();
        }

        if (resultCode == 17) {
            finish();
        }
    }


    /**
     * Another screen posts true under "HeelOrder" to close this one, and false is ignored.
     */
    @Subscriber(tag = "HeelOrder")
    private void HeelOrder(boolean flag) {
        if (flag) {
            finish();
        }
    }

    String tel = "";

    /**
     * Stores the number that the 10001 branch of onActivityResult dials once call permission comes
     * back.
     */
    @Subscriber(tag = "10001")
    private void refresh(String phone) {
        tel = phone;
    }

    /**
     * Lets other screens switch tabs. Values outside 1 to 3 match no case in selectFr and change
     * nothing.
     */
    @Subscriber(tag = "ChangeOrderTab")
    private void refresh(int type) {
        selectFr(type);
    }

    /**
     * Given to the photo fragment. A tap shows that progress entry's image full screen in iv_photo
     * and marks the fragment with isRoll until the preview is closed.
     */
    private MyClickListener<LevelOrderProgressList.LevelOrderProgressListBean> showPhtListener =
            new MyClickListener<LevelOrderProgressList.LevelOrderProgressListBean>() {
                @Override
                public void onClick(LevelOrderProgressList.LevelOrderProgressListBean bean, int position) {
                    rl_sphoto.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(bean.getImg(), iv_photo);
                    orderPhotoFragment.isRoll = true;
                }

            };
    /**
     * Lets the details fragment switch this activity's tab.
     */
    private OrderDetailsFragment.ChangeTabListener changeTabListener = new OrderDetailsFragment.ChangeTabListener() {
        @Override
        public void ChangeTab(int currentTab) {
            selectFr(currentTab);
        }
    };


    /**
     * Each fragment is created once, and its arguments snapshot intentBean, IsPublish, path, list
     * and GameID at that moment. Later changes to these fields do not reach an existing fragment.
     * Tab 1 gets a fresh tip listener on every call, and all tabs end by replacing the content and
     * updating the tab styling.
     */
    private void selectFr(int type) {
        switch (type) {
            case 1:
                if (orderDetailsFragment == null) {
                    orderDetailsFragment = new OrderDetailsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", intentBean);
                    bundle.putInt("IsPublish", IsPublish);
                    bundle.putInt("path", path);
                    if (list != null) {
                        bundle.putSerializable("list", (Serializable) list);
                    }
                    orderDetailsFragment.setArguments(bundle);
                    orderDetailsFragment.ChangeTab(changeTabListener);
                }
                // num 0 queues the account highlight under ORDERPHONEISSHOW, and every other num
                // queues the tip highlight under ORDERTIPISSHOW. Each is queued once, because its
                // flag is written right after.
                orderDetailsFragment.setShowTipViewListener(new ShowTipViewListener() {
                    @Override
                    public void addTipView(View v,final View v2, final int num) {
                        if (num == 0) {
                            Boolean orderphoneisshow = SPHelper.getFixedBoolean(OrderDetailsActivity.this, "ORDERPHONEISSHOW", false);
                            if (!orderphoneisshow) {
                                mHightLight.addHighLight(v,
                                        R.layout.zhanghao_tipmasker_top,
                                        new OnBottomPosCallback(10),
                                        new BaseLightShape(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -5, getResources().getDisplayMetrics()), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics()), 0) {
                                            @Override
                                            protected void resetRectF4Shape(RectF rectF4Shape, float widthSize, float heightSize) {
                                                // RectF.inset grows the rect for a negative value
                                                // and shrinks it for a positive one. Insets of -5
                                                // and 25 on a 100×80 rect give 110×30.
                                                rectF4Shape.inset(widthSize, heightSize);
                                            }

                                            @Override
                                            protected void drawShape(Bitmap bitmap, HighLight.ViewPosInfo viewPosInfo) {
                                                Canvas canvas = new Canvas(bitmap);
                                                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                                paint.setDither(true);
                                                paint.setAntiAlias(true);
                                                // With the 0 radius passed to the constructor, no
                                                // blur filter is set and a plain oval is drawn.
                                                if (blurRadius>0F) {
                                                    paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));
                                                }
                                                canvas.drawOval(viewPosInfo.rectF, paint);
                                            }
                                        });
                                SPHelper.putFixedBoolean(OrderDetailsActivity.this, "ORDERPHONEISSHOW", true);
                            }
                        } else {
                            Boolean ordertipisshow = SPHelper.getFixedBoolean(OrderDetailsActivity.this, "ORDERTIPISSHOW", false);
                            if (!ordertipisshow) {
                                mHightLight.addHighLight(v,
                                        R.layout.phone_tipmasker_top,
                                        new OnBottomPosCallback(10),
                                        new BaseLightShape(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -5, getResources().getDisplayMetrics()), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics()), 0) {
                                            @Override
                                            protected void resetRectF4Shape(RectF rectF4Shape, float widthSize, float heightSize) {
                                                rectF4Shape.inset(widthSize, heightSize);
                                            }

                                            @Override
                                            protected void drawShape(Bitmap bitmap, HighLight.ViewPosInfo viewPosInfo) {
                                                Canvas canvas = new Canvas(bitmap);
                                                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                                paint.setDither(true);
                                                paint.setAntiAlias(true);
                                                if (blurRadius>0F) {
                                                    paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));
                                                }
                                                canvas.drawOval(viewPosInfo.rectF, paint);
                                            }
                                        });
                                SPHelper.putFixedBoolean(OrderDetailsActivity.this, "ORDERTIPISSHOW", true);
                            }
                        }
                    }

                    // The overlay is shown only if at least one highlight is queued in the private
                    // mViewRects list. When every flag is already set, nothing appears.
                    @Override
                    public void showTipView() {
                        try {
                            Field field = mHightLight.getClass().getDeclaredField("mViewRects");
                            field.setAccessible(true);
                            List data = (List) field.get(mHightLight);
                            if (data != null && data.size() >= 1) {
                                mHightLight.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                replaceFr(orderDetailsFragment);
                setTabTextColor(1);
                break;
            case 2:
                // The first-upload hint is tried only when this fragment is first created, and its
                // own flag limits it to once.
                if (orderPhotoFragment == null) {
                    orderPhotoFragment = new OrderPhotoFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", intentBean);
                    bundle.putInt("IsPublish", IsPublish);
                    bundle.putInt("GameID", GameID);
                    orderPhotoFragment.setArguments(bundle);
                    orderPhotoFragment.setShowPhtClick(showPhtListener);
                    showTipsDailog();
                }
                replaceFr(orderPhotoFragment);
                setTabTextColor(2);
                break;
            case 3:
                if (orderSilkBagFrament == null) {
                    orderSilkBagFrament = new OrderSilkBagFrament();
                    Bundle bundle = new Bundle();
                    bundle.putInt("GameID", GameID);
                    bundle.putInt("IsPub", intentBean.getIsPub());
                    bundle.putInt("IsPublish", IsPublish);
                    orderSilkBagFrament.setArguments(bundle);
                }
                replaceFr(orderSilkBagFrament);
                setTabTextColor(3);
                break;
        }
    }

    /**
     * Shows the screenshot hint once, guarded by the ORDERFIRSTLOAD flag, which is written before
     * the dialog opens. dialogconfirm opens the problem page with problemID 25, and dialogCancel
     * does nothing.
     */
    private void showTipsDailog() {
        boolean ORDERFIRSTLOAD = SPHelper.getFixedBoolean(OrderDetailsActivity.this, "ORDERFIRSTLOAD", false);
        if (!ORDERFIRSTLOAD) {
            SPHelper.putFixedBoolean(OrderDetailsActivity.this, "ORDERFIRSTLOAD", true);
            new MyDialogHint<>().create(1,2000,"请务必上传显示角色名段位的首图和完单图，否则发单者有权要求赔偿！", "知道了", "示例图")
                    .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                        @Override
                        public void dialogconfirm(int num, Object o) {
                            startActivity(new Intent(OrderDetailsActivity.this, OrderProblemActivity.class).putExtra("problemID", 25).putExtra("title", "首图完单图"));
                        }

                        @Override
                        public void dialogCancel(int num, Object o) {
                        }
                    }).show(getSupportFragmentManager(), MyDialogHint.class.getName());
        }
    }


    private OrderDetailsFragment orderDetailsFragment;
    private OrderPhotoFragment orderPhotoFragment;
    private OrderSilkBagFrament orderSilkBagFrament;
    /**
     * A new transaction is started on each replaceFr call and stored here.
     */
    private FragmentTransaction transaction;

    /**
     * 替换显示的fragment
     *
     * @param mFragment
     */
    public void replaceFr(BaseFragment mFragment) {
        // Fragments are only ever hidden, never removed, so each tab keeps its state. For example,
        // going from tab 1 to tab 2 and back adds D, then hides D and adds P, then hides P and
        // shows D. baseFragment is updated before commit so the next call hides the right one.
        transaction = fragmentManager.beginTransaction();

        if (mFragment == null)
            return;
        if (mFragment.isAdded()) {
            transaction.hide(baseFragment).show(mFragment);
        } else {
            if (baseFragment != null)
                transaction.hide(baseFragment);

            transaction.add(R.id.fl_content, mFragment).show(mFragment);
        }
        baseFragment = mFragment;
        transaction.commit();
    }

    private String checkColor = "#333333";
    private String uncheckColor = "#666666";

    /**
     * Resets the underline and colour of the tab in current, then records and highlights
     * currentTab. When both are the same, the tab ends up highlighted.
     */
    private void setTabTextColor(int currentTab) {
        switch (current) {
            case 1:
                line1.setVisibility(View.INVISIBLE);
                tv_order.setTextColor(Color.parseColor(uncheckColor));
                break;
            case 2:
                line2.setVisibility(View.INVISIBLE);
                tv_photo.setTextColor(Color.parseColor(uncheckColor));
                break;
            case 3:
                line3.setVisibility(View.INVISIBLE);
                tv_silk_bag.setTextColor(Color.parseColor(uncheckColor));
                break;


        }

        current = currentTab;
        switch (currentTab) {
            case 1:
                line1.setVisibility(View.VISIBLE);
                tv_order.setTextColor(Color.parseColor(checkColor));
                break;

            case 2:
                line2.setVisibility(View.VISIBLE);
                tv_photo.setTextColor(Color.parseColor(checkColor));
                break;

            case 3:
                line3.setVisibility(View.VISIBLE);
                tv_silk_bag.setTextColor(Color.parseColor(checkColor));
                break;
        }
    }


    /**
     * The request runs on the io scheduler, delivers on the main thread and is cut off at DESTROY.
     * Logout and expiry codes send the user to login. Otherwise the reply becomes the order, and
     * the screen finishes if the user neither created nor accepted it. Parse errors are printed
     * and leave the screen without a tab, and onError only hides the loading indicator.
     */
    private void LevelOrderDetail(String SerialNo, final int IsPublish) {
        Observable.getInstance().LevelOrderDetail(SerialNo, IsPublish).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (!jsonObject.isNull("Result")) {
                                if (jsonObject.getInt("Result") == Constants.LOGIN_OUT || jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue) {
                                    Util.ToLogin(OrderDetailsActivity.this, jsonObject.getInt("Result"));
                                    return;
                                }
                            }
                            intentBean = GsonTools.changeGsonToBean(s, OrderDeatilsBean.class);
                            // The creator id is compared as a number, while the acceptor id is
                            // compared as a string against the user id.
                            if (intentBean.getCreateUserID() != Util.getUserId() && !intentBean.getAcceptUserID().equals("" + Util.getUserId())) {
                                finish();
                                ToastUtils.showShort("");
                                return;
                            }
                            // For intentFlag 1, a user who is not the creator is sent to
                            // MainActivity. The intent starts a new task and clears the old one
                            // when Util's activity list is empty.
                            if (intentFlag == 1 && intentBean.getCreateUserID() != Util.getUserId()) {
                                LogUtil.e("自动返回首页");
                                Intent intent = new Intent();
                                intent.setClass(OrderDetailsActivity.this, MainActivity.class);
                                Util util = new Util();
                                if (util.activities.size() == 0) {
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                }
                                startActivity(intent);
                                finish();
                            } else {
                                LevelOrderMessageList(intentBean.getSerialNo(), 0, 0, intentBean);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Any non-null Result counts as a failure: login codes redirect and other codes show the Err
     * text. On success the list is reversed. The order, list, IsPublish and GameID are set and
     * fragmentManager is taken, all before selectFr opens tab 3 for intentFlag 3 or tab 1
     * otherwise.
     */
    private void LevelOrderMessageList(String SerialNo, int index, int page, final OrderDeatilsBean bean) {
        Observable.getInstance().LevelOrderMessageList(SerialNo, index, page).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {

                            JSONObject jsonObject = new JSONObject(s);
                            if (!jsonObject.isNull("Result")) {
                                Util.dismissLoading();
                                if (jsonObject.getInt("Result") == Constants.LOGIN_OUT || jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue) {
                                    Util.ToLogin(OrderDetailsActivity.this, jsonObject.getInt("Result"));
                                    return;
                                }
                                ToastUtils.showShort(jsonObject.getString("Err"));
                                return;
                            }
                            isPub = bean.getIsPub();
                            LevelOrderMessageList messageList = GsonTools.changeGsonToBean(s, LevelOrderMessageList.class);
                            List<LevelOrderMessageList.LevelOrderMessageListBean> listBeanList = messageList.getLevelOrderMessageList();
                            if (listBeanList != null) {
                                // Reversing changes the list in place, so list holds the server
                                // entries in the opposite order.
                                Collections.reverse(listBeanList);
                            }
                            intentBean = bean;
                            if (listBeanList != null) {
                                list = listBeanList;
                            }
                            if (bean.getCreateUserID() == Util.getUserId()) {
                                IsPublish = 1;
                            } else {
                                IsPublish = 0;
                            }
                            GameID = bean.getGameID();
                            fragmentManager = getSupportFragmentManager();
                            if (intentFlag == 3) {
                                selectFr(3);
                            } else {
                                selectFr(1);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Serves the mFragments list with the mTitles titles by position.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        FragmentManager fm;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }


        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After the superclass attaches or reuses the fragment, a separate transaction shows
            // it, which undoes any earlier hide.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fm.beginTransaction().show(fragment).commit();
            return fragment;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Util util = new Util();
        LogUtil.e(util.activities.size() + "    " + path);
        // The check runs after super.onDestroy. When Util's activity list is empty and path is 0,
        // MainActivity is started with this screen's intentFlag, so closing the last screen
        // returns to the home page.
        if (util.activities.size() == 0 && path == 0) {
            startActivity(new Intent(this, MainActivity.class).putExtra("intentFlag", intentFlag));

        }
    }
}
