/*
 * Collects a revocation request for an order and submits it through a chain of network steps. The
 * user enters a fee amount and a deposit amount, which the text watcher clamps. The user also
 * picks a reason from a server-loaded list and attaches a compressed screenshot from the camera or
 * gallery. On commit, the form is validated, and a reason mentioning a password error also needs
 * at least one entry in the order's progress list. A confirmation dialog then collects text into
 * InputContent. Confirming fetches temporary storage credentials and uploads the image; MyHandler
 * then sends the cancel request, and on success the reason and image URL are posted as a progress
 * entry before the screen closes. IsPublish switches the labels, hints and which ticket amount is
 * subtracted from the order price.
 */
package io.dcloud.H514D19D6.activity.order;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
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
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderProgressList;
import io.dcloud.H514D19D6.activity.order.entity.Reasons;
import io.dcloud.H514D19D6.activity.order.fragment.OrderPhotoFragment;
import io.dcloud.H514D19D6.activity.user.help.MyCusService;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.MediaStoreUtils;
import io.dcloud.H514D19D6.utils.PermissionsChecker;
import io.dcloud.H514D19D6.utils.PhotoBitmapUtils;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.FragmentImgDialog;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.RevokeReasonDialog;
import io.dcloud.H514D19D6.wight.MyTextView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.HttpException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Function: 订单撤销界面
 */
@ContentView(R.layout.activity_order_revocation)
public class OrderRevocationActivity extends BaseActivity implements TextWatcher, FragmentImgDialog.ChooseClickListener {

    @ViewInject(R.id.tv_title)
    TextView tv_title;//主标题

    /**
     * Parsed with Integer.parseInt in afterTextChanged and capped at maxPrice there.
     */
    @ViewInject(R.id.et1)
    EditText et1;//代练费

    /**
     * Parsed as an int in afterTextChanged and capped at the sum of the order's two deposit
     * amounts.
     */
    @ViewInject(R.id.et2)
    EditText et2;//保证金

    @ViewInject(R.id.tv_check)
    TextView tv_check;//撤销理由选项

    @ViewInject(R.id.tv_hint1)
    TextView tv_hint1;//代练费提示

    @ViewInject(R.id.tv_hint2)
    TextView tv_hint2;//保证金提示

    @ViewInject(R.id.tv_hint3)
    MyTextView tv_hint3;//理由提示

    @ViewInject(R.id.et3)
    EditText et3;//备注原因

    @ViewInject(R.id.iv_add)
    ImageView iv_add;//添加图片按钮

    @ViewInject(R.id.iv_img)
    ImageView iv_img;//撤销原因截图

    @ViewInject(R.id.scrollview)
    ScrollView scrollview;

    @ViewInject(R.id.tv1)
    TextView tv1;

    @ViewInject(R.id.tv2)
    TextView tv2;

    @ViewInject(R.id.tv_add_img)
    TextView tv_add_img;

    /**
     * Rebuilt from fresh credentials on every GetSTS call; it is null until the first confirmation
     * reaches that point, and ossUpload depends on it.
     */
    private OSSClient oss;
    /**
     * Comes from the intent, or is fetched by LevelOrderProgressList when absent. On commit it
     * decides whether a password-error reason already has a screenshot in the order's progress
     * list.
     */
    private LevelOrderProgressList photoBean;
    /**
     * Request codes for the camera and gallery; request code 0 is reserved for the permission
     * screen, so the three results can be told apart in onActivityResult.
     */
    private final int TAKE_PHOTO = 1, IMAGE_GALLERY = 2;
    /**
     * action remembers the last picker choice (0 camera, 1 album) so onActivityResult can resume
     * it after permission is granted. maxPrice is the order price minus TicketAmount and is the
     * upper bound for et1.
     */
    private int action, maxPrice, IsPublish, GameID;//IsPublish: 0接单1发单
    /**
     * Set once in initView: 0 when the order has no first ticket ID, otherwise one of the bean's
     * two ticket amounts chosen by IsPublish.
     */
    int TicketAmount;
    /**
     * Starts empty, so SubmitAudit refuses a commit until a picture is chosen. After a successful
     * compression it holds the compressed local file path that ossUpload sends.
     */
    private String fileName, ImageUrl = "";//图片地址
    /**
     * ODSerialNo is copied from bean. Flag comes from the intent and is passed unchanged to the
     * cancel request.
     */
    String ODSerialNo, Flag;//ODSerialNo订单号

