/*
 * Shows a merchant revenue report for a date range. Each preset button, or the custom dialog,
 * produces a yyyy-MM-dd start and end. getData sends them to Http.getOrderIncomeStatisticsList,
 * and the first result's totals, counts and average times fill the report labels. Preset ranges
 * are counted back from today with Calendar. The custom button opens a bottom dialog with year,
 * month and day wheels, whose fields and the startClick flag are shared by showMoreDialog, its
 * listeners and setTodayTime. changeView highlights whichever of the five range buttons was
 * chosen.
 */
package io.dcloud.H514D19D6.activity.merchant.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.bean.RevenueData;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 功能描述：营收报表
 *
 */
@ContentView(value = R.layout.ac_revenue)
public class RevenueActivity extends BaseActivity {
    /**
     * Views injected by xUtils from R.layout.ac_revenue: five range buttons, the tv_time range
     * label and ten labels that getData fills from the statistics result.
     */
    @ViewInject(R.id.tv_7)
    TextView tv_7;
    @ViewInject(R.id.tv_15)
    TextView tv_15;
    @ViewInject(R.id.tv_30)
    TextView tv_30;
    @ViewInject(R.id.tv_half)
    TextView tv_half;
    @ViewInject(R.id.tv_custom)
    TextView tv_custom;
    @ViewInject(R.id.tv_time)
    TextView tv_time;
    @ViewInject(R.id.tv_bill)
    TextView tv_bill;
    @ViewInject(R.id.tv_settlement)
    TextView tv_settlement;
    @ViewInject(R.id.tv_revocation)
    TextView tv_revocation;
    @ViewInject(R.id.tv_arbitration)
    TextView tv_arbitration;
    @ViewInject(R.id.tv_order_num)
    TextView tv_order_num;
    @ViewInject(R.id.tv_js_num)
    TextView tv_js_num;
    @ViewInject(R.id.tv_cancel_order)
    TextView tv_cancel_order;
    @ViewInject(R.id.tv_zc_num)
    TextView tv_zc_num;
    @ViewInject(R.id.tv_js_time)
    TextView tv_js_time;
    @ViewInject(R.id.tv_js_time2)
    TextView tv_js_time2;

