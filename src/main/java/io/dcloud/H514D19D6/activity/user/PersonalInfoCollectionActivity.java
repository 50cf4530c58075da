/*
 * Lists five categories of collected personal information and opens the matching policy page in
 * BaseWebActivity. The display names and page names are parallel lists, and the tapped position
 * selects the page. Some categories append current user data to the URL as extra query parameters.
 */
package io.dcloud.H514D19D6.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.user.account.adapter.UserSetAdapter;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.utils.Util;

import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 个人信息收集清单
 */
@ContentView(R.layout.activity_personalinfocollection)
public class PersonalInfoCollectionActivity extends BaseActivity {
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;

    private UserSetAdapter adapter;
    private final String url = "https://m.app.example/page/userInfoPolicy/";

    /**
     * Indexed by the same position as the display list, so the two must keep the same order and
     * length.
     */
    private List<String> endPageValue;

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        title.setText("个人信息收集清单");

        adapter = new UserSetAdapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycleview.setAdapter(adapter);

        // The order must match endPageValue entry for entry.
        List<String> list = Arrays.asList(new String[]{"用户基本信息", "用户身份信息", "用户使用过程信息", "社交信息", "属性信息"});
        endPageValue = Arrays.asList(new String[]{"userInfoBasic", "userIdentityInfo", "userUsedProgress", "socialInfo", "attributeInfo"});

        adapter.setLists(list, null);
        adapter.setmOnRvItemClickListener((position, item) -> itemclick(item, position));
    }

    private void itemclick(String item, int i) {
        // Builds the base URL, e.g. position 3 gives url + "socialInfo.html?AppID=android". The
        // query string is already open here, so later additions start with "&".
        WebBean bean = new WebBean(item, url + endPageValue.get(i) + ".html?AppID=android");
        if (item.equals("属性信息")) {
            // Passes the app version name as value1.
            bean.setUrl(bean.getUrl() + "&value1=" + Util.getVersionName(MyApplication.getContext()));
        }
        if (item.equals("用户基本信息")) {
            // Uri.encode escapes the nickname and icon URL so their reserved characters do not
            // break the query string.
            bean.setUrl(bean.getUrl() + "&value1=" + Uri.encode(Util.getUserInfoList().getNickName()) + "&value2=" + Uri.encode(Util.getUserInfoList().getIconUrl()));
        }
        if (item.equals("用户身份信息")) {
            if (!TextUtils.isEmpty(Util.getBindMobile())) {
                // Masks the middle of the bound mobile number, e.g. "13812345678" becomes
                // "138****5678". It assumes at least 7 characters, since substring(7) would throw
                // on shorter input.
                bean.setUrl(bean.getUrl() + "&value1=" + Util.getBindMobile().substring(0, 3) + "****"
                        + Util.getBindMobile().substring(7, Util.getBindMobile().length()));
            }
        }
        startActivity(new Intent(PersonalInfoCollectionActivity.this, BaseWebActivity.class).putExtra("bean", bean));
    }

    @Event(value = {R.id.ll_left}, type = View.OnClickListener.class)
    private void mclick(View view) {
        if (view.getId() == R.id.ll_left) {
            onBackPressed();
        }
    }

}
