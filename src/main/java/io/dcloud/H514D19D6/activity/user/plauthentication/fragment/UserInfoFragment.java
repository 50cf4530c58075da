/*
 * Collects a nickname, a gender and an avatar image for a certification step, then either submits
 * them to the server or passes them on to the next step over EventBus. initView reads the TsValue
 * argument and the real-name flag. A tap on the avatar starts an image flow, and its result comes
 * back through an EventBus subscriber, which forwards it to a Handler that stores the URL. The
 * gender picker sets gender. The next button runs inspect and then, for real-name users, posts a
 * form through PostHttp1; otherwise it posts a UserInfoValue tagged "next4". The fields name,
 * gender and upUrl are the state shared by these paths.
 */
package io.dcloud.H514D19D6.activity.user.plauthentication.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.noober.background.drawable.DrawableCreator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.neworderdetail.NewSeePhotoAc;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.activity.user.plauthentication.PlrzEndActivity;
import io.dcloud.H514D19D6.activity.user.plauthentication.entity.RmGameModel;
import io.dcloud.H514D19D6.activity.user.plauthentication.entity.TsValue;
import io.dcloud.H514D19D6.activity.user.plauthentication.entity.UserInfoValue;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fr_fr_user_info)
public class UserInfoFragment extends BaseFragment {

    @ViewInject(R.id.iv_examp)
    ImageView iv_examp;
    @ViewInject(R.id.iv_up)
    ImageView iv_up;
    @ViewInject(R.id.et_end1)
    EditText et_end1;
    @ViewInject(R.id.et_end2)
    TextView et_end2;
    @ViewInject(R.id.rl_duan)
    RelativeLayout rl_duan;
    @ViewInject(R.id.txt_next)
    TextView txt_next;
    @ViewInject(R.id.txt_mask)
    TextView txt_mask;
    @ViewInject(R.id.tv_tips)
    TextView tv_tips;


    /**
     * Starts as "" and is overwritten by every inspect call, so it holds the trimmed nickname as
     * of the last check rather than the live text.
     */
    public String name = "";
    /**
     * gender stays null until a picker selection and upUrl until a handler message; inspect treats
     * null and "" alike as missing.
     */
    public String gender, upUrl;
    /**
     * Built on the first tap of rl_duan and reused after that.
     */
    private OptionsPickerView pvOptions;
    private ArrayList<String> options1Items = new ArrayList<>();
    private List<RmGameModel> GameZoneServerList;
    private TsValue tsValue;
    /**
     * exampleImg stays "" until setEmpImg sets it, and while it is empty a tap on iv_examp does
     * nothing; HaveRealName is read once in initView.
     */
    private String exampleImg = "", HaveRealName;
    private boolean isReal;

