/*
 * Shows a bottom dialog where the user picks reward tasks for an order, chooses a tier for each
 * one and can define one custom reward, then hands the selection and its total back to a listener.
 * The builder-style setters supply the data, and they must run before show(), because onCreateView
 * builds the views from it. onCreateView fills two horizontal lists: one of tasks and one of tiers
 * for the task that is expanded. Parent and child clicks change the check flags and chosen tier
 * index on the entities in adapterList. Each such change recomputes otherBountyPrice and then
 * totalPrice. The custom section keeps its own price, text and checked flag until confirm writes
 * them back into cusBountyModel.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.KeyboardPop;
import io.dcloud.H514D19D6.activity.release.entity.BountyPostEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.BountyEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.adapter.TaskBtyAdapter;
import io.dcloud.H514D19D6.activity.release.releasepopup.adapter.TaskBtyNumsAdapter;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.PriceTextUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.dcloud.H514D19D6.view.NullMenuEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.pop_bounty)
public class BountyPop extends BaseDialogFragment {

    @ViewInject(R.id.item)
    RelativeLayout item;

    @ViewInject(R.id.txt_price)
    TextView txt_price;

    /**
     * state records which task's tiers are shown, and childState records the chosen tier and
     * reward mode. Both are created only in initRecyView, so they stay null when no task list was
     * supplied.
     */
    private State childState, state;
    private TaskBtyNumsAdapter childAdapter;
    private TaskBtyAdapter adapter;
    /**
     * Index of the task clicked last; childClick stores the tier it picks on this task.
     */
    private int checkPos;
    //除了自定义赏金任务之外的集合
    private List<BountyEntity.ResultDTO.RewardOrderModelListDTO> adapterList = new ArrayList<>();
    @ViewInject(R.id.recyclerView_task)
    RecyclerView recyclerView_task;
    @ViewInject(R.id.recyclerView_percentage)
    RecyclerView recyclerView_percentage;
    //进入时选中的集合
    private List<String> starAddBountyTitle = new ArrayList<>();
    //赏金总价
    private double totalPrice = 0, otherBountyPrice = 0;
    /**
     * Set only when an existing order is being edited; a status of 12 locks tasks whose reward
     * mode is 12.
     */
    private OrderDeatilsBean orderDeatilsBean;
    //订单号
    private String orderSno = "";
    //订单类型
    private String levetype = "";

    //自定义赏金任务
    @ViewInject(R.id.rl_custom_bounty)
    RelativeLayout rlCusBounty;
    @ViewInject(R.id.txt_custom_price)
    TextView txtCusPrice;
    @ViewInject(R.id.img_cus_edit)
    ImageView imgCusEdit;
    @ViewInject(R.id.img_cus_unclick)
    ImageView imgCusUnclick;
    @ViewInject(R.id.cus_unpress_mask)
    View cusUnpressMask;
    @ViewInject(R.id.edit_custom_bty_content)
    NullMenuEditText editCusContent;
    @ViewInject(R.id.txt_custom_content_num)
    TextView txtCusConNum;
    @ViewInject(R.id.img_switch)
    ImageView imgSwitch;
    /**
     * Mirrors the custom task's "needs reference image" switch and is written back to the model
     * only on confirm.
     */
    private boolean isNeedImg = false;
    /**
     * Whether the custom task counts toward the total; only upCusBountyStatus changes it.
     */
    private boolean checkCusBounty = false;
    /**
     * Custom price in whole units; the keypad caps it at 9999.
     */
    private int cusPrice = 0;
    private String cusCotent = "";
    /**
     * Byte cap for the custom text; the counter label divides bytes by 3, so it shows a limit of
     * 20 characters.
     */
    private final int REQ_MAX_BYTE_LENGTH = 60;

    /**
     * When null, the custom section stays hidden and the keyboard layout listener is never
     * registered.
     */
    private BountyEntity.ResultDTO.RewardOrderModelListDTO cusBountyModel = null;

    /**
     * Called without a null check on confirm, so it must be set before the user can press confirm.
     */
    private PageClickListener mConfirmClick;
    //////////////////////////////////////////////////自定义赏金内容/////////////////////////////////////////////////////

    /**
     * 软键盘变化监听
     */
    private final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The listener lives on the activity's decor view and can fire after this fragment is
            // detached, hence the guard.
            if (isAdded() && getActivity() != null) {
                Rect r = new Rect();
                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getActivity().getWindow().getDecorView().getRootView().getHeight();
                // The keyboard height is the root view height minus the bottom of the visible
                // frame.
                int keyboardHeight = screenHeight - r.bottom;
                // Only a gap above 15% of the screen counts as a keyboard. Example: a 2000px
                // screen with r.bottom at 1200 gives 800 > 300, so padding is applied.
                if (keyboardHeight > (screenHeight * 0.15)) {
                    int buttonHeight = AutoSizeUtils.mm2px(requireContext(), 98);
                    // Lifts the content by the keyboard height less the 98mm button area, so the
                    // custom text field stays above the keyboard.
                    item.setPadding(0, 0, 0, keyboardHeight - buttonHeight);
                } else {
                    item.setPadding(0, 0, 0, 0);
                }
            }
        }
    };

    //父类点击
    private MyClickListener<BountyEntity.ResultDTO.RewardOrderModelListDTO> parentClick = new MyClickListener<BountyEntity.ResultDTO.RewardOrderModelListDTO>() {
        @Override
        public void onClick(BountyEntity.ResultDTO.RewardOrderModelListDTO data, int pos) {
            // Bought tasks ignore clicks entirely, so their check state and tier cannot change
            // here.
            if (!data.isBuy()) {
                // Reward mode 12 cannot be changed while editing an order whose status is 12.
                if (data.getRewardMode() == 12) {
                    if (null != orderDeatilsBean && orderDeatilsBean.getStatus() == 12) {
                        return;
                    }
                }
                checkPos = pos;
                // A second click on the checked task whose tiers are shown unchecks it and hides
                // the tiers. A click on a checked task that is not expanded only re-expands it.
                if (data.isIscheck()) {
                    if (state.getPos() == pos) {
                        recyclerView_percentage.setVisibility(View.GONE);
                        state.setPos(pos);
                        // Resets the shared tier cursor to 0; the task's own checkPos keeps its
                        // last choice.
                        childState.setPos(0);
                        childState.setType(data.getRewardMode());
                        data.setIscheck(false);
                        getOtherBountyPrice();
                        upTotalPrice();
                    } else {
                        showChidRcy(data, pos);
                    }
                } else {
                    showChidRcy(data, pos);
                }
            }
        }
    };
    //子范围，打中金额比例
    private MyClickListener<BountyEntity.ResultDTO.RewardOrderModelListDTO.RewardOrderModelNumberListDTO> childClick = new MyClickListener<BountyEntity.ResultDTO.RewardOrderModelListDTO.RewardOrderModelNumberListDTO>() {
        @Override
        public void onClick(BountyEntity.ResultDTO.RewardOrderModelListDTO.RewardOrderModelNumberListDTO data, int pos) {
            // The tier is stored twice: in childState for the tier adapter's highlight, and on the
            // parent task so the price sum and result list read the new tier. This works because
            // adapter.getLists() is adapterList, so checkPos indexes the same entity.
            childState.setPos(pos);
            adapter.getLists().get(checkPos).setCheckPos(pos);
            childAdapter.notifyDataSetChanged();
            getOtherBountyPrice();
            upTotalPrice();
        }
    };

    /**
     * Drops the default dialog frame and applies the custom theme.
     */
    public BountyPop() {
        // 自定义style
        setStyle(STYLE_NO_FRAME, R.style.MyCustomTheme);
    }

    public static BountyPop build() {
        return new BountyPop();
    }

    /**
     * 接收上一页传递过来的赏金模式
     */
    public BountyPop setOtherBountyModels(List<BountyEntity.ResultDTO.RewardOrderModelListDTO> dataList) {
        // A null or empty list keeps the previous one, which is empty by default, so onCreateView
        // then builds no task lists.
        if (dataList != null && dataList.size() > 0) {
            this.adapterList = dataList;
        }
        return BountyPop.this;
    }

    /**
     * 是否包含自定义赏金任务
     */
    public BountyPop setCusBountyModel(BountyEntity.ResultDTO.RewardOrderModelListDTO cusModel) {
        if (cusModel != null) {
            cusBountyModel = cusModel;
        }
        return BountyPop.this;
    }

    /**
     * 接收上一页传递过来的赏金总价格
     */
    public BountyPop setPrice(int price) {
        // onCreateView replaces this value when it recomputes the total from the checked items and
        // the custom price.
        this.totalPrice = price;
        return BountyPop.this;
    }

    /**
     * 上一页传递过来的订单类型
     */
    public BountyPop setReleaseOrderType(String levetype) {
        this.levetype = levetype;
        return BountyPop.this;
    }

    /**
     * 编辑订单进来的赏金数据
     */
    public BountyPop setOrderDeatilsBean(OrderDeatilsBean orderDeatilsBean1) {
        this.orderDeatilsBean = orderDeatilsBean1;
        return BountyPop.this;
    }

    /**
     * 编辑订单进来的订单号
     */
    public BountyPop setOrderSno(String orderSno1) {
        this.orderSno = orderSno1;
        return BountyPop.this;
    }

    /**
     * 确定按钮的点击
     */
    public BountyPop setConfirmClick(PageClickListener pageClick) {
        this.mConfirmClick = pageClick;
        return BountyPop.this;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Removes this instance from the manager first, so a second show() on the same object does
        // not fail with an already-added error.
        manager.beginTransaction().remove(this).commit();
        super.show(manager, tag);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog && null != dialog.getWindow()) {
            // Lets the dialog window resize when the soft keyboard opens.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = x.view().inject(this, inflater, container);
        EventBus.getDefault().register(this);
        // The lists are built before the custom section, and both come before the totals, so the
        // first total already includes any preselected tasks and a checked custom price.
        if (!adapterList.isEmpty()) {
            initRecyView();
        }
        if (cusBountyModel != null) {
            initCusBountyView();
        }
        getOtherBountyPrice();
        upTotalPrice();
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is removed before it is added, so repeated resumes never stack duplicate
        // listeners.
        if (isAdded() && cusBountyModel != null) {
            requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            requireActivity().getWindow().getDecorView().getViewTreeObserver()
                    .removeOnGlobalLayoutListener(globalLayoutListener);
            requireActivity().getWindow().getDecorView().getViewTreeObserver()
                    .addOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in onResume; the same condition guards both.
        if (getActivity() != null && cusBountyModel != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver()
                    .removeOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    private void initRecyView() {
        recyclerView_task.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView_percentage.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // These must exist before setMoreChildCheck, which reads childState.
        childState = new State<BountyEntity.ResultDTO.RewardOrderModelListDTO.RewardOrderModelNumberListDTO>();
        state = new State<BountyEntity.ResultDTO.RewardOrderModelListDTO>();
        adapter = new TaskBtyAdapter();
        childAdapter = new TaskBtyNumsAdapter();
        recyclerView_task.setAdapter(adapter);
        recyclerView_percentage.setAdapter(childAdapter);
        // The task adapter gets no State object; it renders from the entities' own check flags.
        adapter.setLists(adapterList, null);
        adapter.setItemClick(parentClick);
        childAdapter.setItemClick(childClick);
        setMoreChildCheck(); //初始的时候需要显示的选中数据
    }

    private void initCusBountyView() {
        rlCusBounty.setVisibility(View.VISIBLE);
        // The model stores the image flag as 1 or 0.
        isNeedImg = (cusBountyModel.getIsNeedImg() == 1);
        upCusSwitchStatus();

        // The watcher is attached before setText, so the initial content already passes through
        // the byte limit, the counter and cusCotent.
        editCusContent.addTextChangedListener(new ClassOfTextWatcher(editCusContent));
        editCusContent.setText(cusBountyModel.getCusContent());

        boolean isAdd = cusBountyModel.isAdd();
        // isAdd marks a custom task that is already added. It shows the lock icon and mask and
        // hides the edit icon, and the click handlers skip it through isCusAdd.
        imgCusUnclick.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        cusUnpressMask.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        imgCusEdit.setVisibility(isAdd ? View.GONE : View.VISIBLE);

        if (cusBountyModel.getRewardOrderModelNumberList() != null
                && cusBountyModel.getRewardOrderModelNumberList().size() > 0) {
            // Only the first tier's price is used, truncated to int. For example, 12.8 becomes 12.
            cusPrice = (int) cusBountyModel.getRewardOrderModelNumberList().get(0).getRewardPrice().doubleValue();
        }
        String priceTxt = PriceTextUtil.getInstance().formatPrice(cusPrice, 0);
        txtCusPrice.setText(priceTxt);

        // setText above may already have set checkCusBounty from the text. This call leaves it
        // equal to the model's saved check flag: text present but unchecked goes true, then false.
        upCusBountyStatus(cusBountyModel.isIscheck());
        upTotalPrice();
    }

    //初始的时候需要显示的选中数据
    private void setMoreChildCheck() {
        // Records the titles of the initially checked tasks for restDatas. It expands tiers only
        // for the first checked task that is not bought: once childState.getPos() is no longer -1,
        // later matches are only recorded.
        if (adapterList != null && adapterList.size() > 0) {
            for (BountyEntity.ResultDTO.RewardOrderModelListDTO addBean : adapterList) {
                if (addBean.isIscheck()) {
                    starAddBountyTitle.add(addBean.getTitle());
                    if (childState.getPos() == -1 && !addBean.isBuy()) {
                        recyclerView_percentage.setVisibility(View.VISIBLE);
                        childState.setPos(addBean.getCheckPos());
                        childState.setType(addBean.getRewardMode());
                        childAdapter.setLists(addBean.getRewardOrderModelNumberList(), childState);
                    }
                }
            }
        }
    }

    private void showEditPricePop() {
        // The keypad opens with the current custom price and a ceiling of 9999.
        KeyboardPop.build().create(cusPrice + "", "0", null, 0, false, 1)
                .setMerchantMaxPrice(9999).showLimit(false)
                .setKeyboardOnClick((KeyboardPop.MyKeyboardClickListener<String>) (publishType, pageType) -> {
                    // An empty keypad result keeps the old price and state.
                    if (!TextUtils.isEmpty(publishType)) {
                        cusPrice = Integer.parseInt(publishType);
                        txtCusPrice.setText(PriceTextUtil.getInstance().formatPrice(cusPrice, 0));
                        // The custom task is checked only when the price is positive and the text
                        // is non-empty. Example: price 50 with empty text leaves it unchecked, so
                        // the total excludes the 50.
                        boolean isAdd = cusPrice > 0 && !TextUtils.isEmpty(cusCotent);
                        upCusBountyStatus(isAdd);
                        upTotalPrice();
                    }
                })
                .show(getChildFragmentManager(), "");
    }

    private void upCusBountyStatus(boolean isAdd) {
        // Acts only when the flag really changes, so the background is rebuilt just on
        // transitions.
        if (isAdd != checkCusBounty) {
            checkCusBounty = isAdd;
            int cornersRadius = AutoSizeUtils.mm2px(requireContext(), 24);
            int borderWid = AutoSizeUtils.mm2px(requireContext(), 2);
            boolean isCusAdd = isCusAdd();
            Drawable drawable = new DrawableCreator.Builder()
                    .setCornersRadius(cornersRadius)
                    .setSolidColor(isAdd && !isCusAdd ? 0xFFF7FAFF : 0xFFFFFFFF)
                    .setStrokeColor(isAdd && !isCusAdd ? 0xFF5190FF : 0xFFCCCCCC)
                    .setStrokeWidth(borderWid).build();
            rlCusBounty.setBackground(drawable);
        }
    }

    private void upCusSwitchStatus() {
        imgSwitch.setImageResource(isNeedImg ? R.mipmap.icon_switch_open : R.mipmap.icon_switch_close);
    }

    //    加载子类集合
    private void showChidRcy(BountyEntity.ResultDTO.RewardOrderModelListDTO data, int pos) {
        // Marks the task checked and shows its tiers, starting from the tier saved on that task.
        state.setPos(pos);
        data.setIscheck(true);
        recyclerView_percentage.setVisibility(View.VISIBLE);
        childState.setPos(data.getCheckPos());
        childState.setType(data.getRewardMode());
        childAdapter.setLists(data.getRewardOrderModelNumberList(), childState);
        getOtherBountyPrice();
        upTotalPrice();
    }

    /**
     * Builds one entry for each checked task, bought ones included. Each entry takes the tier at
     * the task's checkPos, and its price is truncated to int.
     */
    private List<BountyPostEntity> getResultList() {
        List<BountyPostEntity> bountyList = new ArrayList<>();
        if (adapterList != null && adapterList.size() > 0) {
            for (BountyEntity.ResultDTO.RewardOrderModelListDTO addBean : adapterList) {
                if (addBean.isIscheck()) {
                    BountyEntity.ResultDTO.RewardOrderModelListDTO.RewardOrderModelNumberListDTO childEntity = addBean.getRewardOrderModelNumberList().get(addBean.getCheckPos());
                    double price = childEntity.getRewardPrice();
                    BountyPostEntity postEntity = BountyPostEntity.build().setOrderType(addBean.getRewardMode()).setPrice((int) price).setRateNum(childEntity.getSessionNumber()).setTitle(addBean.getTitle());
                    bountyList.add(postEntity);
                }
            }
        }
        return bountyList;
    }

    private boolean isCusAdd() {
        return cusBountyModel != null && cusBountyModel.isAdd();
    }

    /**
     * 点击确定按钮
     */
    private void confirmClick() {
        // Blocks confirming a checked custom task with a price but no text. The section toggle can
        // check it while the text is empty.
        if (cusPrice > 0 && checkCusBounty && TextUtils.isEmpty(cusCotent)) {
            ToastUtils.showShort("请输入自定义赏金任务内容哦");
            return;
        }
        List<BountyPostEntity> bountyList = getResultList();
        if (cusBountyModel != null) {
            // Text, price and image flag are written back only for a checked custom task; the
            // check flag itself is always written.
            if (checkCusBounty) {
                cusBountyModel.setCusContent(cusCotent);
                if (cusBountyModel.getRewardOrderModelNumberList() != null
                        && cusBountyModel.getRewardOrderModelNumberList().size() > 0) {
                    cusBountyModel.getRewardOrderModelNumberList().get(0).setRewardPrice((double) cusPrice);
                }
                cusBountyModel.setIsNeedImg(isNeedImg ? 1 : 0);
            }
            cusBountyModel.setIscheck(checkCusBounty);
        }
        // The total is truncated to int. Example: 35.6 is passed as 35.
        mConfirmClick.onClick(bountyList, cusBountyModel, (int) totalPrice);
        dismissAllowingStateLoss();
    }

    /**
     * 清空任务
     */
    private void clearTask() {
        // Unchecks every task not yet bought and resets its tier to 0. Bought tasks keep their
        // tier and still count toward the price. The custom text is left in place.
        otherBountyPrice = 0;
        cusPrice = 0;
        if (adapterList != null && adapterList.size() > 0) {
            for (BountyEntity.ResultDTO.RewardOrderModelListDTO addBean : adapterList) {
                if (!addBean.isBuy()) {
                    addBean.setIscheck(false);
                    addBean.setCheckPos(0);
                } else {
                    otherBountyPrice += addBean.getRewardOrderModelNumberList().get(addBean.getCheckPos()).getRewardPrice();
                }
            }
        }
        txtCusPrice.setText(PriceTextUtil.getInstance().formatPrice(cusPrice, 0));
        upCusBountyStatus(false);
        upTotalPrice();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Hides the tier list, since no task that is not bought remains expanded.
        recyclerView_percentage.setVisibility(View.GONE);
    }

    /**
     * 恢复原来数据
     */
    private void restDatas() {
        // Restores the check flags recorded when the dialog opened, matched by title, so tasks
        // that share a title are restored together. Each task keeps its current tier index. The
        // custom task is unchecked and its price zeroed, and nothing is written back to
        // cusBountyModel.
        otherBountyPrice = 0;
        cusPrice = 0;
        if (starAddBountyTitle.size() > 0) {
            for (BountyEntity.ResultDTO.RewardOrderModelListDTO data : adapterList) {
                data.setIscheck(starAddBountyTitle.contains(data.getTitle()));
                if (data.isIscheck()) {
                    otherBountyPrice += data.getRewardOrderModelNumberList().get(data.getCheckPos()).getRewardPrice();
                }
            }
        } else {
            // With nothing recorded at open, every task is unchecked, bought ones included.
            for (BountyEntity.ResultDTO.RewardOrderModelListDTO data : adapterList) {
                data.setIscheck(false);
            }
        }
        upCusBountyStatus(false);
        upTotalPrice();
    }

    /**
     * 获取增加后的赏金总价格
     */
    private void getOtherBountyPrice() {
        // Sums the tier price at checkPos for each checked task. Example: checked tasks at 5 and
        // 10 give 15.
        otherBountyPrice = 0;
        if (adapterList != null && adapterList.size() > 0) {
            for (BountyEntity.ResultDTO.RewardOrderModelListDTO addBean : adapterList) {
                if (addBean.isIscheck()) {
                    otherBountyPrice += addBean.getRewardOrderModelNumberList().get(addBean.getCheckPos()).getRewardPrice();
                }
            }
        }
        if (adapter != null) {
            // Redraws the task list so check states changed by the caller show up.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新总赏金金额
     */
    private void upTotalPrice() {
        // The custom price counts only while checked. Example: otherBountyPrice 15 plus a checked
        // custom 20 gives 35; unchecked, the total stays 15.
        int cusPromPrice = checkCusBounty ? cusPrice : 0;
        totalPrice = otherBountyPrice + cusPromPrice;
        txt_price.setText(PriceTextUtil.getInstance().formatPrice(totalPrice, 0));
    }

    public void toCursorEnd(EditText editText) {
        editText.setSelection(editText.getText().length());
    }

    /**
     * Keeps only CJK ideographs, up to maxChineseCharacters, and drops everything else. Example:
     * "a中b文" with a limit of 1 gives "中". A limit of 0 or less never matches the counter, so all
     * ideographs are kept.
     */
    public String limitChineseCharacters(String input, int maxChineseCharacters) {
        StringBuilder result = new StringBuilder();
        int charCount = 0;
        for (char c : input.toCharArray()) {
            if (isChineseCharacter(c)) {
                result.append(c);
                charCount++;
                if (charCount == maxChineseCharacters) {
                    break;
                }
            }
        }
        return result.toString();
    }

    private boolean isChineseCharacter(char c) {
        // Covers the CJK Unified Ideographs block only.
        return c >= 0x4E00 && c <= 0x9FFF;
    }

    private void setReqLength(String text) {
        int i = 0;
        int len = 0;
        // 超出字节上限时只去掉最后一个字符，重新设置文本后会再次回调直到不超限
        int cutIndex = 0;
        while (i < text.length()) {
            String temp = text.substring(i, i + 1);
            // getBytes() uses the platform default charset, UTF-8 on Android. A Chinese character
            // counts 3 bytes and an ASCII letter counts 1.
            len += temp.getBytes().length;
            if (len > REQ_MAX_BYTE_LENGTH) {
                // cutIndex ends at the last index where the running total exceeded the cap.
                // Example: 21 Chinese characters total 63 bytes, cutIndex is 20 and the text is
                // cut to the first 20.
                cutIndex = i;
            }
            i++;
        }
        if (len > REQ_MAX_BYTE_LENGTH) {
            // setText re-enters the watcher, so the counter only updates on the pass that stays
            // within the cap.
            editCusContent.setText(text.subSequence(0, cutIndex));
            editCusContent.setSelection(editCusContent.getText().toString().length());
        } else {
            // Counts characters as bytes/3. Example: 6 ASCII letters display as 2/20.
            String contentNum = len / 3 + "/" + REQ_MAX_BYTE_LENGTH / 3 + " 字";
            txtCusConNum.setText(contentNum);
        }
    }

    @Event({R.id.item, R.id.txt_confirm
            , R.id.ll_clear, R.id.rl_custom_bounty, R.id.ll_edit_cus_price, R.id.ll_click_needimg, 2131364983})
    private void popOnlick(View view) {
        switch (view.getId()) {
            // Tapping the item view discards the edits made in the dialog, restoring the opening
            // selection, and closes it without calling the listener.
            case R.id.item: //点击背景
                restDatas();
                dismissAllowingStateLoss();
                break;
            case R.id.txt_confirm:
                // UserAction is inherited from the base dialog class and records the confirm tap.
                UserAction(UAParms.Menu_Order_Process, UAParms.Action_Order_Process20);
                confirmClick();
                break;
            case R.id.ll_clear:
                clearTask();
                break;
            case R.id.rl_custom_bounty: //点击自定义赏金
                if (!isCusAdd()) {
                    // Toggling is allowed with a zero price or empty text; confirm validates the
                    // text afterward.
                    upCusBountyStatus(!checkCusBounty);
                    upTotalPrice();
                }
                break;
            case R.id.ll_edit_cus_price: //点击编辑价格
                if (!isCusAdd()) {
                    showEditPricePop();
                    // An extra action is recorded only for order type "14".
                    if (Objects.equals(levetype, "14")) {
                        UserAction(UAParms.Menu_Order_Process, UAParms.Action_Order_Process19);
                    }
                }
                break;
            case R.id.ll_click_needimg: //点击需要参考图片
                if (!isCusAdd()) {
                    isNeedImg = !isNeedImg;
                    upCusSwitchStatus();
                }
                break;
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pins the dialog to the bottom at full width over a transparent background, with a 0.5
        // dim behind it.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.x = 0;
            params.y = 0;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.dimAmount = 0.5f;
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Receives the confirmed result: the chosen tasks other than the custom one, the custom model
     * (null when none was supplied), and the truncated total.
     */
    public interface PageClickListener {
        /**
         * @param bountyList         除自定义赏金以外的列表
         * @param cusBountyModel     自定义赏金任务
         * @param pricePromotionTotal 赏金任务总价>自定义赏金任务+除自定义赏金任务以外的列表
         */
        void onClick(List<BountyPostEntity> bountyList, BountyEntity.ResultDTO.RewardOrderModelListDTO cusBountyModel, int pricePromotionTotal);
    }

    ////////////desc 自定义赏金任务内容输入框监听///////////////
    class ClassOfTextWatcher implements TextWatcher {
        private EditText view;

        public ClassOfTextWatcher(EditText view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Guards on the view id because this watcher holds a reference to the view it was
            // built for.
            if (view.getId() == R.id.edit_custom_bty_content) {
                setReqLength(s.toString());
                // Reads from the field rather than s, so a trim done by setReqLength is what gets
                // stored.
                cusCotent = editCusContent.getText().toString();
                // Typing text checks the custom task, and clearing the text unchecks it.
                boolean isAdd = !TextUtils.isEmpty(cusCotent);
                upCusBountyStatus(isAdd);
                upTotalPrice();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (view.getId() == R.id.edit_custom_bty_content) {
                // Moves the cursor to the end after every change, including edits made in the
                // middle of the text.
                toCursorEnd(editCusContent);
            }
        }
    }
}
