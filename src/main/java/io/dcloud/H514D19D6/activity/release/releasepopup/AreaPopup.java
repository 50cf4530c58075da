/*
 * Shows a full-screen, dimmed dialog for picking a game zone and server. The left list holds zone
 * names; the right list holds that zone's servers grouped into labelled segments. Callers
 * configure it with setAreaScreenData and setAreaOnClick before show. onCreateView injects the
 * views, creates the disposable container and calls getData. getData builds names and segments on
 * an io thread, then on the main thread resolves any preselected "zone/server" value with
 * getAreaPos and binds both adapters in initAreaScreenView. Tapping a server reports it with a
 * "zone/server" string and three positions, then dismisses.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaRightEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.GameEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.ItemEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.adapter.AreaLeftPopAdapter;
import io.dcloud.H514D19D6.activity.release.releasepopup.adapter.AreaRightPopAdapter;
import io.dcloud.H514D19D6.activity.release.releasepopup.fuzzysearch.PinyinUtil;
import io.dcloud.H514D19D6.activity.release.releasepopup.wight.TopSmoothScroller;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.DBUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * description：订单筛选区服
 */
@ContentView(R.layout.activity_area_pop)
public class AreaPopup extends BaseDialogFragment {

    @ViewInject(R.id.recycleview_left)
    RecyclerView AreaLeftRecyclerView;
    @ViewInject(R.id.recycleview_right)
    RecyclerView AreaRightRecyclerView;
    @ViewInject(R.id.tv_pop_title)
    TextView title;
    @ViewInject(R.id.et_search)
    EditText mEditSearchInput;
    @ViewInject(R.id.rl_screen)
    RelativeLayout rl_screen;
    @ViewInject(R.id.rl_search)
    RelativeLayout rl_search;
    @ViewInject(R.id.search_recyclerview)
    RecyclerView searchRecycleview;
    @ViewInject(R.id.ll_search_delete)
    LinearLayout ll_search_delete;
    @ViewInject(R.id.iv_search)
    ImageView iv_search;
    //区服一列几个
    private int MaxSection=15;
    /**
     * Zone names in the order of AreaZoneList; index i here matches allRightList.get(i), so one
     * left position indexes both lists.
     */
    private List<String> AreaLeftList;
    /**
     * For each zone, the segments setAreaRightList cut from its server list.
     */
    private List<List<AreaRightEntity>> allRightList;
    /**
     * Segments of the zone currently shown on the right.
     */
    private List<AreaRightEntity> AreaRightList;
    private List<GameZoneServerListBean.ZoneListBean> AreaZoneList;
    private MyClickListener<ItemEntity> mGameOnClick;
    private MyAreaClickListener mAreaOnClick;
    /**
     * Zone index and segment index of the selection; both start at 0, so the first zone and
     * segment show when nothing is preselected.
     */
    private int mSelectLeftPos=0,mSelectRightPos=0;
    /**
     * Index of the server inside its segment; -1 means no server is picked.
     */
    private int mSelectRightItemPos=-1;
    TopSmoothScroller mTopScroller;
    private String gameName="";
    /**
     * Shared with the adapters: rightState goes in through setLists, and rightItemState and
     * leftState through the right adapter's constructor. Their positions are read back when a
     * server is tapped.
     */
    private State rightState = new State();
    private State rightItemState = new State();
    private State leftState = new State();
    /**
     * Assigned only at this declaration, so the PopType == 2 check in SearchAreaClick always
     * passes.
     */
    private int PopType=2;//2区服  3项目 4道具
    /**
     * Only "107" splits zones into segments of 15 with range labels; "133" and "101" take the
     * single-zone path in SearchAreaClick.
     */
    private String GameID="107";//游戏类型
    /**
     * A preselection in the form "zone/server", resolved by getAreaPos.
     */
    private String checkValue="";//选中的内容
    AreaRightPopAdapter areaRightPopAdapter;
    AreaLeftPopAdapter areaLeftPopAdapter;
    /**
     * Created in onCreateView and cleared in onDestroy; getData adds its background build here, so
     * clearing disposes that work.
     */
    public CompositeDisposable compositeDisposable;

