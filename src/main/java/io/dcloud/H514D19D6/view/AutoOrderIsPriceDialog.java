/*
 * Shows a bottom dialog where the user either keeps the price or sets a reduction percentage plus
 * a duration in minutes, and reports the choice through mClickListener. onCreateView reads the
 * Bundle written by create, styles the two option tabs with switchsele, then asks for system
 * parameter "1169". When that response arrives, the minute options are parsed and only then does
 * initview fill the NumberPicker. privalue, duration and bil are shared by the picker listener,
 * the percentage sub-dialog and setPrivaluetext, which rebuilds the coloured preview sentence
 * after each change.
 */
package io.dcloud.H514D19D6.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_auto_order_isprice)
public class AutoOrderIsPriceDialog extends BaseRxDialogFragment {

    @ViewInject(R.id.select_text1)
    TextView select_text1;
    @ViewInject(R.id.select_text2)
    TextView select_text2;
    @ViewInject(R.id.dw_text_1)
    TextView dw_text_1;
    @ViewInject(R.id.pritext)
    TextView pritext;
    @ViewInject(R.id.lin_layoutmain)
    LinearLayout lin_layoutmain;
    @ViewInject(R.id.lin_layoutmain2)
    LinearLayout lin_layoutmain2;
    @ViewInject(R.id.number_picker3)
    NumberPicker timePick;  //时间选择



