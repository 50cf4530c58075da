/*
 * Activity screen for adding or editing a shipping address. initView reads the "type" extra and,
 * in edit mode, fills the form from a serialized address bean. Taps go through one click handler:
 * the region picker writes the four region ids and the region text, the switch flips the default
 * flag, and confirm validates the form, shows a loading dialog and passes every field to the
 * presenter. Replies come back through complete or error, and both close the loading dialog. The
 * region ids and isDefault are shared by prefill, picker and submit.
 */
package io.dcloud.H514D19D6.activity.integral;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.integral.entity.AddressEntity;
import io.dcloud.H514D19D6.activity.integral.presenters.IntegralHttpPresenters;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.AddressDialog;
import io.dcloud.H514D19D6.view.dialog.LoadingDiaLog;
import io.reactivex.disposables.CompositeDisposable;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_ads_edit)
public class EditAdsActivity extends BaseActivity implements ResultListener {
    @ViewInject(R.id.txt_right)   TextView txt_right;
    @ViewInject(R.id.tv_title)   TextView tv_title;
    @ViewInject(R.id.et_name)   EditText et_name;
    @ViewInject(R.id.et_phone)   EditText et_phone;
    @ViewInject(R.id.et_ads)   EditText et_ads;
    @ViewInject(R.id.et_ads_details)   EditText et_ads_details;
    @ViewInject(R.id.iv_switch)   ImageView iv_switch;

    private AddressEntity.ResultDTO bean;
    private CompositeDisposable compositeDisposable;
    private IntegralHttpPresenters httpPresenters;
    /**
     * Also decides which id is submitted, and is sent to the presenter as the operation flag.
     */
    private int  pagetype =0;//0 添加 1编辑
    /**
     * Default flag, 1 for on and 0 for off, toggled by the switch row.
     */
    private int isDefault =0;
    /**
     * The region ids start at -1 and stay there until prefill or the picker sets them; confirm
     * sends them unchanged.
     */
    private int ProvinceId=-1;
    private int CityId=-1;
    private int RegionId=-1;
    private int StreetId=-1;
    @Override
    protected void initView(Bundle savedInstanceState) {
        compositeDisposable = new CompositeDisposable();
        httpPresenters = new IntegralHttpPresenters(this,compositeDisposable);
        // A missing "type" extra gives 0, which is add mode.
        pagetype = getIntent().getIntExtra("type",0);
        if (pagetype==1){
            // Edit mode needs this extra: setAdsData dereferences it, and confirm later reads its
            // id.
            bean = (AddressEntity.ResultDTO) getIntent().getSerializableExtra("bean");
               setAdsData(bean);
        }else {
            tv_title.setText("添加收货地址");
        }
    }


