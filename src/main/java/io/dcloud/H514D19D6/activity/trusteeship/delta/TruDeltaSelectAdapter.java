/*
 * Binds each row of a selectable settings list, picking its look and editing behaviour from the
 * row's integer type. Type 0 is a checkbox toggle, 1 a tap-to-edit value, 2 a four-column
 * single-select grid, 3 and 4 wrapped chips for multi or single choice, and 5 through 8
 * three-column task grids whose cells are filled through dialogs or simple toggles. Selections are
 * written into the same row, child and task objects the adapter holds, and then the affected list
 * is refreshed, so the state lives in the data rather than the views. Dialogs open through the
 * hosting fragment's child fragment manager. Outward events go to an optional listener as row
 * clicks, child clicks and header question-mark clicks.
 */
package io.dcloud.H514D19D6.activity.trusteeship.delta;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jugg.library.itemdecoration.JcRecyclerItemDecoration;
import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.SjzTaskEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.NewYsChildTaskPop;
import io.dcloud.H514D19D6.activity.release.releasepopup.SjzEditValuePop;
import io.dcloud.H514D19D6.activity.release.releasepopup.adapter.LkwgTaskAdapter;
import io.dcloud.H514D19D6.activity.release.releasepopup.adapter.SjzTaskAdapter;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwOneEditDialog;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.newdialog.CutProCheckDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.CutProModel;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayForPresenters;
import io.dcloud.H514D19D6.wight.LineWrapLayout;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Every row uses one layout, and handleData decides per bind which of its header, grid and chip
 * sections are visible and how they respond.
 */
public class TruDeltaSelectAdapter extends MySimpleStateRvAdapter<TruDeltaSelectMode> {
    /**
     * The hosting fragment, kept so every dialog and pop can be shown on its child fragment
     * manager.
     */
    private Fragment fragment;

    public TruDeltaSelectAdapter(Fragment fragment) {
        this.fragment = fragment;
        // The context comes from the fragment, so the adapter must be built while the fragment is
        // attached; later color lookups and inflation use this context.
        mContext = fragment.getContext();
        // A single decoration instance is created once, with spacing converted by
        // AutoSizeUtils.mm2px from 10, and is shared by every type-2 grid.
        gridDividerItemDecoration = new JcRecyclerItemDecoration.Buidle(0, AutoSizeUtils.mm2px(mContext, 10)).buidle();
    }

    /**
     * Set once in the constructor and used for color lookups, chip inflation and the type-2 child
     * adapter.
     */
    private Context mContext;

