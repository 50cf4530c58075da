/*
 * Shows a dialog fragment that explains why the app wants a given permission. A caller takes an
 * instance from build(), picks the permission with setPermissonType (which fills the title and
 * text fields), then calls show(). The layout is inflated and its views injected in onCreateView,
 * where the stored text is copied into them. Once the dialog exists, onActivityCreated adjusts its
 * window to full screen width with a dimmed background and allows closing by a touch outside it.
 */
package io.dcloud.H514D19D6.utils;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.permissions.PermissionsTransferAc;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionPurpose;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.permisson_explain_dialog)
public class PermissonExplainDialog extends BaseDialogFragment {
    @ViewInject(R.id.permis_content)
    TextView permis_content;
    @ViewInject(R.id.permis_name)
    TextView permis_name;

    private String permisContent = "";
    private String permisName = "";
    private String PermissonType;

    public static PermissonExplainDialog build() {
        return new PermissonExplainDialog();
    }

    /**
     * The style is set in the constructor so that it is in place before the dialog is created.
     */
    public PermissonExplainDialog() {
        setStyle(STYLE_NO_TITLE, R.style.permisson_dialog_Animation);
    }

    public PermissonExplainDialog setPermissonType(String permissonType) {
        PermissonType = permissonType;
        // The same title and text per permission as PermissionsTransferAc shows; any other type
        // leaves them blank.
        PermissionPurpose purpose = PermissionsTransferAc.purposeOf(permissonType);
        permisName = purpose.getTitle();
        permisContent = purpose.getContent();
        return this;
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        // The fragment is removed from the manager before the normal show, so showing the same
        // instance a second time starts it from a detached state.
        manager.beginTransaction().remove(this).commit();
        super.show(manager, tag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates the layout named in @ContentView and fills the @ViewInject fields, so
        // the text views can only be used after this call.
        View view = x.view().inject(this, inflater, container);
        permis_name.setText(permisName);
        permis_content.setText(permisContent);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The dialog and its window exist by this point and not yet in onCreateView, so the window
        // attributes are changed here.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.x = 100; // 设置x坐标
        params.y = getResources().getDisplayMetrics().heightPixels; // 设置y坐标
        // Width is the full screen width in pixels, and height follows the content.
        params.width = getResources().getDisplayMetrics().widthPixels;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER_VERTICAL;
        params.dimAmount = 0.6f;
        params.flags = params.flags | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);


        getDialog().setCanceledOnTouchOutside(true);
    }


}
