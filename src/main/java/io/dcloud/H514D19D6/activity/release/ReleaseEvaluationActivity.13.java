package io.dcloud.H514D19D6.activity.release;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.entity.RecommendPrice;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.XEditText;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.HttpException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Release-order form. Which fields are shown depends on the game, and setNextViewSelected uses the
 * rows' visibility to walk the user to the next empty one.
 */
@ContentView(R.layout.activity_release_evaluation)
public class ReleaseEvaluationActivity extends BaseActivity implements TextWatcher {

    int enterType;

    @ViewInject(R.id.et_game)                    //游戏
            EditText et_game;
    @ViewInject(R.id.et_order_type)              //订单类别
            EditText et_order_type;
    @ViewInject(R.id.et_pai)                    //现在竞技排位积分
            EditText et_pai;
    @ViewInject(R.id.et_lol_dai)                //现在英雄联盟段位积分
            EditText et_lol_dai;
    @ViewInject(R.id.et_wz_pai)                 //现在王者荣耀排位积分
            EditText et_wz_pai;
    @ViewInject(R.id.et_cj_pai)
    EditText et_cj_pai;
    @ViewInject(R.id.et_area)                    //当前游戏区服
            EditText et_area;
    @ViewInject(R.id.et_game_mode)             //游戏模式
            EditText et_game_mode;

    @ViewInject(R.id.et_inscription)
            XEditText et_inscription;

    @ViewInject(R.id.et_current_coin)            //枫币金额
            XEditText et_current_coin;

    @ViewInject(R.id.et_yd_target_grade)
            XEditText et_yd_target_grade;

    @ViewInject(R.id.et_target_coin)             //枫币金额
            XEditText et_target_coin;

    @ViewInject(R.id.et_hero_count)              //拥有皮肤数
            XEditText et_hero_count;

    @ViewInject(R.id.et_pei)                    //配合数
            EditText et_pei;

    @ViewInject(R.id.et_duan_sessions)          //赛季【第几季】
            EditText et_duan_sessions;

    @ViewInject(R.id.et_current)                //当前
            EditText et_current;

    @ViewInject(R.id.et_target)                 //目标
            EditText et_target;

    @ViewInject(R.id.et_target_grade_zl)        //一代目标
            EditText et_target_grade_zl;

    @ViewInject(R.id.et_target_grade)           //二代目标
            XEditText et_target_grade;

    @ViewInject(R.id.et_hero_name)              //英雄名
            EditText et_hero_name;

    @ViewInject(R.id.et_current_grade)          //当前等级
            EditText et_current_grade;

    @ViewInject(R.id.et_current_grade_zl)       //当前等级
            EditText et_current_grade_zl;

    @ViewInject(R.id.et_scrseenings)            //当前赛季
            EditText et_scrseenings;

    @ViewInject(R.id.et_last_season)            //上个赛季
            EditText et_last_season;

    @ViewInject(R.id.et_need_screenings)        //所需赛季
            EditText et_need_screenings;

    @ViewInject(R.id.et_wins)
            EditText et_wins;

    @ViewInject(R.id.et_fail)                   //总失败场数
            EditText et_fail;

    @ViewInject(R.id.et_points)                 //当前积分
            XEditText et_points;

    @ViewInject(R.id.et_grades)               //分均需要积分
            EditText et_grades;


    @ViewInject(R.id.et_fc_grades)               //分场奖章需要积分
            EditText et_fc_grades;

    @ViewInject(R.id.et_rz_count)               //认证你需要的皮肤数

            XEditText et_rz_count;


    private List<String> gameIdList;

