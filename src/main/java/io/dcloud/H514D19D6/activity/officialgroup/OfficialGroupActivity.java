/*
 * Fetches a list of games through the "WeChat/GetGameWeChatGroupList" action and shows, for the
 * selected game, its name, group QR code image and comment text in a scrollable panel. Creation
 * wires up the text watcher and the two lists before the request, so `complete()` can hand the
 * parsed list and the shared `state` to the main adapter and then select a default game. Typing
 * filters `list` by game name and animates the height of the search panel, and picking a result
 * selects that game. Sharing and saving read the QR code URL at `state`'s position; saving may
 * first go through a permission screen whose answer comes back over EventBus.
 */
package io.dcloud.H514D19D6.activity.officialgroup;

import android.Manifest;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gcssloop.widget.RCRelativeLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.officialgroup.adapter.GameSearchAdapter;
import io.dcloud.H514D19D6.activity.officialgroup.adapter.OfficialGroupGameAdapter;
import io.dcloud.H514D19D6.activity.officialgroup.entity.GameWeChatGroupListEntity;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ImageLoaderUtil;
import io.dcloud.H514D19D6.utils.ImageUtils;
import io.dcloud.H514D19D6.utils.PermissionsChecker;
import io.dcloud.H514D19D6.utils.ShareImgDialog;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.DropAnim;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 官方社群
 */
