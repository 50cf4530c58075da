/*
 * Drives the part of the release form that decides whether an order goes to chosen recipients and
 * how long the order waits before it is forwarded. oncreadview takes a ReleaseIntentEntity from
 * the arguments and restores both switch states and the delay index from shared preferences. It
 * then overrides those values for an order being modified or for recipients fixed before entry.
 * The click listener and the EventBus subscribers write member IDs, their UIDs and the delay
 * string back into that same entity, which is the state shared with the host screen. The EventBus
 * registration made in oncreadview is removed in onDestroy.
 */
package io.dcloud.H514D19D6.activity.release.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.merchant.activity.InteriorUserActivity;
import io.dcloud.H514D19D6.activity.release.ReleaseMyfollowAc;
import io.dcloud.H514D19D6.activity.release.ReleaseOrderActivity;
import io.dcloud.H514D19D6.activity.release.adapter.ZhuanfaAdapter;
import io.dcloud.H514D19D6.activity.release.entity.ReleaseIntentEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.KillerRecommendAc;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.NewBaseFragment;
import io.dcloud.H514D19D6.fragment.entity.KillerBean;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fr_appoint)
public class AppointFragment extends NewBaseFragment {

    @ViewInject(R.id.txt_recode)
    TextView txt_recode;
    @ViewInject(R.id.recycleView)
    RecyclerView recycleView;
    @ViewInject(R.id.rl_check_dailian)
    RelativeLayout rl_check_dailian;
    @ViewInject(R.id.txt_check_dailian)
    TextView txt_check_dailian;
    @ViewInject(R.id.iv_zhiding_switch)
    ImageView iv_zhiding_switch;
    @ViewInject(R.id.iv_zhuanfa_switch)
    ImageView iv_zhuanfa_switch;
    @ViewInject(R.id.ll_click_switch1)
    LinearLayout ll_click_switch1;
    @ViewInject(R.id.ll_click_switch2)
    LinearLayout ll_click_switch2;
    @ViewInject(R.id.rl_zhuanfa)
    RelativeLayout rl_zhuanfa;

    /**
     * This label starts at the first delay even when statePos restores another index; only a grid
     * tap updates it.
     */
    public String checkZhuanfaValue = "3分钟后转发";
    /**
     * Holds the comma-separated member IDs chosen so far, and is passed to the picker screens so
     * they open with those members preselected.
     */
    public String checkDailianValue = "";
    public boolean checkDailian = false;//是否开启指定代练开关
    public boolean checkZhuanfa = true;//是否开启指定转发开关
    /**
     * statePos indexes both TransTimes and the grid labels, which list the same three delays in
     * the same order.
     */
    public int statePos = 0;
    private ReleaseIntentEntity intentEntity;
    public static final String ZHIDINGSWITCH = "zhidingswitch";
    public static final String ZHUANFASWITCH = "zhuanfaswitch";
    public static final String ZHUANFAPOS = "zhuanfapos";
    public boolean isModifyOrder = false;//是否已预发布进来的修改订单
    public boolean isRecode = false;//是否已预发布进来的指定下单
    public boolean isRecodeList = false;//是否已预发布进来的指定列表

    /**
     * The stored delay index must stay between 0 and 2, because any other value makes these array
     * lookups throw ArrayIndexOutOfBoundsException.
     */
    public String[] TransTimes = {"3", "10", "30"};

