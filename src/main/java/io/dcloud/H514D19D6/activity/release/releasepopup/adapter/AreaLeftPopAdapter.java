/*
 * Renders plain strings as the left column of a picker and highlights the row whose index matches
 * the State position. setNoPress can restrict which rows are selectable. Restricted rows are drawn
 * grey, and their taps are dropped before they reach the listener set through setOnClick.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

import java.util.Arrays;
import java.util.List;

public class AreaLeftPopAdapter extends MySimpleStateRvAdapter<String> {
    private int proType = 1;
    private boolean NoPress = false;
    private int LClickType = 1;
    private int pressPosStart = -1;
    private int pressPosEnd = -1;
    private String leftH1="";
    private String leftH2="";
    /**
     * Stores the restriction and rebinds. With proType 3, only indices up to start are allowed;
     * any other proType allows start through end inclusive. The h argument must be non-null,
     * because equals is called on it to pick the three-name or four-name grade list.
     */
    public void setNoPress( boolean NoPress,int val,int start,int end,String h,String leftH1,String leftH2){
        this.proType=val;
        this.NoPress=NoPress;
        this.pressPosStart=start;
        this.pressPosEnd=end;
        this.leftH1=leftH1;
        this.leftH2=leftH2;
        List<String> strings = Arrays.asList("王牌", "大师", "传奇", "车神");
        List<String> specialGrade = Arrays.asList("王牌", "传奇", "车神");
        specialGradeName = h.equals("136") ? specialGrade : strings;
        notifyDataSetChanged();
    }


    @Override
    public void handleData(MyRvViewHolder holder, final int position, final String data, State viewType) {
        TextView textView = (TextView) holder.getView(R.id.tv_name);
        // Without a State, the row gets only its text and click handler and no colouring.
        if(viewType!=null){
            textView.setBackgroundColor(Color.parseColor((viewType.getPos() == position) ? "#205190FF" : "#F5F5F5"));
            if(NoPress){
                if(proType==3){
                    // Example with proType 3 and start 2: rows 0–2 are dark, and rows 3 and above
                    // are grey. For other types with start 2 and end 5, rows 2–5 are dark and the
                    // rest are grey.
                    textView.setTextColor( (position>pressPosStart)? Color.parseColor("#999999"):Color.parseColor("#333333"));
                }else {
                    textView.setTextColor((position>=pressPosStart&&position<=pressPosEnd)? Color.parseColor("#333333"):Color.parseColor("#999999"));
                }

            }else {
                textView.setTextColor((viewType.getPos() == position) ? Color.parseColor("#5190FF") : Color.parseColor("#333333"));
            }

        }
        textView.setText(data);
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (mOnClick != null) {
                    // Repeats the colouring rule so that greyed rows ignore taps; the position is
                    // the one captured at bind time.
                    if(NoPress){
                        if(proType==3){
                            if(position>pressPosStart){
                                return;
                            }
                        }else if(position<pressPosStart||position>pressPosEnd){
                            return;
                        }

                    }
                    mOnClick.onClick(data, position);
                }
            }
        });

    }

    private MyClickListener<String> mOnClick;

    public void setOnClick(MyClickListener<String> onClick) {
        this.mOnClick = onClick;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_area_left;
    }

    private List<String> specialGradeName;
}
