/*
 * Drives the order-release form for games without a dedicated page: task title, price, time limit
 * and, for game IDs 190 and 107, a grade field. When the view is built, setTaskData fills the
 * fields from one of three sources: an existing order, the activity's merchant-entrance values, or
 * a locally cached draft. If the activity has not set relsSuccess by the time the fragment is
 * destroyed, the current input is saved as a draft. Text watchers copy price and limit into shared
 * fields on ReleaseOrderActivity (currentPrice, currentLimit, isCusPei) and trigger insurance
 * pricing and bond updates. For game ID 100 only, every title or price edit asks the server
 * whether the title and price repeat, and the reply decides whether the one-touch release row is
 * shown.
 */
package io.dcloud.H514D19D6.activity.release.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.entity.SystemTaskEntity;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.release.ReleaseOrderActivity;
import io.dcloud.H514D19D6.activity.release.entity.OthRelsDetailsCacheEntity;
import io.dcloud.H514D19D6.activity.release.entity.ReleaseIntentEntity;
import io.dcloud.H514D19D6.activity.release.entity.RepeatTitleEntity;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDBUtils;
import io.dcloud.H514D19D6.activity.release.presenters.TaskGuidancePresenters;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.wight.XEditText;

import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * describe  其它游戏填写发布数据
 */
@ContentView(R.layout.fr_other_game)
public class OtherGameFragment extends BaseFragment {
    /**
     * Cast from getActivity() in initView; most shared form state (price, limit, insurance
     * fragment, flags) lives on this activity rather than in the fragment.
     */
    private ReleaseOrderActivity activity;
    /**
     * Read from the "bean" argument in initView; its game ID, enter type, page type and
     * modify-order value choose every branch below.
     */
    private ReleaseIntentEntity intentEntity;
    @ViewInject(R.id.et_task_title)
    public EditText et_task_title;//任务标题输入框
    @ViewInject(R.id.et_other_order_price)
    public EditText etOrderPrice;//任务价格输入框
    @ViewInject(R.id.et_other_game_limit)
    public EditText etOrderLimit;//任务时效输入框
    @ViewInject(R.id.et_mwdj)
    public XEditText et_mwdj;//铭文等级
    @ViewInject(R.id.ll_mwdj)
    public LinearLayout ll_mwdj;//铭文等级ll
    @ViewInject(R.id.ll_mxdj)
    public LinearLayout ll_mxdj;//冒险等级ll
    @ViewInject(R.id.et_mxdj)
    public XEditText et_mxdj;//冒险等级
    @ViewInject(R.id.txt_other_task_head)
    public TextView txt_other_task_head;//陪练任务
    @ViewInject(R.id.rl_one_touch_release)
    public RelativeLayout rl_one_touch_release;//一键发布
    /**
     * Created only for game ID 100, so it stays null for every other game.
     */
    private HTTPPresenters httpPresenters;
    /**
     * Filled from a SelectRepeatCustomTitle reply with return code 1; the one-touch click reads
     * its level type and new title, so it must be set before that click.
     */
    SystemTaskEntity.ResultDTO systemTaskEntity;

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //未成功发单就缓存数据、以便下次重写编辑
        if (activity != null && !activity.relsSuccess) {
            OthRelsDetailsCacheEntity entity = new OthRelsDetailsCacheEntity();
            entity.setOtherGameID(intentEntity.getGameID());
            entity.setOrderType(intentEntity.getEnterType());
            entity.setOtherTasketitle(et_task_title.getText().toString());
            entity.setOtherTaskePrice(etOrderPrice.getText().toString());
            entity.setOtherTaskeLimit(etOrderLimit.getText().toString());
            // The single grade slot holds the adventure level for game 190 and the inscription
            // level for game 107; other games leave it unset.
            if (intentEntity.getGameID() == 190) {
                entity.setOtherGrade(et_mxdj.getText().toString());
            }
            if (intentEntity.getGameID() == 107) {
                entity.setOtherGrade(et_mwdj.getText().toString());
            }
            RelsDBUtils.getInstance().SaveGameCache(entity);
        }
        // Paired with the register call in initView so the refrshIntentValue subscriber stops
        // receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        activity = (ReleaseOrderActivity) getActivity();
        // Assumes the arguments bundle is present and carries a ReleaseIntentEntity under "bean";
        // without it every later intentEntity call fails.
        intentEntity = (ReleaseIntentEntity) getArguments().getSerializable("bean");


