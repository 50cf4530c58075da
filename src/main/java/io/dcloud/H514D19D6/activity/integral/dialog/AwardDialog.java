/*
 * Shows a prize dialog for one entry, taken either from a win record or from a flip-card draw, and
 * lets the user claim it. Call build() before the dialog is shown: it stores the entry and creates
 * the HTTP presenter with a fresh CompositeDisposable, and the presenter reports back through
 * complete(). onCreateView injects the views, registers on EventBus, and picks a section by prize
 * type: the image for types 1, 2 and 5, the delivery address for type 3, and a two-way choice for
 * type 4. The confirm button sends ReceiveUserFlop with the fields that type needs, and dispRuslt
 * routes each response by its URL. onDestroy unregisters from EventBus and clears the pending
 * requests.
 */
package io.dcloud.H514D19D6.activity.integral.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.integral.MyAddressAc;
import io.dcloud.H514D19D6.activity.integral.entity.AddressEntity;
import io.dcloud.H514D19D6.activity.integral.entity.LuckDrawEntity;
import io.dcloud.H514D19D6.activity.integral.entity.WinDetailedEntity;
import io.dcloud.H514D19D6.activity.integral.presenters.IntegralHttpPresenters;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.reactivex.disposables.CompositeDisposable;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 类描述：奖品Dialog
 **/

@ContentView(R.layout.dialog_award)
public class AwardDialog extends BaseDialogFragment implements ResultListener {

    /**
     * Only one of bean and flopbean is expected to be set; every branch checks bean first and
     * falls back to flopbean.
     */
    private WinDetailedEntity.ResultDTO bean; //记录原始数据
    private LuckDrawEntity.ResultDTO flopbean; //翻牌记录原始数据

    @ViewInject(R.id.txt_title_name)
    TextView txt_title_name; //标题

    @ViewInject(R.id.tv_hint)
    TextView tv_hint;  //提示领取过程

    @ViewInject(R.id.rl_type1)
    RelativeLayout rl_type1; //地址区域

    @ViewInject(R.id.rl_type2)
    RelativeLayout rl_type2; //图片类型

    @ViewInject(R.id.rl_type3)
    RelativeLayout rl_type3; //领取方式

    @ViewInject(R.id.rl_ads_content)
    RelativeLayout rl_ads_content; //收货地址容器

    @ViewInject(R.id.tv_ads_hint)
    TextView tv_ads_hint; //添加收货地址文本

    @ViewInject(R.id.tv_ads_name)
    TextView tv_ads_name; //收货人

    @ViewInject(R.id.tv_ads_phone)
    TextView tv_ads_phone; //收货人手机号

    @ViewInject(R.id.tv_content)
    TextView tv_ads_content; //收货地址


    @ViewInject(R.id.iv_img2)
    ImageView iv_img2;  //图片区域


    @ViewInject(R.id.tv_release)
    TextView tv_release; //发放老用户积分

    @ViewInject(R.id.tv_take)
    TextView tv_take; //内盒领取

    @ViewInject(R.id.rl_release_coupons)
    RelativeLayout btnRelease; //发放积分按钮

    @ViewInject(R.id.rl_take_coupons)
    RelativeLayout btnTake; //领取按钮

    @ViewInject(R.id.iv_release)
    ImageView iv_release; //状态按钮

    @ViewInject(R.id.iv_take) //状态按钮
    ImageView iv_take;


    private IntegralHttpPresenters httpPresenters;

    private CompositeDisposable compositeDisposable;


    /**
     * Stays -1 until the type 4 section calls checkBtn; it is sent as the claim type only for type
     * 4 prizes.
     */
    private int ispublish = -1; //是否发放积分到老用户;

    private String address = ""; //提交的收货地址id;


