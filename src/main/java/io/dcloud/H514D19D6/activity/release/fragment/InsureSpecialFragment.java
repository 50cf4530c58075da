/*
 * Runs the same insurance option flow for a special-price order hosted by SpecialReleaseActivity,
 * but keeps the chosen amounts, agreement flag and insurer name in this fragment's own public
 * fields. processLogic always sends one price request built from the passed
 * SpecialPriceSetEntity.ResultDTO and the "zoneId" argument. setInsTxtKey and then setInsurance
 * apply the reply to the single ordinary picker. After each change the host's upTotalPrice is
 * called.
 */
package io.dcloud.H514D19D6.activity.release.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.release.SpecialReleaseActivity;
import io.dcloud.H514D19D6.activity.release.entity.InsPriceEntity;
import io.dcloud.H514D19D6.activity.release.entity.SpecialPriceSetEntity;
import io.dcloud.H514D19D6.activity.trusteeship.views.InsureOrdinaryView;
import io.dcloud.H514D19D6.entity.KeyBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.PriceTextUtil;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.MyTextView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 说明:保险配置Fragment
 */
@ContentView(R.layout.fragment_insure)
public class InsureSpecialFragment extends BaseFragment {
    /**
     * Host activity, cast in initView; only its upTotalPrice is called from here.
     */
    private SpecialReleaseActivity activity;

    @ViewInject(R.id.insureOrdinaryView)
    InsureOrdinaryView insureOrdinaryView;

    @ViewInject(R.id.rl_xieyi)
    private RelativeLayout rl_xieyi;
    @ViewInject(R.id.txt_xieyi)
    private MyTextView txt_xieyi;
    @ViewInject(R.id.check_xieyi)
    private LinearLayout check_xieyi;
    @ViewInject(R.id.iv_check_xieyi)
    private ImageView iv_check_xieyi;

    /**
     * Price and game ID source read from the "bean" argument; it must be present, since
     * processLogic dereferences it without a check.
     */
    private SpecialPriceSetEntity.ResultDTO spcPriceSetModel;

    /**
     * 保险机构 1中人 2太平洋 其他中人寿
     */
    public String isInsRm = "0";

    /**
     * Starts checked; only the agreement row's click handler flips it.
     */
    public boolean checkXieYi = true;
    /**
     * These defaults hold until a reply arrives. A failed reply sets Insurance and MaxClaimAmount
     * to "0", and a successful one sets them through the picker listener.
     */
    public String Insurance = "0";
    public String MaxClaimAmount = "20";
    /**
     * Used in the agreement text; setInsTxtKey replaces it on each successful reply.
     */
    public String insuranceName = "中国人寿财险";
    public String additionalInsure = "";//追加保险

    /**
     * Zone ID from the "zoneId" argument; GetinsurancePrice needs at least 7 characters in it.
     */
    private String zoneServerID;

    @Override
    protected void initView(Bundle savedInstanceState) {
        activity = (SpecialReleaseActivity) getActivity();
        Bundle bundle = getArguments();
        zoneServerID = bundle.getString("zoneId");
        spcPriceSetModel = (SpecialPriceSetEntity.ResultDTO) bundle.getSerializable("bean");
    }

    @Override
    protected void setListener() {

    }

