/*
 * Runs the card-shuffle animation for the flop fragment by moving paired face-down and face-up
 * image views. Each flip has two ObjectAnimator halves: the shown view turns from 0 to 90 degrees
 * and hides, then its partner turns from -90 to 0 and appears. The end callback of each half picks
 * the next step by move type. Gather and spread moves use ViewPropertyAnimator, and their end
 * listener sits only on the first face-down view, where it advances the shared flags
 * polymerization, spread and reform. The first startFlop records the face-up views' positions, so
 * those views must be laid out by then.
 */
package io.dcloud.H514D19D6.activity.integral.presenters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import io.dcloud.H514D19D6.activity.integral.entity.LocationEntity;
import io.dcloud.H514D19D6.activity.integral.fragment.FlopListFragment;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

/**
 * 翻牌动画工具
 */
public class AnimationPresenters {

    /**
     * Duration in milliseconds of each gather or spread move.
     */
    private int moveStarTime = 1000;
    /**
     * Duration in milliseconds of each flip half, so a full flip takes 1000 ms.
     */
    private int flipTime = 500;

    /**
     * Set when the second gather ends and the spread to the recorded slots starts.
     */
    boolean spread = false;
    /**
     * Set when the first gather ends; the listener then gathers once more before spreading.
     */
    boolean polymerization = false;
    /**
     * Set by the first flip-back that finishes during a reshuffle, so the other flip-backs do not
     * each start a gather.
     */
    boolean flip = false;
    /**
     * True until the first startFlop, which records positions and turns every card face down
     * instead of reshuffling.
     */
    public boolean fristReform = true;
    /**
     * Set when the final spread ends; it stops moveViewToTargetView from attaching another type-2
     * listener, and each later startFlop clears it.
     */
    public boolean reform = false;

    private List<LocationEntity> sprLocations; //翻牌后位置坐标
    private LocationEntity centerLocationEt;//翻牌后 中间图片的坐标

    /**
     * Face-down and face-up views are paired by index, and card position n uses index n - 1 in
     * both lists.
     */
    private List<ImageView> closeImageViews;
    private List<ImageView> openImageViews;
    private FlopListFragment view;
    public String SerialNo;

    /**
     * 1-based positions revealed by flopNotBrand; cleared when a shuffle's spread ends.
     */
    public List<Integer> flipPoslist;

    public AnimationPresenters(FlopListFragment fragment, List<ImageView> closeImageViews,
                               List<ImageView> openImageViews) {
        view = fragment;
        this.closeImageViews = closeImageViews;
        this.openImageViews = openImageViews;
        flipPoslist = new ArrayList<>();
    }

    /**
     * On a later call the flags are reset, and cards that were revealed flip back with type 3
     * before the gather. If none were revealed, the gather starts at once.
     */
    public void startFlop(String serialNo) {
        SerialNo = serialNo;
        if (fristReform) {
            fristReform = false;
            getSpreadLocation();
            for (int i = 0; i < closeImageViews.size(); i++) {
                ImageView ivColse = closeImageViews.get(i);
                flipCurrentAnim(openImageViews.get(i), ivColse, 1);
            }
        } else {
            polymerization = false;
            spread = false;
            reform = false;
            flip = false;
            // Example: after flopNotBrand(3) and flopNotBrand(7), the views at index 2 and 6 flip
            // back. The first to finish starts the gather, and the flip flag stops the second from
            // starting another.
            if (flipPoslist.size() > 0) {
                for (int i = 0; i < flipPoslist.size(); i++) {
                    Integer integer = flipPoslist.get(i);
                    ImageView ivColse = closeImageViews.get(integer - 1);
                    flipCurrentAnim(openImageViews.get(integer - 1), ivColse, 3);
                }
            } else {
                starMove(2);
            }
        }

    }

    /**
     * 未中奖的牌
     *
     * @param number  牌的位置
     */
    public void flopNotBrand(int number) {
        // number is 1-based, so number 1 maps to index 0.
        ImageView cView = closeImageViews.get(number - 1);
        ImageView oView = openImageViews.get(number - 1);
        flipPoslist.add(number);
        // The face-down view turns away first, and type 2 loads the image into the face-up view
        // before it turns in.
        flipCurrentAnim(cView, oView, 2);
    }

    /**
     * Type 1 sends each face-down view to its recorded slot. Any other type sends every face-down
     * view to the center point.
     */
    private void starMove(int type) {
        for (int i = 0; i < closeImageViews.size(); i++) {
            ImageView ivColse = closeImageViews.get(i);
            if (type == 1) {
                moveViewToTargetView(ivColse, sprLocations.get(i).getLocationx(),
                        sprLocations.get(i).getLocationy());
            } else {
                moveViewToTargetView(ivColse, centerLocationEt.getLocationx(),
                        centerLocationEt.getLocationy());
            }
        }
    }


