/*
 * Binds one order per row in a RecyclerView list of orders and wires every button on the row to
 * screens, dialogs and network calls. handleData runs for each bound row and picks one of two
 * layouts: the hosted branch (IsTG == 1) hides most controls, and the other branch shows them
 * based on order status, IsPub and the adapter-wide IsPublish flag. Many row actions first fetch
 * the full order detail through getLevelOrderDetail, whose clickType argument decides what
 * follows: the opinion screen, the bounty flow, photo upload, sharing or the price-raise dialog.
 * Sharing needs calls in order: ShareOrder saves the share data and serial number in fields, then
 * the share dialog's listener reads those fields to fetch the detail and build the shared text.
 * The HTTP callbacks keep the body in onSuccess, set hasError in onError, and act on the result in
 * onFinished.
 */
package io.dcloud.H514D19D6.activity.order.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.BountyMissionActivity;
import io.dcloud.H514D19D6.activity.BountyMissionBillActivity;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.doublerow.NewDoubleRowActivity;
import io.dcloud.H514D19D6.activity.order.OrderMessageActivity2;
import io.dcloud.H514D19D6.activity.order.SimilarOrderActvity;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderList;
import io.dcloud.H514D19D6.activity.order.entity.OrderPriceUp;
import io.dcloud.H514D19D6.activity.order.entity.ShareOrderBean;
import io.dcloud.H514D19D6.activity.order.neworderdetail.OpinionActivity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.UpPhotoActivity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.adapter.BountyListAdapter;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.CmtEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.activity.share.PhotoGenerateActivity;
import io.dcloud.H514D19D6.activity.share.acceptance_code.AcceptanceCodeListAc;
import io.dcloud.H514D19D6.activity.trusteeship.entity.SelectCacheModel;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.bean.BountyDetail2;
import io.dcloud.H514D19D6.bean.BountyPicLis;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.KeyBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.TagsBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.OrderPrefixTagUtil;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.QuickQusionPopwindow;
import io.dcloud.H514D19D6.view.dialog.InsBuyDialog;
import io.dcloud.H514D19D6.view.dialog.MarkupDialog;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.OrderListShareDialog;
import io.dcloud.H514D19D6.view.dialog.ShareDialog;
import io.dcloud.H514D19D6.wight.GridDividerItemDecoration;
import io.dcloud.H514D19D6.wight.HorizontalItemDecoration;
import io.dcloud.H514D19D6.wight.HorizontalScrollBarColorDecoration;
import io.dcloud.H514D19D6.wight.MyTextView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

/**
 * Adapter whose rows come from the base state adapter, which hands each item to handleData. Hosts
 * set listeners and click callbacks before binding, because the row click handlers read those
 * fields when tapped and not when bound.
 */
public class NewUserOrderListAdapter extends MySimpleStateRvAdapter<LevelOrderList.LevelOrderListBean> {


    /**
     * Serial number of the row whose share button was tapped last. chooseClickListener reads it
     * later, so it must be set before ShareOrder opens the share dialog.
     */
    String SerialNo;
    /**
     * Called with the serial number when the second action slot of an unpaid (status 19) row is
     * tapped.
     */
    OnItemClickListener listener;
    /**
     * Called with the row's order when the first action slot of an unpaid (status 19) row is
     * tapped.
     */
    OnItemClickListener2 listener2;
    /**
     * Called with the row's order when the go-pay button, shown only for status 19, is tapped.
     */
    OnItemClickListener3 listener3;
    /**
     * Hint texts for each order, matched to rows by serial number in Reminder. When it is null or
     * empty, every row hides both hint areas.
     */
    private List<CmtEntity> cmtEntities;
    private BaseActivity mContext;
    private FragmentManager manager;
    /**
     * Non-hosted status labels, read at index status - 10. Status 12, for example, reads element
     * 2, so any status passed here must be 10 or more.
     */
    private String[] statusArr;
    /**
     * Hosted status labels, read at index status - 10 in the hosted branch.
     */
    private String[] statusArr2;
    /**
     * Row tap for non-hosted rows and for bounty areas. The "find similar" slot also calls it with
     * position -1 when IsPublish is 1.
     */
    private MyClickListener<LevelOrderList.LevelOrderListBean> mPayClick;
    /**
     * Row tap for hosted rows. When it is null the tap does nothing.
     */
    private MyClickListener<LevelOrderList.LevelOrderListBean> mPayClick2;
    /**
     * Price-up tap for hosted rows. When it is null the tap does nothing.
     */
    private MyClickListener<LevelOrderList.LevelOrderListBean> mPayClick3;
    private MyClickListener<TagsBean.ResultBean> mTagClick;
    private List<TagsBean.ResultBean> mTageList;
    /**
     * Cancel-reason labels, read at index cancelStatus - 10 when the order status is 16.
     */
    private String[] cancelstatus_arr;
    /**
     * Set once in the constructor. A value of 1 turns on browse counts, bid counts, top-up,
     * price-up and screenshot viewing. A value of 0 turns on the ranking entry and find-similar,
     * and changes the bounty label to upload.
     */
    private int IsPublish = 0;
    /**
     * Created lazily and reused only on the AddPrice error path. The success path builds its own
     * local dialog.
     */
    MarkupDialog markupDialog;
    /**
     * Keywords pulled from the order title for the find-similar search. It is overwritten on each
     * tap.
     */
    private List<String> screenReulst;
    /**
     * Filled by ShareOrder from the first element of the share response. share() reads its status
     * and link, so every share type except the poster needs ShareOrder to have succeeded first.
     */
    private ShareOrderBean shareOrderBean;
    /**
     * Search text built by joining keywords with spaces. It is reset to "" after launching the
     * search, so the next tap does not append to old keywords.
     */
    private String SearchStrs = "";
    /**
     * Visibility of each row's function-button bar. When false the bar is INVISIBLE and not GONE,
     * so the row keeps its height.
     */
    private boolean showFbtn = true;
    /**
     * Serial numbers whose bounty list has already been given item decorations. Decorations stack
     * on a RecyclerView, so each repeat bind would otherwise add more spacing.
     */
    private List<String> addSerialNos = new ArrayList<>();

    /**
     * Stores the flag only, with no notify. Rows pick it up the next time they are bound.
     */
    public void setShowFunctionBtn(boolean showFunctionBtn) {
        this.showFbtn = showFunctionBtn;
    }

    /**
     * Keeps the activity, the IsPublish mode and the fragment manager used for every dialog, and
     * loads the three status-label arrays from resources once.
     */
    public NewUserOrderListAdapter(BaseActivity mContext, int isPublish, FragmentManager manager, OrderDeatilsBean bean) {
        this.mContext = mContext;
        this.IsPublish = isPublish;
        this.manager = manager;
        statusArr2 = mContext.getResources().getStringArray(R.array.truseeshipa_state);
        statusArr = mContext.getResources().getStringArray(R.array.status_arr);
        cancelstatus_arr = mContext.getResources().getStringArray(R.array.cancelstatus_arr);
    }

    /**
     * Replaces the hint list and rebinds all rows so Reminder can match the new hints to orders.
     */
    public void setCmtList(List<CmtEntity> list) {
        this.cmtEntities = list;
        notifyDataSetChanged();
    }


