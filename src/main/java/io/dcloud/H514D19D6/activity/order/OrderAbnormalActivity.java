/*
 * Lets the user report a problem with an order: it loads a list of reasons from the server, takes
 * one chosen reason, a screenshot from the camera or gallery and optional text, and then submits
 * them. Submitting runs as a chain: GetSTS fetches temporary credentials and builds the OSS
 * client, ossUpload puts the compressed image, and MyHandler moves the chain along by message
 * code. Code 1001 sends the progress note with the image URL, 1003 then sends the abnormal reason,
 * and 1002 cancels the uploads and reports failure. The steps share state.getPos() as the index
 * into list, ImageUrl as the local image path, and mHandler, which runs each next step on the main
 * thread.
 */
package io.dcloud.H514D19D6.activity.order;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.wgd.gdcp.gdcplibrary.GDCompressC;
import com.wgd.gdcp.gdcplibrary.GDCompressImageListener;
import com.wgd.gdcp.gdcplibrary.GDConfig;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.PermissionsActivity;
import io.dcloud.H514D19D6.activity.order.adapter.OrderAbnormalAdapter;
import io.dcloud.H514D19D6.activity.order.entity.OrderAbnormalBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.MediaStoreUtils;
import io.dcloud.H514D19D6.utils.PermissionsChecker;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.FragmentImgDialog;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.HttpException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_order_abnormal)
public class OrderAbnormalActivity extends BaseActivity implements FragmentImgDialog.ChooseClickListener {