    @Override
    public void handleData(MyRvViewHolder holder, int position, TruDeltaSelectMode data, State state) {

        TextView txt_top_title = (TextView) holder.getView(R.id.txt_top_title);
        TextView txt_top_title2 = (TextView) holder.getView(R.id.txt_top_title2);
        LinearLayout rl_end = (LinearLayout) holder.getView(R.id.rl_end);
        TextView tv_inputvalue = (TextView) holder.getView(R.id.tv_inputvalue);
        ImageView iv_end = (ImageView) holder.getView(R.id.iv_end);
        LineWrapLayout linewraplayout = (LineWrapLayout) holder.getView(R.id.linewraplayout);

        // Every optional view is first reset to hidden or default, because a recycled row may
        // still show the state of a row of another type; each branch below then reveals only what
        // it needs.
        linewraplayout.setVisibility(View.GONE);
        iv_end.setImageResource(R.mipmap.icon_arrow_gray);
        TextView txt_top_title_hint = (TextView) holder.getView(R.id.txt_top_title_hint);
        TextView tv_hot = (TextView) holder.getView(R.id.tv_hot);

        txt_top_title_hint.setVisibility(View.GONE);
        tv_hot.setVisibility(View.GONE);

        txt_top_title.setText(data.getTitle() + "");
        // The title goes into both header variants, because which header is visible depends on the
        // type chosen below.
        txt_top_title2.setText(data.getTitle() + "");
        rl_end.setVisibility(View.GONE);
        //头部问号
        LinearLayout ll_quesion = (LinearLayout) holder.getView(R.id.ll_quesion);
        // The question-mark area appears only for flagged rows; a tap passes the bind-time
        // position and the row to onItemClickRightImage.
        if (data.isIsaddTitleImage()) {
            ll_quesion.setVisibility(View.VISIBLE);
            ll_quesion.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mOnNewRvItemClickListener != null)
                        mOnNewRvItemClickListener.onItemClickRightImage(position, data);
                }
            });
        } else {
            ll_quesion.setVisibility(View.GONE);
        }

        LinearLayout headLinear = (LinearLayout) holder.getView(R.id.headLinear);
        LinearLayout headLinear2 = (LinearLayout) holder.getView(R.id.headLinear2);
        headLinear.setVisibility(View.VISIBLE);
        headLinear2.setVisibility(View.GONE);

        RecyclerView recycleView = (RecyclerView) holder.getView(R.id.recycleview);
        // Removing the shared decoration before any branch adds it keeps a recycled type-2 row
        // from getting the same spacing added a second time on rebind.
        recycleView.removeItemDecoration(gridDividerItemDecoration);
        if (data.getType() == 0) {
            recycleView.setVisibility(View.GONE);
            rl_end.setVisibility(View.VISIBLE);
            tv_inputvalue.setVisibility(View.GONE);
            // The checkbox icon only mirrors isselect; the actual toggle happens in the header
            // click handler at the end of this method.
            if (data.isselect) {
                iv_end.setImageResource(R.mipmap.bounty_check);
            } else {
                iv_end.setImageResource(R.mipmap.bounty_uncheck);
            }
        } else if (data.getType() == 1) {
            //输入
            recycleView.setVisibility(View.GONE);
            rl_end.setVisibility(View.VISIBLE);
            tv_inputvalue.setVisibility(View.VISIBLE);
            // With no input, the field shows the row's hint in gray color_999, or "请输入" when the
            // hint is also empty. Once a value exists, it is shown in darker color_333 instead.
            if (TextUtils.isEmpty(data.getInputStr())) {
                if (TextUtils.isEmpty(data.getHindStr())) {
                    tv_inputvalue.setText("请输入");
                } else {
                    tv_inputvalue.setText(data.getHindStr() + "");
                }

                tv_inputvalue.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));

            } else {
                tv_inputvalue.setText(data.getInputStr() + "");
                tv_inputvalue.setTextColor(ContextCompat.getColor(mContext, R.color.color_333));
            }
        }//二级单选
        else if (data.getType() == 2) {
            // Type 2 swaps to the second header, so the header click handler bound at the end of
            // this method is on a hidden view for these rows.
            headLinear2.setVisibility(View.VISIBLE);
            headLinear.setVisibility(View.GONE);
            recycleView.setVisibility(View.VISIBLE);

            // A new child adapter and layout manager are built on every bind. The child list it
            // receives is the row's own list, so selection flags set here survive rebinds.
            TruDeltaSelectChildeAdapter adapter = new TruDeltaSelectChildeAdapter(mContext);
            recycleView.setLayoutManager(new GridLayoutManager(mContext, 4));
            recycleView.addItemDecoration(gridDividerItemDecoration);
            recycleView.setHasFixedSize(true);
            recycleView.setAdapter(adapter);
            adapter.setLists(data.getChildeList(), null);
            adapter.setmOnRvItemClickListener((childPostion, childdata) -> {

                // Single choice: every child is cleared and then the tapped one is set. For
                // example, with A, B, C and B selected, tapping C leaves only C selected.
                if (data.getType() == 2) {
                    for (int i = 0; i < data.getChildeList().size(); i++) {
                        if (data.getChildeList().get(i).isselect) {
                            data.getChildeList().get(i).setIsselect(false);
                        }
                    }
                    childdata.setIsselect(true);
                    adapter.notifyDataSetChanged();
                } else {
                    childdata.setIsselect(!childdata.isselect);
                    tv_hot.setText(getselectnum(data.getChildeList()) + "");
                    adapter.notifyDataSetChanged();
                }

                // The outward event fires after the model and grid are updated, passing both the
                // row position and the tapped child's position.
                if (mOnNewRvItemClickListener != null)
                    mOnNewRvItemClickListener.onItemChildeClick(position, childPostion, data, childdata);
            });
        } else if (data.getType() == 3) {
            //线性多选
            linewraplayout.setVisibility(View.VISIBLE);
            recycleView.setVisibility(View.GONE);

            txt_top_title_hint.setVisibility(View.VISIBLE);
            txt_top_title_hint.setText("(多选)");

            // The badge shows the number of selected chips and stays hidden, from the reset above,
            // when none are selected.
            int getselectnum = getselectnum(data.getChildeList());
            if (getselectnum > 0) {
                tv_hot.setVisibility(View.VISIBLE);
                tv_hot.setText("" + getselectnum);
            }
            // Chips are rebuilt from the child list on every bind; see addMultiTypeView.
            addMultiTypeView(linewraplayout, data, position, tv_hot);

        } else if (data.getType() == 4) {
            //线性单选
            linewraplayout.setVisibility(View.VISIBLE);
            recycleView.setVisibility(View.GONE);

            // Single-choice chips need no "(多选)" hint or count badge.
            txt_top_title_hint.setVisibility(View.GONE);
            tv_hot.setVisibility(View.GONE);

            addMultiTypeView(linewraplayout, data, position, tv_hot);
        } else if (data.getType() == 5 || data.getType() == 6) {
            //多选
            recycleView.setVisibility(View.VISIBLE);
            txt_top_title_hint.setVisibility(View.VISIBLE);
            txt_top_title_hint.setText("(多选)");

            // Types 5 and 6 share the same three-column task grid; they differ only in what a
            // cell's edit or tap opens.
            recycleView.setLayoutManager(new GridLayoutManager(MyApplication.getContext(), 3));
            SjzTaskAdapter adapterTask = new SjzTaskAdapter();
            recycleView.setAdapter(adapterTask);
            adapterTask.setLists(data.getSjzTaskEntities(), null);
            adapterTask.setEditNumsClickListener(new MyClickListener<SjzTaskEntity>() {
                @Override
                public void onClick(SjzTaskEntity bean, int adapterPosition) {
                    // For type 5, the edit pop returns three values, which are stored as input
                    // values 1 to 3 before the cell is marked checked.
                    if (data.getType() == 5) {
                        SjzEditValuePop.create().setYsTaskEntity(bean).setKeyboardOnClick((SjzEditValuePop.MyKeyboardClickListener<String>) (tou, guaFei, pingLun) -> {
                            bean.setIntputValue1(tou);
                            bean.setIntputValue2(guaFei);
                            bean.setIntputValue3(pingLun);
                            bean.setCheck(true);
                            adapterTask.notifyDataSetChanged();
                        }).show(fragment.getChildFragmentManager(), "");
                    } else {
                        // For type 6, a cell titled "行动计划" uses the grade picker in
                        // showCutGradeDialog, and any other cell uses a single numeric input
                        // dialog.
                        if ("行动计划".equals(bean.getHeadTitle())) {
                            showCutGradeDialog(bean, position, adapterTask);
                        } else {
                            // The third argument is the digit count of the cell's upper bound; for
                            // example, a max of 500 gives 3.
                            TrurwOneEditDialog.create(bean.getInputHead1(), 0, (bean.getInputMax() + "").length(), "", bean.getInputHint1(), "", null)
                                    .setmChooseListener(new TrurwOneEditDialog.ChooseClickListener() {
                                        @Override
                                        public void click(DialogFragment dialogFragment, int position, String beans, String beans1) {
                                            int numPrice = Integer.parseInt(beans);
                                            // The bounds are inclusive. With min 10 and max 500,
                                            // entering 500 is stored and closes the dialog, while
                                            // 501 shows the cell's hint as a toast and leaves the
                                            // dialog open for another try.
                                            if (numPrice >= bean.getInputMix() && numPrice <= bean.getInputMax()) {
                                                bean.setIntputValue1(numPrice + "");
                                                bean.setCheck(true);
                                                adapterTask.notifyDataSetChanged();
                                                dialogFragment.dismiss();
                                            } else {
                                                ToastUtils.showLong(bean.getInputHint1() + "");
                                            }
                                        }
                                    }).show(fragment.getChildFragmentManager(), "");
                        }

                    }
                }
            });
            adapterTask.setItemClickListener(new MyClickListener<SjzTaskEntity>() {
                @Override
                public void onClick(SjzTaskEntity bean, int adapterPosition) {
                    if (data.getType() == 5) {
                        // A tap on a checked type-5 cell unchecks it and clears the fields tied to
                        // its kind: the child pop list for kind 2, and input values 1 and 2 for
                        // kind 1. A tap on an unchecked cell opens the same edit pop as the edit
                        // button.
                        if (bean.isCheck()) {
                            bean.setCheck(!bean.isCheck());
                            if (bean.getType() == 2) {
                                bean.setcheckChildPopList("");
                            }

                            if (bean.getType() == 1) {
                                bean.setIntputValue1("");
                                bean.setIntputValue2("");
                            }
                            adapterTask.notifyDataSetChanged();
                        } else {
                            SjzEditValuePop.create().setYsTaskEntity(bean).setKeyboardOnClick((SjzEditValuePop.MyKeyboardClickListener<String>) (tou, guaFei, pingLun) -> {
                                bean.setIntputValue1(tou);
                                bean.setIntputValue2(guaFei);
                                bean.setIntputValue3(pingLun);
                                bean.setCheck(true);
                                adapterTask.notifyDataSetChanged();
                            }).show(fragment.getChildFragmentManager(), "");
                        }
                    } else {
                        // A checked type-6 cell is unchecked and its value cleared; the early
                        // return keeps that tap from also reopening an input dialog.
                        if (bean.isCheck()) {
                            bean.setCheck(!bean.isCheck());
                            bean.setIntputValue1("");
                            adapterTask.notifyDataSetChanged();
                            return;
                        }
                        // An unchecked type-6 cell follows the same route as its edit button: the
                        // grade picker for "行动计划", otherwise the bounded numeric dialog.
                        if ("行动计划".equals(bean.getHeadTitle())) {
                            showCutGradeDialog(bean, position, adapterTask);
                        } else {
                            TrurwOneEditDialog.create(bean.getInputHead1(), 0, (bean.getInputMax() + "").length(), "", bean.getInputHint1(), "", null)
                                    .setmChooseListener(new TrurwOneEditDialog.ChooseClickListener() {
                                        @Override
                                        public void click(DialogFragment dialogFragment, int position, String beans, String beans1) {
                                            int numPrice = Integer.parseInt(beans);
                                            if (numPrice >= bean.getInputMix() && numPrice <= bean.getInputMax()) {
                                                bean.setIntputValue1(numPrice + "");
                                                bean.setCheck(true);
                                                adapterTask.notifyDataSetChanged();
                                                dialogFragment.dismiss();
                                            } else {
                                                ToastUtils.showLong(bean.getInputHint1() + "");
                                            }
                                        }
                                    }).show(fragment.getChildFragmentManager(), "");
                        }

                    }
                }
            });

        } else if (data.getType() == 7) {
            //多选
            recycleView.setVisibility(View.VISIBLE);
            txt_top_title_hint.setVisibility(View.VISIBLE);
            txt_top_title_hint.setText("(多选)");
            // Type 7 uses its own cell adapter over the same task list, in three columns.
            LkwgTaskAdapter adapterTask = new LkwgTaskAdapter(mContext);
            recycleView.setLayoutManager(new GridLayoutManager(MyApplication.getContext(), 3));
            recycleView.setAdapter(adapterTask);
            adapterTask.setLists(data.getSjzTaskEntities(), null);
            adapterTask.setEditNumsClickListener(new MyClickListener<SjzTaskEntity>() {
                @Override
                public void onClick(SjzTaskEntity bean, int position) {
                    // Logs the cell title and check state under a fixed tag before the input
                    // dialog opens.
                    Log.e("~~~~~~~~~~~~", bean.getHeadTitle() + ":" + bean.isCheck());
                    // For type 7, the edit button always opens the bounded numeric dialog,
                    // whatever the cell's title is.
                    TrurwOneEditDialog.create(bean.getInputHead1(), 0, (bean.getInputMax() + "").length(), "", bean.getInputHint1(), "", null)
                            .setmChooseListener(new TrurwOneEditDialog.ChooseClickListener() {
                                @Override
                                public void click(DialogFragment dialogFragment, int position, String beans, String beans1) {
                                    int numPrice = Integer.parseInt(beans);
                                    if (numPrice >= bean.getInputMix() && numPrice <= bean.getInputMax()) {
                                        bean.setIntputValue1(numPrice + "");
                                        bean.setCheck(true);
                                        adapterTask.notifyDataSetChanged();
                                        dialogFragment.dismiss();
                                    } else {
                                        ToastUtils.showLong(bean.getInputHint1() + "");
                                    }
                                }
                            }).show(fragment.getChildFragmentManager(), "");
                }
            });
            adapterTask.setItemClickListener(new MyClickListener<SjzTaskEntity>() {
                @Override
                public void onClick(SjzTaskEntity bean, int adapterPosition) {
                    // A checked type-7 cell is unchecked and its stored value cleared.
                    if (bean.isCheck()) {
                       bean.setCheck(!bean.isCheck());
                        bean.setIntputValue1("");
                        adapterTask.notifyDataSetChanged();
                    } else {
                        // Only an unchecked "日常委托" cell asks for a number before it becomes
                        // checked.
                        if ("日常委托".equals(bean.getHeadTitle())) {
                            TrurwOneEditDialog.create(bean.getInputHead1(), 0, (bean.getInputMax() + "").length(), "", bean.getInputHint1(), "", null)
                                    .setmChooseListener(new TrurwOneEditDialog.ChooseClickListener() {
                                        @Override
                                        public void click(DialogFragment dialogFragment, int position, String beans, String beans1) {
                                            int numPrice = Integer.parseInt(beans);
                                            if (numPrice >= bean.getInputMix() && numPrice <= bean.getInputMax()) {
                                                bean.setIntputValue1(numPrice + "");
                                                bean.setCheck(true);
                                                adapterTask.notifyDataSetChanged();
                                                dialogFragment.dismiss();
                                            } else {
                                                ToastUtils.showLong(bean.getInputHint1() + "");
                                            }
                                        }
                                    }).show(fragment.getChildFragmentManager(), "");
                        } else {
                            // Any other unchecked type-7 cell is checked directly, with no value
                            // entered.
                            bean.setCheck(!bean.isCheck());
                            adapterTask.notifyDataSetChanged();
                        }
                    }


                }
            });

        } else if (data.getType() == 8) {
            // Type 8 fills cells through a child-task pop instead of numeric input.
            recycleView.setVisibility(View.VISIBLE);
            txt_top_title_hint.setVisibility(View.VISIBLE);
            txt_top_title_hint.setText("(多选)");
            SjzTaskAdapter adapterTask = new SjzTaskAdapter();
            recycleView.setLayoutManager(new GridLayoutManager(MyApplication.getContext(), 3));
            recycleView.setAdapter(adapterTask);
            adapterTask.setLists(data.getSjzTaskEntities(), null);
            adapterTask.setEditNumsClickListener(new MyClickListener<SjzTaskEntity>() {
                @Override
                public void onClick(SjzTaskEntity bean, int position) {
                    Log.e("~~~~~~~~~~~~", bean.getHeadTitle() + ":" + bean.isCheck());

                    // The pop's chosen child list is copied both into input value 1, for display,
                    // and into checkChildPopList, and then the cell is marked checked.
                    NewYsChildTaskPop.creat().setYsTaskEntity(bean).setPopClickListener(new MyClickListener<SjzTaskEntity>() {
                        @Override
                        public void onClick(SjzTaskEntity items, int position) {
                            bean.setIntputValue1(items.getCheckChildPopList() + "");
                            bean.setcheckChildPopList(items.getCheckChildPopList());
                            bean.setCheck(true);
                            adapterTask.notifyDataSetChanged();
                        }
                    }).show(fragment.getChildFragmentManager(), "");
                }
            });
            adapterTask.setItemClickListener(new MyClickListener<SjzTaskEntity>() {
                @Override
                public void onClick(SjzTaskEntity bean, int adapterPosition) {
                    // Unchecking clears both the displayed value and the chosen child list, so a
                    // later tap starts the pop from an empty choice.
                    if (bean.isCheck()) {
                        bean.setCheck(!bean.isCheck());
                        bean.setIntputValue1("");
                        bean.setcheckChildPopList("");
                        adapterTask.notifyDataSetChanged();
                    } else {
                        NewYsChildTaskPop.creat().setYsTaskEntity(bean).setPopClickListener(new MyClickListener<SjzTaskEntity>() {
                            @Override
                            public void onClick(SjzTaskEntity items, int position) {
                                bean.setIntputValue1(items.getCheckChildPopList() + "");
                                bean.setcheckChildPopList(items.getCheckChildPopList());
                                bean.setCheck(true);
                                adapterTask.notifyDataSetChanged();
                            }
                        }).show(fragment.getChildFragmentManager(), "");

                    }
                }
            });
        }


        // This handler is attached on every bind for every type, but only types 0 and 1 act on it.
        // Type 0 flips isselect and rebinds the row to redraw its icon, and type 1 hands the tap
        // to the listener's onItemClick.
        holder.getView(R.id.headLinear).setOnClickListener(view -> {
            if (data.getType() == 0) {
                data.setIsselect(!data.isselect);
                notifyItemChanged(position);
            } else if (data.getType() == 1) {

                if (mOnNewRvItemClickListener != null)
                    mOnNewRvItemClickListener.onItemClick(position, data);
            }
        });
    }

    /**
     * One model is shared by all "行动计划" cells. It seeds the grade dialog and is replaced by each
     * confirmed result, so the dialog reopens showing the last choice.
     */
    CutProModel cutProModel = new CutProModel();

    /**
     * This works only with SjzTaskAdapter, so only type-5 and type-6 grids can reach it; the
     * position argument is passed in but not read.
     */
    private void showCutGradeDialog(SjzTaskEntity sjzbean, int position, SjzTaskAdapter adapterTask) {
        CutProCheckDialog.build().setCutProModel(cutProModel).addSuccessListener(new CutProCheckDialog.GradeCheckClickListener<CutProModel>() {

            @Override
            public void onClick(CutProModel model, PayForPresenters.ClosePageType grade) {
                // The confirmed model is kept for the next time the dialog opens, before the
                // cell's display text is built from it.
                cutProModel = model;
                String mainPro = model.getCheckMainProValue();
                if (!model.getCheckMainProValue().isEmpty()) {
                    mainPro = model.getCheckMainProValue();
                } else {
                    mainPro = "";
                }

                // A non-empty branch value gets the "支线" prefix; an empty one becomes an empty
                // string so it adds nothing below.
                String zhiPro = model.getCheckBranchProValue();
                if (!model.getCheckBranchProValue().isEmpty()) {
                    zhiPro = "支线" + model.getCheckBranchProValue();
                } else {
                    zhiPro = "";
                }
                // The text joins the sup value, a space, the main value and the branch part, with
                // "+" only when both of the last two are present. For example, sup A, main M and
                // branch B give "当前A M+支线B". Without main, this becomes "当前A 支线B", and with
                // neither it becomes "当前A ".
                String data = "当前" + model.getCheckSupValue() + " " + (!mainPro.isEmpty() ? mainPro : "") + ((mainPro.isEmpty() ? zhiPro.isEmpty() ? "" : zhiPro : !zhiPro.isEmpty() ? "+" + zhiPro : zhiPro));

                // The built text becomes the cell's value, and the cell is marked checked so the
                // grid redraws it as chosen.
                sjzbean.setIntputValue1(data + "");
                sjzbean.setCheck(true);
                adapterTask.notifyDataSetChanged();
            }
        }).show(fragment.getChildFragmentManager(), "current");
    }


    @Override
    public int layoutId(int i) {
        // Every row type shares this one layout; handleData hides the sections a type does not
        // use.
        return R.layout.item_tru_delta_select_item;
    }


    //一级选项
    private void addMultiTypeView(LineWrapLayout linewraplayout, TruDeltaSelectMode data, int index, TextView tv_hot) {
        // Old chips are removed first, because the layout is recycled and would otherwise keep
        // chips from a previous bind. An empty child list leaves no chips.
        if (linewraplayout != null) {
            linewraplayout.removeAllViews();
        }

        if (data.getChildeList().size() > 0) {
            for (int i = 0; i < data.getChildeList().size(); i++) {
                linewraplayout.addView(setItemView(data.getChildeList().get(i).title, i, data, index, tv_hot));
            }
        }
    }

    /**
     * Builds one chip, where i is the child's index in the row's list and index is the row's
     * adapter position.
     */
    private View setItemView(String title, int i, TruDeltaSelectMode data, int index, TextView tv_hot) {

        View inflate = View.inflate(mContext, R.layout.item_trudelta_childe_list2, null);
        ImageView iv_tag = (ImageView) inflate.findViewById(R.id.iv_tag);
        TextView txt_content = (TextView) inflate.findViewById(R.id.txt_content);

        txt_content.setText(title);

        // The chip's first look comes from the model flag, so a rebuilt row shows the stored
        // selection.
        boolean isselect = data.getChildeList().get(i).isselect;

        checkTypes(mContext, isselect, iv_tag, txt_content);

        inflate.setOnClickListener(view -> {
            // Single choice: tapping the already selected chip does nothing, so once a chip has
            // been chosen, one always stays selected. Otherwise all flags are cleared, the tapped
            // one is set, and the whole row is rebound so every chip is rebuilt with its new
            // style.
            if (data.getType() == 4) {
                if (data.getChildeList().get(i).isselect) {
                    return;
                }
                for (int q = 0; q < data.getChildeList().size(); q++) {
                    if (data.getChildeList().get(q).isselect) {
                        data.getChildeList().get(q).setIsselect(false);
                    }
                }
                data.getChildeList().get(i).setIsselect(true);
                notifyItemChanged(index);

                // The listener hears about the change only when the selection actually moved to
                // another chip.
                if (mOnNewRvItemClickListener != null)
                    mOnNewRvItemClickListener.onItemChildeClick(index, i, data, data.getChildeList().get(i));
            } else {
                // Multi-choice toggles in place without rebinding. Only this chip's style and the
                // row's count badge are updated, and the badge hides again when the count drops to
                // 0.
                data.getChildeList().get(i).setIsselect(!data.getChildeList().get(i).isselect);
                checkTypes(mContext, data.getChildeList().get(i).isselect, iv_tag, txt_content);
                int getselectnum = getselectnum(data.getChildeList());
                if (getselectnum > 0) {
                    tv_hot.setVisibility(View.VISIBLE);
                    tv_hot.setText("" + getselectnum);
                } else {
                    tv_hot.setVisibility(View.GONE);
                }
            }

        });

        return inflate;
    }

    /**
     * Styles one chip. Selected chips get a blue border, blue text and a visible tag icon;
     * unselected ones get gray text and a hidden icon.
     */
    private void checkTypes(Context mContext, boolean flag, ImageView iv_tag, TextView txt_content) {

        // Border and fill use the same color, so an unselected chip shows no separate outline;
        // only selection changes the stroke to blue.
        int strokeColor = ContextCompat.getColor(mContext, R.color.color_f2);
        int solidColor = ContextCompat.getColor(mContext, R.color.color_f2);
        int txtColor = ContextCompat.getColor(mContext, R.color.color_8a8a);

        int newbule = ContextCompat.getColor(mContext, R.color.text_color_new_blue);
        // The corner radius is 4 dp converted to pixels.
        float dp5 = Util.floatDip2px(mContext, 4);
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(dp5)
                .setStrokeColor(flag ? newbule : strokeColor)
                .setStrokeWidth(1)
                .setSolidColor(solidColor)
                .build();
        // INVISIBLE rather than GONE keeps the icon's space, so a chip does not change size when
        // it is toggled.
        iv_tag.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);

        txt_content.setTextColor(flag ? newbule : txtColor);
        txt_content.setBackground(drawable);


    }

    /**
     * Counts the children whose isselect is set; an empty list gives 0, and flags true, false,
     * true give 2.
     */
    int getselectnum(List<TruDeltaSelectChildeMode> datas) {
        int integer = 0;
        for (TruDeltaSelectChildeMode d : datas) {
            if (d.isselect) {
                integer = integer + 1;
            }
        }
        return integer;
    }


    /**
     * An optional receiver of row events; every call site checks it for null first.
     */
    public OnNewRvItemClickListener mOnNewRvItemClickListener;
    /**
     * Created in the constructor and added only to type-2 grids; handleData removes it on each
     * bind before it may be added again.
     */
    private JcRecyclerItemDecoration gridDividerItemDecoration;

    /**
     * Stores the receiver of row, child and question-mark events; passing null turns those events
     * off.
     */
    public void setmOnRvItemClickListener(OnNewRvItemClickListener onRvItemClickListener) {
        this.mOnNewRvItemClickListener = onRvItemClickListener;
    }

    /**
     * Row events: onItemClick for type-1 header taps, onItemChildeClick for single-choice changes
     * in type 2 and type 4, and onItemClickRightImage for question-mark taps.
     */
    public interface OnNewRvItemClickListener {
        void onItemClick(int postion, TruDeltaSelectMode bean);

        void onItemChildeClick(int postion, int childpostion, TruDeltaSelectMode bean, TruDeltaSelectChildeMode childebean);

        /**
         * Has an empty default, so an implementer that does not use the question mark need not
         * override it.
         */
        default void onItemClickRightImage(int postion, TruDeltaSelectMode bean) {

        }
    }


}
