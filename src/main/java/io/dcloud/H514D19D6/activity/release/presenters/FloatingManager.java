/*
 * Shows a floating list of saved input values (cache types 1, 2 and 3, read from RelsDBUtils)
 * under or above a form field, and lets the user pick one to fill the field or delete one from
 * storage. One shared instance holds the screen's views. initview must run first: it records the
 * scroll view and host, finds the root content view and builds the hidden popup. addListener must
 * run before any click or text change, since it supplies the fields, the mask and the interval
 * view. Clicks and typing both filter the saved values against the field text and swap the result
 * into the popup through upList.
 */
package io.dcloud.H514D19D6.activity.release.presenters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.adapter.AcCacheAdapter;
import io.dcloud.H514D19D6.activity.release.ReleaseOrderActivity;
import io.dcloud.H514D19D6.bean.RelsDeatilsAcCache;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class FloatingManager {

    /**
     * Single shared instance; it is cleared when its host screen is destroyed, after which
     * getInstance builds a fresh one that needs initview again.
     */
    private static FloatingManager manager;
    private int num = 0;
    private static final int CACHE_NO = -1;
    private static final int CACHE_AC = 1;//游戏账号
    private static final int CACHE_JS = 2;//角色
    private static final int CACHE_PH = 3;//手机号码
    /**
     * Field the popup currently serves; it is set on each field click and written when the user
     * picks from the list.
     */
    EditText curtEditText;
    EditText editText1, editText2, editText3;
    TextView textView1, textView2, textView3;
    View mask, intervalView;
    private Activity activity;
    private ScrollView mScrollView;
    private RecyclerView recyview;
    private List<RelsDeatilsAcCache> caches;

    /**
     * Double-checked creation under the class lock, so two callers do not each build an instance.
     */
    public static FloatingManager getInstance() {
        if (manager == null) {
            synchronized (FloatingManager.class) {
                if (manager == null) {
                    manager = new FloatingManager();
                }
            }
        }
        return manager;
    }
    private RelsDatasUtils utils;
    /**
     * Order matters: the root view must be found before initRcyView, which adds the popup to it. A
     * second call on the same instance adds another popup and registers another destroy observer.
     */
    public void initview(ScrollView scrollView, BaseActivity activity) {
        mScrollView = scrollView;
        this.activity = activity;
        watchDestroy(activity);
        mRootView = (ViewGroup) ((Activity) scrollView.getContext())
                .findViewById(android.R.id.content);
        utils = new RelsDatasUtils(activity);
        initRcyView(scrollView.getContext());
    }

    private void watchDestroy(final BaseActivity host) {
        // The shared instance holds the screen's views, so it is let go when the screen that set
        // it up is destroyed, unless a later screen has taken it over.
        host.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event != Lifecycle.Event.ON_DESTROY) {
                return;
            }
            synchronized (FloatingManager.class) {
                if (manager == FloatingManager.this && activity == host) {
                    manager = null;
                }
            }
        });
    }

    /**
     * Three-field form: keeps references to the fields, their labels, the mask and the interval
     * view, and hooks each field to a filtering text watcher and the shared click listener.
     */
    public void addListener(EditText editText12, EditText editText22, EditText editText32, TextView textView12, TextView textView22, TextView textView32, View mask2, View intervalViews) {
        editText1 = editText12;
        editText2 = editText22;
        editText3 = editText32;
        textView1 = textView12;
        textView2 = textView22;
        textView3 = textView32;
        mask = mask2;
        this.intervalView = intervalViews;
        editText12.addTextChangedListener(new ClassOfTextWatcher(editText12));
        editText22.addTextChangedListener(new ClassOfTextWatcher(editText22));
        editText32.addTextChangedListener(new ClassOfTextWatcher(editText32));
        editText12.setOnClickListener(mclickListener);
        editText22.setOnClickListener(mclickListener);
        editText32.setOnClickListener(mclickListener);
    }

    /**
     * Two-field variant for forms without the account field; editText1 and textView1 keep whatever
     * an earlier call stored.
     */
    public void addListener(EditText editText22, EditText editText32, TextView textView22, TextView textView32, View mask2, View intervalViews) {
        editText2 = editText22;
        editText3 = editText32;
        textView2 = textView22;
        textView3 = textView32;
        mask = mask2;
        this.intervalView = intervalViews;
        editText22.addTextChangedListener(new ClassOfTextWatcher(editText22));
        editText32.addTextChangedListener(new ClassOfTextWatcher(editText32));
        editText22.setOnClickListener(mclickListener);
        editText32.setOnClickListener(mclickListener);
    }
    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (v.getId() == R.id.txt_acnumber_click) {
            } else if (v.getId() == R.id.txt_name_click) {
            } else {

            }
            return true;
        }
    };
    private View.OnClickListener mclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LogUtil.e("浮窗-" + ((v.getId() == R.id.txt_acnumber_click) ? 1 : (v.getId() == R.id.txt_name_click) ? 2 : 3) + "点击类型");
            // Maps the clicked field's id to a stored field: the account id gives editText1,
            // either name id gives editText2, and any other id falls back to editText3.
            curtEditText = (v.getId() == R.id.et_account_number) ? editText1 : ((v.getId() == R.id.et_name) || (v.getId() == R.id.et_sprring_name)) ? editText2 : editText3;
            curtEditText.setSelection(curtEditText.getText().length());
            curtEditText.requestFocus();
            curtEditText.findFocus();
            Util.getInstance().showKeyBoard(activity, curtEditText);
            // Filters and shows the popup for the field just focused, so a click with text already
            // typed shows only matching values.
            showCachesView(curtEditText, 1);
        }
    };
    /**
     * Does nothing until initRcyView has built the popup; the mask is hidden together with the
     * list.
     */
    public void hideCacheView() {
        if (recyview != null) {
            recyview.setVisibility(View.GONE);
            recyview.invalidate();
            mask.setVisibility(View.GONE);
        }
    }
    private AcCacheAdapter cacheAdapter;
    private ViewGroup mRootView;
    private void initRcyView(Context context) {
        recyview = new RecyclerView(context);
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(MyApplication.getContext(), 6))
                .setSolidColor(Color.parseColor("#ffffff"))
                .build();
        recyview.setBackground(drawable);

        recyview.setElevation(20);
        // The popup is added to the root before its layout params are read, because a view only
        // gets params from the parent it is added to; the cast holds because that root is a
        // FrameLayout.
        mRootView.addView(recyview);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recyview.getLayoutParams();
        layoutParams.width = (int) Util.getInstance().mmToPx(450);
        layoutParams.height = (int) Util.getInstance().mmToPx(250);
        recyview.setLayoutParams(layoutParams);
        recyview.setVisibility(View.GONE);
        recyview.invalidate();
        caches = new ArrayList<>();
        recyview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        cacheAdapter = new AcCacheAdapter();
        recyview.setAdapter(cacheAdapter);
        cacheAdapter.setLists(caches);
        cacheAdapter.setItemClick(new MyClickListener<RelsDeatilsAcCache>() {
            @Override
            public void onClick(RelsDeatilsAcCache item, int positiom) {
                // Deletes the value from storage for the current user, then drops shown entries
                // with the same value so the list follows storage.
                RelsDBUtils.getInstance().deleteSingleCache(
                        item.getCacheType(), item.getValue(), Util.getUserId() + "");
                for (int i = 0; i < caches.size(); i++) {
                    if (caches.get(i).getValue().equals(item.getValue())) {
                        caches.remove(i);
                        cacheAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        cacheAdapter.setItemClick2(new MyClickListener<RelsDeatilsAcCache>() {
            @Override
            public void onClick(RelsDeatilsAcCache item, int positiom) {
                // Fills the field with the chosen value and puts the cursor at its end. The text
                // change this causes runs the field's watcher, which refilters the list for the
                // new text.
                curtEditText.setText(item.getValue());
                curtEditText.setSelection(item.getValue().length());
                curtEditText.requestFocus();
                recyview.setVisibility(View.GONE);
                recyview.invalidate();
            }
        });
    }

    /**
     * Picks the cache type from the field id: the account field gives 1, either name field 2,
     * either phone field 3. Any other field gets an empty list, which makes showCachesView hide
     * the popup.
     */
    private List<RelsDeatilsAcCache> getCaches(EditText view) {
        if (view.getId() == R.id.et_account_number) {
            return (getCaches(CACHE_AC));
        } else if (view.getId() == R.id.et_name||view.getId() == R.id.et_sprring_name) {
            return (getCaches(CACHE_JS));
        } else if (view.getId() == R.id.et_verification_moblie||view.getId() == R.id.et_user_mobile) {
            return (getCaches(CACHE_PH));
        } else {
            return (new ArrayList<>());
        }
    }

    /**
     * Maps fewer ids than getCaches(EditText): only one name id and one phone id are listed, so
     * et_sprring_name and et_user_mobile give CACHE_NO.
     */
    private int getCacheType(EditText view) {
        if (view.getId() == R.id.et_account_number) {
            return CACHE_AC;
        } else if (view.getId() == R.id.et_name) {
            return CACHE_JS;
        } else if (view.getId() == R.id.et_verification_moblie) {
            return CACHE_PH;
        } else {
            return CACHE_NO;
        }
    }
    boolean isOtherGame=false;
    /**
     * Nothing is shown when no saved value contains the field's text. Otherwise the mask appears,
     * the scroll view moves to the interval view's height, the list is replaced, and the popup is
     * placed at the field's left edge.
     */
    public void showCachesView(EditText v,int type) {
        if (v == null) {
            return;
        }
        List<RelsDeatilsAcCache> relsDeatilsAcCaches = comparison(getCaches(v), v.getText().toString());
        if (relsDeatilsAcCaches.size() > 0) {
            mask.setVisibility(View.VISIBLE);
            // Only a ReleaseOrderActivity host can switch the placement; for other hosts the flag
            // keeps its last value.
            if(activity instanceof ReleaseOrderActivity){
                isOtherGame=((ReleaseOrderActivity)activity).judgeOtherGame();
            }
            mScrollView.scrollTo(0, intervalView.getHeight());
            recyview.setVisibility(View.GONE);
            upList(relsDeatilsAcCaches);
            recyview.invalidate();
            Rect mAnchorRect = new Rect();
            Rect mRootViewRect = new Rect();
            v.getGlobalVisibleRect(mAnchorRect);
            mRootView.getGlobalVisibleRect(mRootViewRect);
            // On another-game forms the popup sits above the field, with its top at the anchor's
            // top minus the popup height; otherwise it sits below. Example: a field whose visible
            // rect has top 800 and height 100 puts the popup's top at 900.
            if(isOtherGame){
                recyview.setY(mAnchorRect.top-recyview.getLayoutParams().height);
                recyview.setX(mAnchorRect.left);
                recyview.setVisibility(View.VISIBLE);
                recyview.invalidate();
            }else {
                recyview.setY(mAnchorRect.top+mAnchorRect.height());
                recyview.setX(mAnchorRect.left);
                recyview.setVisibility(View.VISIBLE);
                recyview.invalidate();
            }
            LogUtil.e("浮窗-intervalView.getHeight()="+intervalView.getHeight()+"\tisOtherGame="+isOtherGame+"\trootViewRect.top="+mRootViewRect.top+"\tanchorRect.top="+mAnchorRect.top+"\tanchorRect.height()="+mAnchorRect.height());
        } else {
            hideCacheView();
        }
    }
    private void upList(List<RelsDeatilsAcCache> list) {
        // The previous list is emptied and the adapter notified before the new list is swapped in.
        // caches then refers to the new list, so deletions act on what is shown.
        if (caches != null && caches.size() > 0) {
            caches.clear();
            cacheAdapter.notifyDataSetChanged();
        }
        caches = list;
        cacheAdapter.setLists(caches);
        cacheAdapter.notifyDataSetChanged();
        // An empty result hides both the popup and the mask, so typing that matches nothing closes
        // the list.
        if (caches.size() == 0) {
            recyview.setVisibility(View.GONE);
            mask.setVisibility(View.GONE);
        }
    }

    private List<RelsDeatilsAcCache> getCaches(int type) {
        return RelsDBUtils.getInstance().getAllTypeAcCache(type);
    }

    /**
     * Keeps entries whose value contains the text as a case-sensitive substring, in stored order.
     * Example: values abc123 and xyz with text 12 keep only abc123; empty text keeps all of them.
     */
    private List<RelsDeatilsAcCache> comparison(List<RelsDeatilsAcCache> list, String string) {
        List<RelsDeatilsAcCache> relsDeatilsAcCaches = new ArrayList<>();
        LogUtil.e("浮窗-list.size="+list.size());
        if (list != null && list.size() > 0) {
            for (RelsDeatilsAcCache lis : list) {
                if (lis.getValue().contains(string)) {
                    relsDeatilsAcCaches.add(lis);
                }
            }
        }
        return relsDeatilsAcCaches;
    }

    class ClassOfTextWatcher implements TextWatcher {
        private EditText view;

        /**
         * Takes a View but refuses anything that is not an EditText, throwing at construction
         * rather than at the first text change.
         */
        public ClassOfTextWatcher(View view) {
            if (!(view instanceof EditText)) {
                throw new ClassCastException("view must be an instance Of EditText");
            }
            this.view = (EditText) view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Refilters on every keystroke using the literal types 1, 2 and 3, which match
            // CACHE_AC, CACHE_JS and CACHE_PH; fields with other ids leave the list as it is.
            switch (view.getId()) {
                case R.id.et_account_number:
                    upList(comparison(getCaches(1), s.toString()));
                    break;
                case R.id.et_name:
                case R.id.et_sprring_name:
                    upList(comparison(getCaches(2), s.toString()));
                    break;
                case R.id.et_verification_moblie:
                case R.id.et_user_mobile:
                    upList(comparison(getCaches(3), s.toString()));
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            utils.toCursorEnd(view);//强制光标保持在最后
        }
    }

}
