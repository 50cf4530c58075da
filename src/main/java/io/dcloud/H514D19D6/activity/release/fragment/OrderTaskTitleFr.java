/*
 * Builds the order title shown on the release page from the fragment's ReleaseIntentEntity and
 * text fields on the activity, and sets the page title. Each title rule below replaces the text
 * the earlier one set, so their order decides the result. The fragment also writes the title parts
 * back to the activity. For guide and one-touch orders it creates an EditTaskPresenters and
 * replaces the title and explanation with its own layout.
 */
package io.dcloud.H514D19D6.activity.release.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.ReleaseOrderActivity;
import io.dcloud.H514D19D6.activity.release.entity.ReleaseIntentEntity;
import io.dcloud.H514D19D6.activity.release.presenters.EditTaskPresenters;
import io.dcloud.H514D19D6.fragment.NewBaseFragment;
import io.dcloud.H514D19D6.utils.Util;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 订单标题
 */
@ContentView(R.layout.fr_order_task)
public class OrderTaskTitleFr extends NewBaseFragment {
    @ViewInject(R.id.tv_order_title)
    public TextView tv_order_title;
    @ViewInject(R.id.img_edit_title)
    ImageView img_edit_title;
    @ViewInject(R.id.tv_order_Explain)
    TextView tv_order_Explain;
    @ViewInject(R.id.txt_continue_order)
    TextView txt_continue_order;

    private ReleaseIntentEntity intentEntity;
    private EditTaskPresenters editTaskPresenters;
    private int GameID;
    private boolean isOtherGame;

    @Override
    protected void oncreadview(Bundle bundle) {
        intentEntity = (ReleaseIntentEntity) getArguments().getSerializable("bean");
        GameID = intentEntity.getGameID();
        // Treated as another game when the game ID is not an opt game, or when the level type is
        // "14".
        isOtherGame = !Util.getInstance().isOptGame(GameID + "") || intentEntity.getLevelType2().equals("14");

        ReleaseOrderActivity activity = (ReleaseOrderActivity) getActivity();
        activity.title.setText(intentEntity.getTitle());

        boolean isKMF = intentEntity.getEnterType() == 2;
        boolean isTradRune = !TextUtils.isEmpty(intentEntity.getGradeRune());
        boolean isEdittitle = !TextUtils.isEmpty(intentEntity.getEditTitle());

        // Game 107 uses the fixed title alone. Otherwise the grade rune and a space lead only when
        // the entry type is not 2 and a rune is set. With rune "R", fixed "F" and edit "E" this
        // gives "R FE", with no space before the edit title.
        String initTitle = GameID == 107 ? intentEntity.getFixedTitle() : (isKMF || !isTradRune ? "" : intentEntity.getGradeRune() + " ") + intentEntity.getFixedTitle() + "" + intentEntity.getEditTitle();
        tv_order_title.setText(initTitle + intentEntity.getEndTitle());


        if (!intentEntity.getZbLevel().isEmpty()) {//追加装备等级
            tv_order_title.setText(tv_order_title.getText().toString() + " 装备等级" + intentEntity.getZbLevel() + "级");
        }

        // Game 190 with level type "10" replaces the whole title, including the level suffix added
        // just above.
        if (GameID == 190 && intentEntity.getLevelType2().equals("10")) {//特殊标题
            tv_order_title.setText(intentEntity.getYsTaskTitle());
        }

        activity.fixEndTitle = intentEntity.getEndTitle();         //尾标题
        activity.initTiltle = initTitle;
        // Only entry type 1 on an opt game 107 gets the edit title, with a leading space, as its
        // end title; all other cases get an empty string.
        activity.endTiltle = intentEntity.getEnterType() == 1 && GameID == 107 && !isOtherGame ? " " + intentEntity.getEditTitle() : "";

        if (!TextUtils.isEmpty(activity.suffixTitle) || !TextUtils.isEmpty(activity.sjpcEndTitle)) {//判断和组合其他标题
            // Rebuilt from initTitle, so this drops any level or game 190 text set above.
            tv_order_title.setText(initTitle + " " + activity.suffixTitle + activity.fixEndTitle + activity.sjpcEndTitle);
        }

        //仅 107 显示说明
        String desc = GameID == 107 ? intentEntity.getEditTitle() + " " + intentEntity.getCurrInfo() : "";
        tv_order_Explain.setText(desc);
        // A blank description hides the view, so it shows only for game 107.
        tv_order_Explain.setVisibility(desc.trim().isEmpty() ? View.GONE : View.VISIBLE);

        if (intentEntity.isGuideOrder() || intentEntity.isOneTouch()) {//引导发单 & 一键发单
            editTaskPresenters = new EditTaskPresenters().setGameID(GameID).setReleaseIntentEntity(intentEntity).setManager(getAppFragmentManager()).init();

            if (intentEntity.isOneTouch()) {

                // Here a space separates the fixed and edit titles, unlike the initial title, and
                // the end title is not added.
                tv_order_title.setText((isTradRune ? intentEntity.getGradeRune() + " " : "")
                        + intentEntity.getFixedTitle()
                        + (isEdittitle ? " " + intentEntity.getEditTitle() : ""));
                img_edit_title.setVisibility(View.VISIBLE);
            } else {
                txt_continue_order.setVisibility(View.GONE);
                img_edit_title.setVisibility(View.VISIBLE);

                tv_order_Explain.setText(intentEntity.getTitle());
                tv_order_Explain.setVisibility(View.VISIBLE);

                // A guide order also replaces the page title set at the start with this text.
                activity.title.setText("继续发单");
                tv_order_title.setText((isTradRune ? intentEntity.getGradeRune() + " " : "")
                        + intentEntity.getFixedTitle()
                        + (isEdittitle ? " " + intentEntity.getEditTitle() : ""));
            }
        }

    }

}
