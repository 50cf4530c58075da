/*
 * Collects up to four receipt photos, a year and a remark, uploads the photos to OSS and then
 * submits them as one receipt request. Photos arrive as PermissionResult events after the add
 * button starts the picker flow, and they are kept in upRecordPhotos, the same list the adapter
 * shows. On confirm, GetSTS fetches temporary credentials, builds the OSS client and hands each
 * photo not yet uploaded to ossUpload. Each success raises count, stores the photo's CDN URL and
 * sends message 1001. Once count reaches the list size, the handler joins the URLs into url and
 * receiptadd posts them. The server reply comes back through complete.
 */
package io.dcloud.H514D19D6.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.adapter.OrderAddPicAdapter;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.activity.user.account.pup.TaxationSelectTimeDialog;
import io.dcloud.H514D19D6.activity.user.help.entity.UpRecordPhoto;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_taxation_requst)
public class TaxationRequstActivity extends BaseActivity implements NewResultListener<ObsResultBean> {

    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.tv_right)
    TextView tv_right;
    @ViewInject(R.id.tv_view)
    TextView tv_view;
    @ViewInject(R.id.recycler_pic)
    RecyclerView recycler_pic;
    private OrderAddPicAdapter orderAddPicAdapter;
    /**
     * The adapter shows this same list object, so list positions here are the positions ossUpload
     * writes back to and the ones picListener removes.
     */
    private List<UpRecordPhoto> upRecordPhotos = new ArrayList<>();
    @ViewInject(R.id.iv_add)
    ImageView iv_add;
    @ViewInject(R.id.tv_feedback)
    EditText tv_feedback;
    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm;
    /**
     * Built while the activity is constructed, so it runs on the main looper; count, the photo
     * flags and url are changed only in code posted to it or in UI callbacks.
     */
    private Handler mHandler = new MyHandler();
    /**
     * Passed to the permission flow and compared in permission_result, so picker results aimed at
     * other screens are ignored.
     */
    private final String EventBus_Tag = TaxationRequstActivity.class.getSimpleName();
    /**
     * Rebuilt on every successful GetSTS; ossUpload relies on it being set, so it runs only after
     * credentials arrive.
     */
    private OSSClient oss;

    /**
     * Deletes a photo and, when it was already uploaded, lowers count by one, never below zero,
     * so the "all uploaded" checks compare against the shorter list.
     */
    private MyClickListener<UpRecordPhoto> picListener = new MyClickListener<UpRecordPhoto>() {
        @Override
        public void onClick(UpRecordPhoto upRecordPhoto, int position) {
            upRecordPhotos.remove(upRecordPhoto);
            if (upRecordPhoto.isUploadOss() && count != 0) {
                count--;
            }
            orderAddPicAdapter.notifyItemRemoved(position);
            LogUtil.e("图片数量:" + upRecordPhotos.size());
            // The add button is hidden only while exactly four photos are listed.
            if (upRecordPhotos.size() == 4) {
                iv_add.setVisibility(View.GONE);
            } else {
                iv_add.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Needed for permission_result to receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        title.setText("完税证明提交");
        tv_confirm.setText("提交申请");
        tv_right.setText("申请记录");
        tv_right.setTextColor(ContextCompat.getColor(this, R.color.text_color_lord));
        tv_right.setVisibility(View.VISIBLE);
        //图片列表
        recycler_pic.setLayoutManager(new LinearLayoutManager(MyApplication.getInstance(), LinearLayoutManager.HORIZONTAL, false));
        recycler_pic.setNestedScrollingEnabled(false);
        orderAddPicAdapter = new OrderAddPicAdapter(this);
        recycler_pic.setAdapter(orderAddPicAdapter);
        orderAddPicAdapter.setPayClick(picListener);
        orderAddPicAdapter.setLists(upRecordPhotos, null);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Event({R.id.ll_left, R.id.tv_right, R.id.iv_add, R.id.selecttime, R.id.tv_confirm})
    private void WithdrawalsOnclick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.tv_right:
                //申请记录
                startActivity(new Intent(this, TaxationRequstListAc.class));
                break;
            case R.id.iv_add:
                // The chosen file comes back later as a PermissionResult event carrying
                // EventBus_Tag.
                PermissionImgUtil.build().toPermissionsTransferAc(this, EventBus_Tag);
                break;
            case R.id.selecttime:
                // The chosen time only goes into tv_view, and receiptadd later reads it from there
                // as Years.
                TaxationSelectTimeDialog.create().setClickListener(new TaxationSelectTimeDialog.mClickListener() {
                    @Override
                    public void click(String time) {
                        tv_view.setText(time);
                    }
                }).show(getSupportFragmentManager(), "");
                break;
            case R.id.tv_confirm:
                //提交申请
                if (upRecordPhotos.size() <= 0) {
                    ToastUtils.showLong("至少一张凭证");
                    return;
                }
                if (tv_feedback.getText().toString().trim().isEmpty()) {
                    ToastUtils.showLong("请输入补充说明");
                    return;
                }
                GetSTS();
                break;
        }
    }

    @Subscriber(tag = "permission_result_tag_dlt")
    private void permission_result(PermissionResult permissionResult) {
        if (!permissionResult.getTag().equals(EventBus_Tag)) {
            return;
        }
        // A photo is added only when the result code is 1 and the result is not an upload.
        if (permissionResult.getPermissions_recode() == 1) {
            if (!permissionResult.isUpload()) {
                url = permissionResult.getFilepath();
                int upPhoto = upRecordPhotos.size();
                // With 0 to 2 photos the four-argument constructor is used, and with exactly 3 the
                // extra "1" argument is passed; at four or more nothing is added. For example,
                // with three photos listed, the fourth is added this way, the size becomes 4 and
                // the add button is hidden.
                if(upPhoto < 3){
                    upRecordPhotos.add(new UpRecordPhoto(url, "", false, false));
                }else if(upPhoto == 3){
                    upRecordPhotos.add(new UpRecordPhoto(url, "", false, false,"1"));
                }

                if (upRecordPhotos.size() == 4) {
                    orderAddPicAdapter.notifyItemInserted(upRecordPhotos.size() - 1);
                    iv_add.setVisibility(View.GONE);
                } else {
                    orderAddPicAdapter.notifyItemInserted(upRecordPhotos.size() - 1);
                    iv_add.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 获取授权
     */
    private void GetSTS() {
        // The loading dialog opened here is closed by dismissLoading on a request error, a parse
        // failure or an upload failure.
        Util.showDialog(getSupportFragmentManager());
        Http.GetSTS(new Callback.CommonCallback<String>() {
            // onSuccess and onError only record their outcome in these fields, and onFinished does
            // the actual work once the call ends.
            String result;
            boolean hasError = false;
            @Override
            public void onSuccess(String re) {
                if (re != null)
                    result = re;
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Util.dismissLoading();
                hasError = true;
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }
            @Override
            public void onFinished() {
                // The body must be JSON holding AccessKeyId, AccessKeySecret and SecurityToken; a
                // parse failure is caught, closes the loading dialog and tells the user.
                if (!hasError && result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(object.getString("AccessKeyId"), object.getString("AccessKeySecret"), object.getString("SecurityToken"));
                        ClientConfiguration conf = new ClientConfiguration();
                        // Each OSS request gets 15 s to connect and 15 s of socket time, with up
                        // to 8 requests at once and 2 retries after a failure.
                        conf.setConnectionTimeout(15 * 1000); // 连接超时
                        conf.setSocketTimeout(15 * 1000); // socket超时
                        conf.setMaxConcurrentRequest(8); // 最大并发请求数
                        conf.setMaxErrorRetry(2); // 失败后最大重试次数
                        oss = new OSSClient(MyApplication.getInstance(), Constants.OSS_ENDPOINT, credentialProvider, conf);

                        // When every photo is already counted, for example on a second confirm
                        // after only the submit failed, nothing is uploaded and the handler goes
                        // straight to submitting.
                        if (count == upRecordPhotos.size()) {
                            mHandler.sendEmptyMessage(1001);
                        } else {
                            boolean isUpload = false;
                            // Each unflagged photo gets its own posted upload, with its index
                            // captured so the result is written back to that slot.
                            for (int i = 0; i < upRecordPhotos.size(); i++) {
                                UpRecordPhoto upRecordPhotos2 = upRecordPhotos.get(i);
                                if (!upRecordPhotos2.isUploadOss()) {
                                    int finalI = i;
                                    isUpload = true;
                                    mHandler.post(new Runnable() {
                                        public void run() {
                                            ossUpload(upRecordPhotos2, finalI);
                                        }

                                    });
                                }
                            }
                            // If the loop found no photo to upload, 1001 is still sent so the
                            // handler's count check decides whether to submit.
                            if (!isUpload) {
                                mHandler.sendEmptyMessage(1001);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Util.dismissLoading();
                        ToastUtils.showShort("获取授权失败，请重试");
                    }
                }
            }
        });
    }

    @Override
    public void complete(ObsResultBean obj) {
        try {
            String action = obj.getAction();
            // Only the submit action is handled; any exception while parsing the reply is
            // swallowed.
            switch (action) {
                case "remittance/receiptadd":
                    //提交
                    JSONObject json = new JSONObject(obj.getResult());
                    if (json.getInt("ReturnCode") == 1) {
                        ToastUtils.showShort("提交成功!");
                        // On success this screen closes and the record list opens.
                        finish();
                        startActivity(new Intent(this, TaxationRequstListAc.class));
                    } else {
                        ToastUtils.showShort(json.getString("Message"));
                    }
                    break;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void error(ObsResultBean bean) {

    }

    /**
     * Photos uploaded in the current list: it is raised in the upload success post, lowered by
     * picListener, and compared to the list size by the 1001 handler.
     */
    int count = 0;

    public void ossUpload(UpRecordPhoto upRecordPhotos2, int postions) {
        String localUrl = upRecordPhotos2.getLocalUrl();
        // 构造上传请求。
        ObjectMetadata meta = new ObjectMetadata();
        // The extension is taken from the last dot, so "/x/pic.jpg" gives ".jpg" for both the
        // content type and the object key; a path with no dot makes substring(-1) throw.
        String contentType = Util.getcontentType(localUrl.substring(localUrl.lastIndexOf(".")));
        meta.setContentType(contentType);
        // The key is "Progress/", then the current date string, then a random number from 0 to
        // 999, then the extension. For example, a random value of 0.4567 adds 456 before ".jpg".
        String path = "Progress/" + TimeUtil.getNowDate() + ((int) (Math.random() * 1000)) + localUrl.substring(localUrl.lastIndexOf("."));
        PutObjectRequest put = new PutObjectRequest("dltfile01", path, localUrl);
        put.setMetadata(meta);
        // Progress is only logged.
        put.setProgressCallback((request, currentSize, totalSize) -> {
            Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
        });

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Uploads end on the SDK's threads, several at once: each is counted on the main
                // thread, where 1001 reads count, before 1001 is sent, so the check includes it.
                mHandler.post(() -> {
                    count++;
                    // The stored URL is the CDN prefix followed by the same key the object was put
                    // under.
                    upRecordPhotos.get(postions).setServiceUrl(Constants.OSS_DLT_CDN + path);
                    upRecordPhotos.get(postions).setUploadOss(true);
                    mHandler.sendEmptyMessage(1001);
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // A failed photo keeps its flag false and does not raise count, so the handler
                // will not submit; the next confirm uploads only the photos still unflagged.
                Util.dismissLoading();
                ToastUtils.showShort("图片上传失败，请重新上传");
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }
            }
        });
    }

    /**
     * First holds the most recently picked local path, then the handler overwrites it with the
     * comma-joined service URLs sent as Receipt.
     */
    String url = "";

    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    // With three photos, the third success makes count 3, which meets the size of
                    // 3, so the request is sent; earlier successes fall short and do nothing.
                    if (count >= upRecordPhotos.size()) {
                        removeMessages(1001);   // the same round's later uploads, whose notes wait behind this one
                        url = "";
                        for (UpRecordPhoto bean : upRecordPhotos) {
                            url += bean.getServiceUrl() + ",";
                        }
                        // Drops the trailing comma, so "a,b," becomes "a,b".
                        if (url.length() > 0) {
                            url = url.substring(0, url.length() - 1);
                        }
                        //图片地址
                        receiptadd();
                    }
            }
        }
    }

    private void receiptadd() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("UserID", "" + Util.getUserId());
        // Receipt is the url string the handler built just before calling this method.
        map.put("Receipt", "" + url);
        // Years is whatever text tv_view shows at the moment of submitting.
        map.put("Years", "" + tv_view.getText());
        map.put("Remark", "" + tv_feedback.getText().toString().trim());
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable, map, ObsResultBean.build().setAction("remittance/receiptadd"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus no longer delivers events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