    @Override
    protected void oncreadview(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // The "bean" argument is required: without it intentEntity is null and the following lines
        // throw.
        intentEntity = (ReleaseIntentEntity) getArguments().getSerializable("bean");
        checkDailian = SPHelper.getDefaultBoolean(getContext(), ZHIDINGSWITCH, false);
        // These flags must be set before dailianSwitchCheck runs, because it reads isRecode and
        // isRecodeList to decide whether to clear the members.
        isModifyOrder = intentEntity.getFollowInvoiceBean() != null && intentEntity.getModifyOrder() != -1;
        // isRecode is true only when the recode contains the "|-|" separator; any other non-empty
        // value leaves it false.
        isRecode = !TextUtils.isEmpty(intentEntity.getRecode()) && intentEntity.getRecode().contains("|-|");
        isRecodeList = intentEntity.getSpecifyUserList() != null && intentEntity.getSpecifyUserList().size() > 0;
        // The default of 1 selects TransTimes[1], "10", when no delay has ever been saved.
        statePos = SPHelper.getDefaultInt(getContext(), ZHUANFAPOS, 1);
        // The delay is set before any override, so the entity always carries a delay even while
        // forwarding is off.
        intentEntity.setTransTime(TransTimes[statePos]);
        if (isModifyOrder) {//预加载：是否已预发布进来的修改订单
            checkDailian = !TextUtils.isEmpty(intentEntity.getMembers());//修改订单：指定列表不为空则开启
            checkDailianValue = intentEntity.getMembers();
            // The order's own delay takes precedence over the saved one unless it is empty or "0".
            // "3" maps to index 0, "10" to 1 and any other value to 2, and that index is saved so
            // the next form opens with it.
            if (!TextUtils.isEmpty(intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getTransTime()) && !"0".equals(intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getTransTime())) {
                String time = intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getTransTime();
                statePos = time.equals("3") ? 0 : time.equals("10") ? 1 : 2;
                SPHelper.putDefaultInt(getContext(), ZHUANFAPOS, statePos);
                intentEntity.setTransTime(TransTimes[statePos]);
            }
        }
        // This call runs even when the switch is off, so the icon, the row visibility and the
        // stored flag all match checkDailian, and the members are cleared when the switch is off.
        dailianSwitchCheck(checkDailian);
        if (checkDailian) {
            // The saved forward switch defaults to false here, unlike the field's initial true,
            // and it is read only when the appoint switch is on.
            checkZhuanfa = SPHelper.getDefaultBoolean(getContext(), ZHUANFASWITCH, false);
            zhuanfaSwitchCheck(checkZhuanfa);
        }
        // Recipients fixed before entry override the switches: the picker row and the appoint
        // toggle are hidden and forwarding is forced on. zhuanfaSwitchCheck accepts this because
        // isRecode passes its guard even though checkDailian may be false.
        if (isRecode) {//已预发布进来的指定下单
            rl_check_dailian.setVisibility(View.GONE);
            txt_recode.setVisibility(View.VISIBLE);
            iv_zhiding_switch.setVisibility(View.GONE);//预加载：指定下单不能关闭
            rl_zhuanfa.setVisibility(View.VISIBLE);
            checkZhuanfa = true;
            zhuanfaSwitchCheck(checkZhuanfa);
            txt_recode.setText("指定发单给：" + intentEntity.getMasterName());
        }
        // A preset recipient list gets the same lock-down; if both flags are true, this text
        // replaces the single-name text set above.
        if (isRecodeList) {//已预发布进来的指定下单,可多个
            rl_check_dailian.setVisibility(View.GONE);
            txt_recode.setVisibility(View.VISIBLE);
            iv_zhiding_switch.setVisibility(View.GONE);//预加载：指定下单不能关闭
            rl_zhuanfa.setVisibility(View.VISIBLE);
            checkZhuanfa = true;
            zhuanfaSwitchCheck(checkZhuanfa);
            txt_recode.setText("已指定发单：" + intentEntity.getSpecifyUserList().size() + "人");
        }
        initRecy();
        rl_check_dailian.setOnClickListener(clickListener);
        ll_click_switch1.setOnClickListener(clickListener);
        ll_click_switch2.setOnClickListener(clickListener);
    }


    /**
     * Shows the three delay labels in one grid row with statePos preselected. A tap moves the
     * shared State, updates the entity's delay and saves the index, which keeps the grid, the
     * entity and the preference in step.
     */
    private void initRecy() {
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        ZhuanfaAdapter adapter = new ZhuanfaAdapter();
        recycleView.setAdapter(adapter);
        List<String> lists = Arrays.asList("3分钟后转发", "10分钟后转发", "30分钟后转发");
        State state = new State().setPos(statePos);
        adapter.setLists(lists, state);
        adapter.setmOnRvItemClickListener((pos, item) -> {
            state.setPos(pos);
            intentEntity.setTransTime(TransTimes[pos]);
            SPHelper.putDefaultInt(getContext(), ZHUANFAPOS, pos);
            checkZhuanfaValue = item;
            adapter.notifyDataSetChanged();
        });
    }

