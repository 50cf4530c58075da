/*
 * Binds posts, each showing its text, a date line and, when it has images, a nested grid of images
 * driven by PyqChildAdapter. The image field is a semicolon-separated string that is split into a
 * list. The list's size picks one column for a single image or three columns otherwise, and the
 * same choice reaches the child through State.setItemType. Taps on a child image reach this
 * adapter's listener with the image index, while taps on the forward area report -1, so one
 * listener can tell the two apart.
 */
package io.dcloud.H514D19D6.activity.merchant.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.merchant.entity.DomainEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PyqAdapter extends MySimpleStateRvAdapter<DomainEntity.ResultDTO> {

    private MyClickListener<DomainEntity.ResultDTO> mclick;
    Activity mContext;

    public PyqAdapter(Activity context) {
        mContext = context;
    }


    @Override
    public void handleData(MyRvViewHolder holder, int position, DomainEntity.ResultDTO items, State state) {
        holder.setText(R.id.txt_content, items.getContent());
        holder.setText(R.id.txt_date, "发表于" + items.getCreateDate());
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_forward);
        // An empty or null image string hides the forward area and skips building the grid.
        if (!TextUtils.isEmpty(items.getImg())) {
            List<String> list = new ArrayList<>();
            // For example, "a.jpg;b.jpg" yields two entries and a three-column grid. "a.jpg;"
            // yields only one entry, because String.split drops trailing empty strings, so it
            // takes the single-image path.
            if (items.getImg().contains(";")) {
                list = Arrays.asList(items.getImg().split(";"));
            } else {
                list.add(items.getImg());
            }


            RecyclerView recyclerView = holder.getView(R.id.recyclerview);
            int num = 3;
            boolean isOne = false;
            if (list.size() == 1) {
                num = 1;
                isOne = true;
            }
            // A fresh layout manager and child adapter are created on every bind, so a recycled
            // row never shows the previous post's images.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, num));
            PyqChildAdapter pyqChildAdapter = new PyqChildAdapter(mContext);
            recyclerView.setAdapter(pyqChildAdapter);
            pyqChildAdapter.setLists(list, new State<String>().setItemType(isOne ? 1 : 3));
            pyqChildAdapter.setImageClickClick((url, pos) -> {
                if (mclick != null) mclick.onClick(items, pos);
            });
            linearLayout.setVisibility(View.VISIBLE);
            linearLayout.setOnClickListener(v -> {
                if (mclick != null) mclick.onClick(items, -1);
            });
        } else {
            linearLayout.setVisibility(View.GONE);
        }

    }

    public void setImageClickClick(MyClickListener<DomainEntity.ResultDTO> myClickListener) {
        mclick = myClickListener;
    }

    @Override
    public int layoutId(int i) {
        return R.layout.item_pyq;
    }


}
