/*
 * Builds the row of prefix tags shown before an order title and pads the title with one blank
 * block per tag. Each public addOrderPrefixTag overload reads isPub, PriPartner, InGoodPrice,
 * OrderType and Title from the order bean it receives. It turns these into flags for getTagList,
 * which returns an ordered list of SHOW_FIXTAG_POS values. The same list feeds a horizontal
 * RecyclerView through PrefixTagAdapter and the leading spaces written by setOrdetTitle, so tags
 * and padding stay in step. A null bean yields a single SHOW_POS_1 tag and an empty title.
 */
package io.dcloud.H514D19D6.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleRecommendModel;
import io.dcloud.H514D19D6.activity.history.entity.FootMark;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderList;
import io.dcloud.H514D19D6.activity.user.help.entity.SearchOrderEntity;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.OrderListBean;
import io.dcloud.H514D19D6.entity.OrderRecommentdListBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.homeorder.adapter.PrefixTagAdapter;

import java.util.ArrayList;
import java.util.List;

//订单标题前缀标签工具
public class OrderPrefixTagUtil {
    /**
     * Initialised on the first getInstance call, so the single instance is created lazily and only
     * once.
     */
    private static class OrderPrefixTagHolder {
        private static final OrderPrefixTagUtil instance = new OrderPrefixTagUtil();
    }

    private OrderPrefixTagUtil() {
    }

    public static OrderPrefixTagUtil getInstance() {
        return OrderPrefixTagHolder.instance;
    }

