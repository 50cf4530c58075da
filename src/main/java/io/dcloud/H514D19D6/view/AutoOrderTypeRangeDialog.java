/*
 * Dialog fragment that lets the user pick an order type and a tier or score range, then hands the
 * result to the caller through mClickListener. create() packs the caller's current selection into
 * arguments. onCreateView reads them back, restores the lane toggles (initsele) and lays out the
 * view for the given type and gameId (initview). Tapping either range label goes through
 * scopClick, which opens either a numeric entry dialog handled by mychooseclick or a chained pair
 * of tier popups (start, then target) built from the cached tier JSON. The fields levelType, gard,
 * startPoint/endPoint and startName/endName hold the selection, and tv_confrim reads both them and
 * the range labels to build the callback.
 */
package io.dcloud.H514D19D6.view;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.ReleaseScreenPopup;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwEditDialog2;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 点单类型和范围
 */

@ContentView(R.layout.pop_auto_grad)
public class AutoOrderTypeRangeDialog extends BaseRxDialogFragment {
    @ViewInject(R.id.ll_grad)
    LinearLayout ll_grad;
    @ViewInject(R.id.tv_grad)
    TextView tvGrad;
    @ViewInject(R.id.tv_grad1)
    TextView tvGrad1;
    @ViewInject(R.id.tv_grad2)
    TextView tvGrad2;

    @ViewInject(R.id.ll_grad_pl)
    LinearLayout ll_grad_pl;
    @ViewInject(R.id.tv_grad_pl)
    TextView tv_grad_pl;
    @ViewInject(R.id.tv_grad1_pl)
    TextView tv_grad1_pl;


    @ViewInject(R.id.ll_type)
    LinearLayout ll_type;
    @ViewInject(R.id.tv_type)
    TextView tvType;
    @ViewInject(R.id.tv_type1)
    TextView tvType1;
    @ViewInject(R.id.tv_type2)
    TextView tvType2;

    @ViewInject(R.id.tv_title)
    TextView tv_title;

    @ViewInject(R.id.tv_title_dftype)
    TextView tv_title_dftype;
    @ViewInject(R.id.tv_title_grad)
    TextView tv_title_grad;
    @ViewInject(R.id.tv_title_grad_pl)
    TextView tv_title_grad_pl;
    @ViewInject(R.id.tv_title_type)
    TextView tv_title_type;

    @ViewInject(R.id.tv_txt)
    TextView tv_txt;
    @ViewInject(R.id.tv_dftype)
    TextView tv_dftype;
    @ViewInject(R.id.tv_dftype1)
    TextView tv_dftype1;
    @ViewInject(R.id.tv_dftype2)
    TextView tv_dftype2;
    @ViewInject(R.id.tv_dftype3)
    TextView tv_dftype3;
    @ViewInject(R.id.tv_dftype4)
    TextView tv_dftype4;
    @ViewInject(R.id.tv_dftype0)
    TextView tv_dftype0;


    /**
     * These two labels also act as state: on confirm the low label is compared with the
     * placeholder texts set in scopViewChange/scopViewChangepl, and both labels are joined into
     * the range text passed to the listener.
     */
    @ViewInject(R.id.tv_scope_low)
    TextView tv_scope_low;
    @ViewInject(R.id.tv_scope_hight)
    TextView tv_scope_hight;
    @ViewInject(R.id.ll_dftype1)
    LinearLayout ll_dftype1;
    @ViewInject(R.id.ll_dftype2)
    LinearLayout ll_dftype2;


    /**
     * Default used until onCreateView reads the argument; the value picks label text, tier set and
     * numeric-entry behaviour throughout the dialog.
     */
    private int gameId = 107;
    /**
     * 0 takes the first layout branch in initview (代练 per create's doc); any other value takes the
     * companion branch with tv_grad_pl/tv_grad1_pl.
     */
    private int type = 0;

    /**
     * -1 means unset; initview replaces it with 10 (type 0) or 100 (otherwise). Type 0 uses 10,
     * 13, 15 and 18, the other branch uses 100 and 101, and the value is passed back unchanged on
     * confirm.
     */
    private int levelType = -1;
    private String groupType = "";
    /**
     * -1 means no numeric start; initview shows the point only when it is greater than 0.
     */
    private int startPoint = -1;

    /**
     * Set to 1, 2 or 3 by scopViewChange2 to match whichever group-type button is highlighted.
     */
    private int lolType = 0;
    private String lolTypeName = "";
    private int endPoint = -1;

    private String startName = "";
    private String endName = "";

    /**
     * Range mode: 1 = tier range, 2 = second mode (score entry for gameId 107, tier popup with
     * type "1" otherwise), 3 = score entry. scopClick and the confirm branch both switch on it,
     * and scopViewChange keeps it in step with the highlighted button.
     */
    private int gard = 1;

    /**
     * Kept as a field and overwritten on every numeric-entry callback, including callbacks
     * rejected by the range checks.
     */
    private int enint;

    private int selectCurrentDuanLeftPos = 0;//当前段位的左ListView选中的位置
    private int selectCurrentDuanRihtPos = 0;//当前段位的右ListView选中的位置
    private int selectCurrentDuanRihtItemPos = -1;//当前段位的右ListView选中的item位置

