/*
 * Two-column day and time picker shown as a full-screen dialog. Callers chain setType,
 * setTaskInfoManager and setTimeClickOnClick before showing it. When the view is created,
 * initDatas builds the choices on an IO thread from the type (and, for deletion time, the task's
 * end day and time), then fills both columns on the main thread. The listener receives the chosen
 * day and time only on confirm. The back key is blocked, and pending background work is cleared in
 * onDestroy.
 */
package io.dcloud.H514D19D6.activity.release;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.entity.CustomTimeEntity;
import io.dcloud.H514D19D6.activity.release.presenters.TaskInfoManager;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 描述：订单终止时间、订单删除时间的选择都用这个
 */

@ContentView(R.layout.dialog_coustom_time_picker)
public class CustomTimePickerDialog extends BaseDialogFragment {


    //左边
    @ViewInject(R.id.number_picker_left)
    NumberPicker dayPicker;

    //右边
    @ViewInject(R.id.number_picker_right)
    NumberPicker timePicker;

    @ViewInject(R.id.txt_dialog_title)
    TextView txt_dialog_title;

    /**
     * Holds the choices: day labels for the left column and separate time lists for today and
     * tomorrow; the background result replaces any value given through setBean.
     */
    private CustomTimeEntity entity;
    /**
     * Left-column label that selects the today time list; any other label selects the tomorrow
     * list and a day offset of 1 on confirm.
     */
    private String STR_TOADY = "今天";
    private String leftCheckValue = "";
    private String rightCheckValue = "";
    private MyTimeClickListener myTimeClickListener;
    private int posleft = 0;
    private int posright = 0;
    private CompositeDisposable compositeDisposable;
    //订单数据，删除时间根据它的结束日期和时间计算
    private TaskInfoManager taskInfo;
    /**
     * Read when the view is created, so setType must be called before the dialog is shown;
     * otherwise it stays 0 and the deletion-time branch runs.
     */
    private int type;

