/*
 * Binds privacy-setting rows. Each row has a title, a description that may contain a tappable key
 * phrase, and either a switch or a right-hand status area, chosen by item type. Taps on the status
 * area and switch changes both report the entity and its position to the listener from setMyClick,
 * and are ignored while no listener is set. Tapping the key phrase opens an explanation page in
 * BaseWebActivity through toWebAc.
 */
package io.dcloud.H514D19D6.activity.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.suke.widget.SwitchButton;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.user.entity.PrivacySetEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.KeyBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.wight.MyTextView;

import java.util.ArrayList;
import java.util.List;

public class PrivacySetAdapter extends MySimpleStateRvAdapter<PrivacySetEntity> {
    private Context mContext;
    private MyClickListener<PrivacySetEntity> mClick;

    public PrivacySetAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, PrivacySetEntity entity, State state) {
        MyTextView txt_content = holder.getView(R.id.txt_content);
        SwitchButton switchButton = holder.getView(R.id.switch_button);
        // With no click key the content is plain text. Otherwise MyTextView marks the key phrase
        // inside the content and sends taps on it to toWebAc.
        if (TextUtils.isEmpty(entity.getClickKey())) {
            txt_content.setText(entity.getContent());
        } else {
            List<KeyBean> list = new ArrayList<>();
            // Both KeyBean arguments are the click key, so the value toWebAc later compares is
            // that same key.
            list.add(new KeyBean(entity.getClickKey(), entity.getClickKey()));
            txt_content.insertData(entity.getContent(), "", list, (position1, bean) -> {
                toWebAc(bean);
            });
        }
        // Type 3 rows hide the right-hand area and show the switch. All other types show the area
        // and hide the switch.
        holder.setViewVisibleGone(R.id.ll_right, entity.getItemType() != 3);
        // Type 2 shows an empty status. Other types show 已开启 when the entity is open and 去设置 when
        // it is not.
        holder.setText(R.id.txt_open, entity.getItemType() == 2 ? "" : entity.isOpen() ? "已开启" : "去设置");
        // The effect is turned off while the state is set, so a recycled row jumps to the bound
        // value without animating.
        switchButton.setEnableEffect(false);
        switchButton.setChecked(entity.isOpen());
        switchButton.setEnableEffect(true);
        switchButton.setVisibility(entity.getItemType() == 3 ? View.VISIBLE : View.GONE);
        holder.setText(R.id.txt_head, entity.getTitle());
        holder.getView(R.id.ll_right).setOnClickListener(v -> {
            if (mClick == null) return;
            mClick.onClick(entity, position);
        });

        switchButton.setOnCheckedChangeListener((view, isChecked) -> {
            if (mClick == null) return;
            mClick.onClick(entity, position);
        });
    }

    /**
     * Maps the tapped phrase to a page title and a kind number: storage is 1, camera is 2 and
     * microphone is 3. Any other phrase keeps an empty title and kind 1.
     */
    private void toWebAc(KeyBean bean) {
        String title = "";
        int kind = 1;
        if (bean.getHide_content().equals("《关于存储》")) {
            title = "关于存储";
            kind = 1;
        } else if (bean.getHide_content().equals("《关于相机》")) {
            title = "关于相机";
            kind = 2;
        } else if (bean.getHide_content().equals("《关于麦克风》")) {
            title = "关于麦克风";
            kind = 3;
        }
        // The kind number is appended as the last query parameter of the page URL, which is passed
        // in a WebBean under the "bean" extra.
        mContext.startActivity(new Intent(mContext, BaseWebActivity.class).putExtra("bean", new WebBean(title, "https://m.service.example/page/aboutProvicy.html?AppID=android&kind=" + kind)));
    }

    public void setMyClick(MyClickListener<PrivacySetEntity> myClick) {
        mClick = myClick;
    }

    @Override
    public int layoutId(int type) {
        return R.layout.item_privacy_set;
    }


}
