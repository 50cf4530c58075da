/*
 * Runs the detail screen for one shared post: a header with the post's fields, a paged list of
 * top-level comments with nested replies, and actions to like, reward, send gifts, share, pin,
 * delete and report. initView reads the "id" extra, builds the adapter with its empty, header and
 * footer views, and asks the details presenter for the header; onData fills the header, creates
 * the comment presenter and requests the first comment page, and onDataPlist merges pages into
 * plAcceptanceModelList, which both the adapter and every click handler index into. PageIndex is
 * shared state that refresh, load-more, failures, new comments and gift events all reset or
 * adjust. The EventBus registration made in initView is undone in onDestroy.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.jc.jclog.JcLog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;
import io.dcloud.H514D19D6.utils.GsonTools;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.doublerow.dialog.NewGiftDialog;
import io.dcloud.H514D19D6.activity.doublerow.entity.GiftData;
import io.dcloud.H514D19D6.activity.doublerow.entity.GiftSendData;
import io.dcloud.H514D19D6.activity.medal.dialog.MedalSingleShowDialog;
import io.dcloud.H514D19D6.activity.medal.entity.UserAchieveMedalModel;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.activity.share.acceptance_code.adapter.AcceptanceDetailsListAdapter;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.NewDtListBean;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.PlAcceptanceModel;
import io.dcloud.H514D19D6.activity.share.acceptance_code.pop.AcceptanceDetailsSharedDialog;
import io.dcloud.H514D19D6.activity.share.acceptance_code.pop.FragmentSelectDialog;
import io.dcloud.H514D19D6.activity.share.acceptance_code.pop.JbContentDialog;
import io.dcloud.H514D19D6.activity.share.acceptance_code.pop.LikeCommentDialog;
import io.dcloud.H514D19D6.activity.share.acceptance_code.pop.MyInputTextMsgDialog;
import io.dcloud.H514D19D6.activity.share.acceptance_code.presenter.NewAcceptanceDZPresenter;
import io.dcloud.H514D19D6.activity.share.acceptance_code.presenter.NewAcceptanceDetailsCommentPresenter;
import io.dcloud.H514D19D6.activity.share.acceptance_code.presenter.NewAcceptanceDetailsPresenter;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.PermissionsChecker;
import io.dcloud.H514D19D6.utils.SendMessageUtil;
import io.dcloud.H514D19D6.utils.ShareUtil;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.charroom.interfaces.IRcCurrencyClickListener;
import io.dcloud.charroom.view.SvgaPlayer;

import java.util.List;
import java.util.Objects;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/*T帖详情*/

@ContentView(R.layout.ac_acceptance_detals)
public class AcceptanceDetailsActivity extends BaseActivity implements NewAcceptanceDetailsPresenter.INewAcceptanceView, NewAcceptanceDetailsCommentPresenter.INewAcceptanceDetailsCommentView, NewAcceptanceDZPresenter.INewAcceptanceDZView {

