package io.dcloud.H514D19D6.activity.trusteeship.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.trusteeship.presenters.TruGameSelectPresenters;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import java.util.Objects;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Fragment whose form rows are shown, hidden and relabelled by modifyView according to the
 * selected game id and game type name.
 */
@ContentView(R.layout.fragment_tru_game)
public class TruGameSelectFragment extends BaseFragment {

    /**
     * Read unconditionally in modifyView for orderType, so it must be set before that method runs.
     */
    private TruGameSelectPresenters acNewPresenters;

    @ViewInject(R.id.js_line_layout)
    LinearLayout js_line_layout;
    @ViewInject(R.id.js_text)
    TextView js_text;
    @ViewInject(R.id.js_text_cm)
    TextView js_text_cm;
    @ViewInject(R.id.rw_text_cm)
    TextView rw_text_cm;
    @ViewInject(R.id.rw_text_cm2)
    TextView rw_text_cm2;
    @ViewInject(R.id.two_type)
    LinearLayout two_type;
    @ViewInject(R.id.two_type_title)
    TextView two_type_title;
    @ViewInject(R.id.two_type_name)
    TextView two_type_name;
    @ViewInject(R.id.view1)
    View view1;
    @ViewInject(R.id.two_combat)
    LinearLayout two_combat;
    @ViewInject(R.id.rw_title)
    TextView rw_title;

    @ViewInject(R.id.layout_1)
    LinearLayout layout_1;
    @ViewInject(R.id.layout_4)
    LinearLayout layout_4;
    @ViewInject(R.id.layout_5)
    LinearLayout layout_5;

    /**
     * Both fields start empty, so until they are set every id and type test fails and only the
     * defaults at the top of modifyView apply.
     */
    private String gameId = "";
    private String gameTypeName = "";

