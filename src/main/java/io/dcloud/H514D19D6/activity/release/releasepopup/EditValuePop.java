/*
 * Shows a bottom-anchored dialog in which the user types one or two numbers on a custom number
 * keyboard for an order item in presenters.activity.list. create must be called first, because
 * onCreateView reads presenters and the hint helpers it builds. onCreateView runs three steps in
 * order. setItemType picks itemType1 and itemType2 from the game ID, order type and title.
 * setItemDatas loads headers, hints, limits and current text from the list entries with those
 * types. setEditHint may replace the first hint. Keys go to input1 or input2, chosen by
 * etCheckType. The confirm key runs comit, which validates, writes formatted values back into the
 * list, calls the listener and closes the dialog.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xnumberkeyboard.android.OnNumberKeyboardListener;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.entity.ItemTypeEntity;
import io.dcloud.H514D19D6.activity.release.presenters.EditPopHintPresenters;
import io.dcloud.H514D19D6.activity.release.presenters.EditPopTxtHintPresenters;
import io.dcloud.H514D19D6.activity.release.presenters.TaskInfoManager;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.dcloud.H514D19D6.view.MyNumberKeyboardView;
import io.dcloud.H514D19D6.wight.LineWrapLayout;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_edit_value)
public class EditValuePop extends BaseDialogFragment implements OnNumberKeyboardListener {
    @ViewInject(R.id.txt_end_hint)
    TextView txt_end_hint;
    @ViewInject(R.id.view_keyboard)
    MyNumberKeyboardView keyboardView;//键盘
    @ViewInject(R.id.et_price1)
    EditText et1;//输入的内容
    @ViewInject(R.id.tv_head1)
    TextView tv_head1;//输入的iteam名
    @ViewInject(R.id.et_price2)
    EditText et2;
    @ViewInject(R.id.tv_head2)
    TextView tv_head2;
    @ViewInject(R.id.rl1)
    RelativeLayout rl1;
    @ViewInject(R.id.rl2)
    RelativeLayout rl2;
    @ViewInject(R.id.rl4)
    RelativeLayout rl4;
    @ViewInject(R.id.linewraplayout)
    LineWrapLayout linewraplayout;
    /**
     * 0 sends keyboard input to et1 and 1 sends it to et2. The focus listeners set it, so
     * requestFocus calls elsewhere also change it.
     */
    private int etCheckType = 0;//记录当前点击的输入框
    /**
     * Loaded from the matching entities in setTwoInput, setFristInput or setSecondInput. head1 and
     * head2 are used in toast texts, and hint1 is the fallback hint for et1.
     */
    private String head1 = "", head2 = "", hint1 = "", hint2 = "";
    /**
     * -1 means unset. An itemType2 left at -1 keeps the second row hidden and makes the lookup in
     * setItemDatas match nothing for it. The min/max pairs are the inclusive ranges checked on
     * confirm.
     */
    private int itemType1 = -1, max1 = -1, min1 = -1, itemType2 = -1, max2 = -1, min2 = -1;
    /**
     * Digit strings built by the keyboard handlers, at most 8 characters. They are seeded from
     * stored values so that typing continues from them. upListValue's generic path writes these,
     * not the EditText text.
     */
    private String input1 = "", input2 = "";
    private TaskInfoManager presenters;
    private EditPopHintPresenters hintPresenters;
    private EditPopTxtHintPresenters txtHintPresenters;
    private int GameID;
    /**
     * For these item types the first value may be left empty on confirm. A non-empty value is
     * still range-checked, and isOverSize is skipped for them.
     */
    private List<Integer> optionalType = java.util.Arrays.asList(3838, 3939, 4040);
    /**
     * The values shown at open time. setItemDatas uses their lengths to place the caret, and a
     * quick button overwrites value1.
     */
    String value1 = "", value2 = "";

    public EditValuePop() {
        // The no-title style is set before the dialog is created, so it applies to the window.
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come first, because every view field used below is null until inject
        // binds it.
        View view = x.view().inject(this, inflater, container);
        keyboardView.setOnNumberKeyboardListener(this);
        // Focus decides which field receives keyboard digits, because the custom keyboard has no
        // target of its own.
        et1.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                etCheckType = 0;
            }
        });
        et2.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                etCheckType = 1;
            }
        });
        // Keeps typing on the custom keyboard, whose key events go through onNumberKey.
        Util.hideSystemSofeKeyboard(getContext(), et1);
        Util.hideSystemSofeKeyboard(getContext(), et2);
        // Order matters here. setItemDatas matches entities against the types chosen here, and
        // setEditHint reads hint1, min1 and max1 loaded by setItemDatas.
        setItemType();
        setItemDatas(presenters.activity.list);
        setEditHint();
        return view;
    }

    /**
     * Validates the two fields and stops at the first failure with a toast. On success it hands
     * the raw strings and the updated list to the listener, then dismisses. The required checks
     * use the field's hint as the message. For example, an empty et1 with itemType1 12 shows et1's
     * hint and returns.
     */
    private void comit() {
        String s1 = et1.getText().toString();
        String s2 = et2.getText().toString();
        // The second-field check also uses itemType1, so an optional first type lets an empty
        // second field pass too.
        if (s1.isEmpty() && !optionalType.contains(itemType1)) {
            ToastUtils.showLong(et1.getHint().toString());
            return;
        } else if (s2.isEmpty() && rl2.isShown() && !optionalType.contains(itemType1)) {
            ToastUtils.showLong(et2.getHint().toString());
            return;
        }
        // Optional types get only plain min/max checks. The game-specific rules in isOverSize are
        // skipped. Example: min1 0, max1 50 and input "60" produce the range toast.
        if (optionalType.contains(itemType1)) {
            if (!s1.isEmpty()) {
                // The keyboard limits input to 8 digits, at most 99999999, so parseInt stays
                // within int range.
                int num1 = Integer.parseInt(s1);
                if (num1 < min1 || num1 > max1) {
                    ToastUtils.showLong("请输入" + min1 + "-" + max1 + "的" + head1);
                    return;
                }
            }
            if (!s2.isEmpty() && rl2.isShown()) {
                int num1 = Integer.parseInt(s2);
                if (num1 < min2 || num1 > max2) {
                    ToastUtils.showLong("请输入" + min2 + "-" + max2 + "的" + head2);
                    return;
                }
            }
        } else if (isOverSize(s1, s2)) {
            return;
        }
        // The list is updated only when a listener is set, because upListValue runs as an argument
        // of this call.
        if (mKeyboardOnClick != null) {
            mKeyboardOnClick.onClick(s1, s2, upListValue(presenters.activity.list));
        }
        dismissAllowingStateLoss();
    }

    /**
     * Writes the confirmed input into the list entries whose item type matches, and returns the
     * same list. The special types 38, 39, 40, 77, 45, 53, 4501 and 4502 build a display string
     * from the EditText text and return at the first match. Other types fall through to the
     * generic path, which uses input1 and input2. presenters.clickBean is moved to the entity that
     * was edited.
     */
    private List<ItemTypeEntity> upListValue(List<ItemTypeEntity> data) {
        for (ItemTypeEntity entity : data) {
            if (itemType1 == entity.getItemType()) {
                if (itemType1 == 38 || itemType1 == 39) {
                    // Type 39 in the "巅峰赛" title for game 107 prefixes entity.getValue0(). "巅峰包时"
                    // gives value0+s1+"分 "+s2+"小时", and other order types give a score range.
                    // Otherwise the prefix is "战力" when headStr1 contains it, else "巅峰". Type 38
                    // gives "铭文"+s1+"级 英雄"+s2+"个".
                    String value = itemType1 == 39 ? (presenters.GameID == 107 && presenters.dailianValue.equals("巅峰赛") ?
                            (presenters.orderType.equals("巅峰包时")
                                    ? entity.getValue0() + et1.getText().toString() + "分 " + et2.getText().toString() + "小时"
                                    : entity.getValue0() + et1.getText().toString() + "分-" + et2.getText().toString() + "分")
                            : (!entity.getHeadStr1().contains("战力") ? "巅峰" : "战力") + et1.getText().toString() + "分-" + et2.getText().toString() + "分") : "铭文" + et1.getText().toString() + "级 英雄" + et2.getText().toString() + "个";
                    entity.setValue(value);
                    entity.setValue1(et1.getText().toString());
                    entity.setValue2(et2.getText().toString());
                    presenters.clickBean = entity;
                    return data;
                } else if (itemType1 == itemType2 && itemType1 == 40) {
                    // Example: et1 "1200" and et2 "800" give "战力1200分 巅峰800分". The raw parts are
                    // also kept in value1 and value2, so setTwoInput can refill both fields next
                    // time.
                    String value = "战力" + et1.getText().toString() + "分 巅峰" + et2.getText().toString() + "分";
                    entity.setValue(value);
                    entity.setValue1(et1.getText().toString());
                    entity.setValue2(et2.getText().toString());
                    presenters.clickBean = entity;
                    return data;
                } else if (itemType1 == itemType2 && itemType1 == 77) {
                    entity.setValue1(et1.getText().toString());
                    entity.setValue2(et2.getText().toString());
                    entity.setValue(et1.getText().toString() + "-" + et2.getText().toString());
                    presenters.clickBean = entity;
                    return data;
                } else if (itemType1 == 53 && GameID == 394) {
                    String value = et1.getText().toString() + "个";
                    entity.setValue(value);
                    return data;
                } else if (itemType1 == 77 && (GameID == 394 || GameID == 124 || GameID == 274)) {
                    if (GameID == 394 && presenters.modelValue_394.equals("任务打包")) {
                        String value = et1.getText().toString() + "个";
                        entity.setValue(value);
                    } else {
                        String value = et1.getText().toString() + "W";
                        entity.setValue(value);
                    }
                    return data;
                } else if (itemType1 == 45) {
                    entity.setValue1(et1.getText().toString());
                    entity.setValue2(et2.getText().toString());
                    if (GameID == 100) {
                        if (presenters.dailianValue.equals("代币")) {
                            String value = "代币" + et1.getText().toString() + "个-" + et2.getText().toString() + "个";
                            entity.setValue(value);
                        } else if (presenters.dailianValue.equals("宝典")) {
                            String value = et1.getText().toString() + "级-" + et2.getText().toString() + "级";
                            entity.setValue(value);
                        }
                    } else if (GameID == 274) {
                        String value = et1.getText().toString() + "级-" + et2.getText().toString() + "级";
                        entity.setValue(value);
                    } else if (GameID == 394) {
                        String value = et1.getText().toString() + "-" + et2.getText().toString() + "级";
                        entity.setValue(value);
                    } else if (GameID == 156 && presenters.dailianValue.equals("峡谷之巅")) {
                        String value = et1.getText().toString() + "分-" + et2.getText().toString() + "分";
                        entity.setValue(value);
                    } else {
                        String value = et1.getText().toString() + "-" + et2.getText().toString();
                        entity.setValue(value);
                    }
                    return data;
                } else if (GameID == 394 && (itemType1 == 4501 || itemType1 == 4502)) {
                    entity.setValue1(et1.getText().toString());
                    entity.setValue2(et2.getText().toString());
                    String value = et1.getText().toString() + "-" + et2.getText().toString() + "级";
                    entity.setValue(value);
                    return data;
                }
            }
            // The generic path. An empty input1 leaves the old value, except for optional types,
            // where it clears it. With one row visible, the first entity becomes clickBean.
            if (itemType1 == entity.getItemType()) {
                if (!TextUtils.isEmpty(input1)) {
                    entity.setValue(input1);
                } else if (optionalType.contains(itemType1)) {
                    entity.setValue(input1);
                }
                if (!rl2.isShown()) {
                    presenters.clickBean = entity;
                }
            }
            // A second entity is updated only when input2 has text, and that entity then becomes
            // clickBean.
            if (entity.getItemType() == itemType2) {
                if (!TextUtils.isEmpty(input2)) {
                    entity.setValue(input2);
                    presenters.clickBean = entity;
                }
            }
        }
        return data;
    }

    /**
     * Looks up a stored grade for setExtraLimit and returns "" when nothing matches. Entries with
     * an empty value are skipped. A type-44 entry answers type 6 with value1 and type 7 with
     * value2, and any other entry answers when its own type equals the requested type.
     */
    private String getGradeStr(int type) {
        String grade = "";
        if (presenters.activity.list == null || presenters.activity.list.isEmpty()) {
            return grade;
        }
        for (ItemTypeEntity entity : presenters.activity.list) {
            if ("".equals(entity.getValue())) {
                continue;
            }
            if (entity.getItemType() == 44) {
                if (type == 6) {
                    return entity.getValue1();
                } else if (type == 7) {
                    return entity.getValue2();
                }
            } else {
                if (type == entity.getItemType()) {
                    return entity.getValue();
                }
            }
        }
        return grade;
    }

    /**
     * 段位限制
     */
    private void setExtraLimit() {
        // Overrides the entity's max1 for the rank input of these games, which is why
        // setFristInput calls it after loading limits. If both grades contain "大师" or "无畏战魂", the
        // number left after stripping those words and spaces, minus one, becomes max1. Example: a
        // second grade that strips to "25" gives max1 = 24. parseInt throws NumberFormatException
        // if anything else is left.
        if ((GameID == 100 || GameID == 239 || GameID == 314 || GameID == 430 || GameID == 138) && itemType1 == 21) {
            String grade1 = getGradeStr(6);
            if (grade1.contains("大师") || grade1.contains("无畏战魂")) {
                String grade2 = getGradeStr(7);
                if (!TextUtils.isEmpty(grade2) && (grade2.contains("大师") || grade2.contains("无畏战魂"))) {
                    String gradeStr = grade2.replace("大师", "").replace("无畏战魂", "").replace(" ", "");
                    max1 = Integer.parseInt(gradeStr) - 1;
                } else {
                    // Used when the first grade matches but no second grade matches, so max1 takes
                    // a fixed upper bound for the game.
                    max1 = GameID == 239 || GameID == 138 ? 1999 : 999;
                }
            } else {
                max1 = 99;
            }
            min1 = 0;
        }
    }

    /**
     * Returns true, after showing a toast, when the second value is not far enough above the
     * first. Example: game 107 with 100 and 110 fails, because 110 < 100 + 20. The game 107 check
     * is separate from the else-if chain below, so for 107 both parts run.
     */
    private boolean gameLimit2(int num1, int num2) {
        if (GameID == 107 && (itemType2 == 13 || itemType2 == 39) && !presenters.orderType.equals("巅峰包时")) {
            if (num2 < num1 + 20) {
                ToastUtils.showLong(head2 + "必须大于" + head1 + "20分");
                return true;
            }
        }
        if (GameID == 156 && presenters.dailianValue.equals("峡谷之巅")) {
            if (num2 < num1 + 30) {
                ToastUtils.showLong(head2 + "必须大于" + head1 + "30分");
                return true;
            }
        } else if (GameID == 126) {
            if (num2 < num1 + 20) {
                ToastUtils.showLong(head2 + "必须大于" + head1 + "20分");
                return true;
            }
        } else if (((GameID == 100 || GameID == 138 || GameID == 239) && itemType2 == 13)
                || (GameID == 394 && (itemType1 == 4501 || itemType1 == 4502))
                || ((GameID == 470 && (presenters.modelValue_470.equals("图鉴") || presenters.dailianValue.equals("等级"))) || (GameID == 424 && presenters.dailianValue.equals("元流等级")))) {
            if (num2 <= num1) {
                ToastUtils.showLong(head2 + "必须大于" + head1);
                return true;
            }
        }
        return false;
    }

    /**
     * The polarity is the opposite of gameLimit2: true means the input is accepted. Each branch
     * hands the text to hintPresenters, whose result decides. Games not listed here pass.
     */
    private boolean gameLimit1(String s1) {
        if (GameID == 110) {
            return hintPresenters.setHyGamenHint(s1);
        } else if (GameID == 124 && presenters.dailianValue.contains("排位")) {
            return hintPresenters.setCJGamenHint(s1);
        } else if (GameID == 133) {
            return hintPresenters.setcyhxGameHint(s1);
        } else if (GameID == 121) {
            return hintPresenters.setGoGoCarGameHint(s1);
        } else if (GameID == 394 && (presenters.dailianValue.equals("烽火/战场") && presenters.modelValue_394.contains("段位"))) {
            return hintPresenters.MeetsTheScore_394(presenters.modelValue_394, s1);
        } else if (GameID == 274 && (presenters.dailianValue.equals("段位"))) {
            return hintPresenters.MeetsTheScore_274(presenters.dailianValue, s1);
        } else if (GameID == 442 && (presenters.dailianValue.equals("段位模式"))) {
            return hintPresenters.MeetsTheScore_442(presenters.gradeTypeValue_442, s1);
        }
        return true;
    }

    /**
     * Chooses et1's hint text. The initial "请输入1-10只" is kept only in the negated 470 "宠物" case at
     * the end. Every other unmatched case clears it, and an empty result falls back to hint1.
     */
    private void setEditHint() {
        String hintStr = "请输入1-10只";
        if (GameID == 110) {
            hintStr = txtHintPresenters.setHyGamenHint();
        } else if (GameID == 124 && presenters.dailianValue.contains("排位")) {
            hintStr = txtHintPresenters.setCJGamenHint();
        } else if (GameID == 133) {
            hintStr = txtHintPresenters.setcyhxGameHint();
        } else if (GameID == 121) {
            hintStr = txtHintPresenters.setGoGoCarGameHint();
        } else if (GameID == 100 && presenters.dailianValue.equals("排位赛")) {
            hintStr = txtHintPresenters.meetsTheScore_100();
        } else if (GameID == 107 && presenters.dailianValue.contains("10V10")) {
            hintStr = txtHintPresenters.meetsTheScore_107();
        } else if (GameID == 107 && presenters.dailianValue.contains("标类")) {
            // Builds the hint from the loaded limits. Example: min1 1 and max1 50 give hint1 +
            // "1-50".
            hintStr = hint1 + min1 + "-" + max1;
        } else if (GameID == 138 && presenters.dailianValue.contains("排位")) {
            hintStr = txtHintPresenters.meetsTheScore_138();
        } else if (GameID == 239 && presenters.dailianValue.contains("排位")) {
            hintStr = txtHintPresenters.meetsTheScore_239();
        } else if ((GameID == 314 || GameID == 430) && presenters.dailianValue.contains("排位")) {
            hintStr = txtHintPresenters.meetsTheScore_314();
        } else if (GameID == 394) {
            if (presenters.dailianValue.equals("烽火/战场") && presenters.modelValue_394.contains("段位")) {
                hintStr = txtHintPresenters.MeetsTheScore_394(presenters.modelValue_394);
            } else {
                hintStr = "";
            }
        } else if (GameID == 274 && (presenters.dailianValue.equals("段位"))) {
            hintStr = txtHintPresenters.MeetsTheScore_274(presenters.dailianValue);
        } else if (GameID == 442 && (presenters.dailianValue.equals("段位模式"))) {
            hintStr = txtHintPresenters.MeetsTheScore_442(presenters.gradeTypeValue_442);
        } else if (!(GameID == 470 && presenters.dailianValue.equals("宠物") && (presenters.modelValue_470.equals("特定宠物") || presenters.modelValue_470.equals("特定异色")))) {
            hintStr = "";
        }
        et1.setHint(TextUtils.isEmpty(hintStr) ? hint1 : hintStr);
    }

    /**
     * Returns true, with a toast already shown, when confirmation must stop. An empty s1 counts as
     * 0. Score-mode games and games 110, 133 and 121, plus 124 ranked, are judged only by
     * gameLimit1, with no range or second-field checks. Other games check the first range. Only
     * when the first value passes and the second row is shown are gameLimit2, the second range and
     * the 代币 span checked.
     */
    private boolean isOverSize(String s1, String s2) {
        int num1 = 0, num2 = 0;
        if (!TextUtils.isEmpty(s1)) {
            num1 = Integer.parseInt(s1);
        }
        // && binds tighter than ||, so this is three independent game-and-mode pairs: 394, 274 and
        // 442.
        boolean isScoreMode = GameID == 394 && (presenters.dailianValue.equals("烽火/战场") && presenters.modelValue_394.contains("段位")) || GameID == 274 && (presenters.dailianValue.equals("段位")) || GameID == 442 && (presenters.dailianValue.equals("段位模式"));
        if ((GameID == 110) || (GameID == 124 && presenters.dailianValue.contains("排位")) || GameID == 133 || GameID == 121 || isScoreMode) {
            boolean meetsHint = gameLimit1(s1);
            if (!meetsHint) {
                return true;
            }
        } else if (num1 < min1 || num1 > max1) {
            ToastUtils.showLong("请输入" + min1 + "-" + max1 + "的" + head1);
            return true;
        } else if (rl2.isShown()) {
            if (!TextUtils.isEmpty(s2)) {
                num2 = Integer.parseInt(s2);
            }
            if (gameLimit2(num1, num2)) return true;
            if (num2 < min2 || num2 > max2) {
                ToastUtils.showLong("请输入" + min2 + "-" + max2 + "的" + head2);
                return true;
            }
            if (GameID == 100 && presenters.dailianValue.equals("代币")) {
                // Game 100 "代币" limits the span from the first value to the second to 300–5000.
                // Example: 1000 and 1200 give 200, which is rejected as under 300.
                int num3 = num2 - num1;
                if (num3 < 300) {
                    ToastUtils.showLong("代币最少打300个哦");
                    return true;
                } else if (num3 > 5000) {
                    ToastUtils.showLong("代币最多打5000个哦");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shows s and returns true, unless itemType1 is optional and type is 0, in which case it stays
     * silent and returns false.
     */
    private boolean pageToast(String s, int type) {
        if (!optionalType.contains(itemType1)) {
            ToastUtils.showLong(s);
            return true;
        }
        if (type != 0) {
            ToastUtils.showLong(s);
            return true;
        }
        return false;
    }

    /**
     * Fills both rows from one entity, using headStr1/2, editHint1/2 and the two limit pairs.
     * input1 and input2 are seeded from the stored value1 and value2, so typing continues from
     * them. value1 and value2 are not set here, so setItemDatas places the caret using their
     * initial lengths.
     */
    private void setTwoInput(ItemTypeEntity entity) {
        head1 = entity.getHeadStr1();
        head2 = entity.getHeadStr2();
        hint1 = entity.getEditHint1();
        hint2 = entity.getEditHint2();
        max1 = entity.getLimitNum();
        min1 = entity.getMixInput();
        max2 = entity.getLimitNum2();
        min2 = entity.getMixInput2();
        String edit1 = entity.getValue1();
        String edit2 = entity.getValue2();
        tv_head1.setText(head1);
        et1.setHint(hint1);
        tv_head2.setText(head2);
        et2.setHint(hint2);
        et1.setText(edit1);
        et2.setText(edit2);
        if (!TextUtils.isEmpty(edit1)) input1 = edit1;
        if (!TextUtils.isEmpty(edit2)) input2 = edit2;
        // The first empty field takes focus. When both are filled, et2 is focused last and keeps
        // focus, so its listener sets etCheckType to 1.
        if (TextUtils.isEmpty(edit1)) {
            et1.setSelection(0);
            et1.requestFocus();
        } else if (TextUtils.isEmpty(edit2)) {
            et2.setSelection(0);
            et2.requestFocus();
        } else {
            et1.setSelection(edit1.length());
            et1.requestFocus();
            et2.setSelection(edit2.length());
            et2.requestFocus();
        }
    }

    /**
     * Fills the first row from a single entity. Stored unit suffixes are stripped and written back
     * into the shared entity, so "500W" becomes "500" both in the list and in et1. headStr1 is
     * used when present, else headStr.
     */
    private void setFristInput(ItemTypeEntity entity) {
        String value = entity.getValue();
        String value2 = value.replace("个", "").replace("W", "").replace("天", "").replace("周", "");
        entity.setValue(value2);
        value1 = entity.getValue();
        if (!TextUtils.isEmpty(entity.getHeadStr1())) {
            head1 = entity.getHeadStr1();
            tv_head1.setText(head1);
        } else {
            head1 = entity.getHeadStr();
            tv_head1.setText(head1);
        }
        hint1 = entity.getEdithint();
        et1.setHint(hint1);
        max1 = entity.getLimitNum();
        min1 = entity.getMixInput();
        et1.setText(entity.getValue());
        if (!TextUtils.isEmpty(entity.getValue())) {
            et1.setSelection(entity.getValue().length());
            et1.requestFocus();
        }
        // Must follow the limit assignments, because it may replace max1 and min1 for rank inputs.
        setExtraLimit();//段位限制一些东西
        if (!TextUtils.isEmpty(entity.getValue())) {
            input1 = entity.getValue();
        }
    }

    /**
     * Fills the second row from its own entity. getValue() is used for its length, so it must not
     * be null. When this entity is empty and the first had a value, it becomes clickBean, so
     * setItemDatas then focuses et2.
     */
    private void setSecondInput(ItemTypeEntity entity) {
        value2 = entity.getValue();
        head2 = entity.getHeadStr();
        hint2 = entity.getEdithint();
        tv_head2.setText(head2);
        et2.setHint(hint2);
        max2 = entity.getLimitNum();
        min2 = entity.getMixInput();
        et2.setText(entity.getValue());
        et2.setSelection(entity.getValue().length());
        et2.requestFocus();
        if (TextUtils.isEmpty(entity.getValue()) && !TextUtils.isEmpty(value1)) {
            presenters.clickBean = entity;
        }
        if (!TextUtils.isEmpty(entity.getValue())) {
            input2 = entity.getValue();
        }
    }

    private void setItemDatas(List<ItemTypeEntity> data) {
        // Both rows come from one entity for types 38, 39 and 45, or when the two types are equal.
        // Otherwise each type has its own entity.
        boolean isCanTTow = itemType1 == 38 || itemType1 == 39 || itemType1 == 45 || itemType1 == itemType2;
        for (ItemTypeEntity entity : data) {
            if (itemType1 == entity.getItemType()) {
                if (isCanTTow) {
                    setTwoInput(entity);
                } else {
                    setFristInput(entity);
                }
            } else if (entity.getItemType() == itemType2) {
                // setSecondInput runs only when the second row does not report itself as shown.
                if (!rl2.isShown()) {
                    setSecondInput(entity);
                }
            }
        }
        // Final focus goes to the row whose type matches presenters.clickBean, after
        // setSecondInput may have changed it. The focus listeners then update etCheckType.
        if (presenters.clickBean.getItemType() == itemType1) {
            et1.setSelection(value1.length());
            et1.requestFocus();
        } else {
            et2.setSelection(value2.length());
            et2.requestFocus();
        }
    }

    /**
     * Maps the game ID, order type and title to the item types to edit. Branches that match
     * nothing leave itemType1 at -1. Some branches also add quick-amount buttons and a "W" suffix
     * label.
     */
    private void setItemType() {
        GameID = presenters.GameID;
        boolean isQSOrder = presenters.orderType.equals("全胜订单");
        boolean isXSOrder = presenters.orderType.equals("限时订单");
        String title = presenters.dailianValue;
        int clickType = presenters.clickBean.getItemType();
        if (GameID == 107) {
            handleGame107(isQSOrder, isXSOrder, title, clickType);
        } else if (GameID == 100) {
            handleGame100(title);
        } else if (GameID == 138) {
            handleGame138(title);
        } else if (GameID == 470) {
            if (presenters.dailianValue.equals("宠物")) {
                if (presenters.modelValue_470.equals("图鉴")) {
                    itemType1 = 77;
                    itemType2 = 77;
                } else {
                    itemType1 = 77;
                }
            } else if (presenters.dailianValue.equals("等级")) {
                itemType1 = 77;
                itemType2 = 77;
            }
        } else if (GameID == 424) {
            if (presenters.dailianValue.equals("元流等级")) {
                itemType1 = 77;
                itemType2 = 77;
            } else {
                itemType1 = 77;
            }
        } else if (GameID == 124) {
            if (title.equals("地铁币") || title.equals("护航(陪)")) {
                itemType1 = 77;
                addQuickBtn(java.util.Arrays.asList("1000W", "5000W", "10000W", "30000W"));
                txt_end_hint.setText("W");
            } else {
                itemType1 = 12;
            }
        } else if (GameID == 156 && title.equals("峡谷之巅")) {
            itemType1 = 45;
            itemType2 = 45;
        } else if (isCommonGame(GameID, title)) {
            itemType1 = 12;
        } else if (GameID == 239) {
            handleGame239(title);
        } else if (GameID == 442) {
            if (title.equals("等级代练")) {
                itemType1 = 45;
                itemType2 = 45;
            } else {
                itemType1 = 77;
            }
        } else if (GameID == 101) {
            itemType1 = 21;
        } else if (GameID == 314 || GameID == 430) {
            handleGame314(title);
        } else if (GameID == 394) {
            if (presenters.typeOrder == 2) {
                if (presenters.hhmodelValue_394_Pei.equals("物资")) {
                    itemType1 = 77;
                    txt_end_hint.setText("W");
                    addQuickBtn(java.util.Arrays.asList("500W", "1000W", "1500W", "2000W"));
                }
            } else {
                if (Objects.equals(title, "哈夫币")) {
                    itemType1 = 77;
                    txt_end_hint.setText("W");
                    addQuickBtn(java.util.Arrays.asList("500W", "1000W", "1500W", "2000W"));
                } else if (Objects.equals(title, "撞车")) {
                    if (presenters.modelValue_394.equals("道具")) {
                        itemType1 = 60;
                    }
                } else if (Objects.equals(title, "烽火/战场")) {
                    if (presenters.modelValue_394.contains("等级")) {
                        // Both rows use the type of the item that was tapped, so the same entity
                        // supplies and receives both values.
                        itemType1 = clickType;
                        itemType2 = clickType;
                    } else if (presenters.modelValue_394.contains("段位")) {
                        itemType1 = 12;
                    }
                } else if (Objects.equals(title, "赛季3X3")) {
                    if (presenters.modelValue_394.equals("任务打包")) {
                        itemType1 = 77;
                    }
                } else if (Objects.equals(title, "护航(陪)")) {
                    if (presenters.modelValue_394.equals("物资")) {
                        itemType1 = 77;
                        txt_end_hint.setText("W");
                        addQuickBtn(java.util.Arrays.asList("500W", "1000W", "1500W", "2000W"));
                    }
                } else if (Objects.equals(title, "道具/称号")) {
                    if (presenters.taskValue_394.equals("非洲之心") || presenters.taskValue_394.equals("海洋之泪")) {
                        itemType1 = 77;
                        txt_end_hint.setText("W");
                    }
                }
            }

        } else if (GameID == 274) {
            if (title.equals("柯恩币") || title.equals("护航(陪)") || title.equals("大金")) {
                itemType1 = 77;
                txt_end_hint.setText("W");
                if (title.equals("柯恩币")) {
                    addQuickBtn(java.util.Arrays.asList("100W", "200W", "500W", "1000W"));
                } else if (title.equals("护航(陪)")) {
                    addQuickBtn(java.util.Arrays.asList("50W", "100W", "200W", "500W"));
                }
            } else if (title.equals("段位")) {
                itemType1 = 12;
            } else if (title.equals("等级") || title.equals("赛季手册")) {
                itemType1 = 45;
                itemType2 = 45;
            }
        } else if (GameID == 126) {
            setTaskDaiFen();
        }
        // The second row is shown only when a second type was chosen.
        if (itemType2 != -1) {
            rl2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Game 107 splits into the 全胜 path, the 限时 path and all other orders.
     */
    private void handleGame107(boolean isQSOrder, boolean isXSOrder, String title, int clickType) {
        if (isQSOrder) {
            handleQsOrder(title, clickType);
        } else if (isXSOrder) {
            setRoleInfor();
        } else {
            handleStandardOrder(title, clickType);
        }
    }

    private void handleQsOrder(String title, int clickType) {
        if (title.contains("排位赛")) {
            setRoleInfor();
        } else if (clickType == 39) {
            setTaskDai();
        } else if (clickType == 38) {
            setRoleInfor();
        } else if (clickType == 18) {
            itemType1 = 18;
        } else if (clickType == 3939) {
            itemType1 = 3939;
        } else if (clickType == 4040) {
            itemType1 = 4040;
        } else {
            itemType1 = 12;
        }
    }

    /**
     * Glory orders edit only the tapped type. Others edit the optional pair, with 4040 on the
     * first row and 3939 on the second.
     */
    private void setMwHeroItem(int itemType) {
        if (isGloryOrder()) {
            itemType1 = itemType;
        } else {
            itemType1 = 4040;
            itemType2 = 3939;
        }
    }

    private void handleStandardOrder(String title, int clickType) {
        if (isGloryOrder()) {
            if (clickType == 8 || clickType == 9) {
                itemType1 = 8;
            } else if (clickType == 77) {
                itemType1 = 77;
            } else if (optionalType.contains(clickType)) {
                setMwHeroItem(clickType);
            } else if (clickType == 18) {
                itemType1 = 18;
            } else if (clickType == 40) {
                itemType1 = 40;
                // The second row for type 40 depends on presenters.showdfs and is never added for
                // "万战订单".
                if (presenters.showdfs && !presenters.orderType.equals("万战订单")) {
                    itemType2 = 40;
                }
            } else {
                setTaskDai();
            }
        } else if (title.equals("标类") && (presenters.orderType.equals("省标") || presenters.orderType.equals("市标"))) {
            if (clickType == 77) {
                itemType1 = 77;
            } else if (clickType == 18) {
                itemType1 = 18;
            } else if (clickType == 40) {
                itemType1 = 40;
                if (presenters.showdfs) {
                    itemType2 = 40;
                }
            } else {
                setTaskDai();
            }
        } else if (title.equals("巅峰赛")) {
            setTaskDai(clickType);
        } else if (presenters.orderType.equals("魔方")) {
            if (clickType == 38) {
                setRoleInfor();
            } else if (optionalType.contains(clickType)) {
                setMwHeroItem(clickType);
            } else if (clickType == 18) {
                itemType1 = 18;
            }
        } else if (title.contains("排位赛")) {
            if (clickType == 12) {
                itemType1 = 12;
            } else if (optionalType.contains(clickType)) {
                setMwHeroItem(clickType);
            } else {
                setRoleInfor();
            }
        }
    }

    private void handleGame100(String title) {
        if (title.equals("代币") || title.equals("宝典")) {
            setTaskDaiFen();
        } else if (title.equals("排位赛")) {
            itemType1 = 21;
        }
    }

    private void handleGame138(String title) {
        if (title.equals("宝典")) {
            setTaskDaiFen();
        } else if (title.equals("排位赛")) {
            itemType1 = 21;
        }
    }

    private void handleGame239(String title) {
        if (title.equals("标准排位") || title.equals("双人排位")) {
            itemType1 = 21;
        } else if (title.equals("宝典")) {
            setTaskDaiFen();
        }
    }

    private void handleGame314(String title) {
        if (title.equals("排位赛")) {
            itemType1 = 21;
        } else if (title.equals("通行证")) {
            setTaskDaiFen();
        }
    }

    private void setTaskDai(int clickType) {
        if (clickType == 38) {
            setRoleInfor();
        } else if (optionalType.contains(clickType)) {
            setMwHeroItem(clickType);
        } else {
            setTaskDai();
        }
    }

    /**
     * presenters.isOptional() chooses between the optional pair, 4040 then 3939, and the paired
     * type 38.
     */
    private void setRoleInfor() {
        if (presenters.isOptional()) {
            itemType1 = 4040;
            itemType2 = 3939;
        } else {
            itemType1 = 38;
            itemType2 = 38;
        }
    }

    private void setTaskDai() {
        itemType1 = 39;
        itemType2 = 39;
    }

    private void setTaskDaiFen() {
        itemType1 = 45;
        itemType2 = 45;
    }

    /**
     * True for the "荣耀战力" title or for three order types. handleStandardOrder and setMwHeroItem
     * branch on it.
     */
    private boolean isGloryOrder() {
        return presenters.dailianValue.equals("荣耀战力") || presenters.orderType.equals("大国标") || presenters.orderType.equals("小国标") || presenters.orderType.equals("万战订单");
    }

    @Override
    public void onNumberKey(int number, String txtNumber) {
        if (number == -12) {//删除
            NumberKeyDelNum();
        } else if (number == -100) {
            comit();
        } else if (number == -102 || number == -101) {
            NumberKeyAddNum("0");
        } else {//数字
            NumberKeyAddNum(txtNumber);
        }
    }

    @Event(value = R.id.v_border)
    private void MyOnclick(View v) {
        dismissAllowingStateLoss();
    }
    //监听数字器数字点击添加
    private void NumberKeyAddNum(String deNum) {
        if (etCheckType == 0) {
            if ((input1.equals("0") && deNum.equals("0")) || input1.length() == 8)
                return;
            if (input1.equals("0")) {
                input1 = "";
            }
            input1 += deNum;
            et1.setText(input1);
            et1.requestFocus();
            et1.setSelection(input1.length());
        } else {
            if ((input2.equals("0") && deNum.equals("0")) || input2.length() == 8)
                return;
            if (input2.equals("0")) {
                input2 = "";
            }
            input2 += deNum;
            et2.setText(input2);
            et2.requestFocus();
            et2.setSelection(input2.length());
        }
    }
    //监听数字删除点击(-12)
    private void NumberKeyDelNum() {
        if (etCheckType == 0) {
            if (!TextUtils.isEmpty(input1))
                input1 = input1.substring(0, input1.length() - 1);
            if (TextUtils.isEmpty(input1)) {
                input1 = "";
            }
            et1.setText(input1);
            et1.requestFocus();
            et1.setSelection(TextUtils.isEmpty(input1) ? 0 : input1.length());
        } else {
            if (!TextUtils.isEmpty(input2))
                input2 = input2.substring(0, input2.length() - 1);
            if (TextUtils.isEmpty(input2)) {
                input2 = "";
            }
            et2.setText(input2);
            et2.requestFocus();
            et2.setSelection(TextUtils.isEmpty(input2) ? 0 : input2.length());

        }
    }

    /**
     * Must be called before the dialog is shown. It stores presenters and builds both hint helpers
     * from its typeOrder and list. It returns this so calls can be chained.
     */
    public EditValuePop create(TaskInfoManager presenters) {
        this.presenters = presenters;
        hintPresenters = new EditPopHintPresenters(this.presenters.typeOrder, this.presenters.activity.list);
        txtHintPresenters = new EditPopTxtHintPresenters(this.presenters.typeOrder, this.presenters.activity.list);
        hintPresenters.addPresenters(presenters);
        txtHintPresenters.addPresenters(presenters);
        return this;
    }

    /**
     * Stays null unless setKeyboardOnClick is called. comit then skips the callback and also skips
     * upListValue.
     */
    private MyKeyboardClickListener mKeyboardOnClick;

    public void setKeyboardOnClick(MyKeyboardClickListener mKeyboardOnClick) {
        this.mKeyboardOnClick = mKeyboardOnClick;
    }

    /**
     * comit passes the two raw field strings and the list after upListValue has updated it.
     */
    public interface MyKeyboardClickListener<T> {
        void onClick(T s1, T s2, List<ItemTypeEntity> list);
    }

    /**
     * 快捷键添加
     */
    private void addQuickBtn(List<String> list) {
        rl4.setVisibility(View.VISIBLE);
        for (String s : list) {
            View view = setItemView(s);
            linewraplayout.addView(view);
        }
    }

    /**
     * A tap removes "W" and puts the number in et1 and value1, so "1000W" becomes "1000". input1
     * is not changed, so a later key press rebuilds et1 from input1.
     */
    private View setItemView(final String s) {
        View view = View.inflate(getContext(), R.layout.item_quick_click, null);
        TextView textView = view.findViewById(R.id.txt_content);
        textView.setText(s);
        view.setOnClickListener(v -> {
            String value1 = s.replace("W", "");
            EditValuePop.this.value1 = value1;
            et1.setText(value1);
            et1.setSelection(EditValuePop.this.value1.length());
            et1.requestFocus();
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Makes the window transparent, full-width and bottom-aligned with a 0.5 dim behind it. A
        // tap outside cancels it. The window exists only once the dialog has been created, which
        // is why this runs here.
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.x = 0;
            layoutParams.y = 0;
            layoutParams.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.dimAmount = 0.5f;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            dialogWindow.setAttributes(layoutParams);
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    /**
     * True for game IDs 133, 121 and 110, which setItemType maps to a single type-12 input.
     */
    private boolean isCommonGame(int GameID, String title) {
        return GameID == 133 || GameID == 121 || GameID == 110;
    }
}