    public AwardDialog() {
        // Called in the constructor so the style is already set when the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }


    public AwardDialog build(WinDetailedEntity.ResultDTO bean) {
        return create(bean);
    }

    public AwardDialog build(LuckDrawEntity.ResultDTO flopbean) {
        return create(flopbean);
    }

    /**
     * Each call replaces the disposable container; the presenter gets this dialog as its
     * ResultListener, so its responses come back to complete().
     */
    private AwardDialog create(WinDetailedEntity.ResultDTO bean) {
        this.bean = bean;
        compositeDisposable = new CompositeDisposable();
        httpPresenters = new IntegralHttpPresenters(this, compositeDisposable);
        return this;
    }

    private AwardDialog create(LuckDrawEntity.ResultDTO flopbean) {
        this.flopbean = flopbean;
        compositeDisposable = new CompositeDisposable();
        httpPresenters = new IntegralHttpPresenters(this, compositeDisposable);
        return this;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // xUtils inflates the layout named in @ContentView, fills the @ViewInject fields and binds
        // the @Event handler.
        View x_view = x.view().inject(this, inflater, container);
        // Needed for the refrshadds subscriber; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setDialogViewType();
        return x_view;
    }


    /**
     * 设置默认显示样式
     */
    private void setDialogViewType() {
        try {
            setHeadTitle(txt_title_name); //设置标题名称
            // If neither entry was set, the NullPointerException is swallowed by the empty catch
            // below and no section is made visible.
            int type = (bean != null) ? bean.getType() : flopbean.getType();
            if (type == 1 || type == 2 || type == 5) {//类型为兑换码，现金红包，在线领取活动时默认显示图片类型
                rl_type2.setVisibility(View.VISIBLE);
                LoadLocalImageUtil.setUrlImg_Activity(getActivity(), iv_img2, (bean != null) ? bean.getImages() : flopbean.getImages());
            } else if (type == 3) { //显示地址类型
                tv_hint.setVisibility(View.VISIBLE);
                rl_type1.setVisibility(View.VISIBLE);
                // The address list arrives later through complete() and dispRuslt, which fills the
                // default address through setDefultAdds.
                httpPresenters.SelectUserReceiving();
            } else if (type == 4) { //领取方式
                // Preselects the release option, so a user who taps confirm at once sends
                // ispublish 1.
                checkBtn(1);
                rl_type3.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
        }
    }


    /**
     * 切换选中按钮
     *
     * @param ispublish 0：不发放，1：发放
     */
    private void checkBtn(int ispublish) {
        // Stored so that the confirm handler can send the chosen option as the claim type.
        this.ispublish = ispublish;
        Drawable checkDraw = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(MyApplication.getContext(), 19))
                .setSolidColor(Color.parseColor("#FF6C66"))
                .setStrokeColor(Color.parseColor("#FF4B44"))
                .setStrokeWidth(1)
                .build();
        Drawable normalDraw = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(MyApplication.getContext(), 19))
                .setSolidColor(Color.parseColor("#00000000"))
                .setStrokeColor(Color.parseColor("#FF6C66"))
                .setStrokeWidth(1)
                .build();


        int white_color = Color.parseColor("#ffffff");
        int default_color = Color.parseColor("#333333");

        // The buttons mirror each other: checkBtn(0) gives release the outlined background, dark
        // text and a hidden icon, and gives take the filled background, white text and a visible
        // icon; checkBtn(1) does the reverse.
        btnRelease.setBackground(ispublish == 1 ? checkDraw : normalDraw);
        btnTake.setBackground(ispublish != 0 ? normalDraw : checkDraw);

        tv_release.setTextColor(ispublish == 1 ? white_color : default_color);
        tv_take.setTextColor(ispublish != 0 ? default_color : white_color);

        iv_release.setVisibility(ispublish == 1 ? View.VISIBLE : View.GONE);
        iv_take.setVisibility(ispublish != 0 ? View.GONE : View.VISIBLE);

    }


    /**
     * 设置标题
     */
    private void setHeadTitle(TextView tv) {
        // The typeface is loaded from assets on each call, and getActivity() must not be null
        // here.
        Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "fzltthjwgb.TTF");
        tv.setTypeface(type);
        if (bean != null) {
            tv.setText(bean.getName());
        }

