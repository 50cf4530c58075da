/*
 * Shows a game's tips screen. It reads GameID, IsPub and IsPublish from the intent and sends one
 * request to "share/SilkBagNew". On a ReturnCode of 1, the first Result entry fills the QR-code
 * and customer-service header. The Result1 categories fill a horizontal list, and the selected
 * category's children fill a vertical list. Choosing a category updates a State object shared with
 * the first adapter and reloads the second list. Tapping a child opens the detail screen with its
 * ID, and tapping the QR code opens the photo viewer.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.order.SeePhotoActivity;
import io.dcloud.H514D19D6.activity.order.SilkbagDetailActivity;
import io.dcloud.H514D19D6.activity.order.adapter.OrderSilkBag1Adapter;
import io.dcloud.H514D19D6.activity.order.adapter.OrderSilkBag2Adapter;
import io.dcloud.H514D19D6.activity.order.entity.SilkBagBean;
import io.dcloud.H514D19D6.activity.video.NewpVideoListActivity;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.FullyLinearLayoutManager;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**Describe: 锦囊
 **/
@ContentView(R.layout.fragment_ordersilkbag)
public class NewSilkBagAc extends BaseActivity{

    @ViewInject(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @ViewInject(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @ViewInject(R.id.txt_wxkfu)
    TextView txt_wxkfu;
    @ViewInject(R.id.iv_qrcode)
    ImageView Ivqrcode;
    @ViewInject(R.id.ll_qrcode)
    LinearLayout ll_qrcode;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    /**
     * The first adapter shows the category strip and the second shows the questions of the
     * selected category.
     */
    OrderSilkBag1Adapter silkBag1Adapter;
    OrderSilkBag2Adapter silkBag2Adapter;
    /**
     * First entry of the response's Result list; null until a successful response arrives, and
     * read by the QR-code click.
     */
    private SilkBagBean.ResultBean resultBean;
    int GameID;
    private int IsPub;
    private int IsPublish;
    /**
     * Index of the selected category. It starts at 0 and is used both on first fill and after each
     * category tap.
     */
    private int CheckProblemPos = 0;
    /**
     * Selection holder passed to the category adapter, so the adapter can read which position is
     * selected.
     */
    private State state;
    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText("锦囊");
        GameID = getIntent().getIntExtra("GameID", 0);
        // IsPub defaults to 1 and IsPublish to 0 when the extras are absent.
        IsPub = getIntent().getIntExtra("IsPub",1);
        IsPublish=getIntent().getIntExtra("IsPublish",0);
        initRecyView();
        // Argument order matches SilkBag's (gameID, IsPublish, IsPub) signature; IsPublish ends up
        // as the request's UserRole.
        SilkBag(GameID,IsPublish,IsPub);
        // Opens the viewer with a one-item list holding the QR-code URL plus the WX customer
        // value. This relies on resultBean having been set by FillinTopViewsDatas.
        Ivqrcode.setOnClickListener((v)->{
            ArrayList<String> list = new ArrayList();
            list.add(resultBean.getTwoDimensionCode());
            startActivity(new Intent(NewSilkBagAc.this, SeePhotoActivity.class).putExtra("list", list).putExtra("index", 0).putExtra("type", 1)
                    .putExtra("WXCustomer", resultBean.getWXCustomer()));
        });
    }

    @Override
    protected void setListener() {

    }

    /**
     * xUtils binds this one handler to both views: the left button goes back and the second icon
     * opens the video list.
     */
    @Event({R.id.ll_left,R.id.iv_qrcode_ic1})
    private void myOnlick(View v){
        if(v.getId()==R.id.ll_left){
            onBackPressed();
        }else if(v.getId()==R.id.iv_qrcode_ic1){
            startActivity(new Intent(this, NewpVideoListActivity.class));
        }
    }

    private void initRecyView(){
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL,false);
        recyclerView1.setLayoutManager(layoutManager1);
        // The vertical list uses FullyLinearLayoutManager while the category strip uses a plain
        // horizontal LinearLayoutManager.
        FullyLinearLayoutManager layoutManager2 = new FullyLinearLayoutManager(this,RecyclerView.VERTICAL, false);
        recyclerView2.setLayoutManager(layoutManager2);
        silkBag1Adapter = new OrderSilkBag1Adapter(this);
        silkBag2Adapter = new OrderSilkBag2Adapter(this);
        state = new State();
        state.setPos(CheckProblemPos);
        recyclerView2.setAdapter(silkBag2Adapter);
        recyclerView1.setAdapter(silkBag1Adapter);
    }

