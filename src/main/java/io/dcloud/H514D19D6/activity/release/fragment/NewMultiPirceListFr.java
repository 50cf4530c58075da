/*
 * Shows the release page's price cards, either the merchant price list or the normal multi-price
 * list, and keeps one selected card in step with the activity's current price and time limit. On
 * create, the fragment picks the adapter from the activity's merchant flag, selects card 0 and
 * pushes that card's price to the activity. Card taps and the price edit dialog change the shared
 * selection, rewrite the chosen card, and call pricechange so the activity refreshes. After an
 * edit, a request fetches new title and content text for that card, and complete writes the reply
 * back into the same list.
 */
package io.dcloud.H514D19D6.activity.release.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.ReleaseOrderActivity;
import io.dcloud.H514D19D6.activity.release.RlsOrderPriceEditPop;
import io.dcloud.H514D19D6.activity.release.adapter.NewMultiPriceAdapter;
import io.dcloud.H514D19D6.activity.release.adapter.NewShopMultiPriceAdapter;
import io.dcloud.H514D19D6.activity.release.entity.MerchantPriceList;
import io.dcloud.H514D19D6.activity.release.entity.MultiPriceCacheEntity;
import io.dcloud.H514D19D6.activity.release.entity.MultiPriceEntity;
import io.dcloud.H514D19D6.activity.release.entity.ReleaseIntentEntity;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.NewBaseFragment;
import io.dcloud.H514D19D6.fragment.dialog.RewardManualDialog;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.UAParms;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 多价格
 */
@ContentView(R.layout.fr_new_multiprice_list)
public class NewMultiPirceListFr extends NewBaseFragment implements NewResultListener<ObsResultBean> {

    @ViewInject(R.id.recycleView)
    RecyclerView recyclerView;

    private NewMultiPriceAdapter adapter;
    private NewShopMultiPriceAdapter shopAdapter;
    private ReleaseIntentEntity intentEntity;
    private ReleaseOrderActivity activity;
    private int GameID;
    /**
     * Holds the selected card index for whichever adapter is active. Clicks and price edits
     * read and write this one position.
     */
    private State state;//选中标记
    /**
     * Zero-based index of the card the latest text request was sent for; complete reads it to find
     * the card to update. A second edit before the first reply replaces it, so both replies land
     * on the newer card.
     */
    private int requestPos;

    private final String Action_SelectOrderPriceContentV3 = "share/SelectOrderPriceContentV3";//普通多价格文案
    private final String Action_GetPubOrderPriceCopyWritingInfoV3 = "vendorBill/GetPubOrderPriceCopyWritingInfoV3";//商家多价格


    @Override
    protected void oncreadview(Bundle bundle) {
        activity = (ReleaseOrderActivity) getActivity();
        intentEntity = (ReleaseIntentEntity) getArguments().getSerializable("bean");
        GameID = intentEntity.getGameID();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        if (activity.isMerchantPage()) {
            shopAdapter = new NewShopMultiPriceAdapter(getContext());

            // Game 394 hides the edit button for level types "40" and "34"; the merchant list also
            // hides it when the order type is 9.
            boolean hideEditZH = intentEntity.getGameID() == 394 && (intentEntity.getLevelType2().equals("40") || intentEntity.getLevelType2().equals("34"));
            boolean hideEditCYY = intentEntity.getGameID() == 394 && intentEntity.getOrderType() == 9;
            shopAdapter.showEdit(!(hideEditCYY || hideEditZH));

            recyclerView.setAdapter(shopAdapter);

            state = new State<>().setPos(0);//默认选第一个
            // The selection starts at card 0; the first card's price is pushed below once the
            // click handlers are set.
            shopAdapter.setLists(intentEntity.getMerchantPriceList(), state);

            shopAdapter.setItemClick((dto, pos) -> {
                state.setPos(pos);
                shopAdapter.notifyDataSetChanged();
                pricechange(dto.getPrice() + "", dto.getTimeLimit() + "");
            });

            // Unlike the normal list, the merchant edit opens the dialog at once after first
            // moving the selection.
            shopAdapter.setEditClick((dto, pos) -> {
                if (state.getPos() != pos) {
                    state.setPos(pos);
                    shopAdapter.notifyDataSetChanged();
                    pricechange(dto.getPrice() + "", dto.getTimeLimit() + "");
                }
                showEditPriceDialog(2,null,dto);
            });

            shopAdapter.setDetailsClick((dto, pos) -> {
                // Manual type: dto type 1 gives 6 when entered with type 2 and 4 otherwise; any
                // other dto type gives 3.
                RewardManualDialog.build()
                        .addParams(dto.getType() == 1 ?
                                intentEntity.getEnterType() == 2 ? 6 : 4
                                : 3, false, intentEntity.getGameID() + "")
                        .show(getAppFragmentManager(), RewardManualDialog.class.getSimpleName());
            });

            MerchantPriceList.ResultDTO firstData = shopAdapter.getLists().get(state.getPos());//显示选中的第一条数据
            pricechange(firstData.getPrice() + "", firstData.getTimeLimit() + "");

        } else {
            adapter = new NewMultiPriceAdapter(getContext());
            recyclerView.setAdapter(adapter);

            //部分类型隐藏编辑按钮
            boolean hideEdit = intentEntity.getGameID() == 394 && (intentEntity.getLevelType2().equals("40") || intentEntity.getLevelType2().equals("34"));
            adapter.showEdit(!hideEdit);

            adapter.setGameID(intentEntity.getGameID());
            state = new State<>().setPos(0);//默认选第一个
            adapter.setLists(intentEntity.getMultiPriceEntity().getResult(), state);

            adapter.setItemClick((entity, pos) -> {
                state.setPos(pos);
                adapter.notifyDataSetChanged();
                pricechange(entity.getPrice() + "", entity.getTimeLimit() + "");
            });

            // An edit tap on a card that is not selected only selects it and updates the price;
            // the dialog opens on a second tap, once the card is selected.
            adapter.setEditClick((entity, pos) -> {
                if (state.getPos() != pos) {//如果编辑的是非选中的需要先选中一下
                    state.setPos(pos);
                    adapter.notifyDataSetChanged();
                    pricechange(entity.getPrice() + "", entity.getTimeLimit() + "");
                } else {//是选中的直接编辑
                    showEditPriceDialog(1,entity,null);
                }
            });

            adapter.setDetailsClick((entity, pos) -> {
                RewardManualDialog.build()
                        .addParams(entity.getNumberType() == 1 ?
                                intentEntity.getEnterType() == 2 ? 6 : 4
                                : 3, false, intentEntity.getGameID() + "")
                        .show(getAppFragmentManager(), RewardManualDialog.class.getSimpleName());
            });


            // With a null or empty list no card is read, and the activity keeps whatever price it
            // already had.
            if (intentEntity.getMultiPriceEntity().getResult() != null && !intentEntity.getMultiPriceEntity().getResult().isEmpty()) {
                MultiPriceCacheEntity data = adapter.getLists().get(state.getPos());//显示选中的第一条数据
                pricechange(data.getPrice() + "", data.getTimeLimit() + "");
            }
        }
    }

