package io.dcloud.H514D19D6.view;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.trello.rxlifecycle2.components.support.RxDialogFragment;

import java.lang.reflect.Field;

public class BaseRxDialogFragment extends  RxDialogFragment {
    /**
     * Adds this fragment to the given FragmentManager with the given tag and
     * commits the transaction allowing state loss. The transaction is not
     * added to the back stack.
     *
     * @param manager The FragmentManager this fragment will be added to.
     * @param tag     The tag for this fragment.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // A reflection failure is only printed. The transaction below runs either way.
        try {
            Class<?> dialogFragmentClass = Class.forName("androidx.fragment.app.DialogFragment");
            Object dialogFragmentObj = dialogFragmentClass.getConstructor().newInstance();

            Field dismissedField = dialogFragmentClass.getDeclaredField("mDismissed");
            dismissedField.setAccessible(true);
            dismissedField.set(dialogFragmentObj, false);

            Field shownByMeField = dialogFragmentClass.getDeclaredField("mShownByMe");
            shownByMeField.setAccessible(true);
            shownByMeField.set(dialogFragmentObj, false);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        // Adding an already-added fragment a second time is rejected by FragmentManager, so an
        // added dialog is only shown.
        if (!this.isAdded()) {
            ft.add(this, tag);
        }
        ft.show(this);
        // Allowing state loss keeps show() from throwing when it is called after the host's state
        // has been saved.
        ft.commitAllowingStateLoss();
    }

}
