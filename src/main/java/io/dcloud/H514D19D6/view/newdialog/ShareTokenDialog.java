/*
 * Shows a share token dialog whose layout and confirm action depend on an integer type, then opens
 * the screen that matches the token. Callers get an instance from build() or getInstance(), chain
 * setters to supply the type and its payload, and show it. onCreateView reads that state once to
 * fill the views, so every setter must run first. Types 2, 5 and 6 parse '&'-separated strings,
 * and type 6 also sends a request whose reply fills the recommendation panel through
 * setRecDeatils. shareOrderOnlick branches on the same type, may send a statistics call whose
 * outcome is ignored, and usually dismisses; subscriptions kept in compositeDisposable are cleared
 * in onDestroyView.
 */
package io.dcloud.H514D19D6.view.newdialog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gcssloop.widget.RCRelativeLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.order.GenerateOrderDetailActivity;
import io.dcloud.H514D19D6.activity.order.OrderDetails;
import io.dcloud.H514D19D6.activity.order.SimilarOrderActvity;
import io.dcloud.H514D19D6.activity.order.entity.ShareRecEntity;
import io.dcloud.H514D19D6.activity.ranklist.RankListActivity;
import io.dcloud.H514D19D6.activity.recommend.RecUserOrderListAc;
import io.dcloud.H514D19D6.activity.recommend.entity.MyGoodPubBean;
import io.dcloud.H514D19D6.activity.share.FissionActivity;
import io.dcloud.H514D19D6.activity.share.acceptance_code.AcceptanceCodeListAc;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.AcceptUserBean;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.shop.ShopDetailsActivity;
import io.dcloud.H514D19D6.activity.user.shop.entity.ShopDetailBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 分享口令弹框
 */
@ContentView(R.layout.activity_shareorder)
public class ShareTokenDialog extends BaseDialogFragment {
    /**
     * Receives the product image for type 3.
     */
    @ViewInject(R.id.iv_top)
    ImageView iv_top;
    /**
     * Receives the bean's ImgUrl for types 4 and 12.
     */
    @ViewInject(R.id.iv_top1)
    ImageView iv_top1;
    @ViewInject(R.id.iv_accept_user)
    ImageView iv_accept_user; //代练用户图像

    @ViewInject(R.id.iv_share_user)
    ImageView iv_share_user;//推荐发布用户图像

    /**
     * 已发布单数
     */
    @ViewInject(R.id.txt_share_gamename)
    TextView txt_share_gamename;
    /**
     * 分享用户
     */
    @ViewInject(R.id.txt_user_name)
    TextView txt_user_name;
    /**
     * 发布用户
     */
    @ViewInject(R.id.txt_share_name)
    TextView txt_share_name;

    @ViewInject(R.id.rl_share_content)
    RelativeLayout rl_share_content;
    @ViewInject(R.id.rl_rec_share)
    RelativeLayout rl_rec_share;
    /**
     * 分享推荐数据
     */
    @ViewInject(R.id.txt_see_rec_details)
    TextView txt_see_rec_details;


    @ViewInject(R.id.tv_title1)
    TextView tv_title1;
    @ViewInject(R.id.tv_content1)
    TextView tv_content1;
    /**
     * In the recommendation panel this shows the sharer's icon from shareRecEntity.
     */
    @ViewInject(R.id.iv_user_img)
    ImageView iv_user_img;
    @ViewInject(R.id.tv_cancel1)
    TextView tv_cancel1;
    @ViewInject(R.id.tv_paste1)
    TextView tv_paste1;

    /**
     * Default text panel; hidden for types 3, 4 and 12, which show their own panels instead.
     */
    @ViewInject(R.id.rl1)
    RelativeLayout rl1;
    /**
     * Made visible only for type 3.
     */
    @ViewInject(R.id.rl_shop)
    RCRelativeLayout rl_shop;
    @ViewInject(R.id.tv_shop_title)
    TextView tv_shop_title;
    @ViewInject(R.id.tv_shop_price)
    TextView tv_shop_price;
    @ViewInject(R.id.tv_shop_num)
    TextView tv_shop_num;

