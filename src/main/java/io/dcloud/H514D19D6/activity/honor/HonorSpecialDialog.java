/*
 * Dialog fragment for the honor special training screen. It inflates its layout through xUtils,
 * paints four gradient backgrounds, and closes when the close button is tapped.
 */
package io.dcloud.H514D19D6.activity.honor;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 *荣誉特训
 */
@ContentView(R.layout.dialog_honor_special)
public class HonorSpecialDialog extends BaseDialogFragment {

    @ViewInject(R.id.bg_view1)
    View bg_view1;

    @ViewInject(R.id.bg_view2)
    View bg_view2;

    @ViewInject(R.id.bg_btn_view1)
    View bg_btn_view1;

    @ViewInject(R.id.bg_btn_view2)
    View bg_btn_view2;

    /**
     * The style is set in the constructor so it applies before the dialog is created.
     */
    public HonorSpecialDialog(){
        setStyle(STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection inflates the layout and binds the fields above. setContentBg needs those
        // fields, so it must run after this.
        View view = x.view().inject(this, inflater, container);
        setContentBg();
        return view;
    }

    private void setContentBg() {
        // Each top panel fades from partly see-through at the top to fully transparent at the
        // bottom, as set by each color's leading alpha byte.
        GradientDrawable g1 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0x88e4f0ff, 0x00f1f7ff});
        GradientDrawable g2 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0x3699e2ff, 0x00f1fcff});
        bg_view1.setBackground(g1);
        bg_view2.setBackground(g2);

        // The button gradients run from right to left.
        GradientDrawable g3= new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{ 0xff3478ec,0xff48a1f3});
        GradientDrawable g4 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{0xff0073fa,0xff4da9ff});
        bg_btn_view1.setBackground(g3);
        bg_btn_view2.setBackground(g4);
    }

    @Event(R.id.close_dialog)
    private void MyOnclick(View view) {
        // Dismisses even after the state has been saved, avoiding the exception a plain dismiss
        // would throw at that point.
        dismissAllowingStateLoss();
    }
}
