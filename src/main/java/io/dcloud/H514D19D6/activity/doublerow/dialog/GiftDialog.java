/*
 * A bottom dialog where the user picks a gift, a quantity and, in a room, one or more recipients,
 * then sends the gift through Http.giveAwayGifts. The create factories put the gift list (and, for
 * rooms, the user list) into fragment arguments as JSON. Context, time, type and single-recipient
 * values go into static fields that onCreateView and the send methods read later. initview splits
 * gifts into pages of eight, wires the quantity controls and builds the recipient list. After a
 * successful send the GiftSendData is posted on EventBus, the diamond balance is refreshed and the
 * dialog closes.
 */
package io.dcloud.H514D19D6.activity.doublerow.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import io.dcloud.H514D19D6.activity.doublerow.entity.RoomDetail;
import io.dcloud.H514D19D6.activity.doublerow.fragment.GiftFragment2;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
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
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_gift_chat)
public class GiftDialog extends BaseDialogFragment {

    /**
     * Root view from the latest onCreateView. It is static, so refreshPeople always looks up views
     * in the most recently inflated dialog.
     */
    private static View view;
    @ViewInject(R.id.tv_send)
    TextView tv_send;
    @ViewInject(R.id.tv_recharge)
    TextView tv_recharge;

    @ViewInject(R.id.tv_zs_num)
    TextView tv_zs_num;
    @ViewInject(R.id.tv_all_choose)
    TextView tv_all_choose;

    /**
     * Shows one GiftFragment2 page for each block of eight gifts built by addFragment2.
     */
    @ViewInject(R.id.vp_gift2)
    ViewPager viewPager;
    /**
     * Holds the page indicators. addFragment2 hides it when there are eight gifts or fewer.
     */
    @ViewInject(R.id.layout_2)
    LinearLayout dot;

    /**
     * Indicator pairs one to six: dotVis shows the "check" view for the current page and the
     * "uncheck" view for every other page.
     */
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

    /**
     * One container per indicator pair. addFragment2 hides the containers beyond the number of
     * pages.
     */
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

