/*
 * Lists the user's invoice titles and lets them set a default, edit, delete or add one, or choose
 * a personal title. Each request goes through NewObservable.PostHttp_Other tagged with an action
 * string. complete routes the result by comparing that action with the three fields. The list
 * reloads on every onResume, so coming back from AddInvoiceTitleActivity refreshes it. A
 * successful set-default or delete also reloads it. After each successful load, isselezgr decides
 * whether the personal option is highlighted.
 */
package io.dcloud.H514D19D6.activity.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.invoice.adapter.InvoiceTitleAdapter;
import io.dcloud.H514D19D6.activity.invoice.model.InvoiceTitleResult;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.listener.MyClickListener2;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SysUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_invoice_title)
public class InvoiceTitleActivity extends NewBaseActivity implements NewResultListener<ObsResultBean> {
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.textr)
    TextView textr;
    InvoiceTitleAdapter invoiceTitleAdapter;
    List<InvoiceTitleResult.ResultDTO> datalist = new ArrayList<>();
    @ViewInject(R.id.isslect_iv)
    ImageView isslect_iv;
    @ViewInject(R.id.isslect_text)
    TextView isslect_text;

    @Override
    protected void onResume() {
        super.onResume();
        http_GetTitleList();
    }

    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        tv_title.setText("发票抬头设置");
        // textr shows the user's real name next to the personal-title option.
        textr.setText(Util.getUserInfoList().getRealName());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        invoiceTitleAdapter = new InvoiceTitleAdapter(this);
        // The adapter starts on the empty list. Rows appear only after the first list response
        // replaces datalist.
        invoiceTitleAdapter.setLists(datalist, null);
        recyclerView.setAdapter(invoiceTitleAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        // flag: 0 设为默认, 1 编辑, 2 删除
        invoiceTitleAdapter.setKeyClick(new MyClickListener2<InvoiceTitleResult.ResultDTO>() {
            @Override
            public void onClick(InvoiceTitleResult.ResultDTO resultDTO, int position, int flag) {
                if (flag == 0) {
                    // false means the row's own ID is sent. Tapping a row that is already default
                    // returns early, with no request.
                    setIsDefault(false, resultDTO);
                } else if (flag == 1) {
                    openaddInvoice(resultDTO);
                } else if (flag == 2) {
                    deleleTitle(resultDTO);
                }
            }
        });
    }

    private void openaddInvoice(InvoiceTitleResult.ResultDTO resultDTO) {
        Intent intent = new Intent(InvoiceTitleActivity.this, AddInvoiceTitleActivity.class);
        intent.putExtra("resultDTO", resultDTO);
        startActivity(intent);
    }
    /**
     * With isdefault true (the personal option), TitleID is "0" and resultDTO is never read, so
     * null is accepted. For example, setIsDefault(true, null) short-circuits the first test and
     * the ternary yields "0". With false, a row with ID 15 sends TitleID "15", while a row whose
     * IsDefault is 1 returns before any dialog. The personal option always sends a request, even
     * when it is already highlighted.
     */
    void setIsDefault(boolean isdefault, InvoiceTitleResult.ResultDTO resultDTO) {
        if (!isdefault && resultDTO.getIsDefault() == 1) {
            return;
        }
        // The loading dialog is dismissed by complete or error, whichever receives the response.
        Util.showDialog(getSupportFragmentManager());
        //返回唯一标识
        String android_id = SysUtil.getAndroidId(getApplicationContext());
        Map<String, String> mapTime = new LinkedHashMap<>();
        mapTime.put("TitleID", isdefault ? "0" : "" + resultDTO.getID());
        mapTime.put("UserID", Util.getUserId() + "");
        // Sent as "1" on both paths, so this request always marks the given title, or the personal
        // one, as default.
        mapTime.put("IsDefault", "1");
        mapTime.put("APPID", Constants.APPID + "");
        mapTime.put("Version", Util.getVersionName(MyApplication.getContext()));
        mapTime.put("Channel", android_id);
        mapTime.put("Token", Util.getUserToken());
        // The response comes back to this activity's complete or error. complete recognises it by
        // comparing getAction with the action set here.
        NewObservable.getInstance().PostHttp_Other(InvoiceTitleActivity.this, compositeDisposable, mapTime,
                ObsResultBean.build().setAction(Action_SetDefaultTitle));
    }

    void deleleTitle(InvoiceTitleResult.ResultDTO resultDTO) {
        Util.showDialog(getSupportFragmentManager());
        //返回唯一标识
        String android_id = SysUtil.getAndroidId(getApplicationContext());
        Map<String, String> mapTime = new LinkedHashMap<>();
        // Deleting sends only the row ID and shows no confirmation before the request.
        mapTime.put("TitleID", resultDTO.getID() + "");
        mapTime.put("UserID", Util.getUserId() + "");
        mapTime.put("APPID", Constants.APPID + "");
        mapTime.put("Version", Util.getVersionName(MyApplication.getContext()));
        mapTime.put("Channel", android_id);
        mapTime.put("Token", Util.getUserToken());
        NewObservable.getInstance().PostHttp_Other(InvoiceTitleActivity.this, compositeDisposable, mapTime,
                ObsResultBean.build().setAction(Action_DeleleTitle));
    }


    @Event(value = {R.id.ll_left,
            R.id.addtext,R.id.isslect_text,R.id.isslect_iv})
    private void monclick(View view) {
        if (view.getId() == R.id.ll_left) {
            finish();
        } else if (view.getId() == R.id.addtext) {
            startActivity(new Intent(this, AddInvoiceTitleActivity.class));
        }else if (view.getId() == R.id.isslect_text|| view.getId() == R.id.isslect_iv) {
        setIsDefault(true, null);
            }
    }

    private String Action_SetDefaultTitle = "invoice/SetDefaultTitle";
    private String Action_DeleleTitle = "invoice/DeleleTitle";
    private String Action_GetTitleList = "invoice/GetTitleList";

    //获取发票抬头列表
    public void http_GetTitleList() {
        Util.showDialog(getSupportFragmentManager());
        //返回唯一标识
        String android_id = SysUtil.getAndroidId(getApplicationContext());
        Map<String, String> mapTime = new LinkedHashMap<>();
        mapTime.put("UserID", Util.getUserId() + "");
        mapTime.put("IsDefault", "-1");
        mapTime.put("APPID", Constants.APPID + "");
        mapTime.put("Version", Util.getVersionName(MyApplication.getContext()));
        mapTime.put("Channel", android_id);
        mapTime.put("Token", Util.getUserToken());
        NewObservable.getInstance().PostHttp_Other(InvoiceTitleActivity.this, compositeDisposable, mapTime,
                ObsResultBean.build().setAction(Action_GetTitleList));
    }

    @Override
    public void complete(ObsResultBean result) {
        Util.dismissLoading();
        try {
            // An action matching none of the three fields is ignored. Any exception from parsing
            // is caught and printed. The loading dialog is already dismissed, so the screen just
            // keeps its previous state.
            if (result.getAction().equals(Action_GetTitleList)) {
                handleSpecialGames(result);
            } else if (result.getAction().equals(Action_SetDefaultTitle)) {
                handleDefaultTitle(result);
            } else if (result.getAction().equals(Action_DeleleTitle)) {
                handleDeleleTitle(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void error(ObsResultBean result) {
        Util.dismissLoading();

    }

    /**
     * true means the personal option is highlighted. It is reset on every successful list load
     * before the rows are checked.
     */
    boolean isselezgr=true;
    //处理发票抬头列表结果
    private void handleSpecialGames(ObsResultBean Result) throws JSONException {
        InvoiceTitleResult HNT_WinningBean = GsonTools.changeGsonToBean(Result.getResult(), InvoiceTitleResult.class);
        if (HNT_WinningBean.getReturnCode() == 1) {
            // datalist is replaced by the response list and handed to the adapter. The personal
            // option stays highlighted only if no row has IsDefault 1: IsDefault values [0, 1, 0]
            // give false, while [0, 0] or an empty list give true.
            datalist = HNT_WinningBean.getResult();
            isselezgr=true;
            //列表中已有默认抬头时, 不再选中个人抬头
            for (int i=0;i<datalist.size();i++){
                if (datalist.get(i).getIsDefault()==1){
                    isselezgr=false;
                }
            }
            invoiceTitleAdapter.setLists(datalist, null);
        } else {
            ToastUtils.showShort("" + HNT_WinningBean.getMessage());
        }
        // Runs even when ReturnCode is not 1, in which case it redraws the previous isselezgr
        // value.
        setswitchview();
    }

    void setswitchview() {
        if (isselezgr) {
            isslect_text.setTextColor(getResources().getColor(R.color.color_5491FC));
            isslect_iv.setImageResource(R.mipmap.icon_gou_blue);
        } else {
            isslect_text.setTextColor(getResources().getColor(R.color.color_8a8a));
            isslect_iv.setImageResource(R.mipmap.icon_gou_gray);

        }
    }
    private void handleDefaultTitle(ObsResultBean Result) throws JSONException {
        JSONObject BuyTryUseOfMyCard = new JSONObject(Result.getResult());
        // ReturnCode is compared as the string "1". JSONObject.getString converts a numeric value
        // to text, so a numeric 1 also matches.
        if ("1".equals(BuyTryUseOfMyCard.getString("ReturnCode"))) {
            ToastUtils.showShort("设置成功");
            // Reloading the list updates both the rows' default flags and the personal-option
            // highlight from the server's state.
            http_GetTitleList();
        } else {
            ToastUtils.showShort(BuyTryUseOfMyCard.getString("Message"));
        }
    }

    private void handleDeleleTitle(ObsResultBean Result) throws JSONException {
        JSONObject BuyTryUseOfMyCard = new JSONObject(Result.getResult());
        if ("1".equals(BuyTryUseOfMyCard.getString("ReturnCode"))) {
            ToastUtils.showShort("删除成功!");
            // Also reloaded after a delete, since removing the default row can make the personal
            // option highlighted again.
            http_GetTitleList();
        } else {
            ToastUtils.showShort(BuyTryUseOfMyCard.getString("Message"));
        }
    }

}
