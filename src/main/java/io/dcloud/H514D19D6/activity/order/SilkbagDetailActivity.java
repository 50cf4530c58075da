/*
 * Fetches one tips entry by the "ID" extra and renders it in a WebView. initView reads the id and
 * turns off script and file access. processLogic then calls SilkBagDetail, which sends UserID, ID
 * and TimeStamp through the shared Observable wrapper on an io thread and handles the reply on the
 * main thread. A reply with ReturnCode 1 and a Result list goes to show, which builds one HTML
 * page from the title/content pairs; any other reply ends in a toast or in nothing. The loading
 * dialog opened before the request is closed on every outcome.
 */
package io.dcloud.H514D19D6.activity.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.entity.SilkbagDeatilBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 锦囊详情: one entry of the order tips (the "ID" of a SilkBagNew child), read with the
 * SilkBagNew request family and shown as its title/content pairs (SilkbagDeatilBean).
 */
@ContentView(R.layout.ac_silkbag_detail)
public class SilkbagDetailActivity extends BaseActivity {
    private static final String Action_SilkBagDetail = "share/SilkBagDetail";

    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.webview)
    WebView webView;

    /**
     * Entry id from the intent; it is 0 when the extra is missing, and the request is still sent
     * with that 0.
     */
    private int ID;

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("锦囊详情");
        ID = getIntent().getIntExtra("ID", 0);
        // Item content goes into the page as raw HTML, so scripts in it are kept from running and
        // the page cannot open local files.
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setAllowFileAccess(false);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        SilkBagDetail(ID);
    }

    @Event({R.id.ll_left})
    private void myOnclick(View view) {
        onBackPressed();
    }

    private void SilkBagDetail(int id) {
        // Keys and values are paired by position, so both lists must keep the same order.
        String[] keys = new String[]{"UserID", "ID", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(id + "");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // Shown before the request; onNext, onError and onComplete each dismiss it.
        Util.showDialog(getSupportFragmentManager());
        // Bound to DESTROY so the reply is dropped once the activity is gone instead of reaching
        // destroyed views; the request runs on io and the callbacks run on the main thread.
        Observable.getInstance().GetHttp(Action_SilkBagDetail, keys, values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object json) {
                        Util.dismissLoading();
                        // A non-string or empty reply is ignored; the dialog is already closed by
                        // then.
                        if (!(json instanceof String) || TextUtils.isEmpty((String) json)) return;
                        try {
                            SilkbagDeatilBean bean = GsonTools.changeGsonToBean((String) json, SilkbagDeatilBean.class);
                            // Only ReturnCode 1 with a non-null Result is shown; anything else
                            // toasts the server's Message.
                            if (bean.getReturnCode() == 1 && bean.getResult() != null) {
                                show(bean.getResult());
                            } else {
                                ToastUtils.showShort(bean.getMessage());
                            }
                        } catch (Exception e) {
                            // Parse failures are only printed, and the page stays blank.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only close the dialog; the user sees no message.
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    /**
     * Each item becomes an optional h3 title, HTML-encoded, followed by a div holding its content
     * unescaped. For items {"A&B", "<p>x</p>"} and {"", null} the body is
     * <h3>A&amp;B</h3><div><p>x</p></div><div></div>. The viewport tag and img rule keep wide
     * images within the screen width.
     */
    private void show(List<SilkbagDeatilBean.ResultBean> result) {
        StringBuilder html = new StringBuilder("<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"/>"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>");
        for (SilkbagDeatilBean.ResultBean item : result) {
            if (!TextUtils.isEmpty(item.getTitle())) {
                html.append("<h3>").append(TextUtils.htmlEncode(item.getTitle())).append("</h3>");
            }
            html.append("<div>").append(item.getContent() == null ? "" : item.getContent()).append("</div>");
        }
        html.append("</body></html>");
        // The header changes from the fixed caption to the first item's title only when that title
        // is non-empty.
        if (!result.isEmpty() && !TextUtils.isEmpty(result.get(0).getTitle())) {
            title.setText(result.get(0).getTitle());
        }
        webView.loadDataWithBaseURL(null, html.toString(), "text/html", "utf-8", null);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so it is released together with the
        // activity.
        if (webView != null) webView.destroy();
        super.onDestroy();
    }
}