    public CustomTimePickerDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must run first so that the pickers and title exist when initPicker runs later
        // from onNext.
        View view = x.view().inject(this, inflater, container);
        compositeDisposable = new CompositeDisposable();
        initDatas(type);
        return view;
    }

    /**
     * 初始化选择器
     */
    private void initPicker() {
        txt_dialog_title.setText(type == 42 ? "终止时间" : "订单删除时间");
        //初始化左边选择器
        posleft = 0;
        dayPicker.setMinValue(0);
        // The index range matches the label array; for example, two day labels give values 0 to 1.
        dayPicker.setMaxValue(entity.getLeftDatas().length - 1);
        dayPicker.setDisplayedValues(entity.getLeftDatas());
        dayPicker.setValue(posleft);
        leftCheckValue = dayPicker.getDisplayedValues()[posleft];

        //初始化右边
        posright = 0;
        timePicker.setMinValue(0);
        //今天没有数据时使用明天的数据
        timePicker.setMaxValue(entity.getTodayDatas() != null ? entity.getTodayDatas().length - 1 : entity.getTomorDatas().length - 1);
        timePicker.setDisplayedValues(entity.getTodayDatas() != null ? entity.getTodayDatas() : entity.getTomorDatas());
        timePicker.setValue(0);
        rightCheckValue = timePicker.getDisplayedValues()[posright];


        //左边改变时刷新右边的数据
        dayPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            posleft = newVal;
            leftCheckValue = entity.getLeftDatas()[posleft];
            // The displayed values are cleared before the range changes, so the old array is never
            // checked against a new maximum it does not fit.
            timePicker.setDisplayedValues(null);
            timePicker.setMinValue(0);
            timePicker.setMaxValue(leftCheckValue.equals(STR_TOADY) ? entity.getTodayDatas().length - 1 : entity.getTomorDatas().length - 1);
            timePicker.setDisplayedValues(leftCheckValue.equals(STR_TOADY) ? entity.getTodayDatas() : entity.getTomorDatas());
            timePicker.setValue(0);
        });

        //右边
        timePicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            posright = newVal;
            // Which list is indexed depends on the current left choice, so the index always refers
            // to the list the right column shows.
            rightCheckValue = leftCheckValue.equals(STR_TOADY) ? entity.getTodayDatas()[posright] : entity.getTomorDatas()[posright];
        });
    }


    /**
     * 根据类型在后台生成可选的时间数据
     */
    private void initDatas(int type) {
        // The emitted value is ignored; it only starts the map step on the IO scheduler.
        Observable.just("")
                .map(stirng -> {
                    if (type == 42) {
                        return TimeUtil.getEndTimeEntity();
                    } else {
                        // Reads taskInfo fields; a null taskInfo fails here, and onError reports
                        // the failure and closes the dialog.
                        return TimeUtil.getDeleteTimeEntity(taskInfo.endDay, taskInfo.endTime);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CustomTimeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(CustomTimeEntity s) {
                        // An empty result closes the dialog with the same message as an error, so
                        // initPicker never runs without data.
                        if (s == null) {
                            ToastUtils.showShort("数据错误");
                            dismissAllowingStateLoss();
                            return;
                        }
                        entity = s;
                        initPicker();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("数据错误");
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Stores the confirm listener and returns this instance so that setup calls can be chained.
     */
    public CustomTimePickerDialog setTimeClickOnClick(MyTimeClickListener myTimeClickListener) {
        this.myTimeClickListener = myTimeClickListener;
        return this;
    }


    @Event({R.id.ll_close, R.id.txt_cancle, R.id.txt_confirm})
    private void myOnlick(View v) {
        switch (v.getId()) {
            case R.id.ll_close:
            case R.id.txt_cancle:
                dismissAllowingStateLoss();
                break;
            case R.id.txt_confirm:
                if (myTimeClickListener != null) {
                    // The left choice becomes a day offset (0 for today, 1 otherwise) before
                    // conversion; the dialog closes only when a listener is set.
                    myTimeClickListener.onClick(TimeUtil.convertDate(leftCheckValue.equals(STR_TOADY) ? 0 : 1), rightCheckValue);
                    dismissAllowingStateLoss();
                }
                break;
        }
    }


    /**
     * Returns a new dialog, not this one, so settings made on this instance are not carried over.
     */
    public CustomTimePickerDialog build() {
        return new CustomTimePickerDialog();
    }

    /**
     * 设置时间数据
     */
    public CustomTimePickerDialog setBean(CustomTimeEntity entity) {
        // Any value set here is replaced when the background result arrives in onNext.
        this.entity = entity;
        return this;
    }

    /**
     * 设置类型，42 为终止时间，其他为订单删除时间
     */
    public CustomTimePickerDialog setType(int fromType) {
        type = fromType;
        return this;
    }

    /**
     * 设置当前的任务类
     */
    public CustomTimePickerDialog setTaskInfoManager(TaskInfoManager
                                                             taskInfoManager) {
        // Needed only for the deletion-time type, whose choices come from this task's end day and
        // end time.
        this.taskInfo = taskInfoManager;
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes the pending subscription, so a late result cannot call initPicker
        // after the fragment is destroyed.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setBackgroundDrawable(new ColorDrawable());

        // The window fills the screen, and its transparent background leaves only the layout's own
        // content visible over the light dim.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        //设置背景灰度
        params.dimAmount = 0.1f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);

        //点击空白处不消失
        getDialog().setCanceledOnTouchOutside(false);

        // The layout width is set again from the display width, and the height keeps the
        // MATCH_PARENT value set above.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);

        //拦截返回键
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Back is consumed, so the dialog closes only through the close, cancel or
                    // confirm buttons.
                    return true;
                } else {
                    return false; // 默认返回 false
                }
            }
        });

    }

    /**
     * Called on confirm with the converted date of the chosen day and the chosen time label.
     */
    public interface MyTimeClickListener<T> {
        void onClick(T firstPostion, T secondPosition);
    }
}
