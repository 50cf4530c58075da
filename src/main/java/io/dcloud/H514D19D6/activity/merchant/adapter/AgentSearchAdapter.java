/*
 * Shows user search results in the same row layout as the group member list, with the follow
 * button hidden. The name line shows the nickname, followed by the name in brackets when there is
 * one. The game and tier line comes from the comma-separated level string. The three-dot icon
 * opens a bottom sheet that can open the acceptance-code list, or pass the row and position to the
 * black listener (setClick) or the move listener (setMoveClick).
 */
package io.dcloud.H514D19D6.activity.merchant.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.share.acceptance_code.AcceptanceCodeListAc;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.bean.AgentSearchData;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.wight.CircleImageView;

public class AgentSearchAdapter extends MySimpleStateRvAdapter<AgentSearchData.Result> {

    private Context context;
    private MyClickListener<AgentSearchData.Result> mClick;
    private MyClickListener<AgentSearchData.Result> mClick2;

    public AgentSearchAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_agent_details;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, AgentSearchData.Result data, State state) {

        CircleImageView cv_head =holder.getView(R.id.iv_head);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_game = holder.getView(R.id.tv_game);
        ImageView iv_point = holder.getView(R.id.iv_point);
        View view = holder.getView(R.id.view);
        TextView tv_focused = holder.getView(R.id.tv_focused);

        // A missing icon URL shows the default image, which also replaces whatever a recycled view
        // was showing.
        if (data.getIconUrl() != null && !TextUtils.isEmpty(data.getIconUrl())) {
            Glide.with(context).load(data.getIconUrl()).into(cv_head);
        }else {
            cv_head.setImageResource(R.mipmap.bg_dlt_default);
        }

        // TextUtils.isEmpty is true for both null and "". For example, nickname "Ann" with no name
        // shows "Ann", and with name "Bob" shows "Ann(Bob)". Appending "" turns a null nickname
        // into the text "null".
        if (TextUtils.isEmpty(data.getName())){
            tv_name.setText(data.getNickname()+"");
        }else {
            tv_name.setText(data.getNickname()+"(" +data.getName()+")");
        }


        // The level must have at least three comma-separated parts, with index 1 as the game and
        // index 2 as the tier code 1–3. Any other code leaves the tier empty, so the line ends in
        // " | ".
        String[] split = data.getLevel().split(",");

        String longevity = split[2];
        String dalignCoach = "";
        if (longevity.equals("1")){
            dalignCoach="初级代练";
        }else if (longevity.equals("2")){
            dalignCoach="中级代练";
        }else if (longevity.equals("3")){
            dalignCoach="高级代练";
        }
        String game = split[1] + " | " +dalignCoach;
        tv_game.setText(game);

        // The follow button is hidden in every search row, so no follow or unfollow can start from
        // this list.
        tv_focused.setVisibility(View.GONE);
        // The divider is drawn under every row except the last.
        if (position == getItemCount() - 1){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }

        iv_point.setOnClickListener(v -> {
            showMoreDialog(data,position);
        });

    }

    /**
     * Shows the same bottom sheet as the member list: full width, at the bottom, with a
     * transparent background and no padding.
     */
    private void showMoreDialog(AgentSearchData.Result data, int position) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_agent3, null);
        builder.setView(inflate);
        AlertDialog dialog = builder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.doubleRowPopWinDow;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        inflate.findViewById(R.id.ll_dai).setOnClickListener(v -> {
            // Opens the acceptance-code list with type 1 and the result's user id.
            context.startActivity(new Intent(context, AcceptanceCodeListAc.class).putExtra("type",1).putExtra("userid",data.getFocusUserID()));
            dialog.dismiss();
        });
        inflate.findViewById(R.id.ll_black).setOnClickListener(v -> {
            // Black dismisses before its listener runs, while move below runs its listener first
            // and dismisses afterwards.
            dialog.dismiss();
            if (mClick != null) {
                mClick.onClick(data, position);
            }
        });
        inflate.findViewById(R.id.ll_move).setOnClickListener(v -> {
            if (mClick2 != null) {
                mClick2.onClick(data, position);
            }
            dialog.dismiss();
        });
        // Cancel only closes the sheet, and no listener is called.
        inflate.findViewById(R.id.ll_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    public void setClick(MyClickListener<AgentSearchData.Result> click) {
        mClick = click;
    }

    public void setMoveClick(MyClickListener<AgentSearchData.Result> click) {
        mClick2 = click;
    }

}