    /**
     * Called from the confirm branch of myOnlick with no null check, so it must be set through
     * setClickListener before the dialog is shown.
     */
    private mClickListener mChooseListener;
    private int checkPos = 1;  // 1 表示不降价  0 表示降价
    int gameId;  //游戏
    /**
     * 1-based picker position, matching the picker's minimum of 1; it stays 1 unless a loaded
     * option equals duration.
     */
    private int timePickindex = 1;
    /**
     * timeData and timeDurData have the same length and are filled together in getSysParamRule, so
     * index i of one labels index i of the other.
     */
    private String[] timeData;  // 时间选项文字
    private int[] timeDurData;  //对应的分钟数
    private int type = 0;  //0 场均价格 其它 价格比
    /**
     * Base amount that setPrivaluetext reduces by privalue percent.
     */
    private int bil = 0;  //获取价格
    private int privalue = 0; //降价的比例
    private int duration = 0; //抢单时长（分钟）

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        // Missing keys fall back to these defaults; gameId defaults to 107.
        checkPos = getArguments().getInt("checkPos", 1);
        gameId =  getArguments().getInt("gameId", 107);
        bil =   getArguments().getInt("bil", 0);
        type =   getArguments().getInt("type", 0);
        privalue=   getArguments().getInt("privalue", 0);
        duration=   getArguments().getInt("duration", 30);
        // A stored 0 is treated the same as a missing key, so the preview and the picker
        // preselection always have a nonzero duration.
        if(duration==0){
            duration=30;
        }
        // Styles the tabs at once; the picker stays empty until the getSysParamRule response
        // arrives.
        switchsele(checkPos);
        getSysParamRule();
        return view;
    }

    private void initview(){
        // Must run only after timeData and timeDurData are set, since the picker's range and
        // labels come from them; picker value v maps to array index v-1.
        timePick.setMinValue(1);
        timePick.setMaxValue(timeData.length);
        timePick.setDisplayedValues(timeData);
        timePick.setValue(timePickindex);
        //监听时间改变值
        timePick.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Converts the 1-based picker value, e.g. with options "15,30,60" a value of 2
                // gives 30 minutes.
                duration = timeDurData[newVal - 1];
                setPrivaluetext();
            }
        });
        // The percentage label and preview are filled only when a reduction already exists; with
        // privalue 0 they keep their layout text until one is chosen.
        if(privalue!=0){
            dw_text_1.setText(privalue+"%");
            setPrivaluetext();
        }
    }

    @Event({R.id.lin_layout1, R.id.mdImage,R.id.close,R.id.select_text1,R.id.select_text2,R.id.select_text2})
    private void myOnlick(View view) {
        switch (view.getId()) {
            case R.id.lin_layout1:
                // Opens a child dialog to pick the percentage; its checkString is parsed as an int
                // and then drives both the label and the preview.
                AutoIsPriceDialog.create(type,gameId,bil,privalue)
                        .setmChooseListener(new AutoIsPriceDialog.ChooseClickListener() {
                            @Override
                            public void click(AutoIsPriceDialog baseDialogFragment, int index, String checkString) {
                                privalue=Integer.parseInt(checkString);
                                dw_text_1.setText(privalue+"%");
                                setPrivaluetext();
                            }
                        }).show(getChildFragmentManager(), "");
                break;
            // Closes without calling the listener.
            case R.id.mdImage:  //关闭
                dismiss();
                break;
            case R.id.select_text1:
            case R.id.select_text2:
                // select_text1 selects mode 1 (no reduction) and select_text2 selects mode 0
                // (reduction).
                switchsele(view.getId()==R.id.select_text1?1:0);
                break;
            // Acts as confirm: mode 1 reports (0,0,0); mode 0 needs a nonzero privalue, otherwise
            // it shows a toast and leaves the dialog open, and then reports (1, privalue,
            // duration).
            case R.id.close:
                if(checkPos==1){
                    mChooseListener.click(0,0,0);
                }else{
                    if(privalue==0){
                        ToastUtils.showLong("请设置降价比例");
                        return;
                    }
                    mChooseListener.click(1,privalue,duration);
                }
                dismiss();
                break;

        }
    }

    /**
     * Derives tem = bil - ceil(bil * privalue / 100). For example, bil 50 and privalue 25 give
     * 12.5, rounded up to 13, so tem is "37". The wording depends on the mode: gameId 394 uses the
     * per-1000w sentence, type 0 the average-price sentence, and any other type the percent-ratio
     * sentence.
     */
    public void setPrivaluetext(){

            try {
                // The cast comes before the division, so 25 becomes 0.25 rather than integer 0.
                Double bl=(double) privalue/100;
                // Rounding the reduction up means the resulting amount rounds down.
                int  feno=(int) Math.ceil(  bl*bil);
                String  tem= bil-feno+"";
                String durstring=duration+"";
               if(gameId==394){
                   // The fixed prefix is 9 chars, so the first span starts at tem and ends two
                   // chars after it, covering "元/"; with tem "37" that is [9,13). The second span
                   // covers the duration digits plus the trailing two-char "分钟".
                   String texttem="如抢单未成功，将以"+tem+"元/1000w继续抢单"+durstring+"分钟";
                   SpannableString mSpannableString = new SpannableString(texttem);
                   //颜色状态：前景色，背景色....等
                   //关键字的位置：起始位置;
                   mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E65050")), 9, 11 + tem.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                   mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E65050")), texttem.length()-durstring.length()-2, texttem.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                   pritext.setText(mSpannableString);
               }else{
                   if(type==0){
                       // Here the first span ends one char after tem so that it covers tem plus
                       // "元"; with tem "37" that is [9,12).
                       String texttem="如抢单未成功，将以"+tem+"元场均价格继续抢单"+durstring+"分钟";
                       SpannableString mSpannableString = new SpannableString(texttem);
                       //颜色状态：前景色，背景色....等
                       //关键字的位置：起始位置;
                       mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E65050")), 9, 10 + tem.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                       mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E65050")), texttem.length()-durstring.length()-2, texttem.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                       pritext.setText(mSpannableString);
                   }else{
                       // Same positions as above, with the highlighted char after tem being "%".
                       String texttem="如抢单未成功，将以"+tem+"%优选价格比继续抢单"+durstring+"分钟";
                       SpannableString mSpannableString = new SpannableString(texttem);
                       //颜色状态：前景色，背景色....等
                       //关键字的位置：起始位置;
                       mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E65050")), 9, 10 + tem.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                       mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E65050")), texttem.length()-durstring.length()-2, texttem.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                       pritext.setText(mSpannableString);
                   }

               }
            }catch (Exception e){
                // Any exception is printed, and pritext keeps its previous text.
                e.printStackTrace();
            }
    }
    /**
     * Records the mode in checkPos. A value of 1 highlights select_text1, shows lin_layoutmain2
     * and hides lin_layoutmain; any other value does the reverse.
     */
    void switchsele(int i){
        checkPos=  i;
        if(i==1){
            select_text1.setTextColor(getActivity().getResources().getColor(R.color.blue9));
            select_text1.setBackgroundResource(R.drawable.bg_is_price_select1);
            select_text2.setTextColor(getActivity().getResources().getColor(R.color.color_333));
            select_text2.setBackgroundResource(R.drawable.bg_is_price_select0);
            lin_layoutmain.setVisibility(View.GONE);
            lin_layoutmain2.setVisibility(View.VISIBLE);
        }else{
            select_text1.setTextColor(getActivity().getResources().getColor(R.color.color_333));
            select_text1.setBackgroundResource(R.drawable.bg_is_price_select0);
            select_text2.setTextColor(getActivity().getResources().getColor(R.color.blue9));
            select_text2.setBackgroundResource(R.drawable.bg_is_price_select1);
            lin_layoutmain.setVisibility(View.VISIBLE);
            lin_layoutmain2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Makes the window full width with wrapped height, offsets y by the screen height and dims
        // what is behind it by 10%; the dialog exists by this callback, so getDialog is usable.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.x = 0;
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        params.y = heightPixels;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.10f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true); // Allow cancelling by touching outside
        getDialog().setCancelable(true);
    }


    /**
     * Bound to DESTROY so no callback reaches a destroyed fragment; the request runs on io and is
     * handled on the main thread because initview touches views.
     */
    private void getSysParamRule() { //获取时长数组
        Observable.getInstance().GetSysParam("1169").compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String response) {
                        // An empty response or an error leaves the picker uninitialised.
                        if(!TextUtils.isEmpty(response)){
                            try {
                                JSONObject jsonObject=new JSONObject(response);
                                String timestring=jsonObject.getString("Value");
                                // "Value" holds comma-separated minute counts, e.g. "15,30,60"
                                // gives the labels "15分", "30分" and "60分".
                                String[] spTime= timestring.split(",");
                                timeDurData=new  int[spTime.length];
                                timeData=new  String[spTime.length];
                                for (int i = 0; i < spTime.length; i++) {
                                    timeData[i]=spTime[i]+"分";
                                    timeDurData[i]=Integer.parseInt(spTime[i]);
                                    // Preselects the option equal to the current duration; with
                                    // duplicates the last match wins, and with no match the first
                                    // entry shows while duration keeps its value until the picker
                                    // moves.
                                    if(duration==timeDurData[i]){
                                        timePickindex=i+1;
                                    }
                                }
                                initview();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Packs the values under the keys that onCreateView reads; note that gameId comes before type
     * in the parameter order.
     */
    public static AutoOrderIsPriceDialog create(int checkPos, int gameId,int type,int bil,int privalue,int duration) {
        AutoOrderIsPriceDialog dialog = new AutoOrderIsPriceDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("checkPos", checkPos);
        bundle.putInt("type", type);
        bundle.putInt("gameId", gameId);
        bundle.putInt("bil", bil);
        bundle.putInt("privalue", privalue);
        bundle.putInt("duration", duration);
        dialog.setArguments(bundle);
        return dialog;
    }

    public AutoOrderIsPriceDialog() {
        // The style is set in the constructor so it is in place when the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme2);
    }
    public AutoOrderIsPriceDialog setClickListener(mClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }
    /**
     * Status 0 is the no-reduction case, sent with zeros; status 1 carries the percentage and the
     * minutes.
     */
    public interface mClickListener {
        void click(int status, int privalue, int duration);  //返回降价比例 分钟数
    }


}
