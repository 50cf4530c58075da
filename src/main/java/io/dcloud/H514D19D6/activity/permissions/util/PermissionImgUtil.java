/*
 * Starts PermissionsTransferAc with a PermissionIntent built for each calling case, and uploads
 * images to object storage. For an upload, GetSTS fetches temporary credentials and builds an
 * OSSClient, then calls ossUpload once per file with a key from getObjectkey. Outcomes are posted
 * as PermissionMultiResult events on EventBus under TASK_MULTI_RESULT_TAG. GetSTS and ossUpload
 * share the oss and params fields, so ossUpload depends on GetSTS having set them. The optional
 * FragmentManager and task list are read during GetSTS, so they must be set before it is called.
 */
package io.dcloud.H514D19D6.activity.permissions.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.FragmentManager;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.permissions.PermissionsTransferAc;
import io.dcloud.H514D19D6.activity.permissions.entity.GetSTSParams;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionIntent;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionMultiResult;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;

import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

public class PermissionImgUtil {

    /**
     * Built in GetSTS from the fetched credentials and replaced on each successful fetch;
     * ossUpload uploads through whichever client is current.
     */
    private OSSClient oss;
    /**
     * This is the caller's list, not a copy; when it is set, each started upload task is appended
     * to it.
     */
    private List<OSSAsyncTask> tasks;
    /**
     * When set, GetSTS shows a loading dialog with it; Util.dismissLoading is still called whether
     * or not it is set.
     */
    private FragmentManager manager;
    /**
     * The request built by the most recent launch call; each launch call replaces it.
     */
    PermissionIntent permissionIntent;

    /**
     * Returns a new instance on each call, so fields set on one instance are not seen by another.
     */
    public static PermissionImgUtil build() {
        return new PermissionImgUtil();
    }

    public PermissionImgUtil setFragmentManager(FragmentManager fragmentManager) {
        this.manager = fragmentManager;
        return this;
    }

    public PermissionImgUtil setOSSAsyncTasks(List<OSSAsyncTask> tasks) {
        this.tasks = tasks;
        return this;
    }

    /**
     * 去照片上传权限
     *
     * @param showImgDialog 配置是否需要展示底部弹窗选择 相机相册
     */
    public void toPermissionsTransferAc(Activity activity, String tag, boolean showImgDialog, int open_directly_type, int oos_bucket_type) {

        // Only this overload sets showImgDialog, open_directly_type and the bucket type; every
        // launch uses source 1.
        permissionIntent = new PermissionIntent().set_source(1)
                .setTag(tag)
                .set_multiple_steps(true)
                .setShowImgDialog(showImgDialog)
                .setOpen_directly_type(open_directly_type)
                .set_is_need_photopersenter(true)
                .setOos_bucket_type(oos_bucket_type);

        // PermissionIntent is Serializable, so it travels as a serialized extra under the key
        // "permission_intent".
        activity.startActivity(
                new Intent(activity, PermissionsTransferAc.class)
                        .putExtra("permission_intent", permissionIntent)
        );
    }


    /**
     * 去照片上传权限
     */
    public void toPermissionsTransferAc(Activity activity, String tag) {

        // A minimal photo request: single image, key rule 1 and picker style 0 by default, with
        // step-by-step adding turned on.
        permissionIntent = new PermissionIntent().set_source(1)
                .setTag(tag)
                .set_multiple_steps(true)
                .set_is_need_photopersenter(true);

        activity.startActivity(
                new Intent(activity, PermissionsTransferAc.class)
                        .putExtra("permission_intent", permissionIntent)
        );
    }


    /**
     * 去照片上传权限
     *
     * @param objectkey_type 上传oss的物件生成规则
     */
    public void toPermissionsTransferAc(Activity activity, int objectkey_type, String tag) {

        // Unlike the tag-only overload, multiple_steps stays false here, and the key rule comes
        // from the caller.
        permissionIntent = new PermissionIntent().set_source(1)
                .setTag(tag)
                .set_objectkey_type(objectkey_type)
                .set_is_need_photopersenter(true);

        activity.startActivity(
                new Intent(activity, PermissionsTransferAc.class)
                        .putExtra("permission_intent", permissionIntent)
        );
    }

