/*
 * Screen that inflates the match-result layout through its ContentView annotation and adds no
 * behaviour of its own.
 */
package io.dcloud.H514D19D6.activity.doublerow;

import android.os.Bundle;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.ac_match_result)
public class MatchResultActivity extends BaseActivity {

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
