/*
 * Runs a three-step insurance claim form. Step 1 takes a claim type fetched from the server, then
 * either a date range with a reason or a free description, plus evidence screenshots. Step 2 takes
 * the bank card, the card's region and real-name ID data; once the server accepts the claim, step
 * 3 shows a read-only summary. SCHEDULE holds the step and decides where bottom-button clicks,
 * picked images and upload results go. Images are picked and uploaded through PermissionImgUtil,
 * and the results come back as EventBus events filtered by EventBus_Tag and relayed through
 * mHandler. Bank and region choices are saved to preferences after a successful claim and filled
 * in again the next time step 2 opens.
 */
package io.dcloud.H514D19D6.activity.order.Insurance;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gcssloop.widget.RCRelativeLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.Insurance.entity.MyInsuranceDetailsBean;
import io.dcloud.H514D19D6.activity.order.Insurance.entity.City;
import io.dcloud.H514D19D6.activity.order.Insurance.entity.RealUserBean;
import io.dcloud.H514D19D6.activity.order.Insurance.entity.SortCityBean;
import io.dcloud.H514D19D6.activity.order.adapter.ApplyImgAdapter;
import io.dcloud.H514D19D6.activity.order.entity.ApplyImgBean;
import io.dcloud.H514D19D6.activity.order.entity.ApplyTypeBean;
import io.dcloud.H514D19D6.activity.permissions.entity.GetSTSParams;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionMultiResult;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.activity.release.releasepopup.fuzzysearch.PinyinUtil;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.CityHelper;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.ApplyTypeDialog;
import io.dcloud.H514D19D6.view.dialog.CityDialog;
import io.dcloud.H514D19D6.wight.DropAnim;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.actiivty_insurance_apply)
public class InsuranceApplyAc extends BaseActivity implements TextWatcher {
    @ViewInject(R.id.datepicker_start)
    DatePicker datepicker_start;
    @ViewInject(R.id.datepicker_end)
    DatePicker datepicker_end;
    @ViewInject(R.id.rl_datepicker)
    RelativeLayout rl_datepicker;
    /**
     * Holds the evidence-screenshot slots of step 1. It is recreated each time step 1 is set up,
     * and its list is rebuilt whenever the claim type changes.
     */
    ApplyImgAdapter adapter;
    /**
     * Current step. It is set to 1 in initView and to 2 once step 1 validates. MyHandler and
     * permission_result read it to decide whether an image belongs to a screenshot slot or to an
     * ID-card side.
     */
    private int SCHEDULE;
    @ViewInject(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @ViewInject(R.id.bottom)
    TextView bottom;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.ll_step1)
    LinearLayout ll_step1;
    @ViewInject(R.id.ll_step2)
    LinearLayout ll_step2;
    @ViewInject(R.id.ll_step3)
    LinearLayout ll_step3;
    @ViewInject(R.id.iv_check)
    ImageView iv_check;
    @ViewInject(R.id.et_reason)
    EditText et_reason;
    @ViewInject(R.id.et_reason_s)
    EditText et_reason_s;
    @ViewInject(R.id.txt_apply_type)
    TextView txt_apply_type;
    @ViewInject(R.id.rl_step_3_stime)
    RelativeLayout rl_step_3_stime;
    @ViewInject(R.id.rl_step_3_etime)
    RelativeLayout rl_step_3_etime;
    @ViewInject(R.id.ll_material)
    LinearLayout ll_material;
    @ViewInject(R.id.ll_reason)
    LinearLayout ll_reason;
    @ViewInject(R.id.et_bankacc)
    EditText et_bankacc;
    @ViewInject(R.id.txt_bank_place)
    TextView txt_bank_place;
    @ViewInject(R.id.txt_QCellCore)
    TextView txt_QCellCore;
    @ViewInject(R.id.txt_seq_number1)
    TextView txt_seq_number1;
    @ViewInject(R.id.txt_seq_number2)
    TextView txt_seq_number2;
    @ViewInject(R.id.txt_seq_number3)
    TextView txt_seq_number3;
    @ViewInject(R.id.bg_seq1)
    View bg_seq1;
    @ViewInject(R.id.bg_seq2)
    View bg_seq2;
    @ViewInject(R.id.bg_seq3)
    View bg_seq3;
    @ViewInject(R.id.txt_sqe1)
    TextView txt_sqe1;
    @ViewInject(R.id.txt_sqe2)
    TextView txt_sqe2;
    @ViewInject(R.id.txt_sqe3)
    TextView txt_sqe3;
    @ViewInject(R.id.mask)
    View mask;
    @ViewInject(R.id.txt_start_time)
    TextView txt_start_time;
    @ViewInject(R.id.txt_end_time)
    TextView txt_end_time;
    @ViewInject(R.id.txt_strartime)
    TextView txt_strartime;
    @ViewInject(R.id.txt_endtime)
    TextView txt_endtime;
    @ViewInject(R.id.txt_step_3_reason_head)
    TextView txt_step_3_reason_head;
    @ViewInject(R.id.txt_reason)
    TextView txt_reason;
    @ViewInject(R.id.txt_reason_count)
    TextView txt_reason_count;

    @ViewInject(R.id.iv_photo1)
    ImageView iv_photo1;
    @ViewInject(R.id.iv_photo2)
    ImageView iv_photo2;
    @ViewInject(R.id.iv_photo3)
    ImageView iv_photo3;
    @ViewInject(R.id.img_guohui)
    ImageView img_guohui;
    @ViewInject(R.id.img_renxiang)
    ImageView img_renxiang;

    @ViewInject(R.id.img_step3_1)
    RCRelativeLayout img_step3_1;
    @ViewInject(R.id.iv1)
    ImageView iv1;
    @ViewInject(R.id.img_step3_2)
    RCRelativeLayout img_step3_2;
    @ViewInject(R.id.iv2)
    ImageView iv2;
    @ViewInject(R.id.img_step3_3)
    RCRelativeLayout img_step3_3;
    @ViewInject(R.id.iv3)
    ImageView iv3;
    @ViewInject(R.id.img_step3_4)
    RCRelativeLayout img_step3_4;
    @ViewInject(R.id.iv4)
    ImageView iv4;

    @ViewInject(R.id.txt_bd_sn)
    TextView txt_bd_sn;
    @ViewInject(R.id.txt_bd_price)
    TextView txt_bd_price;
    @ViewInject(R.id.txt_paysn)
    TextView txt_paysn;
    @ViewInject(R.id.txt_head_paysn)
    TextView txt_head_paysn;
    @ViewInject(R.id.txt_step3_instype)
    TextView txt_step3_instype;


    @ViewInject(R.id.txt_psphoto_hint)
    TextView txt_psphoto_hint;

    @ViewInject(R.id.txt_real_name)
    EditText txt_real_name;
    @ViewInject(R.id.txt_sfz)
    EditText txt_sfz;