    /**
     * 去照片上传权限
     *
     * @param objectkey_type     上传oss的物件生成规则
     * @param phott_presenter_id 上传人界面样式
     */
    public void toPermissionsTransferAc(Activity activity, int objectkey_type, int phott_presenter_id, boolean isMultiple, String tag) {

        // Like the previous overload, plus the picker style and the multiple-selection flag;
        // multiple_steps stays false.
        permissionIntent = new PermissionIntent().set_source(1)
                .setTag(tag)
                .set_isMultiple(isMultiple)
                .set_objectkey_type(objectkey_type)
                .set_photop_persenter_type(phott_presenter_id)
                .set_is_need_photopersenter(true);

        activity.startActivity(
                new Intent(activity, PermissionsTransferAc.class)
                        .putExtra("permission_intent", permissionIntent)
        );
    }

    /**
     * 去照片上传权限，图片一步步添加
     *
     * @param objectkey_type     上传oss的物件生成规则
     * @param phott_presenter_id 上传人界面样式
     * @param isMultiple         是否多选
     * @param tag                标记
     */
    public void toJCPermissionsTransferAc(Activity activity, int objectkey_type, int phott_presenter_id, boolean isMultiple, String tag) {
        // Matches the previous overload, but also turns on multiple_steps.
        permissionIntent = new PermissionIntent()
                .set_source(1)
                .setTag(tag)
                .set_isMultiple(isMultiple)
                .set_multiple_steps(true)
                .set_objectkey_type(objectkey_type)
                .set_photop_persenter_type(phott_presenter_id)
                .set_is_need_photopersenter(true);

        activity.startActivity(
                new Intent(activity, PermissionsTransferAc.class)
                        .putExtra("permission_intent", permissionIntent)
        );
    }

    /**
     * 调整跳转权限界面
     * 可以修改需要申请的权限
     */
    public void toPermissionsTransferAc(Activity activity, String[] permissions, String tag) {

        // From API 33 (TIRAMISU), READ_EXTERNAL_STORAGE no longer grants access to images, so a
        // lone request for it becomes READ_MEDIA_IMAGES.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Only a one-element array equal to READ_EXTERNAL_STORAGE is swapped; longer arrays
            // pass unchanged. On these versions the array must not be null, because its length is
            // read.
            if (permissions.length == 1 && permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissions = new String[]{
                        Manifest.permission.READ_MEDIA_IMAGES
                };
            }
        }
        // No picker options are set here, so they keep their defaults.
        permissionIntent = new PermissionIntent().set_source(1)
                .setTag(tag)
                .set_permissions(permissions);

