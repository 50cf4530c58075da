/*
 * Shows a bottom dialog where the user picks when automatic order taking runs: either at once
 * (acceptTimeType 1) or from a chosen hour and quarter-hour (acceptTimeType 2), plus a duration.
 * The duration choices come from system parameter "1169", fetched when the view is created.
 * initview only sets up the pickers once that reply arrives, so timeData and timeDurData stay null
 * until then. The pickers, the mode flag takeOver and the cached picker values drive the two
 * summary labels through getEndTime and getNum. Confirming passes the choices to the registered
 * listener and dismisses.
 */
package io.dcloud.H514D19D6.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.http.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.pop_auto_order_time)
public class AutoOrderSelectDialog extends BaseRxDialogFragment {

    /**
     * All four pickers use 1-based values. The label shown for value v is element v - 1 of its
     * array, and every lookup below relies on that offset.
     */
    @ViewInject(R.id.number_picker)
    NumberPicker hourPick;
    @ViewInject(R.id.number_picker2)
    NumberPicker minutePick;
    @ViewInject(R.id.number_picker3)
    NumberPicker timePick;
    /**
     * Holds only the single entry of data3 and is shown in place of the hour and minute pickers in
     * immediate mode.
     */
    @ViewInject(R.id.number_picker4)
    NumberPicker timePick4;
    @ViewInject(R.id.tv_start)
    TextView tv_start;
    @ViewInject(R.id.tv_end)
    TextView tv_end;
    @ViewInject(R.id.tv_take_over)
    TextView tv_take_over;
    @ViewInject(R.id.tv_custom)
    TextView tv_custom;
    @ViewInject(R.id.tv_confrim)
    TextView tv_confrim;
    private String result = "";

    /**
     * Each hour label starts with two digits. getEndTime reads them with substring(0, 2) and
     * getNum reads them with a digit regex.
     */
    private String[] data = {"00时", "01时", "02时", "03时",  "04时", "05时",
            "06时", "07时", "08时", "09时", "10时", "11时", "12时", "13时", "14时", "15时", "16时", "17时", "18时","19时"
            ,"20时", "21时", "22时", "23时"};
    /**
     * Minutes move in quarter-hour steps, so picker value 4 maps to "45分".
     */
    private String[] data2 = {"00分", "15分", "30分", "45分"};
    private String[] data3 = {"立即接手"};
    /**
     * timeData holds the server minute values with "分" appended for display. timeDurData holds the
     * same values bare, in the same order, for parseInt on confirm.
     */
    private String[] timeData;
    private String[] timeDurData;
    /**
     * Scratch fields that getEndTime and getNum overwrite on every call.
     */
    private String randomHour2;
    private String ssTime;
    /**
     * true means immediate mode and goes with acceptTimeType 1.
     */
    private boolean takeOver = true;
    /**
     * Last picker values, 1-based. timeCache uses them to restore the pickers, and with the
     * defaults of 1 custom mode starts at 00时00分.
     */
    private int durationTime = 1;
    private int minuteTime = 1;
    private int hourTime = 1;
    /**
     * Empty in immediate mode. In custom mode it is "H:M" built from ints without padding.
     */
    private String startTime = "";
    private int acceptTimeType = 1;
    private int duration = 0;
    private AutoOrderSelectDialog.mClickListener mChooseListener;

