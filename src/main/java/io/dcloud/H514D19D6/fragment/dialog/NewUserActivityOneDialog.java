/*
 * Shows a one-image promotional dialog for new users, whose picture depends on a type kept in the
 * fragment arguments. Tapping the image notifies an optional listener and closes the dialog. The
 * close icon only closes.
 */
package io.dcloud.H514D19D6.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(value = R.layout.dialog_newuser_activity_one)
public class NewUserActivityOneDialog extends BaseDialogFragment {
    @ViewInject(R.id.image)
    ImageView image;
    private ChooseClickListener mChooseListener;
    private int type = 0;

    public NewUserActivityOneDialog() {
        setStyle(STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }

    public interface ChooseClickListener {
        void click(int option);
    }

    /**
     * Stores type in the arguments Bundle rather than a field, so the value is read back when the
     * system recreates the fragment.
     */
    public static NewUserActivityOneDialog create(int type) {
        NewUserActivityOneDialog dia = new NewUserActivityOneDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        dia.setArguments(bundle);
        return dia;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = x.view().inject(this, inflater, container);
        type = getArguments().getInt("type", 0);
        // Type 0 shows new_newuser_ic2; any other value, for example 1 or -1, shows
        // new_newuser_ic1.
        if (type == 0) {
            image.setImageResource(R.mipmap.new_newuser_ic2);
        } else {
            image.setImageResource(R.mipmap.new_newuser_ic1);
        }

        return rootView;
    }

    @Event({R.id.image, R.id.iv_close})
    private void mclick(View view) {
        switch (view.getId()) {
            case R.id.image:
                if (mChooseListener != null) {
                    // The option sent is 0 whatever the type, and the dialog is dismissed even
                    // when no listener is set.
                    mChooseListener.click(0);
                }
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    /**
     * 点击
     */
    public NewUserActivityOneDialog setmChooseListener(ChooseClickListener mChooseListener) {
        // Returns this, so create(type).setmChooseListener(listener) can be chained before
        // showing.
        this.mChooseListener = mChooseListener;
        return this;
    }
}
