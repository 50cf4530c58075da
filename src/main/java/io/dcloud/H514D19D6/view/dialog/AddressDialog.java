/*
 * Lets the user pick an address one level at a time: province, city, region, then street. Each
 * list comes from a GetRegion request for a level and a parent id. The JSON reply is parsed into
 * CitysEntity items, grouped by pinyin initial on a background thread and handed to
 * CityStepAdapter. A tap records the item's name and id for the current level, advances step and
 * requests the next level. After a street is picked, or when a reply cannot be handled, both
 * finish listeners get the collected values and the dialog closes.
 */
package io.dcloud.H514D19D6.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.releasepopup.fuzzysearch.PinyinUtil;
import io.dcloud.H514D19D6.activity.user.shop.adapter.CityStepAdapter;
import io.dcloud.H514D19D6.activity.user.shop.entity.CitysEntity;
import io.dcloud.H514D19D6.activity.user.shop.entity.SortCitysEntity;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_addresss)
public class AddressDialog extends BaseDialogFragment {
    private CityStepAdapter adapter;
    private OnclickListener listener;
    private OnclickListener2 listener2;
    private String address = "";
    private int parentID;
    /**
     * fillData emits its groups in this A to Z order. An item whose initial is not one of these
     * letters lands in no group and is not listed.
     */
    private final String[] mInitials = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    @ViewInject(R.id.recyclerview)
    RecyclerView recyclerView;
    @ViewInject(R.id.txt_step_hint)
    TextView txt_step_hint;
    @ViewInject(R.id.txt_dialog_title)
    TextView txt_dialog_title;

    @ViewInject(R.id.txt_adress1)
    TextView txt_adress1;
    @ViewInject(R.id.txt_adress2)
    TextView txt_adress2;
    @ViewInject(R.id.txt_adress3)
    TextView txt_adress3;

    @ViewInject(R.id.rl_step1)
    RelativeLayout rl_step1;
    @ViewInject(R.id.rl_step2)
    RelativeLayout rl_step2;
    @ViewInject(R.id.rl_step3)
    RelativeLayout rl_step3;
    @ViewInject(R.id.line4)
    View line4;
    /**
     * Level the next tapped item belongs to: 1 province, 2 city, 3 region, 4 street.
     * setAddressData advances it before the next request, and 5 means a street was just chosen.
     */
    private int step;
    // Level of the list last loaded into the adapter, 0 before the first load.
    private int listedStep;
    /**
     * Names and ids of the levels chosen so far. Levels not yet chosen stay empty or 0 when handed
     * to the listeners.
     */
    private String Province = "", City = "", Region = "", Street = "";

    private List<CitysEntity> citysEntitys;

    CompositeDisposable compositeDisposable = new CompositeDisposable();
    private int ProvinceId, CityId, AreaId, StreetId;

    public AddressDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    /**
     * Registers this instance with the default EventBus. onDestroy always unregisters, so the
     * dialog should be made through build().
     */
    public AddressDialog build() {
        return create();
    }

    private AddressDialog create() {
        EventBus.getDefault().register(this);
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = x.view().inject(this, inflater, container);
        adapter = new CityStepAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // setAddressData runs first and advances step, so step 5 below means the tapped item was a
        // street. Any earlier level fetches the children of the tapped item.
        adapter.setBtnOnclickListener((entity, position) -> {
            //选择地址后续操作
            //判断显示
            setAddressData(entity);
            //查询下一级
            parentID = entity.getID();
            if (step != 5) {
                GetRegion(step, parentID);
            } else {
                Street = entity.getName();
                StreetId = entity.getID();
                //是最后一级 参数要不同
                if (listener != null) {
                    listener.cityClick(Province, City, Region, Street);
                }
                if (listener2 != null) {
                    // The text argument joins the four names with no separator; for example, names
                    // A, B, C and D give "ABCD".
                    listener2.cityClick(ProvinceId, CityId, AreaId, StreetId, Province + City + Region + Street);
                }
                dismissAllowingStateLoss();
            }
        });
        //默认第一级信息加载
        step = 1;
        // Level 1 is loaded with parent id 1 when the view is created. Later levels use the id of
        // the tapped item.
        parentID = 1;
        GetRegion(step, 1);
        return view;
    }

