/*
 * Binds activity-center entries into list rows: the content text, an optional banner image, the
 * title and a state badge. When an entry has an image, tapping the image reports the entry and its
 * position to the listener set through setItemClick. That listener is called without a null check,
 * so it must be set before any image row can be tapped. When an entry has no image, any URL spans
 * already in the content are replaced with MyURLSpan, so tapping a link logs an analytics event
 * and opens BaseWebActivity with the entry title and that URL.
 */
package io.dcloud.H514D19D6.activity.user.activity_center.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.user.activity_center.entity.ActivityBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ActivityCenterAdapter extends MySimpleStateRvAdapter<ActivityBean.ResultBean> {
/**
 * Kept as an Activity because it is used both as the Glide context and to start BaseWebActivity
 * from link taps.
 */
private Activity mContext;
    /**
     * Receives taps on the banner image, together with the entry and its adapter position.
     */
    private MyClickListener<ActivityBean.ResultBean> mPayClick;

    public ActivityCenterAdapter(Activity context) {
        mContext = context;
    }

            @Override
            public int layoutId(int type) {
                return R.layout.item_ac_center;
            }


            /**
             * Each call sets the visibility of both the content and the image, so a recycled row
             * never keeps the state of the entry it showed before.
             */
            @Override
            public void handleData(MyRvViewHolder holder, int position, ActivityBean.ResultBean bean, State state) {
                final TextView tv_content = holder.getView(R.id.tv_content);
                final ImageView iv_top = holder.getView(R.id.iv_top);

                tv_content.setText(bean.getContent());
                // Empty or null content collapses the text view with GONE, so it takes no space in
                // the row.
                tv_content.setVisibility(TextUtils.isEmpty(bean.getContent())?View.GONE:View.VISIBLE);
                if (bean.getImageUrl() != null && !TextUtils.isEmpty(bean.getImageUrl())) {
                    iv_top.setVisibility(View.VISIBLE);
                    // DiskCacheStrategy.NONE means the image is fetched again whenever it is not
                    // in memory. White is used both as the placeholder and as the error image.
                    Glide.with(mContext)
                            .load(bean.getImageUrl())
                            .dontAnimate()
                            .error(R.color.white)
                            .placeholder(R.color.white)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into((ImageView) holder.getView(R.id.iv_top));
                    // The position is captured when the row is bound and passed back unchanged
                    // when the image is tapped.
                    iv_top.setOnClickListener(new OnMultiClickListener(800) {
                        @Override
                        public void onMultiClick(View v) {
                            mPayClick.onClick(bean, position);

                        }
                    });
                } else {
                    iv_top.setVisibility(View.GONE);

                    //1.先查看TextView控件中是否存在Span
                    CharSequence charSequence = tv_content.getText();
                    // Spans can only be read back when the TextView holds Spannable text. Plain
                    // text set by setText has none, and in that case the content is left as it is.
                    if (charSequence instanceof Spannable) {//下面的两个方法都是为了拿到已存在的Span和设置新的Span时所用
                        int end = charSequence.length();
                        Spannable spannable = (Spannable) tv_content.getText();

                        //2.获取URLSpan跨度标记：有下划线和改变文字颜色的标记
                        URLSpan[] span = spannable.getSpans(0, end, URLSpan.class);
                        //3.删除原有的操作
                        SpannableStringBuilder style = new SpannableStringBuilder(charSequence);
                        // The builder copies the text together with its spans. Clearing them first
                        // stops the old URLSpans from remaining under the new ones and handling
                        // the same tap.
                        style.clearSpans();//should clear old spans
                        for (URLSpan urlSpan : span) {
                            // Each rewritten link keeps the URL from the original span, and the
                            // entry title becomes the web page title.
                            MyURLSpan myURLSpan = new MyURLSpan(urlSpan.getURL(),bean.getTitle());
                            // The new span uses the start and end of the original span.
                            // EXCLUSIVE_INCLUSIVE means text inserted at the end of the link would
                            // extend it.
                            style.setSpan(myURLSpan, spannable.getSpanStart(urlSpan), spannable.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                        //4.重新布局
                        tv_content.setText(style);
                    }
                }

                holder.setText(R.id.tv_title,bean.getTitle());
                RelativeLayout top_right_state = holder.getView(R.id.top_right_state);
                // The badge turns #CCCCCC when the state text contains 结束 and #72A5FF otherwise.
                // State must be non-null, or contains throws.
                top_right_state.setBackgroundColor(Color.parseColor(bean.getState().contains("结束") ? "#CCCCCC" : "#72A5FF"));
                holder.setText(R.id.tv_state,bean.getState());
            }

    /**
     * Returns true only when the whole trimmed string matches the pattern, because matches()
     * anchors at both ends. A null argument throws on trim().
     */
    public static boolean isHttpUrl(String urls) {
        boolean isurl = false;
        String regex = "(((https|http)?://)?([a-z0-9]+[.])|(www.))"
                + "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?([.][a-z0-9]{0,}+|/?)";//设置正则表达式

        // The pattern is compiled again on every call, since it is not cached in a field.
        Pattern pat = Pattern.compile(regex.trim());//比对
        Matcher mat = pat.matcher(urls.trim());
        isurl = mat.matches();//判断是否匹配
        if (isurl) {
            isurl = true;
        }
        return isurl;
    }

     public void setItemClick(MyClickListener<ActivityBean.ResultBean> clickListener) {
        this.mPayClick=clickListener;
    }

    /**
     * An inner class, so it can reach mContext to start the web page from the adapter's Activity.
     */
    private class MyURLSpan extends ClickableSpan {

        private String url;
        private String title;

        public MyURLSpan(String url,String title) {
            this.url = url;
            this.title = title;
        }

        @Override
        public void onClick(View widget) {
            // 处理点击事件
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_305");
            // WebBean carries the entry title and the link URL to BaseWebActivity under the "bean"
            // extra.
            mContext.startActivity(new Intent(mContext,BaseWebActivity.class).putExtra("bean",new WebBean(title,url)));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#EE6A6A")); // 设置超链接文字颜色
            // The superclass then applies ClickableSpan's own link styling, which includes the
            // underline.
            super.updateDrawState(ds);
        }
    }
}
