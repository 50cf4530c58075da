/*
 * Drives a report screen through two flows that share the fields of one presenter. To attach a
 * photo, imageClick checks permissions and then opens the camera or the gallery. onActivityResult
 * receives the picture, compresses it and hands the path to the activity through addimageUrlok. To
 * submit, GetSTS fetches temporary storage credentials and builds an OSS client. It then uploads
 * every photo in upRecordPhotos that is not yet uploaded, and each finished upload calls
 * upimageoik. Once count reaches the list size, the photo URLs are joined into img tags and posted
 * with the feedback text by feedBackAdd. If islahei is set, a successful post is followed by a
 * block-user request.
 */
package io.dcloud.H514D19D6.activity.user.presenters;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.wgd.gdcp.gdcplibrary.GDCompressC;
import com.wgd.gdcp.gdcplibrary.GDCompressImageListener;
import com.wgd.gdcp.gdcplibrary.GDConfig;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.PermissionsActivity;
import io.dcloud.H514D19D6.activity.user.ReportCenterActivity;
import io.dcloud.H514D19D6.activity.user.help.entity.UpRecordPhoto;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.MediaStoreUtils;
import io.dcloud.H514D19D6.utils.PermissionsChecker;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.HttpException;

public class ReportCenterPresenter {
    private static final String TAG = "ReportCenterPresenter";
    /**
     * Built fresh on each GetSTS success with that call's temporary credentials; ossUpload needs
     * GetSTS to have run first, or this is still null.
     */
    private OSSClient oss;
    /**
     * Cleared by onDestroy, so callbacks that can arrive later check it for null before touching
     * the activity.
     */
    private ReportCenterActivity view;
    private String ImageUrl = "";
    /**
     * Kept between takePhoto and onActivityResult, because the camera writes to this file and its
     * result Intent carries no path.
     */
    File file;
    private final int TAKE_PHOTO = 1;
    private final int IMAGE_GALLERY = 2;
    private PermissionsChecker mPermissionsChecker; // 权限检测器

    private String feedback = "";
    private boolean islahei = false;
    private String userid = "";

    public List<UpRecordPhoto> upRecordPhotos = new ArrayList<>();

    /**
     * Number of successful uploads; it only grows, so photos uploaded in an earlier attempt still
     * count when GetSTS runs again.
     */
    int count = 0;

    public ReportCenterPresenter(ReportCenterActivity view) {
        this.view = view;
        mPermissionsChecker = new PermissionsChecker(view);
    }

    public void onDestroy() {
        view = null;
        mPermissionsChecker = null;
    }

    final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Remembers whether the camera (0) or the gallery was asked for, so a permission grant
     * arriving later in onActivityResult opens the same one.
     */
    private int action = 0;

    /**
     * Both branches launch PermissionsActivity with request code 0, and onActivityResult tells
     * them apart only through the stored action. Any action other than 0 or 1 does nothing here.
     */
    public void imageClick(int action, int position) {
        this.action = action;
        if (action == 0) {
            if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                PermissionsActivity.startActivityForResult(view, 0, PERMISSIONS);
            } else {
                try {
                    takePhoto();
                } catch (Exception e) {
                    showMissingPermissionDialog();
                }
            }
        }
        if (action == 1) {
            if (mPermissionsChecker.lacksPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                PermissionsActivity.startActivityForResult(view, 0, Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                try {
                    getAlbumPhoto();
                } catch (Exception e) {
                    showMissingPermissionDialog();
                }
            }
        }
    }

