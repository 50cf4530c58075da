/*
 * Shows a full-screen dialog with a shareable card for one order. The title, game and zone, price
 * and terms come straight from the order passed to create, while the owner's profile and a QR code
 * are fetched from the server. Control runs onCreateView, then initview, then getUserInfo; on
 * success getUserInfo calls setUserParams, which stores userbean and then calls md5EnstrUrl to
 * draw the QR bitmap from the server's reply. userbean is the state shared between that fetch and
 * the copy-link button, which does nothing until it arrives. The two share icons only hand the
 * card layout to a caller-supplied ChooseClickListener, and every request is disposed when the
 * fragment is destroyed.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code.pop;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gcssloop.widget.RCRelativeLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.AcceptUserBean;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.NewDtListBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseRxDialogFragment;
import io.dcloud.H514D19D6.wight.CreatQR;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * xUtils reads this layout id when onCreateView calls x.view().inject, so the layout must contain
 * every ViewInject id below.
 */
@ContentView(R.layout.acceptance_details_shared_dialog)
public class AcceptanceDetailsSharedDialog extends BaseRxDialogFragment implements View.OnClickListener {


    @ViewInject(R.id.iv_share_user)
    ImageView iv_share_user;//头像
    @ViewInject(R.id.txt_name)
    TextView txt_name;//用户昵称
    @ViewInject(R.id.txt_level)
    TextView txt_level;//代练级别
    @ViewInject(R.id.txt_qq)
    TextView txt_qq;//联系方式


    @ViewInject(R.id.txt_count)
    TextView txt_count;//入驻多少天
    @ViewInject(R.id.txt_count1)
    TextView txt_count1;//总接单
    @ViewInject(R.id.iv_qr_code)
    ImageView iv_qr_code;//二维码

    @ViewInject(R.id.tie)
    TextView tie;//文章标题
    @ViewInject(R.id.tie2)
    TextView tie2;//规则
    @ViewInject(R.id.tie3)
    TextView tie3;//游戏+大区

    @ViewInject(R.id.iv_qq)
    ImageView iv_qq;
    @ViewInject(R.id.iv_wx)
    ImageView iv_wx;
    @ViewInject(R.id.pr_text)
    TextView pr_text;
    @ViewInject(R.id.rl_share_img)
    RCRelativeLayout rl_share_img;


    /**
     * Receives share-icon taps; if it stays null, those two icons only log their analytics event.
     */
    private ChooseClickListener chooseClickListener;

    /**
     * The order shown on the card; it is read from the arguments in onCreateView and is null
     * before that.
     */
    private NewDtListBean.ResultDTO resultBean;

    /**
     * Builds the dialog: the order travels in the arguments Bundle, which survives fragment
     * re-creation, and onCreateView reads it back under the same "resultBean" key. A dialog built
     * with the bare constructor has null arguments, and onCreateView would fail.
     */
    public static AcceptanceDetailsSharedDialog create(NewDtListBean.ResultDTO resultBean) {
        AcceptanceDetailsSharedDialog dialog = new AcceptanceDetailsSharedDialog();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("resultBean", resultBean);
        dialog.setArguments(mBundle);
        return dialog;
    }

    /**
     * Applies the no-title style and the animation theme before any dialog exists, because
     * setStyle has no effect once the dialog has been created.
     */
    public AcceptanceDetailsSharedDialog() {
        setStyle(STYLE_NO_TITLE, R.style.newpopAnimTools);
    }

    /**
     * Gives the caller direct access to the card layout, the same view that is passed to
     * ChooseClickListener.
     */
    public RCRelativeLayout getRl_share_img() {
        return rl_share_img;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        // Must come after injection and before initview, which dereferences resultBean as soon as
        // it sets the title.
        resultBean = (NewDtListBean.ResultDTO) getArguments().getSerializable("resultBean");
        initview();
        return view;
    }

