/*
 * Shows a bottom dialog that fetches a segment dictionary from the server and builds a three-group
 * filter list (zone, segment, extra requirements). Options that match the strings passed to
 * create() start ticked. Control runs from create() to onCreateView, which injects the views,
 * reads the arguments and starts the request. The response handler stores the dictionary in list
 * and calls initRcyView, which builds the sections through getdatafilter. On confirm, selectok
 * reads the ticks back from filterSections at fixed positions, checks that each group has a
 * choice, joins the requirements, hands all three strings to the ChooseClickListener and
 * dismisses.
 */
package io.dcloud.H514D19D6.activity.doublerow.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.adapter.NewDoubleRowWzFilterAdapter;
import io.dcloud.H514D19D6.activity.doublerow.entity.NewDoubleRowFilter;
import io.dcloud.H514D19D6.activity.doublerow.entity.NewFilterSection;
import io.dcloud.H514D19D6.activity.doublerow.entity.SelectWZRoomModel;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseRxDialogFragment;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/*筛选弹窗*/
@ContentView(R.layout.dialog_selsect_wz_room)
public class SelectWZRoomPop extends BaseRxDialogFragment {

    /**
     * Header and option-group sections, alternating, as built by getdatafilter; stays null until a
     * response arrives, which keeps selectok inert before then.
     */
    private List<NewFilterSection> filterSections;
    private NewDoubleRowWzFilterAdapter doubleRowFilterAdapter;
    /**
     * Item type for option-group sections, paired with the adapter's header type; selectok relies
     * on these groups sitting at indexes 1, 3 and 5.
     */
    private final int DOUBLEROWFILTERAREA = 1;
    /**
     * Current selections as plain strings: seeded from the arguments, rewritten by selectok and
     * then passed to the listener.
     */
    private String Segment = "";
    private String ZoneServerName = "";
    private String Require = "";

    /**
     * Style and theme are set in the constructor so they are in place before the dialog is
     * created.
     */
    public SelectWZRoomPop() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    /**
     * Build the dialog this way: onCreateView and getdatafilter dereference getArguments() without
     * a null check, so an instance made without these arguments fails there.
     */
    public static SelectWZRoomPop create(String Segment, String ZoneServerName, String Require) {
        SelectWZRoomPop fragment = new SelectWZRoomPop();
        Bundle bundle = new Bundle();
        bundle.putString("Segment", Segment);
        bundle.putString("ZoneServerName", ZoneServerName);
        bundle.putString("Require", Require);
        fragment.setArguments(bundle);
        return fragment;
    }

    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    @ViewInject(R.id.view)
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection binds recycleview and view here, before getisopenNo's callback can reach
        // initRcyView and use them.
        View view = x.view().inject(this, inflater, container);
        // Bundle.getString with a default returns "" for both a missing key and a null value, so
        // these fields are never null; the Require.contains calls in getdatafilter depend on that.
        Segment = getArguments().getString("Segment", "");
        ZoneServerName = getArguments().getString("ZoneServerName", "");
        Require = getArguments().getString("Require", "");

