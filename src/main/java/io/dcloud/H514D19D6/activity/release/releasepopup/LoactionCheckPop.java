/*
 * Shows a dialog with a three-column grid of positions for one order requirement and writes the
 * tapped choice back into that requirement. setData and setAc must be called before show, because
 * onCreateView reads result1DTO and passes activity to the adapter. A tap stores the item in
 * result1DTO and moves the highlight kept in a State. When a confirm listener is set, the tap also
 * reports the entry with the tapped index and closes the dialog.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.OrderRequireEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.adapter.RlsLoacationAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.Arrays;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.pop_loaction_check)
public class LoactionCheckPop extends BaseDialogFragment {
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.txt_title)
    TextView txt_title;
    public LoactionCheckPop build(){
        return new LoactionCheckPop();
    }
    public LoactionCheckPop() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    private OrderRequireEntity.Result1DTO result1DTO;

    @Override
    public void show(FragmentManager manager, String tag) {
        // Removing this fragment first means that showing an instance that is already added does
        // not add it a second time.
        manager.beginTransaction().remove(this).commit();
        super.show(manager, tag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        recyclerView.setLayoutManager(new GridLayoutManager(MyApplication.getContext(), 3));
        RlsLoacationAdapter adapter = new RlsLoacationAdapter(activity);
        List<String> locationList=null;
        //判断是否是指定位置
        boolean isAppointed=this.result1DTO!=null&&this.result1DTO.getTitle().equals("指定位置");
        if(isAppointed) {
             locationList = Arrays.asList("对抗路","打野","中路","发育路","游走");
        }else{
             locationList = Arrays.asList("不限","边路","中路","打野","射手","辅助");
        }
         txt_title.setText(isAppointed==false?"号主位置":"指定位置");
        State state =new State();
        // An empty value highlights index 0. Otherwise the value's index in the list is used: "中路"
        // in the six-item list gives 2, and a value not in the list gives -1.
        int pos= this.result1DTO.getValue().isEmpty()?0:locationList.indexOf(this.result1DTO.getValue());
        state.setPos(pos);
        recyclerView.setAdapter(adapter);
        adapter.setLists(locationList,state);

        adapter.setmOnRvItemClickListener((pos_, item) -> {
            this.result1DTO.setValue(item);
            // Tapping an item other than the highlighted one and other than the first moves the
            // highlight there. Tapping the highlighted item or the first one resets it to 0,
            // though the tapped text is still written to result1DTO.
            if(state.getPos()!=pos_&&pos_!=0){
                state.setPos(pos_);
            }else state.setPos(0);
           adapter.notifyDataSetChanged();
            if(mConfirmClick!=null) {
                mConfirmClick.onClick(this.result1DTO, pos_);
                dismissAllowingStateLoss();
            }
        });
        return view;
    }


    @Event(value = {R.id.txt_confirm, R.id.img_close}
    )
    private void monlick(View v) {
        this.dismissAllowingStateLoss();
    }
    public LoactionCheckPop setAc(BaseActivity activity) {
        this.activity=activity;
        return this;
    }
   private BaseActivity activity;
    public LoactionCheckPop setData(OrderRequireEntity.Result1DTO result1DTO)
    {
        this.result1DTO=result1DTO;
        return this;
    }

    private MyClickListener<OrderRequireEntity.Result1DTO> mConfirmClick;

    public void setConfirmClick(MyClickListener<OrderRequireEntity.Result1DTO> mConfirmClick) {
        this.mConfirmClick = mConfirmClick;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.x = 0;
        // y is set to the screen height in pixels, with full width, content height and a 0.6 dim
        // behind the window; a tap outside closes the dialog.
        params.y = getResources().getDisplayMetrics().heightPixels;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.6f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true);
    }

}
