/*
 * Shows a dialog comparing two score records returned by one HTTP request sent with
 * Util.getUserId() and a NewUserId. The create factory stores that id in the fragment arguments,
 * and onCreateView injects the views, reads the id back and sends the request. On the main thread,
 * the reply's Result list fills the left column through initdata and its Result1 list fills the
 * right column through initdata1. resultDTcp carries the left record into initdata1, so the left
 * side must be drawn first for a winner mark to be chosen. onActivityCreated sizes and dims the
 * window, and tapping image2 dismisses it.
 */
package io.dcloud.H514D19D6.activity.honor.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.honor.entity.AcceptScoreEntity;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseRxDialogFragment;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.honor_rank_vs_dialog)
public class HonorVsDialog extends BaseRxDialogFragment implements View.OnClickListener {

    @ViewInject(R.id.left_image)
    ImageView left_image;
    @ViewInject(R.id.right_image)
    ImageView right_image;

    /**
     * Winner marks: initdata1 makes one of these two visible, and only when both records arrived.
     */
    @ViewInject(R.id.lef_z)
    ImageView lef_z;
    @ViewInject(R.id.right_z)
    ImageView right_z;


    @ViewInject(R.id.left_text)
    TextView left_text;
    @ViewInject(R.id.right_text)
    TextView right_text;
    @ViewInject(R.id.left_text3)
    TextView left_text3;
    @ViewInject(R.id.right_text3)
    TextView right_text3;
    @ViewInject(R.id.left_list_text1)
    TextView left_list_text1;
    @ViewInject(R.id.left_list_text2)
    TextView left_list_text2;
    @ViewInject(R.id.left_list_text3)
    TextView left_list_text3;
    @ViewInject(R.id.left_list_text4)
    TextView left_list_text4;
    @ViewInject(R.id.left_list_text5)
    TextView left_list_text5;
    @ViewInject(R.id.right_list_text1)
    TextView right_list_text1;
    @ViewInject(R.id.right_list_text2)
    TextView right_list_text2;
    @ViewInject(R.id.right_list_text3)
    TextView right_list_text3;
    @ViewInject(R.id.right_list_text4)
    TextView right_list_text4;
    @ViewInject(R.id.right_list_text5)
    TextView right_list_text5;

    @ViewInject(R.id.tie) TextView tie;


    @ViewInject(R.id.progress_left1)
    ProgressBar progress_left1;
    @ViewInject(R.id.progress_left2)
    ProgressBar progress_left2;
    @ViewInject(R.id.progress_left3)
    ProgressBar progress_left3;
    @ViewInject(R.id.progress_left4)
    ProgressBar progress_left4;
    @ViewInject(R.id.progress_left5)
    ProgressBar progress_left5;

    @ViewInject(R.id.progress_right1)
    ProgressBar progress_right1;
    @ViewInject(R.id.progress_right2)
    ProgressBar progress_right2;
    @ViewInject(R.id.progress_right3)
    ProgressBar progress_right3;
    @ViewInject(R.id.progress_right4)
    ProgressBar progress_right4;
    @ViewInject(R.id.progress_right5)
    ProgressBar progress_right5;

    private ChooseClickListener chooseClickListener;

    /**
     * Id of the compared user taken from the arguments; it is 0 when no id was stored there.
     */
    private int NewUserId = 0;

    /**
     * Left-hand record from the latest reply, kept so initdata1 can compare total scores; it stays
     * null when the Result list was empty.
     */
    private AcceptScoreEntity.ResultDTO resultDTcp;

    /**
     * Puts the id into the arguments Bundle rather than a field, so it survives when the framework
     * re-creates the fragment.
     */
    public static HonorVsDialog create(int NewUserId) {
        HonorVsDialog honorVsDialog = new HonorVsDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("NewUserId", NewUserId);
        honorVsDialog.setArguments(bundle);
        return honorVsDialog;
    }

