/*
 * Displays one notice passed in the launching intent and turns recognised keywords in its text
 * into tappable ranges. initView configures a key-jump helper and posts the keyword-list request.
 * complete merges any returned keywords into the shared mailKeys list and then requests the notice
 * details. processResults takes Result.Comment and hands it to initviewdata, which adds locally
 * detected order numbers and prefixed numbers before rendering. Because the details request is
 * only issued from complete or from the keyword request's error path, mailKeys already holds the
 * server keywords when initviewdata runs.
 */
package io.dcloud.H514D19D6.activity.user.message;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.message.entity.MailKeysEntity;
import io.dcloud.H514D19D6.fragment.entity.SelectUserNoticeModel;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.DetailTagHandler;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.URLImageParser;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.MyTextView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Shows one notice's text and makes known keywords in it tappable. The keyword list is always
 * fetched first. The notice body is requested once that request finishes, whether or not it
 * returned any keywords.
 */
@ContentView(R.layout.activity_notice_details_mes)
public class NoticeMesDetailsActivity extends BaseActivity {

    @ViewInject(R.id.tv_title)
    TextView title;

    /**
     * The notice read in initView from the intent extra "data"; only its id is used here, as the
     * Id parameter of the details request.
     */
    SelectUserNoticeModel.ResultDTO data;

    /**
     * Holds the server keywords added in complete plus the keys initviewdata builds with id -1 and
     * a negative type; the text view receives this list to mark tappable ranges.
     */
    private List<MailKeysEntity.ResultDTO> mailKeys;

    @ViewInject(R.id.tv_content)
    MyTextView tv_content;
    /**
     * Extracts order numbers and prefixed numbers from the content, and opens the target screen
     * for a tapped key.
     */
    private MailKeyJumpUtil jumpUtil;

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("公告详情");

        // Created before the keyword request starts, so complete always has a list to append to.
        mailKeys = new ArrayList<>();
        data = (SelectUserNoticeModel.ResultDTO)getIntent().getSerializableExtra("data");