    //加载顶部两个view的数据
    private void FillinTopViewsDatas(SilkBagBean temp) {
        if (temp.getResult() != null && temp.getResult().size()>0) {
            resultBean = temp.getResult().get(0);
            // An empty QR-code string hides the whole QR block; otherwise the image and the
            // customer-service line are filled.
            if (resultBean.getTwoDimensionCode().isEmpty()) {
                ll_qrcode.setVisibility(View.GONE);
            } else {
                ll_qrcode.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(resultBean.getTwoDimensionCode() ,Ivqrcode);
                txt_wxkfu.setText("您的专属WX客服：" + resultBean.getWXCustomer());
            }
        }
    }

    //加载常见问题
    private void FillinCommonProblems(final SilkBagBean temp) {
        if (temp.getResult1() != null && temp.getResult1().size() > 0) {
            // The category strip appears only with two or more categories; with exactly one it
            // stays hidden and that category's children are shown directly.
            if (temp.getResult1().size() > 1) {
                recyclerView1.setVisibility(View.VISIBLE);
                silkBag1Adapter.setLists(temp.getResult1(),state);
                silkBag1Adapter.setItemOnlick(new MyClickListener<SilkBagBean.Result1Bean>() {
                    @Override
                    public void onClick(SilkBagBean.Result1Bean typeNamebean,int pos){
                        // Stores the tapped index in both the field and the shared State, then
                        // refreshes the strip so its rows rebind against the new selection.
                        CheckProblemPos = pos;
                        state.setPos(pos);
                        silkBag1Adapter.notifyDataSetChanged();
                        // Reads from the list captured when the response was handled, so the
                        // children shown always belong to the latest fill.
                        SilkBagBean.Result1Bean Bean = temp.getResult1().get(CheckProblemPos);
                        silkBag2Adapter.setLists(Bean.getChildren(), null);
                    }
                });
            } else {
                recyclerView1.setVisibility(View.GONE);
            }
            // Fills the question list for the current selection, which is index 0 on the first
            // response.
            SilkBagBean.Result1Bean Bean = temp.getResult1().get(CheckProblemPos);
            silkBag2Adapter.setLists(Bean.getChildren(), null);

            silkBag2Adapter.setItemOnlick(new MyClickListener<SilkBagBean.Result1Bean.ChildrenBean>() {
                @Override
                public void onClick(SilkBagBean.Result1Bean.ChildrenBean ChildrenBean,int pos) {
                    // Opens the detail screen for the tapped question, passing only its ID.
                    startActivity(new Intent(NewSilkBagAc.this, SilkbagDetailActivity.class).putExtra("ID", ChildrenBean.getID()));
                }
            });
        }
    }
    private void SilkBag(int gameID,int IsPublish,int IsPub) {
        // Keys and values are matched by position. For example, GameID 5, IsPublish 0, IsPub 1
        // give ["<userId>", "5", "0", "1", "<seconds>"] for UserID, GameID, UserRole, IsPub and
        // TimeStamp.
        String[] keys = new String[]{ "UserID", "GameID", "UserRole", "IsPub","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(gameID + "");
        values.add(IsPublish + "");
        values.add(IsPub + "");
        // TimeStamp is the current date-time string converted to seconds.
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");

        GetHttp("share/SilkBagNew", keys, values);
    }

    public void GetHttp(String methodname, String keys[], List<String> values) {
        // The stream is disposed when the activity reaches DESTROY. The request runs on the io
        // scheduler and results come back on the main thread, where the fill methods update views.
        Observable.getInstance().GetHttp(methodname, keys, values)
                .compose(NewSilkBagAc.this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onNext(String json) {
                        // A null or empty body is ignored, so the screen keeps its current
                        // content.
                        if (json == null || TextUtils.isEmpty(json)) {
                            return;
                        }
                        SilkBagBean temp = GsonTools.changeGsonToBean(json, SilkBagBean.class);
                        // Any ReturnCode other than 1 leaves the screen as it is, with no message.
                        if (temp.getReturnCode() == 1) {
                            FillinTopViewsDatas(temp);
                            FillinCommonProblems(temp);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Errors only dismiss the loading indicator; nothing is retried or shown.
                        Util.dismissLoading();
                    }
                    @Override
                    public void onComplete() {

                    }
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /*******************   为文本添加超链接  ******************/
    private class MyURLSpan extends ClickableSpan{
        private String url;
        public MyURLSpan(String url) {
            this.url = url;
        }
        @Override
        public void onClick(View widget) {
            startActivity(new Intent(NewSilkBagAc.this, BaseWebActivity.class).putExtra("bean", new WebBean("系统消息", url)));
        }
    }

}