    /**
     * A Handler made with no arguments binds to the Looper of the thread that creates the
     * fragment, so the subscriber's results are handled on that thread.
     */
    private Handler mHandler = new MyHandler();


    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
    }

    /**
     * As an inner class it writes the fragment's upUrl directly, so inspect sees the result right
     * away.
     */
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // 1001 carries the image URL under the bundle key "url", which OSSonSuccess fills;
            // 1002 clears upUrl so inspect rejects the form until a retry succeeds.
            switch (msg.what) {
                case 1001: {
                    upUrl = msg.getData().getString("url");
                    ImageLoader.getInstance().displayImage(upUrl, iv_up);
                    break;
                }
                case 1002: {
                    upUrl = "";
                    ToastUtils.showShort("图片上传失败，请重试。");
                    break;
                }
            }
            // The loading indicator is dismissed on both outcomes and on any other message code.
            Util.dismissLoading();
        }
    }

    /**
     * The simple class name goes into the image flow and comes back on each PermissionResult, so
     * OSSonSuccess can ignore results meant for other listeners on the same subscriber tag.
     */
    private final String EventBus_Tag = UserInfoFragment.class.getSimpleName();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; the @Subscriber method only receives events
        // between the two.
        EventBus.getDefault().register(this);
        // Requires a Serializable under "bean"; if the fragment is created without arguments,
        // getArguments() returns null and this line throws.
        tsValue = (TsValue) getArguments().getSerializable("bean");
        HaveRealName = Util.getHaveRealName();
        // Only the exact string "1" counts as real-name verified; it relabels the button and makes
        // txt_next submit directly instead of posting to the next step.
        isReal = HaveRealName.equals("1");
        if (isReal) {
            txt_next.setText("提交审核");
        }
        tv_tips.setText(Html.fromHtml("注意：<br/>1、<font color=\"red\">必须充值48元(480钻)才能获得陪陪认证资格(充值钻石可消费于送礼物、陪陪下单)</font><br/>2、后续的用户昵称和头像修改需要经过平台审核；<br/>3、禁止盗用他人头像，发现将会取消认证资格；<br/>4、真实感强的正脸照更容易被人喜欢，过度使用美颜跟滤镜会让人产生距离感；<br/>5、昵称由2-30个字符组成，可由中英文、数字组成；<br/>6、此处填写的昵称跟头像会同步修改代练通资料，请谨慎填写。"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        /** EventBus解注册 **/
        EventBus.getDefault().unregister(this);
    }

    /**
     * Validates without toasts and acts only on success: it enables the button and, since the
     * branch only runs when isEnable is true, the mask always gets the transparent "#00ffffff"
     * fill.
     */
    private void setConfirm() {
        boolean isEnable = inspect(false);
        if (isEnable) {
            txt_next.setEnabled(isEnable);
            Drawable maskbg = new DrawableCreator.Builder()
                    .setCornersRadius(Util.floatDip2px(getContext(), 20))
                    .setSolidColor(isEnable ? Color.parseColor("#00ffffff") : Color.parseColor("#50ffffff"))
                    .build();
            txt_mask.setBackground(maskbg);
        }
    }

    /**
     * 提交认证
     */
    private void SaveTrainReviewInfo() {
        // Keys and values pair by position, so value i is sent under key[i] and the order of the
        // adds below must match this array.
        String[] key = {"GameID", "UserID", "GameLevel", "ImgUrl", "AvatarUrl", "NickNameAudit", "Sex"};
        List<String> value = new ArrayList<>();
        value.add(tsValue.getName());
        value.add(Util.getUserId() + "");
        value.add(tsValue.getDun());
        value.add(tsValue.getImg());
        value.add(upUrl);
        value.add(name);
        // "男" maps to "1" and any other choice to "0"; inspect has already ensured gender is
        // non-empty here.
        value.add(gender.equals("男") ? "1" : "0");
        PostHttp1(1, "Skill/SubmitSkills", key, value);
    }

    @Event(value = {R.id.iv_examp, R.id.iv_up, R.id.rl_duan, R.id.txt_next, R.id.txt_mask})
    private void myOnlick(View view) {
        switch (view.getId()) {
            case R.id.iv_examp: {
                // The viewer opens only once an example image URL is known.
                if (!TextUtils.isEmpty(exampleImg)) {
                    List<String> list = new ArrayList<>();
                    list.add(exampleImg);
                    startActivity(new Intent(getContext(), NewSeePhotoAc.class)
                            .putExtra("title", "示例图")
                            .putExtra("list", (Serializable) list)
                            .putExtra("pos", 0));
                }
                break;
            }
            case R.id.iv_up: {
                // EventBus_Tag travels with the request so that the result can be matched in
                // OSSonSuccess.
                PermissionImgUtil.build().toPermissionsTransferAc(getActivity(), 2, EventBus_Tag);
                break;
            }
            case R.id.rl_duan: {
                // Hides the keyboard first so it does not cover the picker.
                Util.closeKeyBoard(getContext(), et_end1);
                if (pvOptions == null) {
                    options1Items.clear();
                    options1Items.add("男");
                    options1Items.add("女");
                    pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // options1 indexes options1Items, so 0 gives "男" and 1 gives "女"; the
                            // choice is kept in gender and shown in et_end2.
                            gender = options1Items.get(options1);
                            et_end2.setText(gender);
                        }
                    })
                            .setContentTextSize(15)
                            .setTitleSize(16)
                            .setSubCalSize(14)
                            .setDividerColor(Color.WHITE)
                            .setSelectOptions(0, 0)
                            .setBgColor(Color.WHITE)
                            .setTitleBgColor(Color.WHITE)
                            .setTitleColor(Color.parseColor("#444444"))
                            .setCancelColor(Color.parseColor("#666666"))
                            .setSubmitColor(Color.parseColor("#666666"))
                            .setTextColorCenter(Color.parseColor("#444444"))
                            .setTextColorOut(Color.parseColor("#999999"))
                            .isCenterLabel(false)
                            .setTitleText("性别")
                            .build();
                }
                // The items are set again before each show, while the picker itself is reused.
                pvOptions.setPicker(options1Items);
                pvOptions.show();
                break;
            }
            case R.id.txt_next: {
                // With isWarn true, the first missing field is toasted and nothing is sent.
                if (inspect(true)) {
                    if (isReal) {
                        SaveTrainReviewInfo();
                    } else {
                        // Non-verified users hand the values to whoever subscribes to "next4"
                        // instead of calling the server here.
                        EventBus.getDefault().post(new UserInfoValue(upUrl, name, gender), "next4");
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * pos must be a valid index into GameZoneServerList; if the image fails to load, the app icon
     * is shown instead.
     */
    private void setEmpImg(int pos) {
        RmGameModel rm = GameZoneServerList.get(pos);
        exampleImg = rm.getExampleImg();
        LoadLocalImageUtil.setUrlImg_Fragment_erro(this, iv_examp, exampleImg, R.mipmap.app_icon);
    }

    /**
     * Checks name, gender and upUrl in that order and stops at the first one that is missing; for
     * example, input "  ab " sets name to "ab" and then fails on gender if none was picked.
     */
    private boolean inspect(boolean isWarn) {
        name = et_end1.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            if (isWarn) {
                ToastUtils.showShort("请输入昵称");
            }
            return false;
        } else if (TextUtils.isEmpty(gender)) {
            if (isWarn) {
                ToastUtils.showShort("请选择性别");
            }
            return false;
        } else if (TextUtils.isEmpty(upUrl)) {
            if (isWarn) {
                ToastUtils.showShort("请上传头像");
            }
            return false;
        }
        return true;
    }

    public void PostHttp1(int tag, final String url, String[] key, List<String> value) {
        // bindUntilEvent(DESTROY) ends the subscription when the fragment is destroyed, so a late
        // response does not start an activity from a dead fragment; the request runs on the io
        // scheduler and the result is handled on the main thread.
        Observable.getInstance().NewPost(url, key, value).compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String json) {
                        try {
                            // A null or empty response is ignored with no feedback.
                            if (json == null) {
                            } else if (TextUtils.isEmpty(json)) {
                            } else {
                                JSONObject jsonObject = new JSONObject(json);
                                // Tag 1 means success: the end screen opens and the host activity
                                // finishes. If Tag is missing, getInt throws, and the catch below
                                // only logs it.
                                if (jsonObject.getInt("Tag") == 1) {
                                    startActivity(new Intent(getActivity(), PlrzEndActivity.class));
                                    requireActivity().finish();
                                } else if (jsonObject.optString("Message", null) != null) {
                                    ToastUtils.showShort(jsonObject.getString("Message"));
                                } else {
                                    ToastUtils.showShort("提交信息失败");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure shows a toast and clears the loading indicator,
                        // which onNext never does.
                        ToastUtils.showLong("网络错误，请重试");
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The tag is shared by every listener of the image flow, hence the EventBus_Tag filter below.
     */
    @Subscriber(tag = "permission_result_tag_dlt")
    private void OSSonSuccess(PermissionResult event) {
        if (!event.getTag().equals(EventBus_Tag)) {
            return;
        }
        // Code 1 forwards the file path under "url", the key that handler case 1001 reads; a delay
        // of 0 queues it like a plain send.
        if (event.getPermissions_recode() == 1) {
            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("url", event.getFilepath());
            msg.setData(bundle);
            msg.what = 1001;
            mHandler.sendMessageDelayed(msg, 0);
        } else {
            // Any other result code goes to case 1002, which clears upUrl and shows the failure
            // toast.
            mHandler.sendEmptyMessage(1002);
        }
    }

}