        getisopenNo();
        return view;
    }

    /**
     * Segment dictionary from the last successful response; null until then, which getdatafilter
     * turns into an empty segment group.
     */
    List<SelectWZRoomModel.ResultDTO.DictListDTO> list;

    /**
     * Called only from the response handler, so filterSections and the adapter exist only after a
     * successful fetch.
     */
    private void initRcyView() {

        filterSections = getdatafilter();

        recycleview.setLayoutManager(new LinearLayoutManager(MyApplication.getContext(), RecyclerView.VERTICAL, false));
        doubleRowFilterAdapter = new NewDoubleRowWzFilterAdapter(0);
        doubleRowFilterAdapter.setLists(filterSections, null);
        recycleview.setAdapter(doubleRowFilterAdapter);
        // Tap callback left empty; selections are read back from filterSections in selectok
        // instead.
        doubleRowFilterAdapter.setCheckItemClick((chackId, categoryId) -> {

        });
        // Tapping the injected view closes the dialog without reporting a choice.
        view.setOnClickListener(v -> {
            getDialog().dismiss();
        });
    }

    /**
     * Section order is fixed as header, zone options, header, segment options, header, requirement
     * options (indexes 0 to 5). Zone and segment options are pre-ticked by exact match against the
     * arguments, requirements by substring, so a Require of "A、B" ticks both A and B.
     */
    List<NewFilterSection> getdatafilter() {
        Segment = getArguments().getString("Segment", "");
        ZoneServerName = getArguments().getString("ZoneServerName", "");
        Require = getArguments().getString("Require", "");
        List<NewFilterSection> filterSections = new ArrayList<>();

        filterSections.add(new NewFilterSection(NewDoubleRowWzFilterAdapter.DOUBLEROWFILTHEADER, "区服"));
        filterSections.add(new NewFilterSection(DOUBLEROWFILTERAREA, Arrays.asList(
                new NewDoubleRowFilter("QQ", "QQ", true, Objects.equals(ZoneServerName, "QQ")),
                new NewDoubleRowFilter("微信", "微信", true, Objects.equals(ZoneServerName, "微信"))), ""));

        filterSections.add(new NewFilterSection(NewDoubleRowWzFilterAdapter.DOUBLEROWFILTHEADER, "段位"));
        // A null dictionary list gives the segment header an empty option group.
        if (list != null) {
            List<NewDoubleRowFilter> filters = new ArrayList<>();
            // Each dictionary value becomes an option whose two text arguments are both its string
            // form; with Segment "5", only an entry whose value prints as "5" starts ticked.
            for (int a = 0; a < list.size(); a++) {
                SelectWZRoomModel.ResultDTO.DictListDTO newFilter = list.get(a);
                filters.add(new NewDoubleRowFilter("" + newFilter.getValue(), "" + newFilter.getValue(),
                        true, Objects.equals(Segment, "" + newFilter.getValue())));
            }
            filterSections.add(new NewFilterSection(DOUBLEROWFILTERAREA, filters, ""));
        } else {
            filterSections.add(new NewFilterSection(DOUBLEROWFILTERAREA, new ArrayList<NewDoubleRowFilter>(), ""));
        }

        filterSections.add(new NewFilterSection(NewDoubleRowWzFilterAdapter.DOUBLEROWFILTHEADER, "其它要求"));
        filterSections.add(new NewFilterSection(DOUBLEROWFILTERAREA, Arrays.asList(
                new NewDoubleRowFilter("来个游走", "游走", true, Require.contains("游走")),
                new NewDoubleRowFilter("来个对抗", "对抗", true, Require.contains("对抗")),
                new NewDoubleRowFilter("来个中单", "中单", true, Require.contains("中单")),
                new NewDoubleRowFilter("来个打野", "打野", true, Require.contains("打野")),
                new NewDoubleRowFilter("来个射手", "射手", true, Require.contains("射手"))), "多选"));
        return filterSections;
    }

    /**
     * Sends the current time in seconds as the TimeStamp parameter and, on the main thread, turns
     * the reply into the filter list.
     */
    public void getisopenNo() {
        String[] property = new String[]{"TimeStamp"};
        List<String> values = new ArrayList<>();
        String data = TimeUtil.getStringDateSecond();
        long ascd = TimeUtil.getSecondsFromDate(data);
        values.add("" + ascd);
        // bindUntilEvent(DESTROY) ends the subscription when the fragment is destroyed, so a reply
        // arriving after that is not delivered.
        Observable.getInstance().GetHttp("doubleRoomTwo/GetRoomTeamInviteWhereList", property, values)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        Util.dismissLoading();
                        // Any failure here, such as an empty Result making get(0) throw, is only
                        // printed; the list is then never built and selectok stays inert.
                        try {
                            SelectWZRoomModel model = GsonTools.changeGsonToBean(result, SelectWZRoomModel.class);
                            list = model.getResult().get(0).getDictList();
                            initRcyView();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * ll_close dismisses without reporting; tv_reset runs selectok, which validates and then
     * reports the choice.
     */
    @Event(value = {R.id.ll_close, R.id.tv_reset})
    private void mclick(View view) {
        if (view.getId() == R.id.ll_close) {
            this.dismissAllowingStateLoss();
        } else if (view.getId() == R.id.tv_reset) {
            selectok();
        }
    }

    /**
     * Does nothing unless both a listener is set and filterSections exists. Each failed check
     * shows a toast and returns early, leaving the dialog open with the field under check cleared.
     */
    private void selectok() {
        if (mChooseListener != null && filterSections != null) {
            //区服
            ZoneServerName = "";
            // Zone and segment are single-choice: the first ticked option wins and the loop stops.
            for (int a = 0; a < filterSections.get(1).t.size(); a++) {
                NewDoubleRowFilter newDoubleRowFilter = filterSections.get(1).t.get(a);
                if (newDoubleRowFilter.isSelected()) {
                    ZoneServerName = "" + newDoubleRowFilter.getCode();
                    break;
                }
            }
            if (TextUtils.isEmpty(ZoneServerName)) {
                ToastUtils.showLong("请选择区服");
                return;
            }
            //段位
            Segment = "";
            for (int a = 0; a < filterSections.get(3).t.size(); a++) {
                NewDoubleRowFilter newDoubleRowFilter = filterSections.get(3).t.get(a);
                if (newDoubleRowFilter.isSelected()) {
                    Segment = "" + newDoubleRowFilter.getCode();
                    break;
                }
            }
            if (TextUtils.isEmpty(Segment)) {
                ToastUtils.showLong("请选择段位");
                return;
            }
            //要求
            Require = "";
            // Requirements are multi-choice: each ticked code is appended with a 、 separator, so
            // codes A and B give "A、B、".
            for (int a = 0; a < filterSections.get(5).t.size(); a++) {
                NewDoubleRowFilter newDoubleRowFilter = filterSections.get(5).t.get(a);
                if (newDoubleRowFilter.isSelected()) {
                    Require += newDoubleRowFilter.getCode() + "、";
                }
            }
            if (TextUtils.isEmpty(Require)) {
                ToastUtils.showLong("请选择其它要求");
                return;
            }
            // Drops the trailing separator, so "A、B、" becomes "A、B"; the emptiness check above
            // guarantees there is a character to remove.
            Require = Require.substring(0, Require.length() - 1);
            // Position is always 0 on this path.
            mChooseListener.click(0, Segment, ZoneServerName, Require);
            this.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Stretches the window to full width with wrapped height, offsets it vertically by the
        // full display height and dims what lies behind it to 0.6.
        attributes.x = 0;
        attributes.y = getResources().getDisplayMetrics().heightPixels;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.dimAmount = 0.6f;
        attributes.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;//背景变暗
        getDialog().onWindowAttributesChanged(attributes);
        getDialog().setCanceledOnTouchOutside(true);
    }

    private ChooseClickListener mChooseListener;

    public SelectWZRoomPop setmChooseListener(ChooseClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }

    /**
     * Receives the confirmed choice: Segment and ZoneServerName are single codes, and Require is
     * the 、-joined list of requirement codes.
     */
    public interface ChooseClickListener {
        void click(int position, String Segment, String ZoneServerName, String Require);
    }
}
