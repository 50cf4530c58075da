/*
 * Binds fund-flow records to list rows. Each record holds one money-change code, or several joined
 * by "&&", with the amounts joined the same way in matching positions. handleData formats the day
 * and reduces a combined code to one deciding code with getType. Distinguish then writes the label
 * and description through getComment, and setPrice writes the signed total. A tap builds a
 * FundBillDetailBean from the row's shown texts plus the six "&&"-joined fields from getPrices,
 * and hands it to the listener set through setOnClick.
 */
package io.dcloud.H514D19D6.activity.user.funmanagement.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.funmanagement.entity.FundBillDetailBean;
import io.dcloud.H514D19D6.activity.user.funmanagement.entity.MoneyChangeBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Util;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.xutils.common.util.LogUtil;

/**
 * List adapter for fund records. Every row binds a MoneyChangeBean.MoneyChangeListBean to the
 * item_funddetails layout, which is the only layout layoutId returns.
 */
public class FundDetailsAdapter extends MySimpleStateRvAdapter<MoneyChangeBean.MoneyChangeListBean> {

    /**
     * Shared Util instance. handleData uses only its dateToWeek, to label each row's day.
     */
    private final Util util;
    /**
     * Receives the detail bean when a row is tapped. While it is null, a tap builds the bean and
     * then drops it.
     */
    private MyClickListener<FundBillDetailBean> mOnClick;
    /**
     * Raw code arrays, read only in the constructor to fill the lists below.
     */
    private Integer[] seq1, seq2, seq3;
    /**
     * Codes that getType may return for a combined entry. 11, 13, 20, 26, 27, 30 and 34 are not
     * listed, so none of them can win the search in getType.
     */
    private List<Integer> Seq1 = new ArrayList<>();
    private List<Integer> Seq2 = new ArrayList<>();
    /**
     * A code's position here is the index into sCategory and sDetailed: code 10 maps to index 0
     * and code 24 to index 4. Reordering this list changes those texts.
     */
    private List<Integer> Seq3 = new ArrayList<>();
    private final Context mContext;
    //描述文字，下标为金额类型代码减10
    private String[] sComment = {"充值", "充值服务费", "实际到账", "扣除服务费", "发单结算", "接单结算", "支付代练费", "获得代练费",
            "赔偿保证金", "获赔保证金", "扣除服务费", "资金调整", "资金返还", "平台返利", "仲裁补偿", "推广收益", "现金券变现", "现金券变现", "商城订单支付",
            "商城订单退款", "商城收藏商品返利", "通通保订单支付", "通通保订单退款", "托管订单支付", "托管订单退款", "人寿保险支付",
            "人寿保险退款", "托管赔偿保证金", "托管获赔保证金", "赎回现金券支出", "托管服务费支出", "托管服务费收入", "托管资金转移",
            "聊天室充值钻石", "聊天室收取礼物佣金", "聊天室收取订单佣金", "聊天室获得订单佣金", "聊天室公会违约金收入",
            "聊天室公会违约金支出", "聊天室平台返还订单佣金", "聊天室公会返还订单佣金", "短信费用"};
    /**
     * Unit appended after each amount in the description texts.
     */
    private String sCompany = "元";
    //订单流水记录类型
    private String[] sCategory = {"充值", "调整", "返还", "返利", "补偿", "推广", "保星", "托管", "赎回", "保险"},
            sCategory2 = {"充值", "提现", "结算"},
    //类型详细
    sDetailed = {"充值", "资金调整", "资金返还", "平台返利", "仲裁补偿", "推广收益", "通通保订单", "托管订单"};


    public FundDetailsAdapter(Context context) {
        // Field initializers have already created empty lists, so the addAll calls below fill them
        // once per adapter.
        seq1 = new Integer[]{10, 12, 14, 15, 16, 17, 18, 19, 21, 22, 23, 24, 25, 28, 29, 31, 32, 33, 35, 36, 37,
                38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51};
        seq2 = new Integer[]{11, 13, 20, 26, 27, 30, 34};
        seq3 = new Integer[]{10, 21, 22, 23, 24, 25, 31, 32};
        mContext = context;
        this.util = Util.getInstance();
        Seq1.addAll(Arrays.asList(seq1));
        Seq2.addAll(Arrays.asList(seq2));
        Seq3.addAll(Arrays.asList(seq3));
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_funddetails;
    }