    private void setAddressData(CitysEntity entity) {
        // The prompt names the next level and is chosen from step before it advances: 1 gives the
        // city prompt, 2 the region prompt, and 3 or more the street prompt.
        String title = "请选择城市";
        if (step == 1) {
            title = "请选择城市";
        } else if (step == 2) {
            title = "请选择地区";
        } else {
            title = "请选择街道";
        }
        txt_dialog_title.setText(title);
        txt_step_hint.setText(title);
        if (step == 1) {
            step = 2;
            ProvinceId = entity.getID();
            line4.setVisibility(View.VISIBLE);
            Province = entity.getName();
            txt_adress1.setText(Province);
            txt_adress1.setVisibility(View.VISIBLE);
            rl_step1.setVisibility(View.VISIBLE);
        } else if (step == 2) {
            step = 3;
            // A city named 市辖区 hides the second summary row. Its name still goes into City and
            // into the joined text the listeners receive.
            boolean isCityHot = !entity.getName().equals("市辖区");
            City = entity.getName();
            CityId = entity.getID();
            // Each summary row repeats the names above it: row 2 shows Province+City, and row 3
            // shows Province+City+Region.
            txt_adress2.setText(isCityHot ? (Province + City) : "");
            txt_adress2.setVisibility((isCityHot ? View.VISIBLE : View.GONE));
            rl_step2.setVisibility((isCityHot ? View.VISIBLE : View.GONE));
        } else if (step == 3) {
            step = 4;
            Region = entity.getName();
            AreaId = entity.getID();
            txt_adress3.setText(Province + City + Region);
            txt_adress3.setVisibility(View.VISIBLE);
            rl_step3.setVisibility(View.VISIBLE);
        } else {
            // A street tap only moves step to 5. The click handler then stores the street's name
            // and id and finishes.
            step = 5;
        }
    }

    public interface OnclickListener {
        void cityClick(String province, String city, String area, String street);
    }

    public interface OnclickListener2 {
        void cityClick(int province, int city, int area, int street, String str);
    }

    public AddressDialog setFinishListener(OnclickListener listener) {
        this.listener = listener;
        return this;
    }

    public AddressDialog setFinishListener2(OnclickListener2 listener) {
        this.listener2 = listener;
        return this;
    }

    @Event({R.id.img_close})
    private void myonlick(View view) {
        this.dismissAllowingStateLoss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.x = 0;
        // The window spans the full width with content height, and y is set to the screen height.
        // The 0.6 dim and cancel-on-outside-touch take effect through onWindowAttributesChanged.
        layoutParams.y = getResources().getDisplayMetrics().heightPixels;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.dimAmount = (float) 0.6;

        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(layoutParams);
        getDialog().setCanceledOnTouchOutside(true);
    }

    //    ?iLevel=1&parentID=2
    private void GetRegion(int i, int j) {
        // A loading indicator is shown before every request, including the automatic one for
        // Beijing; onNext and onError hide it.
        Util.showDialog(getChildFragmentManager());
        String[] parameter = {"iLevel", "parentID"};
        List<String> parameterValue = new ArrayList<>();
        parameterValue.add(String.valueOf(i));
        parameterValue.add(String.valueOf(j));
        GetDGHttp("GetRegion", parameter, parameterValue);
    }