        activity.startActivity(
                new Intent(activity, PermissionsTransferAc.class)
                        .putExtra("permission_intent", permissionIntent)
        );
    }

    /**
     * Builds the storage object key for a local file from objectkey_type; any type other than 1, 2
     * or 3 returns an empty string. Each rule appends the text from the last '.' of filepath, so a
     * path with no '.' makes substring(-1) throw StringIndexOutOfBoundsException.
     * (int)(Math.random()*1000) adds a number from 0 to 999 with no zero padding.
     */
    public String getObjectkey(String filepath, int objectkey_type) {
        String objectkey = "";

        // Example for "/sdcard/a.jpg": "Progress/", then the getNowDate text, then a number such
        // as 42, then ".jpg".
        if (objectkey_type == 1) {
            objectkey =
                    "Progress/" // objectkey的命名规则，这里以Progress为前缀
                            + TimeUtil.getNowDate() // 阿里OSS要求在同一个bucket中objectKey必须唯一，推荐以时间戳为前缀
                            + (int) (Math.random() * 1000)
                            // 文件后缀
                            + filepath.substring(filepath.lastIndexOf("."));
        } else if (objectkey_type == 3) {
            objectkey =
                    "IDCard/" // objectkey的命名规则，这里以IDCard为前缀
                            + TimeUtil.getNowDate() // 阿里OSS要求在同一个bucket中objectKey必须唯一，推荐以时间戳为前缀
                            + (int) (Math.random() * 1000)
                            // 文件后缀
                            + filepath.substring(filepath.lastIndexOf("."));
        } else if (objectkey_type == 2) {
            // 三个随机字母
            Random random = new Random();
            // nextInt(43) gives 0 to 42, so substring(i, i + 3) ends at index 45 at most, inside
            // the 52 letters.
            int i = random.nextInt(43);//0到42的随机数

            Random random1 = new Random();
            int j = random1.nextInt(43);//0到42的随机数

            // Example: i = 0 gives "abc", and i = 42 gives "QRS", since the uppercase letters
            // start at index 26.
            String a = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".substring(i, i + 3);
            String b = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".substring(j, j + 3);

            // Example: the numbers 517, 8 and 903, with a = "abc", b = "QRS" and "a.jpg", give
            // "Progress/517abc_8QRS_903.jpg". Unlike types 1 and 3, no date is used.
            objectkey =
                    "Progress/" // objectkey的命名规则，这里以Progress为前缀
                            + (int) (Math.random() * 1000)
                            + a
                            + "_"
                            + (int) (Math.random() * 1000)
                            + b
                            + "_"
                            + (int) (Math.random() * 1000)
                            // 文件后缀
                            + filepath.substring(filepath.lastIndexOf("."));
        }
        return objectkey;
    }

    /**
     * Every result event is posted with this tag, so subscribers must register for the same
     * string.
     */
    private final String TASK_MULTI_RESULT_TAG = "task_multi_result_tag";
    /**
     * Read by ossUpload to choose the bucket and tag; each newer GetSTS call replaces it.
     */
    GetSTSParams params;

    /**
     * Fetches temporary credentials, then starts the uploads that getSTSParams describes: one per
     * entry of urls, or a single one for filepath.
     */
    public void GetSTS(GetSTSParams getSTSParams) {

        // The dialog is shown only when a FragmentManager was given; Util.dismissLoading is called
        // after each upload callback and on errors.
        if (manager != null) {
            Util.showDialog(manager);
        }

        // Stored before the async call and again before the uploads start, because ossUpload reads
        // it. Each upload keeps the params it started with, so a later GetSTS does not affect it.
        this.params = getSTSParams;
        // Bucket type 3 asks for credentials for the cn-shanghai region; every other type asks for
        // cn-hangzhou.
        Http.GetSTS(getSTSParams.getOosBucketType() == 3 ? "cn-shanghai" : "cn-hangzhou", new Callback.CommonCallback<String>() {
            // State for this request only, held by this callback object: the response text,
            // whether onError ran, and how many uploads have started. That count limits which
            // failure events are posted after an exception.
            String result;
            boolean hasError = false;
            int started = 0;

            @Override
            public void onSuccess(String result) {
                // A null response is ignored; result stays null, so onFinished starts nothing.
                if (result != null) {
                    this.result = result;
                    LogUtil.e("GetSTS result length=" + result.length());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Setting hasError stops onFinished from parsing, and every file is reported
                // failed, starting from index 0.
                hasError = true;
                Util.dismissLoading();
                postFailure(getSTSParams, 0);
            }

            // A cancelled request posts no result events here.
            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                // Parsing and uploading happen here, after the request has ended, using the
                // response saved by onSuccess.
                if (!hasError) {
                    if (result != null) {
                        try {
                            JSONObject object = new JSONObject(result);
                            // The response must hold AccessKeyId, AccessKeySecret and
                            // SecurityToken. A missing one throws JSONException, the dialog is
                            // closed and failure events are posted.
                            OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(object.getString("AccessKeyId"), object.getString("AccessKeySecret"), object.getString("SecurityToken"));
                            ClientConfiguration conf = new ClientConfiguration();
                            conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒。
                            conf.setSocketTimeout(15 * 1000); // socket超时，15秒。
                            conf.setMaxConcurrentRequest(8); // 最大并发请求数
                            conf.setMaxErrorRetry(2); // 失败后最大重试次数
                            // The client is shared through the field, so each ossUpload call
                            // below, and any later one, uses these credentials until the next
                            // GetSTS replaces them.
                            oss = new OSSClient(MyApplication.getInstance(), Constants.OSS_ENDPOINT, provider, conf);
                            params = getSTSParams;
                            // With urls, each entry is uploaded; without urls, the single filepath
                            // is uploaded with id pos, which is -1 by default.
                            if (getSTSParams.getUrls() != null && !getSTSParams.getUrls().isEmpty()) {
                                for (int i = 0; i < getSTSParams.getUrls().size(); i++) {
                                    String url = getSTSParams.getUrls().get(i);
                                    // Ids come from indexs when it is non-empty, otherwise from
                                    // the loop index. Example: urls [x, y] with indexs [4, 7]
                                    // report ids 4 and 7; without indexs they report 0 and 1.
                                    if (getSTSParams.getIndexs() != null && getSTSParams.getIndexs().size() > 0) {
                                        List<Integer> indexs = getSTSParams.getIndexs();
                                        ossUpload(url, getObjectkey(url, getSTSParams.getObjectkey_type()), indexs.get(i));
                                    } else {
                                        ossUpload(url, getObjectkey(url, getSTSParams.getObjectkey_type()), i);
                                    }
                                    // Counted after ossUpload returns, so a throw while preparing
                                    // file i leaves started at i. Example: three urls that fail at
                                    // i = 1 leave started = 1, so postFailure reports ids 1 and 2,
                                    // while file 0 reports through its own upload callback.
                                    started = i + 1;

                                }
                            } else {
                                ossUpload(getSTSParams.getFilepath(), getObjectkey(getSTSParams.getFilepath(), getSTSParams.getObjectkey_type()), getSTSParams.getPos());
                            }


                        } catch (JSONException e) {
                            Util.dismissLoading();
                            // Only uploads from index started onward are reported here; earlier
                            // uploads already have callbacks that post their own outcome.
                            postFailure(getSTSParams, started);
                            e.printStackTrace();
                        } catch (Exception e) {
                            // Any other failure, such as a filepath with no '.', also closes
                            // the dialog and posts failure events for uploads not started.
                            Util.dismissLoading();
                            postFailure(getSTSParams, started);
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Uploads one local file under the given object key and posts its outcome with id pos. It
     * needs oss and params to have been set by GetSTS.
     */
    public void ossUpload(String filepath, String object, int pos) {
        String bucket = "appfile01";
        //声明文件类型
        ObjectMetadata meta = new ObjectMetadata();
        // The content type is looked up from the extension, which is taken from the last '.' of
        // filepath.
        meta.setContentType(Util.getcontentType(filepath.substring(filepath.lastIndexOf("."))));
        // The bucket depends on the params type: 1 and 2 each have their own bucket, and any other
        // value, including 3, uses the third one.
        if (params.getOosBucketType() == 1) {
            bucket = "appfile01";
        } else if (params.getOosBucketType() == 2) {
            bucket = "app-idcard";
        } else {
            bucket = "cn-shanghai-aliyun-cloudauth-ACCOUNT_ID";
        }
        PutObjectRequest put = new PutObjectRequest(bucket, object, filepath);
        //设置图片type
        put.setMetadata(meta);
        // 异步上传时可以设置进度回调
        put.setProgressCallback((request, currentSize, totalSize) -> LogUtil.e("currentSize=" + currentSize + "\ttotalSize=" + totalSize));
        GetSTSParams uploadParams = params;
        // asyncPutObject returns at once; the callback runs when the upload ends.
        OSSAsyncTask task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                //图片地址
                String url = Constants.OSS_CDN + object;
                // Bucket type 3 posts the bare object key; the other types post Constants.OSS_CDN
                // followed by the key.
                EventBus.getDefault().post(new PermissionMultiResult().setUrl(uploadParams.getOosBucketType() == 3 ? object : url).setId(pos).setTag(uploadParams.getTag()), TASK_MULTI_RESULT_TAG);
                // Called after each upload, so with several files it runs once per file.
                Util.dismissLoading();
            }

            @Override
            public void onFailure(PutObjectRequest arg0, ClientException clientExcepion, ServiceException serviceException) {
                Util.dismissLoading();
                // The failure event keeps url empty and carries the same id and tag that a success
                // would carry.
                EventBus.getDefault().post(new PermissionMultiResult().setResult(false).setId(pos).setTag(uploadParams.getTag()), TASK_MULTI_RESULT_TAG);
                if (clientExcepion != null) {//输出失败信息
                    clientExcepion.printStackTrace();
                    LogUtil.e(clientExcepion.getMessage());
                }
            }
        });
        // Task handles are kept only when a list was supplied through setOSSAsyncTasks.
        if (tasks != null) {
            tasks.add(task);
        }
    }

    /**
     * Posts a failed result for each file from index from onward, choosing ids the same way as the
     * GetSTS loop. When urls is null or empty, it posts a single failure with pos instead.
     */
    private void postFailure(GetSTSParams p, int from) {
        if (p.getUrls() != null && !p.getUrls().isEmpty()) {
            for (int i = from; i < p.getUrls().size(); i++) {
                // Example: urls of size 3, no indexs and from = 1 post ids 1 and 2.
                int id = p.getIndexs() != null && p.getIndexs().size() > 0 ? p.getIndexs().get(i) : i;
                EventBus.getDefault().post(new PermissionMultiResult().setResult(false).setId(id).setTag(p.getTag()), TASK_MULTI_RESULT_TAG);
            }
        } else {
            EventBus.getDefault().post(new PermissionMultiResult().setResult(false).setId(p.getPos()).setTag(p.getTag()), TASK_MULTI_RESULT_TAG);
        }
    }


}
