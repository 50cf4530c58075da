package io.dcloud.H514D19D6.activity.trusteeship.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.trusteeship.entity.SelectCacheModel;
import io.dcloud.H514D19D6.activity.trusteeship.presenters.TruGameSelectPresenters;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import java.util.Objects;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Fragment that builds the task label in rw_text_cm, keeps the matching zlData and cpmess strings,
 * and passes role selection to the presenter.
 */
@ContentView(R.layout.fragment_tru_game)
public class TruGameSelectFragment extends BaseFragment {
    @ViewInject(R.id.js_line_layout)
    LinearLayout js_line_layout;
    @ViewInject(R.id.rw_text_cm)
    TextView rw_text_cm;
    @ViewInject(R.id.js_text_cm)
    TextView js_text_cm;
    @ViewInject(R.id.two_type_name)
    TextView two_type_name;

    private String str;
    private String gameId = "";
    private String gameTypeName = "";
    private String orderTypeName = "";
    private String rankingType = "";
    private String fixedTitle = "";
    private String editTitle = "";
    private String cpmess = "";
    private String zlData = "";
    private String gbTime = "";
    private TruGameSelectPresenters acNewPresenters;

    private void cliclroleInfo() {
        // The first matching gameId wins. Game "107" opens its dialog only when orderType is 1;
        // otherwise it falls through to setjsInfo with mode 0.
        if (Objects.equals(gameId, "394")) {
            acNewPresenters.showTruDeltaSelectDialog();
        }else if (Objects.equals(gameId, "107")&&acNewPresenters.orderType==1) {
            acNewPresenters.showTruWZDeltaSelectDialog();
        }else if (Objects.equals(gameId, "274")) {
            acNewPresenters.showTruAQTWDeltaSelectDialog();
        }else if (Objects.equals(gameId, "124")) {
            acNewPresenters.showTruHPJYDeltaSelectDialog();
        }else if (Objects.equals(gameId, "442")) {
            acNewPresenters.showTruLZWLDeltaSelectDialog();
        }else if (Objects.equals(gameId, "470")) {
            acNewPresenters.showTruLKWGDeltaSelectDialog();
        }else if (Objects.equals(gameId, "424")) {
            acNewPresenters.showTruWZSJDeltaSelectDialog();
        }else {
            // Passes the current task label text, so the label must already be set.
            acNewPresenters.setjsInfo(gameId, gameTypeName, rw_text_cm.getText().toString(), 0);
        }
    }