    private void initview() {
        // On one distribution channel, read from the UMENG_CHANNEL manifest metadata, both share
        // icons are hidden, leaving only the copy-link and cancel actions.
        if (Util.getAppMetaData(getActivity(), "UMENG_CHANNEL").equals("vivo")) {
            iv_wx.setVisibility(View.GONE);
            iv_qq.setVisibility(View.GONE);
        }
        // Appending "" makes a null title show as the text null instead of throwing.
        tie.setText(resultBean.getTitle() + "");
        tie3.setText(resultBean.getGame() + " | " + resultBean.getZone() + "-" + resultBean.getServer());
        pr_text.setText("￥" + resultBean.getPrice());
        // Example: TimeLimit 24, Ensure1 10 and Ensure2 5 render as 24小时·10元安全金·5元效率金.
        tie2.setText(resultBean.getTimeLimit() + "小时·" + resultBean.getEnsure1() + "元安全金·" + resultBean.getEnsure2() + "元效率金");
        getUserInfo();
    }

    /**
     * 生成二维码
     */
    private void md5EnstrUrl() {
        // Keys and values are matched by position, so the values below must stay in this order:
        // user ID, the fixed separator, then the time stamp.
        String[] keysEn = {"UserID", "Separator", "TimeStamp",};
            List<String> valuesEn = new ArrayList<>();
            valuesEn.clear();
            // userbean is non-null here because setUserParams assigns it just before calling this
            // method.
            valuesEn.add(userbean.getUserID()+ "");
            valuesEn.add("~!~");
            valuesEn.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
            Observable.getInstance().GetHttp("revision/MD5EnStr", keysEn, valuesEn)
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(String s) {
                            Util.dismissLoading();
                            JSONObject jsonObject2;
                            try {
                                jsonObject2 = new JSONObject(s);
                                if (jsonObject2.getInt("ReturnCode") == 1) {
                                   // The QR content comes from Message here, whereas ShareCopyUrl
                                   // reads Result from the same endpoint; an empty Message leaves
                                   // the QR image unset.
                                   if(!TextUtils.isEmpty(jsonObject2.getString("Message"))){
                                       Bitmap bitmap = null;
                                       // Encodes the text as a 220 by 220 black-on-white code and
                                       // passes in the bg_dlt_default image with a factor of 0.2.
                                       bitmap = CreatQR.createQRCodeBitmap(jsonObject2.getString("Message"), 220, 220, "UTF-8", "H", "1", Color.BLACK, Color.WHITE,
                                               BitmapFactory.decodeResource(AcceptanceDetailsSharedDialog.this.getResources(),
                                                       R.mipmap.bg_dlt_default), 0.2F);
                                       iv_qr_code.setImageBitmap(bitmap);

                                   }

                                }
                            } catch (JSONException e) {
                                // A malformed reply or a missing key ends here, and the QR image
                                // stays empty.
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

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window win = getDialog().getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.x = 0;
        params.y = getResources().getDisplayMetrics().heightPixels;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.8f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Pushes the edited params to the dialog window; editing the attributes object alone does
        // not resize or dim it.
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true); // Cancel dialog on Touch Outside
        getDialog().setCancelable(true); // Cancel dialog on back key pressed

    }

    /**
     * xUtils binds these four ids to manclick during injection, so this private method needs no
     * explicit caller.
     */
    @Event(value = {R.id.tv_cancel, R.id.iv_url, R.id.iv_qq,
            R.id.iv_wx,}, type = View.OnClickListener.class)
    private void manclick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.iv_qq:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_318");
                if (chooseClickListener != null) {
                    // The iv_qq tap passes 0 and the iv_wx tap passes 1, each together with the
                    // card layout.
                    chooseClickListener.click(0, rl_share_img);
                }
                break;
            case R.id.iv_wx:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_319");
                if (chooseClickListener != null) {
                    chooseClickListener.click(1, rl_share_img);
                }
                break;
            case R.id.iv_url:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_320");
                ShareCopyUrl();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
    }


