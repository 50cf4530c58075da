/*
 * Runs a screen that hosts a game-selection fragment under an ad banner, with a scrolling notice
 * marquee, five collapsible answer sections and a floating button. The button's alpha and bottom
 * margin follow the scroll position relative to the fragment's bottom edge. Public callbacks
 * getadvComplete, getNoticeBeanComplete and setokNum fill the banner, the marquee and a count
 * label. A string posted on the default EventBus sets isokselect, which decides whether tapping
 * the floating button asks the fragment for msorder. IM login results arrive through success and
 * error, and onDestroy releases the bar, the presenters and the EventBus registration.
 */
package io.dcloud.H514D19D6.activity.trusteeship;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.presenters.AddPresenters;
import io.dcloud.H514D19D6.activity.trusteeship.fragments.TruGameSelectFragment;
import io.dcloud.H514D19D6.activity.trusteeship.presenters.TrusteeshipaAcNewPresenters;
import io.dcloud.H514D19D6.activity.user.account.bean.ShopAdBean;
import io.dcloud.H514D19D6.adapter.ImageAdapter;
import io.dcloud.H514D19D6.entity.Notice;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.fragment.entity.NoticeTruBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.MarqueeView;
import io.dcloud.H514D19D6.view.MyNestedScrollView;
import io.dcloud.charroom.interfaces.IimLoginView;
import io.dcloud.charroom.presenter.ImLoginPresenter;
import io.dcloud.charroom.utils.ImRoomUtils;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.actiivty_trusteeshipa_new)
public class TrusteeshipaAcNew extends BaseActivity implements IimLoginView {
  @ViewInject(R.id.banner)
  Banner mBanner;
  @ViewInject(R.id.frameLayout)
  FrameLayout frameLayout;
  @ViewInject(R.id.scrollView)
  MyNestedScrollView scrollView;
  @ViewInject(R.id.wt_layout_1)
  LinearLayout wt_layout_1;
  @ViewInject(R.id.wt_layout_2)
  LinearLayout wt_layout_2;
  @ViewInject(R.id.wt_layout_3)
  LinearLayout wt_layout_3;
  @ViewInject(R.id.wt_layout_4)
  LinearLayout wt_layout_4;
  @ViewInject(R.id.wt_layout_5)
  LinearLayout wt_layout_5;
  @ViewInject(R.id.wt_text_1)
  TextView wt_text_1;
  @ViewInject(R.id.wt_text_2)
  TextView wt_text_2;
  @ViewInject(R.id.wt_text_3)
  TextView wt_text_3;
  @ViewInject(R.id.wt_text_4)
  TextView wt_text_4;
  @ViewInject(R.id.wt_text_5)
  TextView wt_text_5;
  @ViewInject(R.id.wt_image_1)
  ImageView wt_image_1;
  @ViewInject(R.id.wt_image_2)
  ImageView wt_image_2;
  @ViewInject(R.id.wt_image_3)
  ImageView wt_image_3;
  @ViewInject(R.id.wt_image_4)
  ImageView wt_image_4;
  @ViewInject(R.id.wt_image_5)
  ImageView wt_image_5;
  @ViewInject(R.id.marqueeView)
  MarqueeView marqueeView;
  @ViewInject(R.id.iv_back)
  ImageView iv_back;
  @ViewInject(R.id.mas_textbut)
  TextView mas_textbut;
  @ViewInject(R.id.oksend_num)
  TextView oksend_num;
  private TruGameSelectFragment truGameSelectFragment;
  ImageAdapter imageAapter;
  /**
   * Shared by reference with the ImageAdapter, so it is refilled in place and followed by
   * notifyDataSetChanged rather than replaced.
   */
  private List<Notice> bannerImgUrls = new ArrayList<>();
  /**
   * Keeps growing across calls to getNoticeBeanComplete and is never cleared, so each marquee
   * restart shows every title received so far.
   */
  private List<NoticeTruBean.ResultBean> resultBeanList = new ArrayList<>();
  private TrusteeshipaAcNewPresenters acNewPresenters;
  /**
   * Stays false until the completion message arrives and is never reset; while false, the floating
   * button triggers msorder on the fragment.
   */
  private boolean isokselect = false;
  /**
   * Assigned by getadvComplete and indexed by banner position, so entries line up with
   * bannerImgUrls.
   */
  List<ShopAdBean.ResultBean> advlist;
  private AddPresenters addPresemter;
  private ImLoginPresenter imLoginPresenter;

