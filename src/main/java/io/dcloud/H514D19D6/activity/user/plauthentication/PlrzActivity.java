/*
 * Runs a multi-step certification wizard. A step list drives two horizontal progress lists, and
 * the current step's fragment is shown in a frame. Step fragments advance the wizard through
 * EventBus tags nextpro, next3 and next4. next3 and next4 carry data that is stored and passed to
 * later steps. initView must build the step list, then the adapters and State, then call setFr,
 * because setFr reads all of them.
 */
package io.dcloud.H514D19D6.activity.user.plauthentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.plauthentication.adapter.PlrzProNumbersAdapter;
import io.dcloud.H514D19D6.activity.user.plauthentication.adapter.PlrzProWordsAdapter;
import io.dcloud.H514D19D6.activity.user.plauthentication.entity.PlrzEntity;
import io.dcloud.H514D19D6.activity.user.plauthentication.entity.ProEntity;
import io.dcloud.H514D19D6.activity.user.plauthentication.entity.TsValue;
import io.dcloud.H514D19D6.activity.user.plauthentication.entity.UserInfoValue;
import io.dcloud.H514D19D6.activity.user.plauthentication.fragment.ProOneFragment;
import io.dcloud.H514D19D6.activity.user.plauthentication.fragment.ProThreeFragment;
import io.dcloud.H514D19D6.activity.user.plauthentication.fragment.ProTwoFragment;
import io.dcloud.H514D19D6.activity.user.plauthentication.fragment.UserInfoFragment;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_plrz)
public class PlrzActivity extends BaseActivity {
    @ViewInject(R.id.tv_title)
    TextView txt_title;

    private PlrzEntity.ResultBean plrzentity;

    private PlrzProNumbersAdapter adapterNum;

    private PlrzProWordsAdapter adapterWord;

    @Override
    protected void setListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Holds the current step position shared by both progress adapters; setFr updates it.
     */
    private State state;
    /**
     * Data received with next3, passed as "bean" to steps 3 and 4.
     */
    TsValue value;
    /**
     * Data received with next4, passed as "infobean" to step 4.
     */
    UserInfoValue infoValue;
    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        txt_title.setText("申请认证");
        Util.getInstance().getUserInfoListss();

        getProList();
        initRcy();

        setFr(1);
    }
    @ViewInject(R.id.recyclerview_num)
    RecyclerView recyclerview_num;
    @ViewInject(R.id.recyclerview_word)
    RecyclerView recyclerview_word;
    private void initRcy() {
        recyclerview_num.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL ,false));
        recyclerview_word.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL ,false));

        adapterNum = new PlrzProNumbersAdapter(this);
        adapterWord = new PlrzProWordsAdapter(this);

        recyclerview_num.setAdapter(adapterNum);
        recyclerview_word.setAdapter(adapterWord);

        // Pro already holds its field initializer value 1 here, because field initializers run
        // before initView.
        state = new State();
        state.setPos(Pro);

        adapterNum.setLists(proEntities,state);
        adapterWord.setLists(proEntities,state);

    }
    private List<ProEntity> proEntities = new ArrayList<>();

    /**
     * Steps 1 to 3 are always present. The real-name step is added only when real-name status is
     * null or not "1". The waiting step is numbered size+1: 5 when the real-name step is present,
     * 4 when it is absent.
     */
    private void getProList() {
        ProEntity entity1 = new ProEntity(1,"服务培训", 1);
        proEntities.add(entity1);
        ProEntity entity2 = new ProEntity(1,"游戏认证", 2);
        proEntities.add(entity2);
        ProEntity entity3 = new ProEntity(1,"用户信息", 3);
        proEntities.add(entity3);
        if(Util.getHaveRealName()==null || !Util.getHaveRealName().equals("1")){
            ProEntity entity4 = new ProEntity(1,"实名认证", 4);
            proEntities.add(entity4);
        }
        ProEntity entity5 = new ProEntity(2,"等待验证", proEntities.size()+1);
        proEntities.add(entity5);
    }

    private int Pro=1;

    /**
     * Positions 1 to 4 each create a fragment, except that step 4 for an already real-named user
     * opens the end screen and finishes. Fragments are added, not replaced, so earlier step
     * fragments stay in the frame beneath the new one.
     */
    public void setFr(int postion){
        BaseFragment gamefragemnt = null;
        if(postion == 1) {
            gamefragemnt = new ProOneFragment();
        }else if(postion==2){
            gamefragemnt = new ProTwoFragment();
        }else if(postion==3){
            Bundle bundle=new Bundle();
            bundle.putSerializable("bean",value);
            gamefragemnt = new UserInfoFragment();
            gamefragemnt.setArguments(bundle);
        }else if(postion==4){
            if(Util.getHaveRealName()==null || !Util.getHaveRealName().equals("1")){
                gamefragemnt = new ProThreeFragment();
                Bundle bundle=new Bundle();
                bundle.putSerializable("bean",value);
                bundle.putSerializable("infobean", infoValue);
                gamefragemnt.setArguments(bundle);
            }else{
                startActivity(new Intent(PlrzActivity.this,PlrzEndActivity.class));
                finish();
            }

        }

        // gamefragemnt is null for positions outside 1 to 4, or when step 4 redirects to the end
        // screen.
        if (gamefragemnt != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.frameLayout, gamefragemnt);
            transaction.commit();
        }

        // The progress state and both lists update even when no fragment was added.
        state.setPos(postion);
        Pro = postion;
        adapterNum.notifyDataSetChanged();
        adapterWord.notifyDataSetChanged();
    }

    @Subscriber(tag = "nextpro")
    private void nextpro(int postion){
        setFr(postion);
    }

    /**
     * value is stored before setFr(3) so the step 3 bundle carries it.
     */
    @Subscriber(tag = "next3")
    private void next3(TsValue value){
        this.value = value;
        setFr(3);
    }

    @Subscriber(tag = "next4")
    private void next4(UserInfoValue value){
        // infoValue is stored before setFr(4) so step 4 receives it together with the earlier
        // value.
        this.infoValue = value;
        setFr(4);
    }

    @Event({R.id.ll_left})
    private void MyOnlick(View view){
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
        }
    }

}
