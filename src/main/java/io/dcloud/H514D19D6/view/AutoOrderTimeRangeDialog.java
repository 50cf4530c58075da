/*
 * Bottom-sheet dialog that collects a minimum and maximum for auto orders, measured either in
 * hours or in match counts. create packs the inputs into fragment arguments, and onCreateView
 * reads them back after view injection. sessionCache and changSessView keep the session and
 * timeType fields in step with the highlighted toggle. The low and high labels open a
 * TrurwEditDialog2, whose callback validates and stores both values. Confirming builds a summary
 * string and passes timeType, minTime, maxTime and that string to the registered listener.
 */
package io.dcloud.H514D19D6.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwEditDialog2;
import io.dcloud.H514D19D6.utils.ToastUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 时间/场次范围选择底部dialog
 */
@ContentView(R.layout.pop_auto_session)
public class AutoOrderTimeRangeDialog extends BaseRxDialogFragment {

    //游戏id
    private int gameId = 107;
    //1陪练 0代练
    private int type = 0 ;
    //1时段 2 场次
    private int session = 1;
    /**
     * Shown as the counts option of the toggle; clicking it switches to counts mode.
     */
    @ViewInject(R.id.tv_session_cs)
    TextView tv_session_cs;
    @ViewInject(R.id.tv_session_time)
    TextView tv_session_time;
    /**
     * Holds either a placeholder such as "最低时间" or the chosen number; confirming checks this text
     * to tell whether a value was picked.
     */
    @ViewInject(R.id.tv_session_low)
    TextView tv_session_low;
    @ViewInject(R.id.tv_session_hight)
    TextView tv_session_hight;
    /**
     * Holds the hours/counts toggle, which is hidden for game 394.
     */
    @ViewInject(R.id.ll_session)
    LinearLayout ll_session;


    @ViewInject(R.id.tv_title_session)
    TextView tv_title_session;
    @ViewInject(R.id.tv_title_session2)
    TextView tv_title_session2;
    @ViewInject(R.id.tv_title)
    TextView tv_title;


    /**
     * 创建底部dialog
     */
    public static AutoOrderTimeRangeDialog create(int gameid, int type, int timeType, int minTime, int maxTime) {
        // Values travel in the arguments bundle rather than fields, so the fragment framework
        // restores them when it recreates the dialog.
        AutoOrderTimeRangeDialog dialog = new AutoOrderTimeRangeDialog();
        Bundle args = new Bundle();
        args.putInt("gameId", gameid);
        args.putInt("type", type);
        args.putInt("timeType", timeType);
        args.putInt("minTime", minTime);
        args.putInt("maxTime", maxTime);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * 样式在此设置
     */
    public AutoOrderTimeRangeDialog() {
        // The style is set in the constructor so it is in place before the framework builds the
        // dialog.
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme2);
    }

    /**
     * 界面相关初始化
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates the @ContentView layout and fills the @ViewInject fields here, so this
        // must run before initview touches any view.
        View view = x.view().inject(this, inflater, container);
        gameId = getArguments().getInt("gameId", 107);
        type = getArguments().getInt("type", 0 );
        // A missing key falls back to 2, which is hours mode; a missing min or max falls back to
        // 0, meaning nothing chosen yet.
        timeType = getArguments().getInt("timeType",2);
        minTime = getArguments().getInt("minTime", 0);
        maxTime = getArguments().getInt("maxTime", 0);
        initview();
        return view;
    }

    /**
     * 视图初始化
     */
    private void initview() {
        // Applies the incoming mode and values before the click handlers are attached.
        sessionCache();
        // For game 394 the toggle and its title are hidden, so the dialog stays in whatever mode
        // timeType selected.
        if (gameId == 394) {
            tv_title.setText("请设置代练时间范围");
            ll_session.setVisibility(View.GONE);
            tv_title_session.setVisibility(View.GONE);
        }
        // Switching mode resets both labels to placeholders, but minTime and maxTime keep their
        // earlier values.
        tv_session_cs.setOnClickListener(v -> {
            changSessView(2);
            tv_session_low.setText("最低场次");
            tv_session_hight.setText("最高场次");
        });
        tv_session_time.setOnClickListener(v -> {
            tv_session_low.setText("最低时间");
            tv_session_hight.setText("最高时间");
            changSessView(1);
        });


        // Both labels open the same input dialog, which asks for the minimum and maximum together.
        tv_session_low.setOnClickListener(view -> {
            showSession();
        });
        tv_session_hight.setOnClickListener(view -> {
            showSession();
        });

    }


    private void sessionCache() {
        // timeType and session use opposite numbers: timeType 2 maps to session 1 (hours) and any
        // other value maps to session 2 (counts).
        if (timeType == 2) {
            session = 1;
            tv_session_low.setText("最低时间");
            tv_session_hight.setText("最高时间");
        } else {
            session = 2;
            tv_session_low.setText("最低场次");
            tv_session_hight.setText("最高场次");
        }


        if (session == 1) {
            changSessView(1);
        } else if (session == 2) {
            changSessView(2);
        }


        // Values above 0 replace the placeholders; for example create(…, 1, 3, 10) gives counts
        // mode with labels "3" and "10".
        if (minTime>0) {
            tv_session_low.setText(""+minTime);
        }

        if (maxTime>0) {
            tv_session_hight.setText(""+maxTime);
        }
    }

