/*
 * Renders the filter screen as a list of ScreenEntity rows, picking each row's layout from its
 * item type and binding that row's widgets. Rows of type 4 or 41, and rows of any type without its
 * own branch, build a nested three-column ScreenItemAdapter. Clicks in that nested adapter write
 * the choice back into the row's State, or into the entity's min and max inputs, and then report
 * the row to the listener given to the constructor. Type 6 rows report switch toggles and type 3
 * rows report taps on the expand control. The entity and its State are shared: this adapter
 * changes them, and the nested adapter reads them to draw checks.
 */
package io.dcloud.H514D19D6.fragment.homeorder.screen.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.suke.widget.SwitchButton;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.homeorder.screen.Entity.ScreenEntity;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选主Adapter
 **/
public class ScreenAdapter extends MySimpleStateRvAdapter<ScreenEntity> {

    private Context context;
    /**
     * Called with the row entity and its adapter position after a change; heroCheck instead passes
     * 999 for the all-heroes entry.
     */
    private MyClickListener<ScreenEntity> mItemClick;
    public ScreenAdapter(Context context, MyClickListener<ScreenEntity> itemClick){
        this.context = context;
        this.mItemClick = itemClick;
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list it returns 1, the single-page type, instead of indexing into the
        // list.
        if(lists.size() > 0){
            return lists.get(position).getItemType();
        }else {
            return 1;
        }
    }

