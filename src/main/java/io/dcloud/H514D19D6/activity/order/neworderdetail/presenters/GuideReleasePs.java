/*
 * Decides whether to prompt the user to post a further order after an order is revoked or
 * completed, using two chained network requests. Callers set the disposable, manager, activity and
 * serial number, then call init, which requests the order detail. The listener parses that detail
 * into orderDeatilsBean and runs showTaskGuidance, which picks the header and hint texts. For
 * qualifying games it then requests GameLevelBySerialNo, whose first result feeds a popup that
 * hands off to TaskGuidancePresenters on confirm. The texts are kept in fields because the popup
 * and the hand-off read them later.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.presenters;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.GuideRelsOrderPop;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.TaskGuieanceEntity;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.release.presenters.TaskGuidancePresenters;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.disposables.CompositeDisposable;

import org.xutils.common.util.LogUtil;

public class GuideReleasePs
{
    private FragmentManager manager;  //Activity传入
    public HTTPPresenters httpPresenters;//网络请求
    private BaseActivity activity;    //Activity传入
    private CompositeDisposable compositeDisposable;  //传入
    private  String leftHead = "";  //引导发单需要的 leftHead 变量
    private  String stausHint = "";  //提示文案的变量 继续发单到 **
    private OrderDeatilsBean orderDeatilsBean;   //订单详情的bean
    private  String SerialNo = "";


    /**
     * Must be called last, because it uses compositeDisposable and SerialNo at once;
     * resultListener is already set, since field initializers run at construction.
     */
    public GuideReleasePs init(){

        httpPresenters = new HTTPPresenters(compositeDisposable,resultListener);
        httpPresenters.LevelOrderDetail(SerialNo, 1);


        return this;
    }

    public GuideReleasePs setCompositeDisposable(CompositeDisposable compositeDisposable)
    {
        this.compositeDisposable = compositeDisposable;
        return this;
    }

    public GuideReleasePs setManager(FragmentManager manager)
    {
        this.manager = manager;
        return this;
    }

    public GuideReleasePs setActivity(BaseActivity activity)
    {
        this.activity = activity;
        return this;
    }


    public GuideReleasePs setSerialNo(String serialNo)
    {
        SerialNo = serialNo;
        return this;
    }

    public GuideReleasePs setOrderDeatilsBean(OrderDeatilsBean orderDeatilsBean) {
        this.orderDeatilsBean = orderDeatilsBean;
        return this;
    }

    private void showTaskGuidance()
    {
        int status = orderDeatilsBean.getStatus();      //订单状态
        int cancelStatus = orderDeatilsBean.getCancelStatus();  //订单取消状态

        // At most one branch matches, since status 16 and 17 exclude each other, as do cancel
        // status 11 and 12.
        if ( status == 16 && cancelStatus == 11 ){
            leftHead = "订单申请撤销中";
            stausHint = "申请撤销";
        }

        if ( status == 16 && cancelStatus == 12 ){
            stausHint = "同意撤销" ; leftHead = "订单已协商处理";
        }

        if ( status == 17 ){
            leftHead = "订单已完成验收";
            stausHint = "确认完单";
        }
        LogUtil.e("引导发单:"+stausHint +"\t"+leftHead);
        // An empty header means no branch matched, so no request is made.
        if (TextUtils.isEmpty(leftHead))
        {
            return;
        }

        String levelType2 = orderDeatilsBean.getLevelType2();
        int gameID = orderDeatilsBean.getGameID();  //订单绑定的游戏ID
        int isPub = orderDeatilsBean.getIsPub();
        // Orders with isPub 3 or 4 never get guidance.
        if (isPub == 4 || isPub == 3)
        {
            return;
        }
        // Only games that Util.isGuideGame accepts for this order type and level type trigger the
        // second request.
        if (Util.getInstance().isGuideGame(gameID,orderDeatilsBean.getOrderType(),levelType2) ){
            httpPresenters.GameLevelBySerialNo(orderDeatilsBean.getSerialNo()); //网络请求判断 是否 出发 引导发单
        }
    }

    private ResultListener resultListener = new ResultListener(){
        @Override
        public void complete(String Action, String result) {

            // Any parse or lookup exception is swallowed, so a bad response simply shows nothing.
            try
            {
                // Actions are matched by substring, and GameLevelBySerialNo is tested before the
                // order-detail action.
                if (Action.contains("GameLevelBySerialNo")){

                    TaskGuieanceEntity taskGuieanceEntity = GsonTools.changeGsonToBean(result, TaskGuieanceEntity.class);
                    // Needs ReturnCode 1 and a non-empty list; only the first entry is used.
                    if (taskGuieanceEntity.getReturnCode() == 1 && taskGuieanceEntity.getResult() != null && taskGuieanceEntity.getResult().size() > 0){

                        TaskGuieanceEntity.ResultDTO resultDTO = taskGuieanceEntity.getResult().get(0);

                        showTaskGuidanceDialog(resultDTO);
                    }

                }else if (Action.contains(Constants.Action_LevelOrderDetail)){

                    /** 网络请求自己的订单详情 判断是否需要引导发单*/
                    orderDeatilsBean = GsonTools.changeGsonToBean(result,OrderDeatilsBean.class);

                    // The bean just parsed replaces any bean set through setOrderDeatilsBean
                    // before the checks read it.
                    showTaskGuidance();
                }

            }catch (Exception e){
            }

        }

        // Failed requests are ignored, so no popup appears.
        @Override
        public void error(String Action) {

        }


    };

    /**
     * Level types "13" and "15" get 分 appended after the end name, so an end name of 2000 becomes
     * 2000分; other level types use the name alone.
     */
    private void showTaskGuidanceDialog(TaskGuieanceEntity.ResultDTO resultDTO){

        String content = "您的订单已"+stausHint +"，继续发单到" +
                (orderDeatilsBean.getLevelType2().equals("13") ||orderDeatilsBean.getLevelType2().equals("15") ?resultDTO.getEndName()+"分": resultDTO.getEndName() );

        LogUtil.e("引导发单："+content);
        GuideRelsOrderPop.creat().setContent(content).setPopClickListener(new GuideRelsOrderPop.OnclickListener() {
            @Override
            public void dialogconfirm(int myDialogCode, Object data) {

                // Util.showDialog runs on the same manager before TaskGuidancePresenters receives
                // the activity, the order, the chosen entry and the header text.
                Util.showDialog(manager);
                TaskGuidancePresenters.onCreat().setCompositeDisposable(compositeDisposable).setIntentReuslt(activity,orderDeatilsBean,resultDTO,leftHead);

            }

            @Override
            public void dialogCancel(int myDialogCode, Object data) {

            }
        }).show(manager,"GuideRelsOrder");
    }

}
