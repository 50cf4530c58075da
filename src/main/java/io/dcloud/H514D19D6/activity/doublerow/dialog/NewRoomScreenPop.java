/*
 * Shows a bottom-anchored dialog with a three-column grid of items taken from a serialized list
 * passed in through create(). Tapping an item flips its isselect flag on that same list object and
 * redraws the grid. Both bottom buttons hand the mutated list to the listener, with type 0 for
 * reset and 1 for confirm, then close the dialog. The dialog itself never clears the flags on
 * reset.
 */
package io.dcloud.H514D19D6.activity.doublerow.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.adapter.SmallTalkAdapter4;
import io.dcloud.H514D19D6.activity.doublerow.entity.SmallTalkData;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_doble_row3)
public class NewRoomScreenPop extends BaseDialogFragment {
    /**
     * May stay null; the buttons then only close the dialog.
     */
    private ChooseClickListener mChooseListener;
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    private SmallTalkAdapter4 smallTalkAdapter2;
            private ArrayList<SmallTalkData.Result> smallList;
    public interface ChooseClickListener{
        public void click(int type,ArrayList<SmallTalkData.Result> listkey);
    }
    public NewRoomScreenPop() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    public static NewRoomScreenPop build(){
        return new NewRoomScreenPop();
    }
    @SuppressLint("ResourceAsColor")
    public  static NewRoomScreenPop create(ArrayList<SmallTalkData.Result> smallList){
        NewRoomScreenPop popupWindowSchoolInfo = new NewRoomScreenPop();
        Bundle bundle = new Bundle();
        bundle.putSerializable("smallList", smallList);
        popupWindowSchoolInfo.setArguments(bundle);
        return popupWindowSchoolInfo;
    }
    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // xUtils inflates the @ContentView layout and fills @ViewInject fields here, so
        // recycleview is usable only after this call.
        View view = x.view().inject(this, inflater, container);

        // The adapter, the toggles and the listener callbacks all share this one list object, so
        // selections are written straight into the caller's entries.
        smallList=(ArrayList<SmallTalkData.Result>) getArguments().getSerializable("smallList");
        smallTalkAdapter2 = new SmallTalkAdapter4(getActivity());
        recycleview.setLayoutManager(new GridLayoutManager(getActivity(),3));
        recycleview.setAdapter(smallTalkAdapter2);
        smallTalkAdapter2.setLists(smallList,null);
        smallTalkAdapter2.setmOnRvItemClickListener(new MySimpleStateRvAdapter.OnRvItemClickListener<SmallTalkData.Result>() {
            @Override
            public void onItemClick(int view, SmallTalkData.Result result) {
                // The int parameter is the item's index in smallList. For example, tapping index 2
                // while its flag is false sets it to true, and tapping again sets it back.
                if(smallList.get(view).isIsselect()){
                    smallList.get(view).setIsselect(false);
                }else {
                    smallList.get(view).setIsselect(true);
                }
                // The whole grid is redrawn, because only the flag on the data object changed.
                smallTalkAdapter2.notifyDataSetChanged();
            }
        });
        return view;
    }
    @SuppressLint("NonConstantResourceId")
    @Event(value = {R.id.tv_reset,R.id.tv_sure})
    private void popOnlick(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                if(mChooseListener!=null){
                    mChooseListener.click(0,smallList);
                }
                break;
            case R.id.tv_sure:
                if(mChooseListener!=null){
                    mChooseListener.click(1,smallList);
                }
                break;

        }
        dismissAllowingStateLoss();
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog window exists by this callback. Setting y to the full screen height pushes it
        // to the bottom edge, and MATCH_PARENT makes it span the width.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.x = 0;
        params.y = getResources().getDisplayMetrics().heightPixels;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.6f; //什么都不干擾，只是為了让对话框背景黑色变得浅一点
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;//背景变暗
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true); //點击Dialog以外的地方，Dialog会消失
    }



    /**
     * Returns this so the call can be chained after create().
     */
    public NewRoomScreenPop setmChooseListener(ChooseClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }
}
