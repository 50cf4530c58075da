/*
 * Runs two separate chat sign-in flows for a view: a room flow through JcLoginManager and a second
 * flow through LoginManager. Each entry point first needs a nonzero user id. It then checks
 * whether the application already reports an IM login for the matching account. If it does, it
 * returns true at once. If not, it logs out a mismatched session and starts an asynchronous
 * request chain, then returns false. Outcomes reach the view only through its success and error
 * callbacks. onDestroy clears the view so that late replies are dropped.
 */
package io.dcloud.charroom.presenter;

import android.text.TextUtils;

import com.jc.jclog.JcLog;
import com.jalrifen.jcroom.JcLoginManager;
import com.jalrifen.jcroom.action.DemoCache;
import com.jalrifen.jcroom.models.UserModel;
import com.jalrifen.jcroom.utlis.GradeUtils;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.entity.UserBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.L;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.charroom.LoginManager;
import io.dcloud.charroom.interfaces.IimLoginView;
import io.dcloud.charroom.models.AccountInfo;
import io.dcloud.charroom.utils.ImRoomUtils;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class ImLoginPresenter {
    /**
     * Set to null by onDestroy, so every callback checks it before calling it.
     */
    private IimLoginView view;

    public ImLoginPresenter(IimLoginView view) {
        this.view = view;
    }

    /**
     * Kept across calls: a later one-argument login reports the type from the last two-argument
     * call, or 1 if there was none.
     */
    private int type = 1;

    /**
     * Stores type before delegating so the room success callback can hand it back to the view.
     */
    public boolean login(String name, int type) {
        this.type = type;
        return login(name);
    }

    /**
     * Returns true only when an IM session is already active and its current id equals
     * GradeUtils.getAccountId(). A false result means either there is no user or a login has been
     * started, and its outcome arrives later through the view.
     */
    public boolean login(String name) {
        JcLog.d("Imss", "room im start login");
        if (Util.getUserId() == 0) {
            JcLog.d("Imss", "im start getUserId 0");
            return false;
        }
        if (MyApplication.getInstance().isImLogin()) {
            JcLog.d("Imss", "im  isImLogin");
            //已经登录 判断是否是同一 id
            if (TextUtils.isEmpty(GradeUtils.getAccountId()) || !Objects.equals(MyApplication.getInstance().getCurrent_id(), GradeUtils.getAccountId())) {
                //不相同 请求登录
                MyApplication.getInstance().switchImLogout();
                isroomRqustData(name);
            } else {
                JcLog.d("Imss", "im room  Login ok");
                return true;
            }
        } else {
            JcLog.d("Imss", "im no isImLogin");
            //没有登录
            isroomRqustData(name);

        }
        return false;
    }

    public boolean dltLogin(String name) {
        // The separate room service is stopped before any check, even when the method then returns
        // early.
        ImRoomUtils.stopSeparateRoomService();
        if (Util.getUserId() == 0) {
            JcLog.d("Imss", "im start getUserId 0");
            return false;
        }
        if (MyApplication.getInstance().isImLogin()) {
            JcLog.d("Imss", "im  isImLogin2");
            //已经登录 判断是否是同一 id
            if (!Objects.equals(MyApplication.getInstance().getCurrent_id(), Util.getUserId() + "")) {
                JcLog.d("Imss", "im  isImLogin3");
                //不相同 请求登录
                MyApplication.getInstance().switchImLogout();
                isdltRqustData(name);
            } else {
                JcLog.d("Imss", "im room  Login ok2");
                return true;
            }
        } else {
            JcLog.d("Imss", "im no isImLogin");
            //没有登录
            isdltRqustData(name);
        }
        return false;
    }

    public void isdltRqustData(String name) {
        // With no cloud-chat token stored, one is first requested from the server. Otherwise an
        // AccountInfo is built from local data, with the user id in both of its first two fields
        // and level 0.
        if (TextUtils.isEmpty(Util.getWyToken())) {
            //当前用户没有云信token 拉取云信登录
            JcLog.d("Imss", "im room  isdltRqustData 1");
            imdltLogimn(name);
        } else {
            JcLog.d("Imss", "im room  isdltRqustData 2");

            //存在
            AccountInfo info = new AccountInfo(Util.getUserId() + "", Util.getUserId() + "",
                    Util.getNickName() + "", Util.getWyToken() + "",
                    Util.getUserIconUrl(), 0);
            // Passes true so that setCurrent_id records this as the second flow.
            imlogimai(name, info, true);
        }
    }

    public void isroomRqustData(String name) {
        // A cached room user id means the cached account can be reused. Without one, AuthorizeUser
        // is called to fetch it.
        if (TextUtils.isEmpty(DemoCache.getUserID())) {
            JcLog.d("Imss", "im room  isroomRqustData 1");
            NewGet_DG_GetInfo("", name);
        } else {
            JcLog.d("Imss", "im room  isroomRqustData 2");

            jalrifenImLog(name, DemoCache.getAccountInfo());
        }
    }


    //新的 初始化获取用户信息
    public void NewGet_DG_GetInfo(String TokenString, String name) {
        // TokenString is only logged. The request sends the stored user token instead.
        JcLog.d("Imss", "AuthorizeUser  " + TokenString);
        // Keys and values pair by position: Token goes with the user token and Device with
        // "android".
        String[] user_key = new String[]{"Token", "Device"};
        List<String> value2 = new ArrayList<>();
        value2.add(Util.getUserToken() + "");
        value2.add("android");
        // The view's transformer is applied here, so the view must still be set when this method
        // runs.
        Observable.getInstance().NewPost("WYUser/AuthorizeUser", user_key, value2)
                .compose(view.getObservableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (s == null || TextUtils.isEmpty(s)) {
                            if (view != null) {
                                view.error("网络异常，请稍后再试", 1);
                            }
                            return;
                        }
                        try {
                            JSONObject jsonObject2 = new JSONObject(s);
                            String feekback = jsonObject2.getString("Description");
                            // A literal "null" description is treated like an empty one, and the
                            // stored freeze tip is cleared.
                            if (TextUtils.isEmpty(feekback) || Objects.equals("null", feekback)) {
                                //为空
                                SPHelper.putFixedString(MyApplication.getInstance(), "FENGHAOTIP", "");
                            } else {
                                StringBuffer tip = new StringBuffer();
                                tip.append("冻结功能：\n");
                                // For example, "r1|*|A|-|r2|*|B" splits into two entries. Each
                                // entry gives a reason and a feature, so the tip becomes
                                // "冻结功能：\nA\nB\n原因：r2\n". Only the last reason is kept, and
                                // entries without "|*|" are skipped.
                                String[] datas = feekback.split("\\|-\\|");
                                if (datas.length > 0) {
                                    String data2 = "";
                                    for (String sss : datas) {
                                        if (sss == null) {
                                            continue;
                                        }
                                        String[] da = sss.split("\\|\\*\\|");
                                        if (da.length > 1) {
                                            tip.append(da[1]);
                                            tip.append("\n");
                                            data2 = da[0];
                                        }
                                    }
                                    tip.append("原因：");
                                    tip.append(data2);
                                    tip.append("\n");
                                }
                                SPHelper.putFixedString(MyApplication.getInstance(), "FENGHAOTIP", tip.toString());
                            }

                            // Tag 1 carries the room account in Data, which goes straight on to
                            // the room login.
                            if (jsonObject2.getInt("Tag") == 1) {
                                UserModel info = GsonTools.changeGsonToBean(jsonObject2.getString("Data"),
                                        UserModel.class);
                                jalrifenImLog(name, info);
                                return;
                            } else if (jsonObject2.getInt("Tag") == 3) {
                                if (view != null) {
                                    // Tag 3 with a Data object reports its UserId with error code
                                    // 3. Without Data it reports Message with code 1.
                                    if (jsonObject2.optJSONObject("Data") == null) {
                                        String msg = jsonObject2.getString("Message") + "";
                                        view.error(msg, 1);
                                    } else {
                                        JSONObject object = jsonObject2.getJSONObject("Data");
                                        String wginid = object.optString("UserId");
                                        view.error(wginid, 3);
                                    }
                                }
                                return;
                            } else {
                                // Any other tag shows the server's Message with code 1.
                                if (view != null) {
                                    String msg = jsonObject2.getString("Message") + "";
                                    view.error(msg, 1);
                                }
                                return;
                            }
                        } catch (Exception e) {
                            // A missing Description, Tag or Data field, or malformed JSON, ends
                            // here as the generic network error.
                            e.printStackTrace();
                            if (view != null) {
                                view.error("网络异常，请稍后再试", 1);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.error("网络异常，请稍后再试", 1);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void jalrifenImLog(String name, UserModel userModel) {
        // The account is set and the callback registered before tryLogin, so the result of that
        // attempt reaches this callback.
        JcLog.d("imss", "" + userModel.toString());
        JcLoginManager loginManager = JcLoginManager.getInstance();
        loginManager.setAccountInfo(userModel);

        loginManager.setCallback(new JcLoginManager.Callback() {
            @Override
            public void onSuccess(UserModel account) {
                JcLog.d("imss", " imlogimai onSuccess ");
                Util.dismissLoading();
                // Records the WangYi account id with false. login() later compares this value with
                // GradeUtils.getAccountId().
                MyApplication.getInstance().setCurrent_id(account.getWangYiAccId(), false);
                // Before caching, an empty or "null" nickname is replaced with the user id.
                if (TextUtils.isEmpty(account.getNickname()) || "null".equals(account.getNickname())) {
                    account.setNickname(account.getUserId());
                }
                DemoCache.saveAccountInfo(account);
                MyApplication.getInstance().reloginstatic();
                if (view != null) {
                    // Reports the type stored by the most recent login(name, type) call.
                    view.success(name, type);
                }
            }


            @Override
            public void onFailed(int code, String error) {
                JcLog.d("imss", "onFailed " + error + " ~~~~" + code);
                String msg = null;
                // Codes 422 and 509 map to the banned-account message. Every other code shows a
                // generic account error.
                if (code == 422 || code == 509) {
                    msg = "您的账号存在违规行为，已禁止使用";
                } else {
                    msg = "账号异常";
                }
                if (view != null) {
                    view.error(msg + "", 1);
                }
            }
        });
        loginManager.tryLogin();
    }

    public void imlogimai(String name, AccountInfo account, boolean isdlt) {
        // Follows the same order as the room flow: set the account, register the callback, then
        // tryLogin.
        JcLog.d("imss", "" + account.toString());
        LoginManager loginManager = LoginManager.getInstance();
        loginManager.setAccountInfo(account);
        loginManager.setCallback(new LoginManager.Callback() {
            @Override
            public void onSuccess(AccountInfo account) {
                Util.dismissLoading();
                // isdlt is passed through to setCurrent_id, and the stored account field becomes
                // the id that dltLogin compares with the user id.
                MyApplication.getInstance().setCurrent_id(account.account, isdlt);
                MyApplication.getInstance().reloginstatic();
                if (view != null) {
                    // Success always reports type 1, whatever the type field holds.
                    view.success(name, 1);
                }
            }


            @Override
            public void onFailed(int code, String error) {
                String msg = null;
                // 422 and 509 give the chat-room ban message. Other codes show the network error.
                if (code == 422 || code == 509) {
                    msg = "您的账号存在违规行为，已禁止使用聊天室功能";
                } else {
                    msg = "网络异常，请稍后再试";
                }
                if (view != null) {
                    view.error(msg + "", 1);
                }
            }
        });
        loginManager.tryLogin();
    }

    public void startImLog(AccountInfo account, String name) {
    }

    //重新走接口获取token
    private void imdltLogimn(String name) {
        // Asks the server to create or fetch the chat account, sending the numeric user id as
        // accid. On success, newIMPost continues into imlogimai.
        L.e("Imss", "imLogimn  " + name);
        String[] user_key = new String[]{"accid"};
        List<String> value2 = new ArrayList<>();
        value2.add(Util.getUserId() + "");
        newIMPost(1, "WangYiChatroom/CreateUser", user_key, value2, name);
    }

    public void newIMPost(int index, String urlPath, String[] user_key,
                          List<String> value2, String name) {
        // Unlike AuthorizeUser, no view transformer is applied here, so this chain does not touch
        // the view until its callbacks run.
        Observable.getInstance().NewIMPost(urlPath, user_key, value2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        L.e("Imss", "im   login http " + s);
                        // An empty reply is reported to the view as a network error.
                        if (s == null || TextUtils.isEmpty(s)) {
                            if (view != null) {
                                view.error("网络异常，请稍后再试", 1);
                            }
                            return;
                        }
                        try {
                            JSONObject jsonObject2 = new JSONObject(s);
                            if (jsonObject2.getInt("Tag") == 1) {
                                // The new token is written into the stored user info first. The
                                // AccountInfo below reads it back through Util.getWyToken() rather
                                // than using imToken directly. If no stored user exists, the token
                                // is not saved.
                                String imToken = jsonObject2.getJSONObject("Data").getString("Token");
                                UserBean userBean = SPHelper.getUserInfo(MyApplication.getInstance());
                                if (userBean != null) {
                                    userBean.setWangYiToken(imToken);
                                    SPHelper.saveUserInfo(MyApplication.getInstance(), GsonTools.createGsonString(userBean));
                                }
                                AccountInfo info = new AccountInfo(Util.getUserId() + "", Util.getUserId() + "",
                                        Util.getNickName() + "", Util.getWyToken() + "",
                                        "", 0);
                                imlogimai(name, info, true);
                            } else {
                                if (view != null) {
                                    // A tag other than 1 shows the server's Message. A missing
                                    // Data or Token field falls to the catch below.
                                    String msg = jsonObject2.getString("Message") + "";
                                    view.error(msg, 1);
                                }
                            }
                        } catch (Exception e) {
                            if (view != null) {
                                view.error("网络异常，请稍后再试", 1);
                            }
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e("Imss", "im   login onError http " + e.getMessage() + "");
                        if (view != null) {
                            view.error("网络异常，请稍后再试", 1);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onDestroy() {
        // After this, pending callbacks skip every view call. A new AuthorizeUser request would
        // need a view again, because the transformer is read from it.
        view = null;
    }


}