    private void cliclroleInfo2() {
        acNewPresenters.setjsInfo(gameId, gameTypeName, rw_text_cm.getText().toString(), 1);
    }
    public void setCliclroleInfo(String technical, String client) {
        // The cpmess suffix is added only when the task label holds "大国标" or "小国标". The wzrygb
        // branch of selectzl writes one of these into the label, so that call has to come first.
        if (rw_text_cm.getText().toString().contains("大国标")||rw_text_cm.getText().toString().contains("小国标")) {
            js_text_cm.setText(technical + " " + cpmess);
        } else {
            js_text_cm.setText(technical);
        }
    }
    String requstMoney = "";
    public void selectzl(String type1, String type2, String contentType, String contentStr) {
        // A non-empty contentStr, or a yuansheng_1 or yuansheng_2 type, goes to the detailed
        // formatting. Any other empty contentStr falls through to the plain "type1--type2" label
        // below.
        if (!TextUtils.isEmpty(contentStr) || contentType.equals("yuansheng_1") || contentType.equals("yuansheng_2")) {
            if (contentType.equals("loljcc_p")) {
                cpmess = contentStr;
                zlData = type1 + "--" + type2;
                rw_text_cm.setText(type1 + "--" + type2 + " (" + contentStr + ")");
            } else if (contentType.equals("wzrygb_df") || contentType.equals("wzrygb")) {
                cpmess = contentStr;
                zlData = type1 + "--" + type2;
                if (gameTypeName.contains("大国标")) {
                    str = "大国标";
                } else {
                    str = "小国标";
                }
                // When gbTime is empty the label keeps its old text, but cpmess and zlData are
                // still updated.
                if (!gbTime.equals("")) {
                    rw_text_cm.setText(gbTime + str + " 当前" + type1);
                }
            } else if (contentType.equals("yuansheng_1")) {
                rw_text_cm.setText(type1 + "-" + type2);
                zlData = rw_text_cm.getText().toString();
            } else if (contentType.equals("yuansheng_2")) {
                rw_text_cm.setText(contentStr);
                zlData = rw_text_cm.getText().toString();
            } else if (contentType.equals("wwqy_2")) {
                // The game type name goes between the two parts, with a space only after type1.
                // cpmess is left unchanged here.
                String content = type1 + " " + gameTypeName + type2;
                rw_text_cm.setText(content);
                zlData = rw_text_cm.getText().toString();
            } else {
                // Every remaining type overwrites cpmess. The yuansheng and wwqy_2 branches above
                // keep the previous value.
                cpmess = contentStr;
                if (contentType.equals("wwqy")) {
                    // Example: type1 "无畏战魂无畏战魂", contentStr "5", type2 "100" gives "无畏战魂5--100分",
                    // with no bracketed suffix.
                    if (type1.equals("无畏战魂无畏战魂")){
                        String lol1 = "无畏战魂"+contentStr;
                        String lol2 = type2+"分";
                        zlData = lol1 + "--" + lol2;
                        rw_text_cm.setText(lol1 + "--" + lol2);
                    }else {
                        // Example: type1 "无畏战魂", type2 "黄金", contentStr "3" gives "无畏战魂分--黄金(3)".
                        if (type1.contains("无畏战魂")) {
                            type1 = type1 + "分";
                        }
                        if (type2.contains("无畏战魂")) {
                            type2 = type2 + "分";
                        }
                        zlData = type1 + "--" + type2;
                        rw_text_cm.setText(type1 + "--" + type2 + "(" + contentStr + ")");
                    }
                }else if (contentType.equals("cod_1")){
                    // Example: type1 "大师大师", contentStr "3", type2 "2000" gives "大师3--2000分".
                    if (type1.equals("大师大师")||type1.equals("战神战神")){
                        String content1;
                        if (type1.equals("大师大师")){
                            content1 = "大师"+contentStr;
                        }else {
                            content1 = "战神"+contentStr;
                        }
                        String content2 = type2+"分";
                        zlData = content1 + "--" + content2;
                        rw_text_cm.setText(content1 + "--" + content2);
                    }else {
                        // Reached only when type1 contains the doubled name but is not exactly it.
                        // It is then cut down to the single name.
                        if (type1.contains("大师大师")) {
                            type1 = "大师";
                        } else if (type1.contains("战神战神")) {
                            type1 = "战神";
                        }
                        zlData = type1 + "--" + type2;
                        rw_text_cm.setText(type1 + "--" + type2 + "(" + contentStr + ")");
                    }
                }else {
                    zlData = type1 + "--" + type2;
                    rw_text_cm.setText(type1 + "--" + type2 + "(" + contentStr + ")");
                }
            }
        } else {
            rw_text_cm.setText(type1 + "--" + type2);
            zlData = rw_text_cm.getText().toString();
        }
        LogUtil.e("任务标题");
        setrwTextSize();
        // wzrygb_df skips the per-game dialogs and always calls setjsInfo with mode 1. All other
        // types go through cliclroleInfo.
        if (contentType.equals("wzrygb_df")) {
            nexJsText2();
        } else {
            nexJsText();
        }

    }

    public void selectzl2(String type1, String type2, String contentType) {
        // Unlike selectzl, this writes the label even when gbTime is empty. It leaves cpmess alone
        // and does not start the role step.
        if (contentType.equals("wzrygb") || contentType.equals("wzrygb_df")) {
            zlData = type1 + "--" + type2;
            if (gameTypeName.contains("大国标")) {
                str = "大国标";
            } else {
                str = "小国标";
            }
            rw_text_cm.setText(gbTime + str + " 当前" + type1);
        }
    }