    /**
     * Reads each face-up view's on-screen x and y, so the views must already be laid out. Index i
     * in sprLocations matches index i in closeImageViews.
     */
    private void getSpreadLocation() {
        sprLocations = new ArrayList<>();
        for (int i = 0; i < openImageViews.size(); i++) {
            ImageView imageView = openImageViews.get(i);
            sprLocations.add(new LocationEntity(imageView.getX(), imageView.getY()));
            // The fifth view (index 4) gives the gather point. With fewer than five views,
            // centerLocationEt stays null.
            if (i == 4) {
                centerLocationEt = new LocationEntity(imageView.getX(), imageView.getY());
            }
        }
        LogUtil.e("sprLocations=" + sprLocations.toString());
    }

    /**
     * 幸运大抽奖图片翻转 动画
     */
    private void flipCurrentAnim(ImageView currentview, ImageView targetview, int moveType) {
        // First half of a flip. The listener with flipIsOpen false hides this view and starts
        // flipTargetAnim on the partner.
        ObjectAnimator animator = ObjectAnimator.ofFloat(currentview, "rotationY", 0f, 90f);
        setAnimatorListener(moveType, currentview, targetview, animator, false);
        animator.setDuration(flipTime).start();
    }

    /**
     * 目标控件翻转
     */
    private void flipTargetAnim(ImageView targetview, int moveType) {
        // Second half of a flip. The listener with flipIsOpen true decides what follows by
        // moveType.
        ObjectAnimator animator = ObjectAnimator.ofFloat(targetview, "rotationY", -90f, 0f);
        setAnimatorListener(moveType, null, targetview, animator, true);
        animator.setDuration(flipTime).start();
        // Made visible after start, so the view appears edge-on at -90 degrees rather than flat.
        targetview.setVisibility(View.VISIBLE);
    }

    /**
     * 目标view 移动位置
     */
    private void moveViewToTargetView(View view, float toX, float toY) {
        // The translation is the target minus the current position. Example: x 100 and toX 300
        // give translationX 200.
        float moveX = view.getX();
        float moveY = view.getY();
        ViewPropertyAnimator propertyAnimator = view.animate().
                translationX(-(moveX - toX)).
                translationY(-(moveY - toY)).
                setDuration(moveStarTime).
                setInterpolator(new DecelerateInterpolator()).withLayer();
        // Only the first face-down view gets a listener, so a phase advances once per group move
        // and not once per card. Type 1 is used while a gather or spread step remains, and type 2
        // for the spread move that follows both steps.
        if (view == closeImageViews.get(0)) {
            if (!polymerization || !spread)
                setMoveAnimListener(propertyAnimator, 1);
            if (polymerization && spread && !reform) {
                setMoveAnimListener(propertyAnimator, 2);
            }
        }

        propertyAnimator.start();
    }

    /**
     * moveType 1 is the initial turn face down, 2 reveals one card, and 3 flips a revealed card
     * back before a reshuffle.
     */
    private void setAnimatorListener(int moveType, ImageView currentview, ImageView targetview,
                                     ObjectAnimator animator, boolean flipIsOpen) {

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (flipIsOpen) {
                    // After the first startFlop turns a card face down, that card heads to the
                    // center, which begins the gather chain.
                    if (moveType == 1) {
                        moveViewToTargetView(targetview,
                                centerLocationEt.getLocationx(), centerLocationEt.getLocationy());
                    } else if (moveType == 3) {
                        if (!flip)
                            starMove(2);
                        flip = true;
                    }
                } else {
                    // Hides the first half so that only the turning partner stays on screen.
                    currentview.setVisibility(View.INVISIBLE);
                    // Only a single reveal loads the prize image, taken from the fragment's
                    // luckdrawImgBean.
                    if (moveType == 2)
                        LoadLocalImageUtil.setUrlImg_Fragment(view, targetview,
                                view.luckdrawImgBean.getImages());
                    flipTargetAnim(targetview, moveType);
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

    /**
     * 聚合位置动画监听
     */
    private void setMoveAnimListener(ViewPropertyAnimator propertyAnimator, int type) {

        propertyAnimator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Trace: the first gather ends, polymerization is set and a second gather runs.
                // That ends, spread is set and starMove(1) sends the cards back to their slots.
                if (type == 1) {
                    if (!polymerization) {
                        polymerization = true;
                        starMove(2);
                        return;
                    }
                    if (!spread) {
                        spread = true;
                        starMove(1);
                        return;
                    }
                } else {
                    // Marks the shuffle done and clears the revealed positions, so the next
                    // startFlop gathers directly.
                    reform = true;
                    flipPoslist.clear();
                    LogUtil.e("洗牌完成");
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
}
