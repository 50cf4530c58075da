/*
 * Shows a full-screen dialog for editing a release order's special requirements: two bond price
 * fields, a free-text requirement with a byte limit, and a checklist of extra requirement items.
 * build must hand it the activity, the ReleaseIntentEntity and a SpecialPopResultEntity before
 * show, because onCreateView fills every section from those objects. Edits stay in the views and
 * in a deep copy of the requirement list until confirm. On confirm the text goes through a server
 * word check and local validation, then everything is written back into the same result entity and
 * passed to the PageClickListener. Meanwhile, EventBus subscriptions and the network result
 * callback update the member strings, the channel counts and a hero picker.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.merchant.activity.InteriorUserActivity;
import io.dcloud.H514D19D6.activity.release.InternalPracticeActivity;
import io.dcloud.H514D19D6.activity.release.ReleaseOrderActivity;
import io.dcloud.H514D19D6.activity.release.entity.InternalPracticeBean;
import io.dcloud.H514D19D6.activity.release.entity.ReleaseIntentEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.KillerRecommendAc;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.AllHeroEntity;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDatasUtils;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDetailsHttpManager;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.ChannelEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.OrderRequireEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.PracticeResultEt;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.SpecialPopResultEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.adapter.RequireListAdapter;
import io.dcloud.H514D19D6.activity.release.releasepopup.adapter.RlsChannelAdapter;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TruGridSelectDialog;
import io.dcloud.H514D19D6.entity.CheckStrBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.entity.KillerBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.dcloud.H514D19D6.view.NullMenuEditText;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.dcloud.H514D19D6.wight.MyLinearLayout;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.pop_special_req)
public class SpecialReqPop extends BaseDialogFragment implements ResultListener {

    /**
     * Serves both as the source of the initial values and as the object that changeRequire writes
     * the edited values into before handing it back to the confirm listener.
     */
    private SpecialPopResultEntity resultEntity;
    /**
     * Owner activity supplied through build; the keyboard listener registration and the fragment
     * manager for the sub-pops both come from it.
     */
    private ReleaseOrderActivity activity;
    @ViewInject(R.id.i_check)
    ImageView i_check;
    @ViewInject(R.id.rl_ms_auth)
    RelativeLayout rl_ms_auth;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.chanlRecy)
    RecyclerView chanlRecyView;
    @ViewInject(R.id.l2)
    LinearLayout l2;
    @ViewInject(R.id.line2)
    View line2;
    @ViewInject(R.id.l1)
    LinearLayout l1;
    @ViewInject(R.id.rl_bound)
    RelativeLayout rl_bound;
    @ViewInject(R.id.et_security_price)
    EditText et_security_price;
    @ViewInject(R.id.et_efficiency_price)
    EditText et_efficiency_price;
    @ViewInject(R.id.txt_end_hint)
    TextView txt_end_hint;
    @ViewInject(R.id.txt_else_hint)
    TextView txt_else_hint;
    @ViewInject(R.id.et_requirement)
    NullMenuEditText et_requirement;
    @ViewInject(R.id.tv_surplus)
    TextView tv_surplus;
    @ViewInject(R.id.rl_count)
    RelativeLayout rl_count;

    @ViewInject(R.id.t2)
    TextView t2;
    @ViewInject(R.id.t5)
    TextView t5;
    /**
     * Requirement keywords joined by "、"; setOrderRequire uses them to quote matching words in the
     * requirement text.
     */
    private String ExtStr;
    @ViewInject(R.id.mylinearlayout)
    MyLinearLayout mylinearlayout;
    @ViewInject(R.id.ll_list_channel)
    LinearLayout ll_list_channel;
    /**
     * Holds the adapter positions of the checked rows in requireList; the click handlers and the
     * dialog callbacks add and remove indexes here, and the adapter is notified afterwards.
     */
    private State requireState;

    @ViewInject(R.id.scrollView)
    ScrollView scrollView;
    @ViewInject(R.id.viewsc)
    View viewsc;


    boolean needAuth = false;//是否勾选
    boolean showAuth = false;//是否显示

    public void setExtStr(String extStr) {
        ExtStr = extStr;
    }

    private RequireListAdapter adapter;//要求 在线勾选
    /**
     * Deep copy of the entity's requirement list minus the "指定英雄" and "指定角色" rows; its indexes are
     * the adapter positions, and setReqListData copies its edits back only on confirm.
     */
    private List<OrderRequireEntity.Result1DTO> requireList;
    /**
     * Requirement header taken from resultEntity; changeRequire puts the trimmed text into it and
     * stores it back.
     */
    private OrderRequireEntity.ResultDTO resultDTO;
    private RelsDetailsHttpManager relsDetailsHttpManager;
    private RlsChannelAdapter channelAdapter;
    public List<ChannelEntity> channelEntities;
    public State channelState;
    private PageClickListener mConfirmClick;
    private ReleaseIntentEntity intentEntity;
    private RelsDatasUtils relsDatasUtils;

    /**
     * Fragments are recreated through the no-argument constructor, so the dialog style is set here
     * rather than in build.
     */
    public SpecialReqPop() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    /**
     * Stores the collaborators and registers this dialog as the http manager's result listener, so
     * that complete receives the GameHeroes response.
     */
    private SpecialReqPop creat(ReleaseOrderActivity activity, ReleaseIntentEntity intentEntity,
                                SpecialPopResultEntity entity) {

        this.intentEntity = intentEntity;
        this.activity = activity;
        this.relsDatasUtils = new RelsDatasUtils(activity);
        this.relsDetailsHttpManager = new RelsDetailsHttpManager(activity);
        relsDetailsHttpManager.setResultListener(this);
        relsDetailsHttpManager.setSpcPop(this);
        this.resultEntity = entity;
        return this;
    }

    /**
     * Must run before show, because onCreateView reads intentEntity and resultEntity straight
     * away.
     */
    public SpecialReqPop build(ReleaseOrderActivity activity, ReleaseIntentEntity entity, SpecialPopResultEntity entity1) {
        return creat(activity, entity, entity1);
    }


    /**
     * When no listener is set, confirm does nothing, because isViolation checks for null before
     * changeRequire.
     */
    public void setConfirmClick(PageClickListener mConfirmClick) {
        this.mConfirmClick = mConfirmClick;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Removing this fragment first means that calling show on an instance that is already
        // attached does not try to add it a second time.
        manager.beginTransaction().remove(this).commit();
        super.show(manager, tag);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are injected before anything else, because setPageListener and setPageDatas use
        // the injected fields; EventBus registration here is paired with the unregister in
        // onDestroy.
        View view = x.view().inject(this, inflater, container);
        EventBus.getDefault().register(this);
        setPageListener();
        setPageDatas();
        return view;
    }

    private void setPageDatas() {
        // Fills the bond section, then the requirement list and text, then the channel member
        // strings; each step reads intentEntity or resultEntity, so build must have run.
        setAboutBond();
        setOrderRequire();
        setAboutChannel();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the keyboard listener whether or not addheid registered it; this only happens
        // when the requirement text was editable.
        getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
    }


    /**
     * description 处理弹出键盘布局
     */
    void addheid() {
        // Registered on the activity's decor view, so it sees soft-keyboard changes for the whole
        // window and must be removed in onDestroyView.
        activity.getWindow().getDecorView().getViewTreeObserver().
                addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    // 监听键盘弹出与收起，切换占位视图
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                // Starting at -1 means the first layout pass always differs and sets viewsc's
                // visibility once.
                private int mPreviousKeyboardHeight = -1; // 上一次键盘的高度

                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    //获取当前界面可视部分
                    getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                    //获取屏幕的高度
                    int screenHeight = getActivity().getWindow().getDecorView().getRootView().getHeight();
                    //计算出键盘的高度
                    int keyboard = screenHeight - r.bottom;
                    // Example: screen height 2000 and visible bottom 1200 give a keyboard of 800,
                    // which is above 300 (15%), so viewsc is shown; a bottom of 1950 gives 50,
                    // which hides it.
                    if (keyboard != mPreviousKeyboardHeight) {
                        // 如果键盘高度变化超过一定阈值，表示键盘收起或弹出
                        if (keyboard > screenHeight * 0.15) {
                            viewsc.setVisibility(View.VISIBLE); // 键盘弹出，显示特殊视图
                        } else {
                            viewsc.setVisibility(View.GONE); // 键盘收起，隐藏特殊视图
                        }
                        mPreviousKeyboardHeight = keyboard; // 更新键盘高度
                    }
                }
            };

    private void setPageListener() {
        //设置 要求单 输入框居上  可滑动
        mylinearlayout.setEditeText(et_requirement);
        mylinearlayout.setParentScrollview(scrollView);
        // 长按不弹出菜单
        et_requirement.setOnLongClickListener(longClickListener);
    }


    /**
     * description 处理保证金
     */
    private void setAboutBond() {
        // For page type 102 the whole bond block is hidden and no price is loaded; changeRequire
        // and inspect also skip the prices for this page type.
        if (intentEntity.getPageType() == 102) {
            rl_bound.setVisibility(View.GONE);
            return;
        }
        // Category 2 locks both price fields, and neither field gets a watcher.
        if (intentEntity.getCategory() == 2) {
            et_security_price.setFocusable(false);
            et_efficiency_price.setFocusable(false);
        } else {
            // Each field stays editable unless the multi-price data has its edit flag set to 0;
            // without multi-price data both fields stay editable.
            boolean first = true, second = true;
            if (intentEntity.getMultiPriceEntity() != null) {
                first = intentEntity.getMultiPriceEntity().getResult1().getIsEditEnsure1() != 0;
                second = intentEntity.getMultiPriceEntity().getResult1().getIsEditEnsure2() != 0;
            }
            if (first) {
                // The watcher is added before setText below, so the initial price also passes
                // through it, and a starting "0" is shown as "1".
                et_security_price.addTextChangedListener(new ClassOfTextWatcher(et_security_price));
            } else {
                et_security_price.setFocusable(false);
            }
            if (second) {
                et_efficiency_price.addTextChangedListener(new ClassOfTextWatcher(et_efficiency_price));
            } else {
                et_efficiency_price.setFocusable(false);
            }
        }

        et_security_price.setText(resultEntity.getPrice1());
        et_efficiency_price.setText(resultEntity.getPrice2());
        //设置默认光标在结尾
        et_security_price.setSelection(et_security_price.getText().length());
        et_efficiency_price.setSelection(et_efficiency_price.getText().length());
        try {
            // Shows the extra frozen-deposit hint only when Result2 is positive; the amount is
            // coloured red, and any exception while reading it hides the hint.
            if (intentEntity.getMultiPriceEntity() != null && intentEntity.getMultiPriceEntity().getResult2() > 0) {
                txt_else_hint.setVisibility(View.VISIBLE);
                txt_else_hint.setText("标类订单将额外接单者冻结保证金" + intentEntity.getMultiPriceEntity().getResult2() + "元");
                Util.setTextColor(txt_else_hint, intentEntity.getMultiPriceEntity().getResult2() + "元", "#E65050");
            } else {
                txt_else_hint.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            txt_else_hint.setVisibility(View.GONE);
        }
    }

    /**
     * description 处理要求单
     */
    private void setOrderRequire() {

        // The list is filled only when Bean1 exists and the entity's list is non-empty; otherwise
        // requireList stays null, and setReqListData returns early.
        if (resultEntity.getBean1() != null) {
            resultDTO = resultEntity.getBean1();
            if (resultEntity.getRequireList() != null && resultEntity.getRequireList().size() > 0) {
                requireList = new ArrayList<>();
                // Works on a copy so that toggles in this dialog do not change the entity's list
                // until confirm, and cancel leaves it untouched.
                requireList = Util.getInstance().deepCopy(resultEntity.getRequireList());
                for (Iterator<OrderRequireEntity.Result1DTO> it = requireList.iterator(); it.hasNext(); ) {
                    OrderRequireEntity.Result1DTO info = it.next();
                    // The iterator's remove is used because removing through the list while
                    // looping over it would throw.
                    if (info.getTitle().equals("指定英雄") || info.getTitle().equals("指定角色")) {
                        it.remove();
                    }
                }
                showRecyView(requireList);
            }
        }
        String content = resultEntity.getRequire();
        // With no requirement text the text area stays hidden, and inspect then skips its empty
        // check because the field is not shown.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        mylinearlayout.setVisibility(View.VISIBLE);
        // ExtStr is split on "、", and every occurrence of each part not yet quoted in the text
        // is wrapped in quotation marks.
        if (ExtStr != null && !ExtStr.isEmpty()) {
            String[] split = ExtStr.split("、");
            for (String str : split) {
                if (content.contains(str) && !content.contains("“" + str + "”")) {
                    content = content.replaceAll(str, "“" + str + "”");
                }
            }
        }
        // setText runs before the watcher is attached, so loading the text does not go through
        // setReqLength twice; setReqLength is called explicitly below.
        et_requirement.setText(content);
        // Only an enabled requirement gets the keyboard listener, the remaining-count row and the
        // length watcher; otherwise the text is read-only.
        if (resultEntity.isEnable()) {
            et_requirement.setFocusable(true);
            addheid();//监听键盘弹出
            rl_count.setVisibility(View.VISIBLE);
            et_requirement.addTextChangedListener(new ClassOfTextWatcher(et_requirement));
            setReqLength(content);
        } else {
            et_requirement.setFocusable(false);
        }
    }

    /**
     * Copies value, checked state and location from each edited row to every row in the entity's
     * list with the same title. For example, a checked "指定地图" row with a map value overwrites
     * those fields on the entity's "指定地图" row. Rows removed from the copy keep their old data.
     */
    private void setReqListData() {
        if (requireList == null || requireList.isEmpty()) {
            return;
        }
        for (OrderRequireEntity.Result1DTO data1 : requireList) {
            for (OrderRequireEntity.Result1DTO data : resultEntity.getRequireList()) {
                if (data1.getTitle().equals(data.getTitle())) {
                    data.setValue(data1.getValue());
                    data.setChecked(data1.getChecked());
                    data.setLocation(data1.getLocation());
                }
            }
        }
    }

    /**
     * description 确认按钮点击处理
     */
    private void changeRequire() {
        // Called only after the server check and inspect have passed; it writes the text, the row
        // edits and the prices into resultEntity, then notifies the listener.
        String require = et_requirement.getText().toString().trim();
        if (resultDTO != null) resultDTO.setContent(require);
        // 处理额外字段
        setReqListData();
        resultEntity.setBean1(resultDTO);
        resultEntity.setRequire(require);
        String price1 = et_security_price.getText().toString().trim();
        String price2 = et_efficiency_price.getText().toString().trim();
        LogUtil.e("保证金1：" + price1 + "-" + resultEntity.getPrice1() + "\t保证金2：" + price2 + "-" + resultEntity.getPrice2());
        // Example: original prices "10" and "20" with the fields now "12" and "20" set the change
        // flag; the flag is only ever set here, never cleared.
        if (intentEntity.getPageType() != 102 && (!price1.equals(resultEntity.getPrice1()) || !price2.equals(resultEntity.getPrice2()))) {
            intentEntity.setChangeBondPrice(true);
        }
        if (intentEntity.getPageType() != 102) {
            resultEntity.setPrice1(price1);
            resultEntity.setPrice2(price2);
        }
        // mConfirmClick is non-null here because isViolation checks it before calling.
        mConfirmClick.onClick(resultEntity);
    }


    /**
     * Receives the same result entity that was passed to build, after changeRequire has updated
     * it.
     */
    public interface PageClickListener {
        void onClick(SpecialPopResultEntity resultEntity);
    }

    /**
     * description recy 多选项展示
     */
    private void showRecyView(List<OrderRequireEntity.Result1DTO> list) {
        // Builds a fresh adapter and a fresh State on each call; the initial positions are the
        // indexes of rows already checked in the copy.
        List<Integer> positions = new ArrayList<>();
        adapter = new RequireListAdapter(MyApplication.getContext());
        adapter.setIntentEntity(intentEntity);
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        requireState = new State();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getChecked()) {
                positions.add(i);
            }
        }
        requireState.setPostionS(positions);
        // The header label t5 is shown only when there is at least one row.
        t5.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);

        adapter.setLists(list, requireState);
        // The adapter reports negative positions for its hint icons and real positions for row
        // taps.
        adapter.setOnClick((infoDTO, pos) -> {
            // Position -1 is an info request: the "包补分" row gets its own rule text and title, and
            // any other row gets the generic ban hint.
            if (pos == -1) {
                String txt = infoDTO.getTitle().equals("包补分") ? "" +
                        "情况一：上传同一段位3张胜场总加分≤60分的加分截图算补分（翡翠及以上段位是3张胜场≤48分的加分截图）\n" +
                        "情况二：同一段位输分减加分≤14分算补分（翡翠及以上段位输分减加分≤10分算补分）" :
                        "被ban被抢情况上传截图至订单留言内，可支持接单者使用其他英雄";
                String title = infoDTO.getTitle().equals("包补分") ? "什么是包补分" : "提示";
                ConfirmationDialog.build()
                        .setContent(txt).setTitle(title).setCancel("").show(getChildFragmentManager(), "");
                return;
            }
            // Position -2 shows a single fixed hint dialog and changes no selection.
            if (pos == -2) {
                ConfirmationDialog.build().setContent("未勾选则默认哈夫币数量包含仓库价值").setTitle("提示").setCancel("").show(getChildFragmentManager(), "");
                return;
            }
            // The tapped index is saved first because the map and location dialogs report back
            // later and use it to find the row.
            clickAdpPos = pos;
            // Tapping a checked row unchecks it; the boxed Integer makes remove delete the value
            // pos instead of the element at index pos.
            if (requireState.getPostionS().contains(pos)) {
                infoDTO.setChecked(false);
                requireState.getPostionS().remove(new Integer(pos));
            } else {
                // Rows that need a value open a picker instead of checking at once; the row is
                // checked only when the picker confirms.
                if (infoDTO.getTitle().equals("号主位置")) {
                    showLocationPop(infoDTO);
                } else if (infoDTO.getTitle().equals("指定地图")) {
                    showSpecifyMapDialog();
                } else if (infoDTO.getTitle().equals("指定位置")) {
                    showLocationPop(infoDTO);
                } else if (infoDTO.getTitle().equals("指定英雄")) {
                    // The hero list is requested only when Fastclick.isFastClick() returns true,
                    // and the response arrives in complete.
                    if (Fastclick.isFastClick())
                        relsDetailsHttpManager.GameHeroes(intentEntity.getGameID() + "", intentEntity.getOrderMode() + "");
                } else {
                    // A plain row is checked and its index is recorded straight away.
                    infoDTO.setChecked(true);
                    requireState.getPostionS().add(pos);
                }
            }
            adapter.notifyDataSetChanged();
        });
    }

    private int clickAdpPos;//被点击的下标
    private String Pos = "";
    /**
     * Last chosen map name; it is passed to the map dialog so that the previous choice shows as
     * selected.
     */
    private String specifyMap = "";
    private String checkDialogValue = "";
    private int checkItemPos = -1;
    /**
     * Channel type of the current selection; chooseCanceled resets it to the first channel's type.
     */
    public int ChannelType = 1;
    /**
     * Comma-separated member user IDs; they are filled from resultEntity, extended by refrshKills
     * and rebuilt by chooseRusult.
     */
    public String Members = "";
    /**
     * Comma-separated UIDs that run in parallel with Members when refrshKills appends to both.
     */
    public String Master = "";
    public String IsRpriceMembers = "";

    /**
     * Not set anywhere in this class.
     */
    public String Recode = "";

    public void showSpecifyMapDialog() {
        String checkValue = specifyMap;
        ArrayList<String> objects = new ArrayList<>();
        // Game ID 394 gets its own map list; every other game gets the second list.
        if (intentEntity.getGameID() == 394) {
            objects.add("零号大坝");
            objects.add("长弓溪谷");
            objects.add("航天基地");
            objects.add("巴克什");
        } else {
            objects.add("农场");
            objects.add("山谷");
            objects.add("北部山区");
            objects.add("前先要塞");
            objects.add("电视台");
        }
        // In the grid dialog's callback, the chosen value is stored on the row at clickAdpPos, and
        // that row is marked checked and recorded in requireState.
        TruGridSelectDialog.create(objects, "请选择地图名称").setCheckValue(checkValue).setPageType(3).setmChooseListener(new TruGridSelectDialog.ChooseClickListener() {
            @Override
            public void click(int pos, String value) {
                if (requireState.getPostionS().contains(clickAdpPos)) {
                    requireState.getPostionS().remove(new Integer(pos));
                }
                // clickAdpPos still refers to the row that opened this dialog, because the adapter
                // handler set it just before.
                OrderRequireEntity.Result1DTO infoDTO = requireList.get(clickAdpPos);
                specifyMap = value;
                infoDTO.setValue(value);
                requireList.get(clickAdpPos).setChecked(true);
                requireState.getPostionS().add(clickAdpPos);
                adapter.notifyDataSetChanged();
            }
        }).show(getChildFragmentManager(), "");
    }


    private LoactionCheckPop loactionCheckPop;

    /**
     * description 互斥选中
     */
    private void alternativeCheck(String code) {
        // Clears only the first checked row whose title matches, empties its value and drops its
        // index; rows that are already unchecked are left alone.
        for (OrderRequireEntity.Result1DTO DTO : requireList) {
            if (DTO.getTitle().equals(code)) {
                if (DTO.getChecked()) {
                    DTO.setChecked(false);
                    DTO.setValue("");
                    // Boxed as an Integer so that remove deletes the value and is not read as a
                    // list index.
                    Integer p = requireList.indexOf(DTO);
                    requireState.getPostionS().remove(p);
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * description 号主位置处理
     */
    private void showLocationPop(OrderRequireEntity.Result1DTO dto) {
        // The location pop is built once and then reused; the data and confirm callback from that
        // first build stay attached to it.
        if (loactionCheckPop == null) {
            loactionCheckPop = new LoactionCheckPop().build().setAc(activity).setData(dto);
            // On confirm, the row at clickAdpPos is checked and recorded; choosing "指定位置" also
            // unchecks a checked "指定英雄" row.
            loactionCheckPop.setConfirmClick((data, position) -> {//确认
                if (requireState.getPostionS().contains(clickAdpPos)) {
                    requireState.getPostionS().remove(new Integer(position));
                }
                requireState.getPostionS().add(clickAdpPos);
                requireList.get(clickAdpPos).setChecked(true);
                adapter.notifyDataSetChanged();
                if (dto.getTitle().equals("指定位置"))
                    alternativeCheck("指定英雄");
            });
        }
        // Shown through the activity's fragment manager rather than this dialog's child manager.
        loactionCheckPop.show(activity.getAppFragmentManager(), "loactionpop");
    }

    /**
     * Copies the member strings from the entity so that later EventBus results extend or replace
     * them; the channel list stays hidden.
     */
    private void setAboutChannel() {
        Members = resultEntity.getMembers();
        Master = resultEntity.getMaster();
        ll_list_channel.setVisibility(View.GONE);
    }

    /**
     * Shows the auth row according to the entity, then syncs the checkbox image and needAuth from
     * the entity's extra-deposit flag.
     */
    private void setMsAuthView() {
        boolean o = resultEntity.isShowAuth();
        showAuth = o;
        rl_ms_auth.setVisibility(o ? View.VISIBLE : View.GONE);
        checkAuthImage(resultEntity.isNeedExtraDeposit());
    }

    /**
     * xUtils routes clicks on all six ids to this method; the ids are matched in the switch below.
     */
    @Event({R.id.txt_cencel, R.id.ll_click, R.id.ll_ensure1, R.id.ll_ensure2, R.id.txt_confirm, R.id.item})
    private void popOnlick(View view) {
        switch (view.getId()) {
            case R.id.ll_ensure1:
                // Logs an analytics event before showing the safety bond explanation; the
                // efficiency bond hint below logs nothing.
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_221");
                new MyDialogHint().create(1, 1, getResources().getString(R.string.s_ensure1_hint),
                        "什么是安全保证金?", "确认", "-1")
                        .show(getChildFragmentManager(), MyDialogHint.class.getSimpleName());
                break;
            case R.id.ll_ensure2:
                new MyDialogHint().create(1, 2, getResources().getString(R.string.s_ensure2_hint),
                        "什么是效率保证金", "确认", "-1")
                        .show(getChildFragmentManager(), MyDialogHint.class.getSimpleName());
                break;
            case R.id.item:
            // Tapping the outer item or cancel dismisses without writing anything back into
            // resultEntity.
            case R.id.txt_cencel:
                dismissAllowingStateLoss();
                break;
            case R.id.txt_confirm:
                // Confirm does not finish here; it waits for the server word check in isViolation.
                isViolation();
                break;
            case R.id.ll_click:
                // Flips needAuth, and checkAuthImage copies the new value into resultEntity
                // straight away.
                checkAuthImage(!needAuth);
                break;
        }
    }

    /**
     * Sends the requirement text to CheckStr on an io thread and handles the reply on the main
     * thread; the subscription ends when the activity is destroyed.
     */
    private void isViolation() {
        Observable.getInstance().CheckStr(et_requirement.getText().toString()).compose(activity.<CheckStrBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CheckStrBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CheckStrBean resultBean) {
                // Return code 3 lists the flagged words in a toast and keeps the dialog open;
                // other codes, apart from 1, and errors do nothing.
                if (resultBean.getReturnCode() == 3) {
                    ToastUtils.showShort("请修改违规词汇“" + resultBean.getMessage() + "“");
                } else if (resultBean.getReturnCode() == 1) {
                    // Commits and dismisses only when Fastclick.isFastClick() returns true, a
                    // listener is set and inspect passes.
                    if (Fastclick.isFastClick()) {
                        if (mConfirmClick != null && inspect()) {
                            changeRequire();
                            dismissAllowingStateLoss();
                        }
                    }

                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Keeps the flag, the checkbox image and resultEntity's extra-deposit flag in step.
     */
    private void checkAuthImage(boolean is) {
        needAuth = is;
        i_check.setImageResource(needAuth ? R.mipmap.icon_check_img : R.mipmap.icon_gray_uncheck);
        resultEntity.setNeedExtraDeposit(needAuth);
    }


    /**
     * description 处理渠道选择
     *
     * @param count
     */
    public void setChannelShow(Integer count) {
        // When the count is zero or less, every "内部频道" entry is removed; this needs
        // channelEntities and channelAdapter to be set.
        if (count <= 0 && !channelEntities.isEmpty()) {
            Iterator<ChannelEntity> iterator = channelEntities.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getHead().equals("内部频道")) {
                    iterator.remove();
                }
            }
            channelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the recommendation screen with the game ID, current killers and zone list only when
     * there is no follow-invoice bean; otherwise it shows a toast.
     */
    private void toKill() {
        if (intentEntity.getFollowInvoiceBean() == null) {
            startActivity(new Intent(activity, KillerRecommendAc.class)
                    .putExtra("GameID", intentEntity.getGameID() + "")
                    .putExtra("list", (Serializable) intentEntity.getKillers())
                    .putExtra("gameList", (Serializable) intentEntity.getGameZoneServerList()));
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_188");
        } else {
            ToastUtils.showShort("高手推荐不能编辑指定代练哦");
        }
    }

    /**
     * Page types 102 and 103 open the member screen with the current Members string. Other pages
     * open the practice picker with Members split on commas, then wait for request code 18.
     */
    private void toInternalPractice() {
        if (intentEntity.getPageType() == 102 || intentEntity.getPageType() == 103) {
            startActivity(new Intent(getActivity(), InteriorUserActivity.class)
                    .putExtra("checkId", Members));
        } else {
            Intent intent = new Intent();
            intent.setClass(getActivity(), InternalPracticeActivity.class);
            if (!TextUtils.isEmpty(Members)) {
                ArrayList<String> faceList = new ArrayList<>();
                // Example: "5,7" becomes the list ["5", "7"], and "5" becomes ["5"].
                if (Members.contains(",")) {
                    String[] split = Members.split(",");
                    for (String s : split) {
                        faceList.add(s);
                    }
                } else {
                    faceList.add(Members);
                }
                intent.putExtra("chooseinternallist", faceList);
            }
            intent.putExtra("faultSugPrice", activity.faultSugPrice);
            intent.putExtra("gameid", intentEntity.getGameID() + "");
            startActivityForResult(intent, 18);
        }
    }

    /**
     * The price checks are skipped for page type 102, which matches the hidden bond block.
     */
    private boolean inspect() {
        if (intentEntity.getPageType() != 102) {
            if (TextUtils.isEmpty(et_security_price.getText())) {
                ToastUtils.showShort("请填写安全保证金");
                return false;
            }
            if (TextUtils.isEmpty(et_efficiency_price.getText())) {
                ToastUtils.showShort("请填写效率保证金");
                return false;
            }
        }
        // isShown is false while mylinearlayout is hidden, so an order without requirement text
        // passes this check.
        if (et_requirement.isShown() && TextUtils.isEmpty(et_requirement.getText())) {
            ToastUtils.showShort("请填写代练要求");
            return false;
        }
        return true;
    }

    /**
     * description注册接口请求结果回调
     */
    @Override
    public void complete(String method, String result) {
        try {
            if (method.contains("GameHeroes")) {
                AllHeroEntity heroEntity = GsonTools.changeGsonToBean(result, AllHeroEntity.class);
                if (heroEntity.getReturnCode() == 1) {
                    // An empty or missing hero list opens nothing.
                    if (heroEntity.getResult() == null || heroEntity.getResult().size() <= 0)
                        return;
                    List<String> list = heroEntity.getResult();
                    // The hero pop is created once; later responses refresh it with the new list
                    // and the current value of the tapped row.
                    if (heroScreenPop == null) {
                        heroScreenPop = new HeroScreenPop().build(list, requireList.get(clickAdpPos).getValue(), "", checkItemPos, 1, null, "");
                    } else {
                        heroScreenPop.setCheckHeroName(list, requireList.get(clickAdpPos).getValue(), checkItemPos, 1);
                    }
                    heroScreenPop.show(activity.getAppFragmentManager(), "heroScreenPop");
                }
            }
        } catch (Exception ex) {
            LogUtil.e(ex.getMessage());
        }


    }

    HeroScreenPop heroScreenPop;

    /**
     * Appends each killer's user ID to Members and UID to Master, keeping what was already there.
     * Example: an empty Members and killers with user IDs 5 and 7 give "5,7".
     */
    @Subscriber(tag = "kills")
    private void refrshKills(List<KillerBean> kills) {
        if (kills == null || kills.size() <= 0) {
            return;
        }
        for (KillerBean k : kills) {
            if (TextUtils.isEmpty(Members)) {
                Members = k.getUserID() + "";
                Master = k.getUID() + "";
            } else {
                Members = Members + "," + k.getUserID();
                Master = Master + "," + k.getUID();
            }
        }
        // Member strings are updated even when there are no channel entries; only the count
        // display needs them.
        if (channelEntities == null) {
            return;
        }
        // The first channel of type 4 shows the size of this batch, not the total number of
        // appended members.
        for (ChannelEntity c : channelEntities) {
            if (c.getChannelType() == 4) {
                c.setEndNum(kills.size());
                c.setEndValue(kills.size() + "人");
                if (channelAdapter != null) channelAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Returns the channel selection to the first entry; this needs channelEntities to be
     * non-empty.
     */
    @Subscriber(tag = "choose_result_canceled")
    private void chooseCanceled(String data) {
        channelState.setPos(0);
        ChannelType = channelEntities.get(0).getChannelType();
        channelAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the member strings from scratch from the picker result and records the recovery
     * flag on the entity; any exception is swallowed.
     */
    @Subscriber(tag = "chooseint_result")
    private void chooseRusult(PracticeResultEt bean) {
        try {
            Members = "";
            Master = "";
            IsRpriceMembers = "";
            List<InternalPracticeBean> beans = bean.getPracticeBeanArrayList();
            resultEntity.setRecovery(bean.isRecovery());
            for (InternalPracticeBean practiceBean : beans) {
                // Members whose IsMember is "0" are added through the http manager before their ID
                // is used.
                if ("0".equals(practiceBean.getIsMember())) {
                    relsDetailsHttpManager.AddMember(practiceBean.getUID());
                }
                if (TextUtils.isEmpty(Members)) {
                    Members = practiceBean.getMemberUserID();
                } else {
                    Members = Members + "," + practiceBean.getMemberUserID();
                }

                // When several entries qualify, the last one wins, and it stores that entry's
                // GameID.
                if (practiceBean.getIsRecommendedPrice() == 1) {
                    IsRpriceMembers = practiceBean.getGameID();
                }
            }
            // The first channel of type 0 shows the picked count, for example "已选3位" for three
            // entries.
            for (ChannelEntity c : channelEntities) {
                if (c.getChannelType() == 0) {
                    c.setEndNum(beans.size());
                    c.setEndValue("已选" + beans.size() + "位");
                    channelAdapter.notifyDataSetChanged();
                    break;
                }
            }

        } catch (Exception ex) {
        }
    }

    /**
     * Stretches the dialog window to the full screen with a 0.6 dim behind it; y is set to the
     * screen height and x to 0.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.x = 0;
        params.y = getResources().getDisplayMetrics().heightPixels;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.6f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        // A touch outside the window cancels the dialog without saving.
        getDialog().setCanceledOnTouchOutside(true);
    }


    @Override
    public void error(String error) {

    }

    /**
     * One watcher class serves all three fields, with the field it is attached to chosen by view
     * id; it reads the outer class's fields directly.
     */
    class ClassOfTextWatcher implements TextWatcher {

        private EditText view;

        public ClassOfTextWatcher(EditText view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            switch (view.getId()) {
                case R.id.et_requirement:
                    // Recounts and, when needed, trims the requirement on every edit.
                    setReqLength(charSequence.toString());
                    break;
                case R.id.et_efficiency_price:
                    break;
                case R.id.et_security_price:
                    // The watcher detaches itself before setText so that replacing "0" does not
                    // call it again recursively, then reattaches.
                    et_security_price.removeTextChangedListener(this);
                    // Only a value of exactly "0" is replaced; "00" or "10" pass unchanged.
                    if ("0".equals(et_security_price.getText().toString())) {
                        et_security_price.setText("1");
                    }
                    et_security_price.addTextChangedListener(this);
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            switch (view.getId()) {
                case R.id.et_requirement:
                    break;
                case R.id.et_efficiency_price:
                    // Price fields keep the cursor at the end after each change, including the "0"
                    // to "1" replacement.
                    relsDatasUtils.toCursorEnd(et_efficiency_price);
                    break;
                case R.id.et_security_price:
                    relsDatasUtils.toCursorEnd(et_security_price);
                    break;
            }
        }
    }

    /**
     * Limit counted in encoded bytes, not characters.
     */
    int REQ_MAX_BYTE_LENGTH = 900;

    /**
     * Adds up each character's byte length with getBytes(). Past the limit, the text is cut before
     * the character that crossed it; the setText call runs the watcher again with the shorter
     * text, which updates the counter. Otherwise the counter shows the byte total divided by 3;
     * for example, 30 Chinese characters at 3 bytes each give 90 bytes and show 30.
     */
    private void setReqLength(String s) {
        int temLenght = 0, k = 0;
        for (int j = 0; j < s.length(); j++) {
            temLenght += s.substring(j, j + 1).getBytes().length;
            if (temLenght > REQ_MAX_BYTE_LENGTH) {
                k = j;
                break;
            }
        }
        if (temLenght > REQ_MAX_BYTE_LENGTH) {
            et_requirement.setText(s.subSequence(0, k));
            et_requirement.setSelection(et_requirement.getText().toString().length());
        } else
            tv_surplus.setText(temLenght / 3 + "");
    }


    /**
     * Returning true consumes the long press, so the requirement field shows no text-selection
     * menu.
     */
    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            return true;
        }
    };

}