    public static AreaPopup creat()
    {
        return new AreaPopup();
    }
    /**
     * STYLE_NO_TITLE drops the dialog title bar; the look comes from the given theme.
     */
    public AreaPopup(){
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    //防止多次创建
    @Override
    public void show(FragmentManager fragmentManager, String tag) {
            LogUtil.e("removeShow");

        // The remove transaction is committed before super.show commits its own add, so the two
        // run in that order on the same manager.
        fragmentManager.beginTransaction().remove(this).commit();
        super.show(fragmentManager, tag);
    }



    /**
     * 区服弹窗
     * @param GameID
     * @param gameName
     * @param checkValue
     */
    public AreaPopup setAreaScreenData(String GameID, String gameName, List<GameZoneServerListBean.ZoneListBean> zonelist, String checkValue)
    {
        // Only stores the configuration; nothing is built until getData runs from onCreateView, so
        // this must be called before show.
        this.GameID=GameID;
        this.gameName=gameName;

        // 1000 means no split in practice. For example, 40 servers under "107" become segments of
        // 15, 15 and 10; under other games they stay one segment.
        if (GameID.equals("107"))MaxSection=15;
        else MaxSection=1000;//不分段
        AreaZoneList=zonelist;

        this.checkValue=checkValue;

        return this;
    }

    //不显示游戏名
    public AreaPopup setAreaScreenData(String GameID, List<GameZoneServerListBean.ZoneListBean> zonelist, String checkValue)
    {

        // Same as the overload above, but gameName keeps its earlier value, "" by default, so the
        // title then shows no game name.
        LogUtil.e("区服setAreaScreenData");
        this.GameID=GameID;
        if (GameID.equals("107"))MaxSection=15;
        else MaxSection=1000;
        AreaZoneList=zonelist;
        this.checkValue=checkValue;
        return this;
    }





    public void getData() {
        // Names and segments are both built from the list that adjustmentAreaList returns, so
        // their indexes line up.
        compositeDisposable.add(Observable.fromCallable(() -> {
                    AreaZoneList=Util.getInstance().adjustmentAreaList(AreaZoneList);
                    AreaLeftList=new ArrayList<>();
                    for(GameZoneServerListBean.ZoneListBean item:AreaZoneList)
                    { String zoneName=item.getZoneName();   AreaLeftList.add(zoneName);   }
                    return setAllRightList();

                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        allRightList -> {this.allRightList=allRightList;
                            // getAreaPos must run before initAreaScreenView, because the latter
                            // reads the positions it sets.
                            if(!TextUtils.isEmpty(checkValue))getAreaPos(checkValue.toString()) ;
                            initAreaScreenView();
                        },
                        e -> {
                            // 处理错误
                            LogUtil.e("RxJava错误: " + e);
                        }
                )
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes the pending build, so a result that arrives late is not delivered into a
        // destroyed view.
        if (compositeDisposable!=null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection also binds the @Event handler. The container is created before getData, which
        // adds to it at once.
        View mView=x.view().inject(this, inflater, container);
        compositeDisposable = new CompositeDisposable();
        LogUtil.e("区服onCreateView");
        getData();
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog opens on the selection panel with the search panel hidden.
        rl_screen.setVisibility(View.VISIBLE);
        rl_search.setVisibility(View.GONE);
    }

    private void saveHisGameList(GameEntity gameEntity){
        DBUtils.addGameEntity(gameEntity);
    }

    /**
     * Gaining focus opens the keyboard for the search box; losing focus closes it and hides the
     * search panel.
     */
    View.OnFocusChangeListener focusChangeListener=new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) { //获得焦点
                Util.getInstance().showKeyBoard(getActivity(),mEditSearchInput);

            } else {//失去焦点
                Util.closeKeyBoard(getActivity(),mEditSearchInput);
                rl_search.setVisibility(View.GONE);

            }
        }
    };



    private void initAreaScreenView() {
        // The game name is added in brackets only when it is non-empty.
        title.setText("选择区服"+(TextUtils.isEmpty(gameName)?"":"("+gameName+")"));
        AreaLeftRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        AreaRightRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        areaLeftPopAdapter=new AreaLeftPopAdapter();
        AreaLeftRecyclerView.setAdapter(areaLeftPopAdapter);
        areaRightPopAdapter=new AreaRightPopAdapter(getContext(),rightItemState,leftState);
        AreaRightRecyclerView.setAdapter(areaRightPopAdapter);
        rl_screen.setVisibility(View.VISIBLE);
        //区切换
        if(mSelectLeftPos>=allRightList.size()) mSelectLeftPos=allRightList.size()-1;
        // setPostion takes the same index as a string.
        leftState.setPos(mSelectLeftPos);
        leftState.setPostion(""+mSelectLeftPos);
        rightState.setPos(mSelectRightPos);
        rightItemState.setPos(mSelectRightItemPos);
        AreaRightList=allRightList.get(mSelectLeftPos);
        areaLeftPopAdapter.setLists(AreaLeftList,leftState);
        areaRightPopAdapter.setLists(AreaRightList,rightState);
        mTopScroller = new TopSmoothScroller(getActivity());
        // Scrolls the right list so the preselected segment comes to the top.
        mTopScroller.setTargetPosition(mSelectRightPos);
        // Switches the right list to the tapped zone's segments; rightState keeps its old
        // position.
        areaLeftPopAdapter.setOnClick((entity, pos) -> {
            leftState.setPos(pos);
            areaRightPopAdapter.setLists(AreaRightList=allRightList.get(pos),rightState);
            areaLeftPopAdapter.notifyDataSetChanged();

        });

        areaRightPopAdapter.setOnClick((entity, pos) -> {
            areaRightPopAdapter.notifyDataSetChanged();
            // Builds the same "zone/server" form that getAreaPos parses. The listener gets the
            // zone, segment and in-segment positions held by the shared State objects.
            String select= AreaLeftList.get(leftState.getPos())+"/"+entity.getServerName();
            if(mAreaOnClick!=null)
                mAreaOnClick.onClick(entity,select,leftState.getPos(),rightState.getPos(),rightItemState.getPos());
            dismissAllowingStateLoss();
        });

        // Any exception from the scroll is swallowed, so the dialog still shows.
        try {
            AreaRightRecyclerView.getLayoutManager().startSmoothScroll(mTopScroller);
        } catch (Exception e) {
        }

    }

    //获取区服pos
    private void getAreaPos( String serverName) {
        // Without a "/" nothing changes, and the defaults 0, 0 and -1 stay. Example: "A/S7" sets
        // the index of zone A, then scans A's segments for S7 and takes its segment index and its
        // index inside that segment. An unknown zone falls back to 0 and leaves the segment
        // positions untouched.
        if(serverName.indexOf("/")!=-1) {
            String[] name = serverName.split("/");
            //区名
            String left_name = name[0];
            //服名
            String right_name = name[1];
            //获取区index
            mSelectLeftPos=AreaLeftList.indexOf(left_name);
            if(mSelectLeftPos==-1){mSelectLeftPos=0;return;}
            AreaRightList=allRightList.get(mSelectLeftPos);
            //遍历区名中的服名
            for (AreaRightEntity allEntity : AreaRightList) {
                List<AreaEntity> leftEntityList = allEntity.getList();
                for (AreaEntity entity : leftEntityList) {
                    // Stops at the first segment that holds a server with this name.
                    if (entity.getServerName().equals(right_name)) {
                        mSelectRightItemPos = allEntity.getList().indexOf(entity);
                        mSelectRightPos=AreaRightList.indexOf(allEntity);
                        return;
                    }
                }
            }
        }


    }


    //获取所有分段区服数据
    private List<List<AreaRightEntity>> setAllRightList()
    {
        // One segment list per zone, in the order of AreaZoneList.
        List<List<AreaRightEntity>> allRightList=new ArrayList<>();
        for(int i=0;i<AreaZoneList.size();i++)
            allRightList.add(setAreaRightList(i));
        return allRightList;
    }

    //获取单个分段区服数据
    private  List<AreaRightEntity>  setAreaRightList(int pos) {
        List<AreaRightEntity> rightList=new ArrayList<>();
        List<AreaEntity> leftEntityList = new ArrayList<>();
        List<GameZoneServerListBean.ZoneListBean.ServerListBean> serverList = AreaZoneList.get(pos).getServerList();
        // leftpos counts segments closed by filling up and starts at 1; rightpos counts servers in
        // the open segment.
        int leftpos=1;
        int rightpos=0;//段内数量
        for(GameZoneServerListBean.ZoneListBean.ServerListBean item:serverList){
            String zoneServerName = item.getServerName();
            String ValueId = item.getCode();
            AreaEntity areaEntity = new AreaEntity(zoneServerName, ValueId, item.getServerName());
            //默认服
            if (item.getServerName().equals("默认服")) {
                // A server named 默认服 closes the open segment at once, with any servers gathered
                // before it, under an empty label. rightpos is not reset, so its count toward
                // MaxSection carries on.
                leftEntityList.add(areaEntity);
                AreaRightEntity rightEntity=new  AreaRightEntity("",GameID,leftEntityList);
                rightList.add(rightEntity);
                leftEntityList = new ArrayList<>();
            } else {
                // With MaxSection 15, the 15th counted server goes into the branch below, is added
                // last, and closes a segment labelled first-last, such as "S1-S15".
                rightpos++;
                //满一段
                if(rightpos==MaxSection)
                {
                    // The label runs from the first to the last server held in the segment.
                    String rightName = (leftEntityList.isEmpty() ? zoneServerName : leftEntityList.get(0).getServerName()) + "-" + zoneServerName;
                    leftEntityList.add(areaEntity);
                    AreaRightEntity rightEntity=new  AreaRightEntity(rightName,GameID,leftEntityList);
                    rightList.add(rightEntity);
                    leftpos++;
                    leftEntityList = new ArrayList<>();
                    rightpos=0;//数量归零
                }
                else {
                    leftEntityList.add(areaEntity);
                    //最后一服
                  if(serverList.indexOf(item)==serverList.size()-1)
                  {
                      // The last server closes the remaining partial segment. Only "107" gets a
                      // label, taken from server-list indexes leftpos*15-14 and that plus the
                      // segment size, each clamped to the last index. For example, 20 servers with
                      // leftpos 2 give 16 and 21, clamped to 19. The last item is found with
                      // indexOf, which returns the first equal element.
                      String rightName="";
                      //分段截取后面段名
                      if(GameID.equals("107"))rightName=serverList.get(leftpos*15-14>=serverList.size()?serverList.size()-1:leftpos*15-14).getServerName() + "-" + serverList.get((leftpos*15-14)+(leftEntityList.size())>=serverList.size()?serverList.size()-1:(leftpos*15-14)+(leftEntityList.size())).getServerName();

                      AreaRightEntity rightEntity=new  AreaRightEntity(rightName,GameID,leftEntityList);
                      rightList.add(rightEntity);
                      leftEntityList = new ArrayList<>();
                  }
                }
            }
        }
        return rightList;
    }


    //长列表需要操作的数据
    private List<ItemEntity> fillData() {
        // Flattens every server into a searchable item named "zone server", with its pinyin list
        // and full pinyin. The first letter is kept upper-case only when it is A-Z, otherwise it
        // is empty; every item gets type 4. AreaZoneList and AreaLeftList are rebuilt here as in
        // getData.
        List<ItemEntity> mItems = new ArrayList<>();
        List<AreaEntity> mAreaList = new ArrayList<>();
        AreaZoneList=Util.getInstance().adjustmentAreaList(AreaZoneList);
        AreaLeftList=new ArrayList<>();
        for(GameZoneServerListBean.ZoneListBean item:AreaZoneList)
        {
            String zoneName=item.getZoneName();
            AreaLeftList.add(zoneName);
            if(item.getServerList()!=null&&item.getServerList().size()>0)
            {
                for (GameZoneServerListBean.ZoneListBean.ServerListBean item2:item.getServerList() ) {
                    String zoneServerName=zoneName+" "+item2.getServerName();
                    String ValueId=item2.getCode();
                    AreaEntity areaEntity=new AreaEntity(zoneServerName,ValueId,item2.getServerName());
                    mAreaList.add(areaEntity);
                }
            }

        }


        for (AreaEntity entity : mAreaList) {
            String name = entity.getZoneServerName();
            List<String> spellList = PinyinUtil.getPinYinList(name);
            String firstSpell = "";
            List<String> allSpell = new ArrayList<>();
            List<String> searchList = new ArrayList<>();
            String all_name = entity.getZoneServerName();
            searchList.add(all_name);
            String fullSpell = PinyinUtil.getPinYin(all_name);
            allSpell.add(fullSpell);
            if (spellList != null && !spellList.isEmpty()) {
                String firstChar = spellList.get(0).substring(0, 1).toUpperCase();
                if (firstChar.matches("[A-Z]")) {
                    firstSpell = firstChar.toUpperCase();
                }
            }

            ItemEntity itemEntity = new ItemEntity(GameID,entity.getZoneServerID(), entity.getZoneServerName(), searchList, firstSpell, spellList, allSpell, 4);
            mItems.add(itemEntity);
        }
        return mItems;
    }





    /**
     * Notifies mGameOnClick first, which has no null check, so it must be set. It then saves a
     * game to history by item type: type 1 takes the entry at position from the history list, type
     * 2 from the popular list, and any other type builds one from the item's value, ID and URL.
     * The dialog closes afterwards.
     */
    private void SearchGameOnlick(ItemEntity item, int position){
        LogUtil.e("SearchGameOnlick:"+item.getmGameName());
        mGameOnClick.onClick(item,position);
        //保存到历史游戏
        if(item.getmItemType()==1)
        {
            GameEntity gameEntity = item.getmHisList().get(position);
            saveHisGameList(gameEntity);
        }
        //保存到热门游戏
        else  if(item.getmItemType()==2)
        {
            GameEntity gameEntity = item.getmPopularList().get(position);
            saveHisGameList(gameEntity);
        }
        //保存EditSearchInput游戏
        else
        {
            saveHisGameList(new GameEntity(item.getValue(),item.getmGameID(),item.getmUrl()));
        }
        dismissAllowingStateLoss();
    }

    /**
     * Maps a search result back to positions. With the separator present, the text before it is
     * the zone and the text after it the server. split reads fenge as a regular expression, while
     * contains matches it literally. An empty zone part keeps the previous zone index, and -1
     * falls back to 0. When isTrue, the first match goes to mAreaOnClick and the dialog closes, as
     * if it were tapped.
     */
    private void SearchAreaClick(String Areaname,String fenge,boolean isTrue)
    {
        //分段的服名或项目名或道具
        if(Areaname.contains(fenge)) {
            String[] searchName = Areaname.split(fenge);
            String left_name = searchName[0];
            String right_name = (searchName.length == 2 ? searchName[1] : "");
            //获取区index
            if(!TextUtils.isEmpty(left_name))
                mSelectLeftPos = AreaLeftList.indexOf(left_name);
            mSelectLeftPos=(mSelectLeftPos==-1?0:mSelectLeftPos);
            AreaRightList = allRightList.get(mSelectLeftPos);
            //大区内遍历所有分段
            for (AreaRightEntity leftEntity : AreaRightList) {
                List<AreaEntity> rightEntityList = leftEntity.getList();
                for (AreaEntity entity : rightEntityList) {
                    if (entity.getServerName().equals(right_name)) {
                        //2层服名的分段index
                        if (PopType == 2)  mSelectRightPos=AreaRightList.indexOf(leftEntity);
                        mSelectRightItemPos =rightEntityList.indexOf(entity);
                        //自动回显
                        if (isTrue) {
                            LogUtil.e("mSelectLeftPos=" + mSelectLeftPos + "\tmSelectRightPos=" + mSelectRightPos + "\tmSelectRightItemPos=" + mSelectRightItemPos);
                            String select = left_name + "/" + right_name;
                            mAreaOnClick.onClick(entity, select, mSelectLeftPos, mSelectRightPos, mSelectRightItemPos);
                            dismissAllowingStateLoss();
                        }
                        return;
                    }
                }
            }
        }
        //只有一层无项目类
        else if(GameID.equals("133")||GameID.equals("101")) {
            // For "133" and "101" the zone and segment are fixed at 0 and only the in-segment
            // index is searched. break ends only the inner loop, so later segments are still
            // scanned and the last match wins.
            mSelectLeftPos=0;
            mSelectRightPos=0;
            AreaRightList = allRightList.get(0);
            for (AreaRightEntity leftEntity : AreaRightList) {
                List<AreaEntity> rightEntityList = leftEntity.getList();
                for (AreaEntity entity : rightEntityList) {
                    if (entity.getServerName().equals(Areaname)) {
                        //服名在分段内的index
                        mSelectRightItemPos =rightEntityList.indexOf(entity);
                        break;
                    }
                }
            }
        }
        //大师区服特定
        else if(Areaname.equals("大师"))
        {
            // The "大师" zone is picked as a whole: its index, with the first segment and the first
            // server.
            mSelectLeftPos=AreaLeftList.indexOf("大师");
            mSelectRightPos=0;
            mSelectRightItemPos=0;
        }


        }


    /**
     * Both setters return this, so calls can be chained after creat().
     */
    public AreaPopup setGameOnClick(MyClickListener<ItemEntity> gameOnClick) {
        mGameOnClick = gameOnClick;
        return this;
    }

    public AreaPopup setAreaOnClick(MyAreaClickListener gameOnClick) {
        mAreaOnClick = gameOnClick;
        return this;
    }



    /**
     * pos1 is the zone index, pos2 the segment index within the zone, pos3 the server's index
     * within the segment; select is "zone/server".
     */
    public interface MyAreaClickListener<T> {
        void onClick(T entity, String select,int pos1, int pos2,int pos3);
    }

    @Event({R.id.item,R.id.ll_delete,R.id.ll_delete2,R.id.ll_search_delete})
    private void popOnlick(View view) {

        switch (view.getId()) {
            case R.id.item:
                dismissAllowingStateLoss();
                break;
            case R.id.ll_delete:
            case R.id.ll_delete2:
                if (rl_search.isShown()) {
                    mEditSearchInput.setText("");
                    mEditSearchInput.clearFocus();

                } else
                    dismissAllowingStateLoss();
                break;
            case R.id.ll_search_delete:
                mEditSearchInput.setText("");
                mEditSearchInput.clearFocus();
                // Hides the clear button once the box is empty.
                ll_search_delete.setVisibility(View.GONE);
                break;

        }



    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window fills the screen, dims what lies behind by 0.6 and gets y set to the screen
        // height; a touch outside the content cancels the dialog.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0; lp.y = getResources().getDisplayMetrics().heightPixels;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.6f;lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(lp);
        getDialog().setCanceledOnTouchOutside(true);
    }


}
