/*
 * Shows a pop-up for a share code that the launcher has already recognised, and turns it into a
 * jump to the screen that code points to. The integer "type" extra picks the variant in onCreate,
 * which fills the matching layout from other intent extras. shareOrderOnlick reads the same type,
 * and the fields that onCreate filled, to pick the target activity. Some variants also report the
 * click to the server, or load sharer data through an RxJava request before the view is shown. The
 * type 6 path creates compositeDisposable, which GetHttp then needs.
 */
package io.dcloud.H514D19D6.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.gcssloop.widget.RCRelativeLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.app.R;
import io.dcloud.H514D19D6.activity.order.GenerateOrderDetailActivity;
import io.dcloud.H514D19D6.activity.order.OrderDetails;
import io.dcloud.H514D19D6.activity.order.SimilarOrderActvity;
import io.dcloud.H514D19D6.activity.order.entity.ShareRecEntity;
import io.dcloud.H514D19D6.activity.ranklist.RankListActivity;
import io.dcloud.H514D19D6.activity.recommend.RecUserOrderListAc;
import io.dcloud.H514D19D6.activity.recommend.entity.MyGoodPubBean;
import io.dcloud.H514D19D6.activity.share.FissionActivity;
import io.dcloud.H514D19D6.activity.share.acceptance_code.AcceptanceCodeListAc;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.AcceptUserBean;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.shop.ShopDetailsActivity;
import io.dcloud.H514D19D6.activity.user.shop.entity.ShopDetailBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.OrderListBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_shareorder)
public class ShareOrderActivity extends AppCompatActivity{

    @ViewInject(R.id.rl1)
    RelativeLayout rl1;
    @ViewInject(R.id.tv_paste1)
    TextView tv_paste1;
    @ViewInject(R.id.tv_cancel1)
    TextView tv_cancel1;
    @ViewInject(R.id.tv_title1)
    TextView tv_title1;
    @ViewInject(R.id.iv_top)
    ImageView iv_top;
    @ViewInject(R.id.iv_top1)
    ImageView iv_top1;
    @ViewInject(R.id.tv_content1)
    TextView tv_content1;
    @ViewInject(R.id.rl_item)
    RelativeLayout rl_item;
    @ViewInject(R.id.item)
    RelativeLayout item;
    @ViewInject(R.id.rl_shop)
    RCRelativeLayout rl_shop;
    @ViewInject(R.id.rl_share_content)
    RelativeLayout rl_share_content;
    @ViewInject(R.id.rl_rec_share)
    RelativeLayout rl_rec_share;
    @ViewInject(R.id.tv_shop_title)
    TextView tv_shop_title;
    @ViewInject(R.id.tv_shop_num)
    TextView tv_shop_num;
    @ViewInject(R.id.tv_shop_price)
    TextView tv_shop_price;
    @ViewInject(R.id.iv_accept_user)
    ImageView iv_accept_user;
    @ViewInject(R.id.tv_accept_name)
    TextView tv_accept_name;
    @ViewInject(R.id.tv_accept_level)
    TextView tv_accept_level;
    @ViewInject(R.id.tv_accept_num)
    TextView tv_accept_num;
    @ViewInject(R.id.iv_act)
    ImageView iv_act;

    @ViewInject(R.id.rl_accept)
    RCRelativeLayout rl_accept;
    @ViewInject(R.id.txt_share_gamename)
    TextView txt_share_gamename;
    @ViewInject(R.id.iv_share_user)
    ImageView iv_share_user;
    @ViewInject(R.id.txt_see_rec_details)
    TextView txt_see_rec_details;
    @ViewInject(R.id.iv_user_img)
    ImageView iv_user_img;
    @ViewInject(R.id.txt_share_name)
    TextView txt_share_name;
    @ViewInject(R.id.txt_user_name)
    TextView txt_user_name;

    /**
     * Both are set to the same bean id in the type 3 branch and sent as two separate extras to the
     * shop detail screen.
     */
    private int ProductID,MallID;
    /**
     * Read once from the intent with -1 as the default. It drives both the layout chosen in
     * onCreate and the target chosen in shareOrderOnlick, so a new variant needs a branch in each
     * place.
     */
    private int type;
    /**
     * Starts as an empty string so that the split in the type 2 branch and the final setText still
     * work when no "content" extra is passed.
     */
    private String content = "";

