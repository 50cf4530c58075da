/*
 * Runs the order-recommendation share panel on RecUserOrderListAc: it slides the share card and
 * the button bar in and out, and fades the mask. setDeatils fills the card with the publisher's
 * details and sends the share link to MD5EnStr. The response comes back through complete(), which
 * stores the returned link in cordeUrl and draws it as a QR code. copyTo and shareImg work only
 * with that result, so copying fails with a toast until the response has arrived. Closing the
 * panel hides its views in an animator end callback; when clickid is ll_share3, that callback
 * reopens the panel in its alternate layout.
 */
package io.dcloud.H514D19D6.activity.recommend;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.bumptech.glide.Glide;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.recommend.entity.MyGoodPubBean;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.PermissionsChecker;
import io.dcloud.H514D19D6.utils.ShareUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.CreatQR;
import io.reactivex.disposables.CompositeDisposable;

import org.xutils.common.util.LogUtil;

/**
 * 单独处理 订单推荐分享
 */
public class OrderRecShareUtil implements ResultListener {

    /**
     * The owning activity; its view fields are read and changed directly.
     */
    private RecUserOrderListAc orderListAc;

    private Util util;
    /**
     * Animators 1 and 2 slide the share card in and out, and 3 and 4 do the same for the button
     * bar.
     */
    private ObjectAnimator amTranslationY1,amTranslationY2,amTranslationY3,amTranslationY4;
    private ObjectAnimator amAlpha1,amAlpha2;
    //分享动画时长
    private long duration = 300;
    //选中的分享id
    public int clickid = -1;
    //分享二维码链接
    public String cordeUrl = "";
    private CompositeDisposable compositeDisposable;
    private HTTPPresenters httpPresenters;
    //分享二维码内容
    private MyGoodPubBean.ResultBean bean;
    private String GameName;

    public OrderRecShareUtil(RecUserOrderListAc orderListAc, CompositeDisposable compositeDisposable) {
        this.orderListAc = orderListAc;
        util = Util.getInstance();
        this.compositeDisposable = compositeDisposable;
        // Passing this as the ResultListener routes request results into complete() and error().
        this.httpPresenters = new HTTPPresenters(compositeDisposable,this);
        // Reads the activity's view fields, so they must be assigned before this object is built.
        initAnimation();
    }

    private void initAnimation(){
        AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
        // The card starts 720px above its rest position and drops to 0; amTranslationY2 reverses
        // this.
        amTranslationY1 = ObjectAnimator.ofFloat(orderListAc.rl_share_img,"translationY",-720f,0);
        amTranslationY1.setDuration(duration);
        amTranslationY1.setInterpolator(accelerateInterpolator);
        amTranslationY2 = ObjectAnimator.ofFloat(orderListAc.rl_share_img,"translationY",0.0f,-720);
        amTranslationY2.setDuration(duration);
        amTranslationY2.setInterpolator(accelerateInterpolator);

        // The button bar rises from 380px below its rest position; -0 is the same as 0.
        amTranslationY3 = ObjectAnimator.ofFloat(orderListAc.rl_share_btn,"translationY",380,-0);
        amTranslationY3.setDuration(duration);
        amTranslationY3.setInterpolator(accelerateInterpolator);
        amTranslationY4 = ObjectAnimator.ofFloat(orderListAc.rl_share_btn,"translationY",-0,380);
        amTranslationY4.setDuration(duration);
        amTranslationY4.setInterpolator(accelerateInterpolator);

        // The mask fades over 500ms, longer than the 300ms slides.
        amAlpha1 = ObjectAnimator.ofFloat(orderListAc.share_mask,"alpha",0.0f,1.0f);
        amAlpha1.setDuration(500);

        amAlpha2 = ObjectAnimator.ofFloat(orderListAc.share_mask,"alpha",1.0f,0);
        amAlpha2.setDuration(500);
    }

    /**
     * 滑入滑出
     */
    public void shareAnimation(boolean b){
        if (b){

            // The ll_share3 choice switches to a light background and shows the hint plus share5/6
            // in place of share3/4; otherwise a translucent black mask (alpha 0x40) is used.
            boolean b1 = clickid == R.id.ll_share3;
            orderListAc.share_mask.setBackgroundColor(Color.parseColor(b1?"#f4f4f4":"#40000000"));
            orderListAc.ll_share_hint.setVisibility(b1?View.VISIBLE:View.GONE);
            orderListAc.ll_share5.setVisibility(b1?View.VISIBLE:View.GONE);
            orderListAc.ll_share6.setVisibility(b1?View.VISIBLE:View.GONE);
            orderListAc.ll_share3.setVisibility(b1?View.GONE:View.VISIBLE);
            orderListAc.ll_share4.setVisibility(b1?View.GONE:View.VISIBLE);

            // The views are made visible before the animations start because the close path leaves
            // them GONE.
            orderListAc.rl_share_img.setVisibility(View.VISIBLE);
            orderListAc.rl_share_btn.setVisibility(View.VISIBLE);
            orderListAc.rl_share.setVisibility(View.VISIBLE);
            orderListAc.share_mask.setVisibility(View.VISIBLE);
            amTranslationY1.start();
            amTranslationY3.start();
            amAlpha1.start();
        }else {
            amTranslationY2.start();
            amTranslationY4.start();
            amAlpha2.start();
            // Removing before adding keeps exactly one listener on the card's slide-out animator
            // across repeated closes. It still fires even though it is added after start(), since
            // the animation ends later.
            amTranslationY2.removeListener(animatorListener);
            amTranslationY2.addListener(animatorListener);
        }
    }