        // This runs after the bean check, so the flop entry's name wins if both entries are set.
        if (flopbean != null) {
            tv.setText(flopbean.getName());
        }
    }

    //填充地址
    private void setDefultAdds(AddressEntity.ResultDTO result) {
        tv_ads_hint.setVisibility(View.GONE);
        rl_ads_content.setVisibility(View.VISIBLE);
        // The parts are joined with no separators in order: province, city, area, street, then the
        // detail address.
        String contentStr = result.getProvinceValue() + result.getCityValue() + result.getAreaValue() + result.getStreetValue() + result.getAddress();
        tv_ads_content.setText(contentStr);
        tv_ads_name.setText(result.getName());
        tv_ads_phone.setText(result.getPhone());
    }


    /**
     * Any address posted under tag refrshadds while the dialog is registered replaces the one
     * shown.
     */
    @Subscriber(tag = "refrshadds")
    private void refrshadds(AddressEntity.ResultDTO result) {
        setDefultAdds(result);
    }

    /**
     * xUtils binds clicks on these five ids to this method during injection in onCreateView.
     */
    @Event({R.id.rl_ads_center, R.id.ll_delete, R.id.rl_release_coupons, R.id.rl_take_coupons, R.id.tv_define})
    private void myOnlick(View v) {

        try {
            switch (v.getId()) {
                case R.id.rl_ads_center: //收货地址
                    startActivity(new Intent(getActivity(), MyAddressAc.class));
                    break;
                case R.id.rl_release_coupons: //发放优惠券
                    checkBtn(1);
                    break;
                case R.id.rl_take_coupons: //内盒领取优惠券
                    checkBtn(0);
                    break;
                case R.id.ll_delete: //关闭窗口
                    dismissAllowingStateLoss();
                    break;
                case R.id.tv_define: //领取本次奖品
                    // The two branches below differ only in which entry supplies the type and the
                    // id.
                    if (bean != null) {
                        int btype = bean.getType();
                        int type = -1;
                        String address = "";
                        String name = "";
                        String phone = "";

                        // Type 3 reads the address back from the text views; if any of the three
                        // is empty, a toast is shown and nothing is sent.
                        if (btype == 3) { //领取收货地址
                            address = (String) tv_ads_content.getText();
                            name = (String) tv_ads_name.getText();
                            phone = (String) tv_ads_phone.getText();
                            if (address.isEmpty() || name.isEmpty() || phone.isEmpty()) {
                                ToastUtils.showShort("请设置收货地址");
                                return;
                            }
                        } else if (btype == 4) { //老用户奖励
                            // Type 4 sends the chosen option (1 release, 0 take) with empty
                            // address fields.
                            type = ispublish;
                        } else {
                            // Any other type has nothing to submit, so confirm only closes the
                            // dialog.
                            dismissAllowingStateLoss();
                            return;
                        }
                        // Type 3 sends -1 as the type with the address fields; type 4 sends
                        // ispublish with empty strings.
                        httpPresenters.ReceiveUserFlop(bean.getId(), type, address, name, phone);
                    } else if (flopbean != null) {

                        int btype = flopbean.getType();
                        int type = -1;
                        String address = "";
                        String name = "";
                        String phone = "";

                        // Same rule as the bean branch: all three address fields must be
                        // non-empty.
                        if (btype == 3) { //领取收货地址
                            address = (String) tv_ads_content.getText();
                            name = (String) tv_ads_name.getText();
                            phone = (String) tv_ads_phone.getText();
                            if (address.isEmpty() || name.isEmpty() || phone.isEmpty()) {
                                ToastUtils.showShort("请设置收货地址");
                                return;
                            }
                        } else if (btype == 4) { //老用户奖励
                            type = ispublish;
                        } else {
                            dismissAllowingStateLoss();
                            return;
                        }
                        httpPresenters.ReceiveUserFlop(flopbean.getId(), type, address, name, phone);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {

        }
    }


    /**
     * Parses the common envelope first: any return code other than 1 shows the server message and
     * stops, so the branches below handle only successful responses.
     */
    private void dispRuslt(String httpUrl, String result) {
        try {
            BasicsBean basicsBean = GsonTools.changeGsonToBean(result, BasicsBean.class);
            if (basicsBean.getReturnCode() != 1) {
                ToastUtils.showShort(basicsBean.getMessage());
                return;
            }
            // The request is identified by a substring of its URL: a successful claim closes the
            // dialog, and an address response fills the address block.
            if (httpUrl.contains("ReceiveUserFlop")) { //领取翻牌
                if (basicsBean.getReturnCode() == 1) {
                    ToastUtils.showShort("领取成功");
                    dismiss();
                }
            } else if (httpUrl.contains("SelectUserReceiving")) { //获取收获地址
                AddressEntity entity = GsonTools.changeGsonToBean(result, AddressEntity.class);
                // A null or empty address list leaves the address section as it is.
                if (entity.getResult() == null || entity.getResult().size() <= 0) {
                    return;
                }
                for (AddressEntity.ResultDTO dto : entity.getResult()) {
                    // The first entry marked as default is shown; if none is marked, nothing
                    // changes.
                    if (dto.getIsDefault() == 1) { //默认收货地址
                        setDefultAdds(dto);
                        break;
                    }
                }
            }

        } catch (Exception ex) {
            // Parse errors from either envelope are only logged, and the dialog stays as it is.
            LogUtil.e("接口错误：" + ex.getMessage());
        }
    }


    @Override
    public void complete(String httpUrl, String result) {
        dispRuslt(httpUrl, result);
    }

    @Override
    public void error(String result) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
        if (compositeDisposable != null) {
            // Clearing disposes the requests still in flight, so their results do not arrive after
            // the dialog is gone.
            compositeDisposable.clear();
        }
    }
}
