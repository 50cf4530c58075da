/*
 * A dialog collects a minimum and a maximum value as strings. In create, the value "-1" means
 * unset, and such a value is shown as an empty field. Tapping either field or li_1 opens
 * TrurwEditDialog2, whose callback mychooseclick2 checks the pair and writes it into the min and
 * max fields and both EditTexts. Confirm checks the text of both fields again (minimum at least
 * 500, maximum at most 20000, maximum above minimum), then passes the min and max fields to the
 * listener and dismisses.
 */
package io.dcloud.H514D19D6.view.auto;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.Nullable;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwEditDialog2;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.view.BaseRxDialogFragment;

import java.util.Objects;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.pop_auto_sjz_ran)
public class AutoOrderRanDialog extends BaseRxDialogFragment {

    private mClickListener mChooseListener;
    private int gameId = 394;
    @ViewInject(R.id.et_search1)
    EditText et_search1;
    @ViewInject(R.id.et_search2)
    EditText et_search2;
    /**
     * min and max hold the last accepted values as strings, and an empty string means no value
     * yet.
     */
    String max = "";
    String min = "";


    public AutoOrderRanDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme2);
    }


    /**
     * The order is min then max, while the Bundle keys are written max first; only the keys matter
     * when reading.
     */
    public static AutoOrderRanDialog create(int gameId, String min, String max) {
        AutoOrderRanDialog dialog = new AutoOrderRanDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("gameId", gameId);
        bundle.putString("max", max);
        bundle.putString("min", min);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        gameId = getArguments().getInt("gameId", 394);
        max = getArguments().getString("max", "");
        // "-1" turns into an empty field, so create(id, "-1", "3000") shows a blank minimum and
        // 3000 as the maximum.
        if (Objects.equals(max, "-1")){
            max = "";
        }
        min = getArguments().getString("min", "");
        if (Objects.equals(min, "-1")){
            min = "";
        }
        initview();
        return view;
    }

    private void initview() {
        et_search1.setText(min + "");
        et_search2.setText(max + "");
    }


    private void confrim() {
        //加成数限定500-20000之间
        if (TextUtils.isEmpty(et_search1.getText().toString().trim())) {
            ToastUtils.showLong("请输入最小值");
        } else if (TextUtils.isEmpty(et_search2.getText().toString().trim())) {
            ToastUtils.showLong("请输入最大值");
        } else {
            // parseInt needs the trimmed text to be a plain integer; text that is not one throws
            // NumberFormatException.
            int minValue = Integer.parseInt(et_search1.getText().toString().trim());
            // The bound is inclusive: 500 passes and 499 is rejected.
            if (minValue < 500) {
                ToastUtils.showLong("最小值必须大于500");
                return;
            }
            int maxValue = Integer.parseInt(et_search2.getText().toString().trim());
            if (maxValue > 20000) {
                ToastUtils.showLong("最小值必须小于20000");
                return;
            }
            // Equal values are rejected, so 800 and 800 fails, while 800 and 801 passes.
            if (maxValue <= minValue) {
                ToastUtils.showLong("最大值必须大于最小值");
                return;
            }


            // Passes the min and max fields, which hold the strings from create or from
            // mychooseclick2, not the text parsed above.
            if (null != mChooseListener) {
                mChooseListener.click(min, max);
            }
            dismiss();
        }
    }


    @Event({R.id.iv_close, R.id.tv_confrim,
            R.id.et_search1,
            R.id.et_search2,
            R.id.li_1,
    })
    private void myOnlick(View view) {
        // Both EditTexts and li_1 open the same two-field picker, which validates and fills both
        // values at once.
        switch (view.getId()) {
            case R.id.iv_close:
                this.dismiss();
                break;
            case R.id.tv_confrim:
                confrim();
                break;
            case R.id.et_search1:
            case R.id.et_search2:
            case R.id.li_1:
                showSession();
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = getResources().getDisplayMetrics().heightPixels;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.1f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        // 设置可以触摸外面消失
        getDialog().setCanceledOnTouchOutside(true);
        // 设置 可以取消
        getDialog().setCancelable(true);
    }


    public interface mClickListener {
        void click(String min, String max);
    }

    public AutoOrderRanDialog setClickListener(AutoOrderRanDialog.mClickListener mClickListener) {
        this.mChooseListener = mClickListener;
        return this;
    }

    private void sessionCache() {
    }


    /**
     * The picker's callback acts only when key contains "session_time", the tag showSession
     * passes; it parses both counts first, so both must be integers.
     */
    public TrurwEditDialog2.ChooseClickListener mychooseclick2 = new TrurwEditDialog2.ChooseClickListener() {
        @Override
        public void click(TrurwEditDialog2 dialog, int type, String count1, String count2, String key) {
            int count11 = Integer.parseInt(count1);
            int count22 = Integer.parseInt(count2);
            if (key.contains("session_time")) {
                // The checks run in order: a reversed pair gets its own short toast, then come the
                // 500 and 20000 bounds, and equal values such as 600 and 600 are caught only by
                // the last check.
                if (count22 < count11){
                    ToastUtils.showShort("最低时间不能大于最高时间");
                    return;
                }
                if (count11 < 500) {
                    ToastUtils.showLong("最小值必须大于500");
                    return;
                }
                if (count22 > 20000) {
                    ToastUtils.showLong("最小值必须小于20000");
                    return;
                }
                if (count22 <= count11) {
                    ToastUtils.showLong("最大值必须大于最小值");
                    return;
                }

                // The picker closes only on an accepted pair; after a rejection it stays open so
                // the user can correct it.
                dialog.dismiss();
                min = count11+"";
                max = count2+"";
                et_search1.setText(count11 + "");
                et_search2.setText(count2 + "");
            }
        }
    };


    /**
     * 弹出最小值、最大值输入框
     */
    private void showSession() {

        // The "session_time" tag ties the result to the key check in mychooseclick2, and the child
        // fragment manager keeps the picker inside this dialog's lifecycle.
        TrurwEditDialog2.create("请输入最小值", "请输入最大值", "最小值", "最大值",
                "session_time", 5, 5)
                .setmChooseListener(mychooseclick2)
                .show(getChildFragmentManager(), "session_time");

    }


}