    /**
     * @param type 类型0：列表、1：详情
     * @param mContext
     * @param recyclerView
     * @param orderListBean              找活订单列表
     * @param levelOrderBean             发活订单列表
     * @param levelOrderListBean         换一批订单列表
     * @param orderDeatilsBean           详情
     * @param footMarkBean               最近浏览
     * @param tv_title
     */
    public void addOrderPrefixTag(int type, Context mContext, RecyclerView recyclerView,
                                  OrderListBean.LevelOrderListBean orderListBean,
                                  LevelOrderList.LevelOrderListBean levelOrderBean,
                                  OrderRecommentdListBean.LevelOrderListBean levelOrderListBean,
                                  OrderDeatilsBean orderDeatilsBean,
                                  FootMark footMarkBean,
                                  TextView tv_title, boolean isPress) {

        int isPub;
        String orderTitle = "";
        boolean isGoodOrder, isCommonOrder, isPartnerOrder, isMarketOrder, isBiaoLeiOrder;

        // When all five beans are null, defaults are used instead of reading footMarkBean, which
        // every final else branch below assumes is non-null.
        if (orderListBean == null && levelOrderBean == null && levelOrderListBean == null && orderDeatilsBean == null && footMarkBean == null) {
            //标签全部默认不设置
            isPub = 1;
            isGoodOrder = false;
            isCommonOrder = false;
            isPartnerOrder = false;
            isMarketOrder = false;
            orderTitle = "";
            isBiaoLeiOrder = false;

        } else {
            // Each chain checks the beans in the same order, from orderListBean down to
            // footMarkBean. If several are passed, every value comes from the first non-null one.
            if (orderListBean != null) {
                isPub = orderListBean.getIsPub();
            } else if (levelOrderBean != null) {
                isPub = levelOrderBean.getIsPub();
            } else if (levelOrderListBean != null) {
                isPub = levelOrderListBean.getIsPub();
            } else if (orderDeatilsBean != null) {
                isPub = orderDeatilsBean.getIsPub();
            } else {
                isPub = footMarkBean.getIsPub();
            }

            //接单类型 1:陪陪练 0：不是
            String priPartner;
            if (orderListBean != null) {
                priPartner = orderListBean.getPriPartner();
            } else if (levelOrderBean != null) {
                priPartner = levelOrderBean.getPriPartner();
            } else if (levelOrderListBean != null) {
                priPartner = levelOrderListBean.getPriPartner();
            } else if (orderDeatilsBean != null) {
                priPartner = orderDeatilsBean.getPriPartner();
            } else {
                priPartner = footMarkBean.getPriPartner();
            }

            // isPub 3 with PriPartner "1" becomes 99, and getTagList expands 99 into SHOW_POS_2
            // plus SHOW_POS_3, the same pair as isPub 4. A null or empty PriPartner keeps 3, which
            // gives SHOW_POS_3 alone.
            if (isPub == 3 && !TextUtils.isEmpty(priPartner) && priPartner.equals("1")) {
                isPub = 99;
            }

            //isPub==4  内部和公共：isPub == 0 || isPub == 4   内部和公共 显示同一个界面
            //isPub == 3  ? 陪陪练
            //isPub ==1  ? 公共

            //优质条目
            if (orderListBean != null) {
                isGoodOrder = orderListBean.getInGoodPrice() == 1;
            } else if (levelOrderBean != null) {
                isGoodOrder = levelOrderBean.getInGoodPrice() == 1;
            } else if (levelOrderListBean != null) {
                isGoodOrder = levelOrderListBean.getInGoodPrice() == 1;
            } else if (orderDeatilsBean != null) {
                isGoodOrder = orderDeatilsBean.getInGoodPrice() == 1;
            } else {
                isGoodOrder = footMarkBean.getInGoodPrice() == 1;
            }

            //订单类型(1找活，2:发活)
            if (orderListBean != null) {
                isCommonOrder = orderListBean.getOrderType() == 1;
            } else if (levelOrderBean != null) {
                // This bean carries OrderType as a String and is compared with equals, while the
                // other beans' values are compared with ==.
                isCommonOrder = levelOrderBean.getOrderType().equals("1");
            } else if (levelOrderListBean != null) {
                isCommonOrder = levelOrderListBean.getOrderType() == 1;
            } else if (orderDeatilsBean != null) {
                isCommonOrder = orderDeatilsBean.getOrderType() == 1;
            } else {
                isCommonOrder = footMarkBean.getOrderType() == 1;
            }
            //订单类型(1找活，2:发活)
            if (orderListBean != null) {
                isMarketOrder = orderListBean.getOrderType() == 2;
            } else if (levelOrderBean != null) {
                isMarketOrder = levelOrderBean.getOrderType().equals("2");
            } else if (levelOrderListBean != null) {
                isMarketOrder = levelOrderListBean.getOrderType() == 2;
            } else if (orderDeatilsBean != null) {
                isMarketOrder = orderDeatilsBean.getOrderType() == 2;
            } else {
                isMarketOrder = footMarkBean.getOrderType() == 2;
            }
            //行业指数条目
            if (orderListBean != null) {
                isPartnerOrder = orderListBean.getOrderType() == 3;
            } else if (levelOrderBean != null) {
                isPartnerOrder = levelOrderBean.getOrderType().equals("3");
            } else if (levelOrderListBean != null) {
                isPartnerOrder = levelOrderListBean.getOrderType() == 3;
            } else if (orderDeatilsBean != null) {
                isPartnerOrder = orderDeatilsBean.getOrderType() == 3;
            } else {
                isPartnerOrder = footMarkBean.getOrderType() == 3;
            }
            //订单标题
            if (orderListBean != null) {
                orderTitle = orderListBean.getTitle();
            } else if (levelOrderBean != null) {
                orderTitle = levelOrderBean.getTitle();
            } else if (levelOrderListBean != null) {
                orderTitle = levelOrderListBean.getTitle();
            } else if (orderDeatilsBean != null) {
                orderTitle = orderDeatilsBean.getTitle();
            } else {
                orderTitle = footMarkBean.getTitle();
            }
            //self_type：订单类型：1-找活，2-发活，3-行业指数,4搬类（仅最近浏览页面使用）
            String orderType;
            if (orderListBean != null) {
                // Appending "" turns the numeric type into text, so type 4 becomes "4" for
                // isBiaoLeiOrder.
                orderType = orderListBean.getOrderType() + "";
            } else if (levelOrderBean != null) {
                orderType = levelOrderBean.getOrderType();
            } else if (levelOrderListBean != null) {
                orderType = levelOrderListBean.getOrderType() + "";
            } else if (orderDeatilsBean != null) {
                orderType = orderDeatilsBean.getOrderType() + "";
            } else {
                orderType = footMarkBean.getOrderType() + "";
            }

            // Type 4 sets only this flag, while types 1, 2 and 3 set the three flags above.
            // getTagList adds at most one tag for all of them together.
            isBiaoLeiOrder = isBiaoLeiOrder(orderType);
        }

        // Both the tag row and the title padding use this one list, so the number of blank blocks
        // matches the number of tags.
        List<SHOW_FIXTAG_POS> fixtagPosList = getTagList(type, isPub, isGoodOrder, isCommonOrder, isPartnerOrder, isMarketOrder, isBiaoLeiOrder);
        initTagRecyView(mContext, recyclerView, fixtagPosList, isPress);
        setOrdetTitle(tv_title, fixtagPosList, orderTitle, isPress);

    }

    private boolean isBiaoLeiOrder(String orderType) {
        // Only the exact text "4" matches, so values such as "04" do not count.
        return orderType.equals("4");
    }

