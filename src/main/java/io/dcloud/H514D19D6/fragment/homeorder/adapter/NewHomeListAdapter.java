/*
 * Binds order-list entries into a RecyclerView using two layouts: rows whose item type is 3 show a
 * banner carousel from the image list given to setBannerList, and every other row shows an order
 * card. The host configures the adapter through setters: banner images, rule models, the no-ensure
 * flag, the unit-price flag and the idle-slot status. These values are shared by all rows and read
 * again on each bind. setBannerList and setRules refresh the list themselves, but the flag setters
 * only take effect when rows are next bound. handleData fills each card and calls setTxtAcTag,
 * setRulesView and setBanner. Taps go to the pay, keyword and banner listeners. The fragment
 * stored by setBannerList or setRules supplies the banner lifecycle owner and the FragmentManager
 * for rule dialogs.
 */
package io.dcloud.H514D19D6.fragment.homeorder.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gcssloop.widget.RCRelativeLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.adapter.ImageAdapter;
import io.dcloud.H514D19D6.adapter.KeyWordListAdapter;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.KeyBean;
import io.dcloud.H514D19D6.entity.Notice;
import io.dcloud.H514D19D6.entity.OrderListBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.TagsBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.fragment.dialog.RewardHintDialog;
import io.dcloud.H514D19D6.fragment.homeorder.entity.OrderRuleModel;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.DebounceUtils;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.OrderPrefixTagUtil;
import io.dcloud.H514D19D6.utils.PriceTextUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.MyTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class NewHomeListAdapter extends MySimpleStateRvAdapter<OrderListBean.LevelOrderListBean> {
    private Context mContext;
    /**
     * Receives card taps with the row position, or -1 for taps on the idle-slot strip; rule labels
     * also open their dialog only while this listener is set.
     */
    private MyClickListener<OrderListBean.LevelOrderListBean> mPayClick;
    private MyClickListener<String> mKeyWordClick;
    private MyClickListener<Notice> bannerClick;
    private MyClickListener<TagsBean.ResultBean> mTagClick;

    private int mIsPub = 1;

    /**
     * With "1" every card shows the zero-ensure label and strikes through the ensure amount; any
     * other value hides the label. The list is not refreshed here.
     */
    public void setShowNoEnsure(String showNoEnsure) {
        ShowNoEnsure = showNoEnsure;
    }

    public void setIsPub(int pub) {
        mIsPub = pub;
    }

    //闲时点抢单按钮显示的文字
    public void setXsdStauts(int xsdStauts) {
        xsd_status = xsdStauts;
    }

    private boolean UnitPrice = false;

    /**
     * Controls whether normal cards show the per-round unit price line.
     */
    public void setUnitPrice(boolean unitPrice) {
        UnitPrice = unitPrice;
    }

    /**
     * May be replaced by null through setBannerList; handleData treats null like an empty list and
     * hides the banner.
     */
    private List<Notice> imgs = new ArrayList<>();
    /**
     * Walked in list order by setRulesView for every normal card, so the order of entries decides
     * which rule label a card shows.
     */
    private List<OrderRuleModel.ResultBean> rules = new ArrayList<>();
    private Fragment fragment;

    public void setBannerList(Fragment fragment, List<Notice> list) {
        this.fragment = fragment;
        this.imgs = list;
        notifyDataSetChanged();
    }

    public void setRules(Fragment fragment, List<OrderRuleModel.ResultBean> list) {
        this.fragment = fragment;
        this.rules = list;
        notifyDataSetChanged();
    }

    private String ShowNoEnsure = "0";

    public NewHomeListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Uses the item's own type, and falls back to 2 (an order card) when the list is null, empty
     * or shorter than the position.
     */
    @Override
    public int getItemViewType(int position) {
        // 获取列表数据
        if (lists != null && !lists.isEmpty() && lists.size() > position) {
            return lists.get(position).getItemType();
        }
        return 2;
    }

    @Override
    public int layoutId(int viewType) {
        // Type 3 maps to the banner layout; every other type, including the fallback 2, maps to
        // the order card.
        if (viewType == 3) {
            return R.layout.item_banner;
        }
        return R.layout.item_new_home_order;
    }

    /**
     * Starts at 0, which falls into the default case and keeps the strip hidden.
     */
    int xsd_status = 0;
    @Override
    public void handleData(MyRvViewHolder holder, int position, OrderListBean.LevelOrderListBean item, State baseS) {
        try {
            // A banner row reads only the shared image list, not the item, and hides its container
            // when there are no images.
            if (item.getItemType() == 3) {
                RCRelativeLayout llBanner = holder.getView(R.id.ll_banner);
                Banner banner = holder.getView(R.id.banner);

                if (imgs == null || imgs.isEmpty()) {
                    llBanner.setVisibility(View.GONE);
                } else {
                    llBanner.setVisibility(View.VISIBLE);
                    setBanner(banner, imgs);
                }
            } else {
                RelativeLayout xsdLayout = holder.getView(R.id.ll_xsd);
                View clickxsdLayout = holder.getView(R.id.click_xsd);
                RelativeLayout layout = holder.getView(R.id.rl);
                View bg = holder.getView(R.id.mask);
                RecyclerView iconRv = holder.getView(R.id.recy_icons);
                LinearLayout rule = holder.getView(R.id.ll_xs_rule);
                TextView rulename = holder.getView(R.id.txt_rule);
                TextView tvPrice = holder.getView(R.id.tv_price);
                TextView tvTitle = holder.getView(R.id.tv_title);

                TextView tvSpecail = holder.getView(R.id.tv_specail);

                TextView tvGameServer = holder.getView(R.id.tv_constituency);

                TextView tvDeposit = holder.getView(R.id.tv_deposit);

                TextView tvEnsure = holder.getView(R.id.tv_bail);
                TextView tvTimeLimit = holder.getView(R.id.tv_time_limit);
                TextView tvZeroEnsure = holder.getView(R.id.tv_zero);
                TextView tvName = holder.getView(R.id.tv_name);
                ImageView iv_beoverdue = holder.getView(R.id.iv_beoverdue);
                ImageView img_xsd = holder.getView(R.id.img_xsd);
                TextView deviate = holder.getView(R.id.tv_head);
                RecyclerView keyword_rc = holder.getView(R.id.recycleview);
                RelativeLayout normal = holder.getView(R.id.item);
                RelativeLayout keyword = holder.getView(R.id.item_kw);
                TextView tv_focused = holder.getView(R.id.tv_focused);
                TextView tv_onself = holder.getView(R.id.tv_onself);
                TextView txt_ziy = holder.getView(R.id.txt_ziy);
                TextView txt_ziy_gray = holder.getView(R.id.txt_ziy_gray);
                TextView tv_UnitPrice = holder.getView(R.id.tv_UnitPrice);

                String unitPrice = item.getUnitPrice();
                if (!TextUtils.isEmpty(unitPrice)) {
                    // Formats a non-empty unit price to two decimals; an empty value leaves the
                    // text as "约¥/场" with no number.
                    unitPrice = PriceTextUtil.getInstance().formatPrice(Double.parseDouble(unitPrice), 2);
                }
                tv_UnitPrice.setText("约" + Html.fromHtml("&yen").toString() + unitPrice + "/场");

                // A keyword row hides the normal card and instead shows a three-column grid of
                // fixed keywords chosen by game ID: 107, 100 and 121 have their own arrays, and
                // any other ID uses the 124 array. A new grid adapter is made on every bind.
                boolean isKeyWord = item.isShowKeyWord();
                {
                    if (isKeyWord) {
                        LogUtil.e("显示关键词搜索");
                        String gameId = item.getGameID();
                        String[] keyword_stringArray = mContext.getResources().getStringArray(gameId.equals("107") ? R.array.keyworod_107 : (gameId.equals("100") ? R.array.keyworod_100 : (gameId.equals("121") ? R.array.keyworod_121 : R.array.keyworod_124))
                        );//1.导入数组
                        normal.setVisibility(View.GONE);
                        keyword.setVisibility(View.VISIBLE);
                        KeyWordListAdapter keyWordListAdapter = new KeyWordListAdapter(mContext);
                        keyword_rc.setLayoutManager(new GridLayoutManager(mContext, 3));
                        List<String> list = Arrays.asList(keyword_stringArray);//2.把数组转化为list
                        keyword_rc.setAdapter(keyWordListAdapter);
                        keyWordListAdapter.setLists(list, null);
                        // The shared kwListener is passed in, so a keyword tap reaches whatever
                        // listener setKeyWordClick holds at tap time.
                        keyWordListAdapter.setKeyWordClick(kwListener);
                    } else {
                        normal.setVisibility(View.VISIBLE);
                        keyword.setVisibility(View.GONE);

                        tv_UnitPrice.setVisibility(UnitPrice ? View.VISIBLE : View.GONE);

                        String zoneServerID = item.getZoneServerID();
                        // The idle-slot strip appears only on the first row, and only when its
                        // zone server ID starts with "107". For example, statuses 7 and 13 both
                        // show the same image.
                        if (position == 0 && zoneServerID.startsWith("107")) {
                            switch (xsd_status) {
                                //隐藏
                                default:
                                    xsdLayout.setVisibility(View.GONE);
                                    clickxsdLayout.setVisibility(View.GONE);
                                    break;
                                //普通闲时点
                                case 3:
                                    img_xsd.setImageResource(R.mipmap.bg_xsd_order);
                                    xsdLayout.setVisibility(View.VISIBLE);
                                    clickxsdLayout.setVisibility(View.VISIBLE);
                                    break;
                                //遥闲点
                                case 7:
                                case 13:
                                    img_xsd.setImageResource(R.mipmap.bg_yxd_order);
                                    xsdLayout.setVisibility(View.VISIBLE);
                                    clickxsdLayout.setVisibility(View.VISIBLE);
                                    break;
                                //标雷
                                case 5:
                                    img_xsd.setImageResource(R.mipmap.head_biaolei);
                                    xsdLayout.setVisibility(View.VISIBLE);
                                    clickxsdLayout.setVisibility(View.VISIBLE);
                                    break;
                            }
                        } else {
                            // Other rows hide the strip explicitly so a recycled view does not
                            // keep it visible.
                            clickxsdLayout.setVisibility(View.GONE);
                            xsdLayout.setVisibility(View.GONE);
                        }
                        // Appends ".00" to the raw price, so a price of "30" gives "¥ 30.00". The
                        // bare price and an 18sp size are passed along to Util.getTextSpan.
                        String text = Html.fromHtml("&yen").toString() + " " + item.getPrice() + ".00";
                        String price = "";
                        // Because the price is concatenated with "", a null price becomes "null"
                        // and is not empty, so only an empty string falls back to "0".
                        if (!TextUtils.isEmpty(item.getPrice() + "")) {
                            price = item.getPrice();
                        } else {
                            price = "0";
                        }
                        tvPrice.setText(Util.getTextSpan(mContext, Util.sp2px(mContext, 18), text, price));

                        // When both parts are present they are added as integers, for example "50"
                        // and "30" show "80元". If either is empty or not a whole number, the raw
                        // parts are shown as "a/b元".
                        String baozheng = item.getEnsure1() + '/' + item.getEnsure2() + "元";
                        if (!TextUtils.isEmpty(item.getEnsure1()) && !TextUtils.isEmpty(item.getEnsure2())) {
                            try {
                                int ensure1 = Integer.parseInt(item.getEnsure1());
                                int ensure2 = Integer.parseInt(item.getEnsure2());
                                baozheng = (ensure1 + ensure2) + "元";
                            } catch (NumberFormatException ignored) {
                                // keeps the raw parts
                            }
                        }
                        tvEnsure.setText(baozheng);

                        tvTimeLimit.setText(mContext.getResources().getString(R.string.s_timelimit, item.getTimeLimit() + "小时"));
                        // Orders whose LevelType2 is "21" hide the time limit.
                        if (item.getLevelType2().equals("21")) {
                            tvTimeLimit.setVisibility(View.GONE);
                        } else {
                            tvTimeLimit.setVisibility(View.VISIBLE);
                        }
                        if (ShowNoEnsure.equals("1")) {
                            tvZeroEnsure.setVisibility(View.VISIBLE);
                            // setFlags replaces every paint flag at once, so the else branch must
                            // reset to anti-alias only; otherwise a recycled row would keep its
                            // strike-through.
                            tvEnsure.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        } else {
                            tvEnsure.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                            tvZeroEnsure.setVisibility(View.GONE);
                        }

                        tvName.setText(item.getCreate());
                        // A card tap is forwarded only when Fastclick.isFastClick() returns true.
                        // The strip below forwards only when DebounceUtils.isFastClick(500)
                        // returns false.
                        layout.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                if (mPayClick == null) {
                                    return;
                                }

                                //过滤快速点击
                                if (Fastclick.isFastClick()) {
                                    mPayClick.onClick(item, position);
                                }
                            }
                        });
                        holder.getView(R.id.click_xsd).setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                if (mPayClick == null) {
                                    return;
                                }
                                //过滤快速点击
                                if (!DebounceUtils.isFastClick(500)) {
                                    // Passes -1 instead of the position so the listener can tell a
                                    // strip tap from a card tap on the same item.
                                    mPayClick.onClick(item, -1);
                                }
                            }
                        });



                        tvGameServer.setText(Util.getInstance().DistrictTransformation(item.getGame(), item.getZone(), item.getServer()));

                        setRulesView(rule, rulename, item);
                    }
                }

                // Runs for keyword rows and normal cards alike, so both can show the activity tag.
                setTxtAcTag(holder, item);

                boolean isbeoverdue = false;
                boolean ispostion = false;


                // The state object holds position sets: positions in getPostionS show the mask,
                // and positions in getBeoverdueS show the overdue icon. Without a state object,
                // only the mask is hidden.
                if (baseS != null) {
                    isbeoverdue = baseS.getBeoverdueS().contains(position);
                    ispostion = baseS.getPostionS().contains(position);
                    bg.setVisibility(ispostion ? View.VISIBLE : View.GONE);
                    iv_beoverdue.setVisibility(isbeoverdue ? View.VISIBLE : View.GONE);
                } else {
                    bg.setVisibility(View.GONE);
                }

                // Prices of masked or overdue rows are grey (0xFF999999) and all others red
                // (0xFFE65050). The same condition dims the prefix tags and the title.
                tvPrice.setTextColor(isbeoverdue || ispostion ? 0xFF999999 : 0xFFE65050);

                OrderPrefixTagUtil.getInstance().addOrderPrefixTag(1, mContext, iconRv, item, null, null, null, null, tvTitle, isbeoverdue || ispostion);
                //打赏

                int rewardMoney = item.getRewardMoney();
                String str = "";
                // A reward of 5 shows "赏金¥5"; zero or negative rewards leave the text empty, which
                // also hides the view.
                if (rewardMoney > 0) {
                    str = "赏金" + Html.fromHtml("&yen").toString() + rewardMoney;
                }

                tvSpecail.setText(str);
                tvSpecail.setVisibility(!TextUtils.isEmpty(str) ? View.VISIBLE : View.GONE);

                // Marks the order as the user's own when its creator equals the current nickname;
                // both must be non-null.
                if (item.getCreate() != null && Util.getNickName() != null && Util.getNickName().equals(item.getCreate())) {
                    tv_onself.setVisibility(View.VISIBLE);
                    tv_onself.setText("我发布的");
                } else {
                    tv_onself.setVisibility(View.GONE);
                }

                // Any non-zero focus value counts as followed.
                if (item.getFocused() != 0) {
                    tv_focused.setText("我关注的");
                    tv_focused.setVisibility(View.VISIBLE);
                } else {
                    tv_focused.setVisibility(View.GONE);
                }
            }
        } catch (Exception E) {
            // Any exception while binding is logged with its message. Views set before the throw
            // keep their values, and the rest keep whatever the recycled view showed.
            LogUtil.w("大厅列表显示问题:" + E.getMessage());
        }
    }

    /**
     * 活动标签
     */
    private void setTxtAcTag(MyRvViewHolder holder, OrderListBean.LevelOrderListBean item) {
        // Hidden at the start of each bind so a recycled row shows a tag only when this item has
        // one.
        try {
            MyTextView txt_ac = holder.getView(R.id.txt_huodong);
            txt_ac.setVisibility(View.GONE);
            String tagsTxt = item.getTagsTxt();
            txt_ac.setTxtColor("#DE4C4E");
            if (!TextUtils.isEmpty(tagsTxt)) {
                ArrayList<KeyBean> keyBeans = new ArrayList<>();
                // tagsTxt is split on "|" and only the first segment is used; within it, a comma
                // separates the label text from a second value. For "活动,x|y" the label is "活动" and
                // the KeyBean gets "活动" and "x". An input of "|" splits into no segments, so the
                // tag stays hidden.
                String[] split = tagsTxt.split("\\|");
                if (split.length > 0) {
                    //按逗号分割
                    String[] split1 = split[0].split(",");
                    if (split1.length >= 2) {
                        keyBeans.add(new KeyBean(split1[0], split1[1]));
                    } else {
                        keyBeans.add(new KeyBean(split1[0], ""));
                    }

                    txt_ac.insertData(split1[0], "", keyBeans, new MyTextView.OnClick() {
                        @Override
                        public void OnClick(int position, KeyBean bean) {
                            // A tap opens the web page only when the bean's hidden content is
                            // non-empty.
                            if (!TextUtils.isEmpty(bean.getHide_content())) {
                                mContext.startActivity(new Intent(mContext, BaseWebActivity.class).putExtra("bean", new WebBean("" + bean.getContent(), "" + bean.getHide_content())));
                            }
                        }
                    });
                    txt_ac.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A single instance is shared by every keyword grid; it drops taps while no keyword listener
     * is set.
     */
    private MyClickListener<String> kwListener = new MyClickListener<String>() {
        @Override
        public void onClick(String bean, int position) {
            if (mKeyWordClick != null) {
                mKeyWordClick.onClick(bean, position);
            }
        }
    };

    /**
     * Builds a new ImageAdapter on every call, using the stored fragment, and routes page taps to
     * the banner listener when one is set.
     */
    public void setBanner(Banner banner, List<Notice> datas) {
        //轮播图
        try {
            if (datas != null && !datas.isEmpty()) {
                banner.setAdapter(new ImageAdapter(datas, fragment)).setIndicator(new CircleIndicator(mContext)).setOnBannerListener((OnBannerListener<Notice>) (notice, position) -> {
                    if (bannerClick != null) {
                        bannerClick.onClick(notice, position);
                    }
                });
                // The tag under R.id.banner records which lifecycle owner the banner already
                // observes. A rebind with the same owner adds no second observer, while a new
                // fragment view lifecycle registers again.
                LifecycleOwner owner = fragment.getViewLifecycleOwner();
                if (banner.getTag(R.id.banner) != owner) {
                    banner.addBannerLifecycleObserver(owner);
                    banner.setTag(R.id.banner, owner);
                }
                banner.setVisibility(View.VISIBLE);
                // Nested scrolling is turned off so the carousel inside the list does not take
                // part in the list's nested scrolling.
                banner.setNestedScrollingEnabled(false);
            } else {
                banner.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    /**
     * Shows at most one rule label. The first rule, in list order, whose type matches the item
     * wins: 14 needs InGoodPrice 1, 13 needs order type 3, 12 needs 1, 11 needs 2, 15 needs 4, and
     * 16 needs LevelType2 "49". A type-10 rule seen before any match sets has_gold to 2, and it is
     * used only if nothing matches. For rules [10, 13] and order type 3, rule 13 is shown; for
     * rules [10, 12] and order type 2, rule 10 is shown.
     */
    private void setRulesView(LinearLayout rule, TextView rulename, OrderListBean.LevelOrderListBean item) {
        int has_gold = 0;
        // Hidden first so a recycled row does not keep the previous item's rule.
        rule.setVisibility(View.GONE);
        if (!rules.isEmpty()) {
            for (OrderRuleModel.ResultBean bean : rules) {
                if (
                        //金面
                        (bean.getOrderType() == 14 && item.getInGoodPrice() == 1) ||
                                //首单
                                (bean.getOrderType() == 13 && item.getOrderType() == 3) ||
                                //回头客
                                (bean.getOrderType() == 12 && item.getOrderType() == 1) ||
                                //豪横
                                (bean.getOrderType() == 11 && item.getOrderType() == 2) ||
                                //加时
                                (bean.getOrderType() == 15 && item.getOrderType() == 4) ||
                                //清包废
                                (bean.getOrderType() == 16 && item.getLevelType2().equals("49"))) {
                    rule.setVisibility(View.VISIBLE);
                    rulename.setText(bean.getRuleName());
                    rule.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            if (mPayClick == null) {
                                return;
                            }

                            // The dialog shows the rule text through the stored fragment's child
                            // FragmentManager.
                            RewardHintDialog.build().setContent(bean.getRuleTxt()).show(fragment.getChildFragmentManager(), "");
                        }
                    });
                    has_gold = 1;
                    break;
                }else{
                    if (bean.getOrderType() == 10){
                        has_gold = 2;
                    }
                }
            }
            // The fallback picks the first type-10 rule in the list, even if there are several.
            if (has_gold == 2){
                for (OrderRuleModel.ResultBean bean : rules) {
                    if (
                            (bean.getOrderType() == 10)) {
                        rule.setVisibility(View.VISIBLE);
                        rulename.setText(bean.getRuleName());
                        rule.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                if (mPayClick == null) {
                                    return;
                                }
                                RewardHintDialog.build().setContent(bean.getRuleTxt()).show(fragment.getChildFragmentManager(), "");
                            }
                        });
                        return;
                    }
                }
            }
        }
    }

    /**
     * Formats to two decimals with at least one integer digit, for example 0.5 gives "0.50" and 12
     * gives "12.00".
     */
    private String RetainPrice(double costPrice) {
        //保留两位小数并格式化
        DecimalFormat df1 = new DecimalFormat("##0.00");
        return df1.format(costPrice);
    }

    public void setBannerClick(MyClickListener<Notice> listener) {
        bannerClick = listener;
    }

    public void setPayClick(MyClickListener<OrderListBean.LevelOrderListBean> listener) {
        mPayClick = listener;
    }

    public void setKeyWordClick(MyClickListener<String> listener) {
        mKeyWordClick = listener;
    }

    public void setTagClick(MyClickListener<TagsBean.ResultBean> listener) {
        mTagClick = listener;
    }
}
