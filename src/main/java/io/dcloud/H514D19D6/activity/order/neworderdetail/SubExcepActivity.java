/*
 * Lets the user report a problem with an order. They pick one reason from a list built for the
 * order's game and zone, attach one screenshot and may add extra text, then submit. The reason
 * list comes from a game list cached in shared preferences, split by whether each game carries a
 * PG list, and from the order's publish type and zone name. Submitting runs a fixed chain: upload
 * the picked file, add an order progress entry, add an order message with the image URL, then file
 * the abnormal report. Each request starts only after the previous one returns Result 1. Image
 * picking and upload results arrive only as EventBus events filtered by this screen's tag, so the
 * register in initView and the unregister in onDestroy must stay paired.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.entity.PersonChat;
import io.dcloud.H514D19D6.activity.order.neworderdetail.adapter.ReasonListAdapter;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.Reason;
import io.dcloud.H514D19D6.activity.permissions.entity.GetSTSParams;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionMultiResult;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.OrderPrefixTagUtil;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

//提交异常
@ContentView(R.layout.sub_excep_ac)
public class SubExcepActivity extends BaseActivity {

    @ViewInject(R.id.tv_title)
    TextView tv_title; // 标题

    @ViewInject(R.id.tv_order_title_head)
    TextView tv_order_title_head;

    @ViewInject(R.id.tv_order_title)
    TextView tv_details_title; //游戏名称

    @ViewInject(R.id.recy_icons)
    RecyclerView recy_icons; // 游戏标签

    @ViewInject(R.id.tv_price)
    TextView tv_price; // 价格

    @ViewInject(R.id.tv_details_area)
    TextView tv_details_area; // 游戏区服

    @ViewInject(R.id.recyclerview)
    RecyclerView recyclerview; // 异常原因列表

    @ViewInject(R.id.iv_add)
    ImageView iv_add;//添加图片

    @ViewInject(R.id.et_sup_reason)
    EditText et_sup_reason;//异常原因

    /**
     * Read from the intent extra "bean" in initView. Its game, zone, price, serial number and
     * creator ID drive both the header and every request.
     */
    private OrderDeatilsBean orderDeatilsBean; // 订单详情model
    /**
     * Intent string "Flag", passed unchanged as the Flag parameter of the abnormal report.
     */
    private String Flag;
    private int GameID; // 游戏ID

    /**
     * Holds the picked reason's position, where -1 means nothing is picked and blocks submission.
     * The same object is handed to the adapter through setLists.
     */
    private State state;
    private ReasonListAdapter adapter;

    /**
     * Games whose cached entry has a non-null PG list; distributionReason tests membership here to
     * choose the client-game reason sets.
     */
    List<Integer> ClientGames = new ArrayList<>();

    /**
     * Games without a PG list. Reason selection checks only ClientGames, so a game missing from
     * the cache is handled like these.
     */
    List<Integer> MoblieGames = new ArrayList<>();

    private Util util;

    private List<GameZoneServerListBean> gameZoneServerList;
    private List<Reason> reasonList = new ArrayList<>();
    /**
     * The picked reason head with its leading number removed. It is joined with the extra text as
     * "reason#extra" for both the progress entry and the abnormal report.
     */
    private String subReason = "";//异常原因
    /**
     * Local file path of the chosen screenshot, set in permission_result; while empty, submit
     * stops with a prompt.
     */
    private String ImageUrl = "";//添加图片
    //oss 上传图片
    private OSSClient oss;
    private List<OSSAsyncTask> tasks = new ArrayList<>();
    /**
     * Created along with the activity, so its messages run on the main thread; it moves the submit
     * chain from the upload result to each next request.
     */
    private Handler mHandler = new MyHandler();
    /**
     * Remote URL returned by the upload, kept so step 1003 can send it after the progress request
     * returns.
     */
    private String UpServiceUrls = "";
    /**
     * Sent with every image request and compared on every incoming event, so events for other
     * screens are ignored.
     */
    private final String EventBus_Tag = SubExcepActivity.class.getSimpleName();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must happen before any image action, since picking and uploading report back only
        // through EventBus.
        EventBus.getDefault().register(this);

        tv_title.setText("提交异常");

        util = Util.getInstance();

        orderDeatilsBean = (OrderDeatilsBean) getIntent().getSerializableExtra("bean");
        Flag = getIntent().getStringExtra("Flag");

        // Requires the "bean" extra, which is used here with no null check.
        GameID = orderDeatilsBean.getGameID();

        state = new State();
        recyclerview.setLayoutManager(new LinearLayoutManager(SubExcepActivity.this, LinearLayoutManager.VERTICAL, false));
        adapter = new ReasonListAdapter(SubExcepActivity.this);
        recyclerview.setAdapter(adapter);
        // Start with no reason picked; the adapter receives this same State object in getGameList.
        state.setPos(-1);

        // The header is filled first; getGameList then hands the reasons to the adapter, which
        // must already exist.
        setOrderTitle();
        getGameList();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        adapter.setMyOnlickClick((bean, position) -> {
            // Recording the position is what lets submit pass its -1 check. For "10.号主原因…" the cut
            // falls after the first dot, so two-digit numbers work; a head with no dot gives
            // indexOf -1, the substring starts at 0 and the whole head is kept.
            state.setPos(position);
            // Drops the number and dot at the start of the head, so "1.密码错误（…）" is stored as "密码错误（…）".
            // This text becomes the reason sent to the server.
            subReason = bean.getHead().substring(bean.getHead().indexOf(".") + 1);
            // Full refresh so every row is redrawn after the pick changes.
            adapter.notifyDataSetChanged();
        });

    }

    @Override
    protected void setListener() {

    }

    /**
     * One click method, bound by xUtils, for back, add-image and submit.
     */
    @Event(value = {R.id.ll_left,R.id.rl_add,R.id.tv_sub})
    private void MyOnclick(View view) {
        if (view.getId() == R.id.rl_add) {
            // Opens the permission and image-pick flow tagged for this screen; the chosen file
            // comes back in permission_result, not here.
            PermissionImgUtil.build().toPermissionsTransferAc(SubExcepActivity.this, EventBus_Tag);
        }else if (view.getId() == R.id.tv_sub) {

            // Checks run in order, reason first and then screenshot, so a user missing both sees
            // only the reason prompt.
            if (state.getPos() == -1){
                ToastUtils.showShort("请选择异常原因");
                return;
            }
            if (TextUtils.isEmpty(ImageUrl)){
                ToastUtils.showShort("请上传异常截图");
                return;
            }
            // Starts the upload of the local file; the outcome arrives as a
            // "task_multi_result_tag" event handled in OSSonSuccess.
            PermissionImgUtil.build().setFragmentManager(getAppFragmentManager())
                    .GetSTS(new GetSTSParams().setFilepath(ImageUrl)
                                              .setObjectkey_type(2)
                                              .setTag(EventBus_Tag));
        }else if (view.getId() == R.id.ll_left) {
            onBackPressed();
        }
    }

    /**
     * Fills the header from the order bean: tags and name, the price turned into a string before
     * formatting, and an area line built from game, zone and server.
     */
    private void setOrderTitle() {
        /* 游戏标签与名称、价格、区服 */
        OrderPrefixTagUtil.getInstance()
                .addOrderPrefixTag(2,SubExcepActivity.this,recy_icons, null,null,null, orderDeatilsBean,null, tv_details_title,false);
        util.setPriceTxt(SubExcepActivity.this,tv_price, orderDeatilsBean.getPrice()+"", 24);
        tv_details_area.setText(util.DistrictTransformation(orderDeatilsBean.getGame(),
                orderDeatilsBean.getZone(),
                orderDeatilsBean.getServer()));
    }

    /**
     * When the cached string is empty nothing is set, the adapter never gets a list, no reason can
     * be picked, and submit stays blocked. A failure in fromJsonArray is printed and leaves the
     * adapter without a list in the same way.
     */
    private void getGameList(){
        String GameZoneServerListsStr  = SPHelper.getFixedString(MyApplication.getInstance(),CommonCode.T_GameZoneServerLists,"");
        if (!TextUtils.isEmpty(GameZoneServerListsStr)) {
            try {
                gameZoneServerList = GsonTools.fromJsonArray(GameZoneServerListsStr, GameZoneServerListBean.class);
                for (GameZoneServerListBean bean : gameZoneServerList) {
                    // A non-null PG list marks a client game: an entry with a PG list goes to
                    // ClientGames, one with null goes to MoblieGames.
                    if (bean.getPGList() != null){
                        ClientGames.add(bean.getGameID());
                    }else {
                        MoblieGames.add(bean.getGameID());
                    }
                }
                // Runs after both game lists are filled, because distributionReason reads
                // ClientGames.
                reasonList = distributionReason();
                adapter.setLists(reasonList,state);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Client games are matched first by publish type 3, then by a zone name containing 微信 or WX,
     * then QQ, then a default set. Other games are matched by GameID 138, 100 or a default set. A
     * zone containing both 微信 and QQ takes the WeChat set, because that test comes first. Each
     * head starts with "N." numbering that the click handler strips, and each second string is the
     * screenshot hint.
     */
    private List<Reason> distributionReason(){
        List<Reason> reasonList = new ArrayList<>();
        if (ClientGames.contains(GameID)){
            // Publish type 3 wins over any zone name.
            if (orderDeatilsBean.getIsPub() == 3){
                reasonList.add(new Reason("1.联系不上号主 （打电话联系不上号主）","请上传电话联系不上号主的通话记录截图"));
                reasonList.add(new Reason("2.号主账号信息不符（账号信息与订单信息不符）","请上传号主账号信息与订单信息不符的截图"));
                reasonList.add(new Reason("3.号主账号防沉迷（号主账号防沉迷订单未说明）","请上传号主账号游戏内显示防沉迷的截图"));
                reasonList.add(new Reason("4.发单者未补款（发单者已承诺补款但未补款）","请上传发单者已承诺补款截图"));
                reasonList.add(new Reason("5.号主原因（无法联系上号主）","请提供无法联系号主证据截图"));
            }else if (orderDeatilsBean.getZone().contains("微信") || orderDeatilsBean.getZone().contains("WX")){
                // Only game 107 whose password field is exactly "微信扫码" gets a different first
                // hint; the head text is the same.
                if (GameID == 107 && orderDeatilsBean.getGamePass().equals("微信扫码")){
                    reasonList.add(new Reason("1.无法上号（电话联系不上号主）","请上传上号需验证截图和电话联系号主通话记录截图"));
                }else {
                    reasonList.add(new Reason("1.无法上号（电话联系不上号主）","请上传无法上号截图和电话联系号主通话记录截图"));
                }
                reasonList.add(new Reason("2.上号封号（上号显示游戏账号已被封停）","请上传游戏内账号已被封停截图"));
                reasonList.add(new Reason("3.防沉迷（订单未说明有防沉迷）","请上传游戏内显示防沉迷截图"));
                reasonList.add(new Reason("4.信息不符（账号信息与订单信息不符）","请上传账号信息与订单信息不符的截图"));
                reasonList.add(new Reason("5.号主不配合（已联系号主不给验证码）","请上传上号需验证截图和联系号主通话记录截图或短信记录"));
                reasonList.add(new Reason("6.发单者未补款（发单者已承诺补款但未补款）","请上传发单者已承诺补款截图"));
                reasonList.add(new Reason("7.中途封号（已打中途账号被封停）","请上传游戏内账号已被封停截图"));
                reasonList.add(new Reason("8.号主原因（无法联系上号主）","请提供无法联系号主证据截图"));
            }else if (orderDeatilsBean.getZone().contains("QQ")){
                reasonList.add(new Reason("1.密码错误（登录游戏账号显示密码错误）","请上传登录游戏账号显示密码错误的截图"));
                reasonList.add(new Reason("2.账号异常（登录游戏账号显示账号异常）","请上传登录游戏账号显示账号异常的截图"));
                reasonList.add(new Reason("3.无法上号（联系不上号主）","请上传上号需验证截图和电话联系号主通话记录截图"));
                reasonList.add(new Reason("4.上号封号（上号显示游戏账号已被封停）","请上传游戏内账号已被封停截图"));
                reasonList.add(new Reason("5.防沉迷（订单未说明有防沉迷）","请上传游戏内显示防沉迷截图"));
                reasonList.add(new Reason("6.信息不符（账号信息与订单信息不符）","请上传账号信息与订单信息不符的截图"));
                reasonList.add(new Reason("7.号主不配合（已联系号主不给验证码）","请上传上号需验证截图和联系号主通话记录截图或短信记录"));
                reasonList.add(new Reason("8.发单者未补款（发单者已承诺补款但未补款）","请上传发单者已承诺补款截图"));
                reasonList.add(new Reason("9.中途封号（已打中途账号被封停）","请上传游戏内账号已被封停截图"));
                reasonList.add(new Reason("10.号主原因（无法联系上号主）","请提供无法联系号主证据截图"));
            }else {
                reasonList.add(new Reason("1.密码错误（登录游戏账号显示密码错误）","请上传登录游戏账号显示密码错误的截图"));
                reasonList.add(new Reason("2.账号异常（登录游戏账号显示账号异常）","请上传登录游戏账号显示账号异常的截图"));
                reasonList.add(new Reason("3.无法上号（联系不上号主）","请上传上号需验证截图和电话联系号主通话记录截图"));
                reasonList.add(new Reason("4.上号封号（上号显示游戏账号已被封停）","请上传游戏内账号已被封停截图"));
                reasonList.add(new Reason("5.防沉迷（订单未说明有防沉迷）","请上传游戏内显示防沉迷截图"));
                reasonList.add(new Reason("6.信息不符（账号信息与订单信息不符）","请上传账号信息与订单信息不符的截图"));
                reasonList.add(new Reason("7.号主不配合（已联系号主不给验证码）","请上传上号需验证截图和联系号主通话记录截图或短信记录"));
                reasonList.add(new Reason("8.发单者未补款（发单者已承诺补款但未补款）","请上传发单者已承诺补款截图"));
                reasonList.add(new Reason("9.中途封号（已打中途账号被封停）","请上传游戏内账号已被封停截图"));
                reasonList.add(new Reason("10.号主原因（无法联系上号主）","请提供无法联系号主证据截图"));
            }
        }else{
            // GameID is compared only for non-client games. Games 138 and 100 add score-related
            // reasons; the rest get seven reasons.
            switch (GameID){
                case 138:
                    reasonList.add(new Reason("1.密码错误（登录游戏账号显示密码错误）","请上传登录游戏账号显示密码错误的截图"));
                    reasonList.add(new Reason("2.账号异常（登录游戏账号显示账号异常）","请上传登录游戏账号显示密码错误的截图"));
                    reasonList.add(new Reason("3.上号封号（上号显示游戏账号已被封停）","请上传游戏内账号已被封停截图"));
                    reasonList.add(new Reason("4.信息不符（账号信息与订单信息不符）","请上传账号信息与订单信息不符的截图"));
                    reasonList.add(new Reason("5.账号补分（多次加分远少于正常加分）","请上传同一段位3张胜场总加分低于40"));
                    reasonList.add(new Reason("6.发单者未补款（发单者已承诺补款但未补款）","请上传发单者已承诺补款截图"));
                    reasonList.add(new Reason("7.中途封号（已打中途账号被封停）","请上传游戏内账号已被封停截图"));
                    reasonList.add(new Reason("8.号主原因（无法联系上号主）","请提供无法联系号主证据截图"));
                    break;
                case 100:
                    reasonList.add(new Reason("1.密码错误（登录游戏账号显示密码错误）","请上传登录游戏账号显示密码错误的截图"));
                    reasonList.add(new Reason("2.账号异常（登录游戏账号显示账号异常）","请上传登录游戏账号显示密码错误的截图"));
                    reasonList.add(new Reason("3.上号封号（上号显示游戏账号已被封停）","请上传游戏内账号已被封停截图"));
                    reasonList.add(new Reason("4.裁决之镰（裁决之镰订单未说明）","请上传游戏内显示裁决之镰的截图"));
                    reasonList.add(new Reason("5.信息不符（账号信息与订单信息不符）","请上传账号信息与订单信息不符的截图"));
                    reasonList.add(new Reason("6.一局掉段（第一局输了掉段）","请上传第一局带初始时间的战绩截图和目前段位的生涯截图"));
                    reasonList.add(new Reason("7.账号补分（多次加分远少于正常加分）","请上传同一段位3张胜场总加分≤60分的加分截图或上传同一段位输分减加分≥14分的加减分截图\n注：翡翠及以上段位3场总加分≤48分或同一段位输分减加分≥10分才算补分"));
                    reasonList.add(new Reason("8.发单者未补款（发单者已承诺补款但未补款）","请上传发单者已承诺补款截图"));
                    reasonList.add(new Reason("9.中途封号（已打中途账号被封停）","请上传游戏内账号已被封停截图"));
                    reasonList.add(new Reason("10.号主原因（无法联系上号主）","请提供无法联系号主证据截图"));
                    break;
                default: // 其它游戏
                    reasonList.add(new Reason("1.密码错误（登录游戏账号显示密码错误）","请上传登录游戏账号显示密码错误的截图"));
                    reasonList.add(new Reason("2.账号异常（登录游戏账号显示账号异常）","请上传登录游戏账号显示密码错误的截图"));
                    reasonList.add(new Reason("3.上号封号（上号显示游戏账号已被封停）","请上传游戏内账号已被封停截图"));
                    reasonList.add(new Reason("4.信息不符（账号信息与订单信息不符）","请上传账号信息与订单信息不符的截图"));
                    reasonList.add(new Reason("5.发单者未补款（发单者已承诺补款但未补款）","请上传发单者已承诺补款截图"));
                    reasonList.add(new Reason("6.中途封号（已打中途账号被封停）","请上传游戏内账号已被封停截图"));
                    reasonList.add(new Reason("7.号主原因（无法联系上号主）","请提供无法联系号主证据截图"));
                    break;
            }
        }
        return reasonList;
    }


    /*
     * 1.添加订单进度
     * ODSerialNo	订单序列号
     * Msg	说明
     * Img	图片路径*/
    private void LevelOrderProgressAdd(String ODSerialNo,String Img,String Msg){
        // Keys and values are matched by index, so values are added in key order (serial, message,
        // image) even though the parameters arrive as serial, image, message.
        String [] keys = {"ODSerialNo","Msg","Img"};
        List<String> values = new ArrayList<>();
        values.add(ODSerialNo);
        values.add(Msg);
        values.add(Img);
        // Success of this action sends 1003 to the handler, which starts the message request.
        GetDGHttp(1, Constants.Action_LevelOrderProgressAdd, keys, values);

    }

    /*新增订单留言 */
    private void LevelOrderMessageAdd(String Img){
        // The uploaded image URL is sent as Msg, and t gets a fresh Math.random() value on each
        // call.
        String [] keys = {"ODSerialNo","Msg","t"};
        List<String> values = new ArrayList<>();
        values.add(orderDeatilsBean.getSerialNo());
        values.add(Img);
        values.add(""+Math.random());
        // Success of this action triggers the abnormal report in dispReuslt.
        GetDGHttp(1, Constants.Action_LevelOrderMessageAdd, keys, values);
    }

    /*新增订单异常 */
    private void LevelOrderAbnormal(String ODSerialNo, String Reason){
        // Reason is the "reason#extra" string built in dispReuslt; Flag comes from the intent.
        String [] keys = {"ODSerialNo","Reason","Flag"};
        List<String> values = new ArrayList<>();
        values.add(ODSerialNo);
        values.add(Reason);
        values.add(Flag);
        GetDGHttp(1, Constants.Action_LevelOrderAbnormal, keys, values);
    }


    /**
     * Routes each response by action name. Session-expired codes go to login, Result 1 moves the
     * chain forward, and any other code shows the server's Err text. Exceptions thrown here are
     * caught and dropped, which ends the chain without a message.
     */
    private void dispReuslt(int type, String action, int Result, String errMsg, JSONObject jb) {
        try {
            if (Result == CommonCode.LOGIN_OUT || Result == CommonCode.LOGIN_Be_verdue)
                Util.ToLogin(SubExcepActivity.this, Result);
            else if (Result == 1) {
                if (action.equals(Constants.Action_LevelOrderProgressAdd)) {
                    mHandler.sendEmptyMessage(1003);
                } else if (action.equals(Constants.Action_LevelOrderAbnormal)) {
                    ToastUtils.showShort("提交成功");
                    // Notifies the order's creator: the PersonChat is posted under "SendSysMsg"
                    // with the creator's user ID as account. "refresh" is then posted for order
                    // listeners before the screen closes.
                    PersonChat personChat = new PersonChat();
                    personChat.setTitle("提交异常");
                    personChat.setChatMessage("您发布的订单出现异常，请尽快查看处理");
                    personChat.setAccount(""+orderDeatilsBean.getCreateUserID());
                    personChat.setSerialNo(orderDeatilsBean.getSerialNo());
                    EventBus.getDefault().post(personChat,"SendSysMsg");
                    EventBus.getDefault().post("刷新订单", "refresh");
                    onBackPressed();
                } else if (action.equals(Constants.Action_LevelOrderMessageAdd)) {
                    // The extra text is read again at this step, so edits made while earlier
                    // requests ran are included. For example, reason "密码错误（登录游戏账号显示密码错误）" with
                    // extra "abc" gives "密码错误（登录游戏账号显示密码错误）#abc"; an empty extra gives the reason
                    // alone.
                    String sup = et_sup_reason.getText().toString();
                    String reason = subReason+(!sup.isEmpty()?"#"+sup:"");

                    LevelOrderAbnormal(orderDeatilsBean.getSerialNo(),reason);
                }
            } else {
                ToastUtils.showShort(errMsg);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Runs the request on the io scheduler, delivers on the main thread, and drops it when the
     * activity is destroyed. Loading is dismissed on both error and reply; an error shows nothing
     * else and the chain stops.
     */
    public void GetDGHttp(final int type, final String action, final String[] keys, final List<String> values) {
        Observable.getInstance().GetHttpDG(action, keys, values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onError(Throwable arg0) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onNext(String arg0) {
                        Util.dismissLoading();

                        // A null or empty reply is ignored, so the chain stops silently.
                        if (arg0 != null && !TextUtils.isEmpty(arg0)) {
                            try {
                                JSONObject jb = new JSONObject(arg0);
                                // Result starts at 1, so a reply whose Result is missing, null or
                                // an empty string counts as success. A non-numeric Result, or a
                                // missing Err next to a present Result, throws here; the exception
                                // is printed and dispReuslt is not called.
                                int Result = 1;
                                String Err = "";
                                if (!jb.isNull("Result")) {
                                    String resultStr = jb.getString("Result");
                                    if (!TextUtils.isEmpty(resultStr))
                                        Result = Integer.parseInt(resultStr);
                                    Err = jb.getString("Err");
                                }
                                dispReuslt(type, action, Result, Err, jb);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable arg0) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Receives upload results for every screen and keeps only those with this screen's tag.
     * Success queues the URL as message 1001; failure sends 1002.
     */
    @Subscriber(tag = "task_multi_result_tag")
    private void OSSonSuccess(PermissionMultiResult result){
        if (!result.getTag().equals(EventBus_Tag))return;

        if (result.isResult()){
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("url", result.getUrl());
            message.setData(bundle);
            message.what = 1001;
            mHandler.sendMessageDelayed(message, 0);
        }else {
            mHandler.sendEmptyMessage(1002);
        }
    }

    /**
     * Runs the submit chain steps on the main thread: 1001 takes the uploaded URL and posts the
     * progress entry, 1002 resets after a failed upload, and 1003 posts the order message once the
     * progress entry has succeeded.
     */
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001: {
                    //上传图片点击发送
                    UpServiceUrls = msg.getData().getString("url");
                    // An empty URL stops the chain here without any message to the user.
                    if (!TextUtils.isEmpty(UpServiceUrls)){
                            String sup = et_sup_reason.getText().toString();
                            String reason = subReason+(!sup.isEmpty()?"#"+sup:"");
                            LevelOrderProgressAdd(orderDeatilsBean.getSerialNo(),UpServiceUrls,reason);
                    }
                }
                break;
                case 1002: {
                    //上传图片失败点击发送
                    UpServiceUrls = "";
                    // Cancels and clears any tracked upload tasks before asking the user to retry.
                    // ImageUrl is kept, so submit can be pressed again with the same file.
                    if (tasks.size() != 0) {
                        for (int i = 0; i < tasks.size(); i++) {
                            tasks.get(i).cancel();
                        }
                        tasks.clear();
                    }
                    Util.dismissLoading();
                    ToastUtils.showShort("图片上传失败，请重试。");
                }
                break;
                case 1003:
                    // Uses the URL saved in step 1001.
                    LevelOrderMessageAdd(UpServiceUrls);
                    break;
            }
        }
    }

    /**
     * Accepts only this screen's events with recode 1 where isUpload is false; every other result
     * is ignored. The local path replaces any earlier choice and is previewed in the add-image
     * view.
     */
    @Subscriber(tag = "permission_result_tag_dlt")
    private void permission_result(PermissionResult result){
        if (!result.getTag().equals(EventBus_Tag))return;

        if(result.getPermissions_recode() == 1) {
            //自己选择
            if (!result.isUpload()) {

                ImageUrl = result.getFilepath();
                LoadLocalImageUtil.getInstance().displayFromSDCard(result.getFilepath(),iv_add);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removes every pending message so no queued step fires a request after the screen is
            // gone.
            mHandler.removeCallbacksAndMessages(null);
        }
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