    /**
     * The target positions are reset each time a new start tier is picked; the current positions
     * are passed into the target popup and compared against in compareDuan.
     */
    private int selectTargetDuanLeftPos = 0;//目标段位的左ListView选中的位置
    private int selectTargetDuanRihtPos = 0;//目标段位的右ListView选中的位置
    private int selectTargetDuanRihtItemPos = -1;//目标段位的右ListView选中的item位置

    /**
     * Callback from the numeric entry dialog. Both strings are parsed before anything else, so
     * non-numeric text throws NumberFormatException. Valid values are 1000–3000 inclusive in gard
     * 2 and 1–30000 in any other mode. On success the entry dialog is dismissed and the labels
     * show the raw strings; on failure a toast appears and the entry dialog stays open. Example:
     * gard 2, min 999 → the minimum-score toast, nothing stored.
     */
    public TrurwEditDialog2.ChooseClickListener mychooseclick = new TrurwEditDialog2.ChooseClickListener() {
        @Override
        public void click(TrurwEditDialog2 dialog, int which, String minScore, String maxScore, String tag) {
            int ist = Integer.parseInt(minScore);
            enint = Integer.parseInt(maxScore);
            // Only tags containing "scop" (scopClick uses "scop1" and "scop2") are handled; the
            // parse above has already run for every tag.
            if (!tag.contains("scop")) return;
            // scopClick only opens the entry dialog in gard 2 for gameId 107, so this branch
            // applies only to that game.
            if (gard == 2) {
                if (ist >= 1000 && ist <= 3000) {
                    if (enint >= 1000 && enint <= 3000) {
                        dialog.dismiss();
                        // Points are stored only once both bounds pass, so a rejected entry leaves
                        // the previous range intact.
                        endPoint = enint;
                        startPoint = ist;
                        tv_scope_low.setText(minScore);
                        tv_scope_hight.setText(maxScore);
                    } else {
                        ToastUtils.showLong("最高分数必须在1000-3000之间");
                    }
                } else {
                    ToastUtils.showLong("最低分数必须在1000-3000之间");
                }
            } else {
                // gard 3 (tag "scop2") ends up here, as does any mode other than 2.
                if (ist >= 1 && ist <= 30000) {
                    if (enint >= 1 && enint <= 30000) {
                        dialog.dismiss();
                        endPoint = enint;
                        startPoint = ist;
                        tv_scope_low.setText(minScore);
                        tv_scope_hight.setText(maxScore);
                    } else {
                        ToastUtils.showLong("最低分数必须在1-30000之间");
                    }
                } else {
                    ToastUtils.showLong("最低分数必须在1-30000之间");
                }
            }
        }
    };

    /**
     * @param gameId    游戏
     * @param type      0代练,其他陪练
     * @param levelType 段位id
     * @param groupType 排位类型id
     * @param startP    陪玩段位id开始
     * @param endP      陪玩段位id结束id
     * @param startN    陪玩命名开始
     * @param endN      陪玩命名结束
     */
    public static AutoOrderTypeRangeDialog create(int gameId, int type, int levelType, String groupType,
                                                  int startP, int endP, String startN,
                                                  String endN, String lolTypeName) {
        // Each value is stored under a key that onCreateView reads back with matching defaults, so
        // the selection survives fragment re-creation. lolTypeName carries the lane names that
        // initsele turns back into toggles.
        AutoOrderTypeRangeDialog oneArgDialog = new AutoOrderTypeRangeDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("gameId", gameId);
        bundle.putInt("type", type);
        bundle.putInt("levelType", levelType);

        bundle.putString("groupType", groupType);

        bundle.putInt("startPoint", startP);
        bundle.putInt("endPoint", endP);

        bundle.putString("startName", startN);
        bundle.putString("endName", endN);
        bundle.putString("lolTypeName", lolTypeName);
        oneArgDialog.setArguments(bundle);
        return oneArgDialog;
    }

    /**
     * Called once on confirm with the final selection; rangeText is the display string built from
     * the two range labels.
     */
    public interface mClickListener {
        void click(int levelType, String groupType, int startP, int endP, String startN,
                   String endN, String rangeText, String lolTypeName);
    }

    private mClickListener mChooseListener;

    /**
     * Returns this so it can be chained after create(); the listener is kept only in this field,
     * not in the arguments.
     */
    public AutoOrderTypeRangeDialog setClickListener(mClickListener mChooseListener1) {
        mChooseListener = mChooseListener1;
        return this;
    }

    public AutoOrderTypeRangeDialog() {
        // Style must be set before the dialog is created, so it is done in the constructor.
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme2);//去除标题栏
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Injection has to come first: it fills the @ViewInject fields that initsele and initview
        // style. getArguments() is read without a null check, so the dialog must be built through
        // create().
        View view = x.view().inject(this, inflater, container);
        gameId = getArguments().getInt("gameId", 107);
        type = getArguments().getInt("type", 0);

        levelType = getArguments().getInt("levelType", -1);
        groupType = getArguments().getString("groupType", "");