    /**
     * Rebuilds every view of a row from scratch on each bind. Visibilities are set in both
     * branches so a recycled row does not keep the state of the order it showed before. Several
     * steps read a visibility set earlier in this method, so the order of the blocks matters.
     */
    @Override
    public void handleData(MyRvViewHolder holder, int position, LevelOrderList.LevelOrderListBean data, State state) {
        RelativeLayout ll_order_user_click = holder.getView(R.id.ll_order_user_click);
        ImageView img_user = holder.getView(R.id.img_user);
        TextView txt_order_username = holder.getView(R.id.txt_order_username);
        RelativeLayout rl_opinion = holder.getView(R.id.rl_opinion);
        TextView txt_BargainingCount = holder.getView(R.id.txt_BargainingCount);
        TextView txt_opinion_browsenum = holder.getView(R.id.txt_opinion_browsenum);
        ImageView img_special = holder.getView(R.id.img_special);
        TextView tv_order_title_head = holder.getView(R.id.tv_order_title_head);
        TextView tv_order_title = holder.getView(R.id.tv_order_title);
        TextView tv_price = holder.getView(R.id.tv_price);
        RelativeLayout rl = holder.getView(R.id.rl);

        TextView tv_gc = holder.getView(R.id.tv_gc);
        TextView tv_state = holder.getView(R.id.tv_state);
        TextView tv_constituency = holder.getView(R.id.tv_constituency);
        TextView tv_Policy_sn = holder.getView(R.id.tv_Policy_sn);
        TextView tv_Policy_state = holder.getView(R.id.tv_Policy_state);

        TextView tv_complete = holder.getView(R.id.tv_complete1);
        LinearLayout ll_similar = holder.getView(R.id.ll_similar);

        TextView tv_browsenum = holder.getView(R.id.tv_browsenum);
        TextView tv_leavetime = holder.getView(R.id.tv_leavetime);
        RelativeLayout rl_time = holder.getView(R.id.rl_time);

        RelativeLayout rl_bczj = holder.getView(R.id.rl_bczj);
        TextView txt_hint2 = holder.getView(R.id.txt_hint2);
        TextView tv_hint = holder.getView(R.id.tv_hint);

        LinearLayout ll_insbuy = holder.getView(R.id.ll_insbuy);
        LinearLayout ll_upup = holder.getView(R.id.ll_upup);
        LinearLayout ll_share = holder.getView(R.id.ll_share);
        LinearLayout ll_price_up = holder.getView(R.id.ll_price_up);
        LinearLayout ll_status = holder.getView(R.id.ll_status);
        LinearLayout ll_ranking = holder.getView(R.id.ll_ranking);

        TextView txt_hide_time = holder.getView(R.id.txt_hide_time);
        RelativeLayout rl_hide_time = holder.getView(R.id.rl_hide_time);
        ImageView iv_hind_quesion = holder.getView(R.id.iv_hind_quesion);
        // Runs before the hosted check, so the hide-time line follows the same rule for both row
        // types.
        showHideTime(data, rl_hide_time, txt_hide_time, iv_hind_quesion);

        TextView tv_share = holder.getView(R.id.tv_share);
        LinearLayout ll_go_fb = holder.getView(R.id.ll_go_fb);
        TextView tv_similar = holder.getView(R.id.tv_similar);
        TextView tv_ranking = holder.getView(R.id.tv_ranking);
        MyTextView txt_huodong = holder.getView(R.id.txt_huodong);
        MyTextView txt_huodong2 = holder.getView(R.id.txt_huodong2);
        TextView tv_time = holder.getView(R.id.tv_time);
        RecyclerView recy_icons = holder.getView(R.id.recy_icons);

        ImageView img_vip = holder.getView(R.id.iv_vip_tag);
        int VIPCardID = data.getVIPCardID();
        // Any nonzero VIP card ID shows the tag, including negative values.
        img_vip.setVisibility(VIPCardID != 0 ? View.VISIBLE : View.GONE);

        // Shown only for a positive special-price ID. Zero or negative hides it.
        img_special.setVisibility(data.getSpecialPriceId() > 0 ? View.VISIBLE : View.GONE);

        RelativeLayout rl_bounty = holder.getView(R.id.rl_bounty);//悬赏
        RecyclerView rv_bounty = holder.getView(R.id.recyclerView);//悬赏
        TextView txt_bounty_state = holder.getView(R.id.txt_bounty_state);//悬赏
        // The bounty area is filled for hosted and non-hosted rows alike, before the branch.
        setBountyView(rl_bounty, rv_bounty, txt_bounty_state, data, position);

        // Hosted rows hide the user header, countdown, action buttons, times, hints and prefix
        // icons first. A few of them are then shown again below for specific statuses.
        if (data.getIsTG() == 1) {//托管单
            ll_order_user_click.setVisibility(View.GONE);
            rl_time.setVisibility(View.GONE);
            ll_upup.setVisibility(View.GONE);
            ll_go_fb.setVisibility(View.GONE);
            ll_share.setVisibility(View.GONE);
            ll_similar.setVisibility(View.GONE);
            ll_insbuy.setVisibility(View.GONE);
            ll_ranking.setVisibility(View.GONE);
            tv_complete.setVisibility(View.GONE);
            tv_browsenum.setVisibility(View.GONE);
            tv_leavetime.setVisibility(View.GONE);
            tv_hint.setVisibility(View.GONE);
            rl_bczj.setVisibility(View.GONE);
            recy_icons.setVisibility(View.GONE);
            LogUtil.e("托管状态:" + data.getStatus());
            // For hosted orders, price-up is offered only in status 10 or 11.
            ll_price_up.setVisibility((data.getStatus() == 11 || data.getStatus() == 10) ? View.VISIBLE : View.GONE);

            // Shows the policy number and a state label when the order has a policy. Policy
            // statuses "10" to "13" map to a label. Any other value leaves the label blank but
            // still visible. PolicyStatus must be non-null here because equals is called on it.
            if (!TextUtils.isEmpty(data.getPolicySerialNo())) {//保险
                String Policy_State = data.getPolicyStatus();
                String State = "";
                if (Policy_State.equals("10")) {
                    State = "账号保障中";
                } else if (Policy_State.equals("11")) {
                    State = "理赔申请中";
                } else if (Policy_State.equals("12")) {
                    State = "已理赔";
                } else if (Policy_State.equals("13")) {
                    State = "账号保障已结束";
                }
                tv_Policy_state.setText(State);
                tv_Policy_sn.setText("保单号：" + data.getPolicySerialNo());
                tv_Policy_sn.setVisibility(View.VISIBLE);
                tv_Policy_state.setVisibility(View.VISIBLE);
            } else {
                tv_Policy_sn.setVisibility(View.GONE);
                tv_Policy_state.setVisibility(View.GONE);
            }

            tv_order_title_head.setVisibility(View.VISIBLE);
            // Sets the hosted marker on the head view together with the title text.
            Util.getInstance().setTuogDraw(mContext, tv_order_title_head, tv_order_title, data.getTitle());

            int itemStatus = data.getStatus();
            // Hosted label at status - 10, so hosted status 13 reads element 3. Statuses 10, 11,
            // 13 and 17 get the blue color and all others get gray.
            tv_state.setText(statusArr2[data.getStatus() - 10]);  //订单状态
            tv_state.setTextColor((itemStatus == 10 || itemStatus == 11 || itemStatus == 13 || itemStatus == 17) ? 0xFF5190FF : 0xFF999999);

            tv_price.setText(data.getPrice() + "");
            // The tap forwards the order and its adapter position to mPayClick2. This listener is
            // replaced on every bind, so it always refers to the current row.
            rl.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mPayClick2 == null) {
                        return;
                    }
                    mPayClick2.onClick(data, position);
                }
            });
            tv_constituency.setText(Util.getInstance().DistrictTransformation(data.getGame(), data.getZone(), data.getServer()));//区服

            // Only hosted statuses 12 and 14 bring back the reorder slot that was hidden above.
            if (data.getStatus() == 12 || data.getStatus() == 14) {
                LogUtil.e("托管:" + data.getStatus());
                ll_similar.setVisibility(View.VISIBLE);
                tv_similar.setText("再来一单");
            }

            // Builds a SelectCacheModel from the order so a new order can be prefilled. It saves
            // the model as JSON and then opens MainActivity with jumpOrder. The save must happen
            // before startActivity so the cache is in place when the next screen starts.
            ll_similar.setOnClickListener(v -> {
                LogUtil.e("托管点击");
                AreaEntity entity = new AreaEntity(data.getServer(), data.getZoneServerID(), data.getZone(), data.getServer(), 0, 0, 0, 0);
                SelectCacheModel model = new SelectCacheModel();
                model.setAreaEntity(entity);
                // The game ID is the first three characters of ZoneServerID, so that string must
                // have at least three characters.
                String GameID = data.getZoneServerID().substring(0, 3);
                model.setGameId(GameID);
                model.setGameName(data.getGame());
                String GameType = "";
                int OrderType = data.getLevelType();
                // Game-type label: the first game name match gets "等级". The second game name gets
                // a task label only with level type 10. All other games map level types 10 to 18
                // to labels, and unlisted types such as 14 leave it empty.
                if (data.getGame().contains("魔兽"))
                    GameType = "等级";
                else if (data.getGame().contains("火影") && data.getLevelType() == 10) {
                    GameType = "任务/日常";
                } else {
                    if (OrderType == 10)
                        GameType = "排位赛";
                    else if (OrderType == 11)
                        GameType = "晋级赛";//晋级
                    else if (OrderType == 12)
                        GameType = "定位赛";//定位
                    else if (OrderType == 13)
                        GameType = "巅峰赛";
                    else if (OrderType == 16)
                        GameType = "代币";
                    else if (OrderType == 15)
                        GameType = "荣耀战力";
                    else if (OrderType == 17)
                        GameType = "宝典";
                    else if (OrderType == 18)
                        GameType = "峡谷之巅";
                }

                // Default order-type label, replaced for titles containing "陪练". For example, game
                // "100" with a title holding "陪练" and "定位赛" gives "陪练定位赛" and clears GameType. A
                // title without "陪练" blanks OrderTypeName and keeps GameType.
                String OrderTypeName = "陪练场次";
                if (GameID.equals("100") && data.getTitle().contains("陪练") && data.getTitle().contains("定位赛")) {
                    OrderTypeName = "陪练定位赛";
                    GameType = "";
                } else {
                    if (GameID.equals("100") && data.getTitle().contains("陪练") && data.getTitle().contains("场")) {
                        OrderTypeName = "陪练场次";
                        GameType = "";
                    } else if (data.getTitle().contains("陪练") && data.getTitle().contains("星") && !data.getTitle().contains("场")) {
                        OrderTypeName = "陪练段位";
                        GameType = "";
                    } else if (data.getTitle().contains("陪练") && data.getTitle().contains("场")) {
                        GameType = "";
                    } else {
                        OrderTypeName = "";
                    }
                }
                // A non-empty game type selects order type 1 with the game type as suffix.
                // Otherwise order type 2 uses OrderTypeName. For example, a non-陪练 title with
                // level type 10 gives "... 排位赛" and type 1.
                if (!GameType.equals("")) {
                    model.setGamestr(data.getGame() + "  " + data.getZone() + " · " + data.getServer() + " " + GameType);
                    model.setOrderType(1);
                } else {
                    model.setGamestr(data.getGame() + "  " + data.getZone() + " · " + data.getServer() + " " + OrderTypeName);
                    model.setOrderType(2);
                }
                model.setGameTypeName(GameType);
                model.setOrderTypeName(OrderTypeName);
                SPHelper.putFixedString(mContext, SelectCacheModel.CACHNAME, GsonTools.createGsonString(model));
                mContext.startActivity(new Intent(mContext, MainActivity.class).putExtra("jumpOrder", true).putExtra("tag", 1));
            });

            ll_price_up.setOnClickListener(v -> {
                if (mPayClick3 == null) return;
                mPayClick3.onClick(data, position);
            });

            // Shows the role name with the name part colored blue. Tapping the line copies the raw
            // role name and confirms with a toast.
            tv_gc.setText("角色名：" + data.getActor());
            Util.setTextColor(tv_gc, data.getActor(), "#5190FF");
            tv_gc.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    Util.setClipboard(mContext, data.getActor());
                    ToastUtils.showShort("游戏角色名复制成功！");
                }
            });
            tv_gc.setVisibility(View.VISIBLE);
        } else {//非托管
            recy_icons.setVisibility(View.VISIBLE);
            tv_order_title_head.setVisibility(View.GONE);
            // The publisher header needs both a nickname and an ID. The tap parses ID as an
            // integer, so a non-numeric ID would throw at click time.
            if (!TextUtils.isEmpty(data.getNickName()) && !TextUtils.isEmpty(data.getID())) {
                ll_order_user_click.setVisibility(View.VISIBLE);
                LoadLocalImageUtil.setUrlImg_Round_placeholder_Activity(mContext, img_user, data.getIconUrl(), AutoSizeUtils.mm2px(mContext, 15));
                txt_order_username.setText(data.getNickName());
                ll_order_user_click.setOnClickListener(v -> {
                    mContext.startActivity(new Intent(mContext, AcceptanceCodeListAc.class)
                            .putExtra("type", 1)
                            .putExtra("userid", Integer.parseInt(data.getID())));
                });
            } else {
                ll_order_user_click.setVisibility(View.GONE);
            }
            // Captured so the find-similar tap can pass the order's IsPub to the search screen.
            int IsPub = data.getIsPub();
            //订单关闭倒计时
            if (data.getStatus() == 19) {
                if (data.getSeconds() > 0) {
                    rl_time.setVisibility(View.VISIBLE);
                    long intervalTime = 1000;
                    // Seconds are turned into milliseconds for CountDownTimer. For example, 900
                    // seconds gives 900000 ms, ticking every 1000 ms.
                    long futureTime = data.getSeconds() * 1000;
                    new CountDownTimer(futureTime, intervalTime) {
                        @Override
                        public void onTick(long time) {
                            // Splits the remaining seconds into minutes and seconds with zero
                            // padding below 10. For example, 754 s gives 12 and 34, shown as
                            // "00:12:34后取消". 65 s gives "00:01:05后取消".
                            long allTime = time / 1000;
                            long mins = allTime / 60;// 60秒的倍数才会有分钟
                            long second = allTime % 60;// 不是60秒的倍数就是秒

                            if (mins >= 10 && second >= 10) {
                                tv_time.setText("00:" + mins + ":" + second + "后取消");
                            } else if (mins >= 10 && second < 10) {
                                tv_time.setText("00:" + mins + ":0" + second + "后取消");
                            } else if (mins < 10 && second >= 10) {
                                tv_time.setText("00:0" + mins + ":" + second + "后取消");
                            } else if (mins < 10 && second < 10) {
                                tv_time.setText("00:0" + mins + ":0" + second + "后取消");
                            }
                        }

                        @Override
                        public void onFinish() {
                            // When the timer runs out it hides the timer area and asks the server
                            // to remove the unpaid order.
                            rl_time.setVisibility(View.GONE);
                            delOrder(data.getSerialNo());
                        }
                    }.start();

                } else {
                    rl_time.setVisibility(View.GONE);
                }
            } else {
                rl_time.setVisibility(View.GONE);
            }
            data.getTags();
            // Filled from TagsTxt below and passed to the tag text view so taps can map back to
            // each tag.
            final List<KeyBean> keyList = new ArrayList<>();
            // Decides whether the insurance purchase button is offered and wires its tap.
            setInsBtn(ll_insbuy, data.getStartDate(), data);
            if (!TextUtils.isEmpty(data.getPolicySerialNo())) {//保险
                String Policy_State = data.getPolicyStatus();
                String State = "";
                if (Policy_State.equals("10")) {
                    State = "账号保障中";
                } else if (Policy_State.equals("11")) {
                    State = "理赔申请中";
                } else if (Policy_State.equals("12")) {
                    State = "已理赔";
                } else if (Policy_State.equals("13")) {
                    State = "账号保障已结束";
                }
                tv_Policy_state.setText(State);
                tv_Policy_sn.setText("保单号：" + data.getPolicySerialNo());
                tv_Policy_sn.setVisibility(View.VISIBLE);
                tv_Policy_state.setVisibility(View.VISIBLE);
            } else {
                tv_Policy_sn.setVisibility(View.GONE);
                tv_Policy_state.setVisibility(View.GONE);
            }
            // Applies the adapter-wide setting from setShowFunctionBtn to this row's button bar.
            ll_status.setVisibility(showFbtn ? View.VISIBLE : View.INVISIBLE);
            // Adds the order's prefix icons into recy_icons and the title view.
            OrderPrefixTagUtil.getInstance().addOrderPrefixTag(2, mContext, recy_icons, null, data, null, null, null, tv_order_title, false);
            int itemStatus = data.getStatus();
            int cancel_status = data.getCancelStatus();
            // Browse count applies only to the publisher view (IsPublish 1) of orders with IsPub 1
            // in status 11. The opinion row needs a bid count and IsPub other than 0 or 4.
            boolean showBrowse = IsPublish == 1 && data.getIsPub() == 1 && itemStatus == 11;
            boolean showOpinion = IsPublish == 1 && !TextUtils.isEmpty(data.getBargainingCount()) && data.getIsPub() != 0 && data.getIsPub() != 4;
            rl_opinion.setVisibility(showOpinion ? View.VISIBLE : View.GONE);
            // With a bid count in publisher view, the browse count goes inside the opinion row.
            // Otherwise it uses the standalone line. An empty browse number shows "0".
            if (!TextUtils.isEmpty(data.getBargainingCount()) && IsPublish == 1) {
                if (showBrowse) {
                    txt_opinion_browsenum.setText("浏览量：" + (TextUtils.isEmpty(data.getBrowseNum()) ? "0" : data.getBrowseNum()));
                    txt_opinion_browsenum.setVisibility(View.VISIBLE);
                } else {
                    txt_opinion_browsenum.setVisibility(View.GONE);
                }
                txt_BargainingCount.setText(data.getBargainingCount());
            } else {
                if (showBrowse) {
                    tv_browsenum.setText("浏览量 " + (TextUtils.isEmpty(data.getBrowseNum()) ? "0" : data.getBrowseNum()));
                    tv_browsenum.setVisibility(View.VISIBLE);
                } else {
                    tv_browsenum.setVisibility(View.GONE);
                }
            }
            // Fast clicks are dropped. A passing tap fetches the detail with clickType 5, which
            // opens OpinionActivity.
            rl_opinion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Fastclick.isFastClick())
                        return;
                    getLevelOrderDetail(data.getSerialNo(), IsPublish, -1, 5, "", null, 0);
                }

            });

            // Status 19 reads "待付款" and 20 reads "快速退款中". Status 16 uses the cancel label at
            // cancelStatus - 10 (cancel 12 gives element 2). Any other status uses
            // statusArr[status - 10].
            if (itemStatus == 19) {
                tv_state.setText("待付款");
            } else {
                tv_state.setText(itemStatus == 20 ? "快速退款中"
                        : itemStatus == 16 ? cancelstatus_arr[data.getCancelStatus() - 10] : statusArr[data.getStatus() - 10]);  //订单状态
            }

            int textColor;
            // Overdays "-99" marks the state blue and everything else gray. Overdays must be
            // non-null because equals is called on it.
            if (data.getOverdays().equals("-99")) {
                textColor = 0xFF5190FF;
            } else {
                textColor = 0xFF999999;
            }
            tv_state.setTextColor(textColor);

            tv_gc.setText("角色名：" + data.getActor());
            Util.setTextColor(tv_gc, data.getActor(), "#5190FF");

            tv_leavetime.setText("剩余时间：" + data.getLeaveTime());
            // First guess for the leave-time line. The status checks below overwrite it, so this
            // only decides the result when no later branch sets it.
            tv_leavetime.setVisibility(data.getOverdays().equals("-99") && data.getLevelType() != 21 ? View.VISIBLE : View.GONE);

            tv_complete.setText("完成时间：" + data.getEndDate());
            tv_gc.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    Util.setClipboard(mContext, data.getActor());
                    ToastUtils.showShort("游戏角色名复制成功！");
                }
            });

            // Unpaid orders show the go-pay button and hide leave time. Other orders hide go-pay
            // and then choose between completion time and leave time.
            if (itemStatus == 19) {//待付款
                tv_leavetime.setVisibility(View.GONE);
                ll_go_fb.setVisibility(View.VISIBLE);
            } else {
                ll_go_fb.setVisibility(View.GONE);
                // Completed (17) or cancelled with cancel status 12, 15 or 16 shows the completion
                // time. The role name is hidden in that case when IsPublish is 0. This is the same
                // test as getShowUpImg.
                if (itemStatus == 17 || (itemStatus == 16 && (cancel_status == 12 || cancel_status == 15 || cancel_status == 16))) {//已完成，或取消状态为12/15/16
                    tv_gc.setVisibility(IsPublish == 0 ? View.GONE : View.VISIBLE);
                    tv_leavetime.setVisibility(View.GONE);
                    tv_complete.setVisibility(View.VISIBLE);
                } else {
                    tv_complete.setVisibility(View.GONE);
                    tv_gc.setVisibility(View.VISIBLE);
                    // Still-open orders show leave time except in status 11.
                    tv_leavetime.setVisibility(itemStatus == 11 ? View.GONE : View.VISIBLE);
                }
            }

            // TagsTxt holds entries split by "|", each with a name and an optional value split by
            // ",". For example, "A,x|B" gives keys (A,x) and (B,"") and the text "A B" once the
            // trailing space is cut.
            String str = data.getTagsTxt();
            try {
                txt_huodong.setTxtColor("#DE4C4E");
                txt_huodong2.setTxtColor("#DE4C4E");
                if (!TextUtils.isEmpty(str)) {
                    String tital = "";
                    String[] filters = str.split("\\|");
                    for (int i = 0; i < filters.length; i++) {
                        String[] filters2 = filters[i].split(",");
                        if (filters2.length >= 2) {
                            keyList.add(new KeyBean(filters2[0], filters2[1]));
                        } else {
                            keyList.add(new KeyBean(filters2[0], ""));
                        }
                        tital = tital + filters2[0] + " ";
                    }
                    if (tital.length() > 0) {
                        tital = tital.substring(0, tital.length() - 1);
                    }
                    if (keyList.size() > 0) {
                        // Picks the tag view by whether the completion line is visible. This is
                        // why it must run after the status block sets tv_complete.
                        if (tv_complete.getVisibility() == View.VISIBLE) {
                            txt_huodong.setVisibility(View.GONE);
                            txt_huodong2.setVisibility(View.VISIBLE);
                            txt_huodong2.insertData(tital, "", keyList, new MyTextView.OnClick() {
                                @Override
                                public void OnClick(int position, KeyBean keyBean) {
                                    // A tag opens the web page only when its hidden content is
                                    // non-empty. The visible content becomes the page's first
                                    // value.
                                    if (!TextUtils.isEmpty(keyBean.getHide_content())) {
                                        mContext.startActivity(new Intent(mContext, BaseWebActivity.class).putExtra("bean", new WebBean("" + keyBean.getContent(), "" + keyBean.getHide_content())));
                                    }
                                }
                            });
                        } else {
                            txt_huodong.setVisibility(View.VISIBLE);
                            txt_huodong2.setVisibility(View.GONE);
                            txt_huodong.insertData(tital, "", keyList, new MyTextView.OnClick() {
                                @Override
                                public void OnClick(int position, KeyBean keyBean) {
                                    if (!TextUtils.isEmpty(keyBean.getHide_content())) {
                                        mContext.startActivity(new Intent(mContext, BaseWebActivity.class).putExtra("bean", new WebBean("" + keyBean.getContent(), "" + keyBean.getHide_content())));
                                    }
                                }
                            });
                        }
                    } else {
                        txt_huodong.setVisibility(View.GONE);
                        txt_huodong2.setVisibility(View.GONE);
                    }
                } else {
                    txt_huodong.setVisibility(View.GONE);
                    txt_huodong2.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                txt_huodong.setVisibility(View.GONE);
                txt_huodong2.setVisibility(View.GONE);
                e.printStackTrace();
            }

            // Tags are shown only next to a time line. If both leave time and completion time are
            // gone, the tags are hidden too.
            if (tv_leavetime.getVisibility() == View.GONE && tv_complete.getVisibility() == View.GONE) {
                txt_huodong.setVisibility(View.GONE);
                txt_huodong2.setVisibility(View.GONE);
            }

            tv_price.setText(data.getPrice() + "");
            // The row tap forwards the order and position to mPayClick. When none is set the tap
            // does nothing.
            rl.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mPayClick == null) {
                        return;
                    }
                    mPayClick.onClick(data, position);
                }
            });
            // Fills or hides the two hint areas from cmtEntities for this order.
            Reminder(tv_hint, rl_bczj, txt_hint2, data);

            holder.setText(R.id.tv_constituency, Util.getInstance().DistrictTransformation(data.getGame(), data.getZone(), data.getServer()));//区服

            // First three characters of ZoneServerID, used for the ranking entry and the
            // similar-order search.
            String GameID = data.getZoneServerID().substring(0, 3);
            // The ranking entry appears only for the non-publisher view (IsPublish 0) in status
            // 12, and only when the helper accepts the game, title, level type and order type.
            if (IsPublish == 0 && itemStatus == 12) {
                if (Util.getInstance().isShowDobRowEnter(GameID, data.getTitle(), data.getLevelType() + "", data.getOrderType())) {
                    tv_ranking.setVisibility(View.VISIBLE);
                } else {
                    tv_ranking.setVisibility(View.GONE);
                }
            } else {
                tv_ranking.setVisibility(View.GONE);
            }
            // Opens the ranking screen with the game ID parsed to an integer. The listener is
            // attached even when the entry is hidden.
            holder.getView(R.id.ll_ranking).setOnClickListener(new OnMultiClickListener(700) {
                @Override
                public void onMultiClick(View view) {
                    mContext.startActivity(new Intent(mContext, NewDoubleRowActivity.class)
                            .putExtra("gameid", Integer.parseInt(GameID))
                    );
                }
            });
            // Unpaid orders turn the two slots into modify and cancel. Other orders show share
            // plus find-similar (IsPublish 0) or reorder (IsPublish 1). Both slots are hidden when
            // the publisher's order is still in status 11.
            if (itemStatus == 19) {
                ll_similar.setVisibility(View.VISIBLE);
                ll_share.setVisibility(View.VISIBLE);
                tv_similar.setText("修改订单");
                tv_share.setText("取消订单");
            } else {
                tv_share.setText("分享");
                tv_similar.setText(IsPublish == 0 ? "找相似" : "再来一单");
                ll_share.setVisibility(IsPublish == 1 && itemStatus == 11 ? View.GONE : View.VISIBLE);
                ll_similar.setVisibility(IsPublish == 1 && itemStatus == 11 ? View.GONE : View.VISIBLE);
            }


            // Top-up applies to the publisher's own status-11 orders whose IsPub is not 0 or 4.
            ll_upup.setVisibility(IsPublish == 1 && data.getIsPub() != 4 && data.getIsPub() != 0 && itemStatus == 11 ? View.VISIBLE : View.GONE);
            ll_price_up.setVisibility(IsPublish == 1 && itemStatus == 11 ? View.VISIBLE : View.GONE);//修改价格只针对待接
            // Logs an analytics event, then asks the server to raise the order's position.
            ll_upup.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "upup");
                    GoTop(data.getSerialNo());
                }
            });
            // Shows the loading dialog first. It then fetches the detail with clickType 2, which
            // falls through to AddPrice, and AddPrice dismisses the loading on every path.
            ll_price_up.setOnClickListener(new OnMultiClickListener(800) {
                @Override
                public void onMultiClick(View v) {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "price_up");
                    Util.showDialog(manager);
                    getLevelOrderDetail(data.getSerialNo(), IsPublish, -1, 2, "", null, 0);
                }
            });

            // The same slot does three things: modify for unpaid orders, a keyword search for
            // IsPublish 0, and mPayClick with position -1 for IsPublish 1.
            holder.getView(R.id.ll_similar).setOnClickListener(new OnMultiClickListener(700) {
                @Override
                public void onMultiClick(View v) {
                    if (itemStatus == 19) {
                        //修改订单
                        if (NewUserOrderListAdapter.this.listener2 != null) {
                            NewUserOrderListAdapter.this.listener2.onModifyOrderClick(data);
                        }
                    } else {
                        MobclickAgent.onEvent(MyApplication.getInstance(), "Orderdetail_FindSimilar");
                        if (IsPublish == 0) {
                            // IsPub 3 searches with empty text. Otherwise title keywords are
                            // joined with spaces, so ["a","b"] gives "a b".
                            if (data.getIsPub() == 3) {
                                SearchStrs = "";
                            } else {
                                screenReulst = Util.getInstance().SimilarOrder(Util.keyWord107, data.getTitle());
                                if (screenReulst.size() > 0) {
                                    for (String str : screenReulst) {
                                        if (TextUtils.isEmpty(SearchStrs)) {
                                            SearchStrs = str;
                                        } else {
                                            SearchStrs = SearchStrs + " " + str;
                                        }
                                    }
                                } else {
                                    SearchStrs = "";
                                }
                            }
                            mContext.startActivity(new Intent(mContext, SimilarOrderActvity.class)
                                    .putExtra("SearchStrs", SearchStrs)
                                    .putExtra("GameID", GameID)
                                    .putExtra("IsPub", IsPub)
                                    .putExtra("SourceOrder", data.getTitle()));
                            // Cleared after launching, because the join above appends to whatever
                            // SearchStrs already holds.
                            SearchStrs = "";
                        } else {
                            mPayClick.onClick(data, -1);
                        }
                    }
                }
            });

            // Unpaid orders hand the serial number to the cancel listener. Others record the
            // serial number in the field that chooseClickListener reads, then start the share
            // flow.
            holder.getView(R.id.ll_share).setOnClickListener(new OnMultiClickListener(700) {
                @Override
                public void onMultiClick(View v) {
                    if (itemStatus == 19) {
                        //删除订单
                        if (NewUserOrderListAdapter.this.listener != null) {
                            NewUserOrderListAdapter.this.listener.onDelOrderClick(data.getSerialNo());
                        }
                    } else {
                        MobclickAgent.onEvent(MyApplication.getInstance(), "Orderdetail_Share");
                        SerialNo = data.getSerialNo();
                        ShareOrder(SerialNo, data.getIsPub(), data.getHasTrends());
                    }
                }
            });

            // Re-pay for unpaid orders is handed entirely to the host's listener3.
            ll_go_fb.setOnClickListener(new OnMultiClickListener(700) {
                @Override
                public void onMultiClick(View v) {
                    //再付款
                    if (NewUserOrderListAdapter.this.listener3 != null) {
                        NewUserOrderListAdapter.this.listener3.onReleaseOrderClick(data);
                    }
                }
            });
        }
    }

    /**
     * Asks the server to remove an unpaid order when its countdown ends. A non-empty success body
     * is logged and its Result field read. Errors, cancellation and completion do nothing here.
     */
    private void delOrder(String serialNo) {
        Http.LevelOrderDelSelf(serialNo, "", new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {
                if (s != null && !TextUtils.isEmpty(s)) {
                    LogUtil.e("待付款取消订单订单:" + s);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        jsonObject.getInt("Result");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Shown only when the reward money is positive and the reward list is non-empty. More than two
     * rewards use a horizontal list with a colored scrollbar, and two or fewer use a two-column
     * grid. For example, three rewards give the horizontal layout.
     */
    private void setBountyView(RelativeLayout rl_bounty, RecyclerView recy_icons, TextView txt_bounty_state, LevelOrderList.LevelOrderListBean data, int position) {
        if (data.getRewardMoney() > 0
                && data.getRewardOrderList() != null && data.getRewardOrderList().size() > 0) {
            LogUtil.e("setBountyView" + data.getSerialNo());
            rl_bounty.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new GridLayoutManager(MyApplication.getContext(), 2);
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            List<LevelOrderList.LevelOrderListBean.RewardOrderListBean> beans1 = data.getRewardOrderList();
            boolean isH = beans1.size() > 2;
            recy_icons.setLayoutManager(isH ? layoutManager2 : layoutManager);
            // addItemDecoration stacks on each call, so decorations are added once per serial
            // number and later binds of the same order only swap the layout manager and adapter.
            if (!addSerialNos.contains(data.getSerialNo())) {//避免重复添加分割线
                addSerialNos.add(data.getSerialNo());
                if (isH) {
                    recy_icons.addItemDecoration(new HorizontalItemDecoration(15));
                    recy_icons.addItemDecoration(new HorizontalScrollBarColorDecoration(mContext, 6, 66, 28, 0xFFFFD0DA, 0xFFFF6868));
                } else {
                    recy_icons.addItemDecoration(new GridDividerItemDecoration(2, AutoSizeUtils.mm2px(mContext, 15), 0, 0));
                }
            }
            // A fresh child adapter is set on each bind, filled with this order's reward list.
            BountyListAdapter mAdapter = new BountyListAdapter(mContext, 1);
            recy_icons.setAdapter(mAdapter);
            mAdapter.setLists(beans1, null);
            //是否存在状态不为10或18的悬赏单
            boolean hasProgress = false;
            for (LevelOrderList.LevelOrderListBean.RewardOrderListBean bean : data.getRewardOrderList()) {
                if (bean.getStatus() != 10 && bean.getStatus() != 18) {
                    hasProgress = true;
                    break;
                }
            }

            // Tapping the bounty area or any reward item opens the parent order through mPayClick
            // with the row position.
            rl_bounty.setOnClickListener(v -> {
                if (mPayClick != null) {
                    mPayClick.onClick(data, position);
                }
            });
            mAdapter.setItemClick((data1, position1) -> {
                if (mPayClick != null) {
                    mPayClick.onClick(data, position);
                }
            });

            // In the publisher view, progress gives "查看截图" and no progress gives "未完成" in red.
            // IsPublish 0 always gives "上传截图". For example, IsPublish 1 with every reward in
            // status 10 shows red "未完成".
            String info = hasProgress && IsPublish == 1 ? "查看截图" : IsPublish == 0 ? "上传截图" : "未完成";
            txt_bounty_state.setText(info);
            txt_bounty_state.setTextColor(info.equals("未完成") ? Color.parseColor("#FC7474") : Color.parseColor("#5190FF"));
            // The label tap fetches the detail with clickType 11 and passes the label text, which
            // getLevelOrderDetail uses to choose the next step. This passes the order's IsPub as
            // the IsPublish argument.
            txt_bounty_state.setOnClickListener(view -> getLevelOrderDetail(data.getSerialNo(), data.getIsPub(), 0, 11, info, data, position));
        } else {
            rl_bounty.setVisibility(View.GONE);
        }
    }

    /**
     * Registers the handler used by the second slot of unpaid rows.
     */
    public void setDelOrderClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Registers the handler used by the first slot of unpaid rows.
     */
    public void setModifyOrderClickListener(OnItemClickListener2 listener) {
        this.listener2 = listener;
    }

    /**
     * Registers the handler used by the go-pay button of unpaid rows.
     */
    public void setReleaseOrderClickListener(OnItemClickListener3 listener) {
        this.listener3 = listener;
    }

    /**
     * Offered only for publisher-view orders without a policy, Overdays "-99" and IsPub not 3 or
     * 4, in status 11 or 12. An empty start date allows purchase. Otherwise purchase is allowed
     * within 1800 s of the start: started 10:00:00 with now 10:20:00 leaves 600 s (shown), while
     * 10:31:00 gives -60 (hidden).
     */
    private void setInsBtn(LinearLayout ins_buy, String mStartDate, LevelOrderList.LevelOrderListBean data) {
        if (TextUtils.isEmpty(data.getPolicySerialNo())
                && data.getOverdays().equals("-99") && data.getIsPub() != 4 && data.getIsPub() != 3 && IsPublish != 0) {
            if (data.getStatus() != 11 && data.getStatus() != 12) {
                ins_buy.setVisibility(View.GONE);
            } else if ("".equals(mStartDate)) {//没有接单时间时可以购买
                ins_buy.setVisibility(View.VISIBLE);
            } else if (TimeUtil.getSecondsFromDate(mStartDate) + 30 * 60 - TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) >= 0) {//接单后30分钟内可以购买
                ins_buy.setVisibility(View.VISIBLE);
            } else {
                ins_buy.setVisibility(View.GONE);
            }
        } else {
            ins_buy.setVisibility(View.GONE);
        }
        // The tap listener is attached even when the button is hidden.
        ins_buy.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                buyBaoxianClick(data, mStartDate);
            }
        });
    }

    /**
     * Checks the 30-minute window again at tap time, because the row may have been bound long
     * before. On expiry it toasts and rebinds all rows so the button hides.
     */
    private void buyBaoxianClick(LevelOrderList.LevelOrderListBean data, String mStartDate) {
        mContext.UserAction(UAParms.Menu_Release, UAParms.Action_Release2);
        long mTime = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond());
        long ago = TimeUtil.getSecondsFromDate(mStartDate);

        if (data.getStatus() == 12 && ago + 30 * 60 - mTime < 0) {
            ToastUtils.showShort("时间已超过，不能购买。");
            notifyDataSetChanged();
            return;
        }
        double SpecialPrice = data.getGoodPrice();
        // Status 12 passes the seconds left in the window, and other statuses pass -1. For
        // example, 600 s left passes 600.
        long spareTime = (data.getStatus() == 12) ? ago + 30 * 60 - mTime : -1L;
        // A positive good price is passed as "1", otherwise "0". The dialog returns the chosen
        // insurance and maximum, and "0" means nothing is bought.
        new InsBuyDialog().build(spareTime, IsPublish, SpecialPrice > 0 ? "1" : "0", data.getZoneServerID(), data.getTitle(), data.getPrice() + "", data.getIsPub()).setRechargeOnclickListener((insurance, maxinsurance) -> {
            if (!"0".equals(insurance)) {
                String title = "购买保险后，您的账号将会支付" + insurance + "元";
                List<String> list = new ArrayList<>();
                list.add(insurance + "元");
                // The confirm dialog collects the payment password and needs insurance to be an
                // integer string. Confirming posts the purchase with the returned value as
                // PayPass.
                new MyDialogHint().create(2, Integer.parseInt(insurance),
                        10008, title, "#E86161",
                        list, Util.getUserInfoList().getNoDigitalPass(), true)
                        .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener<String>() {
                            @Override
                            public void dialogconfirm(int tag, String value) {
                                LifeInsuranceAdd(data.getSerialNo(), insurance, maxinsurance, value);
                            }

                            @Override
                            public void dialogCancel(int tag, String value) {

                            }
                        }).show(manager, MyDialogHint.class.getName());
            }
        }).show(manager, "");
    }

    /**
     * Registers the row-tap callback for non-hosted rows and bounty areas.
     */
    public void setPayClick(MyClickListener<LevelOrderList.LevelOrderListBean> mPayClick) {
        this.mPayClick = mPayClick;
    }

    /**
     * Registers the row-tap callback for hosted rows.
     */
    public void setPayClick2(MyClickListener<LevelOrderList.LevelOrderListBean> mPayClick) {
        this.mPayClick2 = mPayClick;
    }

    /**
     * Registers the price-up callback for hosted rows.
     */
    public void setPayClick3(MyClickListener<LevelOrderList.LevelOrderListBean> mPayClick) {
        this.mPayClick3 = mPayClick;
    }

    /**
     * Stores the tag-click callback.
     */
    public void setTagClick(MyClickListener<TagsBean.ResultBean> mTagClick) {
        this.mTagClick = mTagClick;
    }

    /**
     * Colors the characters from start (inclusive) to end (exclusive) of the view's current text.
     * start and end must lie within that text.
     */
    private void setTextColor(TextView tv, int start, int end, String color) {
        Spannable spannable = new SpannableString(tv.getText());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(color));
        spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannable);
    }

    /**
     * Every row uses one layout whatever the view type, and both branches of handleData toggle
     * views inside it.
     */
    @Override
    public int layoutId(int viewType) {
        return R.layout.item_user_order_list;
    }

    /**
     * Uses the first CmtEntity whose serial matches the order. CancelCmt goes to tv_hint and
     * CancelCmt1 to the tappable area. With no match both stay empty and both areas are hidden.
     */
    private void Reminder(TextView tv_hint, RelativeLayout rl_bczj, TextView txt_hint2, LevelOrderList.LevelOrderListBean orderDeatilsBean) {

        String result = "";
        String result1 = "";
        if (cmtEntities != null && !cmtEntities.isEmpty()) {
            for (CmtEntity bean : cmtEntities) {
                if (bean.getODSerialNo().equals(orderDeatilsBean.getSerialNo())) {
                    result = bean.getCancelCmt();
                    result1 = bean.getCancelCmt1();
                    break;
                }
            }
        }

        tv_hint.setText(result);
        if (TextUtils.isEmpty(result)) {
            tv_hint.setVisibility(View.GONE);
        } else {
            tv_hint.setVisibility(View.VISIBLE);
        }
        rl_bczj.setVisibility(!TextUtils.isEmpty(result1) ? View.VISIBLE : View.GONE);
        txt_hint2.setText(result1);
        String finalHint = result1;
        // The tap acts only when the second hint is non-empty, fetching the detail with IsPublish
        // 2 before calling the help service.
        rl_bczj.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!TextUtils.isEmpty(finalHint)) {
                    getLevelOrderDetail2(orderDeatilsBean.getSerialNo(), 2);
                }
            }
        });
    }

    /**
     * The IsPublish parameter hides the field here, so the request uses the caller's value. A
     * successful, non-null body is parsed into order details and passed on.
     */
    private void getLevelOrderDetail2(final String serialNo, final int IsPublish) {
        Http.LevelOrderDetail(serialNo, IsPublish, new Callback.CommonCallback<String>() {
            boolean hasError = false;
            String result;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hasError = true;

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                if (!hasError) {
                    if (null != result) {
                        try {
                            OrderDeatilsBean orderDeatilsBean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                            OrderDeleteServiceHelp(orderDeatilsBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        });
    }

    /**
     * Calls the help service for the order and, on success, opens the message screen for a result
     * with request code 1. IsPublish here refers to the adapter field, not the value used for the
     * fetch.
     */
    private void OrderDeleteServiceHelp(OrderDeatilsBean orderDeatilsBean) {
        Http.OrderDeleteServiceHelp(orderDeatilsBean.getSerialNo(), new Callback.CommonCallback<String>() {
            boolean hasError = false;
            String result;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hasError = true;

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                if (!hasError) {
                    if (null != result) {
                        try {
                            mContext.startActivityForResult(new Intent(mContext, OrderMessageActivity2.class)
                                    .putExtra("SerialNo", orderDeatilsBean.getSerialNo())
                                    .putExtra("OrderTitle", orderDeatilsBean.getTitle())
                                    .putExtra("showUpImg", Util.getInstance().getShowUpImg(orderDeatilsBean))
                                    .putExtra("IsPub", orderDeatilsBean.getIsPub() + "")
                                    .putExtra("IsPublish", IsPublish)
                                    .putExtra("data", orderDeatilsBean), 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        });
    }

    /**
     * Same completed-or-cancelled test the row uses to show completion time. Status 17, or status
     * 16 with cancel status 12, 15 or 16, returns true.
     */
    public boolean getShowUpImg(LevelOrderList.LevelOrderListBean data) {
        int orderStatus = data.getStatus();//订单状态
        int cancel_status = data.getCancelStatus();//取消状态
        boolean showUpImg = orderStatus == 17 || (orderStatus == 16 && (cancel_status == 12 || cancel_status == 15 || cancel_status == 16));
        return showUpImg;
    }

    /**
     * Shows loading and fetches share data. Only ReturnCode "1" with a non-empty Result stores
     * shareOrderBean and goes on. When the phone-type string contains a given marker, it skips the
     * dialog and fetches the detail with share type 4 (clipboard). Otherwise it shows ShareDialog
     * in mode 2 for share status 0 and mode 1 for any other status.
     */
    public void ShareOrder(String serialno, int IsPub, int hasTrends) {
        Util.showDialog(manager);
        Http.getShareOrder(serialno, IsPub, new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(s);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError) {
                    if (null != result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (!jsonObject.isNull("ReturnCode") && jsonObject.getString("ReturnCode").equals("1") && jsonObject.getJSONArray("Result").length() > 0) {
                                shareOrderBean = GsonTools.changeGsonToBean(jsonObject.getJSONArray("Result").get(0).toString(), ShareOrderBean.class);
                                if (Util.getPhoneType().contains("OPPO_ABANDON") || Util.getPhoneType().contains("oppo_abandon")) {
                                    getLevelOrderDetail(serialno, IsPublish, 4, 1, "", null, 0);
                                } else {
                                    ShareDialog.create(shareOrderBean.getStatus() == 0 ? 2 : 1, hasTrends)
                                            .setmChooseListener(chooseClickListener)
                                            .show(manager, ShareDialog.class.getName());
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }


    /**
     * Runs after a successful top-up. It fetches share data with type 1, then loads the order
     * detail to show the list share dialog with the link.
     */
    public void ShareOrderV2(String serialNo) {
        Util.showDialog(manager);
        Http.getShareOrderV2(serialNo, 1, new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(s);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError) {
                    if (null != result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (!jsonObject.isNull("ReturnCode") && jsonObject.getString("ReturnCode").equals("1") && jsonObject.getJSONArray("Result").length() > 0) {
                                ShareOrderBean bean = GsonTools.changeGsonToBean(jsonObject.getJSONArray("Result").get(0).toString(), ShareOrderBean.class);
                                getLevelOrderDetail3(serialNo, bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /*动态*/
    public void AddTrends(String SerialNo) {
        // Returns without a request when there is no activity. The request is tied to the
        // activity's lifecycle and ends at DESTROY.
        if (mContext == null) return;
        Util.showDialog(mContext.getAppFragmentManager());
        // Keys and values are matched by index, so the seven values must be added in the same
        // order as the keys.
        String[] keys = new String[]{"UserID", "SerialNo", "APPID", "Version", "Channel", "Token", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add(Util.getUserId() + "");
        list.add(SerialNo + "");
        list.add(Constants.APPID);
        list.add(Util.getVersionName(MyApplication.getContext()));
        list.add(Util.getAppMetaData(MyApplication.getInstance(), "UMENG_CHANNEL"));
        list.add(Util.getUserToken() + "");
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // The request runs on the IO scheduler and results come back on the main thread.
        // ReturnCode 1 toasts success, and any other code shows the server's message.
        Observable.getInstance().PostJsonHttp("revision/AddTrends", keys, list).compose(mContext.bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String s) {
                Util.dismissLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("ReturnCode");
                    if (code == 1) {
                        ToastUtils.showLong("已分享到动态");
                    } else {
                        ToastUtils.showLong(jsonObject.getString("Message") + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
     * Builds the share text. IsPub 1 gives the public channel, 0 or 4 internal, 2 preferred, and
     * any other value the companion channel. The status text follows the row rules without the
     * status-19 case.
     */
    private String getShareOrderContent(OrderDeatilsBean bean, ShareOrderBean shareOrderBean) {
        String channel;
        if (bean.getIsPub() == 1) { //公共频道
            channel = "公共频道";
        } else {
            if (bean.getIsPub() == 0 || bean.getIsPub() == 4) {
                channel = "内部频道";
            } else if (bean.getIsPub() == 2) {
                channel = "优选频道";
            } else {
                channel = "陪练频道";
            }
        }
        String result;
        int currentStatus = bean.getStatus();
        if (currentStatus == 20) {
            result = "快速退款中";
        } else if (currentStatus != 16) {
            result = statusArr[currentStatus - 10];
        } else {
            int cancel_status = bean.getCancelStatus();
            result = cancelstatus_arr[cancel_status - 10];
        }
        // The share key is the part of the link after its last "/", wrapped in yen signs. For
        // example, a link ending "/abc123" gives "¥abc123¥".
        String content = bean.getGame() + "/" + bean.getZone() + "/" + bean.getServer() + "\n" + bean.getSerialNo() + "\n" + channel + ":" + result + "\n" + "订单任务:" + bean.getTitle() + "\n" + "订单价格:" + bean.getPrice() + "元\n" + shareOrderBean.getLink() + "\n点击链接或复制这条信息" + Html.fromHtml("&yen") + shareOrderBean.getLink().substring(shareOrderBean.getLink().lastIndexOf("/") + 1, shareOrderBean.getLink().length()) + Html.fromHtml("&yen").toString() + "打开【陪玩助手】即可查看";
        return content;
    }

    /**
     * Copied from the chosen type in share(). Types 1 and 2 choose the paste-button label and
     * which app opens on confirm.
     */
    int shareCheck = 1;//1 微信，2QQ 3海报 4 剪贴板

    /**
     * Type 3 opens the poster screen and returns before shareOrderBean is read. Other types report
     * a share click when the share status is 1, then copy the text (type 4) or show a confirm
     * dialog with it.
     */
    private void share(OrderDeatilsBean bean, int checkShareType) {
        if (checkShareType == 3) {                 //海报生成分享
            if (bean != null) {
                mContext.startActivity(new Intent(mContext, PhotoGenerateActivity.class)
                        .putExtra("type", 1)
                        .putExtra("IsPublish", IsPublish)
                        .putExtra("bean", bean));
            }
            return;
        }
        if (shareOrderBean.getStatus() == 1) {
            ShareOrderClick();
        }

        shareCheck = checkShareType;
        String content = getShareOrderContent(bean, shareOrderBean);
        if (checkShareType == 4) {
            Util.setClipboard(mContext, content);
            ToastUtils.showShort("复制到粘贴板成功");
            return;
        }
        MyDialogHint shareHintDialog = new MyDialogHint();
        shareHintDialog.create(5, -1, shareCheck, content, "-1", shareCheck == 1 ? "去微信粘贴" : "去QQ粘贴")
                .setmData(content)
                .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener<String>() {
                    @Override
                    public void dialogconfirm(int tag, String value) {
                        int currentTag = tag;
                        Util.getInstance();
                        // On confirm, tags 1 and 2 copy the text and then open the matching chat
                        // app by package name. Tag 1 first checks that the app is installed and
                        // shows a toast if it is not.
                        if (currentTag == 1 || currentTag == 2) {
                            Util.setClipboard(mContext, value);
                            if (currentTag == 1) {
                                if (Util.isWeixinAvilible(mContext)) {
                                    Util.openExternalApp(mContext, "com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                } else {
                                    ToastUtils.showShort("请安装微信客户端");
                                }
                            } else {
                                Util.startQQ("com.tencent.mobileqq", mContext);
                            }
                        }
                    }

                    @Override
                    public void dialogCancel(int tag, String value) {
                    }
                }).show(manager, MyDialogHint.class.getSimpleName());
    }


    /**
     * Type 0 opens login when no user is signed in and the authentication screen otherwise. Type
     * 101 posts the order to the feed. Any other type is a share channel and fetches the detail
     * with clickType 1. All of these use the SerialNo field set by the share tap.
     */
    private ShareDialog.ChooseClickListener chooseClickListener = new ShareDialog.ChooseClickListener() {
        @Override
        public void click(int type) {
            if (type == 0) {
                if (Util.getUserId() == 0) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, AuthenticationActivity.class)
                            .putExtra("Status", "12")
                            .putExtra("channel", 5));
                }
            } else if (type == 101) {//添加到动态
                AddTrends(SerialNo);
            } else {
                getLevelOrderDetail(SerialNo, IsPublish, type, 1, "", null, 0);
            }
        }
    };


    /**
     * Reports that a share happened. The body is logged, and nothing in the UI depends on the
     * result.
     */
    public void ShareOrderClick() {
        Http.ShareOrderClick(new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(s);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hasError = true;
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
                if (!hasError) {

                }
            }
        });
    }


    /**
     * Central detail fetch. A non-null "Result" in the body means an error reply: login codes send
     * the user to sign in, and every such reply stops here. Otherwise the body is parsed and
     * clickType chooses opinion (5), bounty (11), photo upload (3), share (1) or, for any other
     * value, the price-raise options.
     */
    private void getLevelOrderDetail(String SerialNo, int IsPublish, int
            mCheckShareType, int clickType, String tag, LevelOrderList.LevelOrderListBean
                                             data, int position) {
        Http.LevelOrderDetail(SerialNo, IsPublish, new Callback.CommonCallback<String>() {
            boolean hasError = false;
            String result;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(s);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
                if (!hasError) {
                    if (null != result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (!jsonObject.isNull("Result")) {
                                // Only the two login result codes redirect. Other error results
                                // stop silently.
                                if (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT || jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                    Util.ToLogin(mContext, jsonObject.getInt("Result"));
                                }
                                return;
                            }
                            OrderDeatilsBean orderDeatilsBean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                            if (clickType == 5) {
                                mContext.startActivity(new Intent(mContext, OpinionActivity.class)
                                        .putExtra("bean", orderDeatilsBean)
                                        .putExtra("entrance", 0));
                            } else if (clickType == 11) {
                                // "查看截图" opens the bounty bill. "上传截图" checks the reward detail
                                // before upload. Any other label opens the order through
                                // mPayClick.
                                if (tag.equals("查看截图"))
                                    mContext.startActivity(new Intent(mContext, BountyMissionBillActivity.class)
                                            .putExtra("SerialNo", SerialNo));
                                else if (tag.equals("上传截图")) {//去详情检验一下
                                    int OrderStatus = orderDeatilsBean.getStatus();
                                    int CancelStatus = orderDeatilsBean.getCancelStatus();
                                    rewardDetail2(SerialNo, IsPublish, "" + orderDeatilsBean.getGameID());
                                } else {//未完成
                                    if (mPayClick != null) {
                                        mPayClick.onClick(data, position);
                                    }
                                }

                            } else if (clickType == 3) {
                                mContext.startActivity(new Intent(mContext, UpPhotoActivity.class)
                                        .putExtra("bean", orderDeatilsBean)
                                        .putExtra("uptype", 1)
                                        .putExtra("IsPublish", IsPublish));
                            } else if (clickType == 1) {
                                // mCheckShareType is the channel from ShareDialog, or 4 from the
                                // phone-type path in ShareOrder.
                                share(orderDeatilsBean, mCheckShareType);
                            } else
                                AddPrice(orderDeatilsBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Uses the same error-reply check as getLevelOrderDetail, but always asks with IsPublish 3. It
     * then shows the list share dialog keyed by the share link.
     */
    private void getLevelOrderDetail3(String SerialNo, ShareOrderBean bean) {
        Http.LevelOrderDetail(SerialNo, 3, new Callback.CommonCallback<String>() {
            boolean hasError = false;
            String result;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(s);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
                if (!hasError) {
                    if (null != result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (!jsonObject.isNull("Result")) {
                                if (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT || jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                    Util.ToLogin(mContext, jsonObject.getInt("Result"));
                                }
                                return;
                            }
                            OrderDeatilsBean orderDeatilsBean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                            OrderListShareDialog.create().setDialogType(1)
                                    .setKey(bean.getLink())
                                    .setOrderDeatilsBean(orderDeatilsBean)
                                    .show(manager, "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * ReturnCode 2 offers a price raise: confirming shows loading and fetches the detail with
     * clickType 2. Any other code shows the server message and opens the share flow after 1500 ms.
     */
    private void GoTop(String serialNo) {
        String[] keys = new String[]{"SerialNo", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add(serialNo);
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Http.GetHttp("revision/GoTop", keys, list, new Callback.CommonCallback<String>() {
            boolean hasError = false;
            String result;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(s);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError) {
                    if (null != result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            LogUtil.e("result:" + result);
                            if (jsonObject.getInt("ReturnCode") == 2) {
                                new MyDialogHint().create(1, 10000, jsonObject.getString("Message"), "取消", "加价")
                                        .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                            @Override
                                            public void dialogconfirm(int tag, Object value) {
                                                Util.showDialog(manager);
                                                getLevelOrderDetail(serialNo, IsPublish, -1, 2, "", null, 0);
                                            }

                                            @Override
                                            public void dialogCancel(int tag, Object value) {
                                            }
                                        })
                                        .show(manager, MyDialogHint.class.getName());
                            } else {
                                ToastUtils.showShort(jsonObject.getString("Message"));
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ShareOrderV2(serialNo);
                                    }
                                }, 1500);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests the price-raise options. On error it reuses the lazily created field dialog with
     * the order as error data. On ReturnCode 1 with a non-empty list it shows a new dialog with
     * the options.
     */
    private void AddPrice(OrderDeatilsBean orderDeatilsBean) {
        String[] keys = new String[]{"TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Http.GetHttp("revision/AddPrice", keys, list, new Callback.CommonCallback<String>() {
            boolean hasError = false;
            String result;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(s);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hasError = true;
                Util.dismissLoading();
                if (markupDialog == null) {
                    markupDialog = MarkupDialog.create();
                }
                markupDialog.setErrDate(orderDeatilsBean);
                markupDialog.show(manager, "");
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError) {
                    if (null != result) {
                        try {
                            OrderPriceUp orderPriceUp = GsonTools.changeGsonToBean(result, OrderPriceUp.class);
                            if (orderPriceUp.getReturnCode() == 1 && orderPriceUp.getResult() != null && orderPriceUp.getResult().size() > 0) {
                                MarkupDialog markupDialog = MarkupDialog.create();
                                markupDialog.setData(orderPriceUp.getResult(), orderDeatilsBean, IsPublish);
                                markupDialog.show(manager, "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }


    /**
     * Keys and values are matched by index. ReturnCode 1 posts true under "RefreshList" on the
     * event bus and shows a success toast, and any other code shows the server message. Loading is
     * dismissed in onFinished on every path.
     */
    final void LifeInsuranceAdd(String SerialNo, String Price, String MaxPrice, String PayPass) {
        Util.showDialog(manager);
        String[] keys = new String[]{"UserID", "SerialNo", "Price", "MaxPrice", "PayPass", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add(Util.getUserId() + "");
        list.add(SerialNo);
        list.add(Price);
        list.add(MaxPrice);
        list.add(PayPass);
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Http.PostJsonHttp("revision/LifeInsuranceAdd", keys, list, new Callback.CommonCallback<String>() {
            boolean hasError = false;
            String result;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(s);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hasError = true;

            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError) {
                    if (null != result) {
                        try {
                            BasicsBean basicsBean = GsonTools.changeGsonToBean(result, BasicsBean.class);
                            if (basicsBean.getReturnCode() == 1) {
                                EventBus.getDefault().post(true, "RefreshList");
                                ToastUtils.showShort("购买成功");
                            } else {
                                ToastUtils.showLong(basicsBean.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Flags for the two bounty checks. Each one is reset when its request starts.
     */
    private boolean haveRate, haveFristPic;

    /**
     * Any reward entry with order type 12 sets haveRate and leads to the first-image check. With
     * none, the bounty screen opens directly. For example, entry types [10, 12] lead to the check.
     * An empty body does nothing.
     */
    private void rewardDetail2(String SerialNo, int isPub, String game) {
        haveRate = false;
        Http.rewardDetail(SerialNo, Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"), Util.getUserToken(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtil.e("赏金详情:" + s);
                if (!TextUtils.isEmpty(s)) {
                    BountyDetail2 bountyDetail2 = GsonTools.changeGsonToBean(s, BountyDetail2.class);
                    List<BountyDetail2.Result> mList = bountyDetail2.getResult();
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getOrderType() == 12) {
                            haveRate = true;
                        }
                    }
                    if (!haveRate) {
                        mContext.startActivity(new Intent(mContext, BountyMissionActivity.class)
                                .putExtra("SerialNo", SerialNo)
                                .putExtra("game", game));
                    } else {
                        judgeFristPic(SerialNo, isPub, game);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Only ReturnCode 1 lists are checked. A type-12 entry marked "首图" opens the bounty screen,
     * and anything else, including a non-1 code, shows the upload prompt.
     */
    private void judgeFristPic(String SerialNo, int isPub, String game) {
        haveFristPic = false;
        Http.rewardProgressImgList(SerialNo, Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"), Util.getUserToken(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtil.e("赏金截图:" + s);
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject object = new JSONObject(s);
                        int code = object.getInt("ReturnCode");
                        if (code == 1) {
                            BountyPicLis bountyPicLis = GsonTools.changeGsonToBean(s, BountyPicLis.class);
                            List<BountyPicLis.Result> mList = bountyPicLis.getResult();
                            for (int i = 0; i < mList.size(); i++) {
                                if (mList.get(i).getOrderType() == 12 && mList.get(i).getComment().equals("首图")) {
                                    haveFristPic = true;
                                }
                            }
                        }
                        if (!haveFristPic) {
                            showTs(SerialNo, isPub);
                        } else {
                            mContext.startActivity(new Intent(mContext, BountyMissionActivity.class)
                                    .putExtra("SerialNo", SerialNo)
                                    .putExtra("game", game));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Asks the user to upload the first image. Confirming fetches the detail with clickType 3,
     * which opens the photo upload screen.
     */
    private void showTs(String SerialNo, int isPub) {
        new MyDialogHint().create(1, 1, "请先上传首图后再上传赏金截图", "提示", "上传首图", "取消")
                .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                    @Override
                    public void dialogconfirm(int tag, Object value) {
                        getLevelOrderDetail(SerialNo, isPub, 0, 3, "", null, 0);
                    }

                    @Override
                    public void dialogCancel(int tag, Object value) {
                    }
                })
                .show(mContext.getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
    }

    /**
     * Implemented by the host to cancel an unpaid order by serial number.
     */
    public interface OnItemClickListener {//删除订单
        void onDelOrderClick(String SerialNo);
    }

    /**
     * Implemented by the host to edit an unpaid order.
     */
    public interface OnItemClickListener2 {//修改订单
        void onModifyOrderClick(LevelOrderList.LevelOrderListBean orderDeatilsBean);
    }

    /**
     * Implemented by the host to pay again for an unpaid order.
     */
    public interface OnItemClickListener3 {//再付款
        void onReleaseOrderClick(LevelOrderList.LevelOrderListBean orderDeatilsBean);
    }

    /**
     * Shown only in the publisher view for orders with a positive HideSend. The time text and the
     * question icon both open the same popup.
     */
    private void showHideTime(LevelOrderList.LevelOrderListBean levelOrderListBean, RelativeLayout rl_hide_time, TextView txt_hide_time, ImageView iv_hind_quesion) {
        int hideSend = levelOrderListBean.getHideSend();
        if (IsPublish == 1 && hideSend > 0) {
            rl_hide_time.setVisibility(View.VISIBLE);
            txt_hide_time.setText(levelOrderListBean.getHideTime());
            txt_hide_time.setOnClickListener(v -> showQuickQeustionPop(txt_hide_time));
            iv_hind_quesion.setOnClickListener(v -> showQuickQeustionPop(txt_hide_time));
        } else {
            rl_hide_time.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a focusable popup anchored 20 pixels below the hide-time text.
     */
    private void showQuickQeustionPop(TextView txt_hide_time) {
        QuickQusionPopwindow window = new QuickQusionPopwindow(mContext);
        window.setFocusable(true);
        window.showAsDropDown(txt_hide_time, 0, 20);
        window.update();
    }
}
