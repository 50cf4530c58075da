/*
 * Shows one remote image under the fixed title 活动规则, with a back control. The image URL comes from
 * the launching intent's "imageurl" extra, which WzCardDActivity2 fills with the first card's rule
 * image.
 */
package io.dcloud.H514D19D6.activity.merchant.wzcard;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.ImageLoaderUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(value = R.layout.ac_wz_iamge)
public class HdImagerActivity extends BaseActivity {

    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.image)
    ImageView image;
    String imageurl = "";

    @Override
    protected void setListener() {
    }
    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        findViewById(R.id.ll_left).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Going through onBackPressed makes the back row behave like the system back key.
                onBackPressed();
            }
        });

        title.setText("活动规则");
        // If the extra is absent, getStringExtra returns null, and that null is passed straight to
        // the image loader.
        imageurl=getIntent().getStringExtra("imageurl");
        ImageLoaderUtil.loadImage(this, imageurl, image);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