    /**
     * Created with the activity on the main thread, so its messages and the ossUpload runnable
     * queued by GetSTS run there.
     */
    private Handler mHandler = new MyHandler();

    private String[] Catchers = new String[]{"密码错误", "信息不符", "战绩打坏，没时间打时", "其它"};
    private String[] Publishers = new String[]{"战绩差，效率低", "使用物品", "账号封停", "其它"};
    private String[] CatcherHints = {"如接单出现密码错误，可以提交异常等待对方处理，或在第一时间联系在线客服强制撤单；如在代练中途出现密码错误，请上传相关证据截图，尽量通过留言信息与对方协商沟通；",
            "如接单出现账号信息与订单信息不符，请上传相关证据截图，提交异常等待对方处理，或在第一时间联系在线客服强制撤单！",
            "官方不支持接单者无故申请撤单，请先联系对方协商处理。若无法协商，再进行单方面申请撤销。",
            "请详细说明撤销理由，并上传相关证据截图，尽量通过留言信息与对方协商沟通。"};
    private String[] PublisherHints = {"请先联系对方协商处理。若无法协商，可在申请撤销1个小时后申请客服介入。",
            "如对方未经发单者同意私自使用游戏物品，请在留言信息详细说明并上传相关证据截图。",
            "如出现接单者原因导致账号封停，请在留言信息详细说明并上传相关证据截图。",
            "请详细说明撤销理由，并上传相关证据截图，尽量通过留言信息与对方协商沟通。"};
    /**
     * Required intent extra; initView dereferences it at once, and it supplies the serial number,
     * price, ticket fields and the two deposit amounts.
     */
    private OrderDeatilsBean bean;
    /**
     * Position of the chosen reason in reasons, or -1 when none is chosen yet; SubmitAudit checks
     * for -1 before anything else.
     */
    private int indexs = -1;
    /**
     * Text entered in the commit confirmation dialog; MyHandler later sends it as the ReasonRemark
     * argument of the cancel request.
     */
    String InputContent = "";
    /**
     * Shared by both hint dialogs, which are told apart by their action code. Code 16 is the
     * "upload a password-error screenshot first" dialog; any other code, which in practice is the
     * commit confirmation created with 2, starts the upload chain.
     */
    private MyDialogHint.MyDialogHintOnclickListener listener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        @Override
        public void dialogconfirm(int action, String message) {
            if (action == 16) {
                // Posts the integer 2 under the tag ChangeOrderTab for any subscriber, then closes
                // this screen.
                EventBus.getDefault().post(2, "ChangeOrderTab");
                finish();
            } else {
                // Stored before the asynchronous chain starts, because MyHandler reads it only
                // after the upload finishes.
                InputContent = message;
                GetSTS();
            }
        }

