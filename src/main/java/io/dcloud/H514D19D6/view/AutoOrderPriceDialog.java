/*
 * Shows a bottom-anchored dialog where the user picks how orders are auto-accepted: regular orders
 * with a minimum price, or preferred orders only. For regular orders the minimum can be a
 * per-match price, a per-hour price or a percentage. create() packs the inputs into arguments,
 * onCreateView reads them back and initview sets the starting layout, and the click handlers and
 * child-dialog callbacks then change the shared fields priceMode2, minPrice and OrderType. The
 * price-table button fetches per-platform price rows over HTTP and lists them in a second dialog.
 * The confirm button checks that a minimum was set, builds a summary text and passes the choice to
 * the registered mClickListener.
 */
package io.dcloud.H514D19D6.view;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.AutoPriceDialog;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwEditDialog2;
import io.dcloud.H514D19D6.adapter.ExcelAdapter;
import io.dcloud.H514D19D6.bean.ExcelData;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.PriceTextUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.pop_auto_price)
public class AutoOrderPriceDialog extends BaseRxDialogFragment {
    /**
     * Receives the final choice on confirm; if it was never set, confirm only dismisses the
     * dialog.
     */
    private mClickListener mChooseListener;
    @ViewInject(R.id.tv_good_order)
    TextView tv_good_order;
    @ViewInject(R.id.tv_normal_order)
    TextView tv_normal_order;
    @ViewInject(R.id.tv_accept_good)
    TextView tv_accept_good;
    @ViewInject(R.id.tv_content)
    TextView tv_content;
    @ViewInject(R.id.iv_kf)
    ImageView iv_kf;
    @ViewInject(R.id.iv_tj)
    ImageView iv_tj;
    @ViewInject(R.id.tv_price)
    TextView tvPrice;
    @ViewInject(R.id.rl_price)
    RelativeLayout rlPrice;
    @ViewInject(R.id.tv_price1)
    TextView tv_price1;
    @ViewInject(R.id.tv_price_txt)
    TextView tv_price_txt;
    @ViewInject(R.id.tv_percent)
    TextView tv_percent;
    @ViewInject(R.id.tv_price_red)
    TextView tv_price_red;
    @ViewInject(R.id.tv_title_type)
    TextView tv_title_type;
    private int powerLevel;
    private String content;
    private String isGoodPrice;
    private int gameId = 107;
    private int type = 0;
    @ViewInject(R.id.tv_excel)
    TextView tv_excel;
    /**
     * Upper bound for the percentage mode, so a picked percentage must be below it; -1 also swaps
     * the red hint for a fixed message.
     */
    private int priceProportion = 0;
    private int levelType = 10;
    private int OrderType = 0;// 0 常规 1优选
    private String orderContent;
    private String priceMode = "";
    /**
     * Value 4 is also used and means preferred orders only; it is set by the preferred button and
     * handled by the last branch of priceCache and by confirm.
     */
    private int priceMode2=1;//1 场均 2 时均 3 百分比
    private String percent="";
    /**
     * Holds yuan for modes 1 and 2 and a whole percentage for mode 3; a value above 0 at startup
     * means an earlier setting is being restored.
     */
    private double minPrice=0;
    /**
     * Treated as a set of allowed mode digits: for example "13" enables both the percentage button
     * and the per-match button through contains checks.
     */
    private String priceMode3;
    private ExcelAdapter adapter;
    private List<ExcelData.Result.AutomaticAcceptPrizeList> listData;
    private List<ExcelData.Result.AutomaticAcceptPrizeList> listAndroid;
    private List<ExcelData.Result.AutomaticAcceptPrizeList> listIos;
    private int pgType=-1;
    /**
     * Expected as "min-max"; the price-table request sends the parts before and after the dash.
     */
    private String scopeText="";
    private String priceStr="";

