/*
 * Lists an order's screenshot rows and adds new ones. initView registers with EventBus, reads the
 * order from the arguments and gives the adapter the fragment's own list; processLogic loads it
 * through refresh. A photo button sets action, then either asks for permissions or goes straight
 * to takePhoto or getAlbumPhoto. onActivityResult turns the result into a file path for upload,
 * and the upload result comes back on the EventBus tag "task_multi_result_tag". OSSonSuccess
 * accepts only results tagged with EventBus_Tag, adds the row, then refreshes. The same list, the
 * camera file and action are shared across these steps.
 */
package io.dcloud.H514D19D6.activity.order.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.PermissionsActivity;
import io.dcloud.H514D19D6.activity.order.adapter.OrderPhotoAdapter;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderProgressList;
import io.dcloud.H514D19D6.activity.permissions.entity.GetSTSParams;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionMultiResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.PermissionsChecker;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 订单截图: the order's progress screenshots (LevelOrderProgressList by the order's SerialNo).
 * A tap hands the row to the host's full-size viewer (setShowPhtClick); the poster's own rows can be
 * deleted (LevelOrderProgressDel). A new screenshot is taken or picked (permissions through
 * PermissionsActivity, whose answer the host passes back to takePhoto/getAlbumPhoto by "action"),
 * uploaded to OSS and added with LevelOrderProgressAdd and the note typed above it.
 */
@ContentView(R.layout.ac_order_photo)
public class OrderPhotoFragment extends BaseFragment {
    /**
     * Request codes that onActivityResult uses to tell a camera result from an album result.
     */
    private static final int TAKE_PHOTO = 1;
    private static final int IMAGE_GALLERY = 2;
    /**
     * Both permissions are checked together, whichever button was pressed.
     */
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * The simple class name, sent with each upload and compared on each result so that uploads
     * from other screens are ignored.
     */
    private final String EventBus_Tag = OrderPhotoFragment.class.getSimpleName();

    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    @ViewInject(R.id.ll_empty)
    LinearLayout ll_empty;
    @ViewInject(R.id.et_desc)
    EditText et_desc;

    /**
     * True while the host shows a photo full size.
     */
    public boolean isRoll = false;
    /**
     * 0 take a photo, 1 pick from the album; read by the host after the permission answer.
     */
    public int action = 0;

    /**
     * Source of the SerialNo; while it is null, serialNo() gives "" and refresh does nothing.
     */
    private OrderDeatilsBean bean;
    private int IsPublish;
    private int GameID;
    private OrderPhotoAdapter adapter;
    /**
     * The same instance is handed to the adapter, so it is cleared and refilled in place and must
     * never be reassigned.
     */
    private final List<LevelOrderProgressList.LevelOrderProgressListBean> list = new ArrayList<>();
    private MyClickListener<LevelOrderProgressList.LevelOrderProgressListBean> showPhtClick;
    private PermissionsChecker mPermissionsChecker;
    /**
     * Target file for the camera shot, kept until the camera activity returns.
     */
    private File file;

