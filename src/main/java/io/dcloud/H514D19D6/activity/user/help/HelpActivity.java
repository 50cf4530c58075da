/*
 * Shows the help screen, adds the app version to its bottom text, and sends taps on its rows to
 * other screens. Every tap except back first logs a MobclickAgent event under a fixed id and then
 * starts an activity with extras. The targets are customer service, feedback, one of five
 * order-problem pages chosen by numeric id, or a web page described by a WebBean. Views and clicks
 * are bound through xUtils annotations, which is why setListener stays empty.
 */
package io.dcloud.H514D19D6.activity.user.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.order.OrderProblemActivity;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.utils.Util;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_help)
public class HelpActivity extends BaseActivity {

    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.tv_bottom)
    TextView tv_bottom;

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(R.string.help_title);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
      // Appends to whatever text the layout already holds. For example, "Help" with version name
      // "1.0" becomes "Help v1.0".
      tv_bottom.setText(tv_bottom.getText().toString()+" v"+Util.getVersionName(this));
    }

    @Override
    protected void setListener() {

    }

    /**
     * Clicks on all eleven listed ids arrive here and are dispatched by view id. An id left out of
     * this list never reaches the switch, even if it has a case.
     */
    @Event({R.id.ll_left, R.id.tv_problem_one, R.id.tv_problem_two, R.id.tv_problem_three, R.id.tv_problem_four
            , R.id.tv_problem_five, R.id.tv_bottom_one,R.id.tv_bottom_two,R.id.tv_bottom_three,R.id.rl_proposal,R.id.rl_contact})
    private void helpOnlick(View view){
        switch (view.getId()){
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.rl_contact: //联系客服
                MobclickAgent.onEvent(MyApplication.getInstance(), "rl_contact");
                // DisplayType is passed as the string "1", not an int, so the receiver must read
                // it as a string.
                startActivity(new Intent(this,MyCusService.class).putExtra("DisplayType", "1"));
                break;
            case R.id.rl_proposal: //意见反馈
                MobclickAgent.onEvent(MyApplication.getInstance(), "rl_proposal");
                Intent intent = new Intent(this, FeedBackActivity.class);
                // Channels is passed as the int 4, so the receiver must read it as an int.
                intent.putExtra("Channels",4);
                startActivity(intent);
                break;
            case R.id.tv_problem_one:
                MobclickAgent.onEvent(MyApplication.getInstance(), "tv_problem_one");
                // The five problem rows differ only by problemID, 51 through 55 in order, and all
                // share the same title.
                startActivity(new Intent(this, OrderProblemActivity.class).putExtra("problemID", 51).putExtra("title", "常见问题"));
                break;
            case R.id.tv_problem_two:
                MobclickAgent.onEvent(MyApplication.getInstance(), "tv_problem_two");
                startActivity(new Intent(this, OrderProblemActivity.class).putExtra("problemID", 52).putExtra("title", "常见问题"));
                break;
            case R.id.tv_problem_three:
                MobclickAgent.onEvent(MyApplication.getInstance(), "tv_problem_three");
                startActivity(new Intent(this, OrderProblemActivity.class).putExtra("problemID", 53).putExtra("title", "常见问题"));
                break;
            case R.id.tv_problem_four:
                MobclickAgent.onEvent(MyApplication.getInstance(), "tv_problem_four");
                startActivity(new Intent(this, OrderProblemActivity.class).putExtra("problemID", 54).putExtra("title", "常见问题"));
                break;
            case R.id.tv_problem_five:
                MobclickAgent.onEvent(MyApplication.getInstance(), "tv_problem_five");
                startActivity(new Intent(this, OrderProblemActivity.class).putExtra("problemID", 55).putExtra("title", "常见问题"));
                break;
            case R.id.tv_bottom_one:
                // Unlike the cases above, these event ids carry a "Help_" prefix instead of
                // matching the view id name.
                MobclickAgent.onEvent(MyApplication.getInstance(), "Help_bottom_one");
                // The WebBean carries the page title and address to BaseWebActivity under the
                // "bean" key.
                startActivity(new Intent(this, BaseWebActivity.class).putExtra("bean",new WebBean("个人帮助中心","https://help.service.example")));
                break;
            case R.id.tv_bottom_two:
                MobclickAgent.onEvent(MyApplication.getInstance(), "Help_bottom_two");
                startActivity(new Intent(this, BaseWebActivity.class).putExtra("bean",new WebBean("发单者协议","https://m.service.example/page/agreement_pub.html?AppID=android")));
                break;
            case R.id.tv_bottom_three:
                MobclickAgent.onEvent(MyApplication.getInstance(), "Help_bottom_three");
                startActivity(new Intent(this, BaseWebActivity.class).putExtra("bean",new WebBean("接单者协议","https://m.service.example/page/agreement.html?AppID=android")));
                break;
        }
    }
}
