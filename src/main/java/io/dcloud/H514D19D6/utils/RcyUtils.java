/*
 * Shared helpers for list screens that use SmartRefreshLayout. It builds a refresh header and a
 * load-more footer from the application context, sets up an empty-list view, and decides from
 * paging counts whether more data can be loaded. A single instance is created lazily with a check,
 * a lock, and a second check.
 */
package io.dcloud.H514D19D6.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;

public class RcyUtils {
    private static RcyUtils rcyUtils;

    public static RcyUtils getInstance() {
        if (rcyUtils == null) {
            synchronized (RcyUtils.class) {
                if (rcyUtils == null) {
                    rcyUtils = new RcyUtils();
                }
            }
        }
        return rcyUtils;
    }


    public ClassicsHeader getHeader() {
        // These are static fields of ClassicsHeader, so the release and refreshing texts also
        // apply to every header created after this call.
        ClassicsHeader.REFRESH_HEADER_RELEASE = "找代练,做代练,就上星游盒";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "找代练,做代练,就上星游盒";
        ClassicsHeader header = new ClassicsHeader(MyApplication.getContext());
        header.setEnableLastTime(false);
        header.setTextSizeTitle(12);
        header.setArrowDrawable(null);
        return header;
    }

    public ClassicsFooter getFooter(){

        ClassicsFooter footer = new ClassicsFooter(MyApplication.getContext());
        footer.setTextSizeTitle(12);
        return footer;
    }

    /**
     * The view passed in must contain a tv_empty TextView. Its layout params are replaced with
     * LinearLayout ones at full width and content height.
     */
    public TextView setEmptyTxt(View emptyView, String text) {
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);

        tvEmpty.setText(text);

        emptyView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        return tvEmpty;
    }

    /**
     * More data exists only when total is nonzero and fewer than total items have been loaded so
     * far. With total 45 and pageSize 20, pageNo 2 gives 40 < 45, so the method returns true and
     * hides tv. pageNo 3 gives 60, so load-more is finished and tv is shown.
     */
    public boolean haveMore(int total, int pageSize, int pageNo, SmartRefreshLayout refreshLayout, TextView tv) {
        if (total != 0) {
            if (pageSize * pageNo < total) {

                tv.setVisibility(View.GONE);
                return true;
            }
        }

        refreshLayout.finishLoadMore();
        tv.setVisibility(View.VISIBLE);
        return false;

    }
}