    /**
     * 隐藏分享图
     */
    public void cashImgAnimation(){
        shareAnimation(false);
    }

    /**
     * 选择 分享发单者信息
     */
    public void setDeatils(MyGoodPubBean.ResultBean bean,String userId,String gameName,int gameType) {
        this.bean = bean;
        GameName = gameName;
        // Clears the previous link and QR image so that nothing stale can be shown or copied while
        // the new request is pending.
        cordeUrl = "";
        orderListAc.iv_qr_code.setImageBitmap(null);
        Glide.with(orderListAc).load(bean.getIconUrl()).dontAnimate().
                placeholder(R.mipmap.bg_dlt_default).into(orderListAc.iv_share_user);
        orderListAc.txt_share_name.setText(bean.getNickName());
        orderListAc.txt_share_gamename.setText("已发布"+gameName+bean.getPubCount()+"单");
        //分享链接
        String shareUrl = "http://m.orders.example/#/pages/notice/noticeSuggest/order?gameid="+bean.getGameID()+"&gameName="+gameName
                +"&GameType="+gameType+ "&UID="+bean.getUid()+"&UserID="+userId+"&shareUserid="+Util.getUserId()
                +"&shareName="+Util.getNickName()
                +"&shareIcon="+Util.getUserIconUrl();
        //加密，生成二维码
        httpPresenters.MD5EnStr(shareUrl);
    }

    /**
     * 复制内容
     */
    public void copyTo(int type){
        // Blocks copying until complete() has stored a link.
        if ("".equals(cordeUrl)|| (bean==null&&"".equals(GameName))){
            ToastUtils.showShort("分享链接复制失败，请重新打开分享");
            return;
        }
        // The link must contain "J/": the text after the first "J/" becomes the token between the
        // ￥ marks, e.g. ".../J/abc" gives "abc". Without "J/", indexing [1] throws.
        String url = "我是星游"+GameName+"发单者"+bean.getNickName()+"\t\n"+cordeUrl+"\t\n点击链接或复制这条信息\t\n￥^!^"+cordeUrl.split("J/")[1]+"￥\t\n打开星游即可查看";
        LogUtil.e("分享内容="+url);
        Util.setClipboard(orderListAc,url);
        ToastUtils.showShort("复制成功！");
        shareAnimation(false);
        // Type 2 opens WeChat's launcher if it is installed, type 1 opens QQ, and any other type
        // only copies.
        if (type==2){
            if (Util.isWeixinAvilible(orderListAc)){
                Util.openExternalApp(orderListAc,"com.tencent.mm","com.tencent.mm.ui.LauncherUI");
            }else {
                ToastUtils.showShort("请安装微信客户端");
            }
        }else if (type == 1){
            Util.startQQ("com.tencent.mobileqq",orderListAc);
        }
    }

    public void shareImg(SHARE_MEDIA share_media, ShareUtil shareUtil){
        LogUtil.e("版本="+Build.VERSION.SDK_INT);

        // On API 33 (TIRAMISU) and above, the card is saved without checking
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            shareUtil.viewSaveToImage(compositeDisposable,share_media,orderListAc.rl_share_img,null,1);
        }else {
            if (PermissionsChecker.build().setContext(orderListAc).lacksPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // When the permission is missing, this call only opens the permission flow, tagged
                // with the activity's simple name, and does not share.
                PermissionImgUtil.build().toPermissionsTransferAc(orderListAc,new String[] {Manifest.permission.READ_EXTERNAL_STORAGE }, RecUserOrderListAc.class.getSimpleName());
            }else {
                shareUtil.viewSaveToImage(compositeDisposable,share_media,orderListAc.rl_share_img,null,1);
            }
        }

    }


    /**
     * 动画
     */
    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            orderListAc.rl_share_img.setVisibility(View.GONE);
            orderListAc.rl_share_btn.setVisibility(View.GONE);
            orderListAc.rl_share.setVisibility(View.GONE);
            orderListAc.share_mask.setVisibility(View.GONE);

            // With ll_share3 selected, a close is followed at once by a reopen in the alternate
            // layout.
            if (clickid==R.id.ll_share3){
                shareAnimation(true);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    @Override
    public void complete(String url, String result) {
        // Handles only responses whose url contains "MD5EnStr2"; others are ignored.
        if (url.contains("MD5EnStr2")){
            BasicsBean basicsBean = GsonTools.changeGsonToBean(result,BasicsBean.class);
            // Only a ReturnCode of 1 stores a link, which the response carries in Message; any
            // other code leaves cordeUrl empty.
            if (basicsBean.getReturnCode()==1){
                cordeUrl = basicsBean.getMessage();
                Bitmap QRbitmap0 = BitmapFactory.decodeResource(orderListAc.getResources(), R.mipmap.bg_dlt_default);
                // Draws a 140x140 black-on-white code from the link, using UTF-8 and
                // error-correction level H, with bg_dlt_default passed as the logo bitmap.
                Bitmap QRbitmap = CreatQR.createQRCodeBitmap(cordeUrl,140,140,
                        "UTF-8","H", "1",
                        Color.BLACK,
                        Color.WHITE,
                        QRbitmap0,0.2f);
                orderListAc.iv_qr_code.setImageBitmap(QRbitmap);
            }
        }
    }

    @Override
    public void error(String error) {

    }
}