    /**
     * changeModel 1 edits the normal list and uses item; any other value edits the merchant list
     * and uses liteItem, so the other argument may be null. The dialog opens with the activity's
     * current price and limit, and its lower limit is the card's minimum or start price.
     */
    private void showEditPriceDialog(int changeModel,MultiPriceCacheEntity item,MerchantPriceList.ResultDTO liteItem) {

        RlsOrderPriceEditPop titlePop = new RlsOrderPriceEditPop().create(activity.currentPrice, activity.currentLimit, intentEntity.getRecommendPrice());
        if (changeModel==1){//普通编辑
            titlePop.setPriceLimit(item.getMindPrice());
        }else {
            titlePop.setPriceLimit(liteItem.getStartPrice());
        }
        titlePop.setKeyboardOnClick((RlsOrderPriceEditPop.MyKeyboardClickListener<String>) (s, s2) -> {
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_194");
            try {
                if (changeModel == 1) {
                    // A price above the card's maximum moves the selection to the first card whose
                    // minimum is at or below it. With minimums 300, 200, 100 and the 100 card's
                    // maximum at 199, entering 250 skips 300 and stops at index 1. A price at or
                    // under the maximum, or a maximum of -1, keeps the selection.
                    if(item.getMaxdPrice()!= -1 && Integer.parseInt(s) > item.getMaxdPrice()) {//对于-1的不进行金额判断
                        //检测价格从大到小判断选中的卡片
                        for (MultiPriceCacheEntity entity : adapter.getLists()) {
                            if (Integer.parseInt(s) >= entity.getMindPrice()) {
                                state.setPos(adapter.getLists().indexOf(entity));
                                break;
                            }
                        }
                    }
                } else {
                    if(liteItem.getEndPrice()!= -1 && Integer.parseInt(s) > liteItem.getEndPrice()) {//对于-1的不进行金额判断
                        //检测价格从大到小判断选中的卡片
                        for (MerchantPriceList.ResultDTO entity : shopAdapter.getLists()) {
                            if (Integer.parseInt(s) >= entity.getStartPrice()) {
                                state.setPos(shopAdapter.getLists().indexOf(entity));
                                break;
                            }
                        }
                    }
                }
                // If s is not a whole number, parseInt throws before any card is changed, and the
                // empty catch ends the handler.
                LogUtil.e(s + "\t" + s2);
                if (changeModel==1) {
                    // The new price and limit go to the card selected now, which may differ from
                    // the one the dialog was opened on.
                    MultiPriceCacheEntity cacheEntity = adapter.getLists().get(state.getPos());
                    cacheEntity.setPrice(Integer.parseInt(s));
                    cacheEntity.setTimeLimit(Integer.parseInt(s2));
                    adapter.notifyDataSetChanged();
                }else {
                    MerchantPriceList.ResultDTO bean = shopAdapter.getLists().get(state.getPos());
                    bean.setPrice(Integer.parseInt(s));
                    bean.setTimeLimit(Integer.parseInt(s2));
                    shopAdapter.notifyDataSetChanged();
                }
                pricechange(s, s2);

                UserAction(UAParms.Menu_Order_Process, UAParms.Action_Order_Process9);
                // The position is sent one-based; pricechange has just run, so the request's
                // current price equals the entered price.
                http_SelectOrderPriceContentV3(state.getPos() + 1, s, s2,changeModel);
            } catch (Exception e) {
            }

        });
        titlePop.show(getAppFragmentManager(), "");
    }

