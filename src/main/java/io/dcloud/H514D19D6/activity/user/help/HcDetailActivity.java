/*
 * Shows one help article: the title goes into a header view and the HTML body is rendered into a
 * MyTextView whose keywords become tappable. initView reads the article from the "bean" extra.
 * setKeyWord then builds the keyword list, pulling a QQ number out of the body with getNum when
 * the body has a QQ label, and sends each tap to QQ, customer service, the feedback screen or a
 * chat room. Chat-room login goes through ImLoginPresenter, whose error and success callbacks land
 * back here and which is released in onDestroy.
 */
package io.dcloud.H514D19D6.activity.user.help;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.help.entity.HelpCenterBean;
import io.dcloud.H514D19D6.entity.KeyBean;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.DetailTagHandler;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.URLImageParser;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.ColorFontTextView;
import io.dcloud.H514D19D6.wight.MyTextView;
import io.dcloud.charroom.interfaces.IimLoginView;
import io.dcloud.charroom.presenter.ImLoginPresenter;
import io.dcloud.charroom.utils.ImRoomUtils;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_hcdetail)
public class HcDetailActivity extends BaseActivity implements IimLoginView {

    @ViewInject(R.id.tv_content)
    MyTextView tv_content;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.tv_previous)
    ColorFontTextView tv_previous;
    private HelpCenterBean.Children bean;
    private int position = -1;
    /**
     * Created at the end of initView, so it stays null if anything earlier there throws; onDestroy
     * checks for that.
     */
    private ImLoginPresenter imLoginPresenter;

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        try {
            // The "bean" extra is a HelpCenterBean.Children, or a whole HelpCenterBean group whose
            // child at "selectposition" is shown. Any exception in this block, such as from a
            // missing extra, is swallowed. The remaining steps then never run, including creating
            // the presenter.
            Object extra = getIntent().getSerializableExtra("bean");
            bean = extra instanceof HelpCenterBean ? ((HelpCenterBean) extra).getChildrens().get(getIntent().getIntExtra("selectposition", 0)) : (HelpCenterBean.Children) extra;
            setKeyWord(bean.getContent());

            tv_title.setText(bean.getTitle());
            // Clickable spans only react to taps once the text view has a link movement method.
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            findViewById(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            imLoginPresenter = new ImLoginPresenter(this);
        } catch (Exception e) {
        }
    }

    private void setKeyWord(String detailText) {
        if (TextUtils.isEmpty(detailText)) {
            tv_content.setText("");
            return;
        }
        List<KeyBean> keyWordList = new ArrayList<>();
        String num = "";
        String key = "";
        // Both the full-width and the ASCII colon forms are checked. When the text holds both, the
        // ASCII form wins because it is tested second, and getNum reads only its first occurrence.
        if (detailText.contains("QQ：")) {
            key = "QQ：";
        }
        if (detailText.contains("QQ:")) {
            key = "QQ:";
        }
        if (!TextUtils.isEmpty(key)) {
            // Mode 1 takes the digits right after the label, e.g. "QQ:12345 more" gives "12345".
            // An empty result adds no keyword.
            num = getNum(key, detailText, 1);
            if (!TextUtils.isEmpty(num)) {
                keyWordList.add(new KeyBean(num, "toQQ"));
            }
        }
        // Tap positions count from the start of keyWordList, so offset is 1 when a QQ number was
        // found and 0 otherwise. Subtracting it in the callback gives the fixed labels the same
        // indexes 0 to 7 either way.
        final int offset = keyWordList.size();
        keyWordList.add(new KeyBean("在线客服", ""));
        keyWordList.add(new KeyBean("财务客服", ""));
        keyWordList.add(new KeyBean("QQ公众号", ""));
        keyWordList.add(new KeyBean("技术客服", ""));
        keyWordList.add(new KeyBean("投诉反馈", ""));
        keyWordList.add(new KeyBean("语音客服", ""));
        keyWordList.add(new KeyBean("客服聊天室", ""));
        keyWordList.add(new KeyBean("聊天室", ""));
        Spanned spanned = Html.fromHtml(detailText, new URLImageParser(tv_content, -1, getResources().getDisplayMetrics().widthPixels - Util.dip2px(HcDetailActivity.this, 30)), new DetailTagHandler(HcDetailActivity.this));
        tv_content.insertDataHtml(spanned, "", keyWordList, new MyTextView.OnClick() {
            @Override
            public void OnClick(int position, KeyBean keWord) {
                // The parsed number is marked by a hide_content of "toQQ". The fixed labels carry
                // an empty string, so they fall through to the index checks.
                if (keWord.getHide_content().equals("toQQ")) {
                    Util.toQQ(HcDetailActivity.this, keWord.getContent());
                    return;
                }
                position -= offset;
                // After the offset, 0 and 1 open customer service, 2 and 3 open QQ with fixed
                // numbers, 4 opens feedback and 5 to 7 enter the chat room.
                if (position == 0 || position == 1) {
                    Util.toKeFu(HcDetailActivity.this, "当前版本：" + Util.getVersionName(HcDetailActivity.this) + "安卓原生代练通 来源页：客服详情", -1, -1, CommonCode.faqGroupId, true);
                } else if (position == 2) {
                    Util.toQQ(HcDetailActivity.this,"10000001");
                } else if (position == 3) {
                    Util.toQQ(HcDetailActivity.this, "10000002");
                } else if (position == 4) {
                    startActivity(new Intent(HcDetailActivity.this, FeedBackActivity.class));
                } else if (position == 5 || position == 6 || position == 7) {
                    // A user id of 0 ends the tap with a toast before any login attempt.
                    if(Util.getUserId()==0){
                        ToastUtils.showLong("未登录无法进入,语聊客服厅");
                        return;
                    }
                    //语聊客服厅
                    if (imLoginPresenter.login(""))
                    ImRoomUtils.openRoomActivity(HcDetailActivity.this, "10002", 4);
                    else
                        Util.showDialog(getSupportFragmentManager());
                }
            }
        });
    }

    /**
     * 取出字符串中分割符后开头的数字（或字母数字）
     * 或 分割符前开头的数字
     *
     * @param quan1 0：取分割符后空格前的字母数字  1：取分割符后的数字  其他：取分割符前的数字
     */
    public String getNum(String quan, String s, int quan1) {
        // An empty separator or text, or text without the separator, gives an empty string.
        if (TextUtils.isEmpty(quan) || TextUtils.isEmpty(s) || !s.contains(quan)) {
            return "";
        }
        int number = s.indexOf(quan);
        String Number = "";
        // Only the first occurrence of the separator counts. Mode 0 also cuts at the first space,
        // and any other mode keeps the text before the separator, so "123QQ:" in mode 2 gives
        // "123".
        if (quan1 == 1) {
            s = s.substring(number + quan.length());
        } else if (quan1 == 0) {
            s = s.substring(number + quan.length());
            if (s.contains(" ")) {
                s = s.substring(0, s.indexOf(" "));
            }
        } else {
            s = s.substring(0, number);
        }

        if (TextUtils.isEmpty(s)) {
            return "";
        }
        // Characters are collected from the start until the first one that fails the test. Each
        // character is matched alone, so isInteger lets "+" and "-" through anywhere: "12-3a" in
        // mode 1 gives "12-3".
        for (int i = 0; i < s.length(); i++) {
            CharSequence number1 = s.subSequence(i, i + 1);
            if (quan1 == 0) {
                if (!isIntegerLetter(number1)) {
                    break;
                }
            } else {
                if (!isInteger(number1)) {
                    break;
                }
            }
            Number += number1;
        }
        return Number;
    }

    private boolean isInteger(CharSequence value) {
        return Pattern.compile("^[-\\+]?[\\d]*$").matcher(value).matches();
    }

    private boolean isIntegerLetter(CharSequence value) {
        String pattern = "^[A-Za-z0-9]+$";
        return Pattern.compile(pattern).matcher(value).matches();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(imLoginPresenter!=null)
            imLoginPresenter.onDestroy();
    }

    @Override
    public void error(String error, int type) {
        Util.dismissLoading();
        ToastUtils.showLong(error);
    }

    /**
     * Opens the room with the fixed id "10002" and type 4; im_group_id is not read.
     */
    @Override
    public void success(String im_group_id, int type) {
        Util.dismissLoading();
        ImRoomUtils.openRoomActivity(HcDetailActivity.this,"10002",4);
    }

    /**
     * Streams composed with this transformer end when the activity is destroyed.
     */
    @Override
    public ObservableTransformer getObservableTransformer() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }
}
