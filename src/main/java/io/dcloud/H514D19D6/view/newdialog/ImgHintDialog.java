/*
 * Shows a dialog fragment with an image, a text of steps, and a close area that dismisses it; the
 * image and text are both chosen by pageType. Callers chain build() and setPageType() before the
 * fragment creates its view. onCreateView inflates the layout, binds the three views in initView,
 * wires the close listener, then fills the content from pageType once. Changing pageType after
 * that leaves the shown image and text unchanged.
 */
package io.dcloud.H514D19D6.view.newdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

public class ImgHintDialog extends BaseDialogFragment {
    private LinearLayout ll_close;
    private TextView txt;
    private ImageView img;
    private int pageType = 1; //1是大国标（默认），2是小国标, 3是省标，其他是市标
    private int MIN_CLICK_DELAY_TIME = 0;

    /**
     * 构造函数，设置无标题样式和 DiaScaleAnimationTheme 主题
     */
    public ImgHintDialog() {
        setStyle(STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }

    /**
     * 创建对话框
     */
    public static ImgHintDialog build() {
        return new ImgHintDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_img_hint, container, false);
        initView(view);
        // Both setters must run after initView, since they dereference the fields it binds.
        setTxtConfirm();
        setTxtContent();
        return view;
    }

    /**
     * 初始化控件
     */
    private void initView(View view) {
        ll_close = (LinearLayout) view.findViewById(R.id.ll_close);
        txt = (TextView) view.findViewById(R.id.txt);
        img = (ImageView) view.findViewById(R.id.img);
    }

    /**
     * 设置关闭按钮的点击事件
     */
    private void setTxtConfirm() {
        ll_close.setOnClickListener(new OnMultiClickListener(MIN_CLICK_DELAY_TIME) {
            @Override
            public void onMultiClick(View v) {
                // Dismisses without an exception even if the host has already saved its state.
                ImgHintDialog.this.dismissAllowingStateLoss();
            }
        });
    }

    private void setTxtContent() {
        // One pageType test picks both the image and the text, so they always match. For example,
        // pageType 2 fails the first test and passes the second, giving bg_hint_xgb and its
        // matching text.
        img.setImageResource(pageType == 1 ? R.mipmap.bg_hint_dgb : (pageType == 2 ? R.mipmap.bg_hint_xgb : (pageType == 3 ? R.mipmap.bg_hint_shengb : R.mipmap.bg_hint_shib)));
        txt.setText(pageType == 1 ? "大国标上榜查询流程：游戏主页 - 左侧“排行”点开 - 英雄榜 - 选择英雄 - 第10名为当前上榜战力。" : (pageType == 2 ? "小国标上榜查询流程：游戏主页 - 左侧“排行”点开 - 英雄榜 - 选择英雄-下滑至100名为当前上榜战力。" : (pageType == 3 ? "省标上榜查询流程：游戏主页 - 左侧“排行”点开 - 英雄榜 - 选择英雄 - 选择当前定位省份（其他选择全部） - 下滑查看第100名为当前上榜战力。" : "市标上榜查询流程：游戏主页 - 左侧“排行”点开 - 英雄榜 - 选择英雄 - 选择当前定位省份/城市（其他选择全部） - 下滑查看第100名为当前上榜战力。")));
    }

    /**
     * Returns this so it can be chained after build(), and must be called before the view is
     * created.
     */
    public ImgHintDialog setPageType(int pageType) {
        this.pageType = pageType;
        return this;
    }
}