    //设置按需前缀找活
    public void addOrderPrefixTag(int type, Context mContext, RecyclerView recyclerView, DoubleRecommendModel.ResultDTO bean, TextView tv_title, boolean isPress) {
        // Same derivation as the five-bean overload, for a single DoubleRecommendModel item, with
        // no priority order to resolve.
        int isPub;
        String orderTitle = "";
        boolean isGoodOrder = false, isCommonOrder = false, isPartnerOrder = false, isMarketOrder = false, isBiaoLeiOrder = false;
        if (bean != null) { //条目
            isPub = bean.getIsPub();
            //接单类型 1:陪陪练 0：不是
            String priPartner = "" + bean.getPriPartner();
            // Prefixing "" turns a null PriPartner into the text "null", which fails the "1" test
            // without a separate empty check.
            if (isPub == 3 && priPartner.equals("1")) {
                isPub = 99;
            }

            //isPub==4  内部和公共：isPub == 0 || isPub == 4   内部和公共 显示同一个界面
            //isPub == 3  ? 陪陪练
            //isPub ==1  ? 公共

            //优质条目
            isGoodOrder = bean.getInGoodPrice() == 1;
            //订单类型(1找活，2:发活)
            isCommonOrder = bean.getOrderType() == 1;
            //订单类型(1找活，2:发活)
            isMarketOrder = bean.getOrderType() == 2;
            //行业指数条目
            isPartnerOrder = bean.getOrderType() == 3;
            //订单标题
            orderTitle = bean.getTitle();
            //self_type：订单类型：1-找活，2-发活，3-行业指数
            String orderType = bean.getOrderType() + "";
            isBiaoLeiOrder = isBiaoLeiOrder(orderType);

        } else {
            //标签全部默认不设置
            isPub = 1;
            isGoodOrder = false;
            isCommonOrder = false;
            isPartnerOrder = false;
            isMarketOrder = false;
            orderTitle = "";
            isBiaoLeiOrder = false;

        }
        List<SHOW_FIXTAG_POS> fixtagPosList = getTagList(type, isPub, isGoodOrder, isCommonOrder, isPartnerOrder, isMarketOrder, isBiaoLeiOrder);
        // 添加前缀样式集合，显示标题 和标题颜色


        initTagRecyView(mContext, recyclerView, fixtagPosList, isPress);
        setOrdetTitle(tv_title, fixtagPosList, orderTitle, isPress);
    }

    //全局搜索用,查询列表的时候没有5的类型
    public void addOrderPrefixTag(int type, Context mContext, RecyclerView recyclerView, SearchOrderEntity.LevelOrderListBean bean, TextView tv_title, boolean isPress) {
        // Same derivation as the DoubleRecommendModel overload, applied to a search-result bean.
        int isPub;
        String orderTitle = "";
        boolean isGoodOrder = false, isCommonOrder = false, isPartnerOrder = false, isMarketOrder = false, isBiaoLeiOrder = false;
        if (bean != null) { //条目
            isPub = bean.getIsPub();
            //接单类型 1:陪陪练 0：不是
            String priPartner = "" + bean.getPriPartner();
            // As in the other overloads, a null PriPartner becomes "null" here and so never
            // triggers the 99 remap.
            if (isPub == 3 && priPartner.equals("1")) {
                isPub = 99;
            }

            //isPub==4  内部和公共：isPub == 0 || isPub == 4   内部和公共 显示同一个界面
            //isPub == 3  ? 陪陪练
            //isPub ==1  ? 公共

            //优质条目
            isGoodOrder = bean.getInGoodPrice() == 1;
            //订单类型(1找活，2:发活)
            isCommonOrder = bean.getOrderType() == 1;
            //订单类型(1找活，2:发活)
            isMarketOrder = bean.getOrderType() == 2;
            //行业指数条目
            isPartnerOrder = bean.getOrderType() == 3;
            //订单标题
            orderTitle = bean.getTitle();
            //self_type：订单类型：1-找活，2-发活，3-行业指数
            String orderType = bean.getOrderType() + "";
            isBiaoLeiOrder = isBiaoLeiOrder(orderType);

        } else {
            //标签全部默认不设置
            isPub = 1;
            isGoodOrder = false;
            isCommonOrder = false;
            isPartnerOrder = false;
            isMarketOrder = false;
            orderTitle = "";
            isBiaoLeiOrder = false;

        }
        List<SHOW_FIXTAG_POS> fixtagPosList = getTagList(type, isPub, isGoodOrder, isCommonOrder, isPartnerOrder, isMarketOrder, isBiaoLeiOrder);
        // 添加前缀样式集合，显示标题 和标题颜色


        initTagRecyView(mContext, recyclerView, fixtagPosList, isPress);
        setOrdetTitle(tv_title, fixtagPosList, orderTitle, isPress);
    }

