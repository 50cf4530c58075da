/*
 * Shows the logged-in user's account rows and keeps them current as edits come back. initView
 * builds five row objects from the stored user info and hands that same list to the adapter.
 * Clicks open one editor per row, and the editors' results arrive on the UpdateList subscriber,
 * which changes the row in place. The avatar takes a longer path through EventBus events and an
 * activity result: pick, crop, upload through GetSTS, then save the url with a POST before the row
 * changes. Events are received from initView until onDestroy, and each picker or upload result is
 * checked against this class's tag.
 */
package io.dcloud.H514D19D6.activity.user.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.permissions.entity.GetSTSParams;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionMultiResult;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.activity.user.account.adapter.AccountSetAdapter;
import io.dcloud.H514D19D6.activity.user.account.bean.UserImgBean;
import io.dcloud.H514D19D6.entity.AccountAttributeBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 账号设置: avatar, user id, nickname, signature and contact QQ of the logged-in user. Text rows
 * open SetAttributeActivity / AutographActivity, which report back under "UpdateList" as
 * "type&&value" (2 nickname, 4 QQ, 5 signature). The avatar is picked through PermissionsTransferAc,
 * cropped by CropImageActivity, uploaded to OSS and saved with User/SetUserInfoRZ.
 */
@ContentView(R.layout.ac_account_setting)
public class AccountSettingActivity extends BaseActivity {
    /**
     * Request code for the crop page; onActivityResult acts only on this code.
     */
    private static final int REQUEST_CROP = 1001;
    /**
     * Tag sent with the pick and upload requests and compared on each result, so results meant for
     * other screens are dropped.
     */
    private final String EventBus_Tag = AccountSettingActivity.class.getSimpleName();

    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;

