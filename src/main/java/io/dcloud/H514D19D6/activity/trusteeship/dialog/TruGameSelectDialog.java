/*
 * Shows a four-column grid of games from a list carried in the fragment arguments and reports the
 * chosen game to a ChooseClickListener. The create factories pack the list, the showmore flag and,
 * optionally, a mode into the arguments; onCreateView unpacks them and initview builds the
 * adapter. Mode 1 shows the list as given, while any other mode copies it and, when showmore is
 * set, appends one extra entry. A cell the adapter flags as more opens SugPriceActivity instead of
 * calling the listener, and both paths then close the dialog.
 */
package io.dcloud.H514D19D6.activity.trusteeship.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.activity.trusteeship.adapter.TruGamesAreaAdapter2;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.tru_gamesleect_dialog)
public class TruGameSelectDialog extends BaseDialogFragment implements View.OnClickListener {
    @ViewInject(R.id.game_recyclerview)
    RecyclerView game_recyclerview;
    private TruGamesAreaAdapter2 adapter;
    private ArrayList<GameZoneServerListBean> gameZoneServerList;
    public TruGameSelectDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }
    /**
     * With no type argument, onCreateView reads type as 0, the getInt default, so a dialog from
     * this factory always takes the non-1 branch.
     */
    public static TruGameSelectDialog create(ArrayList<GameZoneServerListBean> gameZoneServerList, boolean showmore) {
        TruGameSelectDialog f = new TruGameSelectDialog();
        Bundle args = new Bundle();
        args.putSerializable("data", gameZoneServerList);
        // Stored as a serializable Boolean but read back with getBoolean, which returns the stored
        // value; a missing key reads as false.
        args.putSerializable("showmore", showmore);
        f.setArguments(args);
        return f;
    }
    private int type1;
    public static TruGameSelectDialog create(ArrayList<GameZoneServerListBean> gameZoneServerList, boolean showmore,int type) {
        // The mode travels in the arguments too, so it belongs to this dialog alone.
        TruGameSelectDialog f = new TruGameSelectDialog();
        Bundle args = new Bundle();
        args.putSerializable("data", gameZoneServerList);
        args.putSerializable("showmore", showmore);
        args.putInt("type", type);
        f.setArguments(args);
        return f;
    }
    private View view;
    @ViewInject(R.id.item)
    RelativeLayout item;
    /**
     * Replaced from the arguments in onCreateView before initview reads it, so the starting true
     * has no effect.
     */
    boolean showMoreBtn = true;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assumes the dialog came from a create factory; for a bare constructor call
        // getArguments() is null.
        gameZoneServerList = (ArrayList<GameZoneServerListBean>) getArguments().getSerializable("data");
        showMoreBtn = getArguments().getBoolean("showmore");
        type1 = getArguments().getInt("type");
        view = x.view().inject(this, inflater, container);
        initview();
        return view;
    }

    /**
     * 关闭弹框
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

    private void initview() {
        item.setOnClickListener(this);

        // Mode 1 passes the caller's list straight to the adapter and ignores showMoreBtn.
        if(type1==1) {
            adapter = new TruGamesAreaAdapter2(gameZoneServerList,1, new TruGamesAreaAdapter2.MyClickListener<GameZoneServerListBean>() {
                @Override
                public void onClick(GameZoneServerListBean data, int postion, boolean ismore) {
                    // With no listener set, every tap does nothing and the dialog stays open, the
                    // more cell included.
                    if (mChooseListener != null) {
                        if (ismore) {
                            startActivity(new Intent(getActivity(), SugPriceActivity.class).putExtra("tuoguan", true));
                        } else
                            mChooseListener.click(postion, data);
                        dismiss();
                    }
                }
            });
        }else {
            // Copies the list so that appending the extra entry leaves the caller's list alone: a
            // caller list of 7 games becomes 8 cells here, while the caller still holds 7.
            ArrayList<GameZoneServerListBean> mm = new ArrayList<>(gameZoneServerList);
            if (showMoreBtn) {
                // Extra entry with game ID 100; whether it counts as the more cell is up to
                // TruGamesAreaAdapter2.
                GameZoneServerListBean more = new GameZoneServerListBean();
                more.setGameID(100);
                more.setGameName("更多");
                mm.add(more);
            }
            adapter = new TruGamesAreaAdapter2(mm,0, new TruGamesAreaAdapter2.MyClickListener<GameZoneServerListBean>() {
                @Override
                public void onClick(GameZoneServerListBean data, int postion, boolean ismore) {
                    if (mChooseListener != null) {
                        if (ismore) {
                            startActivity(new Intent(getActivity(), SugPriceActivity.class).putExtra("tuoguan", true));
                        } else
                            mChooseListener.click(postion, data);
                        dismiss();
                    }
                }
            });
        }

        // Four columns, so the 8-cell example above makes two full rows.
        game_recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 4));
        game_recyclerview.setHasFixedSize(true);
        game_recyclerview.setAdapter(adapter);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.x = 0;
        // Y的坐标要大于 0 如果Y是0则显示在居中位置
        params.y = getResources().getDisplayMetrics().heightPixels;
        // Full width and content height, with a 0.6 dim enabled through FLAG_DIM_BEHIND; the
        // changes are pushed through the dialog's onWindowAttributesChanged instead of
        // Window.setAttributes.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.6f;// 设置窗口阴影为0.6
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND; // 设置阴影 set dim
        getDialog().onWindowAttributesChanged(params);
        // 点击空白处对话框消失false dialog non dismiss and otherwise single TextView
        // 内容填充不足时，点击文字可消失 内容多时只有点击空白处才可消失 true dismiss and otherwise
        // multi-item in one dialog
        getDialog().setCanceledOnTouchOutside(true);
    }

    public void myshow(FragmentManager fragmentManager) {
        // It is not shown again while already added (showNow adds it at once), so repeated taps
        // don't stack copies under the tag.
        if (!isAdded()) {
            this.showNow(fragmentManager, "pics");
        }
    }

    /**
     * Stays null until setmChooseListener is called, and is not stored in the arguments.
     */
    private ChooseClickListener mChooseListener;

    public TruGameSelectDialog setmChooseListener(ChooseClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }

    /**
     * Receives the tapped cell's position and its entry; it is never called for a cell the adapter
     * flags as more.
     */
    public interface ChooseClickListener {
        void click(int pos, GameZoneServerListBean type);
    }
}
