package io.dcloud.H514D19D6.activity.trusteeship.fragments;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.trusteeship.entity.SelectCacheModel;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_tru_game)
public class TruGameSelectFragment extends BaseFragment {


    @ViewInject(R.id.iv_check_task1)
    ImageView iv_check_task1;
    @ViewInject(R.id.iv_check_task2)
    ImageView iv_check_task2;
    @ViewInject(R.id.iv_check_task3)
    ImageView iv_check_task3;
    @ViewInject(R.id.iv_check_task4)
    ImageView iv_check_task4;
    @ViewInject(R.id.iv_check_task5)
    ImageView iv_check_task5;
    @ViewInject(R.id.iv_check_activity1)
    ImageView iv_check_activity1;
    @ViewInject(R.id.iv_check_activity2)
    ImageView iv_check_activity2;
    @ViewInject(R.id.tv_task1)
    TextView tv_task1;
    @ViewInject(R.id.tv_task2)
    TextView tv_task2;
    @ViewInject(R.id.tv_task3)
    TextView tv_task3;
    @ViewInject(R.id.tv_task4)
    TextView tv_task4;
    @ViewInject(R.id.tv_task5)
    TextView tv_task5;
    @ViewInject(R.id.tv_activity1)
    TextView tv_activity1;
    @ViewInject(R.id.tv_activity2)
    TextView tv_activity2;

     @ViewInject(R.id.iv_check_d5rg1)
     ImageView iv_check_d5rg1;
     @ViewInject(R.id.iv_check_d5rg2)
     ImageView iv_check_d5rg2;

      @ViewInject(R.id.tv_d5rg1)
      TextView tv_d5rg1;

      @ViewInject(R.id.tv_d5rg2)
      TextView tv_d5rg2;

      @ViewInject(R.id.im_bt)
      ImageView im_bt;

    @ViewInject(R.id.rw_text_cm)
    TextView rw_text_cm;

    @ViewInject(R.id.rw_text_cm2)
    TextView rw_text_cm2;


    /**
     * Filled only by getCurrentDuanTierListList. Stays null until a matching game bean is found.
     */
    private List<GameTierBean.TierListBean> currentDuanTierList;
    private String gameId = "";
    private String gameTypeName = "";
    //固定的陪玩
    private String fixedTitle = "";
    //修改文案 匹配标签
    private String editTitle = "";
    /**
     * Independent toggles for tasks 1 and 2. Any combination may be on.
     */
    private boolean checkTask1 = false;
    private boolean checkTask2 = false;
    /**
     * -1 means none of tasks 3, 4 or 5 is chosen. Otherwise it holds the chosen task number, so at
     * most one of the three is ever marked.
     */
    private int checkTask = -1;

    private boolean checkActivity1 = false;
    private boolean checkActivity2 = false;

    /**
     * Stays -1 until changeD5RGTask runs, so -1 means no choice has been made yet.
     */
    int d5rg_selectype=-1;

