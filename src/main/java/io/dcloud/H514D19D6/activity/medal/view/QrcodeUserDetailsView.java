/*
 * Shows one order-taking user's card: avatar, nickname, game and tier label, join and accept
 * figures, a badge and a QR code. The host first calls TransferControl to supply the Activity and
 * CompositeDisposable, then setQrcodeViewDetails fills the text and image views at once and sends
 * a request built from the user ID. The reply arrives in complete, which passes it to
 * handleMD5EnStr to encode the returned Message into the QR image; error leaves that image as it
 * was.
 */
package io.dcloud.H514D19D6.activity.medal.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.AcceptUserBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.wight.CreatQR;
import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONObject;

/**
 * 二维码下单用户信息
 */
public class QrcodeUserDetailsView extends RelativeLayout implements NewResultListener<ObsResultBean> {

    /**
     * Action tag set on the request's ObsResultBean; complete never checks it, so every reply
     * reaching this listener is handled as the QR text reply.
     */
    private final String MD5EnStr = "revision/MD5EnStr";
    public Context mContext;
    private Activity activity;
    private CompositeDisposable compositeDisposable;

    ImageView imgQrcodeUser;
    ImageView imgQrcodeDls;
    ImageView imgQrcode;
    TextView txtQrcodeName;
    TextView txtQrcodeJoinDetails;
    TextView txtQrcodeLevel;

    public QrcodeUserDetailsView(Context context) {
        super(context);
        initView(context);
    }

    public QrcodeUserDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QrcodeUserDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public QrcodeUserDetailsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Must run before setQrcodeViewDetails, because activity is used for avatar loading and for
     * decoding the QR image resource, and compositeDisposable holds the request. Returns this so
     * it can be chained right after the view is found or built.
     */
    public QrcodeUserDetailsView TransferControl(Activity activity, CompositeDisposable compositeDisposable){
        this.activity = activity;
        this.compositeDisposable = compositeDisposable;
        return this;
    }

    /**
     * All four constructors route here, so every inflation path binds the same child views.
     */
    public void initView(Context context) {
        mContext = context;
        inflate(context, R.layout.view_qrcode_user_details, this);
        imgQrcodeUser = (ImageView) findViewById(R.id.img_qr_code_user);
        imgQrcodeDls = (ImageView) findViewById(R.id.img_qrcode_dls);
        imgQrcode = (ImageView) findViewById(R.id.img_qr_code);
        txtQrcodeName = (TextView) findViewById(R.id.txt_qrcode_name);
        txtQrcodeJoinDetails = (TextView) findViewById(R.id.txt_qrcode_join_details);
        txtQrcodeLevel = (TextView) findViewById(R.id.txt_qrcode_level);
    }

    public void setQrcodeViewDetails(AcceptUserBean.ResultBean userBean){
        // A null bean leaves the view unchanged and sends no request.
        if (userBean != null){
            LoadLocalImageUtil.setUrlImg_Activity(activity,imgQrcodeUser,userBean.getIconUrl());
            String titleBe = "";
            // Levels 1, 2 and 3 map to the junior, intermediate and senior titles; any other
            // value, such as 0 or 4, falls back to the junior title. For example, level 2 in game
            // "X" shows "X 中级代练".
            switch (userBean.getPowerLevel()){
                case 1:
                    titleBe = "初级代练";
                    break;
                case 2:
                    titleBe = "中级代练";
                    break;
                case 3:
                    titleBe = "高级代练";
                    break;
                default:
                    titleBe = "初级代练";
                    break;
            }
            txtQrcodeLevel.setText(userBean.getGame() + " " + titleBe);
            txtQrcodeName.setText(userBean.getNickName());
            txtQrcodeJoinDetails.setText("加入代练通 "+userBean.getDiffDate()+"天，共接手 "+userBean.getAcceptCount()+"个订单");
            // Only a value of exactly 1 shows the badge; 0, 2 or any other value hides it.
            imgQrcodeDls.setVisibility(userBean.getGameTrainer() == 1 ?  VISIBLE : GONE);//1：显示，其它：隐藏
            // The QR code is filled in later, when the reply arrives, so the text appears before
            // the image.
            http_MD5EnStr(userBean);
            invalidate();

        }
    }

    /**
     * Sends the user ID as a string together with the fixed "~!~" argument. This view is
     * registered as the result listener, and the CompositeDisposable from TransferControl is
     * passed along with the request.
     */
    public void http_MD5EnStr(AcceptUserBean.ResultBean userBean) {
        HttpMapUtils httpMapUtils = HttpMapUtils.getInstance();
        NewObservable.getInstance().GetHttp_Other(QrcodeUserDetailsView.this, compositeDisposable,
                httpMapUtils.MD5EnStr(String.valueOf(userBean.getUserID()),"~!~"),
                ObsResultBean.build().setAction(MD5EnStr)
        );
    }

    /**
     * The image changes only when ReturnCode is 1 and Message is non-empty. The Message text
     * becomes a 220 by 220 black-on-white QR bitmap, built with the bg_dlt_default mipmap and a
     * 0.2 factor. A JSON error, a missing key or a null activity ends in the catch, which only
     * prints the stack trace.
     */
    private void handleMD5EnStr(ObsResultBean obsResultBean) {
        try {
            JSONObject jsonObject = new JSONObject(obsResultBean.getResult());
            if (jsonObject.getInt("ReturnCode") == 1) {
                if (!TextUtils.isEmpty(jsonObject.getString("Message"))) {//二维码图片生成
                    Bitmap qrImage = CreatQR.createQRCodeBitmap(jsonObject.getString("Message"), 220, 220,
                            "UTF-8", "H", "1", Color.BLACK, Color.WHITE,
                            BitmapFactory.decodeResource(activity.getResources(), R.mipmap.bg_dlt_default), 0.2F);
                    imgQrcode.setImageBitmap(qrImage);
                    invalidate();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void complete(ObsResultBean obsResultBean) {
        handleMD5EnStr(obsResultBean);
    }

    @Override
    public void error(ObsResultBean obsResultBean) {

    }
}