        activity.fr_other_game.setVisibility(View.VISIBLE);
        activity.title.setText(intentEntity.getTitle());
        setTaskData();
        if (intentEntity.getGameID() == 100) {
            // Only game 100 gets the duplicate-title presenter; the watchers and click that use it
            // are also limited to this game.
            httpPresenters = new HTTPPresenters(compositeDisposable, resultListener);

        }
        // Enter type 2 is the escort variant, which only relabels the section heading.
        if (intentEntity.getEnterType() == 2) {
            setOtherPeiPage();
        }
        activity.refreshRewardOrderModel();


    }

    @Override
    protected void setListener() {
        // Each ClassOfTextWatcher branches on its own view's id, so one class serves the title,
        // price and limit fields.
        et_task_title.addTextChangedListener(new ClassOfTextWatcher(et_task_title));
        etOrderPrice.addTextChangedListener(new ClassOfTextWatcher(etOrderPrice));
        etOrderLimit.addTextChangedListener(new ClassOfTextWatcher(etOrderLimit));
        et_task_title.addTextChangedListener(new ClassOfTextWatcher(et_task_title));
        et_task_title.setFocusable(true);
        et_task_title.setFocusableInTouchMode(true);
        et_task_title.requestFocus();
        // These caps match the defaults used in setTaskData: 60 for the adventure level (game 190)
        // and 150 for the inscription level (game 107).
        et_mxdj.setMaxmumFilter(60, 1);
        et_mwdj.setMaxmumFilter(150, 1);
        // For game 100, both watchers rerun the duplicate check after each edit, and the direct
        // call checks values already filled by setTaskData.
        if (intentEntity.getGameID() == 100) {
            et_task_title.addTextChangedListener(priceTitleWacher);
            etOrderPrice.addTextChangedListener(priceTitleWacher);
            lolPriceTitleRepeat();
        }
        etOrderPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The reward model is refreshed only when the price field loses focus with
                // something in it, not on every keystroke.
                if (!hasFocus && !TextUtils.isEmpty(etOrderPrice.getText())) {
                    //失却焦点  并且价格填写中已填
                    activity.refreshRewardOrderModel();
                }
            }
        });

    }

    //其他陪练
    private void setOtherPeiPage() {
        txt_other_task_head.setText("陪练任务");
    }


    //改单、修改单、、、数据回显
    private void setTaskData() {

        // Source priority: data from an existing order first, then merchant-entrance defaults, and
        // otherwise the local draft cache.
        if (intentEntity.getFollowInvoiceBean() != null && intentEntity.getFollowInvoiceBean().getOrderDeatilsBean() != null) {
            //订单数据回显

            OrderDeatilsBean orderDeatilsBean = intentEntity.getFollowInvoiceBean().getOrderDeatilsBean();
            // Page type 102 returns from the whole method, so the grade rows at the end stay
            // hidden and the fields stay empty.
            if (intentEntity.getPageType() == 102) {
                return;
            }
            et_task_title.setText(orderDeatilsBean.getTitle());
            etOrderPrice.setText("" + orderDeatilsBean.getPrice());
            etOrderLimit.setText("" + orderDeatilsBean.getTimeLimit());

            activity.currentLimit = orderDeatilsBean.getTimeLimit();
            // Worked case: title "上分 铭文120级" yields mwdj "120". Stripping 铭文, "120", 等级 and 级 then
            // leaves "上分 " as the editable title.
            if (intentEntity.getGameID() == 107) {
                String mwdj = getMwdj(orderDeatilsBean.getTitle());
                et_mwdj.setText(mwdj);
                String title = orderDeatilsBean.getTitle();
                if (title.contains("铭文")) {
                    String customTitle = title.replace("铭文", "").replace(mwdj, "").replace("等级", "").replace("级", "");
                    et_task_title.setText(customTitle);
                }
            }
            if (intentEntity.getGameID() == 190) {

                String title = orderDeatilsBean.getTitle();
                // Example: "冒险等级45 代练" gives mxdj "45" and title " 代练". A title without the marker
                // shows the default level 60 and keeps the full title.
                if (title.contains("冒险等级")) {
                    String mxdj = getMxdj(title);
                    et_mxdj.setText(mxdj);
                    String customTitle = title.replace("冒险等级", "").replace(mxdj, "");
                    et_task_title.setText(customTitle);
                } else {
                    et_mxdj.setText(60 + "");
                }
            }
            // Bond and insurance are linked only when the restored price is non-empty.
            if (!TextUtils.isEmpty(etOrderPrice.getText()))

                setPriceLinkage(orderDeatilsBean.getPrice() + "");
        } else if (activity.isMerchantEntrance && !activity.isOtherLeveType) {

            // The title is assembled from the activity's head, initial and suffix parts, with one
            // space before the suffix.
            et_task_title.setText(activity.headTitle + activity.initTiltle + " " + activity.suffixTitle);
            etOrderPrice.setText(activity.currentPrice + "");
            etOrderLimit.setText(activity.currentLimit + "");
            if (intentEntity.getGameID() == 107) {
                // For example, an edit title of "铭文 130级" reduces to "130". Page type 103 with
                // nothing left defaults to level 150.
                String editTitle = intentEntity.getEditTitle().replace("铭文", "").replace("级", "").replace(" ", "");
                String mwdj;
                if (intentEntity.getPageType() == 103 && TextUtils.isEmpty(editTitle)) {
                    mwdj = "150";
                } else {
                    mwdj = editTitle;
                }
                et_mwdj.setText(mwdj);

            }
        } else {
            //修改单 发单页面 回显之前的填写数据 （若属第一次进 则查询是否存入记录）

            OthRelsDetailsCacheEntity othGameRlsCache = RelsDBUtils.getInstance().getOthGameRlsCache(intentEntity.getGameID(), intentEntity.getEnterType());
            if (othGameRlsCache != null) {
                et_task_title.setText(othGameRlsCache.getOtherTasketitle());
                etOrderPrice.setText(othGameRlsCache.getOtherTaskePrice());
                etOrderLimit.setText(othGameRlsCache.getOtherTaskeLimit());
                activity.currentLimit = othGameRlsCache.getOtherTaskeLimit();
                // The shared grade slot is routed back to whichever grade field belongs to this
                // game.
                if (intentEntity.getGameID() == 190) {
                    et_mxdj.setText(othGameRlsCache.getOtherGrade());
                }
                if (intentEntity.getGameID() == 107) {
                    et_mwdj.setText(othGameRlsCache.getOtherGrade());
                }
                if (!TextUtils.isEmpty(othGameRlsCache.getOtherTaskePrice())) {
                    setPriceLinkage(othGameRlsCache.getOtherTaskePrice());
                }
            } else {
                RelsDBUtils.getInstance().deleteOthGameCache();
            }
        }

        // Game 190 always shows the adventure-level row. Game 107 shows the inscription row unless
        // it is the escort variant (enter type 2).
        if (intentEntity.getGameID() == 190) {
            ll_mxdj.setVisibility(View.VISIBLE);
        }
        if (intentEntity.getGameID() == 107 && intentEntity.getEnterType() != 2) {
            ll_mwdj.setVisibility(View.VISIBLE);
        }
    }

    private String getMwdj(String title) {
        String mwdj;
        if (title.contains("铭文")) {
            // The +2 skips the two-character marker. Every digit after it is collected, not only
            // the adjacent run: "铭文120级5星" gives "1205".
            mwdj = isNumeric(title.substring(title.indexOf("铭文") + 2));
        } else {
            mwdj = "150";
        }
        LogUtil.e("铭文=" + mwdj);
        return mwdj;
    }

    private String getMxdj(String title) {
        String mwdj;
        if (title.contains("冒险等级")) {
            // The +4 skips the four-character marker. If there is no marker, the level falls back
            // to 60.
            mwdj = isNumeric(title.substring(title.indexOf("冒险等级") + 4));
        } else {
            mwdj = "60";
        }
        LogUtil.e("冒险等级=" + mwdj);
        return mwdj;
    }

    /**
     * Returns a string rather than a boolean. It keeps each single character the pattern accepts,
     * so a lone '-' or '+' survives along with the digits: "-3级" gives "-3".
     */
    public String isNumeric(String str) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            CharSequence charSequence = str.subSequence(i, i + 1);
            if (isInteger(charSequence)) {
                LogUtil.e(charSequence + "");
                sb.append(charSequence);
            }
        }
        String mwdj = sb.toString();
        LogUtil.e(mwdj);
        return mwdj;
    }

    private boolean isInteger(CharSequence str) {

        // The pattern allows an optional sign followed by any number of digits, so a
        // single-character input passes if it is a digit, '-' or '+'. It is compiled again on
        // every call.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");

        return pattern.matcher(str).matches();

    }

    @Event({R.id.et_task_title, R.id.txt_one_touch})
    private void mOtherOnclick(View view) {
        switch (view.getId()) {
            case R.id.et_task_title:
                setCursorToEnd(et_task_title);
                break;
            case R.id.txt_one_touch:
                // Depends on httpPresenters and systemTaskEntity being set, which happens only for
                // game 100 after a reply whose pubEnabled made this row visible.
                httpPresenters.SelectRepeatTitle(intentEntity.getGameID() + "", systemTaskEntity.getLevelType() + "", systemTaskEntity.getNewTitle());
                break;
        }
    }

    //定位光标移到底部
    public void setCursorToEnd(EditText editText) {
        editText.setSelection(editText.getText().toString().length());
    }

    /**
     * Dispatches by the wrapped view's id; the constructor rejects anything that is not an
     * EditText with a ClassCastException.
     */
    class ClassOfTextWatcher implements TextWatcher {
        private EditText view;

        public ClassOfTextWatcher(View view) {
            if (!(view instanceof EditText))
                throw new ClassCastException("view must be an instance Of " + EditText.class.getSimpleName());
            this.view = (EditText) view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both price and limit are passed to NaPutEmpty on every change to any watched field,
            // including the title.
            activity.relsDatasUtils.NaPutEmpty(etOrderLimit);
            activity.relsDatasUtils.NaPutEmpty(etOrderPrice);
            switch (view.getId()) {
                case R.id.et_task_title:
                    String title = et_task_title.getText().toString().trim();
                    // A trimmed title longer than 50 characters is cut to its first 50 and written
                    // back. That write fires this watcher again with the shortened text.
                    if (title.length() > 50)
                        et_task_title.setText(title.substring(0, 50));
                    if (intentEntity.getGameID() == 107) {
                        // For game 107, a title that already mentions 铭文 or 陪 hides the separate
                        // inscription-level row.
                        if (title.contains("铭文") || title.contains("陪")) {
                            ll_mwdj.setVisibility(View.GONE);
                        } else {
                            ll_mwdj.setVisibility(View.VISIBLE);
                        }
                    }
                    //标题含"陪"或"护航"时按陪练单处理，变化时刷新保险
                    boolean cusPei = title.contains("陪") || title.contains("护航");
                    // The insurance query runs only when the escort flag actually flips, not on
                    // every title keystroke.
                    if (cusPei != activity.isCusPei) {
                        activity.isCusPei = cusPei;
                        changeInsuranType();
                    }

                    break;
                case R.id.et_other_order_price:
                    setPriceLinkage(s.toString());

                    break;

                case R.id.et_other_game_limit:
                    // The activity's limit mirrors the field exactly, and becomes an empty string
                    // when the field is cleared.
                    if (s.length() > 0) {
                        activity.currentLimit = etOrderLimit.getText().toString();
                    } else {
                        activity.currentLimit = "";
                    }
                    break;


            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    //发单时 保险类型、类别 监听(陪练、护航 普通投保）
    public void changeInsuranType() {
        // Insurance is priced only when modifyOrder is -1, a zone server ID is present and the
        // insurance fragment exists. The request sends "0", the current price text, the game ID
        // and the zone.
        if (intentEntity.getModifyOrder() == -1) {//定价保险
            if (!TextUtils.isEmpty(intentEntity.getZoneServerID()) && activity.insureFragment != null) {
                activity.insureFragment.GetinsurancePrice("0", etOrderPrice.getText().toString(), intentEntity.getGameID() + "", intentEntity.getZoneServerID());
            }
        }
    }

    /**
     * The argument is used only to test emptiness and for the log; the stored price is always
     * re-read from the price field.
     */
    private void setPriceLinkage(String price) {//金额变化联动保证金
        if (intentEntity.getModifyOrder() == -1) {//定价保险
            if (!TextUtils.isEmpty(intentEntity.getZoneServerID()) && activity.insureFragment != null) {
                activity.insureFragment.GetinsurancePrice("0", etOrderPrice.getText().toString(), intentEntity.getGameID() + "", intentEntity.getZoneServerID());
            }
        }
        LogUtil.e("保证金：" + price);
        if (price.length() > 0) {
            activity.currentPrice = etOrderPrice.getText().toString();
            // The bond is recalculated only for a non-empty price; clearing the field just resets
            // currentPrice to "".
            activity.changeBondPrice(activity.currentPrice);
        } else {
            activity.currentPrice = "";
        }
    }

    @Subscriber(tag = "refrshIntentValue")
    private void refrsh(ReleaseIntentEntity intentEntity) {
        // Hides this form and hands the new intent data to the activity, which re-reads it.
        activity.fr_other_game.setVisibility(View.GONE);
        activity.getIntentDatas(intentEntity);
    }

    private TextWatcher priceTitleWacher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The check runs after each change to the title or price field for game 100.
            lolPriceTitleRepeat();
        }
    };

    //游戏id 100 价格 标题 重复提交验证
    private void lolPriceTitleRepeat() {
        // With an empty price or title, no request is sent and the one-touch row is hidden.
        if (TextUtils.isEmpty(etOrderPrice.getText()) || TextUtils.isEmpty(et_task_title.getText())) {
            rl_one_touch_release.setVisibility(View.GONE);
            return;
        }
        httpPresenters.SelectRepeatCustomTitle(et_task_title.getText().toString().trim(), intentEntity.getGameID() + "", "", etOrderPrice.getText().toString());
    }

    private ResultListener resultListener = new ResultListener() {
        @Override
        public void complete(String apiName, String result) {
            try {
                // Replies are told apart by substring. "SelectRepeatCustomTitle" does not contain
                // "SelectRepeatTitle", so at most one branch handles a reply.
                if (apiName.contains("SelectRepeatCustomTitle")) {
                    SystemTaskEntity taskEntity = GsonTools.changeGsonToBean(result, SystemTaskEntity.class);
                    // Only return code 1 updates state; any other code leaves the one-touch row as
                    // it was.
                    if (taskEntity.getReturnCode() == 1) {
                        systemTaskEntity = taskEntity.getResult();
                        if (systemTaskEntity.getPubEnabled() == 1) {
                            rl_one_touch_release.setVisibility(View.VISIBLE);
                        } else {
                            rl_one_touch_release.setVisibility(View.GONE);
                        }
                    }
                }
                if (apiName.contains("SelectRepeatTitle")) {
                    RepeatTitleEntity taskEntity = GsonTools.changeGsonToBean(result, RepeatTitleEntity.class);
                    if (taskEntity.getReturnCode() == 1) {
                        // Only the first result is used. An empty result list throws, which the
                        // catch below logs.
                        RepeatTitleEntity.ResultDTO resultDTO = taskEntity.getResult().get(0);
                        TaskGuidancePresenters.onCreat().setCompositeDisposable(compositeDisposable).setLolRelInGoodOrder(activity, intentEntity, resultDTO);
                    }
                }
            } catch (Exception e) {
                // Parse or handling failures are only logged, and network errors reach an empty
                // error callback, so the form keeps its previous state.
                LogUtil.e(apiName + " 解析失败", e);

            }

        }

        @Override
        public void error(String error) {

        }
    };

}
