/*
 * Binds each ItemTypeEntity row of a form list and picks one of three bodies for it: a text input
 * row, a nested grid of task entries, or a wrapping row of option chips. The choice depends on
 * center type, top title, game ID and item type. Nested grids and chips are rebuilt on every bind
 * from the entity's content strings, which are split on "✿✿". Clicks go back out through
 * itemClickListener and the two SjzMyClickListener fields. Those fields are read only when a click
 * happens, so they can be set before or after binding; if none is set, clicks do nothing.
 */
package io.dcloud.H514D19D6.activity.release.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.entity.DefaultAreaModel;
import io.dcloud.H514D19D6.activity.release.entity.ItemTypeEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.SjzTaskEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.adapter.LkwgTaskAdapter;
import io.dcloud.H514D19D6.activity.release.releasepopup.adapter.SjzTaskAdapter;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.LineWrapLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SelectinfomationAdapter extends MySimpleStateRvAdapter<ItemTypeEntity> {
    /**
     * Called with the row position and entity for most clicks. It gets -1 for the question icon, a
     * fixed 1 for area chips, and the chip index for the other chips.
     */
    public OnRvItemClickListener<ItemTypeEntity> itemClickListener;

    /**
     * Listener 1 gets edit-number clicks and listener 2 gets item clicks from the nested task
     * grids. Both are called with the outer row position, not the grid cell's position.
     */
    private SjzMyClickListener sjzlistener1, sjzlistener2;
    /**
     * Used to inflate chip views and to build the Lkwg adapter; the grid layout managers use
     * MyApplication.getContext() instead.
     */
    private Context mContext;

    /**
     * Receives the clicked nested entry, the outer row entity and the outer row position.
     */
    public interface SjzMyClickListener {
        void onClick(SjzTaskEntity entity, ItemTypeEntity itemEntity, int i);
    }

    public SelectinfomationAdapter(Context context) {
        this.mContext = context;
    }

    public void addItemClickListener(OnRvItemClickListener<ItemTypeEntity> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSjzEditNumsClickListener(SjzMyClickListener listener) {
        this.sjzlistener1 = listener;
    }

    public void setSjzItemClickListener(SjzMyClickListener listener) {
        this.sjzlistener2 = listener;
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_select_infomation;
    }

    @Override
    public void handleData(MyRvViewHolder Vh, int pos, ItemTypeEntity itemEntity, State state) {
        // Holders are recycled, so every view that may vary across rows gets its visibility and
        // content set again on each bind.
        TextView mTxtTopTitle, tv_head, mTxtTopTitle_Hint, mTxtRelesMsgNum;
        ImageView ivEnd;
        EditText mEtContent;
        TextView mTxtClick;
        RelativeLayout mRlType1, linear_info;
        LinearLayout mRlType2, ll_quesion;
        RecyclerView recyclerView;
        LineWrapLayout mLinewraplayout;

        tv_head = Vh.getView(R.id.tv_head);//分类的标题
        mTxtTopTitle = Vh.getView(R.id.txt_top_title);//顶部的标题
        mTxtTopTitle_Hint = Vh.getView(R.id.txt_top_title_hint);//右边的文字
        mTxtRelesMsgNum = Vh.getView(R.id.txt_reles_msg_num);

        ivEnd = Vh.getView(R.id.iv_end);
        mEtContent = Vh.getView(R.id.et_content);
        mTxtClick = Vh.getView(R.id.txt_click);
        mRlType1 = Vh.getView(R.id.rl_type1);

        linear_info = Vh.getView(R.id.item);
        mRlType2 = Vh.getView(R.id.rl_type2);
        ll_quesion = Vh.getView(R.id.ll_quesion);
        recyclerView = Vh.getView(R.id.recycleView_child);
        mLinewraplayout = Vh.getView(R.id.linewraplayout);

        //标题文字显示
        mTxtTopTitle.setVisibility(TextUtils.isEmpty(itemEntity.getTopTitle()) ? View.GONE : View.VISIBLE);
        mTxtTopTitle.setText(itemEntity.getTopTitle());

        //判断左边的标题
        tv_head.setText(itemEntity.getHeadStr());
        //判断右边的文字
        mTxtTopTitle_Hint.setText(itemEntity.getHeadHint());

        String strValue;
        String inputHint;
        String PvPnums;

        // getHeadStr() must not be null here; the question icon appears only for this one head
        // string.
        ll_quesion.setVisibility(itemEntity.getHeadStr().equals("上榜战力") ? View.VISIBLE : View.GONE);

        // Derived display type: 1 when center type is 2 and the head hint is non-empty, 2 when
        // center type is 1, otherwise 0. For example, center type 2 with hint "" gives 0, so the
        // hint is hidden; center type 3 also gives 0.
        int type = 0;
        if (itemEntity.getCenterType() == 2) {
            if (!itemEntity.getHeadHint().equals("")) {//判断是否有描述信息
                type = 1;//有描述信息，显示描述
            }
        } else if (itemEntity.getCenterType() == 1) {//完全居中
            type = 2;
        }


        if (type == 0 || type == 2) {
            mTxtTopTitle_Hint.setVisibility(View.GONE);//隐藏描述信息

            if (type == 2) {
                //设置左侧标题
                tv_head.setText(itemEntity.getHeadStr() + "" + itemEntity.getHeadHint());
                if (itemEntity.getHeadHint().contains("选填")) {
                    Util.setTextColor(tv_head, "(选填)", "#AEB1B5");
                }
            }

        } else {
            mTxtTopTitle_Hint.setVisibility(View.VISIBLE);//显示描述信息
        }

        //判断是否是分类模块显示
        tv_head.setVisibility(Objects.equals("", itemEntity.getHeadStr()) ? View.GONE : View.VISIBLE);
        //判断输入
        boolean isInputMode = itemEntity.getCenterType() == 1 || itemEntity.getCenterType() == 3;

        strValue = itemEntity.getValue();
        inputHint = itemEntity.getEdithint();
        if (isInputMode) {//输入模式
            mRlType2.setVisibility(View.GONE);
            mRlType1.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // For game IDs 394 and 274, the hint is cut down to one of two short prompts, based on
            // whether it already contains "请输入".
            if (itemEntity.getGameID() == 394 || itemEntity.getGameID() == 274) {
                inputHint = inputHint.contains("请输入") ?
                        "请输入" : "请选择";
            }
            mEtContent.setHint(inputHint);
            // Item types 4040 and 3939 wrap the raw value in a prefix and a suffix, while an empty
            // value gives empty text rather than the bare affixes. For example, value "5" with
            // type 4040 shows "铭文5级".
            if (itemEntity.getItemType() == 4040) {//设置铭文后面加上等级
                PvPnums = !TextUtils.isEmpty(itemEntity.getValue()) ?
                        "铭文" + itemEntity.getValue() + "级" : "";
                mEtContent.setText(PvPnums);
            } else if (itemEntity.getItemType() == 3939) {//设置英雄内容加上个数
                PvPnums = !TextUtils.isEmpty(itemEntity.getValue()) ?
                        "英雄" + itemEntity.getValue() + "个" : "";
                mEtContent.setText(PvPnums);
            } else {
                mEtContent.setText(strValue);
            }

        } else {
            mRlType1.setVisibility(View.GONE);
            // Outside input mode, the task grid is chosen by top title. The two "代练任务" cases also
            // need a matching game ID and getHeadStr0(). Item type 6666 gets the Lkwg grid, and
            // everything else gets chips.
            if (itemEntity.getTopTitle().equals("部门类型") ||
                    itemEntity.getTopTitle().equals("物品类型") ||
                    itemEntity.getTopTitle().equals("道具") ||
                    itemEntity.getTopTitle().equals("打包类型") ||
                    (itemEntity.getTopTitle().equals("代练任务") &&
                            itemEntity.getGameID() == 470 &&
                            itemEntity.getHeadStr0().equals("精灵球")) ||
                    (itemEntity.getTopTitle().equals("代练任务") &&
                            itemEntity.getGameID() == 424 &&
                            itemEntity.getHeadStr0().equals("稷下探索"))
            ) {//打包时

                // A new adapter and layout manager are attached on each bind, so grid state lives
                // only in the entity's content list.
                initTaskChildAdapter(recyclerView, itemEntity, pos);

                mRlType2.setVisibility(View.GONE);
                // Forces the hint visible even when the type rules above hid it; this only works
                // because it runs after them.
                mTxtTopTitle_Hint.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {

                if (itemEntity.getItemType() == 6666) {
                    initLkwgTaskChildAdapter(recyclerView, itemEntity, pos);
                    mTxtTopTitle_Hint.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    mRlType2.setVisibility(View.GONE);
                } else {
                    // Clears and refills the chips on each bind, so a recycled holder shows only
                    // the current row's options.
                    addMultiTypeView(mLinewraplayout, itemEntity);
                    mRlType2.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        }

        //判断是否可被禁用
        mEtContent.setFocusable(!itemEntity.isAllowclick());
        mTxtClick.setVisibility(isInputMode && itemEntity.isAllowclick() ? View.VISIBLE : View.GONE);
        mEtContent.setVisibility(isInputMode ? View.VISIBLE : View.GONE);
        // End type -1 hides the icon. End type 4 shows a check or uncheck image from isCheckEnd(),
        // and any other end type shows the grey arrow.
        ivEnd.setVisibility(itemEntity.getEndtype() != -1 ? View.VISIBLE : View.GONE);
        ivEnd.setImageResource(itemEntity.getEndtype() == 4 ?
                (itemEntity.isCheckEnd() ?
                        R.mipmap.bounty_check :
                        R.mipmap.bounty_uncheck) :
                R.mipmap.icon_arrow_gray);//肯定不是悬赏令的时候的箭头显示
        //----  显示结束后的回调
        if (isInputMode && itemEntity.isAllowclick()) {//输入模式里面的，点击事件
            mTxtClick.setOnClickListener((v) -> {
                // For item type 5, the click goes on only when Fastclick.isFastClick() returns
                // true. isAllowclick() is checked again at click time because the entity may have
                // changed since bind.
                if (itemEntity.getItemType() == 5 && !Fastclick.isFastClick())
                    return;
                if (itemEntity.isAllowclick() && itemClickListener != null)
                    itemClickListener.onItemClick(pos, itemEntity);
            });
        }
        // Reports -1 so the receiver can tell the question icon apart from a row position.
        ll_quesion.setOnClickListener((V) -> {
            if (itemClickListener != null)
                itemClickListener.onItemClick(-1, itemEntity);
        });

        //悬赏令点击
        linear_info.setOnClickListener((v) -> {
            // A whole-row tap is forwarded only for end type 4 rows that allow clicks; other rows
            // ignore it.
            if (itemEntity.getEndtype() == 4 && itemEntity.isAllowclick()) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(pos, itemEntity);
            }
        });
    }

    /**
     * 打包时初始化子appter
     */
    private void initTaskChildAdapter(RecyclerView rv, @NonNull ItemTypeEntity itemEntity, int pos) {
        // "代练任务" rows use a 4-column grid and the others 3. The four titles below use the
        // multiple-count list; "部门类型", the remaining title that handleData sends here, uses the
        // two-value list.
        SjzTaskAdapter adapter = new SjzTaskAdapter();

        GridLayoutManager layoutManager = new GridLayoutManager(MyApplication.getContext(),
                itemEntity.getTopTitle().equals("代练任务") ? 4 : 3);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);


        if (itemEntity.getTopTitle().equals("物品类型") ||
                itemEntity.getTopTitle().equals("道具") ||
                itemEntity.getTopTitle().equals("打包类型") ||
                itemEntity.getTopTitle().equals("代练任务")
        ) {
            adapter.setLists(getSjzMultipleTaskList(itemEntity), null);
        } else {
            adapter.setLists(getSjzTaskList(itemEntity), null);
        }
        // The cell's own position is dropped, and the listeners get the outer row position
        // instead.
        adapter.setItemClickListener((entity, position) -> {
            if (sjzlistener2 != null)
                sjzlistener2.onClick(entity, itemEntity, pos);
        });
        adapter.setEditNumsClickListener((entity, position) -> {
            if (sjzlistener1 != null)
                sjzlistener1.onClick(entity, itemEntity, pos);
        });
    }

    /**
     * 初始化子appter
     */
    private void initLkwgTaskChildAdapter(RecyclerView rv, @NonNull ItemTypeEntity itemEntity, int pos) {
        // The Lkwg grid always has 3 columns and uses the same listener routing as the task grid.
        LkwgTaskAdapter adapter = new LkwgTaskAdapter(mContext);

        GridLayoutManager layoutManager = new GridLayoutManager(MyApplication.getContext(), 3);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        adapter.setLists(getLkwgTaskList(itemEntity), null);
        adapter.setItemClickListener((entity, position) -> {
            if (sjzlistener2 != null)
                sjzlistener2.onClick(entity, itemEntity, pos);
        });
        adapter.setEditNumsClickListener((entity, position) -> {
            if (sjzlistener1 != null)
                sjzlistener1.onClick(entity, itemEntity, pos);
        });
    }

    @NonNull
    private List<SjzTaskEntity> getSjzTaskList(@NonNull ItemTypeEntity itemEntity) {
        // Each content entry needs at least four "✿✿"-separated parts: name, value 1, value 2,
        // checked flag. "0" becomes empty, and Boolean.parseBoolean gives false for anything but
        // "true" in any case. For example, "A✿✿0✿✿3✿✿true" gives value 1 "", value 2 "3", checked,
        // with range 1-4.
        List<SjzTaskEntity> list = new ArrayList<>();
        List<String> listStr = itemEntity.getContentList();
        for (String info : listStr) {
            String[] splistr = info.split("✿✿");
            //0 名称，1 2 输入值（"0"为空），3 是否选中
            list.add(SjzTaskEntity.build()
                    .setHeadTitle(splistr[0])
                    .setType(1)
                    .setIntputValue1(splistr[1].equals("0") ? "" : splistr[1])
                    .setIntputValue2(splistr[2].equals("0") ? "" : splistr[2])
                    .setCheck(Boolean.parseBoolean(splistr[3]))
                    .setInputMax(4)
                    .setInputMix(1));
        }
        return list;
    }

    @NonNull
    private List<SjzTaskEntity> getLkwgTaskList(@NonNull ItemTypeEntity itemEntity) {
        List<SjzTaskEntity> list = new ArrayList<>();
        List<String> listStr = itemEntity.getContentList();
        for (String info : listStr) {
            // Entries containing "日常委托" become type 1 cells with a "天" suffix and range 1-99.
            // Every other entry becomes a type 2 cell with range 1-4. Both kinds need at least
            // three parts.
            if (info.contains("日常委托")) {
                String[] splistr = info.split("✿✿");
                list.add(SjzTaskEntity.build()
                        .setHeadTitle(splistr[0])
                        .setType(1)
                        .setHint("请输入")
                        .setSuffix("天")
                        .setIntputShowLine(1)
                        .setIntputValue1(splistr[1].equals("0") ? "" : splistr[1])
                        .setCheck(Boolean.parseBoolean(splistr[2]))
                        .setInputMax(99)
                        .setInputMix(1));
            } else {
                String[] splistr = info.split("✿✿");
                list.add(SjzTaskEntity.build()
                        .setHeadTitle(splistr[0])
                        .setType(2)
                        .setSuffix("")
                        .setIntputValue1(splistr[1].equals("0") ? "" : splistr[1])
                        .setCheck(Boolean.parseBoolean(splistr[2]))
                        .setInputMax(4)
                        .setInputMix(1));
            }
        }
        return list;
    }

    /**
     * 打包类型
     */
    @NonNull
    private List<SjzTaskEntity> getSjzMultipleTaskList(@NonNull ItemTypeEntity itemEntity) {
        List<SjzTaskEntity> list = new ArrayList<>();

        // The unit "个" applies to "物品类型", and to "代练任务" only for game 470; all other cases get no
        // suffix.
        String unit = itemEntity.getTopTitle().equals("物品类型")
                || (itemEntity.getTopTitle().equals("代练任务") && itemEntity.getGameID() == 470)
                ? "个" : "";
        List<String> listStr = itemEntity.getContentList();
        for (String info : listStr) {
            String[] splistr = info.split("✿✿");
            // The range is chosen per entry. "代练任务" rows get 100-10000. Otherwise "行动计划" gets
            // 3-100, "收集者" or "命运契约" get 1-2, and anything else gets 1-600. For example, top title
            // "道具" with entry "行动计划" gives the hint "请输入物品数量，限制3-100".
            int inputmax = itemEntity.getTopTitle().equals("代练任务") ? 10000 : splistr[0].equals("行动计划") ? 100 : (splistr[0].equals("收集者") || splistr[0].equals("命运契约")) ? 2 : 600;
            int inputmix = itemEntity.getTopTitle().equals("代练任务") ? 100 : splistr[0].equals("行动计划") ? 3 : 1;
            String title = itemEntity.getTopTitle().equals("代练任务") ? "精灵球数量" : (itemEntity.getTopTitle().equals("物品类型") || itemEntity.getTopTitle().equals("道具")) ? "物品数量" : "可选数量";
            list.add(SjzTaskEntity.build()
                    .setHeadTitle(splistr[0])
                    .setType(4)
                    .setIntputValue1(splistr[1].equals("0") ? "" : splistr[1])
                    .setCheck(Boolean.parseBoolean(splistr[2]))
                    .setIntputShowLine(1)
                    .setInputHead1(title)
                    .setInputHint1("请输入" + title + "，限制" + inputmix + "-" + inputmax)
                    .setInputMax(inputmax)
                    .setInputMix(inputmix)
                    .setSuffix(unit));
        }
        return list;
    }

    /**
     * 多个 - 按钮
     */
    private void addMultiTypeView(LineWrapLayout mLinewraplayout, @NonNull ItemTypeEntity itemTypeEntity) {
        // Only the clear step is skipped for a null layout.
        if (null != mLinewraplayout) mLinewraplayout.removeAllViews();
        // Item type 555 makes area chips from the default area models, and types 3838 and 6666
        // make role chips. Any other type makes text chips, except type 62, which gets none.
        if (itemTypeEntity.getItemType() == 555) {
            if (!itemTypeEntity.getDefaultAreaModels().isEmpty()) {
                for (DefaultAreaModel defaultAreaModel : itemTypeEntity.getDefaultAreaModels()) {
                    mLinewraplayout.addView(setWzAreaItemView(defaultAreaModel, itemTypeEntity));
                }
            }

        } else if (itemTypeEntity.getItemType() == 3838) {
            if (!itemTypeEntity.getContentList().isEmpty()) {
                for (int i = 0; i < itemTypeEntity.getContentList().size(); i++) {
                    mLinewraplayout.addView(setWzRolesItemView(itemTypeEntity.getContentList().get(i), itemTypeEntity, i));
                }
            }
        }  else if (itemTypeEntity.getItemType() == 6666) {
            if (!itemTypeEntity.getContentList().isEmpty()) {
                for (int i = 0; i < itemTypeEntity.getContentList().size(); i++) {
                    mLinewraplayout.addView(setWzRolesItemView(itemTypeEntity.getContentList().get(i), itemTypeEntity, i));
                }
            }
        } else {
            if (!itemTypeEntity.getContentList().isEmpty() && itemTypeEntity.getItemType() != 62) {//添加视图

                for (int i = 0; i < itemTypeEntity.getContentList().size(); i++) {
                    mLinewraplayout.addView(setItemView(itemTypeEntity.getContentList().get(i), i, itemTypeEntity));
                }
            }
        }

    }

    /**
     * An area chip counts as selected when the entity value equals the model name. A click writes
     * the name and server ID into the entity and reports position 1, but only when
     * Fastclick.isFastClick() returns true. The chip's own look is not changed here; it only
     * changes on the next bind.
     */
    private View setWzAreaItemView(@NonNull DefaultAreaModel defaultAreaModel, @NonNull ItemTypeEntity typeEntity) {
        View view = View.inflate(mContext, R.layout.item_infomation_child_list_wz_area, null);
        ImageView imgTag = view.findViewById(R.id.iv_tag);
        TextView txtContent = view.findViewById(R.id.txt_content);
        txtContent.setText(defaultAreaModel.getName());
        checkWzAreaItemTypes(mContext, typeEntity.getValue().equals(defaultAreaModel.getName()), imgTag, txtContent);

        view.setOnClickListener((v) -> {
            if (itemClickListener != null && Fastclick.isFastClick()) {
                typeEntity.setValue(defaultAreaModel.getName());
                typeEntity.setZoneServerID(defaultAreaModel.getServerID());
                itemClickListener.onItemClick(1, typeEntity);
            }
        });
        return view;

    }

    /**
     * The chip index decides which entity value marks the role chip as filled: index 0 uses value
     * 1, any other index uses value 2.
     */
    private View setWzRolesItemView(@NonNull String title, @NonNull ItemTypeEntity typeEntity, int position) {
        View view = View.inflate(mContext, R.layout.item_infomation_child_list_wz_roles, null);
        ImageView imgArrow = view.findViewById(R.id.img_arrow);
        LinearLayout ll_item = view.findViewById(R.id.item);
        TextView txtContent = view.findViewById(R.id.txt_content);
        checkWzRoleItemType(mContext, title, imgArrow, txtContent, ll_item, typeEntity, position);
        view.setOnClickListener((v) -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position, typeEntity);
            }
        });
        return view;
    }

    private View setItemView(@NonNull String title, int position, @NonNull ItemTypeEntity itemEntity) {
        View view = View.inflate(mContext, R.layout.item_infomation_child_list, null);
        ImageView imgTag = view.findViewById(R.id.iv_tag);
        TextView txtContent = view.findViewById(R.id.txt_content);
        txtContent.setText(title);
        // Multiple-choice items count the chip as selected when the value list contains its title;
        // single-choice items need the value to equal the title exactly.
        checkTypes(mContext, itemEntity.isMultipleChoice() ? itemEntity.getListValue().contains(title) : itemEntity.getValue().equals(title)
                , imgTag, txtContent);
        view.setOnClickListener((v) -> {
            // Reports the chip index, not the row position, so the receiver must map the index
            // back into the content list.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position, itemEntity);
            }
        });
        return view;
    }

    /**
     * 选择状态设置
     */
    private void checkTypes(Context mContext, boolean isCheck, @NonNull ImageView imgTag, @NonNull TextView txtContent) {
        // The fill always uses the unselected colour; selection changes only the stroke, the tag
        // visibility and the text colour.
        int unSelectTagColor = ContextCompat.getColor(mContext, R.color.color_f2);
        int unSelectTextColor = ContextCompat.getColor(mContext, R.color.color_8a8a);
        int selectColor = ContextCompat.getColor(mContext, R.color.text_color_new_blue);
        float radius = Util.floatDip2px(mContext, 4);
        Drawable bg = new DrawableCreator.Builder()
                .setCornersRadius(radius)
                .setStrokeColor(isCheck ? selectColor : unSelectTagColor)
                .setStrokeWidth(1)
                .setSolidColor(unSelectTagColor)
                .build();
        imgTag.setVisibility(isCheck ? View.VISIBLE : View.INVISIBLE);
        txtContent.setTextColor(isCheck ? selectColor : unSelectTextColor);
        txtContent.setBackground(bg);
    }

    private void checkWzAreaItemTypes(Context mContext, boolean isCheck, @NonNull ImageView imgTag, @NonNull TextView txtContent) {
        // Fixed ARGB colours, with sizes given in mm through AutoSizeUtils. There is no solid
        // fill, so only the stroke and the tag show selection.
        int unSelectTagColor = 0xFFE5EAF0;
        int selectColor = 0xFF5190FF;
        Drawable selectBg = new DrawableCreator.Builder()
                .setCornersRadius(AutoSizeUtils.mm2px(mContext, 20))
                .setStrokeColor(isCheck ? selectColor : unSelectTagColor)
                .setStrokeWidth(AutoSizeUtils.mm2px(mContext, 3))
                .build();
        imgTag.setVisibility(isCheck ? View.VISIBLE : View.INVISIBLE);
        txtContent.setBackground(selectBg);
    }

    private void checkWzRoleItemType(@NonNull Context mContext, @NonNull String title, @NonNull ImageView imgArrow,
                                     TextView txtContent, LinearLayout ll_item, @NonNull ItemTypeEntity typeEntity, int position) {

        // Index 0 is filled when value 1 is non-empty, and any other index when value 2 is
        // non-empty. A filled chip replaces its title with the formatted value; for example, value
        // 2 "3" at index 1 shows "英雄3个".
        boolean isCheck = position == 0 ? !TextUtils.isEmpty(typeEntity.getValue1()) :
                !TextUtils.isEmpty(typeEntity.getValue2());
        int selectedColor = 0xFFFBFDFF;
        int unSelectColor = 0xFFFFFFFF;
        int selectTextColor = 0xFF222222;
        int unSelectTextColor = 0xFF8A8A8A;
        int strokeColor = 0xFFE5EAF0;
        Drawable bg = new DrawableCreator.Builder()
                .setCornersRadius(AutoSizeUtils.mm2px(mContext, 20))
                .setSolidColor(isCheck ? selectedColor : unSelectColor)
                .setStrokeColor(strokeColor)
                .setStrokeWidth(AutoSizeUtils.mm2px(mContext, 2))
                .build();
        ll_item.setBackground(bg);
        imgArrow.setVisibility(isCheck ? View.VISIBLE : View.GONE);
        txtContent.setText(isCheck ? (position == 0 ? "铭文" + typeEntity.getValue1() + "级" : "英雄" + typeEntity.getValue2() + "个") : title);
        txtContent.setTextColor(isCheck ? selectTextColor : unSelectTextColor);

    }

}
