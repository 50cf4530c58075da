/*
 * Builds, checks and submits the rows of an order-release form, and turns pasted text into values
 * for those rows. justClipboard cuts the pasted text into labelled fields on a background thread
 * (identifyClipboard, creatBsTemplateDatas, getKeyValues) and hands the resulting map to the
 * ClipBoardResultListener. getBsDatas either reloads a cached row list from shared preferences
 * (justBsCache, getCache) or builds a fresh list. It seeds the fresh list through initParms, which
 * normalises the server text, finds its ID and derives the deposit. ScreeningValueIsEmpty
 * validates the filled rows, and AddOrderRelease packs them into one HTTPPresenters.LevelOrderAdd
 * call. The instance fields CHECKBOX_POS, price, serverName, zoneServerId, deposit, gameAccount
 * and gamePassword carry state between these calls, so the listeners must be set before building.
 */
package io.dcloud.H514D19D6.activity.release.bsrelease.presenters;

import android.text.InputType;
import android.text.TextUtils;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.release.bsrelease.entity.AnalysisTempEntity;
import io.dcloud.H514D19D6.activity.release.bsrelease.entity.BsListEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.OrderRequireEntity;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import com.google.gson.GsonBuilder;
import org.xutils.common.util.LogUtil;

/**
 * One instance keeps its parsed values between calls: initParms only overwrites them when a
 * non-empty map arrives, so a later build with a null map reuses the server, price, deposit and
 * credentials from the last parse.
 */
public class BsRestDatas {

    /**
     * Current login mode: 0 for QR code, 1 for account and password. getBsDatas, initParms and
     * getCache write it, and AddOrderRelease reads it instead of the list to decide which
     * credentials to send.
     */
    public int CHECKBOX_POS;
    private final int CHECKBOX_QR_CODE = 0;
    private final int CHECKBOX_ACCOUNT = 1;

    /**
     * Row kinds stored in each BsListEntity's item type; getCache, isEmptyListValue and
     * AddOrderRelease branch on them, so they must match the numbers written into cached JSON.
     */
    private final int ITEM_TYPE_TITLE = 1;
    private final int ITEM_TYPE_EDITXT = 2;
    private final int ITEM_TYPE_EDI_AND_TITLE = 3;
    private final int ITEM_TYPE_CHECK_BOX = 4;
    private final int ITEM_TYPE_ACCOUNT = 5;
    private final int ITEM_TYPE_AREA = 6;
    private final int ITEM_TYPE_REQUIRE = 7;
    private ResultDatasListener resultDatasListener;
    private ClipBoardResultListener clipBoardResultListener;
    /**
     * Filled by initParms from the clipboard map; serverName is then rewritten by judgeSever and
     * getServerID into the canonical zone/server form.
     */
    private String serverName = "", deposit = "", gameAccount = "", gamePassword = "";
    /**
     * price is also restored from the cached price row in getCache; zoneServerId stays empty until
     * getServerID finds a match.
     */
    public String price = "", zoneServerId = "";

    /**
     * Null when the no-argument constructor is used, yet ScreeningValueIsEmpty and AddOrderRelease
     * call through it.
     */
    private HTTPPresenters httpPresenters;

    public BsRestDatas() {

    }

    public BsRestDatas(HTTPPresenters httpPresenters) {
        this.httpPresenters = httpPresenters;
    }

    /**
     * what is 1 when getBsDatas built the list fresh and 2 when justBsCache delivers a cached
     * list.
     */
    public interface ResultDatasListener<T> {
        void complete(List<T> list, int what);
    }

    public void dispResultListener(ResultDatasListener<BsListEntity> resultDatasListener) {
        this.resultDatasListener = resultDatasListener;
    }

    public void dispClipboardResultListener(ClipBoardResultListener clipBoardResultListener) {
        this.clipBoardResultListener = clipBoardResultListener;
    }

    /**
     * what is always 1; the map holds row titles as keys plus GAMEID and GAME_NAME.
     */
    public interface ClipBoardResultListener {

        void complete(Map<String, String> clipboardKeyValues, int what);
    }