    View.OnClickListener clickListener = view -> {
        switch (view.getId()) {
            case R.id.ll_click_switch1:
                // The appoint switch cannot be toggled when recipients were preset.
                if (isRecode || isRecodeList) return;
                checkDailian = !checkDailian;//开关取反
                dailianSwitchCheck(checkDailian);
                // Each toggle resets forwarding to on. When the switch has just been turned off,
                // zhuanfaSwitchCheck returns at its guard, so only the field changes and the views
                // and preferences keep their old values.
                checkZhuanfa = true;
                zhuanfaSwitchCheck(true);
                break;
            case R.id.rl_check_dailian:
                // A non-empty killer list sends the user to the recommendation screen instead of a
                // member picker.
                if (intentEntity.getKillers() != null && !intentEntity.getKillers().isEmpty()) {
                    toKill();
                    return;
                }
                //进入列表选择
                if (intentEntity.getPageType() == 102 || intentEntity.getPageType() == 103) {
                    // Page types 102 and 103 open the internal user picker, which receives only
                    // the member IDs.
                    startActivity(new Intent(getActivity(), InteriorUserActivity.class).putExtra("checkId", checkDailianValue));
                } else {
                    // The "member&UID" pairs let the picker keep chosen members it has not loaded yet.
                    String[] ids = checkDailianValue == null ? new String[0] : checkDailianValue.split(",");
                    String[] uids = TextUtils.isEmpty(intentEntity.getMaster()) ? new String[0] : intentEntity.getMaster().split(",");
                    String checkValueAll = "";
                    // Pairs are built only when both lists have the same length. For example,
                    // "11,12" with "a,b" gives "11&a,12&b". Any mismatch, including an empty
                    // member string (one empty item) against an empty master (zero items), leaves
                    // checkValueAll empty.
                    for (int i = 0; ids.length == uids.length && i < ids.length; i++) {
                        checkValueAll += (i == 0 ? "" : ",") + ids[i] + "&" + uids[i];
                    }
                    startActivity(new Intent(getActivity(), ReleaseMyfollowAc.class).putExtra("checkValue", checkDailianValue).putExtra("checkValueAll", checkValueAll));
                }
                break;
            case R.id.ll_click_switch2:
                checkZhuanfa = !checkZhuanfa;
                zhuanfaSwitchCheck(checkZhuanfa);
                break;
        }
    };


    /**
     * Applies the appoint switch to the views and saves it. Turning it off hides both the picker
     * row and the delay grid, and unless recipients were preset it also clears the entity's
     * members; checkDailianValue and the master IDs keep their old values.
     */
    private void dailianSwitchCheck(boolean ischeck) {
        iv_zhiding_switch.setImageResource(ischeck ? R.mipmap.icon_small_switch_open : R.mipmap.icon_small_switch_close);
        rl_check_dailian.setVisibility(ischeck ? View.VISIBLE : View.GONE);
        rl_zhuanfa.setVisibility(!ischeck ? View.GONE : View.VISIBLE);
        if (!ischeck)
            recycleView.setVisibility(View.GONE);
        SPHelper.putDefaultBoolean(getContext(), ZHIDINGSWITCH, ischeck);
        if (!ischeck && !isRecode && !isRecodeList)//已预发布进来的指定下单
            intentEntity.setMembers("");//关闭开关：指定列表置空
    }

    /**
     * 处理转发开关
     */
    private void zhuanfaSwitchCheck(boolean ischeck) {
        // Does nothing unless the appoint switch is on or recipients were preset, so the forward
        // views are not changed while their section is hidden.
        if (!checkDailian && !isRecode && !isRecodeList) return;
        iv_zhuanfa_switch.setImageResource(ischeck ? R.mipmap.icon_small_switch_open : R.mipmap.icon_small_switch_close);
        recycleView.setVisibility(ischeck ? View.VISIBLE : View.GONE);
        SPHelper.putDefaultBoolean(getContext(), ZHUANFASWITCH, ischeck);
        // Turning forwarding off resets the saved delay index to 0, so the next form opens on
        // TransTimes[0]. The entity's current delay and the grid selection are left as they are.
        if (!ischeck) SPHelper.putDefaultInt(getContext(), ZHUANFAPOS, 0);
    }

