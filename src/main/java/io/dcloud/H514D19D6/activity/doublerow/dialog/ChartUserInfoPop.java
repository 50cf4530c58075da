/*
 * Shows a user's profile card in a dialog: sex icon, avatar, nickname, power-level badge, id,
 * highest recent settlement rank, follower and order counts, and favoured heroes, all taken from
 * the first UserData.Result passed in. The card sends no requests itself. Each button (report,
 * follow or unfollow, remove from room) passes every stored value plus an action code to
 * ChooseClickListener, and the host later calls setIsFocus to change the follow button's label.
 * Instances come from create, because onCreateView reads all state back from the argument bundle.
 * The listener is attached with setmChooseListener before the user taps.
 */
package io.dcloud.H514D19D6.activity.doublerow.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomSeat;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.entity.UserData;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.dcloud.H514D19D6.wight.CircleImageView;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_zp_user)
public class ChartUserInfoPop extends BaseDialogFragment {
    @ViewInject(R.id.sex_image)
    ImageView sex_image;
    @ViewInject(R.id.iv_head)
    CircleImageView ivHead;
    @ViewInject(R.id.iv_level)
    ImageView ivLevel;
    @ViewInject(R.id.tv_nick_name)
    TextView tvNickName;
    @ViewInject(R.id.tv_id)
    TextView tvId;
    @ViewInject(R.id.tv_level)
    TextView tvLevel;
    @ViewInject(R.id.tv_focus_num)
    TextView tvFocusNum;
    @ViewInject(R.id.tv_total)
    TextView tvTotal;
    @ViewInject(R.id.tv_report)
    TextView tvReport;
    @ViewInject(R.id.view)
    View line;
    @ViewInject(R.id.tv_focus_on)
    TextView tvFocusOn;
    @ViewInject(R.id.tv_out_room)
    TextView tvOutRoom;
    @ViewInject(R.id.tv_settlement_top)
    TextView tvSettlementTop;
    @ViewInject(R.id.tv_goodAt_hero)
    TextView tvGoodAtHero;
    /**
     * Receives every button action. It may stay null, and then taps do nothing.
     */
    private ChooseClickListener mChooseListener;
    /**
     * Read from the argument bundle in onCreateView. focus only sets the follow button's starting
     * label; after that, the button's text decides between follow and unfollow.
     */
    boolean focus;
    ArrayList<UserData.Result> data;
    VoiceRoomSeat seat;
    /**
     * The values 1 and 3 hide the remove-from-room button; otherwise tag is only passed through to
     * the listener.
     */
    int tag;

    public interface ChooseClickListener {
        /**
         * type names the action: 0 report, 1 follow, 2 unfollow, 3 remove from room. textView is
         * the follow button, so the handler can restyle it.
         */
        void click(boolean focus, ArrayList<UserData.Result> data, int tag, VoiceRoomSeat seat, ChartUserInfoPop u,TextView textView, int type);
    }

    /**
     * Packs the values into arguments so they survive the fragment being re-created. data and seat
     * are stored as Serializable.
     */
    public static ChartUserInfoPop create(boolean focus, ArrayList<UserData.Result> data, int tag, VoiceRoomSeat seat) {
        ChartUserInfoPop f = new ChartUserInfoPop();
        Bundle b = new Bundle();
        b.putBoolean("focus", focus);
        b.putSerializable("data", data);
        b.putInt("tag", tag);
        b.putSerializable("seat", seat);
        f.setArguments(b);
        return f;
    }

    /**
     * Returns this so it can be chained between create and show. The listener is not kept in the
     * arguments, so a dialog re-created by the framework has none.
     */
    public ChartUserInfoPop setmChooseListener(ChooseClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }

    /**
     * Fragments need a public no-arg constructor for re-creation. The no-title style is set here
     * so every instance gets it.
     */
    public ChartUserInfoPop() {
        // Required empty public constructor
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must run before initview, because initview touches the injected views.
        View view = x.view().inject(this, inflater, container);
        focus = getArguments().getBoolean("focus");
        data = (ArrayList<UserData.Result>) getArguments().getSerializable("data");
        tag = getArguments().getInt("tag");
        seat = (VoiceRoomSeat) getArguments().getSerializable("seat");
        initview();
        return view;
    }