    /**
     * Until the host sets this, taps on a row do nothing.
     */
    public void setShowPhtClick(MyClickListener<LevelOrderProgressList.LevelOrderProgressListBean> showPhtClick) {
        this.showPhtClick = showPhtClick;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; upload results only arrive while
        // registered.
        EventBus.getDefault().register(this);
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments, bean stays null and the ids stay 0.
            bean = (OrderDeatilsBean) args.getSerializable("bean");
            IsPublish = args.getInt("IsPublish", 0);
            GameID = args.getInt("GameID", 0);
        }
        mPermissionsChecker = new PermissionsChecker(getActivity());
        adapter = new OrderPhotoAdapter(getActivity(), true, Util.getNickName());
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycleview.setAdapter(adapter);
        adapter.setLists(list, null);
    }

    @Override
    protected void setListener() {
        // Type 1 opens the row in the host viewer, type 2 deletes it by ID, and other types are
        // ignored.
        adapter.setPayClick((data, pos, type, iv) -> {
            if (type == 1) {
                if (showPhtClick != null) showPhtClick.onClick(data, pos);
            } else if (type == 2) {
                imageDel(data.getID());
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        refresh();
    }

    @Event({R.id.tv_take_photo, R.id.tv_album})
    private void photoOnclick(View view) {
        // Set before the permission check so the host can resume the right action after the
        // permission screen returns.
        action = view.getId() == R.id.tv_take_photo ? 0 : 1;
        // Runtime permissions exist only from API 23; on older systems they are granted at
        // install, so the check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            // The host's onActivityResult (request 0) calls takePhoto or getAlbumPhoto by action.
            PermissionsActivity.startActivityForResult(getActivity(), 0, PERMISSIONS);
            return;
        }
        if (action == 0) takePhoto();
        else getAlbumPhoto();
    }

    private String serialNo() {
        return bean == null ? "" : bean.getSerialNo();
    }

    /**
     * A reply that carries a non-null "Result" is a status rather than a list: a logged-out or
     * expired code opens login, and in every such case the list is left as it was. Otherwise the
     * reply is parsed as a LevelOrderProgressList.
     */
    public void refresh() {
        if (TextUtils.isEmpty(serialNo())) return;
        Http.LevelOrderProgressList(serialNo(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e(TAG + "\t" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (!object.isNull("Result")) {
                        if (object.getInt("Result") == CommonCode.LOGIN_OUT || object.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                            Util.ToLogin(getActivity(), object.getInt("Result"));
                        }
                        return;
                    }
                    LevelOrderProgressList photoBean = GsonTools.changeGsonToBean(result, LevelOrderProgressList.class);
                    // Cleared before refilling so repeated refreshes do not duplicate rows; a null
                    // parse result leaves the list empty.
                    list.clear();
                    if (photoBean != null && photoBean.getLevelOrderProgressList() != null) {
                        // Only rows that carry a picture belong on this page.
                        for (LevelOrderProgressList.LevelOrderProgressListBean item : photoBean.getLevelOrderProgressList()) {
                            if (!TextUtils.isEmpty(item.getImg())) list.add(item);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // On failure the previous rows stay on screen.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs after any outcome, so the empty view always matches the current list.
                if (ll_empty != null) ll_empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Result 1 means the row is gone, and the list is reloaded; any other value toasts the
     * server's Err text. The dialog closes in onFinished.
     */
    private void imageDel(String id) {
        Util.showDialog(getFragmentManager());
        Http.imageDel(id, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.optInt("Result") == 1) {
                        ToastUtils.showShort("删除成功");
                        refresh();
                    } else {
                        ToastUtils.showShort(object.optString("Err"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
                Util.dismissLoading();
            }
        });
    }

    public void takePhoto() {
        // Uses the external cache when it exists and falls back to the internal cache.
        File dir = getActivity().getExternalCacheDir() != null ? getActivity().getExternalCacheDir() : getActivity().getCacheDir();
        // The timestamp in the name gives each shot a new file.
        file = new File(dir, "progress" + System.currentTimeMillis() + ".jpg");
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write into the content uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            // Catches the case where no app can take the photo.
            startActivityForResult(intent, TAKE_PHOTO);
        } catch (Exception e) {
            ToastUtils.showShort("无法打开相机");
        }
    }

    public void getAlbumPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        try {
            startActivityForResult(intent, IMAGE_GALLERY);
        } catch (Exception e) {
            ToastUtils.showShort("无法打开相册");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick or shot uploads nothing.
        if (resultCode != Activity.RESULT_OK) return;
        String path = null;
        // The camera writes to the EXTRA_OUTPUT uri, so the path comes from file rather than from
        // the returned intent.
        if (requestCode == TAKE_PHOTO && file != null && file.exists()) {
            path = file.getAbsolutePath();
        } else if (requestCode == IMAGE_GALLERY && data != null && data.getData() != null) {
            path = copyToCache(data.getData());
        }
        // A null or empty path, such as from a failed copy, skips the upload.
        if (!TextUtils.isEmpty(path)) upload(path);
    }

    /**
     * A picked image arrives as a content uri; a cache copy gives the uploader a file path.
     */
    private String copyToCache(Uri uri) {
        // Always the internal cache, with a timestamped name as in takePhoto.
        File out = new File(getActivity().getCacheDir(), "progress" + System.currentTimeMillis() + ".jpg");
        // Try-with-resources closes both streams, even when the copy fails.
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            // A provider that yields no stream gives null, so nothing is uploaded.
            if (in == null) return null;
            // Copies in 8192-byte chunks until read returns no more bytes.
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            // Any read or write failure returns null, so nothing is uploaded.
            return null;
        }
    }

    /**
     * The dialog opened here is closed by OSSonSuccess, either on upload failure or when the add
     * request finishes.
     */
    private void upload(String path) {
        Util.showDialog(getFragmentManager());
        List<String> urls = new ArrayList<>();
        urls.add(path);
        List<Integer> indexs = new ArrayList<>();
        indexs.add(0);
        // A single path at index 0, with objectkey_type 1, tagged so the result finds its way back
        // here.
        PermissionImgUtil.build().GetSTS(new GetSTSParams().setUrls(urls).setIndexs(indexs).setObjectkey_type(1).setTag(EventBus_Tag));
    }

    /**
     * OSS上传结果, then the progress row is added.
     */
    @Subscriber(tag = "task_multi_result_tag")
    private void OSSonSuccess(PermissionMultiResult result) {
        // Results with other tags return without touching the dialog, since they belong to other
        // screens.
        if (!result.getTag().equals(EventBus_Tag)) return;
        if (!result.isResult()) {
            Util.dismissLoading();
            ToastUtils.showShort("上传失败");
            return;
        }
        // The note is read when the upload result arrives, so edits made during the upload are
        // included.
        String desc = et_desc.getText().toString().trim();
        // Adds the progress row with the order's SerialNo, the note and the uploaded image URL.
        Http.LevelOrderProgressAdd(serialNo(), desc, result.getUrl(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    // On Result 1 the note is cleared and the list reloaded so the new row
                    // appears.
                    if (object.optInt("Result") == 1) {
                        ToastUtils.showShort("上传成功");
                        et_desc.setText("");
                        refresh();
                    } else {
                        ToastUtils.showShort(object.optString("Err"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failure only toasts; onFinished still closes the dialog.
                ToastUtils.showShort("上传失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus stops delivering to this fragment.
        EventBus.getDefault().unregister(this);
    }
}
