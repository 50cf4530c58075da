/*
 * Renders one card offer from the Result1DTO stored under "Result1" in its arguments, and posts
 * the card's page index to WzCardDialog when the buy button is tapped. oncreadview reads the
 * argument, then initdata chooses the title and game images by CardID and fills up to three reward
 * tiers from the card's Result2 list. Tapping tv5 opens HdImagerActivity with the rule image URL
 * that the dialog copied into the DTO.
 */
package io.dcloud.H514D19D6.activity.merchant.wzcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.merchant.entity.IssuanceCardUserInfoModel;
import io.dcloud.H514D19D6.fragment.NewBaseFragment;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fr_wz_card)
public class WzCardFragment extends NewBaseFragment {
    @ViewInject(R.id.wz_tit)
    ImageView wz_tit;
    @ViewInject(R.id.gameiv)
    ImageView gameiv;
    @ViewInject(R.id.textnum)
    TextView textnum;
    @ViewInject(R.id.textnum2)
    TextView textnum2;
    @ViewInject(R.id.textnum3)
    TextView textnum3;
    @ViewInject(R.id.textv2_4)
    TextView textv2_4;
    @ViewInject(R.id.textv2_5)
    TextView textv2_5;
    @ViewInject(R.id.textv3_4)
    TextView textv3_4;
    @ViewInject(R.id.textv3_5)
    TextView textv3_5;
    @ViewInject(R.id.textv4)
    TextView textv4;
    @ViewInject(R.id.textv5)
    TextView textv5;
    @ViewInject(R.id.textv_max)
    TextView textv_max;
    @ViewInject(R.id.tv_dq1)
    TextView tv_dq1;
    @ViewInject(R.id.tv_dq2)
    TextView tv_dq2;
    @ViewInject(R.id.tv_dq3)
    TextView tv_dq3;

    @ViewInject(R.id.bn)
    TextView bn;

    /**
     * The dialog fills its Result2 list and rule image URL before placing it in the arguments.
     */
    IssuanceCardUserInfoModel.Result1DTO result1DTO;


    @Override
    protected void oncreadview(Bundle bundle) {
        result1DTO = (IssuanceCardUserInfoModel.Result1DTO) getArguments().getSerializable("Result1");
        initdata();
    }

    private void initdata() {
        // A missing "Result1" entry leaves every view as inflated.
        if (result1DTO == null)
            return;
        // Only CardIDs 1 to 3 change the images; any other ID keeps the layout defaults.
        if (result1DTO.getCardID() == 1)
            wz_tit.setImageResource(R.mipmap.wz_card_game_ic1);
        else if (result1DTO.getCardID() == 2)
            wz_tit.setImageResource(R.mipmap.wz_card_game_ic2);
        else if (result1DTO.getCardID() == 3)
            wz_tit.setImageResource(R.mipmap.wz_card_game_ic3);

        if (result1DTO.getCardID() == 1)
            gameiv.setImageResource(R.mipmap.wz_card_gamerw_ic1);
        else if (result1DTO.getCardID() == 2)
            gameiv.setImageResource(R.mipmap.wz_card_gamerw_ic2);
        else if (result1DTO.getCardID() == 3)
            gameiv.setImageResource(R.mipmap.wz_card_gamerw_ic3);


        // Each tier is guarded by the list size, so a card with one Result2 row fills only the
        // first tier. For example, a row with CompleteNum 5 and CompletePrice 100 shows "完单数≥5单"
        // and "结算金额≥100元".
        if (result1DTO.getResult2().size() > 0) {
            textnum.setText(result1DTO.getResult2().get(0).getRewardAmount() + "");
            textv4.setText("完单数≥" + result1DTO.getResult2().get(0).getCompleteNum() + "单");
            textv5.setText("结算金额≥" + result1DTO.getResult2().get(0).getCompletePrice() + "元");
        }
        if (result1DTO.getResult2().size() > 1) {
            textnum2.setText(result1DTO.getResult2().get(1).getRewardAmount() + "");
            textv2_4.setText("完单数≥" + result1DTO.getResult2().get(1).getCompleteNum() + "单");
            textv2_5.setText("结算金额≥" + result1DTO.getResult2().get(1).getCompletePrice() + "元");
        }
        if (result1DTO.getResult2().size() > 2) {
            textnum3.setText(result1DTO.getResult2().get(2).getRewardAmount() + "");
            textv3_4.setText("完单数≥" + result1DTO.getResult2().get(2).getCompleteNum() + "单");
            textv3_5.setText("结算金额≥" + result1DTO.getResult2().get(2).getCompletePrice() + "元");
        }

        // The maximum reward and the price are shown whatever the tier count.
        textv_max.setText(result1DTO.getRewardAmount() + "元");
        bn.setText("￥" + result1DTO.getPrice() + " 立即开通");
    }

    @Event({R.id.tv5, R.id.bn})
    private void myOnlick(View view) {
        switch (view.getId()) {
            case R.id.tv5:
                // The empty-string prefix turns a null URL into the text "null" instead of passing
                // null.
                startActivity(new Intent(getActivity(), HdImagerActivity.class).putExtra("imageurl", "" + result1DTO.getRuleImageUrl()));
                break;
            // CardIDs 1, 2 and 3 post indexes 0, 1 and 2. These pick the right entry in perresult
            // only when Result1 is ordered by CardID. Any other ID posts nothing, so the dialog
            // stays open.
            case R.id.bn:
                // Tell the dialog which card (page index) was chosen
                if (result1DTO.getCardID() == 1)
                    EventBus.getDefault().post(0, "WzCardDialog");
                else if (result1DTO.getCardID() == 2)
                    EventBus.getDefault().post(1, "WzCardDialog");
                else if (result1DTO.getCardID() == 3)
                    EventBus.getDefault().post(2, "WzCardDialog");
                break;
        }
    }
}