    /**
     * Loads the post header, comment pages and child replies, and handles pin, delete and medal
     * user-info requests; it is created in initView and used by most callbacks.
     */
    private NewAcceptanceDetailsPresenter newAcceptanceDetailsPresenter;
    /**
     * Only assigned in onData, so it stays null until the first header load succeeds, which is why
     * every reply, delete and report path checks it for null first.
     */
    private NewAcceptanceDetailsCommentPresenter newAcceptanceDetailsCommentPresenter;
    /**
     * Sends like toggles and reward-detail requests; it is only used from user clicks, never from
     * load callbacks.
     */
    private NewAcceptanceDZPresenter newAcceptanceDZPresenter;
    /**
     * Post id taken from the launching intent's "id" extra; every presenter request for this
     * screen is keyed by it.
     */
    private String id;
    @ViewInject(R.id.rv_view)
    RecyclerView rv_view;
    private AcceptanceDetailsListAdapter adapter;
    private MyInputTextMsgDialog inputTextMsgDialog;
    /**
     * Same list object handed to the adapter through setLists, so click positions from the adapter
     * index straight into it; page 1 replaces it and later pages append to it.
     */
    private List<PlAcceptanceModel.ResultDTO> plAcceptanceModelList;
    /**
     * Header data of the current post; null until onData runs, and most actions return early while
     * it is null because they need the owner's user id.
     */
    private NewDtListBean.ResultDTO dataResultDTO;
    @ViewInject(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private TextView dt_title, tie, pr_text, head_text_1, head_text_2, tie_time, plnum_title, headtext_view_pf;
    @ViewInject(R.id.pl_text)
    TextView pl_text;
    private ConstraintLayout dda_layout;
    private TextView tv_empty;
    private TextView tie2, head_text_3,sjtext_view;
    @ViewInject(R.id.dz_image)
    ImageView dz_image;
    @ViewInject(R.id.dz_text)
    TextView dz_text;
    /**
     * One-based page number of top-level comments; load-more increments it before requesting, and
     * onfei steps it back if that request fails.
     */
    private int PageIndex = 1;
    private int PageSize = 20;
    private int RecordCount = 0;
    @ViewInject(R.id.view01)
    View view0;
    private AcceptanceDetailsSharedDialog acceptanceDetailsSharedDialog;
    /**
     * Remembered when a share target is tapped so that permission_result can resume the same share
     * after the permission screen returns.
     */
    private SHARE_MEDIA platform;
    private ShareUtil shareUtil;
    /**
     * Lock that stops a second gift-list request from starting while one is in flight; both the
     * success and error callbacks release it.
     */
    private boolean isshow = false;
    @ViewInject(R.id.zslayout)
    LinearLayout zslayout;
    /**
     * Unregisters from EventBus to match the register call in initView, then destroys each
     * presenter and clears its field so later null checks skip work on a dead screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (newAcceptanceDetailsPresenter != null) {
            newAcceptanceDetailsPresenter.onDestroy();
            newAcceptanceDetailsPresenter = null;
        }
        if (newAcceptanceDetailsCommentPresenter != null) {
            newAcceptanceDetailsCommentPresenter.onDestroy();
            newAcceptanceDetailsCommentPresenter = null;
        }
        if (newAcceptanceDZPresenter != null) {
            newAcceptanceDZPresenter.onDestroy();
            newAcceptanceDZPresenter = null;
        }
    }

    /**
     * Order matters here: the refresh layout is set up first, the adapter must exist before the
     * empty, header and footer views are attached to it, and the details presenter is created last
     * because its callbacks write into those views.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration lets the @Subscriber methods below receive permission results and gift-send
        // events.
        EventBus.getDefault().register(this);
        shareUtil = new ShareUtil(this, getSupportFragmentManager());
        id = getIntent().getStringExtra("id");
        ImmersionBar.setStatusBarView(AcceptanceDetailsActivity.this, view0);
        inputTextMsgDialog = new MyInputTextMsgDialog(AcceptanceDetailsActivity.this, R.style.TRTCVoiceRoomInputDialog);
        // Sending a reply relies on the context stored earlier by setdata, from a reply button,
        // long-press menu or the bottom input bar; the post owner's user id is passed along with
        // the text.
        inputTextMsgDialog.setmOnTextSendListener(new MyInputTextMsgDialog.OnTextSendListener() {//回复信息
            @Override
            public void onTextSend(String msg) {
                if (newAcceptanceDetailsCommentPresenter != null && dataResultDTO != null) {
                    newAcceptanceDetailsCommentPresenter.requstinp(msg, dataResultDTO.getUserId());
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        initRefreshen();
        adapter = new AcceptanceDetailsListAdapter(this);
        rv_view.setLayoutManager(layoutManager);
        rv_view.setHasFixedSize(true);
        rv_view.setAdapter(adapter);
        // Dispatches adapter clicks by type: types 2, 3, 4, 6, 7 and 9 use position as the index
        // of a top-level comment, while types 0, 1, 5, 8 and 10 use group as the comment index and
        // position as the index of a reply inside its child list.
        adapter.setItemClickListener(new IRcCurrencyClickListener() {
            @Override
            public void onItemClick(View view, int position, int group, int type) {
                JcLog.d("onItemClick", "~~~position:" + position + "  :group:" + group);
                try {
                    // Loads more replies under one comment; the post-increment sends the page
                    // value held before the tap and leaves the field one higher, e.g. a stored 1
                    // requests page 1 and becomes 2, which ondataChildList later reads.
                    if (type == 4) {//点击加载更多评论
                        if (plAcceptanceModelList != null && position <= plAcceptanceModelList.size()) {
                            Util.showDialog(getSupportFragmentManager());
                            PlAcceptanceModel.ResultDTO model = plAcceptanceModelList.get(position);
                            newAcceptanceDetailsPresenter.getTrendsCommentChildList(position, "" + model.getId(), "" + model.getChilds().PageIndex++, "" + model.getChilds().PageSize);
                        }
                    } else if (type == 0) {//点击评论子项目的内部按钮
                        if (plAcceptanceModelList != null && group <= plAcceptanceModelList.size()) {
                            PlAcceptanceModel.ResultDTO model = plAcceptanceModelList.get(group);
                            PlAcceptanceModel.ResultDTO.ChildsDTO.ListDTO listDTO = model.getChilds().getList().get(position);
                            if (newAcceptanceDetailsCommentPresenter != null)
                                newAcceptanceDetailsCommentPresenter.setdata(1, "" + model.getId(), "" + listDTO.getUserId());
                            String name = "回复@" + listDTO.getNickName();
                            showmessage(name);
                        }
                    } else if (type == 2) {//点击评论item的回复按钮
                        if (plAcceptanceModelList != null && position <= plAcceptanceModelList.size()) {
                            PlAcceptanceModel.ResultDTO model = plAcceptanceModelList.get(position);
                            if (newAcceptanceDetailsCommentPresenter != null)
                                newAcceptanceDetailsCommentPresenter.setdata(1, "" + model.getId(), "" + model.getUserId());
                            String name = "回复@" + model.getNickName();
                            showmessage(name);
                        }
                    } else if (type == 1) {//删除子项目评论功能
                        if (plAcceptanceModelList != null && group <= plAcceptanceModelList.size()) {
                            PlAcceptanceModel.ResultDTO model = plAcceptanceModelList.get(group);
                            if (model.getChilds() == null) return;
                            if (model.getChilds().getList() == null) return;
                            if (position <= model.getChilds().getList().size()) {
                                PlAcceptanceModel.ResultDTO.ChildsDTO.ListDTO listDTO = model.getChilds().getList().get(position);
                                String name = listDTO.getNickName() + ":" + listDTO.getContent();
                                clickgd("2", group, position, "" + listDTO.getUserId(), "" + listDTO.getId(), name);
                            }
                        }
                    } else if (type == 3) {//删除item评论功能
                        if (plAcceptanceModelList != null && position <= plAcceptanceModelList.size()) {
                            PlAcceptanceModel.ResultDTO model = plAcceptanceModelList.get(position);
                            String name = model.getNickName() + ":" + model.getContent();
                            clickgd("1", position, 0, "" + model.getUserId(), "" + model.getId(), name);
                        }
                    } else if (type == 5) {//item 长按功能功能
                        if (plAcceptanceModelList != null && group <= plAcceptanceModelList.size()) {
                            PlAcceptanceModel.ResultDTO model = plAcceptanceModelList.get(group);
                            if (model.getChilds() == null) return;
                            if (model.getChilds().getList() == null) return;
                            if (position <= model.getChilds().getList().size()) {
                                PlAcceptanceModel.ResultDTO.ChildsDTO.ListDTO listDTO = model.getChilds().getList().get(position);
                                longkgd("2", group, position, "" + listDTO.getUserId(), "" + model.getId(), "" + listDTO.getId(), listDTO.getContent(), listDTO.getNickName());
                            }
                        }
                    } else if (type == 6) {//lvitem 长按功能功能
                        if (plAcceptanceModelList != null && position <= plAcceptanceModelList.size()) {
                            PlAcceptanceModel.ResultDTO model = plAcceptanceModelList.get(position);
                            longkgd("1", position, 0, "" + model.getUserId(), "" + model.getId(), "" + model.getId(), model.getContent(), model.getNickName());
                        }
                    } else if (type == 7) {//点击进入分享着信息
                        if (plAcceptanceModelList != null && position <= plAcceptanceModelList.size()) {
                            PlAcceptanceModel.ResultDTO model = plAcceptanceModelList.get(position);
                            if (Util.getUserId() != model.getUserId()) {
                                startActivity(new Intent(AcceptanceDetailsActivity.this, AcceptanceCodeListAc.class).putExtra("userid", model.getUserId()));
                            }
                        }
                    } else if (type == 8) {//点击进入分享着信息子项
                        PlAcceptanceModel.ResultDTO model = plAcceptanceModelList.get(group);
                        if (model.getChilds() == null) return;
                        if (model.getChilds().getList() == null) return;
                        if (position <= model.getChilds().getList().size()) {
                            PlAcceptanceModel.ResultDTO.ChildsDTO.ListDTO listDTO = model.getChilds().getList().get(position);
                            if (Util.getUserId() != listDTO.getUserId()) {
                                startActivity(new Intent(AcceptanceDetailsActivity.this, AcceptanceCodeListAc.class).putExtra("userid", listDTO.getUserId()));
                            }
                        }
                    } else if (type == 9) {//点击勋章进入勋章详细信息
                        if (plAcceptanceModelList != null && position <= plAcceptanceModelList.size()) {
                            PlAcceptanceModel.ResultDTO model = plAcceptanceModelList.get(position);
                            UserAchieveMedalModel.ResultDTO resultad = new UserAchieveMedalModel.ResultDTO();
                            resultad.setIsActive(1);
                            resultad.setActiveIconUrl(model.getMedalIconUrl());
                            resultad.setActiveDate(model.getActiveDate());
                            resultad.setDescribe(model.getDescribe());
                            resultad.setName(model.getMedalName());
                            if (Util.getUserId() != model.getUserId()) {
                                MedalSingleShowDialog.build().setMedalEntity(resultad).show(getSupportFragmentManager(), "");
                            } else {
                                /*如果显示框是自己可开关一佩戴勋章*/
                                Util.showDialog(getSupportFragmentManager());
                                newAcceptanceDetailsPresenter.getUserInfo(resultad);
                            }
                        }
                    } else if (type == 10) {//点击勋章进入勋章详细信息子项
                        // Same medal flow as type 9, taking the fields from a reply instead of a
                        // top-level comment.
                        PlAcceptanceModel.ResultDTO model = plAcceptanceModelList.get(group);
                        if (model.getChilds() == null) return;
                        if (model.getChilds().getList() == null) return;
                        if (position <= model.getChilds().getList().size()) {
                            PlAcceptanceModel.ResultDTO.ChildsDTO.ListDTO listDTO = model.getChilds().getList().get(position);
                                UserAchieveMedalModel.ResultDTO result = new UserAchieveMedalModel.ResultDTO();
                                result.setIsActive(1);
                                result.setActiveIconUrl(listDTO.getMedalIconUrl());
                                result.setActiveDate(listDTO.getActiveDate());
                                result.setDescribe(listDTO.getDescribe());
                                result.setName(listDTO.getMedalName());
                                if (Util.getUserId() != listDTO.getUserId()) {
                                    MedalSingleShowDialog.build().setMedalEntity(result).show(getSupportFragmentManager(), "");
                                } else {
                                    /*如果显示框是自己可开关一佩戴勋章*/
                                    Util.showDialog(getSupportFragmentManager());
                                    newAcceptanceDetailsPresenter.getUserInfo(result);
                                }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // These three attach views to the adapter and so must run after the adapter is assigned
        // above.
        addEmptyview();
        addhead();
        initFootView();
        newAcceptanceDetailsPresenter = new NewAcceptanceDetailsPresenter(this);
        // Starts the load chain: onData fills the header and then requests the comment page.
        newAcceptanceDetailsPresenter.getdata(id);
        newAcceptanceDZPresenter = new NewAcceptanceDZPresenter(this);

    }

    /**
     * Footer reading "no more data" starts hidden; onDataPlist shows it only once the loaded
     * comment count reaches the server total.
     */
    private void initFootView() {
        View foot_view = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = foot_view.findViewById(R.id.tv_empty);
        foot_view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        tv_empty.setText("没有更多数据了");
        tv_empty.setVisibility(View.GONE);
        adapter.setFooterView(foot_view);

    }

    /**
     * type is "1" for a top-level comment and "2" for a reply, and is forwarded with both indices
     * so onsancu can remove the entry locally; ids are compared as text, so numeric and string ids
     * match by their printed form. Your own comment gets a delete option, anyone else's gets a
     * report option with the comment label shown.
     */
    public void clickgd(String type, int index1, int index2, String userid, String conmentid, String name) {
        if (Objects.equals(userid + "", Util.getUserId() + "")) {
            FragmentSelectDialog.create(-1, new String[]{"删除评论"}).setmChooseListener(new FragmentSelectDialog.ChooseClickListener() {
                @Override
                public void click(int which, int index) {
                    if (newAcceptanceDetailsCommentPresenter != null) {
                        Util.showDialog(getSupportFragmentManager());
                        newAcceptanceDetailsCommentPresenter.DelTrendsComment(conmentid, type, index1, index2);
                    }
                }
            }).show(getSupportFragmentManager(), "");
        } else {
            // Reporting needs a second dialog that collects the reason; the comment id and type go
            // to TrendsFeedback together with that text.
            FragmentSelectDialog.create(-1, new String[]{"举报"}, name).setmChooseListener(new FragmentSelectDialog.ChooseClickListener() {
                @Override
                public void click(int which, int index) {
                    JbContentDialog.create("举报评论").setClickListener(new JbContentDialog.mClickListener() {
                        @Override
                        public void click(String content, int index) {
                            if (newAcceptanceDetailsCommentPresenter != null) {
                                Util.showDialog(getSupportFragmentManager());
                                newAcceptanceDetailsCommentPresenter.TrendsFeedback(conmentid, type, content + "");
                            }
                        }
                    }).show(getSupportFragmentManager(), "");
                }
            }).show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Needs the header loaded, because the menu with delete is offered both to the comment's
     * author and to the post's owner; everyone else gets reply and copy only.
     */
    public void longkgd(String type, int index1, int index2, String userid, String dyid, String conmentid, String content, String name) {
        if (dataResultDTO == null) return;
        if (Objects.equals(userid + "", Util.getUserId() + "") || Objects.equals(dataResultDTO.getUserId() + "", Util.getUserId() + "")) {
            FragmentSelectDialog.create(-1, new String[]{"回复", "删除", "复制"}).setmChooseListener(new FragmentSelectDialog.ChooseClickListener() {
                @Override
                public void click(int which, int index) {
                    if (newAcceptanceDetailsCommentPresenter != null) {
                        if (which == 0) {
                            newAcceptanceDetailsCommentPresenter.setdata(1, "" + dyid, "" + userid);
                            String name_e = "回复@" + name;
                            showmessage(name_e);
                        } else if (which == 1) {
                            Util.showDialog(getSupportFragmentManager());
                            newAcceptanceDetailsCommentPresenter.DelTrendsComment(conmentid, type, index1, index2);
                        } else if (which == 2) {
                            // Copy drops everything from the "~|https:" marker onward, e.g.
                            // content "hello~|https:rest" copies as "hello"; content without the
                            // marker is copied whole.
                            String reCont = content;
                            try {
                                if (reCont.contains("~|https:")) {
                                    reCont = reCont.substring(0, reCont.indexOf("~|https:"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Util.setClipboard(MyApplication.getContext(), reCont);
                            ToastUtils.showLong("已复制");
                        }
                    }
                }
            }).show(getSupportFragmentManager(), "");
        } else {
            // Without delete in this menu, index 1 is copy, and the content is copied as stored.
            FragmentSelectDialog.create(-1, new String[]{"回复", "复制"}).setmChooseListener(new FragmentSelectDialog.ChooseClickListener() {
                @Override
                public void click(int which, int index) {
                    if (newAcceptanceDetailsCommentPresenter != null) {
                        if (which == 0) {
                            newAcceptanceDetailsCommentPresenter.setdata(1, "" + dyid, "" + userid);
                            String name_e = "回复@" + name;
                            showmessage(name_e);
                        } else if (which == 1) {
                            Util.setClipboard(MyApplication.getContext(), content);
                            ToastUtils.showLong("已复制");
                        }
                    }
                }
            }).show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Empty view that the adapter shows when the comment list has no items; its second line is
     * hidden.
     */
    private void addEmptyview() {//添加空页面
        View view = View.inflate(MyApplication.getContext(), R.layout.newacceptance_empy_layout, null);
        TextView em_text1 = view.findViewById(R.id.em_text1);
        TextView em_text2 = view.findViewById(R.id.em_text2);
        em_text1.setText("暂无评论");
        em_text2.setVisibility(View.GONE);
        adapter.setEmptyView(view);
    }

    /**
     * Inflates the post header, caches its text views for onData to fill, wires the share and
     * reward-detail clicks, then installs it as the adapter header, which takes position 0 in the
     * list.
     */
    private void addhead() {//添加头部布局
        View head_view = View.inflate(MyApplication.getContext(), R.layout.item_acceptance_details_headview, null);
        dt_title = head_view.findViewById(R.id.dt_title);
        tie = head_view.findViewById(R.id.tie);
        tie2 = head_view.findViewById(R.id.tie2);
        pr_text = head_view.findViewById(R.id.pr_text);
        head_text_1 = head_view.findViewById(R.id.head_text_1);
        head_text_2 = head_view.findViewById(R.id.head_text_2);
        sjtext_view=head_view.findViewById(R.id.sjtext_view);
        head_text_3 = head_view.findViewById(R.id.head_text_3);
        tie_time = head_view.findViewById(R.id.tie_time);
        plnum_title = head_view.findViewById(R.id.plnum_title);
        headtext_view_pf = head_view.findViewById(R.id.headtext_view_pf);
        dda_layout = head_view.findViewById(R.id.dda_layout);
        dda_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//分享
                if (dataResultDTO != null) {
                    acceptanceDetailsSharedDialog = AcceptanceDetailsSharedDialog.create(dataResultDTO).setmChooseListener(new AcceptanceDetailsSharedDialog.ChooseClickListener() {
                        @Override
                        public void click(int index, RelativeLayout rl_share_img) {
                            // Index 0 shares to QQ and 1 to WeChat; the platform is stored first,
                            // and if storage read permission is missing the permission screen is
                            // opened with this class's simple name as tag, otherwise the share
                            // area is rendered to an image and shared at once.
                            if (index == 0) {
                                platform = SHARE_MEDIA.QQ;
                                if (PermissionsChecker.build().setContext(AcceptanceDetailsActivity.this).lacksPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                    PermissionImgUtil.build().toPermissionsTransferAc(AcceptanceDetailsActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, AcceptanceDetailsActivity.class.getSimpleName());
                                } else {
                                    shareUtil.viewSaveToImage(compositeDisposable, SHARE_MEDIA.QQ, rl_share_img, null, 1);
                                }
                            } else if (index == 1) {
                                platform = SHARE_MEDIA.WEIXIN;
                                if (PermissionsChecker.build().setContext(AcceptanceDetailsActivity.this).lacksPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                    PermissionImgUtil.build().toPermissionsTransferAc(AcceptanceDetailsActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, AcceptanceDetailsActivity.class.getSimpleName());
                                } else {
                                    shareUtil.viewSaveToImage(compositeDisposable, SHARE_MEDIA.WEIXIN, rl_share_img, null, 1);
                                }
                            }
                        }
                    });
                    acceptanceDetailsSharedDialog.show(getSupportFragmentManager(), "");
                }
            }
        });
        // Reward detail is looked up by the post's serial number and only once the header is
        // loaded.
        sjtext_view.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(dataResultDTO==null)return;
                Util.showDialog(getSupportFragmentManager());
                newAcceptanceDZPresenter.rewardDetail(dataResultDTO.getSerialNo());
            }
        });
        adapter.setHeaderView(head_view);
    }

    /**
     * The two ClassicsHeader texts are static fields, so setting them changes the text of every
     * classic header created after this point, not just this screen's.
     */
    void initRefreshen() {
        /*下拉刷新*/
        ClassicsHeader.REFRESH_HEADER_RELEASE = "找代练,做代练,就上代练通";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "找代练,做代练,就上代练通";
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setEnableLastTime(false);
        classicsHeader.setTextSizeTitle(12f);
        classicsHeader.setArrowDrawable(null);
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        classicsFooter.setTextSizeTitle(12f);
        smartRefreshLayout.setRefreshFooter(classicsFooter);
        smartRefreshLayout.setRefreshHeader(classicsHeader);

        // Refresh only resets the page and reloads the header; onData then requests page 1 of
        // comments, so one pull reloads both header and list.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            PageIndex = 1;
            newAcceptanceDetailsPresenter.getdata(id);//获取头部信息
        });//刷新
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);//加载
        // Page is advanced before the request; on failure onfei decrements it again so the next
        // pull asks for the same page.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            PageIndex++;
            newAcceptanceDetailsPresenter.getPLdatalist(id, "" + PageIndex, "" + PageSize);
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    /**
     * Dark status-bar icons are applied again on every resume so they stay set after returning
     * from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(AcceptanceDetailsActivity.this).reset().statusBarDarkFont(true).init();
    }

    @Event(value = {R.id.dzlayout, R.id.ll_right, R.id.iv_back, R.id.zslayout, R.id.sjtext_view}, type = View.OnClickListener.class)
    private void manclick(View v) {
        switch (v.getId()) {
            case R.id.dzlayout://点赞
                if (dataResultDTO != null) {
                    Util.showDialog(getSupportFragmentManager());
                    // Passes whether the post is currently liked, so the request can toggle it;
                    // onzdok receives the same flag back.
                    newAcceptanceDZPresenter.ZanTrends(id, dataResultDTO.getIsZan() == 1, "" + dataResultDTO.getUserId());
                }
                break;
            case R.id.ll_right:
                clickright();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.zslayout:
                getGiftList();
                break;
        }

    }

    /**
     * Fetches the gift list and opens the gift dialog with the post id and the owner's nickname,
     * UID and user id; isshow blocks repeat taps until the request answers.
     */
    private void getGiftList() {
        if (isshow) return;
        isshow = true;
        Http.getGiftList(1, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (dataResultDTO == null) return;
                isshow = false;
                if (!TextUtils.isEmpty(result)) {
                    // Response body is parsed with Gson into GiftData; an empty body opens no
                    // dialog.
                    GiftData giftData = GsonTools.changeGsonToBean(result, GiftData.class);
                    NewGiftDialog.create(dataResultDTO.getId(), giftData.getResult(), "" + dataResultDTO.getNickName(), "" + dataResultDTO.getUID(), "" + dataResultDTO.getUserId()).show(getSupportFragmentManager(), "");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                isshow = false;
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * The owner gets pin and delete options, anyone else a report option; ownership compares user
     * ids as text.
     */
    public void clickright() {
        if (dataResultDTO == null) return;
        if (Objects.equals(dataResultDTO.getUserId() + "", Util.getUserId() + "")) {//删除动态和置顶功能
            String name = "动态置顶";
            String[] xue = new String[]{name, "删除动态"};
            // orderBy above zero means the post is pinned, so the first option becomes "unpin",
            // e.g. orderBy 3 shows "取消置顶" and tapping it sends 0, while orderBy 0 sends 1 to pin.
            if (dataResultDTO.getOrderBy() > 0) {
                name = "取消置顶";
                xue[0] = name;
            }
            FragmentSelectDialog.create(-1, xue).setmChooseListener(new FragmentSelectDialog.ChooseClickListener() {
                @Override
                public void click(int which, int index) {
                    if (newAcceptanceDetailsPresenter != null) {
                        if (which == 0) {
                            Util.showDialog(getSupportFragmentManager());
                            if (dataResultDTO.getOrderBy() > 0) {
                                newAcceptanceDetailsPresenter.getUserInfo("" + id, 0);
                            } else {
                                newAcceptanceDetailsPresenter.getUserInfo("" + id, 1);
                            }
                        } else if (which == 1) {
                            Util.showDialog(getSupportFragmentManager());
                            newAcceptanceDetailsPresenter.DelTrends("" + id);
                        }
                    }
                }
            }).show(getSupportFragmentManager(), "");
        } else {
            // Post report uses the post id with type "0", keeping it apart from the "1" and "2"
            // comment types.
            FragmentSelectDialog.create(-1, new String[]{"举报此条动态"}).setmChooseListener(new FragmentSelectDialog.ChooseClickListener() {
                @Override
                public void click(int which, int index) {
                    if (which == 0) {
                        JbContentDialog.create("举报动态").setClickListener(new JbContentDialog.mClickListener() {//举报动态评论
                            @Override
                            public void click(String content, int index) {
                                if (newAcceptanceDetailsCommentPresenter != null) {
                                    Util.showDialog(getSupportFragmentManager());
                                    newAcceptanceDetailsCommentPresenter.TrendsFeedback(id, "0", content + "");
                                }
                            }
                        }).show(getSupportFragmentManager(), "");
                    }
                }
            }).show(getSupportFragmentManager(), "");
        }
    }


    /**
     * Bottom input bar: mode 0 with empty ids means the text is a comment on the post itself, and
     * no reply prefix is shown.
     */
    @Event(value = R.id.ll, type = View.OnClickListener.class)
    private void showInputMsgDialog(View v) {
        if (newAcceptanceDetailsCommentPresenter != null) {
            newAcceptanceDetailsCommentPresenter.setdata(0, "", "");
        }
        showmessage("");
    }

    /**
     * Stretches the input dialog to the full display width with wrapped height and opens the
     * keyboard with it; the prefix is passed after show so it applies to the visible dialog.
     */
    public void showmessage(String name) {
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = inputTextMsgDialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        inputTextMsgDialog.getWindow().setAttributes(lp);
        inputTextMsgDialog.setCancelable(true);
        inputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        inputTextMsgDialog.show();
        inputTextMsgDialog.setHornCount(name);
    }

    @Override
    public void onCommentfei() {
        ToastUtils.showLong("请求失败");
    }

    /**
     * zan is the liked state before the request: true means the like was removed, so isZan becomes
     * 0 and the count drops, e.g. count 1 becomes 0 and the label falls back to "点赞"; false means
     * a new like, so isZan becomes 1 and the count rises.
     */
    @Override
    public void onzdok(boolean zan, int code) {//处理点赞结果
        dataResultDTO.setIsZan(zan ? 0 : 1);
        int count = dataResultDTO.getZanCount();
        if (zan) count--;
        else count++;
        dataResultDTO.setZanCount(count);
        if (dataResultDTO.getIsZan() == 1)
            dz_image.setImageResource(R.mipmap.new_acceptance_ic5_1);
        else
            dz_image.setImageResource(R.mipmap.new_acceptance_ic5);

        if (dataResultDTO.getZanCount() > 0)
            dz_text.setText(dataResultDTO.getZanCount() + "");
        else
            dz_text.setText("点赞");
    }

    @Override
    public void onresultList(String content) {
        ToastUtils.showLong(content);
    }

    /**
     * Code 0 means the comment was added; the header is reloaded for its new comment count and
     * page 1 of the comments is requested again.
     */
    @Override
    public void onaddok(int code) {
        if (code == 0) {
            newAcceptanceDetailsPresenter.getdata(id);
            PageIndex = 1;
            newAcceptanceDetailsPresenter.getPLdatalist(id, "" + PageIndex, "" + PageSize);
        }
    }

    /**
     * type 1 removes one reply and lowers its comment's RecordCount by one; any other type removes
     * the whole comment through the adapter. index1 must be below the list size or nothing
     * happens.
     */
    @Override
    public void onsancu(int type, int index1, int index2) {// type==1: 删除子评论，否则删除整条评论

        if (plAcceptanceModelList == null) return;
        if (plAcceptanceModelList.size() > 0 && index1 < plAcceptanceModelList.size()) {
            try {
                if (type == 1) {
                    PlAcceptanceModel.ResultDTO listDTO = plAcceptanceModelList.get(index1);
                    if (listDTO.getChilds().getList().size() > 0 && index2 < listDTO.getChilds().getList().size()) {
                        plAcceptanceModelList.get(index1).getChilds().getList().remove(index2);
                        plAcceptanceModelList.get(index1).getChilds().setRecordCount(plAcceptanceModelList.get(index1).getChilds().getRecordCount() - 1);
                        // Adapter position is the comment index plus one because the header view
                        // occupies position 0.
                        adapter.notifyItemChanged(index1 + 1);///刷新局部-头部算一条所以要加1
                    }
                } else {
                    adapter.itemRemoved(index1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onfei() {
        // Only a failed load-more steps the page back, e.g. page 3 failing returns it to 2, so the
        // next load-more retries page 3; a failed refresh keeps page 1.
        if (PageIndex > 1 && smartRefreshLayout.isLoading()) PageIndex--;
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        ToastUtils.showLong("请求错误！");
    }

    /**
     * Stores the header and fills it; the reward entry and the "N people rewarded" line show only
     * for positive values.
     */
    @Override
    public void onData(NewDtListBean.ResultDTO result) {
        dataResultDTO = result;
        if(result.getRewardPrice()>0)
            sjtext_view.setVisibility(View.VISIBLE);
        else sjtext_view.setVisibility(View.GONE);
        if (result.getGiftPersonCount() > 0) {
            headtext_view_pf.setVisibility(View.VISIBLE);
            headtext_view_pf.setText(result.getGiftPersonCount()+"" + "人赞赏过>");
        }
        else headtext_view_pf.setVisibility(View.GONE);
        // The gift entry is shown for posts by other users only; nothing here hides it again.
        if (result.getUserId() != Util.getUserId()) {
            zslayout.setVisibility(View.VISIBLE);
        }
        dt_title.setText(result.getTrendsTitle() + "");
        tie.setText("" + result.getTitle());
        pr_text.setText("￥" + result.getPrice());
        tie2.setText(result.getGame() + " | " + result.getZone() + "-" + result.getServer());
        head_text_1.setText(result.getTimeLimit() + "小时");
        head_text_2.setText(result.getEnsure1() + "元");
        head_text_3.setText(result.getEnsure2() + "元");
        tie_time.setText(TimeUtil.formatTimeToYearMonthDayHour(result.getCreateDate()) + "");

        if (result.getIsZan() == 1)
            dz_image.setImageResource(R.mipmap.new_acceptance_ic5_1);
        else
            dz_image.setImageResource(R.mipmap.new_acceptance_ic5);
        if (result.getZanCount() > 0)
            dz_text.setText(result.getZanCount() + "");
        else
            dz_text.setText("点赞");
        plnum_title.setText("评论" + "(" + result.getCommentCount() + ")");
        if (result.getCommentCount() > 0)
            pl_text.setText(result.getCommentCount() + "");
        else
            pl_text.setText("评论");
        // Tells the adapter who owns the post so rows can be marked or gated by that user id.
        adapter.setArUserid(result.getUserId() + "");
        // Comments are requested here so they always load after the header they belong to; the
        // current PageIndex is used, which refresh and onaddok set to 1.
        newAcceptanceDetailsPresenter.getPLdatalist(id, "" + PageIndex, "" + PageSize);
        // A new comment presenter is created on every header load, so refresh and onaddok each
        // replace it.
        newAcceptanceDetailsCommentPresenter = new NewAcceptanceDetailsCommentPresenter(this, id);

        // Rebound on each header load; it reads dataResultDTO at click time and opens the list of
        // users who liked the post.
        headtext_view_pf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataResultDTO != null) {
                    LikeCommentDialog com_dialog=LikeCommentDialog.create(""+dataResultDTO.getId());
                    com_dialog.show(getSupportFragmentManager(), "");
                }
            }
        });
    }

    /**
     * Both spinners are stopped before anything else so they end even if the list is null.
     */
    @Override
    public void onDataPlist(List<PlAcceptanceModel.ResultDTO> list, String count) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        int sum = 0;
        try {
            // A count that fails to parse leaves the total at 0, so any non-empty list counts as
            // complete.
            sum = Integer.parseInt(count);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null) return;
        // Page 1 replaces the list and later pages append, e.g. with a total of 45 and page size
        // 20, pages 1 and 2 give 40 and keep load-more on, and page 3 brings 45, showing the
        // footer and turning load-more off.
        if (PageIndex == 1)
            plAcceptanceModelList = list;
        else
            plAcceptanceModelList.addAll(list);

        // An empty list hides the footer and disables load-more, leaving the adapter's empty view
        // to show.
        if (plAcceptanceModelList.size() == 0) {
            tv_empty.setVisibility(View.GONE);
            smartRefreshLayout.setEnableLoadMore(false);
        } else if (plAcceptanceModelList.size() >= sum) {
            tv_empty.setVisibility(View.VISIBLE);
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            tv_empty.setVisibility(View.GONE);
            smartRefreshLayout.setEnableLoadMore(true);
        }
        adapter.setLists(plAcceptanceModelList);
    }

    @Override
    public void ondataChildList(int index, List<PlAcceptanceModel.ResultDTO.ChildsDTO.ListDTO> list) {
        // A stored child page index of 2 means the request just answered was page 1, so its list
        // replaces the preview replies; later pages are appended.
        PlAcceptanceModel.ResultDTO model = plAcceptanceModelList.get(index);
        if (model.getChilds().getPageIndex() == 2) {
            model.getChilds().setList(list);
        } else {
            model.getChilds().getList().addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The post is gone once deleted, so the screen closes after the toast.
     */
    @Override
    public void onDelTrends() {
        ToastUtils.showLong("删除成功");
        finish();
    }

    /**
     * Stores the new pin order so clickright labels the next menu correctly.
     */
    @Override
    public void topTrends(int num) {
        if (dataResultDTO !=null)
            dataResultDTO.setOrderBy(num);
    }

    /**
     * Results carry the tag passed to the permission screen; only those tagged with this class's
     * simple name are handled here.
     */
    @Subscriber(tag = "permission_result_tag_dlt")
    private void permission_result(PermissionResult permissionResult) {
        if (!permissionResult.getTag().equals(AcceptanceDetailsActivity.class.getSimpleName())) {
            return;
        }
        // Result code 1 resumes the share on the stored platform, using the share area from the
        // still-open dialog; any other case, including no dialog, shows the denied toast.
        if (permissionResult.getPermissions_recode() == 1 && acceptanceDetailsSharedDialog != null) {
            if (platform == SHARE_MEDIA.WEIXIN) {
                shareUtil.viewSaveToImage(compositeDisposable, SHARE_MEDIA.WEIXIN, acceptanceDetailsSharedDialog.getRl_share_img(), null, 1);
            } else {
                shareUtil.viewSaveToImage(compositeDisposable, SHARE_MEDIA.QQ, acceptanceDetailsSharedDialog.getRl_share_img(), null, 1);
            }
        } else {
            ToastUtils.showShort("权限已拒绝，分享失败。");
        }
    }

    @ViewInject(R.id.rl_svga)
    View rl_svga;
    /**
     * Created lazily on the first gift event and reused for later ones, drawing into rl_svga.
     */
    private SvgaPlayer svgaDialog;

    /**
     * Queues the gift's animation keyed by gift id, sends the post owner a system message when the
     * header is loaded, and reloads page 1 of the comments.
     */
    @Subscriber(tag = "sendGift3")
    private void sendGift(GiftSendData data) {//刷新礼物
        try {
            if (svgaDialog == null) svgaDialog = SvgaPlayer.create(this, rl_svga);
            int giftId = data.getGiftId();
            String giftSvg = data.getGiftSvg();
            svgaDialog.put(giftId + "", giftSvg);
            if(dataResultDTO !=null){
                SendMessageUtil.sendAcceptanceSysMessage(dataResultDTO.getUserId()+"");
            }
            PageIndex = 1;
            newAcceptanceDetailsPresenter.getPLdatalist(id, "" + PageIndex, "" + PageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
