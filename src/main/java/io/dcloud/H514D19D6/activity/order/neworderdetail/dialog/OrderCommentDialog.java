/*
 * Runs a two-question survey for one order. Each tap on an answer posts the order serial number,
 * the user ID, the question number and the chosen value to order/AddOrderEvaluation. When question
 * 1 succeeds, the title and both option labels are rewritten in place for question 2; when
 * question 2 succeeds, the dialog closes. The field tepy carries the current question from tap to
 * tap, and isq drops taps while a post is still waiting for its reply. The serial number must
 * arrive through create(), because initview reads it from the arguments bundle.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseRxDialogFragment;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_order_comment)
public class OrderCommentDialog extends BaseRxDialogFragment {
    private ChooseClickListener chooseClickListener;

    private View view;
    /**
     * Current question number, starting at 1 and becoming 2. It is sent as the Option value, and
     * on success it decides whether to advance or close.
     */
    private int tepy = 1;

    @ViewInject(R.id.click_layout1)
    LinearLayout click_layout1;

    @ViewInject(R.id.click_layout2)
    LinearLayout click_layout2;


    @ViewInject(R.id.text_1)
    TextView text_1;

    @ViewInject(R.id.text_2)
    TextView text_2;


    @ViewInject(R.id.title_text)
    TextView title_text;

    @ViewInject(R.id.title2)
    TextView title2;

    public OrderCommentDialog() {
        // Required empty public constructor
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);

    }

    /**
     * Stays empty until initview copies the argument in, so any request built before onCreateView
     * would send an empty serial number.
     */
    private String serialNo = "";

    /**
     * Stores the serial number in the arguments bundle rather than in a field, so it is still
     * there if the fragment is recreated from saved state.
     */
    public static OrderCommentDialog create(String serialNo) {
        OrderCommentDialog addYhkDialog = new OrderCommentDialog();
        Bundle bundle = new Bundle();
        bundle.putString("serialNo", serialNo);
        addYhkDialog.setArguments(bundle);
        return addYhkDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = x.view().inject(this, inflater, container);
        initview();
        return view;
    }

    private void initview() {
        // Requires arguments set by create(); with only the bare constructor, getArguments()
        // returns null here.
        serialNo = getArguments().getString("serialNo");
        // Labels for question 1's two answers; the success handler replaces them with question 2's
        // labels.
        text_1.setText("未使用");
        text_2.setText("使用过");
    }

    @Override
    public  void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = getResources().getDisplayMetrics().heightPixels;
        params.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度铺满屏幕
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度包裹内容
        params.dimAmount = 0.6f;//周围阴影的透明度
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Applies a full-width, content-height window with a 0.6 dim behind it; tapping outside or
        // pressing back cancels it.
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true);

        getDialog().setCancelable(true);

    }




    /**
     * Answer taps send value "0" for the first option and "1" for the second, tagged with the
     * current question. The close image instead sends option "0" with value "0" and dismisses at
     * once, without waiting for the reply.
     */
    @Event(value = {R.id.canimage_view,R.id.click_layout1,R.id.click_layout2})
    private void manclick(View v) {
        switch (v.getId()) {
            case R.id.click_layout1:
                AddOrderEvaluation("0",""+tepy);
                break;
            case R.id.click_layout2:
               AddOrderEvaluation("1",""+tepy);
                break;
            case R.id.canimage_view:
                AddOrderEvaluation("0","0");
                dismiss();
                break;

        }
    }


    /**
     * Set while a post is in flight and cleared by both onNext and onError, so a tap during a
     * pending request is dropped, not queued.
     */
    private boolean isq = false;

    /**
     * keys[i] pairs with the i-th entry added to list, so the add order below must match keys.
     * Example: on question 1, tapping click_layout2 posts Option "1" and OptionValue "1".
     */
    public void AddOrderEvaluation(String optionValue,String option) {
        if(isq){
            return;
        }
        isq = true;
        String[] keys = {"SerialNo", "UserID", "Option", "OptionValue", "TimeStamp"};
        List<String> list = new ArrayList<String>();
        list.add("" + serialNo);
        list.add("" + Util.getUserId());
        list.add("" + option);
        list.add("" + optionValue);
        list.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        // The request runs on the io scheduler and results are delivered on the main thread, where
        // the views below are changed.
        Observable.getInstance().PostJsonHttp("order/AddOrderEvaluation", keys, list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String stringObjectMap) {
                        isq = false;
                        Util.dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(stringObjectMap);
                            // ReturnCode 1 means accepted. Any other code shows the server's
                            // Message and leaves tepy unchanged, so the same question can be
                            // answered again.
                            int code = jsonObject.getInt("ReturnCode");
                            if (code == 1) {
                                // Example: after question 1 succeeds, tepy becomes 2, the counter
                                // shows 2/2 and the same two layouts now answer question 2. A
                                // later success with tepy 2 closes the dialog.
                                if(tepy==1){
                                    tepy = 2;
                                    title_text.setText("服务过程中代练员是否希望与您私下转账交易？");
                                    title2.setText("2/2");
                                    text_1.setText("邀请过");
                                    text_2.setText("未邀请");
                                }else{

                                    dismiss();
                                }


                            } else {
                               ToastUtils.showLong(""+jsonObject.getString("Message"));
                            }
                        } catch (Exception e) {
                            // Reached on unparsable JSON or a missing key. isq was already cleared
                            // above, so another tap can retry.
                            ToastUtils.showLong("评论失败");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        isq = false;
                        Util.dismissLoading();
                        ToastUtils.showLong("评论失败");

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    public interface ChooseClickListener {
        void click(int type);
    }

    public OrderCommentDialog setmChooseListener(ChooseClickListener chooseListener) {
        chooseClickListener = chooseListener;
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


}