    /**
     * Made visible for types 4 and 12.
     */
    @ViewInject(R.id.rl_accept)
    RCRelativeLayout rl_accept;
    @ViewInject(R.id.tv_accept_num)
    TextView tv_accept_num;
    @ViewInject(R.id.tv_accept_level)
    TextView tv_accept_level;
    @ViewInject(R.id.tv_accept_name)
    TextView tv_accept_name;

    /**
     * Shown only for type 5, sized as a 3:1 banner in onCreateView.
     */
    @ViewInject(R.id.iv_act)
    ImageView iv_act;

    /**
     * Starts as "" so the type 2 split and the isEmpty check still work when setContent is never
     * called; content.split on "" yields one empty field.
     */
    private String content = "";
    /**
     * Same string as content; only types 9, 10 and 11 display it.
     */
    private String content2;

    /**
     * Filled from fields 0, 1 and 2 of the type 2 content and sent to SimilarOrderActvity; IsPub
     * is parsed to an int only when non-empty.
     */
    String SearchTxt = "";
    String GameID = "";
    String IsPub = "";
    private String SourceOrder = "";

    /**
     * -1 提示
     * 2 分享订单
     * 3 分享商城
     * 4 分享代练码
     * 5 分享活动的h5地址
     */
    private int type;
    /**
     * Both ids are read from shopResultBean.getId() and sent as "Id" and "Mallid".
     */
    private int ProductID;
    private int MallID;
    /**
     * Title and link parsed from jsonStr for type 5; an empty actUr makes the type 5 confirm
     * branch fall through.
     */
    private String actTitle;
    private String actUr = "";
    /**
     * Passed as "SerialNo" to GenerateOrderDetailActivity for types 9 and 10.
     */
    private String serialNo = "";
    /**
     * Message text for type 2; the type 2 content itself is never displayed.
     */
    private String content3;
    private String jsonStr = "";
    /**
     * Sent to the statistics calls, prefixed with "*!*" for type 12 and "✿!✿" for type 10, and
     * unprefixed for types 9 and 11.
     */
    private String Instructions = "";
    /**
     * Type 6 payload of '&'-separated key=value pieces.
     */
    private String shareResult = "";
    private AcceptUserBean resultBean; ///代练人码
    private OrderDeatilsBean orderDeatilsBean;
    ShopDetailBean.ResultBean shopResultBean;
    private CompositeDisposable compositeDisposable;
    /**
     * Single instance kept by getInstance; build() ignores it.
     */
    private static ShareTokenDialog shareTokenDialog;

    public ShareTokenDialog() {
        // Both factory paths go through here, so every instance gets the no-title style and the
        // scale animation theme.
        setStyle(STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }

    /**
     * Lazily creates one shared dialog and returns it on every call; setter state stays on that
     * object between shows, unlike build(), which gives a fresh instance each time.
     */
    public static ShareTokenDialog getInstance() {
        if (shareTokenDialog == null) {
            synchronized (ShareTokenDialog.class) {
                if (shareTokenDialog == null) {
                    shareTokenDialog = new ShareTokenDialog();
                }
            }

        }
        return shareTokenDialog;
    }

    public static ShareTokenDialog build() {
        return new ShareTokenDialog();
    }


    /**
     * Setters return this for chaining; they only take effect if called before onCreateView runs.
     */
    public ShareTokenDialog setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * Fills both content fields; content drives the type 2 parsing, the type 13 links and the
     * fallback text at the end of onCreateView.
     */
    public ShareTokenDialog setContent(String content) {
        this.content = content;
        this.content2 = content;
        return this;
    }

    public ShareTokenDialog setMessage(String content) {
        this.content3 = content;
        return this;
    }

    public ShareTokenDialog setSerialNo(String serialNo) {
        this.serialNo = serialNo;
        return this;
    }


    public ShareTokenDialog setShopDetailBean(ShopDetailBean.ResultBean resultBean) {
        this.shopResultBean = resultBean;
        return this;
    }

    public ShareTokenDialog setAcceptUserBean(AcceptUserBean resultBean) {
        this.resultBean = resultBean;
        return this;
    }

    public ShareTokenDialog setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
        return this;
    }

