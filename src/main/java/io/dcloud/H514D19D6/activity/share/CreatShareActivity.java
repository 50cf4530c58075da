/*
 * Loads a set of share images, a link and a share text from the server, then shows them as a
 * horizontal thumbnail strip and a full-screen ViewPager preview with a sliding dot indicator. The
 * user builds a selection of image positions in postions, and can then share those images to a
 * chosen platform or save them to the gallery. initView registers with EventBus and queues
 * getData. The response fills list and the adapters, and then initData builds the dots and pages.
 * Each share or save button records its target in platform or savaType before any permission
 * check, because the permission result comes back later, either through the EventBus subscriber
 * permission_result or through onActivityResult, and continues with those saved values. The
 * ShareCallBack flag links a WEIXIN or QQ share to the dialog shown when the "ShareCallBack" event
 * arrives.
 */
package io.dcloud.H514D19D6.activity.share;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.activity.share.adapter.HorizontalImgAdapter;
import io.dcloud.H514D19D6.activity.share.entity.ShareImgBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.BitmapUtil;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.PermissionsChecker;
import io.dcloud.H514D19D6.utils.ShareUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.OrderDetailDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_creatshare)
public class CreatShareActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Shows the selection count. Each time the selection changes, its text is rebuilt and
     * recoloured.
     */
    @ViewInject(R.id.tv_p_count)
    TextView tv_p_count;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    /**
     * Holds the Link from the getData response. tv_copy_push copies it to the clipboard.
     */
    @ViewInject(R.id.tv_extension)
    TextView tv_extension;
    /**
     * Holds the share text. It is filled from ShareCopy, replaced by SetShareCopy, and read by the
     * copy dialogs, the clipboard copies and ShareImgs.
     */
    @ViewInject(R.id.et_content)
    EditText et_content;
    /**
     * Receives one dot per image from initDot, while point_blue is moved across them by setPoint.
     */
    @ViewInject(R.id.ll_point_group)
    LinearLayout ll_point_group;
    @ViewInject(R.id.viewpager)
    ViewPager mViewPager;
    @ViewInject(R.id.point_blue)
    ImageView point_blue;
    @ViewInject(R.id.recycleview_img)
    RecyclerView recycleview_img;
    @ViewInject(R.id.tv_imgnums)
    TextView tv_imgnums;
    /**
     * Preview overlay. A thumbnail click shows it; tv_confirm, ll_close and the back key hide it.
     */
    @ViewInject(R.id.rl_img)
    RelativeLayout rl_img;
    /**
     * Shows whether the page now in the pager is selected. It is updated in onPageSelected and by
     * its own click.
     */
    @ViewInject(R.id.iv_check)
    ImageView iv_check;
    HorizontalImgAdapter imgAdapter;
    /**
     * Replaced as a whole in getData. GuideAdapter keeps the reference it was given in initPager.
     */
    List<ShareImgBean> list = new ArrayList<>();
    /**
     * Holds indexes into list, boxed as Integer, in the order they were selected. share() uses
     * only the first entry.
     */
    private List<Integer> postions = new ArrayList<>();// selected image positions
    /**
     * Raw State object. It is given the selection list in initView and passed to the thumbnail
     * adapter together with the data.
     */
    State state = new State<>();

    /**
     * Stays 0 until the global layout listener in initDot measures it, so setPoint cannot move the
     * dot before the first layout.
     */
    private int mPointWidth;// distance between two indicator dots
    /**
     * Tag1 sends a permission result to saving, and Tag2 sends it to sharing.
     */
    private final String EventBus_Tag1 = "CreatShareActivity1";
    private final String EventBus_Tag2 = "CreatShareActivity2";
    /**
     * Last chosen share target. The dialog listener, ShareCallBack, permission_result and
     * onActivityResult all read it after the click that set it.
     */
    private SHARE_MEDIA platform;
    /**
     * Copies the dialog's text to the clipboard. Then, for WEIXIN, it opens that client's launcher
     * screen if the client is available; for QQ it launches the client by package name. Any other
     * platform only gets the copy.
     */
    private OrderDetailDialog.OnclickListener dialogListener = new OrderDetailDialog.OnclickListener() {
        @Override
        public void Onclick(String Cookie) {
            Util.setClipboard(CreatShareActivity.this, Cookie);
            if (platform == SHARE_MEDIA.WEIXIN) {
                if (Util.isWeixinAvilible(CreatShareActivity.this)) {
                    Util.openExternalApp(CreatShareActivity.this, "com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                } else {
                    ToastUtils.showShort("\u60a8\u8fd8\u6ca1\u6709\u5b89\u88c5WX\u5ba2\u6237\u7aef");
                }
            } else if (platform == SHARE_MEDIA.QQ) {
                startQQ("com.tencent.mobileqq");
            }
        }
    };

    private GuideAdapter guideAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Needed for the ShareCallBack and permission_result subscribers to receive events.
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Each request callback below calls Util.dismissLoading on finish and on error.
        Util.showDialog(getSupportFragmentManager());
        Util.closeKeyBoard(CreatShareActivity.this, et_content);
        addSideslipClose = false;
        tv_title.setText(getString(R.string.createshare_title));
        recycleview_img.setLayoutManager(new LinearLayoutManager(CreatShareActivity.this, LinearLayoutManager.HORIZONTAL, false));
        imgAdapter = new HorizontalImgAdapter(CreatShareActivity.this);
        recycleview_img.setAdapter(imgAdapter);
        // The first image starts selected, so the counter reads 1 before any data arrives.
        postions.add(0);
        tv_imgnums.setText(postions.size() + "");
        state.setPostionS(postions);
        imgAdapter.setPayClick(clickListener);
        imgAdapter.setCheckClick(checkListener);
        // Converts 15 dp to pixels for the top padding of the preview overlay.
        rl_img.setPadding(0, Util.dip2px(CreatShareActivity.this, 15), 0, 0);
        shareUtil = new ShareUtil(CreatShareActivity.this, getSupportFragmentManager());
        mPermissionsChecker = new PermissionsChecker(this);
        // getData is queued through the xUtils task controller instead of being called inline, so
        // it runs after initView returns.
        x.task().post(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        });
    }


    /**
     * Must run only after list is filled, because initDot and initPager both size themselves from
     * list. The colour span starts one character after the first marker character and ends at the
     * last marker character, which covers the count written between them.
     */
    private void initData() {
        setTextColor(tv_p_count, tv_p_count.getText().toString().indexOf("\u9009") + 1, tv_p_count.getText().toString().lastIndexOf("\u5f20"), "#72A5FF");
        initDot();
        initPager();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    /**
     * One handler for every listed view id. Each case that shares or saves first stores its target
     * in platform or savaType, so that a permission grant arriving later can continue with the
     * same choice.
     */
    @Event(value = {
            R.id.ll_left, R.id.iv_check,
            R.id.rl_wx, R.id.rl_wxcircle, R.id.tv_change, R.id.tv_confirm, R.id.rl_qq, R.id.tv_copy_share,
            R.id.tv_storage_p, R.id.tv_cache, R.id.rl_qzone, R.id.ll_close, R.id.tv_copy_push
    })
    private void creatShareOnlick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            // Reports the click, then opens dialog type 4 with the share text. Its button runs
            // dialogListener.
            case R.id.tv_copy_share:
                ShareClick();
                new OrderDetailDialog().build(et_content.getText().toString(), 4).setOnclickListener(dialogListener).show(getSupportFragmentManager(), "");
                break;
            // Asks the server for a new share text, which SetShareCopy writes into et_content.
            case R.id.tv_change:
                MobclickAgent.onEvent(MyApplication.getInstance(), "share_text_change");
                SetShareCopy();
                break;
            case R.id.tv_confirm:
                rl_img.setVisibility(View.GONE);
                break;

            case R.id.rl_wx:
                UserAction(UAParms.Menu_friend, UAParms.Action_friend3);
                MobclickAgent.onEvent(MyApplication.getInstance(), "Extension_app_share");
                ShareClick();
                platform = SHARE_MEDIA.WEIXIN;
                // Runtime permissions only exist from M upward. Below M the share proceeds
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                        PermissionImgUtil.build().toPermissionsTransferAc(this, PERMISSIONS, EventBus_Tag2);
                    } else {
                        shareImage(platform);
                    }
                } else {
                    shareImage(platform);
                }
                break;
            case R.id.rl_wxcircle:
                UserAction(UAParms.Menu_friend, UAParms.Action_friend3);
                MobclickAgent.onEvent(MyApplication.getInstance(), "Extension_app_share");
                // WEIXIN_CIRCLE and QZONE copy the share text to the clipboard before sharing.
                // WEIXIN and QQ instead offer the copy through the dialog raised by ShareCallBack.
                Util.setClipboard(this, et_content.getText().toString());
                ToastUtils.showShort("\u5206\u4eab\u6587\u6848\u590d\u5236\u6210\u529f");
                ShareClick();
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                        PermissionImgUtil.build().toPermissionsTransferAc(this, PERMISSIONS, EventBus_Tag2);
                    } else {
                        shareImage(platform);
                    }
                } else {
                    shareImage(platform);
                }
                break;
            case R.id.rl_qq:
                UserAction(UAParms.Menu_friend, UAParms.Action_friend3);
                MobclickAgent.onEvent(MyApplication.getInstance(), "Extension_app_share");
                ShareClick();
                platform = SHARE_MEDIA.QQ;
                // For QQ, the permission is checked only from M up to below TIRAMISU. From
                // TIRAMISU on, the share starts without checking READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                        PermissionImgUtil.build().toPermissionsTransferAc(this, PERMISSIONS, EventBus_Tag2);
                    } else {
                        shareImage(platform);
                    }
                } else {
                    shareImage(platform);
                }
                break;
            case R.id.rl_qzone:
                UserAction(UAParms.Menu_friend, UAParms.Action_friend3);
                MobclickAgent.onEvent(MyApplication.getInstance(), "Extension_app_share");
                Util.setClipboard(this, et_content.getText().toString());
                ToastUtils.showShort("\u5206\u4eab\u6587\u6848\u590d\u5236\u6210\u529f");
                ShareClick();
                // QZONE goes through ShareImgs, which hands every selected image plus the text to
                // the share SDK, instead of through shareImage.
                platform = SHARE_MEDIA.QZONE;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                        PermissionImgUtil.build().toPermissionsTransferAc(this, PERMISSIONS, EventBus_Tag2);
                    } else {
                        ShareImgs();
                    }
                } else {
                    ShareImgs();
                }
                break;
            // savaType 2 saves only the page now shown in the pager, whether or not that page is
            // selected, so the selection is not checked here.
            case R.id.tv_cache:// save the currently shown image
                MobclickAgent.onEvent(MyApplication.getInstance(), "Extension_Storage_p");
                savaType = 2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                        PermissionImgUtil.build().toPermissionsTransferAc(this, PERMISSIONS, EventBus_Tag1);
                    } else {
                        saveImgs();
                    }
                } else {
                    saveImgs();
                }
                break;
            // savaType 1 saves every selected image and needs at least one selection.
            case R.id.tv_storage_p:// save all selected images
                MobclickAgent.onEvent(MyApplication.getInstance(), "Extension_Storage_p");
                savaType = 1;
                if (postions.size() > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                            PermissionImgUtil.build().toPermissionsTransferAc(this, PERMISSIONS, EventBus_Tag1);
                        } else {
                            saveImgs();
                        }
                    } else {
                        saveImgs();
                    }
                } else {
                    ToastUtils.showShort("\u8bf7\u9009\u62e9\u56fe\u7247");
                }
                break;
            case R.id.tv_copy_push:
                MobclickAgent.onEvent(MyApplication.getInstance(), "share_content_copy");
                ShareClick();
                Util.setClipboard(this, tv_extension.getText().toString());
                ToastUtils.showShort("\u590d\u5236\u6210\u529f");
                break;
            // Toggles the current pager page in the selection. The cast to Integer makes remove
            // work by value: with postions [0, 3] and vPegerPostion 3, remove((Integer) 3) leaves
            // [0], while remove(3) would treat 3 as an index.
            case R.id.iv_check:
                if (postions.contains(vPegerPostion)) {
                    postions.remove((Integer) (vPegerPostion));
                    iv_check.setImageResource(R.mipmap.icon_uncheck_img);
                    // Redraws the matching thumbnail so its check mark follows the selection.
                    imgAdapter.notifyItemChanged(vPegerPostion);
                } else {
                    postions.add((vPegerPostion));
                    iv_check.setImageResource(R.mipmap.icon_check_img);
                    imgAdapter.notifyItemChanged(vPegerPostion);
                }
                tv_imgnums.setText(postions.size() + "");
                // Setting new text drops the old span, so the colour is applied again on the next
                // line.
                tv_p_count.setText("\u5df2\u9009" + postions.size() + "\u5f20");
                setTextColor(tv_p_count, tv_p_count.getText().toString().indexOf("\u9009") + 1, tv_p_count.getText().toString().lastIndexOf("\u5f20"), "#72A5FF");
                break;
            case R.id.ll_close:
                rl_img.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Launches the app with the given package name.
     */
    public void startQQ(String appid) {
        try {
            Intent it = new Intent();
            it = getPackageManager().getLaunchIntentForPackage(appid);
            startActivity(it);
        } catch (Exception e) {
            ToastUtils.showShort("\u8bf7\u5b89\u88c5QQ\u5ba2\u6237\u7aef");
        }
    }

    /**
     * Created in initView with this activity and its fragment manager.
     */
    private ShareUtil shareUtil;

    /**
     * Shares a single image through the share SDK.
     */
    private void share() {
        if (postions.size() == 0) {
            ToastUtils.showShort("\u8bf7\u9009\u62e9\u56fe\u7247");
            return;
        }
        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.QQ) {
            ShareCallBack = true;
        }
        LogUtil.e("url\uff1b" + list.get(postions.get(0)).getImgUrl());
        shareUtil.shareImg(platform, list.get(postions.get(0)).getImgUrl(), "");
    }

    /**
     * Shares all selected images with the share text.
     */
    private void ShareImgs() {
        if (list.size() == 0) {
            return;
        } else {
            List<String> list = new ArrayList<>();
            for (Integer integer : postions) {
                list.add(this.list.get(integer).getImgUrl());
            }
            shareUtil.shareImgS(platform, list, et_content.getText().toString());
        }
    }

    /**
     * After a share returns, offers to copy the share text and open the client.
     */
    @Subscriber(tag = "ShareCallBack")
    private void ShareCallBack(String Reason) {
        if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.WEIXIN) {
            if (ShareCallBack) {
                ShareCallBack = false;
                new OrderDetailDialog().build(et_content.getText().toString(), platform == SHARE_MEDIA.QQ ? 4 : 5).setOnclickListener(dialogListener).show(getSupportFragmentManager(), "");
            }
        }
    }

    /**
     * Counts saves reported by mHandler in the current batch. It is compared with savaImgs.size().
     */
    private int SavaCount = 0;
    /**
     * Built when the activity is built, so it is tied to that thread's looper.
     */
    private Handler mHandler = new MyHandler();
    /**
     * URLs of the current save batch. Entries are appended in saveImgs, and the list is emptied
     * only when a batch completes or any load or save fails.
     */
    private List<String> savaImgs = new ArrayList<>();
    /**
     * Read by saveImgs. The tv_storage_p and tv_cache clicks set it before the permission check,
     * so a later permission grant saves the same choice.
     */
    private int savaType = 1;// 1: selected images  2: current image

    /**
     * Fills savaImgs, then starts one asynchronous load per URL. Example: postions [0, 2] gives
     * two URLs and two loads, and the success toast appears when the second message 2 reaches
     * MyHandler.
     */
    private void saveImgs() {
        if (list.size() == 0) {
            return;
        }
        if (savaType == 1) {
            for (Integer integer : postions) {
                savaImgs.add(list.get(integer).getImgUrl());
            }
        } else {
            savaImgs.add(list.get(vPegerPostion).getImgUrl());
        }

        for (String string : savaImgs) {
            saveImg(string);
        }
    }

    /**
     * Loads the bitmap through ImageLoader. Each success is counted by sending message 2 to
     * mHandler. A failed load or a failed gallery save shows a toast and resets both the counter
     * and the batch.
     */
    private void saveImg(String imgUrl) {
        ImageLoader.getInstance().loadImage(imgUrl, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                if (BitmapUtil.saveImageToGallery(CreatShareActivity.this, loadedImage)) {
                    mHandler.sendEmptyMessage(2);
                } else {
                    ToastUtils.showShort("\u4fdd\u5b58\u5931\u8d25");
                    SavaCount = 0;
                    savaImgs.clear();
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
                ToastUtils.showShort("\u4fdd\u5b58\u5931\u8d25");
                SavaCount = 0;
                savaImgs.clear();
            }
        });
    }

    /**
     * Set when a WEIXIN or QQ share starts, and cleared by the ShareCallBack subscriber when it
     * opens the dialog.
     */
    private boolean ShareCallBack = false;

    /**
     * The parameter shadows the field platform. Every caller passes the field itself, so both hold
     * the same value.
     */
    private void shareImage(final SHARE_MEDIA platform) {
        if (list.size() == 0) {
            return;
        }
        // One selected image goes through the share SDK; none asks for one. More than one is
        // downloaded and sent to the client with an explicit-component ACTION_SEND_MULTIPLE intent.
        if (postions.size() <= 1) {
            share();
        } else {
            // Each thread works on its own list of URLs and its own file list.
            final List<String> shareImgs = new ArrayList<>();
            for (Integer integer : postions) {
                shareImgs.add(list.get(integer).getImgUrl());
            }
            // several images: download them and hand them to the client app directly
            if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                if (!Util.isWeixinAvilible(CreatShareActivity.this)) {
                    ToastUtils.showShort("\u60a8\u8fd8\u6ca1\u6709\u5b89\u88c5WX\u5ba2\u6237\u7aef");
                    return;
                }
            } else if (platform == SHARE_MEDIA.QQ) {
                if (!Util.isQQClientAvailable(CreatShareActivity.this)) {
                    ToastUtils.showShort("\u60a8\u8fd8\u6ca1\u6709\u5b89\u88c5\u6263\u6263\u5ba2\u6237\u7aef");
                    return;
                }
            }
            // Filled by the worker thread only. The main thread never reads it.
            final List<File> shareFiles = new ArrayList<>();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogUtil.e("shareImgs:" + shareImgs.size() + "\t" + shareImgs.toString());
                        for (int i = 0; i < shareImgs.size(); i++) {
                            // Names the file after the last path segment of the URL:
                            // ".../img/a.jpg" gives "a.jpg". A URL with no '/' gives lastIndexOf
                            // -1, so the whole URL is used.
                            String imgName = shareImgs.get(i).substring(shareImgs.get(i).lastIndexOf("/") + 1, shareImgs.get(i).length());
                            // Blocking download, done one URL at a time on this worker thread, in
                            // selection order.
                            File file = ShareUtil.download(shareImgs.get(i), imgName);
                            shareFiles.add(file);
                        }
                        Intent intent = new Intent();
                        if (platform == SHARE_MEDIA.WEIXIN) {
                            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
                            // WEIXIN and QQ arm ShareCallBack, as share() does. WEIXIN_CIRCLE does
                            // not.
                            ShareCallBack = true;
                        } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
                            intent.putExtra("Kdescription", "");
                        } else if (platform == SHARE_MEDIA.QQ) {
                            intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
                            ShareCallBack = true;
                        }
                        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                        // Uses the plain type "image" with no subtype.
                        intent.setType("image");
                        ArrayList<Uri> imageUris = new ArrayList<>();
                        for (File file : shareFiles) {
                            // Builds file-scheme URIs straight from the downloaded files.
                            Uri u = Uri.fromFile(file);
                            imageUris.add(u);
                        }
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (resultCode == 0) {
                // QZONE resumes through ShareImgs, like its click. Every other platform resumes
                // through shareImage.
                if (platform == SHARE_MEDIA.QZONE) {
                    ShareImgs();
                } else {
                    shareImage(platform);
                }
            } else if (resultCode == 1) {
                ToastUtils.showShort("\u6743\u9650\u65e0\u6cd5\u83b7\u53d6\uff0c\u5206\u4eab\u5931\u8d25!");
            }
        } else if (requestCode == REQUEST_CODE1) {
            if (resultCode == 0) {
                saveImgs();
            } else if (resultCode == 1) {
                ToastUtils.showShort("\u6743\u9650\u65e0\u6cd5\u83b7\u53d6\uff0c\u4fdd\u5b58\u5931\u8d25!");
            }
        }
    }

    /**
     * Result of the permission request screen.
     */
    @Subscriber(tag = "permission_result_tag_dlt")
    private void permission_result(PermissionResult messageEvent) {
        if (messageEvent.getTag().equals(EventBus_Tag1)) {
            if (messageEvent.getPermissions_recode() == 1) {
                saveImgs();
            } else {
                ToastUtils.showShort("\u6743\u9650\u65e0\u6cd5\u83b7\u53d6\uff0c\u4fdd\u5b58\u5931\u8d25!");
            }
        } else if (messageEvent.getTag().equals(EventBus_Tag2)) {
            if (messageEvent.getPermissions_recode() == 1) {
                if (platform == SHARE_MEDIA.QZONE) {
                    ShareImgs();
                } else {
                    shareImage(platform);
                }
            } else {
                ToastUtils.showShort("\u6743\u9650\u65e0\u6cd5\u83b7\u53d6\uff0c\u4fdd\u5b58\u5931\u8d25!");
            }
        }
    }


    private PermissionsChecker mPermissionsChecker;
    /**
     * Request codes checked in onActivityResult: 0 leads to sharing and 1 to saving.
     */
    private static final int REQUEST_CODE = 0;
    private static final int REQUEST_CODE1 = 1;
    // permissions needed to read and write the shared images
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE
    };


    /**
     * A thumbnail tap jumps the pager to that image without animation and opens the preview. While
     * FirstTouch is still true, the dot is placed at offset 0 directly; after any setPoint call,
     * moving the dot is left to onPageScrolled.
     */
    private MyClickListener<ShareImgBean> clickListener = new MyClickListener<ShareImgBean>() {
        @Override
        public void onClick(ShareImgBean t, int postion) {
            mViewPager.setCurrentItem(postion, false);
            if (FirstTouch) {
                setPoint(0f, postion);
            }
            rl_img.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Toggles a thumbnail's position in the selection, with the same Integer cast as the iv_check
     * case. iv_check itself is refreshed only when the pager selects a page.
     */
    private HorizontalImgAdapter.CheckClickListener checkListener = new HorizontalImgAdapter.CheckClickListener() {
        @Override
        public void onClick(State state, int position) {
            if (postions.contains(position)) {
                postions.remove((Integer) position);
                imgAdapter.notifyItemChanged(position);
            } else {
                postions.add((position));
                imgAdapter.notifyItemChanged(position);
            }
            tv_imgnums.setText(postions.size() + "");
            tv_p_count.setText("\u5df2\u9009" + postions.size() + "\u5f20");
            setTextColor(tv_p_count, tv_p_count.getText().toString().indexOf("\u9009") + 1, tv_p_count.getText().toString().lastIndexOf("\u5f20"), "#72A5FF");

        }
    };

    /**
     * Colours the characters from start up to but not including end. Example: if the first marker
     * is at index 1 and the last at index 4, indexes 2 and 3 are coloured, which is where the
     * count sits.
     */
    private void setTextColor(TextView textView, int start, int end, String color) {
        Spannable spannableString = new SpannableString(textView.getText());
        ForegroundColorSpan colorDrawable = new ForegroundColorSpan(Color.parseColor(color));
        spannableString.setSpan(colorDrawable, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Adds one square dot per image, sized by dp_10. Every dot after the first gets a left margin
     * equal to that size, so the distance between neighbouring dots is twice the size: a 30 px
     * dimension gives an mPointWidth of 60.
     */
    private void initDot() {
        int dimension_3 = getResources().getDimensionPixelSize(R.dimen.dp_10);
        for (int i = 0; i < list.size(); i++) {
            ImageView point_down = new ImageView(this);
            point_down.setImageResource(R.drawable.shap_circular_20white);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dimension_3, dimension_3);
            if (i == 0) {// the first dot has no left margin
            } else {
                params.leftMargin = dimension_3;
            }
            point_down.setLayoutParams(params);
            ll_point_group.addView(point_down);
        }

        // the dot spacing can only be measured with at least two dots
        if (ll_point_group.getChildCount() >= 2) {
            // The dot positions are known only after layout. The listener therefore measures the
            // distance between the first two dots and removes itself once the result is non-zero.
            // The API check guards removeOnGlobalLayoutListener, which exists only from JELLY_BEAN
            // on.
            ll_point_group.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mPointWidth = ll_point_group.getChildAt(1).getLeft() - ll_point_group.getChildAt(0).getLeft();
                    LogUtil.e("mPointWidth:" + mPointWidth);
                    if (mPointWidth != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        ll_point_group.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }
    }

    /**
     * Makes the pager exactly as wide as the screen and centres it, then binds it to list and to
     * this activity's page callbacks.
     */
    private void initPager() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mViewPager.setLayoutParams(layoutParams);
        guideAdapter = new GuideAdapter(list);
        mViewPager.setAdapter(guideAdapter);
        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * Index of the page now in the pager. It starts at 0, is updated in onPageSelected, and is
     * read by the iv_check toggle and by the save of the current image.
     */
    private int vPegerPostion = 0;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        setPoint(positionOffset, position);
    }

    @Override
    public void onPageSelected(int position) {
        this.vPegerPostion = position;
        // Keeps iv_check in step with whether the newly shown page is selected.
        iv_check.setImageResource(postions.contains(position) ? R.mipmap.icon_check_img : R.mipmap.icon_uncheck_img);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * True until the first setPoint call, then false for the rest of the activity's life.
     */
    private boolean FirstTouch = true;

    private void setPoint(float positionOffset, int position) {
        LogUtil.e("setPoint:" + positionOffset + "\t" + position + "\t" + mPointWidth + "\t" + FirstTouch);
        FirstTouch = false;
        // move the highlighted dot along with the page offset
        int leftMargin = Math.round(mPointWidth * positionOffset) + position * mPointWidth;
        // The cast holds only while point_blue sits inside a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) point_blue.getLayoutParams();
        layoutParams.leftMargin = leftMargin;
        point_blue.setLayoutParams(layoutParams);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the preview overlay. Only when the overlay is not shown does back
        // leave the screen. Returning true consumes the key in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (rl_img.isShown()) {
                rl_img.setVisibility(View.GONE);
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }


    /**
     * Creates one stretched ImageView per image and loads it by URL. The list is the one passed
     * in, or one later given through setGuideList, which also refreshes the pages.
     */
    private class GuideAdapter extends PagerAdapter {
        private List<ShareImgBean> mlist = new ArrayList<>();

        public GuideAdapter(List<ShareImgBean> list) {
            mlist = list;
        }

        public void setGuideList(List<ShareImgBean> mlist) {
            this.mlist = mlist;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mlist.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = new ImageView(CreatShareActivity.this);
            // Each page is exactly as wide as the screen, matching the width set on the pager in
            // initPager.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            view.setLayoutParams(params);
            view.setScaleType(ImageView.ScaleType.FIT_XY);

            container.addView(view);
            ImageLoader.getInstance().displayImage(mlist.get(position).getImgUrl(), view);
            return view;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its view, so identity comparison is enough.
            return view == object;
        }
    }

    /**
     * Loads the share images, link and share text.
     */
    private void getData() {
        Http.getCreateShare(new Callback.CommonCallback<String>() {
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
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Util.dismissLoading();

                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("ReturnCode")) {
                            if (jsonObject.getInt("ReturnCode") == 1) {
                                // getString on the Result array returns its JSON text, so this
                                // only checks that the text is not empty.
                                if (!TextUtils.isEmpty(jsonObject.getString("Result"))) {
                                    list = GsonTools.fromJsonArray(jsonObject.getJSONArray("Result").toString(), ShareImgBean.class);
                                    // The thumbnail adapter receives the new list here. The pager
                                    // receives it in initData, which must come after this
                                    // assignment.
                                    imgAdapter.setLists(list, state);
                                    JSONObject object = new JSONObject(jsonObject.getString("Message"));
                                    tv_extension.setText(object.getString("Link"));
                                    et_content.setText(object.getString("ShareCopy"));
                                    initData();
                                }
                            } else {
                                ToastUtils.showShort(jsonObject.getString("Message"));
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

    /**
     * Same callback pattern as getData. With ReturnCode 1, Result is a plain string that replaces
     * the share text; otherwise Message is shown.
     */
    private void SetShareCopy() {
        Http.SetShareCopy(new Callback.CommonCallback<String>() {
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
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Util.dismissLoading();

                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("ReturnCode")) {
                            if (jsonObject.getInt("ReturnCode") == 1) {
                                et_content.setText(jsonObject.getString("Result"));
                            } else {
                                ToastUtils.showShort(jsonObject.getString("Message"));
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

    @Override
    protected void onDestroy() {
        // Releases the share SDK and drops pending handler messages, so save counts queued after
        // this point are never handled. Unregistering pairs with the register call in initView.
        super.onDestroy();
        UMShareAPI.get(CreatShareActivity.this).release();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }

    /***** Reports a share click *****/
    private void ShareClick() {
        Http.ShareClick(new Callback.CommonCallback<String>() {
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
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Util.dismissLoading();

                if (!hasError && result != null) {
                    try {
                        new JSONObject(result).isNull("ReturnCode");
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
     * Message 2 stands for one saved image. When the count reaches the batch size, it shows a
     * toast once and resets both the counter and the batch. Example: with three URLs, the third
     * message triggers the toast.
     */
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                SavaCount++;
                if (SavaCount == savaImgs.size()) {
                    ToastUtils.showShort("\u4fdd\u5b58\u6210\u529f");
                    SavaCount = 0;
                    savaImgs.clear();
                }
            }
        }
    }
}
