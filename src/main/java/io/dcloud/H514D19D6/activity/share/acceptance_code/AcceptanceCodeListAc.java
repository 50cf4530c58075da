/*
 * Shows one user's profile page: a header with profile stats and game info, a paged list of that
 * user's posts, medal icons in the empty view, and actions such as follow, share, hire and order
 * search. initView reads which user to show from the intent, builds the adapter with its header,
 * empty and footer views, and creates the three presenters. On every resume the profile is
 * requested; its callback setUserParams fills the header and then asks for page 1 of the posts,
 * which arrive in onDatalist and are merged into the shared data list. Whether the viewed id
 * equals Util.getUserId() (OneSelf) switches many views and actions between an owner form and a
 * visitor form.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.jc.jclog.JcLog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.godauthentication.GodAuthenticationAc;
import io.dcloud.H514D19D6.activity.history.HomeSearchActivity;
import io.dcloud.H514D19D6.activity.medal.MedalAdminActivity;
import io.dcloud.H514D19D6.activity.medal.MedalWallActivity;
import io.dcloud.H514D19D6.activity.medal.entity.UserAchieveMedalModel;
import io.dcloud.H514D19D6.activity.order.TakeOrderCodeActivity;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.activity.share.acceptance_code.adapter.AcceptanceListAdapter;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.AcceptUserBean;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.NewDtListBean;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.UserSetBean;
import io.dcloud.H514D19D6.activity.share.acceptance_code.pop.FragmentSelectDialog;
import io.dcloud.H514D19D6.activity.share.acceptance_code.pop.LikeCommentDialog;
import io.dcloud.H514D19D6.activity.share.acceptance_code.pop.NewAcceptanceSharedDialog;
import io.dcloud.H514D19D6.activity.share.acceptance_code.presenter.NewAcceptanceDZPresenter;
import io.dcloud.H514D19D6.activity.share.acceptance_code.presenter.NewAcceptanceMedalPresenter;
import io.dcloud.H514D19D6.activity.share.acceptance_code.presenter.NewAcceptancePresenter;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.dllevle.ActingTrainingLevelAc;
import io.dcloud.H514D19D6.activity.user.help.HcDetailActivity;
import io.dcloud.H514D19D6.activity.user.help.entity.HelpCenterBean;
import io.dcloud.H514D19D6.activity.vip.DidVipActivity;
import io.dcloud.H514D19D6.activity.vip.VipActivity;
import io.dcloud.H514D19D6.entity.SearchBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ImageLoaderUtil;
import io.dcloud.H514D19D6.utils.PermissionsChecker;
import io.dcloud.H514D19D6.utils.ShareUtil;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.charroom.interfaces.IRcCurrencyClickListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * The xUtils ContentView annotation supplies the layout. The class acts as the view for three
 * presenters: profile and post list, like and reward, and medals. It is also the click listener
 * for header and empty-view widgets, dispatching by view id in onClick.
 */
@ContentView(R.layout.actiivty_new_acceptance)
public class AcceptanceCodeListAc extends BaseActivity implements NewAcceptancePresenter.INewAcceptanceView, NewAcceptanceDZPresenter.INewAcceptanceDZView, View.OnClickListener, NewAcceptanceMedalPresenter.INewAcceptanceMedalView {
    @ViewInject(R.id.rv_view)
    RecyclerView rv_view;
    /**
     * Set by showshared, so the owner's share dialog opens by itself only for the first profile
     * response. Later resumes fetch the profile again but skip the dialog.
     */
    private boolean isshowpup = false;
    @ViewInject(R.id.iv_right)
    ImageView iv_right;
    @ViewInject(R.id.iv_right2)
    ImageView iv_right2;
    @ViewInject(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @ViewInject(R.id.buttLnar2)
    LinearLayout buttLnar2;
    @ViewInject(R.id.buttLnar3)
    LinearLayout buttLnar3;
    @ViewInject(R.id.tabbttext2)
    TextView tabbttext2;
    @ViewInject(R.id.tabbttext3)
    TextView tabbttext3;
    @ViewInject(R.id.tabbttext1)
    TextView tabbttext1;
    @ViewInject(R.id.tabbttext4)
    TextView tabbttext4;
    @ViewInject(R.id.view01)
    View view0;
    /**
     * Set once in initView, before the header and empty view are built, because both read it to
     * pick owner or visitor text.
     */
    private boolean OneSelf = false;

    /**
     * Id of the profile being viewed. It comes from the first result of a serialized
     * AcceptUserBean extra, otherwise from the "userid" int extra, which defaults to
     * Util.getUserId().
     */
    private long UserID = 0;
    private ShareUtil shareUtil;

    /**
     * Profile from the most recent setUserParams call. It stays null until the first profile
     * response, which is why the click handlers check it before use.
     */
    private AcceptUserBean.ResultBean acceptResultBean;



    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume so the status bar goes back to dark text after another screen has
        // changed it.
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
        // The profile result comes back through setUserParams, which also reloads the post list
        // from page 1. The leading 3 is passed to the presenter as is.
        newAcceptancePresenter.getUserInfo(3, "" + UserID);
        // The medal list comes back through onzdok(List), which fills the empty-view medal slots.
        newAcceptanceMedalPresenter.http_GetUserAchieveMedalList(UserID + "");
        //是否开启了邀请大佬
        getUserSetInviteBossOnOff();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Shared by both share paths: the share dialog's direct branch and permission_result after
        // a permission grant.
        shareUtil = new ShareUtil(this, getSupportFragmentManager());
        ImmersionBar.setStatusBarView(this, view0);
        // Needed for the permission_result subscriber. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        AutoAppoint = getIntent().getIntExtra("AutoAppoint", 0);
        isKillerOrder = getIntent().getBooleanExtra("isKillerOrder", false);
        zone3 = getIntent().getStringExtra("zone");
        jdGame = getIntent().getIntExtra("JDGame", -1);
        gameID2 = getIntent().getIntExtra("gameID", -1);
        // Any non-zero AutoAppoint extra becomes 2, so getUserSet forwards only 0 or 2 to
        // SugPriceActivity.
        if (AutoAppoint != 0) {
            AutoAppoint = 2;
        }
        // A bean extra takes precedence over the "userid" extra. The id is read from its first
        // result entry, so such a bean has to carry at least one result.
        AcceptUserBean acceptUserBean = (AcceptUserBean) getIntent().getSerializableExtra("bean");
        if (acceptUserBean != null) {
            UserID = acceptUserBean.getResult().get(0).getUserID();
        } else {
            UserID = getIntent().getIntExtra("userid", Util.getUserId());
        }
        // This comparison must run before addEmptyview, addhead and initviewdata, which all branch
        // on OneSelf.
        if (UserID == Util.getUserId()) {
            OneSelf = true;
        }
        initRefreshen();
        // The adapter shares the data field with onDatalist. That method replaces or extends the
        // list and hands it to the adapter again while tab 1 is shown.
        adapter = new AcceptanceListAdapter(this);
        adapter.setLists(data);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_view.setLayoutManager(manager);
        rv_view.setHasFixedSize(true);
        rv_view.setAdapter(adapter);
        // pos indexes data directly. action 1 toggles the like, 2 opens the comment dialog, 3 asks
        // for reward details, and any other value opens the post detail page with the post id.
        adapter.setItemClickListener(new IRcCurrencyClickListener() {
            @Override
            public void onItemClick(View view, int pos, int type, int action) {
                if (action == 1) {
                    NewDtListBean.ResultDTO item = data.get(pos);
                    Util.showDialog(getSupportFragmentManager());
                    // The current IsZan flag goes along so the presenter can choose between like
                    // and unlike. pos is echoed back in onzdok(boolean, int) so the same row can
                    // be updated.
                    newAcceptanceDZPresenter.ZanTrends(item.getId() + "", item.getIsZan() == 1, pos, item.getUserId() + "");
                } else if (action == 2) {
                    //评论列表
                    LikeCommentDialog likeCommentDialog = LikeCommentDialog.create(data.get(pos).getId() + "");
                    likeCommentDialog.show(getSupportFragmentManager(), "");
                } else if (action == 3) {
                    //打赏
                    Util.showDialog(getSupportFragmentManager());
                    NewDtListBean.ResultDTO item = data.get(pos);
                    // Reward details are looked up by the post's serial number rather than its id.
                    newAcceptanceDZPresenter.rewardDetail(item.getSerialNo());
                } else {
                    //跳转到详情
                    Intent intent = new Intent(AcceptanceCodeListAc.this, AcceptanceDetailsActivity.class);
                    intent.putExtra("id", data.get(pos).getId() + "");
                    startActivity(intent);
                }
            }
        });
        newAcceptanceDZPresenter = new NewAcceptanceDZPresenter(AcceptanceCodeListAc.this);
        // The medal presenter is given the activity's compositeDisposable, so its subscriptions
        // share that container.
        newAcceptanceMedalPresenter = new NewAcceptanceMedalPresenter(compositeDisposable, this);
        // These three calls attach views to the adapter created above, so they must come after it.
        // addEmptyview and addhead also rely on OneSelf already being set.
        addEmptyview();
        addhead();
        initFootView();
        initviewdata();
    }

