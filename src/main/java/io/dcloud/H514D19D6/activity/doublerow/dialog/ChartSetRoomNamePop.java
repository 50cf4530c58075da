/*
 * Shows a dialog listing preset room names taken from the argument to create, so the user can pick
 * one. create stores the list in the arguments, and onCreateView injects the views, reads the list
 * back and calls initview, which wires the list and the back button. onActivityCreated then gives
 * the window full width, content height and a dimmed background. Picking a name reports it to
 * ChooseClickListener with a counter label and type 1, then closes the dialog.
 */
package io.dcloud.H514D19D6.activity.doublerow.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.adapter.RoomNameAdapter;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoomName;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.pop_room_name)
public class ChartSetRoomNamePop extends BaseDialogFragment {
    @ViewInject(R.id.recycle_room)
    RecyclerView recyclerView_room;
    @ViewInject(R.id.iv_back)
    ImageView iv_back;

    ArrayList<RoomName.Result> roomNameList;
    private ChooseClickListener mChooseListener;

    /**
     * Returns this for chaining after create. Without a listener, tapping a name only closes the
     * dialog.
     */
    public ChartSetRoomNamePop setmChooseListener(ChooseClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }

    public static ChartSetRoomNamePop create(ArrayList<RoomName.Result> roomNameList) {
        ChartSetRoomNamePop chartPop = new ChartSetRoomNamePop();
        Bundle bundle = new Bundle();
        bundle.putSerializable("roomNameList", roomNameList);
        chartPop.setArguments(bundle);
        return chartPop;
    }


    public ChartSetRoomNamePop() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    /**
     * Receives the chosen name in tag and a counter label built from it in text. This dialog
     * always passes type 1.
     */
    public interface ChooseClickListener {
        void click(String tag, String text,int type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        // This unchecked cast restores the list stored by create, so the dialog must be built
        // through create for getArguments to hold it.
        roomNameList =  (ArrayList<RoomName.Result>) getArguments().getSerializable("roomNameList");
        initview();
        return view;
    }


    private void initview() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView_room.setLayoutManager(new LinearLayoutManager(getContext()));
        RoomNameAdapter roomNameAdapter=new RoomNameAdapter();
        recyclerView_room.setAdapter(roomNameAdapter);
        roomNameAdapter.setLists(roomNameList,null);
        roomNameAdapter.setItemClick(new MyClickListener<RoomName.Result>() {
            @Override
            public void onClick(RoomName.Result data, int position) {
                // getTitle must be non-null because its length builds the label. For example, a
                // 6-character title gives 房间名称6/10. The 10 is a fixed number and nothing here
                // limits the title's length.
                String roomName=data.getTitle();
                if (mChooseListener != null) {
                    mChooseListener.click(roomName,"房间名称" +roomName.length()+"/10",1);
                }
                // The callback runs before dismiss, so the caller sees the choice while this
                // dialog is still showing.
                dismiss();

            }
        });


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // WRAP_CONTENT height lets the window fit the list, and y is set to the screen height in
        // pixels. Both an outside touch and the back key cancel the dialog.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.x = 0;
        windowParams.y = getResources().getDisplayMetrics().heightPixels;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.dimAmount = 0.6f;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(windowParams);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);

    }


}