    /**
     * Opens the recommendation screen with the game ID, the killer list and the game zone list
     * only when no follow invoice bean is attached; otherwise it only shows a toast, and the
     * analytics event is logged only on the first path.
     */
    private void toKill() {
        if (intentEntity.getFollowInvoiceBean() == null) {
            startActivity(new Intent(getActivity(), KillerRecommendAc.class)
                    .putExtra("GameID", "" + intentEntity.getGameID())
                    .putExtra("list", (Serializable) intentEntity.getKillers())
                    .putExtra("gameList", (Serializable) intentEntity.getGameZoneServerList()));
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_188");
        } else {
            ToastUtils.showShort("高手推荐不能编辑指定代练哦");
        }
    }

    /**
     * Picker results are parsed by dispCheckValue, in the same way as explicit refreshes.
     */
    @Subscriber(tag = "merchant_chooseint_result")
    private void merchantResult(String result) {
        dispCheckValue(result);
    }

    /**
     * A cancelled pick clears the selection, leaving zero members and empty ID strings.
     */
    @Subscriber(tag = "choose_result_canceled")
    private void chooseCanceled(String result) {
        dispCheckValue("");
    }

    @Subscriber(tag = "refresh_check_dalian")
    public void refresh(String result) {
        dispCheckValue(result);
    }

    /**
     * Joins the chosen killers' user IDs and UIDs into two comma-separated strings in list order;
     * a null or empty list writes empty strings and a count of 0. Unlike dispCheckValue, this also
     * sets the host's ChannelType, 2 when any killer is chosen and 1 otherwise, so the host must
     * be a ReleaseOrderActivity or the cast throws.
     */
    @Subscriber(tag = "kills")
    private void refrshKills(List<KillerBean> kills) {
        int counts = 0;
        String Members = "";
        String Master = "";
        if (kills != null && !kills.isEmpty()) {
            counts = kills.size();
            for (KillerBean item : kills) {
                if (TextUtils.isEmpty(Members)) {
                    Members = "" + item.getUserID();
                    Master = "" + item.getUID();
                } else {
                    Members += "," + item.getUserID();
                    Master += "," + item.getUID();
                }
            }
        }
        checkDailianValue = Members;
        intentEntity.setMembers(Members);//指定列表
        intentEntity.setMaster(Master);//大神ID集合
        txt_check_dailian.setText("已选" + counts + "个");
        ((ReleaseOrderActivity) getActivity()).ChannelType = counts > 0 ? 2 : 1;
    }

    /**
     * Accepts four forms: "5", "5&x", "5,6" and "5&x,6&y". For "5&x,6&y" it splits on commas,
     * finds "&" in the result and yields members "5,6", master "x,y" and a count of 2. For "5,6"
     * the master stays empty, and an empty result gives a count of 0 and empty strings.
     */
    private void dispCheckValue(String result) {
        int counts = 0;
        String Members = "";
        String Master = "";
        if (!TextUtils.isEmpty(result)) {
            counts = 1;
            // Whether items carry a UID after "&" is decided once for the whole result, not
            // separately for each item.
            if (result.contains(",")) {//多个
                String[] items = result.split(",");
                // The count is the number of comma-separated items, and split drops trailing empty
                // ones, so "5,6," also counts 2.
                counts = items.length;
                for (String item : items) {
                    if (result.contains("&")) {
                        String[] members = item.split("&");
                        if (TextUtils.isEmpty(Members)) {
                            Members += members[0];
                            Master += members[1];
                        } else {
                            Members += "," + members[0];
                            Master += "," + members[1];
                        }
                    } else {
                        if (TextUtils.isEmpty(Members)) {
                            Members += item;
                        } else {
                            Members += "," + item;
                        }
                    }
                }
            } else {
                String[] items = result.split("&");
                if (result.contains("&")) {
                    Members = items[0];
                    Master = items[1];
                } else {
                    Members = result;
                }
            }
        }
        checkDailianValue = Members;
        intentEntity.setMembers(Members);//指定列表
        intentEntity.setMaster(Master);//大神ID集合
        txt_check_dailian.setText("已选" + counts + "个");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in oncreadview, so the subscribers stop
        // receiving events once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
