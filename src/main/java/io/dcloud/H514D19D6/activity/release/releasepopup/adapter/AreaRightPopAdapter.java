/*
 * Each row is a section with an optional header title and a nested grid of AreaEntity cells
 * handled by a fresh RightItemAdapter. Three State objects are shared: mLeftState for the left
 * column, mItemState for the cell inside a section, and the per-row State for the section itself.
 * A cell tap updates all three and reports the entity with the section position. When setNoPres
 * enables restriction, each section gets a code derived from its position and the Rs1/Re1 bounds.
 * That code is passed on, together with Rs2/Re2, to the nested adapter.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaRightEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

import java.util.Arrays;
import java.util.List;

public class AreaRightPopAdapter extends MySimpleStateRvAdapter<AreaRightEntity> {

    Context mContext;
    State mLeftState;
    State mItemState;
    private boolean NoPress = false;
    private int LClickType = 1;
    private int leftType = 1;
    private boolean checkCutDw = false;
    private String rightItem1 = "";
    private String rightItem2 = "";

    /**
     * Stores the restriction bounds and rebinds all sections; h must be non-null, since equals is
     * called on it to choose the three-name or four-name grade list.
     */
    public void setNoPres(boolean NoPress, boolean checkCutDw, int proType, int LType, int negType,int Rs1, int Rs2,int Re1,int Re2,String h,String rightItem1,String rightItem2) {
        this.NoPress = NoPress;
        this.checkCutDw = checkCutDw;
        this.proType = proType;
        this.leftType = LType;
        this.negType = negType;
        this.Rs1 = Rs1;
        this.Rs2 = Rs2;
        this.Re1 = Re1;
        this.Re2 = Re2;
        this.rightItem1=rightItem1;
        this.rightItem2=rightItem2;
        List<String> strings = Arrays.asList("王牌", "大师", "传奇", "车神");
        List<String> specialGrade = Arrays.asList("王牌", "传奇", "车神");
        specialGradeName = h.equals("136") ? specialGrade : strings;
        notifyDataSetChanged();
    }

    /**
     * The two States are held by reference and shared with every nested adapter, so every nested
     * adapter sees the same selection changes.
     */
    public AreaRightPopAdapter(Context mContext, State mItemState, State mLeftState) {
        this.mContext = mContext;
        this.mItemState = mItemState;
        this.mLeftState = mLeftState;
    }


    private int proType;
    private int negType;
    private int Rs1;
    private int Rs2;
    private int Re1;
    private int Re2;

    @Override
    public void handleData(MyRvViewHolder holder, final int position, AreaRightEntity data, State viewType) {
        RecyclerView itemRRecyclerView = (RecyclerView) holder.getView(R.id.recycleview);
        TextView mHeadTitle = (TextView) holder.getView(R.id.tv_headTitle);
        View line = holder.getView(R.id.line);
        // Uses one column when the title contains the keyword and the item type is 1, otherwise
        // three.
        int span = (data.getHeadTitle() != null && data.getHeadTitle().contains("大师") && data.getItemType() == 1) ? 1 : 3;
        itemRRecyclerView.setLayoutManager(new GridLayoutManager(mContext, span));

        List<AreaEntity> data1 = data.getList();

        if (data.getHeadTitle() != null && !TextUtils.isEmpty(data.getHeadTitle())) {
            mHeadTitle.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            mHeadTitle.setText(data.getHeadTitle());
        } else {
            line.setVisibility(View.GONE);
            mHeadTitle.setVisibility(View.GONE);
        }
        final RightItemAdapter itemAdapter = new RightItemAdapter(mContext, viewType, mLeftState, position);
        itemRRecyclerView.setAdapter(itemAdapter);
        itemAdapter.setLists(data1, mItemState);
        itemAdapter.setOnClick(new MyClickListener<AreaEntity>() {
            @Override
            public void onClick(AreaEntity areaEntity, int itemPosition) {
                // With no listener set, a tap changes no selection state at all.
                if (mOnClick != null) {
                    mItemState.setPos(itemPosition);
                    mLeftState.setPostion("" + mLeftState.getPos());
                    viewType.setPos(position);
                    mOnClick.onClick(areaEntity, position);
                    itemAdapter.notifyDataSetChanged();
                }
            }
        });


        //采用禁止点击模式
        if (!NoPress) return;



        // Worked cases for proType 1. With leftType 1 and Rs1=2, position 2 gives 2, above gives 1
        // and below gives 4. With leftType 2 and Re1=5, position 5 gives 3, below gives 1 and
        // above gives 4. leftType 3 gives 1 everywhere.
        int ProType=1;
        if(proType==1){
            if(leftType==1){
                //类型 1 大于val   2 小于val(大于start小于end为可选)
                if(position==Rs1){
                    ProType=2;
                }else if(position>Rs1){
                    ProType=1;
                }else {
                    ProType=4;
                }
            }else if(leftType==2){
                if(position==Re1){
                    ProType=3;
                }else if(position<Re1){
                    ProType=1;
                }else {
                    ProType=4;
                }

            }else if(leftType==3){
                ProType=1;
            }else {
                // Any other leftType: equal bounds such as Rs1=Re1=3 give 6 at position 3 and 4
                // elsewhere. With Rs1=2 and Re1=5, positions 2 and 5 give 2 and 3, positions 3–4
                // give 1, and the rest give 4.
                if(Rs1==Re1){
                    if(position==Rs1){
                        ProType=6;
                    }else {
                        ProType=4;
                    }
                }else {
                    if(position==Rs1){
                        ProType=2;
                    }else if(position==Re1){
                        ProType=3;
                    }else if(position>Rs1&&position<Re1){
                        ProType=1;
                    }else {
                        ProType=4;
                    }

                }

            }
        }else {
            // For any proType other than 1: negType -1 gives 4 everywhere. negType 1 gives 5 at
            // Rs1, 1 below it and 4 above it. Any other negType gives 1.
            if (negType != -1){
                if(negType==1){
                    if(position==Rs1){
                        ProType=5;
                    }   else if(position<Rs1){
                        ProType=1;
                    }else {
                        ProType=4;
                    }
                }else {
                    ProType=1;
                }
            }else {
                ProType=4;
            }

        }

        // Only reached in restricted mode; since the nested adapter is new on each bind, sections
        // bound while unrestricted carry no leftover restriction.
        itemAdapter.setNoPress(true, checkCutDw,Rs2,Re2, ProType,specialGradeName,rightItem1,rightItem2);

    }

    private MyClickListener<AreaEntity> mOnClick;

    public void setOnClick(MyClickListener<AreaEntity> onClick) {
        this.mOnClick = onClick;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_area_right;
    }

    private List<String> specialGradeName;
}