    /**
     * Handles a tap on one option. Tasks 1 and 2 and activity 1 (task 6) are independent toggles.
     * Tasks 3, 4 and 5 behave as one radio group that can also be cleared. Any other value, not
     * only 7, toggles activity 2. Needs the fragment attached, since colors and sizes are read
     * from getContext().
     */
    private void changeHyTask(int task) {
        int colorBgRed1 = ContextCompat.getColor(getContext(), R.color.color_f2);
        int colorBgRed2 = ContextCompat.getColor(getContext(), R.color.color_8a8a);
        int colorBgRed3 = ContextCompat.getColor(getContext(), R.color.color_ccc);
        int colorBgRed4 = ContextCompat.getColor(getContext(), R.color.text_color_new_blue);
        float radius = Util.floatDip2px(getContext(), 4);
        if (task == 1) {
            checkTask1 = !checkTask1;
            Drawable drawable1 = new DrawableCreator.Builder().setCornersRadius(radius)
                    .setStrokeColor(checkTask1 ? colorBgRed4 : colorBgRed1).setStrokeWidth(1)
                    .setSolidColor(colorBgRed1).build();
            iv_check_task1.setVisibility(checkTask1 ? View.VISIBLE : View.INVISIBLE);
            tv_task1.setTextColor(checkTask1 ? colorBgRed4 : colorBgRed2);
            tv_task1.setBackground(drawable1);
        } else if (task == 2) {
            checkTask2 = !checkTask2;
            Drawable drawable1 = new DrawableCreator.Builder().setCornersRadius(radius)
                    .setStrokeColor(checkTask2 ? colorBgRed4 : colorBgRed1).setStrokeWidth(1)
                    .setSolidColor(colorBgRed1).build();
            iv_check_task2.setVisibility(checkTask2 ? View.VISIBLE : View.INVISIBLE);
            tv_task2.setBackground(drawable1);
            tv_task2.setTextColor(checkTask2 ? colorBgRed4 : colorBgRed2);
        } else if (task == 3 || task == 4 || task == 5) {
            // Tapping the option already chosen clears the group back to -1, so none of 3, 4 or 5
            // is selected.
            if (checkTask == task) {
                checkTask = -1;
            } else {
                checkTask = task;
            }
            Drawable drawable1 = new DrawableCreator.Builder().setCornersRadius(radius)
                    .setStrokeColor(colorBgRed4).setStrokeWidth(1)
                    .setSolidColor(colorBgRed1).build();
            Drawable drawable2 = new DrawableCreator.Builder().setCornersRadius(radius)
                    .setStrokeColor(colorBgRed3).setStrokeWidth(1)
                    .setSolidColor(colorBgRed1).build();
            Drawable drawable = drawable2;
            tv_task3.setBackground(checkTask == 3 ? drawable1 : drawable);
            tv_task4.setBackground(checkTask == 4 ? drawable1 : drawable);
            tv_task5.setBackground(checkTask == 5 ? drawable1 : drawable);
            tv_task3.setTextColor(checkTask == 3 ? colorBgRed4 : colorBgRed3);
            tv_task4.setTextColor(checkTask == 4 ? colorBgRed4 : colorBgRed3);
            tv_task5.setTextColor(checkTask == 5 ? colorBgRed4 : colorBgRed3);
            iv_check_task3.setVisibility(checkTask == 3 ? View.VISIBLE : View.INVISIBLE);
            iv_check_task4.setVisibility(checkTask == 4 ? View.VISIBLE : View.INVISIBLE);
            iv_check_task5.setVisibility(checkTask == 5 ? View.VISIBLE : View.INVISIBLE);

        } else if (task == 6) {
            checkActivity1 = !checkActivity1;
            Drawable drawable1 = new DrawableCreator.Builder().setCornersRadius(radius)
                    .setStrokeColor(checkActivity1 ? colorBgRed4 : colorBgRed1).setStrokeWidth(1)
                    .setSolidColor(colorBgRed1).build();
            iv_check_activity1.setVisibility(checkActivity1 ? View.VISIBLE : View.INVISIBLE);
            tv_activity1.setBackground(drawable1);
            tv_activity1.setTextColor(checkActivity1 ? colorBgRed4 : colorBgRed2);
        } else {
            checkActivity2 = !checkActivity2;
            Drawable drawable1 = new DrawableCreator.Builder().setCornersRadius(radius)
                    .setStrokeColor(checkActivity2 ? colorBgRed4 : colorBgRed1).setStrokeWidth(1)
                    .setSolidColor(colorBgRed1).build();
            iv_check_activity2.setVisibility(checkActivity2 ? View.VISIBLE : View.INVISIBLE);
            tv_activity2.setBackground(drawable1);
            tv_activity2.setTextColor(checkActivity2 ? colorBgRed4 : colorBgRed2);
        }
        // Rebuilt from all five flags after every tap, so the title always matches the current
        // selection. For example, with task 1 on, option 4 picked and activity 2 on, it reads
        // "周胜20 2次叛忍 天地拿称号". Each part except the last ends in a space, so the title can end with
        // a trailing space. Any checkTask other than -1, 3 or 4 yields "3次叛忍 ".
        fixedTitle = (checkTask1 ? "周胜20 " : "") +
                (checkTask2 ? "日常+活跃100 " : "") +
                (checkTask == -1 ? "" :
                        checkTask == 3 ? "1次叛忍 " :
                                (checkTask == 4 ? "2次叛忍 " : "3次叛忍 ")) +
                (checkActivity1 ? "要塞50分 " : "") +
                (checkActivity2 ? "天地拿称号" : "");

        // Any change to the selection drops the edited title, so a stale edit never outlives the
        // choices it was made for.
        editTitle = "";

    }

