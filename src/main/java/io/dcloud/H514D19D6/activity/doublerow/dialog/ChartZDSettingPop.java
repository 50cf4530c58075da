/*
 * Shows a room settings dialog with two entries, edit and room password. It dismisses itself and
 * then reports the chosen entry as an integer to ChooseClickListener. The lock argument from
 * create sets the password entry's icon and label, and decides whether a tap means set (1) or
 * cancel (2) the password; edit always sends 0.
 */
package io.dcloud.H514D19D6.activity.doublerow.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.pop_zd_setting)
public class ChartZDSettingPop extends BaseDialogFragment {
    @ViewInject(R.id.iv_back)
    ImageView iv_back;

    @ViewInject(R.id.ll_compile)
    LinearLayout ll_compile;
    @ViewInject(R.id.ll_room_password)
    LinearLayout ll_room_password;
    @ViewInject(R.id.tv_pass)
    TextView tvPass;
    @ViewInject(R.id.iv_pass)
    ImageView ivPass;
    private ChooseClickListener mChooseListener;
    /**
     * Read from the arguments in onCreateView. 1 switches the password row to its cancel look.
     */
    private int lock;

    public interface ChooseClickListener {
        void click(int i);
    }

    public static ChartZDSettingPop create(int lock) {
        ChartZDSettingPop f = new ChartZDSettingPop();
        Bundle b = new Bundle();
        b.putInt("lock", lock);
        f.setArguments(b);
        return f;
    }

    public ChartZDSettingPop setmChooseListener(ChooseClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }

    public ChartZDSettingPop() {
        // Required empty public constructor
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        lock = getArguments().getInt("lock");
        initview();
        return view;
    }

    private void initview() {
        // Only the value 1 changes the password row; for any other value the layout's default
        // stays.
        if (lock == 1) {
            ivPass.setImageResource(R.mipmap.icon_setting_lock2);
            tvPass.setText("取消密码");
        }
        // This changes the host activity's window, not the dialog's, so the setting stays after
        // dismiss.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        iv_back.setOnClickListener(view -> {
            dismiss();
        });
        ll_compile.setOnClickListener(view -> {
            // The dialog closes before the listener is told, so it still closes when no listener
            // is set.
            dismiss();
            if (null != mChooseListener) {
                mChooseListener.click(0);
            }
        });
        ll_room_password.setOnClickListener(view -> {
            dismiss();
            // Only 0 sends 1. Any other lock sends 2, not only 1.
            if (lock == 0) {
                if (null != mChooseListener) {
                    mChooseListener.click(1);
                }
            } else {
                if (null != mChooseListener) {
                    mChooseListener.click(2);
                }
            }
        });

    }
}