    /**
     * Parallel lists: the bank name at an index pairs with the bank ID at the same index, so both
     * must come from matching resource arrays.
     */
    private List<String> bankNameList;
    private List<String> bankIDList;
    private OptionsPickerView pvOptions;
    private Util util;
    private int pickerType = 1;  //记录开始时间结束时间选择器的状态（1开始时间，2结束时间）
    /**
     * Date held by the picker being edited when it was opened, put back when it closes unconfirmed.
     */
    private int savedYear;
    private int savedMonth;
    private int savedDay;
    private String bankid = "";
    private List<SortCityBean> ProvinceList; //省份列表
    private List<SortCityBean> MunicipalList; //城市列表
    /**
     * Kept so that loadCityData(2) can push the city list into the open dialog through setStep.
     */
    CityDialog dialog;
    int checkSfzPos = 1;  //1：人像，2：国徽

    /**
     * The 1-based screenshot slot the user last tapped, so adapter position 0 becomes 1.
     * permission_result uses checkImg - 1 to put the local preview back into that slot.
     */
    private int checkImg = 1;
    /**
     * True while the date picker is hidden, so the next tap on a date field opens it. showPicker
     * always sets it to the inverse of the visibility it has just applied.
     */
    boolean ShowPicker = true;
    /**
     * Created on the main thread, so upload results posted to it from the event callbacks are
     * handled on the UI thread.
     */
    private Handler mHandler = new MyHandler();
    /**
     * Byte cap for the description field. At three bytes per Chinese character it equals the
     * 150-character limit shown in the counter.
     */
    int REQ_MAX_BYTE_LENGTH = 450;
    /**
     * Uploaded screenshot URLs for slots 1 to 4. An empty value means the slot has no finished
     * upload, and choosing a claim type clears all four.
     */
    private String upImgulr1 = "";
    private String upImgulr2 = "";
    private String upImgulr3 = "";
    private String upImgulr4 = "";
    /**
     * Uploaded ID-card image URLs, portrait side first, then emblem side. They are filled by an
     * upload or prefilled from the real-name lookup.
     */
    private String upSfImgulr1 = "";
    private String upSfImgulr2 = "";
    /**
     * Picked start date with a 1-based month. The date picker's listener writes here while the
     * user scrolls, so the value changes before confirmation.
     */
    private int startMonth;
    private int startYear;
    private int startDay;
    /**
     * Index of the chosen bank in bankNameList, reused as the bank picker's initial selection.
     */
    private int options = 0;
    /**
     * Bank ID sent with the claim. While it is empty, step 2 refuses to submit.
     */
    private String BankID = "";
    /**
     * Region codes chosen in the city dialog; both must be non-empty before step 2 submits.
     */
    private String CityCode="";
    private String ProvinceCode = "";
    /**
     * Authorization checkbox state, toggled by ll_check. Step 2 refuses to submit while it is
     * false.
     */
    private boolean checkHint = false;

    private int endMonth;
    private int endYear;
    private int endDay;
    private OrderDeatilsBean orderDeatilsBean;
    private MyInsuranceDetailsBean.ResultBean resultBean;
    /**
     * Claim types returned by LifeInsuranceClaimType. It stays null when the server returns none,
     * and in that case the type dialog never opens.
     */
    private ArrayList<ApplyTypeBean.ResultDTO> applytypelist;
    /**
     * Null until the user picks a type. Before that, the screenshot slots, the date fields and the
     * step-1 next button all stop with a toast.
     */
    ApplyTypeBean.ResultDTO clickApplyTypeBean;
    /**
     * Name of the chosen type, shown in step 1 and again in the step-3 summary.
     */
    private String checkReason;

