/*
 * Binds a help-center group per row: its icon, its title and up to four child titles in fixed text
 * slots. Rows whose group has no children are hidden. Clicks report through the nested
 * three-argument listener: a header tap sends the adapter position with type 1, and a child-slot
 * tap sends that child's index (0 to 3) with type 2. In both cases the whole group is passed as
 * the data.
 */
package io.dcloud.H514D19D6.activity.user.help.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.help.entity.HelpCenterBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

public class MyCusServiceAdapter extends MySimpleStateRvAdapter<HelpCenterBean> {
    private Context mContext;
    private MyClickListener<HelpCenterBean> ItemClick;

    public MyCusServiceAdapter(Context context) {
        mContext = context;
    }

    public void setItemClick(MyClickListener<HelpCenterBean> myClickListener) {
        ItemClick = myClickListener;
    }

    @Override
    public int layoutId(int i) {
        return R.layout.item_mycusservice;
    }

    @Override
    public void handleData(MyRvViewHolder myRvViewHolder, final int position, final HelpCenterBean data, State state) {
        ImageView img = (ImageView) myRvViewHolder.getView(R.id.img);
        ImageLoader.getInstance().displayImage(data.getIconUrl(), img);
        myRvViewHolder.setText(R.id.tv_head, data.getTitle());
        TextView tv_title1 = (TextView) myRvViewHolder.getView(R.id.tv_title1);
        TextView tv_title2 = (TextView) myRvViewHolder.getView(R.id.tv_title2);
        TextView tv_title3 = (TextView) myRvViewHolder.getView(R.id.tv_title3);
        TextView tv_title4 = (TextView) myRvViewHolder.getView(R.id.tv_title4);
        // With no children the item area is hidden, and the click handlers below still attach but
        // their slots stay empty.
        if (data.getChildrens().size() > 0) {
            myRvViewHolder.setViewVisibleGone(R.id.item,true);
            // All four slots are cleared before filling, because rows are recycled. Otherwise a
            // group with two children could still show the third and fourth titles of an earlier
            // group.
            tv_title1.setText("");
            tv_title2.setText("");
            tv_title3.setText("");
            tv_title4.setText("");
            // Only indexes 0 to 3 have a slot; children beyond the fourth are looped over but not
            // shown.
            for (int i = 0; i < data.getChildrens().size(); i++) {
                HelpCenterBean.Children childrenBean = data.getChildrens().get(i);
                switch (i) {
                    case 0:
                        tv_title1.setText(childrenBean.getTitle());
                        break;
                    case 1:
                        tv_title2.setText(childrenBean.getTitle());
                        break;
                    case 2:
                        tv_title3.setText(childrenBean.getTitle());
                        break;
                    case 3:
                        tv_title4.setText(childrenBean.getTitle());
                        break;
                }
            }
        }else myRvViewHolder.setViewVisibleGone(R.id.item,false);

        // This header listener uses the default OnMultiClickListener constructor, while the child
        // slots pass 1000.
        myRvViewHolder.getView(R.id.ll_head).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (ItemClick == null) return;
                // Type 1 marks a header tap, and its second argument is the adapter position.
                ItemClick.onClick(data, position, 1);
            }
        });

        tv_title1.setOnClickListener(new OnMultiClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                if (ItemClick == null) return;
                // An empty slot sends nothing. For example, a group with two children leaves slots
                // 3 and 4 blank, so taps there are ignored. The second argument here is the child
                // index, not the adapter position.
                if (!TextUtils.isEmpty(tv_title1.getText().toString())) {
                    ItemClick.onClick(data, 0, 2);
                }
            }
        });
        tv_title2.setOnClickListener(new OnMultiClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                if (ItemClick == null) return;
                if (!TextUtils.isEmpty(tv_title2.getText().toString())) {
                    ItemClick.onClick(data, 1, 2);
                }
            }
        });
        tv_title3.setOnClickListener(new OnMultiClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                if (ItemClick == null) return;
                if (!TextUtils.isEmpty(tv_title3.getText().toString())) {
                    ItemClick.onClick(data, 2, 2);
                }
            }
        });
        tv_title4.setOnClickListener(new OnMultiClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                if (ItemClick == null) return;
                if (!TextUtils.isEmpty(tv_title4.getText().toString())) {
                    ItemClick.onClick(data, 3, 2);
                }
            }
        });
    }
    /**
     * This nested listener is separate from the two-argument MyClickListener in the listener
     * package and adds a type argument that tells header taps (1) from child taps (2).
     */
    public interface  MyClickListener<T>{
        void  onClick( T t,int pos,int type);
    }
}