    /**
     * Resets the shared rows to one default layout, then lets the branch for gameId, and within it
     * gameTypeName, override that layout. An id with no branch keeps the defaults. Visibility of
     * two_type, view1, two_combat and rw_title, and most hints, are not reset here, so they keep
     * whatever an earlier call left unless the branch taken sets them.
     */
    private void modifyView() {
        js_text.setVisibility(View.VISIBLE);
        js_line_layout.setVisibility(View.VISIBLE);
        layout_1.setVisibility(View.GONE);
        layout_4.setVisibility(View.VISIBLE);
        layout_5.setVisibility(View.GONE);
        // Clears text left from an earlier selection so an old value does not show under the new
        // layout.
        js_text_cm.setText("");
        rw_text_cm.setText("");
        setrwTextSize();
        two_type_name.setText("");
        // Reset on every call because later branches retitle js_text, two_type_title and rw_title.
        // Without this, a title such as 订单任务 from a 护航 selection would stay after switching game.
        js_text.setText("角色信息");
        two_type_title.setText("英雄名称");
        // orderType 1 gives 订单任务 and any other value gives 陪练任务. The 护航 branches below overwrite
        // this with 护航人数.
        rw_title.setText(acNewPresenters.orderType == 1 ? "订单任务" : "陪练任务");

        // Literal-first equals and Objects.equals keep these id tests false, not throwing, when
        // gameId is null.
        if ("110".equals(gameId)) {
            if ("排位赛".equals(gameTypeName)) {
                two_type.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                rw_text_cm.setHint("请选择订单任务");
                rw_text_cm2.setHint("请选择订单任务");
                js_text_cm.setHint("请输入角色信息");
            } else {
                layout_1.setVisibility(View.VISIBLE);
                layout_4.setVisibility(View.GONE);
            }
        } else if ("156".equals(gameId)) {
            two_type.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            js_text.setVisibility(View.GONE);
            js_line_layout.setVisibility(View.GONE);
            two_type_name.setHint("请选择类型");
            rw_text_cm.setHint("请选择订单任务");
            rw_text_cm2.setHint("请选择订单任务");
            js_text_cm.setHint("请选择角色信息");
        } else if ("239".equals(gameId)) {
            two_type.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            two_type_title.setText("游戏模式");
            two_type_name.setText("请选择游戏模式");
            js_text.setVisibility(View.GONE);
            js_line_layout.setVisibility(View.GONE);
            rw_text_cm.setHint("请选择订单任务");
            rw_text_cm2.setHint("请选择订单任务");
            js_text_cm.setHint("请选择角色信息");
            // The common setup above runs first, and this block then undoes part of it. Both hints
            // end as 请输入 rather than 请选择.
            if ("宝典".equals(gameTypeName)) {
                // 宝典
                two_type.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                js_text.setVisibility(View.VISIBLE);
                js_line_layout.setVisibility(View.VISIBLE);
                rw_text_cm.setHint("请输入订单任务");
                rw_text_cm2.setHint("请输入订单任务");
            }
        } else if ("107".equals(gameId)) {
            two_type.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            // orderType 2 or 3 is tested before any type name, so for those orders the type name
            // has no effect on this id.
            if (acNewPresenters.orderType == 2 || acNewPresenters.orderType == 3) {
                js_text.setVisibility(View.GONE);
                js_line_layout.setVisibility(View.GONE);
                rw_text_cm.setHint("请选择陪练任务");
                rw_text_cm2.setHint("请选择陪练任务");
            } else if ("排位赛".equals(gameTypeName) || "5V5排位赛".equals(gameTypeName) || "10V10排位赛".equals(gameTypeName)) {
                two_combat.setVisibility(View.VISIBLE);
                rw_text_cm.setHint("请选择订单任务");
                rw_text_cm2.setHint("请选择订单任务");
                js_text_cm.setHint("请输入角色信息");
            } else if ("巅峰赛".equals(gameTypeName)) {
                two_combat.setVisibility(View.VISIBLE);
                rw_text_cm.setHint("请输入订单任务");
                rw_text_cm2.setHint("请输入订单任务");
                js_text_cm.setHint("请输入角色信息");
            } else if ("魔方".equals(gameTypeName)) {
                // 魔方
                js_text.setVisibility(View.GONE);
                js_line_layout.setVisibility(View.GONE);
                two_combat.setVisibility(View.VISIBLE);
                rw_text_cm.setHint("请选择订单任务");
                rw_text_cm2.setHint("请选择订单任务");
            } else {
                two_combat.setVisibility(View.VISIBLE);
                two_type.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
                two_type_name.setHint("请选择英雄");
                rw_text_cm.setHint("请输入订单任务");
                rw_text_cm2.setHint("请输入订单任务");
                js_text_cm.setHint("请输入角色信息");
            }
        } else if ("100".equals(gameId)) {
            two_type.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            two_type_title.setText("排位类型");

            js_text.setVisibility(View.GONE);
            js_line_layout.setVisibility(View.GONE);
            two_type_name.setHint("请选择类型");
            // Hint wording follows orderType the same way as the rw_title default. The 代币 and 宝典
            // blocks below then replace it unconditionally.
            rw_text_cm.setHint(acNewPresenters.orderType == 1 ? "请选择订单任务" : "请选择陪练任务");
            rw_text_cm2.setHint(acNewPresenters.orderType == 1 ? "请选择订单任务" : "请选择陪练任务");
            js_text_cm.setHint("请选择角色信息");
            if ("代币".equals(gameTypeName)) {
                // 代币
                two_type.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                js_text.setVisibility(View.VISIBLE);
                js_line_layout.setVisibility(View.VISIBLE);
                rw_text_cm.setHint("请输入订单任务");
                rw_text_cm2.setHint("请输入订单任务");
            } else if ("宝典".equals(gameTypeName)) {
                // 宝典
                two_type.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                js_text.setVisibility(View.VISIBLE);
                js_line_layout.setVisibility(View.VISIBLE);
                rw_text_cm.setHint("请输入订单任务");
                rw_text_cm2.setHint("请输入订单任务");
            }
            // Runs after the type-name blocks, so for orderType 2 or 3 the role row is hidden
            // again even when 代币 or 宝典 just showed it. Moving it above them would change that
            // result.
            if (acNewPresenters.orderType == 2 || acNewPresenters.orderType == 3) {
                js_text.setVisibility(View.GONE);
                js_line_layout.setVisibility(View.GONE);
            }
        } else if (Objects.equals(gameId, "124")) {
            if ("排位赛".equals(gameTypeName)) {
                two_type.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                js_text.setVisibility(View.GONE);
                js_line_layout.setVisibility(View.GONE);
                rw_text_cm.setHint("请选择订单任务");
                rw_text_cm2.setHint("请选择订单任务");
                js_text_cm.setHint("请选择角色信息");
            } else if ("地铁币".equals(gameTypeName)) {
                // 地铁币
                two_combat.setVisibility(View.VISIBLE);
                two_type.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
                js_text.setVisibility(View.VISIBLE);
                js_line_layout.setVisibility(View.VISIBLE);
                js_line_layout.setVisibility(View.GONE);
                js_text.setVisibility(View.GONE);
                two_type_title.setText("加密箱容量");
                two_type_name.setHint("请选择容量");
                // Only rw_text_cm2 gets a new hint here. rw_text_cm keeps the hint it had before
                // this call.
                rw_text_cm2.setHint("请输入订单任务");
            } else if ("护航".equals(gameTypeName)) {
                // 护航
                two_combat.setVisibility(View.VISIBLE);
                two_type.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
                js_text.setVisibility(View.VISIBLE);
                js_line_layout.setVisibility(View.VISIBLE);
                // In the 护航 layouts js_text is relabelled as the order task row, while the rw row
                // becomes the escort head count.
                two_type_title.setText("代练模式");
                two_type_name.setHint("请选择代练模式");
                rw_title.setText("护航人数");
                rw_text_cm.setHint("请选择护航人数");
                rw_text_cm2.setHint("请选择护航人数");
                js_text.setText("订单任务");
                js_text_cm.setHint("请输入订单任务");
            }
        } else if ("121".equals(gameId)) {
            two_type.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            js_text.setVisibility(View.GONE);
            js_line_layout.setVisibility(View.GONE);
            rw_text_cm.setHint("请选择订单任务");
            rw_text_cm2.setHint("请选择订单任务");
        } else if ("138".equals(gameId)) {
            two_type.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            js_text.setVisibility(View.GONE);
            js_line_layout.setVisibility(View.GONE);
            two_type_name.setHint("请选择类型");
            rw_text_cm.setHint("请选择订单任务");
            rw_text_cm2.setHint("请选择订单任务");
            js_text_cm.setHint("请选择角色信息");
            if ("宝典".equals(gameTypeName)) {
                // 宝典
                two_type.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                js_text.setVisibility(View.VISIBLE);
                js_line_layout.setVisibility(View.VISIBLE);
                rw_text_cm.setHint("请输入订单任务");
                rw_text_cm2.setHint("请输入订单任务");
            }
        } else if ("136".equals(gameId)) {
            two_type.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            js_text.setVisibility(View.GONE);
            js_line_layout.setVisibility(View.GONE);
            two_type_name.setHint("请选择类型");
            rw_text_cm.setHint("请选择订单任务");
            rw_text_cm2.setHint("请选择订单任务");
            js_text_cm.setHint("请选择角色信息");
        } else if ("133".equals(gameId)) {
            two_type.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            two_type_title.setText("排位类型");
            js_text.setVisibility(View.GONE);
            js_line_layout.setVisibility(View.GONE);
            two_type_name.setHint("请选择类型");
            rw_text_cm.setHint("请选择订单任务");
            rw_text_cm2.setHint("请选择订单任务");
            js_text_cm.setHint("请选择角色信息");
        } else if ("101".equals(gameId)) {
            two_type.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            js_text.setVisibility(View.GONE);
            js_line_layout.setVisibility(View.GONE);
            rw_text_cm.setHint("请选择订单任务");
            rw_text_cm2.setHint("请选择订单任务");
        } else if ("190".equals(gameId)
                || Objects.equals("314", gameId)
                || Objects.equals("430", gameId)
                || "194".equals(gameId)) {
            two_type.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            js_text.setVisibility(View.GONE);
            js_line_layout.setVisibility(View.GONE);
            rw_text_cm.setHint("请选择订单任务");
            rw_text_cm2.setHint("请选择订单任务");
        } else if (Objects.equals(gameId, "274")) {
            if ("柯恩币".equals(gameTypeName)) {
                // 柯恩币
                two_combat.setVisibility(View.VISIBLE);
                two_type.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
                js_text.setVisibility(View.VISIBLE);
                js_line_layout.setVisibility(View.VISIBLE);
                // Net result of this pair and the two lines before it is that two_type, view1 and
                // two_combat are shown and the js row is hidden.
                js_line_layout.setVisibility(View.GONE);
                js_text.setVisibility(View.GONE);

                two_type_title.setText("保险格数");
                two_type_name.setHint("请选择保险");
                rw_text_cm2.setHint("请输入订单任务");
            } else if ("段位".equals(gameTypeName)
                    || "等级".equals(gameTypeName)
                    || "大金".equals(gameTypeName)
                    || "赛季手册".equals(gameTypeName)) {
                // 段位/等级/大金/赛季手册
                two_type.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                js_text.setVisibility(View.GONE);
                js_line_layout.setVisibility(View.GONE);
                rw_text_cm.setHint("请选择订单任务");
                rw_text_cm2.setHint("请选择订单任务");
            } else if ("护航".equals(gameTypeName)) {
                // 护航
                two_combat.setVisibility(View.VISIBLE);
                two_type.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
                js_text.setVisibility(View.VISIBLE);
                js_line_layout.setVisibility(View.VISIBLE);
                two_type_title.setText("代练模式");
                two_type_name.setHint("请选择代练模式");
                rw_title.setText("护航人数");
                rw_text_cm.setHint("请选择护航人数");
                rw_text_cm2.setHint("请选择护航人数");
                js_text.setText("订单任务");
                js_text_cm.setHint("请输入订单任务");
            }
        } else if (Objects.equals(gameId, "126")) {
            two_type.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            js_text.setVisibility(View.GONE);
            js_line_layout.setVisibility(View.GONE);
            two_type_name.setHint("请选择类型");
            rw_text_cm.setHint("请选择订单任务");
            rw_text_cm2.setHint("请选择订单任务");
            js_text_cm.setHint("请选择角色信息");
            // For 推理积分, layout_5 replaces both layout_1 and layout_4. SelectOrderDate_d5rg is
            // called only after that switch.
            if ("推理积分".equals(gameTypeName)) {
                // 推理积分 uses its own layout
                layout_1.setVisibility(View.GONE);
                layout_4.setVisibility(View.GONE);
                layout_5.setVisibility(View.VISIBLE);
                SelectOrderDate_d5rg();
            } else if (!"排位赛".equals(gameTypeName) && "认知分".equals(gameTypeName)) {
                // 认知分
                two_combat.setVisibility(View.VISIBLE);
                two_type.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
                js_text.setVisibility(View.VISIBLE);
                js_line_layout.setVisibility(View.VISIBLE);
                js_text.setText("段位信息");
                two_type_title.setText("角色名称");
                two_type_name.setHint("请选择英雄");
                rw_text_cm.setHint("请输入订单任务");
                rw_text_cm2.setHint("请输入订单任务");
                js_text_cm.setHint("请选择段位信息");
            }
        } else if (Objects.equals(gameId, "394")) {
            // Every row is made visible first, and the type branches below hide what they do not
            // use. A type name matching none of them leaves all rows visible.
            two_combat.setVisibility(View.VISIBLE);
            two_type.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            js_text.setVisibility(View.VISIBLE);
            js_line_layout.setVisibility(View.VISIBLE);
            if ("哈夫币".equals(gameTypeName)
                    || "撞车哈夫币".equals(gameTypeName)) {
                // 哈夫币
                js_line_layout.setVisibility(View.GONE);
                js_text.setVisibility(View.GONE);

                two_type_title.setText("保险格数");
                two_type_name.setHint("请选择保险");
                rw_text_cm2.setHint("请输入订单任务");
            } else if ("赛季3X3".equals(gameTypeName) || gameTypeName.equals("烽火/战场")) {
                // 赛季3X3
                js_line_layout.setVisibility(View.GONE);
                js_text.setVisibility(View.GONE);

                two_type_title.setText("代练模式");
                two_type_name.setHint("请选择代练模式");
                rw_text_cm2.setHint("请输入订单任务");
            } else if ("护航".equals(gameTypeName)) {
                // truDeltaSelectRequstMode is checked for null before leftvalue is read, since it
                // may not be set when this runs.
                if (acNewPresenters.truDeltaSelectRequstMode != null
                        && Objects.equals(acNewPresenters.truDeltaSelectRequstMode.leftvalue, "趣味单")) {
                    // two_type stays visible from the setup above, so only two_combat and view1
                    // are dropped for 趣味单.
                    two_combat.setVisibility(View.GONE);
                    view1.setVisibility(View.GONE);

                    two_type_title.setText("代练模式");
                    two_type_name.setHint("请选择代练模式");
                    js_text.setText("订单任务");
                    js_text_cm.setHint("请输入订单任务");
                } else {
                    // 护航
                    two_combat.setVisibility(View.VISIBLE);
                    two_type.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.VISIBLE);
                    js_text.setVisibility(View.VISIBLE);
                    js_line_layout.setVisibility(View.VISIBLE);

                    two_type_title.setText("代练模式");
                    two_type_name.setHint("请选择代练模式");
                    rw_title.setText("护航人数");
                    rw_text_cm.setHint("请选择护航人数");
                    rw_text_cm2.setHint("请选择护航人数");
                    js_text.setText("订单任务");
                    js_text_cm.setHint("请输入订单任务");
                }
            } else if ("全面战场".equals(gameTypeName)
                    || "烽火行动".equals(gameTypeName)
                    || "烽火/战场".equals(gameTypeName)
                    || "代肝/撞车".equals(gameTypeName)
                    || "撞车道具".equals(gameTypeName)
                    || "非洲之心".equals(gameTypeName)
                    || "海洋之泪".equals(gameTypeName)
                    || "天才少年".equals(gameTypeName)
                    || "部门任务".equals(gameTypeName)
                    || "活动道具".equals(gameTypeName)
            ) {
                two_type.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                js_text.setVisibility(View.GONE);
                js_line_layout.setVisibility(View.GONE);
                rw_text_cm.setHint("请选择订单任务");
                rw_text_cm2.setHint("请选择订单任务");
            }
        } else if (Objects.equals(gameId, "442")) {
            if ("猎场模式".equals(gameTypeName)
                    || "塔防模式".equals(gameTypeName)
                    || "等级代练".equals(gameTypeName)
                    || "账号托管".equals(gameTypeName)
                    || "武器/插件/秘藏".equals(gameTypeName)
                    || "段位模式".equals(gameTypeName)
            ) {
                js_text.setVisibility(View.GONE);
                js_line_layout.setVisibility(View.GONE);
                two_type.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                two_combat.setVisibility(View.VISIBLE);
                // rw_title is made visible explicitly because its visibility is never reset at the
                // top of this method.
                rw_title.setVisibility(View.VISIBLE);
                rw_title.setText("订单任务");
                rw_text_cm.setHint("请选择订单任务");
                rw_text_cm2.setHint("请选择订单任务");
            }
        } else if (Objects.equals(gameId, "470")) {
            if ("等级".equals(gameTypeName)
                    || "精灵球".equals(gameTypeName)
                    || "材料".equals(gameTypeName)
                    || "日常".equals(gameTypeName)
                    || "宠物".equals(gameTypeName)
            ) {
                js_text.setVisibility(View.GONE);
                js_line_layout.setVisibility(View.GONE);
                two_type.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                two_combat.setVisibility(View.VISIBLE);
                rw_title.setVisibility(View.VISIBLE);
                rw_title.setText("订单任务");
                rw_text_cm.setHint("请选择订单任务");
                rw_text_cm2.setHint("请选择订单任务");
            }
        } else if (Objects.equals(gameId, "424")) {
            if ("日常委托".equals(gameTypeName)
                    || "元流等级".equals(gameTypeName)
                    || "稷下探索".equals(gameTypeName)
            ) {
                // Unlike the 442 and 470 lists, this list keeps the js row visible and relabels it
                // as 其他信息 with a 请选择 hint.
                js_text.setVisibility(View.VISIBLE);
                js_line_layout.setVisibility(View.VISIBLE);
                two_type.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                two_combat.setVisibility(View.VISIBLE);
                rw_title.setVisibility(View.VISIBLE);
                rw_title.setText("订单任务");
                rw_text_cm.setHint("请选择订单任务");
                rw_text_cm2.setHint("请选择订单任务");

                js_text.setText("其他信息");
                js_text_cm.setHint("请选择其他信息");
            }
        }
    }
}
