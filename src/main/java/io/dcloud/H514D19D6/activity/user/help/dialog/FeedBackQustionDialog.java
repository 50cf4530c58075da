/*
 * A full-screen dialog that fetches feedback problem types from the server and lets the user pick
 * one. Callers chain build() with setItemClick, setPos and setCompositeDisposable before showing
 * it, because onCreateView reads those values. onCreateView injects the views, starts the request
 * and builds the adapter. complete() turns each returned item into a ProblemEntity and hands the
 * list to the adapter. A tapped item is passed to the caller's callback and the dialog then
 * closes.
 */
package io.dcloud.H514D19D6.activity.user.help.dialog;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.help.adapter.ProblemListAdapter;
import io.dcloud.H514D19D6.activity.user.help.entity.FeedBackQuesitionEntity;
import io.dcloud.H514D19D6.activity.user.help.entity.ProblemEntity;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.http.presenters.HttpPresenters;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 故障类型选择器
 */
@ContentView(R.layout.dialog_problem_list)
public class FeedBackQustionDialog extends BaseDialogFragment implements ResultListener {
	@ViewInject(R.id.head)
	private TextView head;
	@ViewInject(R.id.recyclerview)
	private RecyclerView recyclerView;
	private ProblemListAdapter adapter;
	private HttpPresenters httpPresenters;
	private State state;
	/**
	 * Copied into the State object that goes to the adapter together with the list.
	 */
	private int pos;
	private CompositeDisposable compositeDisposable;

	public static FeedBackQustionDialog build() {
		return new FeedBackQustionDialog();
	}


	private MyClickListener<ProblemEntity> ItemClick;

	public FeedBackQustionDialog setItemClick(MyClickListener<ProblemEntity> itemClick) {
		ItemClick = itemClick;
		return this;
	}

	public FeedBackQustionDialog setPos(int pos) {
		this.pos = pos;
		return this;
	}


	public FeedBackQustionDialog setCompositeDisposable(CompositeDisposable compositeDisposable) {
		this.compositeDisposable = compositeDisposable;
		return this;
	}

	public FeedBackQustionDialog() {
		// 1 = STYLE_NO_TITLE
		setStyle(1, R.style.MyCustomTheme);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = x.view().inject(this, inflater, container);
		head.setText("具体问题");
		// The presenter receives the caller's disposable container here, so setCompositeDisposable
		// must be called before the view is created.
		httpPresenters = new HttpPresenters(this, compositeDisposable);
		// The reply arrives in complete(), which fills the adapter created a few lines below.
		httpPresenters.SelectFeedBackType();
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
		adapter = new ProblemListAdapter(getContext());
		recyclerView.setAdapter(adapter);
		state = new State<>();
		state.setPos(pos);
		// The caller's callback runs first, then the dialog dismisses itself, so setItemClick must
		// have been called. dismissAllowingStateLoss avoids the exception a plain dismiss throws
		// once the host state is saved.
		adapter.setItemClick((v, p) -> {
			ItemClick.onClick(v, p);
			dismissAllowingStateLoss();
		});
		return view;
	}

	/**
	 * The close button and the root view both dismiss the dialog.
	 */
	@Event(value = {R.id.close, R.id.main})
	private void myOnlick(View view) {
		switch (view.getId()) {
			case R.id.close:
			case R.id.main:
				dismissAllowingStateLoss();
				break;
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The window exists only after the dialog is created, so window sizing happens here and
		// not in the constructor.
		Window dialogWindow = getDialog().getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setBackgroundDrawable(new ColorDrawable());
		//设置窗口宽度为充满全屏
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		//设置窗口高度为充满全屏
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		//设置背景变暗程度
		lp.dimAmount = 0.1f;
		//设置窗口背景变暗
		lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		getDialog().onWindowAttributesChanged(lp);
		getDialog().setCanceledOnTouchOutside(true);
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Width is set to the screen width in pixels, and the height already set to MATCH_PARENT
		// above is kept.
		getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);

		getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Consuming the back key means back never closes the dialog; only close, the root
				// view or an outside tap do.
				if (keyCode == KeyEvent.KEYCODE_BACK) {

					return true;
				} else {
					return false; // 默认返回 false
				}
			}
		});
	}

	@Override
	public void complete(String msg, String data) {
		try {
			FeedBackQuesitionEntity entity = GsonTools.changeGsonToBean(data, FeedBackQuesitionEntity.class);
			// Only return code 1 fills the list; any other code leaves the adapter unchanged.
			if (entity.getReturnCode() == 1) {
				List<ProblemEntity> list = new ArrayList<>();
				ProblemEntity problemEntity;
				for (FeedBackQuesitionEntity.ResultDTO dto : entity.getResult()) {
					// The numeric kind becomes a string, for example kind 3 becomes "3".
					problemEntity = new ProblemEntity(dto.getValue(), dto.getKind() + "");
					list.add(problemEntity);
				}
				adapter.setLists(list, state);
			}
		} catch (Exception e) {
			// Parse failures and null results are only logged, and the list stays empty.
			LogUtil.e(e.getMessage());
		}
	}

	/**
	 * Request errors are ignored, so the dialog keeps showing an empty list.
	 */
	@Override
	public void error(String msg) {

	}
}
