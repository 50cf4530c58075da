/*
 * Shows the VIP benefits as a horizontal list, with the chosen entry's name and description below
 * it. On creation it sets up the list and asks for the benefit settings. A good reply gives the
 * entries and a shared State to the adapter and selects the first entry. Selecting an entry stores
 * its name in that State, fills the two text views and redraws the list, so the adapter can read
 * the new selection.
 */
package io.dcloud.H514D19D6.activity.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.vip.adapter.VipInterestsAdapter;
import io.dcloud.H514D19D6.activity.vip.entity.VipInterestsEntity;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_vip_interests)
public class VipInterestsAc extends NewBaseActivity implements NewResultListener<ObsResultBean> {
    VipInterestsAdapter adapter;
    @ViewInject(R.id.recycleView)
    RecyclerView recyclerView;
    @ViewInject(R.id.txt_name)
    TextView txt_name;
    @ViewInject(R.id.txt_content)
    TextView txt_content;
    /**
     * Shared with the adapter through setLists. It holds the name of the entry now selected.
     */
    State state;
    private final String Action_GetRightsSetting="vip/GetRightsSetting";
    @Override
    protected void oncreatview(Bundle savedInstancethis) {
        state=new State<>();
        adapter=new VipInterestsAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        recyclerView.setAdapter(adapter);
        GetRightsSetting();
        adapter.setmOnRvItemClickListener((position, bean) -> {
            setDeatils(bean);
            // The full redraw lets every row compare itself against the selection just stored in
            // state.
            adapter.notifyDataSetChanged();

        });
    }

    private void setDeatils(VipInterestsEntity.ResultBean bean) {
        // The selection is recorded by the entry's name and not by its position.
        state.setPostion(bean.getName());
        txt_name.setText(bean.getName());
        txt_content.setText(bean.getComment());
    }

    public void GetRightsSetting() {
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable, HttpMapUtils.getInstance().GetRightsSetting(), ObsResultBean.build().setAction(Action_GetRightsSetting));
    }

    @Event(value = {R.id.img_exit})
    private void mclick(View v) {
        switch (v.getId()) {
            case R.id.img_exit:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onResume() {
            super.onResume();
            // Reapplied on every resume so the status bar goes back to dark text after another
            // screen has changed it.
            ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }

    @Override
    public void complete(ObsResultBean bean) {
        try {
            if (bean.getAction().equals(Action_GetRightsSetting)) {
                VipInterestsEntity entity = GsonTools.changeGsonToBean(bean.getResult(), VipInterestsEntity.class);
                // Only a ReturnCode of 1 with a non-empty list fills the screen. Any other code, a
                // null or empty list, or a parse exception (caught and dropped below) leaves it
                // blank.
                if (entity.getReturnCode() == 1) {
                    if (entity.getResult() != null) {
                        if (!entity.getResult().isEmpty()) {
                            adapter.setLists(entity.getResult(), state);
                            setDeatils(entity.getResult().get(0));
                        }
                    }
                }

            }
        } catch (Exception e) {
        }
    }

    /**
     * Request failures are ignored, and the screen stays as it was.
     */
    @Override
    public void error(ObsResultBean bean) {

    }
}
