/*
 * Binds order message rows, where each message is either text, with HTML stripped and links turned
 * into in-app web pages, or a set of images in a nested grid. handleData fills the sender, the
 * time and the optional top date, then setImgView chooses between the text view and the image
 * block from the message content. Row taps go to the listener set by setItemOnlick. Image taps go
 * to the one set by setImgClick, which receives the whole URL list and the heading.
 */
package io.dcloud.H514D19D6.activity.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrifen.jcroom.utlis.GradeUtils;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderMessageList;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.MyTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.xutils.common.util.LogUtil;

public class OrderMessagerAdapter extends MySimpleStateRvAdapter<LevelOrderMessageList.LevelOrderMessageListBean> {

    private Context mContext;
    private MyClickListener<LevelOrderMessageList.LevelOrderMessageListBean> mPayClick;

    public OrderMessagerAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final LevelOrderMessageList.LevelOrderMessageListBean data, State state) {
        RelativeLayout rl_showimg = (RelativeLayout) holder.getView(R.id.rl_showimg);
        RelativeLayout rl_item = (RelativeLayout) holder.getView(R.id.rl_item);
        RecyclerView rv =(RecyclerView) holder.getView(R.id.recyclerview);
        TextView tvHead=(TextView)holder.getView(R.id.tv_head);
        TextView tvEnd=(TextView)holder.getView(R.id.tv_end);
        TextView tv_people = (TextView)holder.getView(R.id.tv_people);
        MyTextView tv_content = (MyTextView)holder.getView(R.id.tv_content);
        TextView tv_time=(TextView)holder.getView(R.id.tv_date);
        //将HTML标签拿出来，换成多行文本框
        tv_content.setText(getHTMLStr(data.getMsg()));
        // The text is read back from the view because only a Spannable result carries spans to
        // replace; a plain String skips this block.
        CharSequence text = tv_content.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) tv_content.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            // A copy is rebuilt so that each URLSpan can be swapped for a MyURLSpan over the same
            // start and end.
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();//需要清除原有的下划线等效果
            for (URLSpan url : urls) {
                MyURLSpan myURLSpan = new MyURLSpan(url.getURL());
                style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            tv_content.setText(style);
        }
        // Shows only hours and minutes: the creation date is split on spaces, its second part is
        // taken and cut before the last colon, so a second part of "12:34:56" becomes "12:34". The
        // value needs at least one space.
        holder.setText(R.id.tv_time,data.getCreateDate().split(" ")[1].substring(0,data.getCreateDate().split(" ")[1].lastIndexOf(":")));
        tv_people.setText(data.getNickName());
        String gradeName = GradeUtils.getName();
        String color ;
        // The nickname gets a different colour when it matches the name returned by
        // GradeUtils.getName().
        if (data.getNickName().equals(gradeName)){
            color ="#6698F0";
        }else {
            color = "#666666";
        }
        Util.setTextColor(tv_people,data.getNickName(),color);
        // The top date appears only when it is non-empty, and it is hidden again otherwise because
        // holders are reused.
        if (TextUtils.isEmpty(data.getTopCreateDate())){
            tv_time.setVisibility(View.GONE);
        }else {
            tv_time.setVisibility(View.VISIBLE);
            tv_time.setText(data.getTopCreateDate());
        }
        setImgView(data.getMsg(), rv, tv_content,rl_showimg,tvHead,tvEnd);
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickListener.onClick(data,position);
            }
        });
    }

    private void setImgView(final String msg, RecyclerView recyclerView, TextView textView,
                            RelativeLayout rl_showimg,TextView head,TextView end) {
        // A message counts as images when it contains one of these extensions; only all-lower or
        // all-upper forms match, so ".Png" is treated as text.
        boolean isImg = msg.contains(".png") || msg.contains(".jpg") || msg.contains(".PNG") ||
                msg.contains(".JPG") || msg.contains("jpeg") ||
                msg.contains("JPEG");
        final List<String> urlList = new ArrayList<>();
        String headStr="";
        int colums=1;
        if (isImg) {
            // In the multi-image form, segments are separated by "|#|". For example,
            // "Title|#|a.png|#|b.jpg" gives the heading "Title", two URLs, a count label of 2 and
            // a two-column grid.
            if (msg.contains("|#|")) {
                String[] split = msg.split("\\|#\\|");
                List<String> list = Arrays.asList(split);
                LogUtil.e(urlList.toString());
                boolean first = true;
                for (String s : list) {
                    // The first segment is taken as the heading, even when it is empty.
                    if(first){
                        first = false;
                        headStr = s;
                        continue;
                    }
                    urlList.add(s);
                }
                head.setText(headStr);
                head.setVisibility(View.VISIBLE);
                end.setVisibility(View.VISIBLE);
                end.setText("共"+urlList.size()+"张");
                colums=2;
            } else {
                // In the single-image form, the whole message is used as the one URL and the
                // heading and count views are hidden.
                urlList.add(msg);
                head.setVisibility(View.GONE);
                end.setVisibility(View.GONE);
            }

            // The multi-image grid uses the URL count as its column count, capped at 4 and never
            // below 1; the single-image form always uses one column.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext,
                    colums==1?1: Math.max(1, Math.min(urlList.size(),4))));
            MessageImgAdapter messageImgAdapter = new MessageImgAdapter(mContext);
            recyclerView.setAdapter(messageImgAdapter);
            messageImgAdapter.setType(colums);
            final String str = headStr;
            messageImgAdapter.setLists(urlList,null);

            textView.setVisibility(View.GONE);
            rl_showimg.setVisibility(View.VISIBLE);
            messageImgAdapter.setClick((data, position) -> {
                if(imgClick==null) return;
                imgClick.onClick(urlList,str,position);
            });
        } else {
            rl_showimg.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Turns message HTML into plain text in two passes, so "a<br/>b<b>c</b>" becomes "a\nbc". The
     * first pattern matches only the literal "<br/>" in any case, so "<br>" and "<br />" are
     * removed by the second pass without a line break.
     */
    private String getHTMLStr(String html) {
        //first replace <br> to \n
        Pattern p_br = Pattern.compile("<br/>", Pattern.CASE_INSENSITIVE);
        html = p_br.matcher(html).replaceAll("\n");

        //remove HTML tags
        Pattern p_html = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE);
        html = p_html.matcher(html).replaceAll("");
        return html;
    }
    /**
     * Image tap callback that receives the data (here the message's URL list), the heading (empty
     * for a single image) and the position of the tapped image.
     */
    public interface IMGClickListener<T>{
        void onClick(T data,String head,int position);
    }

    private IMGClickListener<List<String>> imgClick;

    /**
     * Raw-typed row tap listener. handleData calls it on every row tap without a null check, so it
     * must be set before any row is tapped.
     */
    private MyClickListener myClickListener;

    @Override
    public int layoutId(int pos) {
        return R.layout.item_order_message;
    }

    public void setPayClick(MyClickListener<LevelOrderMessageList.LevelOrderMessageListBean> payClick) {
        mPayClick = payClick;
    }


    public void setItemOnlick(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public void setImgClick(IMGClickListener<List<String>> imgClick) {
        this.imgClick = imgClick;
    }

    /**
     * Link span whose tap starts BaseWebActivity with a WebBean that holds a fixed title and this
     * span's URL, passed under the "bean" extra.
     */
    private class MyURLSpan extends ClickableSpan {
        private String url;
        public MyURLSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            //点击后调用H5内容
            mContext.startActivity(new Intent(mContext, BaseWebActivity.class).putExtra("bean",new WebBean("帮助中心",url)));
            }

    }
}