        // Built before MailKeyWordList runs, because both initviewdata and the tap callback depend
        // on it.
        jumpUtil = MailKeyJumpUtil.bulid()
                .setAc(this)
                .setCompositeDisposable(compositeDisposable)
                .setFr(getAppFragmentManager());
        MailKeyWordList();
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    @Event({R.id.btn_left})
    private void sytemsMesOnclick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                onBackPressed();
                break;

        }
    }

    /**
     * Names and values are paired by position: user id, notice id, then the current time in
     * seconds, so listKey must keep the same order as strArray.
     */
    private void getSelectUserNoticeMsg() {
        String[] strArray = new String[]{"UserId", "Id", "TimeStamp"};
        List<String> listKey = new ArrayList<String>();
        listKey.add("" + Util.getUserId());
        listKey.add("" + data.getId());
        listKey.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));//秒
        GetHttp("revision/SelectUserNoticeMsgDetails", strArray, listKey);
    }
    /**
     * The stream is bound to DESTROY, so a late response is dropped after the activity is
     * destroyed. The loading indicator is dismissed on both success and error, and an empty body
     * renders nothing.
     */
    public void GetHttp(String uri, String[] strArray, List<String> listKey) {
        Observable.getInstance().GetHttp(uri, strArray, listKey).compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        Util.dismissLoading();
                        if (result.isEmpty()) {
                            return;
                        }
                        processResults(result,uri);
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
     * Expects a body shaped like {"Result":{"Comment":...}}. A non-JSON body or a missing key
     * throws into the catch, which shows a toast and logs instead of rendering.
     */
    private void processResults(String json, String domainName) {
        try {
            JSONObject obj = new JSONObject(json);

            JSONObject Result = obj.getJSONObject("Result");
            String Comment = Result.getString("Comment");
            initviewdata(Comment);
        } catch (Exception e) {
            ToastUtils.showShort("网络数据异常");
            LogUtil.e("处理数据异常：" + e.getMessage());
        }
    }
    /**
     * Each synthesized key has id -1 and a negative type that selects the jump target: -5 for a
     * managed order number, -1 for order details, -3 for a system message carrying the order
     * number in UrlPath, -4 for the 锦囊 word, -2 for a bare order number, and -6 or -7 for numbers
     * following "dailiantong" or "dlt".
     */
    void  initviewdata(String content){
        String dealorder = jumpUtil.getOrderNum(content);
        //托管订单key
        if (content.contains("TG")) {
            String tgNo = jumpUtil.getTGOrderNum(content);//托管订单号
            if (!TextUtils.isEmpty(tgNo) && content.contains("托管订单")) {
                mailKeys.add(new MailKeysEntity.ResultDTO().setId(-1).setName(tgNo).setType(-5));
            }
        }
        //订单key
        if (!TextUtils.isEmpty(dealorder)) {
            // Example: content that holds an order number and 系统留言 but no 指定订单[ gets a single -3
            // key named 系统留言 with UrlPath set to the number. addData becomes true, so no -2 key is
            // added.
            boolean addData = false;
            //指定订单[订单号]  查看详情 订单详情
            if (content.contains("指定订单[")
                    && content.contains("查看详情")) {
                mailKeys.add(new MailKeysEntity.ResultDTO().setId(-1).setName(dealorder).setType(-1));
                addData = true;
            }

            if (content.contains("系统留言")) {//系统留言
                mailKeys.add(new MailKeysEntity.ResultDTO().setId(-1).setName("系统留言").setUrlPath(dealorder).setType(-3));
                addData = true;
            }
            if (content.contains("锦囊")) {
                mailKeys.add(new MailKeysEntity.ResultDTO().setId(-1).setName("锦囊").setType(-4));
                //不用添加作为订单详情
                addData = true;
            }

            // The -2 fallback applies only when none of the -1, -3 or -4 cases matched.
            if (!addData)//非订单详情
                mailKeys.add(new MailKeysEntity.ResultDTO().setId(-1).setName(dealorder).setType(-2));
        }

        if (content.contains("dailiantong")) {//取后面的号码
            String url = jumpUtil.getNum("dailiantong", content, 0);
            if (!TextUtils.isEmpty(url))
                mailKeys.add(new MailKeysEntity.ResultDTO().setId(-1)
                        .setName("dailiantong"+ url).setUrlPath(url)
                        .setType(-6));

        }
        if (content.contains("dlt")) {//dlt+号码
            String url = jumpUtil.getNum("dlt", content, 0);
            if (!TextUtils.isEmpty(url))
                mailKeys.add(new MailKeysEntity.ResultDTO().setId(-1).setName("dlt" + url).setUrlPath(url).setType(-7));
        }

        // The list returned by getLinkUrl replaces mailKeys, so rendering uses whatever that call
        // produces.
        mailKeys = jumpUtil.getLinkUrl(mailKeys, content);
        // HTML containing images is parsed with an image getter and a tag handler, and this branch
        // ignores mailKeys. LinkMovementMethod is what makes the resulting link spans respond to
        // taps.
        if (content.contains("<img")) {
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            Spanned spanned = Html.fromHtml(content, new URLImageParser(tv_content, 100), new DetailTagHandler(this));
            tv_content.setText(spanned);
        }
        // Without images: with any keys, insertDatas renders the text with tappable ranges routed
        // to txtOnlick2; otherwise plain text.
        else if (mailKeys.size() > 0)
            tv_content.insertDatas(content, mailKeys, txtOnlick2);
        else
            tv_content.setText(content);

        tv_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

            }
        });


    }

    /**
     * Six names are paired by position with user id, app id, version name, the UMENG_CHANNEL
     * meta-data value, token and a seconds timestamp.
     */
    public void MailKeyWordList() {
        String[] strArray = new String[]{"UserID", "APPID", "Version", "Channel", "Token", "TimeStamp"};
        List<String> listKey = new ArrayList<String>();
        listKey.add("" + Util.getUserId());
        listKey.add(Constants.APPID);
        listKey.add(Util.getVersionName(MyApplication.getContext()));
        listKey.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        listKey.add(Util.getUserToken());
        listKey.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));//秒
        PostHttp("revision/MailKeyWordList", strArray, listKey);
    }
    /**
     * This stream is not lifecycle-bound; its disposable goes into compositeDisposable instead. On
     * error the notice is still requested, so the page loads without server keywords.
     */
    public void PostHttp(final String domainName, String[] strArray, List<String> listKey) {
        Observable.getInstance().PostJsonHttp(domainName, strArray, listKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                                   compositeDisposable.add(d);
                               }

                               @Override
                               public void onNext(String result) {
                                   // Null or empty responses and all errors skip the keywords
                                   // but still request the notice (complete's catch).
                                   complete(domainName, result);
                               }

                               @Override
                               public void onError(Throwable e) {
                                   getSelectUserNoticeMsg();
                               }

                               @Override
                               public void onComplete() {
                               }
                           }
                );
    }
    /**
     * Only the keyword-list response is handled. Server keywords are appended only when ReturnCode
     * is 1 and Result is non-empty, and the notice request always follows whenever this guard
     * passes.
     */
    public void complete(String domainName, String result) {
        if (!domainName.contains("MailKeyWordList")) return;
        try {
            MailKeysEntity keysEntity = GsonTools.changeGsonToBean(result, MailKeysEntity.class);
            if (keysEntity.getReturnCode() == 1) {
                if (keysEntity.getResult() != null && keysEntity.getResult().size() > 0) {
                    mailKeys.addAll(keysEntity.getResult());
                }
            }
        } catch (Exception e) {

        }
        getSelectUserNoticeMsg();
    }
    /**
     * setMailKeyEntity must come before jumpAc so the jump can read the tapped key's name and
     * UrlPath, not just its type.
     */
    private MyTextView.OnClick2 txtOnlick2 = new MyTextView.OnClick2() {
        @Override
        public void OnClick2(int postion, MailKeysEntity.ResultDTO txt) {
            jumpUtil.setMailKeyEntity(txt);
            jumpUtil.jumpAc(txt.getType());
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
