/*
 * Helper methods for the order-release screen. They turn entered prices into whole numbers and
 * derive the deposit and premium amounts from them. They read game zone layouts from stored
 * preferences and build the channel list and the "|*|"-joined order detail string. They start
 * WeChat, mini-program and Alipay payments. Several methods write into the SpecialReqPop or read
 * public fields of the ReleaseOrderActivity passed in, so their effect lies in that shared state
 * as much as in return values. Coupons are regrouped under header rows, and order notices are
 * posted on the event bus under the "AddOrder" tag.
 */
package io.dcloud.H514D19D6.activity.release.presenters;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.entity.ShareOrderBean;
import io.dcloud.H514D19D6.activity.release.ReleaseOrderActivity;
import io.dcloud.H514D19D6.activity.release.entity.KillOrderBean;
import io.dcloud.H514D19D6.activity.release.entity.MessageData;
import io.dcloud.H514D19D6.activity.release.entity.ReleaseIntentEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.KillIntentEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.ChannelEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.OrderRequireEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.SpecialPopResultEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.SpecialReqPop;
import io.dcloud.H514D19D6.activity.user.account.bean.CouponBean;
import io.dcloud.H514D19D6.alipay.PayResult;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.fragment.entity.KillerBean;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/*
 * 发布订单 数据处理工具类
 * */
public class RelsDatasUtils {

    /**
     * Held from construction; only showHintDg reads it, to reach the fragment manager for the
     * dialog.
     */
    private BaseActivity activity;

    public RelsDatasUtils(BaseActivity activity) {
        this.activity = activity;
    }

    /*
     * 如果金额有小数点，去掉小数
     * */
    public String getEnsurePrice(String ets_agent_price_str) {
        String ets_agent_price = ets_agent_price_str;
        // Cuts at the last dot, so "12.50" becomes "12"; a string with no dot comes back
        // unchanged, which lets callers pass the result to Integer.parseInt.
        if (ets_agent_price.contains(".")) {
            ets_agent_price = ets_agent_price.substring(0, ets_agent_price.lastIndexOf("."));
        }
        return ets_agent_price;
    }