  @Override
  protected void initView(Bundle savedInstanceState) {
    // Registered before any presenter work so cmSubscriber can receive messages; the matching
    // unregister is in onDestroy.
    EventBus.getDefault().register(this);
    acNewPresenters = new TrusteeshipaAcNewPresenters(this);
    acNewPresenters.getKeFuValue();
    imLoginPresenter = new ImLoginPresenter(this);
    // Banner clicks are routed through this presenter's DistinguishIntent, which receives the IM
    // login presenter and the fragment manager.
    addPresemter = new AddPresenters(this, imLoginPresenter, getSupportFragmentManager());
    initfragment();
    initBanner();


    scrollView.setXiaYiYeOnScrollChanged(new MyNestedScrollView.OnMyScrollChanged() {
      @Override
      public void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        // The fragment container's bottom, in scroll-content coordinates, is the reference point
        // for the button animation.
        int viewheight = frameLayout.getBottom();

        startaAni(viewheight,scrollY);
      }
    });


  }
  /**
   * Example, if 28dp is 84px and viewheight is 1000: scrollY 900 gives alpha 0.51 and margin -16;
   * scrollY 950 gives alpha 0.95 and margin 34; scrollY 1050 gives alpha 1 and margin 84.
   */
  private void startaAni(int viewheight,int scrollY){
        int sh=AutoSizeUtils.dp2px(this,28);
        int mbottoB=viewheight-sh;
        int bottom=scrollY-mbottoB;
        // The band runs up to 30dp past the fragment's bottom; beyond it only the margin is set
        // and alpha keeps its last value.
        if(scrollY<=viewheight+AutoSizeUtils.dp2px(this,30)){
          if(scrollY<mbottoB){
            // Here bottom is negative, so s is at most zero; the 0.7 offset makes the button
            // partly visible, and the result is capped at 1.
            float s= (float) bottom/sh;
            Log.e("33", "s：" + s);
            float s2=(float) (s+0.7);
            Log.e("33", " 2s：" + (s2 > 1 ? 1 : s2));
            mas_textbut.setAlpha(s2>1?1:s2);
          }else if(scrollY<viewheight){
            mas_textbut.setAlpha(0.95f);
          }else{
            Log.e("33", "~~~~~~~~~~~~ "  );
            mas_textbut.setAlpha(1);
          }
          // Once the fragment has scrolled fully past, the margin is pinned at 28dp instead of the
          // computed offset.
          if(scrollY>=viewheight){
            bottom = AutoSizeUtils.dp2px(this,28);
          }
        }else {
          bottom = sh;
        }
        // The cast requires the button's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = ( RelativeLayout.LayoutParams) mas_textbut.getLayoutParams();
        params.bottomMargin = bottom;
        mas_textbut.setLayoutParams(params);
  }

  private void endAni(){

  }

  private void initBanner() {
    imageAapter = new ImageAdapter(bannerImgUrls,TrusteeshipaAcNew.this);

    // The click position indexes advlist; each click first sends a statistics request, then
    // dispatches the ad.
    mBanner.setAdapter(imageAapter).addBannerLifecycleObserver(this).setOnBannerListener(new OnBannerListener() {
      @Override
      public void OnBannerClick(Object data, int position) {
        if (advlist.size() > 0) {
          AddStatistics(advlist.get(position).getId()+"");
          addPresemter.DistinguishIntent(advlist.get(position));
        }
      }
    });
  }
  @Override
  protected void onStart() {
    super.onStart();

    // The marquee flips only between onStart and onStop.
    marqueeView.startFlipping();
  }

  @Override
  public void onStop() {
    super.onStop();
    marqueeView.stopFlipping();
  }
  private void initfragment() {
    truGameSelectFragment = new TruGameSelectFragment();

    // The fragment goes into the same container whose bottom drives startaAni.
    getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, truGameSelectFragment).commit();
  }

  @Override
  protected void setListener() {
    marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
      @Override
      public void onItemClick(int position, TextView textView) {

      }
    });
  }

  @Override
  protected void processLogic(Bundle savedInstanceState) {

  }

  @Override
  public void onResume() {
    super.onResume();
    //初始化沉浸式
    ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The bar is torn down first, then the presenters, then the EventBus registration from
    // initView.
    ImmersionBar.with(this);
    ImmersionBar.destroy(this, null);
    acNewPresenters.destroy();
    EventBus.getDefault().unregister(this);
    if (imLoginPresenter!=null){
      imLoginPresenter.onDestroy();
    }
  }

  @Event(value = {R.id.top_image, R.id.consta_layout11,R.id.mas_textbut,})
  private void topImageClick(View v) {
    switch (v.getId()) {
      case R.id.top_image:
        break;
      case R.id.mas_textbut:
        // Returns to the top so the fragment is in view, then asks it to order only when selection
        // is not yet complete.
        scrollView.scrollTo(0,0);
        if (!isokselect){
          truGameSelectFragment.msorder();
        }
        break;
      case R.id.consta_layout11:
        // BaseWebActivity reads the page title and URL from the WebBean under the "bean" extra.
        startActivity(new Intent(this, BaseWebActivity.class).putExtra("bean", new WebBean("一分钟了解示例平台", "https://m.app.example/introduce.html")));
        break;
    }
  }
  @Event({R.id.trtbar_iv_back})
  private void backclick(View view){
    finish();
  }
  @Event(value = {R.id.wt_layout_1,R.id.wt_text_1,
    R.id.wt_layout_2,R.id.wt_text_2,
    R.id.wt_layout_3,R.id.wt_text_3,
    R.id.wt_layout_4,R.id.wt_text_4,
    R.id.wt_layout_5,R.id.wt_text_5,

  })
  private void wtclick(View view){

    // A section's layout and its text both toggle the same text and arrow pair, so tapping either
    // one has the same effect.
    switch (view.getId()){
      case R.id.wt_layout_1:
      case R.id.wt_text_1:
        swtichvivistati(wt_text_1,wt_image_1);
        break;
      case R.id.wt_layout_2:
      case R.id.wt_text_2:
        swtichvivistati(wt_text_2,wt_image_2);
        break;
      case R.id.wt_layout_3:
      case R.id.wt_text_3:
        swtichvivistati(wt_text_3,wt_image_3);
        break;
      case R.id.wt_layout_4:
      case R.id.wt_text_4:
        swtichvivistati(wt_text_4,wt_image_4);
        break;
      case R.id.wt_layout_5:
      case R.id.wt_text_5:
        swtichvivistati(wt_text_5,wt_image_5);
        break;
    }

  }


  /**
   * Only VISIBLE counts as shown: a VISIBLE text becomes GONE with the x0 image, and any other
   * state becomes VISIBLE with the x1 image.
   */
  public void swtichvivistati(View textview,ImageView imageView){

    if (View.VISIBLE==textview.getVisibility()){
      textview.setVisibility(View.GONE);
      imageView.setImageResource(R.mipmap.trusteeshipa_ac_x0);
    }else {
      textview.setVisibility(View.VISIBLE);
      imageView.setImageResource(R.mipmap.trusteeshipa_ac_x1);
    }
  }

  @Event(value = {R.id.tr_newkefu,})
  private void kefuclick(View view){
    acNewPresenters.TOKF();
  }
  /**
   * Receives every String posted on the default EventBus; only an exact match sets the flag.
   */
  @Subscriber()
  public void cmSubscriber(String msg) {
    if ("完成游戏选择".equals(msg)) {
      isokselect = true;
    }
  }

  /**
   * A non-empty list rebuilds the banner images from each item's image URL; an empty list hides
   * the banner but leaves its old images in place.
   */
  public void getadvComplete(List<ShopAdBean.ResultBean> resultBeens) {

    advlist = resultBeens;
    if (resultBeens.size() > 0) {
      mBanner.setVisibility(View.VISIBLE);
      bannerImgUrls.clear();
      for (int i = 0; i < resultBeens.size(); i++) {
        Notice notice = new Notice();
        notice.setImageUrl(resultBeens.get(i).getImgurl());
        bannerImgUrls.add(notice);
      }
      imageAapter.notifyDataSetChanged();
    } else {
      mBanner.setVisibility(View.GONE);
    }
  }


  /**
   * The incoming titles are appended and the caller's list is then emptied, so the caller must not
   * reuse it; the marquee restarts with all stored titles.
   */
  public void getNoticeBeanComplete(List<NoticeTruBean.ResultBean> noticeTruBean) {
    resultBeanList.addAll(noticeTruBean);
    List<String> info = new ArrayList<>();
    noticeTruBean.clear();
    for (int i = 0; i < resultBeanList.size(); i++) {
      info.add(resultBeanList.get(i).getTitle());
    }
    marqueeView.startWithList(info);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    LogUtil.e("requestCode:" + requestCode + "\tresultCode:" + resultCode);

    // Any RESULT_OK closes this screen, whatever the request code.
    if (resultCode == RESULT_OK) {
      LogUtil.e("关闭托管发单第一个页面:");
      finish();
    }
  }

  /**
   * Keys and values are parallel lists: the ad id, Type 5, IsLogin as 1 for a nonzero user id and
   * 0 otherwise, and AppId 21.
   */
  public void AddStatistics(String Id) {
    String[] strings = {"AdvertisingId", "Type", "IsLogin", "AppId"};

    List<String> strings1 = new ArrayList<>();
    strings1.add(Id);
    strings1.add("5");
    strings1.add(Util.getUserId() != 0 ? "1" : "0");
    strings1.add("21");

    // The request runs on the IO scheduler, delivers on the main thread, and is dropped when the
    // activity is destroyed.
    Observable.getInstance().GetHttp(Constants.HTTP_usdt, "Advertising/AdvertisingClick", strings, strings1)
      .compose(bindUntilEvent(ActivityEvent.DESTROY))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Observer<String>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(String s) {
          LogUtil.e("广告统计:" + s);
        }

        @Override
        public void onError(Throwable e) {
          // On failure the only action is dismissing any loading indicator; nothing is shown to
          // the user.
          Util.dismissLoading();
        }

        @Override
        public void onComplete() {

        }
      });
  }

  /**
   * Shows the given text unchanged in the count label.
   */
  public void setokNum(String okNum){
    oksend_num.setText(okNum);
  }

  @Override
  public void error(String msg, int eventCode) {
    Util.dismissLoading();
    ToastUtils.showLong(msg);
  }

  @Override
  public void success(String msg, int eventCode) {
    Util.dismissLoading();
    ImRoomUtils.openRoomActivity(this, msg,4);

  }

  @Override
  public ObservableTransformer getObservableTransformer() {
    return bindUntilEvent(ActivityEvent.DESTROY);
  }
}
