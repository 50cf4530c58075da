/*
 * Lays out a wrapping row of round icon images in which each item overlaps its neighbour by
 * SPWIDTH pixels. setUrls replaces the URL list, and setViews inflates one item per URL and loads
 * it with Glide. onMeasure walks the children to add up wrapped line widths and heights. onLayout
 * regroups the children into lines with the same wrap rule, stores those groups in mAllViews and
 * mLineHeight, then places each line starting from the left padding. Child layout params must be
 * MarginLayoutParams, which generateLayoutParams supplies for inflated items.
 */
package io.dcloud.H514D19D6.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H514D19D6.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppIconStackView extends ViewGroup {
  /**
   * Taken off once per child when advancing along a line; measuring adds it back once for the last
   * child, so n items of width w span n*w - (n-1)*15.
   */
  private static final int SPWIDTH = 15;//相邻item的重叠宽度
  private List<String> allUrls = new ArrayList<>();
  /**
   * Never changed in the shown code; while true, each line's children are placed in reverse order.
   */
  private boolean flag = true;
  /**
   * 保存所有的View
   */
  private List<List<View>> mAllViews = new ArrayList<List<View>>();
  /**
   * 每一行的高度
   */
  private List<Integer> mLineHeight = new ArrayList<Integer>();

  public AppIconStackView(Context context) {
    super(context);
    this.context = context;
  }

  public AppIconStackView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  public AppIconStackView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);
    int width = 0;
    int height = 0;

    //记录每一行的宽度与高度
    int lineWidth = 0;
    int lineHeight = 0;
    int cCount = getChildCount();
    //遍历每个子元素
    for (int i = 0; i < cCount; i++) {
      View child = getChildAt(i);
      //测量子View的宽高
      measureChild(child, widthMeasureSpec, heightMeasureSpec);
      MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
      //子View占据的宽度
      int childWidth = child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
      //子View占据的高度
      int childHeight = child.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
      //换行时候
      if (lineWidth + childWidth > widthSize - getPaddingLeft() - getPaddingRight()) {
        // Wrapping closes the current line; lineWidth already had SPWIDTH taken off for its last
        // child, so it is added back before comparing with the widest line so far.
        width = Math.max(width, lineWidth + SPWIDTH);
        // The new line starts with this child, already advanced by its overlapped width.
        lineWidth = childWidth - SPWIDTH;
        height += lineHeight;
        lineHeight = childHeight;
      } else {
        lineWidth += childWidth - SPWIDTH;
        lineHeight = Math.max(lineHeight, childHeight);
      }
      //处理最后一个子View
      if (i == cCount - 1) {
        // The last child has no overlap after it, hence +SPWIDTH. Example: three 40px icons with
        // no margins give lineWidth 3*25 = 75 and width 90. With no children the loop never runs
        // and both sizes stay 0.
        width = Math.max(lineWidth + SPWIDTH, width);
        height += lineHeight;
      }
    }
    // EXACTLY specs take the parent's size; otherwise the computed content size is reported, with
    // no padding added.
    setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : width,
            heightMode == MeasureSpec.EXACTLY ? heightSize : height);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    /**
     * 每一行的宽度
     */
    int width = getWidth();
    // Cleared on every pass, so groups from an earlier layout, including lists already reversed,
    // are never reused.
    mAllViews.clear();
    mLineHeight.clear();

    /**
     * 记录当前行的宽度
     */
    int lineWidth = 0;
    /**
     * 记录当前行最大的高度
     */
    int lineHeight = 0;
    /**
     * 记录当前行的View
     */
    List<View> lineViews = new ArrayList<View>();
    int cCount = getChildCount();

    //遍历所有的孩子
    for (int i = 0; i < cCount; i++) {
      View child = getChildAt(i);
      MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
      int childW = child.getMeasuredWidth();
      // The wrap test below compares the overlapped width so far plus this child's full width
      // against the content width. On overflow the finished line and its height are stored before
      // a new line begins; if the first child already overflows, an empty line of height 0 is
      // stored first.
      int childH = child.getMeasuredHeight();
      //判断加入上当前宽度是否大于本身的宽度
      if (childW + lineWidth + lp.leftMargin + lp.rightMargin > width - getPaddingRight() - getPaddingLeft()) {
        //超出换行
        mLineHeight.add(lineHeight);
        mAllViews.add(lineViews);
        lineWidth = 0;
        lineViews = new ArrayList<View>();
        lineHeight = childH + lp.topMargin + lp.bottomMargin;
      }
      // Each child advances the line by its width minus the overlap, matching onMeasure.
      lineWidth += childW + lp.leftMargin + lp.rightMargin - SPWIDTH;
      lineHeight = Math.max(lineHeight, childH + lp.topMargin + lp.bottomMargin);
      lineViews.add(child);
    }
    //处理最后一行
    mLineHeight.add(lineHeight);
    // The last line is always added, so mAllViews has at least one entry even with no children.
    mAllViews.add(lineViews);
    //设置子View的位置
    int left = getPaddingLeft();
    int top = getPaddingTop();
    int lineNums = mAllViews.size();
    for (int i = 0; i < lineNums; i++) {
      //当前行所有的view
      lineViews = mAllViews.get(i);
      lineHeight = mLineHeight.get(i);
      if (flag) {
        // Reversing in place changes the list held in mAllViews, so the last child of each line is
        // placed leftmost. Later children draw over earlier ones, so each icon covers the left
        // edge of its right-hand neighbour.
        Collections.reverse(lineViews);
      }
      for (int j = 0; j < lineViews.size(); j++) {
        View child = lineViews.get(j);
        if (child.getVisibility() == View.GONE) {
          // GONE children are skipped without advancing left, although they still counted toward
          // line grouping.
          continue;
        }
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        //计算childView的left,top,right,bottom
        int lc = left + lp.leftMargin;
        int tc = top + lp.topMargin;
        int rc = lc + child.getMeasuredWidth();
        int bc = tc + child.getMeasuredHeight();
        child.layout(lc, tc, rc, bc);
        // The next child starts SPWIDTH pixels before this one's right margin edge, which produces
        // the overlap.
        left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin - SPWIDTH;
      }
      left = getPaddingLeft();
      top += lineHeight;
    }
  }

  /**
   * An empty list removes the current icons, because setViews always clears first.
   */
  public void setUrls(List<String> urls) {
    // The list is copied, so later changes to the caller's list don't alter the icons until
    // setUrls is called again; urls must not be null.
    allUrls.clear();
    allUrls.addAll(urls);
    setViews();
  }

  private void setViews() {
    removeAllViews();
    if (allUrls != null && allUrls.size() > 0) {
      for (int i = 0; i < allUrls.size(); i++) {
        // Inflating with this view as root but not attached lets generateLayoutParams turn the
        // item's layout attributes into the MarginLayoutParams that measure and layout cast to.
        View view = LayoutInflater.from(context).inflate(R.layout.item_stack, this, false);
        ImageView imageView = view.findViewById(R.id.iv_location);
        String url = allUrls.get(i);
        // The literal "空" shows a local placeholder icon instead of a network load. Any other
        // string goes to Glide, which circle-crops the image and shows app_icon if loading fails.
        if (url.equals("空")) {
          imageView.setImageResource(R.mipmap.icon_sofo);
        } else {
          Glide.with(context)
                  .load(allUrls.get(i))
                  .error(R.mipmap.app_icon)
                  .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                  .into(imageView);
        }
        addView(view);
      }
    }
  }

  /**
   * Set by every constructor; used for inflating items and for Glide requests.
   */
  private Context context;

  /**
   * 与当前ViewGroup对应的LayoutParams
   */
  @Override
  public LayoutParams generateLayoutParams(AttributeSet attrs) {
    // Without MarginLayoutParams here, the casts in onMeasure and onLayout would throw
    // ClassCastException for inflated children.
    return new MarginLayoutParams(getContext(), attrs);
  }
}
