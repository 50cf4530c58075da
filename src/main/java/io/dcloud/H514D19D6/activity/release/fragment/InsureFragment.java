/*
 * Loads insurance price options for an order being released and shows them in one of two pickers,
 * writing the user's choice into public fields of the hosting ReleaseOrderActivity. processLogic
 * sends one price request, but only when the passed ReleaseIntentEntity has a recommended price.
 * The reply flows through setInsTxtKey, which records the insurer code, and then setInsurance,
 * which builds the agreement text and fills the picker. isPei chooses both the request endpoint
 * and which picker is filled, so it must give the same answer from request to reply. Failed or
 * empty replies hide everything and zero the activity's amounts.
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
import io.dcloud.H514D19D6.activity.presenters.AddPresenters;
import io.dcloud.H514D19D6.activity.release.ReleaseOrderActivity;
import io.dcloud.H514D19D6.activity.release.entity.InsPriceEntity;
import io.dcloud.H514D19D6.activity.release.entity.ReleaseIntentEntity;
import io.dcloud.H514D19D6.activity.trusteeship.views.InsureOrdinaryView;
import io.dcloud.H514D19D6.activity.trusteeship.views.InsurePWView;
import io.dcloud.H514D19D6.entity.KeyBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.MyTextView;
import io.dcloud.charroom.presenter.ImLoginPresenter;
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
public class InsureFragment extends BaseFragment {
    /**
     * Order data read from the "bean" argument; its recommended price, game ID and zone ID feed
     * the price request.
     */
    private ReleaseIntentEntity intentEntity;
    private ImLoginPresenter imLoginPresenter;
    private AddPresenters addPresemter;
    /**
     * Host activity, cast in initView; a fragment placed in any other activity throws
     * ClassCastException there. Its public fields Insurance, MaxClaimAmount, additionalInsure,
     * checkXieYi and insuranceName hold the shared insurance state.
     */
    private ReleaseOrderActivity activity;

    /**
     * Picker filled for ordinary orders, when isPei is false.
     */
    @ViewInject(R.id.insureOrdinaryView)
    InsureOrdinaryView insureOrdinaryView;
    /**
     * Picker filled for companion orders, when isPei is true; after a successful reply only one of
     * the two is visible.
     */
    @ViewInject(R.id.insurePWView)
    InsurePWView insurePWView;

    @ViewInject(R.id.rl_xieyi)
    private RelativeLayout rl_xieyi;
    @ViewInject(R.id.txt_xieyi)
    private MyTextView txt_xieyi;
    @ViewInject(R.id.check_xieyi)
    private LinearLayout check_xieyi;
    @ViewInject(R.id.iv_check_xieyi)
    private ImageView iv_check_xieyi;

    /**
     * 保险机构 1中人 2太平洋 其他中人寿
     */
    private String isInsRm = "0";

    /**
     * Runs before processLogic, which relies on intentEntity being set here; the arguments must be
     * present or getArguments() returns null and this throws.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        activity = (ReleaseOrderActivity) getActivity();
        addPresemter = new AddPresenters(activity, getAppFragmentManager());
        intentEntity = (ReleaseIntentEntity) getArguments().getSerializable("bean");
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Without a recommended price no request is sent, so both pickers keep their layout state
        // and the activity's insurance fields are left untouched.
        if (intentEntity.getRecommendPrice() != null) {
            GetinsurancePrice("1", intentEntity.getRecommendPrice().getBasePrice(), intentEntity.getGameID() + "", intentEntity.getZoneServerID());
        }
    }

    /**
     * True when the enter type is 2, the fixed title contains "护航", or the activity's isCusPei
     * flag is set. When the enter type is not 2, a null title throws. It is false when
     * intentEntity is null.
     */
    private boolean isPei() {
        return intentEntity != null && (intentEntity.getEnterType() == 2 || intentEntity.getFixedTitle().contains("护航") || activity.isCusPei);
    }

    /**
     * isTj is true only for a reply with a non-empty option list. The false branch hides the
     * agreement row and both pickers and resets the activity's amounts to "0".
     */
    private void setInsurance(boolean isTj, List<InsPriceEntity.ResultBean> list) {
        if (isTj) {
            rl_xieyi.setVisibility(View.VISIBLE);

            ArrayList<KeyBean> keyBeans = new ArrayList<>();
            KeyBean keyBean = new KeyBean("《保险须知》", "1");
            keyBeans.add(keyBean);

            KeyBean keyBean2 = new KeyBean("《代练安全险》", "2");
            keyBeans.add(keyBean2);

            // The insurer name comes from activity.insuranceName, which setInsTxtKey sets just
            // before this method runs.
            String baozhang = "本人与平台均有账号等安全保障需求，统一由平台作为投保人向" + activity.insuranceName + "投保，本人承担相关费用。投保后订单曝光量更大，接手率更快！ 《保险须知》《代练安全险》";

            // The two bracketed titles become clickable; the hide_content value "1" or "2" given
            // to each KeyBean tells the handler which page to open.
            txt_xieyi.insertData(baozhang, "", keyBeans, new MyTextView.OnClick() {
                @Override
                public void OnClick(int position, KeyBean keyBean) {
                    if (keyBean.getHide_content().equals("1")) {
                        String url = "https://m.platform.example/lifeNotice.html";
                        // isInsRm is read at click time, so a later reply with a different insurer
                        // code changes which page opens.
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

            // The flag lives in the activity and is only flipped here; the icon mirrors it. The
            // listener is set again on each successful reply, but the flag keeps its value.
            check_xieyi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.checkXieYi = !activity.checkXieYi;
                    if (activity.checkXieYi) {
                        iv_check_xieyi.setImageResource(R.mipmap.icon_check_blue);
                    } else {
                        iv_check_xieyi.setImageResource(R.mipmap.icon_uncheck_gray);
                    }
                }
            });
            // In the companion branch additionalInsure is left as it is until the picker reports a
            // choice.
            if (isPei()) {
                setInsurancePW(list);
            } else {
                insurePWView.setVisibility(View.GONE);
                insureOrdinaryView.setVisibility(View.VISIBLE);
                insureOrdinaryView.setmChooseListener(new InsureOrdinaryView.ChooseClickListener() {
                    @Override
                    public void select(String Insurance, String MaxClaimAmount, int pos) {
                        activity.Insurance = Insurance;
                        activity.MaxClaimAmount = MaxClaimAmount;
                        // Position 3 clears the label. Otherwise the insurer label for isInsRm is
                        // joined with the amount and "元"; for example isInsRm "2" with Insurance
                        // "5" gives the second insurer label followed by "5元".
                        activity.additionalInsure = pos != 3 ? ("1".equals(isInsRm) ? "中国人民保险" : "2".equals(isInsRm) ? "太平洋财险" : "中国人寿保险") + Insurance + "元" : "";
                        activity.setGuideBtnViewDatas();
                    }
                });
                insureOrdinaryView.setLists(list, intentEntity.getGameID() + "");

                // Rebuilds the label from the picker's checked position and activity.Insurance
                // right after the list is set, so the activity gets a summary without waiting for
                // a tap.
                activity.additionalInsure = insureOrdinaryView.InsCheckPos != 3 ? ("1".equals(isInsRm) ? "中国人民保险" : "2".equals(isInsRm) ? "太平洋财险" : "中国人寿保险") + activity.Insurance + "元" : "";
                activity.setGuideBtnViewDatas();
            }
        } else {
            insureOrdinaryView.setVisibility(View.GONE);
            insurePWView.setVisibility(View.GONE);
            rl_xieyi.setVisibility(View.GONE);
            activity.Insurance = "0";
            activity.MaxClaimAmount = "0";
            activity.additionalInsure = "";
            activity.setGuideBtnViewDatas();
        }
    }

    /**
     * Shows only the companion picker. Its listener treats an amount of "0" as no cover and clears
     * the label.
     */
    private void setInsurancePW(List<InsPriceEntity.ResultBean> list) {
        insureOrdinaryView.setVisibility(View.GONE);
        insurePWView.setVisibility(View.VISIBLE);
        insurePWView.setmChooseListener(new InsurePWView.ChooseClickListener() {
            @Override
            public void select(String Insurance, String MaxClaimAmount) {
                activity.Insurance = Insurance;
                activity.MaxClaimAmount = MaxClaimAmount;
                activity.additionalInsure = "0".equals(Insurance) ? "" : ("1".equals(isInsRm) ? "中国人民保险" : "2".equals(isInsRm) ? "太平洋财险" : "中国人寿保险") + Insurance + "元";
                activity.setGuideBtnViewDatas();
            }
        });
        insurePWView.setLists(list);
    }

    /**
     * Must run before setInsurance so the agreement text and labels use the new insurer. A null
     * Result1 falls to the last branch, and the "1".equals checks stay null-safe.
     */
    private void setInsTxtKey(String Result1) {
        isInsRm = Result1;
        if ("1".equals(isInsRm)) {
            activity.insuranceName = "中国人民保险";
        } else if ("2".equals(isInsRm)) {
            activity.insuranceName = "太平洋财险";
        } else {
            activity.insuranceName = "中国人寿";
        }

        // Sends the code only to the picker that setInsurance will fill.
        if (isPei()) {
            insurePWView.setResult1(Result1);
        } else {
            insureOrdinaryView.setResult1(Result1);
        }
    }

    /**
     * params and list are parallel: each name is paired with the value at the same index, so
     * adding a field means adding to both in the same position.
     */
    public void GetinsurancePrice(String IsGoodPrice, String Price, String GameID, String ZoneServerID) {
        String url = isPei() ? "revision/LifeInsurancePricePubPartner" : "revision/LifeInsurancePricePub";

        String[] params = new String[]{"UserID", "IsPub", "GameID", "IsGoodPrice", "Price", "ZoneID", "Version", "OS", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add(Util.getUserId() + "");
        // IsPub is always sent as "1".
        list.add(1 + "");
        list.add(GameID);
        list.add(IsGoodPrice);
        list.add(Price);
        // Sends only the characters at indices 3 to 6 of the zone ID. A zone ID shorter than 7
        // characters throws StringIndexOutOfBoundsException here, in the caller, before any
        // request is made.
        list.add(ZoneServerID.substring(3, 7));
        list.add(Util.getVersionName(MyApplication.getContext()));
        list.add(Constants.OS);
        // TimeStamp is the current time in seconds.
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // bindUntilEvent(DESTROY) ends the stream when the fragment is destroyed, so a late reply
        // never reaches its views. The request runs on the io scheduler, and the callbacks run on
        // the main thread.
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
                                // The reply counts as success only with return code 1 and at least
                                // one option; anything else is treated like a failure.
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
                        // Network errors follow the same no-insurance path as an empty reply.
                        setInsurance(false, null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
