/*
 * A bottom-sheet dialog for sending a gift to one recipient. Its arguments carry a JSON gift list,
 * a recipient and a room id. It splits the gifts into pages of eight, each shown by a
 * GiftFragment2 in a ViewPager with page dots, and lets the user pick a quantity with plus/minus
 * buttons or a preset popup. On send, it checks local free-gift limits, calls the gift API with
 * send type 3, and on success posts a GiftSendData on EventBus under "sendGift3" before closing.
 * It also shows the diamond balance, refreshed on every resume, and opens the recharge screen
 * after re-authorizing the user.
 */
package io.dcloud.H514D19D6.activity.doublerow.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalrifen.jcroom.action.DemoCache;
import com.jalrifen.jcroom.models.UserModel;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.adapter.GiftNumAdapter;
import io.dcloud.H514D19D6.activity.doublerow.adapter.GiftUserAdapter;
import io.dcloud.H514D19D6.activity.doublerow.entity.GiftData;
import io.dcloud.H514D19D6.activity.doublerow.entity.GiftNumData;
import io.dcloud.H514D19D6.activity.doublerow.entity.GiftSendData;
import io.dcloud.H514D19D6.activity.doublerow.fragment.GiftFragment2;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.dcloud.charroom.activitys.RootRechargeActivity;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

//礼物dialog
@ContentView(R.layout.dialog_gift_chat)
public class NewGiftDialog extends BaseDialogFragment {
    /**
     * One GiftFragment2 per page of up to eight gifts, filled by addFragment2 and shared with the
     * pager adapter and the select-all listener.
     */
    private List<GiftFragment2> fragments = new ArrayList<>();
    @ViewInject(R.id.ll_control)
    LinearLayout ll_control;
    private GiftUserAdapter giftUserAdapter;
    private boolean havePeople;
    @ViewInject(R.id.tv_recharge)
    TextView tv_recharge;
    @ViewInject(R.id.tv_zs_num)
    TextView tv_zs_num;
    private static long time1;
    @ViewInject(R.id.tv_num)
    TextView tv_num;
    private GiftNumAdapter giftNumAdapter;
    private List<GiftNumData> giftNumDataList;
    @ViewInject(R.id.ll_gift_num)
    LinearLayout ll_gift_num;
    @ViewInject(R.id.tv_send)
    TextView tv_send;
    @ViewInject(R.id.recycleviw_num)
    RecyclerView recycleviw_num;
    private String acceptUserID;
    private String acceptUID;
    @ViewInject(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @ViewInject(R.id.tv_all_choose)
    TextView tv_all_choose;
    private String acceptUserID2;
    /**
     * Room id read from the "dtid" argument (default 0) and passed as the first argument of the
     * gift API call.
     */
    private int dtid = 0;

    public NewGiftDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }


    @ViewInject(R.id.vp_gift2)
    ViewPager viewPager;

    private List<GiftData.Result> giftList;


