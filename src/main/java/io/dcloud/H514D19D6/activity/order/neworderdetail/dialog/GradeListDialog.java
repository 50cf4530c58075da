/*
 * A full-screen dialog that lists GradeEntity results through GradeItemAdapter. It shows an
 * empty-state label when the list has no items. The list is supplied through build before the
 * dialog is shown and is bound once in onCreateView. The back key is consumed, so the dialog
 * closes through the close control or an outside tap.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.neworderdetail.adapter.GradeItemAdapter;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.GradeEntity;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_grade_list)
public class GradeListDialog extends BaseDialogFragment {

    @ViewInject(R.id.recyclerview)
    private RecyclerView recyclerView;

    @ViewInject(R.id.txt_empty)
    private TextView txt_empty;

    private List<GradeEntity.ResultBean> list;

    /**
     * Delegates to the private create and returns this. Call it before showing, because
     * onCreateView calls size on the list and so needs it non-null.
     */
    public GradeListDialog build(List<GradeEntity.ResultBean> list){

        return create(list);
    }

    private GradeListDialog create(List<GradeEntity.ResultBean> list){

        this.list = list;
        return this;
    }

    public GradeListDialog(){
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState){

        View view = x.view().inject(this, inflater, container);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        GradeItemAdapter adapter = new GradeItemAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // Hands the list to the adapter, passing null as the second argument.
        adapter.setLists(list,null);


        // The empty label is made visible only for an empty list; otherwise it keeps its layout
        // visibility.
        if (list.size()==0){
            txt_empty.setVisibility(View.VISIBLE);
        }


        return view;
    }

    @Event(R.id.rel_close)
    private void myOnlick(View view){
        dismissAllowingStateLoss();
    }

    @Override
    public void onActivityCreated(Bundle saveInstance){
        super.onActivityCreated(saveInstance);
        Window dialogWindow=this.getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A default ColorDrawable is fully transparent, so the window frame behind the layout
        // disappears.
        dialogWindow.setBackgroundDrawable(new ColorDrawable());
        lp.width=ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height=ViewGroup.LayoutParams.MATCH_PARENT;
        lp.dimAmount=0.1f;
        lp.flags = lp.flags | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(lp);
        getDialog().setCanceledOnTouchOutside(true); // 外部点击取消

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Forces the width to the display's pixel width and keeps the height already set in the
        // attributes.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {

                // Returning true for the back key consumes it, so back never closes the dialog.
                // All other keys return false and get normal handling.
                return keyCode == KeyEvent.KEYCODE_BACK ? true : false;
            }
        });
    }


}