    private void setOrdetTitle(TextView tv_title, List<SHOW_FIXTAG_POS> fixtagPosList, String title, boolean isPress) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < fixtagPosList.size(); i++) {
            if (fixtagPosList.get(i) == SHOW_FIXTAG_POS.SHOW_POS_5)
                stringBuffer.append("\u3000\u3000\u3000 ");
            else
                stringBuffer.append("\u3000\u3000  ");
        }
        stringBuffer.append(title);
        tv_title.setText(stringBuffer.toString());
        int black;
        // Both colours are fully opaque ARGB greys, and a pressed item gets the lighter one.
        if (isPress) {
            black = 0xff999999;
        } else {
            black = 0xff333333;
        }

        tv_title.setTextColor(black);
    }

    //设置适配器显示标题前的前缀
    private void initTagRecyView(Context mContext, RecyclerView recyclerView, List<SHOW_FIXTAG_POS> fixtagPosList, boolean isPress) {
        // A new adapter is made on every call, and setAdapter replaces whatever adapter the
        // RecyclerView held before.
        PrefixTagAdapter prefixTagAdapter = new PrefixTagAdapter(mContext);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // 给RecyclerView设置适配器
        recyclerView.setAdapter(prefixTagAdapter);
        // The pressed flag reaches the adapter inside State, alongside the tag list.
        State state = new State<>();
        state.setPress(isPress);

        prefixTagAdapter.setLists(fixtagPosList, state);
    }

    // 列表不需要标明是否下过单  fixtagPosList
    private List<SHOW_FIXTAG_POS> getTagList(int type, int isPub, boolean isGoodOrder, boolean isCommonOrder, boolean isPartnerOrder, boolean isMarketOrder, boolean isBiaoLeiOrder) {
        // isPub adds zero, one or two tags, and the flags then add at most one more. For example,
        // isPub 4 with a good order gives [SHOW_POS_2, SHOW_POS_3, SHOW_POS_4] for a list, or
        // SHOW_POS_5 in place of SHOW_POS_4 when type is 1. isPub 2 matches no branch here and
        // adds nothing.
        List<SHOW_FIXTAG_POS> fixtagPosList = new ArrayList<>();
        if (isPub == 1) {
            fixtagPosList.add(SHOW_FIXTAG_POS.SHOW_POS_1);
        } else if (isPub == 0) {
            fixtagPosList.add(SHOW_FIXTAG_POS.SHOW_POS_2);
        } else if (isPub == 3) {
            fixtagPosList.add(SHOW_FIXTAG_POS.SHOW_POS_3);
        } else if (isPub == 4) {
            fixtagPosList.add(SHOW_FIXTAG_POS.SHOW_POS_2);
            fixtagPosList.add(SHOW_FIXTAG_POS.SHOW_POS_3);
        }else if (isPub == 99) {
            fixtagPosList.add(SHOW_FIXTAG_POS.SHOW_POS_2);
            fixtagPosList.add(SHOW_FIXTAG_POS.SHOW_POS_3);
        }


        // A good order takes precedence over the order type, so a good type-1 order shows
        // SHOW_POS_4 or SHOW_POS_5 and not SHOW_POS_7.
        if (isGoodOrder) {
            if (type == 1) {//详情
                fixtagPosList.add(SHOW_FIXTAG_POS.SHOW_POS_5);
            } else {//列表显示
                fixtagPosList.add(SHOW_FIXTAG_POS.SHOW_POS_4);
            }
        } else if (isCommonOrder) {
            fixtagPosList.add(SHOW_FIXTAG_POS.SHOW_POS_7);
        } else if (isMarketOrder) {
            fixtagPosList.add(SHOW_FIXTAG_POS.SHOW_POS_6);
        } else if (isPartnerOrder) {
            fixtagPosList.add(SHOW_FIXTAG_POS.SHOW_POS_8);
        }else if (isBiaoLeiOrder) {
            fixtagPosList.add(SHOW_FIXTAG_POS.SHOW_POS_9);
        }

        return fixtagPosList;
    }

    /**
     * 声明一个枚举常量来标记位置
     **/
    public enum SHOW_FIXTAG_POS {

        /**
         * Added for isPub 1, which is also the default when no bean is given.
         */
        SHOW_POS_1,
        /**
         * Added for isPub 0, 4 and 99.
         */
        SHOW_POS_2,

        // 陪练
        SHOW_POS_3,
        // 优质
        SHOW_POS_4,
        /**
         * Detail-page form of the good-order tag, and setOrdetTitle reserves a wider gap for it.
         */
        SHOW_POS_5,
        /**
         * Added for OrderType 2 when the order is not a good order.
         */
        SHOW_POS_6,
        /**
         * Added for OrderType 1 when the order is not a good order.
         */
        SHOW_POS_7,

        //行业指数
        SHOW_POS_8,
        //搬类标签
        SHOW_POS_9

    }
}