    /*
     * 获取游戏类型 是否有大区和服
     * */
    public int getGameType(int gid) {
        try {
            // The zone/server list is a JSON array cached in fixed preferences; any parse or
            // lookup exception falls through to the default of 1 below.
            List<GameZoneServerListBean> beans = GsonTools.fromJsonArray(SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerLists,""), GameZoneServerListBean.class);
            for (int i = 0; i < beans.size(); i++) {
                if (gid == beans.get(i).getGameID()) {
                    // Result 1 means the game has at least one zone; 2 means the game was found
                    // with a null or empty zone list. An unknown game ID also yields 1.
                    if (beans.get(i).getZoneList() != null && beans.get(i).getZoneList().size() > 0) {
                        return 1;
                    } else {
                        return 2;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    /*
     * 保证金金额：游戏424为单价的10%，其余为单价的一半（最少2，最多50）
     * */
    public int getOtherGameSuretyPrice(ReleaseIntentEntity entity, String price) {
        // For game 424 the deposit is 10% rounded up: price "35" gives ceil(3.5) = 4, with no
        // lower or upper bound.
        if (entity.getGameID() == 424) {
            return (int) Math.ceil(Integer.parseInt(price) * 0.1);
        }

        int dotaPrice = Integer.parseInt(price);
        // Integer division already truncates, so the floor has no further effect. Price 7 gives 3,
        // price 150 gives 75 which is capped to 50, and price 3 gives 1 which is raised to 2. The
        // price must be a whole-number string or parseInt throws.
        int mdd = (int) Math.floor(dotaPrice / 2);
        if (mdd > 50) {
            mdd = 50;
        } else if (mdd >= 2) {
            mdd = mdd;
        } else {
            mdd = 2;
        }

        return mdd;
    }

    /*
     * 获取订单渠道相关信息
     * */
    public List<ChannelEntity> getChannelEntits(SpecialReqPop popUtils, ReleaseIntentEntity releaseEntity, SpecialPopResultEntity entity) {
        List<ChannelEntity> entities = new ArrayList<>();

        String rprice = "";
        String recode = releaseEntity.getRecode();
        // When following an existing invoice, its stored ReCode replaces the entity's own recode,
        // so the copied order keeps its designated channel.
        if (null != releaseEntity.getFollowInvoiceBean()) {
            //跟随发单
            recode = releaseEntity.getFollowInvoiceBean().getOrderDeatilsBean().getReCode();
        }
        if (!TextUtils.isEmpty(recode) && recode.contains("|-|")) {
            // The recode must hold at least four "|-|"-separated fields. For example,
            // "12,34|-|X|-|5|-|1" yields members "12,34", channel label "X", rprice "5" and flag
            // "1".
            String[] cshdhfk = recode.split("\\|-\\|");
            String jiedang_str = cshdhfk[0];//接单
            String qudao_tr = cshdhfk[1];//渠道
            rprice = cshdhfk[2];

            // The rprice is copied only when the flag is "1", nothing has been stored yet, and the
            // order is not being modified (-1). Earlier values are therefore not overwritten on
            // later calls.
            if (cshdhfk[3].equals("1") && TextUtils.isEmpty(popUtils.IsRpriceMembers) && releaseEntity.getModifyOrder() == -1) {
                popUtils.IsRpriceMembers = rprice;
            }

            ChannelEntity channelEntity = new ChannelEntity(3, "指定发单", "", 0, qudao_tr);
            popUtils.Members = jiedang_str;

            if (null != releaseEntity.getFollowInvoiceBean()) {
                popUtils.Master = releaseEntity.getFollowInvoiceBean().getOrderDeatilsBean().getMaster();
            }

            entities.add(channelEntity);
            popUtils.channelState.setPos(0);//渠道选项默认第1个
            popUtils.ChannelType = 3;
        } else if (releaseEntity.getKillers() == null || releaseEntity.getKillers().isEmpty()) {
            entities.add(new ChannelEntity(1, "公共频道", "(所有代练所见)", -1, ""));
            popUtils.ChannelType = entity.getChannel();
            // Position 0 selects the public channel only when the stored channel is 1. Any other
            // value points at the internal entry.
            popUtils.channelState.setPos(popUtils.ChannelType == 1 ? 0 : 1);

            ChannelEntity entity1 = new ChannelEntity(0, "内部频道", "(指定代练可接)", 0, "已选0位");
            // Members is assumed non-null. A comma-separated list is counted by splitting, so
            // "a,b,c" shows "已选3位", and a single ID without commas counts as 1.
            if (!entity.getMembers().isEmpty()) {
                if (entity.getMembers().contains(",")) {
                    entity1.setEndNum(entity.getMembers().split(",").length);
                    entity1.setEndValue("已选" + entity1.getEndNum() + "位");
                } else {
                    entity1.setEndNum(1);
                    entity1.setEndValue("已选1位");
                }
                entity1.setUids(entity.getMembers());
            }
            // Any preselected member overrides the stored channel and forces the internal channel
            // as the selection.
            if (entity1.getEndNum() != 0) {
                popUtils.channelState.setPos(1);//渠道选项默认第2个
                popUtils.ChannelType = 0;
            }
            entities.add(entity1);
        } else {
            //不需要给第二个通道
            popUtils.IsRpriceMembers = "FromMaster";
            String astyuio = "";
            String eo = "";
            // Two parallel comma lists are built in killer order: UIDs go into Master and UserIDs
            // into Members.
            for (KillerBean bean : releaseEntity.getKillers()) {
                if (eo.isEmpty()) {
                    eo = bean.getUID();
                } else {
                    eo += "," + bean.getUID();
                }

                if (astyuio.isEmpty()) {
                    astyuio += bean.getUserID();
                } else {
                    astyuio += "," + bean.getUserID();
                }
            }

            popUtils.Members = astyuio;
            popUtils.Master = eo;
            ChannelEntity entity1 = new ChannelEntity(4, "高手推荐", "", releaseEntity.getKillers().size(), "指定" + releaseEntity.getKillers().size() + "人");
            entities.add(entity1);

            popUtils.channelState.setPos(0);//渠道选项默认第1个
            popUtils.ChannelType = 4;
        }
        return entities;
    }

    /*
     * 代练信息
     * */
    public String getActors(ReleaseOrderActivity releaseOrderActivity, ReleaseIntentEntity releaseEntity, SpecialPopResultEntity entity) {
        StringBuilder builder = new StringBuilder();
        String account = "";
        String psd = "";
        // The QR-login case takes priority, and both fields get the same fixed text instead of
        // typed input.
        if (releaseOrderActivity.susQrGame && releaseOrderActivity.ThugLoginType == 1) {
            account = "微信扫码";
            psd = "微信扫码";
        } else {
            // Java precedence groups this as (susLadPGame && enterType == 2) || is394Pei(). The
            // fixed pair replaces the typed account and password in either case.
            if (releaseOrderActivity.susLadPGame && releaseEntity.getEnterType() == 2 || releaseOrderActivity.is394Pei()) {
                //新增代练账号和密码,勿填，如果是其他。正常填写
                account = "111";
                psd = "222";
            } else {
                account = releaseOrderActivity.et_account_number.getText().toString().trim();
                psd = releaseOrderActivity.et_password.getText().toString().trim();
            }
        }

        String name = "";
        // The alternate name field is used under the same game-and-enter-type condition as the
        // account branch, but without the is394Pei() case.
        if (releaseOrderActivity.susLadPGame && releaseEntity.getEnterType() == 2) {
            name = releaseOrderActivity.et_sprring_name.getText().toString().trim();
        } else {
            name = releaseOrderActivity.et_name.getText().toString().trim();
        }
        String desc = "";
        if (releaseOrderActivity.isMsOdr) {
            // Four labelled fields are joined with CRLF line breaks; the labels are part of the
            // stored text.
            desc = "分账号:" + releaseOrderActivity.et_ms_1.getText().toString().trim() + "\r\n阵营:" + releaseOrderActivity.et_ms_2.getText().toString().trim() + "\r\n种族和性别:" + releaseOrderActivity.et_ms_3.getText().toString().trim() + "\r\n职业和天赋:" + releaseOrderActivity.et_ms_4.getText().toString().trim();
        } else {
            desc = releaseEntity.getCurrInfo();
        }
        // Extra requirements from checked list items are appended directly after the base
        // requirement, with no separator.
        String require = entity.getRequire() + getAddReqStr(entity);

        // The result has five fields joined by "|*|" in a fixed order: account, password, name,
        // description, requirement. The receiver splits on this order.
        builder.append(account.trim());
        builder.append("|*|");
        builder.append(psd.trim());
        builder.append("|*|");
        builder.append(name.trim());
        builder.append("|*|");
        builder.append(desc);
        builder.append("|*|");
        builder.append(require);

        return builder.toString();

    }

    /**
     * Concatenates the values of items that are checked and have location 1, without separators. A
     * null or empty list gives "".
     */
    private String getAddReqStr(SpecialPopResultEntity entity) {
        String addReqStr = "";
        if (null != entity.getRequireList() && entity.getRequireList().size() > 0) {
            List<OrderRequireEntity.Result1DTO> lists = entity.getRequireList();
            for (OrderRequireEntity.Result1DTO dto : lists) {
                if (dto.getChecked() && dto.getLocation() == 1) {
                    addReqStr += dto.getValue();
                }
            }
        }
        return addReqStr;
    }

    /*
     * 去掉商品名中的空格
     * */
    public void NaPutEmpty(EditText editTextname) {
        try {
            // Only ASCII spaces are removed, and the text is rewritten only when one is present.
            // Any exception from the field is ignored.
            if (editTextname != null && editTextname.getText().toString().contains(" ")) {
                String names = editTextname.getText().toString();
                names = names.replace(" ", "");
                editTextname.setText(names);
            }
        } catch (Exception e) {

        }
    }

    /*
     * 溢价计算
     * */
    public int PremiumXPrice(String ets_agent_price, int premiumX) {
        // The integer expression leaves premiumX unchanged, so the rate is premiumX / 100 as a
        // float. Price "10" with premiumX 25 gives ceil(2.5) = 3.
        float afeaagg = premiumX * 100 / 100;
        afeaagg = afeaagg / 100;
        double priceRaise = Math.ceil(Integer.parseInt(ets_agent_price) * afeaagg);//溢价加价
        return (int) (priceRaise);
    }

    /*
     * 按可用/不可用分组，加上小标题后放入data
     * */
    public void Recombination(List<CouponBean> list, List<CouponBean> canUes, List<CouponBean> data) {
        // canUes and data belong to the caller and are cleared first, so every call rebuilds them
        // from scratch.
        List<CouponBean> notCanUes = new ArrayList<>();

        data.clear();
        canUes.clear();
        notCanUes.clear();

        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                CouponBean bean = list.get(i);
                // A coupon counts as usable only when it has no unusable reason. A null or empty
                // list leaves both output lists empty.
                if (TextUtils.isEmpty(bean.getUnUseReason())) {
                    canUes.add(bean);
                } else {
                    notCanUes.add(bean);
                }
            }

            // Each non-empty group is preceded by a bean that carries only a subheading. Three
            // usable and two unusable coupons give a data list of 7 entries.
            if (canUes.size() > 0) {
                CouponBean canBean = new CouponBean();
                canBean.setSubheading("可用现金券（" + canUes.size() + "张）");
                data.add(canBean);
                data.addAll(canUes);
            }

            if (notCanUes.size() > 0) {
                CouponBean canBean = new CouponBean();
                canBean.setSubheading("不可用现金券（" + notCanUes.size() + "张）");
                data.add(canBean);
                data.addAll(notCanUes);
            }
        }
    }

    /*
     * 最大限制输入字数
     * */

    public void maxInputStr(EditText editText, CharSequence s, int nMax) {
        // The trimmed text is measured in bytes from getBytes(), which uses the platform charset.
        // On Android that is UTF-8, so a Chinese character counts as 3.
        String editable = editText.getText().toString().trim();
        int str = 0;
        int len = 0;
        for (int i = 0; i < editable.length(); i++) {
            String temp = editable.substring(i, i + 1);
            int l = temp.getBytes().length;
            str += l;
            // len ends as the index of the first character at which the running byte total is above
            // nMax.
            if (str > nMax) {
                len = i;
                break;
            }
        }
        // With nMax 5, "ab中c" reaches 6 bytes at index 3, so the field is reset to the first 3
        // characters of s, "ab中".
        if (str > nMax) {
            editText.setText(s.subSequence(0, len));
        }
    }

    /*
     * 光标移动到最后
     * */
    public void toCursorEnd(EditText editText) {
        // The index equals the text length, so the caret goes after the last character; empty text
        // gives position 0.
        editText.setSelection(editText.getText().length());
    }

    /*
     * 微信支付
     * */
    public void payWeixin(JSONObject jsonObject, Activity activity) {
        PayReq req = new PayReq();
        try {
            // Each key must be present in the server's prepay JSON. A missing key throws
            // JSONException, which skips sendReq and shows the error toast.
            req.appId = jsonObject.getString("appid");
            req.nonceStr = jsonObject.getString("noncestr");
            req.partnerId = jsonObject.getString("partnerid");
            req.prepayId = jsonObject.getString("prepayid");
            req.timeStamp = jsonObject.getString("timestamp");
            req.packageValue = jsonObject.getString("package");
            req.sign = jsonObject.getString("sign");
            IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, "WECHAT_APP_ID");
            // The app ID is registered with the WeChat API object before the request is sent.
            wxapi.registerApp("WECHAT_APP_ID");
            wxapi.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShort("微信支付错误！");
        }
    }

    /*
     * 微信小程序支付
     * */
    public void payWXApplet(String totalPriceStr, Activity activity) {
        // The total must be a whole-number string; "12.5" throws NumberFormatException before any
        // request is built.
        int totalPrice = Integer.parseInt(totalPriceStr);
        // The mini-program page receives the current user ID and the amount as query parameters.
        String path = "pages/index/pay?uid=" + Util.getUid() + "&amount=" + totalPrice;
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "WECHAT_MINI_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
        req.path = path;                  // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /*
     * 支付宝支付
     * */
    public void aliPay(String payInfo, ReleaseOrderActivity releaseOrderActivity, Handler mHandler) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask.pay blocks until the Alipay flow ends, which is why it runs on a new
                // thread rather than the UI thread.
                PayTask alipay = new PayTask(releaseOrderActivity);
                String result = alipay.pay(payInfo, true);

                // The raw result string goes back through the handler with what = 1, so the
                // caller's handler must handle code 1 on its own looper.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /*
     * 微信支付
     * */
    public void payWeixin(ReleaseOrderActivity releaseOrderActivity, JSONObject jsonObject) {
        // This overload repeats the other payWeixin with its arguments reversed and the release
        // activity as context.
        PayReq req = new PayReq();
        try {
            req.appId = jsonObject.getString("appid");
            req.nonceStr = jsonObject.getString("noncestr");
            req.partnerId = jsonObject.getString("partnerid");
            req.prepayId = jsonObject.getString("prepayid");
            req.timeStamp = jsonObject.getString("timestamp");
            req.packageValue = jsonObject.getString("package");
            req.sign = jsonObject.getString("sign");

            IWXAPI wxapi = WXAPIFactory.createWXAPI(releaseOrderActivity, "WECHAT_APP_ID");
            wxapi.registerApp("WECHAT_APP_ID");
            wxapi.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShort("微信支付错误！");
        }
    }

    /*
     * 显示提示弹窗
     * */
    public void showHintDg(int id, int iconId, String hintStr, String spring, String leftBtnStr, String rightBtnStr) {
        // The dialog is shown through the constructor-supplied activity and tagged with its
        // class's simple name.
        MyDialogHint hint = new MyDialogHint<>().create(id, iconId, hintStr, spring, leftBtnStr, rightBtnStr);
        hint.show(activity.getAppFragmentManager(), MyDialogHint.class.getSimpleName());
    }

    /*
     * 分享订单内容
     * */
    public String getShareOrderContent(OrderDeatilsBean resultBean, ShareOrderBean shareBean, String entrustedStr) {
        String type = "";
        // IsPub mapping: 1 is public, 0 or 4 is internal, 2 is preferred, and any other value
        // falls to the companion-play channel.
        if (resultBean.getIsPub() == 1) {
            type = "公共频道";
        } else if (resultBean.getIsPub() == 0 || resultBean.getIsPub() == 4) {
            type = "内部频道";
        } else if (resultBean.getIsPub() == 2) {
            type = "优选频道";
        } else {
            type = "陪练频道";
        }

        // The share code is the part of the link after its last slash, placed between two
        // converted "&yen" entities. A link ending in "/abc123" yields "abc123" between them.
        String content = resultBean.getGame() + "/" + resultBean.getZone() + "/" + resultBean.getServer() + "\n" + resultBean.getSerialNo() + "\n" + type + ":未接手" + "\n订单任务:" + resultBean.getTitle() + "\n订单价格:" + entrustedStr + "元" + "\n" + shareBean.getLink() + "\n点击链接或复制这条信息" + Html.fromHtml("&yen") + shareBean.getLink().substring(shareBean.getLink().lastIndexOf("/") + 1, shareBean.getLink().length()) + Html.fromHtml("&yen").toString() + "打开【代练通】即可查看";

        return content;
    }

    /*
     * 返回支付结果
     * */
    public String getPayResultHint(PayResult payResult) {
        String resultHint = "";
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            resultHint = "成功";
        } else {
            if (TextUtils.equals(resultStatus, "8000")) {
                // Only the 8000 branch shows a toast with text. Codes 6001 and 5000 show an empty
                // toast, and 6002 shows none.
                ToastUtils.showShort("支付结果确认中");
                resultHint = "支付结果确认中";
            } else if (TextUtils.equals(resultStatus, "6001")) {
                ToastUtils.showShort("");
                resultHint = "用户中途取消";
            } else if (TextUtils.equals(resultStatus, "6002")) {
                resultHint = "网络连接出错";
            } else if (TextUtils.equals(resultStatus, "5000")) {
                ToastUtils.showShort("");
                resultHint = "重复请求";
            } else {
                resultHint = "支付失败";
            }
        }

        return resultHint;
    }

    /*
     * 发送编辑订单消息
     * */
    public void seedKillMsg(KillOrderBean orderBean, String orderId) {
        // Only the first result entry is read, so the result list must be non-empty.
        List<KillOrderBean.ResultBean> resultBean = orderBean.getResult();
        MessageData messageData = new MessageData();
        messageData.setKillCreatUserId(resultBean.get(0).getUserID() + "");    //创建者Id
        messageData.setKillAcceptCount(resultBean.get(0).getAcceptCount() + ""); //创建者接单数
        messageData.setKillCreatUserImg(resultBean.get(0).getCreateUserImg()); //创建者头像地址
        messageData.setKillGradle(resultBean.get(0).getScore() + ""); //评价信息
        messageData.setKillLevel(resultBean.get(0).getPowerLevel());   //经验等级
        messageData.setKillName(resultBean.get(0).getNickName()); //创建者昵称
        messageData.setKillPic(resultBean.get(0).getHeadPortrait()); //创建者头像地址
        messageData.setKillZone(resultBean.get(0).getZone()); //创建者地区


        messageData.setKillUserId(resultBean.get(0).getAcceptUserID() + "");  //接单者的Id

        messageData.setKillCreatUserName(resultBean.get(0).getCreateUserName());//订单发送者名称
        messageData.setSerialNo(orderId);   //订单Id
        messageData.setServerName(resultBean.get(0).getServerName());   //区服名称
        messageData.setTitle(resultBean.get(0).getTitle());  //订单标题
        messageData.setChatMode("1");  //聊天模式
        messageData.setChatType("2");    //聊天类型
        messageData.setGameImg(""); //游戏图片
        messageData.setMsgType("10");  //消息类型
        messageData.setInGoodPrice(resultBean.get(0).getInGoodPrice() + "");  //订单金额
        messageData.setIsPub("0");  //发单渠道
        messageData.setMsg("编辑订单");  //消息提示
        messageData.setMsgInfo("用户已编辑订单88888");  //头
        messageData.setMsgInfo2("");  //尾
        // Posted with the "AddOrder" tag; only subscribers registered for that tag on the simple
        // EventBus receive it.
        EventBus.getDefault().post(messageData, "AddOrder");

    }

    public void sendKillMsg(OrderDeatilsBean Odatabean, ReleaseIntentEntity releaseEntity) {
        // Nothing is posted unless the entity's killmsg equals "killmsg". In that case its
        // KillIntentEntity must be non-null.
        if ("killmsg".equals(releaseEntity.getKillmsg())) {
            // Unlike seedKillMsg, the server name here is rebuilt as game-zone-server from the
            // order details.
            String ServerName = Odatabean.getGame() + "-" + Odatabean.getZone() + "-" + Odatabean.getServer();

            MessageData messageData = new MessageData();
            KillIntentEntity kn = releaseEntity.getKillIntentEntity();

            messageData.setKillCreatUserId(kn.getKillCreatUserId());    //创建者Id
            messageData.setKillAcceptCount(kn.getKillAcceptCount()); //创建者接单数
            messageData.setKillCreatUserImg(kn.getKillCreatUserImg()); //创建者头像地址
            messageData.setKillGradle(kn.getKillGradle()); //评价信息
            messageData.setKillLevel(kn.getKillLevel());   //经验等级
            messageData.setKillName(kn.getKillName()); //创建者昵称
            messageData.setKillPic(kn.getKillPic()); //创建者头像地址
            messageData.setKillZone(kn.getKillZone()); //创建者地区

            messageData.setKillUserId(kn.getKillUserId());  //接单者的Id

            messageData.setKillCreatUserName(kn.getKillCreatUserName());//订单发送者名称
            messageData.setSerialNo(Odatabean.getSerialNo());   //订单Id
            messageData.setServerName(ServerName);   //游戏-区-服
            messageData.setTitle(Odatabean.getTitle());  //订单标题
            messageData.setChatMode("1");  //聊天模式
            messageData.setChatType("2");    //聊天类型
            messageData.setGameImg(""); //游戏图片
            messageData.setMsgType("10");  //消息类型
            messageData.setInGoodPrice(Odatabean.getInGoodPrice() + "");  //订单金额
            messageData.setIsPub("0");  //发单渠道
            messageData.setMsg("等待接单");  //消息提示
            messageData.setMsgInfo("对方已给您下单。");  //头
            messageData.setMsgInfo2("您已给对方下单，请耐心等待对方接手" + "888" + "。");  //尾
            EventBus.getDefault().post(messageData, "AddOrder");


        }
    }
}