    /**
     * The owner gets iv_right2, which opens AcceptSetActivity. A visitor gets iv_right, which
     * opens a menu with follow, share and hire. The main presenter is created here, at the end of
     * initView.
     */
    private void initviewdata() {
        if (OneSelf) {
            iv_right2.setVisibility(View.VISIBLE);
            iv_right.setVisibility(View.GONE);
        } else {
            iv_right2.setVisibility(View.GONE);
            iv_right.setVisibility(View.VISIBLE);
        }
        newAcceptancePresenter = new NewAcceptancePresenter(AcceptanceCodeListAc.this);
    }

    /**
     * Kept so that permission_result can share this dialog's image layout once the storage
     * permission has been granted.
     */
    private NewAcceptanceSharedDialog newAcceptanceSharedDialog;

    /**
     * Builds the adapter's empty view. The owner sees a prompt to publish a first post plus a help
     * link (em_text2); visitors have the link hidden. The view also holds three medal slots filled
     * by onzdok, two clickable medal entries handled in onClick, and the two containers that
     * switfLayout toggles between.
     */
    private void addEmptyview() {
        View view = View.inflate(MyApplication.getContext(), R.layout.newacceptance_empy_layout, null);
        em_text1 = view.findViewById(R.id.em_text1);
        em_text2 = view.findViewById(R.id.em_text2);
        if (OneSelf) {
            em_text1.setText("发布你的第一条动态，让更多人认识你");
        } else {
            em_text2.setVisibility(View.GONE);
        }
        em_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The help link opens the help article about how to publish a post. The argument
                // is not read by HelpCenter.
                HelpCenter("");
            }
        });
        empty_layout = view.findViewById(R.id.empty_layout);
        empty_layout2 = view.findViewById(R.id.empty_layout2);
        em_imge_medal_4 = view.findViewById(R.id.em_imge_medal_4);
        em_imge_medal_3 = view.findViewById(R.id.em_imge_medal_3);
        em_imge_medal_5 = view.findViewById(R.id.em_imge_medal_5);
        em_imge_medal_6 = view.findViewById(R.id.em_imge_medal_6);
        em_imge_medal_7 = view.findViewById(R.id.em_imge_medal_7);
        em_imge_medal_7.setOnClickListener(this);
        em_imge_medal_6.setOnClickListener(this);
        adapter.setEmptyView(view);
    }

    /**
     * empty_layout is shown on tab 1 and empty_layout2 on tab 2; switfLayout swaps them.
     */
    ConstraintLayout empty_layout;
    ConstraintLayout empty_layout2;

    /**
     * Fetches the help-center tree and opens HcDetailActivity with the child titled "如何发布动态？"
     * under the group titled "软件问题". A loading dialog is shown first and dismissed in onNext,
     * onError and onComplete.
     */
    public void HelpCenter(String type) {
        Util.showDialog(getAppFragmentManager());
        List<String> longs = new ArrayList<>();
        String api = Constants.HelpCenter;
        String[] param = {
                "DisplayType",
                "TimeStamp",
        };
        // Values pair with param by index: DisplayType gets "1" and TimeStamp gets the current
        // time in seconds.
        longs.add("1");
        longs.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // bindUntilEvent(DESTROY) drops the response if the activity is destroyed first. The
        // request runs on the io scheduler and the callbacks run on the main thread, so views can
        // be touched in onNext.
        Observable.getInstance().GetHttp(Constants.HTTP_URLs, api, param, longs).compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        Util.dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // A ReturnCode other than 1, or an empty Result array, ends here
                            // without any message. Parse errors are only printed.
                            if (jsonObject.getInt("ReturnCode") == 1) {
                                String result = jsonObject.getString("Result");
                                JSONArray jsonArray = new JSONArray(result);
                                if (jsonArray.length() > 0) {
                                    List<HelpCenterBean> helpCenterBeans = GsonTools.fromJsonArray(jsonArray.toString(), HelpCenterBean.class);
                                    HelpCenterBean.Children children = null;
                                    // The labeled breaks leave both loops at the first group with
                                    // the matching title, whether or not a matching child was
                                    // found in it. Later groups with the same title are not
                                    // searched.
                                    here:
                                    for (HelpCenterBean helpBean : helpCenterBeans) {
                                        if ("软件问题".equals(helpBean.getTitle())) {
                                            for (HelpCenterBean.Children children1 : helpBean.getChildrens()) {
                                                if ("如何发布动态？".equals(children1.getTitle())) {
                                                    children = children1;
                                                    break here;
                                                }
                                            }
                                            break here;
                                        }
                                    }
                                    // No matching article shows a "跳转错误" toast instead of opening
                                    // the detail page.
                                    if (children == null) {
                                        ToastUtils.showLong("跳转错误");
                                        return;
                                    }
                                    Intent intent = new Intent(AcceptanceCodeListAc.this, HcDetailActivity.class);
                                    startActivity(intent.putExtra("bean", children));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        ToastUtils.showLong("请求错误");
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }


    /**
     * Footer text "没有更多数据了". onDatalist shows it only after every record reported by the server
     * has been loaded.
     */
    private TextView tv_empty;

    private void initFootView() {
        View view1 = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = view1.findViewById(R.id.tv_empty);
        // Explicit MATCH_PARENT width is set because inflating with a null parent leaves the view
        // without layout params.
        view1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tv_empty.setText("没有更多数据了");
        tv_empty.setVisibility(View.GONE);
        adapter.setFooterView(view1);
    }

    /**
     * Header widgets. addhead binds them, and setUserParams and inidatahead fill them whenever a
     * profile arrives.
     */
    TextView set_opentext;
    ImageView imag_vip_bg;
    LinearLayout pf_layout;
    TextView headtext_view_pf;
    ImageView headtext_view_image;
    ImageView imag3;
    TextView headtext_view6;
    TextView headtext_view5;
    TextView headtext_view4;
    TextView headtext_view3;
    TextView fs_numtext4;
    TextView fs_numtext3;
    TextView fs_numtext2;
    TextView fs_numtext;
    TextView tv_user_name;
    TextView tv_usr;
    TextView headtext_view2;
    TextView headtext_view1;
    ImageView sex_image;
    LinearLayout headtext_layout4;
    LinearLayout headtext_layout3;
    LinearLayout headtext_layout2;
    LinearLayout headtext_layout1;
    ImageView img_god_lv2;
    ImageView img_god_lv1;
    RelativeLayout rl_god_lv_click;
    ImageView imag_dls;
    ImageView iv_screen;
    ImageView imag_djr;
    ImageView imag_ysk;

    private LinearLayout layout_selecrt_1;
    private LinearLayout layout_selecrt_2;
    private View dt_view1, dt_view2;
    private TextView dt_title, dt_title2;
    TextView em_text1;
    TextView em_text2;
    private ImageView em_imge_medal_4;
    private ImageView em_imge_medal_3;
    private ImageView em_imge_medal_5;
    private NewAcceptanceDZPresenter newAcceptanceDZPresenter;
    private NewAcceptanceMedalPresenter newAcceptanceMedalPresenter;

    private ImageView em_imge_medal_6;
    private ImageView em_imge_medal_7;


    /**
     * Inflates the list header and registers this activity as click listener for the widgets
     * handled in onClick. Tab 1 starts styled as selected: its title is size 32 bold in
     * COMPLEX_UNIT_MM with its underline view visible, and the tab 2 title is 28 regular.
     * switfLayout repeats these same values when the tabs are switched.
     */
    private void addhead() {
        View view = View.inflate(MyApplication.getContext(), R.layout.item_newacceptance_headview, null);
        iv_screen = view.findViewById(R.id.iv_screen);
        imag_dls = view.findViewById(R.id.imag_dls);
        rl_god_lv_click = view.findViewById(R.id.rl_god_lv_click);
        img_god_lv1 = view.findViewById(R.id.img_god_lv1);
        img_god_lv2 = view.findViewById(R.id.img_god_lv2);
        sex_image = view.findViewById(R.id.sex_image);
        tv_user_name = view.findViewById(R.id.tv_user_name);
        tv_usr = view.findViewById(R.id.tv_usr);
        fs_numtext = view.findViewById(R.id.fs_numtext);
        fs_numtext2 = view.findViewById(R.id.fs_numtext2);
        fs_numtext3 = view.findViewById(R.id.fs_numtext3);
        fs_numtext4 = view.findViewById(R.id.fs_numtext4);
        imag_ysk = view.findViewById(R.id.imag_ysk);
        imag_djr = view.findViewById(R.id.imag_djr);
        headtext_layout1 = view.findViewById(R.id.headtext_layout1);
        headtext_layout2 = view.findViewById(R.id.headtext_layout2);
        headtext_layout3 = view.findViewById(R.id.headtext_layout3);
        headtext_layout4 = view.findViewById(R.id.headtext_layout4);
        headtext_view1 = view.findViewById(R.id.headtext_view1);
        headtext_view2 = view.findViewById(R.id.headtext_view2);
        headtext_view3 = view.findViewById(R.id.headtext_view3);
        headtext_view4 = view.findViewById(R.id.headtext_view4);
        headtext_view5 = view.findViewById(R.id.headtext_view5);
        headtext_view6 = view.findViewById(R.id.headtext_view6);
        set_opentext = view.findViewById(R.id.set_opentext);

        imag_vip_bg = view.findViewById(R.id.imag_vip_bg);

        pf_layout = view.findViewById(R.id.pf_layout);

        headtext_view_pf = view.findViewById(R.id.headtext_view_pf);
        headtext_view_image = view.findViewById(R.id.headtext_view_image);
        imag3 = view.findViewById(R.id.imag3);

        layout_selecrt_1 = view.findViewById(R.id.layout_selecrt_1);
        layout_selecrt_2 = view.findViewById(R.id.layout_selecrt_2);
        dt_view1 = view.findViewById(R.id.dt_view1);
        dt_view2 = view.findViewById(R.id.dt_view2);
        dt_title = view.findViewById(R.id.dt_title);
        dt_title2 = view.findViewById(R.id.dt_title2);
        dt_title.setTextSize(TypedValue.COMPLEX_UNIT_MM, 32);
        dt_title.setTypeface(Typeface.DEFAULT_BOLD);
        dt_title2.setTextSize(TypedValue.COMPLEX_UNIT_MM, 28);
        dt_title2.setTypeface(Typeface.DEFAULT);
        dt_view1.setVisibility(View.VISIBLE);
        dt_view2.setVisibility(View.GONE);

        layout_selecrt_1.setOnClickListener(this);
        layout_selecrt_2.setOnClickListener(this);
        imag3.setOnClickListener(this);
        set_opentext.setOnClickListener(this);
        imag_dls.setOnClickListener(this);
        tv_usr.setOnClickListener(this);
        imag_vip_bg.setOnClickListener(this);
        rl_god_lv_click.setOnClickListener(this);
        TextView dt_title = view.findViewById(R.id.dt_title);
        // The tab 1 title reads "我的动态" on the owner's own page and "TA的动态" on anyone else's.
        if (OneSelf) {
            dt_title.setText("我的动态");
        } else {
            dt_title.setText("TA的动态");
        }
        adapter.setHeaderView(view);
    }

    /**
     * Switches the header tabs. Tab 1 gives the loaded posts back to the adapter and enables
     * load-more. Tab 2 gives the adapter a fresh empty list, shows empty_layout2, hides the footer
     * text and disables load-more. layoutType records the choice so that onDatalist only pushes
     * data into the adapter while tab 1 is active.
     */
    private void switfLayout(int type) {
        layoutType = type;
        if (type == 1) {
            dt_title.setTextSize(TypedValue.COMPLEX_UNIT_MM, 32);
            dt_title.setTypeface(Typeface.DEFAULT_BOLD);

            dt_title2.setTextSize(TypedValue.COMPLEX_UNIT_MM, 28);
            dt_title2.setTypeface(Typeface.DEFAULT);
            dt_view1.setVisibility(View.VISIBLE);
            dt_view2.setVisibility(View.GONE);
            empty_layout.setVisibility(View.VISIBLE);
            empty_layout2.setVisibility(View.GONE);

            adapter.setLists(data);
            smartRefreshLayout.setEnableLoadMore(true);
        } else {
            dt_title2.setTextSize(TypedValue.COMPLEX_UNIT_MM, 32);
            dt_title2.setTypeface(Typeface.DEFAULT_BOLD);

            dt_title.setTextSize(TypedValue.COMPLEX_UNIT_MM, 28);
            dt_title.setTypeface(Typeface.DEFAULT);
            dt_view1.setVisibility(View.GONE);
            dt_view2.setVisibility(View.VISIBLE);
            adapter.setLists(new ArrayList<>());
            empty_layout.setVisibility(View.GONE);
            empty_layout2.setVisibility(View.VISIBLE);
            tv_empty.setVisibility(View.GONE);
            smartRefreshLayout.setEnableLoadMore(false);

        }
    }

    void initRefreshen() {
        // These ClassicsHeader texts are static fields, so assigning them affects every
        // ClassicsHeader created afterwards in the process, not just this page's header.
        ClassicsHeader.REFRESH_HEADER_RELEASE = "找代练,做代练,就上代练通";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "找代练,做代练,就上代练通";
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setEnableLastTime(false);
        classicsHeader.setTextSizeTitle(12);
        classicsHeader.setArrowDrawable(null);
        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setTextSizeTitle(12);
        smartRefreshLayout.setRefreshFooter(footer);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh resets to page 1 so that onDatalist replaces data instead of appending to
            // it. Medals are fetched again as well.
            PageIndex = 1;
            newAcceptancePresenter.getdtlist(UserID + "", PageIndex, PageSize);
            newAcceptanceMedalPresenter.http_GetUserAchieveMedalList(UserID + "");
        });
        smartRefreshLayout.setEnableRefresh(true);//启用下拉刷新
        smartRefreshLayout.setEnableLoadMore(true);//启用上拉加载功能
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // PageIndex is incremented before the request. If the load fails, onfei rolls it back,
            // so a retry asks for the same page again.
            PageIndex++;
            newAcceptancePresenter.getdtlist(UserID + "", PageIndex, PageSize);
        });
    }

    private NewAcceptancePresenter newAcceptancePresenter;
    private AcceptanceListAdapter adapter;

    /**
     * 1 for the posts tab and 2 for the second tab. Only switfLayout changes it.
     */
    private int layoutType = 1;

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Each presenter gets its own onDestroy before its field is nulled. This goes with
     * unregistering from EventBus and releasing ImmersionBar for this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ImmersionBar.with(this);
        ImmersionBar.destroy(this, null);
        if (newAcceptancePresenter != null) {
            newAcceptancePresenter.onDestroy();
            newAcceptancePresenter = null;
        }
        if (newAcceptanceMedalPresenter != null) {
            newAcceptanceMedalPresenter.onDestroy();
            newAcceptanceMedalPresenter = null;
        }

        if (newAcceptanceDZPresenter != null) {
            newAcceptanceDZPresenter.onDestroy();
            newAcceptanceDZPresenter = null;
        }

    }

    private boolean isKillerOrder;
    /**
     * PageIndex is 1-based, and each request asks for PageSize (20) rows.
     */
    private int PageIndex = 1, PageSize = 20, RecordCount = 0;

    /**
     * Both the refresh and load-more indicators are stopped first, so they stop even when result
     * is null. RecordCount is the server's total; a value that cannot be parsed leaves count at 0,
     * which makes any non-empty list count as complete. Example: count 45. After page 1 data holds
     * 20 (less than 45), so load-more stays on. Page 3 brings it to 45, so the footer text shows
     * and load-more turns off.
     */
    @Override
    public void onDatalist(List<NewDtListBean.ResultDTO> result, String RecordCount) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        int count = 0;
        try {
            count = Integer.parseInt(RecordCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result == null) {
            return;
        }
        // Page 1 replaces the list reference; any later page appends to the current list.
        if (PageIndex == 1) {
            this.data = result;
        } else {
            this.data.addAll(result);
        }
        // Three outcomes: an empty list hides the footer and stops paging; all records loaded
        // shows "no more data" and stops paging; otherwise paging stays enabled.
        if (this.data.size() == 0) {
            tv_empty.setVisibility(View.GONE);
            smartRefreshLayout.setEnableLoadMore(false);
        } else if (this.data.size() >= count) {
            tv_empty.setVisibility(View.VISIBLE);
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            tv_empty.setVisibility(View.GONE);
            smartRefreshLayout.setEnableLoadMore(true);
        }
        // While tab 2 is active the list is only stored. switfLayout(1) shows it later.
        if (layoutType == 1) {
            adapter.setLists(data);
        }
    }

    private List<NewDtListBean.ResultDTO> data;

    /**
     * Failure callback. If a load-more was running, it undoes the increment from the load-more
     * listener. Example: page 3 fails, PageIndex goes back to 2, and the next pull asks for page 3
     * again. A failed refresh keeps PageIndex at 1.
     */
    @Override
    public void onfei() {
        if (smartRefreshLayout.isLoading() && PageIndex > 1) {
            PageIndex--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    /**
     * Called after a follow or unfollow request. It writes the new state into the cached profile
     * and re-evaluates the follow button. Before the first profile has arrived it does nothing.
     */
    @Override
    public void setFollowBtn(boolean status) {
        if (acceptResultBean != null) {
            acceptResultBean.setIsFocus(status ? 1 : 0);
            requstIsFocus();
        }
    }

    /**
     * zone3, jdGame (default -1) and gameID2 (default -1) are read from the launching intent and
     * only passed on to SugPriceActivity by getUserSet.
     */
    private String zone3 = "";
    private int jdGame;

    private int gameID2;

    private List<UserAchieveMedalModel.ResultDTO> medalList;

    /**
     * Medal callback. It returns early once the activity is destroyed, because image loading needs
     * a live activity. The three slots have pending loads cleared, are reset to placeholder
     * images, and then receive the first three medal icons in order. Example: with 2 medals, slots
     * 3 and 4 get icons and slot 5 keeps its placeholder. An owner with no medals sees
     * em_imge_medal_7, which opens MedalAdminActivity, instead of the slots.
     */
    @Override
    public void onzdok(List<UserAchieveMedalModel.ResultDTO> result) {
        if (isDestroyed()) {
            return;
        }
        medalList = result;
        ImageLoaderUtil.clear_actvity(this, em_imge_medal_4);
        ImageLoaderUtil.clear_actvity(this, em_imge_medal_3);
        ImageLoaderUtil.clear_actvity(this, em_imge_medal_5);
        em_imge_medal_3.setImageResource(R.mipmap.medal_code_ic2);
        em_imge_medal_4.setImageResource(R.mipmap.medal_code_ic3);
        em_imge_medal_5.setImageResource(R.mipmap.medal_code_ic4);
        if (OneSelf&&medalList.size()==0){
            em_imge_medal_3.setVisibility(View.GONE);
            em_imge_medal_4.setVisibility(View.GONE);
            em_imge_medal_5.setVisibility(View.GONE);
            em_imge_medal_7.setVisibility(View.VISIBLE);
        }else {
            em_imge_medal_3.setVisibility(View.VISIBLE);
            em_imge_medal_4.setVisibility(View.VISIBLE);
            em_imge_medal_5.setVisibility(View.VISIBLE);
            em_imge_medal_7.setVisibility(View.GONE);
        }


        if (result.size() > 0) {
            String icons0 = result.get(0).getIconUrl();
            ImageLoaderUtil.loadImage(this, icons0, em_imge_medal_3);
        }
        if (result.size() > 1) {
            String icons1 = result.get(1).getIconUrl();
            ImageLoaderUtil.loadImage(this, icons1, em_imge_medal_4);
        }
        if (result.size() > 2) {
            String icons2 = result.get(2).getIconUrl();
            ImageLoaderUtil.loadImage(this, icons2, em_imge_medal_5);
        }
    }

    /**
     * Like result. isZan is the state before the toggle, so true means the post was unliked and
     * its count drops by one, never below 0. Example: a count of 0 stays 0. false means the post
     * was liked and its count goes up by one. The flag is then inverted. The adapter position is
     * pos + 1 because the header view comes before the first post.
     */
    @Override
    public void onzdok(boolean isZan, int pos) {
        if (data.size() > 0) {
            // The bounds check covers a refresh that replaced data with a shorter list while the
            // like request was in flight.
            if (pos < data.size()) {
                if (isZan) {
                    data.get(pos).setZanCount(data.get(pos).getZanCount() <= 0 ? 0 : data.get(pos).getZanCount() - 1);
                } else {
                    data.get(pos).setZanCount(data.get(pos).getZanCount() + 1);
                }
                data.get(pos).setIsZan(isZan ? 0 : 1);
                adapter.notifyItemChanged(pos + 1);
            }
        }
    }

    @Override
    public void onresultList(String s) {
        ToastUtils.showLong(s);
    }

    @Override
    public void onCommentfei() {
    }

    @Override
    public void tvBottom(int i) {
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    /**
     * Profile callback. It caches the bean, UID, EwmUrl and GameID, fills the header, then reloads
     * the posts. Counts above 10000 are shown in units of 万 with two decimals, for example 12345
     * becomes "1.23万"; exactly 10000 is still shown as "10000".
     */
    @Override
    public void setUserParams(AcceptUserBean.ResultBean resultBean, int page_lines) {
        this.acceptResultBean = resultBean;
        uid = resultBean.getUID();
        EwmUrl = acceptResultBean.getEwmUrl();
        if (OneSelf) {
            // Only the owner's page opens the share dialog by itself, and only for the first
            // profile response.
            if (!isshowpup) {
                //没显示过
                showshared();
            }
        }
        headtext_view_pf.setText("评分 " + resultBean.getScore());
        if (OneSelf) {
            headtext_view_image.setVisibility(View.VISIBLE);
        } else {
            headtext_view_image.setVisibility(View.GONE);
        }
        GameID = acceptResultBean.getGameID();
        ImageLoader.getInstance().displayImage(resultBean.getIconUrl(), iv_screen);
        // An empty nickname is shown as "新手" followed by the UID. The adapter receives the same
        // fallback below.
        tv_user_name.setText(TextUtils.isEmpty(resultBean.getNickName()) ? "新手" + resultBean.getUID() : resultBean.getNickName());
        tv_usr.setText(resultBean.getUID());
        if (resultBean.getBeFocusCount() > 10000) {
            DecimalFormat df = new DecimalFormat("#0.00");
            fs_numtext.setText(df.format((double) resultBean.getBeFocusCount() / 10000.00) + "万");
        } else {
            fs_numtext.setText(resultBean.getBeFocusCount() + "");
        }
        // Sex "0" and "1" select the two icons. Any other value hides the icon.
        if ("0".equals(resultBean.getSex())) {
            sex_image.setImageResource(R.mipmap.new_double_setic1);
        } else if ("1".equals(resultBean.getSex())) {
            sex_image.setImageResource(R.mipmap.new_double_setic0);
        } else {
            sex_image.setVisibility(View.GONE);
        }
        // The owner gets bottom bar buttLnar3. Visitors get buttLnar2, whose follow button depends
        // on the follow state.
        if (OneSelf) {
            buttLnar3.setVisibility(View.VISIBLE);
            buttLnar2.setVisibility(View.GONE);
        } else {
            buttLnar2.setVisibility(View.VISIBLE);
            buttLnar3.setVisibility(View.GONE);
            requstIsFocus();
        }

        // IsPublish "1" presents the user as an order publisher: tabbttext2 offers to take their
        // orders, the count is published orders with unit 单, and the Label1 and Label2 flags
        // control two badges. Otherwise the user is presented as a trainer: the count is served
        // users with unit 人 and both badges are hidden.
        if ("1".equals(resultBean.getIsPublish())) {
            //揽手ta的订单
            imag_dls.setVisibility(View.GONE);
            tabbttext3.setVisibility(View.VISIBLE);
            tabbttext2.setText("接手TA的订单");
            fs_numtext3.setText("已发布");
            if (resultBean.getPubCount() > 10000) {
                DecimalFormat df = new DecimalFormat("#0.00");
                fs_numtext2.setText(df.format((double) resultBean.getPubCount() / 10000.00) + "万");
                fs_numtext4.setText("单");
            } else {
                fs_numtext2.setText(resultBean.getPubCount() + "");
                fs_numtext4.setText("单");
            }

            if (resultBean.getLabel1() == 1) {
                imag_djr.setVisibility(View.VISIBLE);
            } else {
                imag_djr.setVisibility(View.GONE);
            }

            if (resultBean.getLabel2() == 1) {
                imag_ysk.setVisibility(View.VISIBLE);
            } else {
                imag_ysk.setVisibility(View.GONE);
            }
        } else {
            //gameTrainer	用户是否是代练 0不是，1 是
            imag_dls.setVisibility(resultBean.getGameTrainer() == 1 ? View.VISIBLE : View.GONE);
            tabbttext3.setVisibility(View.GONE);
            tabbttext2.setText("找TA代练");
            fs_numtext3.setText("已服务");
            if (resultBean.getAcceptCount() > 10000) {
                DecimalFormat df = new DecimalFormat("#0.00");
                fs_numtext2.setText(df.format((double) resultBean.getAcceptCount() / 10000.00) + "万");
                fs_numtext4.setText("人");
            } else {
                fs_numtext2.setText(resultBean.getAcceptCount() + "");
                fs_numtext4.setText("人");
            }
            imag_ysk.setVisibility(View.GONE);
            imag_djr.setVisibility(View.GONE);
        }

        // IsVip 1 shows the clickable level area with the first image for VipScore. IsVip 2 shows
        // the second image only on the user's own page, with the clickable area hidden. Every
        // other value hides the area.
        if (resultBean.getIsVip() == 1) {
            rl_god_lv_click.setVisibility(View.VISIBLE);
            img_god_lv1.setVisibility(View.VISIBLE);
            img_god_lv2.setVisibility(View.GONE);
            img_god_lv1.setImageResource(Util.getuserLvImager(true, resultBean.getVipScore()));
        } else if (resultBean.getIsVip() == 2) {
            if (Util.getUserId() == resultBean.getUserID()) {
                rl_god_lv_click.setVisibility(View.GONE);
                img_god_lv1.setVisibility(View.GONE);
                img_god_lv2.setVisibility(View.VISIBLE);
                img_god_lv2.setImageResource(Util.getuserLvImager(false, resultBean.getVipScore()));
            } else {
                rl_god_lv_click.setVisibility(View.GONE);
            }
        } else {
            rl_god_lv_click.setVisibility(View.GONE);
        }
        // Runs after GameID has been set above, because inidatahead chooses its fields by GameID.
        inidatahead();
        adapter.setname(TextUtils.isEmpty(resultBean.getNickName()) ? "新手" + resultBean.getUID() : resultBean.getNickName(), resultBean.getIconUrl() + "");
        // Posts are requested only after the profile arrives, starting again from page 1.
        // onResume fetches the profile each time, so this also runs on every resume.
        PageIndex = 1;
        newAcceptancePresenter.getdtlist(UserID + "", PageIndex, PageSize);
    }

    /**
     * Builds the share dialog from the cached profile. Choice 0 sets platform to SHARE_MEDIA.QQ
     * and choice 1 to SHARE_MEDIA.WEIXIN. Without READ_EXTERNAL_STORAGE it starts the permission
     * flow tagged with this class's simple name, and the answer comes back through
     * permission_result. Otherwise the tapped layout is rendered to an image and shared. platform
     * holds the choice for that later callback.
     */
    public void showshared() {
        isshowpup = true;
        newAcceptanceSharedDialog = NewAcceptanceSharedDialog.create(acceptResultBean)
                .setmChooseListener(new NewAcceptanceSharedDialog.ChooseClickListener() {
                    @Override
                    public void click(int position, RelativeLayout layout) {
                        if (position == 0) {//qq
                            platform = SHARE_MEDIA.QQ;
                            if (PermissionsChecker.build().setContext(AcceptanceCodeListAc.this).lacksPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                PermissionImgUtil.build().toPermissionsTransferAc(AcceptanceCodeListAc.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, AcceptanceCodeListAc.class.getSimpleName());
                            } else {
                                shareUtil.viewSaveToImage(compositeDisposable, SHARE_MEDIA.QQ, layout, null, 1);
                            }
                        } else if (position == 1) {//微信
                            platform = SHARE_MEDIA.WEIXIN;
                            if (PermissionsChecker.build().setContext(AcceptanceCodeListAc.this).lacksPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                PermissionImgUtil.build().toPermissionsTransferAc(AcceptanceCodeListAc.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, AcceptanceCodeListAc.class.getSimpleName());
                            } else {
                                shareUtil.viewSaveToImage(compositeDisposable, SHARE_MEDIA.WEIXIN, layout, null, 1);
                            }
                        }
                    }
                });
        newAcceptanceSharedDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Set by the share dialog just before any permission check, so permission_result knows which
     * target was chosen.
     */
    private SHARE_MEDIA platform;

    /**
     * EventBus subscriber for tag permission_result_tag_dlt. Events whose tag is not this class's
     * simple name are ignored. Code 1 with an existing dialog shares that dialog's image layout.
     * Any platform other than WEIXIN, null included, goes to QQ. Every other code shows a refusal
     * toast.
     */
    @Subscriber(tag = "permission_result_tag_dlt")
    private void permission_result(PermissionResult bean) {
        if (!bean.getTag().equals(AcceptanceCodeListAc.class.getSimpleName())) {
            return;
        }

        if (bean.getPermissions_recode() == 1 && newAcceptanceSharedDialog != null) {
            if (platform == SHARE_MEDIA.WEIXIN) {
                shareUtil.viewSaveToImage(compositeDisposable, SHARE_MEDIA.WEIXIN, newAcceptanceSharedDialog.getRl_share_img(), null, 1);
            } else {
                shareUtil.viewSaveToImage(compositeDisposable, SHARE_MEDIA.QQ, newAcceptanceSharedDialog.getRl_share_img(), null, 1);
            }
        } else {
            ToastUtils.showShort("权限已拒绝，分享失败。");
        }
    }

    /**
     * UID string from the profile. onClick passes it to GodAuthenticationAc.
     */
    private String uid = "";
    /**
     * Holds 107 until a profile sets it. inidatahead, TakeOrderCodeActivity and the order search
     * all use it.
     */
    private int GameID = 107;

    /**
     * Fills the trainer game-info rows; publishers (IsPublish "1") skip it entirely. PowerLevel 1
     * to 3 picks the level text and colors. Any other value shows "初级代练" in gray. Example: 0 gives
     * "初级代练" in gray, while 1 gives the same text, also in gray.
     */
    private void inidatahead() {
        if ("1".equals(acceptResultBean.getIsPublish())) {
            return;
        }
        headtext_view1.setText(acceptResultBean.getGame() + "");
        int pow = acceptResultBean.getPowerLevel();
        String str = "初级代练";
        if (pow == 1) {
            str = "初级代练";
        } else if (pow == 2) {
            str = "中级代练";
        } else if (pow == 3) {
            str = "高级代练";
        }
        if (pow == 2) {
            headtext_view2.setTextColor(getResources().getColor(R.color.color_FFB169));
            headtext_view1.setTextColor(getResources().getColor(R.color.color_FFB169));
        } else if (pow == 3) {
            headtext_view2.setTextColor(getResources().getColor(R.color.color_FF951B));
            headtext_view1.setTextColor(getResources().getColor(R.color.color_FF951B));
        } else {
            headtext_view2.setTextColor(getResources().getColor(R.color.color_C0C0C0));
            headtext_view1.setTextColor(getResources().getColor(R.color.color_C0C0C0));
        }
        headtext_view2.setText(str);
        headtext_layout1.setVisibility(View.VISIBLE);
        String ss1 = "";
        String ss2 = "";
        // Hero and position strings come from different fields by game: 107 uses Position and
        // Heroes, while 156 and 100 use the LoL fields. For any other GameID both stay empty and
        // their rows are hidden.
        if (GameID == 107) {
            ss1 = acceptResultBean.getPosition();
            ss2 = acceptResultBean.getHeroes();

        } else if (GameID == 156 || GameID == 100) {
            ss1 = acceptResultBean.getLoLPosition();
            ss2 = acceptResultBean.getLoLHeroes();
        }
        if (!TextUtils.isEmpty(ss2)) {
            if (100 == GameID || 107 == GameID || 156 == GameID) {
                headtext_layout2.setVisibility(View.VISIBLE);
                headtext_view3.setText(ss2 + "");
            } else {
                headtext_layout2.setVisibility(View.GONE);
            }
        } else {
            headtext_layout2.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(ss1)) {
            if (100 == GameID || 107 == GameID || 156 == GameID) {
                headtext_layout3.setVisibility(View.VISIBLE);
                headtext_view4.setText(ss1 + "");
            } else {
                headtext_layout3.setVisibility(View.GONE);
            }
        } else {
            headtext_layout3.setVisibility(View.GONE);
        }

        // The zone row shows only when the profile's zone is non-empty.
        if (TextUtils.isEmpty(acceptResultBean.getZone())) {
            headtext_layout4.setVisibility(View.GONE);
        } else {
            headtext_layout4.setVisibility(View.VISIBLE);
            headtext_view5.setText(acceptResultBean.getZone() + "");
        }

        // The grade badge appears only when GameID is 107 and CurGrade is above 0. Grades 1 to 4
        // have their own images, and anything higher shares the last one.
        if (acceptResultBean.getCurGrade() > 0 && 107 == GameID) {
            imag_vip_bg.setVisibility(View.VISIBLE);
            if (acceptResultBean.getCurGrade() == 1) {
                imag_vip_bg.setImageResource(R.mipmap.new_acceptance_vip_ic1);
            } else if (acceptResultBean.getCurGrade() == 2) {
                imag_vip_bg.setImageResource(R.mipmap.new_acceptance_vip_ic2);
            } else if (acceptResultBean.getCurGrade() == 3) {
                imag_vip_bg.setImageResource(R.mipmap.new_acceptance_vip_ic3);
            } else if (acceptResultBean.getCurGrade() == 4) {
                imag_vip_bg.setImageResource(R.mipmap.new_acceptance_vip_ic4);
            } else {
                imag_vip_bg.setImageResource(R.mipmap.new_acceptance_vip_ic5);
            }
        } else {
            imag_vip_bg.setVisibility(View.GONE);
        }

        // When all three info rows are hidden, headtext_view6 is shown instead. On the owner's
        // page it is given prompt text and the set_opentext link appears.
        if (headtext_layout2.getVisibility() == View.GONE && headtext_layout3.getVisibility() == View.GONE && headtext_layout4.getVisibility() == View.GONE) {
            if (OneSelf) {
                headtext_view6.setText("添加游戏信息帮助他人了解您的接单喜好");
                set_opentext.setVisibility(View.VISIBLE);
            } else {
                set_opentext.setVisibility(View.GONE);
            }
            headtext_view6.setVisibility(View.VISIBLE);
        } else {
            headtext_view6.setVisibility(View.GONE);
            set_opentext.setVisibility(View.GONE);
        }
        // Only the owner's page makes the score and level texts clickable. These listeners are set
        // again each time a profile arrives.
        if (OneSelf) {
            pf_layout.setOnClickListener(myclick);
            headtext_view1.setOnClickListener(myclick);
            headtext_view2.setOnClickListener(myclick);
        }
    }

    /**
     * The score row opens ScoreRecordPopup with GameID, the current user id and the game name. The
     * level texts open ActingTrainingLevelAc.
     */
    View.OnClickListener myclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.pf_layout) {
                if (acceptResultBean != null) {
                    ScoreRecordPopup.showPop(GameID + "", Util.getUserId() + "", acceptResultBean.getGame() + "")
                            .show(getSupportFragmentManager(), "");
                }
            } else if (v.getId() == R.id.headtext_view1 || v.getId() == R.id.headtext_view2) {
                startActivity(new Intent(AcceptanceCodeListAc.this, ActingTrainingLevelAc.class));
            }
        }
    };


    /**
     * The follow button tabbttext1 is hidden while following (IsFocus 1). Unfollowing then goes
     * through the iv_right menu.
     */
    public void requstIsFocus() {
        if (acceptResultBean.getIsFocus() == 1) {
            tabbttext1.setVisibility(View.GONE);
        } else {
            tabbttext1.setVisibility(View.VISIBLE);
        }
    }

    private int IsCloseBtn = 0;
    /**
     * Normalized in initView to 0 or 2, then forwarded by getUserSet.
     */
    private int AutoAppoint = 0;
    //游戏
    private String game = "";

    /**
     * Handles the widgets registered with setOnClickListener(this) in addhead and addEmptyview.
     * Several branches act only on the owner's page or only once a profile has loaded.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.em_imge_medal_6:
                toMedalWall();
                break;
            case R.id.em_imge_medal_7:
                startActivity(new Intent(this, MedalAdminActivity.class).putExtra("Source_Page", 2));
                break;
            case R.id.set_opentext:
                // Analytics event recorded before opening the settings page. iv_right2 in manclick
                // records the same event.
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_313");
                startActivity(new Intent(AcceptanceCodeListAc.this, AcceptSetActivity.class)
                        .putExtra("EwmUrl", EwmUrl));
                break;
            case R.id.imag3:
            // The copy icon and the UID text both copy the cached UID to the clipboard.
            case R.id.tv_usr:
                //uid
                if (acceptResultBean != null) {
                    Util.setClipboard(MyApplication.getContext(), acceptResultBean.getUID());
                    ToastUtils.showShort("复制成功");
                }
                break;
            case R.id.imag_dls:
                // The trainer badge opens a web page only on the owner's page; visitors' taps do
                // nothing.
                if (OneSelf) {
                    Intent intent = new Intent(this, BaseWebActivity.class);
                    startActivity(intent.putExtra("bean", new WebBean("游戏代练师", "https://dailiantong.vip/chinaesagaticketaward.html?entertype=1")));
                }
                break;
            case R.id.layout_selecrt_1:
                switfLayout(1);
                break;
            case R.id.layout_selecrt_2:
                switfLayout(2);
                break;
            case R.id.imag_vip_bg:
                if (OneSelf) {
                    // The authentication page is always opened for the fixed game id "107",
                    // whatever GameID the profile holds.
                    startActivity(new Intent(this, GodAuthenticationAc.class)
                            .putExtra("gameId", "107")
                            .putExtra("gameName", "王者荣耀")
                            .putExtra("uid", uid)
                            .putExtra("userid", Util.getUserId() + ""));
                }

                break;
            case R.id.rl_god_lv_click:
                //大神相关
                if (acceptResultBean == null) {
                    return;
                }
                // VIP 1 opens VipActivity. Anything else opens DidVipActivity with entertype 2.
                if (acceptResultBean.getIsVip() == 1) {
                    startActivity(new Intent(this, VipActivity.class));
                } else {
                    startActivity(new Intent(this, DidVipActivity.class).putExtra("entertype", 2));
                }
                break;
            default:
                break;
        }

    }

    private void toMedalWall() {
        // Passes the cached profile bean to the medal wall.
        startActivity(new Intent(this, MedalWallActivity.class).putExtra("acceptResultBean", acceptResultBean));
    }

    private String EwmUrl = "";

    private int PowerLevel;

    @Event(value = {R.id.ll_left, R.id.iv_right, R.id.iv_right2, R.id.tabbttext2, R.id.tabbttext3, R.id.tabbttext1, R.id.tabbttext4})
    private void manclick(View view) {
        switch (view.getId()) {
            case R.id.tabbttext1:
                //取消关注，关注
                if (newAcceptancePresenter != null && acceptResultBean != null) {
                    // The action name is chosen from the current follow state. The presenter
                    // reports back through setFollowBtn.
                    newAcceptancePresenter.Focus(acceptResultBean.getIsFocus() == 1 ? "CancelFocus" : "FocusNew", UserID + "");
                }
                break;
            case R.id.tabbttext2:
                if (acceptResultBean == null) {
                    return;
                }
                // For a publisher, the button searches orders by their UID. Otherwise it starts
                // hiring them through tadlshow.
                if ("1".equals(acceptResultBean.getIsPublish())) {
                    //揽手ta
                    toHomeSearchAc(acceptResultBean.getUID());
                } else {
                    tadlshow();
                }
                break;
            case R.id.tabbttext3:
                if (acceptResultBean == null) {
                    return;
                }
                startActivity(new Intent(this, SugPriceActivity.class));
                break;
            case R.id.tabbttext4:
                if (acceptResultBean == null) {
                    return;
                }
                // Opens the order-code page for this user with the game name and the current
                // GameID.
                startActivity(new Intent(this, TakeOrderCodeActivity.class)
                        .putExtra("userid", UserID + "")
                        .putExtra("game", game)
                        .putExtra("gameId", GameID + ""));
                break;
            case R.id.iv_right2:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_313");
                startActivity(new Intent(AcceptanceCodeListAc.this, AcceptSetActivity.class)
                        .putExtra("EwmUrl", EwmUrl));
                break;
            case R.id.iv_right:
                if (acceptResultBean == null) {
                    return;
                }


                // The menu items depend on the follow state, so the meaning of each index shifts.
                // While following: 0 unfollow, 1 share, 2 hire. Otherwise: 0 share, 1 hire. The
                // click handler reads IsFocus again at click time to match this.
                FragmentSelectDialog fragmentSelectDialog = FragmentSelectDialog
                        .create(-1, acceptResultBean.getIsFocus() == 1 ? new String[]{"取消关注", "分享", "找TA代练"} : new String[]{"分享", "找TA代练"});
                fragmentSelectDialog.setmChooseListener(new FragmentSelectDialog.ChooseClickListener() {
                    @Override
                    public void click(int pos, int pos2) {
                        if (newAcceptancePresenter == null || acceptResultBean == null) {
                            return;
                        }

                        if (pos == 0) {
                            //取消关注/显示分享
                            if (acceptResultBean.getIsFocus() == 1) {
                                newAcceptancePresenter.Focus("CancelFocus", UserID + "");
                            } else {
                                //显示分享
                                showshared();
                            }
                        } else if (pos == 1) {
                            if (acceptResultBean.getIsFocus() == 1) {
                                showshared();
                            } else {
                                //查看ta的代练信息
                                if (acceptResultBean == null) {
                                    return;
                                }
                                tadlshow();
                            }
                        } else {
                            // Index 2, which only exists while following, is the hire entry.
                            tadlshow();
                        }

                    }
                });
                fragmentSelectDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.ll_left:
                finish();
                break;
        }
    }

    //是否开启了邀请大佬的功能
    private int InviteBossOnOff = 0;

    /**
     * Starts hiring the viewed user as a trainer. A user id of 0 goes to LoginActivity; the
     * owner's own page shows a toast. Online 1 asks for confirmation first; otherwise the flow
     * goes straight on. Both paths set isAutoTransferOrder to 1 and call getUserSet, which opens
     * SugPriceActivity.
     */
    public void tadlshow() {
        if (Util.getUserId() == 0) {
            //未登录
            Intent intent = new Intent(AcceptanceCodeListAc.this, LoginActivity.class);
            startActivity(intent.putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal));
            return;
        }
        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_316");
        if (OneSelf) {
            ToastUtils.showShort("不能发单给自己");
            return;
        }
        if (acceptResultBean != null && acceptResultBean.getOnline() == 1) {
            //代练师 正在代练
            new MyDialogHint<>().create(1, 1, "对方有正在代练订单，可能无法在第一时间开始代练，请确定是否继续指定对方发单", "取消", "继续发布")
                    .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener<Object>() {
                        @Override
                        public void dialogconfirm(int TransType, Object data) {
                            isAutoTransferOrder = 1;
                            getUserSet();
                            MobclickAgent.onEvent(MyApplication.getInstance(), "Killer_click_finddai");
                        }

                        @Override
                        public void dialogCancel(int TransType, Object data) {

                        }
                    }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
        } else {
            isAutoTransferOrder = 1;
            //代练师 可以代练
            MobclickAgent.onEvent(MyApplication.getInstance(), "Killer_click_finddai");
            // This user-action record is only made on the direct path, not after the confirmation
            // dialog.
            UserAction(UAParms.Menu_Order_Enter, UAParms.Action_Order_Enter3);
            getUserSet();
        }
    }

    /**
     * Stays -1 until tadlshow sets it to 1. It is forwarded to SugPriceActivity.
     */
    int isAutoTransferOrder = -1;

    /**
     * Fetches revision/Setting for the viewed user, then opens SugPriceActivity with type 5 and
     * the first result entry. An empty body, a ReturnCode other than 1, or an empty result ends
     * quietly after the loading dialog is dismissed.
     */
    private void getUserSet() {
        Util.showDialog(getSupportFragmentManager());
        String[] params = new String[]{"UserID", "TimeStamp"};
        List<String> keywords = new ArrayList<>();
        keywords.add(UserID + "");
        keywords.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp("revision/Setting", params, keywords).compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        Util.dismissLoading();
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }
                        UserSetBean bean;
                        bean = GsonTools.changeGsonToBean(s, UserSetBean.class);
                        if (bean.getReturnCode() != 1 || bean.getResult() == null || bean.getResult().size() <= 0) {
                            return;
                        }
                        UserSetBean.ResultBean resultBean = bean.getResult().get(0);
                        // Recode is joined with "|-|", for example "123|-|nick|-|7|-|true" for
                        // UserID 123, a nickname, result GameID 7 and recommended pricing on.
                        String bangStr = acceptResultBean.getUserID() + "|-|" + acceptResultBean.getNickName() + "|-|"
                                + resultBean.getGameID() + "|-|" + bean.getResult().get(0).isIsRecommendedPrice();
                        int gameID = resultBean.getGameID();
                        Intent intent2 = new Intent(AcceptanceCodeListAc.this, SugPriceActivity.class);
                        startActivity(intent2
                                .putExtra("type", 5)
                                .putExtra("bean", resultBean)
                                .putExtra("Recode", bangStr)
                                .putExtra("AutoAppoint", AutoAppoint)
                                .putExtra("isKillerOrder", isKillerOrder)
                                .putExtra("zone", zone3)
                                .putExtra("tag", 1)
                                .putExtra("GameID", gameID)
                                .putExtra("JDGame", jdGame)
                                .putExtra("isAutoTransferOrder", isAutoTransferOrder)
                                .putExtra("gameID", gameID2));

                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Runs on every resume, but only on the owner's page. It reads the same revision/Setting
     * endpoint and shows tabbttext4 when InviteBossOnOff is 1. If the request fails, only the
     * loading dialog is dismissed and the button keeps its earlier visibility.
     */
    private void getUserSetInviteBossOnOff() {
        if (!OneSelf) return;
        Util.showDialog(getSupportFragmentManager());
        String[] params = new String[]{"UserID", "TimeStamp"};
        List<String> keywords = new ArrayList<>();
        keywords.add(UserID + "");
        keywords.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp("revision/Setting", params, keywords).compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        Util.dismissLoading();
                        if (!TextUtils.isEmpty(s)) {
                            UserSetBean bean;
                            bean = GsonTools.changeGsonToBean(s, UserSetBean.class);
                            if (bean.getReturnCode() == 1 && bean.getResult() != null && bean.getResult().size() > 0) {
                                UserSetBean.ResultBean resultBean = bean.getResult().get(0);
                                InviteBossOnOff = resultBean.getInviteBossOnOff();
                            }
                        }

                        JcLog.d("InviteBossOnOff", "InviteBossOnOff:" + InviteBossOnOff);

                        // Visibility is decided from the stored value even when this response
                        // lacked a result, so the last known setting stays in effect.
                        if (InviteBossOnOff == 1) {
                            tabbttext4.setVisibility(View.VISIBLE);
                        } else {
                            tabbttext4.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Opens HomeSearchActivity with the UID as search text, the current GameID, FilterType 0,
     * Ispub 1 and the history key "Accpet_SearchHistory".
     */
    public void toHomeSearchAc(String str) {
        SearchBean searchBean = new SearchBean();
        searchBean.SearchStr = str;
        searchBean.GameID = GameID + "";
        searchBean.FilterType = 0;
        searchBean.Ispub = 1;
        searchBean.searchType = "Accpet_SearchHistory";
        startActivity(new Intent(AcceptanceCodeListAc.this, HomeSearchActivity.class).putExtra("SEARCHBEAN", searchBean));
    }

}