@ContentView(R.layout.activity_official_group)
public class OfficialGroupActivity extends NewBaseActivity implements NewResultListener<ObsResultBean> {
    /**
     * Selected position shared with the main adapter through `setLists`; it is used as an index
     * into `adapter.getLists()`, and `getQRcodeImg` treats -1 as no selection.
     */
    private State<GameWeChatGroupListEntity.ResultDTO> state = new State<>();
    @ViewInject(R.id.rc_search)
    RCRelativeLayout rc_search;
    @ViewInject(R.id.iv_wx)
    ImageView iv_wx;
    @ViewInject(R.id.txt_game_name)
    TextView txt_game_name;
    @ViewInject(R.id.et_content)
    EditText et_content;
    @ViewInject(R.id.line)
    View line;
    @ViewInject(R.id.txt_example_content)
    TextView txt_example_content;
    @ViewInject(R.id.recyclerview)
    RecyclerView recyclerview;
    @ViewInject(R.id.search_recyclerview)
    RecyclerView search_recyclerview;
    @ViewInject(R.id.scroll_view)
    ScrollView scroll_view;
    private OfficialGroupGameAdapter adapter;
    private GameSearchAdapter searchAdapter;
    /**
     * Null until the first successful response. `checkGame` stores `indexOf` positions from this
     * list, which are later read back through `adapter.getLists()`, so both must keep the same
     * order.
     */
    private List<GameWeChatGroupListEntity.ResultDTO> list;//当前使用的数据源只有一个即这个
    /**
     * Game to preselect, taken from the launching intent; 107 when the extra is absent.
     */
    private int checkGameID;
    private PermissionsChecker mPermissionsChecker;
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, including clearing the field, so an empty field collapses the
            // results.
            assessmentGame(s);
        }
    };
    /**
     * Number of result rows the search panel is currently sized for; the next animation starts
     * from this height, and 0 means collapsed.
     */
    int showSearchSize = 0;

    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        // The request comes last so that the adapters already exist when `complete()` calls
        // `adapter.setLists`.
        init();
        setLineBg();
        initRcyView();
        GetGameWeChatGroupList();
    }


    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }

    private void init() {
        checkGameID = getIntent().getIntExtra("checkGameID", 107);
        // Registered here and unregistered in `onDestroy`; this is needed so `permission_result`
        // receives answers.
        EventBus.getDefault().register(this);
        mPermissionsChecker = new PermissionsChecker(this);
        et_content.addTextChangedListener(textWatcher);
    }

    private void initRcyView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new OfficialGroupGameAdapter(this);
        recyclerview.setAdapter(adapter);
        adapter.setItemClick((dto, pos) -> checkGame(dto));

        search_recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchAdapter = new GameSearchAdapter(this, (dto, pos) -> {
            // Collapses the panel to the search box height before the chosen game is selected.
            showSearchResult(0);
            checkGame(dto);
        });
        search_recyclerview.setAdapter(searchAdapter);
    }

    private void GetGameWeChatGroupList() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // Sends an empty parameter map; the reply arrives in `complete()` or `error()` because
        // this activity is the listener.
        NewObservable.getInstance().GetHttp_Other(this, compositeDisposable, map,
                ObsResultBean.build().setAction("WeChat/GetGameWeChatGroupList"));
    }

    private void toWxGroup() {


        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true); // 第二个参
        // 为微信的appid
        iwxapi.registerApp("YOUR_WECHAT_APP_ID"); // 将用户的appid注册到微信

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序的原始id
        req.path = "";
        // Requests the release build of the mini program identified by `userName`, with an empty
        // start path.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;////可选打开 开发版，体验版和正式版
        iwxapi.sendReq(req); // 请求吊起

    }

    @Event({R.id.ll_left, R.id.txt_save_img, R.id.txt_share_img})
    private void mOnlick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.txt_share_img:
                // Uses the selected game's QR code URL as both the image and the link of the share
                // dialog.
                ShareImgDialog.build().setImgUrl(adapter.getLists().get(state.getPos()).getQRCodeUrl())
                        .setLinkUrl(adapter.getLists().get(state.getPos()).getQRCodeUrl()).show(getAppFragmentManager(), "ShareImgDialog");
                break;
            case R.id.txt_save_img:
                // Write permission is only checked on API 23 up to below 33; other versions save
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    if (mPermissionsChecker.lacksPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {//无权限
                        // The request runs on a separate screen, tagged with this class's simple
                        // name, and the answer returns through `permission_result`.
                        PermissionImgUtil.build().toPermissionsTransferAc(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, OfficialGroupActivity.class.getSimpleName());
                    } else {
                        saveImgs();
                    }
                } else {
                    saveImgs();
                }
                break;
        }
    }

    private boolean haveList() {
        return list != null && list.size() > 0;
    }


    private void setLineBg() {
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0xFF5B96FF, 0xFF1D6FFF});
        // The radius is in pixels, and the gradient runs from the first colour at the top to the
        // second at the bottom.
        gradientDrawable.setCornerRadius(20f);
        line.setBackground(gradientDrawable);
    }

    /**
     * 设置右侧的显示
     */
    private void setRightContent(GameWeChatGroupListEntity.ResultDTO entity) {
        // The panel becomes visible on the first selection.
        scroll_view.setVisibility(View.VISIBLE);
        txt_game_name.setText(entity.getGame());
        ImageLoaderUtil.loadImage_head_context(this, entity.getQRCodeUrl(), iv_wx, R.color.white);
        txt_example_content.setText(entity.getComment());
        Util.setTextColor(txt_example_content, "发送“0”加入新用户接单群，享新用户福利红包", "#E65050");
    }

    /**
     * 搜索游戏
     */
    private void assessmentGame(Editable s) {
        // A new list is built on every edit. Matching uses `String.contains`, so it is
        // case-sensitive: typing "fight" matches "Street fight" but not "Fighter". With no data
        // loaded yet, the result is empty.
        List<GameWeChatGroupListEntity.ResultDTO> searchLists = new ArrayList<>();
        if (haveList() && s.length() > 0) {
            for (GameWeChatGroupListEntity.ResultDTO dto : list) {
                if (dto.getGame().contains(s.toString())) {
                    searchLists.add(dto);
                }
            }
        }
        showSearchResult(searchLists.size());
        // The search adapter gets no selection state, so it shows no selected row.
        searchAdapter.setLists(searchLists, null);
    }


    private void showSearchResult(int size) {
        //动画框高度需要加上搜索框高度46
        int px46 = AutoSizeUtils.mm2px(this, 46);
        // Each row is 80 design units and the search box adds 46. For example, going from 0 to 3
        // results animates from 0 to mm2px(240)+px46. Going from 3 to 2 animates from
        // mm2px(240)+px46 to mm2px(160)+px46.
        if (size > 0) {
            // An unchanged count skips re-animating the panel.
            if (size != showSearchSize) {
                int oldHeight = AutoSizeUtils.mm2px(this, showSearchSize * 80);
                int newHeight = AutoSizeUtils.mm2px(this, size * 80);
                DropAnim.getInstance().animateHeight(rc_search,
                        oldHeight != 0 ? oldHeight + px46 : oldHeight, newHeight + px46, true);
                showSearchSize = size;
            }
        } else {
            int oldHeight = AutoSizeUtils.mm2px(this, showSearchSize * 80);
            // Collapses the panel to the search box height only, starting from 0 if it was already
            // collapsed.
            DropAnim.getInstance().animateHeight(rc_search, oldHeight != 0 ? oldHeight + px46 : oldHeight, 0 + px46, false);
            showSearchSize = 0;
        }
    }

    /**
     * 保存二维码
     */
    private void saveImgs() {
        String imgurl = getQRcodeImg();
        // An empty URL, whether there is no selection or no data, shows a failure toast instead of
        // saving.
        if (!TextUtils.isEmpty(imgurl)) {
            ImageUtils.getInstance().saveImgs(this, imgurl);
        } else {
            ToastUtils.showShort("保存失败");
        }
    }


    /**
     * 获取二维码图片
     */
    private String getQRcodeImg() {
        String img = "";
        // Any exception leaves `img` empty, so `saveImgs` reports the failure.
        try {
            if (haveList() && state.getPos() != -1) {
                img = adapter.getLists().get(state.getPos()).getQRCodeUrl();
            }
        } catch (Exception e) {
        }
        return img;
    }


    /**
     * 展示默认游戏
     */
    private void checkMorenGame() {
        GameWeChatGroupListEntity.ResultDTO checkD = null;
        // Every entry is scanned, and the requested game takes precedence over game 107. When nothing
        // matches, no game is selected and the right side stays as it is.
        for (GameWeChatGroupListEntity.ResultDTO result : list) {
            // For IDs [107, 5, 9] with `checkGameID` 9, game 107 is taken first and then replaced
            // by 9. Among duplicates, the first entry with ID 107 is kept, but the last entry
            // matching `checkGameID` wins.
            if (result.getGameID() == 107 && checkD == null) {
                checkD = result;
            }
            if (result.getGameID() == checkGameID) {
                checkD = result;
            }
        }
        if (checkD != null) {
            checkGame(checkD);
        }
    }

    private void checkGame(GameWeChatGroupListEntity.ResultDTO dto) {
        if (haveList()) {
            // `indexOf` relies on the DTO's `equals`. Search results are the same objects taken
            // from `list`, so they are found; an object not in the list gives -1.
            state.setPos(list.indexOf(dto));
            setRightContent(dto);
            // Redraws the whole list so the adapter can show the highlight from `state`.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void complete(ObsResultBean resultBean) {
        try {
            String result = resultBean.getResult();
            String action = resultBean.getAction();
            switch (action) {
                case "WeChat/GetGameWeChatGroupList":
                    GameWeChatGroupListEntity dataBean = GsonTools.changeGsonToBean(result, GameWeChatGroupListEntity.class);
                    // Only return code 1 is handled. Other codes leave the screen unchanged, and
                    // parse failures are printed by the catch block.
                    if (dataBean.getReturnCode() == 1) {
                        // `list` is set to a new `ArrayList` of the response entries.
                        list = new ArrayList<>(dataBean.getResult());
                        adapter.setLists(list, state);
                        // Runs only after the adapter has the data, because `checkGame` refreshes
                        // it.
                        checkMorenGame();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Appends three entries that reuse the first entry's icon; `list` must be non-null and
     * non-empty before this is called.
     */
    private void addSearchTestValue() {
        GameWeChatGroupListEntity.ResultDTO dto = new GameWeChatGroupListEntity.ResultDTO();
        dto.setGame("王手游");
        dto.setGameIcon(list.get(0).getGameIcon());
        dto.setGameID(156);

        GameWeChatGroupListEntity.ResultDTO dto1 = new GameWeChatGroupListEntity.ResultDTO();
        dto1.setGame("王者手大游");
        dto1.setGameIcon(list.get(0).getGameIcon());
        dto1.setGameID(154);

        GameWeChatGroupListEntity.ResultDTO dto2 = new GameWeChatGroupListEntity.ResultDTO();
        dto2.setGame("王者荣手游");
        dto2.setGameIcon(list.get(0).getGameIcon());
        dto2.setGameID(157);

        list.add(dto);
        list.add(dto1);
        list.add(dto2);
    }

    @Override
    public void error(ObsResultBean resultBean) {

    }
    @Subscriber(tag = "permission_result_tag_dlt")
    private void permission_result(PermissionResult result) {
        // Results tagged for other screens are ignored.
        if (!result.getTag().equals(OfficialGroupActivity.class.getSimpleName()))
            return;
        // A code of 1 counts as granted and saves the image; anything else shows a failure toast.
        if (result.getPermissions_recode() == 1) {
            saveImgs();
        } else {
            ToastUtils.showShort("权限无法获取，保存失败!");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in `init`.
        EventBus.getDefault().unregister(this);
    }
}
