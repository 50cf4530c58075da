/*
 * Lets a user bind a trainer identity (a name and ID card number) to one or two game types, and
 * shows what is already bound. On start, initView builds the button drawables, selects game type 1
 * and requests the existing bindings. GetHttp sends both the bind request and the lookup request
 * and routes each response by its type argument. GameID1, GameID2, Name, IDCard and CheckType are
 * shared state: the text watcher fills Name and IDCard, the game buttons set CheckType, and the
 * responses fill the game ID slots before setPageType redraws the page in input mode (1) or bound
 * mode (2).
 */
package io.dcloud.H514D19D6.activity.user.security;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.noober.background.drawable.DrawableCreator;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.user.security.entity.AuthInfo;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

//代练师认证
@ContentView(R.layout.actiivty_acting_trainer_auth)
public class ActingTrainerAuthAc extends BaseActivity implements TextWatcher {
    /**
     * Heading; setPageType switches it between the input heading and the success heading.
     */
    @ViewInject(R.id.txt1)//绑定代练师
    TextView txt1;

    /**
     * In input mode this shows the instruction text; in bound mode it shows the joined trainer
     * labels.
     */
    @ViewInject(R.id.txt2)
    TextView txt2;

    /**
     * Shown only in input mode when at least one slot is filled; otherwise INVISIBLE, so it keeps
     * its layout space.
     */
    @ViewInject(R.id.txt_binding)//已绑定
    TextView txt_binding;

    /**
     * Visible only in bound mode while a slot is still empty; tapping it returns the page to input
     * mode.
     */
    @ViewInject(R.id.txt_right)//绑定另一款游戏
    TextView txt_right;

    @ViewInject(R.id.edit_name)//输入
    EditText edit_name;

    @ViewInject(R.id.edit_id)//输入
    EditText edit_id;

    /**
     * Enabled only while both input fields hold non-blank text (see onTextChanged).
     */
    @ViewInject(R.id.txt_commit)//提交
    TextView txt_commit;

    @ViewInject(R.id.txt_wz)//王者荣耀
    TextView txt_wz;

    @ViewInject(R.id.txt_lol)//英雄联盟
    TextView txt_lol;

    /**
     * blueDraw marks the selected game button and an enabled commit button; shallowBlueDraw (the
     * same blue at alpha 0x40) marks a disabled commit button; grayDraw marks an unselected game
     * button.
     */
    private Drawable blueDraw,shallowBlueDraw,grayDraw;

