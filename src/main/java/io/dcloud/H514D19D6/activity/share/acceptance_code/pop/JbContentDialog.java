/*
 * Full-width dialog showing a title from its creation argument above twelve text options; tapping
 * one reports that option's displayed text to the listener and closes the dialog. create stores
 * the title under "bt". onCreateView injects the layout and sets the title. onActivityCreated
 * sizes the window and blocks the back key. Each reported choice carries the flag -1, so callers
 * tell options apart by their text alone.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code.pop;

import android.annotation.SuppressLint;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.view.BaseRxDialogFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_jb_content)
public class JbContentDialog extends BaseRxDialogFragment {

	@ViewInject(R.id.txt_title)
	TextView txt_title;
	public JbContentDialog() {
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyCustomTheme);
	}
	private mClickListener mChooseListener;
	/**
	 * Replaced in onCreateView by the argument; getArguments() is dereferenced there, so the
	 * dialog must be built through create.
	 */
	private String bt="";
	public static JbContentDialog create(String  bt) {
		JbContentDialog dialog = new JbContentDialog();
		Bundle bundle = new Bundle();
		bundle.putString("bt", bt);
		dialog.setArguments(bundle);
		return dialog;
	}
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
	    
		View view=x.view().inject(this, inflater, container);

		bt=getArguments().getString("bt");
		// Concatenating with an empty string turns a missing title into the text "null" rather
		// than passing null to setText.
		txt_title.setText(""+bt);
		return view;

	}
	@ViewInject(R.id.textc1)
	TextView textc1;
	@ViewInject(R.id.textc2)
	TextView textc2;
	@ViewInject(R.id.textc3)
	TextView textc3;
	@ViewInject(R.id.textc4)
	TextView textc4;
	@ViewInject(R.id.textc5)
	TextView textc5;
	@ViewInject(R.id.textc6)
	TextView textc6;
	@ViewInject(R.id.textc7)
	TextView textc7;
	@ViewInject(R.id.textc8)
	TextView textc8;
	@ViewInject(R.id.textc9)
	TextView textc9;
	@ViewInject(R.id.textc10)
	TextView textc10;
	@ViewInject(R.id.textc11)
	TextView textc11;
	@ViewInject(R.id.textc12)
	TextView textc12;


	// 2131364181 只关闭弹窗
	@Event(value = {2131364181, R.id.textc1,R.id.textc2, R.id.textc3, R.id.textc4, R.id.textc5, R.id.textc6,
			R.id.textc7, R.id.textc8, R.id.textc9,R.id.textc10,
			R.id.textc11,R.id.textc12})
	private void myOnlick(View view) {
		// Every bound id reaches the dismiss at the end; only the twelve textc ids also notify the
		// listener, with the view's current text and -1, and the notice is skipped when no
		// listener is set.
		switch (view.getId()) {
			case R.id.textc1:
				if (mChooseListener != null) {
					mChooseListener.click(textc1.getText().toString(), -1);
				}
				break;
			case R.id.textc2:
				if (mChooseListener != null) {
					mChooseListener.click(textc2.getText().toString(), -1);
				}
				break;
			case R.id.textc3:
				if (mChooseListener != null) {
					mChooseListener.click(textc3.getText().toString(), -1);
				}
				break;
			case R.id.textc4:
				if (mChooseListener != null) {
					mChooseListener.click(textc4.getText().toString(), -1);
				}
				break;
			case R.id.textc5:
				if (mChooseListener != null) {
					mChooseListener.click(textc5.getText().toString(), -1);
				}
				break;
			case R.id.textc6:
				if (mChooseListener != null) {
					mChooseListener.click(textc6.getText().toString(), -1);
				}
				break;
			case R.id.textc7:
				if (mChooseListener != null) {
					mChooseListener.click(textc7.getText().toString(), -1);
				}
				break;
			case R.id.textc8:
				if (mChooseListener != null) {
					mChooseListener.click(textc8.getText().toString(), -1);
				}
				break;
			case R.id.textc9:
				if (mChooseListener != null) {
					mChooseListener.click(textc9.getText().toString(), -1);
				}
				break;
			case R.id.textc10:
				if (mChooseListener != null) {
					mChooseListener.click(textc10.getText().toString(), -1);
				}
				break;
			case R.id.textc11:
				if (mChooseListener != null) {
					mChooseListener.click(textc11.getText().toString(), -1);
				}
				break;
			case R.id.textc12:
				if (mChooseListener != null) {
					mChooseListener.click(textc12.getText().toString(), -1);
				}
				break;
		}
		// Dismiss follows the listener call, so the listener runs while the dialog is still
		// showing.
		dismiss();
	}

	@SuppressLint("NewApi")
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		final Window window = getDialog().getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		// A ColorDrawable with no colour given is transparent, so it replaces the theme's
		// background and leaves only the layout visible.
		window.setBackgroundDrawable(new ColorDrawable());
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.dimAmount = 0.1f;
		layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		getDialog().onWindowAttributesChanged(layoutParams); //必须放在用属性后，否则不生效
		getDialog().setCanceledOnTouchOutside(true);

		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The width is forced to the display's pixel width while the height keeps MATCH_PARENT; a
		// 1080-pixel-wide screen gives a 1080 by MATCH_PARENT window.
		getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);

		getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// 禁用返回键
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					// Consuming the back key keeps the dialog open; all other keys return false
					// and are handled normally.
					return true;
				} else {
					return false;
				}

			}

		});

	}

	/**
	 * Returns this so the setter can be chained after create().
	 */
	public JbContentDialog setClickListener(mClickListener mChooseListener){
		this.mChooseListener = mChooseListener;
		return this;
	}
	public interface  mClickListener {
		void click(String po, int flag);
	}

}
