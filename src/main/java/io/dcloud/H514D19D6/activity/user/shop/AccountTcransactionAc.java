/*
 * Builds an order-confirmation screen for one product SKU. It loads the product's details and up
 * to three optional add-on services, lets the user toggle each service and fill in the fields it
 * asks for, and submits a paid order. initView reads the intent extras and starts the detail and
 * service requests through PostJsonHttp, whose integer Type sends each reply to setShopDetails,
 * setSkuServing or the post-purchase handling. Toggling a service flips one of check1 to check3,
 * shows its input panel and recomputes orderPrice from shopPrice plus the selected service prices.
 * Submitting runs inspect, then GetUserInfoList and judBalance, which leads to a password dialog;
 * confirming that dialog calls OrderPay with the JSON built by getServing.
 */
package io.dcloud.H514D19D6.activity.user.shop;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.noober.background.drawable.DrawableCreator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.shop.entity.ProductSkuServing;
import io.dcloud.H514D19D6.activity.user.shop.entity.ShopDetailBean;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.EscapeUtils;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.Md5EncryptionHelper;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.PullToRefreshLayout;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.actiivty_account_tcransation)
public class AccountTcransactionAc extends BaseActivity {

    @ViewInject(R.id.head_view)
    RelativeLayout head_view;
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.pulltorefreshlayout)
    PullToRefreshLayout refreshlayout;
    @ViewInject(R.id.state_tv)
    TextView state_tv;

    //商品简要信息
    @ViewInject(R.id.iv_shop)
    ImageView iv_shop;
    @ViewInject(R.id.tv_shop_title)
    TextView tv_shop_title;
    @ViewInject(R.id.tv_shop_price)
    TextView tv_shop_price;

    //商品价格
    @ViewInject(R.id.txt_order_price)
    TextView txt_order_price;

    //阵营战斗角色分离
    @ViewInject(R.id.txt_camp)
    TextView txt_camp;
    @ViewInject(R.id.txt_battle)
    TextView txt_battle;
    @ViewInject(R.id.txt_name)
    TextView txt_name;

    /**
     * Price of the service in slot 1, 2 or 3. It stays -1 until setSkuServing stores the real
     * price, and it is added to the total only while the matching check flag is true.
     */
    private double incrementSerPrice1 = -1;
    private double incrementSerPrice2 = -1;
    private double incrementSerPrice3 = -1;

    /**
     * Read from the intent in initView, and -1 when the extra is absent. Both values are sent
     * unchanged in the detail request; ProductSkuID also goes into the service and payment
     * requests.
     */
    private int ProductSkuID;
    private int CategoryID;
    /**
     * Currency prefix placed before every displayed price. initView produces it once by parsing an
     * HTML entity.
     */
    private String RMB_STR = "";
    /**
     * First entry of the detail response; setShopDetails reads the image, title and price from it.
     */
    private ShopDetailBean.ResultBean shopResultBean;

    /**
     * Service beans behind slots 1 to 3. getServing reads their id, name and price when the
     * matching check flag is set.
     */
    private ProductSkuServing.ResultBean resultBean1 = null;
    private ProductSkuServing.ResultBean resultBean2 = null;
    private ProductSkuServing.ResultBean resultBean3 = null;

    /**
     * Selection state of each service slot, changed only by the positive flags that clicks pass to
     * setSkuServingOnclick. These flags drive the price sum, inspect and getServing.
     */
    boolean check1 = false;
    boolean check2 = false;
    boolean check3 = false;
    private Util util;
    /**
     * Rounded backgrounds for a selected label (light fill with a blue stroke) and an unselected
     * label (gray), built once and shared by all three service labels.
     */
    private Drawable blueDraw, grayDraw;


    /**
     * Input panels for service slots 2, 1 and 3 in that order of declaration; each is shown or
     * hidden when its slot is toggled by a click.
     */
    @ViewInject(R.id.ll_Battle)
    LinearLayout ll_Battle;
    @ViewInject(R.id.ll_camp)
    LinearLayout ll_camp;
    @ViewInject(R.id.ll_Role_separation)
    LinearLayout ll_Role_separation;


    @ViewInject(R.id.line1_1)
    View line1_1;
    @ViewInject(R.id.line1_2)
    View line1_2;
    @ViewInject(R.id.line1_3)
    View line1_3;
    @ViewInject(R.id.line2_1)
    View line2_1;
    @ViewInject(R.id.line2_2)
    View line2_2;
    @ViewInject(R.id.line2_3)
    View line2_3;
    @ViewInject(R.id.line3_1)
    View line3_1;
    @ViewInject(R.id.line3_2)
    View line3_2;
    @ViewInject(R.id.line3_3)
    View line3_3;

    /**
     * Slot headings and field labels. The first digit is the service slot; the second is the
     * field's position within that service's comma-separated entryname.
     */
    @ViewInject(R.id.txt1)
    TextView txt1;
    @ViewInject(R.id.txt1_1)
    TextView txt1_1;
    @ViewInject(R.id.txt1_2)
    TextView txt1_2;
    @ViewInject(R.id.txt1_3)
    TextView txt1_3;
    @ViewInject(R.id.txt1_4)
    TextView txt1_4;
    @ViewInject(R.id.txt2)
    TextView txt2;
    @ViewInject(R.id.txt2_1)
    TextView txt2_1;
    @ViewInject(R.id.txt2_2)
    TextView txt2_2;
    @ViewInject(R.id.txt2_3)
    TextView txt2_3;
    @ViewInject(R.id.txt2_4)
    TextView txt2_4;
    @ViewInject(R.id.txt3)
    TextView txt3;
    @ViewInject(R.id.txt3_1)
    TextView txt3_1;
    @ViewInject(R.id.txt3_2)
    TextView txt3_2;
    @ViewInject(R.id.txt3_3)
    TextView txt3_3;
    @ViewInject(R.id.txt3_4)
    TextView txt3_4;


    /**
     * Text inputs for the up-to-four fields of each service slot, numbered the same way as the
     * labels above.
     */
    @ViewInject(R.id.edit1_1)
    EditText edit1_1;
    @ViewInject(R.id.edit1_2)
    EditText edit1_2;
    @ViewInject(R.id.edit1_3)
    EditText edit1_3;
    @ViewInject(R.id.edit1_4)
    EditText edit1_4;
    @ViewInject(R.id.edit2_1)
    EditText edit2_1;
    @ViewInject(R.id.edit2_2)
    EditText edit2_2;
    @ViewInject(R.id.edit2_3)
    EditText edit2_3;
    @ViewInject(R.id.edit2_4)
    EditText edit2_4;
    @ViewInject(R.id.edit3_1)
    EditText edit3_1;
    @ViewInject(R.id.edit3_2)
    EditText edit3_2;
    @ViewInject(R.id.edit3_3)
    EditText edit3_3;
    @ViewInject(R.id.edit3_4)
    EditText edit3_4;

    /**
     * Row containers for those fields. initEditView makes a row visible, and inspect and
     * getServing count a row only when isShown reports it, which also requires every ancestor to
     * be visible.
     */
    @ViewInject(R.id.ll1_1)
    LinearLayout ll1_1;
    @ViewInject(R.id.ll1_2)
    LinearLayout ll1_2;
    @ViewInject(R.id.ll1_3)
    LinearLayout ll1_3;
    @ViewInject(R.id.ll1_4)
    LinearLayout ll1_4;

    @ViewInject(R.id.ll2_1)
    LinearLayout ll2_1;
    @ViewInject(R.id.ll2_2)
    LinearLayout ll2_2;
    @ViewInject(R.id.ll2_3)
    LinearLayout ll2_3;
    @ViewInject(R.id.ll2_4)
    LinearLayout ll2_4;

    @ViewInject(R.id.ll3_1)
    LinearLayout ll3_1;
    @ViewInject(R.id.ll3_2)
    LinearLayout ll3_2;
    @ViewInject(R.id.ll3_3)
    LinearLayout ll3_3;
    @ViewInject(R.id.ll3_4)
    LinearLayout ll3_4;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The two string extras are kept for OrderPay; CategoryID and ProductSkuID feed the two
        // requests started at the end of this method.
        ProductSkuID = getIntent().getIntExtra("ProductSkuID", -1);
        CategoryID = getIntent().getIntExtra("CategoryID", -1);
        ProductSkuSpec = getIntent().getStringExtra("ProductSkuSpec");
        CollectUserID = getIntent().getStringExtra("CollectUserID");


        RMB_STR = Html.fromHtml("&yen").toString();
        // setSkuServingOnclick applies these drawables to the service labels, so they must exist
        // before the service response is handled.
        blueDraw = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(this, 8f))
                .setSolidColor(Color.parseColor("#F0F5FF"))
                .setStrokeColor(Color.parseColor("#5190FF"))
                .setStrokeWidth(Util.floatDip2px(this, 1)).build();
        grayDraw = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(this, 8f))
                .setSolidColor(Color.parseColor("#eeeeee")).build();

        util = Util.getInstance();
        title.setText("提交订单");
        setRefreshlayout();
        // Both requests go out independently. PostJsonHttp routes their replies by the Type
        // argument: 1 for details, 2 for services.
        GetProductSkuInfo1(CategoryID, ProductSkuID);
        GetProductSkuServing(ProductSkuID);
    }

    /**
     * Hides the state text and tints the header. A pull-to-refresh immediately reports success
     * without reloading anything, and load-more does nothing.
     */
    private void setRefreshlayout() {
        state_tv.setVisibility(View.GONE);
        head_view.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_color_page));
        refreshlayout.setHover(false);
        refreshlayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                refreshlayout.refreshFinish(PullToRefreshLayout.SUCCEED);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });
    }

    /**
     * 附加服务
     *
     * @param skuServingList
     */
    private void setSkuServing(List<ProductSkuServing.ResultBean> skuServingList) {
        // Only the first three services are used, each filling a fixed slot; any further list
        // entries are ignored.
        for (int i = 0; i < skuServingList.size(); i++) {
            ProductSkuServing.ResultBean resultBean = skuServingList.get(i);
            // The label is the name, the currency prefix and the price concatenated, so a price of
            // 5.0 ends the label with "5.0".
            String name = resultBean.getName() + RMB_STR + resultBean.getPrice();
            if (i == 0) {
                resultBean1 = skuServingList.get(i);
                incrementSerPrice1 = resultBean.getPrice();
                txt_camp.setText(name);
                txt_camp.setVisibility(View.VISIBLE);
                // A negative flag repaints the slot in its current state, which is initially
                // unselected, and refreshes the total. It does not toggle the selection or show
                // the input panel.
                setSkuServingOnclick(-1);
                setShowEdit(1, resultBean.getEntryname(), resultBean.getName());
            } else if (i == 1) {
                resultBean2 = skuServingList.get(i);
                incrementSerPrice2 = resultBean.getPrice();
                txt_battle.setText(name);
                txt_battle.setVisibility(View.VISIBLE);
                setSkuServingOnclick(-2);
                setShowEdit(2, resultBean.getEntryname(), resultBean.getName());
            } else if (i == 2) {
                resultBean3 = skuServingList.get(i);
                incrementSerPrice3 = resultBean.getPrice();
                txt_name.setText(name);
                txt_name.setVisibility(View.VISIBLE);
                setSkuServingOnclick(-3);
                setShowEdit(3, resultBean.getEntryname(), resultBean.getName());
            }
        }
    }

    /**
     * 设置选中和价格颜色
     *
     * @param flag
     */
    private void setSkuServingOnclick(int flag) {
        // Positive flags 1 to 3 come from clicks and toggle the slot and its panel. Negative flags
        // -1 to -3 only repaint. In both cases the total is recomputed at the end.
        if (flag == 1 || flag == -1) {
            if (flag == 1) check1 = !check1;
            txt_camp.setTextColor(check1 ? ContextCompat.getColor(this, R.color.text_color_new_blue) : ContextCompat.getColor(this, R.color.color_333));
            txt_camp.setBackground(check1 ? blueDraw : grayDraw);
            if (flag == 1) ll_camp.setVisibility(check1 ? View.VISIBLE : View.GONE);
        } else if (flag == 2 || flag == -2) {
            if (flag == 2) check2 = !check2;
            txt_battle.setTextColor(check2 ? ContextCompat.getColor(this, R.color.text_color_new_blue) : ContextCompat.getColor(this, R.color.color_333));
            txt_battle.setBackground(check2 ? blueDraw : grayDraw);
            if (flag == 2) ll_Battle.setVisibility(check2 ? View.VISIBLE : View.GONE);
        } else if (flag == 3 || flag == -3) {
            if (flag == 3) check3 = !check3;
            txt_name.setTextColor(check3 ? ContextCompat.getColor(this, R.color.text_color_new_blue) : ContextCompat.getColor(this, R.color.color_333));
            txt_name.setBackground(check3 ? blueDraw : grayDraw);
            if (flag == 3) ll_Role_separation.setVisibility(check3 ? View.VISIBLE : View.GONE);
        }
        // Worked example: shopPrice 10.0, services priced 2.0, 3.0 and 4.0, with slots 1 and 3
        // selected, gives 10.0 + 2.0 + 0 + 4.0 = 16.0, shown as the prefix followed by "16.0".
        // Unselected slots contribute 0, so their -1 placeholders never reach the sum.
        orderPrice = shopPrice + (check1 ? incrementSerPrice1 : 0) + (check2 ? incrementSerPrice2 : 0) + (check3 ? incrementSerPrice3 : 0);
        txt_order_price.setText(RMB_STR + orderPrice);
    }

    /**
     * Labels slot flag with the service name and turns its comma-separated entryname into up to
     * four visible input rows. For example, "A,B" shows rows 1 and 2 labelled A and B. Entries
     * past the fourth are ignored, and an empty entryname shows no rows.
     */
    private void setShowEdit(int flag, String entryname, String name) {
        if (flag == 1) {
            txt1.setText(name);
            if (!entryname.isEmpty()) {
                // String.split drops trailing empty strings, so "A,B," yields two rows. An empty
                // middle piece, as in "A,,B", still takes a row with a blank label.
                String[] split = entryname.split(",");
                for (int i = 0; i < split.length; i++) {
                    String s = split[i];
                    if (i == 0) {
                        initEditView(ll1_1, txt1_1, edit1_1, s);
                    } else if (i == 1) {
                        initEditView(ll1_2, txt1_2, edit1_2, s);
                    } else if (i == 2) {
                        initEditView(ll1_3, txt1_3, edit1_3, s);
                    } else if (i == 3) {
                        initEditView(ll1_4, txt1_4, edit1_4, s);
                    }
                }
            }
        } else if (flag == 2) {
            txt2.setText(name);
            if (!entryname.isEmpty()) {
                String[] split = entryname.split(",");
                for (int i = 0; i < split.length; i++) {
                    String s = split[i];
                    if (i == 0) {
                        initEditView(ll2_1, txt2_1, edit2_1, s);
                    } else if (i == 1) {
                        initEditView(ll2_2, txt2_2, edit2_2, s);
                    } else if (i == 2) {
                        initEditView(ll2_3, txt2_3, edit2_3, s);
                    } else if (i == 3) {
                        initEditView(ll2_4, txt2_4, edit2_4, s);
                    }
                }
            }
        } else if (flag == 3) {
            txt3.setText(name);
            if (!entryname.isEmpty()) {
                String[] split = entryname.split(",");
                for (int i = 0; i < split.length; i++) {
                    String s = split[i];
                    if (i == 0) {
                        initEditView(ll3_1, txt3_1, edit3_1, s);
                    } else if (i == 1) {
                        initEditView(ll3_2, txt3_2, edit3_2, s);
                    } else if (i == 2) {
                        initEditView(ll3_3, txt3_3, edit3_3, s);
                    } else if (i == 3) {
                        initEditView(ll3_4, txt3_4, edit3_4, s);
                    }
                }
            }
        }
    }

    /**
     * The label and the hint get the same text, which lets inspect reuse the hint in its "please
     * fill in" toast.
     */
    private void initEditView(LinearLayout llContName, TextView txtName, EditText edtContent, String s) {
        llContName.setVisibility(View.VISIBLE);
        txtName.setText(s);
        edtContent.setHint(s);
    }

    //设置商品详情
    private void setShopDetails() {
        // The price arrives as a string and is parsed here; a non-numeric value throws
        // NumberFormatException.
        ImageLoader.getInstance().displayImage(shopResultBean.getImg(), iv_shop);
        tv_shop_title.setText(shopResultBean.getTitle());
        // The running total and the base price both start at the product price. The displayed
        // total text is refreshed only in setSkuServingOnclick, not here.
        orderPrice = Double.parseDouble(shopResultBean.getPrice());
        shopPrice = orderPrice;
    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Returns false at the first empty visible field of any selected slot, after a toast naming
     * that field by its hint. Slot 1 is checked before 2 and 3, and fields 1 to 4 in order within
     * a slot. Unselected slots and hidden rows are never required.
     */
    private boolean inspect() {
        if (check1) {
            if (edit1_1.getText().toString().isEmpty() && ll1_1.isShown()) {
                ToastUtils.showShort("请填写" + edit1_1.getHint().toString());
                return false;
            } else if (edit1_2.getText().toString().isEmpty() && ll1_2.isShown()) {
                ToastUtils.showShort("请填写" + edit1_2.getHint().toString());
                return false;
            } else if (edit1_3.getText().toString().isEmpty() && ll1_3.isShown()) {
                ToastUtils.showShort("请填写" + edit1_3.getHint().toString());
                return false;
            } else if (edit1_4.getText().toString().isEmpty() && ll1_4.isShown()) {
                ToastUtils.showShort("请填写" + edit1_4.getHint().toString());
                return false;
            }
        }
        if (check2) {
            if (edit2_1.getText().toString().isEmpty() && ll2_1.isShown()) {
                ToastUtils.showShort("请填写" + edit2_1.getHint().toString());
                return false;
            } else if (edit2_2.getText().toString().isEmpty() && ll2_2.isShown()) {
                ToastUtils.showShort("请填写" + edit2_2.getHint().toString());
                return false;
            } else if (edit2_3.getText().toString().isEmpty() && ll2_3.isShown()) {
                ToastUtils.showShort("请填写" + edit2_3.getHint().toString());
                return false;
            } else if (edit2_4.getText().toString().isEmpty() && ll2_4.isShown()) {
                ToastUtils.showShort("请填写" + edit2_4.getHint().toString());
                return false;
            }
        }
        if (check3) {
            if (edit3_1.getText().toString().isEmpty() && ll3_1.isShown()) {
                ToastUtils.showShort("请填写" + edit3_1.getHint().toString());
                return false;
            } else if (edit3_2.getText().toString().isEmpty() && ll3_2.isShown()) {
                ToastUtils.showShort("请填写" + edit3_2.getHint().toString());
                return false;
            } else if (edit3_3.getText().toString().isEmpty() && ll3_3.isShown()) {
                ToastUtils.showShort("请填写" + edit3_3.getHint().toString());
                return false;
            } else if (edit3_4.getText().toString().isEmpty() && ll3_4.isShown()) {
                ToastUtils.showShort("请填写" + edit3_4.getHint().toString());
                return false;
            }
        }
        return true;
    }


    @Event({R.id.ll_left, R.id.txt_camp, R.id.txt_battle, R.id.txt_name, R.id.txt_commit})
    private void MyOnclick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.txt_camp:
                setSkuServingOnclick(1);
                break;
            case R.id.txt_battle:
                setSkuServingOnclick(2);
                break;
            case R.id.txt_name:
                setSkuServingOnclick(3);
                break;
            // Submission first validates the required service fields. Only then is user info
            // fetched, which continues into the balance check and the payment dialog.
            case R.id.txt_commit:
                LogUtil.e("inspect()：" + inspect());
                if (inspect()) GetUserInfoList();
                break;
        }
    }


    /**
     * Separators used by getServing: division1 joins a field label to its value, and division2
     * joins one field to the next.
     */
    String division1 = "^*^";
    String division2 = "$*$";


    /**
     * Builds one JSON object per selected slot, holding the service id, name, price and a data
     * string of its visible fields. Example: slot 1 selected with rows labelled A and B holding
     * "x" and "y" gives data "A^*^x$*$B^*^y". With no slot selected the result is "[]".
     */
    private String getServing() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        if (check1) {
            JSONObject jsonObject = new JSONObject();
            String data = "";
            // The first visible row starts data. Later rows add division2 only when data is
            // already non-empty, so a hidden first row leaves no leading separator.
            if (ll1_1.isShown()) {
                data = txt1_1.getText() + division1 + edit1_1.getText().toString();
            }
            if (ll1_2.isShown()) {
                data += (data.isEmpty() ? "" : division2) + txt1_2.getText() + division1 + edit1_2.getText().toString();
            }
            if (ll1_3.isShown()) {
                data += (data.isEmpty() ? "" : division2) + txt1_3.getText() + division1 + edit1_3.getText().toString();
            }
            if (ll1_4.isShown()) {
                data += (data.isEmpty() ? "" : division2) + txt1_4.getText() + division1 + edit1_4.getText().toString();
            }
            jsonObject.put("id", resultBean1.getId());
            jsonObject.put("name", resultBean1.getName());
            jsonObject.put("price", resultBean1.getPrice());
            jsonObject.put("data", data);
            jsonArray.put(jsonObject);
        }
        if (check2) {
            JSONObject jsonObject = new JSONObject();
            String data = "";
            if (ll2_1.isShown()) {
                data = txt2_1.getText() + division1 + edit2_1.getText().toString();
            }
            if (ll2_2.isShown()) {
                data += (data.isEmpty() ? "" : division2) + txt2_2.getText() + division1 + edit2_2.getText().toString();
            }
            if (ll2_3.isShown()) {
                data += (data.isEmpty() ? "" : division2) + txt2_3.getText() + division1 + edit2_3.getText().toString();
            }
            if (ll2_4.isShown()) {
                data += (data.isEmpty() ? "" : division2) + txt2_4.getText() + division1 + edit2_4.getText().toString();
            }
            jsonObject.put("id", resultBean2.getId());
            jsonObject.put("name", resultBean2.getName());
            jsonObject.put("price", resultBean2.getPrice());
            jsonObject.put("data", data);
            jsonArray.put(jsonObject);
        }
        if (check3) {
            JSONObject jsonObject = new JSONObject();
            String data = "";
            if (ll3_1.isShown()) {
                data = txt3_1.getText() + division1 + edit3_1.getText().toString();
            }
            if (ll3_2.isShown()) {
                data += (data.isEmpty() ? "" : division2) + txt3_2.getText() + division1 + edit3_2.getText().toString();
            }
            if (ll3_3.isShown()) {
                data += (data.isEmpty() ? "" : division2) + txt3_3.getText() + division1 + edit3_3.getText().toString();
            }
            if (ll3_4.isShown()) {
                data += (data.isEmpty() ? "" : division2) + txt3_4.getText() + division1 + edit3_4.getText().toString();
            }
            jsonObject.put("id", resultBean3.getId());
            jsonObject.put("name", resultBean3.getName());
            jsonObject.put("price", resultBean3.getPrice());
            jsonObject.put("data", data);
            jsonArray.put(jsonObject);
        }
        return jsonArray.toString();
    }

    /**
     * 判断是否可以支付
     *
     * @param userInfoListBean
     */
    private void judBalance(UserInfoListBean userInfoListBean) {

        // The amount checked against the balance is the current orderPrice, which already includes
        // the selected services.
        double freezeBal = orderPrice;
        double balance = userInfoListBean.getAvailableBal();
        // A balance exactly equal to the total counts as enough.
        boolean isBuy = (balance - freezeBal) >= 0;
        LogUtil.e("可用余额:" + (balance - freezeBal));
        if (isBuy) {
            LogUtil.e("balance - BondPrice:" + (balance - freezeBal));
            // When the payment-password flag is "0", a dialog prompting the user to set a password
            // is shown instead of the payment dialog.
            if (Util.getHavePayPass().equals("0")) {
                new MyDialogHint().create(1, 1018,
                        "您还没有设置支付密码，请先设置支付密码后再进行操作!", "取消", "去设置").setMyDialogHintOnclickListener(listener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
            } else {
                showPayForDialog(freezeBal + "");
            }

        } else {
            // The shortfall is rounded up to a whole amount of at least 1. For example, a balance
            // of 5.0 against a total of 7.2 gives ceil(2.2) = 3.
            int needCharge = (int) Math.ceil(freezeBal - balance);
            if (needCharge == 0) {
                needCharge = 1;
            }
            new MyDialogHint().create(3, needCharge, -1, "-1", "知道了", "去充值")
                    .setMyDialogHintOnclickListener(listener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
        }
    }

    private void showPayForDialog(String freezeBal) {
        // Layout type 1005 is the value the listener's dialogconfirm matches, so only
        // confirmations from this dialog submit the order. userInfoListBean must already be set by
        // GetUserInfoList.
        myDialogHint = new MyDialogHint().create(2, freezeBal, 1005, "您购买此商品需要支付" + freezeBal + "元", "确定", 8, false, userInfoListBean.getNoDigitalPass());
        myDialogHint.setMyDialogHintOnclickListener(listener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
    }

    private MyDialogHint myDialogHint;

    /**
     * Shared by every dialog this activity shows. Only a confirmation with layoutType 1005 acts,
     * and it takes the string the dialog returns as the payment password. Confirmations with any
     * other layout type, and all cancels, are ignored here.
     */
    private MyDialogHint.MyDialogHintOnclickListener listener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        @Override
        public void dialogconfirm(int layoutType, String itemPosition) {
            if (layoutType == 1005) {
                try {
                    // getServing runs at confirm time, so the request reflects the fields as they
                    // are when the password is entered. A JSONException aborts the submission with
                    // only a stack trace.
                    OrderPay(ProductSkuID + "", ProductSkuSpec, itemPosition, getServing(), CollectUserID, orderPrice + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void dialogCancel(int layoutType, String itemPosition) {

        }
    };
    /**
     * Total that is shown on screen and sent as OrderAmount: the base price plus the selected
     * services.
     */
    private double orderPrice = 0;
    // price of the product itself, without additional services
    private double shopPrice = 0;

    //获取详情
    private void GetProductSkuInfo1(int CategoryID, int ProductSkuID) {
        // Keys and values are paired by position, so values must be added in the same order as the
        // keys.
        String actName = "mallTwo/GetProductSkuInfo";
        String[] keys = {"CategoryID", "ProductSkuID", "UserID", "Version", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add("" + CategoryID);
        values.add("" + ProductSkuID);
        values.add("" + Util.getUserId());
        values.add("1.0");
        // TimeStamp is the current time in seconds, as returned by TimeUtil.
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        // Type 1 routes the reply to the detail branch, which calls setShopDetails.
        PostJsonHttp(1, actName, keys, values);
    }

    //获取附加服务
    private void GetProductSkuServing(int ProductSkuID) {
        String actName = "mallTwo/GetProductSkuServing";
        String[] keys = {"ProductSkuID", "Version", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add("" + ProductSkuID);
        values.add("1.0");
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        // Type 2 routes the reply to setSkuServing.
        PostJsonHttp(2, actName, keys, values);
    }

    /**
     * String extras read from the intent and passed unchanged to OrderPay.
     */
    private String ProductSkuSpec;
    private String CollectUserID;


    //购买
    private void OrderPay(String ProductSkuID, String ProductSkuSpec, String PayPass, String Serving, String CollectUserID, String OrderAmount) {
        // The eleven keys and eleven values line up one-to-one, so a new field must be inserted at
        // the same position in both.
        String actName = "mallTwo/OrderPay1";
        String[] keys = {"UserID", "ProductSkuID", "ProductSkuSpec", "PayPass", "OrderAmount", "Serving", "Device", "Token", "CollectUserID", "Version", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add("" + Util.getUserId());
        values.add(ProductSkuID);
        values.add(ProductSkuSpec);
        // The password is trimmed, then hashed together with the user's uid before it is sent.
        values.add(encryptionPs(PayPass.trim(), Util.getUid()));
        values.add(OrderAmount);
        values.add(Serving);
        // Device is the constant "0", and Version is "3.0" here, unlike the "1.0" used by the two
        // read requests.
        values.add("0");
        values.add(Util.getUserToken());
        values.add(CollectUserID);
        values.add("3.0");
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        PostJsonHttp(3, actName, keys, values);
    }

    /**
     * 支付密码加密
     */
    protected static String encryptionPs(String paypass, String uid) {
        // Hashes the password with MD5, appends uid, URL-encodes that text as GB2312, unescapes it
        // and hashes the result again with md5ISO. If GB2312 is unsupported, it falls back to a
        // plain MD5 of the same concatenation.
        String newmd5pass = Md5EncryptionHelper.getMD5(paypass);
        String resultStr = "";
        try {
            resultStr = Md5EncryptionHelper.md5ISO(EscapeUtils.unescape(URLEncoder.encode((newmd5pass + uid), "GB2312")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            resultStr = Md5EncryptionHelper.getMD5(newmd5pass + uid);
        }
        return resultStr;
    }


    /**
     * actName 名称
     * key     键
     * values  值
     */
    public void PostJsonHttp(int Type, String actName, String[] key, List<String> values) {
        // The request is subscribed on the io scheduler and delivered on the main thread.
        // bindUntilEvent ends the subscription when the activity is destroyed.
        Observable.getInstance().PostJsonHttp(actName, key, values)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        // The loading dialog is dismissed on every reply, including empty replies,
                        // which are otherwise ignored.
                        Util.dismissLoading();
                        if (!result.isEmpty()) {
                            if (Type == 1) {
                                ShopDetailBean shopDetailBean = GsonTools.changeGsonToBean(result, ShopDetailBean.class);
                                if (shopDetailBean.getReturnCode() == 1) {
                                    // Only the first detail entry is used. An empty or null list
                                    // leaves both prices at 0.
                                    if (shopDetailBean.getResult() != null && shopDetailBean.getResult().size() > 0) {
                                        shopResultBean = shopDetailBean.getResult().get(0);
                                        setShopDetails();
                                    }
                                } else {
                                    ToastUtils.showShort(shopDetailBean.getMessage());
                                }
                            } else if (Type == 2) {
                                ProductSkuServing productSkuServing = GsonTools.changeGsonToBean(result, ProductSkuServing.class);
                                if (productSkuServing.getReturnCode() == 1) {
                                    // A non-empty list fills the service slots. A failing return
                                    // code is ignored without a toast, unlike the detail and
                                    // payment branches.
                                    if (!productSkuServing.getResult().isEmpty() && productSkuServing.getResult().size() > 0) {
                                        setSkuServing(productSkuServing.getResult());
                                    }
                                }
                            } else if (Type == 3) {
                                BasicsBean basicsBean = GsonTools.changeGsonToBean(result, BasicsBean.class);
                                // A return code of 1 means success: the order list opens and this
                                // screen finishes. Any other code shows the server's message and
                                // keeps the screen open.
                                if (basicsBean.getReturnCode() == 1) {
                                    ToastUtils.showShort("购买成功");
                                    startActivity(new Intent(AccountTcransactionAc.this, ShopOrderListActivity.class));
                                    finish();
                                } else {
                                    ToastUtils.showShort(basicsBean.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures of all three request types share one generic toast.
                        Util.dismissLoading();
                        ToastUtils.showShort("网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private UserInfoListBean userInfoListBean;

    public void GetUserInfoList() {
        // Shows the loading dialog that the reply or error handler dismisses.
        Util.showDialog(getSupportFragmentManager());
        Observable.getInstance().GetUserInfoList().compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        Util.dismissLoading();
                        try {
                            final JSONObject json = new JSONObject(result);
                            // A missing or null "Result" means a normal user-info payload, which
                            // is parsed, cached in preferences and passed to judBalance. Any other
                            // Result value signals a session problem.
                            if (json.isNull("Result")) {
                                userInfoListBean = GsonTools.changeGsonToBean(result, UserInfoListBean.class);
                                SPHelper.saveUserInfoList(AccountTcransactionAc.this, result);
                                judBalance(userInfoListBean);
                            } else {
                                // The two known session codes each get their own toast. Any other
                                // Result value skips the toast but still clears stored data and
                                // opens login.
                                if (json.getInt("Result") == CommonCode.LOGIN_OUT) {
                                    ToastUtils.showShort(getString(R.string.hint_login102));
                                } else if (json.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                    ToastUtils.showShort(getString(R.string.hint_login103));
                                }
                                SPHelper.clearSp(MyApplication.getInstance());
                                // The login screen receives a flag that identifies this caller.
                                startActivity(new Intent(AccountTcransactionAc.this, LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_ORDERDEAILSAC));

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        LogUtil.e("result:" + result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