    /**
     * Filled first, holding "100" or "101", either from the lookup response or from the first
     * successful bind.
     */
    private String GameID1 = "";//用于存储已绑定的游戏类型
    /**
     * Filled only when GameID1 is already set, so it holds the second bound game.
     */
    private String GameID2 = "";//用于存储已绑定的游戏类型
    private String Name = "";//用于存储身份证姓名
    private String IDCard = "";//用于存储身份证号
    /**
     * On commit, 1 is sent as GameID "100" and 2 as "101".
     */
    private int CheckType = 1;// 1：王者荣耀  2：英雄联盟

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).removeSupportAllView().init();
        edit_id.addTextChangedListener(this);
        edit_name.addTextChangedListener(this);

        //设置按钮圆角效果
        blueDraw=new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(this, 8))
                .setSolidColor(Color.parseColor("#5190FF")).build();
        shallowBlueDraw=new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(this, 8))
                .setSolidColor(Color.parseColor("#405190FF")).build();
        grayDraw=new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(this, 8))
                .setSolidColor(Color.parseColor("#eeeeee")).build();

        //初始化游戏账号类型
        changeGameType(1);
        // Its response may switch the page to bound mode once the lookup returns.
        GetGameTrainer();
    }

    /**
    *@description:审核
    */
    private boolean inspect(){
        // onTextChanged only overwrites Name and IDCard with non-blank text, so these fields keep
        // their last non-blank value after an input is cleared.
        if(Name.isEmpty()){
            ToastUtils.showShort("请输入您的姓名");
            return false;
        }else if(IDCard.isEmpty()){
            ToastUtils.showShort("请输入您的身份证号");
            return false;
        }
        return true;
    }

    /**
    *@description:设置绑定页面信息 1 输入模式 2 绑定成功信息显示模式
    */
    private void setPageType(int type){
        if(type==1){//输入模式，绑定新的游戏账号
            String str1="";
            // In slot 1 any value other than "100" is labelled 撸啊撸. In slot 2 any value other than
            // "101" is labelled 王者. Either slot-2 label has a leading separator so the two
            // labels join.
            if(!GameID1.isEmpty()){
                str1=GameID1.equals("100")?"王者代练师":"撸啊撸代练师";
            }
            String str2="";
            if(!GameID2.isEmpty()){
                str2=GameID2.equals("101")?"、撸啊撸代练师":"、王者代练师";
            }
            str2=str1+str2;

            // Both slots empty gives an empty string, which hides the line.
            if(str2.isEmpty()){
                txt_binding.setVisibility(View.INVISIBLE);
                txt_binding.setText("");
            }else{
                txt_binding.setVisibility(View.VISIBLE);
                txt_binding.setText(str2+"已绑定");
            }

            txt1.setText("绑定游戏代练师");
            txt2.setText("请输入您考核通过的身份证信息");

            edit_name.setEnabled(true);
            edit_id.setEnabled(true);
            edit_name.setText("");
            edit_id.setText("");

            txt_wz.setVisibility(View.VISIBLE);
            txt_lol.setVisibility(View.VISIBLE);

            // Preselects the other game. For example, GameID1 "100" gives "王者代练师", which contains
            // "王者", so type 2 is selected. Every other case selects type 1.
            if(str2.contains("王者")){
                changeGameType(2);
            }else if(str2.contains("撸啊撸")){
                changeGameType(1);
            }else{
                changeGameType(1);
            }

            txt_right.setVisibility(View.GONE);
            txt_commit.setVisibility(View.VISIBLE);//显示提交按钮

        }else{//已绑定并且返回信息  当前已绑定身份证信息
            txt1.setText("绑定成功！");
            txt_wz.setVisibility(View.GONE);
            txt_lol.setVisibility(View.GONE);
            String str1="";
            if(!GameID1.isEmpty()){
                str1=GameID1.equals("100")?"王者代练师":"撸啊撸代练师";
            }
            String str2="";
            if(!GameID2.isEmpty()){
                str2=GameID2.equals("101")?"、撸啊撸代练师":"、王者代练师";
            }
            str2=str1+str2;
            txt2.setText(str2);

            if(GameID1.isEmpty()||GameID2.isEmpty()){//两个游戏中只要有一个没有绑定 则需显示更换绑定按钮 允许用户绑定身份证下的另一款游戏
                txt_right.setVisibility(View.VISIBLE);
            }else{
                txt_right.setVisibility(View.GONE);
            }

            // Keeps the first 3 and last 4 characters around 11 asterisks, so an 18-character
            // number stays 18 characters long. IDCard needs at least 4 characters, or substring
            // throws.
            String name=IDCard.substring(0,3)+"***********"+ IDCard.substring(IDCard.length()-4,IDCard.length());
            // setText fires onTextChanged, so IDCard then holds this masked string rather than the
            // full number.
            edit_id.setText(name);
            edit_name.setEnabled(false);
            edit_id.setEnabled(false);
            txt_commit.setVisibility(View.GONE);

            // A game button stays enabled only if its ID is in neither slot. For example, GameID1
            // "100" disables txt_wz and leaves txt_lol enabled. Input mode does not reset this
            // state, so it still applies after txt_right is tapped.
            txt_lol.setEnabled(!"101".equals(GameID1)&&!"101".equals(GameID2));
            txt_wz.setEnabled(!"100".equals(GameID1)&&!"100".equals(GameID2));
        }
    }



    /**
    *@description:切换游戏账号类型  相当于单选按钮
    */
    private void changeGameType(int type){
        //type 1:王者荣耀 2：英雄联盟
        CheckType=type;
        // color (color_333) is used for the unselected button's text, and white is used for the
        // selected one.
        int color=ContextCompat.getColor(this,R.color.color_333);
        int color1= ContextCompat.getColor(this,R.color.text_color_white);
        txt_wz.setTextColor(type==1?color1:color);
        txt_lol.setTextColor(type==2?color1:color);
        txt_wz.setBackground(type==1?blueDraw:grayDraw);
        txt_lol.setBackground(type==2?blueDraw:grayDraw);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    /**
     * xUtils binds clicks on these view ids to this method.
     */
    @Event({R.id.ll_left,R.id.txt_commit,R.id.txt_lol,R.id.txt_wz,R.id.txt_right})
    private void MyOnClick(View view) {
        switch (view.getId()){
            case R.id.ll_left:
                onBackPressed();
                break;

            case R.id.txt_commit://提交
                if(inspect()){
                    BindGameTrainer(CheckType==1?"100":"101",Name,IDCard);
                }
                break;

            case R.id.txt_lol:
                changeGameType(2);
                break;

            case R.id.txt_wz:
                changeGameType(1);
                break;
                
            case R.id.txt_right://更换游戏类型
                // Clears both inputs and re-enables them so another game can be bound.
                setPageType(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both fields are read on every change, whichever one fired the event.
        String name=edit_name.getText().toString().trim();
        String ids=edit_id.getText().toString().trim();

        if(!ids.isEmpty()){
            IDCard=ids;
        }
        if(!name.isEmpty()){
            Name=name;
        }
        // The trimmed texts are checked here, not the stored fields, so clearing either input
        // disables the commit button again.
        if(!ids.isEmpty()&&!name.isEmpty()){
            txt_commit.setBackground(blueDraw);
            txt_commit.setEnabled(true);
        }else{
            txt_commit.setBackground(shallowBlueDraw);
            txt_commit.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
    *@description:绑定游戏代练师
    *@param：游戏账号类型 100：王者 101：英雄联盟
    *@param：身份证姓名
    *@param：身份证号
    */
    private void BindGameTrainer(String GameID,String Name,String IDCard){
        // Keys and values are paired by index, so the list must be filled in this exact order.
        String str[]={"UserID","GameID","Name","IDCard" , "TimeStamp"};
        List<String> list=new ArrayList<>();
        list.add(Util.getUserId()+"");
        list.add(GameID);
        list.add(Name);
        list.add(IDCard);
        // The current time in seconds, sent as TimeStamp.
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");

        // Type 1 routes the response to the bind branch in onNext.
        GetHttp(1, "revision/BindGameTrainer", str, list);
    }

    /**
    *@description:获取绑定的代练师信息
    */
    private void GetGameTrainer(){
        String str[]={"UserID","TimeStamp"};
        List<String> list=new ArrayList<>();
        list.add(Util.getUserId()+"");
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        // Type 2 routes the response to the lookup branch in onNext.
        GetHttp(2, "revision/GetGameTrainer", str, list);
    }

    /**
     * Shows the loading dialog, runs the request on the io scheduler and handles the result on the
     * main thread. type selects how onNext parses the response: 1 as a BasicsBean, 2 as an
     * AuthInfo.
     */
    public void GetHttp(final int type, String strUrl, String[] body, List<String> values) {
        Util.showDialog(getSupportFragmentManager());
        // bindUntilEvent ends the subscription when the activity is destroyed, so no callback
        // touches the views after that.
        Observable.getInstance().GetHttp(strUrl, body, values)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        Util.dismissLoading();
                        // An empty body only dismisses the loading dialog.
                        if (!result.isEmpty()) {
                            if (type == 1) {//添加游戏账号
                                BasicsBean basicsBean= GsonTools.changeGsonToBean(result, BasicsBean.class);
                                // The selected game goes into the first empty slot. For example,
                                // after a lookup that filled GameID1 with "100", binding type 2
                                // sets GameID2 to "101".
                                if(basicsBean.getReturnCode()==1){//添加成功  GameID1为空则记录到GameID1 否则记录到GameID2
                                    if(GameID1.isEmpty()){
                                        GameID1=CheckType==1?"100":"101";
                                    }else{
                                        GameID2=CheckType==1?"100":"101";
                                    }
                                    // Result code 1003 and the "getUserInfo" event are sent only
                                    // after a successful bind.
                                    setResult(1003);
                                    EventBus.getDefault().post(true,"getUserInfo");
                                    setPageType(2);
                                }else{
                                    // On failure the server message is shown; confirming it opens
                                    // the certification web page in BaseWebActivity.
                                    new MyDialogHint().create(1,8,basicsBean.getMessage() ,"取消","去认证")
                                            .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                                @Override
                                                public void dialogconfirm(int type, Object obj) {
                                                    startActivity(new Intent(ActingTrainerAuthAc.this, BaseWebActivity.class)
                                                    .putExtra("bean", new WebBean("代练师认证", "http://chinaesaga.org.cn/#/home"))
                                                    );
                                                }

                                                @Override
                                                public void dialogCancel(int type, Object obj) {

                                                }
                                            }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                                }
                            }else if(type==2){//获取代练师信息
                                AuthInfo authInfo=GsonTools.changeGsonToBean(result, AuthInfo.class);
                                if(authInfo.getReturnCode()==1){//数据请求成功
                                    // No bindings, so the page stays in input mode.
                                    if(authInfo.getResult().isEmpty()){//无绑定数据  用户需绑定游戏
                                    }else{
                                        AuthInfo.ResultBean bean1=null;
                                        AuthInfo.ResultBean bean2=null;
                                        // Only one or two entries are used. Any other size leaves
                                        // both null, so bound mode is not entered.
                                        if(authInfo.getResult().size()==1){
                                            bean1=authInfo.getResult().get(0);
                                        }else if(authInfo.getResult().size()==2){
                                            bean1=authInfo.getResult().get(0);
                                            bean2=authInfo.getResult().get(1);
                                        }

                                        if(bean1!=null){//由于pageType = 2 且是绑定成功是才会显示脱敏的身份证号 所以需要将获取的身份证号，游戏类型 姓名赋值给对应的存储常量
                                            IDCard=bean1.getIDCard();
                                            GameID1=bean1.getGameID()+"";
                                            // setText fires onTextChanged, which copies this name
                                            // into Name.
                                            edit_name.setText(bean1.getName());
                                            if(bean2!=null){
                                                GameID2=bean2.getGameID()+"";
                                            }
                                            setPageType(2);//显示脱敏后的已绑定信息
                                        }
                                    }
                                }
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // On error the loading dialog is dismissed and the page is left unchanged.
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
