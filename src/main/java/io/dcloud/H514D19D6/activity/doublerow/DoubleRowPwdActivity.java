/*
 * Collects a four-digit room password typed one digit per box and tries to join a private room
 * with it. initView reads the room identifiers from the extras as text, setListener chains focus
 * from box to box, and processLogic opens the keyboard on the first box. The OK button joins and
 * checks the digits, then joinRoom parses the identifiers and calls the server, with a loading
 * dialog shown for the length of the request.
 */
package io.dcloud.H514D19D6.activity.doublerow;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 私密房间输入密码: the four digits go to doubleRoomTwo/GoChatRoom as Pwd together with the
 * room's gameId, roomId and stamp extras (callers put them as int/long or String). ReturnCode 1
 * opens the room (DoubleRowChatActivity2 with the yunxin room id from Result) and ends this page
 * with RESULT_OK; any other code shows the server's Message and keeps the page for another try.
 */
@ContentView(R.layout.ac_double_row_pwd)
public class DoubleRowPwdActivity extends BaseActivity {
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.et1)
    EditText et1;
    @ViewInject(R.id.et2)
    EditText et2;
    @ViewInject(R.id.et3)
    EditText et3;
    @ViewInject(R.id.et4)
    EditText et4;
    @ViewInject(R.id.bt_ok)
    Button bt_ok;

    private String gameId = "";
    private String roomId = "";
    private String stamp = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("输入房间密码");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // extras.get takes any boxed type, and String.valueOf turns an int, a long or a String
            // into text. A missing key leaves "", which joinRoom then rejects for gameId and
            // roomId.
            gameId = extras.get("gameId") == null ? "" : String.valueOf(extras.get("gameId"));
            roomId = extras.get("roomId") == null ? "" : String.valueOf(extras.get("roomId"));
            stamp = extras.get("stamp") == null ? "" : String.valueOf(extras.get("stamp"));
        }
    }

    @Override
    protected void setListener() {
        // Each box holds one digit; typing it moves on to the next box.
        nextOnInput(et1, et2);
        nextOnInput(et2, et3);
        nextOnInput(et3, et4);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        Util.getInstance().showKeyBoard(this, et1);
    }

    private void nextOnInput(EditText from, EditText to) {
        from.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Focus moves only when a box holds exactly one character, so deleting back to
                // empty does not jump ahead. et4 has no watcher, so focus stays on the last box.
                if (s.length() == 1) to.requestFocus();
            }
        });
    }

    @Event({R.id.ll_left, R.id.bt_ok})
    private void pwdOnclick(View view) {
        if (view.getId() == R.id.ll_left) {
            onBackPressed();
        } else if (view.getId() == R.id.bt_ok) {
            // trim drops spaces, so a box holding only a space adds nothing and the length check
            // fails. For example, boxes "1", "2", "3" and "4" give "1234".
            String pwd = et1.getText().toString().trim() + et2.getText().toString().trim()
                    + et3.getText().toString().trim() + et4.getText().toString().trim();
            if (pwd.length() != 4 || !TextUtils.isDigitsOnly(pwd)) {
                ToastUtils.showShort("请输入4位数字密码");
                return;
            }
            // parseInt drops leading zeros, so "0123" is sent as the number 123.
            joinRoom(Integer.parseInt(pwd));
        }
    }

    private void joinRoom(int pwd) {
        int gid, rid;
        long st;
        try {
            gid = Integer.parseInt(gameId);
            rid = Integer.parseInt(roomId);
            // An empty stamp is sent as 0. An empty or non-numeric gameId or roomId stops here
            // with a toast, before any dialog is shown.
            st = TextUtils.isEmpty(stamp) ? 0 : Long.parseLong(stamp);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("房间信息有误");
            return;
        }
        // The dialog is dismissed in onFinished, which xUtils calls once the request ends, whether
        // it succeeds or fails.
        Util.showDialog(getSupportFragmentManager());
        Http.GoChatRoom(gid, rid, pwd, st, 0, Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"), Util.getUserToken(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("私密房间加入:" + result);
                // An empty body returns without a message. onFinished still removes the dialog.
                if (TextUtils.isEmpty(result)) return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ReturnCode") == 1) {
                        // The original text extras are passed on, not the parsed numbers. The
                        // server's Result becomes wyRoomId.
                        startActivity(new Intent(DoubleRowPwdActivity.this, DoubleRowChatActivity2.class)
                                .putExtra("type", "0")
                                .putExtra("gameId", gameId)
                                .putExtra("wyRoomId", jsonObject.getString("Result"))
                                .putExtra("roomId", roomId));
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // A rejected password empties all four boxes, and Message falls back to
                        // 密码错误 when the response has none.
                        clearInput();
                        ToastUtils.showShort(jsonObject.optString("Message", "密码错误"));
                    }
                } catch (Exception e) {
                    // Malformed JSON or a missing ReturnCode is only printed, and the typed digits
                    // stay in place.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showShort("加入房间失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
            }
        });
    }

    private void clearInput() {
        et1.setText("");
        et2.setText("");
        et3.setText("");
        et4.setText("");
        // Clearing the boxes fires their watchers with length 0, so focus does not move. This call
        // then puts the cursor back in the first box.
        et1.requestFocus();
    }
}
