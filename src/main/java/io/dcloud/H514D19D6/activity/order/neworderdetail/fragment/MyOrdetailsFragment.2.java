package io.dcloud.H514D19D6.activity.order.neworderdetail.fragment;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.DoubleRowActivity3;
import io.dcloud.H514D19D6.activity.order.OrderProblemActivity;
import io.dcloud.H514D19D6.activity.order.entity.RankingInentBean;
import io.dcloud.H514D19D6.activity.order.entity.ShareOrderBean;
import io.dcloud.H514D19D6.activity.order.neworderdetail.QuickRefundAc;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.QkPriceBtnEntity;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.release.entity.MessageData;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.BountyEntity;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.activity.user.security.ForgetPayPsActivity;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.fragment.NewBaseFragment;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.GoodAtLocationDialog;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.RuleDetailDialog;
import io.dcloud.H514D19D6.view.dialog.ShareDialog;
import io.dcloud.charroom.interfaces.IimLoginView;
import java.util.ArrayList;
import java.util.List;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fr_my_ordetails)
public class MyOrdetailsFragment
  extends NewBaseFragment
  implements BGARefreshLayout.BGARefreshLayoutDelegate, IimLoginView
{
  private OrderDeatilsBean orderDeatilsBean;
  private ShareOrderBean shareOrderBean;
  private BountyEntity.ResultDTO bountySetModel;
  private HTTPPresenters httpPresemters;
  private int count;
  List<String> screenReulst = new ArrayList<>();
  @ViewInject(R.id.tv_showps)
  TextView tv_showps;
  private ChangeTabListener mOnClick;
  private int IsPublish = 0;
  private GoodAtLocationDialog.RechargeOnclickListener questionOnclickListener = new GoodAtLocationDialog.RechargeOnclickListener() {

    @Override
    public void Recharge(String DepositOrSupplyFee, String GameID) {
      String DuanSection = getDuanSection(screenReulst, GameID);

      // Nothing launches without a bean, a fee and a matching section.
      if (orderDeatilsBean == null || TextUtils.isEmpty(DepositOrSupplyFee) || TextUtils.isEmpty(DuanSection))
        return;
      // The analytics event is recorded for every game ID, but only "107" and "100" open a screen.
      MobclickAgent.onEvent(MyApplication.getInstance(), "DoubleRanking_Find");
      //排位
      if (GameID.equals("107")) {
        startActivity(new Intent(getActivity(), DoubleRowActivity3.class)
          .putExtra("DOUBLEROWBEAN", new RankingInentBean(GameID,
            orderDeatilsBean.getSerialNo(),orderDeatilsBean.getZoneServerID(),
            String.format("%s-%s大区",orderDeatilsBean.getGame(),orderDeatilsBean.getZone()),
            DepositOrSupplyFee, DuanSection, orderDeatilsBean.getTitle(), 0)));
      } else if (GameID.equals("100")) {
        startActivity(new Intent(getActivity(), io.dcloud.H514D19D6.activity.doublerow.lol.DoubleRowActivity3.class)
          .putExtra("DOUBLEROWBEAN", new RankingInentBean(GameID,
            orderDeatilsBean.getSerialNo(),orderDeatilsBean.getZoneServerID(),
          String.format("%s-%s",orderDeatilsBean.getZone(),orderDeatilsBean.getServer()),
            DepositOrSupplyFee, DuanSection, orderDeatilsBean.getTitle(), 0)));
      }
    }
  };
  /**
   * A Handler built without a Looper binds to the Looper of the thread that creates this fragment.
   */
  public Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message message) {
      switch (message.what) {
        case 0:
          // The follow-up fetch runs only when count reaches exactly 0. If count is already 0 or
          // below, further 0 messages push it negative and never trigger the fetch.
          count--;
          if (count == 0)
            getFollowInvoiceBean();
          break;
        case 1000:
          Util.dismissLoading();
          break;
      }
    }
  };
  private MessageData messageData;
  private int GameID;
  private int AreaLeft = -1;
  private int Areacenter = -1;
  int shareCheck = 1;
  private ShareDialog.ChooseClickListener chooseClickListener = new ShareDialog.ChooseClickListener() {
    @Override
    public void click(int position) {
      toShare(position);
    }
  };

  private MyDialogHint.MyDialogHintOnclickListener rechargeOnclickListener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
    @Override
    public void dialogconfirm(int type, String result) {
      // This early return covers every confirmation type, since each one reads orderDeatilsBean.
      if (orderDeatilsBean == null) return;

      switch (type) {
        case 4:
          LevelOrderCancel(orderDeatilsBean.getSerialNo(), "1", "0", "0", "", "");
          break;

        case 5:
          // CancelCmt must hold at least two space-separated tokens, each with a colon; the value
          // after the first colon of each token is sent. IsPublish swaps which token feeds which
          // argument. For "A:10 B:5" with IsPublish 0 the third argument is "5" and the fourth
          // "10"; with IsPublish 1 they are "10" and "5". A shorter CancelCmt throws here.
          LevelOrderCancel(orderDeatilsBean.getSerialNo(), "2",
            IsPublish == 0 ? orderDeatilsBean.getCancelCmt().split(" ")[1].split(":")[1] : orderDeatilsBean.getCancelCmt().split(" ")[0].split(":")[1],
            IsPublish == 0 ? orderDeatilsBean.getCancelCmt().split(" ")[0].split(":")[1] : orderDeatilsBean.getCancelCmt().split(" ")[1].split(":")[1],
            "", result);
          break;

        case 1016:
          Util.getInstance().CallPhone(getActivity(), orderDeatilsBean.getMobile());
          break;

        case 10:
          if (orderDeatilsBean != null) {
            UserAction(UAParms.Menu_Release, UAParms.Action_Release5);
            AppointType = 3;
            InternalDecision();
          }
          break;

        case 15:
          LevelOrderOver(orderDeatilsBean.getSerialNo(), "1", result);
          break;

        case 9:
          LevelOrderOver(orderDeatilsBean.getSerialNo(), "2", "");
          break;

        case 16:
          mOnClick.ChangeTab(2);
          break;
        case 11:
          LevelOrderAbnormal(orderDeatilsBean.getSerialNo(), result, "1");
          break;
        case 13:
          LevelOrderAbnormal(orderDeatilsBean.getSerialNo(), result, "0");
          break;
        case 14:
          LevelOrderLock(orderDeatilsBean.getSerialNo(), result, "0");
          break;
        case 1:
          LevelOrderOver(orderDeatilsBean.getSerialNo(), "0", "");
          break;

        case 1023:
          // This reopens a password dialog that reports back to this same listener. The extra
          // warning is added only when IsPublish is 1.
          new MyDialogHint<>().create(2, 5,
              "(请仔细确认金额是否和协商结果一致！"
                + (IsPublish == 1 ? "请在确认撤销之前启动游戏顶号并修改密码！避免不必要的损失。" : "")
                + ")请输入支付密码：", true)
            .setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());
          break;

        case 1002://补款、补时弹窗
          LogUtil.e("补款补时:" + result);
          // The result is either one integer or fields joined by "&~&". For "10&~&2&~&5", split[0]
          // is 10, split[1] is 2 and split[2] is 5. Non-numeric fields throw
          // NumberFormatException, and nothing in this method catches it.
          if (!result.contains("&~&")) {
            if (Integer.parseInt(result) == 0) {
              ToastUtils.showShort("操作成功！");
            } else {
              LevelOrderModifySpecial(orderDeatilsBean.getSerialNo(), "1", result, "", "");
            }
          } else {
            String[] split = result.split("&~&");
            if (split.length > 2) {
              // When split[0] and split[2] are both nonzero, one request carries all three fields.
              // When split[0] is 0, only split[2] is sent with mode "1". When split[2] is 0, the
              // separate check below sends split[0] and split[1] with mode "0". Both zero only
              // shows the toast.
              if (!(Integer.parseInt(split[2]) == 0 && Integer.parseInt(split[0]) == 0)) {
                if (Integer.parseInt(split[2]) != 0 && Integer.parseInt(split[0]) != 0) {
                  LogUtil.e("补款补时2");
                  sendSysMsg(split[0], split[2], 2);
                  LevelOrderModifySpecial(orderDeatilsBean.getSerialNo(), "0", split[0], split[1], split[2]);

                } else if (Integer.parseInt(split[0]) == 0) {//补款为0
                  sendSysMsg(split[2], "", 1);
                  LevelOrderModifySpecial(orderDeatilsBean.getSerialNo(), "1", split[2], "", "");
                }

                if (Integer.parseInt(split[2]) == 0) {
                  LevelOrderModifySpecial(orderDeatilsBean.getSerialNo(), "0", split[0], split[1], "");
                }

              } else {
                ToastUtils.showShort("操作成功！");
              }
            } else {
              // This two-field form reads split[1], so the result must contain at least two fields
              // here.
              if (Integer.parseInt(split[0]) == 0) {//补款为0
                ToastUtils.showShort("操作成功！");
              } else {
                sendSysMsg(split[0], "", 0);
                LevelOrderModifySpecial(orderDeatilsBean.getSerialNo(), "0", split[0], split[1], "");
              }
            }
          }
          break;

        case 7:
          LevelOrderCancel(orderDeatilsBean.getSerialNo(), "1", "0", "0", "", "");
          break;

        case 1001:
          setAccountAndPs(orderDeatilsBean, true);
          timerForWatchPass(30, tv_showps);//密码显示定时器
          break;
        case 2001://忘记密码
          startActivity(new Intent(getActivity(), ForgetPayPsActivity.class));
          break;
        case 1004:
          String suggestion = result;

          // This flag lets only the first 1004 confirmation send the modify request until it is
          // set back to true.
          if (modifyPsSucces) {
            modifyPsSucces = false;
            LevelOrderModifySpecial(orderDeatilsBean.getSerialNo(), "2", suggestion, "", "");
          }
          break;

        case 1017://实名认证
          // "0" maps to "12", "1" maps to "11", and any other value maps to "10".
          String Status= Util.getHaveRealName();
          if(Status.equals("0")){
            Status = "12";
          }else if(Status.equals("1")){
            Status = "11";
          } else {
            Status = "10";
          }
          startActivity(new Intent(getActivity(), AuthenticationActivity.class).putExtra("Status", Status).putExtra("channel", 2));
          break;

        case 1022:
          OpenMarket();
          InsertInvite();
          break;

        case 8:
          LevelOrderLock(orderDeatilsBean.getSerialNo(), result, "1");
          break;
      }
    }

    @Override
    public void dialogCancel(int type, String value) {
      if (type == 10) {
        UserAction(UAParms.Menu_Release, UAParms.Action_Release6);
        // messageData must already exist here, because it is filled in before the delete request.
        messageData.setMsg("删除订单");
        messageData.setMsgInfo("用户已删除订单88888");
        LevelOrderDelSelf(orderDeatilsBean.getSerialNo(), value);

      } else if (type == 2001) {
        // Cancelling dialog 2001 opens the amount-input dialog whose confirmation arrives as case
        // 1002 above.
        new MyDialogHint<>().create(2, 1002,
          getString(R.string.hint_type1002), "确定", "取消", "请输入补款金额", true, true, Util.getUserInfoList().getNoDigitalPass())
          .setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());

      } else if (type == 6) {
        UserAction(UAParms.Menu_Take, UAParms.Action_Take7);
        LevelOrderRequestArbitration(orderDeatilsBean.getSerialNo());

      } else if (type == 16) {
        if (orderDeatilsBean == null) return;

        // This only opens for game 107 orders whose IsPub is not 3.
        if (GameID == 107 && orderDeatilsBean.getIsPub() != 3) {
          startActivity(new Intent(getActivity(), OrderProblemActivity.class).putExtra("problemID", 25).putExtra("title", "首图完单图"));
        }
      }
    }
  };

  boolean modifyPsSucces = true;
  private String bountyStatusHint = "";
  private int AppointType = 0;
  private RuleDetailDialog.OnclickListener ruleLogListener = new RuleDetailDialog.OnclickListener() {
    @Override
    public void Onclick(String tag) {
      if (tag.equals("close")) {
        int type = 1;
        // Status 0 opens the share dialog in mode 2, and any other status opens it in mode 1.
        if(shareOrderBean.getStatus()==0){
          type = 2;
        }
        ShareDialog
          .create(type)
          .setmChooseListener(chooseClickListener)
          .show(getFragmentManager(), ShareDialog.class.getName());

      } else if (tag.equals("intent")) {
        getExtensionDatas();
      }
    }
  };

  String OrderAdvertisingID = "";
  boolean clickShowAc = false;
  private boolean RefreshList = false;
  private ResultListener resultListener = new ResultListener() {
    @Override
    public void complete(String name, String result) {
      // Any parse or lookup exception in these branches is caught and dropped without feedback.
      try {
        if (name.contains("SelectRewardOrderMode")) {
          BountyEntity bountyEntity = GsonTools.changeGsonToBean(result, BountyEntity.class);
          if (bountyEntity.getReturnCode() == 1) {
            bountySetModel = bountyEntity.getResult();
            rewardDetail();
          }

        } else if (name.contains("ModifyRewardBatch")) {
          BasicsBean basicsBean = GsonTools.changeGsonToBean(result, BasicsBean.class);
          if (basicsBean.getReturnCode() == 1) {
            ToastUtils.showShort(basicsBean.getMessage());
            RefreshList = true;
            int PlanType = 3;
            // This local IsPublish hides the field of the same name. IsPub 1 or 2 maps to PlanType
            // 1, 0 or 4 maps to 0, and any other value keeps 3.
            int IsPublish = orderDeatilsBean.getIsPub();
            if (IsPublish == 1 || IsPublish == 2) {
              PlanType = 1;
            } else if (IsPublish == 0 || IsPublish == 4) {
              PlanType = 0;
            }
            // Merchant orders (IsMerchant 1) pass 2 as the last argument, and all others pass 1.
            httpPresemters.SelectRewardOrderMode(orderDeatilsBean.getGameID() + "", orderDeatilsBean.getTitle(),
              orderDeatilsBean.getPrice() + "", PlanType, orderDeatilsBean.getLevelType2(), orderDeatilsBean.getIsMerchant() == 1 ? 2 : 1);
          } else {
            ToastUtils.showShort(basicsBean.getMessage());
          }

        } else if (name.contains("GetQuickRefundBtn")) {
          QkPriceBtnEntity qkpriceEntity = GsonTools.changeGsonToBean(result, QkPriceBtnEntity.class);
          if (qkpriceEntity.getReturnCode() == 1) {
            // get(0) expects a non-empty result list. An empty list throws, and the catch below
            // absorbs it, so no screen opens.
            if (qkpriceEntity.getResult().get(0).getResult() == 1) {
              QkPriceBtnEntity.ResultDTO bean = qkpriceEntity.getResult().get(0);
              startActivity(new Intent(getActivity(), QuickRefundAc.class).putExtra("bean", orderDeatilsBean).putExtra("qkbean", bean));
            }
          }
        }

      } catch (Exception e) {
      }
    }

    @Override
    public void error(String error) {
    }
  };




}
