/*
 * Full-screen dialog showing the three requirements for unlocking a card level, completed orders,
 * completion rate and settled amount, each marked as met or not. setCheckBean and setCheckValue
 * must both be called before the view is created: the bean supplies the thresholds, name and day
 * count, and the string list supplies one flag per requirement by position. From here the user can
 * jump to the take-order page or close the dialog.
 */
package io.dcloud.H514D19D6.activity.vip.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.vip.adapter.PeiCardAskdapter;
import io.dcloud.H514D19D6.activity.vip.entity.AskEntity;
import io.dcloud.H514D19D6.activity.vip.entity.CardSetingEntity;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.peicardask_dialog)
public class PeiCardAskDialog extends BaseDialogFragment {
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.t1)
    TextView t1;
    @ViewInject(R.id.t2)
    TextView t2;
    private CardSetingEntity.ResultDTO checkBean;
    private PeiCardAskdapter askdapter;
    /**
     * Flags in the order count, rate, amount; "1" marks a requirement as met, any other value as
     * not met. Needs at least three entries.
     */
    private List<String> checkValues;

    public static PeiCardAskDialog create() {
        return new PeiCardAskDialog();
    }

    public PeiCardAskDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    public PeiCardAskDialog setCheckBean(CardSetingEntity.ResultDTO checkBean) {
        this.checkBean = checkBean;
        return this;
    }

    public PeiCardAskDialog setCheckValue(List<String> strings){
        this.checkValues=strings;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        // Three columns, so the three requirements sit side by side in one row.
        recyclerView.setLayoutManager(new GridLayoutManager(MyApplication.getContext(), 3));
        askdapter = new PeiCardAskdapter();
        recyclerView.setAdapter(askdapter);
        // Title and subtitle come from the bean's name and day count.
        t1.setText("解锁" + checkBean.getName() + "审核");
        t2.setText("最近" + checkBean.getDays() + "日内订单");
        askdapter.setLists(composeData(), null);
        return view;
    }

    /**
     * Builds the three cells in a fixed order; each takes its value from the bean, a label and
     * unit, and the flag at the same index in checkValues. A null entry in checkValues throws
     * here.
     */
    private List<AskEntity> composeData() {
        List<AskEntity> askEntities = new ArrayList<>();
        AskEntity askEntity1 = new AskEntity(checkBean.getSettleCount(), "完单数", "单", checkValues.get(0).equals("1"));
        AskEntity askEntity2 = new AskEntity(checkBean.getSettleRate(), "完单率", "%", checkValues.get(1).equals("1"));
        AskEntity askEntity3 = new AskEntity(checkBean.getSettleBal(), "结算金额", "元", checkValues.get(2).equals("1"));
        askEntities.add(askEntity1);
        askEntities.add(askEntity2);
        askEntities.add(askEntity3);
        return askEntities;
    }

    /**
     * The take-order button returns to MainActivity, clearing activities above it, and posts 1
     * under the "replaceFr" tag; the item view closes the dialog.
     */
    @Event({R.id.rc_takeorder, R.id.item})
    private void mclick(View view) {
        switch (view.getId()) {
            case R.id.rc_takeorder:
                startActivity(new Intent(getActivity(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                EventBus.getDefault().post(1, "replaceFr");
                break;
            case R.id.item:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Same window setup as ArbitateOrderDialog, except the height, which fills the screen
        // here.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = getResources().getDisplayMetrics().heightPixels;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.dimAmount = 0.6f;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(layoutParams);
        getDialog().setCanceledOnTouchOutside(true);
    }
}