    /**
     * Unlike the release fragment, nothing gates the request: it is sent every time this runs. The
     * price is passed through formatPrice and sent as text.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        GetinsurancePrice("1", PriceTextUtil.getInstance().formatPrice(spcPriceSetModel.getPrice(), 0), spcPriceSetModel.getGameId() + "", zoneServerID);
    }


    /**
     * isTj is true only for a reply with options. The false branch hides the picker and agreement
     * row, zeroes Insurance and MaxClaimAmount and asks the host to recompute its total.
     */
    private void setInsurance(boolean isTj, List<InsPriceEntity.ResultBean> list) {
        if (isTj) {
            rl_xieyi.setVisibility(View.VISIBLE);

            ArrayList<KeyBean> keyBeans = new ArrayList<>();
            KeyBean keyBean = new KeyBean("《保险须知》", "1");
            keyBeans.add(keyBean);

            KeyBean keyBean2 = new KeyBean("《代练安全险》", "2");
            keyBeans.add(keyBean2);

            String baozhang = "本人与平台均有账号等安全保障需求，统一由平台作为投保人向" + insuranceName + "投保，本人承担相关费用。投保后订单曝光量更大，接手率更快！ 《保险须知》《代练安全险》";

            txt_xieyi.insertData(baozhang, "", keyBeans, new MyTextView.OnClick() {
                @Override
                public void OnClick(int position, KeyBean keyBean) {
                    if (keyBean.getHide_content().equals("1")) {
                        String url = "https://m.platform.example/lifeNotice.html";
                        if ("1".equals(isInsRm)) {
                            url = "https://m.platform.example/lifeNoticeZGRM.html";
                        } else if ("2".equals(isInsRm)) {
                            url = "https://m.platform.example/lifeNoticeTPY.html";
                        }
                        startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean", new WebBean("保险须知", url)));
                    } else if (keyBean.getHide_content().equals("2")) {
                        String url = "https://m.platform.example/lifeSafety.html";
                        if ("1".equals(isInsRm)) {
                            url = "https://m.platform.example/lifeSafety2.html";
                        } else if ("2".equals(isInsRm)) {
                            url = "https://m.platform.example/lifeSafetyTPY.html";
                        }
                        startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean", new WebBean("代练安全险", url)));
                    }
                }
            });

            // Flips this fragment's own flag, not the activity's, and sets the icon from the new
            // value.
            check_xieyi.setOnClickListener(view -> {
                checkXieYi = !checkXieYi;
                iv_check_xieyi.setImageResource(checkXieYi ? R.mipmap.icon_check_blue : R.mipmap.icon_uncheck_gray);
            });

            insureOrdinaryView.setVisibility(View.VISIBLE);
            insureOrdinaryView.setmChooseListener(new InsureOrdinaryView.ChooseClickListener() {
                @Override
                public void select(String Insurance, String MaxClaimAmount, int pos) {
                    InsureSpecialFragment.this.Insurance = Insurance;
                    InsureSpecialFragment.this.MaxClaimAmount = MaxClaimAmount;
                    // Position 3 gives an empty label. Otherwise the label is the insurer name for
                    // isInsRm plus the amount and "元"; for example code "1" with Insurance "10"
                    // gives the first insurer label with "10元".
                    InsureSpecialFragment.this.additionalInsure = pos != 3 ? ("1".equals(isInsRm) ? "中国人民保险" : "2".equals(isInsRm) ? "太平洋财险" : "中国人寿保险") + InsureSpecialFragment.this.Insurance + "元" : "";
                    activity.upTotalPrice();
                }
            });
            insureOrdinaryView.setLists(list, spcPriceSetModel.getGameId() + "");

            // Rebuilds the label from the picker's checked position after the list is set, then
            // refreshes the host total.
            InsureSpecialFragment.this.additionalInsure = insureOrdinaryView.InsCheckPos != 3 ? ("1".equals(isInsRm) ? "中国人民保险" : "2".equals(isInsRm) ? "太平洋财险" : "中国人寿保险") + InsureSpecialFragment.this.Insurance + "元" : "";
            activity.upTotalPrice();

        } else {
            insureOrdinaryView.setVisibility(View.GONE);
            rl_xieyi.setVisibility(View.GONE);
            InsureSpecialFragment.this.Insurance = "0";
            InsureSpecialFragment.this.MaxClaimAmount = "0";
            activity.upTotalPrice();
        }
    }

    /**
     * Must run before setInsurance so the agreement text uses the new insurer name. A null or
     * unknown code falls to the last branch.
     */
    private void setInsTxtKey(String Result1) {
        isInsRm = Result1;
        if ("1".equals(isInsRm)) {
            insuranceName = "中国人民保险";
        } else if ("2".equals(isInsRm)) {
            insuranceName = "太平洋财险";
        } else {
            insuranceName = "中国人寿";
        }
        insureOrdinaryView.setResult1(Result1);
    }

    public void GetinsurancePrice(String IsGoodPrice, String Price, String GameID, String ZoneServerID) {
        // The endpoint is fixed; there is no companion variant here.
        String url = "revision/LifeInsurancePricePub";

        // Names and values are paired by index.
        String[] params = new String[]{"UserID", "IsPub", "GameID", "IsGoodPrice", "Price", "ZoneID", "Version", "OS", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add(Util.getUserId() + "");
        list.add(1 + "");
        list.add(GameID);
        list.add(IsGoodPrice);
        list.add(Price);
        // Sends characters 3 to 6 of the zone ID. A shorter value throws before the request is
        // made, inside processLogic.
        list.add(ZoneServerID.substring(3, 7));
        list.add(Util.getVersionName(MyApplication.getContext()));
        list.add(Constants.OS);
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // The stream stops at fragment destroy, so late replies never reach the views. Work runs
        // on io, and callbacks run on the main thread.
        Observable.getInstance().PostJsonHttp(url, params, list)
                .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String responseInfo) {
                        if (TextUtils.isEmpty(responseInfo)) {
                            setInsurance(false, null);
                        } else {
                            try {
                                InsPriceEntity insPriceEntity = GsonTools.changeGsonToBean(responseInfo, InsPriceEntity.class);
                                // Success needs return code 1 and a non-empty option list.
                                if (insPriceEntity.getReturnCode() == 1 && insPriceEntity.getResult() != null && insPriceEntity.getResult().size() > 0) {
                                    setInsTxtKey(insPriceEntity.getResult1());
                                    setInsurance(true, insPriceEntity.getResult());
                                } else {
                                    setInsurance(false, null);
                                }
                            } catch (Exception e) {
                                setInsurance(false, null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors reset the amounts exactly as an empty reply does.
                        setInsurance(false, null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
