/*
 * Income report screen with one tab per entry in a string-array resource. Each tab selection sets
 * a report type, shows the loading dialog and requests that report over HTTP. Only the most recent
 * request may close the dialog or update the screen; a counter shared between getData and its
 * callback enforces this. A successful reply fills the totals and the personal and group counts.
 * Two rows open TeamIncomeListActivity with a different Level extra.
 */
package io.dcloud.H514D19D6.activity.share;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.share.entity.BinefitReportBean;
import io.dcloud.H514D19D6.entity.TabEntity;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 收益列表
 */
@ContentView(R.layout.activity_incomelist)
public class IncomeListActivity extends BaseActivity {
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.tv_income_price)
    TextView tv_income_price;
    @ViewInject(R.id.tv_income_price2)
    TextView tv_income_price2;
    @ViewInject(R.id.tv_income_price3)
    TextView tv_income_price3;
    @ViewInject(R.id.commontablayout)
    CommonTabLayout commonTabLayout;
    @ViewInject(R.id.tv_click_count1)
    TextView tv_click_count1;
    @ViewInject(R.id.tv_register_count1)
    TextView tv_register_count1;
    @ViewInject(R.id.tv_order_count1)
    TextView tv_order_count1;
    @ViewInject(R.id.tv_click_count2)
    TextView tv_click_count2;
    @ViewInject(R.id.tv_register_count2)
    TextView tv_register_count2;
    @ViewInject(R.id.tv_order_count2)
    TextView tv_order_count2;
    /**
     * Tab labels from R.array.incomelist_tab_list; there is one tab per label, in array order.
     */
    private String[] incomelist_tab_list;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Report type sent to the server, always tab position + 1, so the default 1 matches the first
     * tab.
     */
    private int Type=1;


    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText(getString(R.string.incomelist_title));
        incomelist_tab_list=getResources().getStringArray(R.array.incomelist_tab_list);
        for (String str:incomelist_tab_list) {
            // The two zero arguments are the tab icon resources, so tabs show text only.
            mTabEntities.add(new TabEntity(str,0,0));
        }
        commonTabLayout.setTabData(mTabEntities);
        commonTabLayout.setOnTabSelectListener(tabSgSelectListener);
        // The dialog is shown before the request starts; the request callback dismisses it.
        Util.showDialog(getSupportFragmentManager());
        // The first report is posted as a task rather than called inline, after the dialog has
        // been shown.
        x.task().post(new Runnable() {
            @Override
            public void run() {
                getData(Type);
            }
        });


    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
    @Event({R.id.ll_left,R.id.rl_team_income,R.id.rl_my_order_income})
    private void incomtenlistOnclick(View view){
        switch (view.getId()){
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.rl_my_order_income:
                // This row opens the list with Level 1, and the team row below uses Level 2.
                startActivity(new Intent(this,TeamIncomeListActivity.class).putExtra("Level",1));
                break;
            case R.id.rl_team_income:
                startActivity(new Intent(this,TeamIncomeListActivity.class).putExtra("Level",2));
                break;
        }
    }
    /**
     * Last parsed report; it is replaced only when a reply has a non-empty Result array.
     */
    private BinefitReportBean binefitReportBean;
    /**
     * Incremented once per getData call; a callback whose captured number differs from it belongs
     * to an older request.
     */
    private int requestSeq;
    private OnTabSelectListener tabSgSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            Util.showDialog(getSupportFragmentManager());
            // Tab positions are zero-based, so selecting the third tab (position 2) requests type
            // 3.
            Type=position+1;
            getData(Type);
        }

        @Override
        public void onTabReselect(int position) {

        }
    };

    /**
     * The fee strings are shown exactly as received; the six counts are inserted into formatted
     * string resources.
     */
    private void setDatas(BinefitReportBean binefitReportBean) {
        tv_income_price.setText(binefitReportBean.getTotalFee());
        tv_income_price2.setText(binefitReportBean.getOneFee());
        tv_income_price3.setText(binefitReportBean.getGroupFee());

        tv_click_count1.setText(getString(R.string.s_clicknums,binefitReportBean.getOneClickCount()));
        tv_register_count1.setText(getString(R.string.s_regnums,binefitReportBean.getOneRegCount()));
        tv_order_count1.setText(getString(R.string.s_ordernums,binefitReportBean.getOneOrderCount()));
        tv_click_count2.setText(getString(R.string.s_clicknums,binefitReportBean.getGroupClickCount()));
        tv_register_count2.setText(getString(R.string.s_regnums,binefitReportBean.getGroupRegCount()));
        tv_order_count2.setText(getString(R.string.s_ordernums,binefitReportBean.getGroupOrderCount()));
    }

    private void getData(int type) {
        // Example: the user taps tab 2 (seq becomes 2), then tab 3 (seq becomes 3). If the type 2
        // reply arrives last, its seq is 2 while requestSeq is 3, so it is dropped.
        final int seq = ++requestSeq;
        Http.getBinefitReport(type, new Callback.CommonCallback<String>() {
            // State for this single request: onSuccess and onError set these fields, and
            // onFinished reads them.
            public boolean hasError=false;
            public String result;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // A stale request must not dismiss the dialog that a newer request still needs.
                if (seq == requestSeq)
                    Util.dismissLoading();
                // This flag makes onFinished skip parsing, so the screen keeps its previous
                // values.
                hasError=true;
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                // Replies from superseded requests are ignored completely.
                if (seq != requestSeq)
                    return;
                Util.dismissLoading();
                if (hasError||result==null)
                    return;
                try {
                    JSONObject object = new JSONObject(result);
                    // ReturnCode 1 means success. Any other code shows the server's Message in a
                    // toast.
                    if (object.getInt("ReturnCode") == 1) {
                        // An empty Result array leaves the displayed values unchanged; only the
                        // first element is used.
                        if (object.getJSONArray("Result").length() > 0) {
                            binefitReportBean = GsonTools.changeGsonToBean(object.getJSONArray("Result").get(0).toString(), BinefitReportBean.class);
                            setDatas(binefitReportBean);
                        }

                    } else {
                        ToastUtils.showShort(object.getString("Message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
