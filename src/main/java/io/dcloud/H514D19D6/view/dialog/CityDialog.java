/*
 * Two-step picker of a province and then a city, shown in one list that the caller refills. build
 * stores the province list and registers on EventBus, and onCreateView builds the adapter with
 * that list at step 1. Tapping a province shows the header, records its code and name, and reports
 * only the province code. The caller is then expected to load that province's cities and pass them
 * to setStep, which switches the adapter to step 2. Tapping a city reports its code with the
 * combined "province city" label and closes.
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
import io.dcloud.H514D19D6.activity.order.Insurance.adapter.CityStepAdapter;
import io.dcloud.H514D19D6.activity.order.Insurance.entity.City;
import io.dcloud.H514D19D6.activity.order.Insurance.entity.SortCityBean;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_city)
public class CityDialog extends BaseDialogFragment {
    @ViewInject(R.id.recyclerview)
    RecyclerView recyclerView;
    @ViewInject(R.id.txt_Province)
    TextView txt_Province;
    @ViewInject(R.id.rl_step)
    RelativeLayout rl_step;
    private OnclickListener listener;
    private List<SortCityBean> list1, list2;
    /**
     * step is 1 while provinces are shown and 2 once setStep has run.
     */
    private int step=1;
    private CityStepAdapter adapter;
    /**
     * These start empty. placeAttr first holds the province name and then gets " " plus the city
     * name appended.
     */
    private String ProvinceCode="",CityCode="",placeAttr="";

    public CityDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    public CityDialog build( List<SortCityBean>list) {
        return create( list);
    }

    private CityDialog create(List<SortCityBean> list) {
        list1 = list;
        EventBus.getDefault().register(this);
        return this;
    }


    /**
     * This is valid only after onCreateView, where the adapter is created. step stays 2
     * afterwards, so every later tap is handled as a city tap.
     */
    public void setStep(List<SortCityBean> list){
        adapter.setStep(step=2);
        adapter.setLists(list,null);
        recyclerView.scrollTo(0,0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        adapter = new CityStepAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(adapter);
        adapter.setLists(list1,null);
        adapter.setStep(step);
        adapter.setBtnOnclickListener(new CityStepAdapter.OnclickListener() {
            @Override
            public void btnClick(City city, City.CityBean cb,int pos) {
                // In step 1 the dialog stays open so the caller can answer with setStep.
                if (step==1){
                    rl_step.setVisibility(View.VISIBLE);
                    txt_Province.setText(city.getProvinceName());
                    ProvinceCode=city.getProvinceCode();
                    placeAttr=city.getProvinceName();
                    // The empty city code and label in this call mark it as the province step.
                    if(listener!=null)
                        listener.btnClick(ProvinceCode,"","");
                }else {
                    // In step 2 with no listener set, nothing is recorded and the dialog stays
                    // open.
                    if(listener!=null){
                        CityCode=cb.getCityCode();
                        // Example: province "A" then city "B" gives placeAttr "A B". The city code
                        // is sent with an empty province code, so a caller needing both codes must
                        // keep the one from the first call.
                        placeAttr=placeAttr+" "+cb.getCityName();
                        listener.btnClick("",CityCode,placeAttr);
                        dismissAllowingStateLoss();
                    }
                }
            }
        });

        return view;
    }

    public interface OnclickListener {
        /**
         * Each call fills only one of the two codes and leaves the other empty.
         */
        void btnClick(String ProvinceCode,String CityCode,String placeAttr);
    }

    public CityDialog setBtnOnclickListener(OnclickListener listener) {
        this.listener = listener;
        return this;
    }

    @Event(R.id.item)
    private void popOnlick(View view) {
        // This closes at either step without a callback.
        dismissAllowingStateLoss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.x = 0;
        lp.y = getResources().getDisplayMetrics().heightPixels;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0.6f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(lp);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This balances the register in create.
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "refrshStep")
    private void refrshStep(List<SortCityBean>list){
    }
}