    /**
     * 显示提示信息
     */
    public void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(view);
        builder.setTitle("提示");
        builder.setMessage("请在设置->应用管理->代练通->权限管理->打开权限");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startAppSettings();
            }
        });
        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + view.getPackageName());
        intent.setData(uri);
        view.startActivity(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 0 is the permission screen's result; codes 1 and 2 come back from the camera and
        // the gallery. After a grant, any action other than 0 opens the gallery.
        if (requestCode == 0 && resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
            ToastUtils.showShort("权限被拒");
        } else if (requestCode == 0 && resultCode == PermissionsActivity.PERMISSIONS_GRANTED) {
            if (action == 0) {
                takePhoto();
            } else {
                getAlbumPhoto();
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == TAKE_PHOTO) {
                // The picture is read from the file passed as EXTRA_OUTPUT, not from data, which
                // the camera may return empty.
                String path = Uri.fromFile(file).getPath();
                compressPhoto(path);
            }
            if (requestCode == IMAGE_GALLERY) {
                ImageUrl = MediaStoreUtils.getCapturePathFromCamera(view, data);
                compressPhoto(ImageUrl);
            }
        }
    }

    private void compressPhoto(String path) {
        GDConfig config = new GDConfig().setmPath(path);
        new GDCompressC(view, config, new GDCompressImageListener() {
            @Override
            public void OnSuccess(String s) {
                // Compression finishes after this call returns and may finish after onDestroy has
                // cleared view.
                if (view != null)
                    view.addimageUrlok(s, "1");
            }

            @Override
            public void OnError(int code, String s) {

            }
        });
    }

    private void getAlbumPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        view.startActivityForResult(intent, IMAGE_GALLERY);
    }

    private void takePhoto() {
        // Repeats the check from imageClick because onActivityResult also calls this method
        // directly after a grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            PermissionsActivity.startActivityForResult(view, 0, PERMISSIONS);
            return;
        }
        // The name is built from the current time in seconds; a second shot within the same second
        // reuses the name, and the old file is deleted first.
        String strLong = "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond());
        file = new File(view.getExternalCacheDir(), "ApplyAfterSale" + strLong + ".jpg");
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = view.getPackageName() + ".fileprovider";
            imageUri = FileProvider.getUriForFile(view, authority, file);
        } else {
            imageUri = Uri.fromFile(file);
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//"android.media.action.IMAGE_CAPTURE"
        // 指定图片输出地址
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        view.startActivityForResult(intent, TAKE_PHOTO);//启动拍照
    }

    public void setIslahei(boolean islahei) {
        this.islahei = islahei;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void feedBackAdd(String feedback, String img) {
        if (view == null) return;
        Util.showDialog(view.getSupportFragmentManager());
        // The posted text is the user's feedback, then the img tags, then a tag naming the app
        // version and device model.
        Http.FeedBackAdd(feedback + img + "\n#来自原生安卓代练通" + Util.getVersionName(view) + "的" + Util.getSystemModel() + "用户反馈#", "", new Callback.CommonCallback<String>() {
            // onSuccess only stores the body; it is parsed in onFinished, which runs after
            // onSuccess or onError.
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hasError = true;
                Util.dismissLoading();
                // Errors other than HttpException and SocketTimeoutException close the loading
                // dialog without a message.
                if (throwable instanceof HttpException) { // 网络错误
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else { // 其他错误
                    if (throwable instanceof SocketTimeoutException) {
                        ToastUtils.showShort("网络请求超时，请检查后重试");
                    }
                }
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject json = new JSONObject(result);
                        // A Result of 1 means success. Any other number shows the server's Err
                        // text, and a missing or null Result shows a generic failure.
                        if (!json.isNull("Result")) {
                            int res = json.getInt("Result");
                            if (res == 1) { // 请求成功
                                if (view != null) {
                                    // When blocking is requested, the success message waits until
                                    // the block request in GetHttp completes.
                                    if (islahei) UserOperation(4, userid);
                                    else view.suseMessg("提交成功");
                                }
                            } else {
                                Util.dismissLoading();
                                ToastUtils.showShort(json.getString("Err"));
                            }
                        } else {
                            Util.dismissLoading();
                            ToastUtils.showShort("提交失败，请重试");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Util.dismissLoading();
                        ToastUtils.showShort("提交失败，请重试");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    public void upimageoik() {
        // Called after every upload success and straight from GetSTS. It submits only when the
        // count covers the whole list; otherwise it just logs the count. For example, with three
        // photos it submits after the third success and only logs after the first two.
        if (count >= upRecordPhotos.size()) {
            String pic = "";
            for (UpRecordPhoto upRecordPhoto : upRecordPhotos) {
                // Each tag uses the CDN URL that ossUpload stored for that photo.
                pic += "<img class=\"iconhead\" src=\"" + upRecordPhoto.getServiceUrl() + "\"/>";
            }
            feedBackAdd(feedback, pic);
        } else {
            LogUtil.e("count" + count);
        }
    }

    /**
     * Stores the feedback text so that upimageoik, which may run later from upload callbacks, can
     * submit it.
     */
    public void GetSTS(String feedback) {
        this.feedback = feedback;
        if (view == null) return;
        Util.showDialog(view.getSupportFragmentManager());
        Http.GetSTS(new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Util.dismissLoading();
                hasError = true;
                if (throwable instanceof HttpException) { // 网络错误
                    HttpException httpEx = (HttpException) throwable;
                    int responseCode = httpEx.getCode();
                    String responseMsg = httpEx.getMessage();
                    String errorResult = httpEx.getResult();
                }
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
                // The body must carry AccessKeyId, AccessKeySecret and SecurityToken. If any is
                // missing, getString throws JSONException and the user is asked to upload again.
                if (!hasError && result != null) {
                    try {
                        JSONObject json = new JSONObject(result);
                        String AccessKeyId = json.getString("AccessKeyId");
                        String AccessKeySecret = json.getString("AccessKeySecret");
                        String SecurityToken = json.getString("SecurityToken");
                        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(AccessKeyId, AccessKeySecret, SecurityToken);
                        // 创建OSSClient实例。
                        ClientConfiguration conf = new ClientConfiguration();
                        conf.setConnectionTimeout(15 * 1000); // 连接超时
                        conf.setSocketTimeout(15 * 1000); // socket超时
                        conf.setMaxConcurrentRequest(8); // 最大并发请求数
                        conf.setMaxErrorRetry(2); // 失败后最大重试次数
                        oss = new OSSClient(MyApplication.getInstance(), Constants.OSS_ENDPOINT, credentialProvider, conf);
                        // If every photo counted was already uploaded (or the list is empty, with
                        // count 0), the feedback is posted at once without new uploads.
                        if (count == upRecordPhotos.size()) {
                            upimageoik();
                        } else {
                            boolean flag = false;
                            // Every pending photo is started at once. The client allows up to 8
                            // concurrent requests, and each upload's callback runs upimageoik on
                            // its own.
                            for (int i = 0; i < upRecordPhotos.size(); i++) {
                                UpRecordPhoto upRecordPhoto = upRecordPhotos.get(i);
                                if (!upRecordPhoto.isUploadOss()) {
                                    ossUpload(upRecordPhoto, i);
                                    flag = true;
                                }
                            }
                            // If no photo is pending but count is still below the list size,
                            // upimageoik only logs and nothing is submitted.
                            if (!flag) upimageoik();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Util.dismissLoading();
                        ToastUtils.showShort("图片上传失败，请重新上传");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    public void ossUpload(UpRecordPhoto upRecordPhoto, final int position) {
        String url = upRecordPhoto.getLocalUrl();
        // 构造上传请求
        // 文件元信息的设置是可选的
        ObjectMetadata metadata = new ObjectMetadata();
        // The extension, including its dot, picks the content type and also ends the object key.
        // For example, "/x/a.jpg" gives ".jpg". A path with no dot makes substring(-1) throw.
        metadata.setContentType(Util.getcontentType(url.substring(url.lastIndexOf("."))));
        // The key is the current date string plus a random number from 0 to 999, so two uploads in
        // the same moment can collide only if they draw the same number.
        String strLong = TimeUtil.getNowDate() + ((int) (Math.random() * 1000));
        final String objectkey = "Progress/" + strLong + url.substring(url.lastIndexOf("."));
        PutObjectRequest put = new PutObjectRequest("dltfile01", objectkey, url);
        put.setMetadata(metadata);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // 异步上传
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Upload callbacks arrive on the client's threads, and several uploads may finish
                // together. Locking the presenter keeps the count, the flag update and the
                // completion check in step, so only the callback that brings count up to the list
                // size submits.
                synchronized (ReportCenterPresenter.this) {
                    count++;
                    upRecordPhotos.get(position).setServiceUrl(Constants.OSS_DLT_CDN + objectkey);
                    upRecordPhotos.get(position).setUploadOss(true);
                    upimageoik();
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                Util.dismissLoading();
                ToastUtils.showShort("图片上传失败，请重新上传");
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
            }
        });
    }


    private void UserOperation(int status, String s) {
//        关注FocusUserID
//        取消关注FocusUserID
//        拉黑BlackMember
//        取消拉黑CancelBlackMember
        // 请求url
        String url = "revision/";
        // Status 2 follows, 3 unfollows, 4 blocks, and any other value unblocks. feedBackAdd
        // always passes 4.
        if (status == 2) url += "Focus";
        else if (status == 3) url += "CancelFocus";
        else if (status == 4) url += "BlackMember";
        else url += "CancelBlackMember";
        // 请求参数名数组
        String[] KeyName = {"UserID", "FocusUserID", "TimeStamp"};
        // 请求参数值集合
        List<String> KeyValueList = new ArrayList<>();
        // Values must stay in the same order as KeyName: the current user, the target user, then a
        // timestamp in seconds.
        KeyValueList.add("" + Util.getUserId());
        KeyValueList.add("" + s);
        KeyValueList.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp(status, url, KeyName, KeyValueList);
    }

    public void GetHttp(int status, String url, String[] KeyName, List<String> KeyValuel) {
        if (view == null) return;
        // bindUntilEvent ends the subscription when the activity is destroyed. The request runs on
        // the io scheduler, and its results are delivered on the main thread.
        Observable.getInstance().GetHttp(url, KeyName, KeyValuel)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (s != null) {
                            if (!TextUtils.isEmpty(s)) {
                                Util.dismissLoading();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        ToastUtils.showShort("网络异常，请检查后重试");
                    }

                    @Override
                    public void onComplete() {
                        // The success message is shown only when the stream completes, after any
                        // onNext; an error shows the network message instead.
                        Util.dismissLoading();
                        if (view != null) view.suseMessg("提交成功");
                    }
                });
    }
}
