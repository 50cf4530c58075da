/*
 * Collects one feedback or complaint (a problem type, a specific question for some types, an
 * order, a description of at most 540 bytes and up to four photos) and sends it to the
 * share/SaveFeedback endpoint. initView first restores a draft through getCache, then lets the
 * launch extras preset the type and order. Submitting with photos calls GetSTS, which builds an
 * OSS client and posts one ossUpload per photo not yet uploaded. Each success raises count and
 * sends message 1001 to MyHandler, which calls FeedBackAdd once count reaches the list size. A
 * successful reply sends 1002, which marks the form submitted, and onDestroy then either clears
 * the draft or saves it with saveCache in the format getCache reads.
 */
package io.dcloud.H514D19D6.activity.user.help;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.bumptech.glide.Glide;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.adapter.OrderAddPicAdapter;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.activity.user.help.dialog.FeedBackQustionDialog;
import io.dcloud.H514D19D6.activity.user.help.dialog.MyOrderListDialog;
import io.dcloud.H514D19D6.activity.user.help.dialog.ProblemListDialog;
import io.dcloud.H514D19D6.activity.user.help.entity.ProblemEntity;
import io.dcloud.H514D19D6.activity.user.help.entity.UpRecordPhoto;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_feed_back)
public class FeedBackActivity extends BaseActivity implements TextWatcher {
    @ViewInject(R.id.end)       ImageView end;
    @ViewInject(R.id.end2)      ImageView end2;
    @ViewInject(R.id.tv_title)  TextView title;
    @ViewInject(R.id.recycler_pic)      RecyclerView recycler_pic;
    @ViewInject(R.id.rl_order_title)    RelativeLayout rl_order_title;
    @ViewInject(R.id.rl_question)       RelativeLayout rl_question;
    @ViewInject(R.id.txt_question_content)   TextView txt_question_content;
    @ViewInject(R.id.txt_order_title)   TextView txt_order_title;
    @ViewInject(R.id.tv_right)          TextView tv_right;
    @ViewInject(R.id.tv_feedback)       EditText tv_feedback;
    @ViewInject(R.id.tv_confirm)        TextView tv_confirm;
    @ViewInject(R.id.txt_check_or_head) TextView txt_check_or_head;
    /**
     * iv_add is the add button shown while fewer than three photos are picked, and iv_add2 is
     * shown once three are picked. Both open the same picker.
     */
    @ViewInject(R.id.iv_add)            ImageView iv_add;
    @ViewInject(R.id.iv_add2)           ImageView iv_add2;
    @ViewInject(R.id.iv_reduce)         ImageView ivReduce;
    @ViewInject(R.id.iv_photo)          ImageView ivPhoto;
    /**
     * rlItem holds ivPhoto, the preview of a fourth photo, and ivReduce removes that photo again.
     */
    @ViewInject(R.id.rl_pic)            RelativeLayout rlItem;
    @ViewInject(R.id.tv_surplus)        TextView tv_surplus;
    @ViewInject(R.id.txt_problem)   TextView txt_problem;
    @ViewInject(R.id.tv_hint)       TextView tv_hint;
    private OrderAddPicAdapter orderAddPicAdapter;
    /**
     * Every picked photo, in pick order. The adapter is given this list, getCache fills it before
     * the adapter is set, and ossUpload writes results back by index, so it must not be reordered
     * or shortened while uploads run.
     */
    private List<UpRecordPhoto> upRecordPhotos = new ArrayList<>();
    private OSSClient oss;
    /**
     * Created in a field initializer, so it is bound to the looper of the thread that builds the
     * activity. Upload results, the submit trigger and the success dialog are all run through it
     * in order.
     */
    private Handler mHandler = new MyHandler();
    /**
     * Serial number of the chosen order; submit refuses an empty value while the order row is
     * visible.
     */
    private String ODSerialNo = "";
    /**
     * -1 means the extra was not given. Any other value fixes the order, so taps on the order row
     * are ignored and end2 is hidden.
     */
    private int IsPublish = -1;
    private String tilte2 ="";
    /**
     * Index of the chosen problem type in ProblemListDialog, -1 when none is chosen. onDestroy
     * uses -1 as one of its signs of an empty draft.
     */
    int pos =-1;
    /**
     * Sent as the problem type. The value "15" also requires a specific question and shows the
     * question row.
     */
    String proTypeId = "";
    String typeName = "";
    /**
     * Index, id and name of the specific question picked in FeedBackQustionDialog; quesId also
     * becomes BrandID in FeedBackAdd.
     */
    int ques_pos =-1;
    String quesId = "";
    String quesName = "";
    /**
     * Description from the draft or from the "content" extra; setCache copies it into tv_feedback.
     */
    String content = "";
    /**
     * Launch mode from the "type" extra. 100 and 101 preset the type and order and skip setCache;
     * 100 also locks the type picker.
     */
    private int type = 0;
    /**
     * Set only by message 1002, after the server accepts the feedback, so onDestroy clears the
     * draft instead of saving it.
     */
    private boolean submitted = false;
    /**
     * Called by the adapter when a listed photo is removed. It drops the photo from the shared
     * list and updates the add buttons to match the new count.
     */
    private MyClickListener<UpRecordPhoto> picListener = new MyClickListener<UpRecordPhoto>() {
        @Override
        public void onClick(UpRecordPhoto data, int position) {
            LogUtil.e("图片:" + GsonTools.createGsonString(upRecordPhotos) + "," + data.getLocalUrl());
            upRecordPhotos.remove(data);
            // count tracks uploaded photos and never goes below zero here, so it is lowered only
            // when the removed photo was uploaded.
            if (data.isUploadOss() && count != 0) count--;
            orderAddPicAdapter.notifyItemRemoved(position);
            LogUtil.e("图片数量:" + upRecordPhotos.size());
            // Exactly three photos left keeps the second add button and hides the preview. Any
            // other count brings back the first add button.
            if (upRecordPhotos.size() == 3) {
                iv_add.setVisibility(View.GONE);
                iv_add2.setVisibility(View.VISIBLE);
                rlItem.setVisibility(View.GONE);
            } else {
                iv_add.setVisibility(View.VISIBLE);
                iv_add2.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Counted in bytes of the platform default charset, which is UTF-8 on Android. A CJK character
     * then costs 3 bytes, so 540 bytes hold 180 of them.
     */
    int MAX_BYTE_LENGTH = 540;
    /**
     * From the "Channels" extra, defaulting to 0, and sent unchanged as Channels.
     */
    private int Channels = 0;
    /**
     * Number of photos marked uploaded. MyHandler submits only when it reaches
     * upRecordPhotos.size(), and each removal of an uploaded photo lowers it to keep the two in
     * step.
     */
    int count = 0;
    /**
     * Holds the last picked file path in permission_result, and later the joined img tags.
     * FeedBackAdd always appends it to the description, which is why the no-photo path resets it
     * first.
     */
    String url = "";
    /**
     * Passed to the permission screen and compared in permission_result, so results meant for
     * other screens are dropped.
     */
    private final String EventBus_Tag = FeedBackActivity.class.getSimpleName();
    /**
     * getCache runs first so that the draft is in the fields, and in upRecordPhotos, before the
     * adapter gets the list and before the extras overwrite the type for modes 100 and 101. The
     * EventBus registration made here is undone in onDestroy.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        getCache();
        EventBus.getDefault().register(this);
        Channels = getIntent().getIntExtra("Channels", 0);
        Log.e("Channels", "Channels~~~~" + Channels);
        title.setText(R.string.feed_back_title);
        tv_confirm.setText("提交");
        tv_right.setText("反馈记录");
        tv_right.setTextColor(ContextCompat.getColor(this, R.color.text_color_content));
        tv_right.setVisibility(View.VISIBLE);
        tv_confirm.setBackgroundResource(R.drawable.btn_cricle_blue);
        recycler_pic.setLayoutManager(new LinearLayoutManager(MyApplication.getInstance(), LinearLayoutManager.HORIZONTAL, false));
        recycler_pic.setNestedScrollingEnabled(false);
        orderAddPicAdapter = new OrderAddPicAdapter(this);
        recycler_pic.setAdapter(orderAddPicAdapter);
        orderAddPicAdapter.setPayClick(picListener);
        orderAddPicAdapter.setLists(upRecordPhotos, null);


        // Modes 100 and 101 fix pos to 0 and choose the type id themselves. Any other mode uses
        // the draft, optionally overridden by the "title", "content" and "IsPublish" extras.
        type = getIntent().getIntExtra("type", 0);
        IsPublish = getIntent().getIntExtra("IsPublish", -1);
        String title = getIntent().getStringExtra("title");
        // Mode 100 picks type "15" when IsPublish is 1, which needs a specific question, so the
        // question row is shown. Any other IsPublish picks "16". The order comes from the
        // "ODSerialNo" extra.
        if (type == 100) {
            end.setVisibility(View.INVISIBLE);
            pos = 0;
            if (IsPublish == 1) {
                proTypeId = "15";
                typeName="投诉接单者";
                rl_question.setVisibility(View.VISIBLE);
            } else {
                proTypeId = "16";
                typeName="投诉发单者";
            }
            txt_problem.setText(typeName);
            rl_order_title.setVisibility(View.VISIBLE);
            // StringUtils.strip trims leading and trailing whitespace and passes a null title
            // through as null.
            txt_order_title.setText(StringUtils.strip(title));
            ODSerialNo = getIntent().getStringExtra("ODSerialNo");
        } else if (type == 101) {
            pos = 0;
            proTypeId = "14";
            typeName="仲裁判决不满意";
            txt_problem.setText("仲裁判决不满意");
            rl_order_title.setVisibility(View.VISIBLE);
            txt_order_title.setText(StringUtils.strip(title));
            ODSerialNo = getIntent().getStringExtra("ODSerialNo");
        } else {
            // A "content" extra replaces any drafted description, shows the hint and retitles the
            // screen.
            if (getIntent().getStringExtra("content") != null) {
                content = getIntent().getStringExtra("content");
                tv_hint.setVisibility(View.VISIBLE);
                FeedBackActivity.this.title.setText("投诉反馈");
            }
            // A non-empty title presets type "14" with pos 0. All ideographic and ASCII spaces are
            // stripped from the title, and the serial comes from the "SerialNo" extra rather than
            // "ODSerialNo".
            tilte2 = getIntent().getStringExtra("title");
            if (!TextUtils.isEmpty(tilte2)) {
                rl_order_title.setVisibility(View.VISIBLE);
                txt_problem.setText("仲裁判决不满意");
                pos = 0;
                proTypeId = "14";
                String reduce =tilte2.replaceAll("　","").replaceAll(" ", "");
                txt_order_title.setText(reduce);
                ODSerialNo = getIntent().getStringExtra("SerialNo");
            }
            // Runs after the title branch, so a given IsPublish replaces both the order title,
            // unstripped here, and the serial.
            if (IsPublish != -1) {
                rl_order_title.setVisibility(View.VISIBLE);
                txt_order_title.setText(getIntent().getStringExtra("title"));
                ODSerialNo = getIntent().getStringExtra("ODSerialNo");
            }
        }
        if (IsPublish != -1) end2.setVisibility(View.INVISIBLE);
        // Checks in order: a type is chosen, a question is chosen for type "15", an order is
        // chosen when its row is visible, and the description is not blank. Each check stops at
        // the first failure with a toast.
        tv_confirm.setOnClickListener(new OnMultiClickListener(800) {
            @Override
            public void onMultiClick(View v) {
                if (TextUtils.isEmpty(proTypeId)) {
                    ToastUtils.showShort("请选择问题类型");
                    return;
                }
                if (TextUtils.isEmpty(quesId) && proTypeId.equals("15")) {
                    ToastUtils.showShort("请选择具体问题");
                    return;
                }
                if (rl_order_title.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(ODSerialNo)) {
                        ToastUtils.showShort("请选择订单");
                        return;
                    }
                }
                if (tv_feedback.getText().toString().trim().length() == 0) {
                    ToastUtils.showShort("请输入问题描述");
                    return;
                }
                // Without photos the form goes straight to FeedBackAdd. Clearing url keeps the
                // path of a photo picked and then removed out of the text.
                if (upRecordPhotos.size() == 0) {
                    url = "";
                    FeedBackAdd(proTypeId, tv_feedback.getText().toString(), quesId);
                } else {
                    // With photos, the credentials are fetched first and submission waits for
                    // every upload to finish.
                    GetSTS();
                }
            }
        });
        // Removes the photo tagged "1", the fourth one, lowering count if it was already uploaded.
        // It then hides the preview so a new fourth photo can be picked.
        ivReduce.setOnClickListener(v -> {
            for (int i = 0; i < upRecordPhotos.size(); i++) {
                if (upRecordPhotos.get(i).getTag().equals("1")) {
                    if (upRecordPhotos.get(i).isUploadOss() && count != 0) count--;
                    upRecordPhotos.remove(upRecordPhotos.get(i));
                }
            }
            rlItem.setVisibility(View.GONE);
            iv_add2.setVisibility(View.VISIBLE);
        });
        // Modes 100 and 101 already set their views. The draft still sits in the fields, but only
        // other modes show it.
        if (type != 100 && type != 101) setCache();
    }
    /**
     * Copies the fields restored by getCache into the views. It must follow the extras handling in
     * initView so that a "content" extra wins over the drafted text.
     */
    private void setCache(){
        if (!TextUtils.isEmpty(typeName)) txt_problem.setText(typeName);
        if (ques_pos != -1) txt_question_content.setText(quesName);
        if (!TextUtils.isEmpty(content)){
            tv_feedback.setText(content);
            tv_feedback.setSelection(content.length());
            tv_feedback.requestFocus();
        }
        // Same rule as the type picker callback: pos 0 or 1, or type "18" or "15", needs an order.
        // Any other type hides the order row and drops the serial.
        if (pos == 0 || pos == 1 || proTypeId.equals("18") ||proTypeId.equals("15")) {
            rl_order_title.setVisibility(View.VISIBLE);
        } else {
            rl_order_title.setVisibility(View.GONE);
            ODSerialNo = "";
        }
        if (proTypeId.equals("15")) {
            rl_question.setVisibility(View.VISIBLE);
        } else {
            rl_question.setVisibility(View.GONE);
        }
    }
    /**
     * Writes the draft as 11 comma-joined fields, with an empty string for each missing photo
     * slot.
     */
    private void saveCache(){
        //保存内存值（pos：id：typename:ques_pos:quesId:quesName:tv_feedback:url1:url2:url3:url4）
        String cache = "";
        String locaUrl1 = upRecordPhotos.size() > 0 ? upRecordPhotos.get(0).getLocalUrl() : "";
        String locaUrl2 = upRecordPhotos.size() > 1 ? upRecordPhotos.get(1).getLocalUrl() : "";
        String locaUrl3 = upRecordPhotos.size() > 2 ? upRecordPhotos.get(2).getLocalUrl() : "";
        String locaUrl4 = upRecordPhotos.size() > 3 ? upRecordPhotos.get(3).getLocalUrl() : "";
        // Only the description may contain commas, since getCache rejoins extra pieces only there.
        // Example: pos 2, type 10, name A, question -1 with no id or name, text "hi,there" and one
        // photo /p/a.jpg gives "2,10,A,-1,,,hi,there,/p/a.jpg,,,", which splits into 12 pieces.
        cache = pos + "," + proTypeId + "," + typeName + "," + ques_pos + "," + quesId +","+ quesName  + ","
                + tv_feedback.getText().toString() + "," + locaUrl1 + "," + locaUrl2 + "," + locaUrl3 + "," + locaUrl4;
        LogUtil.e("saveCache=" + cache);
        SPHelper.putDefaultString(this, "fback_cache", cache);
    }
    /**
     * Reads the draft saved by saveCache back into the fields and upRecordPhotos. Fields assigned
     * before a parse failure keep their values.
     */
    private void getCache(){
        try {
            String cache = SPHelper.getDefaultString(this, "fback_cache", "");
            LogUtil.e("建议反馈缓存："+cache);
            // No saved draft, or a value without a comma, leaves every field at its default.
            if (TextUtils.isEmpty(cache) || !cache.contains(",")) return;
            // The limit -1 keeps trailing empty pieces, so four empty photo slots still yield 11
            // entries.
            String [] s1 = cache.split(",", -1);
            // More than 11 pieces means the description held commas. With the 12-piece example
            // from saveCache, pieces 6 and 7 are joined back into "hi,there", and pieces 8 to 11
            // become the four photo slots.
            if (s1.length > 11) {
                String[] parts = Arrays.copyOf(s1, 11);
                parts[6] = TextUtils.join(",", Arrays.copyOfRange(s1, 6, s1.length - 4));
                System.arraycopy(s1, s1.length - 4, parts, 7, 4);
                s1 = parts;
            }
            pos = Integer.parseInt(s1[0]);
            proTypeId = s1[1];
            typeName = s1[2];
            // saveCache always writes ques_pos as a number, -1 by default, so the saved quesId and
            // quesName are read whenever the draft is well formed.
            if (!TextUtils.isEmpty(s1[3])){
                ques_pos = Integer.parseInt(s1[3]);
                quesId = s1[4];
                quesName = s1[5];
            }
            if (!TextUtils.isEmpty(s1[6])){
                content = s1[6];
            }
            // Photos are restored only when the first slot is filled. The fourth gets tag "1" as
            // in permission_result, so ivReduce can still find it.
            if (!TextUtils.isEmpty(s1[7])){
                upRecordPhotos.add(new UpRecordPhoto(s1[7]));
                if (!TextUtils.isEmpty(s1[8])){
                    upRecordPhotos.add(new UpRecordPhoto(s1[8]));
                }
                if (!TextUtils.isEmpty(s1[9])){
                    upRecordPhotos.add(new UpRecordPhoto(s1[9]));
                }
                if (!TextUtils.isEmpty(s1[10])){
                    upRecordPhotos.add(new UpRecordPhoto(s1[10], "1"));
                }
            }
            LogUtil.e("建议反馈缓存："+upRecordPhotos.size());
        }catch (Exception e){
            LogUtil.e(e.getMessage());
        }
    }
    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Attaches this activity as the TextWatcher of the description box, so onTextChanged runs on
     * every edit.
     */
    @Override
    protected void setListener() {
        //给EditText设置监听
        tv_feedback.addTextChangedListener(this);

    }

    /**
     * xUtils routes clicks on these ids here. Each id is tested in its own if, and at most one
     * matches.
     */
    @Event({R.id.ll_left, R.id.rl_order_title, R.id.iv_add, R.id.rl_question, R.id.rl_problem, R.id.tv_right, R.id.iv_add2})
    private void ContactUsOnclick(View view) {
        if (view.getId() == R.id.ll_left) {
            onBackPressed();
        }
        // Opens the feedback record list with request code 1.
        if (view.getId() == R.id.tv_right) {    // 反馈记录
            Intent intent = new Intent(this, FeedBackRecordAc.class);
            startActivityForResult(intent, 1);
        }
        // The picked image comes back as an EventBus event that permission_result receives when
        // its tag matches EventBus_Tag.
        if (view.getId() == R.id.iv_add) {
            PermissionImgUtil.build().toPermissionsTransferAc(FeedBackActivity.this, this.EventBus_Tag);
        }
        if (view.getId() == R.id.iv_add2) {
            PermissionImgUtil.build().toPermissionsTransferAc(FeedBackActivity.this, this.EventBus_Tag);
        }
        // The dialog opens with the current ques_pos preselected, and a pick updates the question
        // fields and the row text.
        if (view.getId() == R.id.rl_question) {   //具体问题
            FeedBackQustionDialog.build().setPos(ques_pos).setItemClick(new MyClickListener<ProblemEntity>() {
                @Override
                public void onClick(ProblemEntity data, int position) {
                    ques_pos = position;
                    quesId = data.getId();
                    quesName = data.getName();
                    txt_question_content.setText(data.getName());
                }

            }).setCompositeDisposable(compositeDisposable).show(getAppFragmentManager(), "");
        }
        // Mode 100 keeps its fixed type. Mode 101 tells the dialog the role: 1 when IsPublish is
        // 1, 2 when it is 0, and 0 otherwise. Other modes always pass 0.
        if (view.getId() == R.id.rl_problem) {    //问题类型
            if (type == 100) return;
            int publishUid = 0;
            if (type == 101) {
                if (IsPublish == 1) {
                    publishUid = 1;
                } else if (IsPublish == 0) {
                    publishUid = 2;
                }
            }
            ProblemListDialog problemListDialog = new ProblemListDialog().build(pos, publishUid);
            problemListDialog.setItemClick((data, position) -> {
                pos = position;
                proTypeId = data.getId();
                typeName = data.getName();
                txt_problem.setText(data.getName());
                // Outside modes 100 and 101, changing the type drops the chosen order, because the
                // order list depends on the type.
                if (type != 100 &&type != 101) {
                    txt_order_title.setText("");
                    ODSerialNo = "";
                    if (pos == 0|| pos == 1 || data.getId().equals("18")||data.getId().equals("15")) {
                        rl_order_title.setVisibility(View.VISIBLE);
                    } else {
                        rl_order_title.setVisibility(View.GONE);
                        ODSerialNo = "";
                    }
                }
                if (data.getId().equals("15")) {
                    rl_question.setVisibility(View.VISIBLE);
                } else {
                    rl_question.setVisibility(View.GONE);
                }
            });
            problemListDialog.show(getSupportFragmentManager(), "");
        }
        // Ignored when IsPublish fixed the order at launch.
        if (view.getId() == R.id.rl_order_title) {  //订单name
            if (IsPublish != -1) return;
            MyOrderListDialog myOrderListDialog = new MyOrderListDialog();
            // Dialog mode chosen from the type id: "15" gives 2, "18" gives 4, "10" gives 2, "14"
            // gives 3, and any other id gives 1.
            MyOrderListDialog build = myOrderListDialog.build(this, IsPublish, proTypeId.equals("15") ?
                    2 : proTypeId.equals("18") ? 4 : proTypeId.equals("10") ? 2 : proTypeId.equals("14") ? 3 : 1);
            // The dialog reports picks through two callbacks whose items use different getters,
            // setSerialno and getSerialNo. Both set the title and the serial.
            build.setItemClickTg((data, position) -> {
                txt_order_title.setText(data.getTitle());
                ODSerialNo = data.getSerialno();
            });
            build.setItemClick((data, position) -> {
                ODSerialNo = data.getSerialNo();
                txt_order_title.setText(data.getTitle());
            });
            build.show(getSupportFragmentManager(), "");
        }
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * The parameter named count hides the upload counter field inside this method, and the local
     * content hides the draft field. The method uses only the locals.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Measures the trimmed text, so a truncation also drops leading and trailing whitespace.
        String content = tv_feedback.getText().toString().trim();
        int j = 0;
        int existIndex = 0;
        // Adds up bytes one char at a time and stops at the first char that crosses the limit. For
        // example, 181 CJK chars reach 543 bytes at index 180, so existIndex is 180 and 180 chars
        // are kept.
        for (int i = 0; i < content.length(); i++) {
            j += content.substring(i, i + 1).getBytes().length;
            if (j > MAX_BYTE_LENGTH) {
                existIndex = i;
                break;
            }
        }
        // setText notifies the watchers again, and that nested call, now within the limit, updates
        // the counter.
        if (j > MAX_BYTE_LENGTH) {
            // 当前所输入的字符长度超过允许的最大长度，去掉超出的字符
            tv_feedback.setText(content.subSequence(0, existIndex));
            // 设置新的光标所在位置
            tv_feedback.setSelection(tv_feedback.getText().toString().length());
        } else {
            // Shows the byte total divided by 3, which equals the char count for CJK text. For
            // example, 10 CJK chars give 30 bytes and show 10, while 10 ASCII chars give 10 bytes
            // and show 3.
            tv_surplus.setText(j / 3 + "");
        }
    }
    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     * Success notice shown by message 1002. It cannot be cancelled, so the only way out is OK,
     * which opens the record list and finishes this screen.
     */
    private void showDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_base_zp, null);
        TextView tv_content = (TextView) dialogView.findViewById(R.id.tv_content);
        TextView tv_ok = (TextView) dialogView.findViewById(R.id.tv_ok);
        TextView tv_cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_title);
        tv_title.setText("温馨提示");
        tv_cancel.setVisibility(View.GONE);
        tv_ok.setText("好的");
        tv_content.setText("已收到您的投诉，我们预计在48小时内为您解决，请在“建议投诉”内留意查看处理结果");
        AlertDialog dialog =  new AlertDialog.Builder(FeedBackActivity.this).create();
        dialog.setCancelable(false);
        dialog.setView(dialogView);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
        int width = getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The window width is set to 80 percent of the screen, for example 864 px on a 1080 px
        // screen.
        layoutParams.width = (int) (width * 0.80);
        dialog.getWindow().setAttributes(layoutParams);
        tv_ok.setOnClickListener(v -> {
            startActivity(new Intent(this, FeedBackRecordAc.class));
            dialog.dismiss();
            finish();
        });
    }