    @Override
    public int layoutId(int viewType) {
        // Types 4 and 41 share one layout, and any type other than 1, 6, 3, 4 and 41 gets the
        // general content layout, which matches the fallback branch in handleData.
        if(viewType == 1){
            // 单页面筛选
            return R.layout.screen_type_one;
        }else if(viewType == 6) {
            // 电竞的 筛选
            return R.layout.screen_type_two;
        }else if(viewType == 3){
            // 专家带英雄
            return R.layout.screen_type_three;
        }else if(viewType == 4 || viewType == 41){
            // 通用的一条内容，带有价格区间
            return R.layout.screen_type_four;
        }else {
            // 通用content
            return R.layout.screen_type_five;
        }
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, ScreenEntity screenEntity, State state) {

        int itemType = screenEntity.getItemType();
        if(itemType == 1){
            // 单页车的
            holder.setText(R.id.tv_title, screenEntity.getTitle());
            holder.setText(R.id.tv_hint,screenEntity.getTitHint());
        }else if(itemType == 6) {
            // 电竞的
            holder.setText(R.id.tv_title, screenEntity.getTitle());

            LinearLayout ll_swith = holder.getView(R.id.ll_swith);
            SwitchButton switch_button = holder.getView(R.id.switch_button);
            ll_swith.setVisibility( screenEntity.isTakeSwitchShow() ? View.VISIBLE : View.GONE);
            // The old listener is cleared before setChecked, so restoring the stored value on a
            // recycled holder does not fire the previous row's callback for a toggle the user
            // never made.
            switch_button.setOnCheckedChangeListener(null);
            switch_button.setChecked(screenEntity.isTakeSwitch());
            switch_button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    // The new state is stored in the entity before the callback, so the listener
                    // reads the updated value.
                    screenEntity.setTakeSwitch(isChecked);
                    mItemClick.onClick(screenEntity, position);
                }
            });

        }else if(itemType == 3){
            // 专家
            holder.setText(R.id.tv_1,screenEntity.getTitle());
            // Tapping only reports the row; nothing in this adapter changes isHeroExpand, so this
            // label changes only when the entity changes elsewhere and the row is bound again.
            holder.setText(R.id.tv_open, screenEntity.isHeroExpand() ? "收起" :"展开");

            holder.getView(R.id.ll_hero).setOnClickListener(view -> {
                // 点击展开/收起
                mItemClick.onClick(screenEntity, position);
            });
        }else if(itemType == 4 || itemType == 41){
            EditText money_rgstart_edt = holder.getView(R.id.money_rgstart_edt);
            EditText money_rgend_edt = holder.getView(R.id.money_rgend_edt);
            // The watcher from an earlier bind is kept as a tag on the start field. Removing it
            // from both fields before the setText calls below keeps these updates from running
            // dispEditInput against the previously bound entity.
            Object oldWatcher = money_rgstart_edt.getTag(R.id.money_rgstart_edt);
            if (oldWatcher instanceof TextWatcher) {
                money_rgstart_edt.removeTextChangedListener((TextWatcher) oldWatcher);
                money_rgend_edt.removeTextChangedListener((TextWatcher) oldWatcher);
            }

            // The text is set while no watcher is attached, so binding alone neither recomputes
            // the selection nor calls the listener.
            money_rgstart_edt.setText(screenEntity.getMixInput());
            money_rgstart_edt.setHint(screenEntity.getMixInputHint());
            money_rgend_edt.setText(screenEntity.getMaxInput());
            money_rgend_edt.setHint(screenEntity.getMaxInputHint());

            // 价格区间 比如信誉分等..
            RecyclerView recyclerview = holder.getView(R.id.recyclerview);
            // A new layout manager and a new nested adapter are created on every bind of this row.
            recyclerview.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerview.setNestedScrollingEnabled(false);
            ScreenItemAdapter adapter = new ScreenItemAdapter();
            recyclerview.setAdapter(adapter);
            // The option list is handed over as a copy, so the nested adapter never holds the
            // entity's own list.
            adapter.setLists(new ArrayList<>(screenEntity.getList()), screenEntity.getState());
            adapter.setItemClick((t, index) -> {
                // The watcher is already attached when a click arrives, so the setText calls
                // inside checkForGrade also pass through dispEditInput. For a range option the
                // entity already holds the new values, so that path reports nothing and the
                // listener is called once, here.
                checkForGrade(screenEntity,index,adapter,t,money_rgstart_edt,money_rgend_edt);
                mItemClick.onClick(screenEntity, position);
            });

            // 最小、最大输入框共用
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    dispEditInput(editable,money_rgstart_edt,money_rgend_edt,screenEntity,adapter,position);
                }
            };
            money_rgstart_edt.addTextChangedListener(textWatcher);
            money_rgend_edt.addTextChangedListener(textWatcher);
            // Tagging only the start field is enough, because the same watcher is attached to both
            // fields.
            money_rgstart_edt.setTag(R.id.money_rgstart_edt, textWatcher);

        } else {
            RecyclerView recyclerview = holder.getView(R.id.recyclerview);
            recyclerview.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerview.setNestedScrollingEnabled(false);
            ScreenItemAdapter adapter = new ScreenItemAdapter();
            recyclerview.setAdapter(adapter);

            // 通用的数据
            List<String> mlist = new ArrayList<>();

            // The State's item type chooses where the options come from: 1 means hero names, using
            // list2 while expanded and list otherwise; 2 means the map's keys; any other value
            // means list.
            int itemType1 = screenEntity.getState().getItemType();
            if(itemType1 == 1){
                // 英雄 展开时用 list2
                if(screenEntity.isHeroExpand()){
                    mlist = screenEntity.getList2();
                }else {
                    mlist = screenEntity.getList();
                }
            }else if(itemType1 == 2){
                for (String key : screenEntity.getLinkedHashMap().keySet()){
                    mlist.add(key);
                }
            }else {
                mlist = screenEntity.getList();
            }
            adapter.setLists(mlist,  screenEntity.getState());
            adapter.setItemClick((t, index) -> {

                // Hero options go through heroCheck. Map options store the clicked text as
                // postion, and other options store the clicked index as pos, before redrawing and
                // reporting the row.
                int itemType2 = screenEntity.getState().getItemType();
                if(itemType2 == 1){
                    heroCheck(screenEntity, adapter,t, position, screenEntity.getState());
                }else if(itemType2 == 2){
                    // 键值对
                    screenEntity.getState().setPostion(t);
                    adapter.notifyDataSetChanged();
                    mItemClick.onClick(screenEntity, position);
                }else {
                    screenEntity.getState().setPos(index);
                    adapter.notifyDataSetChanged();
                    mItemClick.onClick(screenEntity, position);
                }

            });

        }

    }

    /**
     *  通过选择段位获取价格区间数值
     */
    private void checkForGrade(ScreenEntity screenEntity, int index, ScreenItemAdapter adapter, String t, EditText money_rgstart_edt, EditText money_rgend_edt) {
        // Each list2 entry at the clicked index must hold a minimum and a maximum joined by an
        // underscore; for example, "100_300" fills 100 and 300.
        screenEntity.getState().setPos(index);
        adapter.notifyDataSetChanged();
        // 不限选择的时候 价格区间清空 其他的根据不同段位选择
        if(t.equals("不限")){
            // The entity's inputs are not reset here; the text watcher clears them through
            // dispEditInput as each field empties.
            money_rgstart_edt.setText("");
            money_rgend_edt.setText("");
        }else {
            String[] split = screenEntity.getList2().get(index).split("_");
            // The entity is updated before the fields, so when the watcher runs it finds the
            // values unchanged and does not report the row again.
            screenEntity.setMixInput(split[0]);
            screenEntity.setMaxInput(split[1]);
            money_rgstart_edt.setText(split[0]);
            money_rgend_edt.setText(split[1]);
        }
    }

    /**
     * 设置输入价格模式
     */
    private void dispEditInput(Editable editable, EditText money_rgstart_edt, EditText money_rgend_edt, ScreenEntity screenEntity, ScreenItemAdapter adapter, int position) {

        // The values from before this edit are captured so that the callback at the end fires only
        // on a real change.
        String mixInput = screenEntity.getMixInput();
        String maxInput = screenEntity.getMaxInput();

        // An identity comparison decides which field was edited.
        if (editable == money_rgstart_edt.getEditableText()) {
            screenEntity.setMixInput(editable.toString());

        } else if (editable == money_rgend_edt.getEditableText()) {
            screenEntity.setMaxInput(editable.toString());
        }

        // 输入框结束后
        String mixInput1 = screenEntity.getMixInput();
        String maxInput1 = screenEntity.getMaxInput();

        // Both inputs empty, or both "0", select option 0. Otherwise the row looks for an exact
        // text match below, and if there is none pos becomes -1, which leaves every option
        // unchecked.
        if(TextUtils.isEmpty(mixInput1) && TextUtils.isEmpty(maxInput1)) {
            screenEntity.getState().setPos(0);
        }else if("0".equals(mixInput1) && "0".equals(maxInput1)) {
            screenEntity.getState().setPos(0);
        }else {
            int sign = -1;
            // 与哪个区间相等就取哪个
            for (int i = 1; i < screenEntity.getList2().size(); i++) {
                String[] split = screenEntity.getList2().get(i).split("_");

                String s1 = split[0];
                String s2 = split[1];

                // The match is exact string equality: inputs 100 and 300 match "100_300", but
                // 100.0 and 300 do not.
                if (mixInput1.equals(s1) && maxInput1.equals(s2)) {
                    sign = i;
                    break;
                }
            }
            screenEntity.getState().setPos(sign);
        }

        adapter.notifyDataSetChanged();

        // 值有改变时回调
        if(!mixInput.equals(mixInput1) || !maxInput.equals(maxInput1)){
            mItemClick.onClick(screenEntity,position);
        }
    }

    /**
     *  英雄 选择
     */
    private void heroCheck(ScreenEntity screenEntity, ScreenItemAdapter adapter, String t, int position, State state) {

        // 英雄筛选
        if(t.equals("全部英雄..")){
            // The all-heroes entry is reported with 999 in place of a row position, and only after
            // that is the marker cleared.
            mItemClick.onClick(screenEntity, 999);
            screenEntity.getState().setPostion("");
        }else if(t.equals("不限")){
            // No-limit empties the chosen heroes and marks itself through postion, which the
            // nested adapter checks only while no hero is chosen.
            screenEntity.getState().setCheckHeros(new ArrayList<>());
            screenEntity.getState().setPostion("不限");
            adapter.notifyDataSetChanged();
        }else {
            // Choosing a hero clears the no-limit marker and then toggles that hero. For example,
            // with three heroes chosen, tapping one of them removes it and tapping a fourth only
            // shows the toast.
            screenEntity.getState().setPostion("");
            if (screenEntity.getState().getCheckHeros().size() == 0) {
                state.getCheckHeros().add(t);
            } else {
                if (screenEntity.getState().getCheckHeros().contains(t)) {
                    screenEntity.getState().getCheckHeros().remove(t);
                } else {
                    if (screenEntity.getState().getCheckHeros().size() >= 3) {
                        ToastUtils.showShort("最多只能选择三个英雄");
                    } else {
                        state.getCheckHeros().add(t);
                    }
                }
            }
            // Hero selections are redrawn but not reported to the listener.
            adapter.notifyDataSetChanged();
        }
    }
}
