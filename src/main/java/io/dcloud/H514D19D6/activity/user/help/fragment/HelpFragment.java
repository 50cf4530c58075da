/*
 * Shows the child questions of one help-center category in a list, taking the category whose title
 * matches the "title" argument from the list held by the hosting MyCusService activity. Tapping a
 * child records the click, then either opens HcDetailActivity with that item and its position, or
 * tries to enter a voice chat room through ImLoginPresenter. Through the presenter's view
 * callbacks, success opens the room with the id it receives and error shows the message. The
 * presenter is released in onDestroy.
 */
package io.dcloud.H514D19D6.activity.user.help.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.help.HcDetailActivity;
import io.dcloud.H514D19D6.activity.user.help.MyCusService;
import io.dcloud.H514D19D6.activity.user.help.adapter.NewQuestionListAdapter;
import io.dcloud.H514D19D6.activity.user.help.entity.HelpCenterBean;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.charroom.interfaces.IimLoginView;
import io.dcloud.charroom.presenter.ImLoginPresenter;
import io.dcloud.charroom.utils.ImRoomUtils;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.help_question_list)
public class HelpFragment extends BaseFragment implements IimLoginView {

    @ViewInject(R.id.recyclerView)
    public RecyclerView recyclerView;

    private String title = "";
    private List<HelpCenterBean> list;
    private List<HelpCenterBean.Children> adapterList;
    private NewQuestionListAdapter adapter;
    private ImLoginPresenter imLoginPresenter;
    /**
     * Every tap is reported through util.HelpCenterClick before branching. A user id of 0 means no
     * one is logged in, so a toast is shown instead of a login attempt. When login returns true
     * the room opens at once; when it returns false, a dialog is shown instead.
     */
    private NewQuestionListAdapter.MyClickListener<HelpCenterBean.Children> ItemClick = new NewQuestionListAdapter.MyClickListener<HelpCenterBean.Children>() {
        @Override
        public void onClick(HelpCenterBean.Children mylist, int position) {
            util.HelpCenterClick(mylist.getID());
            if ("1".equals(mylist.getIsChatroom())) {
                if (Util.getUserId() == 0) {
                    ToastUtils.showLong("未登录无法进入,语聊客服厅");
                } else {
                    if (imLoginPresenter.login("10002")) {
                        ImRoomUtils.openRoomActivity(getActivity(), "10002", 4);
                    } else {
                        Util.showDialog(getAppFragmentManager());
                    }
                }
            } else {
                startActivity(new Intent(getActivity(), HcDetailActivity.class)
                        .putExtra("bean", mylist).putExtra("selectposition", position));
            }
        }
    };

    /**
     * The title must come through the arguments bundle: initView reads it back with
     * getArguments(), which would be null for an instance built without this factory.
     */
    public static HelpFragment create(String title) {
        HelpFragment fragment = new HelpFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The cast requires the host activity to be MyCusService, and its list must already be
        // filled when this view is built.
        list = ((MyCusService) getActivity()).list;
        imLoginPresenter = new ImLoginPresenter(this);
        title = getArguments().getString("title");
        adapterList = new ArrayList<>();
        setDatas();
    }

    private void setDatas() {
        try {
            recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext(), LinearLayoutManager.VERTICAL, false));
            adapter = new NewQuestionListAdapter(MyApplication.getContext());
            adapter.setItemClick(ItemClick);
            recyclerView.setAdapter(adapter);
            // The first category with an exactly equal title wins. With no match, adapterList
            // stays the empty list from initView, so an empty list is shown. A null list or title
            // throws inside the try, and the adapter is then left attached without its data.
            for (HelpCenterBean hcBE : list) {
                if (hcBE.getTitle().equals(title)) {
                    adapterList = hcBE.getChildrens();
                    break;
                }
            }
            adapter.setLists(adapterList, null);
        } catch (Exception e) {

        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imLoginPresenter != null) {
            imLoginPresenter.onDestroy();
        }
    }

    @Override
    public ObservableTransformer getObservableTransformer() {
        // Presenter requests are disposed when this fragment is destroyed.
        return bindUntilEvent(FragmentEvent.DESTROY);
    }

    @Override
    public void error(String msg, int showType) {
        Util.dismissLoading();
        ToastUtils.showLong(msg);
    }

    @Override
    public void success(String msg, int showType) {
        Util.dismissLoading();
        ImRoomUtils.openRoomActivity(getActivity(), msg, 4);
    }
}
