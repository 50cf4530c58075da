/*
 * Fetches one HTML page off the main thread using Retrofit and RxJava, pulls image/name pairs out
 * of it with regular expressions, and shows them in a grid. initView reads the type extra, sets
 * the title and attaches the adapter to the shared datas list. processLogic then requests the
 * page, parses it on an io thread and refills datas on the UI thread. onDestroy cancels a request
 * that is still running, so a late response does not touch a finished screen.
 */
package io.dcloud.H514D19D6.cover.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.cover.adapter.HerosAdapter;
import io.dcloud.H514D19D6.cover.server.HttpClientService;
import io.dcloud.H514D19D6.cover.util.NetworkUtils;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Hero grid of the plain (cover) app: the hero page of the hero site read through
 * HttpClientService, one of its three hero groups chosen by the "type" extra (0 strength,
 * 1 agility, 2 intelligence; the page's sections in order). Each hero is an image and a name.
 */
@ContentView(R.layout.ac_heros)
public class HerosActivity extends BaseActivity {
    private static final String BASE_URL = Constants.HERO_SITE;
    /**
     * Indexed by the clamped type, so the title never goes out of range.
     */
    private static final String[] TITLES = {"力量英雄", "敏捷英雄", "智力英雄"};
    /**
     * Matches the opening tag of any h1 to h4 heading, whatever its attributes; parse splits the
     * page at these tags.
     */
    private static final Pattern HEADING = Pattern.compile("<h[1-4][^>]*>", Pattern.CASE_INSENSITIVE);
    /**
     * Group 1 is the src value and group 2 the first alt or title value after it. <img src="a.png"
     * alt="X"> gives ("a.png", "X"); an img with alt or title only before src, or with an empty
     * value, is not matched.
     */
    private static final Pattern HERO = Pattern.compile("<img[^>]*?src=\"([^\"]+)\"[^>]*?(?:alt|title)=\"([^\"]+)\"", Pattern.CASE_INSENSITIVE);

    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.gridview)
    GridView gridview;

    private int type;
    /**
     * A single list object that the adapter keeps; onNext refills it in place instead of replacing
     * it.
     */
    private final ArrayList<HashMap<String, String>> datas = new ArrayList<>();
    private HerosAdapter adapter;
    private Subscription subscription;

    @Override
    protected void initView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        // Type 5 shows index 2 and -1 shows index 0, but parse gets the raw type, so an
        // out-of-range type lists the whole page.
        title.setText(TITLES[Math.max(0, Math.min(type, 2))]);
        adapter = new HerosAdapter(this, datas);
        gridview.setAdapter(adapter);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Without a network no request is made, and the grid stays empty.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showShort("网络不可用");
            return;
        }
        // No converter factory is added, so the service returns a raw ResponseBody, which map
        // reads as a string.
        HttpClientService service = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(HttpClientService.class);
        // map runs on the io thread; observeOn wraps runOnUiThread as an executor, so onNext
        // changes the list and adapter on the main thread.
        subscription = service.getHeros()
                .subscribeOn(Schedulers.io())
                .map(body -> {
                    try {
                        return parse(body.string(), type);
                    } catch (Exception e) {
                        // A read or parse failure becomes an empty list, so onNext clears the
                        // grid; onError then only sees failures of the request itself.
                        return new ArrayList<HashMap<String, String>>();
                    }
                })
                .observeOn(Schedulers.from(this::runOnUiThread))
                .subscribe(new Subscriber<List<HashMap<String, String>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // The toast is the only effect; the list keeps whatever it showed before.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("加载失败");
                    }

                    @Override
                    public void onNext(List<HashMap<String, String>> heroes) {
                        // Clearing and then adding keeps the adapter's list reference valid before
                        // the adapter is told to redraw.
                        datas.clear();
                        datas.addAll(heroes);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Splits the page at its headings, keeps the sections that list heroes and takes the type-th
     * (all heroes when the page has fewer than three such sections).
     */
    static List<HashMap<String, String>> parse(String html, int type) {
        // Example: text before the first heading with no img, then headings followed by 10, 8 and
        // 12 matching imgs, gives three groups, and type 1 returns the 8. Sections without images
        // are dropped, but images before the first heading form a group of their own.
        List<List<HashMap<String, String>>> groups = new ArrayList<>();
        for (String section : HEADING.split(html)) {
            List<HashMap<String, String>> heroes = heroes(section);
            if (!heroes.isEmpty()) groups.add(heroes);
        }
        // Fewer than three groups, or a type outside them, falls back to every hero on the page.
        if (groups.size() >= 3 && type >= 0 && type < groups.size()) return groups.get(type);
        return heroes(html);
    }

    private static List<HashMap<String, String>> heroes(String html) {
        List<HashMap<String, String>> list = new ArrayList<>();
        Matcher m = HERO.matcher(html);
        // Matches come back in page order, and the same image found twice appears twice.
        while (m.find()) {
            HashMap<String, String> hero = new HashMap<>();
            hero.put("img", m.group(1));
            hero.put("name", m.group(2));
            list.add(hero);
        }
        return list;
    }

    @Event({R.id.ll_left})
    private void myOnclick(View view) {
        // The title bar's back control behaves like the system back key.
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing only a live subscription means leaving before processLogic ran, or after
        // the request finished, does nothing.
        if (subscription != null && !subscription.isUnsubscribed()) subscription.unsubscribe();
    }
}
