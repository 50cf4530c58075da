/*
 * Lets the user create an invoice title (a name plus a tax ID) or edit an existing one, and saves
 * it to the server. If the launching intent carries a serialized "resultDTO", the form is
 * prefilled and submit sends the edit action with that record's ID; otherwise submit sends the add
 * action. Submit validates the fields, shows a loading dialog and posts through NewObservable. The
 * reply comes back through complete or error, tagged with the action string that picks the
 * handler. A ReturnCode of "1" closes the screen; any other code shows the server's Message.
 */
package io.dcloud.H514D19D6.activity.invoice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.invoice.model.InvoiceTitleResult;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.SysUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

//添加发票抬头
@ContentView(R.layout.activity_add_invoice_title)
public class AddInvoiceTitleActivity extends NewBaseActivity implements NewResultListener<ObsResultBean> {

    @ViewInject(R.id.tv_title)
    TextView tv_title;

    /**
     * xUtils binds this to the back button, the submit text, and both the text and the icon of the
     * default checkbox; the text and the icon toggle the same flag.
     */
    @Event(value = {R.id.ll_left,R.id.addtext,R.id.isslect_text,R.id.isslect_iv})
    private void monclick(View v) {
        if (v.getId()==R.id.ll_left){
            this.finish();
        }else if (v.getId()==R.id.addtext){
            addinvoce();
        }else if (v.getId()==R.id.isslect_text||v.getId()==R.id.isslect_iv){
            setswitchview();
        }
    }
    /**
     * Default flag for the title. It starts true for a new title, is replaced by the passed
     * record's value when editing, and is sent as "1" or "0".
     */
    private boolean IsDefault=true;
    @ViewInject(R.id.tv_reason)
    EditText tv_reason;
    @ViewInject(R.id.tv_reason2)
    EditText tv_reason2;
    @ViewInject(R.id.isslect_iv)
    ImageView isslect_iv;
    @ViewInject(R.id.isslect_text)
    TextView isslect_text;
    /**
     * Each action string picks the server endpoint and is echoed back on the result bean, so
     * complete() can tell which request finished; the request and the dispatch must use the same
     * string.
     */
    private String Action_AddTitle = "invoice/AddTitle";