    /**
     * Id of the chosen claim type. It selects the layout (type 1 versus every other id), decides
     * which screenshots are required, and is sent as CheckReaon.
     */
    private int insuranceType;
    /**
     * Required-screenshot message built by initImgData. It is shown under the slots and reused as
     * the toast when required slots are empty.
     */
    private String picHint;

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        tv_title.setText("申请理赔");
        util = Util.getInstance();
        if (getIntent().getSerializableExtra("bean") != null) {
            orderDeatilsBean = (OrderDeatilsBean) getIntent().getSerializableExtra("bean");
        }
        if (getIntent().getSerializableExtra("bean1") != null) {
            resultBean = (MyInsuranceDetailsBean.ResultBean) getIntent().getSerializableExtra("bean1");
        }
        // Step 1 setup needs the injected views and the extras read above, so it runs last.
        SCHEDULE = 1; //当前步骤
        setCurrentSchedule(SCHEDULE);
    }

    @Override
    protected void setListener() {
        // Only the description field used by types other than 1 is watched; onTextChanged enforces
        // its byte cap.
        et_reason_s.addTextChangedListener(this);
    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    /**
     * Sent with every image request and compared on each returned event, so results meant for
     * other screens are ignored.
     */
    private final String EventBus_Tag = InsuranceApplyAc.class.getSimpleName();


    /**
     * Claim type 1 shows ll_material, whose date fields and et_reason the next-button check reads.
     * Any other type shows ll_reason with et_reason_s.
     */
    private void setPageView(int value) {
        insuranceType = value;
        if (value == 1) {
            ll_material.setVisibility(View.VISIBLE);
            ll_reason.setVisibility(View.GONE);
        } else {
            ll_reason.setVisibility(View.VISIBLE);
            ll_material.setVisibility(View.GONE);
        }
    }

    /**
     * Returns one empty slot per picture label for the given type id and sets picHint. Type 1
     * gives 3 slots, 2 gives 4, 3 and 4 give 2, 5 gives 1, 6 gives 4 and any other id gives 2. The
     * next-button check in myOnlick must agree with these counts: type 6 accepts any of its 4
     * slots, and ids above 6 accept either of the first 2.
     */
    private List<ApplyImgBean> initImgData(int value) {
        List<ApplyImgBean> datalist = new ArrayList<>();
        List<String> str = new ArrayList<>();
        if (value == 1) {
            str = Arrays.asList("封号截图", "战绩截图", "登录记录");
            picHint = "至少上传" + "封号截图";
        } else if (value == 2) {

            str = Arrays.asList("违规提示截图", "当前段位截图", "战绩截图", "登录记录");
            picHint = "至少上传" + "违规提示截图" + "和" + "当前段位截图";
        } else if (value == 3) {

            str = Arrays.asList("违规提示截图", "登录记录");
            picHint = "至少上传" + "违规提示截图";
        } else if (value == 4) {

            str = Arrays.asList("完整战绩截图", "登录记录");
            picHint = "至少上传" + "完整战绩截图";
        } else if (value == 5) {

            str = Arrays.asList("无法登录截图");
            picHint = "至少上传" + "无法登录截图";
        } else if (value == 6) {

            str = Arrays.asList("无优险", "无优险", "无优险", "无优险");
            picHint = "请上传需要的理赔内容的相关证据截图";
        } else {

            str = Arrays.asList("无优险", "无优险");
            picHint = "请上传需要的理赔内容的相关证据截图";
        }

        // Each slot starts with an empty url, which the adapter shows as an unpicked slot.
        for (String s : str) {
            datalist.add(new ApplyImgBean("", s));
        }

        txt_psphoto_hint.setText("（" + picHint + "）");
        return datalist;
    }

    /**
     * 设置当前步骤
     *
     * @param current_schedule
     */
    private void setCurrentSchedule(int current_schedule) {
        // Step 1 builds a fresh adapter and resets both dates to today, then starts the claim-type
        // request whose reply fills applytypelist.
        switch (current_schedule) {
            case 1:
                adapter = new ApplyImgAdapter(this);
                recyclerView1.setLayoutManager(new LinearLayoutManager(InsuranceApplyAc.this, LinearLayoutManager.HORIZONTAL, false));
                recyclerView1.setAdapter(adapter);
                ll_step1.setVisibility(View.VISIBLE);
                Calendar instance = Calendar.getInstance();
                startYear = instance.get(Calendar.YEAR);  //当前年
                // Calendar.MONTH counts from 0, so January (0) becomes 1 to match the text shown
                // to the user and the value sent.
                startMonth = instance.get(Calendar.MONTH) + 1;  //当前月份
                startDay = instance.get(Calendar.DAY_OF_MONTH);  //当前天数
                endYear = startYear;
                endMonth = startMonth;
                endDay = startDay;
                bottom.setText("下一步");
                setSerialNumber(current_schedule);
                setPageView(current_schedule);
                // Type 1's slots and layout are used until the user picks a real type.
                adapter.setLists(initImgData(current_schedule), null);

                LifeInsuranceClaimType();

                // The tapped 1-based index is stored before the picker flow opens, so the later
                // result lands in the right slot.
                adapter.setmOnRvItemClickListener((position, entity) -> {
                    if (clickApplyTypeBean == null) {
                        ToastUtils.showShort("请选择理赔类型");
                        return;
                    }
                    checkImg = position + 1;
                    PermissionImgUtil.build().toPermissionsTransferAc(InsuranceApplyAc.this, EventBus_Tag);
                });
                break;
            case 2:
                ll_step1.setVisibility(View.GONE);
                ll_step2.setVisibility(View.VISIBLE);
                ProvinceList = new ArrayList<>();
                MunicipalList = new ArrayList<>();
                // Policy company "1" selects the first pair of bank resource arrays and any other
                // value selects the second. Names and IDs always come from the same pair, which
                // keeps their indexes aligned.
                boolean checkType = orderDeatilsBean != null ? orderDeatilsBean.getPolicyCompany().equals("1")
                        : resultBean.getPolicycompany().equals("1");
                String[] bankNames = getResources().getStringArray(R.array.insurance_bank_names);
                String[] bankNames2 = getResources().getStringArray(R.array.insurance_bank_names2);
                bankNameList = checkType ? Arrays.asList(bankNames) : Arrays.asList(bankNames2);

                String[] bankID = getResources().getStringArray(R.array.insurance_bank_id);
                String[] bankID2 = getResources().getStringArray(R.array.insurance_bank_id2);
                bankIDList = checkType ? Arrays.asList(bankID) : Arrays.asList(bankID2);

                bottom.setText("提交审核");
                //step2赋值
                String BankId = SPHelper.getDefaultString(this, "BankId", "");
                BankID = SPHelper.getDefaultString(this, "BANKID", "");
                String BankName = SPHelper.getDefaultString(this, "BankName", "");
                // The saved bank name is looked up in the current list and its ID is taken from
                // the same index. A name missing from this company's list clears BankID and forces
                // a new choice.
                if (bankNameList.contains(BankName)) {
                    options = bankNameList.indexOf(BankName);
                    BankID = bankIDList.get(options);
                } else {
                    BankID = "";
                }
                CityCode = SPHelper.getDefaultString(this, "CityCode", "");
                ProvinceCode = SPHelper.getDefaultString(this, "ProvinceCode", "");
                String Addrees = SPHelper.getDefaultString(this, "Addrees", "");
                et_bankacc.setText(BankId);
                txt_bank_place.setText(BankName);
                txt_QCellCore.setText(Addrees);
               // The province list loads in the background; until it arrives, showCityDialogPop
               // does nothing.
               loadCityData(1);
                setSerialNumber(current_schedule);
                // Prefills the real name, ID number and ID images when the server has them.
                LifeInsuranceIDCard();

                break;
            case 3:
                ll_step2.setVisibility(View.GONE);
                // The summary has no bottom action. Each screenshot box stays hidden unless its
                // slot has an uploaded URL.
                bottom.setVisibility(View.GONE);
                ll_step3.setVisibility(View.VISIBLE);
                setSerialNumber(current_schedule);
                if (!TextUtils.isEmpty(upImgulr1)) {
                    img_step3_1.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(upImgulr1, iv1);
                }
                if (!TextUtils.isEmpty(upImgulr2)) {
                    img_step3_2.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(upImgulr2, iv2);
                }
                if (!TextUtils.isEmpty(upImgulr3)) {
                    img_step3_3.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(upImgulr3, iv3);
                }
                if (!TextUtils.isEmpty(upImgulr4)) {
                    img_step3_4.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(upImgulr4, iv4);
                }

                txt_step3_instype.setText(checkReason);
                String BankAcc = et_bankacc.getText().toString();
                // The account is masked to its first 3 and last 4 characters, so 1234567890123456
                // becomes 123****3456. With 4 characters or fewer, the account line stays hidden.
                if (BankAcc.length() > 4) {
                    BankAcc = BankAcc.substring(0, 3) + "****" + BankAcc.substring(BankAcc.length() - 4);
                    txt_paysn.setText(BankAcc);
                    txt_paysn.setVisibility(View.VISIBLE);
                    txt_head_paysn.setVisibility(View.VISIBLE);
                }
                // Only type 1 has dates. Other types hide both date rows and show the free
                // description in place of the reason.
                if (insuranceType == 1) {
                    txt_strartime.setText(startYear + "年" + startMonth + "月" + startDay + "日");
                    txt_endtime.setText(endYear + "年" + endMonth + "月" + endDay + "日");
                    txt_step_3_reason_head.setText("封号原因");
                    txt_reason.setText(et_reason.getText().toString());
                } else {
                    rl_step_3_stime.setVisibility(View.GONE);
                    rl_step_3_etime.setVisibility(View.GONE);
                    txt_step_3_reason_head.setText("理赔描述:");
                    txt_reason.setText(et_reason_s.getText().toString());
                }
                // Serial number and price come from whichever source bean was given, preferring
                // orderDeatilsBean; txt_copy3 copies this serial number.
                txt_bd_sn.setText(orderDeatilsBean != null ? orderDeatilsBean.getPolicySerialNo() : resultBean.getPolicyserialno());

                txt_bd_price.setText((orderDeatilsBean != null ? orderDeatilsBean.getInsurance() + "(最高赔付" + orderDeatilsBean.getMaxClaimAmount() : resultBean.getInsurance() + "(最高赔付" + resultBean.getMaxclaimamount()) + "元)");
                // Posted under the tag "refresh" so that any EventBus subscriber on that tag can
                // reload orders after the claim goes in.
                EventBus.getDefault().post("刷新订单", "refresh");
                break;
        }
    }


    /**
     * Single click handler, bound by xUtils to every listed view id.
     */
    @Event({R.id.txt_copy3, R.id.ll_left, R.id.bottom, R.id.txt_apply_type, R.id.rl_apply_type, R.id.txt_start_time, R.id.txt_end_time,
            R.id.txt_cencel, R.id.txt_submit, R.id.ll_sfz_renxiang, R.id.ll_sfz_guohui, R.id.ll_check,
            R.id.txt_bank_place, R.id.mask, R.id.txt_QCellCore})
    private void myOnlick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.bottom:
                // The bottom button validates the current step. Step 1 advances locally, while
                // step 2 submits and advances only when the server replies with success.
                switch (SCHEDULE) {
                    case 1:
                        if (clickApplyTypeBean == null) {
                            ToastUtils.showShort("请选择理赔类型");
                            return;
                        }
                        if (insuranceType == 1) {
                            String startTime = txt_start_time.getText().toString();
                            String endTime = txt_end_time.getText().toString();
                            if (startTime.equals("请选择开始时间")) {
                                ToastUtils.showShort("请选择开始时间");
                                return;
                            }
                            if (endTime.equals("请选择结束时间")) {
                                ToastUtils.showShort("请选择结束时间");
                                return;
                            }
                            if (TextUtils.isEmpty(et_reason.getText())) {
                                ToastUtils.showShort("请输入您的理赔原因");
                                return;
                            }
                        } else {
                            if (TextUtils.isEmpty(et_reason_s.getText())) {
                                ToastUtils.showShort("请输入您的理赔原因");
                                return;
                            }
                        }

                        // Required screenshots depend on the type. Type 6 needs any of its four
                        // slots, ids above 6 need either of the first two, type 2 needs both of
                        // its first two, and every other id needs the first slot.
                        if (insuranceType == 6) {
                            if (TextUtils.isEmpty(upImgulr1) && TextUtils.isEmpty(upImgulr2) && TextUtils.isEmpty(upImgulr3) && TextUtils.isEmpty(upImgulr4)) {
                                ToastUtils.showShort("至少上传一张证据截图");
                                return;
                            }
                        } else if (insuranceType > 6) {
                            if (TextUtils.isEmpty(upImgulr1) && TextUtils.isEmpty(upImgulr2)) {
                                ToastUtils.showShort("至少上传一张理赔证据截图");
                                return;
                            }
                        } else {
                            if (insuranceType == 2 ? TextUtils.isEmpty(upImgulr1) || TextUtils.isEmpty(upImgulr2) : TextUtils.isEmpty(upImgulr1)) { //判定必传截图不能为空
                                ToastUtils.showShort(picHint);
                                return;
                            }
                        }
                        SCHEDULE = 2;
                        setCurrentSchedule(SCHEDULE);
                        break;
                    case 2:
                        if (TextUtils.isEmpty(et_bankacc.getText())) {
                            ToastUtils.showShort("请输入银行卡卡号");
                            return;
                        }
                        // Spaces are removed before the card-number check, matching what is sent
                        // and saved.
                        if (!util.isBankNumber(Util.replaceBlank(et_bankacc.getText().toString()))) {
                            ToastUtils.showShort("请输入正确的银行卡卡号");
                            return;
                        }
                        if (TextUtils.isEmpty(BankID)) {
                            ToastUtils.showShort("请选择发卡银行");
                            return;
                        }
                        if (TextUtils.isEmpty(ProvinceCode) ||TextUtils.isEmpty(CityCode)) {
                            ToastUtils.showShort("请选择发卡所在地区");
                            return;
                        }
                        if (TextUtils.isEmpty(upSfImgulr1)) { //身份证人像面照片为空
                            ToastUtils.showShort("请上传身份证人像面照片");
                            return;
                        }
                        if (TextUtils.isEmpty(upSfImgulr2)) { //身份证国徽面照片为空
                            ToastUtils.showShort("请上传身份证国徽面照片");
                            return;
                        }
                        if (!checkHint) {
                            ToastUtils.showShort("请勾选同意授权后在进行提交");
                            return;
                        }
                        if (txt_real_name.getText().toString().trim().length() == 0) {
                            ToastUtils.showShort("请输入姓名");
                            return;
                        }
                        if (txt_sfz.getText().toString().trim().length() == 0) {
                            ToastUtils.showShort("请输入身份证");
                            return;
                        }
                        LifeInsuranceClaim();
                        break;
                }
                break;
            case R.id.txt_cencel://关闭日期选择器
                // Cancel puts back the date held when the picker opened, because the listener has
                // already overwritten the fields.
                restorePickedDate();
                showPicker(false, null);
                break;
            case R.id.txt_copy3:
                Util.setClipboard(this, txt_bd_sn.getText().toString());
                ToastUtils.showShort("已复制到粘贴板");
                break;
            case R.id.txt_submit: //日期选择器的确定按钮
                // Only a confirmed, ordered range updates the label. On a reversed range the
                // picker stays open with the edited values.
                if (compTimes()) {
                    showPicker(false, null);
                    if (pickerType == 1) {
                        txt_start_time.setText(startYear + "年" + startMonth + "月" + startDay + "日");
                    } else {
                        txt_end_time.setText(endYear + "年" + endMonth + "月" + endDay + "日");
                    }
                } else {
                    ToastUtils.showShort("开始时间不能大于结束时间");
                }
                break;

            case R.id.rl_apply_type: //理赔类型
                if (applytypelist != null) {
                    ApplyTypeDialog.create(applytypelist).
                            setmChooseListener((position, entity) -> {
                                // A new type rebuilds the slots and drops all uploaded URLs, so
                                // evidence uploaded under another type is never submitted.
                                adapter.setLists(initImgData(entity.getId()), null);
                                upImgulr1 = "";
                                upImgulr2 = "";
                                upImgulr3 = "";
                                upImgulr4 = "";
                                clickApplyTypeBean = entity;
                                checkReason = entity.getName();
                                setPageView(entity.getId());
                                txt_apply_type.setText(checkReason);
                            }).show(getAppFragmentManager(), "");
                }
                break;
            case R.id.txt_start_time: //开始时间
                if (clickApplyTypeBean == null) {
                    ToastUtils.showShort("请选择理赔类型");
                    return;
                }
                // The first tap remembers the current start date and seeds the picker with it,
                // turning the month back into a 0-based value. A second tap while the picker is
                // open acts as cancel and restores that date.
                if (ShowPicker) {
                    pickerType = 1;
                    savedYear = startYear;
                    savedMonth = startMonth;
                    savedDay = startDay;
                    datepicker_start.init(startYear, startMonth - 1, startDay, new DatePicker.OnDateChangedListener() {
                        @Override
                        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            startYear = year;
                            startMonth = monthOfYear + 1;
                            startDay = dayOfMonth;
                            LogUtil.e("开始日期=" + startYear + "年" + startMonth + "月" + startDay + "日");
                        }
                    });//初始化当前日期
                }
                if (!ShowPicker) restorePickedDate();
                showPicker(ShowPicker, datepicker_start);
                break;
            case R.id.txt_end_time: //结束时间
                if (clickApplyTypeBean == null) {
                    ToastUtils.showShort("请选择理赔类型");
                    return;
                }
                // Mirrors the start-date branch for the end date, with pickerType 2 so
                // restorePickedDate and txt_submit act on the end fields.
                if (ShowPicker) {
                    pickerType = 2;
                    savedYear = endYear;
                    savedMonth = endMonth;
                    savedDay = endDay;
                    datepicker_end.init(endYear, endMonth - 1, endDay, new DatePicker.OnDateChangedListener() {
                        @Override
                        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            endYear = year;
                            endMonth = monthOfYear + 1;
                            endDay = dayOfMonth;
                            LogUtil.e("结束日期=" + endYear + "年" + endMonth + "月" + endDay + "日");
                        }
                    });//初始化当前日期
                }
                if (!ShowPicker) restorePickedDate();
                showPicker(ShowPicker, datepicker_end);
                break;
            // Tapping the dim mask behaves like cancel.
            case R.id.mask:
                restorePickedDate();
                showPicker(false, null);
                break;
            // The ID-card side is recorded before the picker flow, because permission_result and
            // MyHandler route the image by checkSfzPos.
            case R.id.ll_sfz_renxiang:
                checkSfzPos = 1;
                PermissionImgUtil.build().toPermissionsTransferAc(InsuranceApplyAc.this, EventBus_Tag);
                break;
            case R.id.ll_sfz_guohui:
                checkSfzPos = 2;
                PermissionImgUtil.build().toPermissionsTransferAc(InsuranceApplyAc.this, EventBus_Tag);
                break;
            case R.id.ll_check:
                // Each tap flips the checkbox, and the icon follows the new state.
                checkHint = !checkHint;
                iv_check.setImageResource(checkHint ? R.mipmap.icon_check_blue : R.mipmap.icon_uncheck_gray);
                break;
            case R.id.txt_bank_place://选择发卡银行
                // bankNameList exists only after step 2 has been set up, so the picker cannot open
                // earlier.
                if (bankNameList != null) {
                    initOptionPicker(bankNameList);
                }
                break;
            case R.id.txt_QCellCore://选择地址
                showCityDialogPop();
                break;
        }
    }

    /**
     * Undoes the listener's live edits for whichever picker pickerType says was open, using the
     * values saved when it opened.
     */
    private void restorePickedDate() {
        if (pickerType == 1) {
            startYear = savedYear;
            startMonth = savedMonth;
            startDay = savedDay;
        } else {
            endYear = savedYear;
            endMonth = savedMonth;
            endDay = savedDay;
        }
    }

    /**
     * 比较日期大小
     *
     * @return
     */
    private boolean compTimes() {
        // Returns false only when the start is strictly after the end, compared by year, then
        // month, then day; equal dates pass. For example, start month 3 day 10 against end month 3
        // day 9 in the same year reaches the day test, and 10 > 9 gives false. A zero year on
        // either side skips the check entirely.
        if (startYear != 0 && endYear != 0) {
            if (startYear > endYear) {
                return false;
            } else if (startYear == endYear && startMonth > endMonth) {
                return false;
            } else if (startYear == endYear && startMonth == endMonth && startDay > endDay) {
                return false;
            }
        }
        return true;
    }


    /**
     * 编号处理
     *
     * @param type
     */
    private void setSerialNumber(int type) {
        // Steps up to and including the given one get the blue bar and a white number. Later steps
        // keep the pale bar and grey text.
        switch (type) {
            case 1:
                bg_seq1.setBackgroundColor(ContextCompat.getColor(this, R.color.text_color_new_blue));
                bg_seq2.setBackgroundColor(Color.parseColor("#C6DBFF"));
                bg_seq3.setBackgroundColor(Color.parseColor("#C6DBFF"));
                txt_seq_number1.setTextColor(ContextCompat.getColor(this, R.color.white));
                txt_seq_number2.setTextColor(Color.parseColor("#93AFDD"));
                txt_seq_number3.setTextColor(Color.parseColor("#93AFDD"));
                txt_sqe1.setTextColor(ContextCompat.getColor(this, R.color.color_333));
                txt_sqe2.setTextColor(ContextCompat.getColor(this, R.color.color_999));
                txt_sqe3.setTextColor(ContextCompat.getColor(this, R.color.color_999));
                break;
            case 2:
                bg_seq2.setBackgroundColor(ContextCompat.getColor(this, R.color.text_color_new_blue));
                bg_seq1.setBackgroundColor(ContextCompat.getColor(this, R.color.text_color_new_blue));
                bg_seq3.setBackgroundColor(Color.parseColor("#C6DBFF"));
                txt_seq_number2.setTextColor(ContextCompat.getColor(this, R.color.white));
                txt_seq_number1.setTextColor(ContextCompat.getColor(this, R.color.white));
                txt_seq_number3.setTextColor(Color.parseColor("#93AFDD"));
                txt_sqe1.setTextColor(ContextCompat.getColor(this, R.color.color_333));
                txt_sqe2.setTextColor(ContextCompat.getColor(this, R.color.color_333));
                txt_sqe3.setTextColor(ContextCompat.getColor(this, R.color.color_999));
                break;
            case 3:
                bg_seq3.setBackgroundColor(ContextCompat.getColor(this, R.color.text_color_new_blue));
                bg_seq2.setBackgroundColor(ContextCompat.getColor(this, R.color.text_color_new_blue));
                bg_seq1.setBackgroundColor(ContextCompat.getColor(this, R.color.text_color_new_blue));
                txt_seq_number3.setTextColor(ContextCompat.getColor(this, R.color.white));
                txt_seq_number2.setTextColor(ContextCompat.getColor(this, R.color.white));
                txt_seq_number1.setTextColor(ContextCompat.getColor(this, R.color.white));
                txt_sqe1.setTextColor(ContextCompat.getColor(this, R.color.color_333));
                txt_sqe2.setTextColor(ContextCompat.getColor(this, R.color.color_333));
                txt_sqe3.setTextColor(ContextCompat.getColor(this, R.color.color_333));
                break;
        }
    }

    /**
     * 显示隐藏时间选择器
     */
    private void showPicker(boolean type, DatePicker datePick) {
        // With type true, the given picker is shown along with the mask and the drop animation.
        // With type false, both pickers are hidden, so datePick may be null in that case.
        ShowPicker = !type;
        if (type) {
            rl_datepicker.setVisibility(View.VISIBLE);
            mask.setVisibility(View.VISIBLE);
            mask.startAnimation(AnimationUtil.appearAniation());
            datePick.setVisibility(View.VISIBLE);
            /*弹出放在开始动画的后面*/
            DropAnim.getInstance().animateOpen(rl_datepicker, 600);
        } else {
            datepicker_start.setVisibility(View.GONE);
            datepicker_end.setVisibility(View.GONE);
            rl_datepicker.setVisibility(View.GONE);
            DropAnim.getInstance().animateClose(rl_datepicker);
            mask.setVisibility(View.GONE);
            mask.startAnimation(AnimationUtil.disappearAniation());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Adds up each character's byte length in the trimmed text using the default charset, which on
     * Android is UTF-8, so each Chinese character counts 3 bytes.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String content = et_reason_s.getText().toString().trim();
        int DataSize = 0; //字节数
        String str = null;
        int mSubStrIndex = 0;
        for (int i = 0; i < content.length(); i++) {
            str = content.substring(i, i + 1);
            byte[] bytes = str.getBytes();
            DataSize += bytes.length;
            if (DataSize > REQ_MAX_BYTE_LENGTH) {
                mSubStrIndex = i;
            }
        }
        // Over the cap, mSubStrIndex ends at the last index reached while the total was above the
        // limit. The text is cut to that length and the cursor moved to the end; setText calls
        // this watcher again with the shorter text. Otherwise the counter shows bytes / 3, so 40
        // Chinese characters (120 bytes) show 40/150.
        if (DataSize > REQ_MAX_BYTE_LENGTH) {
            et_reason_s.setText(s.subSequence(0, mSubStrIndex));
            et_reason_s.setSelection(et_reason_s.getText().toString().length());

        } else {
            txt_reason_count.setText((DataSize / 3) + "/" + "150字");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onDestroy() {
        // Pending upload messages are removed so that none are handled after the screen is
        // destroyed, and the EventBus registration from initView is released.
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Message 1001 carries an uploaded URL and 1002 a failed upload; both are sent by
     * OSSonSuccess. In step 1 the bundle's checkImg picks the screenshot field; in step 2 the
     * field checkSfzPos picks the ID side.
     */
    public class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    Util.dismissLoading();
                    if (SCHEDULE == 1) {
                        String url = msg.getData().getString("url");
                        int checkImg = msg.getData().getInt("checkImg");
                        if (checkImg == 1) {
                            upImgulr1 = url;
                        } else if (checkImg == 2) {
                            upImgulr2 = url;
                        } else if (checkImg == 3) {
                            upImgulr3 = url;
                        } else if (checkImg == 4) {
                            upImgulr4 = url;
                        }
                    } else if (SCHEDULE == 2) {
                        String url = msg.getData().getString("url");
                        if (checkSfzPos == 1) {
                            upSfImgulr1 = url;
                        } else if (checkSfzPos == 2) {
                            upSfImgulr2 = url;
                        }
                    }
                    break;
                case 1002://上传图片失败
                    Util.dismissLoading();
                    if (SCHEDULE == 1) {
                        int checkImg = msg.getData().getInt("checkImg");
                        // On failure the slot's preview is cleared so the user can pick again.
                        // checkImg is 1-based, hence the -1.
                        adapter.getLists().get(checkImg - 1).setUrl("");
                        adapter.notifyDataSetChanged();
                    } else if (SCHEDULE == 2) {

                    }
                    ToastUtils.showShort("图片上传失败，请重新上传");
                    break;
            }
        }
    }


    /**
     * Uses only the first record, and an empty or null result changes nothing. Non-empty image
     * URLs are stored as if they had been uploaded, so step 2 can pass without a new upload.
     */
    private void setRealUserInfo(RealUserBean realUserBean) {
        if (realUserBean.getResult() == null || realUserBean.getResult().isEmpty()) {
            return;
        }
        RealUserBean.ResultBean resultBean = realUserBean.getResult().get(0);

        txt_real_name.setText(resultBean.getRealName());
        txt_sfz.setText(resultBean.getIDCard());

        if (!resultBean.getFrontImg().isEmpty()) {
            upSfImgulr1 = resultBean.getFrontImg();
            LoadLocalImageUtil.getInstance().setAcUrlImg(this, img_renxiang, resultBean.getFrontImg(), R.mipmap.bg_sfz_zhengmian, R.mipmap.bg_sfz_zhengmian);
        }
        if (!resultBean.getBackImg().isEmpty()) {
            upSfImgulr2 = resultBean.getBackImg();
            LoadLocalImageUtil.getInstance().setAcUrlImg(this, img_guohui, resultBean.getBackImg(), R.mipmap.bg_sfz_beimian, R.mipmap.bg_sfz_beimian);
        }

    }

    /**
     * 初始化选择银行OptionPicker选择器
     *
     * @param data
     */
    private void initOptionPicker(List<String> data) {//条件选择器初始化

        // Built fresh each time it opens, and setSelectOptions starts it on the previous choice.
        // The selection callback keeps options, the shown name and BankID in step by reading the
        // same index from both parallel lists.
        pvOptions = new OptionsPickerBuilder(InsuranceApplyAc.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                InsuranceApplyAc.this.options = options1;
                txt_bank_place.setText(bankNameList.get(InsuranceApplyAc.this.options));
                BankID = bankIDList.get(options1);
            }
        })
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(options, 0)
                .setBgColor(Color.parseColor("#F6F6F6"))
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.parseColor("#72A5FF"))
                .setTextColorCenter(Color.BLACK)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
        pvOptions.setPicker(data);//设置选项内容
        pvOptions.show();
    }

    /**
     * 显示选择地址弹窗
     */
    private void showCityDialogPop() {
        // Does nothing while the province list is still empty. The dialog callback receives either
        // a province code, which loads that province's cities, or an empty one with a city code
        // and address, which completes the region.
        if (ProvinceList.size() > 0) {
            dialog = new CityDialog()
                    .build(ProvinceList)
                    .setBtnOnclickListener(new CityDialog.OnclickListener() {
                        @Override
                        public void btnClick(String provinceCode, String cityCode, String address) {
                            if (!TextUtils.isEmpty(provinceCode)) { //选择省份
                                ProvinceCode = provinceCode;
                                loadCityData(2);
                            } else {  //选择城市
                                CityCode = cityCode;
                                txt_QCellCore.setText(address);
                            }

                        }
                    });
            dialog.show(getSupportFragmentManager(), "");
        }

    }

    /**
     * ====================================列表排序========================================
     */
    /**
     * 英文字母
     */
    private final String[] mInitials = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * A-Z完整列表
     */
    private List<SortCityBean> fillData(int searchParent, List<City> data) {
        // For type 1, tags each province with the upper-cased first pinyin letter and groups the
        // provinces under A to Z in that order, skipping letters with no entries. For type 2, does
        // the same for the cities of the province whose code equals ProvinceCode. A name whose
        // initial is not one of A to Z fits no group and is left out. For example, provinces with
        // initials G, B and G produce group B (1 entry) followed by group G (2 entries).
        List<SortCityBean> mSortList = new ArrayList<>();
        if (searchParent == 1) {
            for (City sortCityBean : data) {
                LogUtil.e(sortCityBean.toString());
                /**
                 * 中文转拼音，获取第一个字母
                 */
                String firstEn = PinyinUtil.getPinYin(sortCityBean.getProvinceName()).substring(0, 1).toUpperCase();
                sortCityBean.setInitials(firstEn);
            }

            for (String value : mInitials) {
                SortCityBean sortCity = new SortCityBean();
                sortCity.setInitials(value);
                List<City> cityList = new ArrayList<>();
                for (City cityData : data) {
                    if (cityData.getInitials().equals(value)) {
                        cityList.add(cityData);
                    }
                }
                if (cityList.size() > 0) {
                    sortCity.setCity(cityList);
                    mSortList.add(sortCity);
                }
            }
        } else if (searchParent == 2) {
            List<City.CityBean> mList = new ArrayList<>();
            for (City cityData : data) {
                // Reads the ProvinceCode field, so the dialog callback must set it before calling
                // loadCityData(2).
                if (cityData.getProvinceCode().equals(ProvinceCode)) {
                    for (City.CityBean cityDataBean : cityData.getCity()) {
                        /**
                         * 中文转拼音，获取第一个字母
                         */
                        String firstEn = PinyinUtil.getPinYin(cityDataBean.getCityName()).substring(0, 1).toUpperCase();
                        cityDataBean.setInitials(firstEn);
                        mList.add(cityDataBean);
                    }
                }
            }

            for (String value : mInitials) {
                List<City.CityBean> cityList = new ArrayList<>();
                SortCityBean sortCity = new SortCityBean();
                sortCity.setInitials(value);
                if (mList.size() > 0) {
                    for (City.CityBean sortData : mList) {
                        if (sortData.getInitials().equals(value)) {
                            cityList.add(sortData);
                        }
                    }
                }
                if (cityList.size() > 0) {
                    sortCity.setCityBeans(cityList);
                    mSortList.add(sortCity);
                }
            }
        }
        return mSortList;
    }

    /**
     * searchType 1:表示添加省份数据 2：表示添加城市数据
     */

    private void loadCityData(int searchType) {
        // The city data is read on the calling thread, and a failure leaves the lists unchanged.
        // Grouping runs on the io scheduler, results return on the main thread, and the
        // subscription ends when the screen is destroyed.
        List<City> result;
        try {
            result = new CityHelper().getCityList(this);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Observable.just(result)
                .map(new Function<List<City>, List<SortCityBean>>() {
                    @Override
                    public List<SortCityBean> apply(List<City> cityList) {
                        return fillData(searchType, cityList);
                    }
                })
                .compose(this.<List<SortCityBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SortCityBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<SortCityBean> citys) {
                        if (searchType == 1) {
                            // Type 1 appends to the list created empty when step 2 was set up.
                            // Type 2 replaces the city list and hands it to the dialog that
                            // triggered the load.
                            ProvinceList.addAll(citys);
                        } else {
                            MunicipalList.clear();
                            MunicipalList.addAll(citys);
                            dialog.setStep(MunicipalList);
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
     * 获取用户实名信息
     */
    private void LifeInsuranceIDCard() {
        // The reply arrives in GetHttp under type 8 and goes to setRealUserInfo; TimeStamp is the
        // current time in seconds.
        Util.showDialog(getSupportFragmentManager());
        String[] key = {"UserID", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(8, "revision/LifeInsuranceIDCard", key, value);
    }

    /**
     * Asks for the claim types allowed for this policy serial number. PostHttp recognises the
     * reply by its url and stores it in applytypelist. Keys and values pair by position.
     */
    private void LifeInsuranceClaimType() {
        Util.showDialog(getSupportFragmentManager());
        String[] key = {"SerialNo", "UserID", "Version", "OS", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(orderDeatilsBean != null ? orderDeatilsBean.getPolicySerialNo() : resultBean.getPolicyserialno());
        value.add(Util.getUserId() + "");
        value.add(Util.getVersionName(this));
        value.add(Constants.OS);
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostHttp("revision/LifeInsuranceClaimType", key, value);
    }


    /**
     * 提交理赔申请
     */
    private void LifeInsuranceClaim() {
        // Keys and values are matched by position, so values must be appended in exactly the key
        // order, 16 of each.
        Util.showDialog(getSupportFragmentManager());
        String imgurl = "";
        String[] key = {"SerialNo", "Img", "StartDate", "EndDate", "Comment", "ProvinceCode", "CityCode", "BankID", "BankAcc", "Stamp", "CheckReaon", "RealName", "IDCard", "FrontImg", "BackImg", "TimeStamp"};
        List<String> value = new ArrayList<>();
        /*保单编号*/
        value.add(orderDeatilsBean != null ? orderDeatilsBean.getPolicySerialNo() : resultBean.getPolicyserialno());
        // Img joins the non-empty screenshot URLs with |, so slots "", a, b, "" give a|b.
        if (!TextUtils.isEmpty(upImgulr1)) { //截图1
            imgurl = upImgulr1;
        }
        if (!TextUtils.isEmpty(upImgulr2)) { //截图2
            if (TextUtils.isEmpty(imgurl)) {
                imgurl = upImgulr2;
            } else {
                imgurl += "|" + upImgulr2;
            }
        }
        if (!TextUtils.isEmpty(upImgulr3)) { //截图3
            if (TextUtils.isEmpty(imgurl)) {
                imgurl = upImgulr3;
            } else {
                imgurl += "|" + upImgulr3;
            }
        }
        if (!TextUtils.isEmpty(upImgulr4)) { //截图4
            if (TextUtils.isEmpty(imgurl)) {
                imgurl = upImgulr4;
            } else {
                imgurl += "|" + upImgulr4;
            }
        }
        value.add(imgurl);
        // Dates are sent unpadded with 1-based months, such as year-3-5 rather than year-03-05.
        // They are sent for every type and hold whatever the date fields contain, which is today's
        // date unless the user edited it.
        value.add(startYear + "-" + startMonth + "-" + startDay); //开始时间
        value.add(endYear + "-" + endMonth + "-" + endDay); //结束时间
        value.add((insuranceType==1?et_reason:et_reason_s).getText().toString().trim());//理赔原因
        value.add(ProvinceCode); //省
        value.add(CityCode); //市
        value.add(BankID);
        value.add(Util.replaceBlank(et_bankacc.getText().toString()));//BankAcc银行卡号
        value.add(orderDeatilsBean != null ? orderDeatilsBean.getPolicyStamp() : resultBean.getPolicystamp() + ""); //邮戳
        // CheckReaon carries the type id, not the type name.
        value.add(insuranceType + ""); //理赔类型
        value.add(txt_real_name.getText().toString().trim()); //真实姓名
        value.add(txt_sfz.getText().toString().trim()); //身份证号
        value.add(upSfImgulr1); //身份证人像面照
        value.add(upSfImgulr2); //身份证国徽面照
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + ""); //时间戳
        PostHttp("revision/LifeInsuranceClaim", key, value);
    }

    /**
     * Sends a GET built from the paired key and value lists, and type tells onNext how to parse
     * the reply. The loading dialog closes on a non-empty reply or on error. Type 8 parses a
     * RealUserBean, type 6 is ignored, and any other type only shows the server message on
     * success.
     */
    public void GetHttp(int type, String url, String[] key, List<String> value) {
        io.dcloud.H514D19D6.http.Observable.getInstance().GetHttp(url, key, value)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (s != null && !TextUtils.isEmpty(s)) {
                            Util.dismissLoading();
                            if (type == 8) { //获取用户实名信息
                                RealUserBean realUserBean = GsonTools.changeGsonToBean(s, RealUserBean.class);
                                if (realUserBean.getReturnCode() == 1) {
                                    setRealUserInfo(realUserBean);
                                } else {
                                    ToastUtils.showShort(realUserBean.getMessage());
                                }
                            } else if (type == 6) {

                            } else {
                                BasicsBean workin = GsonTools.changeGsonToBean(s, BasicsBean.class);
                                if (workin.getReturnCode() == 1) {
                                    ToastUtils.showShort(workin.getMessage());
                                }
                            }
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

    /**
     * Posts JSON built from the paired lists and tells replies apart by url. A successful
     * claim-type reply fills applytypelist; any other successful reply is taken as a submitted
     * claim, which saves the bank and region choices and shows step 3. A non-success code shows
     * the server message.
     */
    public void PostHttp(String url, String[] key, List<String> value) {
        io.dcloud.H514D19D6.http.Observable.getInstance().PostJsonHttp(url, key, value)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (s != null && !TextUtils.isEmpty(s)) {
                            Util.dismissLoading();
                            BasicsBean workin = GsonTools.changeGsonToBean(s, BasicsBean.class);
                            if (workin.getReturnCode() == 1) {

                                if (url.contains("LifeInsuranceClaimType")) {
                                    ApplyTypeBean applyTypeBean = GsonTools.changeGsonToBean(s, ApplyTypeBean.class);
                                    if (applyTypeBean.getResult() != null && applyTypeBean.getResult().size() > 0) {
                                        applytypelist = new ArrayList<>(applyTypeBean.getResult());
                                    }
                                } else {
                                    /*将部分不需要用户输入的数据保存在本地*/
                                    SPHelper.putDefaultString(InsuranceApplyAc.this, "BANKID", BankID);
                                    SPHelper.putDefaultString(InsuranceApplyAc.this, "BankId", Util.replaceBlank(et_bankacc.getText().toString()));
                                    SPHelper.putDefaultString(InsuranceApplyAc.this, "CityCode", Util.replaceBlank(CityCode));
                                    SPHelper.putDefaultString(InsuranceApplyAc.this, "ProvinceCode", Util.replaceBlank(ProvinceCode));
                                    SPHelper.putDefaultString(InsuranceApplyAc.this, "BankName", Util.replaceBlank(txt_bank_place.getText().toString()));
                                    SPHelper.putDefaultString(InsuranceApplyAc.this, "Addrees", Util.replaceBlank(txt_QCellCore.getText().toString()));
                                    setCurrentSchedule(3);
                                }
                            } else {
                                ToastUtils.showShort(workin.getMessage());
                            }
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

    /**
     * Receives upload outcomes for images sent through GetSTS; getId returns the pos given there,
     * either a screenshot slot or an ID side. The outcome is passed to mHandler so that the fields
     * are updated on the main thread.
     */
    @Subscriber(tag = "task_multi_result_tag")
    private void OSSonSuccess(PermissionMultiResult result) {
        if (!result.getTag().equals(EventBus_Tag)) return;
        if (result.isResult()) {
            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("url", result.getUrl());
            bundle.putInt("checkImg", result.getId());
            msg.setData(bundle);
            msg.what = 1001;
            mHandler.sendMessageDelayed(msg, 0);
        } else {
            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putInt("checkImg", result.getId());
            msg.setData(bundle);
            msg.what = 1002;
            mHandler.sendMessageDelayed(msg, 0);
        }
    }

    /**
     * Handles the picked local file when the permission code is 1 and isUpload is false. In step 1
     * it shows the file in the tapped slot and uploads it with pos checkImg. In step 2 it shows
     * the file on the chosen ID side and uploads it with pos checkSfzPos and object key type 3.
     */
    @Subscriber(tag = "permission_result_tag_dlt")
    private void permission_result(PermissionResult result) {
        if (!result.getTag().equals(EventBus_Tag)) return;
        if (result.getPermissions_recode() == 1) {
            if (!result.isUpload()) {
                if (SCHEDULE == 1) {
                    adapter.getLists().get(checkImg - 1).setUrl(result.getFilepath());
                    adapter.notifyDataSetChanged();
                    PermissionImgUtil.build()
                            .setFragmentManager(getAppFragmentManager())
                            .GetSTS(new GetSTSParams().setFilepath(result.getFilepath()).setPos(checkImg).setTag(EventBus_Tag));
                } else if (SCHEDULE == 2) {
                    if (checkSfzPos == 1) {
                        LoadLocalImageUtil.getInstance().displayFromSDCard(result.getFilepath(), img_renxiang);
                    } else if (checkSfzPos == 2) {
                        LoadLocalImageUtil.getInstance().displayFromSDCard(result.getFilepath(), img_guohui);
                    }
                    PermissionImgUtil.build()
                            .setFragmentManager(getAppFragmentManager())
                            .GetSTS(new GetSTSParams().setFilepath(result.getFilepath()).setObjectkey_type(3).setPos(checkSfzPos).setTag(EventBus_Tag));
                }
            }
        }
    }
}
