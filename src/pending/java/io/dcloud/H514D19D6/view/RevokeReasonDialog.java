/*
 * Lets the user pick one of up to four revoke reasons in a full-width dialog and reports the
 * chosen index to a listener the caller supplies. The caller chains create, which stores the
 * reasons as JSON and the starting index in the fragment arguments, with setmChooseListener, and
 * then shows the dialog. onCreateView reads the arguments back, labels and reveals a row for each
 * of the first four reasons, and checks the starting box through setCheck. Each tap then goes
 * through onClick, which may move the check, passes indexes to the listener and dismisses the
 * dialog.
 */
package io.dcloud.H514D19D6.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.entity.Reasons;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.Util;

import java.util.List;

public class RevokeReasonDialog extends DialogFragment implements View.OnClickListener {
    private ChooseClickListener mChooseListener;
    /**
     * One box per row; setCheck checks the box at its index and clears the other three.
     */
    private CheckBox check1, check2, check3, check4;
    private List<Reasons> reasons;
    private RelativeLayout item;
    /**
     * The selected row. It starts from the argument, setCheck overwrites it, and it is the value
     * that each listener call reports.
     */
    private int indexes;

    /**
     * Call this before showing the dialog. Reasons and indexes go into the arguments, which
     * onCreateView reads, so a dialog the system rebuilds keeps them. It returns this so
     * setmChooseListener can be chained onto it.
     */
    public RevokeReasonDialog create(List<Reasons> reasons, int indexes) {
        return create1(reasons, indexes);
    }

    /**
     * The list goes in as a Gson string, so the dialog works on a copy taken at this moment and
     * does not see later edits to the caller's list.
     */
    private RevokeReasonDialog create1(List<Reasons> reasons, int indexes) {
        Bundle args = new Bundle();
        args.putString("reasons", GsonTools.createGsonString(reasons));
        args.putInt("indexes", indexes);
        setArguments(args);
        return this;
    }

    /**
     * Applies the title-less MyCustomTheme style. The framework recreates fragments through this
     * no-argument constructor, so the inputs have to come from the arguments.
     */
    public RevokeReasonDialog() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_revokereason, container, false);
        // getArguments() is null unless create ran, so create must be called before the dialog is
        // shown.
        reasons = GsonTools.changeGsonToList(getArguments().getString("reasons"), Reasons.class);
        indexes = getArguments().getInt("indexes");
        item = (RelativeLayout) view.findViewById(R.id.item);
        TextView tv1 = (TextView) view.findViewById(R.id.tv1);
        TextView tv2 = (TextView) view.findViewById(R.id.tv2);
        TextView tv3 = (TextView) view.findViewById(R.id.tv3);
        TextView tv4 = (TextView) view.findViewById(R.id.tv4);
        check1 = (CheckBox) view.findViewById(R.id.check1);
        check2 = (CheckBox) view.findViewById(R.id.check2);
        check3 = (CheckBox) view.findViewById(R.id.check3);
        check4 = (CheckBox) view.findViewById(R.id.check4);
        RelativeLayout rl1 = (RelativeLayout) view.findViewById(R.id.rl1);
        RelativeLayout rl2 = (RelativeLayout) view.findViewById(R.id.rl2);
        RelativeLayout rl3 = (RelativeLayout) view.findViewById(R.id.rl3);
        RelativeLayout rl4 = (RelativeLayout) view.findViewById(R.id.rl4);
        view.findViewById(R.id.tv_close).setOnClickListener(this);
        // A tap on item, the same view held in the field, reaches onClick just as the close button
        // does.
        view.findViewById(R.id.item).setOnClickListener(this);
        // Only the first four reasons get a row; with six reasons, indexes 4 and 5 match no branch
        // and are dropped. A row with no reason keeps its layout visibility and gets no click
        // listener.
        for (int i = 0; i < reasons.size(); i++) {
            String key = reasons.get(i).getKey();
            if (i == 0) {
                tv1.setText(key);
                rl1.setOnClickListener(this);
                rl1.setVisibility(View.VISIBLE);
            } else if (i == 1) {
                tv2.setText(key);
                rl2.setOnClickListener(this);
                rl2.setVisibility(View.VISIBLE);
            } else if (i == 2) {
                tv3.setText(key);
                rl3.setOnClickListener(this);
                rl3.setVisibility(View.VISIBLE);
            } else if (i == 3) {
                tv4.setText(key);
                rl4.setOnClickListener(this);
                rl4.setVisibility(View.VISIBLE);
            }
        }
        // A starting index outside 0..3 checks no box but is still stored, so closing reports it
        // as given; for example, -1 comes back as -1.
        setCheck(indexes);
        return view;
    }

    /**
     * Moves the check to row i and records i in indexes. For an i outside 0..3 no box changes, but
     * indexes is still set to i.
     */
    private void setCheck(int i) {
        switch (i) {
            case 0:
                check1.setChecked(true);
                check2.setChecked(false);
                check3.setChecked(false);
                check4.setChecked(false);
                break;
            case 1:
                check1.setChecked(false);
                check2.setChecked(true);
                check3.setChecked(false);
                check4.setChecked(false);
                break;
            case 2:
                check1.setChecked(false);
                check2.setChecked(false);
                check3.setChecked(true);
                check4.setChecked(false);
                break;
            case 3:
                check1.setChecked(false);
                check2.setChecked(false);
                check3.setChecked(false);
                check4.setChecked(true);
                break;
        }
        indexes = i;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The system-bar background flag exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        Window window = getDialog().getWindow();
        // An empty ColorDrawable replaces the theme background, and the window is set to fill the
        // screen with a light 0.1 dim behind it; onWindowAttributesChanged applies the edited
        // params.
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.1f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Width is pinned to the display width in pixels, and height keeps the MATCH_PARENT value
        // set above.
        getDialog().getWindow().setLayout(metric.widthPixels, getDialog().getWindow().getAttributes().height);
        int bottomKeyboardHeight = Util.getBottomKeyboardHeight(getActivity());
        // When Util reports a positive bottom height, item gets that much bottom padding; zero or
        // less leaves the padding untouched.
        if (bottomKeyboardHeight > 0) {
            item.setPadding(0, 0, 0, bottomKeyboardHeight);
        }
    }

    @Override
    public void onClick(View v) {
        // A dialog the system rebuilt has no listener (it is not kept), so a tap only closes it.
        if (mChooseListener == null) {
            dismiss();
            return;
        }
        // The listener gets indexes after any setCheck, so a tap on rl3 runs setCheck(2) and then
        // click(2), while close and item report the index unchanged; dismiss follows every case.
        switch (v.getId()) {
            case R.id.item:
                mChooseListener.click(indexes);
                break;
            case R.id.tv_close:
                mChooseListener.click(indexes);
                break;
            case R.id.rl1:
                setCheck(0);
                mChooseListener.click(indexes);
                break;
            case R.id.rl2:
                setCheck(1);
                mChooseListener.click(indexes);
                break;
            case R.id.rl3:
                setCheck(2);
                mChooseListener.click(indexes);
                break;
            case R.id.rl4:
                setCheck(3);
                mChooseListener.click(indexes);
                break;
        }
        dismiss();
    }


    /**
     * Receives the selected row index, or the index passed to create if no row was tapped.
     */
    public interface ChooseClickListener {
        void click(int i);
    }

    /**
     * Returns this so it can be chained after create.
     */
    public RevokeReasonDialog setmChooseListener(ChooseClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }

}
