/*
 * Dialog with a wheel of 100 consecutive year strings from the start value, opened on the 26th
 * entry. Tapping the close view passes the shown year string to the registered listener and closes
 * the dialog; tapping mdImage only closes it.
 */
package io.dcloud.H514D19D6.activity.user.account.pup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.shawnlin.numberpicker.NumberPicker;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.view.BaseRxDialogFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_taxation_select_time)
public class TaxationSelectTimeDialog extends BaseRxDialogFragment {


	private mClickListener mChooseListener;

	@ViewInject(R.id.number_picker3)
	NumberPicker timePick;


	private String[] yearData;

	public static TaxationSelectTimeDialog create() {
		TaxationSelectTimeDialog ppwView = new TaxationSelectTimeDialog();
		Bundle bundle = new Bundle();
		ppwView.setArguments(bundle);
		return ppwView;
	}


	public TaxationSelectTimeDialog() {
		setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme2);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = x.view().inject(this, inflater, container);
		initview();
		return view;
	}

	private void initview() {
		// Entry i holds the start year plus i, so index 0 is the first year and index 99 is the
		// last.
		yearData = new String[100];
		int start = 2000;
		for (int i = 0; i < 100; i++) {
			yearData[i] = start + "";
			start++;
		}
		// The picker value is read back as yearData[value - 1], so values run from 1 to 100
		// against indices 0 to 99.
		timePick.setMaxValue(yearData.length);
		timePick.setDisplayedValues(yearData);
		timePick.setWrapSelectorWheel(false);
		// Value 26 selects yearData[25], the start year plus 25.
		timePick.setValue(26);
	}

	@Event({R.id.mdImage, R.id.close})
	private void myOnlick(View view) {
		switch (view.getId()) {
			case R.id.close:
				if (mChooseListener != null) {
					// Without a listener the pick is dropped, but the dialog still closes.
					mChooseListener.click(yearData[timePick.getValue() - 1]);
				}
				this.dismissAllowingStateLoss();
				break;
			case R.id.mdImage:
				this.dismiss();
				break;
		}
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		android.view.WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
		attributes.x = 0;
		// The vertical offset is the full screen height, with full-width, content-height sizing
		// and a light 0.1 dim.
		attributes.y = getResources().getDisplayMetrics().heightPixels;
		attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
		attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		attributes.dimAmount = 0.1f;//背景透明度
		attributes.flags |= 2;
		getDialog().onWindowAttributesChanged(attributes);
		getDialog().setCanceledOnTouchOutside(true);
		getDialog().setCancelable(true);
	}


	/**
	 * Returns this for chaining after create(); the listener must be set before the user confirms.
	 */
	public TaxationSelectTimeDialog setClickListener(mClickListener istener) {
		mChooseListener = istener;
		return this;
	}

	public interface mClickListener {
		void click(String str);
	}


}
