/*
 * Plays a two-stage image animation when txtclick is tapped. In each of nine pairs, the front view
 * (iv11 to iv99) turns edge-on and is hidden, and its partner (iv1 to iv9) turns in from the
 * opposite side. The partner then slides onto iv5's position. When iv1's first slide ends, a
 * second round of slides starts for all nine views. The next flag limits that second round to once
 * per activity instance.
 */
package io.dcloud.H514D19D6.activity.user.sendmsg;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.test)
public class test extends BaseActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {

        txtclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every flip half takes 1000 ms, and the last argument is the slide time. For
                // example, iv1 reaches iv5 in 3500 ms and iv3 in 2700 ms. iv5 is passed as its own
                // target, so its slide covers no distance.
                rotationY(iv11,iv1,iv5,1000,3500);
                rotationY(iv22,iv2,iv5,1000,3000);
                rotationY(iv33,iv3,iv5,1000,2700);
                rotationY(iv44,iv4,iv5,1000,2800);
                rotationY(iv55,iv5,iv5,1000,3200);
                rotationY(iv66,iv6,iv5,1000,2900);
                rotationY(iv77,iv7,iv5,1000,2900);
                rotationY(iv88,iv8,iv5,1000,2900);
                rotationY(iv99,iv9,iv5,1000,2900);

            }
        });

    }

    /**
     * Runs two rotations one after the other. animator1 turns the first view from 0 to 90 degrees
     * about Y so it ends edge-on, and then that view is hidden. animator2 turns the second view
     * from -90 to 0 degrees. The swap therefore happens while both views are edge-on. With time
     * 1000 the flip lasts 2000 ms before the slide begins.
     */
    private void rotationY(View iv11,View iv1, View iv5,int time,int nextTime) {
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(iv11, "rotationY", 0.0f, 90f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(iv1, "rotationY", -90f, 0f);

        animator1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                iv11.setVisibility(View.GONE);
                // The listener is added before animator2 starts, so its end callback fires and
                // begins the slide toward iv5.
                animator2.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        moveViewToTargetView(iv1, iv5,nextTime);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animator2.setDuration(time).start();
                // The second view is shown only once its rotation has been started from -90
                // degrees.
                iv1.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator1.setDuration(time).start();
    }

    @ViewInject(R.id.txtclick)
    TextView txtclick;
    @ViewInject(R.id.iv1)
    ImageView iv1;
    @ViewInject(R.id.iv2)
    ImageView iv2;
    @ViewInject(R.id.iv3)
    ImageView iv3;
    @ViewInject(R.id.iv4)
    ImageView iv4;
    @ViewInject(R.id.iv5)
    ImageView iv5;
    @ViewInject(R.id.iv6)
    ImageView iv6;
    @ViewInject(R.id.iv7)
    ImageView iv7;
    @ViewInject(R.id.iv8)
    ImageView iv8;
    @ViewInject(R.id.iv9)
    ImageView iv9;

    @ViewInject(R.id.iv11)
    ImageView iv11;
    @ViewInject(R.id.iv22)
    ImageView iv22;
    @ViewInject(R.id.iv33)
    ImageView iv33;
    @ViewInject(R.id.iv44)
    ImageView iv44;
    @ViewInject(R.id.iv55)
    ImageView iv55;
    @ViewInject(R.id.iv66)
    ImageView iv66;
    @ViewInject(R.id.iv77)
    ImageView iv77;
    @ViewInject(R.id.iv88)
    ImageView iv88;
    @ViewInject(R.id.iv99)
    ImageView iv99;

    CountDownTimer countDownTimer;
    /**
     * Stays true until iv1's first slide ends and the second round begins, then stays false for
     * the life of the activity.
     */
    boolean next=true;
    /**
     * Sets translation so that view's position lands on targetView's. getX includes any current
     * translation, while translationX sets an absolute value. For a view laid out at x=100 with
     * target x=300, deltaX becomes 200. In the second round the view already sits on the target,
     * so deltaX is 0, and translationX(0) slides it back to its layout position.
     */
    private void moveViewToTargetView(View view, View targetView, int time) {
        // Get the position of the source View and the target View
        float sourceX = view.getX();
        float sourceY = view.getY();
        float targetX = targetView.getX();
        float targetY = targetView.getY();

        // Calculate the distance the View needs to move
        float deltaX = -(sourceX - targetX);
        float deltaY = -(sourceY - targetY);

        ViewPropertyAnimator animator = view.animate()
                .translationX(deltaX)
                .translationY(deltaY)
                .setDuration(time)
                .setInterpolator(new DecelerateInterpolator())
                .withLayer();
        // view.animate() returns the same animator object for a view each time, so a listener set
        // here stays attached to iv1 for its later slides. The inner check on next is what keeps
        // those later slides from starting yet another round.
        if (view==iv1&&next){
            animator.setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (next) {
                        next=false;
                        // At this point every slide has ended, because all slides started together
                        // after the 2000 ms flips and iv1's 3500 ms slide is the longest. Each
                        // view therefore sits on iv5, and this round moves all nine back to their
                        // layout positions.
                        moveViewToTargetView(iv1, iv5,3500);
                        moveViewToTargetView(iv2, iv5,3000);
                        moveViewToTargetView(iv3, iv5,2700);
                        moveViewToTargetView(iv4, iv5,2800);
                        moveViewToTargetView(iv5, iv5,3200);
                        moveViewToTargetView(iv6, iv5,2900);
                        moveViewToTargetView(iv7, iv5,2900);
                        moveViewToTargetView(iv8, iv5,2900);
                        moveViewToTargetView(iv9, iv5,2900);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        animator.start();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }



}
