package io.dcloud.H514D19D6.activity.order.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.noober.background.drawable.DrawableCreator;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.OrderProblemActivity;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.listener.ShowTipViewListener;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.InsuranceDialog;
import java.util.List;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_orderdetailsfragment)
public class OrderDetailsFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @ViewInject(R.id.tv_watch)
    TextView tv_watch;
    @ViewInject(R.id.tv_focused)
    TextView tv_focused;
    @ViewInject(R.id.tv_isBack)
    TextView tv_isBack;
    @ViewInject(R.id.ll_isBack)
    LinearLayout ll_isBack;
    @ViewInject(R.id.ll_focused)
    LinearLayout ll_focused;
    @ViewInject(R.id.tv_bottom1)
    TextView tv_bottom1;
    @ViewInject(R.id.iv_bottom1)
    ImageView iv_bottom1;
    @ViewInject(R.id.rl1)
    RelativeLayout rl1;
    @ViewInject(R.id.tv_bottom2)
    TextView tv_bottom2;
    @ViewInject(R.id.iv_bottom2)
    ImageView iv_bottom2;
    @ViewInject(R.id.rl2)
    RelativeLayout rl2;
    @ViewInject(R.id.iv_red_hot)
    ImageView iv_red_hot;
    @ViewInject(R.id.tv_reminder)
    TextView tv_reminder;
    @ViewInject(R.id.tv_post_photo)
    TextView tv_post_photo;
    @ViewInject(R.id.tv_creat)
    TextView tv_creat;
    @ViewInject(R.id.rl_bottom_message)
    RelativeLayout rl_bottom_message;

    @ViewInject(R.id.tv_order_title)
    TextView tv_details_title;
    @ViewInject(R.id.tv_order_title_head)
    TextView tv_order_title_head;
    @ViewInject(R.id.rl_content)
    RelativeLayout rl_content;


    private OrderDeatilsBean orderDeatilsBean;
    /**
     * IsPublish 0 selects the creator-name, find-similar and blacklist branches. Any other value
     * selects the acceptor-name and resend branches.
     */
    private int IsPublish = 0;
    private int IsPub = 1;
    private int GameID, path;
    String SearchStrs;
    List<String> screenReulst;
    ShowTipViewListener showTipViewListener;

    private void addTipView() {
        if (tv_watch.isShown() && showTipViewListener != null)
            showTipViewListener.addTipView(tv_watch, rl_content, "显示号主手机".equals(tv_watch.getText()) ? 0 : 1);
        ViewTreeObserver vto = rl_content.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so showTipView runs once, after the next layout
                // pass has measured rl_content.
                rl_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (showTipViewListener != null)
                    showTipViewListener.showTipView();
            }
        });
    }

    public void setShowTipViewListener(ShowTipViewListener showTipViewListener) {
        this.showTipViewListener = showTipViewListener;
    }

    private InsuranceDialog.OnclickListener dialogListener;

    private void showInsuranceDialog(int status, OrderDeatilsBean orderDeatilsBean) {
        // Status 2 sends the policy serial to LifeInsuranceClaimReadModify before the dialog
        // opens.
        if (status == 2) {
            LifeInsuranceClaimReadModify(orderDeatilsBean.getPolicySerialNo());
        }
        InsuranceDialog insuranceDialog = new InsuranceDialog().build(status, orderDeatilsBean);
        insuranceDialog.setBtnOnclickListener(dialogListener);
        insuranceDialog.show(getFragmentManager(), "");
    }


    private void setOrderTitle(final String s) {
        //订单来源说明
        int bgColor = IsPub == 1 ? ContextCompat.getColor(getActivity(), R.color.text_color_blue) : (IsPub == 0 || IsPub == 4) ? ContextCompat.getColor(getActivity(), R.color.yellow_color) : IsPub == 2 ? ContextCompat.getColor(getActivity(), R.color.text_color_red) : ContextCompat.getColor(getActivity(), R.color.pei_color);
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(getActivity(), 2))
                .setSolidColor(bgColor)
                .build();
        // View.setBackground exists only from API 16. Older devices keep the layout background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            tv_order_title_head.setBackground(drawable);
        }
        tv_order_title_head.setText(IsPub == 1 ? "公共" : (IsPub == 0 || IsPub == 4) ? "内部" : IsPub == 2 ? "优质" : "陪练");
        tv_details_title.setText("　　 " + s);
    }

    private void setFollowTxt(OrderDeatilsBean orderDeatilsBean) {
        int focused = orderDeatilsBean.getFocused();
        int isBlack = orderDeatilsBean.getIsBlack();
        tv_focused.setText(focused == 0 ? "关注" : "已关注");
        tv_isBack.setText(isBlack == 0 ? "加入黑名单" : "已加入黑名单");
        int status = orderDeatilsBean.getStatus();
        int cancelStatus = orderDeatilsBean.getCancelStatus();
        //显示加入黑名单按钮
        boolean flagBlackBtn = false;
        // The blacklist button needs IsPublish 0 and an unfollowed order. The order must also have
        // status 17, status 16 with cancel 12, or cancel 15 or 16 with any status.
        if ((IsPublish == 0 && focused == 0)
                && (status == 17 || (status == 16 && cancelStatus == 12) || cancelStatus == 15 || cancelStatus == 16))
            flagBlackBtn = true;
        //显示关注按钮
        boolean flagFollowBtn = false;

        // Follow is hidden on status 11 orders and once the order is blacklisted.
        if (orderDeatilsBean.getStatus() != 11 && isBlack == 0)
            flagFollowBtn = true;

        ll_isBack.setVisibility(flagBlackBtn ? View.VISIBLE : View.GONE);
        ll_focused.setVisibility(flagFollowBtn ? View.VISIBLE : View.GONE);
        tv_focused.setTextColor(ContextCompat.getColor(getActivity(), focused == 0 ? R.color.text_color_blue : R.color.text_color_new_gay));
        tv_isBack.setTextColor(ContextCompat.getColor(getActivity(), isBlack == 0 ? R.color.text_color_blue : R.color.text_color_new_gay));
    }

    private void RedHotMsg(int a) {
        if (IsPublish == 0) {
            String takeOverMsg = SPHelper.getDefaultString(getActivity(), "TakeOverMsg", "");
            if (TextUtils.isEmpty(takeOverMsg))
                return;
            if (!takeOverMsg.contains(orderDeatilsBean.getSerialNo()))
                return;
            if (a == 1) {
                iv_red_hot.setVisibility(View.VISIBLE);
            } else {
                iv_red_hot.setVisibility(View.GONE);
                // TakeOverMsg holds serial numbers, each followed by "|". Removing "serial|"
                // clears the dot for this order only.
                String value = takeOverMsg.replace(orderDeatilsBean.getSerialNo() + "|", "");
                SPHelper.putDefaultString(getActivity(), "TakeOverMsg", value);
            }
        } else {
            String takeOverMsg = SPHelper.getDefaultString(getActivity(), "TakeOverMsg", "");
            // Here the dot applies only to status 12 orders whose serial is not yet stored.
            if (orderDeatilsBean.getStatus() != 12 || takeOverMsg.contains(orderDeatilsBean.getSerialNo()))
                return;
            if (a == 1) {
                iv_red_hot.setVisibility(View.VISIBLE);
            } else {
                iv_red_hot.setVisibility(View.GONE);
                // In this branch the stored value becomes just this order's serial plus "|". Any
                // earlier entries in the string are replaced.
                SPHelper.putDefaultString(getActivity(), "TakeOverMsg", orderDeatilsBean.getSerialNo() + "|");
            }
        }
    }

    private void setLeftBottom(int status, OrderDeatilsBean orderDeatilsBean) {
        tv_bottom1.setText("");
        tv_bottom2.setText("");
        // Orders in these status combinations put share in slot 2, leaving slot 1 free for
        // find-similar or resend. All other orders put the message entry in slot 1.
        if (status == 17 || status == 11 || (status == 16 && (orderDeatilsBean.getCancelStatus() == 12 || orderDeatilsBean.getCancelStatus() == 15 || orderDeatilsBean.getCancelStatus() == 16))) {
            tv_bottom2.setText("分享");

            iv_bottom2.setBackgroundResource(R.mipmap.icon_bottom_share);
            if (status != 11)
                rl_bottom_message.setVisibility(View.VISIBLE);
        } else {
            RedHotMsg(1);
            tv_bottom1.setText("留言");
            tv_bottom1.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_blue));
            iv_bottom1.setBackgroundResource(R.mipmap.icon_bottom_message);
            rl_bottom_message.setVisibility(View.GONE);
        }

        // The branches below choose a slot by reading tv_bottom1's text. That text was cleared at
        // the top of this method so the test reflects this call. The find-similar slot is hidden
        // when path is 1. Visibility of rl1 and rl2 is never set back to VISIBLE here.
        if (IsPublish == 0) {
            if ("留言".equals(tv_bottom1.getText().toString())) {
                iv_bottom2.setBackgroundResource(R.mipmap.icon_find_similar_order);
                if (path == 1) {
                    rl2.setVisibility(View.GONE);
                }
                tv_bottom2.setText("找相似");
            } else {
                iv_bottom1.setBackgroundResource(R.mipmap.icon_find_similar_order);
                tv_bottom1.setText("找相似");
                tv_bottom1.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_content));
                if (path == 1) {
                    rl1.setVisibility(View.GONE);
                }
            }
        } else {
            if ("留言".equals(tv_bottom1.getText().toString())) {
                iv_bottom2.setBackgroundResource(R.mipmap.icon_repeat_order);
                tv_bottom2.setText("重发");
            } else {
                iv_bottom1.setBackgroundResource(R.mipmap.icon_repeat_order);
                tv_bottom1.setText("重发");
                tv_bottom1.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_content));
            }
        }
    }

    // Collects up to two keywords from str that occur in Name and joins them into SearchStrs
    private void SimilarOrder(String[] str, String Name) {
        // This only runs for IsPublish 0, a non-null str and IsPub other than 3 or 4. Otherwise
        // SearchStrs and screenReulst keep their previous values. Name and screenReulst must be
        // non-null here.
        if (IsPublish == 0 && str != null && IsPub != 3 && IsPub != 4) {
            screenReulst.clear();
            SearchStrs = "";
            for (String value : str) {
                int firstIndex = Name.indexOf(value);
                if (firstIndex != -1 && screenReulst.size() < 2) {
                    screenReulst.add(value);
                    if (screenReulst.size() < 2) {
                        // A keyword found twice in Name fills both slots and ends the loop. For
                        // example, str {"A","B"} with Name "A…A…B" gives ["A","A"], so SearchStrs
                        // becomes "A A".
                        int lastIndex = Name.indexOf(value, firstIndex + 1);
                        if (lastIndex != -1) {
                            screenReulst.add(value);
                            break;
                        }
                    }
                }
            }
            if (screenReulst.size() != 0) {
                for (String value : screenReulst) {
                    if (TextUtils.isEmpty(SearchStrs)) {
                        SearchStrs = value;
                    } else {
                        SearchStrs = SearchStrs + " " + value;
                    }
                }
            } else {
                SearchStrs = "";
            }
        }
    }


    private void setCreaeType(OrderDeatilsBean orderDeatilsBean) {
        // The name shown depends on IsPublish, and the line is hidden when that name is empty.
        tv_creat.setVisibility(TextUtils.isEmpty(IsPublish == 0 ? orderDeatilsBean.getCreateUserName() : orderDeatilsBean.getAcceptUserName()) ? View.GONE : View.VISIBLE);
        tv_creat.setText(IsPublish == 0 ? "发单者昵称：" + orderDeatilsBean.getCreateUserName() : "接单者昵称：" + orderDeatilsBean.getAcceptUserName());
    }

    private void Reminder(int status) {//提示留言
        String text = "";
        if (status == 13) {
            // For status 13, an IsPublish value other than 0 or 1 yields empty text, which hides
            // the reminder. Unlisted statuses also clear and hide it.
            text = IsPublish == 0 ? "请耐心等待发单者验收，勿做其他操作。系统也会" + orderDeatilsBean.getLeaveVerify() + "小时后自动结算。" :
                    IsPublish == 1 ? "接单者已提交完单，请及时登录游戏核实！系统将在" + orderDeatilsBean.getLeaveVerify() + "小时后自动确认验收！" : "";
        } else if (status == 14) {
            text = "请发单者通过查看“留言信息”了解情况，并尽快处理。";
        } else if (status == 15) {
            text = IsPublish == 0 ? "请查看留言信息获悉锁定原因，尽量与发布者协商沟通解决！" : "";
        } else if (status == 16)
            text = orderDeatilsBean.getCancelCmt();

        tv_reminder.setText(text);
        tv_reminder.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void showFirstPhoto(int status, int CancelStatus) {// 首图提示
        if (IsPublish == 0) {
            // Games 107 and 138, or IsPub 3 or 4, get the first-photo hint. Game 138 shows plain
            // text with no click action.
            if ((GameID == 107) || (IsPub == 3 || IsPub == 4) || GameID == 138) {
                if (status == 12 || status == 14 || status == 15 || (status == 16 && (CancelStatus == 11 || CancelStatus == 14))) {
                    if (GameID == 138) {
                        tv_post_photo.setText("第一次上号必须上传首图哦！");
                        tv_post_photo.setVisibility(View.VISIBLE);
                    } else {
                        String s = "第一次上号必须上传首图哦！什么是首图？";
                        // The first 13 characters, up to and including "！", stay plain. From index
                        // 13 to the end, the question text is underlined and links to the help
                        // page.
                        Util.setUnderline(tv_post_photo, s, 13, s.length());
                        tv_post_photo.setVisibility(View.VISIBLE);
                        tv_post_photo.setEnabled(true);
                        tv_post_photo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(getActivity(), OrderProblemActivity.class).putExtra("problemID", 25).putExtra("title", "首图完单图"));
                            }
                        });
                    }
                } else {
                    tv_post_photo.setVisibility(View.GONE);
                }
            } else if ((GameID == 100 || GameID == 103) && (orderDeatilsBean.getGameType().equals("10"))) {
                tv_post_photo.setText("请在电脑上使用代练通登录游戏");
                tv_post_photo.setVisibility(View.VISIBLE);
                tv_post_photo.setEnabled(false);
            }
        }
    }


}