    private String mouth1;//月份
    private String[] yearData;//年份
    private String[] mounthData;//月份
    private String[] dayData;//日期
    /**
     * The wheels, their label arrays and the dialog views below are reassigned every time
     * showMoreDialog builds a dialog, so they refer to the most recently opened one; setTodayTime
     * and the wheel listeners read them.
     */
    private NumberPicker yearPicker;
    private NumberPicker mounthPicker;
    private NumberPicker dayPicker;
    private ImageView mdImage;
    private boolean startClick;//点击的是开始时间还是结束时间 true:开始时间 false:结束时间
    private TextView tv_end_time;
    private TextView tv_clear;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Loads the seven-day range at start-up, the same range the tv_7 button requests.
        getTime(7);
    }

    /**
     * Builds a range that ends today and starts the given number of days earlier, formats both as
     * yyyy-MM-dd, requests the statistics and shows the range with dots. The end date is captured
     * before add because add changes now in place. Adding to DAY_OF_YEAR rolls over month and year
     * ends, so getTime(30) early in a month gives a start in the previous month.
     */
    private void getTime(int day) {
        //得到当前时间前后几天的时间
        Calendar now = Calendar.getInstance();
        //得到当前的时间
        Date Date1 = now.getTime();
        //设置成前几天的某个时间
        now.add(Calendar.DAY_OF_YEAR, -day);
        //得到前几天的时间
        Date Date2 = now.getTime();
        //设置时间格式
        SimpleDateFormat sdfd = new SimpleDateFormat("yyyy-MM-dd");
        String endTime = sdfd.format(Date1);
        String startTime = sdfd.format(Date2);
        getData(startTime, endTime);
        // tv_time is set while the request is still pending, so the label can show the new range
        // before its figures arrive.
        tv_time.setText(startTime.replace("-", ".") + " - " + endTime.replace("-", "."));

    }

    /**
     * Works like getTime but steps back six calendar months instead of a day count; Calendar.add
     * on MONTH pulls the day down to the last day of a shorter earlier month.
     */
    private void getTime2() {
        //得到当前时间前后几个月的时间
        Calendar rightNow = Calendar.getInstance();
        //得到当前的时间
        Date Date1 = rightNow.getTime();
        rightNow.add(Calendar.MONTH, -6);//半年
        //设置成前几个月的某个时间
        Date Date2 = rightNow.getTime();
        //设置时间格式
        SimpleDateFormat sdfd = new SimpleDateFormat("yyyy-MM-dd");
        //截取时分秒，只要年月日
        String dateOk = sdfd.format(Date1);
        String dateOk2 = sdfd.format(Date2);
        getData(dateOk2, dateOk);
        tv_time.setText(dateOk2.replace("-", ".") + " - " + dateOk.replace("-", "."));
    }

    /**
     * Sends the start and end strings to the server asynchronously and fills the labels from the
     * reply; every caller formats both as yyyy-MM-dd first.
     */
    private void getData(String startTime, String endTime) {
        Http.getOrderIncomeStatisticsList(startTime, endTime, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtil.e("商户报表:" + s);
                // An empty body is ignored, leaving the previous figures on screen.
                if (TextUtils.isEmpty(s)) return;
                RevenueData data = GsonTools.changeGsonToBean(s, RevenueData.class);
                // Only a return code of 1 updates the view; any other code leaves the labels
                // unchanged and shows no message. Only the first element of the result list is
                // read.
                if (data.getReturnCode() == 1) {
                    RevenueData.Result resu = data.getResult().get(0);
                    //发行总金额
                    tv_bill.setText(resu.getTotalIssuanceAmount() + "");
                    //结算总金额
                    tv_settlement.setText(resu.getSettlementAmount() + "");
                    //撤销总金额
                    tv_revocation.setText(resu.getCancelPayAmount() + "");
                    //仲裁总金额
                    tv_arbitration.setText(resu.getArbitratePayAmount() + "");
                    //发行总笔数
                    tv_order_num.setText(resu.getTotalOrderCount() + "");
                    //结算总笔数
                    tv_js_num.setText(resu.getSettlementOrderCount() + "");
                    //撤销总笔数
                    tv_cancel_order.setText(resu.getCancelOrderCount() + "");
                    //仲裁总笔数
                    tv_zc_num.setText(resu.getArbitrateOrderCount() + "");
                    //发行平均结算时间
                    tv_js_time.setText(resu.getAvgSettlementTime() + "h");
                    //接单平均响应时间
                    tv_js_time2.setText(resu.getAvgReceiveTime() + "h");
                }
            }

            // Errors show a short notice; cancellation is ignored. The labels keep whatever they last showed.
            @Override
            public void onError(Throwable throwable, boolean b) {
                ToastUtils.showShort("数据加载失败，请重试");
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * xUtils binds this click handler to the resource ids listed in the annotation. Each preset
     * button requests its range first and then restyles the buttons. The custom button restyles
     * first, and data is only requested when the dialog's confirm passes its checks. If the dialog
     * closes without confirming, tv_custom stays highlighted while tv_time and the figures keep
     * the earlier range.
     */
    @Event({2131362987, 2131363242, 2131366010, 2131366001, 2131366005, 2131366460, 2131366247})
    private void onlick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_7:
                getTime(7);
                changeView(1);
                break;
            case R.id.tv_15:
                getTime(15);
                changeView(2);
                break;
            case R.id.tv_30:
                getTime(30);
                changeView(3);
                break;
            case R.id.tv_half:
                // Half a year uses month arithmetic rather than a fixed number of days.
                getTime2();
                changeView(4);
                break;
            case R.id.tv_custom:
                changeView(5);
                showMoreDialog();
                break;
        }
    }

    //将数据回显在滚轮上（滚轮将默认展示今天的年月日）
    private void setTodayTime() {
        //将当前时间转化为 strArray
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Requires yearData, mounthData, dayData and the three pickers to be assigned, which
        // showMoreDialog does before its first call.
        String formatTime = sdf.format(new Date());
        String[] strArray = formatTime.split("-");

        //取出年份，判断有无在数组中，如果有，则相应的index赋值给年份滚轮；与月份、日期个判断同。 将当前年月日清除0，以便比较
        String year = strArray[0] + "年";
        int length = yearData.length;
        int indexY = -1;
        for (int i = 0; i < length; i++) {
            if (year.equals(yearData[i])) {
                indexY = i;
                break;
            }
        }
        // Picker values are one-based positions into the arrays, as the listeners read array[value
        // - 1], hence index + 1. If the current year is not among the labels, indexY stays -1 and
        // the year wheel is given 0.
        yearPicker.setValue(indexY + 1);
        // The regex strips leading zeros but keeps a final lone digit, so "03" becomes "3" and
        // matches "3月", while "10" stays unchanged.
        String mounth = strArray[1].replaceAll("^0+(?!$)", "") + "月";
        int lengthM = mounthData.length;
        int indexM = -1;
        for (int i = 0; i < lengthM; i++) {
            if (mounth.equals(mounthData[i])) {
                indexM = i;
                break;
            }
        }
        mounthPicker.setValue(indexM + 1);
        // Days are matched the same way, so "09" becomes "9日".
        String day = strArray[2].replaceAll("^0+(?!$)", "") + "日";
        int lengthD = dayData.length;
        int indexD = -1;
        for (int i = 0; i < lengthD; i++) {
            if (day.equals(dayData[i])) {
                indexD = i;
                break;
            }
        }
        dayPicker.setValue(indexD + 1);
    }

    /**
     * Builds a fresh dialog on every call, with the start date as the first target of the wheels.
     */
    private void showMoreDialog() {
        startClick = true;
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View finishTimeView = LayoutInflater.from(this).inflate(R.layout.dialog_time_wheel, null);
        builder.setView(finishTimeView);
        final AlertDialog alertDialog = builder.create();
        // The dialog slides in with this animation style and sits at the screen bottom at full
        // width, with no padding or background, so only the inflated layout shows.
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.doubleRowPopWinDow;
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_start_time = (TextView) finishTimeView.findViewById(R.id.tv_start_time);
        mdImage = (ImageView) finishTimeView.findViewById(R.id.mdImage);
        tv_clear = (TextView) finishTimeView.findViewById(R.id.tv_clear);
        tv_end_time = (TextView) finishTimeView.findViewById(R.id.tv_end_time);
        yearPicker = (NumberPicker) finishTimeView.findViewById(R.id.number_picker);
        mounthPicker = (NumberPicker) finishTimeView.findViewById(R.id.number_picker2);
        dayPicker = (NumberPicker) finishTimeView.findViewById(R.id.number_picker3);

        yearData = new String[]{
                "2013年", "2014年", "2015年", "2016年",
                "2017年", "2018年", "2019年", "2020年",
                "2021年", "2022年", "2023年", "2024年",
                "2025年", "2026年", "2027年", "2028年",
                "2029年", "2030年"
        };
        mounthData = new String[]{
                "1月", "2月", "3月", "4月",
                "5月", "6月", "7月", "8月",
                "9月", "10月", "11月", "12月"
        };
        // Every month offers 31 days here; impossible dates such as day 31 of month 4 are only
        // rejected by the strict parse on confirm.
        dayData = new String[]{
                "1日", "2日", "3日", "4日",
                "5日", "6日", "7日", "8日",
                "9日", "10日", "11日", "12日",
                "13日", "14日", "15日", "16日",
                "17日", "18日", "19日", "20日",
                "21日", "22日", "23日", "24日",
                "25日", "26日", "27日", "28日",
                "29日", "30日", "31日",
        };

        // Only the maximum is set here. The listeners index array[value - 1], so each value must
        // stay between 1 and the array length.
        yearPicker.setMaxValue(yearData.length);
        yearPicker.setDisplayedValues(yearData);
        // Wrapping is off, so scrolling stops at the first and last label instead of cycling.
        yearPicker.setWrapSelectorWheel(false);

        mounthPicker.setMaxValue(mounthData.length);
        mounthPicker.setDisplayedValues(mounthData);
        mounthPicker.setWrapSelectorWheel(false);

        dayPicker.setMaxValue(dayData.length);
        dayPicker.setDisplayedValues(dayData);
        dayPicker.setWrapSelectorWheel(false);
        // Moves all three wheels to today; this must come after the arrays and pickers above are
        // set.
        setTodayTime();

        // Each wheel listener rebuilds the whole date from all three wheels, taking newVal for the
        // wheel that moved. It pads month and day to two digits, so month position 3 gives "03"
        // and day position 12 gives "12". It writes yyyy-MM-dd into the start or end label
        // according to startClick. Any change also hides mdImage, the close button, and shows
        // tv_clear.
        yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                int mounth = mounthPicker.getValue();
                int day = dayPicker.getValue();
                String mo = mounthData[mounth - 1].replace("月", "");
                if (mo.length() == 1) {
                    mo = "0" + mo;
                }
                String da = dayData[day - 1].replace("日", "");
                if (da.length() == 1) {
                    da = "0" + da;
                }
                if (startClick) {
                    tv_start_time.setText(yearData[newVal - 1].replace("年", "") + "-" + mo + "-" + da);

                } else {
                    tv_end_time.setText(yearData[newVal - 1].replace("年", "") + "-" + mo + "-" + da);
                }
                mdImage.setVisibility(View.GONE);
                tv_clear.setVisibility(View.VISIBLE);
            }
        });
        // Same rebuild as the year listener, with newVal taken as the month position.
        mounthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                int day = dayPicker.getValue();
                int year = yearPicker.getValue();
                String mounth1 = yearData[year - 1].replace("年", "");
                String mounth2 = mounthData[newVal - 1].replace("月", "");
                if (mounth2.length() == 1) {
                    mounth2 = "0" + mounth2;
                }
                String mounth3 = dayData[day - 1].replace("日", "");
                if (mounth3.length() == 1) {
                    mounth3 = "0" + mounth3;
                }
                if (startClick) {
                    tv_start_time.setText(mounth1 + "-" + mounth2 + "-" + mounth3);

                } else {
                    tv_end_time.setText(mounth1 + "-" + mounth2 + "-" + mounth3);
                }
                mdImage.setVisibility(View.GONE);
                tv_clear.setVisibility(View.VISIBLE);
            }
        });
        // Same rebuild again, with newVal taken as the day position.
        dayPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                int year = yearPicker.getValue();
                int mounth = mounthPicker.getValue();
                String day1 = dayData[newVal - 1].replace("日", "");
                if (day1.length() == 1) {
                    day1 = "0" + day1;
                }
                String day2 = yearData[year - 1].replace("年", "");
                String day3 = mounthData[mounth - 1].replace("月", "");
                if (day3.length() == 1) {
                    day3 = "0" + day3;
                }
                if (startClick) {
                    tv_start_time.setText(day2 + "-" + day3 + "-" + day1);

                } else {
                    tv_end_time.setText(day2 + "-" + day3 + "-" + day1);
                }
                mdImage.setVisibility(View.GONE);
                tv_clear.setVisibility(View.VISIBLE);
            }
        });
        // Tapping the end label makes the wheels edit the end date and resets them to today; the
        // start label keeps whatever it already shows.
        tv_end_time.setOnClickListener(view -> {
            startClick = false;
            tv_start_time.setTextColor(getResources().getColor(R.color.color_333));
            setTodayTime();
            tv_end_time.setTextColor(getResources().getColor(R.color.color_5190FF));
        });
        // Tapping the start label retargets the wheels without moving them, so they still show the
        // last position used.
        tv_start_time.setOnClickListener(view -> {
            startClick = true;
            tv_start_time.setTextColor(getResources().getColor(R.color.color_5190FF));
            tv_end_time.setTextColor(getResources().getColor(R.color.color_333));
        });

        // Clearing writes back the two placeholder texts the confirm check looks for and brings
        // back mdImage so the dialog can be closed again.
        tv_clear.setOnClickListener(v -> {
            tv_start_time.setText("当前时间");
            tv_end_time.setText("结束时间");
            startClick = true;
            mdImage.setVisibility(View.VISIBLE);
            tv_clear.setVisibility(View.GONE);
        });
        // Closes the dialog without changing the range or the data; this button is hidden once any
        // wheel has moved.
        mdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        //确定
        finishTimeView.findViewById(R.id.bt_ok).setOnClickListener(view -> {
            // These texts must match tv_clear's placeholders exactly; if either still shows, that
            // date was never picked.
            if (tv_start_time.getText().toString().equals("当前时间") ||
                    tv_end_time.getText().toString().equals("结束时间")) {
                ToastUtils.showShort("请先选择时间");
                return;
            }

            String start = tv_start_time.getText().toString();
            String[] split1 = start.split("-");
            // The wheels write plain yyyy-MM-dd text, so these replace calls find nothing and the
            // parts stay zero-padded digits.
            String year1 = split1[0].replace("年", "");
            String mounth1 = split1[1].replace("月", "");
            String day1 = split1[2].replace("日", "");

            String end = tv_end_time.getText().toString();
            String[] split2 = end.split("-");
            String year2 = split2[0].replace("年", "");
            String mounth2 = split2[1].replace("月", "");
            String day2 = split2[2].replace("日", "");

            SimpleDateFormat check = new SimpleDateFormat("yyyy-MM-dd");
            // Non-lenient parsing rejects dates the wheels allow but the calendar lacks, such as
            // day 31 of month 4, or day 29 of month 2 outside leap years.
            check.setLenient(false);
            try {
                check.parse(start);
                check.parse(end);
            } catch (ParseException e) {
                ToastUtils.showShort("日期无效，请重新选择");
                return;
            }

            // Joining the zero-padded parts gives an eight-digit yyyyMMdd number whose numeric
            // order matches date order. Within one year, month 12 day 1 ends in 1201, which is
            // larger than month 2 day 28's 0228. Equal start and end dates pass.
            int k1 = Integer.parseInt(year1 + mounth1 + day1);
            int k2 = Integer.parseInt(year2 + mounth2 + day2);
            if (k1 > k2) {
                ToastUtils.showShort("当前时间不能大于结束时间");
                return;
            }
            // Only a valid, ordered pair reaches this point; the label update, the request and the
            // dismiss happen together.
            String time = start.replace("-", ".") + " - " + end.replace("-", ".");
            tv_time.setText(time);
            getData(start, end);
            alertDialog.dismiss();
        });
        alertDialog.show();
    }

    /**
     * Gives one of the five range buttons the blue background and text and greys the other four.
     * Values 1 to 4 select tv_7, tv_15, tv_30 and tv_half, and any other value selects tv_custom.
     */
    private void changeView(int type) {
        if (type == 1) {
            tv_7.setBackground(getResources().getDrawable(R.drawable.bg_revenue_blue_30));
            tv_7.setTextColor(getResources().getColor(R.color.blue9));

            tv_15.setBackground(getResources().getDrawable(R.drawable.bg_revenue_gary_30));
            tv_15.setTextColor(getResources().getColor(R.color.color_999));

            tv_30.setBackground(getResources().getDrawable(R.drawable.bg_revenue_gary_30));
            tv_30.setTextColor(getResources().getColor(R.color.color_999));

            tv_half.setBackground(getResources().getDrawable(R.drawable.bg_revenue_gary_30));
            tv_half.setTextColor(getResources().getColor(R.color.color_999));

            tv_custom.setBackground(getResources().getDrawable(R.drawable.bg_revenue_gary_30));
            tv_custom.setTextColor(getResources().getColor(R.color.color_999));
        } else if (type == 2) {
            tv_7.setBackground(getResources().getDrawable(R.drawable.bg_revenue_gary_30));
            tv_7.setTextColor(getResources().getColor(R.color.color_999));

            tv_15.setBackground(getResources().getDrawable(R.drawable.bg_revenue_blue_30));
            tv_15.setTextColor(getResources().getColor(R.color.blue9));

            tv_30.setBackground(getResources().getDrawable(R.drawable.bg_revenue_gary_30));
            tv_30.setTextColor(getResources().getColor(R.color.color_999));

            tv_half.setBackground(getResources().getDrawable(R.drawable.bg_revenue_gary_30));
            tv_half.setTextColor(getResources().getColor(R.color.color_999));

            tv_custom.setBackground(getResources().getDrawable(R.drawable.bg_revenue_gary_30));
            tv_custom.setTextColor(getResources().getColor(R.color.color_999));
        } else if (type == 3) {
            tv_7.setBackground(getResources().getDrawable(R.drawable.bg_revenue_gary_30));
            tv_7.setTextColor(getResources().getColor(R.color.color_999));

            tv_15.setBackground(getResources().getDrawable(R.drawable.bg_revenue_gary_30));
            tv_15.setTextColor(getResources().getColor(R.color.color_999));

            tv_30.setBackground(getResources().getDrawable(R.drawable.bg_revenue_blue_30));
            tv_30.setTextColor(getResources().getColor(R.color.blue9));

            tv_half.setBackground(getResources().getDrawable(R.drawable.bg_revenue_gary_30));
            tv_half.setTextColor(getResources().getColor(R.color.color_999));

            tv_custom.setBackground(getResources().getDrawable(R.drawable.bg_revenue_gary_30));
            tv_custom.setTextColor(getResources().getColor(R.color.color_999));
        } else if (type == 4) {
            tv_7.setBackground(getResources().getDrawable(R.drawable.bg_revenue_gary_30));
            tv_7.setTextColor(getResources().getColor(R.color.color_999));

            tv_15.setBackground(getResources().getDrawable(R.drawable.bg_revenue_gary_30));
            tv_15.setTextColor(getResources().getColor(R.color.color_999));

            tv_30.setBackground(getResources().getDrawable(R.drawable.bg_revenue_gary_30));
            tv_30.setTextColor(getResources().getColor(R.color.color_999));

            tv_half.setBackground(getResources().getDrawable(R.drawable.bg_revenue_blue_30));
            tv_half.setTextColor(getResources().getColor(R.color.blue9));

            tv_custom.setBackground(getResources().getDrawable(R.drawable.bg_revenue_gary_30));
            tv_custom.setTextColor(getResources().getColor(R.color.color_999));
        } else {
            tv_7.setBackground(getResources().getDrawable(R.drawable.bg_revenue_gary_30));
            tv_7.setTextColor(getResources().getColor(R.color.color_999));

            tv_15.setBackground(getResources().getDrawable(R.drawable.bg_revenue_gary_30));
            tv_15.setTextColor(getResources().getColor(R.color.color_999));

            tv_30.setBackground(getResources().getDrawable(R.drawable.bg_revenue_gary_30));
            tv_30.setTextColor(getResources().getColor(R.color.color_999));

            tv_half.setBackground(getResources().getDrawable(R.drawable.bg_revenue_gary_30));
            tv_half.setTextColor(getResources().getColor(R.color.color_999));

            tv_custom.setBackground(getResources().getDrawable(R.drawable.bg_revenue_blue_30));
            tv_custom.setTextColor(getResources().getColor(R.color.blue9));
        }
    }

    @Override
    protected void setListener() {

    }

    /**
     * Loading starts in initView, leaving nothing to do here.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
}