    /**
     * Restores the selection from a cached model and repaints every group from it. Unlike
     * changeHyTask, it sets each flag directly rather than flipping it. The views must already be
     * injected. A cached checkTask other than -1, 3, 4 or 5 marks none of the three views.
     */
    public void chechTask(SelectCacheModel selectCacheModel){
        checkTask1=selectCacheModel.isCheckTask1();
        checkTask2=selectCacheModel.isCheckTask2();
        checkTask=selectCacheModel.getCheckTask();
        checkActivity1=selectCacheModel.isCheckActivity1();
        checkActivity2=selectCacheModel.isCheckActivity2();
        int colorBgRed1 = ContextCompat.getColor(getContext(), R.color.color_f2);
        int colorBgRed2 = ContextCompat.getColor(getContext(), R.color.color_8a8a);
        int colorBgRed3 = ContextCompat.getColor(getContext(), R.color.color_ccc);
        int colorBgRed4 = ContextCompat.getColor(getContext(), R.color.text_color_new_blue);
        float radius = Util.floatDip2px(getContext(), 4);

        Drawable drawable1 = new DrawableCreator.Builder().setCornersRadius(radius)
                .setStrokeColor(checkTask1 ? colorBgRed4 : colorBgRed1).setStrokeWidth(1)
                .setSolidColor(colorBgRed1).build();
        iv_check_task1.setVisibility(checkTask1 ? View.VISIBLE : View.INVISIBLE);
        tv_task1.setTextColor(checkTask1 ? colorBgRed4 : colorBgRed2);
        tv_task1.setBackground(drawable1);

        drawable1 = new DrawableCreator.Builder().setCornersRadius(radius)
                .setStrokeColor(checkTask2 ? colorBgRed4 : colorBgRed1).setStrokeWidth(1)
                .setSolidColor(colorBgRed1).build();
        iv_check_task2.setVisibility(checkTask2 ? View.VISIBLE : View.INVISIBLE);
        tv_task2.setBackground(drawable1);
        tv_task2.setTextColor(checkTask2 ? colorBgRed4 : colorBgRed2);

        drawable1 = new DrawableCreator.Builder().setCornersRadius(radius)
                .setStrokeColor(colorBgRed4).setStrokeWidth(1)
                .setSolidColor(colorBgRed1).build();
        Drawable drawable2 = new DrawableCreator.Builder().setCornersRadius(radius)
                .setStrokeColor(colorBgRed3).setStrokeWidth(1)
                .setSolidColor(colorBgRed1).build();
        Drawable drawable = drawable2;
        tv_task3.setBackground(checkTask == 3 ? drawable1 : drawable);
        tv_task4.setBackground(checkTask == 4 ? drawable1 : drawable);
        tv_task5.setBackground(checkTask == 5 ? drawable1 : drawable);
        tv_task3.setTextColor(checkTask == 3 ? colorBgRed4 : colorBgRed3);
        tv_task4.setTextColor(checkTask == 4 ? colorBgRed4 : colorBgRed3);
        tv_task5.setTextColor(checkTask == 5 ? colorBgRed4 : colorBgRed3);
        iv_check_task3.setVisibility(checkTask == 3 ? View.VISIBLE : View.INVISIBLE);
        iv_check_task4.setVisibility(checkTask == 4 ? View.VISIBLE : View.INVISIBLE);
        iv_check_task5.setVisibility(checkTask == 5 ? View.VISIBLE : View.INVISIBLE);

        drawable1 = new DrawableCreator.Builder().setCornersRadius(radius)
                .setStrokeColor(checkActivity1 ? colorBgRed4 : colorBgRed1).setStrokeWidth(1)
                .setSolidColor(colorBgRed1).build();
        iv_check_activity1.setVisibility(checkActivity1 ? View.VISIBLE : View.INVISIBLE);
        tv_activity1.setBackground(drawable1);
        tv_activity1.setTextColor(checkActivity1 ? colorBgRed4 : colorBgRed2);

        drawable1 = new DrawableCreator.Builder().setCornersRadius(radius)
                .setStrokeColor(checkActivity2 ? colorBgRed4 : colorBgRed1).setStrokeWidth(1)
                .setSolidColor(colorBgRed1).build();
        iv_check_activity2.setVisibility(checkActivity2 ? View.VISIBLE : View.INVISIBLE);
        tv_activity2.setBackground(drawable1);
        tv_activity2.setTextColor(checkActivity2 ? colorBgRed4 : colorBgRed2);


        fixedTitle = (checkTask1 ? "周胜20 " : "") +
                (checkTask2 ? "日常+活跃100 " : "") +
                (checkTask == -1 ? "" :
                        checkTask == 3 ? "1次叛忍 " :
                                (checkTask == 4 ? "2次叛忍 " : "3次叛忍 ")) +
                (checkActivity1 ? "要塞50分 " : "") +
                (checkActivity2 ? "天地拿称号" : "");

        editTitle = "";
    }