    public AutoOrderPriceDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme2);
    }


    /**
     * Every argument is stored under a key that onCreateView reads back, so arguments and fields
     * survive fragment recreation in the same way; rename keys in both places together.
     */
    public static AutoOrderPriceDialog create(int gameId, int type, int levelType, String tips, int priceProportion, String orderContent, String isGoodPrice, int powerLevel, int OrderType, String scopeText, double minPrice, int priceMode2, String priceMode3) {
        AutoOrderPriceDialog fragment = new AutoOrderPriceDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("gameId", gameId);
        bundle.putInt("type", type);
        bundle.putInt("levelType", levelType);
        bundle.putString("content", tips);
        bundle.putInt("priceProportion", priceProportion);
        bundle.putString("orderContent", orderContent);
        bundle.putString("isGoodPrice", isGoodPrice);
        bundle.putInt("powerLevel", powerLevel);
        bundle.putInt("OrderType", OrderType);
        bundle.putString("scopeText", scopeText);
        bundle.putDouble("minPrice", minPrice);
        bundle.putInt("priceMode2", priceMode2);
        bundle.putString("priceMode3", priceMode3);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must come first because initview and the helpers it calls touch the
        // @ViewInject views immediately.
        View v = x.view().inject(this, inflater, container);
        // Missing keys fall back to these defaults, which are not always the same as the field
        // initializers (levelType and priceMode2 differ).
        gameId = getArguments().getInt("gameId", 107);
        type = getArguments().getInt("type", 0);
        levelType = getArguments().getInt("levelType", 0);
        content = getArguments().getString("content", "");
        priceProportion = getArguments().getInt("priceProportion", 0);
        orderContent = getArguments().getString("orderContent", "");
        isGoodPrice = getArguments().getString("isGoodPrice", "");
        powerLevel = getArguments().getInt("powerLevel", 0);
        OrderType = getArguments().getInt("OrderType", 0);
        scopeText=getArguments().getString("scopeText","");
        minPrice=getArguments().getDouble("minPrice",0);
        priceMode2=getArguments().getInt("priceMode2",0);
        priceMode3=getArguments().getString("priceMode3","");
        initview();
        return v;

    }

    /**
     * Builds the starting layout and wires the buttons; showTxt runs first because the visibility
     * checks further down read what it sets on tv_good_order.
     */
    private void initview() {
        showTxt();

        if (priceProportion == -1) {
            tv_price_red.setText("您近期表现非常优异，我们将为您分配最优质的订单");
        } else {
            tv_price_red.setText(content);
        }

        // A positive minPrice or mode 4 means earlier settings were passed in, so the saved state
        // is restored; otherwise a default mode is chosen, with percentage mode forced for game
        // 107 at level type 15.
        if (minPrice>0||priceMode2==4){
           priceCache();
        }else {
            if (gameId == 107 && levelType == 15) {
                tv_price1.setVisibility(View.INVISIBLE);
                priceMode2=3;
                changeView(3);
                tv_price_txt.setVisibility(View.VISIBLE);
            } else if (priceMode.equals("1")) {
                priceMode2=1;
                changeView(1);
            } else if (priceMode.equals("3")) {
                priceMode2=3;
                changeView(3);
                tv_price_txt.setVisibility(View.VISIBLE);
            } else {
                priceMode2=3;
                changeView(3);
                tv_price_txt.setVisibility(View.VISIBLE);
            }
        }

        // Greys out the preferred button when it is visible but powerLevel is below 3, or when
        // isGoodPrice is "2", which the click handler below also treats as disabled.
        if ((powerLevel < 3&&tv_good_order.getVisibility()==View.VISIBLE)||isGoodPrice.equals("2")) {
            tv_good_order.setTextColor(getResources().getColor(R.color.color_999));
        }

        if (OrderType == 1&&powerLevel >= 3) {
            tv_content.setVisibility(View.GONE);
        }
        isshowPricb();
        // Preferred choice: "2" ignores the tap, powerLevel below 3 only shows a toast, and
        // otherwise the price controls are hidden and the mode becomes 4 with OrderType 1.
        tv_good_order.setOnClickListener(view -> {
            if (isGoodPrice.equals("2")){
                return;
            }else {
                if (powerLevel < 3) {
                    ToastUtils.showShort("代练等级不足，请继续努力~");
                } else {
                    tv_content.setVisibility(View.GONE);
                    tv_good_order.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_blue));
                    tv_good_order.setTextColor(getResources().getColor(R.color.color_5190FF));
                    tv_normal_order.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_gray));
                    tv_normal_order.setTextColor(getResources().getColor(R.color.text_color_lord));
                    iv_tj.setVisibility(View.GONE);
                    tvPrice.setVisibility(View.GONE);
                    tv_price1.setVisibility(View.GONE);
                    tv_accept_good.setVisibility(View.VISIBLE);
                    priceMode2=4;
                    tv_price_txt.setVisibility(View.INVISIBLE);
                    OrderType = 1;
                    rlPrice.setVisibility(View.GONE);
                }
                isshowPricb();
            }
        });

        // Switching back to regular re-runs the mode choice from initview, except that the
        // fallback branch here picks per-hour mode 2 instead of percentage mode 3.
        tv_normal_order.setOnClickListener(view -> {
            showTxt();
            tv_price_red.setVisibility(View.VISIBLE);
            OrderType = 0;
            if (gameId == 107 && levelType == 15) {
                tv_price1.setVisibility(View.INVISIBLE);
                priceMode2=3;
                changeView(3);
                tv_price_txt.setVisibility(View.VISIBLE);
            } else if (priceMode.equals("1")) {
                priceMode2=1;
                changeView(1);
            } else if (priceMode.equals("3")) {
                priceMode2=3;
                changeView(3);
                tv_price_txt.setVisibility(View.VISIBLE);
            } else {
                priceMode2=2;
                changeView(2);
            }
            tv_normal_order.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_blue));
            tv_normal_order.setTextColor(getResources().getColor(R.color.color_5190FF));
            tv_good_order.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_gray));
            // Same grey-out rule as in initview, but here the colour is also restored to normal
            // when the rule does not apply, because the preferred tap may have turned it blue.
            if ((powerLevel < 3&&tv_good_order.getVisibility()==View.VISIBLE)||isGoodPrice.equals("2")) {
                tv_good_order.setTextColor(getResources().getColor(R.color.color_999));
            } else {
                tv_good_order.setTextColor(getResources().getColor(R.color.text_color_lord));
            }
            isshowPricb();
            rlPrice.setVisibility(View.VISIBLE);
            tv_price_txt.setVisibility(View.VISIBLE);
            iv_tj.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            tv_price1.setVisibility(View.VISIBLE);
            tv_accept_good.setVisibility(View.GONE);
        });

        // Percentage mode is offered only when priceMode3 contains "3"; the price-table button is
        // shown but greyed until a percentage is chosen.
        tvPrice.setOnClickListener(view -> {
          if (!priceMode3.contains("3")){
              ToastUtils.showShort("中高级代练可设置更多的价格模式哦");
          }else {
              tv_excel.setVisibility(View.VISIBLE);
              tv_excel.setTextColor(getResources().getColor(R.color.color_999));
              priceMode2=3;
              changeView(3);
              tv_price_txt.setVisibility(View.VISIBLE);
              isshowPricb();
          }
        });

        // Per-match mode requires "1" in priceMode3; priceStr is cleared, but minPrice keeps its
        // last value until a new price is entered.
        tv_price1.setOnClickListener(view -> {
            if (!priceMode3.contains("1")){
                ToastUtils.showShort("中高级代练可设置更多的价格模式哦");
            }else {
                tv_excel.setVisibility(View.INVISIBLE);
                tv_price_txt.setVisibility(View.INVISIBLE);
                priceMode2=1;
                changeView(1);
                priceStr="";
                isshowPricb();
            }
        });

        // In percentage mode the table needs a chosen percentage first, detected by the
        // placeholder text that changeView wrote into tv_percent.
        tv_excel.setOnClickListener(view -> {
            String percent=tv_percent.getText().toString();
            if (priceMode2==3&&percent.equals("请设置最低百分比")){
                ToastUtils.showShort("请先设置最低百分比");
                return;
            }
            // scopeText must contain a dash or split[1] throws; for example "60-100" sends "60"
            // and "100".
            String[] split=scopeText.split("-");
            selectUserAutomaticAcceptPriceList(gameId,split[0],split[1],pgType,levelType);
        });
    }


    /**
     * The price-table button appears only for game 107, type 0 and percentage mode; every mode
     * switch calls this so the button follows the current mode.
     */
    private void isshowPricb() {
        if (gameId == 107 && type == 0&&priceMode2==3) {
            tv_excel.setVisibility(View.VISIBLE);
        } else {
            tv_excel.setVisibility(View.GONE);
        }
    }

    /**
     * isGoodPrice "0" hides both the preferred button and iv_kf, "1" shows only the button, and
     * any other value shows both; type 1 or game 156 then hides both and relabels the regular
     * button.
     */
    private void showTxt() {
        if (!TextUtils.isEmpty(orderContent)) {
            tv_content.setText(orderContent);
            tv_content.setVisibility(View.VISIBLE);
        }
        if (isGoodPrice.equals("0")){
            iv_kf.setVisibility(View.GONE);
            tv_good_order.setVisibility(View.GONE);
        }else if (isGoodPrice.equals("1")){
            tv_good_order.setVisibility(View.VISIBLE);
            iv_kf.setVisibility(View.GONE);
        }else {
            tv_good_order.setVisibility(View.VISIBLE);
            iv_kf.setVisibility(View.VISIBLE);
        }

        if (type == 1) {
            //陪练
            iv_kf.setVisibility(View.GONE);
            tv_good_order.setVisibility(View.GONE);
            tv_normal_order.setText("陪练订单");
        } else if (gameId == 156) {
            iv_kf.setVisibility(View.GONE);
            tv_good_order.setVisibility(View.GONE);
            tv_normal_order.setText("代练订单");
        }

    }

    // Restores the view state from the price settings passed in
    private void priceCache() {
        // changeView runs before each setText here because it resets tv_percent to a placeholder;
        // in the other order the restored value would be overwritten.
        if (priceMode2 == 1) {
            changeView(1);
            // For example a restored per-match minPrice of 12.5 is shown through PriceTextUtil
            // with a precision of 2 inside the per-match label.
            tv_percent.setText("场均价格" + PriceTextUtil.getInstance().formatPrice(minPrice, 2) + "元以上");
        } else if (priceMode2 == 2) {
            changeView(2);
            tv_percent.setText("时均价格" + PriceTextUtil.getInstance().formatPrice(minPrice, 2) + "元以上");
        } else if (priceMode2 == 3) {
            changeView(3);
            tv_price_txt.setVisibility(View.VISIBLE);
            if (gameId == 107) {
                tv_excel.setTextColor(getResources().getColor(R.color.blue9));
            }
            // The percentage is shown truncated to an int, so 85.0 becomes "85%以上".
            tv_percent.setText((int) minPrice + "%以上");
        } else {
            // Any other mode, including 4, restores the preferred-only layout, mirroring the
            // preferred button handler.
            OrderType = 1;
            iv_tj.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
            tv_price1.setVisibility(View.GONE);
            tv_accept_good.setVisibility(View.VISIBLE);
            tv_excel.setVisibility(View.INVISIBLE);
            tv_price_txt.setVisibility(View.INVISIBLE);
            rlPrice.setVisibility(View.GONE);
            tv_good_order.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_blue));
            tv_good_order.setTextColor(getResources().getColor(R.color.color_5190FF));
            tv_normal_order.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_gray));
            tv_normal_order.setTextColor(getResources().getColor(R.color.text_color_lord));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setting y to the full screen height pushes the window to the bottom edge, and the width
        // fills the screen; this needs getDialog() to exist, which holds once the activity is
        // created.
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        attributes.x = 0;
        attributes.y = getResources().getDisplayMetrics().heightPixels;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.dimAmount = 0.1f;
        attributes.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(attributes);
        getDialog().setCanceledOnTouchOutside(true);
        this.getDialog().setCancelable(true);
    }

    /**
     * Click handlers bound by xUtils for the close, confirm and price-row views.
     */
    @Event(value = {R.id.iv_close, R.id.tv_confrim, R.id.rl_price})
    private void myOnlick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_confrim:
                String rules = "";
                if (priceMode2==4){
                    rules="仅接手优选";
                }else {
                    // The text is compared with the placeholders written by changeView, so these
                    // strings must stay identical in both places.
                    String strs=tv_percent.getText().toString();
                    if (strs.equals("请设置最低价格")){
                        ToastUtils.showShort("请设置最低价格");
                        return;
                    }
                    if (strs.equals("请设置最低百分比")){
                        ToastUtils.showShort("请设置最低百分比");
                        return;
                    }

                    if (priceMode2 == 3) {
                        // For example minPrice 60 with priceProportion 90 gives "优选价格比60%-90%"; a
                        // proportion of 100 or more gives an open-ended "60%以上".
                        if (priceProportion>=100) {
                            rules ="优选价格比" + (int) minPrice + "%以上";
                        } else {
                            rules ="优选价格比" + (int) minPrice + "%" + "-" + priceProportion + "%";
                        }
                    } else if (priceMode2 == 2) {
                        // Modes 1 and 2 reuse the label already shown, which mychooseclick or
                        // priceCache built.
                        rules = tv_percent.getText().toString();
                    } else if (priceMode2 == 1) {
                        rules = tv_percent.getText().toString();
                    }
                }
                if (this.mChooseListener != null) {
                    this.mChooseListener.click(OrderType, priceMode2,minPrice,rules);
                }
                // The dialog closes after confirm even when no listener is registered.
                dismiss();
                break;
            case R.id.rl_price:
                // Percentage mode opens the percentage picker; any other mode opens the numeric
                // entry dialog tagged "wzrygb", the tag mychooseclick checks before it accepts the
                // value.
                if (priceMode2 == 3) {
                    AutoPriceDialog.create().setmChooseListener(chooseClickListener).show(getChildFragmentManager(), "");
                } else {
                    TrurwEditDialog2.create("请输入最低价格", "", "最低价格", "", "wzrygb",5,5, true).setmChooseListener(mychooseclick).show(getChildFragmentManager(), "wzrygb");
                }
                break;
        }
    }

    /**
     * Restyles the mode buttons: 1 highlights tv_price1, 2 highlights neither and 3 highlights
     * tvPrice. Each call resets tv_percent to its placeholder, which confirm then rejects until a
     * new minimum is entered. The parameter shadows the type field.
     */
    private void changeView(int type) {
        if (type == 1) {
            tv_excel.setVisibility(View.INVISIBLE);
            tv_title_type.setText("价格范围（元）");
            tv_percent.setText("请设置最低价格");
            tv_price_red.setVisibility(View.INVISIBLE);
            tvPrice.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_gray));
            tvPrice.setTextColor(getResources().getColor(R.color.text_color_lord));
            tv_price1.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_blue));
            tv_price1.setTextColor(getResources().getColor(R.color.color_5190FF));
        } else if (type == 2) {
            tv_excel.setVisibility(View.INVISIBLE);
            tv_title_type.setText("价格范围（元）");
            tv_percent.setText("请设置最低价格");
            tv_price_red.setVisibility(View.INVISIBLE);
            tvPrice.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_gray));
            tvPrice.setTextColor(getResources().getColor(R.color.text_color_lord));
            tv_price1.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_gray));
            tv_price1.setTextColor(getResources().getColor(R.color.text_color_lord));
        } else if (type == 3) {
            tv_title_type.setText("价格范围");
            tv_percent.setText("请设置最低百分比");
            tv_price_red.setVisibility(View.VISIBLE);
            tvPrice.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_blue));
            tvPrice.setTextColor(getResources().getColor(R.color.color_5190FF));
            tv_price1.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_gray));
            tv_price1.setTextColor(getResources().getColor(R.color.text_color_lord));
        }

    }

    /**
     * Receives the typed minimum price; str must be numeric or Double.parseDouble throws
     * NumberFormatException.
     */
    public TrurwEditDialog2.ChooseClickListener mychooseclick = new TrurwEditDialog2.ChooseClickListener() {
        @Override
        public void click(TrurwEditDialog2 dialog, int pos, String str, String strTwo, String zf) {
            double price= Double.parseDouble(str);
            String streamTxt = PriceTextUtil.getInstance().formatPrice(price, 2);
            if (zf.equals("wzrygb")) {
                // Parsing the formatted text back makes minPrice equal to the value shown in the
                // label rather than the raw input.
                minPrice=Double.parseDouble(streamTxt);
                dialog.dismiss();
                priceStr=streamTxt;
                // Any mode other than 1 gets the per-hour label, since this dialog opens only
                // outside percentage mode.
                if (priceMode2==1){
                    tv_percent.setText("场均价格" + priceStr + "元以上");
                }else {
                    tv_percent.setText("时均价格" + priceStr + "元以上");
                }
            }
        }
    };


    /**
     * Receives the picked percentage; a value at or above priceProportion is rejected with a toast
     * and the picker stays open, for example picking 90 when priceProportion is 90.
     */
    public AutoPriceDialog.ChooseClickListener chooseClickListener = new AutoPriceDialog.ChooseClickListener() {
        @Override
        public void click(AutoPriceDialog dialog, int pos, String str) {
            percent=str;
            if (Integer.parseInt(percent)>=priceProportion){
                ToastUtils.showShort("最大百分比不能超过"+priceProportion+"%");
                return;
            }
            if (gameId == 107) {
                // The blue text marks the price-table button as usable once a percentage exists.
                tv_excel.setTextColor(getResources().getColor(R.color.blue9));
            }
            minPrice=Integer.parseInt(str);
            tv_percent.setText(str+"%以上");
            priceStr=str+"%";
            dialog.dismiss();
        }
    };

    /**
     * Requests the price table for the current scope; minPrice is sent truncated to an int, so
     * 85.0 becomes 85.
     */
    private void selectUserAutomaticAcceptPriceList(int gameId, String minScope, String maxScope, int pgType, int levelType) {
        Http.selectUserAutomaticAcceptPriceList(gameId, minScope, maxScope, pgType, levelType, (int) minPrice, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Only a non-empty body with return code 1 opens the table; other responses,
                // errors and cancellations leave the screen unchanged.
                if (!TextUtils.isEmpty(s)) {
                    ExcelData excelData= GsonTools.changeGsonToBean(s,ExcelData.class);
                    if (excelData.getReturnCode()==1){
                        String result1=excelData.getResult1();
                        // The lists are recreated on each successful fetch, so showExcelDialog
                        // starts from an empty listData.
                        listData=new ArrayList<>();
                        listAndroid=new ArrayList<>();
                        listIos=new ArrayList<>();
                        List<ExcelData.Result> list=excelData.getResult();
                        String isb="";
                        // Entries are routed by service name into the Android or Apple list; isb
                        // keeps the platform whose entry has isb 1, and if both do, the later
                        // entry wins.
                        for (int i=0;i<list.size();i++){
                            if (list.get(i).getServiceName().equals("安卓")){
                                if (list.get(i).getIsb()==1){
                                    isb="安卓";
                                } listAndroid=list.get(i).getAutomaticAcceptPrizeList();
                            }else if (list.get(i).getServiceName().equals("苹果")){
                                listIos=list.get(i).getAutomaticAcceptPrizeList();
                                if (list.get(i).getIsb()==1){
                                    isb="苹果";
                                }
                            }
                        }

                        showExcelDialog(result1,isb);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Builds a bottom-anchored table dialog from the fetched rows, with tabs that switch between
     * the Android and Apple lists held in the fields.
     */
    private void showExcelDialog(String result1, String isb) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.ac_excel, null);
        builder.setView(inflate);
        AlertDialog adminDialog = builder.create();
        adminDialog.getWindow().getAttributes().windowAnimations = R.style.doubleRowPopWinDow;//设置弹出动画
        adminDialog.getWindow().setGravity(Gravity.BOTTOM);
        adminDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        adminDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        adminDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView=inflate.findViewById(R.id.recycleView);
        ImageView iv_back=inflate.findViewById(R.id.iv_back);
        TextView tv_content=inflate.findViewById(R.id.tv_content);
        TextView tv_ad=inflate.findViewById(R.id.tv_ad);
        TextView tv_ios=inflate.findViewById(R.id.tv_ios);
        View view=inflate.findViewById(R.id.view1);
        View view2=inflate.findViewById(R.id.view2);
        TextView tv_price=inflate.findViewById(R.id.tv_price2);
        TextView tv_order=inflate.findViewById(R.id.tv_good2);
        TextView tvduan=inflate.findViewById(R.id.tv_duan2);
        // Level types 13 and 15 change the unit column header; other level types keep the layout
        // text.
        if (levelType==13){
            tvduan.setText("巅峰赛/每场价格");
        }else if (levelType==15){
            tvduan.setText("荣耀战力/千分价格");
        }
        tv_price.setText("最低价格："+result1+"%");
        tv_content.setText("价格计算器将根据您设置的百分比显示最低金额，当前最低优选价格比为"+result1+"%");

        // The starting tab is Android unless the flagged platform was Apple.
        if (isb.equals("")||isb.equals("安卓")){
            view.setVisibility(View.VISIBLE);
            view2.setVisibility(View.INVISIBLE);
            tv_ad.setTextColor(getResources().getColor(R.color.blue9));
            tv_ios.setTextColor(getResources().getColor(R.color.FF56));
            listData.addAll(listAndroid);
        }else {
            view2.setVisibility(View.VISIBLE);
            view.setVisibility(View.INVISIBLE);
            tv_ios.setTextColor(getResources().getColor(R.color.blue9));
            tv_ad.setTextColor(getResources().getColor(R.color.FF56));
            listData.addAll(listIos);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter = new ExcelAdapter(getContext()));
        adapter.setLists(listData,null);

        // Scrolls to the first row whose isb is 1, so the flagged row is visible when the dialog
        // opens.
        for (int i=0;i<listData.size();i++){
            if (listData.get(i).getIsb()==1){
                recyclerView.scrollToPosition(i);
                break;
            }
        }

        tv_ad.setOnClickListener(view1 -> {
            view.setVisibility(View.VISIBLE);
            view2.setVisibility(View.INVISIBLE);
            tv_ad.setTextColor(getResources().getColor(R.color.blue9));
            tv_ios.setTextColor(getResources().getColor(R.color.FF56));
            // Tab switches refill the same listData in place and notify the adapter, rather than
            // handing it a new list.
            listData.clear();
            listData.addAll(listAndroid);
            adapter.notifyDataSetChanged();
        });
        tv_ios.setOnClickListener(view1 -> {
            view2.setVisibility(View.VISIBLE);
            view.setVisibility(View.INVISIBLE);
            tv_ios.setTextColor(getResources().getColor(R.color.blue9));
            tv_ad.setTextColor(getResources().getColor(R.color.FF56));
            listData.clear();
            listData.addAll(listIos);
            adapter.notifyDataSetChanged();
        });
        iv_back.setOnClickListener(view1 -> {
            adminDialog.dismiss();
        });
        adminDialog.show();
    }

    /**
     * Returns this so the listener can be set in the same expression as create() and show().
     */
    public AutoOrderPriceDialog setClickListener(mClickListener chooseListener) {
        this.mChooseListener = chooseListener;
        return this;
    }

    /**
     * Callback for confirm: order type (0 or 1), price mode (1 to 4), minimum value in that mode's
     * unit, and the summary text built by confirm.
     */
    public interface mClickListener {
        void click(int Ordertype,int priceMold,double pricemin,String content);
    }
}