    private void ShareClick() {
        String[] keysEn1 = {"UserID", "TimeStamp",};
        List<String> valuesEn1 = new ArrayList<>();
        valuesEn1.add(Util.getUserId() + "");
        valuesEn1.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp("revision/ShareClick", keysEn1, valuesEn1)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }

                    }


                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void ShareCopyUrl() {
        String[] keysEn1 = {"UserID", "Separator", "TimeStamp",};
        if (userbean == null) {
            return;
        }
        // The loading dialog shown here is closed in both onNext and onError, so a failed request
        // does not leave it on screen.
        Util.showDialog(getChildFragmentManager());

        List<String> valuesEn1 = new ArrayList<>();
        valuesEn1.clear();
        // userbean is assigned by setUserParams once UserInfo1 succeeds; until then the
        // method returns above.
        valuesEn1.add(userbean.getUserID() + "");
        valuesEn1.add("~!~");
        valuesEn1.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp("revision/MD5EnStr", keysEn1, valuesEn1)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        Util.dismissLoading();
                        LogUtil.e("result:" + s);
                        JSONObject jsonObject2;
                        try {
                            jsonObject2 = new JSONObject(s);
                            // Success needs both ReturnCode 1 and a non-empty Result, and Result
                            // is the text that gets copied; any other outcome shows the server's
                            // Message as a toast and keeps the dialog open.
                            if (jsonObject2.getInt("ReturnCode") == 1 && !TextUtils.isEmpty(jsonObject2.getString("Result"))) {
                                Util.setClipboard(getActivity(),jsonObject2.getString("Result") );
                                ToastUtils.showShort("复制链接成功");
                                dismiss();
                            } else {
                                ToastUtils.showShort(jsonObject2.getString("Message"));
                            }
                        } catch (JSONException e) {
                            // A malformed reply is only logged, and the loading dialog was already
                            // dismissed above.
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


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Implemented by the caller, which performs the actual share; this dialog does no sharing of
     * its own for the two icons.
     */
    public interface ChooseClickListener {
        void click(int i, RelativeLayout rl_share_img);
    }

    /**
     * Returns this so the call can be chained after create.
     */
    public AcceptanceDetailsSharedDialog setmChooseListener(ChooseClickListener chooseClickListener) {
        this.chooseClickListener = chooseClickListener;
        return this;
    }


    public void getUserInfo() {
        // UserID is the order owner's id and LoginUserID is the signed-in user, so the profile
        // fetched is the card owner's, not the viewer's.
        String[] keys = new String[]{"UserID", "LoginUserID", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(resultBean.getUserId() + "");
        values.add(Util.getUserId() + "");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // bindUntilEvent(DESTROY) disposes the subscription when the fragment is destroyed, so
        // onNext never touches the views of a dead dialog; the request runs on the io scheduler
        // and its result arrives on the main thread, where views may be changed.
        Observable.getInstance().GetHttp("revision/UserInfo1", keys, values)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull String s) {

                        AcceptUserBean bean = GsonTools.changeGsonToBean(s, AcceptUserBean.class);
                        // Only the first entry is used; a code other than 1, a null list or an
                        // empty list leaves the card without profile and QR code, and the user
                        // gets no message.
                        if ((bean.getReturnCode() == 1) && (bean.getResult() != null) && (bean.getResult().size() > 0)) {
                        setUserParams(bean.getResult().get(0));
                        }

                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private AcceptUserBean.ResultBean userbean;

    private void setUserParams(AcceptUserBean.ResultBean resultBean) {
        userbean = resultBean;
        txt_name.setText(resultBean.getNickName());
        ImageLoader.getInstance().displayImage(resultBean.getIconUrl(), iv_share_user);
        String te = "初级代练";
        // Maps PowerLevel to a rank label: 1 is junior, 2 intermediate and 3 senior, and any other
        // value, such as 0 or 4, keeps the junior default. Example: game X at level 2 shows X
        // 中级代练.
        switch (resultBean.getPowerLevel()) {
            case 1:
                te = "初级代练";
                break;
            case 2:
                te = "中级代练";
                break;
            case 3:
                te = "高级代练";
                break;
        }
        txt_level.setText(resultBean.getGame() + " " + te);
        txt_qq.setText("联系QQ：" + resultBean.getQQ());
        txt_count.setText("已加入代练通 " + resultBean.getDiffDate() + " 天");
        txt_count1.setText("总接单 " + resultBean.getAcceptCount() + " 订单");
        // Called last, after userbean is assigned, because md5EnstrUrl reads its UserID.
        md5EnstrUrl();
    }
}
