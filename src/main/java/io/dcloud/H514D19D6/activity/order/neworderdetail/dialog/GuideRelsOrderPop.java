/*
 * A confirm-or-cancel prompt whose title, message and two button labels are set through chained
 * setters and copied into the views in onCreateView. Tapping either button calls the matching
 * method of the caller's listener with position -1 and an empty result, then dismisses the dialog.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.guide_rels_order)
public class GuideRelsOrderPop extends BaseDialogFragment {

    @ViewInject(R.id.tv_cancel)
    TextView tv_cancel;

    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm;

    @ViewInject(R.id.tv_content)
    TextView tv_content;

    @ViewInject(R.id.tv_title)
    TextView tv_title;



    private OnclickListener listener;

    /**
     * Defaults shown when no setter is called: a fixed title, an empty message, and fixed cancel
     * and continue labels.
     */
    private String title="提示",content="",cancel="取消",confirm="继续";
    public GuideRelsOrderPop() {
        setStyle(STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);

    }
    public static GuideRelsOrderPop creat() {


        return new GuideRelsOrderPop();
    }

    public   GuideRelsOrderPop setTitle(String title) {
        this.title=title;
        return this;
    }
    public   GuideRelsOrderPop setContent(String content) {
        this.content=content;
        return this;
    }
    public   GuideRelsOrderPop setConfirm(String confirm) {
        this.confirm=confirm;
        return this;
    }
    public   GuideRelsOrderPop setCancel(String cancel) {
        this.cancel=cancel;


        return this;
    }
    /**
     * The buttons call this listener without a null check, so set it before the dialog can be
     * tapped.
     */
    public  GuideRelsOrderPop setPopClickListener(OnclickListener listener) {
        this.listener=listener;
        return this;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= x.view().inject(this, inflater, container);

        tv_title.setText(title);
        tv_content.setText(content);
        tv_cancel.setText(cancel);
        tv_confirm.setText(confirm);



        return view;
    }


    /**
     * Handles both buttons in one method and dismisses after either one.
     */
    @Event({R.id.tv_cancel,R.id.tv_confirm})
    private void popOnlick(View view){
        switch (view.getId()){
            case R.id.tv_cancel:
                // -1 and the empty string are fixed values; this prompt has no list position or
                // result to report.
                listener.dialogCancel(-1,"");
                break;

            case R.id.tv_confirm:

                listener.dialogconfirm(-1,"");
                break;

        }
        GuideRelsOrderPop.this.dismissAllowingStateLoss();
    }

    public  interface  OnclickListener<T>{
        void  dialogconfirm(int position, T result) ;
        void dialogCancel(int position, T result) ;
    }

}