    /**
     * The two options are exclusive and cannot be cleared; choosing one unmarks the other. The
     * value is stored before the branch, so a task other than 1 or 2 is recorded without
     * repainting anything.
     */
    private void changeD5RGTask(int task) {
        int colorBgRed1 = ContextCompat.getColor(getContext(), R.color.color_f2);
        int colorBgRed2 = ContextCompat.getColor(getContext(), R.color.color_8a8a);
        int colorBgRed4 = ContextCompat.getColor(getContext(), R.color.text_color_new_blue);
        float radius = Util.floatDip2px(getContext(), 4);
        d5rg_selectype=task;
        if (task==1){
            Drawable drawable1 = new DrawableCreator.Builder().setCornersRadius(radius)
                    .setStrokeColor(colorBgRed4).setStrokeWidth(1)
                    .setSolidColor(colorBgRed1).build();
            iv_check_d5rg1.setVisibility( View.VISIBLE);
            tv_d5rg1.setTextColor(colorBgRed4);
            tv_d5rg1.setBackground(drawable1);

            drawable1 = new DrawableCreator.Builder().setCornersRadius(radius)
                    .setStrokeColor(colorBgRed1).setStrokeWidth(1)
                    .setSolidColor(colorBgRed1).build();
            iv_check_d5rg2.setVisibility(View.INVISIBLE);
            tv_d5rg2.setBackground(drawable1);
            tv_d5rg2.setTextColor(colorBgRed2);
        }else  if (task==2){
            Drawable drawable1 = new DrawableCreator.Builder().setCornersRadius(radius)
                    .setStrokeColor(colorBgRed1).setStrokeWidth(1)
                    .setSolidColor(colorBgRed1).build();
            iv_check_d5rg1.setVisibility(View.INVISIBLE);
            tv_d5rg1.setTextColor(colorBgRed2);
            tv_d5rg1.setBackground(drawable1);

            drawable1 = new DrawableCreator.Builder().setCornersRadius(radius)
                    .setStrokeColor(colorBgRed4).setStrokeWidth(1)
                    .setSolidColor(colorBgRed1).build();
            iv_check_d5rg2.setVisibility( View.VISIBLE);
            tv_d5rg2.setBackground(drawable1);
            tv_d5rg2.setTextColor(colorBgRed4);
        }
    }
    /**
     * 获取当前游戏分段
     */
    private void getCurrentDuanTierListList(List<GameTierBean> tierBeanList) {
        if (!"100".equals(gameId)) {
            return;
        }
        if (tierBeanList == null || tierBeanList.size() <=0) {
            return;
        }
        for (GameTierBean tierBean :tierBeanList) {
            if (tierBean.getGameID()==100){
                // For this game type each tier is rebuilt with exactly one level. The level name
                // is "" for "大师" and "1" for every other tier. Only the tier name is copied; other
                // tier fields keep their defaults.
                if("晋级赛".equals(gameTypeName)){
                    List<GameTierBean.TierListBean> tierListBeans = new ArrayList<>();
                    // 晋级赛
                    for (GameTierBean.TierListBean tierListBean : tierBean.getTierList()) {
                        GameTierBean.TierListBean tierBean1 = new GameTierBean.TierListBean();
                        List<GameTierBean.TierListBean.LevelListBean> levelListBeanList = new ArrayList<>();
                        GameTierBean.TierListBean.LevelListBean levelListBean = new GameTierBean.TierListBean.LevelListBean();
                        levelListBean.setLevelName(tierListBean.getTierName().equals("大师") ? "":"1");
                        levelListBeanList.add(levelListBean);
                        tierBean1.setLevelList(levelListBeanList);
                        tierBean1.setTierName(tierListBean.getTierName());
                        tierListBeans.add(tierBean1);
                    }
                    currentDuanTierList= tierListBeans;
                } else {
                    currentDuanTierList= tierBean.getTierList();
                }
            }
        }
    }
  public void setrwTextSize(){
      rw_text_cm2.setText(rw_text_cm.getText().toString().trim());
      // The length check uses the untrimmed text, while the second view shows the trimmed copy. At
      // 16 or more characters the second view is shown in place of the first; at exactly 15 the
      // first view stays.
      if (rw_text_cm.getText().toString().length()>15){
          rw_text_cm2.setVisibility(View.VISIBLE);
          rw_text_cm.setVisibility(View.GONE);
      }else {
          rw_text_cm2.setVisibility(View.GONE);
          rw_text_cm.setVisibility(View.VISIBLE);
      }
  }
    /**
     * Sets the text first, so the length check below sees the new value.
     */
    public void setjsText(String str){
        rw_text_cm.setText(str);
      setrwTextSize();
    }
    public void SelectYuanShenActivity(){
        String uri = "share/" + "SelectYuanShenActivity";
        // Keys and values are matched by position, so values must be added in the same order as
        // the keys. The key spelling differs between requests ("UserID" here, "UserId" elsewhere)
        // and is sent exactly as written.
        String[] keys = {"UserID", "Version", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(Util.getVersionName(MyApplication.getContext()));
        // Current time expressed in seconds.
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(uri, keys, values, 2);
    }

    public void SelectOrderIsOpen(){
        String uri = "share/" + "SelectOrderIsOpen";
        String[] keys = {"UserId", "Version", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(uri, keys, values, 0);
    }


    /**
     * The GameID is fixed at "107", and times is sent as the OrderType. The type argument is
     * passed through to GetHttp unchanged.
     */
    public void SelectOrderDate(String times,int type){
        String uri = "share/" + "SelectOrderDate";
        String[] keys = {"UserId", "GameID", "OrderType", "Version", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add("107");
        values.add(times);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(uri, keys, values, type);
    }

    /**
     * Same request as SelectOrderDate, but with GameID "126" and OrderType "44", and 44 passed as
     * the type.
     */
    public void SelectOrderDate_d5rg(){
        String uri = "share/" + "SelectOrderDate";
        String[] keys = {"UserId", "GameID", "OrderType", "Version", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add("126");
        values.add("44");
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(uri, keys, values, 44);
    }

   public void  SuperDiscount(){
        String[]keys={"UserID", "APPID", "Version", "Channel", "Token", "TimeStamp"};
       List<String> values = new ArrayList<>();
       values.add(Util.getUserId() + "");
       values.add(Constants.APPID);
       values.add(Util.getVersionName(MyApplication.getContext()));
       // The channel is read from the manifest meta-data key "UMENG_CHANNEL".
       values.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
       values.add(Util.getUserToken());
       values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
       postHttp("revision/SuperDiscount", keys, values,2);
    }

   /**
    * The request runs on the IO scheduler and its results arrive on the main thread, so the
    * callbacks may touch views directly.
    */
   private  void postHttp(String uri,String[] keys,List<String> values,int type){
       Observable.getInstance().PostJsonHttp(uri,keys,values).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String value) {

                        if (value != null && !TextUtils.isEmpty(value)) {
                            try {
                                JSONObject jsonObject = new JSONObject(value);
                                // im_bt is shown only when ReturnCode is 1 and Result is a
                                // non-empty array. No path here ever hides it again. A missing
                                // key, a non-array Result or malformed JSON ends in a
                                // RuntimeException wrapping the JSONException.
                                if(jsonObject.getInt("ReturnCode")==1){
                                   if(jsonObject.getJSONArray("Result").length()>0){
                                       im_bt.setVisibility(View.VISIBLE);
                                   }else {
                                       return;
                                   }
                                }else {
                                    return;
                                }
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both ways the request can end, error or completion, dismiss the loading
                        // indicator.
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
   }

}