    /**
     * s 1 selects hours (timeType 2) and s 2 selects counts (timeType 1); the chosen button turns
     * blue and the other turns gray, and the range title shows the unit for the current type. Any
     * other s changes nothing.
     */
    private void changSessView(int s) {


        if (s == 1) {
            timeType =2;
            session = 1;
            if (type == 0 ) {
                tv_title_session2.setText("代练范围(小时)");
            } else {
                tv_title_session2.setText("陪练范围(小时)");
            }
            tv_session_time.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_blue));
            tv_session_time.setTextColor(getResources().getColor(R.color.color_5190FF));
            tv_session_cs.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_gray));
            tv_session_cs.setTextColor(getResources().getColor(R.color.text_color_lord));
        } else if (s == 2) {
            session = 2;

            timeType = 1;
            if (type == 0 ) {
                tv_title_session2.setText("代练范围(场次)");
            } else {
                tv_title_session2.setText("陪练范围(场次)");
            }

            tv_session_cs.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_blue));
            tv_session_cs.setTextColor(getResources().getColor(R.color.color_5190FF));
            tv_session_time.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_gray));
            tv_session_time.setTextColor(getResources().getColor(R.color.text_color_lord));

        }

    }

    /**
     * 0 means no value chosen; set from arguments or by mychooseclick2, and reported to the
     * listener on confirm.
     */
    private int minTime, maxTime;
    /**
     * 2 means hours and 1 means counts; this is the value passed to the listener as its first
     * argument.
     */
    private int timeType = 2;

    /**
     * xUtils binds this method to the close icon and the confirm button; every branch ends by
     * dismissing.
     */
    @Event({R.id.iv_close, R.id.tv_confrim})
    private void myOnlick(View v) {
        switch (v.getId()) {
            case R.id.tv_confrim:
                String sess = tv_session_low.getText().toString();
                // Only the low label is checked against its placeholder before a result is
                // accepted.
                if (sess.equals("最低时间") || sess.equals("最低场次")) {
                    ToastUtils.showShort( "请选择最低场次/时间和最高场次/时间");
                    return;
                }

                String text = "";
                String type2 = "";
                if (type == 1) {
                    type2 = "陪练";

                } else {
                    type2 = "代练";
                }
                // Example: type 1 in hours mode with labels "2" and "5" gives "陪练时限2-5小时".
                if (session == 1) {
                    text = type2 + "时限" + tv_session_low.getText().toString() + "-" + tv_session_hight.getText().toString() + "小时";
                } else {
                    text = type2 + "场次" + tv_session_low.getText().toString() + "-" + tv_session_hight.getText().toString() + "场";
                }

                if (mChooseListener != null) {
                    mChooseListener.click(timeType ,minTime, maxTime, text);
                }

                dismiss();
                break;
            default:
                dismiss();
                break;
        }

    }


    private void showSession() {

        if (session == 1) {
            // The tag is both the fragment tag and the value the callback reads to choose between
            // hours and counts validation.
            TrurwEditDialog2 dialog = TrurwEditDialog2.create("请输入最低时间", "请输入最高时间", "最低时间", "最高时间", "session_time", 3, 3);
            dialog.setmChooseListener(mychooseclick2).show(getChildFragmentManager(), "session_time");

        } else {
            TrurwEditDialog2 dialog = TrurwEditDialog2.create("请输入最低场次", "请输入最高场次", "最低场次", "最高场次", "session_cs", 3, 3);
            dialog.setmChooseListener(mychooseclick2).show(getChildFragmentManager(), "session_cs");
        }

    }


    /**
     * position carries the minimum text and whichButton the maximum. An input is rejected when max
     * is less than min or either value falls outside 1 to 999, and the input dialog then stays
     * open. On success that dialog closes, and the values are stored and shown on the labels.
     */
    public TrurwEditDialog2.ChooseClickListener mychooseclick2 = (dialog, which, position, whichButton, tag) -> {

        int data1 = Integer.parseInt(position);
        int data2 = Integer.parseInt(whichButton);

        if (tag.contains("session_time")) {
            if (data2 < data1) {
                ToastUtils.showShort("最低时间不能大于最高时间");
                return;
            } else if (data1 < 1 || data1 > 999) {
                ToastUtils.showLong("时间必须在1-999之间");
            } else if (data2 < 1 || data2 > 999) {
                ToastUtils.showLong("时间必须在1-999之间");
            } else {
                dialog.dismiss();
                minTime = data1;
                maxTime = data2;
                tv_session_low.setText("" + minTime);
                tv_session_hight.setText(whichButton + "");
            }


        } else if (tag.contains("session_cs")) {

            if (data2 < data1) {
                ToastUtils.showShort("最低场次不能大于最高场次");
                return;
            } else if (data1 < 1 || data1 > 999) {
                ToastUtils.showLong("场次必须在1-999之间");
            } else if (data2 < 1 || data2 > 999) {
                ToastUtils.showLong("场次必须在1-999之间");
            } else {
                dialog.dismiss();
                minTime = data1;
                maxTime = data2;
                tv_session_low.setText("" + minTime);
                tv_session_hight.setText(whichButton + "");
            }
        }
    };

    /**
     * window参数的设置，如dialog布局位置等
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // x stays 0 and y is set to the full screen height to push the window to the bottom. The
        // window is as wide as the screen, only as tall as its content, and dims what lies behind
        // it slightly.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = getResources().getDisplayMetrics().heightPixels;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.dimAmount = 0.1f;
        attributes.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(attributes);
        getDialog().setCanceledOnTouchOutside(true);//外部点击取消
        getDialog().setCancelable(true);

    }

    //接口回调
    public interface mClickListener {
        /**
         * type receives timeType, so 2 means hours and 1 means counts.
         */
        void click(int type, int minTime, int maxTime, String str);
    }

    private mClickListener mChooseListener;

    /**
     * Returns this so the listener can be set and show called in one chain.
     */
    public AutoOrderTimeRangeDialog setClickListener(mClickListener listener) {
        mChooseListener = listener;
        return this;
    }
}
