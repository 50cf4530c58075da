/*
 * Dialog fragment that lists rename-card records in a full-width panel at the bottom of the
 * screen. The caller hands the records in with build before showing it; onCreateView injects the
 * views and fills a ReamingRecordAdapter with them, onStart sizes and places the window, and the
 * close button dismisses it.
 */
package io.dcloud.H514D19D6.activity.user.account;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.account.adapter.ReamingRecordAdapter;
import io.dcloud.H514D19D6.bean.RenameData;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 改名卡记录: the rename-card records (gained and used) listed from the bottom of the screen.
 */
@ContentView(R.layout.ac_renaming_record)
public class RenamingRecordPopup extends BaseDialogFragment {
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;

    /**
     * Empty by default, so showing the popup without build gives an empty list.
     */
    private List<RenameData.ResultBean1> records = new ArrayList<>();

    public RenamingRecordPopup() {
        // Style set in the constructor so it is in place before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.TRTCVoiceRoomInputDialog);
    }

    public RenamingRecordPopup build(List<RenameData.ResultBean1> records) {
        // Null becomes an empty list; otherwise the caller's list object itself is kept. Returns
        // this so the call can be chained with showing.
        this.records = records == null ? new ArrayList<>() : records;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils injection binds recycleview here, so it has to come before the list setup below.
        View view = x.view().inject(this, inflater, container);
        ReamingRecordAdapter adapter = new ReamingRecordAdapter(getActivity());
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycleview.setAdapter(adapter);
        adapter.setLists(records, null);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog can be null when the fragment runs without a dialog, so the window is checked
        // first.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Full width, height of its content, pinned to the bottom edge.
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }

    @Event({R.id.iv_close})
    private void popOnclick(View view) {
        // Allows state loss, so closing after the host has saved its state does not throw.
        dismissAllowingStateLoss();
    }
}
