/*
 * Runs one step of a skill application: the user picks a game from a server-loaded list, picks a
 * level from that game's comma-separated level string, and attaches a screenshot whose uploaded
 * path comes back through an EventBus event. initView registers for events and starts the
 * game-list and skill-verify requests, and the game list fills GameZoneServerList, which the game
 * dialog and the example image both index by the same position. Once inspect passes, the next
 * button posts the game id, level and screenshot path with tag "next3". A separate chain reads an
 * ID card record, sets the user's sex from it, submits the skill and finishes the activity, and in
 * each shared RxJava subscriber a request code picks the branch.
 */
package io.dcloud.H514D19D6.activity.user.plauthentication.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.noober.background.drawable.DrawableCreator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.neworderdetail.NewSeePhotoAc;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.activity.share.entity.IdCardInfo;
import io.dcloud.H514D19D6.activity.user.plauthentication.dialog.CheckGamDialog;
import io.dcloud.H514D19D6.activity.user.plauthentication.entity.RmGameModel;
import io.dcloud.H514D19D6.activity.user.plauthentication.entity.TsValue;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fr_fr_two)
public class ProTwoFragment extends BaseFragment {

    /**
     * Id of the chosen game as text, empty until a game is picked in the dialog; inspect's level
     * exemptions and the level reset in showGamDialog both compare this string form.
     */
    public String GameID = "";
    /**
     * Trimmed level text, written only when inspect passes, so it holds whatever the last
     * successful check stored; the next event and SaveTrainReviewInfo both send it.
     */
    public String gameDw;

    @ViewInject(R.id.txt_next)
    TextView txt_next;
    @ViewInject(R.id.txt_mask)
    TextView txt_mask;

    @ViewInject(R.id.et_end1)
    TextView et_end1;
    @ViewInject(R.id.et_end2)
    TextView et_end2;
    @ViewInject(R.id.rl_duan)
    RelativeLayout rl_duan;

    @ViewInject(R.id.iv_examp)
    ImageView iv_examp;

    @ViewInject(R.id.iv_up)
    ImageView iv_up;
    /**
     * Path of the uploaded screenshot: MyHandler sets it on message 1001 and resets it to empty on
     * 1002, and inspect treats empty as no screenshot.
     */
    public String upUrl;



    /**
     * Filled by Game/GetList and null until that request succeeds, which makes the game row
     * refetch instead of opening the dialog; its order matches the dialog positions that setEmpImg
     * uses.
     */
    private List<RmGameModel> GameZoneServerList;
    /**
     * Level picker, built on the first level tap and reused after that.
     */
    private OptionsPickerView pvOptions;
    /**
     * Entries for the level wheel; the select listener reads from this same list by index, so it
     * is refilled each time the picker opens.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * Example image of the chosen game; while it is empty, tapping the example does nothing.
     */
    private String exampleImg="";
    /**
     * Game picked in the dialog; while it is null the level picker refuses to open.
     */
    private GameZoneServerListBean checkGameBean;


