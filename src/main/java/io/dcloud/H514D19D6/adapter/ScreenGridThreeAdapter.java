/*
 * Renders a filter section like ScreenGridTAdapter but with an optional explanation line under the
 * title. A heading and a subtitle sit above a three-column grid of string options served by a
 * nested ScreenItemAdapter. A tap writes the option index into the State shared by this instance,
 * logs it, redraws the grid and reports the section and index upward.
 */
package io.dcloud.H514D19D6.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.entity.ScreenMultitType;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

import me.drakeet.multitype.ItemViewProvider;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 3.除了有副标题外其余与上个模板类似
 */

public class ScreenGridThreeAdapter extends ItemViewProvider<ScreenMultitType, ScreenGridThreeAdapter.ViewHolder> {

    private final Context mContext;
    private MyClickListener<ScreenMultitType> mOnClick;
    /**
     * Set once in the constructor and handed to every inner grid, so all sections bound by this
     * instance share one selection index.
     */
    private State mState;


    public ScreenGridThreeAdapter(Context context, State state) {
        this.mContext = context;
        this.mState = state;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_screen_type3, parent, false);
        // Return a new holder instance
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, final @NonNull ScreenMultitType data) {
        holder.title.setText(data.getTitle());
        holder.content.setText(data.getExplain());
        // An empty or null title or explanation is hidden with GONE, so a section without them
        // takes no space.
        holder.title.setVisibility(TextUtils.isEmpty(data.getTitle()) ? View.GONE : View.VISIBLE);
        holder.content.setVisibility(TextUtils.isEmpty(data.getExplain()) ? View.GONE : View.VISIBLE);

        holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        holder.recyclerView.setNestedScrollingEnabled(false);
        final ScreenItemAdapter adapter = new ScreenItemAdapter();
        holder.recyclerView.setAdapter(adapter);
        // Inner rows compare their own position with the index string in the State passed here.
        adapter.setLists(data.getList(), mState);

        adapter.setOnClick(new MyClickListener<String>() {
            @Override
            public void onClick(String s, int posiiton) {
                // Nothing changes without an outer listener. With one, a tap at index 2 logs
                // "Type:<type> --index:2", stores "2", redraws so the check moves to that option,
                // then passes the section and 2 upward.
                if (mOnClick == null) return;
                LogUtil.e("Type:" + data.getType() + " --index:" + posiiton);
                mState.setPostion(String.valueOf(posiiton));
                adapter.notifyDataSetChanged();
                mOnClick.onClick(data, posiiton);
            }
        });

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @ViewInject(R.id.tv_title)
        TextView title;
        @ViewInject(R.id.recycler)
        RecyclerView recyclerView;
        @ViewInject(R.id.tv_content)
        TextView content;

        public ViewHolder(View view) {
            super(view);
            // xUtils binds the annotated title, content and recycler fields from the inflated view
            // by id.
            x.view().inject(this, view);
        }
    }

    public void setOnClick(MyClickListener<ScreenMultitType> onClick) {
        this.mOnClick = onClick;
    }
}
