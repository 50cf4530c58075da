/*
 * Shows a single switch for basic functional mode and persists it with SPHelper under the
 * "basic_functional_mode" key. The switchOff field holds the current value. It is loaded before
 * the list row is built, updated by the adapter click listener, and read by the back handler.
 * Leaving through the back area opens UnauthorizedPrivacyListAc when the mode is on and
 * SplashScreenActivity when it is off, then finishes this screen.
 */
package io.dcloud.H514D19D6.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.start.SplashScreenActivity;
import io.dcloud.H514D19D6.activity.start.UnauthorizedPrivacyListAc;
import io.dcloud.H514D19D6.activity.user.adapter.PrivacySetAdapter;
import io.dcloud.H514D19D6.activity.user.entity.PrivacySetEntity;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.SPHelper;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_privacy_set)
public class BasicFunctionalModeAc extends NewBaseActivity {
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.txt_hint)
    TextView txt_hint;
    @ViewInject(R.id.recyclerView)
    RecyclerView recycleview;

    private ArrayList<PrivacySetEntity> list = new ArrayList();
    private PrivacySetAdapter adapter;

    /**
     * Mirrors the stored flag; true means basic mode is on, despite the name.
     */
    private boolean switchOff = false;

    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        title.setText("基本功能模式");
        txt_hint.setVisibility(View.VISIBLE);
        recycleview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new PrivacySetAdapter(this);
        recycleview.setAdapter(adapter);
        adapter.setMyClick(adapterListener);
        // Must run before initDatas, because the row entity is built with whatever value switchOff
        // holds at that moment.
        switchOff = SPHelper.getFixedBoolean(this, "basic_functional_mode", false);
        initDatas();
    }


    private void initDatas() {
        // The title string here is what adapterListener switches on, so both must change together
        // or taps stop toggling. This is the list's only row, which is why the listener updates
        // index 0.
        list.add(new PrivacySetEntity(3, "基本功能模式", "开启后仅使用订单浏览功能", "", switchOff));
        adapter.setLists(list, null);
    }


    @Event(R.id.ll_left)
    private void onclick(View view) {
        // The next screen depends on the mode that is saved at this moment.
        if (switchOff) {
            startActivity(new Intent(this, UnauthorizedPrivacyListAc.class));
        } else {
            startActivity(new Intent(this, SplashScreenActivity.class));
        }
        // Finishing removes this screen from the back stack, so returning from the next screen
        // does not land here.
        finish();
    }


    /**
     * Flips the tapped row, writes the new state back to the list, persists it and redraws. For
     * example, a row with isOpen false sets switchOff to true and stores true, so the next back
     * press opens UnauthorizedPrivacyListAc.
     */
    private MyClickListener<PrivacySetEntity> adapterListener = (entity, position) -> {
        switch (entity.getTitle()) {
            case "基本功能模式":
                switchOff = !(entity.isOpen());
                list.get(0).setOpen(switchOff);
                SPHelper.putFixedBoolean(BasicFunctionalModeAc.this, "basic_functional_mode", switchOff);
                adapter.notifyDataSetChanged();
                break;
        }
    };
}