    /**
     * checkPos -2 asks for the default login mode. With a non-empty cache and no clipboard map the
     * list comes back asynchronously on the main thread; otherwise it is built and delivered
     * synchronously on the calling thread, so resultDatasListener must already be set.
     */
    public void getBsDatas(String gameId, String gameName, int checkPos, List<GameZoneServerListBean.ZoneListBean> aearList, Map<String, String> clipboardKeyValues) {
        List<BsListEntity> list = new ArrayList<>();
        //读取缓存的数据
        String cacheStr = SPHelper.getDefaultString(MyApplication.getContext(), "bs_release_datas", "");
        // A clipboard map always forces a fresh build, so pasted values win over whatever was
        // cached.
        if (!TextUtils.isEmpty(cacheStr) && clipboardKeyValues == null) {
            justBsCache(gameId, gameName, checkPos, cacheStr, aearList);
        } else {
            // Missing game details fall back to game 107 and its name, the same default
            // creatBsTemplateDatas and getKeyValues use.
            if (TextUtils.isEmpty(gameId)) {
                gameId = "107";
            }
            if (TextUtils.isEmpty(gameName)) {
                gameName = "王者荣耀";
            }
            // A non-numeric gameId makes parseInt throw NumberFormatException here.
            int gid = Integer.parseInt(gameId);

            boolean isQrLogin = false;

            // These game IDs get the QR/account checkbox row; every other game is forced into
            // account mode further down.
            switch (gid) {
                case 107://王者荣耀
                case 156:
                case 100:
                case 124:
                case 121:
                    isQrLogin = true;
                    break;
                default:
                    isQrLogin = false;
                    break;
            }
            if (checkPos == -2) {
                if (isQrLogin) {
                    checkPos = CHECKBOX_QR_CODE;
                } else {
                    checkPos = -1;
                }
            }
            // Set before initParms so that a non-empty clipboard map can override it: account mode
            // when both account and password were pasted, QR mode otherwise.
            CHECKBOX_POS = checkPos;

            // Must run before the rows are built, because serverName, zoneServerId, price,
            // deposit, gameAccount and gamePassword feed them.
            initParms(clipboardKeyValues, aearList, gid);

            int bsTitle = ITEM_TYPE_TITLE;
            list.add(new BsListEntity.Builder().setGameID(gameId).setGameName(gameName).setItemType(bsTitle).setTitle("订单标题").build());

            int bsEditTitle = ITEM_TYPE_EDITXT;
            // For a title missing from the clipboard map, get returns null rather than an empty
            // string, and that null is what the row receives.
            list.add(new BsListEntity.Builder().setGameID(gameId).setGameName(gameName).setItemType(bsEditTitle).setTitle("订单任务").setPos(1).setValue(clipboardKeyValues != null ? clipboardKeyValues.get("订单任务") : "").setEditHeight(200).setEditHint("请输入订单任务").build());

            int bsAera = ITEM_TYPE_AREA;


            // Not typed into: the region row shows serverName and carries zoneServerId, which
            // isEmptyListValue later requires to be non-empty.
            list.add(new BsListEntity.Builder().setGameID(gameId).setGameName(gameName).setItemType(bsAera).setTitle("区服").setValue(serverName).setZoneSeverID(zoneServerId).setInput(false).setArrow(true).setEditHint("请选择区服").build());


            // Editable rows are numbered from 3. For game 107 that gives 铭文等级 3, price 4, time
            // limit 5, safety deposit 6 and efficiency deposit 7; for a game without an extra
            // field, price is 3 and the last deposit is 6.
            int pos = 2;

            // Games 107, 136 and 190 each add one game-specific row; these are the same IDs whose
            // labels creatBsTemplateDatas and getKeyValues recognise.
            switch (gid) {
                case 107:
                    list.add(new BsListEntity.Builder().setGameID(gameId).setPos(++pos).setGameName(gameName).setItemType(ITEM_TYPE_EDI_AND_TITLE).setTitle("铭文等级").setValue(clipboardKeyValues != null ? clipboardKeyValues.get("铭文等级") : "").setEditHint("请输入铭文等级").setInputType(InputType.TYPE_CLASS_NUMBER).build());
                    break;
                case 136:
                    list.add(new BsListEntity.Builder().setGameID(gameId).setPos(++pos).setGameName(gameName).setItemType(ITEM_TYPE_EDI_AND_TITLE).setTitle("拥有赛车").setValue(clipboardKeyValues != null ? clipboardKeyValues.get("拥有赛车") : "").setEditHint("请输入您拥有的赛车车名").setInputType(InputType.TYPE_CLASS_TEXT).build());
                    break;
                case 190:
                    list.add(new BsListEntity.Builder().setGameID(gameId).setPos(++pos).setGameName(gameName).setItemType(ITEM_TYPE_EDI_AND_TITLE).setTitle("冒险等级").setValue(clipboardKeyValues != null ? clipboardKeyValues.get("冒险等级") : "").setEditHint("请输入冒险等级").setInputType(InputType.TYPE_CLASS_NUMBER).build());
                    break;
                default:
                    break;
            }

            // The price comes from the field rather than from the map, so it may be a value parsed
            // on an earlier call.
            list.add(new BsListEntity.Builder().setGameID(gameId).setPos(++pos).setGameName(gameName).setItemType(ITEM_TYPE_EDI_AND_TITLE).setTitle("订单价格").setValue(price).setEditHint("请输入订单价格").setInputType(InputType.TYPE_CLASS_NUMBER).build());

            list.add(new BsListEntity.Builder().setGameID(gameId).setPos(++pos).setGameName(gameName).setItemType(ITEM_TYPE_EDI_AND_TITLE).setTitle("订单时限").setValue(clipboardKeyValues != null ? clipboardKeyValues.get("订单时限") : "").setEditHint("请输入订单时限").setInputType(InputType.TYPE_CLASS_NUMBER).build());

            // Both deposit rows receive the same value computed by getMarginPrice, and "0" when no
            // price was pasted.
            list.add(new BsListEntity.Builder().setGameID(gameId).setPos(++pos).setGameName(gameName).setItemType(ITEM_TYPE_EDI_AND_TITLE).setTitle("安全保证金").setValue(deposit).setEditHint("请输入安全保证金").setInputType(InputType.TYPE_CLASS_NUMBER).build());

            list.add(new BsListEntity.Builder().setGameID(gameId).setPos(++pos).setGameName(gameName).setItemType(ITEM_TYPE_EDI_AND_TITLE).setTitle("效率保证金").setValue(deposit).setEditHint("请输入效率保证金").setInputType(InputType.TYPE_CLASS_NUMBER).build());

            list.add(new BsListEntity.Builder().setGameID(gameId).setGameName(gameName).setItemType(bsTitle).setTitle("登录信息").setInterval(true).build());

            // Without the checkbox row, account mode is forced, so AddOrderRelease sends the typed
            // account and password and not the QR placeholder.
            if (isQrLogin) {
                list.add(new BsListEntity.Builder().setGameID(gameId).setGameName(gameName).setItemType(ITEM_TYPE_CHECK_BOX).setTitle("二维码登录").setValue("账号密码登录").setCheckType(CHECKBOX_POS).build());
            } else {
                CHECKBOX_POS = CHECKBOX_ACCOUNT;
            }

            // Skips three numbers, so the requirement row ends up at pos 10 for game 107 and at 9
            // for a game without an extra row.
            pos += 3;

            // These sub-row titles are matched as literal strings in isEmptyListValue and
            // AddOrderRelease; renaming one breaks validation and submission.
            List<BsListEntity.Builder.Account> list1 = new ArrayList<>();
            list1.add(new BsListEntity.Builder.Account("游戏账号", "请输入游戏账号", gameAccount));
            list1.add(new BsListEntity.Builder.Account("游戏密码", "请输入游戏密码", gamePassword));
            list1.add(new BsListEntity.Builder.Account("游戏昵称", "请输入游戏昵称", clipboardKeyValues != null ? clipboardKeyValues.get("游戏昵称") : ""));
            list1.add(new BsListEntity.Builder.Account("号主手机", "请输入号主手机", clipboardKeyValues != null ? clipboardKeyValues.get("号主手机") : "", InputType.TYPE_CLASS_NUMBER));
            // The account row carries the login mode so it can tell which sub-rows apply.
            list.add(new BsListEntity.Builder().setGameID(gameId).setGameName(gameName).setItemType(ITEM_TYPE_ACCOUNT).setCheckType(CHECKBOX_POS).setAccounts(list1).build());

            list.add(new BsListEntity.Builder().setGameID(gameId).setGameName(gameName).setItemType(bsTitle).setTitle("订单要求").build());

            list.add(new BsListEntity.Builder().setGameID(gameId).setTitle("订单要求内容").setPos(pos).setGameName(gameName).setItemType(ITEM_TYPE_REQUIRE).setEditHeight(400).setEditHint("请输入订单要求").build());


            // Delivered directly on the caller's thread, unlike the cached path.
            resultDatasListener.complete(list, 1);
        }
    }