    @ViewInject(R.id.tv_hint)
    TextView tv_hint;
    @ViewInject(R.id.et3)
    EditText et3;
    @ViewInject(R.id.iv_add)
    ImageView iv_add;
    @ViewInject(R.id.iv_img)
    ImageView iv_img;
    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm;
    @ViewInject(R.id.tv_add_img)
    TextView tv_add_img;
    @ViewInject(R.id.tv_title)
    TextView title;
    /**
     * The order passed in by the caller; its serial number goes into both server requests and into
     * the OSS object key.
     */
    private OrderDeatilsBean bean;
    private String ODSerialNo;
    /**
     * Read from the intent and sent unchanged as the Flag parameter of the abnormal submission.
     */
    private String Flag;
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    /**
     * Permissions checked before the camera opens; if any is missing, PermissionsActivity is
     * started instead.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Request codes for the camera and the gallery; both differ from 0, which onActivityResult
     * treats as a PermissionsActivity result.
     */
    private final int TAKE_PHOTO = 1;
    private final int IMAGE_GALLERY = 2;
    /**
     * Camera output file made by takePhoto and read back in onActivityResult once the camera
     * returns RESULT_OK.
     */
    File file;
    @ViewInject(R.id.recycleview)
    RecyclerView recyclerView;
    private OrderAbnormalAdapter adapter;
    /**
     * Selection shared with the adapter; a pos of -1 means no reason has been chosen yet, and any
     * other value indexes into list.
     */
    private State state;
    /**
     * Local path of the image to upload; it stays empty until a picture is chosen, and the submit
     * check depends on that.
     */
    private String ImageUrl = "";
    /**
     * The last dialog choice (0 camera, 1 gallery), kept so that the right picker opens again
     * after permissions are granted.
     */
    private int action = 0;
    /**
     * Reasons from the server; state.getPos() indexes into it, both when validating and when
     * building the messages.
     */
    private List<OrderAbnormalBean.ResultBean> list = new ArrayList<>();
    /**
     * Created on the main thread at field setup, so its messages, including those sent from OSS
     * callback threads, are handled on the UI thread.
     */
    private Handler mHandler = new MyHandler();
    /**
     * Uploads that have been started; a 1002 failure cancels each of them and empties the list.
     */
    private List<OSSAsyncTask> tasks = new ArrayList<>();
    private String fileName;
    private OSSClient oss;
    /**
     * CDN URL of the last successful upload; it is reset to empty on failure.
     */
    private String UpServiceUrls = "";
    /**
     * Taken from the intent with defaults of 0 and -1 when the extras are absent.
     */
    private int IsPublish;
    private int GameID;

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("提交异常");
        tv_confirm.setText("提交");
        // The "bean" extra must be present, because getSerialNo() is called on it straight away.
        bean = (OrderDeatilsBean) getIntent().getSerializableExtra("bean");
        ODSerialNo = bean.getSerialNo();
        Flag = getIntent().getStringExtra("Flag");
        IsPublish = getIntent().getIntExtra("IsPublish",0);
        GameID = getIntent().getIntExtra("GameID",-1);
        mPermissionsChecker = new PermissionsChecker(this);
        adapter = new OrderAbnormalAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        state = new State();
        // Starts with no reason chosen, before the adapter receives this state object.
        state.setPos(-1);
        adapter.setItemOnlick(new MyClickListener<OrderAbnormalBean.ResultBean>() {
            @Override
            public void onClick(OrderAbnormalBean.ResultBean item, int pos) {
                // Shows the chosen reason's value as the hint, records its index, and redraws the
                // list so the adapter can mark the new selection.
                tv_hint.setText(item.getValue());
                state.setPos(pos);
                adapter.notifyDataSetChanged();
            }
        });
        // Fetches the reasons as soon as the views are ready; until that returns, list is empty
        // and nothing can be selected.
        getLevelOrderAbnormalReason();


    }

    public void addTextWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The gray and disabled step is overwritten at once, so after every text change
                // the button ends up enabled with the blue background.
                tv_confirm.setEnabled(false);
                tv_confirm.setBackgroundResource(R.drawable.btn_cricle_gray);
                tv_confirm.setEnabled(true);
                tv_confirm.setBackgroundResource(R.drawable.btn_cricle_blue);
            }
        });
    }

    /**
     * xUtils binds this method to clicks on the three view ids listed.
     */
    @Event(value = {R.id.ll_left, R.id.rl_add_photo, R.id.tv_confirm})
    private void OrderRevocationOnlick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                this.onBackPressed();
                break;
            case R.id.rl_add_photo:
                // Opens the picker dialog; the user's choice returns through click() with its
                // index in the pics_choose array.
                FragmentImgDialog.create(1, getResources().getStringArray(R.array.pics_choose)).setmChooseListener(this).show(getSupportFragmentManager(), "pics");
                break;
            case R.id.tv_confirm:
                // Checks run in order: a reason, then an image, then, only for the reason whose
                // key is "其它", non-empty text; the first one that fails shows its toast.
                if (state.getPos() == -1) {
                    ToastUtils.showShort("请选择异常原因");
                } else if (TextUtils.isEmpty(ImageUrl)) {
                    ToastUtils.showShort("请上传异常截图");
                } else if (list.get(state.getPos()).getKey().equals("其它") && TextUtils.isEmpty(et3.getText().toString())) {
                    ToastUtils.showShort("请输入补充内容");
                } else {
                    // Starts the upload chain; the reason and text are read again later, when the
                    // handler messages arrive.
                    GetSTS();
                }
                break;
        }
    }

    @Override
    public void click(int n, int type) {
        // Saved before any permission request, so onActivityResult can reopen the matching picker
        // once the request is answered.
        action = n;
        if (n == 0) {
            if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                // Uses request code 0; the result comes back in onActivityResult, where a grant
                // resumes the picker.
                PermissionsActivity.startActivityForResult(this, 0, PERMISSIONS);
            } else {
                try {
                    takePhoto();
                } catch (Exception e) {
                    // If the camera can't be launched, for example when a permission is still
                    // refused, the dialog that points to the app's settings is shown.
                    showMissingPermissionDialog();
                }

            }
        }
        if (n == 1) {
            // The gallery needs only read access to storage, not the camera permissions.
            if (mPermissionsChecker.lacksPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                PermissionsActivity.startActivityForResult(this, 0, Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                try {
                    getAlbumPhoto();
                } catch (Exception e) {
                    showMissingPermissionDialog();
                }

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 means a PermissionsActivity result; a grant reruns the camera or gallery
        // according to action.
        if (requestCode == 0 && resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
            ToastUtils.showShort("权限被拒");
        } else if (requestCode == 0 && resultCode == PermissionsActivity.PERMISSIONS_GRANTED) {
            if (action == 0) {
                takePhoto();
            } else {
                getAlbumPhoto();
            }
        }

        if (resultCode == RESULT_OK) {
            // The camera writes to the file passed as EXTRA_OUTPUT, so the path comes from file
            // and not from data.
            if (requestCode == TAKE_PHOTO) {
                String path = Uri.fromFile(file).getPath();
                compressPhoto(path);
            }

            if (requestCode == IMAGE_GALLERY) {
                // The resolved gallery path is stored before compression; if compression fails,
                // ImageUrl keeps this uncompressed path.
                ImageUrl = MediaStoreUtils.getCapturePathFromCamera(OrderAbnormalActivity.this, data);

                compressPhoto(ImageUrl);
            }
        }

    }

    /**
     * Compresses the image at path; only OnSuccess updates state, replacing ImageUrl with the
     * compressed file's path and showing it in place of the add placeholders.
     */
    private void compressPhoto(String path) {
        GDCompressC compressC = new GDCompressC(this, new GDConfig().setmPath(path), new GDCompressImageListener() {
            @Override
            public void OnSuccess(String path) {
                // The compression callback may not run on the UI thread, so the view updates are
                // moved there first.
                OrderAbnormalActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ImageUrl = path;
                        LoadLocalImageUtil.getInstance().displayFromSDCard(ImageUrl, iv_img);
                        iv_add.setVisibility(View.GONE);
                        tv_add_img.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void OnError(int code, String error) {

            }
        });

    }

    private void getAlbumPhoto() {
        // Asks for any image type; the chosen item returns under request code IMAGE_GALLERY.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, IMAGE_GALLERY);
    }

    private void takePhoto() {
        // This method is also called from onActivityResult, so on Android M and above the runtime
        // permissions are checked again before the camera is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                PermissionsActivity.startActivityForResult(this, 0, PERMISSIONS);
                return;
            }
        }
        // The file name is built from the current time in seconds, for example "insurance" +
        // seconds + ".jpg" in the external cache directory; an existing file with that name is
        // deleted and an empty one is created.
        String currentTimeSde = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
        file = new File(getExternalCacheDir(), "insurance" + currentTimeSde + ".jpg");
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    /**
     * Gives two choices: dismiss, or open this app's system settings page so the user can grant
     * the permissions by hand.
     */
    public void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("请在设置->应用管理->代练通’->权限管理->打开权限");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                startAppSettings();
            }
        });
        builder.show();
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package:" URI makes the settings intent open the details page of this app.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * 获取异常原因列表
     */
    private void getLevelOrderAbnormalReason() {
        // The request carries one parameter, the current time in seconds.
        String[] keys = new String[]{"TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance()
                .GetHttp("share/LevelOrderAbnormalReason", keys, values)
                .compose(OrderAbnormalActivity.this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String body) {
                        if (!TextUtils.isEmpty(body)) {
                            OrderAbnormalBean bean = GsonTools.changeGsonToBean(body, OrderAbnormalBean.class);
                            // The list is replaced only when ReturnCode is 1 and the result is
                            // non-empty; on any other reply, or on an error, it stays empty and
                            // nothing is shown.
                            if (bean.getReturnCode() == 1 && bean.getResult() != null && bean.getResult().size() > 0) {
                                list = bean.getResult();
                                adapter.setLists(list, state);

                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 提交异常
     */
    private void LevelOrderAbnormal(String Reason) {
        // Keys and values are matched by position, so the order of the three values added below
        // must follow the order of keys.
        String[] keys = new String[]{"ODSerialNo", "Reason", "Flag"};
        List<String> values = new ArrayList<>();
        values.add(ODSerialNo);
        values.add(Reason);
        values.add(Flag);
        Observable.getInstance()
                .GetHttpDG(Constants.Action_LevelOrderAbnormal, keys, values)
                .compose(OrderAbnormalActivity.this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String body) {
                        Util.dismissLoading(); //关闭dialog
                        if (!TextUtils.isEmpty(body)) {
                            try {
                                JSONObject object = new JSONObject(body);
                                if (!object.isNull("Result")) {
                                    // A Result of 1 means accepted: the EventBus event tagged
                                    // "refresh" tells subscribers to reload their orders, then the
                                    // screen closes.
                                    if (object.getInt("Result") == 1) {
                                        ToastUtils.showShort("提交成功");
                                        EventBus.getDefault().post("刷新订单", "refresh");
                                        OrderAbnormalActivity.this.onBackPressed();
                                    } else if (object.getInt("Result") == Constants.LOGIN_OUT || object.getInt("Result") == Constants.LOGIN_Be_verdue) {
                                        Util.ToLogin(OrderAbnormalActivity.this, object.getInt("Result"));
                                    } else {
                                        ToastUtils.showShort(object.getString("Err"));
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading(); //关闭dialog
                        ToastUtils.showShort("网络异常，请检查后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 进度备注
     */
    private void LevelOrderProgressAdd(String Images, String msg) {
        // The first of the two server calls after an upload; its parameters are the order serial,
        // the note text and the uploaded image URL.
        String[] keys = new String[]{"ODSerialNo", "Msg", "Img"};
        List<String> values = new ArrayList<>();
        values.add(ODSerialNo);
        values.add(msg);
        values.add(Images);
        Observable.getInstance()
                .GetHttpDG(Constants.Action_LevelOrderProgressAdd, keys, values)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String body) {
                        // The loading dialog closes here, before the abnormal request started by
                        // message 1003 runs.
                        Util.dismissLoading(); //关闭dialog
                        if (!TextUtils.isEmpty(body)) {
                            try {
                                JSONObject object = new JSONObject(body);
                                if (object.getInt("Result") == 1) {
                                    // Success sends 1003, which submits the abnormal reason;
                                    // failure sends 1002, which cancels the uploads and shows the
                                    // upload-failed toast, and in addition the login redirect or
                                    // the Err text is shown.
                                    mHandler.sendEmptyMessage(1003);
                                } else {
                                    mHandler.sendEmptyMessage(1002);
                                    if (object.getInt("Result") == Constants.LOGIN_OUT || object.getInt("Result") == Constants.LOGIN_Be_verdue) {
                                        Util.ToLogin(OrderAbnormalActivity.this, object.getInt("Result"));
                                    } else {
                                        ToastUtils.showShort(object.getString("Err"));
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Util.dismissLoading(); //关闭dialog
                        ToastUtils.showShort("网络异常，请检查后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * -----------------------------------------------------------------上传OSS
     */
    private void GetSTS() {
        // Shows the loading dialog, which stays up through the STS request, the upload and the
        // first server call, until a response or error path closes it.
        Util.showDialog(getSupportFragmentManager());
        Http.GetSTS(new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            // onSuccess only stores the body; onFinished, which runs after success or error, does
            // the work, and hasError stops it when onError has already reported the failure.
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Util.dismissLoading();  //关闭dialog
                hasError = true;
                if (ex instanceof HttpException) { // 网络错误
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                } else {
                    ToastUtils.showShort("提交失败，请重试");
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String AccessKeyId = object.getString("AccessKeyId");
                        String AccessKeySecret = object.getString("AccessKeySecret");
                        String SecurityToken = object.getString("SecurityToken");
                        // The reply must contain AccessKeyId, AccessKeySecret and SecurityToken;
                        // if any is missing, getString throws a JSONException, which closes the
                        // dialog and shows a toast.
                        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(AccessKeyId, AccessKeySecret, SecurityToken);
                        ClientConfiguration conf = new ClientConfiguration();
                        // Both timeouts are 15000 ms, up to 8 requests can run at once, and a
                        // failed request is retried at most 2 times.
                        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
                        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
                        conf.setMaxConcurrentRequest(8); // 最大并发请求数
                        conf.setMaxErrorRetry(2); // 失败后最大重试次数
                        // Stored in a field because ossUpload uses this client; a new client with
                        // fresh credentials is built on each submit.
                        oss = new OSSClient(MyApplication.getInstance(), Constants.OSS_ENDPOINT, credentialProvider, conf);
                        // Runs the upload from the handler's main thread, reading ImageUrl at that
                        // moment.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ossUpload(ImageUrl);
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Util.dismissLoading();  //关闭dialog
                        ToastUtils.showShort("提交失败，请重试");
                    } catch (Exception e) {
                        e.printStackTrace();
                        Util.dismissLoading();  //关闭dialog
                        ToastUtils.showShort("提交失败，请重试");
                    }
                }
            }
        });
    }

    /**
     * 文件上传
     */
    public void ossUpload(String FilePath) {

        ObjectMetadata metadata = new ObjectMetadata();
        // Takes the extension from the last '.', for example "/cache/a.jpg" gives ".jpg", which
        // sets the content type and ends the object key; a path with no '.' makes substring(-1)
        // throw.
        String newFilePath = FilePath.substring(FilePath.lastIndexOf("."));
        metadata.setContentType(Util.getcontentType(newFilePath));

        // 文件名称：Progress/订单号_当前时间_随机整数_文件后缀名
        fileName = "Progress/" + bean.getSerialNo() + "_" + TimeUtil.getNowDate() + (int) (Math.random() * 1000) + FilePath.substring(FilePath.lastIndexOf("."));
        PutObjectRequest put = new PutObjectRequest("example-bucket", fileName, FilePath);//新建上传任务
        put.setMetadata(metadata);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Progress is only logged; the UI shows no upload progress.
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // The OSS callbacks run off the main thread, so they only send messages to mHandler and
        // don't touch the views.
        OSSAsyncTask task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Message msg = new Message();
                Bundle bundle = new Bundle();
                // The public URL is the CDN prefix with the object key appended, and it is passed
                // to handleMessage in the bundle under "url".
                bundle.putString("url", Constants.OSS_EXAMPLE_CDN + request.getObjectKey());
                msg.setData(bundle);
                msg.what = 1001;
                mHandler.sendMessageDelayed(msg, 0);

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Failure goes through the same 1002 path as a rejected progress note, which
                // cancels the uploads and closes the dialog.
                mHandler.sendEmptyMessage(1002);  //上传失败的回调

                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    LogUtil.e("ErrorCode" + serviceException.getErrorCode());
                }
            }
        });
        // Kept so that a later failure can cancel this upload if it is still running.
        tasks.add(task);
    }

    /**
     * Runs the next step of the submit chain: 1001 carries the uploaded image URL, 1002 signals a
     * failure, and 1003 means the progress note was accepted.
     */
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    UpServiceUrls = msg.getData().getString("url");
                    if (!TextUtils.isEmpty(UpServiceUrls)) {
                        String et = et3.getText().toString().trim();
                        // The note is the reason key, plus "#" and the trimmed text when the text
                        // is non-empty; for example key "A" with text "late" gives "A#late", and
                        // with no text just "A".
                        String msg_pro = list.get(state.getPos()).getKey() + (!et.isEmpty() ? "#"+et : "");//构建备注信息
                        LevelOrderProgressAdd(UpServiceUrls, msg_pro);
                    }
                    break;
                case 1002:
                    UpServiceUrls = "";
                    if (tasks.size() != 0) {
                        for (int i = 0; i < tasks.size(); i++) {
                            tasks.get(i).cancel();
                        }
                        tasks.clear();
                    }
                    Util.dismissLoading();
                    ToastUtils.showShort("图片上传失败，请重试。");
                    break;
                case 1003:
                    // The reason always contains "#": key "A" with empty text gives "A#", and with
                    // text "late" gives "A#late".
                    String resson = list.get(state.getPos()).getKey() + "#" + et3.getText().toString().trim();
                    LevelOrderAbnormal(resson);
                    break;

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops pending messages and posted runnables, so no step of the chain runs after the
            // activity is destroyed; the Rx requests end through bindUntilEvent.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