    private String Action_EditTitle = "invoice/EditTitle";
    /**
     * The record being edited, read from the intent; null means add mode. Whether it is set
     * decides both the prefill and which request addinvoce sends.
     */
    InvoiceTitleResult.ResultDTO resultDTO;

    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        tv_title.setText("新增发票抬头");
         resultDTO= (InvoiceTitleResult.ResultDTO) getIntent().getSerializableExtra("resultDTO");
         if(resultDTO!=null){
             // The server sends IsDefault as an int, and only 1 counts as default; any other value
             // shows the unchecked state.
             IsDefault
             = resultDTO.getIsDefault()==1;
             tv_reason.setText(""+resultDTO.getInvoiceTitle());
             tv_reason2.setText(""+resultDTO.getTaxID());
             // Uses the same colors and icons as setswitchview, so a prefilled state looks the
             // same as a toggled one.
             if (IsDefault) {
                 isslect_text.setTextColor(getResources().getColor(R.color.color_5491FC));
                 isslect_iv.setImageResource(R.mipmap.icon_gou_blue);
             } else {

                 isslect_text.setTextColor(getResources().getColor(R.color.color_8a8a));
                 isslect_iv.setImageResource(R.mipmap.icon_gou_gray);
             }
         }
    }
    /**
     * The title must be non-blank after trimming. The tax ID is checked only for trimmed length,
     * 15 to 20 inclusive, so 18 characters pass while 14 or 21 are rejected with a toast; its
     * content is not checked.
     */
    private void addinvoce(){
        if (TextUtils.isEmpty(tv_reason.getText().toString().trim())){
            ToastUtils.showShort("发票抬头不能为空!");
            return;
        }
        if (tv_reason2.getText().toString().trim().length()<15||tv_reason2.getText().toString().trim().length()>20){
            ToastUtils.showShort("请输入公司税号（15-20位数字或字母）");
            return;
        }
        // An edited record needs its TitleID, so edit mode uses the separate edit request.
        if (resultDTO!=null){
            http_EditTitle();
        }else {
            http_ADD();
        }
    }
    /**
     * Only flips the flag and repaints; the request reads the flag when the user submits, not
     * here.
     */
    void setswitchview() {
        IsDefault = !IsDefault;
        if (IsDefault) {
            isslect_text.setTextColor(getResources().getColor(R.color.color_5491FC));
            isslect_iv.setImageResource(R.mipmap.icon_gou_blue);
        } else {

            isslect_text.setTextColor(getResources().getColor(R.color.color_8a8a));
            isslect_iv.setImageResource(R.mipmap.icon_gou_gray);
        }
    }
    /**
     * Params go in a LinkedHashMap, which keeps insertion order. Channel here is the Android ID
     * from SysUtil. The loading dialog shown first is dismissed in complete or error.
     */
    public void http_ADD() {
        Util.showDialog(this.getSupportFragmentManager());// 加载中提示框
        String channelvalue = SysUtil.getAndroidId(getApplicationContext());
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("UserID",  "" + Util.getUserId());
        params.put("Title", ""+tv_reason.getText().toString().trim());
        params.put("TaxID", ""+tv_reason2.getText().toString().trim());
        params.put("IsDefault", ""+(IsDefault?"1":"0"));
        params.put("APPID", "" + Constants.APPID);
        params.put("Version", Util.getVersionName(MyApplication.getContext()));
        params.put("Channel", channelvalue);
        params.put("Token", Util.getUserToken());
        NewObservable.getInstance().PostHttp_Other(AddInvoiceTitleActivity.this, compositeDisposable, params, ObsResultBean.build().setAction(Action_AddTitle));
    }
    /**
     * Same fields as the add request plus TitleID. This is only reached when resultDTO is
     * non-null, so getID() has a record to read.
     */
    public void http_EditTitle() {
        Util.showDialog(this.getSupportFragmentManager());// 加载中提示框
        String channelvalue = SysUtil.getAndroidId(getApplicationContext());
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("TitleID",  "" + resultDTO.getID());
        params.put("UserID",  "" + Util.getUserId());
        params.put("Title", ""+tv_reason.getText().toString().trim());
        params.put("TaxID", ""+tv_reason2.getText().toString().trim());
        params.put("IsDefault", ""+(IsDefault?"1":"0"));
        params.put("APPID", "" + Constants.APPID);
        params.put("Version", Util.getVersionName(MyApplication.getContext()));
        params.put("Channel", channelvalue);
        params.put("Token", Util.getUserToken());
        NewObservable.getInstance().PostHttp_Other(AddInvoiceTitleActivity.this, compositeDisposable, params, ObsResultBean.build().setAction(Action_EditTitle));
    }
    /**
     * Routes the reply by its action tag. A JSON parse failure or a missing key is caught and
     * printed, which leaves the screen open with no message.
     */
    @Override
    public void complete(ObsResultBean bean) {
        Util.dismissLoading();
        try {
            if(bean.getAction().equals(Action_AddTitle)){
                handleSpecialGames(bean);
            } else if(bean.getAction().equals(Action_EditTitle)){
                handleEditTitle(bean);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A failed request only closes the loading dialog; the user sees no message and can submit
     * again.
     */
    @Override
    public void error(ObsResultBean bean) {
        Util.dismissLoading();
    }
    /**
     * Handles the add reply. ReturnCode is compared as the string "1"; getString throws
     * JSONException if ReturnCode or Message is missing, and complete catches it.
     */
    private void handleSpecialGames(ObsResultBean bean) throws JSONException {
        JSONObject json_dataString = new JSONObject(bean.getResult());
        String returnCode = json_dataString.getString("ReturnCode");
        if("1".equals(returnCode)){
            ToastUtils.showShort("添加成功");
            this.finish();
        }else{
            ToastUtils.showShort(json_dataString.getString("Message"));
        }
    }
    /**
     * Same handling as the add reply, with the edit success text.
     */
    private void handleEditTitle(ObsResultBean bean) throws JSONException {
        JSONObject json_dataString = new JSONObject(bean.getResult());
        String returnCode = json_dataString.getString("ReturnCode");
        if("1".equals(returnCode)){
            ToastUtils.showShort("修改成功");
            this.finish();
        }else{
            ToastUtils.showShort(json_dataString.getString("Message"));
        }
    }
}