    private AccountSetAdapter adapter;
    /**
     * Backing list shared with the adapter; rows are changed in place and then shown with
     * notifyDataSetChanged, never replaced.
     */
    private final List<AccountItemBean> list = new ArrayList<>();
    /**
     * References to the five rows held in list, used to match clicks and to update a single row
     * without searching the list.
     */
    private AccountItemBean itemImg, itemUid, itemNick, itemSign, itemQQ;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered before any request is sent, so results posted under UpdateList and the
        // permission and upload tags reach this instance; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        title.setText("账号设置");
        UserInfoListBean info = SPHelper.getUserInfoList(this);
        // Each value goes through nullToEmpty, so rows start with no null text. Only the avatar
        // row uses the image slot; the others show text. The user ID row has the arrow flag false
        // and no click branch, so it is read-only.
        itemImg = new AccountItemBean("头像", "", nullToEmpty(info.getIconUrl()), true, false);
        itemUid = new AccountItemBean("用户ID", nullToEmpty(info.getUID()), "", false, true);
        itemNick = new AccountItemBean("昵称", nullToEmpty(info.getNickName()), "", true, false);
        itemSign = new AccountItemBean("个性签名", nullToEmpty(info.getMySign()), "", true, false);
        itemQQ = new AccountItemBean("联系QQ", nullToEmpty(info.getQQ()), "", true, true);
        list.addAll(Arrays.asList(itemImg, itemUid, itemNick, itemSign, itemQQ));
        adapter = new AccountSetAdapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleview.setAdapter(adapter);
        adapter.setLists(list, null);
    }

    @Override
    protected void setListener() {
        // Needs initView to have run first, since adapter is built there. Rows are matched by
        // reference against the fields, not by position, so reordering list keeps clicks pointing
        // at the right row.
        adapter.setOnClick((data, position) -> {
            if (data == itemImg) {
                // Starts the picker flow; the outcome comes back on permission_result carrying
                // this tag.
                PermissionImgUtil.build().toPermissionsTransferAc(this, EventBus_Tag);
            } else if (data == itemNick) {
                // Renaming spends a rename card, as the card pages open it (type 1).
                startActivity(new Intent(this, SetAttributeActivity.class)
                        .putExtra("bean", new AccountAttributeBean("昵称", "请输入昵称", itemNick.getEnd(), "设置昵称", 2))
                        .putExtra("type", 1));
            } else if (data == itemSign) {
                // The last AccountAttributeBean argument, 2 for nickname, 5 for signature and 4
                // for QQ, is the code that comes back at the front of the UpdateList string; the
                // row's current value is passed in alongside it.
                startActivity(new Intent(this, AutographActivity.class)
                        .putExtra("bean", new AccountAttributeBean("个性签名", "请输入个性签名", itemSign.getEnd(), "个性签名", 5)));
            } else if (data == itemQQ) {
                startActivity(new Intent(this, SetAttributeActivity.class)
                        .putExtra("bean", new AccountAttributeBean("联系QQ", "请输入联系QQ", itemQQ.getEnd(), "联系QQ", 4)));
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Event({R.id.ll_left})
    private void myOnclick(android.view.View view) {
        onBackPressed();
    }

    /**
     * Turns a missing value into an empty string, so rows and editors get text instead of null.
     */
    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * "type&&value" from SetAttributeActivity / AutographActivity.
     */
    @Subscriber(tag = "UpdateList")
    private void UpdateList(String param) {
        // Limit 2 splits at the first && only, so a value that itself contains && stays whole:
        // "5&&a&&b" gives code "5" and value "a&&b". A string with no && gives a single element
        // and an empty value.
        String[] split = param.split("&&", 2);
        String value = split.length > 1 ? split[1] : "";
        // Codes other than 2, 4 and 5 change no row but still reach the redraw and the post below.
        switch (split[0]) {
            case "2":
                itemNick.setEnd(value);
                break;
            case "4":
                itemQQ.setEnd(value);
                break;
            case "5":
                itemSign.setEnd(value);
                break;
        }
        // Redraws so the changed row shows, then posts true under getUserInfo for any subscriber
        // of that tag.
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(true, "getUserInfo");
    }

    /**
     * The picked photo (not yet uploaded) goes to the crop page first.
     */
    @Subscriber(tag = "permission_result_tag_dlt")
    private void permission_result(PermissionResult event) {
        // Ignores picker results that belong to other screens.
        if (!event.getTag().equals(EventBus_Tag)) return;
        // Goes on only when the recode is 1, the file is not uploaded yet and a path is present;
        // otherwise nothing happens and no loading dialog appears.
        if (event.getPermissions_recode() == 1 && !event.isUpload() && !TextUtils.isEmpty(event.getFilepath())) {
            startActivityForResult(new Intent(this, CropImageActivity.class).putExtra(CommonCode.IMAGE_PATH, event.getFilepath()), REQUEST_CROP);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CropImageActivity answers 1001 with the cropped file under IMAGE_PATH.
        if (requestCode == REQUEST_CROP && resultCode == 1001 && data != null) {
            String path = data.getStringExtra(CommonCode.IMAGE_PATH);
            // An empty path stops here, before the loading dialog is shown.
            if (TextUtils.isEmpty(path)) return;
            // The dialog stays up until OSSonSuccess reports a failed upload or the save request
            // in SetUserInfoRZ ends.
            Util.showDialog(getSupportFragmentManager());
            List<String> urls = new ArrayList<>();
            urls.add(path);
            // A single file at index 0; objectkey_type 1 and this tag travel with it, and the tag
            // comes back on task_multi_result_tag.
            List<Integer> indexs = new ArrayList<>();
            indexs.add(0);
            PermissionImgUtil.build().GetSTS(new GetSTSParams().setUrls(urls).setIndexs(indexs).setObjectkey_type(1).setTag(EventBus_Tag));
        }
    }

    /**
     * OSS上传结果
     */
    @Subscriber(tag = "task_multi_result_tag")
    private void OSSonSuccess(PermissionMultiResult result) {
        // Skips upload results for other screens.
        if (!result.getTag().equals(EventBus_Tag)) return;
        // A failed upload ends here: the dialog closes and the row keeps the old avatar.
        if (!result.isResult()) {
            Util.dismissLoading();
            ToastUtils.showShort("上传失败");
            return;
        }
        // The uploaded url is not shown yet; the row changes only after the server accepts it.
        SetUserInfoRZ(result.getUrl());
    }

    private void SetUserInfoRZ(String iconUrl) {
        // Keys and values pair by position, so the five values must stay in this order; only
        // UserID and IconUrl carry data, the rest are sent as empty strings.
        String[] keys = {"UserID", "NickName", "IconUrl", "uSign", "Sex"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add("");
        values.add(iconUrl);
        values.add("");
        values.add("");
        // Bound to DESTROY so the subscription is disposed when the activity is destroyed and no
        // callback touches a dead screen; the request runs on io and the callbacks on the main
        // thread.
        Observable.getInstance().newPostHttp("User/SetUserInfoRZ", keys, values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        // Closes the dialog before parsing, so it also closes when the body can't
                        // be parsed.
                        Util.dismissLoading();
                        try {
                            UserImgBean bean = GsonTools.changeGsonToBean(s, UserImgBean.class);
                            // Tag 1 means success: the avatar row takes the new url and
                            // getUserInfo is posted. Any other tag shows the server message and
                            // leaves the row unchanged.
                            if (bean.getTag() == 1) {
                                itemImg.setImg(iconUrl);
                                adapter.notifyDataSetChanged();
                                ToastUtils.showShort("设置成功");
                                EventBus.getDefault().post(true, "getUserInfo");
                            } else {
                                ToastUtils.showShort(bean.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure only closes the dialog; no message is shown.
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops bus delivery, so events are no longer sent to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * One row of the list: label, value text or avatar url, arrow, and a gap below.
     */
    public static class AccountItemBean {
        private String head;
        /**
         * Text value on the right; UpdateList replaces it for the nickname, QQ and signature rows.
         */
        private String end;
        /**
         * Avatar url; used only by the avatar row and replaced after a successful save.
         */
        private String img;
        /**
         * Both flags are fixed at construction; there are no setters for them.
         */
        private boolean show;
        private boolean showBottom;

        public AccountItemBean(String head, String end, String img, boolean show, boolean showBottom) {
            this.head = head;
            this.end = end;
            this.img = img;
            this.show = show;
            this.showBottom = showBottom;
        }

        public String getHead() {
            return head;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public boolean isShow() {
            return show;
        }

        public boolean isShowBottom() {
            return showBottom;
        }
    }
}