    public ShareTokenDialog setShareResult(String shareResult) {
        this.shareResult = shareResult;
        return this;
    }

    public ShareTokenDialog setInstructions(String instructions) {
        Instructions = instructions;
        return this;
    }

    public ShareTokenDialog setOrderDeatilsBean(OrderDeatilsBean orderDeatilsBean) {
        this.orderDeatilsBean = orderDeatilsBean;
        return this;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates the @ContentView layout and binds the @ViewInject fields and @Event
        // handler; every view field below is null until this returns.
        View mView = x.view().inject(this, inflater, container);
        Util.setStatusBar(requireActivity(), false, false);
        Util.setStatusTextColor(true, requireActivity());
        // A fresh container per view creation; GetHttp adds its subscription to it.
        compositeDisposable = new CompositeDisposable();
        // Passes an empty string to Util.setClipboard each time the view is built.
        Util.setClipboard(MyApplication.getContext(), "");
        // Types not listed here keep the default panel and get only the fallback text below.
        switch (type) {
            case -1:
                tv_title1.setText("提示");
                tv_paste1.setText("确定");
                tv_cancel1.setVisibility(View.GONE);
                break;
            case 2://订单
                String content = this.content;

                // Example: "abc&12&1&7" gives SearchTxt "abc", GameID "12", IsPub "1", SourceOrder
                // "7"; when fields are missing, the later ones keep their current values.
                String[] strs = content.split("&");
                if (strs.length > 0)
                    SearchTxt = strs[0];
                if (strs.length > 1)
                    GameID = strs[1];
                if (strs.length > 2)
                    IsPub = strs[2];
                if (strs.length > 3)
                    SourceOrder = strs[3];


                tv_content1.setText(content3);
                tv_title1.setText("打开分享口令");
                tv_paste1.setText("查看详情");
                break;
            case 3://商城

                rl1.setVisibility(View.GONE);
                rl_shop.setVisibility(View.VISIBLE);
                // Requires setShopDetailBean to have been called with a non-null bean.
                ProductID = shopResultBean.getId();
                MallID = shopResultBean.getId();
                ImageLoader.getInstance().displayImage(shopResultBean.getImg(), iv_top);
                tv_shop_title.setText(shopResultBean.getTitle());
                tv_shop_price.setText(shopResultBean.getPrice());
                // Product type 1 shows the sales count; any other product type shows the view
                // count.
                if (shopResultBean.getType() == 1)
                    tv_shop_num.setText("累计销量  " + shopResultBean.getSalesvolume());
                else
                    tv_shop_num.setText("浏览次数  " + shopResultBean.getViews());


                break;
            case 4: //代练码
            case 12:
                rl_accept.setVisibility(View.VISIBLE);
                rl1.setVisibility(View.GONE);
                // Requires setAcceptUserBean with a non-empty result list; only the first entry is
                // displayed.
                AcceptUserBean.ResultBean bean = resultBean.getResult().get(0);
                ImageLoader.getInstance().displayImage(bean.getIconUrl(), iv_accept_user);
                ImageLoader.getInstance().displayImage(bean.getImgUrl(), iv_top1);
                tv_accept_name.setText(bean.getNickName());
                int level = bean.getPowerLevel();
                String name = bean.getGame() + "  ";
                String str = "";
                // Levels 1–3 map to three labels, and any other level shows the level 1 label.
                // Example: game "X", level 3 gives "X  高级代练".
                switch (level) {
                    case 1:
                        str = "初级代练";
                        break;
                    case 2:
                        str = "中级代练";
                        break;
                    case 3:
                        str = "高级代练";
                        break;
                    default:
                        str = "初级代练";
                        break;
                }
                tv_accept_level.setText(name + str);
                tv_accept_num.setText(String.valueOf(bean.getAcceptCount()));
                break;
            case 5:  //分享活动
                if (!TextUtils.isEmpty(jsonStr) && jsonStr.contains("&")) {
                    String[] split = jsonStr.split("&");
                    actTitle = split.length > 2 ? split[2] : "";
                    actUr = split[0];

                    String imgPng = split[1];
                    imgPng = imgPng.substring(imgPng.indexOf("http"));
                    tv_cancel1.setVisibility(View.VISIBLE);
                    iv_act.setVisibility(View.VISIBLE);
                    tv_cancel1.setText("取消");
                    tv_content1.setVisibility(View.GONE);
                    tv_title1.setText("打开活动分享口令");
                    tv_paste1.setText("查看详情");
                    // Screen width minus 60dp, with a height of one third. Example: a 1080px
                    // screen at density 3 gives 900 by 300.
                    int width = getResources().getDisplayMetrics().widthPixels - Util.dip2px(requireContext(), 60f);
                    RelativeLayout.LayoutParams relayout = new RelativeLayout.LayoutParams(width, width / 3);
                    iv_act.setLayoutParams(relayout);
                    ImageLoader.getInstance().displayImage(imgPng, iv_act);
                }
                break;

            case 6://分享推荐
                // Each piece is matched against the first key, in this order, that it contains.
                // Example: "gameid=5&UserID=9&shareName=A" gives gameid "5", userID "9", shareName
                // "A", and then the publisher request uses 9 and 5.
                if (shareResult.contains("&")) {
                    String[] split = shareResult.split("&");

                    shareRecEntity = new ShareRecEntity();
                    for (String value : split) {
                        if (value.contains("gameid=")) {
                            shareRecEntity.setGameid(value.substring(value.indexOf("gameid=") + 7));
                        } else if (value.contains("gameName=")) {
                            shareRecEntity.setGameName(value.replace("gameName=", ""));
                        } else if (value.contains("GameType=")) {
                            shareRecEntity.setGameType(value.replace("GameType=", ""));
                        } else if (value.contains("UID=")) {
                            shareRecEntity.setUID(value.replace("UID=", ""));
                        } else if (value.contains("UserID=")) {
                            shareRecEntity.setUserID(value.replace("UserID=", ""));
                        } else if (value.contains("shareUserid=")) {
                            shareRecEntity.setShareUserid(value.replace("shareUserid=", ""));
                        } else if (value.contains("shareName=")) {
                            shareRecEntity.setShareName(value.replace("shareName=", ""));
                        } else if (value.contains("shareIcon=")) {
                            shareRecEntity.setShareIcon(value.replace("shareIcon=", ""));
                        }
                    }

                    MyGoodPublisher(shareRecEntity.getUserID(), shareRecEntity.getGameid());
                } else {
                    // A payload without '&' closes the dialog while it is still being created.
                    dismissAllowingStateLoss();
                }

                break;
            case 9:
            case 10:
            case 11:
                tv_content1.setText(content2);
                tv_title1.setText("打开分享口令");
                tv_paste1.setText("查看详情");
                break;
            case 13:
                spannable(this.content);

                tv_paste1.setText("查看详情");
                break;
        }
        // Fallback text for the types that set none above, for example -1, 3, 4, 6 and 12; a
        // non-empty content overwrites tv_content1.
        if (!TextUtils.isEmpty(this.content) && this.type != 2
                && this.type != 5
                && this.type != 9
                && this.type != 10
                && this.type != 11
                && this.type != 13) {
            tv_content1.setText(this.content);
        }
        return mView;
    }