    /**
     * Upload results are applied through this handler instead of directly in the subscriber.
     */
    private Handler mHandler = new MyHandler();//更新数据
    /**
     * Sent with the upload request and compared with result.getTag(), so this fragment ignores
     * permission results meant for other screens that share the subscriber tag.
     */
    private final String EventBus_Tag = ProTwoFragment.class.getSimpleName();


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView, so OSSonSuccess stops receiving events once the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration enables the OSSonSuccess subscriber; both requests below start at once and
        // each one shows the loading dialog.
        EventBus.getDefault().register(this);
        getGameList();
        getVerfy();
    }

    /**
     * Runs inspect without toasts as a silent check. When it passes, this enables next and makes
     * the mask over it transparent with 20dp rounded corners; when it fails nothing changes, so an
     * earlier enabled state stays as it was.
     */
    private void setConfirm() {
        boolean b = inspect(false);
        if (b) {
            txt_next.setEnabled(b);
            Drawable drawable = new DrawableCreator.Builder()
                    .setCornersRadius(Util.floatDip2px(getContext(), 20))
                    .setSolidColor(Color.parseColor(b?"#00ffffff":"#50ffffff"))
                    .build();
            txt_mask.setBackground(drawable);
        }
    }

    @Event(value = {R.id.txt_next, R.id.rl_duan, R.id.rl_click1, R.id.iv_examp, R.id.iv_up})
    private void myOnlick(View view) {
        switch (view.getId()) {
            case R.id.txt_next:
                // inspect(true) toasts the first missing item; on success it has also refreshed
                // gameDw, so the event built here carries the current level.
                if (inspect(true)) {
                    EventBus.getDefault().post(new TsValue(upUrl,GameID,gameDw), "next3");
                }

                break;
            case R.id.rl_duan:
                // Levels come from the chosen game, so the picker cannot open before one is
                // chosen.
                if (checkGameBean==null) {
                    ToastUtils.showLong("请先选择游戏");
                    return;
                }
                if(pvOptions == null){
                    // The listener maps the first wheel's index back into options1Items and writes
                    // that level into et_end2.
                    pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
//返回的分别是三个级别的选中位置
                            et_end2.setText(options1Items.get(options1));
                        }
                    })
                            .setContentTextSize(15)//设置滚轮文字大小
                            .setTitleSize(16)//标题文字大小
                            .setSubCalSize(14)

                            .setDividerColor(Color.WHITE)//设置分割线的颜色
                            .setSelectOptions(0, 0)//第一次打开默认选中第1个
                            .setBgColor(Color.WHITE)
                            .setTitleBgColor(Color.WHITE)
                            .setTitleColor(Color.parseColor("#444444"))
                            .setCancelColor(Color.parseColor("#666666"))
                            .setSubmitColor(Color.parseColor("#666666"))
                            .setTextColorCenter(Color.parseColor("#444444"))
                            .setTextColorOut(Color.parseColor("#999999"))
                            .isCenterLabel(false)
                            .setTitleText("段位")
                            .build();
                }
                // Cleared and refilled on every open because a different game may have been picked
                // since last time; setPicker is then called again with the new entries.
                options1Items.clear();
                // GameLevel is comma-separated: for example "A,B,C" gives three wheel entries, and
                // setSelectOptions(0, 0) starts the wheel on "A".
                String[] gameLevels = checkGameBean.getGameLevel().split(",");
                if (gameLevels==null || gameLevels.length==0) {
                    ToastUtils.showLong("游戏暂无段位");
                    return;
                }
                options1Items.addAll(Arrays.asList(gameLevels));
                pvOptions.setPicker(options1Items);
                pvOptions.show();

                break;
            case R.id.rl_click1:
                // If the list has not loaded yet, the tap fetches it again instead, and the user
                // taps once more after it arrives.
                if (GameZoneServerList != null) {
                    ArrayList<GameZoneServerListBean> gameZoneServerListBeans = new ArrayList<>();
                    // Each RmGameModel is copied into the bean type the dialog takes, in list
                    // order, so the pos the dialog returns also indexes GameZoneServerList in
                    // setEmpImg.
                    for (int i = 0; i < GameZoneServerList.size(); i++) {
                        GameZoneServerListBean gameZoneServerListBean = new GameZoneServerListBean();
                        gameZoneServerListBean.setGameID(GameZoneServerList.get(i).getId());
                        gameZoneServerListBean.setGameName(GameZoneServerList.get(i).getName());
                        gameZoneServerListBean.setGameType(GameZoneServerList.get(i).getType());
                        gameZoneServerListBean.setICON(GameZoneServerList.get(i).getImg());
                        gameZoneServerListBean.setGameLevel(GameZoneServerList.get(i).getGameLevel());
                        gameZoneServerListBeans.add(gameZoneServerListBean);
                    }
                    showGamDialog(gameZoneServerListBeans);

                } else {
                    getGameList();
                }


                break;
            case R.id.iv_up:
                // Opens the permission and upload flow with the value 2 and this fragment's tag;
                // the resulting file path comes back through OSSonSuccess.
                PermissionImgUtil.build().toPermissionsTransferAc(getActivity(), 2, EventBus_Tag);
                break;
            case R.id.iv_examp:
                // The viewer opens only when the chosen game has an example image; it gets a
                // one-item list and starts at position 0.
                if (!TextUtils.isEmpty(exampleImg)) {
                    List list = new ArrayList<String>();
                    list.add(exampleImg);
                    startActivity(new Intent(getContext(), NewSeePhotoAc.class)
                            .putExtra("title", "示例图").putExtra("list", (Serializable) list)
                            .putExtra("pos", 0));

                }


                break;

            default:
                break;
        }
    }

    /**
     * pos must be a valid index into GameZoneServerList; it comes from the dialog, which was built
     * from that list in the same order.
     */
    private void setEmpImg(int pos) {
        exampleImg = GameZoneServerList.get(pos).getExampleImg();
        LoadLocalImageUtil.setUrlImg_Fragment_erro(this, iv_examp, exampleImg, R.mipmap.app_icon);
    }

    /**
     * Checks the game name, then the level, then the screenshot, and returns false at the first
     * failure, with a toast only when asked. Games "139" and "101" pass without a level. Only on
     * success does it store the trimmed level, so "  Gold " becomes "Gold", and for the two exempt
     * games it may be empty.
     */
    private boolean inspect(boolean toast) {
        if (TextUtils.isEmpty(et_end1.getText())) {
            if (toast) {
                ToastUtils.showShort("请选择游戏");
            }
            return false;
        }
        if (TextUtils.isEmpty(et_end2.getText()) && !GameID.equals("139") && !GameID.equals("101")  ) {
            if (toast) {
                ToastUtils.showShort("请选择游戏段位");
            }
            return false;
        }
        if (TextUtils.isEmpty(upUrl)) {
            if (toast) {
                ToastUtils.showShort("请上传截图");
            }
            return false;
        }
        gameDw = et_end2.getText().toString().trim();
        return true;
    }

    private void showGamDialog(ArrayList<GameZoneServerListBean> gameZoneServerListBeans) {
        new CheckGamDialog()
                .bulid(gameZoneServerListBeans)
                .setOnclickListener((MyClickListener<GameZoneServerListBean>) (bean, pos) -> {
                    checkGameBean = bean;
                    // Switching to a different game clears the level, because the levels belong to
                    // the old game; picking the same game again keeps it.
                    if (!GameID.equals("" + bean.getGameID())) {
                        et_end2.setText("");
                    }
                    et_end1.setText(bean.getGameName());
                    // GameID is set after the comparison above, so that check sees the previous
                    // id.
                    GameID = "" + bean.getGameID();
                    setEmpImg(pos);
                }).show(getFragmentManager(), "");
    }

    @Subscriber(tag = "permission_result_tag_dlt")
    private void OSSonSuccess(PermissionResult result) {
        // The subscriber tag is shared, so results carrying another screen's tag are dropped here.
        if (!result.getTag().equals(EventBus_Tag)) {
            return;
        }


        // recode 1 carries the uploaded file path; any other value is handled as a failure through
        // message 1002.
        if (result.getPermissions_recode() == 1)// 记录当前文件位置
        {
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("url", result.getFilepath());
            message.setData(bundle);
            message.what = 1001;
            // Routed through mHandler, so upUrl and the ImageView are updated on the handler's
            // looper thread; a delay of 0 only queues the message.
            mHandler.sendMessageDelayed(message, 0);

        } else mHandler.sendEmptyMessage(1002);

    }

    /**
     * 申请游戏
     */
    private void SaveTrainReviewInfo() {

        // Field names pair with values by index, so the list must be built in the same order as
        // the names.
        String[] field = {"GameID", "UserId", "GameLevel", "ImgUrl"};
        List<String> list = new ArrayList<>();
        list.add(GameID);
        list.add("" + Util.getUserId());
        list.add(gameDw);
        list.add(upUrl);
        // In newPostHttp, code 1 on Tag 1 shows a toast, posts "finsh" and finishes the activity.
        newPostHttp(1, "Skill/SubmitSkills", field, list);
    }

    /**
     * 获取身份证信息
     */
    private void IdCardInfo() {
        // Starts the chain ID card lookup (GetHttp code 2), then setSex, then SaveTrainReviewInfo;
        // TimeStamp is the current time in seconds.
        Util.showDialog(getFragmentManager());
        String url = "share/" + "IdCardInfo1";
        String[] field = {"UserID", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add("" + Util.getUserId());
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(2, url, field, list);

    }

    private void getVerfy() {
        Util.showDialog(getFragmentManager());
        String[] field = {"UserID"};
        List<String> list = new ArrayList<>();
        list.add("" + Util.getUserId());

        // Code 3 in GetHttp parses the verification data from this reply.
        GetHttp(3, "Skill/SkillVerify", field, list);
    }

    /**
     * 将数据修改为已经拉取
     */
    private void ChangeReadStatus() {
        // Sent through GetHttp with code 1, and no branch there handles code 1, so the reply is
        // not read.
        String url = "share/" + "ChangeReadStatus";
        String[] field = {"UserID",  "ChangeType", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add("" + Util.getUserId());
        list.add("0");
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");

        GetHttp(1, url, field, list);
    }

    /**
     * POSTs JSON and handles the reply on the main thread, bound to the fragment's DESTROY event
     * so it stops when the fragment is destroyed; requestCode picks the branch.
     */
    public void PostHttp(int requestCode, String url, String[] field, List<String> list) {
        Observable.getInstance().PostJsonHttp(url, field, list)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String resultStr) {
                        if (resultStr != null && !TextUtils.isEmpty(resultStr)) {

                            // Code 1 shows a toast, marks data read through ChangeReadStatus,
                            // posts "finsh" and finishes the host activity, so nothing on this
                            // fragment runs after it.
                            if (requestCode == 1) {//保存游戏信息 发送审核
                                Util.dismissLoading();
                                ToastUtils.showShort("保存申请信息成功");
                                ChangeReadStatus();
                                EventBus.getDefault().post("", "finsh");
                                requireActivity().finish();
                            } else if (requestCode == 2) {//身份证信息
                                try {
                                    JSONObject jsonObject = new JSONObject(resultStr);
                                    if (!jsonObject.isNull("ReturnCode")) {
                                        int status = jsonObject.getInt("ReturnCode");
                                        if (status == 1) {
                                            JSONArray jsonArray = jsonObject.getJSONArray("Result");
                                            IdCardInfo idCardInfo = GsonTools.changeGsonToBean(jsonArray.get(0).toString(),
                                                    IdCardInfo.class);
                                            String idCard = idCardInfo.getIDCard();
                                            String substring = idCard.substring(16);
                                            String sex = substring.substring(0, 1);
                                            int i = Integer.parseInt(sex);
                                            String sexString = i % 2 == 0 ? "0" : "1";
                                            setSex(sexString);
                                        } else {
                                            Util.dismissLoading();
                                            ToastUtils.showShort(jsonObject.getString("Message"));
                                            return;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Util.dismissLoading();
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
     * 设置性别
     *
     * @param sexString 性别，由身份证号第17位的奇偶决定："0" 偶数，"1" 奇数
     */
    private void setSex(String sexString) {

        String[] field = {"UserId", "Sex"};
        List<String> list = new ArrayList<>();
        list.add("" + Util.getUserId());
        list.add(sexString);
        newPostHttp(2, "User/SetUserSex", field, list);
    }

    /**
     * Posts through NewPost and reads the integer "Tag" from the reply; only Tag 1 is acted on,
     * and postCode decides what follows.
     */
    public void newPostHttp(int postCode, String url, String[] field, List<String> list) {
        Observable.getInstance().NewPost(url, field, list)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String resultStr) {
                        if (resultStr != null && !TextUtils.isEmpty(resultStr)) {

                            try {
                                JSONObject jsonObject = new JSONObject(resultStr);
                                // getInt throws when Tag is missing or not numeric, and the catch
                                // turns that into a dismissed loading dialog and a "request error"
                                // toast.
                                int Tag = jsonObject.getInt("Tag");

                                if (Tag == 1) {

                                    if (postCode == 1) {//游戏信息 保存信息是发送申请成功
                                        Util.dismissLoading();
                                        ToastUtils.showShort("保存申请信息成功");
                                        EventBus.getDefault().post("", "finsh");
                                        requireActivity().finish();
                                    } else if (postCode == 2) {//设置性别返回 成功
                                        // A successful sex update moves the chain on to submitting
                                        // the skill, which comes back here as code 1.
                                        SaveTrainReviewInfo();
                                    }
                                }

                            } catch (Exception e) {
                                Util.dismissLoading();
                                e.printStackTrace();
                                ToastUtils.showShort("请求错误");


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
     * GETs through NewGet with the same lifecycle binding and threading as the POST helpers; code
     * 2 reads the ID card and code 3 reads the verification result.
     */
    public void GetHttp(int requestCode, String url, String[] field, List<String> list) {
        Observable.getInstance().NewGet(url, field, list)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String resultStr) {
                        if (resultStr != null && !TextUtils.isEmpty(resultStr)) {

                            if (requestCode == 2) {//身份证信息
                                try {
                                    JSONObject jsonObject = new JSONObject(resultStr);
                                    // If ReturnCode is missing or null, the whole reply is skipped
                                    // without a toast.
                                    if (!jsonObject.isNull("ReturnCode")) {
                                        int status = jsonObject.getInt("ReturnCode");
                                        if (status == 1) {
                                            JSONArray jsonArray = jsonObject.getJSONArray("Result");
                                            IdCardInfo idCardInfo = GsonTools.changeGsonToBean(jsonArray.get(0).toString(),
                                                    IdCardInfo.class);
                                            String idCard = idCardInfo.getIDCard();
                                            // For an 18-character ID, substring(16) leaves the
                                            // last two characters and its first one is the 17th,
                                            // so a 17th digit of 6 gives "0" and 7 gives "1". A
                                            // shorter ID or a non-digit there throws, and the
                                            // catch dismisses the loading dialog.
                                            String substring = idCard.substring(16);
                                            String sex = substring.substring(0, 1);
                                            int i = Integer.parseInt(sex);
                                            String sexString = i % 2 == 0 ? "0" : "1";
                                            setSex(sexString);
                                        } else {
                                            Util.dismissLoading();
                                            // When ReturnCode is not 1, the server's Message is
                                            // shown and the chain stops here.
                                            ToastUtils.showShort(jsonObject.getString("Message"));
                                            return;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Util.dismissLoading();
                                }
                            } else if (requestCode == 3) {//判断是否实名认证


                                try {
                                    JSONObject jsonObject = new JSONObject(resultStr);
                                    // Reads GameID, SkillCount and IsIDCard from Data; a missing
                                    // key throws JSONException, which the catch handles by
                                    // dismissing the loading dialog.
                                    int tag = jsonObject.getInt("Tag");
                                    if (tag == 1) {
                                        JSONObject data = jsonObject.getJSONObject("Data");
                                        int gameID = data.getInt("GameID");
                                        int skillCount = data.getInt("SkillCount");
                                        int isIDCard = data.getInt("IsIDCard");
                                        // 0 代表 未认证，1已认证


                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Util.dismissLoading();
                                }
                                return;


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
     * Game/GetList takes no parameters, so both the field and value lists are empty; the loading
     * dialog goes to the child fragment manager.
     */
    private void getGameList() {
        Util.showDialog(getChildFragmentManager());
        newGetHttp(1, "Game/GetList", new String[]{}, new ArrayList<String>());
    }

    /**
     * Every reply is parsed as the game list; loading is dismissed first, so the dialog closes
     * even when parsing fails.
     */
    public void newGetHttp(int requestCode, String url, String[] field, List<String> list) {
        Observable.getInstance().NewGet(url, field, list)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String resultStr) {
                        Util.dismissLoading();
                        if (resultStr != null && !TextUtils.isEmpty(resultStr)) {

                                try {
                                    JSONObject jsonObject = new JSONObject(resultStr);
                                    int Tag = jsonObject.getInt("Tag");
                                    if (Tag == 1) {
                                        String Data = jsonObject.getString("Data");
                                        // Replaces the whole list; a Tag other than 1 leaves the
                                        // earlier value, which may still be null.
                                        GameZoneServerList = GsonTools.fromJsonArray(Data, RmGameModel.class);
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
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
     * An inner class, so it writes the fragment's upUrl and iv_up directly.
     */
    public class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1001:
                    // The path from the upload is shown in iv_up through Universal Image Loader,
                    // and inspect now sees a screenshot.
                    upUrl = msg.getData().getString("url");
                    ImageLoader.getInstance().displayImage(upUrl, iv_up);

                    break;
                case 1002:

                    // Clearing upUrl makes inspect fail until a new upload succeeds, even if an
                    // earlier one had worked.
                    upUrl = "";
                    ToastUtils.showShort("图片上传失败，请重试。");
                    break;

            }

            // Runs for both handled codes and for any other message, so the loading dialog is
            // closed in every case.
            Util.dismissLoading();
        }
    }
}
