/*
 * Bottom dialog that lists choice entries in a three-column grid, where the user picks one and
 * confirms. create puts the list into the fragment arguments, and onCreateView reads it back. The
 * list goes to the adapter together with a shared State whose position is -1 until an item is
 * tapped. The confirm control refuses to close while nothing is picked. Otherwise it reports the
 * picked position and entry to the listener given by setmChooseListener.
 */
package io.dcloud.H514D19D6.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.adapter.ApplyTypeItemAdapter;
import io.dcloud.H514D19D6.activity.order.entity.ApplyTypeBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.apply_type_dialog)
public class ApplyTypeDialog extends BaseDialogFragment {
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.item)
    RelativeLayout item;
    private ChooseClickListener mChooseListener;
    private View view;
    private ArrayList<ApplyTypeBean.ResultDTO> list;
    /**
     * This holds the selected position, and the same object is handed to the adapter.
     */
    State state = new State<>();
    private boolean press = true;

    public ApplyTypeDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    /**
     * Passing the list through the arguments Bundle lets it survive fragment recreation. The list
     * must be an ArrayList of serializable entries.
     */
    public static ApplyTypeDialog create(ArrayList<ApplyTypeBean.ResultDTO> list) {
        ApplyTypeDialog fragment = new ApplyTypeDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", list);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is an unchecked cast of whatever was stored under "data", and it needs the dialog
        // to have been made through create.
        list = (ArrayList<ApplyTypeBean.ResultDTO>) getArguments().getSerializable("data");
        view = x.view().inject(this, inflater, container);
        initview();
        return view;
    }

    private void initview() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        ApplyTypeItemAdapter adapter = new ApplyTypeItemAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // -1 means nothing is selected, and the value is reset each time the view is created.
        state.setPos(-1);
        adapter.setLists(list,state);
        adapter.setmOnRvItemClickListener((position, data) -> {
            // Tapping the selected item again keeps it selected. notifyDataSetChanged rebinds
            // every cell so both the old and the new selection redraw.
            state.setPos(position);
           adapter.notifyDataSetChanged();
        });
        // Tapping the item area closes the dialog without any callback.
        item.setOnClickListener(view -> dismissAllowingStateLoss());

    }

    @Event({R.id.iv_back, R.id.right_text})
    private void popOnlick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                dismissAllowingStateLoss();
                break;
            case R.id.right_text:
                // With no pick, this shows a toast asking for a claim type and returns, leaving
                // the dialog open.
                if (state.getPos()==-1){
                    ToastUtils.showShort("请选择理赔类型");
                    return;
                }
                if (mChooseListener != null)
                    mChooseListener.click(state.getPos(),list.get(state.getPos()));
                // This path uses dismiss, while the back and item paths use
                // dismissAllowingStateLoss.
                dismiss();
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.x = 0;
        // The y offset is the full screen height in pixels. The window is full width, wraps its
        // content height and dims the rest by 0.6.
        lp.y = getResources().getDisplayMetrics().heightPixels;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0.6f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(lp);
        getDialog().setCanceledOnTouchOutside(true);
    }


    public ApplyTypeDialog setmChooseListener(ChooseClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }

    public interface ChooseClickListener {
        /**
         * pos is the index into the list given to create.
         */
        void click(int pos, ApplyTypeBean.ResultDTO resultDTO);

    }
}
