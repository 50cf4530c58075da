/*
 * Lets the user request invoices for the records passed in as "list", choosing a company or
 * personal title and an email address. On create it shows the type label and totals, and defaults
 * to a personal title with the user's real name locked. It then sends two requests: one for the
 * default email and one for the saved titles. Replies are routed by action string in complete. A
 * default saved title switches the form to company and fills it in. Submit validates the visible
 * fields and posts AddBatch with comma-joined serial numbers; success opens InvoiceStateActivity
 * and closes this screen.
 */
package io.dcloud.H514D19D6.activity.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.invoice.model.InvoiceData;
import io.dcloud.H514D19D6.activity.invoice.model.InvoiceTitleResult;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SysUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 发票开具
 */
@ContentView(R.layout.activity_invoice_issue)
public class InvoiceIssueActivity extends NewBaseActivity implements
        NewResultListener<ObsResultBean> {

    // ===== View =====
    @ViewInject(R.id.tv_total_amount)
    private TextView tvTotalAmount;              // 总金额
    /**
     * Shown only when more than one invoice is selected; see setTotalAmount.
     */
    @ViewInject(R.id.tv_total_count)
    private TextView tvTotalCount;               // 总张数


    @ViewInject(R.id.tv_invoice_type_value)
    private TextView tvInvoiceTypeValue;         // 发票类型

    // 企业字段（整块）
    @ViewInject(R.id.layout_company_fields)
    private View layoutCompanyFields;
    @ViewInject(R.id.et_company_name)
    private EditText etCompanyName;              // 公司名称
    @ViewInject(R.id.et_company_tax_no)
    private EditText etCompanyTaxNo;             // 纳税人识别号

    @ViewInject(R.id.img_company)
    private ImageView img_company;
    @ViewInject(R.id.img_personal)
    private ImageView img_personal;
    // 个人字段（整块）
    @ViewInject(R.id.layout_personal_fields)
    private View layoutPersonalFields;
    @ViewInject(R.id.et_personal_name)
    private EditText etPersonalName;             // 姓名

    // 邮箱
    @ViewInject(R.id.et_email)
    private EditText etEmail;                    // 邮箱

    // 抬头类型选择（企业/个人）
    @ViewInject(R.id.click_company)
    private LinearLayout click_company;
    @ViewInject(R.id.click_personal)
    private LinearLayout click_personal;

    // =====/View =====


    // ===== 数据 =====
     List<InvoiceData> checkList=new ArrayList<>();
  /**
   * Invoice category from the intent, default 1. It chooses the label, is sent as InvoiceType, and
   * is forwarded to the details screen.
   */
  public int    InvoiceType = 1;

    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        // Replaces the empty initial list. setTotalAmount and getSns iterate it with no null
        // check, so the "list" extra must be present.
        this.checkList=(List<InvoiceData>) getIntent().getSerializableExtra("list");
        this.InvoiceType = getIntent().getIntExtra("InvoiceType", 1);
        // Values 1 to 4 have their own labels; any other value, including 5, shows "其它类型发票".
        tvInvoiceTypeValue.setText(InvoiceType == 1 ? "会员购买发票"
                : InvoiceType == 2 ? "订单服务费发票"
                : InvoiceType == 3 ? "托管发单发票"
                : InvoiceType == 4 ? "充值提现发票"
                : "其它类型发票");
        setTotalAmount();


        // The two radio rows switch between the company and personal blocks.
        click_company.setOnClickListener(v -> setHeaderType(true));
        click_personal.setOnClickListener(v -> setHeaderType(false));
        // The personal title is set before the title list request goes out, so a default company
        // title in the reply can still override it later.
        setStatePersonalMulti();
        http_PostEmail();
        http_GetTitleList();
    }

    /** 切换发票抬头类型（true=企业，false=个人） */
    boolean   IsCompany=false;
    /**
     * Shows one block and hides the other, and swaps the radio icons. Text typed into the hidden
     * block is kept, but only the current type's fields are validated and sent.
     */
    private void setHeaderType(boolean company) {
        IsCompany = company;
        layoutCompanyFields.setVisibility(company ? View.VISIBLE : View.GONE);
        layoutPersonalFields.setVisibility(company ? View.GONE : View.VISIBLE);
        img_personal.setImageResource(IsCompany ? R.mipmap.radio_button_off : R.mipmap.radio_button_on);
        img_company.setImageResource(IsCompany ? R.mipmap.radio_button_on :R.mipmap.radio_button_off);

    }
    /**
     * Fills the name from the stored user info and disables the field, so it can't be edited. If
     * the real name is blank, the personal-title check on submit blocks the request.
     */
    public void setStatePersonalMulti() {
        setHeaderType(false);
        etPersonalName.setText(Util.getUserInfoList().getRealName());
        etPersonalName.setEnabled(false);
    }
    // 计算总金额与总张数
    private void setTotalAmount() {
        // Sums ChangeBal; for example 10, 20.5 and 0.25 show "¥ 30.75" and "（共3张）". With one item
        // or none, the count text is cleared and hidden.
        double total=0.0;
        for (InvoiceData datum : checkList) {
            total+=datum.getChangeBal();
        }
        tvTotalAmount .setText(String.format("¥ %.2f", total));
        if (checkList.size()>1){
            tvTotalCount.setText(String.format("（共%d张）",checkList.size()));

        }else{
            tvTotalCount.setText("");
        }
        if (checkList.size() > 1) {
            tvTotalCount.setVisibility(View.VISIBLE);
        } else {
            tvTotalCount.setVisibility(View.GONE);
        }
    }



    /**
     * Returns "" for a null view or null text and trims otherwise, so whitespace-only input counts
     * as empty in the checks below.
     */
    private static String safeText(@Nullable EditText et) {
        return et == null || et.getText() == null ? "" : et.getText().toString().trim();
    }

    // ===== 事件 =====
    @Event(value = {R.id.ll_left, R.id.btnCancel, R.id.txt_next,R.id.layout_detail})
    private void mclick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.ll_left:
            case R.id.btnCancel:
                onBackPressed();
                break;
            case R.id.layout_detail:
                // Passes the same list and type, so the details screen computes the same totals.
                startActivity(new Intent(this,InvoiceDetailsActivity.class).putExtra("InvoiceType", InvoiceType).putExtra("list", (Serializable) checkList));
                break;
            case R.id.txt_next:
                // A company title needs both a name and a tax number, checked only for being
                // non-blank, with no length rule. A personal title needs only the name. Email is
                // not checked.
                if (IsCompany) {
                    if (safeText(etCompanyName).equals("")) {
                        ToastUtils.showShort("请输入发票抬头"); return;
                    }
                    if (safeText(etCompanyTaxNo).equals("")) {
                        ToastUtils.showShort("请输入发票税号"); return;
                    }
                } else {
                    if (safeText(etPersonalName).equals("")) {
                        ToastUtils.showShort("请输入发票抬头"); return;
                    }
                }
                http_PostAddBatch();
                break;
        }
    }

    // ===== 发票默认邮箱 =====
    public void http_PostEmail() {
        // No loading dialog is shown for this request. Channel here is the UMENG_CHANNEL
        // meta-data, while the title list request uses the Android ID.
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("UserID", "" + Util.getUserId());
        params.put("APPID", "" + Constants.APPID);
        params.put("Version", Util.getVersionName(MyApplication.getContext()));
        params.put("Channel",Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL"));
        params.put("Token", Util.getUserToken());

        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable, params,
                ObsResultBean.build().setAction(Action_GetEmail));
    }

    /**
     * Joins serial numbers with commas in list order; for example "A1", "B2", "C3" become
     * "A1,B2,C3", and an empty list gives "".
     */
    private String getSns() {
        String s = "";
        for (InvoiceData datum : checkList) {
            if (s.equals("")) {
                s = datum.getSerialNo();
            }else {
                s += ("," + datum.getSerialNo());
            }
        }
        return s;
    }

    // ===== 提交开票 =====
    public void http_PostAddBatch() {
        // TitleType is "1" for company and "0" for personal. InvoiceTaxNo is sent empty for
        // personal titles, and the title comes from whichever name field is active. No loading
        // dialog is shown for this request.
        final String channelvalue = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("UserID", "" + Util.getUserId());
        params.put("SerialNos", getSns());

        params.put("InvoiceType", ""+InvoiceType);
        params.put("TitleType",IsCompany?   "1":"0"); // 1=企业，0=个人
        params.put("InvoiceTitle",safeText(IsCompany ? etCompanyName : etPersonalName));
        params.put("InvoiceTaxNo", IsCompany ? safeText(etCompanyTaxNo) : "");
        params.put("Email",  safeText( etEmail));
        params.put("APPID", "" + Constants.APPID);
        params.put("Version", Util.getVersionName(MyApplication.getContext()));
        params.put("Channel", channelvalue);
        params.put("Token", Util.getUserToken());

        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable, params,
                ObsResultBean.build().setAction(Action_AddBatch));
    }

    // ===== 发票抬头列表 =====
    public void http_GetTitleList() {
        // IsDefault is sent as "-1" here. The reply is then filtered on the client for entries
        // whose IsDefault is 1.
        Util.showDialog(this.getSupportFragmentManager());// 加载中提示框
        String channelvalue = SysUtil.getAndroidId(getApplicationContext());
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("UserID", "" + Util.getUserId());
        params.put("IsDefault", "-1");
        params.put("APPID", "" + Constants.APPID);
        params.put("Version", Util.getVersionName(MyApplication.getContext()));
        params.put("Channel", channelvalue);
        params.put("Token", Util.getUserToken());

        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable, params,
                ObsResultBean.build().setAction(Action_GetTitleList));
    }

    /**
     * These strings tag each request and are matched again in complete to choose the handler.
     */
    private String Action_AddBatch = "invoice/AddBatch";
    private String Action_GetEmail = "invoice/GetEmail";
    private String Action_GetTitleList = "invoice/GetTitleList";
    @Override
    public void complete(@NonNull ObsResultBean obsResultBean) {
        // Every reply closes the loading dialog, whichever request it belongs to. A parse
        // exception is printed and otherwise ignored.
        Util.dismissLoading();
        try {
            if (obsResultBean.getAction().equals(Action_GetEmail)) {
                handleGetEmail(obsResultBean);
            } else if (obsResultBean.getAction().equals(Action_AddBatch)) {
                handleAddBatch(obsResultBean);
            }else if (obsResultBean.getAction().equals(Action_GetTitleList)) {
                handleSpecialGames(obsResultBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a failed AddBatch shows a toast; failures of the email and title requests pass
     * silently.
     */
    @Override
    public void error(ObsResultBean obsResultBean) {
        Util.dismissLoading();
        if (obsResultBean != null && Action_AddBatch.equals(obsResultBean.getAction())) {
            ToastUtils.showShort("发票开具失败");
        }
    }

    // ===== 结果处理 =====
    String email="";
    /**
     * Fills the email field only when ReturnCode is "1"; otherwise the field keeps whatever the
     * user typed.
     */
    private void handleGetEmail(@NonNull ObsResultBean bean) throws JSONException {
        final JSONObject json = new JSONObject(bean.getResult());
        String returnCode = json.getString("ReturnCode");
        if ("1".equals(returnCode)) {
          email = json.getString("Result");
            etEmail.setText(email);
        }
    }

    /**
     * On success the state screen opens and this one finishes, so Back does not return to the
     * submitted form. A blank Message falls back to the generic failure text.
     */
    private void handleAddBatch(@NonNull ObsResultBean bean) throws JSONException {
        final JSONObject json = new JSONObject(bean.getResult());
        String returnCode = json.getString("ReturnCode");
        if ("1".equals(returnCode)) {
            startActivity(new Intent(this, InvoiceStateActivity.class));
            this.finish();
        } else {
            final String message = json.getString("Message");
            if (message.equals("")) {
                ToastUtils.showShort("发票开具失败");
            } else {
                ToastUtils.showShort(message);
            }

        }
    }
/**
 * Parses the title list with Gson and compares ReturnCode as an int. Each title marked default
 * calls setStateCompanyMulti, so with several defaults the last one wins; with none, the form
 * stays personal.
 */
private void handleSpecialGames(@NonNull ObsResultBean bean) throws JSONException {
    InvoiceTitleResult specialGamesResult = GsonTools.changeGsonToBean(bean.getResult(), InvoiceTitleResult.class);
        if (specialGamesResult.getReturnCode()==1){
            List<InvoiceTitleResult.ResultDTO> result = specialGamesResult.getResult();
            for (int i = 0; i < result.size(); i++) {
                InvoiceTitleResult.ResultDTO resultDTO = result.get(i);
                if (resultDTO.getIsDefault()==1){
                    setStateCompanyMulti(resultDTO);
                }
            }
        }
}
    /**
     * Switches to a company title and copies the saved name and tax ID into the fields. The
     * disabled personal name field is left unchanged.
     */
    public void setStateCompanyMulti(InvoiceTitleResult.ResultDTO data) {
        setHeaderType(true);
        etCompanyName.setText(data.getInvoiceTitle());
        etCompanyTaxNo.setText(data.getTaxID());


    }



}