        startPoint = getArguments().getInt("startPoint", -1);
        endPoint = getArguments().getInt("endPoint", -1);

        startName = getArguments().getString("startName", "");
        endName = getArguments().getString("endName", "");

        lolTypeName = getArguments().getString("lolTypeName", "");
        // initsele runs before initview so the lane toggles are already styled when scopViewChange
        // decides whether to show that section.
        initsele();
        initview();
        return view;
    }

    private void initview() {

        // The lane section starts hidden; only scopViewChange(2) for gameId 107 makes it visible
        // again.
        tv_title_dftype.setVisibility(View.GONE);
        ll_dftype1.setVisibility(View.GONE);
        ll_dftype2.setVisibility(View.GONE);
        if (type == 0) {//代练
            tv_title.setText("请选择代练类型及范围");
            ll_grad_pl.setVisibility(View.GONE);
            tv_title_grad_pl.setVisibility(View.GONE);

            tv_title_grad.setVisibility(View.VISIBLE);
            ll_grad.setVisibility(View.VISIBLE);
            // Default tier mode for type 0. gradCache maps levelType to gard, e.g. 13 → gard 2 →
            // scopViewChange(2).
            if (levelType == -1) levelType = 10;
            gradCache();


        } else {
            // The companion branch defaults to 100, which highlights tv_grad_pl in
            // scopViewChangepl.
            if (levelType == -1) levelType = 100;
            tv_title.setText("请选择陪练类型及范围");
            ll_grad_pl.setVisibility(View.VISIBLE);
            tv_title_grad_pl.setVisibility(View.VISIBLE);

            tv_title_grad.setVisibility(View.GONE);
            ll_grad.setVisibility(View.GONE);


            gradCachePL();
        }

        // Replaces tv_txt's text with a fixed, partly coloured sentence chosen by gameId.
        changColor(tv_txt.getText().toString(), tv_txt);
        if (gameId == 100) {
            tv_txt.setVisibility(View.INVISIBLE);
        }


        // Per-game button setup: 107 hides the group-type row; 156 relabels the first two buttons
        // and hides both tvGrad2 and the group-type row; any other game relabels the buttons,
        // hides tvGrad2 and keeps the group-type row.
        if (gameId == 107) {
            tv_title_type.setVisibility(View.GONE);
            ll_type.setVisibility(View.GONE);
        } else if (gameId == 156) {
            tvGrad1.setText("峡谷之巅");
            tvGrad.setText("排位赛");
            tvGrad2.setVisibility(View.GONE);
            tv_title_type.setVisibility(View.GONE);
            ll_type.setVisibility(View.GONE);
        } else {
            tvGrad1.setText("定位赛");
            tvGrad.setText("排位赛");
            tvGrad2.setVisibility(View.GONE);
        }

        // Runs after gradCache/gradCachePL, so a restored selection overwrites the placeholders
        // and the user can confirm without picking again. A name and a point are joined with a
        // space, e.g. name "X" and 1500 → "X 1500"; with neither present the placeholder stays.
        if (!TextUtils.isEmpty(startName) && startPoint > 0)
            tv_scope_low.setText(startName + " " + startPoint);
        else if (!TextUtils.isEmpty(startName)) {
            tv_scope_low.setText(startName);
        }else if(startPoint>0){
            tv_scope_low.setText(""+startPoint);
        }


        if (!TextUtils.isEmpty(endName) && endPoint > 0) {
            tv_scope_hight.setText(endName + " " + endPoint);
        } else if (!TextUtils.isEmpty(endName)) {
            tv_scope_hight.setText(endName);
        }else if(endPoint>0){
            tv_scope_hight.setText(""+endPoint);
        }


        // Switching mode resets both labels to placeholders, which forces a new pick before
        // confirm; startPoint/endPoint keep their old values until that pick.
        tvGrad.setOnClickListener(view -> {
            levelType = 10;
            scopViewChange(1);
        });
        tvGrad1.setOnClickListener(view -> {
            // 107 uses 13 and other games use 18; gradCache maps both to gard 2, and the popup
            // callback treats 18 specially.
            if (gameId == 107) {
                levelType = 13;
            } else {
                levelType = 18;
            }
            scopViewChange(2);
        });
        tvGrad2.setOnClickListener(view -> {
            scopViewChange(3);
            // scopViewChange does not read levelType, so setting it after the call has the same
            // effect as setting it before.
            levelType = 15;
        });

        tv_scope_low.setOnClickListener(v -> {
            scopClick();
        });
        tv_scope_hight.setOnClickListener(v -> {
            scopClick();
        });
    }

    /**
     * Decides which picker opens. Companion levels 100/101 always use the tier popup with type
     * "0"; otherwise gard selects the tier popup, the numeric entry dialog or, for gard 2 outside
     * gameId 107, the tier popup with type "1".
     */
    private void scopClick() {
        if (levelType == 100) {
            getWheelDatas(gameId + "", "0");
            return;
        } else if (levelType == 101) {
            getWheelDatas(gameId + "", "0");
            return;
        }

        if (gard == 1) {
            getWheelDatas(gameId + "", "0");

        } else if (gard == 2) {
            if (gameId == 107) {
                String titleB = "请输入最低分数";
                String titleE = "请输入最高分数";
                String left = "最低分数";
                String right = "最高分数";

                // Tag "scop1" passes the filter in mychooseclick, which applies the 1000–3000
                // bounds because gard is 2.
                TrurwEditDialog2.create(titleB, titleE, left, right, "scop1", 4, 4).setmChooseListener(mychooseclick).show(getChildFragmentManager(), "scop1");
            } else {
                // For gameId 156, type "1" makes getWheelDatas choose the tier entry whose game id
                // is 1561 instead of 1560.
                getWheelDatas(gameId + "", "1");
            }
        } else if (gard == 3) {
            String titleB = "请输入最低分数";
            String titleE = "请输入最高分数";
            String left = "最低分数";
            String right = "最高分数";
            // Tag "scop2" with gard 3 gets the 1–30000 bounds in mychooseclick.
            TrurwEditDialog2.create(titleB, titleE, left, right, "scop2", 5, 5).setmChooseListener(mychooseclick).show(getChildFragmentManager(), "scop2");
        }
    }

    /**
     * An unrecognised levelType leaves gard at its current value (1 when first shown), and that
     * mode is then applied.
     */
    private void gradCache() {
        if (levelType == 10) {
            gard = 1;
        } else if (levelType == 13 || levelType == 18) {
            gard = 2;
        } else if (levelType == 15) {
            gard = 3;
        }
        if (gard == 1) {
            scopViewChange(1);
        } else if (gard == 2) {
            scopViewChange(2);
        } else if (gard == 3) {
            scopViewChange(3);
        }
    }

    /**
     * The companion branch has a single layout, so restoring it only means restyling the two
     * buttons.
     */
    private void gradCachePL() {
        scopViewChangepl();
    }

    /**
     * Also resets both labels to the placeholders that the confirm handler tests for, and re-hides
     * the lane section before type 2 on gameId 107 can show it. Any type other than 1 or 2 is
     * treated as 3.
     */
    private void scopViewChange(int type) {//1 2 3
        tv_title_dftype.setVisibility(View.GONE);
        ll_dftype1.setVisibility(View.GONE);
        ll_dftype2.setVisibility(View.GONE);
        if (type == 1) {
            gard = 1;
            tv_scope_low.setText("最低段位");
            tv_scope_hight.setText("最高段位");
            tvGrad.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_blue));
            tvGrad.setTextColor(getResources().getColor(R.color.color_5190FF));
            tvGrad1.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_gray));
            tvGrad1.setTextColor(getResources().getColor(R.color.text_color_lord));
            tvGrad2.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_gray));
            tvGrad2.setTextColor(getResources().getColor(R.color.text_color_lord));

        } else if (type == 2) {
            gard = 2;
            if (gameId == 107) {
                tv_scope_low.setText("最低分数");
                tv_scope_hight.setText("最高分数");

                tv_title_dftype.setVisibility(View.VISIBLE);
                ll_dftype1.setVisibility(View.VISIBLE);
                ll_dftype2.setVisibility(View.VISIBLE);
            } else {
                tv_scope_low.setText("最低段位");
                tv_scope_hight.setText("最高段位");
            }

            tvGrad.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_gray));
            tvGrad.setTextColor(getResources().getColor(R.color.text_color_lord));
            tvGrad1.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_blue));
            tvGrad1.setTextColor(getResources().getColor(R.color.color_5190FF));
            tvGrad2.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_gray));
            tvGrad2.setTextColor(getResources().getColor(R.color.text_color_lord));
        } else {
            gard = 3;
            tv_scope_low.setText("最低分数");
            tv_scope_hight.setText("最高分数");

            tvGrad.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_gray));
            tvGrad.setTextColor(getResources().getColor(R.color.text_color_lord));
            tvGrad1.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_gray));
            tvGrad1.setTextColor(getResources().getColor(R.color.text_color_lord));
            tvGrad2.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_blue));
            tvGrad2.setTextColor(getResources().getColor(R.color.color_5190FF));
        }
    }

    /**
     * Highlights one of the three group-type buttons and greys the rest; myOnlick sets groupType
     * alongside each call.
     */
    private void scopViewChange2(int type) {//1 2 3
        if (type == 1) {
            lolType = 1;
            tvType.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_blue));
            tvType.setTextColor(getResources().getColor(R.color.color_5190FF));
            tvType1.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_gray));
            tvType1.setTextColor(getResources().getColor(R.color.text_color_lord));
            tvType2.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_gray));
            tvType2.setTextColor(getResources().getColor(R.color.text_color_lord));
        } else if (type == 2) {
            lolType = 2;
            tvType.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_gray));
            tvType.setTextColor(getResources().getColor(R.color.text_color_lord));
            tvType1.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_blue));
            tvType1.setTextColor(getResources().getColor(R.color.color_5190FF));
            tvType2.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_gray));
            tvType2.setTextColor(getResources().getColor(R.color.text_color_lord));
        } else {
            lolType = 3;
            tvType.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_gray));
            tvType.setTextColor(getResources().getColor(R.color.text_color_lord));
            tvType1.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_gray));
            tvType1.setTextColor(getResources().getColor(R.color.text_color_lord));
            tvType2.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_blue));
            tvType2.setTextColor(getResources().getColor(R.color.color_5190FF));
        }
    }

    //巅峰分路选择
    private boolean[] iselec = new boolean[]
            {false, false, false, false, false, false};

    /**
     * Single selection that can be cleared. Tapping an unselected lane selects it, clears all
     * others and restyles all six; tapping the selected lane deselects it, leaving none. Example:
     * index 2 selected, tap 4 → only index 4 is true. Index 0 maps to tv_dftype0, 1 to tv_dftype,
     * and 2–5 to tv_dftype1–tv_dftype4.
     */
    void switchSelectdf(int pos) {
        if (!iselec[pos]) {
            iselec[pos] = !iselec[pos];
            for (int i = 0; i < iselec.length; i++) {
                if (pos != i) {
                    iselec[i] = false;
                }
                if (i == 0) {
                    switchstyle(tv_dftype0, iselec[0]);
                } else if (i == 1) {
                    switchstyle(tv_dftype, iselec[1]);
                } else if (i == 2) {
                    switchstyle(tv_dftype1, iselec[2]);
                } else if (i == 3) {
                    switchstyle(tv_dftype2, iselec[3]);
                } else if (i == 4) {
                    switchstyle(tv_dftype3, iselec[4]);
                } else if (i == 5) {
                    switchstyle(tv_dftype4, iselec[5]);
                }
            }
        } else {
            iselec[pos] = !iselec[pos];
            if (pos == 0) {
                switchstyle(tv_dftype0, iselec[0]);
            } else if (pos == 1) {
                switchstyle(tv_dftype, iselec[1]);
            } else if (pos == 2) {
                switchstyle(tv_dftype1, iselec[2]);
            } else if (pos == 3) {
                switchstyle(tv_dftype2, iselec[3]);
            } else if (pos == 4) {
                switchstyle(tv_dftype3, iselec[4]);
            } else if (pos == 5) {
                switchstyle(tv_dftype4, iselec[5]);
            }
        }
    }

    //不限, 对抗路,游走,中路,发育路,打野
    String getselecstr() {
        // Joins the selected lane names in index order with commas; returns "" when none is
        // selected, which confirm rejects. Example: only index 3 set → "中路".
        String three = "";
        if (iselec[0]) {
            three = three + "不限" + ",";
        }
        if (iselec[1]) {
            three = three + "对抗路,";
        }
        if (iselec[2]) {
            three = three + "游走,";
        }
        if (iselec[3]) {
            three = three + "中路,";
        }
        if (iselec[4]) {
            three = three + "发育路,";
        }
        if (iselec[5]) {
            three = three + "打野,";
        }
        // Drops the trailing comma left by the last appended name.
        if (three.length() > 0) three = three.substring(0, three.length() - 1);
        return three;
    }

    /**
     * Rebuilds the toggles from lolTypeName by substring match, so a name like "中路" sets only
     * index 3.
     */
    private void initsele() {
        iselec = new boolean[]{false, false, false, false, false, false};
        if (lolTypeName == null) {
            lolTypeName = "";
        }

        // A comma means several lanes; that case returns early, leaving every toggle false and the
        // views with their layout styling.
        if (lolTypeName.contains(",")) return;

        if (lolTypeName.contains("不限")) {
            iselec[0] = true;
        }
        if (lolTypeName.contains("对抗路")) {
            iselec[1] = true;
        }
        if (lolTypeName.contains("游走")) {
            iselec[2] = true;
        }
        if (lolTypeName.contains("中路")) {
            iselec[3] = true;
        }
        if (lolTypeName.contains("发育路")) {
            iselec[4] = true;
        }
        if (lolTypeName.contains("打野")) {
            iselec[5] = true;
        }

        switchstyle(tv_dftype0, iselec[0]);
        switchstyle(tv_dftype, iselec[1]);
        switchstyle(tv_dftype1, iselec[2]);
        switchstyle(tv_dftype2, iselec[3]);
        switchstyle(tv_dftype3, iselec[4]);
        switchstyle(tv_dftype4, iselec[5]);
    }


    /**
     * The same blue/grey drawable-and-colour pair marks selected and unselected states for every
     * toggle button in the dialog.
     */
    void switchstyle(TextView v, boolean is) {
        if (is) {
            v.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_blue));
            v.setTextColor(getResources().getColor(R.color.color_5190FF));
        } else {
            v.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_gray));
            v.setTextColor(getResources().getColor(R.color.text_color_lord));
        }
    }


    /**
     * levelType 100 highlights tv_grad_pl and any other value highlights tv_grad1_pl; both labels
     * go back to the tier placeholders.
     */
    private void scopViewChangepl() {
        if (levelType == 100) {
            tv_grad1_pl.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_gray));
            tv_grad1_pl.setTextColor(getResources().getColor(R.color.text_color_lord));

            tv_grad_pl.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_blue));
            tv_grad_pl.setTextColor(getResources().getColor(R.color.color_5190FF));
        } else {
            tv_grad1_pl.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_blue));
            tv_grad1_pl.setTextColor(getResources().getColor(R.color.color_5190FF));

            tv_grad_pl.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_gray));
            tv_grad_pl.setTextColor(getResources().getColor(R.color.text_color_lord));
        }

        tv_scope_low.setText("最低段位");
        tv_scope_hight.setText("最高段位");

    }

    /**
     * Restores the range fields to the same unset values that onCreateView uses as defaults.
     */
    private void closegrale() {
        startPoint = -1;
        endPoint = -1;

        startName = "";
        endName = "";
    }


    @Event(value = {
            R.id.iv_close,
            R.id.tv_confrim,

            R.id.tv_type,
            R.id.tv_type1,
            R.id.tv_type2,

            R.id.tv_grad_pl,
            R.id.tv_grad1_pl,

            R.id.tv_dftype0,
            R.id.tv_dftype,
            R.id.tv_dftype1,
            R.id.tv_dftype2,
            R.id.tv_dftype3,
            R.id.tv_dftype4
    })
    private void myOnlick(View v) {
        // xUtils routes the clicks for every id in the @Event list through this switch; the tvGrad
        // buttons and range labels get their listeners in initview instead.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_dftype:
                switchSelectdf(1);
                break;
            case R.id.tv_dftype0:
                switchSelectdf(0);
                break;
            case R.id.tv_dftype1:
                switchSelectdf(2);
                break;
            case R.id.tv_dftype2:
                switchSelectdf(3);
                break;
            case R.id.tv_dftype3:
                switchSelectdf(4);
                break;
            case R.id.tv_dftype4:
                switchSelectdf(5);
                break;
            case R.id.tv_grad_pl:
                // Both companion buttons lead to the same tier popup in scopClick; only the
                // levelType reported on confirm differs.
                levelType = 100;
                scopViewChangepl();
                break;
            case R.id.tv_grad1_pl:
                levelType = 101;
                scopViewChangepl();
                break;
            case R.id.tv_type:
                scopViewChange2(1);
                groupType = "不限";
                break;
            case R.id.tv_type1:
                groupType = "单双排";
                scopViewChange2(2);
                break;

            case R.id.tv_type2:
                groupType = "灵活组排";
                scopViewChange2(3);
                break;
            case R.id.tv_confrim:
                // Validation only compares the low label with the placeholder texts, so those
                // strings must stay identical to the ones set in scopViewChange and
                // scopViewChangepl.
                String hit = tv_scope_low.getText().toString();
                if (hit.equals("最低段位")) {
                    ToastUtils.showShort("请输入最低段位和最高段位");
                    return;
                }
                if (hit.equals("最低分数")) {
                    ToastUtils.showShort("请输入最低分数和最高分数");
                    return;
                }

                // Cleared so that only the gameId 107 score path below reports lane names.
                lolTypeName = "";
                String t = "";
                // Score modes: gard 2 on gameId 107, or gard 3. Names are cleared and the text
                // gains score suffixes, e.g. labels "1200" and "2500" → "1200分-2500分".
                if ((gameId == 107 && gard == 2) || gard == 3) {
                    startName = "";
                    endName = "";
                    t = tv_scope_low.getText().toString() + "分-" + tv_scope_hight.getText().toString() + "分";

                    // In this branch, gard 2 can only mean gameId 107, which requires a lane
                    // selection.
                    if (gard == 2) {
                        String three = getselecstr();//不限, 对抗路,游走,中路,发育路,打野
                        if (TextUtils.isEmpty(three)) {
                            ToastUtils.showShort("请选择巅峰分路");
                            return;
                        }
                        lolTypeName = three;
                    }


                } else {
                    // Tier modes join the two labels as they are, e.g. "A 1-B 2".
                    t = tv_scope_low.getText().toString() + "-" + tv_scope_hight.getText().toString();
                }
                // With no listener set, confirm still closes the dialog without reporting
                // anything.
                if (mChooseListener != null) {
                    mChooseListener.click(
                            levelType,
                            groupType,
                            startPoint, endPoint,//开始段位,结束段位
                            startName, endName, t, lolTypeName
                    );
                }
                dismiss();

                break;
        }
    }

    /**
     * Span offsets are UTF-16 character indices into the literal, end exclusive, so editing either
     * sentence means recomputing 3–15 and 21–26.
     */
    private void changColor(String str, TextView stv) {
        if (gameId == 107) {
            String price = "设置 青铜1 0星-王者 1星，可能接到 钻石-星耀 订单";
            SpannableStringBuilder sb = new SpannableStringBuilder(price);
            sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color_price)), 3, 15,
                    0);
            sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color_price)), 21, 26,
                    0);
            stv.setText(sb);
        } else {
            String price = "设置 黑铁1 0钻-大师 1钻，可能接到 铂金-翡翠 订单";
            SpannableStringBuilder sb = new SpannableStringBuilder(price);
            sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color_price)), 3, 15,
                    0);
            sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color_price)), 21, 26,
                    0);
            stv.setText(sb);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs the dialog's window, which exists by onActivityCreated. It sets full width,
        // wrap-content height, y at the screen height, and a light 0.1 dim behind.
        WindowManager.LayoutParams wl = getDialog().getWindow().getAttributes();
        double screenh = getResources().getDisplayMetrics().heightPixels;
        wl.x = 0;
        wl.y = (int) screenh;

        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.dimAmount = 0.1f;

        wl.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(wl);

        getDialog().setCanceledOnTouchOutside(true);// 外部点击取消
        //设置可以取消
        getDialog().setCancelable(true);
    }


    //左侧区服和段位服务器数据列表信息
    private List<GameTierBean.TierListBean> getWheelDatas(String gameID, String type) {
        String tierList = SPHelper.getFixedString(MyApplication.getInstance(),
                CommonCode.T_GameTierlist, "");
        try {
            List<GameTierBean> tierBeans = GsonTools.fromJsonArray(tierList, GameTierBean.class);
            if (tierBeans.size() > 0) {

                for (GameTierBean gameTierBean : tierBeans) {
                    int getGameID = gameTierBean.getGameID();
                    boolean is = false;
                    int typeC = 10;
                    if (gameID.equals("156")) {
                        if (Objects.equals("0", type) && (getGameID + "").equals("1560")) {
                            is = true;
                            typeC = Integer.parseInt(type);
                        } else if (Objects.equals("1", type) && (getGameID + "").equals("1561")) {
                            typeC = Integer.parseInt(type);
                            is = true;
                        }
                    } else if (gameID.equals(getGameID + "")) {
                        is = true;
                    }
                    if (is) {
                        List<GameTierBean.TierListBean> tierListBeans = gameTierBean.getTierList();
                        // gameID is passed twice, so the type parameter further down the chain
                        // holds the game id that nexduan compares with "107".
                        initduanCurrentReleaseScreenPopup(tierListBeans, gameID, gameID, typeC + "");
                        return tierListBeans;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private void showDuanPop(String gameID, String type) {
    }



    /**
     * Set by the start and target popup callbacks; the target callback reads both to build the
     * names, points and labels.
     */
    private AreaEntity startareaEntity;
    private AreaEntity endareaEntity;
    //    开始段位点击
    public void initduanCurrentReleaseScreenPopup(List<GameTierBean.TierListBean> currenTierLists, String gameID, String type, String typeC) {
        // Clearing the target positions makes the target popup open without a previous selection
        // for every new start pick.
        selectTargetDuanLeftPos = 0;
        selectTargetDuanRihtPos = 0;
        selectTargetDuanRihtItemPos = -1;
        ReleaseScreenPopup creat = ReleaseScreenPopup.creat();
        creat.setDuanPopData(3, gameID, currenTierLists, 0, 0, -1, "", 0, 0, Integer.parseInt(typeC));
        creat.setAreaOnClick(new ReleaseScreenPopup.MyAreaClickListener<AreaEntity>() {
            @Override
            public void onClick(AreaEntity areaEntity, String s, int leftPos, int rightPosition, int Itemposition) {
                // The popup string is expected as "name/value"; e.g. "X/Y" → server name X, value
                // Y. Fewer than two parts shows a toast and no target popup opens.
                String[] split = s.split("/");
                if (split.length > 1) {
                    areaEntity.setValue(split[1]);
                    areaEntity.setServerName(split[0]);
                    startareaEntity = areaEntity;
                    selectCurrentDuanLeftPos = leftPos;
                    selectCurrentDuanRihtPos = rightPosition;
                    selectCurrentDuanRihtItemPos = Itemposition;
                    // Start mode "10" becomes "11" for the target popup; "0" and "1" pass through
                    // unchanged.
                    String nextTypeC = typeC.equals("10") ? "11" : typeC;
                    nexduanCurrentReleaseScreenPopup(currenTierLists, gameID, type, nextTypeC);//开始创建目标段位
                } else {
                    ToastUtils.showLong("数据异常请重试");
                }
            }
        });
        creat.show(getChildFragmentManager(), "");

    }

    //    目标段位点击
    public void nexduanCurrentReleaseScreenPopup(List<GameTierBean.TierListBean> currenTierLists, String gameID, String type, String typeC) {
        ReleaseScreenPopup creat = ReleaseScreenPopup.creat();
        // For game "107" the target popup gets a filtered copy without "0星"/"0钻" levels; the start
        // popup keeps them.
        if (type.equals("107")) {
            currenTierLists = wzlist(currenTierLists, "wz");
        }
        // The start positions are passed alongside the previous target positions so the target
        // popup gets both selections.
        creat.setDuanPopData(4, gameID, currenTierLists, selectTargetDuanLeftPos, selectTargetDuanRihtPos, selectTargetDuanRihtItemPos, "", selectCurrentDuanLeftPos, selectCurrentDuanRihtItemPos, Integer.parseInt(typeC));
        creat.setAreaOnClick(new ReleaseScreenPopup.MyAreaClickListener<AreaEntity>() {
            @Override
            public void onClick(AreaEntity areaEntity, String s, int leftPos, int rightPosition, int Itemposition) {
                String[] split = s.split("/");
                if (split.length > 1) {
                    areaEntity.setValue(split[1]);
                    areaEntity.setServerName(split[0]);
                    endareaEntity = areaEntity;

                    selectTargetDuanLeftPos = leftPos;
                    selectTargetDuanRihtPos = rightPosition;
                    selectTargetDuanRihtItemPos = Itemposition;
                    // Rejects a target below the start with a toast; the range fields and labels
                    // keep their previous values.
                    if (!compareDuan("", "", 1, gameID))
                        return;//只是点击的时候提示

                    // For levelType 18, an entry whose name contains "传说" keeps its value as a
                    // numeric point; any other entry folds the value into the name and sets the
                    // point to -1.
                    if (levelType == 18) {
                        if (startareaEntity.getServerName().contains("传说")) {
                            startName = startareaEntity.getServerName();
                            startPoint = Integer.parseInt(startareaEntity.getValue());
                        } else {
                            startName = startareaEntity.getServerName()+startareaEntity.getValue();
                            startPoint = -1;
                        }

                        if (endareaEntity.getServerName().contains("传说")) {
                            endName = endareaEntity.getServerName();
                            endPoint = Integer.parseInt(endareaEntity.getValue());
                        } else {
                            endName = endareaEntity.getServerName()+endareaEntity.getValue();
                            endPoint = -1;
                        }

                    } else {
                        // Other modes report item positions: the start item index as-is and the
                        // target index plus one, e.g. start item 2 and target item 4 → startPoint
                        // 2, endPoint 5.
                        startName = startareaEntity.getServerName();
                        endName = endareaEntity.getServerName();
                        startPoint = selectCurrentDuanRihtItemPos;
                        endPoint = Itemposition + 1;
                    }
                    // A start value containing "包含大师" is shown as " 0" instead of the raw value.
                    if (startareaEntity.getValue().contains("包含大师")) {
                        tv_scope_low.setText(startareaEntity.getServerName() + " 0");
                    } else {
                        tv_scope_low.setText(startareaEntity.getServerName() + " " + startareaEntity.getValue());
                    }
                    tv_scope_hight.setText(endareaEntity.getServerName() + " " + endareaEntity.getValue());

                } else {
                    ToastUtils.showLong("数据异常请重试");
                }
            }
        });
        creat.show(getChildFragmentManager(), "");

    }
    /**
     * With "wz" it builds new tier objects that copy only the tier name and the levels other than
     * "0星"/"0钻", leaving the input untouched; an empty input gives an empty list. Any other type
     * returns the input list itself.
     */
    public List<GameTierBean.TierListBean> wzlist(List<GameTierBean.TierListBean> currenTierList, String type){

        List<GameTierBean.TierListBean> BeanList =currenTierList;

        if (type.equals("wz")){
            BeanList = new ArrayList<>();
            if (currenTierList.size()!=0){
                for (int i = 0; i <currenTierList.size() ; i++) {
                    GameTierBean.TierListBean PlayerListbean = currenTierList.get(i);
                    GameTierBean.TierListBean Listbean = new GameTierBean.TierListBean();
                    Listbean.setTierName(PlayerListbean.getTierName());
                    List<GameTierBean.TierListBean.LevelListBean> levelList = PlayerListbean.getLevelList();
                    List<GameTierBean.TierListBean.LevelListBean> Listlevelbean = new ArrayList<>();
                    for (int j = 0; j <levelList.size() ; j++) {
                        GameTierBean.TierListBean.LevelListBean level = levelList.get(j);
                        if (!level.getLevelName().equals("0星")&&!level.getLevelName().equals("0钻")){
                            Listlevelbean.add(level);
                        }
                    }
                    Listbean.setLevelList(Listlevelbean);
                    BeanList.add(Listbean);
                }
            }
        }
        return BeanList;
    }
    //只是点击的时候提示
    private boolean compareDuan(String start, String max, int type, String gameID) {
        // Only type 1 is checked. Positions are compared in order left, right, item; at equal left
        // and right, game 107 allows the same item while other games need a strictly higher one.
        // Example: both at item 3 → accepted for 107, rejected otherwise.
        if (type == 1) {
            if (selectCurrentDuanLeftPos > selectTargetDuanLeftPos) {
                ToastUtils.showShort("最高段位不能低于最低段位");
                return false;
            } else if (selectCurrentDuanLeftPos == selectTargetDuanLeftPos && selectCurrentDuanRihtPos > selectTargetDuanRihtPos) {
                ToastUtils.showShort("最高段位不能低于最低段位");
                return false;
            } else if (selectCurrentDuanLeftPos == selectTargetDuanLeftPos && selectCurrentDuanRihtPos == selectTargetDuanRihtPos && (gameID.equals("107") ? (selectCurrentDuanRihtItemPos > selectTargetDuanRihtItemPos) : (selectCurrentDuanRihtItemPos >= selectTargetDuanRihtItemPos))) {
                ToastUtils.showShort("最高段位不能低于最低段位");
                return false;
            }
        }
        return true;
    }


}
