/*
 * Shows a shareable card for one order-taking user, built from a serialized bean: nickname,
 * avatar, level text, contact QQ, days joined and orders accepted, an optional VIP badge and a QR
 * code. On view creation the bean is read back from the arguments and the views are filled. A
 * request to "revision/MD5EnStr" then returns a string that is drawn as the QR bitmap. Each share
 * icon reports the tap to "revision/ShareClick", logs an analytics event and hands the card layout
 * to the listener from setmChooseListener. The link icon asks the same MD5EnStr endpoint again and
 * copies its Result to the clipboard. Every request is bound to the fragment's DESTROY event.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code.pop;

import android.content.Intent;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gcssloop.widget.RCRelativeLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.AcceptUserBean;
import io.dcloud.H514D19D6.activity.vip.DidVipActivity;
import io.dcloud.H514D19D6.activity.vip.VipActivity;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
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

@ContentView(R.layout.new_acceptance_shared_dialog)
public class NewAcceptanceSharedDialog extends BaseRxDialogFragment implements View.OnClickListener {

    @ViewInject(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @ViewInject(R.id.iv_wx)
    ImageView iv_wx;
    @ViewInject(R.id.iv_qq)
    ImageView iv_qq;
    @ViewInject(R.id.rl_share_img)
    RCRelativeLayout rl_share_img;

    @ViewInject(R.id.txt_level)
    TextView txt_level;
    @ViewInject(R.id.txt_qq)
    TextView txt_qq;
    @ViewInject(R.id.iv_dls)
    ImageView iv_dls;
    @ViewInject(R.id.txt_count)
    TextView txt_count;
    @ViewInject(R.id.iv_share_user)
    ImageView iv_share_user;
    @ViewInject(R.id.txt_name)
    TextView txt_name;

    @ViewInject(R.id.rl_god_lv_click)
    RelativeLayout rl_god_lv_click;
    @ViewInject(R.id.img_god_lv1)
    ImageView img_god_lv1;
    @ViewInject(R.id.img_god_lv2)
    ImageView img_god_lv2;

    /**
     * Filled from the arguments in onCreateView, and read by initview and by both MD5EnStr
     * requests, so none of them may run before onCreateView.
     */
    private AcceptUserBean.ResultBean resultBean;

    /**
     * Stores the bean under "resultBean", the key onCreateView reads back, so the two keys must
     * stay equal. Because the bean travels in the arguments, it is rebuilt along with the
     * fragment.
     */
    public static NewAcceptanceSharedDialog create(AcceptUserBean.ResultBean resultBean) {
        NewAcceptanceSharedDialog f = new NewAcceptanceSharedDialog();

        Bundle args = new Bundle();
        args.putSerializable("resultBean", resultBean);
        f.setArguments(args);
        return f;
    }

    public NewAcceptanceSharedDialog() {
        // Set in the constructor so the style is in place before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.newpopAnimTools);
    }

    /**
     * Returns the injected card layout, which is null until onCreateView has run.
     */
    public RCRelativeLayout getRl_share_img() {
        return rl_share_img;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // xUtils inflates the @ContentView layout, fills the @ViewInject fields and binds the
        // @Event method. initview needs those fields, so it must come after this call.
        View inject = x.view().inject(this, inflater, container);
        // Requires the dialog to have been built through create(); otherwise getArguments() is
        // null.
        resultBean = (AcceptUserBean.ResultBean) getArguments().getSerializable("resultBean");
        initview();
        return inject;
    }

    private void initview() {
        // On the "vivo" channel both share icons are hidden, while the copy-link icon stays
        // visible.
        if (Util.getAppMetaData(getActivity(), "UMENG_CHANNEL").equals("vivo")) {
            iv_wx.setVisibility(View.GONE);
            iv_qq.setVisibility(View.GONE);
        }
        txt_name.setText(resultBean.getNickName());
        ImageLoader.getInstance().displayImage(resultBean.getIconUrl(), iv_share_user);
        // Levels other than 2 or 3, level 1 included, show the beginner label. For example, level
        // 3 with game "X" gives "X 高级代练".
        String powerMsg = "初级代练";
        if (resultBean.getPowerLevel() == 1) {
            powerMsg = "初级代练";
        } else if (resultBean.getPowerLevel() == 2) {
            powerMsg = "中级代练";
        } else if (resultBean.getPowerLevel() == 3) {
            powerMsg = "高级代练";
        }
        txt_level.setText(resultBean.getGame() + " " + powerMsg);
        txt_qq.setText("联系QQ：" + resultBean.getQQ());
        iv_dls.setVisibility(resultBean.getGameTrainer() == 1 ? View.VISIBLE : View.GONE);
        // For example, diffDate 30 and acceptCount 12 give "加入代练通 30天，共接手 12个订单".
        txt_count.setText("加入代练通 " + resultBean.getDiffDate() + "天，共接手 " + resultBean.getAcceptCount() + "个订单");

        // IsVip 1 shows the first badge, built with getuserLvImager(true, score), to any viewer.
        // IsVip 2 shows the second badge, built with false, only when the card belongs to the
        // logged-in user. Any other value hides the badge row.
        if (resultBean.getIsVip() == 1) {

            rl_god_lv_click.setVisibility(View.VISIBLE);
            img_god_lv1.setVisibility(View.VISIBLE);
            img_god_lv2.setVisibility(View.GONE);
            img_god_lv1.setImageResource(Util.getuserLvImager(true, resultBean.getVipScore()));

        } else if (resultBean.getIsVip() == 2) {
            // only shown when viewing one's own card
            if (Util.getUserId() == resultBean.getUserID()) {
                rl_god_lv_click.setVisibility(View.VISIBLE);
                img_god_lv1.setVisibility(View.GONE);
                img_god_lv2.setVisibility(View.VISIBLE);
                img_god_lv2.setImageResource(Util.getuserLvImager(false, resultBean.getVipScore()));
            } else rl_god_lv_click.setVisibility(View.GONE);
        } else {
            rl_god_lv_click.setVisibility(View.GONE);
        }
        // The listener is set even when the row is GONE, but a GONE view gets no taps. It reads
        // the logged-in user's info, not the card owner's. VipActivity opens for IsVip 1.
        // Otherwise VipType 1 or 2 opens page 1, 3 or 4 opens page 0 and any other number opens
        // page 2, always with entertype 12.
        rl_god_lv_click.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A VipType that is not a number, or any other exception, only prints a stack
                // trace, and nothing opens.
                try {

                    UserInfoListBean userInfoListBean = Util.getUserInfoList();
                    if (userInfoListBean.getIsVip() == 1) {

                        startActivity(new Intent(requireActivity(), VipActivity.class));
                    } else {
                        int vipType = Integer.parseInt(userInfoListBean.getVipType());
                        int strPage = 2;
                        if (vipType == 1 || vipType == 2) {
                            strPage = 1;
                        } else if (vipType == 3 || vipType == 4) {
                            strPage = 0;
                        }
                        startActivity(new Intent(requireActivity(), DidVipActivity.class).putExtra("entertype", 12).putExtra("Default_Start_Page", strPage));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        // Runs last because it needs resultBean, and its result fills iv_qr_code asynchronously.
        md5EnstrUrl();

    }

    /**
     * Sends the card owner's UserID, the "~!~" separator and the current time in seconds. On
     * success the Message string becomes the QR image.
     */
    private void md5EnstrUrl() {
        String[] key = new String[]{"UserID", "Separator", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.clear();
        value.add(resultBean.getUserID() + "");
        value.add("~!~");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");

        // The request runs on the io scheduler and its callbacks on the main thread, so they can
        // touch views. Binding to DESTROY drops the callbacks once the fragment is destroyed.
        Observable.getInstance().GetHttp("revision/MD5EnStr", key, value)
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
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Any ReturnCode other than 1, or an empty Message, leaves the QR
                            // image as it was. A malformed body is only printed. Unlike
                            // ShareCopyUrl, this path reads "Message" from the same endpoint, not
                            // "Result".
                            if (jsonObject.getInt("ReturnCode") == 1) {
                                if (!TextUtils.isEmpty(jsonObject.getString("Message"))) {

                                    // Draws a 220×220 bitmap with CreatQR, passing "UTF-8", "H",
                                    // "1", black and white, the decoded bg_dlt_default bitmap and
                                    // 0.2f.
                                    Bitmap bitmap = CreatQR.createQRCodeBitmap(
                                            jsonObject.getString("Message"),
                                            220,
                                            220,
                                            "UTF-8",
                                            "H",
                                            "1",
                                            Color.BLACK,
                                            Color.WHITE,
                                            BitmapFactory.decodeResource(getResources(), R.mipmap.bg_dlt_default),
                                            0.2f);
                                    iv_qr_code.setImageBitmap(bitmap);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only closes the loading dialog. No message is shown,
                        // and the QR image stays empty.
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog exists by this callback, so its window can be set up here.
        Window dialogWindow = getDialog().getWindow();


        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.x = 0;
        // The dialog fills the screen (MATCH_PARENT), offset by the screen height, with 0.8
        // dimming behind it.
        lp.y = getResources().getDisplayMetrics().heightPixels;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.8f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(lp);
        // Tapping outside or pressing back closes the card.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
    }

    /**
     * xUtils binds these four ids to this private method when injecting.
     */
    @Event({R.id.tv_cancel, R.id.iv_wx, R.id.iv_qq, R.id.iv_url})
    private void manclick(View v) {
        // iv_qq passes type 0 and iv_wx passes type 1 to the listener, each with rl_share_img.
        // tv_cancel only dismisses. iv_url reports the tap and copies the link, and never calls
        // the listener.
        switch (v.getId()) {
            case R.id.iv_qq:
                ShareClick();
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_318");

                // The listener is optional. Without one, a share tap only reports the click and
                // logs the event.
                if (chooseClickListener != null) {
                    chooseClickListener.click(0, rl_share_img);
                }
                break;
            case R.id.iv_wx:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_319");
                ShareClick();

                if (chooseClickListener != null)
                    chooseClickListener.click(1, rl_share_img);
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.iv_url:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_320");
                ShareClick();
                ShareCopyUrl();
                break;

        }

    }

    /**
     * Reports the logged-in user's id, not the card owner's, with a timestamp in seconds. Both the
     * response and any error are ignored.
     */
    private void ShareClick() {
        String[] key = new String[]{"UserID", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");

        Observable.getInstance().GetHttp("revision/ShareClick", key, value)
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

    /**
     * Shows a loading dialog and then makes the same MD5EnStr request as md5EnstrUrl. If
     * ReturnCode is 1 and Result is not empty, it copies Result, shows a toast and closes the
     * card. Otherwise it shows the server's Message.
     */
    private void ShareCopyUrl() {

        String[] key = new String[]{"UserID", "Separator", "TimeStamp"};
        Util.showDialog(getChildFragmentManager());
        List<String> value = new ArrayList<>();
        value.clear();
        value.add(resultBean.getUserID() + "");
        value.add("~!~");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");

        Observable.getInstance().GetHttp("revision/MD5EnStr", key, value)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // Dismissed first, so the loading dialog closes even when parsing fails
                        // below.
                        Util.dismissLoading();
                        LogUtil.e("result:" + s);

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("ReturnCode") == 1 && !TextUtils.isEmpty(jsonObject.getString("Result"))) {
                                Util.setClipboard(getActivity(),jsonObject.getString("Result"));
                                ToastUtils.showShort("复制链接成功");
                                dismiss();
                            } else {
                                ToastUtils.showShort(jsonObject.getString("Message"));

                            }
                        } catch (JSONException e) {
                            // A body without "Message" lands here, and the user sees no toast.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the loading dialog closes, with no toast and the card left
                        // open.
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Held only as a field, so it is lost when the fragment is recreated and must be set again.
     */
    private ChooseClickListener chooseClickListener;

    /**
     * Returns this, so it can be chained after create().
     */
    public NewAcceptanceSharedDialog setmChooseListener(ChooseClickListener chooseClickListener) {
        this.chooseClickListener = chooseClickListener;
        return NewAcceptanceSharedDialog.this;
    }

    @Override
    public void onDestroyView() {


        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * type is 0 for the iv_qq icon and 1 for the iv_wx icon, and view is the card layout
     * rl_share_img.
     */
    public interface ChooseClickListener {
        void click(int type, RelativeLayout view);

    }
}
