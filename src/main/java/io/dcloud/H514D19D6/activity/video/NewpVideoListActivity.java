/*
 * Screen that lists video entries in a vertical RecyclerView and opens a tapped entry in
 * VideoPlayActivity. On creation it sends the VideoList request through HttpPresenters with this
 * activity as the ResultListener. The reply arrives in complete, which parses the Result string
 * into ResultDo rows and hands them to the adapter.
 */
package io.dcloud.H514D19D6.activity.video;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.video.adapter.ColumnListAdapter;
import io.dcloud.H514D19D6.activity.video.entity.VideoListEntity;
import io.dcloud.H514D19D6.http.presenters.HttpPresenters;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_newp_videolist)
public class NewpVideoListActivity extends NewBaseActivity implements ResultListener {
    @ViewInject(R.id.recyclerview)
    RecyclerView recyclerView;
    ColumnListAdapter adapter;
    @ViewInject(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        // The request goes out before the adapter exists, and complete dereferences adapter.
        // Results therefore show only when the reply arrives after this method has assigned the
        // adapter below.
        httpPresenters = new HttpPresenters(this, compositeDisposable);
        //视频列表
        httpPresenters.VideoList();
        tv_title.setText("新人视频教学");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new ColumnListAdapter(this);
        recyclerView.setAdapter(adapter);
        // The tapped item is passed under the key "bean". VideoPlayActivity reads it back with
        // getSerializableExtra and casts it to ChildrenDTO, so the key and the type must match
        // there.
        adapter.setImageClickClick((bean, position) -> {
            startActivity(new Intent(NewpVideoListActivity.this, VideoPlayActivity.class).putExtra("bean", bean));
        });
    }

    @Event({R.id.ll_back})
    private void mclick(View view) {
        onBackPressed();
    }

    @Override
    public void complete(String tag, String response) {
        // Any exception, such as malformed JSON or a null response, is swallowed below, and the
        // list keeps its previous contents.
        try {
            // This matches by substring, so every tag that contains VideoList takes this branch.
            if (tag.contains("VideoList")) {
                VideoListEntity videoListEntity = GsonTools.changeGsonToBean(response, VideoListEntity.class);
                // Result is itself a JSON array held as a string and is parsed a second time. A
                // null or empty Result leaves the adapter untouched.
                if (!TextUtils.isEmpty(videoListEntity.getResult())) {
                    List<VideoListEntity.ResultDo> list = GsonTools.fromJsonArray(videoListEntity.getResult(), VideoListEntity.ResultDo.class);
                    adapter.setLists(list, null);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void error(String message) {

    }
}