    private void nexJsText() {
        // The role step runs only while js_line_layout is visible. If it is hidden, no dialog
        // opens and setjsInfo is not called.
        if (js_line_layout.getVisibility() == View.VISIBLE) {
            cliclroleInfo();
        }
    }

    private void nexJsText2() {
        if (js_line_layout.getVisibility() == View.VISIBLE) {
            cliclroleInfo2();
        }
    }

    public void selectzl(String content, String goods_Id) {
        zlData = content;
        rw_text_cm.setText(content);
        setrwTextSize();
        nexJsText();
    }

    public void selectGrade(String content, String goods_Id) {
        zlData = content;
        rw_text_cm.setText(content);
        setrwTextSize();
        nexJsText();
    }

    /**
     * Only the label changes. zlData keeps its earlier value.
     */
    public void selectCang(String content) {
        rw_text_cm.setText(content);
    }

    public void selectTime(String content) {
        LogUtil.e("托管标题:"+content);
        rw_text_cm.setText(content);
    }

    /**
     * Restores only zlData and cpmess. The label is not redrawn from the cache.
     */
    public void setCache(SelectCacheModel selectCacheModel) {
        zlData = selectCacheModel.getZlData();
        cpmess = selectCacheModel.getCpmess();
    }

    // Maps the selected game type name to its level type code.
    private int getLevlType() {
        int levlType;
        // Checks run in order and the first match wins, so a name listed in two branches takes the
        // earlier code. Several names share a code, for example "排位赛" and "5V5排位赛" both give 10.
        if ("排位赛".equals(gameTypeName) || "标准排位".equals(gameTypeName) || "猎场竞速".equals(gameTypeName) || "机甲排位".equals(gameTypeName)) {
            levlType = 10;
        } else if ("双人排位".equals(gameTypeName)) {
            levlType = 107;
        } else if ("5V5排位赛".equals(gameTypeName)) {
            levlType = 10;
        } else if ("10V10排位赛".equals(gameTypeName)) {
            levlType = 106;
        } else if ("晋级赛".equals(gameTypeName)) {
            levlType = 11;
        } else if ("定位赛".equals(gameTypeName)) {
            levlType = 12;
        } else if ("巅峰赛".equals(gameTypeName)) {
            // 49 needs both game "107" and a trimmed label containing "包时". Otherwise the code is
            // 13.
            if (rw_text_cm.getText().toString().trim().contains("包时") && Objects.equals(gameId, "107")) {
                levlType = 49;
            }else {
                levlType = 13;
            }
        } else if ("荣耀战力".equals(gameTypeName)) {
            levlType = 15;
        } else if ("认知分".equals(gameTypeName)) {
            levlType = 29;
        } else if ("推理积分".equals(gameTypeName)) {
            levlType = 30;
        } else if ("护航".equals(gameTypeName)) {
            levlType = 24;
        } else if ("烽火/战场".equals(gameTypeName)) {
            // The sub-type is read from the trimmed two_type_name text. Any other text gives 10.
            if (Objects.equals(two_type_name.getText().toString().trim(), "烽火等级")) {
                levlType = 31;
            } else if (Objects.equals(two_type_name.getText().toString().trim(), "烽火段位")) {
                levlType = 35;
            } else if (Objects.equals(two_type_name.getText().toString().trim(), "战场等级")) {
                levlType = 27;
            } else if (Objects.equals(two_type_name.getText().toString().trim(), "战场段位")) {
                levlType = 36;
            } else {
                levlType = 10;
            }
        } else if ("大金".equals(gameTypeName) || "非洲之心".equals(gameTypeName)) {
            levlType = 25;
        } else if ("柯恩币".equals(gameTypeName) || "哈夫币".equals(gameTypeName) || "地铁币".equals(gameTypeName)) {
            levlType = 26;
        } else if ("等级".equals(gameTypeName) || "全面战场".equals(gameTypeName) || "代练等级".equals(gameTypeName) || "元流等级".equals(gameTypeName)) {
            levlType = 27;
        } else if ("赛季手册".equals(gameTypeName) || "赛季3X3".equals(gameTypeName)) {
            levlType = 28;
        } else if ("烽火行动".equals(gameTypeName) || "烽火等级".equals(gameTypeName)) {
            levlType = 31;
        } else if ("部门等级".equals(gameTypeName) || "部门任务".equals(gameTypeName)) {
            levlType = 32;
        } else if ("天才少年".equals(gameTypeName)) {
            levlType = 33;
        } else if ("代肝/撞车".equals(gameTypeName) || "撞车道具".equals(gameTypeName)) {
            levlType = 34;
        } else if ("烽火段位".equals(gameTypeName)) {
            levlType = 35;
        } else if ("战场段位".equals(gameTypeName) || "段位".equals(gameTypeName)) {
            levlType = 36;
        } else if ("大国标".equals(gameTypeName)) {
            levlType = 19;
        } else if ("小国标".equals(gameTypeName)) {
            levlType = 20;
        } else if ("魔方".equals(gameTypeName)) {
            levlType = 21;
        } else if ("省标".equals(gameTypeName)) {
            levlType = 37;
        } else if ("市标".equals(gameTypeName)) {
            levlType = 38;
        } else if ("撞车哈夫币".equals(gameTypeName)) {
            levlType = 40;
        } else if ("海洋之泪".equals(gameTypeName)) {
            levlType = 41;
        } else if ("猎场模式".equals(gameTypeName)) {
            levlType = 44;
        } else if ("塔防模式".equals(gameTypeName)) {
            levlType = 45;
        } else if ("武器/插件/秘藏".equals(gameTypeName)) {
            levlType = 46;
        } else if ("账号托管".equals(gameTypeName)) {
            levlType = 47;
        } else if ("精灵球".equals(gameTypeName)) {
            levlType = 50;
        } else if ("宠物".equals(gameTypeName)) {
            levlType = 51;
        } else if ("日常".equals(gameTypeName) || "日常委托".equals(gameTypeName)) {
            levlType = 52;
        } else if ("材料".equals(gameTypeName)) {
            levlType = 53;
        } else if ("稷下探索".equals(gameTypeName)) {
            levlType = 54;
        } else if ("万战订单".equals(gameTypeName)) {
            levlType = 48;
        } else {
            // Any name not listed gives 14.
            levlType = 14;
        }
        return levlType;
    }

