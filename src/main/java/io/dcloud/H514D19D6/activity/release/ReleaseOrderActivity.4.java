package io.dcloud.H514D19D6.activity.release;

import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.entity.FollowInvoiceBean;
import io.dcloud.H514D19D6.activity.release.entity.ReleaseIntentEntity;
import io.dcloud.H514D19D6.activity.release.entity.SpecifyListEntity;
import io.dcloud.H514D19D6.activity.release.fragment.MultiPriceTypeFragment;
import io.dcloud.H514D19D6.activity.release.fragment.OrderTaskTitleFr;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDatasUtils;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AnalysisExtEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.OrderRequireEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.SpecialPopResultEntity;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.fragment.entity.KillerBean;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.charroom.interfaces.IimLoginView;
import java.util.ArrayList;
import java.util.List;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_release_orders)
public class ReleaseOrderActivity extends BaseActivity implements TextWatcher, IimLoginView, ResultListener, NewResultListener<ObsResultBean> {

    public String IsRpriceMembers = "";//自动分单中获知的达人ID
    public String optLimit;//app价格，进入爆单小时数
    public int addPricePercent = 0; //特殊要求累加加价百分比
    private int addHour = 0;//累加加价小时
    @ViewInject(R.id.rl_bound)
    RelativeLayout rl_bound;
    @ViewInject(R.id.img_question)
    public ImageView img_question;
    @ViewInject(R.id.et_security_price)
    public EditText et_security_price;//安全保证金
    @ViewInject(R.id.et_efficiency_price)
    public EditText et_efficiency_price;//效率保证金
    @ViewInject(R.id.et_user_mobile)
    public EditText et_user_mobile;
    @ViewInject(R.id.et_verification_moblie)
    public EditText et_verification_moblie;
    @ViewInject(R.id.ll_sender_moblie)
    public LinearLayout ll_sender_moblie;
    @ViewInject(R.id.txt_guide_price)
    public TextView txt_guide_price;//引导单底部发布价格
    @ViewInject(R.id.txt_additional_details)
    public TextView txt_additional_details;//引导单底部高价订单描述
    public OrderDeatilsBean orderDeatilsBean;
    public ReleaseIntentEntity intentEntity;
    public String currentPrice = "0";//上一个界面带过来的实际价格
    public String currentLimit = "";
    public String optPrice = "0";//价格选择 最优价
    public String releasePrice = "";//发布价格
    public String releaseLimit = "";//发布爆单小时
    public String suffixTitle = "";//动态变化Title后缀文字大段
    public String fixEndTitle = "";//固定Title后缀小段
    public String sjpcEndTitle = "";//随机PC文案后缀小段
    public String headTitle = "";//尾部文案
    public String additionalInsure = "";//底部追加保障
    public String initTiltle = "";//游戏名 + 通道
    public String Insurance = "0";//追加保障
    public String ExtStr = "";//需要提交的Ext字段
    private List<OrderRequireEntity.Result1DTO> addPriceList = new ArrayList<>();//加价数组（包含请求的title和值）
    private List<String> addPriceKeys = new ArrayList<>();//加价备注（加价数组元素 + 对应加价数）

    @ViewInject(R.id.txt_hero_head)
    public TextView txt_hero_head;
    @ViewInject(R.id.rl_hero_click)
    public RelativeLayout rl_hero_click;
    @ViewInject(R.id.txt_hero_hint)
    public TextView txt_hero_hint;
    @ViewInject(R.id.txt_hero_addprice)
    public TextView txt_hero_addprice;

    public RelsDatasUtils relsDatasUtils;//数据工具类
    public SpecialPopResultEntity resultEntity;//分装的保存Pop返回的数据
    public OrderTaskTitleFr orderTaskTitleFr;
    public MultiPriceTypeFragment multiPriceTypeFragment;//多价格选择器
    @ViewInject(R.id.txt_else_hint)
    TextView txt_else_hint;//其他金额提示
    public int ChannelType = 1;//通道类型 1为正常流程 2为指定通道
    public int bountyPrice = 0;//添加赏金金额
    private String checkHeroValue = "";//选中的英雄