    /**
     * Does nothing for a null or empty map, leaving every field from an earlier call in place.
     */
    private void initParms(Map<String, String> clipboardKeyValues, List<GameZoneServerListBean.ZoneListBean> aearList, int gid) {

        if (clipboardKeyValues != null && clipboardKeyValues.size() > 0) {


            // With no 区服 key the name becomes null; judgeSever then skips the lookup and
            // zoneServerId keeps its old value.
            serverName = clipboardKeyValues.get("区服");
            judgeSever(aearList, gid);

            price = clipboardKeyValues.get("订单价格");
            // A missing price gives null here, and getMarginPrice turns it into "0".
            deposit = getMarginPrice(price);
            gameAccount = clipboardKeyValues.get("游戏账号");
            gamePassword = clipboardKeyValues.get("游戏密码");
            // Both credentials must be non-empty for account mode; one missing value falls back to
            // QR mode.
            CHECKBOX_POS = (!TextUtils.isEmpty(gameAccount) && !TextUtils.isEmpty(gamePassword)) ? CHECKBOX_ACCOUNT : CHECKBOX_QR_CODE;
            LogUtil.e("区服=" + serverName + "\t订单价格=" + price + "\t保证金=" + deposit + "\t游戏账号=" + gameAccount);
        }
    }


