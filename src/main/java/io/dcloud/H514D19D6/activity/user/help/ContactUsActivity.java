/*
 * Screen that lists ways to contact support and reacts to taps on them. initView sets the title
 * text and creates a PermissionsChecker. The @Event-annotated handler receives clicks for six view
 * ids and branches on the id: going back, opening customer service through Util.toKeFu with a text
 * naming the app version and this page, or showing a confirmation dialog that places a call to the
 * service number. Two private helpers open the dialer for a number and launch installed apps whose
 * package name contains a given string.
 */
package io.dcloud.H514D19D6.activity.user.help;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.PermissionsChecker;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;

import java.util.Collections;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 描述及功能：联系我们
 */
@ContentView(R.layout.activity_contact_us)
public class ContactUsActivity extends BaseActivity {
    @ViewInject(R.id.tv_title)
    TextView title;
    private static final int REQUEST_CODE = 0;
    /**
     * Created in initView, so it is null before that method runs.
     */
    private PermissionsChecker mPermissionsChecker;

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(R.string.contact_us_title);
        mPermissionsChecker = new PermissionsChecker(this);
    }

    /**
     * xUtils routes clicks on all six ids to this method. The ids are tested in separate if
     * statements rather than else-if, and since a view has a single id, at most one branch runs
     * per click.
     */
    @Event(value = {R.id.ll_left, R.id.rl_kefu, R.id.rl_phone, R.id.rl_mail,R.id.tv_weibo,R.id.tv_weixin})
    private void ContactUsOnclick(View view) {
        if (view.getId() == R.id.ll_left)
            onBackPressed();

        // The text is the current version name followed by a fixed label for this page; the two -1
        // values, faqGroupId and true are passed to Util.toKeFu as given.
        if (view.getId() == R.id.rl_kefu)
            Util.toKeFu(ContactUsActivity.this, "当前版本：" + Util.getVersionName(ContactUsActivity.this) + "安卓原生代练通 来源页：联系我们",-1,-1, CommonCode.faqGroupId, true);

        if (view.getId() == R.id.rl_phone) {
            // 1017 is the identification the dialog passes back to its listener, which is why
            // dialogconfirm checks for it before calling.
            new MyDialogHint().create(1, 1017, "是否呼叫客服电话：" + getString(R.string.service_phone) + "(工作时间：9:00-24:00)", "取消", "呼叫")
                    .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                        @Override
                        public void dialogconfirm(int identification, Object object) {
                            // Only the confirm button places the call; dialogCancel does nothing.
                            if (identification == 1017) {
                                Util.getInstance().CallPhone(ContactUsActivity.this,getString(R.string.service_phone));
                            }
                        }

                        @Override
                        public void dialogCancel(int identification, Object object) {
                        }
                    }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
        }
        if (view.getId() == R.id.rl_mail) {
        }

    }

    //拨打电话
    private void call(String num) {
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
        // Opens the dialer in a new task. ACTION_DIAL only fills in the number for the user and
        // does not place the call.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void openApp(String packageName) {
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        System.out.println("testrrr");
        PackageManager pManager = getPackageManager();
        System.out.println("tesr");
        // Collects every launcher activity on the device, then sorts the list by its display
        // label.
        List<ResolveInfo> apps = pManager.queryIntentActivities(mainIntent, 0);
        Collections.sort(apps, new ResolveInfo.DisplayNameComparator(pManager));
        for (ResolveInfo ri : apps) {
            String packages = ri.activityInfo.packageName;
            String activityName = ri.activityInfo.name;
            LogUtil.d(TAG + packages);
            // Matches by substring, so a short packageName can match several apps, and each match
            // is started in turn.
            if (packages.contains(packageName)) {
                ComponentName cn = new ComponentName(packages, activityName);
                Intent intent = new Intent();
                intent.setComponent(cn);
                // NEW_TASK is added because the started activity belongs to another app.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }
}
