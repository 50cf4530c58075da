/*
 * Shows a top banner for an invite: it fills an inflated layout with the avatar, nickname and a
 * game label, attaches it to the host activity's decor view, slides it in, and counts down ten
 * seconds before sliding it out and removing it. The host supplies the activity and context
 * through DbRowMessage. Clicks on join and close are forwarded to ClickListener with type 1 and 2.
 * Only the latest banner is tracked: a new putData removes the visible one at once, and the shared
 * CountDownTimer is cancelled and replaced.
 */
package io.dcloud.H514D19D6.activity.doublerow.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.entity.InviteEntity;

/**
 * 顶部刷新信息
 */
public class DoubleRowMessageManage {
    /**
     * The no-argument constructor leaves this null, and inflate and showView dereference it, so
     * only the one-argument constructor supports showing banners.
     */
    private DbRowMessage messageView;
    /**
     * True while the latest banner is considered on screen; cleared when its exit animation ends
     * or a button is clicked.
     */
    private boolean giftIsshow = false;
    /**
     * One timer shared across banners; each new banner cancels and replaces it.
     */
    private CountDownTimer countDownTimer;
    private View view;

    public DoubleRowMessageManage() {
    }

    public DoubleRowMessageManage(DbRowMessage messageView) {
        this.messageView = messageView;
    }

    private ClickListener clickListener;

    public interface DbRowMessage {
        Activity getMessageActivity();

        Context getMessageContext();

        void ActivityManagerAdd(Activity activity);

        void ActivityManagerRemove(Activity activity);
    }

    public interface ClickListener {
        void onclick(InviteEntity entity, int type);

    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void putData(InviteEntity data) {
        start(data);
    }

    private void start(InviteEntity data) {
        // The old banner is removed immediately, without its exit animation, before the new one is
        // built.
        if (view != null && giftIsshow) {
            hideView(view);
        }
        createAndStart(data);
    }

    public void createAndStart(InviteEntity data) {
        giftIsshow = true;
        view = inflate(data);
        final View bannerView = view;
        TextView txt_time = view.findViewById(R.id.txt_time);
        // Slides the banner from 500 px above its layout position to 120 px below it in 500 ms;
        // animator2 reverses the move to slide it out.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view,"translationY",-500f,120f).setDuration(500);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view,"translationY",120f,-500f).setDuration(500);
        animator.start();
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
        // Ten seconds with a tick each second; the int cast binds to l before the division, so
        // e.g. l = 9990 shows "9s".
        countDownTimer=new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long l) {
                int time = (int) l / 1000;
                txt_time.setText(time+"s");
            }
            @Override
            public void onFinish() {
                txt_time.setText("");
                // When the countdown ends, the exit slide starts, and the end listener below then
                // removes the view.
                animator2.start();
                cancel();
            }
        };
        countDownTimer.start();
        // Captured so this banner's exit listener cancels its own timer and not a later one stored
        // in the field.
        final CountDownTimer timer = countDownTimer;
        animator2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The flag is cleared only if no newer banner has replaced this one, so a newer
                // banner keeps its shown state.
                if (view == bannerView) {
                    giftIsshow = false;
                }
                animator.removeAllListeners();
                animator2.removeAllListeners();
                hideView(bannerView);
                if (timer!=null){
                    timer.cancel();
                    timer.onFinish();
                }
            }
        });
        // Added after the slide-in has started; showView does nothing if the activity is gone or
        // finishing.
        showView(view);
        view.findViewById(R.id.txt_join).setOnClickListener(v -> {
            if (clickListener != null) {
                // Removing the listeners stops this banner's exit-end cleanup, so removing the
                // view is left to the click listener.
                animator.removeAllListeners();
                animator2.removeAllListeners();
                clickListener.onclick(data, 1);
                giftIsshow = false;
            }
        });
        view.findViewById(R.id.rl_close).setOnClickListener(v -> {
            if (clickListener != null) {
                animator.removeAllListeners();
                animator2.removeAllListeners();
                clickListener.onclick(data, 2);
                giftIsshow = false;
            }
        });
    }

    private View inflate(InviteEntity data) {
        // Inflated with a null parent, so the root's layout params from XML are not applied; the
        // view gets default params when added to the decor view.
        View view = LayoutInflater.from(messageView.getMessageContext())
                .inflate(R.layout.view_top_dbrow_msg, null);
        ImageView imgUser = view.findViewById(R.id.img_user);
        TextView txtName = view.findViewById(R.id.txt_name);
        TextView txtGameName = view.findViewById(R.id.txt_game_name);
        TextView txtGameRow = view.findViewById(R.id.txt_game_row);
        if (data != null) {
            loadImg(imgUser,data.getImg());
            txtName.setText(data.getNickName());
            String gameName="";
            // Game IDs are compared as strings; an unknown ID leaves the name empty, so the row
            // label shows only its suffix.
            if (data.getGameId().equals("107")) {
                gameName = "王者荣耀";
            } else if (data.getGameId().equals("100")) {
                gameName= "英雄联盟";
            } else if (data.getGameId().equals("124")) {
                gameName = "和平精英";
            }else if(data.getGameId().equals("156")){
                gameName="英雄联盟手游";
            }
            txtGameName.setText(gameName);
            txtGameRow.setText(gameName+"组排");
        }
        return view;
    }

    private void loadImg(ImageView imageView, String url) {
        // Circle-cropped at 300x300; transparent placeholder and error images leave the slot blank
        // while loading or on failure.
        RequestOptions options = RequestOptions.circleCropTransform()
                .skipMemoryCache(false)
                .override(300, 300);
        Glide.with(messageView.getMessageContext())
                .load(url)
                .centerCrop()
                .apply(options)
                .placeholder(R.color.transparent)
                .error(R.color.transparent)
                .into(imageView);
    }

    public void showView(View view) {
        if (messageView.getMessageActivity() == null) return;
        if (messageView.getMessageActivity().isFinishing()) return;
        // Attaching to the decor view places the banner above all of the activity's content.
        ViewGroup content = (ViewGroup) messageView.getMessageActivity().getWindow().getDecorView();
        content.addView(view);
    }

    /**
     * Removes the current banner at once and forgets it; onFinish then clears the countdown text
     * and starts the exit slide on the detached view.
     */
    public void clickhideView() {
        if (view == null) { return; }
        hideView(view);
        view = null;
        if (countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }

    public void hideView(View view) {
        if (view == null) { return; }
        if (messageView.getMessageActivity() == null) { return; }
        if (messageView.getMessageActivity().isFinishing()) { return; }
        ViewGroup content = (ViewGroup) messageView.getMessageActivity().getWindow().getDecorView();
        // This check skips views that are not attached, such as a banner that showView never
        // added.
        if (content.indexOfChild(view) != -1) {
            content.removeView(view);
        }
    }

}