    private int getOrderMode() {
        int levlType;
        // For game "126" the label is tested in the order 求生, 监管, 五排, so a label containing more
        // than one takes the first match. With none of them the result is 26.
        if (Objects.equals(gameId, "126") && "排位赛".equals(gameTypeName)) {
            if (rw_text_cm.getText().toString().contains("求生")) {
                levlType = 40;
            } else if (rw_text_cm.getText().toString().contains("监管")) {
                levlType = 41;
            } else if (rw_text_cm.getText().toString().contains("五排")) {
                levlType = 42;
            } else {
                levlType = 26;
            }
        } else if ("排位赛".equals(gameTypeName) || "5V5排位赛".equals(gameTypeName)) {
            levlType = 26;
        } else if ("10V10排位赛".equals(gameTypeName) || "定位赛".equals(gameTypeName)) {
            levlType = 5;
        } else if ("认知分".equals(gameTypeName)) {
            levlType = 43;
        } else if ("推理积分".equals(gameTypeName)) {
            levlType = 44;
        } else {
            // Any unlisted type name gives 1.
            levlType = 1;
        }
        return levlType;
    }


    public void initrqust() {
        // Resets the selection strings only. gameId, gbTime and str keep their values.
        rankingType = "";
        gameTypeName = "";
        fixedTitle = "";
        requstMoney = "";
        cpmess = "";
        zlData = "";
        editTitle = "";
        orderTypeName = "";
        // The presenter is reset only if it has already been set.
        if (acNewPresenters != null)
            acNewPresenters.reInitDate();
    }
}