    private RecommendPrice recommendPrice;

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }



    /**
     * Requests a recommended price for the typed order title and detail. Blank input clears the
     * price with -1 and sends no request.
     */
    private void RecommendPrice(String title, String detail) {

        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(detail)) {
            setRecommendPrice(null, -1);
            return;
        }

        // Called with null and 1 before the request starts. The real result replaces this only in
        // onFinished.
        setRecommendPrice(null, 1);

        // TypeId stays "1" whenever enterType is not 1. When enterType is 1 it is "1" only for
        // game 110 with hyPai 1, otherwise "0".
        String TypeId = "1";

        if ((GameID.equals(GAME_ID_110) && hyPai == 1) && enterType == 1) {
            TypeId = "1";
        } else if (enterType == 1) {
            TypeId = "0";
        }

        Http.RecommendPrice(title, detail, TypeId, new Callback.CommonCallback<String>() {

            // onSuccess only stores the body. All parsing waits for onFinished, which also runs
            // after onError, so hasError stops a failed call from being parsed.
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                setRecommendPrice(null, -1);
                if (ex instanceof HttpException) { // 网络错误
                    ToastUtils.showShort("网络异常，请检查后重试");

                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {

                if (hasError || result == null) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A Result of LOGIN_OUT or LOGIN_Be_verdue sends the user to login and skips
                    // parsing.
                    if (!jsonObject.isNull("Result") && (jsonObject.getInt("Result") == Constants.LOGIN_OUT || jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue)) {
                        Util.ToLogin(ReleaseEvaluationActivity.this, jsonObject.getInt("Result"));
                        return;

                    }

                    recommendPrice = GsonTools.changeGsonToBean(result, RecommendPrice.class);

                    // The fetched price is kept in recommendPrice either way, but it is shown only
                    // when NextLimit() allows it.
                    if (NextLimit()) {
                        setRecommendPrice(recommendPrice, 1);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Read only by RecommendPrice, and only for game 110.
     */
    int hyPai = 0;

    /**
     * Asks the same endpoint to recognise the order task and prefill the start and target pickers.
     * TypeId is "0" for enterType 1 and "1" otherwise, with no game 110 case.
     */
    private void RecommendPrices(String title, String detail) {

        String TypeId = "0";
        if (enterType == 1)
            TypeId = "0";
        else
            TypeId = "1";

        Http.RecommendPrice(title, detail, TypeId, new Callback.CommonCallback<String>() {

            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
                if (ex instanceof HttpException) { // 网络错误
                    ToastUtils.showShort("网络异常，请检查后重试");

                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs after onError too, so on failure the loading dialog is dismissed twice.
                Util.dismissLoading();
                if (hasError || result == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (!jsonObject.isNull("Result") && (jsonObject.getInt("Result") == Constants.LOGIN_OUT || jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue)) {
                        Util.ToLogin(ReleaseEvaluationActivity.this, jsonObject.getInt("Result"));
                        return;

                    }
                    recommendPrice = GsonTools.changeGsonToBean(result, RecommendPrice.class);
                    if (TextUtils.isEmpty(recommendPrice.getTask()) || recommendPrice.getTask().equals("-")) {
                        ToastUtils.showShort("系统无法识别该订单任务，请手动选择订单任务发布订单哦！");

                    } else {
                        // Task is "start-target". split[1] needs text after the first dash;
                        // otherwise the index error falls into the catch below and nothing is
                        // shown.
                        String[] split = recommendPrice.getTask().split("-");
                        // For titles containing 巅峰赛 both halves go to slot 3 as they are.
                        if (title.contains("巅峰赛")) {
                            setDefault(3, split[0], split[1]);
                        } else {
                            // A half such as "A 1" fills the slot with "A" and "1". For "A 1-B 2"
                            // the calls are setDefault(1,"A","1") and setDefault(2,"B","2").
                            if (split[0].contains(" ")) {
                                String[] split1 = split[0].split(" ");
                                setDefault(1, split1[0], split1[1]);
                            } else {
                                // Games in gameIdList need SplitTask to give at least two parts.
                                // Other games pass "-1" as the second value.
                                if (gameIdList.contains(GameID)) {
                                    List<String> strings1 = SplitTask(split[0]);
                                    if (strings1.size() < 2) {
                                        ToastUtils.showShort("系统无法识别该订单任务，请手动选择订单任务发布订单哦！");
                                        // If the target half fails here, slot 1 has already been
                                        // filled by the start half.
                                        return;
                                    }
                                    setDefault(1, strings1.get(0), strings1.get(1));
                                } else {
                                    setDefault(1, split[0], "-1");
                                }
                            }

                            if (split[1].contains(" ")) {
                                String[] split1 = split[1].split(" ");
                                setDefault(2, split1[0], split1[1]);
                            } else {
                                if (gameIdList.contains(GameID)) {
                                    List<String> strings2 = SplitTask(split[1]);
                                    if (strings2.size() < 2) {
                                        ToastUtils.showShort("系统无法识别该订单任务，请手动选择订单任务发布订单哦！");
                                        return;
                                    }
                                    setDefault(2, strings2.get(0), strings2.get(1));
                                } else {
                                    setDefault(2, split[1], "-1");
                                }
                            }
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * The order matters: setNextViewSelected acts on the first visible, empty field in this list.
     */
    private List<EditText> getOpTextView() {

        List<EditText> list=new ArrayList<>();
        list.clear();
        list.add(et_game);
        list.add(et_order_type);
        list.add(et_pai);
        list.add(et_lol_dai);
        list.add(et_wz_pai);
        list.add(et_cj_pai);
        list.add(et_area);
        list.add(et_game_mode);
       list.add(et_inscription);
        list.add(et_current_coin);
        list.add(et_yd_target_grade);
        list.add(et_target_coin);
        list.add(et_hero_count);
        list.add(et_pei);
        list.add(et_duan_sessions);
        list.add(et_current);
        list.add(et_target);
        list.add(et_target_grade_zl);
        list.add(et_target_grade);
        list.add(et_hero_name);
        list.add(et_current_grade);
        list.add(et_current_grade_zl);
        list.add(et_scrseenings);
        list.add(et_last_season);
        list.add(et_need_screenings);
        list.add(et_wins);
        list.add(et_fail);
        list.add(et_points);
        list.add(et_grades);
        list.add(et_fc_grades);
        list.add(et_rz_count);

        return list;
    }

    /**
     * Default game. GameID is compared with GAME_ID_110 to choose TypeId.
     */
    String GameID = "107";
    private String GAME_ID_110 = "110";

    /**
     * Assumes the field sits directly in a ViewGroup with at least one child. That last child is
     * the row's selector.
     */
    private View getLastChild(EditText editText){
        ViewGroup parent = (ViewGroup) editText.getParent();
        return  parent.getChildAt(parent.getChildCount()-1);
    }

    /**
     * Moves to the first visible, empty field, checking visibility on the row, not the field. The
     * listed IDs are typed in, so they get focus and the keyboard. Any other field opens its
     * selector by clicking the row's last child. Only one field is handled per call.
     */
    private void setNextViewSelected() {
        for (EditText editText : getOpTextView()) {
            if (((View) editText.getParent()).getVisibility() == View.VISIBLE && TextUtils.isEmpty(editText.getText().toString())) {
                if ( (editText.getId() == R.id.et_inscription)
                        || (editText.getId() == R.id.et_hero_count)
                        || (editText.getId() == R.id.et_current_grade)
                        || (editText.getId() == R.id.et_points)
                        || (editText.getId() == R.id.et_fc_grades)
                        || (editText.getId() == R.id.et_grades)
                        || (editText.getId() == R.id.et_current_grade_zl)
                        || (editText.getId() == R.id.et_target_grade_zl)
                        || (editText.getId() == R.id.et_current_coin)
                        || (editText.getId() == R.id.et_yd_target_grade)
                        ) {
                    editText.requestFocus();
                    Util util = new Util();
                    util.showKeyBoard(this, editText);
                    break;
                } else {
                    getLastChild(editText).performClick();
                    break;
                }
            }
        }
    }
}
