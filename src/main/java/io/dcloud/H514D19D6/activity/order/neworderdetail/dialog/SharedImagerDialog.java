/*
 * Shows a scale-animated dialog whose only handled view, view1, reports position 0 to an optional
 * listener and then dismisses. create attaches an empty argument Bundle, and setmChooseListener is
 * chained before showing.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.x;

@ContentView(R.layout.dialog_shared_iamge)
public class SharedImagerDialog extends BaseDialogFragment {

    private ChooseClickListener mChooseListener;

    public SharedImagerDialog() {
        setStyle(STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }
    public static SharedImagerDialog create() {
        SharedImagerDialog fragment=new SharedImagerDialog();

        // Empty Bundle, so getArguments() returns non-null with no keys.
        Bundle bundle = new Bundle();

        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= x.view().inject(this,inflater,container);

        return view;

    }

    /**
     * The listener is optional; dismiss() runs either way. Unlike dismissAllowingStateLoss, it
     * expects the host state not yet saved.
     */
    @Event({R.id.view1})
    private void mclick(View view) {

        switch (view.getId()) {
            case  R.id.view1:
                if (mChooseListener != null){
                    mChooseListener.click(0);
                }

                dismiss();
                break;
        }
    }

    /**
     * The dialog only ever passes 0.
     */
    public interface ChooseClickListener {
        void click(int pos);//选中的position
    }

    public SharedImagerDialog setmChooseListener(ChooseClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }


}