        @Override
        public void dialogCancel(int action, String message) {

        }
    };
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    Unregistrar unregistrar;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText(R.string.order_revocation);
        et3.addTextChangedListener(this);
        et1.addTextChangedListener(this);
        et2.addTextChangedListener(this);
        // A missing extra leaves bean null, and the getSerialNo call below would throw.
        bean = (OrderDeatilsBean) getIntent().getSerializableExtra("bean");
        photoBean = (LevelOrderProgressList) getIntent().getSerializableExtra("photoBean");
        mPermissionsChecker = new PermissionsChecker(this);
        ODSerialNo = bean.getSerialNo();
        // The fetch runs asynchronously; until it completes, photoBean stays null and a commit
        // with a password-error reason is refused.
        if (photoBean == null) {
            LevelOrderProgressList(ODSerialNo);
        }
        Flag = getIntent().getStringExtra("Flag");
        IsPublish = getIntent().getIntExtra("IsPublish", 0);
        GameID = getIntent().getIntExtra("GameID", -1);
        // Preloads the reasons without opening the list (isList false) so a tap on rl_reason can
        // show the dialog immediately.
        getReasons(IsPublish, false);

        // Example: a price of 100 with a ticket amount of 20 gives a maxPrice of 80; an order
        // whose first ticket ID is 0 keeps the full 100.
        if (bean.getTicketID1() == 0) TicketAmount = 0;
        else {
            TicketAmount = IsPublish == 0 ? bean.getTicketAmount2() : bean.getTicketAmount1();
        }
        //减去现金券金额
        maxPrice = bean.getPrice() - TicketAmount;
    }

    @Override
    protected void setListener() {
        unregistrar = KeyboardVisibilityEvent.registerEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean b) {
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        if (IsPublish == 0) {
            tv1.setText("我要求对方支付代练费（收入）");
            tv2.setText("我愿意赔偿给对方保证金（支出）");
        } else {
            tv1.setText("我愿意支付给对方代练费（支出）");
            tv2.setText("我要求对方赔偿保证金（收入）");
        }
        // Example with IsPublish 0, maxPrice 80 and TicketAmount 20: "最多80元(另有20元现金券仅以订单结算方式支付)".
        // With a TicketAmount of 0 the bracketed part is dropped, and with IsPublish 1 a refund
        // note is shown instead.
        String s1 = IsPublish == 1 ? "若此处填写0元，意思是退回预付的代练费" : "最多" + maxPrice + "元" + (TicketAmount != 0 ? "(另有" + TicketAmount + "元现金券仅以订单结算方式支付)" : "");
        // Example with IsPublish 1 and deposits of 30 and 20: the cap shown is 50, followed by the
        // two parts.
        String s2 = IsPublish == 0 ? "若此处填写0元，意思是退回预付的保证金" : "最多" + (bean.getEnsure1() + bean.getEnsure2()) + "元(安全保证金" + bean.getEnsure1() + "元，效率保证金" + bean.getEnsure2() + "元)";
        tv_hint1.setText(s1);
        tv_hint2.setText(s2);
    }

    @Event(value = {R.id.rl_reason, R.id.tv_commit, R.id.rl_add_photo, R.id.ll_left})
    private void OrderRevocationOnlick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.rl_reason:
                // reasons is still null if the preload failed or has not returned yet. The fetch
                // is repeated with isList true so the dialog opens when the data arrives.
                if (reasons == null) getReasons(IsPublish, true);
                else showRevokeReasonDialog(reasons);
                break;
            case R.id.rl_add_photo:
                // The chosen item comes back through click(action, index) on this activity.
                FragmentImgDialog.create(1, getResources().getStringArray(R.array.pics_choose)).setmChooseListener(this)
                        .show(getSupportFragmentManager(), "pics");
                break;
            case R.id.tv_commit:
                // SubmitAudit shows its own toast for the first failing check.
                if (!SubmitAudit()) return;
                String s0 = tv_check.getText().toString();
                String s1 = et3.getText().toString();
                //如果是密码错误，判断是否需要上传截图
                if (s0.contains("密码错误") || s1.contains("密码错误")) {
                    // A missing photoBean and an empty progress list are handled the same way: the
                    // action-16 dialog is shown and the commit stops.
                    if (photoBean == null) {
                        LogUtil.e("空");
                        new MyDialogHint<String>().create(1, 16, "请上传密码错误截图后再申请撤销", "去上传")
                                .setMyDialogHintOnclickListener(listener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
                        return;
                    } else {
                        LogUtil.e("不为空");
                        if (photoBean.getLevelOrderProgressList().size() < 1) {
                            new MyDialogHint<String>().create(1, 16, "请上传密码错误截图后再申请撤销", "去上传")
                                    .setMyDialogHintOnclickListener(listener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
                            return;
                        }
                    }
                }

                String et1s = et1.getText().toString();
                String et2s = et2.getText().toString();
                // Example with IsPublish 0, et1 "30" and et2 "10": "您将收入30元代练费，赔偿10元保证金".
                String s = "您将" + (IsPublish == 0 ? "收入" + et1s + "元代练费，赔偿" + et2s + "元保证金" : "获赔" + et2s + "元保证金，支付" + et1s + "元代练费");
                s += "\n" + (IsPublish == 0 ? getString(R.string.hint_revocation_0) : getString(R.string.hint_revocation_1));
                // Opens a password-style input dialog with action code 2. Its confirmation reaches
                // listener.dialogconfirm, which starts GetSTS.
                new MyDialogHint<String>().create(2, 2, s, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                        Util.getUserInfoList().getNoDigitalPass(), true)
                        .setMyDialogHintOnclickListener(listener)
                        .show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                break;
            default:
                break;
        }
    }

    /**
     * Passes the current indexs so the dialog can open with the previous choice marked.
     */
    private void showRevokeReasonDialog(List<Reasons> reasons) {
        RevokeReasonDialog dialog = new RevokeReasonDialog().create(reasons, indexs);
        dialog.setmChooseListener(new RevokeReasonDialog.ChooseClickListener() {
            @Override
            public void click(int index) {
                // A result of -1 leaves the earlier selection, label and hint unchanged.
                if (index == -1) {
                } else {
                    indexs = index;
                    tv_check.setText(reasons.get(index).getKey());
                    tv_hint3.setText(reasons.get(index).getValue());
                    // The hint becomes clickable only when the reason text contains that phrase.
                    // Otherwise the listener is cleared so a click handler from an earlier choice
                    // does not remain.
                    if (reasons.get(index).getValue().contains("在线客服")) {
                        tv_hint3.setOnClickListener(new OnMultiClickListener(700) {
                            @Override
                            public void onMultiClick(View v) {
                                startActivity(new Intent(OrderRevocationActivity.this,MyCusService.class).putExtra("DisplayType","5"));
                            }
                        });
                    } else {
                        tv_hint3.setOnClickListener(null);
                    }
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * The checks run in order, and the first failure shows a toast and returns false. Amounts are
     * checked only for presence here, because their ranges are already enforced as the user types.
     */
    private boolean SubmitAudit() {
        if (TextUtils.isEmpty(et1.getText().toString().trim())) {
            ToastUtils.showShort((IsPublish == 0 ? "请输入愿意支付的代练费" : "请输入要求赔偿的代练费"));
            return false;
        }
        if (TextUtils.isEmpty(et2.getText().toString().trim())) {
            ToastUtils.showShort(IsPublish == 0 ? "请输入要求赔偿的保证金" : "请输入愿意赔偿的保证金");
            return false;
        }
        if (indexs == -1) {
            ToastUtils.showShort("请选择撤销原因");
            return false;
        }
        // The last entry of the list requires a remark. reasons is non-null here because indexs is
        // set only from a dialog fed with reasons.
        if (indexs == reasons.size() - 1 && TextUtils.isEmpty(et3.getText().toString().trim())) {
            ToastUtils.showShort("请输入补充原因");
            return false;
        }
        // ImageUrl becomes non-empty only after a picture has been chosen in onActivityResult or
        // compressed.
        if (TextUtils.isEmpty(ImageUrl)) {
            ToastUtils.showShort("请上传撤销订单原因截图");
            return false;
        }
        return true;
    }

    @Override
    public void click(int action, int index) {
        // Kept so that a grant returning through onActivityResult resumes the same picker.
        this.action = action;
        if (action == 0) {// 照相获取
            if (mPermissionsChecker.lacksPermission(Manifest.permission.CAMERA)) {
                // Request code 0; the grant or denial is handled at the top of onActivityResult.
                PermissionsActivity.startActivityForResult(this, 0, Manifest.permission.CAMERA);
            } else {
                try {
                    // Any exception while launching is treated as a permission problem and leads
                    // to the settings prompt.
                    takePhoto();
                } catch (Exception e) {
                    showMissingPermissionDialog();
                }
            }
        }
        if (action == 1) {// 从相册中获取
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

    /**
     * Handles the permission screen (code 0), then independently the camera and gallery results. A
     * granted permission immediately relaunches the picker recorded in action.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the permission screen.
        // TAKE_PHOTO and IMAGE_GALLERY are 1 and 2, so they do not clash with it.
        super.onActivityResult(requestCode, resultCode, data);
        // 权限被拒绝时提示
        if (requestCode == 0 && resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
            ToastUtils.showShort("权限被拒");
        }
        // 权限授予后继续拍照或选图
        else if (requestCode == 0 && resultCode == PermissionsActivity.PERMISSIONS_GRANTED) {
            // Any action other than 0 resumes the gallery.
            if (action == 0) takePhoto();
            else getAlbumPhoto();
        }
        // Checked separately from the permission branch, so only results with RESULT_OK from codes
        // 1 and 2 load a picture.
        if (resultCode == RESULT_OK) {
            if (requestCode == TAKE_PHOTO) {//照相
                // fileName was set by takePhoto, and the camera wrote into that file through
                // EXTRA_OUTPUT, so the result intent is not needed.
                compressPhoto(fileName);
            }
            if (requestCode == IMAGE_GALLERY) {//相册
                // ImageUrl takes the picked path before compression, so if compression fails it
                // keeps the uncompressed path. For the camera, ImageUrl changes only when
                // compression succeeds.
                ImageUrl = MediaStoreUtils.getCapturePathFromCamera(this, data);
                compressPhoto(ImageUrl);
            }
        }
    }

    /**
     * 压缩图片
     */
    private void compressPhoto(String path) {
        // UI updates in the listener go through runOnUiThread rather than assuming which thread
        // calls it.
        new GDCompressC(this, new GDConfig().setmPath(path), new GDCompressImageListener() {
            @Override
            public void OnSuccess(String path) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Replaces the path with the compressed output, which is the file
                        // ossUpload later sends.
                        ImageUrl = path;
                        iv_add.setVisibility(View.GONE);
                        tv_add_img.setVisibility(View.GONE);
                        LoadLocalImageUtil.getInstance().displayFromSDCard(ImageUrl, iv_img);
                    }
                });
            }

            // An error leaves the preview and ImageUrl as they were.
            @Override
            public void OnError(int Code, String msg) {

            }
        });
    }

    /**
     * 从相册中选择
     */
    private void getAlbumPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // Result code 2 (IMAGE_GALLERY) routes the picked image to compressPhoto in
        // onActivityResult.
        startActivityForResult(intent, IMAGE_GALLERY);
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Kept in a field because onActivityResult reads the photo from this path rather than from
        // the returned intent.
        fileName = PhotoBitmapUtils.getPhotoFileName(this);
        File file = new File(fileName);
        // The empty target file is created first; an IOException is only logged and the camera is
        // still launched.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(intent, TAKE_PHOTO);
    }

    /**
     * Shown when launching the camera or gallery throws, and offers a jump to this app's settings
     * page.
     */
    public void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("请在设置->应用管理->代练通->权限管理->打开权限");
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton("去设置",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startAppSettings();
                    }
                });
        builder.show();
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI makes the settings screen open this app's own detail page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * Null until the first successful getReasons, and replaced by each later successful fetch.
     */
    List<Reasons> reasons;

    /**
     * roleID receives IsPublish. When isList is true, the list dialog opens as soon as the reasons
     * are parsed.
     */
    private void getReasons(int roleID, boolean isList) {
        // bindUntilEvent(DESTROY) disposes the request when the activity is destroyed, so onNext
        // never runs on a destroyed screen.
        Observable.getInstance().LevelOrderCancelReason(roleID).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String str) {
                        if (!TextUtils.isEmpty(str)) {
                            try {
                                JSONObject object = new JSONObject(str);
                                // Only ReturnCode 1 is parsed. An empty body, another code or bad
                                // JSON leaves reasons unchanged without any message.
                                if (object.getInt("ReturnCode") == 1) {
                                    try {
                                        reasons = GsonTools.fromJsonArray(object.getJSONArray("Result").toString(), Reasons.class);
                                        if (isList) showRevokeReasonDialog(reasons);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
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
     * 提交撤销申请
     */
    private void LevelOrderCancel(String ODSerialNo, String Flag, String OfferShareAmount, String OfferEnsureAmount, String Reason, String ReasonRemark) {
        // Sends the cancel request with a loading dialog shown. On acceptance, it records the
        // reason and uploaded image URL as a progress entry through LevelOrderProgressAdd, which
        // closes the screen.
        Util.showDialog(getSupportFragmentManager());
        // onSuccess only stores the body and onError only sets a flag; onFinished runs last and
        // acts on the stored body only when no error occurred.
        Http.LevelOrderCancel(ODSerialNo, Flag, OfferShareAmount, OfferEnsureAmount, Reason, ReasonRemark, new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String str) {
                if (str != null) {
                    result = str;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
                if (ex instanceof HttpException) { // 网络错误
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (!object.isNull("Result")) {
                            // Result 1 means the cancel was accepted. Any other value shows the
                            // server's Err text and keeps the screen open.
                            if (object.getInt("Result") == 1) {
                                EventBus.getDefault().post("refresh", "refresh");
                                String result1 = tv_check.getText().toString().trim();
                                // Unlike the reason sent in the cancel request, this always
                                // appends '#'. For example, "其它" with an empty remark becomes
                                // "其它#".
                                result1 += "#" + et3.getText().toString().trim();
                                LevelOrderProgressAdd(UpServiceUrls, result1);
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
        });
    }

    int REQ_MAX_BYTE_LENGTH = 600;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Shared by et1, et2 and et3, but it always measures et3. The limit counts bytes in the
     * default charset, which is UTF-8 on Android, so 600 bytes is 200 three-byte Chinese
     * characters, matching the toast. index is the first character past the limit, so the text is
     * cut there in one pass; a pasted 210 such characters (630 bytes) is cut back to 200.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = et3.getText().toString();
        String str = text.trim();
        // offset is where the trimmed text starts inside the full text. For example, "  abc" gives
        // offset 2, so a cut index counted in the trimmed text maps back to the full text.
        int offset = text.indexOf(str);
        int temp = 0, index = 0;
        for (int i = 0; i < str.length(); i++) {
            temp += str.substring(i, i + 1).getBytes().length;
            if (temp > REQ_MAX_BYTE_LENGTH) {
                index = i;
                break;
            }
        }
        if (temp > REQ_MAX_BYTE_LENGTH) {
            // Cuts at the first character past the limit, shifted by offset, which keeps any
            // leading blanks.
            et3.setText(text.substring(0, offset + index));
            et3.setSelection(et3.getText().toString().length());
            ToastUtils.showShort("撤销原因最多不能超过200个字符！");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after edits to any of the three fields and re-checks both amounts each time. The
        // setText calls re-enter this watcher, but the replaced values pass the checks, so the
        // recursion stops after one extra pass.
        if (!TextUtils.isEmpty(et1.getText().toString())) {
            int i = Integer.parseInt(et1.getText().toString());
            // Example: with maxPrice 80, typing 95 shows the toast and replaces the text with
            // "80".
            if (i > maxPrice) {
                ToastUtils.showShort(IsPublish == 0 ? "输入金额不能超过订单价格" : "输入金额不能超过订单价格");
                et1.setText(maxPrice + "");
                et1.setSelection(et1.getText().length());
            }
            // Collapses an all-zero entry such as "00" to a single "0".
            if (i == 0 && et1.getText().length() > 1) {
                et1.setText("0");
                et1.setSelection(et1.getText().length());
            }
        }
        if (!TextUtils.isEmpty(et2.getText().toString())) {
            int j = Integer.parseInt(et2.getText().toString());
            // Example: deposits of 30 and 20 cap et2 at 50.
            if (j > bean.getEnsure1() + bean.getEnsure2()) {
                ToastUtils.showShort(IsPublish == 0 ? "输入金额不能超过保证金总和" : "输入金额不能超过保证金总和");
                et2.setText((bean.getEnsure1() + bean.getEnsure2()) + "");
                et2.setSelection(et2.getText().length());
            }
            if (j == 0 && et2.getText().length() > 1) {
                et2.setText("0");
                et2.setSelection(et2.getText().length());
            }
        }
    }

    /**
     * 获取订单进度列表
     */
    private void LevelOrderProgressList(String ODSerialNo) {
        // Fetches the order's progress list into photoBean. The body is parsed only when it has no
        // non-null Result key, so a reply carrying Result leaves photoBean null.
        Http.LevelOrderProgressList(ODSerialNo, new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String str) {
                if (str != null) {
                    result = str;
                    LogUtil.e(OrderPhotoFragment.class.getSimpleName() + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                if (ex instanceof HttpException) { // 网络错误
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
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
                        if (object.isNull("Result")) {
                            photoBean = GsonTools.changeGsonToBean(result, LevelOrderProgressList.class);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 提交进度留言及截图
     */
    private void LevelOrderProgressAdd(String url, String msg) {
        // Keys and values are paired by position, so the order of the values.add calls must match
        // this array.
        String[] keys = new String[]{"ODSerialNo", "Msg", "Img"};
        List<String> values = new ArrayList<>();
        values.add(ODSerialNo);
        values.add(msg);
        values.add(url);
        Observable.getInstance().GetHttpDG(Constants.Action_LevelOrderProgressAdd, keys, values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String str) {
                        // Dismisses the loading dialog still shown from the cancel request.
                        Util.dismissLoading();
                        if (!TextUtils.isEmpty(str)) {
                            try {
                                JSONObject object = new JSONObject(str);
                                if (object.getInt("Result") != 1) {
                                    ToastUtils.showShort("图片上传失败");
                                }
                                // The screen closes whatever Result is; only the toast tells the
                                // outcome. An empty body dismisses the loading dialog but leaves
                                // the screen open.
                                onBackPressed();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        ToastUtils.showShort("图片上传失败");
                        // A failed progress post still closes the screen, because the cancel
                        // request itself already succeeded.
                        onBackPressed();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取STS凭证后上传图片
     */
    private void GetSTS() {
        // The loading dialog opened here stays up through the upload and is dismissed by a failure
        // path or later in the chain.
        Util.showDialog(getSupportFragmentManager());
        Http.GetSTS(new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String str) {
                if (str != null) {
                    result = str;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Util.dismissLoading();
                hasError = true;
                if (ex instanceof HttpException) { // 网络错误
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // The response must carry AccessKeyId, AccessKeySecret and SecurityToken. A
                // missing key throws JSONException, which dismisses the loading dialog and shows a
                // retry toast.
                if (!hasError && result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(object.getString("AccessKeyId"), object.getString("AccessKeySecret"), object.getString("SecurityToken"));
                        ClientConfiguration conf = new ClientConfiguration();
                        // 15 * 1000 ms is a 15-second connect timeout, and the socket timeout
                        // below is the same.
                        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                        conf.setSocketTimeout(15 * 1000); // socket超时15秒
                        conf.setMaxConcurrentRequest(8); // 最大并发请求数
                        conf.setMaxErrorRetry(2); // 失败后最大重试次数
                        oss = new OSSClient(MyApplication.getInstance(), Constants.OSS_ENDPOINT, credentialProvider, conf);
                        // Queues the upload on mHandler's thread after the client is built, so
                        // ossUpload always sees the new oss instance.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ossUpload(ImageUrl);
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Util.dismissLoading();
                        ToastUtils.showShort("图片上传失败，请重试。");
                    } catch (Exception e) {
                        e.printStackTrace();
                        Util.dismissLoading();
                        ToastUtils.showShort("图片上传失败，请重试。");
                    }
                }
            }
        });
    }

    /**
     * Every started upload is added here. On failure, all of them are cancelled and the list is
     * cleared.
     */
    private List<OSSAsyncTask> tasks = new ArrayList<>();
    /**
     * CDN address of the uploaded image, set by message 1001 and read after the cancel request
     * succeeds.
     */
    private String UpServiceUrls = "";

    /**
     * Requires oss to be built by GetSTS first. The extension comes from the last '.' in filePath,
     * so "/x/a.jpg" yields ".jpg" both for the content type and the object key. The key has the
     * form Progress/<serial>_<now><n>.jpg, where n is from 0 to 999.
     */
    public void ossUpload(String filePath) {
        ObjectMetadata mata = new ObjectMetadata();
        mata.setContentType(Util.getcontentType(filePath.substring(filePath.lastIndexOf("."))));
        final String objectkey = "Progress/" + bean.getSerialNo() + "_" + TimeUtil.getNowDate() + ((int) (Math.random() * 1000)) + filePath.substring(filePath.lastIndexOf("."));
        PutObjectRequest put = new PutObjectRequest("dltfile01", objectkey, filePath);
        put.setMetadata(mata);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize,
                                   long totalSize) {
                // Progress is only logged; no progress is shown on screen.
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: "
                        + totalSize);
            }
        });
        OSSAsyncTask task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The result goes back as a Handler message because handleMessage runs on the main
                // thread, where the cancel request and its dialogs are started.
                Message message = new Message();
                Bundle bundle = new Bundle();
                // The public URL is the CDN prefix followed by the same object key that was
                // uploaded.
                bundle.putString("url", Constants.OSS_DLT_CDN + objectkey);
                message.setData(bundle);
                message.what = 1001;
                mHandler.sendMessageDelayed(message, 0);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // The failure message is sent before the exceptions are logged, so the UI reset
                // does not wait on logging.
                mHandler.sendEmptyMessage(1002);
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtil.e("ErrorCode" + serviceException.getErrorCode());
                }
            }
        });
        tasks.add(task);
    }


    /*******************************************
     * 图片上传服务器
     * START
     ***********************************/
    public class MyHandler extends Handler {
        /**
         * Message 1001 carries the uploaded image URL and triggers the cancel request. Message
         * 1002 cancels pending uploads, dismisses the loading dialog and asks the user to retry.
         */
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001://成功
                    UpServiceUrls = msg.getData().getString("url");
                    if (!TextUtils.isEmpty(UpServiceUrls)) {
                        // The reason sent is the chosen key, with "#remark" added only when a
                        // remark exists. For example, "其它" with remark "说明" becomes "其它#说明", while
                        // an empty remark sends "其它" alone.
                        String string = et3.getText().toString().trim();
                        LevelOrderCancel(ODSerialNo, Flag, et1.getText().toString().trim(), et2.getText().toString().trim(),
                                tv_check.getText().toString().trim() + (!string.isEmpty() ? "#" + string : ""), InputContent.trim());
                    }
                    break;
                case 1002://失败
                    UpServiceUrls = "";
                    // Cancels every recorded upload task before clearing the list, so no late
                    // success from an older task can send 1001.
                    if (tasks.size() != 0) {
                        for (int i = 0; i < tasks.size(); i++) {
                            tasks.get(i).cancel();
                        }
                        tasks.clear();
                    }
                    Util.dismissLoading();
                    ToastUtils.showShort("图片上传失败，请重试。");
                    break;
            }
        }
    }

    /*******************************************
     * 图片上传服务器
     * END
     ***********************************/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removes queued messages and runnables, including a pending ossUpload or a 1001/1002
            // message, so none of them touch the views after destruction.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
