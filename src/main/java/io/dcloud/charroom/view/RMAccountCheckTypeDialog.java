/*
 * Shows a full-width dialog with a three-column grid of account check types, always headed by an
 * added entry whose dictKey is 0. It reports the dictKey of the tapped entry to a listener.
 * Callers build the dialog with create, attach a listener with setmChooseListener, then show it.
 * onCreateView wires the grid, and onActivityCreated then sizes and dims the window.
 */
package io.dcloud.charroom.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.view.BaseRxDialogFragment;
import io.dcloud.charroom.adapters.AccountCheckTypeAdapter;
import io.dcloud.charroom.interfaces.IRcClickListener;
import io.dcloud.charroom.models.AccountCheckTypeModel;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.rm_account_check_type_dialog)
public class RMAccountCheckTypeDialog extends BaseRxDialogFragment implements View.OnClickListener {

    @ViewInject(R.id.rv_view)
    RecyclerView recyclerView;

    private View view;

    private AccountCheckTypeAdapter adapter;

    public interface ChooseClickListener{
        void click(int dictKey);
    }

    private ChooseClickListener chooseClickListener;

    private List<AccountCheckTypeModel> skillList = new ArrayList<>();

    private State optState;

    private Context context;

    private final int check;

    public RMAccountCheckTypeDialog(Context context, List<AccountCheckTypeModel> data, int check){
        setStyle(STYLE_NO_TITLE, com.jalrifen.jcroom.R.style.MyCustomTheme);
        this.context = context;
        this.check = check;
        // The dictKey 0 entry goes ahead of the caller's data, so a caller list of 5 types gives 6
        // grid cells and a null list gives only this one.
        AccountCheckTypeModel amodel = new AccountCheckTypeModel();
        amodel.setDictKey(0);
        amodel.setDictValue("全部");
        skillList.add(amodel);
        if (data != null) {
            skillList.addAll(data);
        }
    }

    /**
     * Delegates with no context, no data and check 0, which leaves a list holding only the key-0
     * entry and no listener.
     */
    public RMAccountCheckTypeDialog(){
        this(null, null, 0);
    }

    public static RMAccountCheckTypeDialog create(Context context, List<AccountCheckTypeModel> data, int check){
        return new RMAccountCheckTypeDialog(context, data, check);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inject inflates the layout named by @ContentView and fills the @ViewInject field, so
        // recyclerView can only be used after this call and initview must follow it.
        view = x.view().inject(this, inflater, container);
        initview();
        return view;
    }

    private void initview() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new AccountCheckTypeAdapter(getContext());
        adapter.setItemOnclick(new IRcClickListener<AccountCheckTypeModel>() {
            @Override
            public void onItemClick(View view, AccountCheckTypeModel data, int pos, int code) {
                // The dialog closes before the dictKey is passed on, so tapping the first cell
                // reports 0. Without a listener, a tap only closes the dialog.
                dismiss();
                if (chooseClickListener != null) {
                    chooseClickListener.click(data.getDictKey());
                }
            }
        });
        recyclerView.setAdapter(adapter);

        optState = new State();
        optState.setPos(check);
        adapter.setLists(skillList, optState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window is edited here, after onCreateView, once the dialog window exists. Width
        // spans the screen, height follows the content, and y is set to the display height in
        // pixels, for example 1920 on a 1920-pixel-tall screen.
        WindowManager.LayoutParams dialogParams = getDialog().getWindow().getAttributes();
        dialogParams.x = 0;
        dialogParams.y = getResources().getDisplayMetrics().heightPixels;
        dialogParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Dims what lies behind the dialog by 60%. The flag is needed for dimAmount to apply, and
        // onWindowAttributesChanged pushes the edited attributes to the window.
        dialogParams.dimAmount = 0.6f;
        dialogParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(dialogParams);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Returns this so the call can be chained after create, as in create(ctx, list,
     * 2).setmChooseListener(l).
     */
    public RMAccountCheckTypeDialog setmChooseListener(ChooseClickListener chooseClickListener) {
        this.chooseClickListener = chooseClickListener;
        return this;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