    /**
     * 追加保证金
     */
    private void setAboutBond() {
        if (isMerchantPage()) {
            rl_bound.setVisibility(View.VISIBLE);
        } else {
            rl_bound.setVisibility(View.GONE);
            return;
        }
        // For category 2 the deposit fields are not focusable and get no watcher, so they only
        // ever show the recommended values.
        if (intentEntity.getCategory() == 2) {//代肝单时不能输入价格
            et_security_price.setFocusable(false);
            et_efficiency_price.setFocusable(false);
        } else {
            // The watchers are attached before setText below, so they also fire for the prefilled
            // recommended deposits.
            et_efficiency_price.addTextChangedListener(new ClassOfTextWatcher(et_efficiency_price));
            et_security_price.addTextChangedListener(new ClassOfTextWatcher(et_security_price));
        }
        et_security_price.setText(intentEntity.getRecommendPrice().getEnsure1());
        et_efficiency_price.setText(intentEntity.getRecommendPrice().getEnsure2());
        // This moves the cursor to the end of the prefilled text.
        et_security_price.setSelection(et_security_price.getText().length());
        et_efficiency_price.setSelection(et_efficiency_price.getText().length());
        try {
            // The hint appears only for a positive result2. Any exception while reading it just
            // hides the hint.
            if (intentEntity.getMultiPriceEntity() != null && intentEntity.getMultiPriceEntity().getResult2() > 0) {
                txt_else_hint.setVisibility(View.VISIBLE);
                txt_else_hint.setText("高价订单额外冻结" + intentEntity.getMultiPriceEntity().getResult2() + "元安全保证金");
                Util.setTextColor(txt_else_hint, intentEntity.getMultiPriceEntity().getResult2() + "元", "#E65050");
            } else {
                txt_else_hint.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            txt_else_hint.setVisibility(View.GONE);
        }
    }

    private void setUserInfo() {
        UserInfoListBean infoBean = Util.getUserInfoList();
        et_user_mobile.setText(infoBean.getBindMobile());
        et_verification_moblie.setText(infoBean.getBindMobile());
        // Page type 101 hides the sender mobile block. The fields above are still filled.
        ll_sender_moblie.setVisibility(intentEntity.getPageType() == 101 ? View.GONE : View.VISIBLE);
    }

    /**
     * 切换了其他游戏，需要根据其他游戏刷新的保证金
     */
    public void changeBondPrice(String orderTitle) {
        // Nothing changes when the bond price was already changed or the title is empty. Otherwise
        // both deposits get the same value.
        if (intentEntity.isChangeBondPrice() || TextUtils.isEmpty(orderTitle)) {
            return;
        }
        int price = relsDatasUtils.getOtherGameSuretyPrice(intentEntity, orderTitle);
        LogUtil.e("保证金被更改");
        // The same computed price is used for both the security and the efficiency deposit.
        resultEntity.setPrice1("" + price);
        resultEntity.setPrice2("" + price);
    }

    /**
     * popType:1代表由复制订单进入， 2是原发布流程
     */
    public void setPopResultEt(int popType, OrderRequireEntity bean) {
        if (popType == 1) {
            try {
                ChannelType = 2;//代表是定向单
                FollowInvoiceBean followInvoiceBean = intentEntity.getFollowInvoiceBean();
                OrderDeatilsBean orderDeatilsBean = followInvoiceBean.getOrderDeatilsBean();
                String extstr = orderDeatilsBean.getExtStr();
                String require = "";
                OrderRequireEntity.ResultDTO resultDTO = new OrderRequireEntity.ResultDTO();
                if (!TextUtils.isEmpty(extstr)) {
                    AnalysisExtEntity entity = GsonTools.changeGsonToBean(orderDeatilsBean.getExtStr(), AnalysisExtEntity.class);
                    if (TextUtils.isEmpty(entity.getContent())) {
                        require = followInvoiceBean.getOrderDeatilsBean().getRequire();
                    } else {
                        require = entity.getContent();
                        if (entity.getData() != null && !entity.getData().isEmpty()) {
                            resultEntity.setRequireList(entity.getData());
                            //如果传进来的entity中，带有选中的复合文本（checked==true），则去除文本中包含此项的该文案
                            for (OrderRequireEntity.Result1DTO result1DTO : entity.getData()) {
                                if (result1DTO.getIsDefault() == 1) {
                                    result1DTO.setChecked(true);//默认选中
                                }
                                if (result1DTO.getChecked() && result1DTO.getLocation() == 1) {
                                    //删除已选择文案中的数据
                                    require = require.replace(result1DTO.getTitle(), "");
                                }
                            }
                        }
                    }
                    // Any nonzero isEnable counts as enabled; only 0 disables.
                    resultEntity.setEnable(entity.getIsEnable() == 0 ? false : true);
                    resultDTO.setIsEnable(entity.getIsEnable());
                    resultDTO.setMode(entity.getMode());
                    resultDTO.setContent(require);
                    resultEntity.setBean1(resultDTO); //单个备注的实体类
                } else {
                    require = followInvoiceBean.getOrderDeatilsBean().getRequire();
                    resultDTO.setMode(0);
                    resultDTO.setIsEnable(1);
                    resultDTO.setContent(require);
                    resultEntity.setBean1(resultDTO); //单个备注的实体类
                    resultEntity.setEnable(true);
                }
                resultEntity.setRequire(require); //即选中的单个备注文案回传
                resultEntity.setPrice1("" + orderDeatilsBean.getEnsure1());
                resultEntity.setPrice2("" + orderDeatilsBean.getEnsure2());
                String recode = orderDeatilsBean.getReCode();
                String follwMembers = intentEntity.getFollowInvoiceBean().getMembersID();

                // This branch is checked first, so an other-game order copied with follow type 2
                // stays on the normal channel even if its recode or members are set.
                if (judgeOtherGame() && followInvoiceBean.getFollowType() == 2) {
                    ChannelType = 1;
                    resultEntity.setChannel(1);
                } else if (!TextUtils.isEmpty(recode) && recode.contains("|-|")) {
                    //自动分单速派渠道
                    String[] str = recode.split("\\|-\\|");
                    //(达人ID |-| 达人昵称 |-| 为以前系统订单 |-| 1免费派单)
                    String members = str[0];
                    String nickName = str[1];
                    // This local shadows the field. The field is written only while it is still
                    // empty, so the first free member found is kept. It is written only when
                    // getModifyOrder() is -1.
                    String IsRpriceMembers = str[2];
                    String isFreeMembersStr = str[3];
                    if (intentEntity.getModifyOrder() == -1) {
                        //判断免费标识
                        if (isFreeMembersStr.equals("1") && TextUtils.isEmpty(this.IsRpriceMembers)) {
                            //保存免费达人
                            this.IsRpriceMembers = IsRpriceMembers;
                            resultEntity.setIsRpriceMembers(IsRpriceMembers);
                        }
                    }
                    intentEntity.setMasterName(nickName);
                    intentEntity.setMaster(orderDeatilsBean.getMaster());
                    intentEntity.setMembers(members);
                    resultEntity.setChannel(3);
                } else if (!TextUtils.isEmpty(follwMembers)) {
                    //跟随专属通道
                    intentEntity.setMaster(orderDeatilsBean.getMaster());
                    intentEntity.setMembers(follwMembers);
                    resultEntity.setChannel(0);
                } else {
                    ChannelType = 1;
                    resultEntity.setChannel(1);
                }
            } catch (Exception e) {
                LogUtil.e("解析错误：" + e.getMessage());
                setOrderRequire();
            }
        } else if (popType == 2) {
            // This assumes the response has at least one result entry. Only the first one is used
            // as the single require note.
            OrderRequireEntity.ResultDTO resultDTO = bean.getResult().get(0);  //单个备注的实体类
            resultEntity.setBean1(resultDTO);
            resultEntity.setRequire(resultDTO.getContent()); //即选中的单个备注文案回传
            //是否启用
            resultEntity.setEnable(resultDTO.getIsEnable() == 0 ? false : true);
            //保证金金额做特殊处理
            if (judgeOtherGame()) {
                if (!TextUtils.isEmpty(currentPrice)) {
                    int otherSurePrice = relsDatasUtils.getOtherGameSuretyPrice(intentEntity, currentPrice);
                    resultEntity.setPrice1("" + otherSurePrice);
                    resultEntity.setPrice2("" + otherSurePrice);
                } else {
                    resultEntity.setPrice1("");
                    resultEntity.setPrice2("");
                }
            } else {
                resultEntity.setPrice1(intentEntity.getRecommendPrice().getEnsure1());
                resultEntity.setPrice2(intentEntity.getRecommendPrice().getEnsure2());
            }
            if ((resultDTO.getMode() == 1 || resultDTO.getMode() == 2) && bean.getResult1() != null && bean.getResult1().size() > 0) {
                //多选 最新加上 单选 追加一个复合文本
                List<OrderRequireEntity.Result1DTO> list = bean.getResult1();
                resultEntity.setRequireList(list);
                resultEntity.setChannel(1);
            }
            if (!TextUtils.isEmpty(intentEntity.getRecode()) && intentEntity.getRecode().contains("|-|")) {
                //自动分单速派渠道
                String[] str = intentEntity.getRecode().split("\\|-\\|");
                //(达人ID |-| 达人昵称 |-| 为以前系统订单 |-| 1免费派单)
                String members = str[0];
                String nickName = str[1];
                String IsRpriceMembers = str[2];
                String isFreeMembersStr = str[3];
                if (intentEntity.getModifyOrder() == -1) {
                    //判断免费标识
                    if (isFreeMembersStr.equals("1") && TextUtils.isEmpty(this.IsRpriceMembers)) {
                        //保存免费达人
                        this.IsRpriceMembers = IsRpriceMembers;
                        resultEntity.setIsRpriceMembers(IsRpriceMembers);
                    }
                }
                intentEntity.setMasterName(nickName);
                intentEntity.setMembers(members);
                resultEntity.setChannel(3);
                ChannelType = 2;
            }
            //跟随-单独渠道-专线通道
            if (intentEntity.getKillers() != null && !intentEntity.getKillers().isEmpty()) {
                String members = "";
                String master = "";
                // Builds comma-joined lists in list order, UIDs into master and UserIDs into
                // members. With UIDs a and b, master becomes "a,b".
                for (KillerBean s : intentEntity.getKillers()) {
                    if (master.isEmpty()) {
                        master = s.getUID();
                    } else {
                        master += "," + s.getUID();
                    }
                    if (members.isEmpty()) {
                        members += s.getUserID();
                    } else {
                        members += "," + s.getUserID();
                    }
                }
                intentEntity.setMembers(members);
                intentEntity.setMaster(master);
                resultEntity.setChannel(4);
                ChannelType = 2;
            }
            //专属通道，单独设置
            if (intentEntity.getSpecifyUserList() != null && !intentEntity.getSpecifyUserList().isEmpty()) {
                String members = "";
                String master = "";
                for (SpecifyListEntity s : intentEntity.getSpecifyUserList()) {
                    if (master.isEmpty()) {
                        master = s.getUID();
                    } else {
                        master += "," + s.getUID();
                    }
                    if (members.isEmpty()) {
                        members += s.getUserID();
                    } else {
                        members += "," + s.getUserID();
                    }
                }
                intentEntity.setMembers(members);
                resultEntity.setChannel(4);
                ChannelType = 2;
            }
            //跟随专属通道，需要单独赋值members
            if (intentEntity.getFollowInvoiceBean() != null && intentEntity.getFollowInvoiceBean().getOrderDeatilsBean() != null) {
                // This runs after the recode, killer and specify blocks, so whenever a follow
                // invoice with order details exists, its MembersID overwrites any members set
                // above.
                intentEntity.setMembers(intentEntity.getFollowInvoiceBean().getMembersID());
            }
            //处理Pop返回的加价要求
            if (resultEntity.getRequireList() != null && !resultEntity.getRequireList().isEmpty()) {
                for (OrderRequireEntity.Result1DTO result1DTO : resultEntity.getRequireList()) {
                    if (result1DTO.getIsDefault() == 1) {
                        result1DTO.setChecked(true);//默认选中
                    }
                }
                setOrderTitle();
            }
        }
        // resetSpcResultDatas() recomputes ExtStr at its end, so the value set here is replaced by
        // the one built after the require list is processed.
        ExtStr = getExtStr(resultEntity);
        addAppointFr();//默认添加指定达人 || 保密分单选择Fr
        isShowHeroView();//是否显示选择指定英雄Layout
        resetSpcResultDatas();
    }

    /**
     * 是否显示选择指定英雄界面
     */
    private void isShowHeroView() {
        // Only the first item titled 指定英雄 or 指定角色 is used, and the method stops after it.
        if (resultEntity.getRequireList() == null || resultEntity.getRequireList().isEmpty()) return;
        for (OrderRequireEntity.Result1DTO result1DTO : resultEntity.getRequireList()) {
            if (result1DTO.getTitle().equals("指定英雄") || result1DTO.getTitle().equals("指定角色")) {
                // When the add price is 0, the label keeps whatever text it had before.
                if (result1DTO.getAddPrice() != 0) {
                    txt_hero_addprice.setText("(加价" + result1DTO.getAddPrice() + "%)");
                }
                checkHeroValue = result1DTO.getValue();//赋值
                rl_hero_click.setVisibility(View.VISIBLE);//显示英雄Layout
                txt_hero_head.setText(result1DTO.getTitle()); //修改标题
                // The question icon is shown only for 指定英雄, never for 指定角色.
                img_question.setVisibility(result1DTO.getTitle().equals("指定英雄") ? View.VISIBLE : View.GONE);
                txt_hero_hint.setText(TextUtils.isEmpty(checkHeroValue) ? ("请选择" + result1DTO.getTitle()) : checkHeroValue);//设置默认图案或选中
                LogUtil.e("checkHeroValue" + checkHeroValue);
                return;
            }
        }
    }

    /**
     * 更新刷新英雄列表后的界面
     */
    private void upHeroViewDatas() {
        //更新显示英雄Layout
        if (resultEntity.getRequireList() != null && resultEntity.getRequireList().size() > 0) {
            for (OrderRequireEntity.Result1DTO result1DTO : resultEntity.getRequireList()) {
                if (result1DTO.getTitle().equals("指定英雄") || result1DTO.getTitle().equals("指定角色")) {
                    txt_hero_hint.setText(TextUtils.isEmpty(checkHeroValue) ? ("请选择" + result1DTO.getTitle()) : checkHeroValue);//设置默认图案或选中
                    // The item counts as checked exactly when a hero value is present. The value
                    // is written back even when it is empty.
                    result1DTO.setChecked(TextUtils.isEmpty(checkHeroValue) ? false : true);
                    result1DTO.setValue(checkHeroValue);
                    // Changing the hero can change the add price, so all title and price text is
                    // rebuilt.
                    resetSpcResultDatas();
                    return;
                }
            }
        }
    }

    /**
     * 每次改变选中状态 重置所有的拼接文案
     */
    private void resetSpcResultDatas() {
        // All accumulated title text, percentages and lists are cleared before getOverflow() runs
        // over every require item. This keeps repeated toggles from adding the same markup twice.
        suffixTitle = "";
        headTitle = "";
        addPricePercent = 0;
        // New list instances are used here, so any list obtained earlier through getAddPriceHint()
        // keeps its old contents.
        addPriceList = new ArrayList<>();
        addPriceKeys = new ArrayList<>();
        if (resultEntity.isRecovery() && ChannelType == 2 && multiPriceTypeFragment != null) {
            //跟随重新发布 || 定向+价格不一 取消最优价的勾选
            multiPriceTypeFragment.PriceCheckType(optPrice, optLimit);
        }
        // This check sits outside any try block, so currentPrice and getMinPrice() must both be
        // integer strings whenever ChannelType is 1 and isYxGame() is true.
        if (ChannelType == 1 && isYxGame() && Integer.parseInt(currentPrice) < Integer.parseInt(intentEntity.getRecommendPrice().getMinPrice()) && multiPriceTypeFragment != null) {
            multiPriceTypeFragment.PriceCheckType(optPrice, optLimit);
        }
        if (resultEntity.getRequireList() != null && !resultEntity.getRequireList().isEmpty()) {
            for (OrderRequireEntity.Result1DTO result1 : resultEntity.getRequireList()) {
                getOverflow(result1);
            }
            setOrderTitle();//发布对应的Title文案
        }
        //跟随复制，需要给Require设置默认备注（否则不能提交）
        if (intentEntity.getFollowInvoiceBean() != null && intentEntity.getFollowInvoiceBean().getFollowType() == 2)
            intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().setRequire(resultEntity.getRequire());
        ExtStr = getExtStr(resultEntity);//重新赋值Ext字段
    }

    /**
     * 设置订单的float view 文案
     */
    private void setOrderTitle() {
        if (multiPriceTypeFragment != null) {
            // Both fragments get the same composed title. A fragment that has not been created yet
            // is skipped.
            multiPriceTypeFragment.tv_order_title.setText(headTitle + initTiltle + " " + suffixTitle + fixEndTitle + sjpcEndTitle);
        }
        if (orderTaskTitleFr != null) {
            orderTaskTitleFr.tv_order_title.setText(headTitle + initTiltle + " " + suffixTitle + fixEndTitle + sjpcEndTitle);
        }
    }

    /**
     * 带价格加价 累计加价时间
     */
    public void setReleasePriceAndTimes() {
        try {
            int premium = relsDatasUtils.PremiumXPrice(currentPrice, addPricePercent);
            // currentPrice is added to the premium as a whole-number string, e.g. currentPrice
            // "100" with a premium of 15 gives releasePrice "115". releasePrice is assigned before
            // currentLimit is parsed. If currentLimit is still its default "", parsing fails in
            // the catch below, which leaves releasePrice updated but releaseLimit and the guide
            // price unchanged.
            releasePrice = "" + (Integer.parseInt(currentPrice) + premium);
            releaseLimit = "" + (addHour + Integer.parseInt(currentLimit));
            if (intentEntity.isGuideOrder() || intentEntity.isOneTouch()) {
                //引导单、一键发布页面，底部需要显示发布单价
                int price = Integer.parseInt(releasePrice) + Integer.parseInt(Insurance);
                // The "&yen" entity renders as the yen sign. The shown amount is releasePrice plus
                // Insurance, so both must be integer strings.
                txt_guide_price.setText(Html.fromHtml("&yen").toString() + price);
            }
        } catch (Exception e) {
            LogUtil.e("哎哟哎哟 小问题~");
        }
    }

    /**
     * 获取单价金额
     */
    public String getReleasePrice() {
        return releasePrice;
    }

    /**
     * 设置Guide单底部View的内容
     */
    public void setGuideBtnViewDatas() {
        setReleasePriceAndTimes();
        String promiseDetails = getAddPriceHint();
        // A comma is inserted only when there is add-price text. additionalInsure is always
        // appended, even when it is empty.
        txt_additional_details.setText(promiseDetails + (TextUtils.isEmpty(promiseDetails) ? "" : ",") + additionalInsure);
    }

    /**
     * 重置加价文案（累积加价）
     */
    private String getReleasePremiumHint(String releasePremiumDes) {
        boolean havePrize = haveBounty();
        // The bounty part is included only when haveBounty() is true.
        String bountyHint = havePrize ? "赏金订单" + bountyPrice + "元" : "";
        String allHint = "";
        if (!TextUtils.isEmpty(releasePremiumDes)) allHint = "" + releasePremiumDes;
        if (!TextUtils.isEmpty(bountyHint)) {
            allHint += (TextUtils.isEmpty(allHint) ? "" : ";") + bountyHint;
        }
        // currentPrice "100", description "A加价10元" and a bounty of 20 give
        // "(订单金额100元;A加价10元;赏金订单20元)". With no description and no bounty the result is "".
        return TextUtils.isEmpty(allHint) ? "" : ("(订单金额" + currentPrice + "元;" + allHint + ")");
    }

    /**
     * 获取加价文案
     */
    public String getAddPriceHint() {
        //加价文案
        if (addPriceList.size() > 0 && !judgeOtherGame()) {
            String addPriceHint = "";
            for (OrderRequireEntity.Result1DTO result1DTO : addPriceList) {
                int premium = relsDatasUtils.PremiumXPrice(currentPrice, result1DTO.getAddPrice());
                String addecmsg = result1DTO.getTitle() + "加价" + premium + "元";
                addPriceHint = addPriceHint.equals("") ? addecmsg : addPriceHint + "," + addecmsg;
                // Each call appends one entry per priced item. Only resetSpcResultDatas() clears
                // this list, so calling the method twice doubles the entries.
                addPriceKeys.add(premium + "元");
            }
            return addPriceHint;
        }
        return "";
    }
}