    public AutoOrderSelectDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme2);
    }

    /**
     * The values go into the arguments Bundle, where onCreateView reads them back.
     */
    public static AutoOrderSelectDialog create(int acceptTimeType,int duration) {
        AutoOrderSelectDialog f = new AutoOrderSelectDialog();
        Bundle args = new Bundle();
        args.putInt("acceptTimeType", acceptTimeType);
        args.putInt("duration", duration);
        f.setArguments(args);
        return f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        acceptTimeType = getArguments().getInt("acceptTimeType", 1);
        duration = getArguments().getInt("duration", 1);
        // Any type other than 1 is treated as custom mode.
        if (acceptTimeType == 1) {
            takeOver = true;
        } else {
            takeOver = false;
        }
        // The views are injected here, but the pickers stay unconfigured until the server reply
        // arrives.
        getSysParamRule();

        return view;
    }


    /**
     * Runs only from the server reply, after timeData is filled. It reads timeData[0] directly.
     */
    private void initview() {
        hourPick.setMinValue(1);
        hourPick.setMaxValue(data.length);
        hourPick.setDisplayedValues(data);

        minutePick.setMinValue(1);
        minutePick.setMaxValue(data2.length);
        minutePick.setDisplayedValues(data2);

        timePick.setMinValue(1);
        timePick.setMaxValue(timeData.length);
        timePick.setDisplayedValues(timeData);

        timePick4.setMinValue(1);
        timePick4.setMaxValue(data3.length);
        timePick4.setDisplayedValues(data3);
        tv_start.setText("开始接单: 立即接手");
        // In immediate mode the end label is relative: the first duration option followed by "钟后".
        tv_end.setText("结束接单: " + timeData[0] + "钟后");


        // Overrides the labels just set, according to takeOver.
        timeCache();

        // Both buttons go through changeTime, which resets the pickers to their first entries.
        tv_take_over.setOnClickListener(view -> {
            changeTime(true);
        });

        tv_custom.setOnClickListener(view -> {
            changeTime(false);
        });

        // For example, value 9 picks data[8] = "08时". Both labels and startTime are rebuilt from
        // this value plus the current minute and duration pickers.
        hourPick.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                hourTime = newVal;
                int valuemm = minutePick.getValue();
                int value33 = timePick.getValue();
                tv_start.setText("开始接单: " + data[newVal - 1] + data2[valuemm - 1]);
                String endTime = getEndTime(data[newVal - 1], data2[valuemm - 1], timeData[value33 - 1]);
                tv_end.setText("结束接单: " + endTime);
                // Hour value 9 with minute value 4 gives "8:45". Minute value 1 gives "8:0",
                // because getNum returns ints.
                startTime = getNum(data[newVal - 1]) + ":" + getNum(data2[valuemm - 1]);
            }
        });

        minutePick.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                minuteTime = newVal;
                int valuehh = hourPick.getValue();
                int value33 = timePick.getValue();
                tv_start.setText("开始接单: " + data[valuehh - 1] + data2[newVal - 1]);
                String endTime = getEndTime(data[valuehh - 1], data2[newVal - 1], timeData[value33 - 1]);
                startTime = getNum(data[valuehh - 1]) + ":" + getNum(data2[newVal - 1]);
                tv_end.setText("结束接单: " + endTime);
            }
        });

        // In immediate mode the end is shown relative to now. In custom mode it is a clock time
        // computed from the start.
        timePick.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                durationTime = newVal;
                if (takeOver) {
                    tv_end.setText("结束接单: " + timeData[newVal - 1] + "钟后");
                } else {
                    int valuehh = hourPick.getValue();
                    int valuemm = minutePick.getValue();
                    String endTime = getEndTime(data[valuehh - 1], data2[valuemm - 1], timeData[newVal - 1]);
                    tv_end.setText("结束接单: " + endTime);
                }
            }
        });

        // Reads every picker at tap time instead of relying on the cached fields.
        tv_confrim.setOnClickListener(view -> {
            String endTime = "立即接手";
            int value22 = timePick.getValue();
            // Relies on every server entry being an integer number of minutes.
            duration=Integer.parseInt(timeDurData[value22 - 1]);
            int valuehh = hourPick.getValue();
            int valuemm = minutePick.getValue();
            timePick4.getValue();
            // In custom mode the end argument becomes the picked hour and minute labels, e.g.
            // "08时45分". In immediate mode it stays "立即接手".
            if (takeOver == false) {
                endTime = data[valuehh - 1] + data2[valuemm - 1];
            }
            if (mChooseListener != null) {
                // The last argument is always 0.
                mChooseListener.click(acceptTimeType,startTime,endTime,duration,0);
            }
            dismiss();
        });
    }


    /**
     * The request runs on the io scheduler and its result is delivered on the main thread, because
     * initview touches views. bindUntilEvent ends the stream at DESTROY, so a reply arriving after
     * that never reaches initview.
     */
    private void getSysParamRule() {
        Observable.getInstance().GetSysParam("1169")
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String resultBean) {
                        // An empty reply, a JSON error or an onError leaves the pickers
                        // unconfigured, and nothing is shown to the user.
                        if (!TextUtils.isEmpty(resultBean)) {
                            try {
                                JSONObject jsonObject = new JSONObject(resultBean);
                                // A Value of "30,60,120" gives timeData ["30分","60分","120分"] and
                                // timeDurData ["30","60","120"].
                                String ruleTimeType = jsonObject.getString("Value");
                                String[] ruleType = ruleTimeType.split(",");
                                timeDurData = new String[ruleType.length];
                                timeData = new String[ruleType.length];
                                for (int i = 0; i < ruleType.length; i++) {
                                    timeData[i] = ruleType[i] + "分";
                                    timeDurData[i] = ruleType[i];
                                }
                                initview();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Applies the current takeOver to picker visibility, button highlight and labels. It restores
     * the pickers from the cached values instead of resetting them.
     */
    private void timeCache() {
        if (takeOver) {
            timePick4.setVisibility(View.VISIBLE);
            hourPick.setVisibility(View.GONE);
            hourPick.setVisibility(View.GONE);
            minutePick.setVisibility(View.GONE);
            minutePick.setVisibility(View.GONE);
            tv_take_over.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_blue));
            tv_take_over.setTextColor(getResources().getColor(R.color.color_5190FF));
            tv_custom.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_gray));
            tv_custom.setTextColor(getResources().getColor(R.color.text_color_lord));
            timePick.setValue(durationTime);
            tv_start.setText("开始接单: 立即接手");
            tv_end.setText("结束接单: " + timeData[durationTime - 1] + "钟后");
        } else {
            timePick4.setVisibility(View.GONE);
            hourPick.setVisibility(View.VISIBLE);
            hourPick.setVisibility(View.VISIBLE);
            minutePick.setVisibility(View.VISIBLE);
            minutePick.setVisibility(View.VISIBLE);
            tv_start.setText("开始接单: " + data[hourTime - 1] + data2[minuteTime - 1]);
            startTime = getNum(data[hourTime - 1]) + ":" + getNum(data2[minuteTime - 1]);
            String endTime = getEndTime(data[hourTime - 1], data2[minuteTime - 1], timeData[durationTime - 1]);
            tv_end.setText("结束接单: " + endTime);
            timePick.setValue(durationTime);
            hourPick.setValue(hourTime);
            minutePick.setValue(minuteTime);
            tv_custom.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_blue));
            tv_custom.setTextColor(getResources().getColor(R.color.color_5190FF));
            tv_take_over.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_gray));
            tv_take_over.setTextColor(getResources().getColor(R.color.text_color_lord));
        }
    }


    /**
     * Unlike timeCache, this resets the pickers to their first entries, so switching modes
     * discards earlier picks.
     */
    private void changeTime(boolean take) {
        if (take) {
            takeOver = true;
            acceptTimeType = 1;
            // Cleared so that confirming in immediate mode sends an empty start time.
            startTime = "";
            timePick4.setVisibility(View.VISIBLE);
            hourPick.setVisibility(View.GONE);
            hourPick.setVisibility(View.GONE);
            minutePick.setVisibility(View.GONE);
            minutePick.setVisibility(View.GONE);
            timePick.setValue(1);
            tv_start.setText("开始接单: 立即接手");
            int valueDuration = timePick.getValue();
            tv_end.setText("结束接单: " + timeData[valueDuration - 1] + "钟后");
            tv_take_over.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_blue));
            tv_take_over.setTextColor(getResources().getColor(R.color.color_5190FF));
            tv_custom.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_gray));
            tv_custom.setTextColor(getResources().getColor(R.color.text_color_lord));

        } else {
            // After this reset the start is 00时00分 and startTime is "0:0". The end is the first
            // duration counted from midnight.
            acceptTimeType = 2;
            timePick.setValue(1);
            hourPick.setValue(1);
            minutePick.setValue(1);
            takeOver = false;
            timePick4.setVisibility(View.GONE);
            hourPick.setVisibility(View.VISIBLE);
            hourPick.setVisibility(View.VISIBLE);
            minutePick.setVisibility(View.VISIBLE);
            minutePick.setVisibility(View.VISIBLE);
            int valueHour = hourPick.getValue();
            int valuemm = minutePick.getValue();
            int value33 = timePick.getValue();
            tv_start.setText("开始接单: " + data[valueHour - 1] + data2[valuemm - 1]);
            startTime = getNum(data[valueHour - 1]) + ":" + getNum(data2[valuemm - 1]);
            String endTime = getEndTime(data[valueHour - 1], data2[valuemm - 1], timeData[value33 - 1]);
            tv_end.setText("结束接单: " + endTime);
            tv_custom.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_blue));
            tv_custom.setTextColor(getResources().getColor(R.color.color_5190FF));
            tv_take_over.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_gray));
            tv_take_over.setTextColor(getResources().getColor(R.color.text_color_lord));
        }
    }


    /**
     * Takes the picker labels rather than numbers, so each argument must keep its unit character
     * at the end.
     */
    private String getEndTime(String hours, String minute, String durationStr) {
        // Drops the trailing character, so "120分" becomes 120.
        int value22 = Integer.parseInt(durationStr.substring(0, durationStr.length() - 1));
        int valuehh = Integer.parseInt(hours.substring(0, 2));
        int valuemm = Integer.parseInt(minute.substring(0, 2));
        int totalMinutes = valuemm + value22;
        int totalHours = valuehh + totalMinutes / 60;
        int remainingMinutes = totalMinutes % 60;
        // Example: 23时45分 plus 30 gives totalMinutes 75, totalHours 24 and remainingMinutes 15,
        // which becomes "次日00时15分". Hours are taken modulo 24 and the prefix is added only once.
        if (totalHours >= 24) {
            randomHour2 = String.format("%02d时", totalHours % 24);
            randomHour2 = "次日" + randomHour2;
        } else {
            randomHour2 = String.format("%02d时", totalHours);
        }
        String randomminute = String.format("%02d分", remainingMinutes);
        String endTime = randomHour2 + randomminute;
        return endTime;
    }


    /**
     * Returns the first run of digits as an int, so "08时" gives 8 and "45分" gives 45.
     */
    private int getNum(String hours) {
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(hours);
        // With no digits, the previous ssTime is reused. Labels from data and data2 always contain
        // digits.
        if (matcher.find()) {
            ssTime = matcher.group();
        }
        int result = Integer.parseInt(ssTime);
        return result;
    }


    /**
     * xUtils binds this handler to the close icon's click.
     */
    @Event(value = {R.id.iv_close})
    private void myOnlick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // With y set to the full screen height, the window is pushed to the lowest position it can
        // take.
        windowParams.x = 0;
        // 在底部
        windowParams.y = getResources().getDisplayMetrics().heightPixels;
        // Spans the screen width, with height following the content.
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.dimAmount = 0.1f;//背景灰色深度
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;//背景灰色
        // Applies the edited attributes to the dialog window.
        getDialog().onWindowAttributesChanged(windowParams);
        // A tap outside the dialog or the back key dismisses it without calling the listener.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
    }

    /**
     * Receives acceptTimeType (1 or 2), startTime, the end argument, the duration in minutes
     * parsed from the server value, and outcallType.
     */
    public interface mClickListener {
        void click(int acceptTimeType, String startTime, String endTime, int duration, int outcallType);
    }

    /**
     * Returns this so the call can be chained after create.
     */
    public AutoOrderSelectDialog setClickListener(AutoOrderSelectDialog.mClickListener mClickListener) {
        mChooseListener = mClickListener;
        return this;
    }
}
