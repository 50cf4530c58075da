/*
 * Builds the room create and edit dialog: a room-name field, a three-column grid of room themes, a
 * link for more names, and a confirm button. create bundles the current name, the mode (type 1 is
 * edit, anything else is create), the theme to preselect when editing, and the theme list.
 * onCreateView unpacks these, and initview hides the unused mode, people, segment, way and ask
 * sections, seeds the theme selection and wires the buttons. Every outcome goes through
 * ChooseClickListener.click, whose last argument is 0 for back, 1 for more names and 2 for
 * confirm.
 */
package io.dcloud.H514D19D6.activity.doublerow.dialog;

import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.adapter.SmallTalkAdapter;
import io.dcloud.H514D19D6.activity.doublerow.entity.SmallTalkData;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.pop_doublerow_setting_new)
public class ChartShowSettingPop extends BaseDialogFragment {
    @ViewInject(R.id.tv_title)
    TextView tvTitleName;
    @ViewInject(R.id.tv_1)
    TextView tv_1;
    @ViewInject(R.id.tv_way)
    TextView tvWay;
    @ViewInject(R.id.tv_mode)
    TextView tv_mode2;
    @ViewInject(R.id.tv_people)
    TextView tv_people2;
    @ViewInject(R.id.tv_segment)
    TextView tv_segment2;
    @ViewInject(R.id.tv_room_name)
    TextView tv_room_name2;
    @ViewInject(R.id.recycleview_mode)
    RecyclerView recycleview_mode;
    @ViewInject(R.id.recycleview_people)
    RecyclerView recycleview_people;
    @ViewInject(R.id.recycleview_segment)
    RecyclerView recycleview_segment;
    @ViewInject(R.id.recycleview_way)
    RecyclerView recycleview_way;
    @ViewInject(R.id.recycleview_ask)
    RecyclerView recycleview_ask;
    @ViewInject(R.id.recycleview_qf)
    RecyclerView recycleview_zone;
    @ViewInject(R.id.iv_back)
    ImageView iv_back;
    @ViewInject(R.id.tv_qf)
    TextView tvQf;
    @ViewInject(R.id.tv_ask)
    TextView tvAsk;
    @ViewInject(R.id.bt_ok)
    Button btOk;
    @ViewInject(R.id.et_room_name)
    EditText et_room_name;
    @ViewInject(R.id.ll_more_name)
    LinearLayout ll_more_name;
    private ChooseClickListener mChooseListener;
    /**
     * Set to 1 when editing an existing room. Any other value means a new room.
     */
    private int type;
    /**
     * list2 is the argument list whose items get their enable flags seeded. list is a separate
     * ArrayList of the same item objects, and it is what the adapter and click handlers read.
     */
    private ArrayList<SmallTalkData.Result> list2;
    private List<SmallTalkData.Result> list;
    private String roomeName2;//房间名
    private String modifyTheme;


    public ChartShowSettingPop setmChooseListener(ChooseClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }

    public static ChartShowSettingPop create(String roomName,int type,String modifyTheme,ArrayList<SmallTalkData.Result> list2) {
        ChartShowSettingPop chartPop = new ChartShowSettingPop();
        Bundle bundle = new Bundle();
        bundle.putString("roomeName2", roomName);
        bundle.putInt("type", type);
        bundle.putString("modifyTheme", modifyTheme);
        bundle.putSerializable("list2", list2);
        chartPop.setArguments(bundle);
        return chartPop;
    }


    public ChartShowSettingPop() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    public interface ChooseClickListener {

        void click(String roomName,int kind,int type);//0为返回 1为更多房间名 2为确认
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        roomeName2 = getArguments().getString("roomeName2");
        type = getArguments().getInt("type");
        list2 = (ArrayList<SmallTalkData.Result>) getArguments().getSerializable("list2");
        modifyTheme = getArguments().getString("modifyTheme");
        initview();
        return view;
    }

