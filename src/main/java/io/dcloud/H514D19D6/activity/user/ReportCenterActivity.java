/*
 * Screen for filing a report, either against a user (no orderId extra) or against an order, with a
 * chosen reason, up to 5 photos and free text. Photos are picked through PermissionImgUtil and
 * arrive back by EventBus as local paths; at submit time any photo not yet on OSS is uploaded, and
 * each success callback bumps count until all are uploaded. Only then is the text, with one img
 * tag per photo, sent through Http.FeedBackAdd. For a user report with the block box ticked, a
 * successful send is followed by a BlackMember request before the activity closes.
 */
package io.dcloud.H514D19D6.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.permissions.entity.GetSTSParams;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionMultiResult;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.activity.user.adapter.ReportCenterCheckAdapter;
import io.dcloud.H514D19D6.activity.user.adapter.ReportCenterImageAdapter;
import io.dcloud.H514D19D6.activity.user.help.entity.UpRecordPhoto;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 举报中心
 */
@ContentView(R.layout.actiivty_report_center)
public class ReportCenterActivity extends BaseActivity{

    @ViewInject(R.id.ll_left)
    LinearLayout ll_left;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.sim_center_edit)
    EditText sim_center_edit;
    @ViewInject(R.id.text_num)
    TextView text_num;
    @ViewInject(R.id.sub_text)
    TextView sub_text;
    @ViewInject(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @ViewInject(R.id.recyclerView2)
    RecyclerView recyclerView2;
    //拉黑
    @ViewInject(R.id.check_image)
    ImageView check_image;

    @ViewInject(R.id.text6)
    TextView text6;
    @ViewInject(R.id.text7)
    TextView text7;

    /**
     * Holds the chosen reason row of list1; position -1 means no reason is picked yet, and
     * submission is refused while it stays -1.
     */
    private State optState;//列表一勾选

    /**
     * One map per reason string under the key "title", filled by initdata from listdata1 so row
     * positions match listdata1 indexes.
     */
    List<Map<String,String>> list1=new ArrayList<>();
    private ReportCenterCheckAdapter reportCenterCheckAdapter;
    private ReportCenterImageAdapter reportCenterImageAdapter;
    /**
     * Image tiles shown in the grid; the last entry is always the "" placeholder added in
     * initView, since new paths are inserted at index 0.
     */
    private List<String> imaglist;
    /**
     * State of the block checkbox as the user toggled it; islahei is the value actually used after
     * submit.
     */
    private boolean isblock=false;//拉黑
    private String uid="";
    /**
     * Kept index-aligned with imaglist minus its placeholder: both get new entries at index 0 and
     * lose entries at the same position.
     */
    public List<UpRecordPhoto> upRecordPhotos =new ArrayList<>();
    private String orderId;
    private String userid;

    /**
     * Decided at submit time: true only for a user report with the box ticked, a logged-in user
     * and a non-empty userid; checked in feedBackAdd's onFinished.
     */
    private boolean islahei=false;
    /**
     * Report text parked while photos upload, so upimageoik can send it once the last upload
     * callback arrives.
     */
    private String feedback="";
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the two @Subscriber methods stop receiving
        // events after the screen is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration must happen before any photo pick or upload is started, or the result
        // events posted back would be missed.
        EventBus.getDefault().register(this);
        userid=getIntent().getStringExtra("userid");
        uid=getIntent().getStringExtra("uid");
        orderId=getIntent().getStringExtra("orderId");
        initdata();
        // The single "" entry is the add tile, so an empty report shows one tile and
        // imaglist.size() is always photo count plus one.
        imaglist=new ArrayList<>();
        imaglist.add("");
        tv_title.setText("举报中心");
        ll_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        optState = new State<>("-1");
        optState.setPos(-1);
        reportCenterCheckAdapter = new ReportCenterCheckAdapter(this);
        recyclerView1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView1.setHasFixedSize(true);
        recyclerView1.setAdapter(reportCenterCheckAdapter);
        reportCenterCheckAdapter.setLists(list1, optState);

        reportCenterImageAdapter = new ReportCenterImageAdapter(ReportCenterActivity.this);
        recyclerView2.setLayoutManager(new GridLayoutManager(ReportCenterActivity.this, 3));
        recyclerView2.setHasFixedSize(true);
        recyclerView2.setAdapter(reportCenterImageAdapter);
        reportCenterImageAdapter.setLists(imaglist,null);
        // "add" opens the picker; any other value is the path of a tile being deleted, with pos
        // taken as its index in upRecordPhotos.
        reportCenterImageAdapter.setMyClick((str, pos) -> {
            if ("add".equals(str)) {
                //上传图片
                if (imaglist.size()>5){
                    ToastUtils.showLong("最多上传5张");
                    return;
                }
                PermissionImgUtil.build().toPermissionsTransferAc(ReportCenterActivity.this, ReportCenterActivity.class.getSimpleName());
            } else {
                // count tracks uploaded photos, so removing an uploaded one must lower it or
                // count==upRecordPhotos.size() would no longer mean all are uploaded.
                if (upRecordPhotos.get(pos).isUploadOss()) {
                    count--;
                }
                upRecordPhotos.remove(pos);
                // Removed by value, which drops the first equal path; with the same file added
                // twice this may not be the tile at pos.
                imaglist.remove(str);
                reportCenterImageAdapter.notifyDataSetChanged();
            }
        });
    }

    String [] listdata1;
    /**
     * Chooses the reason set and block controls from orderId: with no orderId it is a user report
     * showing the block box and nine reasons, otherwise an order report with the box hidden and
     * ten reasons.
     */
    private void initdata() {
        if (TextUtils.isEmpty(orderId)){
            check_image.setVisibility(View.VISIBLE);
            text6.setVisibility(View.VISIBLE);
            text7.setVisibility(View.VISIBLE);
            listdata1=new String[]{"私下要红包","要求私下转账交易","邀请私下转账续单","朋友圈、qq空间发布私下交易信息","辱骂、中伤、诽谤","头像昵称涉嫌违规","外挂自动接单","使用脚本、外挂代练","其它违规行为"};
        }else {
                listdata1=new String[]{"宣传出售脚本、外挂","买卖账号","广告拉人","虚假订单","转单","solo单","换钱单","游戏代抽","双金远高于订单价格","其它非正常订单"};
            check_image.setVisibility(View.GONE);
            text6.setVisibility(View.GONE);
            text7.setVisibility(View.GONE);
        }
        for (String str : listdata1
        ) {
            Map<String,String> map1=new HashMap<>();
            map1.put("title",str);
            list1.add(map1);
        }

        sim_center_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows remaining characters out of 150, e.g. 20 typed characters gives 130.
                text_num.setText(""+(150 - sim_center_edit.getText().toString().length()));
            }
        });
    }


    @Event({R.id.sub_text, R.id.check_image,R.id.text6})
    private void clicks(View view) {
        switch (view.getId()) {
            case R.id.check_image:
            case R.id.text6:
                // Tapping either the icon or the text6 label flips the same flag and swaps the
                // icon to match.
                isblock = !isblock;
                if (!isblock) {
                    check_image.setImageResource(R.mipmap.icon_gray_uncheck);
                } else {
                    check_image.setImageResource(R.mipmap.icon_check_task);
                }
                break;
            case R.id.sub_text:
                if (optState.getPos() == -1) {
                    ToastUtils.showLong("请选择举报原因!");
                    return;
                } else {
                    // Drops the trailing placeholder so only real photo paths are counted; subList
                    // is a view and is read only for its size here.
                    List<String> imglist = imaglist.subList(0, imaglist.size() - 1);
                    String neirong=listdata1[optState.getPos()];
                    if (TextUtils.isEmpty(orderId)){
                        islahei=isblock;
                        // A user id of 0 means no one is logged in, so blocking is turned off even
                        // if the box is ticked.
                        if (Util.getUserId()==0)
                            islahei=false;
                        if (TextUtils.isEmpty(userid)){
                            islahei=false;
                        }else {
                            // Only when userid is present is the reason wrapped in the
                            // receive-code tag with uid; otherwise the bare reason text is sent.
                            neirong="#接单码举报 "+uid+"; "+neirong+"#\n";
                        }
                    }else {
                        // Order reports never block anyone, so userid is cleared and islahei
                        // forced false even if isblock is still set from earlier.
                        userid="";
                        islahei=false;
                        neirong="#订单举报 "+orderId+"; "+neirong+"#\n";
                    }
                    if (imglist.size() == 0) {
                        feedBackAdd(neirong+" "+sim_center_edit.getText().toString(),"");
                    } else {
                        // 图片上传完成后随图片一起提交的举报内容
                        feedback=neirong+" "+sim_center_edit.getText().toString();
                        // When every photo is already on OSS from an earlier attempt, the report
                        // is sent straight away without uploading again.
                        if (count==upRecordPhotos.size()){
                            upimageoik();
                        }else {
                            //有图片
                            boolean red = false;
                            List<String> localUrl = new ArrayList<>();
                            List<Integer> indexs = new ArrayList<>();
                            // Collects paths and list positions of photos not yet uploaded; the
                            // positions go to GetSTS so each result event can be mapped back
                            // through getId().
                            for (int i = 0; i < upRecordPhotos.size(); i++) {
                                UpRecordPhoto upRecordPhoto = upRecordPhotos.get(i);
                                //判断当前图片是否上传oss成功
                                if (!upRecordPhoto.isUploadOss()) {
                                    localUrl.add(upRecordPhoto.getLocalUrl());
                                    indexs.add(i);
                                    red = true;
                                }
                            }
                            if (!red) {
                                upimageoik();
                            } else {
                                // Starts the OSS upload of the pending photos; results come back
                                // through OSSonSuccess, matched by this class's simple name as
                                // tag.
                                PermissionImgUtil.build().GetSTS(new GetSTSParams().setUrls(localUrl).setIndexs(indexs).setObjectkey_type(1)
                                        .setTag(ReportCenterActivity.class.getSimpleName()));
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * OSS上传结果回调
     */
    @Subscriber(tag = "task_multi_result_tag")
    private void OSSonSuccess(PermissionMultiResult permissionMultiResult) {
        // Upload results for other screens share this event tag, so anything not tagged with this
        // class name is ignored.
        if (!permissionMultiResult.getTag().equals(ReportCenterActivity.class.getSimpleName()))
            return;

        // A false result leaves count and the photo unchanged, so nothing is sent from that
        // callback. Example: 3 photos with 1 uploaded gives count 1; two successes take count to
        // 2, which only logs, then 3, which sends.
        if (permissionMultiResult.isResult()) {
            count++;
            upRecordPhotos.get(permissionMultiResult.getId()).setServiceUrl(permissionMultiResult.getUrl());
            upRecordPhotos.get(permissionMultiResult.getId()).setUploadOss(true);
            upimageoik();
        }
    }

    /**
     * Number of photos in upRecordPhotos that have been uploaded to OSS; raised in OSSonSuccess,
     * lowered when an uploaded photo is deleted.
     */
    int count=0;
    @Subscriber(tag = "permission_result_tag_dlt")
    private void permission_result(PermissionResult event) {
        if (!event.getTag().equals(ReportCenterActivity.class.getSimpleName()))
            return;
        switch (event.getPermissions_recode()) {
            case 1:
                // Result code 1 with isUpload false carries a freshly picked local file path,
                // which is only shown here; uploading waits for submit.
                if (!event.isUpload()) {
                    addimageUrlok(event.getFilepath(), "1");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Inserting at index 0 in both lists keeps photo positions aligned with grid positions and
     * leaves the placeholder last.
     */
    public void addimageUrlok(String res, String type) {
        //添加图片成功,显示
        upRecordPhotos .add(0,new UpRecordPhoto(res, "",false, false));
        imaglist.add(0,res);
        reportCenterImageAdapter.notifyDataSetChanged();
    }

    public void upimageoik(){
	    // Sends only once every photo has a server URL; earlier callbacks fall through to the log
	    // line.
	    if (count>=upRecordPhotos.size()) {
	        String url="";
	        for (UpRecordPhoto upRecordPhoto:upRecordPhotos){
	            // One img tag per photo in list order, concatenated with no separator and appended
	            // to the report text in feedBackAdd.
	            url+="<img class=\"iconhead\" src=\""+upRecordPhoto.getServiceUrl()+"\"/>";
            }
	         feedBackAdd(feedback,url);
        }else {
            LogUtil.e("count"+count);
        }

    }
    /**
     * Shows the message and closes the screen; used for both full success and
     * report-sent-but-block-failed outcomes.
     */
    public void suseMessg(String msg){
        ToastUtils.showShort(msg);
        finish();
    }
    public void feedBackAdd(String message,String icons) {
        Util.showDialog(getSupportFragmentManager());
        // Appends the photo tags and a trailer holding the app version name and device model to
        // every report body.
        message+=icons+"\n#来自原生安卓代练通"+Util.getVersionName(ReportCenterActivity.this)+"的"+Util.getSystemModel()+"用户反馈#";
        Http.FeedBackAdd(message,"", new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // The response is handled here rather than in onSuccess so a failed request,
                // flagged by hasError, is skipped after onError has closed the loading dialog.
                if (!hasError && result != null) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (!obj.isNull("Result")) {
                            // Result 1 means the report was stored; any other value shows the
                            // server's Err text and keeps the screen open for another try.
                            if (obj.getInt("Result") == 1) {
                                // The block request runs only after the report succeeds, and it
                                // closes the screen itself through GetHttp's callbacks.
                                if (islahei){
                                    UserOperation(4,userid);
                                }else {
                                    suseMessg("提交成功");
                                }
                            } else {
                                Util.dismissLoading();
                                ToastUtils.showShort(obj.getString("Err"));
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

    //2关注 3取消关注 4拉黑 其它解除拉黑
    private void UserOperation(int type, String FocusUserID) {
        String p="revision/";
        // Maps the type to an endpoint, e.g. 4 gives "revision/BlackMember" and any value other
        // than 2, 3 or 4 gives "revision/CancelBlackMember".
        p += type == 2 ? "Focus" : type == 3 ? "CancelFocus" : type == 4 ? "BlackMember" : "CancelBlackMember";
        String[] key={"UserID","FocusUserID", "TimeStamp"};
        List<String> value =new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(FocusUserID + "");
        // Timestamp in seconds, got by formatting the current time as a string and parsing it
        // back.
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(type,p,key ,value);
    }

    public void GetHttp(int post, String path, String[] key, List<String> list) {
        // Bound to the DESTROY event so the request is disposed if the activity is destroyed;
        // network work runs on the io scheduler and callbacks on the main thread.
        io.dcloud.H514D19D6.http.Observable.getInstance()
                .GetHttp(path,key,list)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(String s) {
                        if (s != null && !TextUtils.isEmpty(s)) {
                            Util.dismissLoading();
                        }
                    }
                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                        // Completion means the block succeeded, so the screen closes with the
                        // plain success message.
                        suseMessg("提交成功");
                    }
                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        // The report itself was already accepted by then, so the message says only
                        // the block failed and the screen still closes.
                        suseMessg("举报已提交，拉黑失败");
                    }
                });
    }


    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
}
