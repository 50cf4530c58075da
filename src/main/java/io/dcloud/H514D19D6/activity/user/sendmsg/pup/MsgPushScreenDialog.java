/*
 * Shows a full-width filter dialog with three order-status chips that toggle independently and
 * three time-range chips that act as one choice of 7, 15 or 30 days back from today. Choosing a
 * time chip computes the range at once and keeps it in startime and endtime; the status choices
 * are kept in isselct. Confirm requires at least one status, turns the chosen ones into status
 * codes and hands them with the dates to the listener set through setClickListener, then closes.
 */
package io.dcloud.H514D19D6.activity.user.sendmsg.pup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.view.BaseRxDialogFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.pop_msg_push_screen)
public class MsgPushScreenDialog extends BaseRxDialogFragment {

    public MsgPushScreenDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme2);
    }

    /**
     * The arguments bundle is empty; nothing here reads arguments.
     */
    public static MsgPushScreenDialog create() {
        MsgPushScreenDialog dialog = new MsgPushScreenDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    @ViewInject(R.id.tv_grad2_1)
    TextView tv_grad2_1;
    @ViewInject(R.id.tv_grad2_2)
    TextView tv_grad2_2;
    @ViewInject(R.id.tv_grad2_3)
    TextView tv_grad2_3;


    @ViewInject(R.id.tv_grad_1)
    TextView tv_grad_1;
    @ViewInject(R.id.tv_grad_2)
    TextView tv_grad_2;
    @ViewInject(R.id.tv_grad_3)
    TextView tv_grad_3;
    @ViewInject(R.id.time_tv)
    TextView time_tv;

    /**
     * Index of the chosen time chip; it starts at -1 so the first selecttime(0) is not skipped by
     * its same-index check.
     */
    private int crserint1 = -1;


    /**
     * One flag per status chip, indexes 0 to 2 matching tv_grad2_1 to tv_grad2_3. initview must
     * add the three entries before selectorder or confirm reads them by index.
     */
    List<Boolean> isselct = new ArrayList<>();
    private String startime = "";
    private String endtime = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        initview();

        return view;
    }

    private void initview() {
        isselct.add(false);
        isselct.add(false);
        isselct.add(false);

        // Picks the 7-day range by default, so dates are set before any confirm.
        selecttime(0);

    }

    /**
     * Chosen chips get the highlighted background and text color; the others get the plain
     * background and dark text.
     */
    private void scopViewChange2(boolean scop, TextView fishInfoTextView) {
        if (scop) {
            fishInfoTextView.setBackgroundResource(R.drawable.bg_msg_push_screen_1);
            fishInfoTextView.setTextColor(getResources().getColor(R.color.color_5190FF));
        } else {
            fishInfoTextView.setBackgroundResource(R.drawable.bg_msg_push_screen_0);
            fishInfoTextView.setTextColor(getResources().getColor(R.color.FF333));
        }
    }


    @Event(value = {R.id.iv_close, R.id.tv_confrim, R.id.tv_grad2_1, R.id.tv_grad2_2, R.id.tv_grad2_3,
            R.id.tv_grad_1, R.id.tv_grad_2, R.id.tv_grad_3}, type = View.OnClickListener.class)
    private void myOnlick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Closing dismisses without calling the listener.
                dismiss();
                break;
            case R.id.tv_grad2_1:
                selectorder(0);
                break;
            case R.id.tv_grad2_2:
                selectorder(1);
                break;
            case R.id.tv_grad2_3:
                selectorder(2);
                break;
            case R.id.tv_grad_1:
                selecttime(0);
                break;
            case R.id.tv_grad_2:
                selecttime(1);
                break;
            case R.id.tv_grad_3:
                selecttime(2);
                break;
            case R.id.tv_confrim:
                if (!isselct.get(0) && !isselct.get(1) && !isselct.get(2)) {
                    ToastUtils.showLong("请至少选择一个订单状态");
                    return;
                }
                // Maps chip index 0, 1, 2 to codes "1", "2", "4" in that order; with the first and
                // third chips on, the list is ["1", "4"]. The type argument is always "1".
                List<String> msgType = new ArrayList<>();
                if (isselct.get(0)) msgType.add("1");
                if (isselct.get(1)) msgType.add("2");
                if (isselct.get(2)) msgType.add("4");
                if (mChooseListener != null) mChooseListener.click(startime, endtime, "1", msgType);
                dismiss();
        }
    }

    private void selecttime(int type) {
        // Tapping the range that is already chosen does nothing.
        if (type == crserint1) return;
        crserint1 = type;
        if (crserint1 == 0) {
            scopViewChange2(true, tv_grad_1);
            scopViewChange2(false, tv_grad_2);
            scopViewChange2(false, tv_grad_3);
            getTime(7);
        } else if (crserint1 == 1) {
            scopViewChange2(false, tv_grad_1);
            scopViewChange2(true, tv_grad_2);
            scopViewChange2(false, tv_grad_3);
            getTime(15);
        } else if (crserint1 == 2) {
            scopViewChange2(false, tv_grad_1);
            scopViewChange2(false, tv_grad_2);
            scopViewChange2(true, tv_grad_3);
            getTime(30);
        }
    }

    /**
     * Start is today minus day days and end is today, both yyyy-MM-dd for the listener, and the
     * label shows them with dots instead of dashes. With day 7 the range runs from the date seven
     * days back up to today.
     */
    private void getTime(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -day);
        Date endDate = calendar.getTime();
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date nowdate = new Date();
        String endtime1 = format.format(nowdate);
        String startTime = format.format(endDate);
        startime = startTime;
        endtime = endtime1;
        time_tv.setText(startTime.replace("-", ".") + " - " + endtime1.replace("-", "."));
    }

    private void selectorder(int type) {
        // Flips one status flag and restyles only that chip.
        boolean temp = !isselct.get(type);
        isselct.set(type, temp);
        if (type == 0) scopViewChange2(temp, tv_grad2_1);
        else if (type == 1) scopViewChange2(temp, tv_grad2_2);
        else if (type == 2) scopViewChange2(temp, tv_grad2_3);

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //获取Dialog
        Dialog dialog = getDialog();
        //获取dialog对应的window实例
        Window window = dialog.getWindow();
        //设置对话框位置也可以在这里
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;                //设置X方向坐标
        lp.y = getResources().getDisplayMetrics().heightPixels;
        // Full width and content height, with a light dim behind; a touch outside or the back key
        // closes the dialog.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0.1f;                    //调节灰色区域的透明度,數字在0~1之间变化，1代表完全不透明，0代表完全透明。
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        //这个参数代表对话框对整个屏幕采取变暗处理
        dialog.onWindowAttributesChanged(lp);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    private mClickListener mChooseListener;


    public MsgPushScreenDialog setClickListener(mClickListener chooseListener) {
        mChooseListener = chooseListener;
        return this;
    }

    /**
     * 筛选确认
     */
    public interface mClickListener {
        /**
         * startTime and endTime are yyyy-MM-dd strings. When called from this dialog, orderStatus
         * always holds at least one code, because confirm refuses an empty choice.
         */
        void click(String startTime, String endTime, String type, List<String> orderStatus);
    }
}