    private void initview() {
        // Only data.get(0) is read, so data needs at least one element. Sex "0" and "1" each pick
        // an icon; any other value, including null, hides the icon.
        if ("0".equals(data.get(0).getSex())) {
            sex_image.setImageResource(R.mipmap.room_user_sex0);
        } else if ("1".equals(data.get(0).getSex())) {
            sex_image.setImageResource(R.mipmap.room_user_sex1);
        } else {
            sex_image.setVisibility(View.GONE);
        }
        tvReport.setOnClickListener(view -> {
            if (null != mChooseListener) {
                mChooseListener.click(focus, data, tag, seat, this,tvFocusOn, 0);
            }
        });
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        if (tag == 1 || tag == 3) {
            tvOutRoom.setVisibility(View.INVISIBLE);
        }
        // An empty icon URL shows the bundled app icon; otherwise Glide loads the URL into the
        // round view.
        if ((data.get(0).getIconUrl()).equals("")) {
            ivHead.setImageDrawable(getResources().getDrawable(R.mipmap.app_icon));
        } else {
            Glide.with(this).load(data.get(0).getIconUrl()).into(ivHead);
        }
        tvNickName.setText(data.get(0).getNickname());
        // Level 1 hides the badge, and 2 and 3 show different badges. Any other value leaves the
        // layout's default.
        if (data.get(0).getPowerLevel() == 1) {//普通
            ivLevel.setVisibility(View.INVISIBLE);
        } else if (data.get(0).getPowerLevel() == 2) {//专家
            ivLevel.setVisibility(View.VISIBLE);
            ivLevel.setImageResource(R.mipmap.icon_double_zj);
        } else if (data.get(0).getPowerLevel() == 3) {//管家
            ivLevel.setVisibility(View.VISIBLE);
            ivLevel.setImageResource(R.mipmap.icon_double_gj);
        }
        tvId.setText("房间号: " + data.get(0).getUid());
        if (data.get(0).getLevelName() != null) {
            tvSettlementTop.setText("近期结算最高段位: " + data.get(0).getLevelName());
        } else {
            tvSettlementTop.setText("近期结算最高段位: " + "无");
        }

        tvFocusNum.setText("被关注数: " + data.get(0).getSumFocusCount());
        tvTotal.setText(data.get(0).getAcceptCount() + "人下单");
        String heroes = data.get(0).getHeroes();
        // Example: "a,b,c" splits into three parts and shows "a b c " with a trailing space. "a"
        // is shown as it is, and an empty string gets the none text.
        String[] split = heroes.split(",");
        int length = split.length;
        StringBuilder sb = new StringBuilder();
        if (heroes.equals("")) {
            tvGoodAtHero.setText("擅长英雄:" + "无");
        } else if (length > 1) {
            for (int i = 0; i < split.length; i++) {
                sb.append(split[i] + " ");
            }
            tvGoodAtHero.setText("擅长英雄:" + sb.toString());
        } else {
            tvGoodAtHero.setText("擅长英雄:" + heroes);
        }

        // Only the followed state is styled here; otherwise the layout's initial label and colour
        // stay.
        if (focus) {
            tvFocusOn.setTextColor(getResources().getColor(R.color.color_999));
            tvFocusOn.setText("已关注");
        }
        tvFocusOn.setOnClickListener(v -> {
            // The current label, not the focus field, picks the action: the unfollowed label sends
            // 1 and any other text sends 2. setIsFocus changes the label, so later taps follow the
            // new state.
            if (tvFocusOn.getText().equals("关注")) {
                if (null != mChooseListener) {
                    mChooseListener.click(focus, data, tag, seat, this,tvFocusOn, 1);
                }
            } else {
                if (null != mChooseListener) {
                    mChooseListener.click(focus, data, tag, seat, this,tvFocusOn, 2);
                }
            }
        });
        tvOutRoom.setOnClickListener(v -> {
            Log.e("voiceRoom2", "踢出者id:" + seat.getUser().userid + "," + seat.getUser().nick + "," + seat.getIndex() + "," + seat.getUserid());
            if (null != mChooseListener) {
                mChooseListener.click(focus, data, tag, seat, this,tvFocusOn, 3);
            }
        });
    }

    /**
     * Called by the host after a follow request. "FocusNew" shows the followed style, and any
     * other value shows the unfollowed one. It returns early if the views are not injected yet.
     */
    public void setIsFocus(String type) {
        if (null == tvFocusOn) return;
        if (type.equals("FocusNew")) {
            tvFocusOn.setTextColor(getResources().getColor(R.color.color_999));
            tvFocusOn.setText("已关注");
        } else {
            tvFocusOn.setTextColor(getResources().getColor(R.color.blue9));
            tvFocusOn.setText("关注");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //调整布局属性
        WindowManager.LayoutParams params = this.getDialog().getWindow().getAttributes();
        // Runs once the dialog exists. x is 0 and y is the display height in pixels, a large
        // offset that moves the window downward; the width fills the screen.
        params.x = 0;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        params.y = screenHeight;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.6f;//背景灰化
        // dimAmount only takes effect together with FLAG_DIM_BEHIND, so both are set.
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Pushes the edited params to the dialog's window.
        this.getDialog().onWindowAttributesChanged(params);
        this.getDialog().setCanceledOnTouchOutside(true);
        this.getDialog().setCancelable(true);

    }
}
