/*
 * Screen for creating a room. It starts an IM login as soon as its views are set up. Pressing OK
 * then sends the entered room name and the current user id to the server. CreateRoomCallback
 * handles the reply: it opens the new room and closes this screen.
 */
package io.dcloud.H514D19D6.activity.double2;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.charroom.interfaces.IimLoginView;
import io.dcloud.charroom.presenter.ImLoginPresenter;
import io.reactivex.ObservableTransformer;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 创建房间页面
 */

@ContentView(R.layout.activity_creat_room)
public class CreatDoubleRoomActivity extends BaseActivity implements IimLoginView {
    @ViewInject(R.id.et_name)
    EditText etName;


    @ViewInject(R.id.iv_back)
    ImageView ivBack;
    @ViewInject(R.id.bt_ok)
    Button btOk;

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The "login" tag passed here is what success() checks before it shows its toast.
        ImLoginPresenter presenter = new ImLoginPresenter(this);
        presenter.dltLogin("login");
        btOk.setOnClickListener(v -> {
            String name = etName.getText().toString();
            // Only an empty field is rejected; a name made of spaces is still sent.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort("房间名不能为空");
                return;
            }
            // Only the room name and the user id carry values; every other argument is an empty
            // string.
            Http.CreateRoom2(name, "", "", Util.getUserId() + "", "", "", "", "", "", new CreateRoomCallback(CreatDoubleRoomActivity.this));
        });

        ivBack.setOnClickListener(v -> {

            finish();
        });
    }

    @Override
    public void success(String tag, int code) {
        // success() shows a toast only for the "login" tag, while error() shows one for any tag
        // and code.
        if (tag.equals("login")) {
            ToastUtils.showShort("IM登录成功");
        }
    }

    @Override
    public void error(String tag, int code) {
        ToastUtils.showShort("Im登陆失败,请重新登陆");
    }

    @Override
    public ObservableTransformer getObservableTransformer() {
        return null;
    }


}
