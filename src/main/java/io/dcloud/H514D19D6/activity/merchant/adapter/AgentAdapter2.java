/*
 * Shows the members of one group: avatar, nickname, a game and tier line taken from the level
 * string, and a follow button whose look encodes the follow state. Tapping the button either asks
 * for confirmation through showDialog and then unfollows, or follows straight away. UserOperation
 * builds the endpoint and parameters, and GetHttp sends them. On success GetHttp restyles the same
 * TextView and updates the row's takeOff flag. The button's text and text colour are the state
 * read back on tap, so handleData and GetHttp must keep producing the same text and colour pairs.
 * The three-dot icon opens a bottom sheet whose black and move actions go to the listeners set
 * through setClick and setMoveClick.
 */
package io.dcloud.H514D19D6.activity.merchant.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import io.dcloud.H514D19D6.bean.AgentData;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.CircleImageView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AgentAdapter2 extends MySimpleStateRvAdapter<AgentData.Result.FocusUserList> {

    private Activity context;

    public AgentAdapter2(Activity context) {
        this.context = context;
    }
    private MyClickListener<AgentData.Result.FocusUserList> mClick;
    private MyClickListener<AgentData.Result.FocusUserList> mClick2;


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_agent_details;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, AgentData.Result.FocusUserList data, State state) {
        CircleImageView cv_head = holder.getView(R.id.iv_head);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_game = holder.getView(R.id.tv_game);
        ImageView iv_point = holder.getView(R.id.iv_point);
        View view = holder.getView(R.id.view);
        TextView tv_focused = holder.getView(R.id.tv_focused);
        // A row with no icon URL gets the default image set explicitly, which also replaces any
        // avatar left in a recycled view.
        if (data.getIconUrl() != null && !TextUtils.isEmpty(data.getIconUrl())) {
            Glide.with(context).load(data.getIconUrl()).into(cv_head);
        } else {
            cv_head.setImageResource(R.mipmap.bg_dlt_default);
        }

        tv_name.setText(data.getNickname());

        // The level must have at least three comma-separated parts: index 1 is shown as the game
        // and index 2 picks the tier. For example, "x,Game,2" shows "Game | 中级代练", while an
        // index-2 value outside 1–3 leaves the tier blank, giving "Game | ".
        String[] split = data.getLevel().split(",");

        String longevity = split[2];
        String dalignCoach = "";
        if (longevity.equals("1")) {
            dalignCoach = "初级代练";
        } else if (longevity.equals("2")) {
            dalignCoach = "中级代练";
        } else if (longevity.equals("3")) {
            dalignCoach = "高级代练";
        }
        String game = split[1] + " | " + dalignCoach;
        tv_game.setText(game);

        // Button state: a row unfollowed here (isTakeOff) gives blue "互相关注" when isEachFocus is
        // 1 and blue "+关注" otherwise. Else isEachFocus 1 gives grey "互相关注" and any other value
        // gives blue "已关注".
        tv_focused.setVisibility(View.VISIBLE);
        if (data.isTakeOff()){
            tv_focused.setBackground(context.getResources().getDrawable(R.drawable.bg_blue222));
            tv_focused.setText(data.getIsEachFocus() == 1 ? "互相关注" : "+关注");
            tv_focused.setTextColor(context.getResources().getColor(R.color.color_5190FF));
        }else if (data.getIsEachFocus() == 1){
            tv_focused.setBackground(context.getResources().getDrawable(R.drawable.bg_gary222));
            tv_focused.setText("互相关注");
            tv_focused.setTextColor(context.getResources().getColor(R.color.text_color_new_gay));
        }else {
            tv_focused.setBackground(context.getResources().getDrawable(R.drawable.bg_blue222));
            tv_focused.setText("已关注");
            tv_focused.setTextColor(context.getResources().getColor(R.color.color_5190FF));
        }

        // The divider is hidden only under the last row.
        if (position == getItemCount() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        iv_point.setOnClickListener(v -> {
            showMoreDialog(data,position);
        });

        // The tap is routed by what the button shows now. "已关注" opens the confirm dialog with
        // result type 1, and grey "互相关注" opens it with type 2. "+关注" follows with type 3, and
        // anything else (blue "互相关注") follows with type 4.
        tv_focused.setOnClickListener(v -> {
            // The colour is needed because "互相关注" appears both grey (followed) and blue
            // (unfollowed here), and only the grey one should lead to unfollowing.
            int color = tv_focused.getTextColors().getDefaultColor();
            if (tv_focused.getText().toString().equals("已关注")) {
                showDialog(1,data.getFocusUserID(),tv_focused,data);
            } else if (tv_focused.getText().toString().equals("互相关注")&& color == context.getResources().getColor(R.color.text_color_new_gay)){
                showDialog(2,data.getFocusUserID(),tv_focused,data);
            } else if (tv_focused.getText().toString().equals("+关注")){
                UserOperation(2, data.getFocusUserID(), tv_focused,3,data);
            } else {
                // For example, a takeOff row with isEachFocus 1 shows blue "互相关注". Tapping it
                // sends Focus with type 4, and on success the button turns grey "互相关注" with
                // takeOff false.
                UserOperation(2, data.getFocusUserID(), tv_focused,4,data);
            }

        });

    }

    /**
     * Opens a full-width bottom sheet with a transparent background and no decor padding, so the
     * layout reaches the screen edges.
     */
    private void showMoreDialog(AgentData.Result.FocusUserList data, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_agent3, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.doubleRowPopWinDow;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialogView.findViewById(R.id.ll_dai).setOnClickListener(v -> {
            // Opens the acceptance-code list with type 1 and this member's user id.
            context.startActivity(new Intent(context, AcceptanceCodeListAc.class).putExtra("type",1).putExtra("userid",data.getFocusUserID()));
            dialog.dismiss();
        });

        dialogView.findViewById(R.id.ll_black).setOnClickListener(v -> {
            // The black action dismisses the sheet before calling the listener, while the move
            // action below calls the listener first and dismisses afterwards.
            dialog.dismiss();
            if (mClick != null) {
                mClick.onClick(data, position);
            }
        });

        dialogView.findViewById(R.id.ll_move).setOnClickListener(v -> {
            if (mClick2 != null) {
                mClick2.onClick(data, position);
            }
            dialog.dismiss();
        });

        dialogView.findViewById(R.id.ll_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });


        dialog.show();
    }


    public void setClick(MyClickListener<AgentData.Result.FocusUserList> click) {
        mClick = click;
    }

    public void setMoveClick(MyClickListener<AgentData.Result.FocusUserList> click) {
        mClick2 = click;
    }

    /**
     * Asks the user to confirm an unfollow. The type (1 or 2) is passed through unchanged as
     * GetHttp's result type, which decides how the button looks afterwards.
     */
    public void showDialog(int type,int userId,TextView tv_focused,AgentData.Result.FocusUserList data) {
        View inflate = context.getLayoutInflater().inflate(R.layout.dialog_agent_delete, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(true);
        dialog.setView(inflate);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
        TextView content = inflate.findViewById(R.id.tv_content);
        TextView tv_ok = inflate.findViewById(R.id.tv_ok);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        tv_ok.setTextColor(context.getResources().getColor(R.color.blue9));
        tv_cancel.setTextColor(context.getResources().getColor(R.color.FF56));
        tv_cancel.setText("取消");
        tv_ok.setText("确定");
        content.setText("请确定是否取消关注该用户");
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The width is set to 80% of the screen width after show(), for example 1080 px gives 864
        // px.
        params.width = (int) (screenWidth * 0.8);
        dialog.getWindow().setAttributes(params);

        // Despite its id, rl_cancel is the action that confirms: it sends CancelFocus (muu 3) for
        // this user.
        inflate.findViewById(R.id.rl_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            UserOperation(3, userId, tv_focused, type, data);

        });

        // rl_delete only closes the dialog, and no request is sent.
        inflate.findViewById(R.id.rl_delete).setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * muu picks the endpoint under "revision/": 2 gives Focus, 3 gives CancelFocus, 4 gives
     * BlackMember, and any other value gives CancelBlackMember. The adapter itself only calls it
     * with 2 and 3.
     */
    private void UserOperation(int muu, int agentId, TextView tv_status,int type,AgentData.Result.FocusUserList data) {
        String url = "revision/";
        String str = muu == 2 ? "Focus" : muu == 3 ? "CancelFocus" : muu == 4 ? "BlackMember" : "CancelBlackMember";
        // Parameter names and values are matched by position, so these two lists must keep the
        // same order: the current user, the target user, then the time in seconds.
        String[] strList = new String[]{"UserID", "FocusUserID", "TimeStamp"};
        List<String> strList2 = new ArrayList<>();
        strList2.add(Util.getUserId() + "");
        strList2.add(agentId + "");
        strList2.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(muu, url + str, strList, strList2, tv_status,type,data);
    }

    /**
     * Results are handled on the main thread. Only ReturnCode 1 changes the button and marks the
     * row unfollowed for types 1 and 2 (followed otherwise), and a resultType outside 1–4 leaves
     * the button as is. The message is toasted for any non-empty reply. A null or empty reply does
     * nothing, and an error only dismisses the loading view, so the button keeps its old state.
     */
    public void GetHttp(int muu, String str, String[] strArr, List<String> strList, TextView tv_status,int resultType,AgentData.Result.FocusUserList data) {
        Observable.getInstance().GetHttp(str, strArr, strList)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // The loading view is dismissed only for a non-empty reply or an error.
                        if (s != null && !TextUtils.isEmpty(s)) {
                            Util.dismissLoading();
                            BasicsBean basicsBean = GsonTools.changeGsonToBean(s, BasicsBean.class);
                            if (basicsBean.getReturnCode() == 1) {
                                // The row keeps the new state, so a rebind shows it too.
                                data.setTakeOff(resultType <= 2);
                                // Each branch writes the same text and colour pair that handleData
                                // draws for the new state, so the next tap is routed correctly.
                                if (resultType == 1){
                                    tv_status.setBackground(context.getResources().getDrawable(R.drawable.bg_blue222));
                                    tv_status.setText("+关注");
                                    tv_status.setTextColor(context.getResources().getColor(R.color.color_5190FF));
                                }else if (resultType == 2){
                                    tv_status.setBackground(context.getResources().getDrawable(R.drawable.bg_blue222));
                                    tv_status.setTextColor(context.getResources().getColor(R.color.color_5190FF));
                                    tv_status.setText("互相关注");
                                } else if(resultType == 3){
                                    tv_status.setBackground(context.getResources().getDrawable(R.drawable.bg_blue222));
                                    tv_status.setText("已关注");
                                    tv_status.setTextColor(context.getResources().getColor(R.color.color_5190FF));
                                }else if(resultType == 4){
                                    tv_status.setBackground(context.getResources().getDrawable(R.drawable.bg_gary222));
                                    tv_status.setText("互相关注");
                                    tv_status.setTextColor(context.getResources().getColor(R.color.text_color_new_gay));
                                }
                            }
                            ToastUtils.showShort(basicsBean.getMessage());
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

}
