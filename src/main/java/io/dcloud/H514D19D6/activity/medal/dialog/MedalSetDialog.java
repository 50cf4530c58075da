/*
 * Lets the user pick which medals to wear, up to maxWearingMedal, from a three-column grid, and
 * hands the picks to a confirm listener. setDataList and setMaxWearingMedal must be called before
 * showing, because onCreateView builds the grid from them straight away. The selection lives in
 * two collections kept in step. One is the State's ID list, which MedalCheckAdapter reads for
 * check marks. The other is checkModel, the medal objects passed to the listener on confirm.
 */
package io.dcloud.H514D19D6.activity.medal.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.medal.adapter.MedalCheckAdapter;
import io.dcloud.H514D19D6.activity.medal.entity.UserAchieveMedalModel;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.dcloud.H514D19D6.wight.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * #Des: 勋章佩戴
 */

@ContentView(R.layout.dialog_medal_set)
public class MedalSetDialog extends BaseDialogFragment {
    @ViewInject(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Must be non-null before the view is created, since initCheckMeadid iterates it.
     */
    private List<UserAchieveMedalModel.ResultDTO> activeMedals;
    /**
     * The limit on selected medals. Values 3 and 1 also decide preselection and showType. The
     * default of 0 lets nothing new be selected.
     */
    private int maxWearingMedal;

    private OnclickListener listener;

    private final String noMoreCheckHint = "已经最大佩戴数量了";
    private State state;
    /**
     * The medal objects in the order they were selected. This same list is handed to the listener.
     */
    private List<UserAchieveMedalModel.ResultDTO> checkModel;

    public MedalSetDialog(){
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    public static MedalSetDialog build(){
        return new MedalSetDialog();
    }

    public MedalSetDialog setDataList(List<UserAchieveMedalModel.ResultDTO> activeMedals){
        this.activeMedals = activeMedals;
        return this;
    }
    public MedalSetDialog setMaxWearingMedal(int maxWearingMedal){
        this.maxWearingMedal = maxWearingMedal;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);

        // Both are created before initRecy, because the tap handler and the preselection write
        // into them.
        state = new State();
        checkModel = new ArrayList<>();
        initRecy();

        return view;
    }

    private void initRecy() {
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(),3));
        recyclerview.addItemDecoration(new GridDividerItemDecoration(3, AutoSizeUtils.mm2px(getContext(),50), 0, AutoSizeUtils.mm2px(getContext(),50)));
        MedalCheckAdapter medalListAdapter = new MedalCheckAdapter(getActivity());
        recyclerview.setAdapter(medalListAdapter);
        // A tap removes the medal if it is selected. Otherwise it adds the medal only while under
        // the limit. For example, with a limit of 3 and 3 already picked, a fourth tap changes
        // nothing.
        medalListAdapter.setListener((data, position) -> {
            if(state.getPostionS().contains(data.getMedalID())){
                state.getPostionS().remove(data.getMedalID());
                checkModel.remove(data);
            }else {
                if(checkModel.size()<maxWearingMedal){
                    state.getPostionS().add(data.getMedalID());
                    checkModel.add(data);
                }
            }
            // A full refresh, so every check mark is redrawn from the updated State.
            medalListAdapter.notifyDataSetChanged();
        });
        // Must run before setLists so the first bind already shows the current choices.
        initCheckMeadid();
        medalListAdapter.setLists(activeMedals, state);
    }

    private void initCheckMeadid() {
        List<Integer> medalIds = new ArrayList<>();
        for(UserAchieveMedalModel.ResultDTO resultDTO : activeMedals){
            // A limit of 3 preselects medals with CenterShow 1, and a limit of 1 preselects those
            // with TitleShow 1. Any other limit preselects none.
            if((maxWearingMedal==3 && resultDTO.getCenterShow()==1) || (maxWearingMedal==1 && resultDTO.getTitleShow()==1)){
                checkModel.add(resultDTO);
                medalIds.add(resultDTO.getMedalID());
            }
        }

        // Replaces the State's ID list with the fresh one built above.
        state.setPostionS(medalIds);
    }

    public MedalSetDialog setConfirmListener(OnclickListener listener){
        this.listener = listener;
        return this;
    }

    @Event(value = {R.id.txt_confirm, R.id.ll_close})
    private void myonlick(View view){
        // For example, a limit of 3 sends showType 1 and a limit of 1 sends showType 2. Both
        // buttons then dismiss the dialog.
        if(view.getId() == R.id.txt_confirm){
            if(listener!=null){
                //showType 是中间是1 还是 称号是2
                listener.btnClick(checkModel,maxWearingMedal==1?2:1);
            }
        }

        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

      /**
       * Receives the selected medals and the showType derived from the limit when confirm is
       * tapped.
       */
      public interface OnclickListener{
        void btnClick(List<UserAchieveMedalModel.ResultDTO> checkModelList, int showType);
    }
}