    private OrderDeatilsBean orderDeatilsBean;
    private String TAG = ShareOrderActivity.class.getSimpleName();
    private String serialNo,actTitle;
    private int IsBuy;
    private String Title;
    private  AcceptUserBean resultBean;
    /**
     * actUr stays empty unless a type 5 result parses, and the type 5 click only opens a page when
     * it is non-empty. Instructions is only read for types 9 to 12.
     */
    private String content2, actUr = "", Instructions = "";
    /**
     * Only created in the type 6 branch of onCreate. GetHttp adds each subscription to it, and
     * onDestroy clears it.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Filled from the type 6 result string. Its non-null value is what lets setRecDeatils switch
     * the layout to the sharer card.
     */
    ShareRecEntity shareRecEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Util.setStatusBar(this,false,false);
        Util.setStatusTextColor(true,this);

        x.view().inject(this);
        // A missing extra gives -1, which is the plain notice variant with a single confirm
        // button.
        type = getIntent().getIntExtra("type",-1);
        if (getIntent().getStringExtra("serialNo") != null){
            serialNo = getIntent().getStringExtra("serialNo");
        }
        // content2 keeps the raw extra for the type 9 to 11 text. content is also used for
        // splitting and display.
        if (getIntent().getStringExtra("content") != null) {
            content2 = getIntent().getStringExtra("content");
            content = getIntent().getStringExtra("content");


        }
        // Each branch that ends in return skips the final setText, so its tv_content1 text is
        // whatever that branch set.
        if (type == -1) {
            tv_title1.setText("提示");
            tv_paste1.setText("确定");
            tv_cancel1.setVisibility(View.GONE);
        } else if (type == 2) {
            // Pieces are taken by position: index 0 is the search text, 1 the game id, 2 the
            // publish flag, and every later piece overwrites SourceOrder. For example "abc&12&1&X"
            // gives "abc", "12", "1" and "X". With fewer pieces the rest keep their empty
            // defaults.
            String[] split=content.split("&");
            for (int i=0;i<split.length;i++){
                if(i==0){
                    SearchTxt=split[i];
                }else if (i==1){
                    GameID=split[i];
                }else if (i==2){
                    IsPub=split[i];
                }else {
                    SourceOrder=split[i];
                }
            }
            // The text shown is the separate "Message" extra, not the split content.
            tv_content1.setText(getIntent().getStringExtra("Message"));
            tv_title1.setText("打开分享口令");
            tv_paste1.setText("查看详情");
            return;

        }else if (type == 3){
            rl1.setVisibility(View.GONE);
            rl_shop.setVisibility(View.VISIBLE);
            ShopDetailBean.ResultBean bean = (ShopDetailBean.ResultBean) getIntent().getSerializableExtra("ShopDetailBean");
            // The shop variant hides the generic dialog (rl1) and shows its own card, whose
            // buttons go through the tv_shop_* ids in shareOrderOnlick.
            ProductID = bean.getId();
            MallID = bean.getId();
            ImageLoader.getInstance().displayImage(bean.getImg(),iv_top);
            tv_shop_title.setText(bean.getTitle());
            // This local type shadows the field and means the product's kind. Kind 1 shows the
            // sales total, and any other kind shows the view count.
            int type = bean.getType();
            tv_shop_price.setText(bean.getPrice());
            tv_shop_num.setText(type==1?("累计销量  " + bean.getSalesvolume()) :("浏览次数  " + bean.getViews()));
            // The dimmed background fades in after a delay through startAnim and mHandler.
            startAnim();
            return;
        }else if (type == 4 || type == 12){
            rl_accept.setVisibility(View.VISIBLE);
            rl1.setVisibility(View.GONE);
            resultBean = (AcceptUserBean) getIntent().getSerializableExtra("bean");
            // Only the first result entry is shown. The whole resultBean is kept so the click
            // handler can pass it on.
            AcceptUserBean.ResultBean bean = resultBean.getResult().get(0);
            ImageLoader.getInstance().displayImage(bean.getIconUrl(),iv_accept_user);
            ImageLoader.getInstance().displayImage(bean.getImgUrl(),iv_top1);
            tv_accept_name.setText(bean.getNickName());
            int powerLevel = bean.getPowerLevel();
            String level = bean.getGame() + "  ";
            // Levels 1, 2 and 3 get the three labels. Any other value falls back to the level 1
            // label, so for example 0 or 4 both show the first one.
            switch (powerLevel){
                case 1:
                    level+="初级代练";
                    break;
                case 2:
                    level+="中级代练";
                    break;
                case 3:
                    level+="高级代练";
                    break;
                default:
                    level+="初级代练";
                    break;
            }
            tv_accept_level.setText(level);
            // Appending "" turns the count into text, so setText takes it as a string and not as a
            // resource id.
            tv_accept_num.setText(bean.getAcceptCount()+"");
            return;
        }else if (type == 5){
            String result = getIntent().getStringExtra("Result");
            String[] split = TextUtils.isEmpty(result) ? new String[0] : result.split("&");
            if (split.length >= 3 && split[1].contains("http")){
                // The layout is url&image&title, so at least three pieces are needed, and the
                // image piece must hold a link.
                actTitle = split[2];
                actUr = split[0];
                String imgUr = split[1];
                String substring = imgUr.substring(imgUr.indexOf("http"),imgUr.length());
                LogUtil.e("imgUr:"+substring);
                tv_cancel1.setVisibility(View.VISIBLE);
                iv_act.setVisibility(View.VISIBLE);

                tv_cancel1.setText("取消");
                tv_content1.setVisibility(View.GONE);
                tv_title1.setText("打开活动分享口令");
                tv_paste1.setText("查看详情");

                // The banner is 60dp narrower than the screen and one third as tall. On a 1080 px
                // screen at density 3, 60dp is 180 px, so the image is 900 by 300 px.
                int screenWidth = getResources().getDisplayMetrics().widthPixels - Util.dip2px(this,60);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenWidth / 3);
                iv_act.setLayoutParams(params);
                ImageLoader.getInstance().displayImage(substring,iv_act);
            }
        }else if (type == 6){
            String Result = getIntent().getStringExtra("Result");
            // A result with no "&" cannot hold any of the keys, so the pop-up closes at once.
            if (Result.contains("&")){
                // Must exist before MyGoodPublisher runs, because GetHttp's onSubscribe adds to
                // it.
                compositeDisposable = new CompositeDisposable();
                String[] split = Result.split("&");
                shareRecEntity = new ShareRecEntity();
                // Each piece is checked against the keys in this order, and only the first key it
                // contains sets a value. gameid keeps only the text after its 7-character
                // "gameid=" marker. The other keys remove their marker wherever it appears in the
                // piece.
                for (String str : split) {
                    if (str.contains("gameid=")){
                        shareRecEntity.setGameid(str.substring(str.indexOf("gameid=")+7));
                    }else if (str.contains("gameName=")){
                        shareRecEntity.setGameName(str.replace("gameName=",""));
                    }else  if (str.contains("GameType=")){
                        shareRecEntity.setGameType(str.replace("GameType=",""));
                    }else  if (str.contains("UID=")){
                        shareRecEntity.setUID(str.replace("UID=",""));
                    }else  if (str.contains("UserID=")){
                        shareRecEntity.setUserID(str.replace("UserID=",""));
                    }else  if (str.contains("shareUserid=")){
                        shareRecEntity.setShareUserid(str.replace("shareUserid=",""));
                    }else  if (str.contains("shareName=")){
                        shareRecEntity.setShareName(str.replace("shareName=",""));
                    }else  if (str.contains("shareIcon=")){
                        shareRecEntity.setShareIcon(str.replace("shareIcon=",""));
                    }
                }
                // The sharer card is not shown until this request returns a publisher entry. Until
                // then the default share layout stays visible.
                MyGoodPublisher(shareRecEntity.getUserID(), shareRecEntity.getGameid());
            }else {
                finish();
            }
            return;
        }else if (type == 9 || type == 10 || type == 11){
            // For these types the click handler sends Instructions to the server, with a marker
            // added in front for type 10.
            Instructions = getIntent().getStringExtra("Instructions");
            tv_content1.setText(content2);
            tv_title1.setText("打开分享口令");
            tv_paste1.setText("查看详情");
        }else if (type == 13){
            spannable(content);
            tv_paste1.setText("查看详情");
            return;
        }else {
            // Every type not handled above, such as 0, 1, 7 or 8, reads an order bean here. The
            // tv_paste1 click sends it to OrderDetails.
            orderDeatilsBean = (OrderDeatilsBean) getIntent().getSerializableExtra("bean");

        }
        tv_content1.setText(content);
    }
    /**
     * Builds a SpannableString over the whole text and attaches one ClickableSpan to each regex
     * match, then shows it with a movement method so that taps reach the spans.
     */
    private void spannable(String str) {
        SpannableString span = new SpannableString(str);
        //超链接携带内容可能比较多，使用正则表达式来获取关键内容
        Matcher m = Pattern.compile("http://\\S+").matcher(str);
        while (m.find()) {
            // Copied into a final local so each span opens its own link and not the last match.
            final String url = m.group();
            ClickableSpan clicop = new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    startActivity(new Intent(ShareOrderActivity.this, BaseWebActivity.class).putExtra("bean",
                            new WebBean("星途", url)));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true); //下划线
                    ds.setColor(Color.BLUE);  //颜色为蓝色

                }
            };
            // EXCLUSIVE_EXCLUSIVE keeps text that is later inserted at either edge of the link
            // outside the clickable range.
            span.setSpan(clicop, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_content1.setText(span);
        // Without LinkMovementMethod the TextView does not send touches to the ClickableSpans, so
        // the links would not react.
        tv_content1.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Replaces the share content with the sharer card. It combines fields parsed from the share
     * string (shareRecEntity) with the first MyGoodPublisher result. Nothing happens if no type 6
     * entity was parsed.
     */
    private void setRecDeatils(MyGoodPubBean.ResultBean mResultBean) {
        if (shareRecEntity!=null){
            rl_share_content.setVisibility(View.GONE);
            rl_rec_share.setVisibility(View.VISIBLE);
            txt_user_name.setText(shareRecEntity.getShareName());
            Glide.with(this).load(mResultBean.getIconUrl())
                    .dontAnimate().
                    placeholder(R.mipmap.bg_dlt_default)
                    .into(iv_share_user);
            Glide.with(this).load(shareRecEntity.getShareIcon())
                    .dontAnimate().
                    placeholder(R.mipmap.bg_dlt_default)
                    .into(iv_user_img);
            txt_share_name.setText(mResultBean.getNickName());
            // Built as the game name followed by the publish count, for example game "X" with 5
            // orders gives "已发布X5单".
            txt_share_gamename.setText("已发布"+shareRecEntity.getGameName()+mResultBean.getPubCount()+"单");

            txt_see_rec_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fastclick guards against repeated taps, so a double tap opens the order list
                    // only once.
                    if (Fastclick.isFastClick()) {
                        startActivity(new Intent(ShareOrderActivity.this, RecUserOrderListAc.class).putExtra("share",shareRecEntity));
                        finish();
                    }
                }
            });
        }
    }

    //背景显示动画
    private void startAnim() {
        Observable.just("").delay(400, TimeUnit.MILLISECONDS)
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String value) {
                        mHandler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Created while the activity is constructed, so it uses the looper of that thread. It only
     * reacts to what == 1, which fades in the dimmed item background.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                rl_item.setAnimation(AnimationUtil.appearAniation());
                rl_item.setBackgroundColor(ContextCompat.getColor(ShareOrderActivity.this, R.color.transparent_20));
                rl_item.setVisibility(View.VISIBLE);
            }
        }

    };

    /**
     * Filled by the type 2 branch of onCreate and passed as extras to SimilarOrderActvity. IsPub
     * must hold an integer string for that jump to happen.
     */
    String SearchTxt = "";
    String GameID = "";
    String IsPub = "";
    private String SourceOrder="";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this);
        ImmersionBar.destroy(this, null);
        if(null != mHandler){
            // Drops a pending fade-in message so the handler does not touch views after the
            // activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (compositeDisposable != null && !compositeDisposable.isDisposed()){
            // clear disposes the in-flight MyGoodPublisher request, so its callbacks no longer
            // update this activity.
            compositeDisposable.clear();
        }
    }

    /**
     * One handler for every button in all three layouts. The view id picks close or go, and for
     * the go buttons type picks the target.
     */
    @Event({R.id.rl_item,R.id.tv_paste1,R.id.tv_cancel1,R.id.tv_shop_paste,R.id.tv_shop_cencel,R.id.tv_accept_paste,R.id.tv_accept_cencel,R.id.item})
    private void shareOrderOnlick(View view) {

        // Tapping the dimmed background, the outer item or any cancel button only closes the
        // pop-up.
        if (view.getId() == R.id.rl_item || view.getId() == R.id.item || view.getId() == R.id.tv_cancel1 || view.getId() == R.id.tv_shop_cencel || view.getId() == R.id.tv_accept_cencel){
            finish();
        }
        if (view.getId() == R.id.tv_shop_paste || view.getId() == R.id.tv_accept_paste){
            if (type == 3){
                startActivity(new Intent(this, ShopDetailsActivity.class).putExtra("Id",ProductID).putExtra("Mallid",MallID));
                finish();
            }else if (type == 4 || type == 12){
                // Type 12 reports the click with a marker added in front of Instructions, then
                // opens the same list as type 4.
                if (type == 12){
                    ShareOrderClickV2("*!*"+Instructions, type);
                }
                startActivity(new Intent(this,AcceptanceCodeListAc.class).putExtra("type",1).putExtra("bean",resultBean));
                finish();
            }
        }

        if (view.getId() == R.id.tv_paste1) {
            // Type 13 returns without finish, so the pop-up stays open after sending the user to
            // login or to the fission page. Login is chosen when the stored user id is 0.
            if (type == 13) {
                if (Util.getUserId() == 0) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, FissionActivity.class));
                }
                return;
            }
            if (type == -1) {
                finish();
            } else if(type==2){
                // parseInt throws on an empty or non-numeric IsPub. The exception is caught,
                // nothing opens, and the pop-up still closes below.
                try {
                    startActivity(new Intent(this, SimilarOrderActvity.class)
                            .putExtra("SearchStrs", SearchTxt)
                            .putExtra("GameID", "" + GameID)
                            .putExtra("IsPub", Integer.parseInt(IsPub))
                            .putExtra("SourceOrder", SourceOrder));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else if (type == 4) {
                startActivity(new Intent(this,AcceptanceCodeListAc.class).putExtra("type",1).putExtra("bean",resultBean) );
            }else if (type == 5) {
                if (!TextUtils.isEmpty(actUr)) {
                    startActivity(new Intent(this, BaseWebActivity.class).putExtra("bean",new WebBean(actTitle,actUr)));
                }
            }else if (type == 9 || type == 10){
                // Type 10 uses the V2 report with a marker added to Instructions, and type 9 uses
                // the plain report. Both then open the generated order detail for serialNo.
                if (type == 10){
                    ShareOrderClickV2("✿!✿"+Instructions, type);
                }else {
                    ShareOrderClick1(Instructions, type);
                }
                startActivity(new Intent(MyApplication.getInstance(), GenerateOrderDetailActivity.class)
                        .putExtra("SerialNo", serialNo));
            }else if (type == 11){
                ShareOrderClickV2(Instructions, type);
                startActivity(new Intent(MyApplication.getInstance(), RankListActivity.class));
            } else {
                startActivity(new Intent(this, OrderDetails.class).putExtra("bean",orderDeatilsBean));
            }
            // Reached by every tv_paste1 path except type 13, so the pop-up closes whether or not
            // a target was opened.
            finish();

        }

    }

    /**
     * Sends the share-code click and ignores the reply. All four callbacks are empty, so a failure
     * is silent and the caller never waits.
     */
    public void ShareOrderClickV2( final String sourceWords, int Type) {
        Http.ShareOrderClickV2(sourceWords, Type, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }

        });
    }

    /**
     * The same fire-and-forget report as ShareOrderClickV2, through the other endpoint that type 9
     * uses.
     */
    public void ShareOrderClick1( final String sourceWords, int Type) {
        Http.ShareOrderClick1(sourceWords, Type, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }

        });
    }

    /**
     * Shows the loading dialog, then checks that the order is unchanged before loading its
     * details. The reply is stored in onSuccess and parsed in onFinished, which xUtils calls after
     * onSuccess or onError.
     */
    private void getLevelOrderCheck(final OrderListBean.LevelOrderListBean bean) {
        Util.showDialog(getSupportFragmentManager());
        Http.LevelOrderCheck(bean.getSerialNo(), bean.getStamp() + "", new Callback.CommonCallback<String>() {
            private String result;
            private boolean hasError = false;
            @Override
            public void onSuccess(String json) {
                if (json != null) {
                    result = json;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    // 需要解析result
                    try {
                        JSONObject json = new JSONObject(result);
                        if (!json.isNull("Result")) {
                            int Result = json.getInt("Result");
                            // Result 1 moves on to the detail request with Type 2, which dismisses
                            // the loading dialog itself. Any other value dismisses it here and
                            // shows the order-changed hint.
                            if (Result == 1) {
                                getLevelOrderDetail(bean.getSerialNo(),2);
                            } else {
                                Util.dismissLoading();
                                ToastUtils.showShort(R.string.hint_order_change);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    /**
     * Loads one order by serial number and opens OrderDetails with the parsed bean, closing this
     * pop-up. The loading dialog is dismissed in onFinished whether or not the request succeeded.
     */
    private void getLevelOrderDetail(String serialNo,int Type) {

        Http.LevelOrderDetail(serialNo, Type, new Callback.CommonCallback<String>() {
            private String result;
            private boolean hasError = false;
            @Override
            public void onSuccess(String json) {
                if (json != null) {
                    result = json;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        ShareOrderActivity.this.finish();
                        OrderDeatilsBean orderDetailsBean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                        startActivity(new Intent(ShareOrderActivity.this,OrderDetails.class)
                                .putExtra("bean", orderDetailsBean));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 最佳分享用户
     * @param userID 用户id
     * @param gameid 游戏id
     */
    private void MyGoodPublisher(String userID, String gameid) {
        // Parameter names and values are matched by position, so the list must add user id, game
        // id and timestamp in this same order.
        String[] str = new String[]{"UserID", "GameID", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add(userID);
        list.add(gameid);
        // The current time, formatted and then converted to seconds, is sent as the TimeStamp
        // value.
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp("revision/MyGoodPublisher", str, list);
    }
    /**
     * Runs the GET on the io scheduler and handles the reply on the main thread. It picks the
     * parser by the request path, and only MyGoodPublisher replies are handled.
     */
    public void GetHttp(String url, String[] str, List<String> list) {
        final String uri = url;
        io.dcloud.H514D19D6.http.Observable.getInstance().GetHttp(url, str, list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Assumes compositeDisposable was created before the call, which only the
                        // type 6 branch of onCreate does.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String json) {
                        if (json != null && !TextUtils.isEmpty(json)) {
                            if (uri.contains("MyGoodPublisher")) {
                                try {
                                    MyGoodPubBean mBean = GsonTools.changeGsonToBean(json, MyGoodPubBean.class);
                                    // Only return code 1 with at least one entry updates the view.
                                    // Any other reply leaves the default layout on screen.
                                    if (mBean.getReturnCode() == 1) {
                                        if (mBean.getResult() != null && mBean.getResult().size() > 0){
                                            setRecDeatils(mBean.getResult().get(0));
                                        }
                                    }
                                } catch (Exception e) {
                                    // A reply that fails to parse closes the pop-up after a short
                                    // toast, so no half-filled sharer card is left on screen.
                                    ToastUtils.showShort("加载分享用户数据异常..");
                                    finish();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors only dismiss any loading dialog. The pop-up stays open
                        // with its default layout.
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
