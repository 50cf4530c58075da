/*
 * Shows a list of shareable posts loaded for the id passed in the intent, and lets the user share
 * a post or view its images full screen. oncreatview wires the adapter and fires the list request.
 * Replies come back through complete, which fills the adapter only for the list action. A share
 * tap also posts a usage statistic whose reply is ignored.
 */
package io.dcloud.H514D19D6.activity.merchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.merchant.adapter.PyqAdapter;
import io.dcloud.H514D19D6.activity.merchant.dialog.MultiShareDialog;
import io.dcloud.H514D19D6.activity.merchant.entity.DomainEntity;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.layout_pyq)
public class PyqActivity extends NewBaseActivity implements NewResultListener<ObsResultBean> {


    @ViewInject(R.id.recyclerview)
    RecyclerView recyclerview;
    private PyqAdapter adapter;
    /**
     * The action names also serve as tags that complete uses to tell the two replies apart.
     */
    private final String Action_GetOrderIssuingToolDetailsList = "vendorBill/GetOrderIssuingToolDetailsList";
    private final String Action_SaveCustomerAcquisitionTipsStatist = "vendorBill/SaveCustomerAcquisitionTipsStatist";

    private String id="";
    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on each resume: the bar is reset and set to dark status-bar text.
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }

    @Override
    protected void oncreatview(Bundle savedInstanceState) {


        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new PyqAdapter(this);
        recyclerview.setAdapter(adapter);
        // The adapter reports a share tap as position -1 and an image tap as that image's index.
        adapter.setImageClickClick((addssEntity, position) -> {
            if (position == -1) {//分享
                // Type 2 is posted before the dialog opens, and complete drops its reply.
                http_SaveCustomerAcquisitionTipsStatist(2);
                MultiShareDialog.build()
                        .addShareContent(addssEntity.getContent())
                        .addShareImgs(getImgs(addssEntity))
                        .show(getAppFragmentManager(), "");
            } else {//查看大图
                // Both list kinds that getImgs returns are Serializable, which the cast relies on.
                // pos selects the starting image.
                startActivity(new Intent(this, SeePhotoAc.class).putExtra("source", 10086).putExtra("list", (Serializable) getImgs(addssEntity)).putExtra("pos", position));
            }
        });
        // Read before the request, since http_MerchantUserAdd sends this field.
        id=getIntent().getStringExtra("id");
        http_MerchantUserAdd();
    }

    /**
     * Splits the img field on semicolons: a.jpg;b.jpg gives two entries, and a value without a
     * semicolon gives a one-item list. A list from the split path is fixed size, so callers cannot
     * add to it.
     */
    private List<String> getImgs(DomainEntity.ResultDTO addssEntity) {
        List<String> imgs = new ArrayList<>();
        if (addssEntity.getImg().contains(";")) {
            String[] imgsArray = addssEntity.getImg().split(";");
            imgs = Arrays.asList(imgsArray);
        } else {
            imgs.add(addssEntity.getImg());
        }
        return imgs;
    }


    //http
    public void http_MerchantUserAdd() {
        // GET with the id parameter. The reply reaches complete tagged with the list action.
        NewObservable.getInstance().GetHttp_Other(this, compositeDisposable,
                HttpMapUtils.getInstance().currencyUserIDMaps("id",id),
                ObsResultBean.build().setAction(Action_GetOrderIssuingToolDetailsList));
    }

    public void http_SaveCustomerAcquisitionTipsStatist(int type) {
        // POST whose parameters HttpMapUtils builds from the type alone.
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable,
                HttpMapUtils.getInstance().SaveCustomerAcquisitionTipsStatist(type),
                ObsResultBean.build().setAction(Action_SaveCustomerAcquisitionTipsStatist));
    }

    //onClick
    @Event(value = R.id.ll_back)
    private void mclick(View view) {
        onBackPressed();
    }

    /**
     * Failures of either request are ignored, leaving the list as it was.
     */
    @Override
    public void error(ObsResultBean resultBean) {

    }

    @Override
    public void complete(ObsResultBean resultBean) {
        // Responses of both actions arrive here, and only the list action is parsed. A
        // parse failure is only printed and the adapter keeps its previous list.
        if (!Action_GetOrderIssuingToolDetailsList.equals(resultBean.getAction())) {
            return;
        }
        try {
            DomainEntity reponse=GsonTools.changeGsonToBean(resultBean.getResult(), DomainEntity.class);
            adapter.setLists(reponse.getResult(), null);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
