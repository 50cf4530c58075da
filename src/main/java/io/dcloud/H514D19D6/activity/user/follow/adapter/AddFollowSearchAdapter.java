/*
 * Binds one search result row of item_follow: nickname, avatar through ImageLoader, a city and
 * tier line parsed from the level string, and a bottom line that falls back to a generated
 * greeting when the sign is empty. Each bind rewires three tap targets to two listener fields. The
 * right button reports to mOnclick with the row position, the whole row reports to mItemOnclick
 * with the position, and the training record view reports to mItemOnclick with -2. Listeners are
 * read only when a tap happens, so the setters may be called before or after rows are bound, and a
 * null listener makes the tap do nothing.
 */
package io.dcloud.H514D19D6.activity.user.follow.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.follow.entity.FollowSearchBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

public class AddFollowSearchAdapter extends MySimpleStateRvAdapter<FollowSearchBean.ResultBean> {
    private final Context mContext;
    /**
     * mOnclick receives only right button taps; row and training record taps go to mItemOnclick,
     * declared further down.
     */
    private MyClickListener<FollowSearchBean.ResultBean> mOnclick;
    //0-关注的点击图标 1-黑名单的点击图标
    private int mEnterType = 0;


    public AddFollowSearchAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, FollowSearchBean.ResultBean data, State state) {
        holder.setText(R.id.tv_top,data.getNickname());
        String str;
        // Level is comma separated: part 1 is the city and part 2 the tier code. For "a,b,2" the
        // center line reads "b\t中级代练", and a city of "无" drops the prefix. With fewer than three
        // parts tv_center is left empty and the tier stays 初级代练.
        holder.setText(R.id.tv_center,"");
        // tv_center is already blanked at this point, so a reused holder never keeps the previous
        // row's city when this level has no comma or fewer than three parts.
        if(data.getLevel().contains(",")){
            String[] split = data.getLevel().split(",");
            if(split.length>2){
                String tp = split[2];
                String city = split[1];
                switch (tp) {
                    case "1":
                        str="初级代练";
                        break;
                    case "2":
                        str="中级代练";
                        break;
                    case "3":
                        str="高级代练";
                        break;
                    default:
                        str="初级代练";
                        break;
                }
                holder.setText(R.id.tv_center,(city.equals("无") ? "":city+"\t")+str);
                str= tp.equals("1") ? "初级代练":tp.equals("2") ? "中级代练":tp.equals("3") ? "高级代练":"初级代练";
            }else{
                str="初级代练";
            }
        }else{
            str="初级代练";
        }
        // A non-empty sign is shown as is; otherwise a greeting is built from the tier, so an
        // empty sign with level "a,b,3" shows "我是代练通高级代练，欢迎叨扰".
        holder.setText(R.id.tv_bottom,data.getSign() != null && !TextUtils.isEmpty(data.getSign()) ? data.getSign() : "我是代练通"+(TextUtils.isEmpty(str) ? "初级代练" :str)+"，欢迎叨扰");
        ImageLoader.getInstance().displayImage(data.getIconurl(),((ImageView)holder.getView(R.id.iv_head)));
        holder.getView(R.id.tv_training_record).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(mItemOnclick!=null){
                    // -2 goes in place of a position so the shared item listener can tell a
                    // training record tap from a row tap, which always carries an index of zero or
                    // more.
                    mItemOnclick.onClick(data,-2);
                }
            }
        });
        //处理右边显示文字
        TextView tvRight=holder.getView(R.id.tv_right);
        // Visibility is set in both branches because holders are reused; setting only GONE would
        // leave the button hidden on later rows. It is hidden only in enter type 0 when isclosebtn
        // is 1.
        if(mEnterType==0&&data.getIsclosebtn()==1){
            tvRight.setVisibility(View.GONE);
        }else{
            tvRight.setVisibility(View.VISIBLE);
        }
        // Enter type 0 labels the button "找Ta代练"; any other value labels it "取消黑名单".
        tvRight.setText(mEnterType==0 ? "找Ta代练" : "取消黑名单");
        tvRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(mOnclick!=null){
                    // position is the value captured when the row was bound, so it matches the
                    // data object handed over with it.
                    mOnclick.onClick(data,position);
                }
            }
        });
        holder.getView(R.id.rl_item).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(mItemOnclick!=null){
                    mItemOnclick.onClick(data,position);
                }
            }
        });
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_follow;
    }
    private MyClickListener<FollowSearchBean.ResultBean> mItemOnclick;
    public void setOnclick(MyClickListener<FollowSearchBean.ResultBean> onclick){
        this.mOnclick=onclick;
    }
    public void setItemOnclick(MyClickListener<FollowSearchBean.ResultBean> itemOnclick){
        this.mItemOnclick=itemOnclick;
    }
}