    @ViewInject(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @ViewInject(R.id.user_list)
    LinearLayout user_list;

    /**
     * Packs every input into the arguments Bundle, with the gift list serialized to a JSON string,
     * so onCreateView can rebuild it from getArguments() when the fragment is recreated.
     */
    public static NewGiftDialog create(int dataBeans, List<GiftData.Result> list, String acceptName2, String acceptUID2, String acceptUserID2) {
        NewGiftDialog fragemtdialog = new NewGiftDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("dtid", dataBeans);
        bundle.putString("data", GsonTools.createGsonString(list));
        bundle.putString("acceptName2", acceptName2);
        bundle.putString("acceptUID2", acceptUID2);
        bundle.putString("acceptUserID2", acceptUserID2);
        fragemtdialog.setArguments(bundle);
        return fragemtdialog;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // Setting y to the full screen height pushes the window as far down as the system allows,
        // so the wrap-content dialog sits at the bottom edge.
        final int cxScreen = getResources().getDisplayMetrics().heightPixels;
        lp.y = cxScreen;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0.6f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(lp);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
    }

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView; the two calls must stay paired or a
        // second register would happen on view recreation.
        EventBus.getDefault().register(NewGiftDialog.this);
        String data = getArguments().getString("data");
        try {
            // If parsing fails the exception is only printed, leaving giftList as it was.
            giftList = GsonTools.fromJsonArray(data, GiftData.Result.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dtid = getArguments().getInt("dtid", 0);
        acceptName2 = getArguments().getString("acceptName2");
        acceptUID2 = getArguments().getString("acceptUID2");
        acceptUserID2 = getArguments().getString("acceptUserID2");
        // Views must be injected before initview, which dereferences the injected fields.
        view = x.view().inject(this, inflater, container);
        initview();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the balance is refetched after returning from the recharge
        // screen.
        getDiamond();//钻石数量
    }

    private void initview() {
        // Pages are built before the adapter is set, because the offscreen limit and the adapter
        // both use the size of fragments.
        addFragment2();
        giftNUm();//送礼
        // A limit equal to the page count keeps every page alive, so check state held by
        // off-screen pages is not lost while swiping.
        viewPager.setOffscreenPageLimit(fragments.size());
        LogUtil.e("组排礼物:" + fragments.size());
        viewPager.setAdapter(new GiftViewPagerAdapter(getChildFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(listener);
        ll_gift_num.setVisibility(View.GONE);//礼物数量
        giftNumAdapter = new GiftNumAdapter(getContext());
        // The preset list is built only on the first open. Later opens reuse it, keeping the
        // previous check marks.
        view.findViewById(R.id.ll_num).setOnClickListener(view -> {
            ll_gift_num.setVisibility(View.VISIBLE);//礼物数量
            if (giftNumDataList == null)
                giftNumData();//礼物数量
            recycleviw_num.setLayoutManager(new LinearLayoutManager(getContext()));
            recycleviw_num.setAdapter(giftNumAdapter);
            giftNumAdapter.setLists(giftNumDataList, null);
        });
        giftNumAdapter.setItemClick(new MyClickListener<GiftNumData>() {//礼物数量的点击
            @Override
            public void onClick(GiftNumData key, int position) {
                // Any checked gift of type 2 (the free gift per the toast text) blocks preset
                // quantities, because a free gift can only be sent one at a time.
                List<GiftData.Result> checkedGifts = new GiftFragment2().getGiftList();
                for (int i = 0; i < checkedGifts.size(); i++) {
                    if (checkedGifts.get(i).isCheck() && checkedGifts.get(i).getGiftType() == 2) {
                        ToastUtils.showShort("免费礼物一次最多只能送一个");
                        ll_gift_num.setVisibility(View.GONE);
                        return;
                    }
                }
                // Single-choice update: the tapped row is checked and all others cleared. Tapping
                // the already-checked row only updates the text and closes the popup, returning
                // before notifyDataSetChanged.
                for (int i = 0; i < giftNumDataList.size(); i++) {
                    if (i == position) {
                        if (giftNumDataList.get(i).isCheck()) {
                            tv_num.setText(key.getNum());
                            ll_gift_num.setVisibility(View.GONE);
                            return;
                        }
                        // For example, tapping "33" sets tv_num to "33", which sendGiftData2 later
                        // parses as the quantity.
                        tv_num.setText(key.getNum());
                        giftNumDataList.get(i).setCheck(true);
                        ll_gift_num.setVisibility(View.GONE);
                    } else {
                        giftNumDataList.get(i).setCheck(false);
                    }

                }
                giftNumAdapter.notifyDataSetChanged();
            }

        });
        rl_bottom.setOnClickListener(view -> {
            ll_gift_num.setVisibility(View.GONE);
        });
        user_list.setVisibility(View.GONE);//选择送礼的人
        // Sending reads the current quantity text and checked gift at click time, not when the
        // dialog opened.
        tv_send.setOnClickListener((View v) -> {
            sendGiftData2();
        });
        tv_recharge.setOnClickListener(view -> {
            //跳转钻石充值
            NewGet_DG_GetInfo();
        });
    }

    /**
     * Re-authorizes with the stored token and caches the returned account before opening the
     * recharge activity. A Tag other than 1, a parse error or a network error leaves the user on
     * this dialog with no message.
     */
    public void NewGet_DG_GetInfo() {
        String[] keys = {"Token", "Device"};
        List<String> params = new ArrayList<>();
        params.add(Util.getUserToken() + "");
        params.add("android");

        Observable.getInstance().NewPost("WYUser/AuthorizeUser", keys, params).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (s != null && !TextUtils.isEmpty(s)) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                if (jsonObject.getInt("Tag") == 1) {
                                    UserModel userModel = GsonTools.changeGsonToBean(jsonObject.getString("Data"), UserModel.class);
                                    // An empty nickname or the literal string "null" is replaced
                                    // by the user id, so the cached account always has a display
                                    // name.
                                    if (TextUtils.isEmpty(userModel.getNickname()) || "null".equals(userModel.getNickname())) {
                                        userModel.setNickname(userModel.getUserId());
                                    }
                                    DemoCache.saveAccountInfo(userModel);
                                    startActivity(new Intent(getContext(), RootRechargeActivity.class));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //礼物发送点击
    private GiftSendData giftSendData;
    private int number, giftId, giftType;
    private String giftName, giftSvg, giftImg;
    private String acceptName, acceptName2;
    private String acceptUID2;

    //组排发送礼物
    private void sendGiftData2() {
        // tv_num only ever receives integer text from this class (presets, plus/minus, or "1"), so
        // the parse relies on that.
        number = Integer.parseInt(tv_num.getText().toString());//数量
        GiftFragment2 fragment = new GiftFragment2();
        List<GiftData.Result> giftList = fragment.getGiftList();
        // With several checked gifts the last one in list order wins. With none checked, the gift
        // fields keep whatever values they held before.
        for (int i = 0; i < giftList.size(); i++) {
            if (giftList.get(i).isCheck()) {
                giftId = giftList.get(i).getId();
                giftName = giftList.get(i).getGiftName();
                giftSvg = giftList.get(i).getSpecialEffects();
                giftImg = giftList.get(i).getImgUrl();
                giftType = giftList.get(i).getGiftType();
            }
        }
        // Recipient values come from the creation arguments and are copied into the fields that
        // sendRoomGift and GiftSendData read.
        acceptUID = acceptUID2;
        acceptName = acceptName2;
        acceptUserID = acceptUserID2;
        giftSendData = new GiftSendData();
        giftSendData.setAcceptName(acceptName);
        giftSendData.setGiftName(giftName);
        giftSendData.setGiftNum(number);
        giftSendData.setGiftSvg(giftSvg);
        giftSendData.setSendUserName("" + Util.getNickName());
        giftSendData.setGiftId(giftId);
        giftSendData.setGiftImg(giftImg);
        giftSendData.setGiftType(giftType);
        // The -1 default means nothing has been stored yet, so neither free-gift block below
        // applies.
        int isCanGet = SPHelper.getFixedInt(getContext(), "giftSend", -1);//0是有免费礼物并达到上限 1是免费礼物未到时间
        // Only type-2 gifts are gated by the stored flag. Any other gift type goes straight to
        // sendRoomGift.
        if (giftType == 2 && isCanGet == 0) {
            //今日免费次数已上限
            ToastUtils.showShort("今日免费次数已上限");
        } else if (giftType == 2 && isCanGet == 1) {
            //免费礼物还没到时间
            ToastUtils.showShort("免费礼物还没到时间");
        } else {
            sendRoomGift(3);
        }
    }

    //发送组排礼物
    //SendType=组排发送==3
    private void sendRoomGift(int SendType) {
        String userToken = Util.getUserToken();//我的Token
        Http.giveAwayGifts(dtid, 0, "" + Util.getNickName(),
                Util.getUserId(), acceptUserID, giftId, number,
                userToken, acceptUID, "0", Util.getUid(), "", SendType, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.e("组排礼物发送:" + result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getInt("ReturnCode") == 1) {
                                // Listeners subscribed to the "sendGift3" tag receive the same
                                // GiftSendData built before the request. Posting happens before
                                // dismiss so it is not skipped when the dialog closes.
                                EventBus.getDefault().post(giftSendData, "sendGift3");
                                dismiss();
                            } else {
                                ToastUtils.showShort(jsonObject.getString("Message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }

    //获取钻石
    private void getDiamond() {
        Http.GetUserDiamonds(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("组排钻石:" + result);
                Long DiamondBal = 0l;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    DiamondBal = jsonObject.getJSONObject("Data").getLong("DiamondBal");
                    tv_zs_num.setText("" + DiamondBal);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    @ViewInject(R.id.iv_add)
    ImageView iv_add;
    @ViewInject(R.id.iv_remove)
    ImageView iv_remove;

    //礼物数量的加减
    private void giftNUm() {
        iv_remove.setOnClickListener((v) -> {
            // The count never drops below 1. At 1 a toast is shown and the same value is written
            // back, so 3 becomes 2 but 1 stays 1.
            tvnum1 = Integer.parseInt(tv_num.getText().toString());
            if (tvnum1 == 1) {
                ToastUtils.showShort("数量不能为0");
            } else {
                tvnum1 -= 1;
            }
            tv_num.setText(tvnum1 + "");
            ll_gift_num.setVisibility(View.GONE);
        });
        iv_add.setOnClickListener((v) -> {
            //判断免费礼物一次只能送一个
            GiftFragment2 giftFragment2 = new GiftFragment2();
            List<GiftData.Result> giftList = giftFragment2.getGiftList();
            for (int i = 0; i < giftList.size(); i++) {
                if (giftList.get(i).isCheck()) {
                    if (giftList.get(i).getGiftType() == 2) {
                        ToastUtils.showShort("免费礼物一次最多只能送一个");
                        return;
                    }
                }
            }
            tvnum1 = Integer.parseInt(tv_num.getText().toString());
            tvnum1 += 1;
            tv_num.setText(tvnum1 + "");
            ll_gift_num.setVisibility(View.GONE);
        });
    }

    /**
     * Scratch holder for the count parsed from tv_num by the plus and minus handlers.
     */
    private int tvnum1;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(NewGiftDialog.this);
    }

    //礼物数量的数据
    private void giftNumData() {
        giftNumDataList = new ArrayList<>();
        giftNumDataList.add(createGiftNumData("99", "九拿九稳", false));
        giftNumDataList.add(createGiftNumData("66", "大佬牛啤", false));
        giftNumDataList.add(createGiftNumData("33", "三进三出", false));
        giftNumDataList.add(createGiftNumData("10", "感谢大佬", false));
        giftNumDataList.add(createGiftNumData("5", "加鸡腿", true));
    }

    //全体的点击
    private MyClickListener myClickListener = new MyClickListener() {
        @Override
        public void onClick(Object key, int position) {
            ll_gift_num.setVisibility(View.GONE);//礼物数量
            if (position == 2) {
                tv_num.setText("1");
                tv_all_choose.setVisibility(View.GONE);
            } else {
                tv_all_choose.setVisibility(View.VISIBLE);
            }
            for (GiftFragment2 item : fragments) {
                item.cleanCheck(key.toString());
            }
        }
    };
    /**
     * Builds one preset row from its quantity text, caption and initial check flag.
     */
    private GiftNumData createGiftNumData(String num, String str, boolean isCheck) {
        GiftNumData ru = new GiftNumData();
        ru.setNum(num);
        ru.setStr(str);
        ru.setCheck(isCheck);
        return ru;
    }

    @ViewInject(R.id.ll_page)
    LinearLayout ll_page;
    @ViewInject(R.id.ll_page2)
    LinearLayout ll_page2;
    @ViewInject(R.id.ll_page3)
    LinearLayout ll_page3;
    @ViewInject(R.id.ll_page4)
    LinearLayout ll_page4;
    @ViewInject(R.id.ll_page5)
    LinearLayout ll_page5;
    @ViewInject(R.id.ll_page6)
    LinearLayout ll_page6;
    @ViewInject(R.id.tv_check)
    TextView tv_check;
    @ViewInject(R.id.tv_check2)
    TextView tv_check2;
    @ViewInject(R.id.tv_check3)
    TextView tv_check3;
    @ViewInject(R.id.tv_check4)
    TextView tv_check4;
    @ViewInject(R.id.tv_check5)
    TextView tv_check5;
    @ViewInject(R.id.tv_check6)
    TextView tv_check6;
    @ViewInject(R.id.tv_uncheck)
    TextView tv_uncheck;
    @ViewInject(R.id.tv_uncheck2)
    TextView tv_uncheck2;
    @ViewInject(R.id.tv_uncheck3)
    TextView tv_uncheck3;
    @ViewInject(R.id.tv_uncheck4)
    TextView tv_uncheck4;
    @ViewInject(R.id.tv_uncheck5)
    TextView tv_uncheck5;
    @ViewInject(R.id.tv_uncheck6)
    TextView tv_uncheck6;
    @ViewInject(R.id.layout_2)
    LinearLayout dot;

    /**
     * 添加fragment到pager中，8个礼物为一页，不满8个礼物的为一页
     */
    private void addFragment2() {
        LogUtil.e("组排礼物数量:" + giftList.size());
        // Pre-selects the gift at index 1 and clears every other flag before paging, so each
        // page's JSON carries the same check state. Lists with fewer than two gifts start with
        // nothing checked.
        for (int i = 0; i < giftList.size(); i++) {
            if (i == 1) {
                giftList.get(i).setCheck(true);
            } else {
                giftList.get(i).setCheck(false);
            }
        }
        // Ceiling division by eight. For example, 17 gifts give 17 / 8 = 2 with remainder 1, so 3
        // pages.
        int pages = giftList.size() / 8;//几页
        if (giftList.size() % 8 != 0) {
            pages = pages + 1;
        }
        for (int i = 0; i < pages; i++) {
            Bundle bundle = null;
            bundle = new Bundle();
            // Full pages take eight gifts. The last partial page takes the rest, so 17 gifts give
            // sublists [0,8), [8,16) and [16,17).
            if (giftList.size() >= 8 * (i + 1)) {
                bundle.putString("data", GsonTools.createGsonString(giftList.subList(i * 8, 8 * (i + 1))));
            } else {
                bundle.putString("data", GsonTools.createGsonString(giftList.subList(i * 8, giftList.size())));
            }
            bundle.putLong("time", time1);
            // Besides its own slice, each page also receives the whole list under "data2".
            bundle.putString("data2", GsonTools.createGsonString(giftList));
            GiftFragment2 fragment = new GiftFragment2();
            fragment.setArguments(bundle);
            fragment.setMyClick(myClickListener);
            fragments.add(fragment);
        }
        //按页数隐藏多余的页点
        if (giftList.size() <= 8) {
            dot.setVisibility(View.GONE);//一个的时候不显示
        } else if (giftList.size() <= 16) {
            ll_page3.setVisibility(View.GONE);
            ll_page4.setVisibility(View.GONE);
            ll_page5.setVisibility(View.GONE);
            ll_page6.setVisibility(View.GONE);
        } else if (giftList.size() <= 24) {
            ll_page4.setVisibility(View.GONE);
            ll_page5.setVisibility(View.GONE);
            ll_page6.setVisibility(View.GONE);
        } else if (giftList.size() <= 32) {
            ll_page5.setVisibility(View.GONE);
            ll_page6.setVisibility(View.GONE);
        } else if (giftList.size() <= 40) {
            ll_page6.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the prebuilt fragments by index, so the page count always equals the number built in
     * addFragment2.
     */
    class GiftViewPagerAdapter extends FragmentStatePagerAdapter {
        FragmentManager fm;

        public GiftViewPagerAdapter(FragmentManager fm, List<GiftFragment2> fragments) {
            super(fm);
            this.fm = fm;
            // This inner list shadows the dialog's fragments field but is given the same list
            // instance.
            this.fragments = fragments;
        }

        private List<GiftFragment2> fragments;

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // ViewPager reports the leftmost visible page during a drag, so the highlighted dot
            // moves as soon as that page changes, not only when settling.
            dotVis(position);
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

    };

    /**
     * Each of the six dots shows its checked view only when position matches its index and its
     * unchecked view otherwise. A position of 6 or more shows every dot unchecked.
     */
    private void dotVis(int position) {
        tv_uncheck.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        tv_check.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        tv_uncheck2.setVisibility(position == 1 ? View.GONE : View.VISIBLE);
        tv_check2.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        tv_uncheck3.setVisibility(position == 2 ? View.GONE : View.VISIBLE);
        tv_check3.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
        tv_uncheck4.setVisibility(position == 3 ? View.GONE : View.VISIBLE);
        tv_check4.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
        tv_uncheck5.setVisibility(position == 4 ? View.GONE : View.VISIBLE);
        tv_check5.setVisibility(position == 4 ? View.VISIBLE : View.GONE);
        tv_uncheck6.setVisibility(position == 5 ? View.GONE : View.VISIBLE);
        tv_check6.setVisibility(position == 5 ? View.VISIBLE : View.GONE);
    }
}
