/*
 * Binds each task group into one row that holds up to three nested vertical lists, for the rise,
 * enter and defend kinds, each backed by its own child adapter. A section is shown only when its
 * list is non-empty. Taps from any child list go to the single TaskClickListener. The tapped entry
 * fills the argument slot for its kind, the other two slots get null, and a section code takes the
 * place of a position. The listener is set through setItemClick and read at tap time.
 */
package io.dcloud.H514D19D6.activity.godauthentication.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.godauthentication.entity.UserGodGradeTask;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleRvAdapter;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class GodUserTaskAdapter extends MySimpleRvAdapter<UserGodGradeTask.ResultDTO> {
    /**
     * In each call made by this adapter, exactly one of the three entries is non-null. The
     * position carries 1 for rise, 2 for enter or 3 for defend, not a row or child index.
     */
    public interface TaskClickListener {
        void onClick(UserGodGradeTask.ResultDTO.RiseListDTO riseListDTO,
                     UserGodGradeTask.ResultDTO.EnterListDTO enterListDTO,
                     UserGodGradeTask.ResultDTO.DefendListDTO defendListDTO,
                     int position);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_god_user_task;
    }


    @Override
    public void handleData(MyRvViewHolder holder, int position, UserGodGradeTask.ResultDTO data) {
        LinearLayout mLlRiseList = holder.getView(R.id.ll_RiseList);
        LinearLayout mLlEnterList = holder.getView(R.id.ll_EnterList);
        LinearLayout mLlDefendList = holder.getView(R.id.ll_DefendList);

        // A null list and an empty list are treated alike, and the whole section is hidden.
        if (data.getRiseList() != null && data.getRiseList().size() > 0) {                // 升等级
            mLlRiseList.setVisibility(View.VISIBLE);
            RecyclerView mRecyclerView1 = (RecyclerView) holder.getView(R.id.recyclerView1);
            // A new layout manager and child adapter are created on every bind, so a recycled row
            // never keeps the previous row's child data.
            LinearLayoutManager linear1Manager = new LinearLayoutManager(
                    MyApplication.getContext(), LinearLayoutManager.VERTICAL, false
            );
            mRecyclerView1.setLayoutManager(linear1Manager);
            TaskRiseAdapter riseAdapter = new TaskRiseAdapter();
            mRecyclerView1.setAdapter(riseAdapter);
            // The listener is attached before setLists, so it is already in place when the child
            // rows are first bound.
            riseAdapter.setItemClick(new MyClickListener<UserGodGradeTask.ResultDTO.RiseListDTO>() {
                @Override
                public void onClick(UserGodGradeTask.ResultDTO.RiseListDTO data, int position) {
                    // The child's own position is dropped, and only the section code 1 reaches the
                    // outer listener.
                    if (mOnClick != null) {
                        mOnClick.onClick(data, null, null, 1);
                    }
                }
            });
            riseAdapter.setLists(data.getRiseList());
        } else {     // 升等级
            mLlRiseList.setVisibility(View.GONE);
        }

        // Follows the same pattern as the rise section and reports section code 2.
        if (data.getEnterList() != null && data.getEnterList().size() > 0) {          // 入门
            mLlEnterList.setVisibility(View.VISIBLE);
            RecyclerView mRecyclerView2 = (RecyclerView) holder.getView(R.id.recyclerView2);
            LinearLayoutManager linear2Manager = new LinearLayoutManager(
                    MyApplication.getContext(), LinearLayoutManager.VERTICAL, false
            );
            mRecyclerView2.setLayoutManager(linear2Manager);
            TaskEnterAdapter entAdapter = new TaskEnterAdapter();
            mRecyclerView2.setAdapter(entAdapter);
            entAdapter.setItemClick(new MyClickListener<UserGodGradeTask.ResultDTO.EnterListDTO>() {
                @Override
                public void onClick(UserGodGradeTask.ResultDTO.EnterListDTO data, int position) {
                    if (mOnClick != null) {
                        mOnClick.onClick(null, data, null, 2);
                    }
                }
            });
            entAdapter.setLists(data.getEnterList());
        } else {    // 入门
            mLlEnterList.setVisibility(View.GONE);
        }

        // Follows the same pattern and reports section code 3.
        if (data.getDefendList() != null && data.getDefendList().size() > 0) {          // 维护等级
            mLlDefendList.setVisibility(View.VISIBLE);
            RecyclerView mRecyclerView3 = (RecyclerView) holder.getView(R.id.recyclerView3);
            LinearLayoutManager linear3Manager = new LinearLayoutManager(
                    MyApplication.getContext(), LinearLayoutManager.VERTICAL, false
            );
            mRecyclerView3.setLayoutManager(linear3Manager);
            TaskDefendAdapter defAdapter = new TaskDefendAdapter();
            mRecyclerView3.setAdapter(defAdapter);
            defAdapter.setItemClick(new MyClickListener<UserGodGradeTask.ResultDTO.DefendListDTO>() {
                @Override
                public void onClick(UserGodGradeTask.ResultDTO.DefendListDTO data, int position) {
                    if (mOnClick != null) {
                        mOnClick.onClick(null, null, data, 3);
                    }
                }
            });
            defAdapter.setLists(data.getDefendList());
        } else {     // 维护等级
            mLlDefendList.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by all three sections; while it is null, child taps are ignored.
     */
    private TaskClickListener mOnClick;

    public void setItemClick(TaskClickListener onClick) {
        this.mOnClick = onClick;
    }


}
