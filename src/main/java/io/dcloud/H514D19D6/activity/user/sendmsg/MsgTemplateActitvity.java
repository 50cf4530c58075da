/*
 * Shows SMS template content. The int extra "layottype" (default 1) picks which of two layouts is
 * visible. The screen then fetches the user's templates, and if one is named "自动接单", it reveals
 * the auto row with that template's text.
 */
package io.dcloud.H514D19D6.activity.user.sendmsg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.bean.SmsContentBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.Util;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_template)
public class MsgTemplateActitvity extends BaseActivity {
    @ViewInject(R.id.ll_left)
    LinearLayout ll_left;
    @ViewInject(R.id.tv_title)
    TextView textView;
    @ViewInject(R.id.layout1)
    LinearLayout layout1;
    @ViewInject(R.id.layout2)
    LinearLayout layout2;
    @ViewInject(R.id.rl_auto)
    RelativeLayout rlAuto;
    @ViewInject(R.id.tv_auto)
    TextView textAuto;
    @ViewInject(R.id.view)
    View view;

    private int layoutType;
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The key is used as spelled. A value of 1 or 2 shows the matching layout, and any other
        // value hides both.
        layoutType = getIntent().getIntExtra("layottype",1);
        textView.setText("短信模板内容");
        layout1.setVisibility(layoutType==1?View.VISIBLE:View.GONE);
        layout2.setVisibility(layoutType==2?View.VISIBLE:View.GONE);
        ll_left.setOnClickListener(v -> onBackPressed());
        smsTemplate();
    }

    private void smsTemplate() {
        // The error, cancel and finish callbacks do nothing, so a failed request leaves the auto
        // row and its divider hidden.
        Http.SmsTemplate(Util.getUserId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    SmsContentBean smsContentBean = GsonTools.changeGsonToBean(result, SmsContentBean.class);
                    if (smsContentBean.getReturnCode() == 1) {
                        List<SmsContentBean.Result> datalist = smsContentBean.getResult();
                        // Every template is checked. If several share the matching name, the last
                        // one's content is what stays shown.
                        for (int i = 0; i < datalist.size(); i++) {
                            String auto = datalist.get(i).getTemplateName();
                            if(auto.equals("自动接单")){
                                String autoOrder = datalist.get(i).getTemplateContent();
                                rlAuto.setVisibility(View.VISIBLE);
                                view.setVisibility(View.VISIBLE);
                                textAuto.setText(autoOrder);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

}