    @Override
    protected void setListener() {


    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
   /**
    * The region field joins the four region names with no separator, and the right-hand "delete"
    * label is set up but kept hidden.
    */
   private void setAdsData(AddressEntity.ResultDTO dto){
       ProvinceId = dto.getProvinceId();
       CityId = dto.getCityId();
       RegionId =dto.getAreaId();
       StreetId =dto.getStreetId();
       txt_right.setText("删除");
       txt_right.setVisibility(View.GONE);
       txt_right.setTextSize(TypedValue.COMPLEX_UNIT_MM,24);
       tv_title.setText("编辑收货地址");
       et_name.setText(dto.getName());
       et_phone.setText(dto.getPhone());
       et_ads.setText(dto.getProvinceValue()+dto.getCityValue()+dto.getAreaValue()+dto.getStreetValue());
       et_ads_details.setText(dto.getAddress());
       isDefault = dto.getIsDefault();
       iv_switch.setImageResource(isDefault==1?R.mipmap.icon_switch_open:R.mipmap.icon_switch_close);
   }
    /**
     * xUtils binds this method to clicks on the five listed views.
     */
    @Event(value = {R.id.et_ads,R.id.iv_edit_ads,R.id.ll_left,R.id.ll_switch,R.id.tv_confirm})
    private void  mclick(View v) {
        int vid = v.getId();
        switch (vid) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.et_ads:
            case R.id.iv_edit_ads:
                AddressDialog dialog = new AddressDialog().build();
                // The picker callback replaces all four ids and the shown text together, so what
                // is displayed matches what confirm sends.
                dialog.setFinishListener2((provinceId,cityId,areaId,streetId,des)->{
                    ProvinceId = provinceId;
                    CityId = cityId;
                    RegionId =areaId;
                    StreetId =streetId;
                    et_ads.setText(des);
                });
                dialog.show(getSupportFragmentManager(),"");

                break;
            case R.id.ll_switch:
                // Flips 0 to 1 and 1 to 0, then redraws the switch icon to match.
                isDefault =isDefault==0?1:0;
                iv_switch.setImageResource(isDefault==1?R.mipmap.icon_switch_open:R.mipmap.icon_switch_close);
                break;
            case R.id.tv_confirm:
                if (judEmpty()){
                    // The loading dialog is closed again in complete or error.
                    showDialog(getAppFragmentManager());
                    // Edit mode sends the stored address id and add mode sends 0; trimmed text is
                    // sent for name, phone and detail.
                    httpPresenters.UpdateUserReceiving(pagetype==1?bean.getId():0,
                            isDefault,pagetype,ProvinceId,CityId,RegionId,StreetId,et_name.getText().toString().trim(),
                            et_phone.getText().toString().trim(),et_ads_details.getText().toString().trim());
                }

                break;
        }
    }
    /**
     * Runs the checks in order, and the first one that fails shows its own toast and returns
     * false. For example, a name of only spaces trims to empty, so only the name toast appears.
     * Any exception also gives false.
     */
    private  boolean judEmpty(){
        boolean retu =false;
        try {
            if (TextUtils.isEmpty(et_name.getText().toString().trim())){
                ToastUtils.showShort("收货人不能为空");
                return retu;
            }
            if (TextUtils.isEmpty(et_phone.getText().toString().trim())){
                ToastUtils.showShort("手机号不能为空");
                return retu;
            }
            if (!Util.isCellphone(et_phone.getText().toString().trim())){
                ToastUtils.showShort("请输入正确的手机号码");
                return retu;
            }
            if (TextUtils.isEmpty(et_ads.getText().toString().trim())){
                ToastUtils.showShort("地区不能为空");
                return retu;
            }
            if (TextUtils.isEmpty(et_ads_details.getText().toString().trim())){
                ToastUtils.showShort("详细地址不能为空");
                return retu;
            }
            retu = true;

        } catch (Exception e) {

        }
        return  retu;
    }
    /**
     * Parses the reply into BasicsBean and ignores type; a parse failure is dropped without a
     * toast.
     */
    private void dispReuslt(String type,String result) {
        try {
            BasicsBean bean = GsonTools.changeGsonToBean(result, BasicsBean.class);
            // The screen closes and "refreshads" is posted when the return code is 1. Any other
            // code shows the server's message and keeps the form.
            if (bean.getReturnCode()==1){
                ToastUtils.showShort("保存成功");
                onBackPressed();
                // Posts an empty payload tagged "refreshads" for subscribers.
                EventBus.getDefault().post("","refreshads");
            } else {
                ToastUtils.showShort(bean.getMessage());
            }
        } catch (Exception e) {

        }
    }
    @Override
    public void complete(String type,String result) {
        dismissLoading();
        dispReuslt(type,result);
        // Result code 2 is set after every completed reply, whether or not the save succeeded.
        setResult(2);
    }
    private  LoadingDiaLog diaLog;

    /**
     * An earlier dialog is dismissed first, so only the newest one is tracked in diaLog.
     */
    public  void showDialog(FragmentManager fragmentManager) {
        if (diaLog != null) {
            dismissLoading();
        }
        diaLog = LoadingDiaLog.create("");
        diaLog.show(fragmentManager, "dialog");
    }

    public void dismissLoading() {
        if (diaLog != null) {
            // Allowing state loss lets the dismissal go through even after the activity has saved
            // its state.
            diaLog.dismissAllowingStateLoss();
        }
    }
    @Override
    public void error(String error) {
        dismissLoading();
        ToastUtils.showShort(error);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes the subscriptions the presenter added, so replies still pending at
        // destroy are not delivered.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()){
            compositeDisposable.clear();
        }
    }
}
