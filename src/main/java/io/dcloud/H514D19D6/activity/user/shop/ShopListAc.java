/*
 * Lists mall entrances in a two-column grid and opens the product list for the one tapped. The
 * grid is first filled from JSON cached through SPHelper, then replaced by the GetMallInfo
 * response when that succeeds; a failed request leaves the cached entries in place. The "type"
 * extra sets the title and is passed on to ProductListActivity, and when it is 1 the serialized
 * "bean" extra is also read and passed along. Each tap also fires a GoMall request whose reply is
 * only logged.
 */
package io.dcloud.H514D19D6.activity.user.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.AcceptUserBean;
import io.dcloud.H514D19D6.activity.user.shop.adapter.ShopEntranceAdapter;
import io.dcloud.H514D19D6.activity.user.shop.entity.MaliInfoBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.actiivty_shoplist)
public class ShopListAc extends BaseActivity
{
    @ViewInject(R.id.tv_title)
    TextView tvTitle;
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;

    private ShopEntranceAdapter adapter;
    /**
     * Replaced, not appended to, by both the cached result and the network result.
     */
    private List<MaliInfoBean.ResultBean> imgEntranceList = new ArrayList<>();

    /**
     * Defaults to -1 when no "type" extra is given; -1 gives the plain mall title, any other value
     * gives the collection title, and only 1 also reads the "bean" extra.
     */
    private int type  = -1;
    private AcceptUserBean.ResultBean acceptResultBean;
    @Override
    protected void initView(Bundle savedInstanceState)
    {
        type = getIntent().getIntExtra("type",-1);
        tvTitle.setText(type==-1?"商城":"商城收藏");

        if(type == 1){
            acceptResultBean = (AcceptUserBean.ResultBean) getIntent().getSerializableExtra("bean");
        }

        recycleview.setLayoutManager(new GridLayoutManager(this, 2));
        recycleview.setNestedScrollingEnabled(false);
        adapter = new ShopEntranceAdapter(this);
        adapter.setPayClick(new MyClickListener<MaliInfoBean.ResultBean>()
        {
            @Override
            public void onClick(MaliInfoBean.ResultBean resultBean, int position)
            {
                //点击商城后跳转
                GoMall(resultBean.getId());
                    // GoMall runs in the background and is not waited on; the product list opens
                    // at once with the tapped entry, the current type and, if present, the accept
                    // bean.
                    Intent intent = new Intent();
                    intent.setClass(ShopListAc.this, ProductListActivity.class);
                    intent.putExtra("MaliInfoBean", resultBean);
                    intent.putExtra("type", type);
                    if (acceptResultBean != null)
                    {
                        intent.putExtra("bean", acceptResultBean);
                    }
                    ShopListAc.this.startActivity(intent);
            }
        });
        recycleview.setAdapter(adapter);

        // Cached entries are shown first so the grid has content before GetMallInfo returns; the
        // later response overwrites them.
        setShopEntranceIMG();
        GetMallInfo();

    }

    private void setShopEntranceIMG()
    {
        // The empty default means there is no cache, and then the grid stays empty until the
        // network reply arrives.
        String walletImgUrl = SPHelper.getFixedString(this, "Json_WalletImgUrl", "");
        if (!TextUtils.isEmpty(walletImgUrl))
        {
            MaliInfoBean maliInfoBean = GsonTools.changeGsonToBean(walletImgUrl, MaliInfoBean.class);
            // A null bean or a null result array keeps the list empty.
            if (maliInfoBean != null && maliInfoBean.getResult() != null)
            {
                imgEntranceList = maliInfoBean.getResult();
                adapter.setLists(imgEntranceList, null);
            }
        }
    }

    @Event(value = {R.id.ll_left})
    private void MyOnclick(View view)
    {
        // xUtils routes clicks on ll_left here through the @Event annotation; the only case
        // navigates back.
        switch (view.getId())
        {
            case R.id.ll_left:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void setListener()
    {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState)
    {
    }

    public void GetMallInfo()
    {
        Observable.getInstance().GetMallInfo()
                .compose(this.<MaliInfoBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MaliInfoBean>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {

                    }

                    @Override
                    public void onNext(MaliInfoBean result)
                    {
                        // A null reply or null result leaves the list unchanged, so the cached
                        // entries stay on screen; onError does the same.
                        if (result != null && result.getResult() != null)
                        {
                            imgEntranceList = result.getResult();
                            adapter.setLists(imgEntranceList, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e)
                    {

                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });
    }

    public void GoMall(int id)
    {
        // The reply is only written to the log; errors are ignored, and nothing on screen changes.
        Observable.getInstance().GoMall(id)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {

                    }

                    @Override
                    public void onNext(String result)
                    {
                        LogUtil.e("result:" + result);
                    }

                    @Override
                    public void onError(Throwable e)
                    {

                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });
    }
}