    /**
     * Runs on an io thread through justBsCache. An unparsable cache, an empty cache, or a game
     * mismatch all return an empty list, which justBsCache drops without calling the listener.
     */
    private List<BsListEntity> getCache(String gameId, String gameName, int checkPos, String cacheStr, List<GameZoneServerListBean.ZoneListBean> aearList) {
        //存储在缓存中的记录
        List<BsListEntity> recorderDatas = new ArrayList<>();
        List<BsListEntity> list = null;
        try {
            // A parse failure is only printed, leaving list null, so the method returns the empty
            // list.
            list = GsonTools.fromJsonArray(cacheStr, BsListEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (list != null && list.size() > 0) {
            // With an empty gameId the game check is skipped and any cached list is accepted.
            if (!TextUtils.isEmpty(gameId)) {
                boolean isEquals = true;
                for (BsListEntity entity : list) {
                    if (!entity.getGameID().equals(gameId)) {
                        isEquals = false;
                        break;
                    }
                }
                // Removes the cache first so that the nested getBsDatas takes the fresh-build
                // branch instead of reading the same cache again; it runs on the main thread,
                // where the listener is called. The empty return keeps justBsCache from
                // delivering the stale list as well.
                if (!isEquals) {
                    SPHelper.removetDefault(MyApplication.getContext(), "bs_release_datas");
                    AndroidSchedulers.mainThread().scheduleDirect(() -> getBsDatas(gameId, gameName, checkPos, aearList, null));
                    return recorderDatas;
                }
            }

            // Each cached row has its newlines stripped; the price row restores the price field,
            // and the checkbox and account rows are resynced to one login mode.
            for (BsListEntity entity : list) {
                String value = entity.getValue().replace("\n", "");
                entity.setValue(value);
                if (entity.getTitle().equals("订单价格")) {
                    price = entity.getValue();
                }
                if (entity.getItemType() == ITEM_TYPE_CHECK_BOX) {
                    // -2 keeps the mode that was saved with the cache; any other value overrides
                    // it. Both the checkbox row and the account row end up with the same value.
                    if (checkPos == -2) {
                        CHECKBOX_POS = entity.getCheckType();
                    } else {
                        CHECKBOX_POS = checkPos;
                    }
                    entity.setCheckType(CHECKBOX_POS);
                }
                if (entity.getItemType() == ITEM_TYPE_ACCOUNT) {
                    if (checkPos == -2) {
                        CHECKBOX_POS = entity.getCheckType();
                    } else {
                        CHECKBOX_POS = checkPos;
                    }
                    entity.setCheckType(CHECKBOX_POS);
                }
            }
            // The parsed list is returned as modified in place.
            recorderDatas = list;
        }
        return recorderDatas;
    }

    /**
     * Returns "0" for an empty price or one without digits. Otherwise all digits are kept and run
     * through the deposit formula: "58元" becomes 58, which halves to 29 and is capped at 25;
     * "12.5" becomes 125, because the point is dropped, which halves to 62 and is capped at 25.
     */
    public String getMarginPrice(String price) {
        if (!TextUtils.isEmpty(price)) {
            String prices = isNumeric(price);
            LogUtil.e("价格" + prices);
            if (!TextUtils.isEmpty(prices)) {
                return "" + getOtherGameSuretyPrice(prices);
            }
        }
        return "0";
    }

    /**
     * Returns only the digit characters in their original order, for example "¥30元" gives "30"; an
     * input with no digits gives "".
     */
    public String isNumeric(String params) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < params.length(); i++) {
            //逐个取出每一位字符
            CharSequence s = params.subSequence(i, i + 1);
            //只保留数字字符
            if (isInteger(s)) {
                LogUtil.e("" + s);
                stringBuilder.append(s);
            }
        }
        String p = stringBuilder.toString();
        LogUtil.e(p);
        return p;
    }

    private boolean isInteger(CharSequence s) {
        // Checked one character at a time, so only a single digit passes.
        Pattern pattern = Pattern.compile("^[\\d]*$");
        return pattern.matcher(s).matches();
    }

    //其他游戏安全保证金计算方式计算方式：订单价格向下取整，除二（舍小数点），如果大于25取25，小于2取2

    /**
     * @param price 价格
     * @return 保证金
     */
    public int getOtherGameSuretyPrice(String price) {
        int inputPrice = Integer.parseInt(price.trim());

        // inputPrice / 2 is already integer division, so floor has nothing left to round: 51 gives
        // 25 and 3 gives 1, which is then raised to 2.
        int suretyPrice = (int) Math.floor(inputPrice / 2);

        if (suretyPrice > 25) {
            suretyPrice = 25;
        } else {
            if (suretyPrice < 2) {
                suretyPrice = 2;
            }
        }
        LogUtil.e("" + suretyPrice);
        return suretyPrice;
    }


    /**
     * 清理剪切板中的区服文本并匹配区服ID，匹配不到时清空区服
     *
     * @param aearList
     * @param gid
     */
    private void judgeSever(List<GameZoneServerListBean.ZoneListBean> aearList, int gid) {
        // An empty or null name skips the whole lookup, so zoneServerId keeps its previous value.
        if (!TextUtils.isEmpty(serverName)) {
            // Strips the labels of the game-specific fields together with spaces and newlines,
            // leaving only the platform, channel and server words.
            serverName = serverName.replace("铭文等级（最多150）:", "");
            serverName = serverName.replace("冒险等级（最多60）:", "");
            serverName = serverName.replace("拥有赛车:", "");
            serverName = serverName.replace(" ", "");
            serverName = serverName.replace("\n", "");

            // Text that names neither WX/微信 nor QQ/扣扣 becomes "", so the lookup below fails and
            // the name is cleared.
            serverName = getClipboardSerVerName(serverName, gid);

            zoneServerId = getServerID(aearList);

            LogUtil.e("区服=" + serverName);
            LogUtil.e("zoneServerId=" + zoneServerId);
            // An unmatched server clears the name, so the region row shows its hint and validation
            // asks the user to pick one.
            if (TextUtils.isEmpty(zoneServerId)) {
                serverName = "";
            }
        }
    }

