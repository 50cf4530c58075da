/*
 * Builds a filter panel of spec groups, each row holding a heading and a nested grid of selectable
 * values. Parent groups (parentid 0) show all their values. Child groups show only values whose
 * parentid matches a checked parent value, and hide otherwise. Checked parents and children live
 * in the outer State's parentChecks and childChecks lists, which every nested grid shares. A tap
 * in a nested grid goes to itemClick, which updates those lists and then calls the listener set by
 * setMyOnClick.
 */
package io.dcloud.H514D19D6.activity.user.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.shop.entity.RecombinationCatBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.SlideslipRecordBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class SlideslipCatAdapter extends MySimpleStateRvAdapter<RecombinationCatBean> {

    private Context mContext;
    /**
     * Grid style selector: 1 means SlideslipCatItemAdapter in three columns, and any other value
     * means SkuSpecItemAdapter in four.
     */
    private int mType;
    /**
     * itemClick calls this directly after every selection change, so it must be set before any
     * value can be tapped.
     */
    private MyClickListener<SlideslipRecordBean> myOnclick;

    public SlideslipCatAdapter(Context context, int type) {
        this.mContext = context;
        this.mType = type;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_slideslip;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, RecombinationCatBean recombinationCatBean, State state) {
        final boolean isParent;
        RelativeLayout rl_item = holder.getView(R.id.rl_item);
        final RecyclerView recycleView = holder.getView(R.id.recycleview);
        holder.setText(R.id.tv_head, recombinationCatBean.getSpecname());
        // A null or empty list hides the row.
        if (recombinationCatBean.getList() != null && recombinationCatBean.getList().size() > 0) {
            // A group whose parentid is 0 is treated as a top-level spec.
            isParent = recombinationCatBean.getParentid() == 0;
            // Missing or empty check lists are replaced by empty lists, so the lookups below need
            // no null tests.
            boolean hasParent = state.getParentChecks() != null && state.getParentChecks().size() > 0;
            boolean hasChild = state.getChildChecks() != null && state.getChildChecks().size() > 0;
            int pareCheckID = -1;
            int childCheckID = -1;
            List<RecombinationCatBean.ResultBean> parents = hasParent ? state.getParentChecks() : new ArrayList<>();
            List<RecombinationCatBean.ResultBean> childs = hasChild ? state.getChildChecks() : new ArrayList<>();
            if (isParent) {  //判断是否是父规则
                if (recombinationCatBean.getList().size() > 0) {
                    setVisibility(true, rl_item);
                    if (!hasParent || parents.size() <= 0) {
                        pareCheckID = -1;
                    } else {
                        // Matching relies on the bean's equals through contains. If several values
                        // of this group are checked, the last match in list order wins.
                        for (RecombinationCatBean.ResultBean temp : recombinationCatBean.getList()) {
                            if (parents.contains(temp)) {
                                pareCheckID = temp.getId();
                            }
                        }
                    }
                    // -1 means no value of this group is checked, so the grid opens with nothing
                    // highlighted.
                    initChildAdapter(isParent, mType, recombinationCatBean.getList(), state, pareCheckID, recycleView);
                } else {
                    setVisibility(false, rl_item);
                }
            }
            //子规则
            else {
                List<RecombinationCatBean.ResultBean> temp = new ArrayList<>();
                // A child group stays hidden until at least one parent value is checked.
                if (!hasParent || recombinationCatBean.getList().size() <= 0) {
                    setVisibility(false, rl_item);
                } else {
                    //所有选中的父规则ID集合
                    List<Integer> parentIDS = new ArrayList<>();
                    for (RecombinationCatBean.ResultBean s : parents) {
                        parentIDS.add(s.getId());
                    }
                    //遍历所有子规则，过滤不是选中的父规则的子规则
                    for (int id : parentIDS) {
                        for (RecombinationCatBean.ResultBean bean : recombinationCatBean.getList()) {
                            if (bean.getParentid() == id) {
                                temp.add(bean);
                            }
                        }
                    }

                    // With no matching children the row hides, so a child spec appears only under
                    // a chosen parent.
                    if (temp.size() > 0) {
                        if (childs.size() <= 0) {
                            childCheckID = -1;
                        } else {
                            for (RecombinationCatBean.ResultBean temp2 : temp) {
                                if (childs.contains(temp2)) {
                                    childCheckID = temp2.getId();
                                    LogUtil.e("childCheckID:" + childCheckID);
                                }
                            }
                        }
                        // The nested grid gets only the filtered children. The shared State lets
                        // its taps update the outer selection.
                        initChildAdapter(isParent, mType, temp, state, childCheckID, recycleView);
                        setVisibility(true, rl_item);
                    } else {
                        setVisibility(false, rl_item);
                    }
                }
            }
        } else {
            setVisibility(false, rl_item);
        }
    }

    /**
     * Hides a row by zeroing its size as well as setting GONE, so the recycler leaves no gap. The
     * view's layout params must be RecyclerView.LayoutParams, or the cast throws.
     */
    public void setVisibility(boolean isVisible, View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (isVisible) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            params.height = 0;
            params.width = 0;
        }
        view.setLayoutParams(params);
    }

    /**
     * Builds a new grid layout and item adapter on every bind. The item adapter gets its own
     * State, whose pos carries the checked id, while the outer State is captured for click
     * handling.
     */
    private void initChildAdapter(boolean isParent, int type, List<RecombinationCatBean.ResultBean> lists, State state, int pareCheckID, RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(mContext, type == 1 ? 3 : 4);
        recyclerView.setLayoutManager(layoutManager);
        final State myRvState = new State<>();
        LogUtil.e("CheckID:" + pareCheckID);
        // When the id is -1, pos is not set and keeps the new State's default.
        if (isParent) {
            if (pareCheckID != -1) {
                myRvState.setPos(pareCheckID);
            }
        } else {
            if (pareCheckID != -1) {
                myRvState.setPos(pareCheckID);
            }
        }
        if (type == 1) {
            SlideslipCatItemAdapter adapter = new SlideslipCatItemAdapter(mContext);
            recyclerView.setAdapter(adapter);
            adapter.setLists(lists, myRvState);
            adapter.setMyOnClick(new MyClickListener<RecombinationCatBean.ResultBean>() {
                @Override
                public void onClick(RecombinationCatBean.ResultBean child, int pos) {
                    // Updates the shared selection first, then redraws this grid. The outer rows
                    // are refreshed by whoever handles myOnclick.
                    itemClick(isParent, state, child);
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            SkuSpecItemAdapter adapter = new SkuSpecItemAdapter(mContext);
            recyclerView.setAdapter(adapter);
            adapter.setLists(lists, myRvState);
            adapter.setAdapterClick(new MyClickListener<RecombinationCatBean.ResultBean>() {
                @Override
                public void onClick(RecombinationCatBean.ResultBean child, int pos) {
                    itemClick(isParent, state, child);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    public void setMyOnClick(MyClickListener<SlideslipRecordBean> listener) {
        myOnclick = listener;
    }

    /**
     * Updates the shared check lists for one tapped value, keeping one checked value per spec. For
     * example, say the parent list holds value 5 of spec 2. Tapping value 6 of spec 2 removes 5,
     * drops children with parentid 5, and adds 6. Tapping 5 again removes it and adds nothing.
     * Both lists must be non-null, since their size is read.
     */
    private void itemClick(boolean isParent, State state, RecombinationCatBean.ResultBean curBean) {
        List<RecombinationCatBean.ResultBean> parent = state.getParentChecks();
        List<RecombinationCatBean.ResultBean> child = state.getChildChecks();
        if (isParent) {
            boolean addOp = true;
            RecombinationCatBean.ResultBean lastCheck = null;
            RecombinationCatBean.ResultBean addCheck = null;
            if (parent.size() > 0) {
                for (RecombinationCatBean.ResultBean s : parent) {
                    if (s.getSpecid() == curBean.getSpecid()) {
                        if (s.getId() != curBean.getId()) {
                            addCheck = curBean;
                        }
                        lastCheck = s;
                        addOp = false;
                    }
                }
            }
            //同规格未选过时直接选中当前项
            if (addOp) {
                addCheck = curBean;
            }
            // Dropping a parent also unchecks its children, because those are shown only under
            // that parent.
            if (lastCheck != null) {
                //去掉父级选中
                parent.remove(lastCheck);
                List<RecombinationCatBean.ResultBean> lastCheckChild = new ArrayList<>();
                //将选中的父级中的子级全部取消选中
                if (child.size() > 0) {
                    for (RecombinationCatBean.ResultBean s : child) {
                        if (s.getParentid() == lastCheck.getId()) {
                            lastCheckChild.add(s);
                        }
                    }
                }
                if (lastCheckChild.size() > 0) {
                    child.removeAll(lastCheckChild);
                }
            }
            //选中新的父级
            if (addCheck != null) {
                parent.add(addCheck);
            }
        } else {
            // Same replace-or-toggle rule as for parents, but removing a child clears nothing
            // else.
            boolean addOp = true;
            RecombinationCatBean.ResultBean lastCheck = null;
            RecombinationCatBean.ResultBean addCheck = null;
            if (child.size() > 0) {
                for (RecombinationCatBean.ResultBean s : child) {
                    if (s.getSpecid() == curBean.getSpecid()) {
                        if (s.getId() != curBean.getId()) {
                            addCheck = curBean;
                        }
                        lastCheck = s;
                        addOp = false;
                    }
                }
            }
            //同规格未选过时直接选中当前项
            if (addOp) {
                addCheck = curBean;
            }
            //去掉子级选中
            if (lastCheck != null) {
                child.remove(lastCheck);
            }
            //选中新的子级
            if (addCheck != null) {
                child.add(addCheck);
            }
        }
        state.setParentChecks(parent);
        state.setChildChecks(child);
        // Only signals that the selection changed: the record argument is null and the position is
        // -1.
        myOnclick.onClick(null, -1);
    }

    /**
     * Toggles a choice using a SlideslipRecordBean. The State's string position is the tapped id,
     * checkSpecids lists specs with a choice, checkIDs lists the chosen ids, and each group's
     * checkId remembers its choice. A first choice in a spec is added, tapping the same id again
     * removes it, and a different id replaces the old one. Example: spec 3 holds "12", and tapping
     * 14 swaps "12" for "14" in checkIDs and sets the position to "14".
     */
    private void itemClick2(State state, SlideslipRecordBean specCities, RecombinationCatBean parentBean, RecombinationCatBean.ResultBean child) {

        if (myOnclick != null) {
            //当前选择的ID
            String currentCheck = state.getPostion();
            //当前选择的规格ID
            String currentSpecID = parentBean.getSpecid() + "";
            //上一次选定的ID
            String lastCheck = parentBean.getCheckId();
            //已选定的ID集合
            List<String> checkIDs = specCities.getCheckIDs();
            //判断是否是第一次选择
            if (specCities.getCheckSpecids().size() == 0) {
                specCities.getCheckSpecids().add(currentSpecID);
                parentBean.setCheckId(currentCheck);
                state.setPostion(currentCheck);
                checkIDs.add(currentCheck);
            } else {
                //判断是否有已选中的规则ID，有的话，证明不是第一次选择,进行比较
                if (specCities.getCheckSpecids().contains(currentSpecID)) {
                    //如果选中的和以前是一样--证明再次点击取消选择
                    if (lastCheck.equals(currentCheck)) {
                        // Reaching this branch means the spec was added earlier, which is also
                        // when the group's checkId was set for the comparison above.
                        checkIDs.remove(currentCheck);
                        specCities.getCheckSpecids().remove(currentSpecID);
                        state.setPostion("");
                    }
                    //如果选中的和以前是不一样--证明点击了其他的值，当前值直接替换以前选择的值
                    else {
                        checkIDs.remove(lastCheck);
                        checkIDs.add(currentCheck);
                        parentBean.setCheckId(currentCheck);
                        state.setPostion(currentCheck);
                    }
                }
                //如果规则ID是新的，证明是不同规则的子规则，只需要添加进去
                else {
                    specCities.getCheckSpecids().add(currentSpecID);
                    parentBean.setCheckId(currentCheck);
                    checkIDs.add(currentCheck);
                    state.setPostion(currentCheck);
                }
            }

            myOnclick.onClick(specCities, -1);
        }
    }
}