    private List<SortCitysEntity> fillData(List<CitysEntity> userLists) {
        List<SortCitysEntity> list = new ArrayList<>();
        // Writes the upper-cased first letter of each name's pinyin onto the entity itself, so the
        // input items are changed. A name whose pinyin is empty makes substring throw.
        for (CitysEntity userList : userLists) {
            String pinYin = PinyinUtil.getPinYin(userList.getName());//获取名字汉字拼音
            String Pinyin = pinYin.substring(0, 1).toUpperCase();  //截取首字母且转大写
            userList.setInitials(Pinyin);        //将首字母赋值给首字母实体类
        }
        // Groups by the letters in mInitials, keeps input order inside each group and drops empty
        // groups. For example, initials S, B, S give [B: 1 item, S: 2 items].
        for (String mInitial : mInitials) {
            SortCitysEntity baseIndexPinyinBean = new SortCitysEntity();
            baseIndexPinyinBean.setInitials(mInitial);
            List<CitysEntity> citysEntitys = new ArrayList<>();
            for (CitysEntity userList : userLists) {
                if (userList.getInitials().equals(mInitial)) {
                    citysEntitys.add(userList);
                }
            }
            if (citysEntitys.size() > 0) {
                baseIndexPinyinBean.setCitysEntities(citysEntitys);
                list.add(baseIndexPinyinBean);
            }
        }
        return list;
    }

    public void GetDGHttp(String name, String[] strings, List<String> lists) {
        // The request runs on the io scheduler, and the reply is handled on the main thread, where
        // the views are touched.
        Observable.getInstance().GetHttpDG(name, strings, lists)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String data) {
                        Util.dismissLoading();
                        try {
                            // Any exception in this block ends the selection in the catch below.
                            // That includes a parse failure and an empty list in the Beijing case.
                            citysEntitys = GsonTools.fromJsonArray(data, CitysEntity.class);
                            //北京的市辖区一级隐藏，直接查询下一级
                            if (txt_adress1.getText().equals("北京市") && step == 2) {
                                // Reached when the province shown is 北京市 and the city list has
                                // just arrived. Its first entry is taken as the city without the
                                // list being shown: setAddressData moves step to 3, and the region
                                // list is requested at once.
                                CitysEntity city_entity = citysEntitys.get(0);
                                setAddressData(city_entity);
                                parentID = city_entity.getID();
                                GetRegion(step, parentID);
                            } else {
                                // Remembered so that onError can set step back to the level on
                                // screen.
                                listedStep = step;
                                addInitials(citysEntitys);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The catch treats the levels chosen so far as the final address: the
                            // street name is empty, StreetId keeps its current value, and the
                            // joined text has no street.
                            if (listener != null) {
                                listener.cityClick(Province, City, Region, "");
                            }
                            if (listener2 != null) {
                                listener2.cityClick(ProvinceId, CityId, AreaId, StreetId, Province + City + Region);
                            }
                            AddressDialog.this.dismissAllowingStateLoss();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network error the loading indicator goes away and step goes back to
                        // the level still listed. The list stays as it was, and no listener is told.
                        Util.dismissLoading();
                        // Example: the city list is shown (listedStep 2), and a city tap moves
                        // step to 3. If the region request then fails, step returns to 2, so the
                        // next tap is recorded as a city again rather than a region. Before any
                        // list has loaded, listedStep is 0 and step is left as is.
                        if (listedStep != 0) {
                            step = listedStep;
                        }
                    }
                });
    }

    private void addInitials(List<CitysEntity> e) {
        // Written fully qualified because the imported Observable is the project's http class.
        // fillData runs on the io scheduler, and the grouped list replaces the adapter's content
        // on the main thread. If fillData throws, the previous list stays.
        io.reactivex.Observable.just(e).map(list -> fillData(list))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SortCitysEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<SortCitysEntity> sortCitysEntities) {
                        adapter.setLists(sortCitysEntities, null);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            // clear() disposes pending requests and grouping jobs, so no callback reaches the
            // views after destruction; the container itself stays usable.
            compositeDisposable.clear();
        }
        EventBus.getDefault().unregister(this);
    }
}
