/*
 * Shows a share screen with a QR code and several share actions. On start it requests the server's
 * share text and asks a presenter to encode the user's invite URL. The presenter's reply, received
 * in complete, becomes the QR code content. The share text is merged with the passed-in url and
 * kouling extras into content2, which the share buttons copy to the clipboard before opening a
 * messaging app.
 */
package io.dcloud.H514D19D6.activity.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.BitmapUtil;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.CreatQR;
import io.reactivex.disposables.CompositeDisposable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.pop_ac_share)
public class FissinActivity2 extends BaseActivity implements ResultListener {
    @ViewInject(R.id.iv_ew)
    ImageView iv_ew;
    @ViewInject(R.id.rl_pic)
    RelativeLayout rl_pic;
    private Util util;
    private String ewPic;
    private String txt;
    private String url;
    private String kouling;
    private CompositeDisposable compositeDisposable;
    private HTTPPresenters httpPresenters;
    /**
     * Full text copied to the clipboard. It stays null until SetShareCopy gets a response with
     * ReturnCode 1.
     */
    private String content2;
    private String kounglingUrl;

    @Override
    protected void initView(Bundle savedInstanceState) {
        util = Util.getInstance();
        kouling = getIntent().getStringExtra("kouling");
        kounglingUrl = getIntent().getStringExtra("url");
        LogUtil.e("口令:"+kouling);
        SetShareCopy();
        compositeDisposable = new CompositeDisposable();
        httpPresenters = new HTTPPresenters(compositeDisposable, this);
        // The invite URL contains the current user id and is sent to the presenter's MD5EnStr. The
        // reply arrives later in complete and supplies the text for the QR code.
        url = "https://m.invite-share.example/" + "#/pages/reg/inviteReg?tg=" + Util.getUserId();
        httpPresenters.MD5EnStr(url);

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }

    /**
     * Loads the share text from the server. Any http or https link in that text is removed, and
     * the text is rebuilt with the url and kouling extras from the intent.
     */
    private void SetShareCopy() {
        Http.SetShareCopy(new org.xutils.common.Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // The loading indicator is dismissed here on every outcome, and onError dismisses
                // it as well.
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("ReturnCode")) {
                            int code = jsonObject.getInt("ReturnCode");
                            if (code == 1) {
                                txt = jsonObject.getString("Result");
                                Pattern pat = Pattern.compile("https?://\\S+");
                                Matcher mat = pat.matcher(txt);
                                String s1 = mat.replaceAll("");
                                // The kouling value is placed between ￥ marks on its own line,
                                // after the cleaned text and the url extra.
                                content2 = s1+"\t\n"+kounglingUrl + "\t\n复制这条信息\t\n￥" + kouling + "￥" + "\t\n打开示例应用即可查看";
                            } else {
                                ToastUtils.showShort(jsonObject.getString("Message"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    @Event({R.id.tv_cancel, R.id.iv_wx, R.id.iv_qq, R.id.rl_tp, R.id.iv_lj})
    private void onclick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.iv_wx:
                Util.setClipboard(FissinActivity2.this, content2);
                if (Util.isWeixinAvilible(FissinActivity2.this)) {
                    Util.openExternalApp(FissinActivity2.this, "com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                } else {
                    ToastUtils.showShort("请安装微信客户端");
                }
                break;
            case R.id.iv_qq:
                Util.setClipboard(FissinActivity2.this, content2);
                Util.startQQ("com.tencent.mobileqq", FissinActivity2.this);
                break;
            case R.id.rl_tp:
                // Copies the current contents of rl_pic into a bitmap of the same size and saves
                // it to the gallery. The view must already be laid out, because a zero width or
                // height makes createBitmap throw.
                Bitmap bitmap3 = Bitmap.createBitmap(rl_pic.getWidth(), rl_pic.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap3);
                rl_pic.draw(canvas);
                BitmapUtil.saveImageToGallery(FissinActivity2.this, bitmap3);
                ToastUtils.showShort("保存成功");
                break;
            case R.id.iv_lj:
                Util.setClipboard(FissinActivity2.this, content2);
                ToastUtils.showShort("复制成功");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops presenter requests that are still running, so
        // they cannot call complete on a destroyed screen.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
        ImmersionBar.with(this);
        ImmersionBar.destroy(this, null);
    }


    /**
     * Handles presenter replies, acting only when the tag contains "MD5EnStr2". The Message field
     * of a reply with ReturnCode 1 becomes the QR content. It is drawn at 220×220 with the default
     * image as a centre logo at a 0.2 size ratio.
     */
    @Override
    public void complete(String s1, String result) {
        LogUtil.e("二维码:" + result);
        if (s1.contains("MD5EnStr2")) {
            BasicsBean basicsBean = GsonTools.changeGsonToBean(result, BasicsBean.class);
            if (basicsBean.getReturnCode() == 1) {
                ewPic = basicsBean.getMessage();
                Bitmap bitmap2 = BitmapFactory.decodeResource(this.getResources(), R.mipmap.bg_dlt_default);
                Bitmap bitmap3 = CreatQR.createQRCodeBitmap(ewPic, 220, 220, "UTF-8",
                        "H", "1", Color.BLACK, Color.WHITE, bitmap2, 0.2F);
                iv_ew.setImageBitmap(bitmap3);
            }
        }
    }

    @Override
    public void error(String s) {

    }
}
