// Stand-in for the old support library's android.support.v4.app.DialogFragment: the androidx DialogFragment
// under the old name, so the legacy dialogs show through the app's androidx FragmentManagers.
package android.support.v4.app;

public class DialogFragment extends androidx.fragment.app.DialogFragment {
    public DialogFragment() {
    }
}