    /**
     * Needs "zone/server" text. The zone part is mapped by getZoneName, and serverName is
     * rewritten in canonical form even when no server matches. The result is the zone ID and
     * server ID joined as strings, so zone 3 with server 12 gives "312".
     */
    public String getServerID(List<GameZoneServerListBean.ZoneListBean> aearList) {
        if (!TextUtils.isEmpty(serverName) && serverName.contains("/")) {
            // split drops trailing empty strings, so "安卓WX/" yields one part and returns "".
            String[] zoneAndSec = serverName.split("/");
            if (zoneAndSec.length < 2) {
                return "";
            }
            String zoneName = getZoneName(zoneAndSec[0]);

            if (TextUtils.isEmpty(zoneName)) {
                return "";
            } else {
                String serverName_ = zoneAndSec[1];

                serverName = zoneName + "/" + serverName_;
                // The first zone and server whose names match exactly win.
                for (GameZoneServerListBean.ZoneListBean zoneListBean : aearList) {
                    if (zoneListBean.getZoneName().equals(zoneName)) {
                        for (GameZoneServerListBean.ZoneListBean.ServerListBean serverBean : zoneListBean.getServerList()) {
                            if (serverBean.getServerName().equals(serverName_)) {
                                return "" + zoneListBean.getZoneID() + serverBean.getServerID();
                            }
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Needs both a channel (WX or QQ in the listed casings) and a platform (安卓 or 苹果); otherwise
     * it returns "". WX is tested before QQ and 安卓 before 苹果, so "安卓苹果QQ" maps to "安卓QQ".
     */
    private String getZoneName(String _zoneName) {
        String zoneName = "";
        if (_zoneName.contains("WX") || _zoneName.contains("wx") || _zoneName.contains("Wx")) {
            if (_zoneName.contains("安卓")) {
                zoneName = "安卓WX";
            } else if (_zoneName.contains("苹果")) {
                zoneName = "苹果WX";
            }

        } else if (_zoneName.contains("QQ") || _zoneName.contains("qq") || _zoneName.contains("Qq")) {
            if (_zoneName.contains("安卓")) {
                zoneName = "安卓QQ";
            } else if (_zoneName.contains("苹果")) {
                zoneName = "苹果QQ";
            }
        }
        return zoneName;
    }

    //将剪切板中的区服文本整理为 平台+WX/QQ + "/" + 区服 的形式，无法识别时返回空串
    private String getClipboardSerVerName(String sever_, int gid) {
        // The platform prefix is resolved through two variables. android is cleared when 安卓 is
        // absent, and apple falls back to android when 苹果 is absent. So 苹果 wins, then 安卓, and with
        // neither word the prefix is empty.
        String severName = "";

        String android = "安卓";

        String apple = "苹果";


        // 微信 counts as WX and 扣扣 as QQ, and the WX branch is tested first. For example, "安卓微信12区"
        // with game 107 becomes "12区" and then "安卓WX/微信12区".
        if (sever_.contains("WX") || sever_.contains("wx") || sever_.contains("Wx") || sever_.contains("微信")) {
            severName = sever_.replace("WX", "");
            severName = severName.replace("wx", "");
            severName = severName.replace("Wx", "");
            severName = severName.replace("微信", "");

            if (severName.contains("安卓")) {
                severName = severName.replace("安卓", "");
            } else {
                android = "";
            }
            if (severName.contains("苹果")) {
                severName = severName.replace("苹果", "");
            } else {
                apple = android;
            }
            // Removes every slash, so the only "/" left is the one inserted next, which
            // getServerID splits on.
            severName = severName.replace("/", "");

            // Game 107 server names carry a 微信 prefix, except those containing 默认服.
            if (gid == 107) {
                if (severName.contains("默认服")) {
                    severName = apple + "WX/" + severName;
                } else {
                    severName = apple + "WX/" + "微信" + severName;
                }
            } else {
                severName = apple + "WX/" + severName;
            }
        } else if (sever_.contains("QQ") || sever_.contains("qq") || sever_.contains("Qq") || sever_.contains("扣扣")) {
            severName = sever_.replace("QQ", "");
            severName = severName.replace("qq", "");
            severName = severName.replace("Qq", "");
            severName = severName.replace("扣扣", "");

            if (severName.contains("安卓")) {
                severName = severName.replace("安卓", "");
            } else {
                android = "";
            }
            if (severName.contains("苹果")) {
                severName = severName.replace("苹果", "");
            } else {
                apple = android;
            }

            severName = severName.replace("/", "");

            // For game 107 QQ servers the 手Q prefix is added unless the name already has it or
            // names the default server 默认服.
            if (gid == 107) {
                if (severName.contains("默认服")) {
                    severName = apple + "QQ/" + severName;
                } else {
                    if (severName.contains("手Q")) {
                        severName = apple + "QQ/" + severName;
                    } else {
                        severName = apple + "QQ/" + "手Q" + severName;
                    }
                }
            } else {
                severName = apple + "QQ/" + severName;
            }
        }
        return severName;
    }

    //创造发单数据模板
    public List<String> creatBsTemplateDatas(String gid) {
        List<String> keyTemps = new ArrayList<>();

        int gameId = 107;
        if (!TextUtils.isEmpty(gid)) {
            // A non-numeric gid makes parseInt throw NumberFormatException.
            gameId = Integer.parseInt(gid);
        }
        keyTemps.add("打单任务:");
        keyTemps.add("区服:");

        switch (gameId) {
            case 107:
                keyTemps.add("铭文等级(最多150):");
                break;
            case 136:
                keyTemps.add("拥有赛车:");
                break;
            case 190:
                keyTemps.add("冒险等级(最多60):");
                break;
            default:
                break;
        }

        keyTemps.add("价格:");
        keyTemps.add("时限:");
        keyTemps.add("游戏昵称:");

        keyTemps.add("联系电话:");

        keyTemps.add("游戏账号:");
        keyTemps.add("游戏密码:");

        return keyTemps;
    }

    /**
     * Translates template labels, with the colon stripped, into the row titles getBsDatas reads.
     * It matches by contains in a fixed order, so a later key with the same match overwrites an
     * earlier one.
     */
    public HashMap<String, String> getKeyValues(String gid, String gameName, List<AnalysisTempEntity> keyAndValues) {
        HashMap<String, String> keyValuse = new HashMap<>();


        int gameId = 107;
        if (!TextUtils.isEmpty(gid)) {
            gameId = Integer.parseInt(gid);
        }

        for (AnalysisTempEntity entity : keyAndValues) {
            if (entity.getKey().contains("打单任务")) {
                keyValuse.put("订单任务", entity.getValue());
            } else if (entity.getKey().contains("区服")) {
                keyValuse.put("区服", entity.getValue());
            } else if (entity.getKey().contains("铭文等级") && gameId == 107) {
                keyValuse.put("铭文等级", entity.getValue());
            } else if (entity.getKey().contains("冒险等级") && gameId == 190) {
                keyValuse.put("冒险等级", entity.getValue());
            } else if (entity.getKey().contains("拥有赛车") && gameId == 136) {
                keyValuse.put("拥有赛车", entity.getValue());
            } else if (entity.getKey().contains("价格")) {
                keyValuse.put("订单价格", entity.getValue());
            } else if (entity.getKey().contains("时限")) {
                keyValuse.put("订单时限", entity.getValue());
            } else if (entity.getKey().contains("游戏昵称")) {
                keyValuse.put("游戏昵称", entity.getValue());
            } else if (entity.getKey().contains("游戏账号")) {
                keyValuse.put("游戏账号", entity.getValue());
            } else if (entity.getKey().contains("游戏密码")) {
                keyValuse.put("游戏密码", entity.getValue());
            } else if (entity.getKey().contains("联系电话")) {
                // The contact-phone label fills the 号主手机 account sub-row.
                keyValuse.put("号主手机", entity.getValue());
            }
        }
        // These two entries are always added, so the returned map is never empty and justClipboard
        // always treats a parse as a result.
        keyValuse.put("GAMEID", gid);
        keyValuse.put("GAME_NAME", gameName);
        return keyValuse;
    }

    //按关键词解析剪切板文本
    public Map<String, String> identifyClipboard(String gameId, String gameName, String keyText) {
        //头
        List<String> keyTemps = creatBsTemplateDatas(gameId);

        Map<String, String> keyValuse = new HashMap<>();

        List<AnalysisTempEntity> keyAndValues = new ArrayList<>();//存储已经切分好的
        String cutDatas = "";
        String headKey = "";
        String endKey = "";
        for (int i = 0; i < keyTemps.size(); i++) {
            headKey = keyTemps.get(i);
            endKey = i < keyTemps.size() - 1 ? keyTemps.get(i + 1) : "";

            // The last label, 游戏密码, takes everything after it.
            if (TextUtils.isEmpty(endKey) && keyText.contains(headKey)) {
                cutDatas = keyText.substring(keyText.indexOf(headKey));

            } else if (keyText.contains(headKey) && keyText.contains(endKey)) {
                // For example, "价格:30\n时限:24" gives the segment "价格:30\n", which becomes the value
                // "30" once the label and newline are removed.
                cutDatas = keyText.substring(keyText.indexOf(headKey), keyText.indexOf(endKey));
            }else {
                cutDatas = "";
            }
            if (!TextUtils.isEmpty(cutDatas)) {

                LogUtil.e("headkey=" + headKey +
                        "\t内容=" + cutDatas.replace(headKey, "") +
                        "\tendkey=" + endKey);
                // Spaces survive while CR, tab and newline are removed; judgeSever strips spaces
                // from the server name later.
                keyAndValues.add(new AnalysisTempEntity(headKey.replace(":", ""), cutDatas.replace(headKey, "").replace("\r", "").replace("\t", "").replace("\n", "")));
            }

        }
        return getKeyValues(gameId, gameName, keyAndValues);
    }


    /**
     * Returns the zone list of the game whose ID matches, or an empty list when none does. In each
     * zone, the first server named 默认服 is moved to index 0 through remove and add on the list
     * getServerList returns.
     */
    public List<GameZoneServerListBean.ZoneListBean> getAeraList(String gameID_, List<GameZoneServerListBean> gameBeans) {

        List<GameZoneServerListBean.ZoneListBean> zoneListBeans = new ArrayList<>();
        for (GameZoneServerListBean bean : gameBeans) {
            String gameID = "" + bean.getGameID();
            if (gameID_.equals(gameID)) {
                zoneListBeans = bean.getZoneList();
                for (GameZoneServerListBean.ZoneListBean zoneListBean : zoneListBeans) {
                    for (int i = 0; i < zoneListBean.getServerList().size(); i++) {
                        if (zoneListBean.getServerList().get(i).getServerName().equals("默认服")) {
                            zoneListBean.getServerList().add(0, zoneListBean.getServerList().remove(i));
                            break;
                        }
                    }
                }
                break;
            }
        }
        return zoneListBeans;
    }


    /**
     * Runs isEmptyListValue on an io thread and acts on the main thread: valid rows lead to
     * httpPresenters.getUserInfoList(), invalid ones dismiss the loading indicator. An exception
     * ends the stream without either call.
     */
    public void ScreeningValueIsEmpty(List<BsListEntity> list, int CheckPos) {
        Observable.just("").map(new Function<String, Boolean>() {
            @Override
            public Boolean apply(String s) throws Exception {
                return isEmptyListValue(list, CheckPos);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean isValue) {
                if (isValue) {
                    httpPresenters.getUserInfoList();
                } else {
                    Util.dismissLoading();
                }

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Parses on an io thread. On the main thread it removes the cached rows, so the next
     * getBsDatas builds fresh, and notifies the clipboard listener with what 1.
     */
    public void justClipboard(String gameId, String gameName, String strData) {
        Observable.just(strData).map(new Function<String, Map<String, String>>() {
            @Override
            public Map<String, String> apply(String cacheStr) throws Exception {
                return identifyClipboard(gameId, gameName, strData);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Map<String, String>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Map<String, String> mMap) {

                if (mMap != null && mMap.size() > 0) {
                    SPHelper.removetDefault(MyApplication.getContext(), "bs_release_datas");
                    clipBoardResultListener.complete(mMap, 1);
                }

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Delivers what 2 only for a non-empty list. An empty result, whether from a bad cache or a
     * game mismatch, calls nothing here; after a mismatch getCache has already scheduled a fresh
     * build.
     */
    public void justBsCache(String gameId, String gameName, int checkPos, String strData, List<GameZoneServerListBean.ZoneListBean> aearList) {
        Observable.just(strData).map(new Function<String, List<BsListEntity>>() {
            @Override
            public List<BsListEntity> apply(String cacheStr) throws Exception {
                return getCache(gameId, gameName, checkPos, strData, aearList);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<BsListEntity>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<BsListEntity> list) {

                if (list != null && list.size() > 0) {
                    resultDatasListener.complete(list, 2);
                }

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Returns false at the first problem after a toast, so row order decides which message
     * appears. The region needs an ID, and nickname and phone are always required. Account and
     * password are required only when checkPos is 1. Every titled edit row must be non-empty.
     */
    public boolean isEmptyListValue(List<BsListEntity> list, int checkPos) {
        for (BsListEntity entity : list) {
            int itemType = entity.getItemType();
            if (itemType == ITEM_TYPE_AREA) {
                if (TextUtils.isEmpty(entity.getZoneSeverID())) {
                    ToastUtils.showShort("请选择区服");
                    return false;
                }
            }

            if (itemType == ITEM_TYPE_ACCOUNT) {
                for (BsListEntity.Builder.Account account : entity.getAccounts()) {
                    String value = account.getTitle();
                    // The literal 1 equals the account-mode value.
                    if (checkPos == 1) {
                        if (value.equals("游戏账号")) {
                            if (TextUtils.isEmpty(account.getValue())) {
                                ToastUtils.showShort(account.getHint());
                                return false;
                            }
                        } else if (value.equals("游戏密码")) {
                            if (TextUtils.isEmpty(account.getValue())) {
                                ToastUtils.showShort(account.getHint());
                                return false;
                            }
                        }
                    }
                    if (value.equals("号主手机") || value.equals("游戏昵称")) {
                        if (TextUtils.isEmpty(account.getValue())) {
                            ToastUtils.showShort(account.getHint());
                            return false;
                        }
                    }
                }
            }

            if (itemType == ITEM_TYPE_EDI_AND_TITLE) {

                if (TextUtils.isEmpty(entity.getValue())) {
                    ToastUtils.showShort(entity.getEditHint());
                    return false;
                } else {

                    String title = entity.getTitle();
                    String value = entity.getValue();
                    try {
                        if (title.equals("铭文等级")) {
                            int prices = Integer.parseInt(value.trim());
                            // The limits are inclusive: 150 passes and 151 fails; the time limit
                            // likewise accepts 2400.
                            if (prices > 150) {
                                ToastUtils.showShort("铭文等级不能超过150");
                                return false;
                            }
                        } else if (title.equals("订单时限")) {
                            int prices = Integer.parseInt(value.trim());
                            if (prices > 2400) {
                                ToastUtils.showShort("订单时限不能超过2400");
                                return false;
                            }
                        } else if (title.equals("订单价格")) {
                            // The balance check and the pay dialog read the price as an integer.
                            Integer.parseInt(value.trim());
                        }
                    } catch (NumberFormatException e) {
                        // A pasted value that is no integer (e.g. "48小时") gets the row's hint.
                        ToastUtils.showShort(entity.getEditHint());
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Reads rows by title and item type, then sends one LevelOrderAdd request. The login mode
     * comes from the CHECKBOX_POS field, not from the list, so it must match what the user last
     * chose.
     */
    public void AddOrderRelease(List<BsListEntity> list, String gameId) {

        // These locals shadow the fields of the same names; the fields are neither read nor
        // changed here.
        String taskValue = "", levelValue = "", gameServerId = "", gamePhone = "", gameNiki = "", gameAccount = "",
                gamePassword = "", requirement = "", price = "", time = "", deposit = "", effectiveDeposit = "";
        String pwd = "";
        for (BsListEntity entity : list) {
            String title = entity.getTitle();
            String value = entity.getValue();
            int itemType = entity.getItemType();

            if (title.equals("订单任务")) {
                taskValue = value;
            } else if (title.equals("订单价格")) {
                price = value;
            } else if (title.equals("铭文等级")) {
                // The level text joins title, value and unit, for example "铭文等级120级"; the 拥有赛车 row
                // gets no unit.
                levelValue = title + entity.getValue() + "级";
            } else if (title.equals("冒险等级")) {
                levelValue = title + entity.getValue() + "级";
            } else if (title.equals("拥有赛车")) {
                levelValue = title + entity.getValue();
            } else if (title.equals("订单时限")) {
                time = value;
            } else if (title.equals("安全保证金")) {
                deposit = value;
            } else if (title.equals("效率保证金")) {
                effectiveDeposit = value;
            } else if (title.equals("订单要求内容")) {
                requirement = value;
            }
            if (itemType == ITEM_TYPE_AREA) {
                gameServerId = entity.getZoneSeverID();
            } else if (itemType == ITEM_TYPE_ACCOUNT) {
                for (BsListEntity.Builder.Account account : entity.getAccounts()) {
                    String title1 = account.getTitle();
                    if (CHECKBOX_POS == CHECKBOX_ACCOUNT) {
                        if (title1.equals("游戏密码")) {
                            gamePassword = account.getValue();
                        } else if (title1.equals("游戏账号")) {
                            gameAccount = account.getValue();
                        }
                    } else {
                        // In QR mode both credentials become the same placeholder, whatever was
                        // typed.
                        gameAccount = "微信扫码";
                        gamePassword = "微信扫码";
                    }
                    if (title1.equals("游戏昵称")) {
                        gameNiki = account.getValue();
                    } else if (title1.equals("号主手机")) {
                        gamePhone = account.getValue();
                    }
                }
            }
        }
        // The service text is the task followed by the level text, for example "上王者 铭文等级120级", or
        // the task alone when there is no game-specific row.
        String gameService = !TextUtils.isEmpty(levelValue) ? (taskValue + " " + levelValue) : taskValue;

        // The requirement text is wrapped with fixed enable, id and mode values and sent as JSON
        // in the ext argument.
        OrderRequireEntity.ResultDTO resultDTO = new OrderRequireEntity.ResultDTO();
        resultDTO.setContent(requirement);
        resultDTO.setIsEnable(1);
        resultDTO.setId(1);
        resultDTO.setMode(0);

        String ext = getExtStr(resultDTO);

        String gameNumbers = getActors(gameNiki, gameAccount, gamePassword, requirement);

        // Positional arguments: gamePhone fills both phone slots, the packed account string goes
        // into the account slot, and pwd stays "".
        httpPresenters.LevelOrderAdd(
                gameServerId,//游戏区服ID
                gameService,//游戏服务
                price,//订单金额
                time,//订单时限
                deposit,//安全保证金
                effectiveDeposit,//效率保证金
                gamePhone,//联系电话
                gameId,//游戏ID
                gamePhone,//号主电话
                pwd,
                "0",
                "0",
                "",
                "",
                "OTHER",
                gameNumbers,//游戏账号
                "",
                0,
                "",
                "0",
                "",
                "0",
                "14",
                0,
                "",
                "0",
                "0",
                "",
                "",
                "",
                "",
                "",
                "",
                "0",
                "0",
                "",
                0,
                "",
                ext //额外字段
        );
    }

    private String getExtStr(OrderRequireEntity.ResultDTO resultDTO) {
        try {
            return new GsonBuilder().disableHtmlEscaping().create().toJson(resultDTO);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Packs account, password, nickname, an empty field and the requirement with "|*|" between
     * them. For example, ("n","a","p","r") gives "a|*|p|*|n|*||*|r"; only the first three parts
     * are trimmed.
     */
    public String getActors(String gameNiki, String gameAccount, String gamePassword, String requirement) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(gameAccount.trim());
        stringBuilder.append("|*|");
        stringBuilder.append(gamePassword.trim());
        stringBuilder.append("|*|");
        stringBuilder.append(gameNiki.trim());
        stringBuilder.append("|*|");
        stringBuilder.append("|*|");
        stringBuilder.append(requirement);
        return stringBuilder.toString();
    }

}
