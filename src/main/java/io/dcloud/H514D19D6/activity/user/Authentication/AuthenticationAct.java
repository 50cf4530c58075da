/*
 * Lists the user's game security certifications and opens the details screen for one of them in
 * unbind mode. onResume posts the list request each time the screen becomes visible. The response
 * arrives in complete, and initRecy then either fills a new adapter or shows the empty layout.
 */
package io.dcloud.H514D19D6.activity.user.Authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.user.Authentication.adapter.AuthAdapter;
import io.dcloud.H514D19D6.activity.user.Authentication.entity.AuthGameListEntity;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.act_authentication)
public class AuthenticationAct extends NewBaseActivity implements NewResultListener<ObsResultBean> {
    @ViewInject(R.id.tv_title)
    TextView txtTitle;
    @ViewInject(R.id.recyclerview)
    RecyclerView recyclerView;
    @ViewInject(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * This string is both the request action and the switch label in complete. Because it is a
     * final String with a literal value, it is a compile-time constant, which a case label
     * requires.
     */
    private final String GetGameCertificationUserInfoList = "gameCertification/GetGameCertificationUserInfoList";

    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        txtTitle.setText("安全认证");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in oncreatview refreshes the list after returning from the
        // details screen, for example after an unbind.
        GetGameCertificationUserInfoList();
    }

    private void initRecy(List<AuthGameListEntity.ResultDTO> lists) {
        if (lists != null && lists.size() > 0) {//不为空 显示recycleview
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

            AuthAdapter adapter = new AuthAdapter(this);
            recyclerView.setAdapter(adapter);

            adapter.setMyClick((dto, pos) -> {
                // These extras put the details screen into certification-detail mode, with this
                // record's id and frozen balance.
                startActivity(new Intent(this, AuthDetailsAct.class)
                        .putExtra("GameID", dto.getGameID())
                        .putExtra("isUserAuth", true)
                        .putExtra("GameCertificationUserInfoId", dto.getId())
                        .putExtra("FreezeBal", dto.getFreezeBal()));
            });

            adapter.setLists(lists, null);

            recyclerView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);

        } else {//显示空布局
            recyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    //认证用户列表
    public void GetGameCertificationUserInfoList() {
        // The request parameters come from currencyUserIDMaps. The response reaches complete or
        // error because this activity is the listener passed in.
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable,
                HttpMapUtils.getInstance().currencyUserIDMaps("UserId"),
                ObsResultBean.build().setAction(GetGameCertificationUserInfoList));
    }

    @Event({R.id.imgBack})
    private void mOnlick(View view) {
        onBackPressed();
    }

    @Override
    public void complete(ObsResultBean bean) {
        try {
            String action = bean.getAction();
            switch (action) {
                case GetGameCertificationUserInfoList://认证列表
                    // A parse failure or a null parsed object throws into the catch below, which
                    // only logs it and leaves the earlier list on screen. A null result list shows
                    // the empty layout.
                    AuthGameListEntity obj = GsonTools.changeGsonToBean(bean.getResult(), AuthGameListEntity.class);
                    initRecy(obj.getResult());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void error(ObsResultBean entity) {

    }
}