    /**
     * Horizontal list of room recipients, driven by giftUserAdapter over useerList.
     */
    @ViewInject(R.id.recyclerView1)
    RecyclerView recyclerView1;
    private GiftDialog mChooseListener;
    private static GiftDialog dialog;
    @ViewInject(R.id.ll_control)
    LinearLayout ll_control;
    /**
     * Gift pages in display order. myClickListener walks all of them when a gift is tapped.
     */
    private List<GiftFragment2> fragments = new ArrayList<>();
    private GiftUserAdapter giftUserAdapter;
    @ViewInject(R.id.user_list)
    LinearLayout user_list;
    /**
     * Recipients that can be selected, with the current user removed. It is static, so every
     * instance shares it; onCreateView (room path) and refreshPeople replace it, and the isCheck
     * flags on its entries are the recipient selection.
     */
    private static List<RoomDetail.Result1> useerList = new ArrayList<>();
    /**
     * Parsed from the "data" argument in onCreateView and split into pages by addFragment2.
     */
    private List<GiftData.Result> giftList;
    /**
     * The gift and send fields below are filled by sendGiftData or sendGiftData2 just before
     * sendRoomGift reads them.
     */
    private int giftId;
    private String giftName;
    private int number;
    private String giveNickName;
    private String giveUID;
    private int giveUserID;
    /**
     * Either one value or a comma-joined list when several room users are selected.
     */
    private String acceptUID;
    private String acceptUserID;
    private String acceptName;
    private int roomId;
    private String giftSvg;
    private String giftImg;
    @ViewInject(R.id.recycleviw_num)
    RecyclerView recycleviw_num;
    private GiftNumAdapter giftNumAdapter;
    /**
     * Quantity presets. They are built on the first opening of the quantity menu and kept for the
     * rest of the dialog's life.
     */
    private List<GiftNumData> giftNumDataList;
    @ViewInject(R.id.iv_remove)
    ImageView iv_remove;
    @ViewInject(R.id.iv_add)
    ImageView iv_add;
    @ViewInject(R.id.tv_num)
    TextView tv_num;
    @ViewInject(R.id.ll_gift_num)
    LinearLayout ll_gift_num;
    /**
     * Scratch value for the plus and minus buttons, parsed from tv_num on each click.
     */
    private int tvnum1;
    /**
     * Recipient for the single-recipient path, set only by the second create and copied into the
     * accept fields by sendGiftData2.
     */
    private static String acceptName2;
    private static String acceptUID2;
    private static String acceptUserID2;
    /**
     * 1 selects the single-recipient path with no room list; any other value uses the room list.
     * Both factories set it.
     */
    private static int type2 = 0;
    /**
     * Sent with every gift. Only the second create changes it, so a room dialog sends whatever
     * value the last single-recipient create left.
     */
    private static String serNo2 = "";
    /**
     * Passed to every gift page under the "time" key.
     */
    private static long time1;
    /**
     * Shared context used for adapters, layout managers, preferences, and to start the recharge
     * screen.
     */
    private static Context context;
    @ViewInject(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    /**
     * The value 2 brings in the free-gift checks against the "giftSend" preference.
     */
    private int giftType;
    /**
     * Built from the chosen gift and recipients, and posted on EventBus only when the server
     * returns ReturnCode 1.
     */
    private GiftSendData giftSendData;
    private boolean havePeople;
    /**
     * Taken from the room entry with sort 0. The single-recipient path overwrites them with "0"
     * and 0.
     */
    private String hostUID;
    private int hostUserID;

    /**
     * Frameless style with a custom theme. Window size and dimming are applied later in
     * onActivityCreated.
     */
    public GiftDialog() {
        super();
        setStyle(STYLE_NO_FRAME, R.style.MyCustomTheme);

    }

    /**
     * Room path: the gifts and room users travel as JSON arguments, while context, time and type
     * go into static fields that the new instance reads in onCreateView. The recipient statics and
     * serNo2 are left as they were.
     */
    public static GiftDialog create(int type1, List<RoomDetail.Result1> userList, List<GiftData.Result> data, long time, Context context1) {
        dialog = new GiftDialog();
        Bundle b = new Bundle();
        b.putString("data", GsonTools.createGsonString(data));
        b.putString("userData", GsonTools.createGsonString(userList));
        dialog.setArguments(b);
        context = context1;
        time1 = time;
        type2 = type1;
        return dialog;
    }

    /**
     * 组排礼物
     */
    public static GiftDialog create(int type1, String acceptName, String acceptUID, String acceptUserID, String serNo, List<GiftData.Result> data, Context context1, long time) {
        // Single-recipient path: only "data" is put in the arguments. The recipient and serial
        // number live in static fields, and onCreateView reads "userData" only when type2 is not
        // 1.
        dialog = new GiftDialog();
        Bundle b = new Bundle();
        b.putString("data", GsonTools.createGsonString(data));
        acceptName2 = acceptName;
        acceptUID2 = acceptUID;
        acceptUserID2 = acceptUserID;
        serNo2 = serNo;
        type2 = type1;
        dialog.setArguments(b);
        context = context1;
        time1 = time;
        return dialog;
    }

    /**
     * Registers with EventBus here and unregisters in onDestroyView. A parse failure is only
     * printed, and then initview runs with whatever was parsed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        String g = getArguments().getString("data");
        String g2 = getArguments().getString("userData");
        try {
            giftList = GsonTools.fromJsonArray(g, GiftData.Result.class);
            if (type2 != 1) {
                // The parsed room list replaces the shared static list, dropping the selection
                // flags of any earlier dialog.
                useerList = GsonTools.fromJsonArray(g2, RoomDetail.Result1.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Injection binds every @ViewInject field, so it has to happen before initview, which
        // touches those views.
        view = x.view().inject(GiftDialog.this, inflater, container);
        initview();
        return view;

    }

    /**
     * Fetches the balance again on every resume, as well as after each successful send.
     */
    @Override
    public void onResume() {
        super.onResume();
        getDiamond();
    }

    private void initview() {

        // Pages must exist before the pager is set up, because the offscreen limit and the adapter
        // both read fragments. giftNUm wires the plus and minus buttons.
        addFragment2();
        giftNUm();
        //给ViewPager设置ViewPagerAdapter适配器
        viewPager.setOffscreenPageLimit(fragments.size());
        LogUtil.e("组排礼物:" + fragments.size());
        // Child fragment manager, so the gift pages are owned by this dialog.
        viewPager.setAdapter(new GiftViewPagerAdapter(getChildFragmentManager(), fragments));
        // Keeps the indicator dots in step while the user swipes.
        viewPager.addOnPageChangeListener(listener);
        // The quantity preset menu starts hidden. Opening it, or using plus and minus, toggles it.
        ll_gift_num.setVisibility(View.GONE);
        giftNumAdapter = new GiftNumAdapter(context);
        // The presets are built once and then reused, so their check flags survive closing and
        // reopening the menu. The layout manager and adapter are set again on each opening.
        view.findViewById(R.id.ll_num).setOnClickListener(view -> {
            ll_gift_num.setVisibility(View.VISIBLE);
            if (giftNumDataList == null) {
                giftNumData();
            }
            recycleviw_num.setLayoutManager(new LinearLayoutManager(context));
            recycleviw_num.setAdapter(giftNumAdapter);
            giftNumAdapter.setLists(giftNumDataList, null);
        });
        // If any checked gift is type 2, a toast is shown and the menu closes without changing the
        // quantity. Otherwise only the tapped preset stays checked and its number goes into
        // tv_num. For example, tapping "10" while "5" is checked clears index 4, checks index 3
        // and shows 10.
        giftNumAdapter.setItemClick(new MyClickListener<GiftNumData>() {
            @Override
            public void onClick(GiftNumData o, int position) {
                // Reads the gift selection from the list returned by getGiftList on a new
                // GiftFragment2, not from the pages in fragments.
                List<GiftData.Result> checkedGifts = new GiftFragment2().getGiftList();
                for (int i = 0; i < checkedGifts.size(); i++) {
                    if (checkedGifts.get(i).isCheck() && checkedGifts.get(i).getGiftType() == 2) {
                        ToastUtils.showShort("免费礼物一次最多只能送一个");
                        ll_gift_num.setVisibility(View.GONE);
                        return;
                    }
                }
                for (int i = 0; i < giftNumDataList.size(); i++) {
                    if (i == position) {
                        // An already checked preset only sets the text and returns. The loop has
                        // cleared earlier entries again, and the adapter is not refreshed.
                        if (giftNumDataList.get(i).isCheck()) {
                            tv_num.setText(o.getNum());
                            ll_gift_num.setVisibility(View.GONE);
                            return;
                        } else {
                            tv_num.setText(o.getNum());
                            giftNumDataList.get(i).setCheck(true);
                            ll_gift_num.setVisibility(View.GONE);
                        }
                    } else {
                        giftNumDataList.get(i).setCheck(false);
                    }
                }
                giftNumAdapter.notifyDataSetChanged();
            }
        });
        // Tapping the bottom area closes the quantity menu.
        rl_bottom.setOnClickListener(view1 -> {
            ll_gift_num.setVisibility(View.GONE);

        });
        // The single-recipient path has a fixed recipient, so the room list is hidden.
        if (type2 == 1) {
            user_list.setVisibility(View.GONE);
        } else {
            // With zero entries nothing below runs. The host fields stay unset and the recipient
            // RecyclerView gets no adapter. With one or more entries, the host (sort 0) is
            // recorded before the current user's entry is removed, so the host can be the current
            // user.
            if (useerList.size() > 0) {
                for (int i = 0; i < useerList.size(); i++) {
                    useerList.get(i).setCheck(false);
                    if (useerList.get(i).getSort() == 0) {
                        hostUserID = useerList.get(i).getUserid();
                        hostUID = useerList.get(i).getUid();
                    }
                }
                // Removes the current user through the iterator so the list can shrink while it is
                // walked. Every entry whose user id matches the logged-in id is dropped.
                Iterator<RoomDetail.Result1> it = useerList.iterator();
                while (it.hasNext()) {
                    RoomDetail.Result1 next = it.next();
                    if (Util.getUserId() == next.getUserid()) {
                        it.remove();
                    }
                }
                // The adapter is attached only when the room list had entries.
                initUserRecycle();
            }
        }
        // The room path returns silently, with no toast, when no recipients are left. sendGiftData
        // shows a toast when recipients exist but none is selected.
        tv_send.setOnClickListener(v -> {
            if (type2 == 1) {
                sendGiftData2();
            } else {
                if (useerList.size() == 0) {
                    return;
                }
                sendGiftData();
            }
        });
        // Recharge first authorizes the user, then opens the recharge screen.
        tv_recharge.setOnClickListener(v -> {
            //充值
            NewGet_DG_GetInfo();
        });

    }

    /**
     * Posts the token and device name to WYUser/AuthorizeUser on an IO thread and handles the
     * reply on the main thread. Only Tag 1 caches the account and opens RootRechargeActivity.
     * Other tags, empty replies, parse failures and network errors only print or do nothing, so
     * the user sees no feedback.
     */
    public void NewGet_DG_GetInfo() {

        String[] key = new String[]{"Token", "Device"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserToken() + "");
        value.add("android");
        Observable.getInstance()
                .NewPost("WYUser/AuthorizeUser", key, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String response) {
                        if (null != response && !TextUtils.isEmpty(response)) {
                            try {
                                //json 字符串转为json对象
                                JSONObject jsonObject = new JSONObject(response);
                                int tag = jsonObject.getInt("Tag");
                                if (tag == 1) {
                                    String data = jsonObject.getString("Data");
                                    UserModel account = GsonTools.changeGsonToBean(data, UserModel.class);
                                    // An empty nickname or the literal text "null" is replaced
                                    // with the user id before caching, so the cached account
                                    // always has a display name.
                                    if (TextUtils.isEmpty(account.getNickname()) || "null".equals(account.getNickname())) {
                                        account.setNickname(account.getUserId());
                                    }
                                    DemoCache.saveAccountInfo(account);
                                    // Uses the static context stored by create, not the fragment's
                                    // own context.
                                    context.startActivity(new Intent(context, RootRechargeActivity.class));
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

    /**
     * 排麦列表
     */
    private void initUserRecycle() {
        // Horizontal recipient strip built over the shared list, so flag changes show after
        // notifyDataSetChanged.
        recyclerView1.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        giftUserAdapter = new GiftUserAdapter(context);
        recyclerView1.setAdapter(giftUserAdapter);
        giftUserAdapter.setLists(useerList, null);
        // Toggles every entry whose user id matches the tapped one. Matching is by id, not by
        // position.
        giftUserAdapter.setmOnRvItemClickListener(new MySimpleStateRvAdapter.OnRvItemClickListener<RoomDetail.Result1>() {
            @Override
            public void onItemClick(int position, RoomDetail.Result1 bean) {
                for (int i = 0; i < useerList.size(); i++) {
                    if (bean.getUserid() == useerList.get(i).getUserid()) {
                        if (useerList.get(i).isCheck()) {
                            useerList.get(i).setCheck(false);
                        } else {
                            useerList.get(i).setCheck(true);
                        }
                    }
                }
                giftUserAdapter.notifyDataSetChanged();
            }
        });
        // Select-all only sets flags to true. Single taps are the only way to clear them.
        tv_all_choose.setOnClickListener(view1 -> {
            for (int i = 0; i < useerList.size(); i++) {
                useerList.get(i).setCheck(true);
            }
            giftUserAdapter.notifyDataSetChanged();
        });

    }

    /**
     * Collects the selected recipients in list order. For example, selected user ids 12 and 34
     * with uids u1 and u2 give acceptUserID "12,34", acceptUID "u1,u2" and a comma-joined
     * acceptName. The method then picks the gift, builds GiftSendData, applies the free-gift
     * checks and sends with sendType 1.
     */
    private void sendGiftData() {
        // Reset on every send so that an earlier successful selection cannot carry over.
        havePeople = false;
        List<Integer> sendList = new ArrayList<>();
        List<String> nameList = new ArrayList<>();
        List<String> sendList2 = new ArrayList<>();
        for (int i = 0; i < useerList.size(); i++) {
            if (useerList.get(i).isCheck()) {
                havePeople = true;
                sendList.add(useerList.get(i).getUserid());
                nameList.add(useerList.get(i).getNickname());
                sendList2.add(useerList.get(i).getUid());
            }
        }
        if (!havePeople) {
            ToastUtils.showShort("请选择赠送人");
            return;
        }
        // One recipient is used as-is. Several are joined with a comma placed before every element
        // except the first.
        if (sendList.size() == 1) {
            acceptUserID = sendList.get(0) + "";
            acceptUID = sendList2.get(0);
        } else {
            StringBuilder st = new StringBuilder();
            StringBuilder st1 = new StringBuilder();
            for (int i = 0; i < sendList.size(); i++) {
                if (i == 0) {
                    st1.append(sendList.get(i));
                } else {
                    st1.append(",");
                    st1.append(sendList.get(i));
                }
            }
            acceptUserID = st1.toString();
            for (int i = 0; i < sendList2.size(); i++) {
                if (i == 0) {
                    st.append(sendList2.get(i));
                } else {
                    st.append(",");
                    st.append(sendList2.get(i));
                }
            }
            acceptUID = st.toString();
        }

        if (nameList.size() == 1) {
            acceptName = nameList.get(0) + "";
        } else {
            StringBuilder st2 = new StringBuilder();
            for (int i = 0; i < nameList.size(); i++) {
                if (i == 0) {
                    st2.append(nameList.get(i));
                } else {
                    st2.append(",");
                    st2.append(nameList.get(i));
                }
            }
            acceptName = st2.toString();
        }

        // The room id comes from the first remaining entry. The list is non-empty here because of
        // the click guard and the havePeople check.
        roomId = useerList.get(0).getRoomid();
        giveNickName = Util.getNickName();
        giveUID = Util.getUid();

        giveUserID = Util.getUserId();

        // tv_num holds a preset value or the plus/minus counter, and its text is parsed as the
        // gift count.
        number = Integer.parseInt(tv_num.getText().toString());
        GiftFragment2 giftFragment2 = new GiftFragment2();
        List<GiftData.Result> giftList = giftFragment2.getGiftList();
        // If several gifts are checked, the last one wins. If none is checked, the gift fields
        // keep the values from the previous send.
        for (int i = 0; i < giftList.size(); i++) {
            if (giftList.get(i).isCheck()) {
                giftId = giftList.get(i).getId();
                giftName = giftList.get(i).getGiftName();
                giftSvg = giftList.get(i).getSpecialEffects();
                giftType = giftList.get(i).getGiftType();
            }
        }

        giftSendData = new GiftSendData();
        giftSendData.setAcceptName(acceptName);
        giftSendData.setGiftName(giftName);
        giftSendData.setGiftNum(number);
        giftSendData.setGiftSvg(giftSvg);
        giftSendData.setSendUserName(giveNickName);
        giftSendData.setGiftId(giftId);
        giftSendData.setGiftType(giftType);
        // Read with a default of -1. For type-2 gifts, 0 gives the daily-limit toast, 1 gives the
        // not-yet-time toast, and any other value, including a missing key, goes on to send. Other
        // gift types ignore this preference.
        int giftSend = SPHelper.getFixedInt(context, "giftSend", -1);
        LogUtil.e("免费礼物赠送:" + giftType + "," + giftSend);

        if (giftType == 2 && giftSend == 0) {
            ToastUtils.showShort("今日免费次数已上限");
        } else if (giftType == 2 && giftSend == 1) {
            ToastUtils.showShort("免费礼物还没到时间");
        } else {
            sendRoomGift(1);
        }

    }

    /**
     * Single-recipient send: the same gift selection as the room path, plus the image URL. The
     * recipient comes from the static values set by the second create. Host and room are zero, the
     * free-gift checks are the same, and the send uses sendType 2.
     */
    private void sendGiftData2() {
        number = Integer.parseInt(tv_num.getText().toString());
        GiftFragment2 giftFragment2 = new GiftFragment2();
        List<GiftData.Result> giftList = giftFragment2.getGiftList();
        for (int i = 0; i < giftList.size(); i++) {
            if (giftList.get(i).isCheck()) {
                giftId = giftList.get(i).getId();
                giftName = giftList.get(i).getGiftName();
                giftSvg = giftList.get(i).getSpecialEffects();
                giftImg = giftList.get(i).getImgUrl();
                giftType = giftList.get(i).getGiftType();
            }
        }
        acceptUID = acceptUID2;
        acceptName = acceptName2;
        acceptUserID = acceptUserID2;
        // There is no room or host on this path, so placeholder zeros are sent.
        hostUID = "0";
        hostUserID = 0;
        roomId = 0;
        giveNickName = Util.getNickName();
        giveUID = Util.getUid();
        giveUserID = Util.getUserId();

        giftSendData = new GiftSendData();
        giftSendData.setAcceptName(acceptName);
        giftSendData.setGiftName(giftName);
        giftSendData.setGiftNum(number);
        giftSendData.setGiftSvg(giftSvg);
        giftSendData.setSendUserName(giveNickName);
        giftSendData.setGiftId(giftId);
        giftSendData.setGiftImg(giftImg);
        giftSendData.setGiftType(giftType);
        int isSend = SPHelper.getFixedInt(context, "giftSend", -1);
        if (giftType == 2 && isSend == 0) {
            ToastUtils.showShort("今日免费次数已上限");
        } else if (giftType == 2 && isSend == 1) {
            ToastUtils.showShort("免费礼物还没到时间");
        } else {
            sendRoomGift(2);
        }
    }

    /**
     * Replaces the shared recipient list, resets its selection, records the host again, removes
     * the current user and rebuilds the adapter and click handlers. The list passed in is modified
     * in place, and the static root view must already be inflated.
     */
    public void refreshPeople(List<RoomDetail.Result1> list) {

        // The old list is cleared only when it is a different object. Clearing the incoming list
        // itself would leave nothing to show.
        if (useerList != list) {
            useerList.clear();
        }
        useerList = list;
        for (int i = 0; i < useerList.size(); i++) {
            useerList.get(i).setCheck(false);
            if (useerList.get(i).getSort() == 0) {
                hostUserID = useerList.get(i).getUserid();
                hostUID = useerList.get(i).getUid();
            }
        }
        Iterator<RoomDetail.Result1> it = useerList.iterator();
        while (it.hasNext()) {
            RoomDetail.Result1 next = it.next();
            if (Util.getUserId() == next.getUserid()) {
                it.remove();
            }
        }

        // Views are looked up again through the static root view, so they belong to the most
        // recently inflated dialog.
        recyclerView1 = view.findViewById(R.id.recyclerView1);
        tv_all_choose = view.findViewById(R.id.tv_all_choose);
        recyclerView1.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        giftUserAdapter = new GiftUserAdapter(context);
        recyclerView1.setAdapter(giftUserAdapter);
        giftUserAdapter.setLists(useerList, null);
        // Same toggling by user id as in initUserRecycle, rebound because a new adapter was
        // created.
        giftUserAdapter.setmOnRvItemClickListener(new MySimpleStateRvAdapter.OnRvItemClickListener<RoomDetail.Result1>() {
            @Override
            public void onItemClick(int position, RoomDetail.Result1 bean) {
                for (int i = 0; i < useerList.size(); i++) {
                    if (bean.getUserid() == useerList.get(i).getUserid()) {
                        if (useerList.get(i).isCheck()) {
                            useerList.get(i).setCheck(false);
                        } else {
                            useerList.get(i).setCheck(true);
                        }
                    }
                }
                giftUserAdapter.notifyDataSetChanged();
            }
        });
        // Select-all is rebound as well, so it refreshes the new adapter.
        tv_all_choose.setOnClickListener(view1 -> {
            for (int i = 0; i < useerList.size(); i++) {
                useerList.get(i).setCheck(true);
            }
            giftUserAdapter.notifyDataSetChanged();
        });

    }

    /**
     * 赠送礼物
     *
     * @param sendType
     */
    private void sendRoomGift(int sendType) {
        // Sends the fields prepared by sendGiftData or sendGiftData2. serNo2 comes from the static
        // state, and sendType is 1 for the room path and 2 for the single-recipient path.
        String userToken = Util.getUserToken();
        Http.giveAwayGifts(roomId, hostUserID, giveNickName, giveUserID, acceptUserID, giftId, number, userToken, acceptUID, hostUID,
                giveUID, serNo2, sendType, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        LogUtil.e("组排礼物发送:" + response);

                        try {
                            // A malformed reply is only printed, and the dialog stays open.
                            JSONObject jsonObject = new JSONObject(response);
                            int returnCode = jsonObject.getInt("ReturnCode");
                            // ReturnCode 1 means success. The event tag tells listeners which path
                            // sent the gift, the balance is refreshed and the dialog closes. Any
                            // other code shows the server's Message. Network errors show a
                            // toast; cancellation shows nothing to the user.
                            if (returnCode == 1) {
                                if (type2 == 1) {
                                    EventBus.getDefault().post(giftSendData, "sendGift2");
                                } else {
                                    EventBus.getDefault().post(giftSendData, "sendGift");
                                }
                                getDiamond();
                                dismiss();
                            } else {
                                String message = jsonObject.getString("Message");
                                ToastUtils.showShort(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        ex.printStackTrace();
                        ToastUtils.showShort("赠送失败，请检查网络");
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * Reads Data.DiamondBal as a long and shows it. A missing field only prints, and network
     * errors and cancellation are ignored, so the old figure stays.
     */
    private void getDiamond() {
        Http.GetUserDiamonds(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtil.e("组排钻石:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject data = jsonObject.getJSONObject("Data");
                    Long diamondBal = data.getLong("DiamondBal");
                    tv_zs_num.setText(diamondBal + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Serves the fixed page list built in addFragment2. Pages are looked up by index, and the
     * count is the list size.
     */
    class GiftViewPagerAdapter extends FragmentStatePagerAdapter {
        private List<GiftFragment2> fragments;
        FragmentManager fm;

        public GiftViewPagerAdapter(FragmentManager fm, List<GiftFragment2> fragments) {
            super(fm);
            this.fm = fm;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {

            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }


    }

    /**
     * Dots follow the position reported while scrolling, so they can change before a swipe
     * settles. onPageSelected does nothing.
     */
    ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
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
     * Minus stops at 1 with a toast: 5 becomes 4, and 1 stays 1. Plus has no upper limit but
     * refuses while a type-2 gift is checked. Both buttons close the preset menu.
     */
    private void giftNUm() {
        iv_remove.setOnClickListener(view -> {

            tvnum1 = Integer.parseInt(tv_num.getText().toString());
            if (tvnum1 == 1) {
                ToastUtils.showShort("数量不能为0");
            } else {
                tvnum1 = tvnum1 - 1;
            }
            tv_num.setText(tvnum1 + "");
            ll_gift_num.setVisibility(View.GONE);
        });
        iv_add.setOnClickListener(view -> {
            GiftFragment2 giftFragment2 = new GiftFragment2();
            List<GiftData.Result> giftList = giftFragment2.getGiftList();
            for (int i = 0; i < giftList.size(); i++) {
                if (giftList.get(i).isCheck() && giftList.get(i).getGiftType() == 2) {
                    ToastUtils.showShort("免费礼物一次最多只能送一个");
                    return;
                }
            }
            tvnum1 = Integer.parseInt(tv_num.getText().toString());
            tvnum1 = tvnum1 + 1;
            tv_num.setText(tvnum1 + "");
            ll_gift_num.setVisibility(View.GONE);
        });
    }

    /**
     * Pages 0 to 5 map to indicator pairs one to six. For position 2, only check3 shows and every
     * other pair shows its uncheck view; any position above 5 shows all unchecked.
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

    /**
     * Called by the gift pages with the tapped object and a type. Type 2 forces the quantity to 1
     * and hides select-all, and any other type shows select-all. The object's toString is then
     * passed to cleanCheck on every page.
     */
    private MyClickListener myClickListener = new MyClickListener() {
        @Override
        public void onClick(Object o, int type) {
            ll_gift_num.setVisibility(View.GONE);
            if (type == 2) {
                tv_num.setText("1");
                tv_all_choose.setVisibility(View.GONE);
            } else {
                tv_all_choose.setVisibility(View.VISIBLE);
            }
            for (GiftFragment2 fragment : fragments) {
                fragment.cleanCheck(o.toString());
            }
        }
    };

    /**
     * Unregisters the EventBus subscription made in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Five fixed presets, with "5" marked as checked until the user picks another.
     */
    private void giftNumData() {
        giftNumDataList = new ArrayList<>();
        giftNumDataList.add(createGiftNumData("99", "九拿九稳", false));
        giftNumDataList.add(createGiftNumData("66", "大佬牛啤", false));
        giftNumDataList.add(createGiftNumData("33", "三进三出", false));
        giftNumDataList.add(createGiftNumData("10", "感谢大佬", false));
        giftNumDataList.add(createGiftNumData("5", "加鸡腿", true));
    }

    /**
     * Builds one preset row from its number, label and initial check state.
     */
    private GiftNumData createGiftNumData(String num, String str, boolean check) {
        GiftNumData data = new GiftNumData();
        data.setNum(num);
        data.setStr(str);
        data.setCheck(check);
        return data;
    }

    /**
     * Marks only the second gift as selected by default, so a one-gift list starts with nothing
     * selected. The page count is the gift count divided by eight, rounded up: 19 gifts give 19/8
     * = 2 with remainder 3, so three pages cover [0,8), [8,16) and [16,19). Each page also gets
     * the full list and the time.
     */
    private void addFragment2() {
        LogUtil.e("组排礼物数量:" + giftList.size());
        for (int i = 0; i < giftList.size(); i++) {
            giftList.get(i).setCheck(i == 1 ? true : false);
        }
        int c = giftList.size() / 8;
        if ((giftList.size()) % 8 != 0) {
            c++;
        }
        for (int i = 0; i < c; i++) {
            Bundle bundle = new Bundle();
            // Full pages take eight gifts. The last partial page takes what remains up to the end
            // of the list.
            if (giftList.size() >= (i + 1) * 8) {
                bundle.putString("data", GsonTools.createGsonString(giftList.subList(i * 8, (i + 1) * 8)));
            } else {
                bundle.putString("data", GsonTools.createGsonString(giftList.subList(i * 8, giftList.size())));
            }
            bundle.putLong("time", time1);
            // Every page receives the full gift list under "data2", besides its own slice under
            // "data".
            bundle.putString("data2", GsonTools.createGsonString(giftList));
            GiftFragment2 giftFragment2 = new GiftFragment2();
            giftFragment2.setArguments(bundle);
            giftFragment2.setMyClick(myClickListener);
            fragments.add(giftFragment2);
        }
        // Hides the indicators for unused pages. With 0 to 8 gifts the whole indicator row goes,
        // and above 40 all six stay visible.
        if (giftList.size() <= 8) {
            dot.setVisibility(View.GONE);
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
     * Applied here because the dialog and its window already exist by this point. The window takes
     * full width and content height, dims what is behind it by 0.6, and closes on an outside touch
     * or the back key.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowManager.LayoutParams windowParams = getDialog().getWindow().getAttributes();
        windowParams.x = 0;
        windowParams.y = getResources().getDisplayMetrics().heightPixels;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.dimAmount = 0.6f;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(windowParams);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);// 按返回键是否能返回

    }

    public GiftDialog setmChooseListener(GiftDialog mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }

    private void addFragment() {
        for (int i = 0; i < giftList.size(); i++) {
            giftList.get(i).setCheck(i == 1 ? true : false);
        }
        if (giftList.size() <= 8) {
            Bundle bundle = new Bundle();
            bundle.putString("data", GsonTools.createGsonString(giftList));
            bundle.putString("data2", GsonTools.createGsonString(giftList));
            GiftFragment2 giftFragment2 = new GiftFragment2();
            giftFragment2.setArguments(bundle);
            giftFragment2.setMyClick(myClickListener);
            fragments = Arrays.asList(giftFragment2);
            dot.setVisibility(View.GONE);
        } else if (giftList.size() <= 16) {
            Bundle bundle = new Bundle();
            bundle.putString("data", GsonTools.createGsonString(giftList.subList(0, 8)));
            bundle.putString("data2", GsonTools.createGsonString(giftList));
            GiftFragment2 giftFragment2 = new GiftFragment2();
            giftFragment2.setArguments(bundle);
            giftFragment2.setMyClick(myClickListener);
            Bundle bundle2 = new Bundle();
            bundle2.putString("data", GsonTools.createGsonString(giftList.subList(8, giftList.size() - 1)));
            bundle2.putString("data2", GsonTools.createGsonString(giftList));
            GiftFragment2 giftFragment3 = new GiftFragment2();
            giftFragment3.setArguments(bundle2);
            giftFragment3.setMyClick(myClickListener);
            fragments = Arrays.asList(giftFragment2, giftFragment3);
        } else if (giftList.size() <= 24) {
            Bundle bundle = new Bundle();
            bundle.putString("data", GsonTools.createGsonString(giftList.subList(0, 8)));
            bundle.putString("data2", GsonTools.createGsonString(giftList));
            GiftFragment2 giftFragment2 = new GiftFragment2();
            giftFragment2.setArguments(bundle);
            Bundle bundle2 = new Bundle();
            bundle2.putString("data", GsonTools.createGsonString(giftList.subList(8, 16)));
            bundle2.putString("data2", GsonTools.createGsonString(giftList));
            GiftFragment2 giftFragment3 = new GiftFragment2();
            giftFragment3.setArguments(bundle2);
            Bundle bundle3 = new Bundle();
            bundle3.putString("data", GsonTools.createGsonString(giftList.subList(16, giftList.size() - 1)));
            bundle3.putString("data2", GsonTools.createGsonString(giftList));
            GiftFragment2 giftFragment4 = new GiftFragment2();
            giftFragment4.setArguments(bundle3);
            fragments = Arrays.asList(giftFragment2, giftFragment3, giftFragment4);
            ll_page3.setVisibility(View.GONE);
            ll_page4.setVisibility(View.GONE);
            ll_page5.setVisibility(View.GONE);
            for (GiftFragment2 fragment : fragments) {
                fragment.setMyClick(myClickListener);
            }
        } else if (giftList.size() <= 32) {
            Bundle bundle = new Bundle();
            bundle.putString("data", GsonTools.createGsonString(giftList.subList(0, 8)));
            bundle.putString("data2", GsonTools.createGsonString(giftList));
            GiftFragment2 giftFragment2 = new GiftFragment2();
            giftFragment2.setArguments(bundle);
            Bundle bundle2 = new Bundle();
            bundle2.putString("data", GsonTools.createGsonString(giftList.subList(8, 16)));
            bundle2.putString("data2", GsonTools.createGsonString(giftList));
            GiftFragment2 giftFragment3 = new GiftFragment2();
            giftFragment3.setArguments(bundle2);
            Bundle bundle3 = new Bundle();
            bundle3.putString("data", GsonTools.createGsonString(giftList.subList(16, 24)));
            bundle3.putString("data2", GsonTools.createGsonString(giftList));
            GiftFragment2 giftFragment4 = new GiftFragment2();
            giftFragment4.setArguments(bundle3);
            Bundle bundle4 = new Bundle();
            bundle4.putString("data", GsonTools.createGsonString(giftList.subList(24, giftList.size() - 1)));
            bundle4.putString("data2", GsonTools.createGsonString(giftList));
            GiftFragment2 giftFragment5 = new GiftFragment2();
            giftFragment5.setArguments(bundle4);
            fragments = Arrays.asList(giftFragment2, giftFragment3, giftFragment4, giftFragment5);
            ll_page5.setVisibility(View.GONE);
            for (GiftFragment2 fragment : fragments) {
                fragment.setMyClick(myClickListener);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("data", GsonTools.createGsonString(giftList.subList(0, 8)));
            bundle.putString("data2", GsonTools.createGsonString(giftList));
            GiftFragment2 giftFragment2 = new GiftFragment2();
            giftFragment2.setArguments(bundle);
            Bundle bundle2 = new Bundle();
            bundle2.putString("data", GsonTools.createGsonString(giftList.subList(8, 16)));
            bundle2.putString("data2", GsonTools.createGsonString(giftList));
            GiftFragment2 giftFragment3 = new GiftFragment2();
            giftFragment3.setArguments(bundle2);
            Bundle bundle3 = new Bundle();
            bundle3.putString("data", GsonTools.createGsonString(giftList.subList(16, 24)));
            bundle3.putString("data2", GsonTools.createGsonString(giftList));
            GiftFragment2 giftFragment4 = new GiftFragment2();
            giftFragment4.setArguments(bundle3);
            Bundle bundle4 = new Bundle();
            bundle4.putString("data", GsonTools.createGsonString(giftList.subList(24, 32)));
            bundle4.putString("data2", GsonTools.createGsonString(giftList));
            GiftFragment2 giftFragment5 = new GiftFragment2();
            giftFragment5.setArguments(bundle4);
            Bundle bundle5 = new Bundle();
            bundle5.putString("data", GsonTools.createGsonString(giftList.subList(32, giftList.size() - 1)));
            bundle5.putString("data2", GsonTools.createGsonString(giftList));
            GiftFragment2 giftFragment6 = new GiftFragment2();
            giftFragment6.setArguments(bundle5);
            fragments = Arrays.asList(giftFragment2, giftFragment3, giftFragment4, giftFragment5, giftFragment6);
            for (GiftFragment2 fragment : fragments) {
                fragment.setMyClick(myClickListener);
            }
        }
    }


}
