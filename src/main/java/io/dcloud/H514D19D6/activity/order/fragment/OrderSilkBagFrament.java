/*
 * Shows a game's help content: a QR-code customer-service header and a two-level list of common
 * problems, where a horizontal category list chooses which child questions the vertical list
 * shows. initView reads the arguments, builds both lists through initRecyView, then calls SilkBag,
 * which sends the "share/SilkBagNew" request through GetHttp. On a ReturnCode of 1 the response
 * fills the header and then the problem lists. The selected category index lives both in
 * CheckProblemPos and in the State object handed to the category adapter, so the two must be
 * updated together. Tapping a child question opens SilkbagDetailActivity with that child's ID.
 */
package io.dcloud.H514D19D6.activity.order.fragment;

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
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.order.SilkbagDetailActivity;
import io.dcloud.H514D19D6.activity.order.adapter.OrderSilkBag1Adapter;
import io.dcloud.H514D19D6.activity.order.adapter.OrderSilkBag2Adapter;
import io.dcloud.H514D19D6.activity.order.entity.SilkBagBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.fragment.BaseFragment;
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
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_ordersilkbag)
public class OrderSilkBagFrament extends BaseFragment {

    @ViewInject(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @ViewInject(R.id.recyclerView2)
    RecyclerView recyclerView2;

    int GameID;
    private int CheckProblemPos = 0;
    private int IsPub;
    OrderSilkBag1Adapter silkBag1Adapter;
    OrderSilkBag2Adapter silkBag2Adapter;
    private State state;
    private int IsPublish;

    @ViewInject(R.id.ll_qrcode)
    LinearLayout ll_qrcode;
    @ViewInject(R.id.iv_qrcode)
    ImageView Ivqrcode;
    @ViewInject(R.id.txt_wxkfu)
    TextView txt_wxkfu;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The fragment must be created with an arguments Bundle; missing keys fall back to GameID
        // 0, IsPub 1 and IsPublish 0.
        GameID = getArguments().getInt("GameID",0);
        IsPub = getArguments().getInt("IsPub",1);
        IsPublish = getArguments().getInt("IsPublish",0);
        initRecyView();

        // IsPublish is passed in the UserRole slot, so it is sent to the server as the UserRole
        // parameter.
        SilkBag(GameID,IsPublish,IsPub);
    }


    /**
     * Must run before the request is sent, because the response handler uses both adapters and the
     * state object created here.
     */
    private void initRecyView() {
        recyclerView1.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        final FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(getContext(), FullyLinearLayoutManager.VERTICAL, false);
        recyclerView2.setLayoutManager(fullyLinearLayoutManager);

        silkBag1Adapter = new OrderSilkBag1Adapter(getActivity());
        silkBag2Adapter = new OrderSilkBag2Adapter(getActivity());

        // The category adapter reads the highlighted position from this shared State, which starts
        // at CheckProblemPos, 0 on first load.
        state = new State();
        state.setPos(CheckProblemPos);

        recyclerView2.setAdapter(silkBag2Adapter);
        recyclerView1.setAdapter(silkBag1Adapter);
    }
    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    private void FillinTopViewsDatas(final SilkBagBean silkBagBean) {
        // Only the first Result entry drives the header; the QR block stays hidden when the code
        // string is empty, and otherwise shows the image and the WX customer-service line.
        if (silkBagBean.getResult()!= null && silkBagBean.getResult().size()>0){
            SilkBagBean.ResultBean resultBean =  silkBagBean.getResult().get(0);
            if (resultBean.getTwoDimensionCode().isEmpty()){
                ll_qrcode.setVisibility(View.GONE);
            }else {
                ll_qrcode.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(resultBean.getTwoDimensionCode(),Ivqrcode);
                txt_wxkfu.setText("您的专属WX客服：" + resultBean.getWXCustomer());
            }
        }

    }
    private void FillinCommonProblems(final SilkBagBean silkBagBean) {
        if (silkBagBean.getResult1()!= null &&  silkBagBean.getResult1().size()>0){
        // The category bar appears only with two or more categories; with exactly one, the bar is
        // hidden and that category's children are shown directly.
        if (silkBagBean.getResult1().size()>1){
            recyclerView1.setVisibility(View.VISIBLE);
            silkBag1Adapter.setLists(silkBagBean.getResult1(), state);
            silkBag1Adapter.setItemOnlick(new MyClickListener<SilkBagBean.Result1Bean>() {
                @Override
                public void onClick(SilkBagBean.Result1Bean data, int position) {
                    // The assignment sets CheckProblemPos and the shared state in one step, and
                    // notifyDataSetChanged redraws the bar so the highlight moves. For example,
                    // tapping position 2 makes the lower list show Result1[2]'s children.
                    state.setPos(CheckProblemPos=position);
                    silkBag1Adapter.notifyDataSetChanged();
                    silkBag2Adapter.setLists(silkBagBean.getResult1().get(CheckProblemPos).getChildren(),null);
                }
            });
        }else {
            recyclerView1.setVisibility(View.GONE);
        }
        // The initial child list comes from the current CheckProblemPos, the first category on a
        // fresh fragment.
        silkBag2Adapter.setLists(silkBagBean.getResult1().get(CheckProblemPos).getChildren(),null);
        silkBag2Adapter.setItemOnlick(new MyClickListener<SilkBagBean.Result1Bean.ChildrenBean>() {
            @Override
            public void onClick(SilkBagBean.Result1Bean.ChildrenBean data, int position) {
                startActivity(new Intent(getActivity(), SilkbagDetailActivity.class).putExtra("ID", data.getID()));
            }
        });

    }
    }

    /**
     * Keys and values are paired by index, so the five values must be added in the same order as
     * textKey; TimeStamp is the current time in seconds.
     */
    private void SilkBag( int GameID ,int UserRole,int IsPub) {
        String[] textKey = {"UserID", "GameID", "UserRole", "IsPub", "TimeStamp"};
        List<String> textValue = new ArrayList<>();
        textValue.add("" + Util.getUserId());
        textValue.add( ""+GameID);
        textValue.add(""+ UserRole);
        textValue.add(""+IsPub);
        textValue.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        GetHttp("share/SilkBagNew", textKey, textValue);
    }
    /**
     * The subscription is cut when the fragment is destroyed, so no response reaches its views
     * afterwards; the request runs on an IO thread and results come back on the main thread
     * because the handlers change views.
     */
    public void GetHttp(String urlAdress, String[] keys, List<String> values) {
        Observable.getInstance().GetHttp(urlAdress, keys, values)
                .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(String s) {
                        // An empty body is dropped without touching the views.
                        if (s == null || TextUtils.isEmpty(s)) {
                            return;
                        }
                        SilkBagBean silkBagBean = GsonTools.changeGsonToBean(s, SilkBagBean.class);
                        // Any ReturnCode other than 1 leaves the screen as it was.
                        if (silkBagBean.getReturnCode() == 1) {
                           FillinTopViewsDatas(silkBagBean);
                           FillinCommonProblems(silkBagBean);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // On a failed request the loading indicator is closed and nothing else
                        // changes.
                        Util.dismissLoading();
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * A clickable text span that opens BaseWebActivity on its stored url, passing a WebBean with a
     * fixed title.
     */
    private class MyURLSpan extends ClickableSpan {

        private String url;
        public MyURLSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean",new WebBean("系统消息",url)));
        }
    }
}