    private void initview() {

        // Back closes the dialog and reports an empty name with kind 0 and type 0.
        iv_back.setOnClickListener(view1 -> {
            dismiss();
            if (mChooseListener != null) {
                mChooseListener.click("", 0,0);
            }

        });
        et_room_name.setText(roomeName2);
        // The counter is the current name length over 10, so a 4-character name shows 房间名称4/10.
        int index = et_room_name.getText().toString().length();
        tv_room_name2.setText("房间名称" + index + "/10");
        tv_mode2.setVisibility(View.GONE);
        recycleview_mode.setVisibility(View.GONE);
        tv_people2.setVisibility(View.GONE);
        recycleview_people.setVisibility(View.GONE);
        tv_segment2.setVisibility(View.GONE);
        recycleview_segment.setVisibility(View.GONE);
        tvWay.setVisibility(View.GONE);
        recycleview_way.setVisibility(View.GONE);
        tvAsk.setVisibility(View.GONE);
        recycleview_ask.setVisibility(View.GONE);
        // The zone section is relabelled and reused to show the theme grid.
        tvQf.setText("房间主题");
        SmallTalkAdapter smallTalkAdapter = new SmallTalkAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recycleview_zone.setLayoutManager(gridLayoutManager);
        recycleview_zone.setAdapter(smallTalkAdapter);
        list=new ArrayList<>();
        // In edit mode, each theme whose getValue equals modifyTheme is enabled and the rest are
        // disabled, so modifyTheme must be non-null. If no theme matches, none is enabled. In
        // create mode only the first theme is enabled. An empty list2 leaves nothing selected.
        if (type == 1) {//编辑房间
            for (int i = 0; i < list2.size(); i++) {
                if (modifyTheme.equals(list2.get(i).getValue())) {
                    list2.get(i).setEnable(true);
                } else {
                    list2.get(i).setEnable(false);
                }
            }
        } else {
            for (int i = 0; i < list2.size(); i++) {
                if (i == 0) {
                    list2.get(0).setEnable(true);
                } else {
                    list2.get(i).setEnable(false);
                }
            }
        }
        // addAll copies references, so flag changes made through list also show on the items in
        // list2.
        list.addAll(list2);
        smallTalkAdapter.setLists(list, null);

        // Only edit mode changes the title, hides tv_1 and relabels the button. Create mode keeps
        // the layout's text.
        if (type == 1) {//编辑房间
            tvTitleName.setText("编辑房间");
            tv_1.setVisibility(View.GONE);
            btOk.setText("确认编辑");
        }

        et_room_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_room_name.requestFocus();
                et_room_name.setCursorVisible(true);
               //光标移动末尾，便于输入
                CharSequence charSequence =et_room_name.getText();
                // EditText.getText returns an Editable, which is Spannable, so this cast holds.
                Spannable spanText = (Spannable)charSequence;
                Selection.setSelection(spanText,charSequence.length());
            }
        });
        // This does not dismiss the dialog, so the caller decides whether to keep it open.
        ll_more_name.setOnClickListener(view1 -> {
            if (mChooseListener != null) {
                mChooseListener.click("", 0,1);
            }
        });
        btOk.setOnClickListener(v -> {
            // The loop keeps the kind of the last enabled theme, and kind stays 0 when none is
            // enabled. The name is trimmed, so "  abc " is sent as "abc". Confirm does not dismiss
            // the dialog.
            int kind=0;
            for (int i=0;i<list.size();i++){
                if (list.get(i).isEnable()){
                    kind=list.get(i).getKind();
                }
            }
            if (mChooseListener != null) {
                mChooseListener.click(""+et_room_name.getText().toString().trim(),kind, 2);
            }

        });

        smallTalkAdapter.setmOnRvItemClickListener(new MySimpleStateRvAdapter.OnRvItemClickListener<SmallTalkData.Result>() {
            @Override
            public void onItemClick(int pos, final SmallTalkData.Result data) {
                // Every theme whose value differs from the tapped one is disabled. A tap on an
                // unselected theme selects it, and a tap on the selected theme clears it, after
                // which confirm reports kind 0.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getValue().equals(data.getValue())) {
                        if (!data.isEnable()) {
                            list.get(pos).setEnable(true);
                        } else {
                            list.get(i).setEnable(false);
                        }
                    }else {
                        list.get(i).setEnable(false);

                    }

                }
                // The whole grid is redrawn because any number of enable flags may have changed.
                smallTalkAdapter.notifyDataSetChanged();
            }
        });






    }


}