    /**
     * Everything is inside the try. A malformed date, a non-numeric code or too few amounts logs
     * the error, clears the row's texts and click listener, and skips the rest of its binding.
     */
    @Override
    public void handleData(MyRvViewHolder holder, int position, MoneyChangeBean.MoneyChangeListBean data, State state) {
        try {
            RelativeLayout itemView = (RelativeLayout) holder.getView(R.id.item);
            TextView tv_type = (TextView) holder.getView(R.id.tv_type);
            TextView tv_describe = (TextView) holder.getView(R.id.tv_describe);
            TextView tv_detailed = (TextView) holder.getView(R.id.tv_detailed);
            // Keeps the part before the first space, which drops the time of day. A value with no
            // space is kept whole.
            String date = data.getChangeDate().split(" ")[0];
            String weeks = util.dateToWeek(date);
            holder.setText(R.id.tv_day, weeks);
            // Drops everything up to and including the first '-', so a yyyy-MM-dd day shows as
            // MM-dd. With no '-', indexOf returns -1 and the whole day is kept.
            date = date.substring(date.indexOf("-") + 1, date.length());
            holder.setText(R.id.tv_date, date);
            // Row views are reused, so the month header must be hidden explicitly on rows that are
            // not flagged.
            if (data.isShowMonth()) {
                holder.setViewVisibleGone(R.id.tv_month, true);
                holder.setText(R.id.tv_month, data.getMonth());
            } else {
                holder.setViewVisibleGone(R.id.tv_month, false);
            }
            int changeType;
            // A combined entry such as "15&&20" is reduced to one deciding code. A single code
            // must parse as an integer, or binding falls into the catch.
            if (data.getChangeType().contains("&&")) {
                changeType = getType(data.getChangeType());
            } else {
                changeType = Integer.parseInt(data.getChangeType());
            }

            // Distinguish fills the label and description before setPrice fills the total. The
            // click handler below reads all three texts back.
            Distinguish(changeType, tv_type, tv_describe, data);
            setPrice(data, tv_detailed);
            // The handler runs on a tap, after handleData has returned, so the surrounding try
            // does not cover its parsing. It works out the code again in the same way as above.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FundBillDetailBean dataFD = new FundBillDetailBean();
                    String changeTy = "";
                    if (data.getChangeType().contains("&&")) {
                        changeTy = getType(data.getChangeType()) + "";
                    } else {
                        changeTy = data.getChangeType();
                    }
                    // The result is TotalPrice&&Sum&&Poundage&&ZMoney&&Pay&&Category. Fields 1 to
                    // 4 are copied below, while the total comes from tv_detailed's text.
                    String sTotal = getPrices(Integer.parseInt(changeTy), data);
                    String[] sTotals = sTotal.split("&&");
                    dataFD.setChangeTyPe(changeTy);
                    dataFD.setOrderId(data.getRelaSerialNo());
                    dataFD.setOrderTime(data.getChangeDate());
                    // The detail bean takes the row's displayed texts, so it matches what
                    // Distinguish and setPrice wrote.
                    dataFD.setOrderComment(tv_describe.getText().toString());
                    dataFD.setColorchanged(tv_type.getText().toString());
                    dataFD.setTotalPrice(tv_detailed.getText().toString());
                    dataFD.setSum(sTotals[1]);
                    dataFD.setPoundage(sTotals[2]);
                    dataFD.setZMoney(sTotals[3]);
                    dataFD.setPay(sTotals[4]);
                    if (mOnClick == null) return;
                    mOnClick.onClick(dataFD, position);

                }
            });
        } catch (Exception e) {
            LogUtil.e(e.toString());
            // Clearing the listener and texts stops a reused row from showing or opening a
            // previous record's data.
            holder.getView(R.id.item).setOnClickListener(null);
            holder.setText(R.id.tv_day, "");
            holder.setText(R.id.tv_date, "");
            holder.setText(R.id.tv_type, "");
            holder.setText(R.id.tv_describe, "");
            holder.setText(R.id.tv_detailed, "");
        }

    }

    /**
     * Row handlers read mOnClick when tapped, so rows that are already bound use the new listener.
     */
    public void setOnClick(MyClickListener<FundBillDetailBean> onClick) {
        mOnClick = onClick;
    }

    /**
     * Every amount field starts at "0" and Category at "结算", and each case overwrites only the
     * fields it fills. TyPe is the deciding code, and the case reads the parts again from listBean
     * to find the amounts of related codes.
     */
    private String getPrices(int TyPe, MoneyChangeBean.MoneyChangeListBean listBean) {
        String sTotal = "0", TotalPrice = "0", Sum = "0", Poundage = "0", ZMoney = "0", Pay = "0", Category = "结算";
        Double k = 0.0, j;

        switch (TyPe) {
            case 18:
                if (listBean.getChangeType().contains("&&")) {

                    // Amounts pair with codes by position: 18 gives Pay, 17 gives ZMoney and 20
                    // gives the fee. For "18&&17&&20" with "-5&&10&&-1", Pay is "-5.0" and ZMoney
                    // "10.0" (plain Double text). Since -5 < 10, Poundage is "-1.00".
                    String[] mix = listBean.getChangeType().split("&&");
                    String[] mixZ = listBean.getChangeBal().split("&&");
                    j = 0.0;
                    Double fee = 0.0;
                    for (int i = 0; i < mix.length; i++) {
                        if (mix[i].equals("18")) {
                            k = Double.parseDouble(mixZ[i]);
                            Pay = k + "";
                        } else if (mix[i].equals("20")) {
                            fee = Double.parseDouble(mixZ[i]);
                        } else if (mix[i].equals("17")) {
                            j = Double.parseDouble(mixZ[i]);
                            ZMoney = j + "";
                        }
                    }
                    if (k < j) {
                        Poundage = RetainPrice(fee);
                    } else {
                        Poundage = "0";
                    }

                } else {
                    Pay = getPrice(Double.parseDouble(listBean.getChangeBal()));
                }
                Sum = "0";
                Category = "0";
                break;
            case 16:
                // Only a single entry fills ZMoney. A combined 16 leaves every amount at "0".
                if (!listBean.getChangeType().contains("&&")) {
                    ZMoney = getPrice(Double.parseDouble(listBean.getChangeBal()));
                }
                Category = "0";
                break;
            case 17:
                // Same pairing as case 18: parts 18, 17 and 20 fill Pay, ZMoney and the fee. The
                // fee counts only when the 18 amount is below the 17 amount.
                if (listBean.getChangeType().contains("&&")) {

                    String[] mix = listBean.getChangeType().split("&&");
                    String[] mixZ = listBean.getChangeBal().split("&&");
                    j = 0.0;
                    Double fee = 0.0;
                    for (int i = 0; i < mix.length; i++) {
                        if (mix[i].equals("18")) {
                            k = Double.parseDouble(mixZ[i]);
                            Pay = k + "";
                        } else if (mix[i].equals("20")) {
                            fee = Double.parseDouble(mixZ[i]);
                        } else if (mix[i].equals("17")) {
                            j = Double.parseDouble(mixZ[i]);
                            ZMoney = j + "";
                        }
                    }
                    if (k < j) {
                        Poundage = RetainPrice(fee);
                    } else {
                        Poundage = "0";
                    }

                } else {
                    ZMoney = getPrice(Double.parseDouble(listBean.getChangeBal()));
                }
                Sum = "0";
                Category = "0";

                break;
            case 15:
                // Only the first two parts are read. Whichever of them is 15 gives Sum, and the
                // other gives Poundage, both without sign. For "15&&20" with "-100&&-2.5", Sum is
                // "100" and Poundage "2.50". A zero second amount leaves Poundage at "0".
                if (listBean.getChangeType().contains("&&")) {
                    String[] mix = listBean.getChangeType().split("&&");
                    LogUtil.e("splitType:" + mix.length);
                    String[] mixZ = listBean.getChangeBal().split("&&");
                    if (mix[0].equals("15")) {
                        k = Double.parseDouble(mixZ[0]);
                        j = Double.parseDouble(mixZ[1]);
                    } else {
                        k = Double.parseDouble(mixZ[1]);
                        j = Double.parseDouble(mixZ[0]);
                    }
                    Sum = getPrice(k);
                    if (Sum.contains("-")) {
                        Sum = Sum.substring(1, Sum.length());
                    }
                    if (j != 0) {
                        Poundage = RetainPrice(j);
                        if (Poundage.contains("-")) {
                            Poundage = Poundage.substring(1, Poundage.length());
                        }
                    } else {
                        Poundage = "0";
                    }
                } else {
                    Sum = getPrice(Double.parseDouble(listBean.getChangeBal()));
                    Poundage = "0";
                }
                ZMoney = "0";
                break;
            case 12:
                // Here the first part is checked for 13. Its amount becomes the fee in Poundage,
                // and the other amount becomes Sum. getType returns 12 for "13&&12" because 13 is
                // not in Seq1. A single 12 sets Category "0" and leaves Sum at "0".
                if (listBean.getChangeType().contains("&&")) {
                    String[] mix = listBean.getChangeType().split("&&");
                    String[] mixZ = listBean.getChangeBal().split("&&");
                    if (mix[0].equals("13")) {
                        k = Double.parseDouble(mixZ[0]);
                        j = Double.parseDouble(mixZ[1]);
                    } else {
                        k = Double.parseDouble(mixZ[1]);
                        j = Double.parseDouble(mixZ[0]);
                    }
                    Sum = getPrice(j);
                    if (Sum.contains("-")) {
                        Sum = Sum.substring(1, Sum.length());
                    }
                    Poundage = RetainPrice(k);
                    if (Poundage.contains("-")) {
                        Poundage = Poundage.substring(1, Poundage.length());
                    }
                    Category = "提现";
                } else {
                    Category = "0";
                }
                ZMoney = "0";
                Pay = "0";
                break;
            case 10:
                // getBal picks the 10 amount out of a combined entry, so TotalPrice and Sum hold
                // that amount alone. For example, 100.0 gives "100".
                TotalPrice = getPrice(getBal(listBean, 10));
                Sum = getPrice(getBal(listBean, 10));
                Poundage = "0";
                ZMoney = "0";
                Pay = "0";
                Category = "充值";
                break;
            case 19:
                // k starts at -1, so Poundage stays "0" unless a 19 part supplies a positive
                // amount.
                k = Double.parseDouble("-1");

                // indexOf must be above 0, so the word counts only after the first character. "仲裁"
                // is checked before "撤销".
                int i = listBean.getComment().indexOf("仲裁");
                if (i > 0) {
                    Category = "仲裁";
                } else {
                    if (listBean.getComment().indexOf("撤销") > 0) {
                        Category = "撤销";
                    } else {
                        Category = "0";
                    }
                }
                if (listBean.getChangeType().contains("&&")) {
                    j = 0.00;
                    String[] mix = listBean.getChangeType().split("&&");
                    String[] mixZ = listBean.getChangeBal().split("&&");
                    for (int ij = 0; ij < mix.length; ij++) {
                        if (mix[ij].equals("16")) {
                            Pay = Double.parseDouble(mixZ[ij]) + "";
                        } else if (mix[ij].equals("19")) {
                            k = Double.parseDouble(mixZ[ij]);
                            ZMoney = k + "";
                        } else if (mix[ij].equals("20")) {
                            j = Double.parseDouble(mixZ[ij]);
                        }
                    }
                    // k > -k holds only for a positive k, and then the 20 amount becomes Poundage
                    // with two decimals. The 16 amount goes to Pay as plain Double text.
                    if (k > k * -1) {
                        Poundage = RetainPrice(j);
                    } else {
                        Poundage = "0";
                    }
                } else {
                    Poundage = "0";
                    ZMoney = getPrice(Double.parseDouble(listBean.getChangeBal()));
                    Pay = "0";
                }
                Sum = "0";
                break;
            case 14:
                // Works like case 15 but is keyed on 14. A combined entry sets TotalPrice "0". A
                // single entry copies its unsigned amount into both Sum and TotalPrice, so "-30"
                // gives "30".
                if (listBean.getChangeType().contains("&&")) {
                    String[] mix = listBean.getChangeType().split("&&");
                    String[] mixZ = listBean.getChangeBal().split("&&");
                    if (mix[0].equals("14")) {
                        k = Double.parseDouble(mixZ[0]);
                        j = Double.parseDouble(mixZ[1]);
                    } else {
                        k = Double.parseDouble(mixZ[1]);
                        j = Double.parseDouble(mixZ[0]);
                    }
                    Sum = getPrice(k);
                    if (Sum.contains("-")) {
                        Sum = Sum.substring(1, Sum.length());
                    }
                    if (j != 0) {
                        Poundage = RetainPrice(j);
                        if (Poundage.contains("-")) {
                            Poundage = Poundage.substring(1, Poundage.length());
                        }
                    } else {
                        Poundage = "0";
                    }
                    TotalPrice = "0";
                } else {
                    Sum = getPrice(Double.parseDouble(listBean.getChangeBal()));
                    if (Sum.contains("-")) {
                        Sum = Sum.substring(1, Sum.length());
                    }
                    TotalPrice = Sum;
                    Poundage = "0";
                }
                LogUtil.e("ChangeTyPe:结算 Sum:" + Sum + " TotalPrice:" + TotalPrice);
                ZMoney = "0";
                Pay = "0";
                break;
            case 21:

                // Sum is the 21 amount, with its sign kept.
                Sum = getPrice(getBal(listBean, 21));
                Poundage = "0";
                Category = "调整";
                break;
            case 35://人寿保险支付
            case 36://人寿保险退款
                Category = "保险";
                Sum = "0";
                Poundage = "0";
                break;
            case 31:
            case 32:
                // For a combined entry, the 32 amount becomes Poundage and the 31 amount becomes
                // Pay, both with two decimals, and ZMoney ends as "0". A single entry puts its
                // amount in ZMoney instead.
                if (listBean.getChangeType().contains("&&")) {
                    j = 0.00;
                    String[] mix = listBean.getChangeType().split("&&");
                    String[] mixZ = listBean.getChangeBal().split("&&");
                    for (int ij = 0; ij < mix.length; ij++) {
                        if (mix[ij].equals("32")) {
                            k = Double.parseDouble(mixZ[ij]);

                            ZMoney = k + "";
                        } else if (mix[ij].equals("31")) {
                            j = Double.parseDouble(mixZ[ij]);

                        }
                    }

                    Poundage = RetainPrice(k);
                    Pay = RetainPrice(j);
                    Sum = "0";
                    Category = "保单";
                    ZMoney = "0";
                } else {
                    ZMoney = getPrice(Double.parseDouble(listBean.getChangeBal()));
                    Pay = "0";
                    Sum = "0";
                    Poundage = "0";
                    Category = "保单";
                }
                break;
            case 40://托管服务费支出
            case 41://托管服务费收入
            case 42://托管资金转移
                Category = "托管";
                Sum = "0";
                Poundage = "0";
                break;
            case 23://平台返利
                Sum = "0";
                Poundage = "0";
                Category = "返利";
                break;
            case 28:
            case 29:
            case 30:
                Sum = "0";
                Poundage = "0";
                Category = "商城";
                break;
            case 33:
            case 34:
            case 37:
            case 38:
            case 39:
                Sum = "0";
                Poundage = "0";
                Category = "赎回";
                break;

            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
                Sum = "0";
                Poundage = "0";
                Category = "聊天";
                break;
            // Codes with no case, such as 11, 13, 20, 22, 24, 25, 26, 27, 49, 50, 51 and the -1
            // from getType, keep every amount at "0" with Category "0".
            default:
                Category = "0";
                break;
        }
        // The field order is fixed, because the click handler reads the fields by position after
        // splitting on "&&".
        sTotal = TotalPrice + "&&" + Sum + "&&" + Poundage + "&&" + ZMoney + "&&" + Pay + "&&" + Category;
        return sTotal;
    }

    /**
     * Picks the deciding code of a combined entry. If the text contains "20" and no part is 14 to
     * 19, the answer is 20. The "20" test is on the whole string, not on the parts. Otherwise the
     * first part, left to right, that is listed in Seq1 is returned. For example, "13&&12" returns
     * 12. The result is -1 if no part matches.
     */
    private int getType(String type) {
        String[] mix = type.split("&&");
        // \b treats the '&' separators as word boundaries. So "15&&20" counts as having a 14 to 19
        // part and skips the early return of 20.
        if (type.contains("20") && !type.matches(".*\\b1[4-9]\\b.*")) {
            return 20;
        } else {
            for (String st : mix) {
                for (Integer integer : Seq1) {
                    if (st.equals(integer + "")) {
                        return integer;
                    }
                }
            }
        }
        return -1;
    }

    private boolean isInteger(CharSequence str) {
        return Pattern.compile("^[-\\+]?[\\d]*$").matcher(str).matches();
    }

    /**
     * Sets the row label (tv_type) and description (tv_describe) for the deciding code. Most
     * branches differ only in the label. They hand the codes and amounts to getComment, split on
     * "&&" for a combined entry or wrapped as one-element arrays for a single one.
     */
    private void Distinguish(int changeTyPe, TextView tv_type, TextView tv_describe, MoneyChangeBean.MoneyChangeListBean data) {
        Seq1.indexOf(changeTyPe);
        // These codes use a single amount. For a combined entry it is the amount of that code.
        if (changeTyPe == 10 || changeTyPe == 21 || changeTyPe == 22 || changeTyPe == 24 || changeTyPe == 25) {
            // The code's position in Seq3 picks both texts. Code 21 sits at position 1, which
            // gives "调整" and "资金调整", and an amount of 50.5 gives "资金调整50.50元". Unlike getComment,
            // this keeps any sign.
            String category = sCategory[Seq3.indexOf(changeTyPe)];
            String Detailed = sDetailed[Seq3.indexOf(changeTyPe)];
            tv_type.setText(category);
            tv_describe.setText(Detailed + getPrice(getBal(data, changeTyPe)) + sCompany);
        } else if (changeTyPe == 31 || changeTyPe == 32) {
            tv_type.setText("保单");
            if (data.getChangeType().contains("&&")) {
                tv_describe.setText(getComment(data.getChangeType().split("&&"), changeTyPe, data.getChangeBal().split("&&")));
            } else {
                tv_describe.setText(getComment(new String[]{data.getChangeType()}, changeTyPe, new String[]{data.getChangeBal()}));
            }
        } else if (changeTyPe == 35 || changeTyPe == 36) {//人寿保险支付
            //人寿保险退款
            tv_type.setText("保险");
            if (data.getChangeType().contains("&&")) {
                tv_describe.setText(getComment(data.getChangeType().split("&&"), changeTyPe, data.getChangeBal().split("&&")));
            } else {
                tv_describe.setText(getComment(new String[]{data.getChangeType()}, changeTyPe, new String[]{data.getChangeBal()}));
            }
        } else if (changeTyPe == 33 || changeTyPe == 34 || changeTyPe == 37 || changeTyPe == 38 || changeTyPe == 40 || changeTyPe == 41 || changeTyPe == 42) {
            tv_type.setText("托管");
            if (data.getChangeType().contains("&&")) {
                tv_describe.setText(getComment(data.getChangeType().split("&&"), changeTyPe, data.getChangeBal().split("&&")));
            } else {
                tv_describe.setText(getComment(new String[]{data.getChangeType()}, changeTyPe, new String[]{data.getChangeBal()}));
            }
        } else if (changeTyPe == 43 || changeTyPe == 44 || changeTyPe == 45 || changeTyPe == 46 || changeTyPe == 47 || changeTyPe == 48 || changeTyPe == 49 || changeTyPe == 50) {
            tv_type.setText("聊天");
            if (data.getChangeType().contains("&&")) {
                tv_describe.setText(getComment(data.getChangeType().split("&&"), changeTyPe, data.getChangeBal().split("&&")));
            } else {
                tv_describe.setText(getComment(new String[]{data.getChangeType()}, changeTyPe, new String[]{data.getChangeBal()}));
            }
        } else if (changeTyPe == 51) {
            tv_type.setText("短信");
            if (data.getChangeType().contains("&&")) {
                tv_describe.setText(getComment(data.getChangeType().split("&&"), changeTyPe, data.getChangeBal().split("&&")));
            } else {
                tv_describe.setText(getComment(new String[]{data.getChangeType()}, changeTyPe, new String[]{data.getChangeBal()}));
            }
        } else if (changeTyPe == 39) {
            tv_type.setText("赎回");
            if (data.getChangeType().contains("&&")) {
                tv_describe.setText(getComment(data.getChangeType().split("&&"), changeTyPe, data.getChangeBal().split("&&")));
            } else {
                tv_describe.setText(getComment(new String[]{data.getChangeType()}, changeTyPe, new String[]{data.getChangeBal()}));
            }
        } else if (changeTyPe == 28 || changeTyPe == 29) {//商城订单支付 商城订单退款
            tv_type.setText("商城");
            if (data.getChangeType().contains("&&")) {
                tv_describe.setText(getComment(data.getChangeType().split("&&"), changeTyPe, data.getChangeBal().split("&&")));
            } else {
                tv_describe.setText(getComment(new String[]{data.getChangeType()}, changeTyPe, new String[]{data.getChangeBal()}));
            }
        } else {
            // In this branch, code 12 is labelled "提现", and 14 and 15 are labelled "结算".
            String sWithdraw = "提现";
            if (changeTyPe == 12 || changeTyPe == 14 || changeTyPe == 15) {
                tv_type.setText(changeTyPe == 12 ? sWithdraw : "结算");
                if (data.getChangeType().contains("&&")) {
                    tv_describe.setText(getComment(data.getChangeType().split("&&"), changeTyPe, data.getChangeBal().split("&&")));
                } else {
                    tv_describe.setText(getComment(new String[]{data.getChangeType()}, changeTyPe, new String[]{data.getChangeBal()}));
                }
            } else if (changeTyPe == 16 || changeTyPe == 17 || changeTyPe == 18 || changeTyPe == 19) {
                String coment = "撤销";
                // This uses contains, so the word counts at any position, unlike the indexOf > 0
                // test for code 19 in getPrices.
                if (data.getComment().contains("仲裁")) {
                    coment = "仲裁";
                }
                tv_type.setText(coment);
                if (data.getChangeType().contains("&&")) {
                    tv_describe.setText(getComment(data.getChangeType().split("&&"), changeTyPe, data.getChangeBal().split("&&")));
                } else {
                    tv_describe.setText(getComment(new String[]{data.getChangeType()}, changeTyPe, new String[]{data.getChangeBal()}));
                }
            } else if (changeTyPe == 23) {//平台返利
                tv_type.setText("返利");
                if (data.getChangeType().contains("&&")) {
                    String[] mix = data.getChangeType().split("&&");
                    String[] mixZ = data.getChangeBal().split("&&");
                    LogUtil.e("splitType:" + mix.length);
                    String Com = getComment(mix, changeTyPe, mixZ);
                    tv_describe.setText(Com);
                } else {
                    tv_describe.setText(getComment(new String[]{data.getChangeType()}, changeTyPe, new String[]{data.getChangeBal()}));
                }
            } else if (changeTyPe == 20) {
                tv_type.setText("结算");
                if (data.getChangeType().contains("&&")) {
                    tv_describe.setText(getComment(data.getChangeType().split("&&"), changeTyPe, data.getChangeBal().split("&&")));
                } else {
                    tv_describe.setText(getComment(new String[]{data.getChangeType()}, changeTyPe, new String[]{data.getChangeBal()}));
                }
            } else {
                // Reached by codes that no branch above names, including -1 from getType. Here
                // tv_type is written only for 11, 13, 26 and 27. The whole change type is passed
                // as one part, so a combined string fails to parse in getComment and ends in
                // handleData's catch.
                if (changeTyPe == 11) {
                    tv_type.setText("充值");
                } else if (changeTyPe == 13) {
                    tv_type.setText("提现");
                } else if (changeTyPe == 20 || changeTyPe == 26 || changeTyPe == 27) {
                    tv_type.setText("结算");
                }
                tv_describe.setText(getComment(new String[]{data.getChangeType()}, changeTyPe, new String[]{data.getChangeBal()}));
            }
        }
    }

    /**
     * Writes the signed total of all amounts. For "-100&&-2.5" the sum -102.5 shows as "-102.50",
     * and for "3&&2" it shows as "+5". Zero gets no sign, and a negative keeps the '-' from
     * getPrice.
     */
    private void setPrice(MoneyChangeBean.MoneyChangeListBean changeBean, TextView view) {
        if (changeBean.getChangeBal().contains("&&")) {
            String[] mix = changeBean.getChangeBal().split("&&");
            Double prices = 0.000;
            for (String s : mix) {
                prices += Double.parseDouble(s);
            }
            view.setText((prices > 0 ? "+" : "") + String.valueOf(getPrice(prices)));
        } else {
            Double s = Double.parseDouble(changeBean.getChangeBal());
            view.setText((s > 0 ? "+" : "") + String.valueOf(getPrice(s)));
        }

    }

    /**
     * 获取comment
     *
     * @param changeType 金额类型代码
     * @param changeTyPe 当前类型代码
     * @param changeBals 金额
     * @return 转换comment
     */
    private String getComment(String[] changeType, int changeTyPe, String[] changeBals) {
        int index;
        LogUtil.e("getComment:" + changeTyPe);
        String headCon = "";
        String tailCon = "";
        // Parts equal to the current code go to headCon, and every other part whose code is 10 to
        // 51 goes to tailCon, so the deciding code's text comes first. Any part must parse as an
        // integer and have a numeric amount at the same position.
        for (int i = 0; i < changeType.length; i++) {
            // index follows the sComment table. A part equal to the current code skips the range
            // check below, so that code must lie from 10 to 51.
            index = Integer.parseInt(changeType[i]) - 10;
            if (changeType[i].equals(changeTyPe + "")) {
                String Price = getPrice(Double.parseDouble(changeBals[i]));
                // Amounts are shown without sign, so "-2.50" becomes "2.50".
                if (Price.contains("-")) {
                    Price = Price.substring(1, Price.length());
                }
                if (TextUtils.isEmpty(headCon)) {
                    headCon = sComment[index] + Price + sCompany;
                } else {
                    headCon += "," + sComment[index] + Price + sCompany;
                }
            } else if (index >= 0 && index < sComment.length) {
                String Price = getPrice(Double.parseDouble(changeBals[i]));
                if (Price.contains("-")) {
                    Price = Price.substring(1, Price.length());
                }
                if (TextUtils.isEmpty(tailCon)) {
                    tailCon = sComment[index] + Price + sCompany;
                } else {
                    tailCon += "," + sComment[index] + Price + sCompany;
                }
            }
        }
        LogUtil.e("headCon:" + headCon);
        //排序
        if (!TextUtils.isEmpty(tailCon)) {
            headCon = headCon + "," + tailCon;
        }
        return headCon;
    }


    /**
     * Returns the amount at the position of the first part equal to code. For example, code 10 in
     * "10&&11" with "100&&-1" gives 100. With no match, it parses the whole amount text, which
     * works only for a single amount.
     */
    private double getBal(MoneyChangeBean.MoneyChangeListBean bean, int code) {
        String[] types = bean.getChangeType().split("&&");
        String[] bals = bean.getChangeBal().split("&&");
        for (int i = 0; i < types.length && i < bals.length; i++) {
            if (types[i].equals(code + "")) {
                return Double.parseDouble(bals[i]);
            }
        }
        return Double.parseDouble(bean.getChangeBal());
    }

    //保留2位小数
    private String RetainPrice(double price) {
        // Always gives two decimals and at least one integer digit: 3 gives "3.00" and -0.5 gives
        // "-0.50".
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(price);
    }

    /**
     * Whole values drop the decimals, so 100.0 gives "100". Other values get two decimals, so 12.5
     * gives "12.50", rounded half-even as DecimalFormat does by default.
     */
    private String getPrice(Double price) {
        DecimalFormat df;
        df = new DecimalFormat("#0.00");
        return (isIntegerForDouble(price) ? (int) price.doubleValue() : df.format(price)) + "";
    }

    /**
     * Measures only the distance above the floor. So 5.00000000001 counts as whole, but
     * 4.99999999999 does not, and getPrice shows it as "5.00".
     */
    public static boolean isIntegerForDouble(double number) {
        double eInt = Math.abs(number - Math.floor(number));
        return eInt < 0.0000000001;
    }
}