    /**
     * The constructor stays public and takes no arguments because the framework re-creates
     * fragments through it; it only picks the no-title style and the custom theme.
     */
    public HonorVsDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }


    @Override
    public void onClick(View v) {
    }

    /**
     * Callback contract handed in through setmChooseListener, carrying a type code and a layout.
     */
    public interface ChooseClickListener {
        void click(int type, RelativeLayout rl);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates the @ContentView layout and binds every @ViewInject field and @Event
        // method; this has to happen before initview, because the reply handlers write into those
        // fields.
        View view = x.view().inject(this, inflater, container);
        // getArguments() is set only when the dialog was built through create(); a missing key
        // falls back to 0.
        NewUserId = getArguments().getInt("NewUserId", 0);
        initview();
        return view;
    }

    private void initview() {
        getdata();
    }

    private void getdata() {
        // The names and values are matched by position, so the two lists must keep the same order;
        // TimeStamp is the current time in seconds.
        String[] chargeString = new String[]{"UserId", "NewUserId", "TimeStamp"};
        List<String> chargeStrings = new ArrayList<>();
        chargeStrings.add(Util.getUserId() + "");
        chargeStrings.add(NewUserId + "");
        chargeStrings.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // bindUntilEvent drops the subscription when the fragment is destroyed, so a late reply
        // never touches dead views; the work runs on the io scheduler and the handlers run on the
        // main thread.
        Observable.getInstance().GetHttp("revision/SelectAutomaticAcceptComparisonScoreV2", chargeString, chargeStrings)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        // The loading indicator is closed before parsing, so it also closes when
                        // the ReturnCode is not 1 or parsing fails.
                        Util.dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int ReturnCode = jsonObject.getInt("ReturnCode");
                            // Any other ReturnCode leaves both columns at their layout defaults.
                            if (ReturnCode == 1) {
                                String json = jsonObject.getString("Result");
                                List<AcceptScoreEntity.ResultDTO> resultDTO = GsonTools.fromJsonArray(json, AcceptScoreEntity.ResultDTO.class);
                                // An empty list leaves the left column and resultDTcp untouched.
                                if (resultDTO.size() > 0) {
                                    AcceptScoreEntity.ResultDTO result = resultDTO.get(0);
                                    resultDTcp = result;
                                    initdata(result);
                                }
                                // getString throws JSONException when "Result1" is missing; that
                                // is caught below after the left column has already been drawn.
                                String json1 = jsonObject.getString("Result1");
                                // Result1 is read with the same ResultDTO shape as Result, so the
                                // right column gets the same fields as the left.
                                List<AcceptScoreEntity.ResultDTO> result1 = GsonTools.fromJsonArray(json1, AcceptScoreEntity.ResultDTO.class);
                                if (result1.size() > 0) {
                                    AcceptScoreEntity.ResultDTO result = result1.get(0);
                                    initdata1(result);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the loading indicator is closed, and the views keep
                        // their layout defaults.
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void initdata(AcceptScoreEntity.ResultDTO result) {
        // The app icon resource is passed to Util.imageOptions for this image request.
        ImageLoader.getInstance().displayImage(result.getIconUrl(), left_image, Util.imageOptions(R.mipmap.app_icon));
        left_text.setText(result.getNickName() + "");
        // Appending "" turns the Integer into a String, so setText(CharSequence) is called; a bare
        // Integer would unbox into setText(int), which treats the number as a resource id.
        left_text3.setText(result.getSumScore() + "");
        left_list_text1.setText(result.getRepurchaseScore() + "");
        left_list_text2.setText(result.getTimeScore() + "");
        left_list_text3.setText(result.getBalanceScore() + "");
        left_list_text4.setText(result.getAcceptScore() + "");
        left_list_text5.setText(result.getServiceAttitudeScore() + "");
        // Left bars show the remainder to the maximum of 200, clamped at 0
        progress_left1.setMax(200);
        // Example: a RepurchaseScore of 150 gives a bar of 50 out of 200, while a score of 230
        // gives -30, which is raised to 0.
        int progress_left = 200 - result.getRepurchaseScore();
        if (progress_left < 0) {
            progress_left = 0;
        }
        progress_left1.setProgress(progress_left);
        progress_left2.setMax(200);
        int progress_left2s = 200 - result.getTimeScore();
        if (progress_left2s < 0) {
            progress_left2s = 0;
        }
        progress_left2.setProgress(progress_left2s);
        progress_left3.setMax(200);
        int progress_left3s = 200 - result.getBalanceScore();
        if (progress_left3s < 0) {
            progress_left3s = 0;
        }
        progress_left3.setProgress(progress_left3s);
        progress_left4.setMax(200);
        int progress_left4s = 200 - result.getAcceptScore();
        if (progress_left4s < 0) {
            progress_left4s = 0;
        }
        progress_left4.setProgress(progress_left4s);
        progress_left5.setMax(200);
        int progress_left5s = 200 - result.getServiceAttitudeScore();
        if (progress_left5s < 0) {
            progress_left5s = 0;
        }
        progress_left5.setProgress(progress_left5s);
    }

    private void initdata1(AcceptScoreEntity.ResultDTO result) {
        ImageLoader.getInstance().displayImage(result.getIconUrl(), right_image, Util.imageOptions(R.mipmap.app_icon));
        right_text.setText(result.getNickName() + "");
        right_text3.setText(result.getSumScore() + "");
        right_list_text1.setText(result.getRepurchaseScore() + "");
        right_list_text2.setText(result.getTimeScore() + "");
        right_list_text3.setText(result.getBalanceScore() + "");
        right_list_text4.setText(result.getAcceptScore() + "");
        right_list_text5.setText(result.getServiceAttitudeScore() + "");

        // Right bars show the raw score against 200; ProgressBar caps the progress at its max, so
        // a score of 230 fills the bar.
        progress_right1.setMax(200);
        progress_right1.setProgress(result.getRepurchaseScore());
        progress_right2.setMax(200);
        progress_right2.setProgress(result.getTimeScore());
        progress_right3.setMax(200);
        progress_right3.setProgress(result.getBalanceScore());
        progress_right4.setMax(200);
        progress_right4.setProgress(result.getAcceptScore());
        progress_right5.setMax(200);
        progress_right5.setProgress(result.getServiceAttitudeScore());
        // A null resultDTcp means no left record arrived, so no mark is shown; equal totals go to
        // the left, for example 500 against 500 shows lef_z.
        if (resultDTcp != null) {
            if (resultDTcp.getSumScore() < result.getSumScore()) {
                right_z.setVisibility(View.VISIBLE);
            } else {
                lef_z.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() already exists at this point because the dialog was built before
        // onActivityCreated; the window is made full width and wrap height and is dimmed to 0.6
        // behind it.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.x = 0;
        // The vertical offset is set to the full display height in pixels.
        params.y = getResources().getDisplayMetrics().heightPixels;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.6f;// 设置黑暗度
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;// 设置window属性
        getDialog().onWindowAttributesChanged(params);// 设置生效

        getDialog().setCanceledOnTouchOutside(true);// 外部点击取消
        getDialog().setCancelable(true);
    }

    /**
     * xUtils binds this method as the click handler of image2 during the inject call in
     * onCreateView.
     */
    @Event(value = {R.id.image2})
    private void manclick(View view) {
        switch (view.getId()) {
            case R.id.image2:
                dismiss();
                break;
        }
    }

    /**
     * Returns this, so the call can be chained after create().
     */
    public HonorVsDialog setmChooseListener(ChooseClickListener listener) {
        chooseClickListener = listener;
        return this;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