    /**
     * Both activity fields are written first, then the two activity refreshes run.
     */
    private void pricechange(String s, String s2) {
        activity.currentPrice = s;
        activity.currentLimit = s2;
        activity.setGuideBtnViewDatas();

        activity.priceChange();
    }


    /**
     * pos is the one-based card index, and requestPos keeps it zero-based for complete. The
     * response is routed by action name: changeModel 1 calls the normal price text action and any
     * other value calls the merchant action.
     */
    public void http_SelectOrderPriceContentV3(int pos, String inputprice, String inputimit,int changeModel) {
        // Later checks override earlier ones. Entry type 2 gives 2; otherwise the title picks 3 or
        // 1, category 2 gives 4, category 1 gives 6, and the flag checked last gives 5. So
        // category 1 with that flag set ends as 5.
        int type = 3;
        if (intentEntity.getEnterType() == 2) {
            type = 2;
        } else {
            if (intentEntity.getTitle().contains("抢先服")) {
                type = 3;
            } else {
                type = 1;
            }
            if (intentEntity.getCategory() == 2) {
                type = 4;
            }
            if (intentEntity.getCategory() == 1) {
                type = 6;
            }
            if (intentEntity.isBiaoLei()) {
                type = 5;
            }
        }

        // A team order, with non-empty members, gives 0; otherwise 1 unless the entry type is 2,
        // which keeps 3.
        int shopType = 3;
        if (activity.resultEntity != null && !TextUtils.isEmpty(activity.resultEntity.getMembers())) {//是否是组队
            shopType = 0;
        } else {
            if (intentEntity.getEnterType() != 2) {
                shopType = 1;
            }
        }

        requestPos = pos - 1;
        Map<String, String> map = new HashMap<>();
        map.put("price", inputprice);
        map.put("limit", inputimit);
        if (changeModel==1){
            //普通多价格
            NewObservable.getInstance().GetHttp_Other(this, compositeDisposable, HttpMapUtils.getInstance().
                            SelectOrderPriceContentV3(type + "", GameID + "", intentEntity.getRecommendPrice().getBasePrice(), activity.currentPrice,
                                    intentEntity.getRecommendPrice().getTimeLimit(),
                                    shopType + "", intentEntity.getLevelType2(), intentEntity.getRecommendPrice().getMinPrice(), pos + ""),
                    ObsResultBean.build().setAction(Action_SelectOrderPriceContentV3).setMapTag(map));
        }else {
            //商家多价格
            NewObservable.getInstance().GetHttp_Other(this, compositeDisposable, HttpMapUtils.getInstance().
                            GetPubOrderPriceCopyWritingInfoV3(type + "", GameID + "", intentEntity.getRecommendPrice().getBasePrice(), activity.currentPrice,
                                    intentEntity.getRecommendPrice().getTimeLimit(),
                                    shopType + "", intentEntity.getLevelType2(), intentEntity.getRecommendPrice().getMinPrice(), pos + ""),
                    ObsResultBean.build().setAction(Action_GetPubOrderPriceCopyWritingInfoV3).setMapTag(map));
        }
    }

    @Override
    public void complete(ObsResultBean o) {
        try {
            // The reply text is written to the card the request was sent for. Only the
            // first result entry is used, and an empty list throws inside the try, leaving the
            // card unchanged.
            switch (o.getAction()) {
                case Action_SelectOrderPriceContentV3://普通多价格
                    MultiPriceEntity entity = GsonTools.changeGsonToBean(o.getResult(), MultiPriceEntity.class);
                    MultiPriceCacheEntity temp = adapter.getLists().get(requestPos);
                    temp.setTitle(entity.getResult().get(0).getTitle());
                    temp.setContent(entity.getResult().get(0).getContent());
                    adapter.notifyDataSetChanged();
                    break;

                case Action_GetPubOrderPriceCopyWritingInfoV3://商家多价格
                    MerchantPriceList merchantPriceList = GsonTools.changeGsonToBean(o.getResult(), MerchantPriceList.class);
                    MerchantPriceList.ResultDTO dto = shopAdapter.getLists().get(requestPos);
                    dto.setTitle(merchantPriceList.getResult().get(0).getTitle());
                    dto.setContent(merchantPriceList.getResult().get(0).getContent());
                    shopAdapter.notifyDataSetChanged();
                    break;
            }
        } catch (Exception e) {
        }

    }

    /**
     * A failed request changes nothing, and the card keeps its earlier title and content.
     */
    @Override
    public void error(ObsResultBean o) {

    }
}