    //问题反馈
    private void FeedBackAdd(String ProblemType, String Feedback, String quesId) {
        // Builds the request from two parallel lists that pair by index, 14 keys and 14 values, so
        // both must change together. By position, the ProblemType argument is sent under TypeID,
        // BrandId under the ProblemType key and "10" under BrandID.
        String BrandId = "0";
        if (!TextUtils.isEmpty(quesId)) BrandId = quesId;
        // The img tags from url and a suffix with the app version, the device model and quesName
        // are appended to the user's text.
        Feedback = Feedback + url + "#来自原生安卓示例应用" + Util.getVersionName(this) + "的" + Util.getSystemModel() + "用户反馈#"+quesName;
        String[] str = new String[]{"UserID", "Source", "Feedback", "Complaint", "ComUserID", "TypeID", "ODSerialNo", "OS", "Ver",
                "APPID", "ProblemType", "BrandID", "Channels", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(Constants.OS + "");
        value.add(Feedback);
        value.add("0");
        value.add("0");
        value.add("" + ProblemType);
        value.add("" + ODSerialNo);
        value.add("Android");
        value.add(Util.getVersionName(this));
        value.add("21");
        value.add(BrandId);
        value.add("10");
        value.add(Channels + "");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // bindUntilEvent stops delivery once the activity is destroyed. The reply is handled on
        // the main thread.
        Observable.getInstance().GetHttp("share/SaveFeedback", str, value)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        Util.dismissLoading();
                        try {
                            JSONObject object = new JSONObject(s);
                            int ReturnCode = object.getInt("ReturnCode");
                            // Only ReturnCode 1 counts as success. Any other code shows the server
                            // Message, and a reply that does not parse is only printed.
                            if (ReturnCode == 1) {
                                mHandler.sendEmptyMessage(1002);
                            } else {
                                ToastUtils.showShort("" + object.getString("Message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //http 反馈接口处理
    private void dispReuslt(String action, int Result, String err, String results) {
        // Login results that mean the session ended or expired send the user to login before any
        // action is handled.
        if (Result == CommonCode.LOGIN_OUT || Result == CommonCode.LOGIN_Be_verdue) {
            Util.ToLogin(this, Result);
            return;
        }
        if (action.equals(Constants.Action_FeedBackAdd)) {   //问题反馈
            if (Result == 1) {
                mHandler.sendEmptyMessage(1002);
            } else {
                Util.dismissLoading();
                ToastUtils.showShort(err);
            }
        }
    }

    /**
     * Runs on the main thread that also posts the upload results, so count and the photo addresses
     * are read and written on one thread.
     */
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // With 3 photos, the first two successes leave count at 1 and then 2, below 3, so
                // nothing is sent. The third makes it 3 and the form is submitted once.
                case 1001:
                    //当图片都上传完成之后开始拼接后台返回的图片路径
                    if (count >= upRecordPhotos.size()) {
                        removeMessages(1001);   // the same round's later uploads, whose notes wait behind this one
                        // Rebuilds url from every photo's OSS address, one img tag each, dropping
                        // the file path left over from picking.
                        url = "";
                        for (UpRecordPhoto entity : upRecordPhotos) {
                            url = url + "<img class=\"iconhead\" src=\"" + entity.getServiceUrl() + "\"/>";
                        }

                        //发布后台接口  url:图片路径  content：文字内容
                        FeedBackAdd(proTypeId, tv_feedback.getText().toString(), quesId);

                    }
                    break;
                // Sent by FeedBackAdd on success. It sets submitted before the dialog so that
                // onDestroy clears the draft.
                case 1002:
                    submitted = true;
                    showDialog();
                    break;
            }
        }
    }


    /**
     * http响应信息
     *
     * @param action
     * @param values
     */
    public void DGNewPostHttp(final String action, HashMap<String, String> values) {
        // Reply handling for the DGNewPostHttp form of request. A null or empty reply only hides
        // the loading dialog.
        Observable.getInstance().DGNewPostHttp(values).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        Util.dismissLoading();
                        // Result stays 1 when the reply has no Result field, so dispReuslt treats
                        // such a reply as success.
                        int Result = 1;
                        String err = "";
                        LogUtil.e("onNext:" + s);
                        try {
                            if (s != null && !TextUtils.isEmpty(s)) {
                                JSONObject object = new JSONObject(s);
                                if (!object.isNull("Result")) {
                                    Result = object.getInt("Result");
                                    err = object.getString("Err");
                                }
                                dispReuslt(action, Result, err, s);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //   获取临时令牌
    private void GetSTS() {
        // Fetches temporary OSS credentials while a loading dialog is shown. onSuccess and onError
        // only record the outcome, and onFinished, which follows either, does the work.
        Util.showDialog(getSupportFragmentManager());  //添加全局loading
        Http.GetSTS(new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String re) {
                if (re != null) {
                    result = re;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Util.dismissLoading();
                hasError = true;
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Util.dismissLoading();
            }

            @Override
            public void onFinished() {
                // A cancelled or failed request leaves result null or hasError set, so nothing is
                // uploaded, and the loading dialog was already hidden in those callbacks.
                if (!hasError && result != null) {
                    try {
                        // The reply must carry AccessKeyId, AccessKeySecret and SecurityToken. A
                        // missing key throws into the catch below.
                        JSONObject jsonObject = new JSONObject(result);
                        String accessKeyId = jsonObject.getString("AccessKeyId");
                        String accessKeySecret = jsonObject.getString("AccessKeySecret");
                        String securityToken = jsonObject.getString("SecurityToken");
                        /** 下面内容是阿里 oss 图片上传 **/
                        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                                accessKeyId,
                                accessKeySecret,
                                securityToken);

                        //网络连接超时，默认值15秒
                        ClientConfiguration conf = new ClientConfiguration();
                        conf.setConnectionTimeout(15 * 1000);
                        //Socket传输超时，默认值15秒
                        conf.setSocketTimeout(15 * 1000);
                        //最大并发请求数
                        conf.setMaxConcurrentRequest(8);
                        //失败后最大重试次数
                        conf.setMaxErrorRetry(2);
                        // A new client is built on every submit, with the credentials just
                        // fetched.
                        oss = new OSSClient(MyApplication.getInstance(), Constants.OSS_ENDPOINT, credentialProvider, conf);
                        boolean IsPushHttp = false;
                        // All photos may already be uploaded from an earlier attempt whose submit
                        // failed. Going straight to 1001 then reuses their addresses without
                        // uploading them again.
                        if (count == upRecordPhotos.size()) {
                            mHandler.sendEmptyMessage(1001);
                        } else {
                            for (int i = 0; i < upRecordPhotos.size(); i++) {
                                UpRecordPhoto tgItem = upRecordPhotos.get(i);
                                if (!tgItem.isUploadOss()) {
                                    int finalI = i;
                                    // Each upload is posted to the main thread with the list index
                                    // captured now, and the success callback writes the result
                                    // back at that index.
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ossUpload(tgItem, finalI);
                                        }
                                    });
                                    IsPushHttp = true;
                                }
                            }
                            // When no photo needs uploading, message 1001 is still sent so that
                            // MyHandler can compare count with the list size.
                            if (!IsPushHttp) mHandler.sendEmptyMessage(1001);
                        }

                    } catch (Exception e) {
                        // A malformed reply or a client error hides the loading dialog and asks
                        // the user to try again.
                        e.printStackTrace();
                        Util.dismissLoading();
                        ToastUtils.showShort("图片上传失败，请重新上传");
                    }
                }
            }
        });
    }


    /**
     * 图片上传 图片上传
     *
     * @param upRecordPhoto
     * @param postions
     */
    public void ossUpload(UpRecordPhoto upRecordPhoto, final int postions) {
        // Uploads one local photo to the feedback bucket. The path must contain a dot, since the
        // extension is cut from the last one.
        String uri = upRecordPhoto.getLocalUrl();
        ObjectMetadata metadata = new ObjectMetadata();
        // For example, /sdcard/a/b.jpg gives ".jpg", and Util.getcontentType maps that to the
        // content type.
        String imgType = uri.substring(uri.lastIndexOf("."));   //获取照片后缀
        metadata.setContentType(Util.getcontentType(imgType));
        int number = (int) (Math.random() * 1000);
        // The key is "Progress/", the current date string, a random number from 0 to 999 and the
        // extension.
        final String objectkey = "Progress/" + TimeUtil.getNowDate() + number + uri.substring(uri.lastIndexOf("."));
        PutObjectRequest put = new PutObjectRequest(Constants.OSS_FEEDBACK_BUCKET, objectkey, uri);// 创建PutObjectRequest
        put.setMetadata(metadata);
        put.setProgressCallback((request, currentSize, totalSize) -> Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize));//可选接口回调，查看当前上传大小和总量
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {   //上传成功，拼接图片路径
                //   将以下标识设置为true，
                //  count只要等于集合长度就执行创建订单的接口(在handelMessage里面执行创建订单接口)
                // The SDK ends the uploads on its own threads, two at once: each is counted on the main thread,
                // where 1001 reads count and the addresses.
                mHandler.post(() -> {
                    count++;
                    // The public address is the feedback CDN prefix plus the key. Marking the
                    // photo uploaded lets GetSTS skip it on a later try.
                    upRecordPhotos.get(postions).setServiceUrl(Constants.OSS_FEEDBACK_CDN + objectkey);  //   阿里云图片路径
                    upRecordPhotos.get(postions).setUploadOss(true);
                    mHandler.sendEmptyMessage(1001);
                });
            }

            // A failure leaves count below the list size, so 1001 never submits this round. Photos
            // that did succeed keep their flag, so pressing submit again uploads only the rest.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {

                Util.dismissLoading();
                ToastUtils.showShort("图片上传失败，请重新上传");
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
            }
        });
    }


    /**
     * Receives picker results from the permission screen. Only code 1 results for this screen that
     * are not flagged as uploads add a photo.
     */
    @Subscriber(tag = "permission_result_tag_dlt")
    private void permission_result(PermissionResult result) {
        if (!result.getTag().equals(this.EventBus_Tag)) return;
        boolean IsUpload = result.isUpload();
        int code = result.getPermissions_recode();
        if (code == 1) {
            if (!IsUpload) {
                url = result.getFilepath();
                int size = upRecordPhotos.size();
                // Images one to three go to the adapter list. A fourth gets tag "1" and goes to the
                // single preview.
                if (size < 3) {
                    upRecordPhotos.add(new UpRecordPhoto(url, "", false, false));
                } else if (size == 3) {
                    upRecordPhotos.add(new UpRecordPhoto(url, "", false, false, "1"));
                }
                // Three photos hide the first add button. A fourth is shown in the preview through
                // Glide and hides both add buttons. Fewer than three keep the first add button.
                if (upRecordPhotos.size() == 3) {
                    orderAddPicAdapter.notifyItemInserted(upRecordPhotos.size());
                    iv_add.setVisibility(View.GONE);
                    iv_add2.setVisibility(View.VISIBLE);
                    rlItem.setVisibility(View.GONE);
                } else if (upRecordPhotos.size() == 4) {
                    iv_add.setVisibility(View.GONE);
                    iv_add2.setVisibility(View.GONE);
                    rlItem.setVisibility(View.VISIBLE);
                    Glide.with(this).load(url).into(ivPhoto);
                } else {
                    orderAddPicAdapter.notifyItemInserted(upRecordPhotos.size());
                    iv_add.setVisibility(View.VISIBLE);
                    iv_add2.setVisibility(View.GONE);
                    rlItem.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Removing all handler callbacks and messages drops queued uploads and pending 1001 or 1002
     * messages, so none of them runs on a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        // Cache is cleared after a successful submission or when no type, no text and no photo
        // were chosen. Otherwise the draft is saved for the next visit.
        if (submitted || pos == -1 && TextUtils.isEmpty(tv_feedback.getText().toString()) && upRecordPhotos.size() <= 0){
            SPHelper.putDefaultString(this, "fback_cache", "");
        }else {
            //保存内存值（pos：id：typename:ques_pos:quesId:quesName:tv_feedback:url1:url2:url3:url4）
            saveCache();
        }
        // Matches the register call in initView, so no further picker events reach this instance.
        EventBus.getDefault().unregister(this);
    }
}