    /**
     * Filled only for type 6; setRecDeatils and its click listener read it.
     */
    ShareRecEntity shareRecEntity;

    private void spannable(String content) {
        // 创建一个 SpannableString对象
        SpannableString sp = new SpannableString(content);
        // 定义正则表达式
        String regex = "http://\\S+";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(content);

        while (m.find()) {
            // 获取 url
            String str = m.group();
            // 创建一个新的 ClickableSpan 对象
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // 打开 url 对应的网页

                    startActivity(
                            new Intent(requireActivity(), BaseWebActivity.class).putExtra("bean",
                                    new WebBean("代练通", str))
                    );
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // 设置下划线
                    ds.setUnderlineText(true);
                    // 设置颜色为蓝色
                    ds.setColor(Color.BLUE);
                }
            };
            // 设置部分文字的点击事件
            sp.setSpan(clickableSpan, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // 默认情况下，点击事件不触发
        tv_content1.setText(sp);
        // 添加此行代码使点击事件正常触发
        tv_content1.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 分享数据详情
     */
    private void setRecDeatils(MyGoodPubBean.ResultBean bean) {
        // Swaps the default panel for the recommendation panel, mixing the reply's publisher icon,
        // nickname and count with the sharer name and icon from the token. Example: game "X" and
        // count 3 give "已发布X3单".
        if (shareRecEntity != null) {
            rl_share_content.setVisibility(View.GONE);
            rl_rec_share.setVisibility(View.VISIBLE);
            txt_user_name.setText(shareRecEntity.getShareName());
            Glide.with(this).load(bean.getIconUrl()).dontAnimate().placeholder(R.mipmap.bg_dlt_default).into(iv_share_user);
            Glide.with(this).load(shareRecEntity.getShareIcon()).dontAnimate().placeholder(R.mipmap.bg_dlt_default).into(iv_user_img);
            txt_share_name.setText(bean.getNickName());
            txt_share_gamename.setText("已发布" + shareRecEntity.getGameName() + bean.getPubCount() + "单");

            txt_see_rec_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation and dismissal happen only when Fastclick.isFastClick() returns
                    // true.
                    if (Fastclick.isFastClick()) {
                        startActivity(new Intent(requireActivity(),RecUserOrderListAc.class).putExtra("share",
                                shareRecEntity));
                        dismissAllowingStateLoss();
                    }
                }
            });

        }
    }


    /**
     * One handler for seven view ids: the cancel ids dismiss, the shop and accept confirm buttons
     * route by type, and tv_paste1 routes through the longer chain below.
     */
    @Event(value = {R.id.item, R.id.tv_cancel1, R.id.tv_paste1, R.id.tv_shop_cencel, R.id.tv_shop_paste, R.id.tv_accept_cencel, R.id.tv_accept_paste})
    private void shareOrderOnlick(View view) {
        // Dismissal does not return, but none of the later id checks match these views, so nothing
        // else runs for them.
        if (view.getId() == R.id.item ||
                view.getId() == R.id.tv_cancel1 ||
                view.getId() == R.id.tv_shop_cencel ||
                view.getId() == R.id.tv_accept_cencel
        )
            dismissAllowingStateLoss();

        if (view.getId() == R.id.tv_shop_paste || view.getId() == R.id.tv_accept_paste) {
            if (type == 3) {
                startActivity(new Intent(requireActivity(), ShopDetailsActivity.class)
                        .putExtra("Id", ProductID)
                        .putExtra("Mallid", MallID)
                );
                dismissAllowingStateLoss();
            } else if (type == 4 || type == 12) {
                // Only type 12 records a statistics call before opening the list; type 4 opens it
                // directly.
                if (type == 12) {
                    ShareOrderClickV2("*!*" + Instructions, type);
                }

                startActivity(new Intent(requireActivity(), AcceptanceCodeListAc.class).putExtra("type", 1).putExtra("bean", resultBean));
                dismissAllowingStateLoss();
            }


        } else if (view.getId() == R.id.tv_paste1) {
            // Returns before the final dismiss, so the dialog stays open; a user id of 0 goes to
            // login, otherwise to FissionActivity.
            if (this.type == 13) {
                if (Util.getUserId() == 0) {

                    startActivity(new Intent(requireActivity(), LoginActivity.class));

                } else {
                    startActivity(new Intent(requireActivity(), FissionActivity.class));
                }
                return;
            } else if (this.type == -1) {
                dismissAllowingStateLoss();
            } else if (this.type == 2) {
                Intent similarIntent = new Intent(requireActivity(), SimilarOrderActvity.class)
                        .putExtra("SearchStrs", SearchTxt)
                        .putExtra("GameID", "" + GameID)
                        .putExtra("SourceOrder", SourceOrder);
                // IsPub must be numeric when present, or Integer.parseInt throws
                // NumberFormatException.
                if (!TextUtils.isEmpty(IsPub)) {
                    similarIntent.putExtra("IsPub", Integer.parseInt(IsPub));
                }
                startActivity(similarIntent);
            } else if (this.type == 4) {
                startActivity(new Intent(requireActivity(), AcceptanceCodeListAc.class).putExtra("type", 1).putExtra("bean", resultBean));
            } else if (this.type == 5 && !TextUtils.isEmpty(actUr)) {
                startActivity(new Intent(requireActivity(), BaseWebActivity.class).putExtra("bean", new WebBean(
                        actTitle, actUr
                )));
            } else if (this.type == 9 || this.type == 10) {
                // Type 10 uses the V2 call with the "✿!✿" prefix; type 9 uses ShareOrderClick1
                // with the raw instructions.
                if (this.type == 10) {
                    ShareOrderClickV2("✿!✿" + Instructions, this.type);
                } else {
                    ShareOrderClick1(Instructions, type);
                }
                startActivity(new Intent(MyApplication.getInstance(), GenerateOrderDetailActivity.class)
                        .putExtra("SerialNo", serialNo)
                );
            } else if (this.type == 11) {
                ShareOrderClickV2(Instructions, type);
                startActivity(new Intent(MyApplication.getInstance(), RankListActivity.class));
            } else {
                // Every other type ends here, including 3, 6 and 12 pressed through tv_paste1,
                // passing orderDeatilsBean as set, or null when never set.
                startActivity(new Intent(requireActivity(), OrderDetails.class).putExtra("bean", orderDeatilsBean));
            }
            // Runs after each tv_paste1 branch except type 13, which returns earlier.
            dismissAllowingStateLoss();

        }
    }

    /**
     * 添加分享统计
     */
    public void ShareOrderClickV2(String jsonStr, int type) {
        // Fire and forget: all four callbacks are empty, so success and failure look the same and
        // the caller dismisses right after.
        Http.ShareOrderClickV2(jsonStr, type, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 添加分享统计
     */
    public void ShareOrderClick1(String jsonStr, int type) {
        // Same empty-callback shape as ShareOrderClickV2; only type 9 calls it.
        Http.ShareOrderClick1(jsonStr, type, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * Values are added in the same order as the keys; the timestamp is the current date string
     * converted to seconds.
     */
    private void MyGoodPublisher(String uid, String gameid) {
        String[] keys = new String[]{"UserID", "GameID", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(uid);
        values.add(gameid);
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp("revision/MyGoodPublisher", keys, values);
    }


    public void GetHttp(String uri, String[] keys, List<String> values) {
        // The request runs on the IO scheduler and delivers on the main thread, so onNext can
        // update views directly; its Disposable goes into compositeDisposable.
        io.dcloud.H514D19D6.http.Observable.getInstance().GetHttp(uri, keys, values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        // Only MyGoodPublisher replies are parsed. A ReturnCode other than 1 or an
                        // empty result leaves the default panel in place; a parse failure, or any
                        // exception from setRecDeatils, shows a toast and closes the dialog.
                        if (s != null && !TextUtils.isEmpty(s)) {
                            if (uri.contains("MyGoodPublisher")) {
                                try {
                                    MyGoodPubBean bean = GsonTools.changeGsonToBean(s, MyGoodPubBean.class);
                                    if (bean.getReturnCode() == 1) {
                                        if (bean.getResult() != null && bean.getResult().size() > 0) {
                                            MyGoodPubBean.ResultBean resu = bean.getResult().get(0);

                                            setRecDeatils(resu);
                                        }
                                    }
                                } catch (Exception e) {
                                    ToastUtils.showShort("加载分享用户数据异常..");
                                    dismissAllowingStateLoss();
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only hides the loading indicator; the dialog stays open with its default
                        // panel.
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing disposes pending requests, so a late reply cannot reach setRecDeatils after the
        // views are gone.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }
}
