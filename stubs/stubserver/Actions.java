/*
 * Stand-in for the app's own backend (which cannot be had): what each action does.
 * An action reads or writes a collection of the Store; which one, and how, follows from the
 * action's name (verb first as in "share/GetTitleList", "invoice/AddTitle", or verb last as in
 * the legacy "LevelOrderList", "LevelOrderAdd"), with the small tables below for the exceptions.
 * The account actions (register, login, SMS code, user info, IM token) are written out.
 * Replies use each family's envelope (notes/http.md):
 *   DG  (legacy "?Action=")  flat object; reads leave out Result, commands give {Result:1,Err,Msg},
 *                            failures {Result:code,Err:text}; -103 = session expired, -102 = logged out.
 *   API (new "ctrl/Action") {ReturnCode,Message,Result}; 1 = success; lists put the total in Message.
 *   ROOM (room / IM hosts)  {Tag,Message,Data}; 1 = success; lists add Total.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.BiFunction;

final class Actions {
    enum Fam { DG, API, ROOM }

    private static final String USERS = "User";
    private static final String SMS = "Sms";
    private static final String OK = "操作成功";

    /** Parameters that carry transport, identity or secrets: never stored, never used as filters. */
    private static final Set<String> SYSTEM = new HashSet<>(Arrays.asList(
            "token", "sign", "timestamp", "appid", "version", "ver", "appos", "appver", "odm", "odm2",
            "channel", "channels", "os", "device", "pageindex", "pagesize", "action", "noncestr",
            "paypass", "dltpaypass", "pass", "password", "paypassword"));
    /** Values that mean "any" in a filter. */
    private static final Set<String> ANY = new HashSet<>(Arrays.asList("", "0", "-1", "null", "all"));
    /** Record fields that replies never show. */
    private static final Set<String> SECRET = new HashSet<>(Arrays.asList("password", "paypassword", "paypass", "pass"));

    /** Verb words at the start of a name, by kind (longer spellings before their prefixes). */
    private static final String[][] VERBS = {
            {"read", "Select", "Search", "Query", "Find", "Get"},
            {"create", "Insert", "Create", "Submit", "Inser", "Save", "Add"},
            {"update", "Modify", "Update", "Change", "Edit", "Upd", "Upt", "Set"},
            {"delete", "Delele", "Delete", "Remove", "Del"}};
    /** Verb words at the end of a name (the legacy style). */
    private static final String[][] SUFFIXES = {
            {"read", "List", "Details", "Detail"}, {"create", "Add"},
            {"update", "Update", "Modify", "Edit"}, {"delete", "Delete", "Del"}};

    /** Exceptions by action name: "verb:collection". */
    private static final Map<String, String> BY_NAME = ci(
            "AppUpdate", "read:AppUpdate",
            "LevelOrderList_Similar", "read:LevelOrder",
            "LevelOrderModify_Special", "update:LevelOrder");
    /** Exceptions by noun: collection shared under another name. */
    private static final Map<String, String> BY_NOUN = ci(
            "LevelOrderMy", "LevelOrder", "LevelOrderCS", "LevelOrder",
            "WangYiToken", USERS, "ClientId", USERS, "UserSex", USERS,
            "Member", "MyMember", "MemberBatch", "MyMember", "MyFocusUser", "MyMember",
            "RecnetPractice", "RecentAccept");
    /** Key field of a collection when its records do not show it (default: first field, else name+"ID"). */
    private static final Map<String, String> KEYS = ci(USERS, "UserID", "LevelOrder", "SerialNo", "SysParam", "SPID");
    /** DG creates whose reply carries the new key in Err (LevelOrderAdd's caller reads the SerialNo there). */
    private static final Set<String> ERR_IS_KEY = new HashSet<>(Arrays.asList("levelorderadd"));

    /** The account actions, by DG name or by "ctrl/Name". */
    private final Map<String, BiFunction<Fam, Map<String, JsonElement>, JsonObject>> special =
            new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Store store;
    private static final SecureRandom RND = new SecureRandom();

    Actions(Store store) {
        this.store = store;
        special.put("UserLogin", this::login);
        special.put("UserRegister", this::register);
        special.put("GetLoginID", this::loginId);
        special.put("DataValid", this::dataValid);
        special.put("sendsms", this::sendSms);
        special.put("UserInfoList", this::userInfo);
        special.put("VerifyPayPass", this::verifyPayPass);
        special.put("GetSTS", (f, p) -> sts(f));
        special.put("WangYiChatroom/CreateUser", this::imCreateUser);
        special.put("WangYiChatroom/GetToken", (f, p) -> ok(f, new JsonPrimitive(random(32))));
        special.put("WYUser/AuthorizeUser", this::authorize);
    }

    // ---------------------------------------------------------------- routing

    /** Answers one request; action is "ctrl/Name" (API, ROOM) or "Name" (DG). */
    JsonObject dispatch(Fam fam, String action, Map<String, JsonElement> p) {
        String bare = action.substring(action.lastIndexOf('/') + 1);
        String ctrl = action.contains("/") ? action.substring(0, action.lastIndexOf('/')) : "";
        synchronized (store) {
            JsonObject expired = checkSession(fam, p);
            if (expired != null) return expired;
            BiFunction<Fam, Map<String, JsonElement>, JsonObject> s = special.get(fam == Fam.DG ? bare : action);
            if (s != null) return s.apply(fam, p);
            String name = stripVersion(bare);
            if (store.isGiven(bare)) return read(fam, bare, bare, p);
            if (store.isGiven(name)) return read(fam, name, name, p);
            String[] op = classify(name, ctrl);
            switch (op[0]) {
                case "read": return read(fam, op[1], name, p);
                case "create": return create(fam, op[1], name, p);
                case "update": return update(fam, op[1], name, p);
                case "delete": return delete(fam, op[1], name, p);
                default: return command(fam, name, p);
            }
        }
    }

    static String stripVersion(String name) {
        String prev;
        String n = name.trim();
        do {
            prev = n;
            n = n.replaceFirst("(V\\d+|(?<=.)New\\d*|\\d+)$", "");
        } while (!n.equals(prev) && !n.isEmpty());
        return n.isEmpty() ? name : n;
    }

    /** {verb, collection}; verb is read/create/update/delete/command. */
    static String[] classify(String name, String ctrl) {
        String t = BY_NAME.get(name);
        if (t != null) return t.split(":");
        String verb = "command", noun = name;
        outer:
        for (String[] v : VERBS)
            for (int i = 1; i < v.length; i++)
                if (name.startsWith(v[i]) && name.length() > v[i].length() && !Character.isLowerCase(name.charAt(v[i].length()))) {
                    verb = v[0];
                    noun = name.substring(v[i].length());
                    break outer;
                }
        if (verb.equals("command"))
            outer2:
            for (String[] v : SUFFIXES)
                for (int i = 1; i < v.length; i++)
                    if (name.length() > v[i].length() && name.toLowerCase(Locale.ROOT).endsWith(v[i].toLowerCase(Locale.ROOT))) {
                        verb = v[0];
                        noun = name.substring(0, name.length() - v[i].length());
                        break outer2;
                    }
        if (verb.equals("command")) return new String[]{verb, name};
        String prev;
        do {
            prev = noun;
            noun = noun.replaceFirst("(By[A-Z][A-Za-z]*|PageList|List|Details|Detail|Info)$", "");
        } while (!noun.equals(prev));
        if (noun.isEmpty()) noun = ctrl.isEmpty() ? name : ctrl.substring(ctrl.lastIndexOf('/') + 1);
        return new String[]{verb, BY_NOUN.getOrDefault(noun, noun)};
    }

    // ---------------------------------------------------------------- generic operations

    private JsonObject read(Fam fam, String coll, String name, Map<String, JsonElement> p) {
        JsonObject doc = store.doc(coll);
        if (doc != null) return document(fam, doc);
        List<JsonObject> all = store.table(coll);
        String key = keyField(coll);
        String kv = keyParam(p, key);
        boolean list = name.toLowerCase(Locale.ROOT).contains("list") || name.contains("Page") || param(p, "PageIndex") != null;
        if (kv != null && !list) {
            for (JsonObject r : all) if (same(r.get(key), kv)) return one(fam, r);
            return fail(fam, -1, "记录不存在");
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : all) if (matches(fam, r, p)) hits.add(r);
        int index = Math.max(1, num(param(p, "PageIndex"), 1));
        int size = num(param(p, "PageSize"), 0);
        List<JsonObject> page = size <= 0 ? hits
                : hits.subList(Math.min(hits.size(), (index - 1) * size), Math.min(hits.size(), index * size));
        return many(fam, coll, page, hits.size());
    }

    private JsonObject create(Fam fam, String coll, String name, Map<String, JsonElement> p) {
        String key = keyField(coll);
        JsonObject rec = new JsonObject();
        String given = keyParam(p, key);
        rec.add(key, given != null ? new JsonPrimitive(given) : newKey(coll, key));
        copyParams(fam, p, rec, key);
        String uid = userParam(p);
        if (fam == Fam.DG && uid != null && !rec.has("CreateUserID")) rec.addProperty("CreateUserID", uid);
        if (!rec.has("CreateDate")) rec.addProperty("CreateDate", now());
        store.table(coll).add(rec);
        return done(fam, name, rec, key);
    }

    private JsonObject update(Fam fam, String coll, String name, Map<String, JsonElement> p) {
        String key = keyField(coll);
        String kv = keyParam(p, key);
        List<JsonObject> hits = new ArrayList<>();
        String uid = userParam(p);
        for (JsonObject r : store.table(coll)) {
            if (kv != null ? same(r.get(key), kv) : uid != null && same(field(r, "UserID"), uid)) hits.add(r);
        }
        if (hits.isEmpty()) {
            if (coll.equalsIgnoreCase(USERS)) return fail(fam, -102, "请先登录");
            if (kv != null) return fail(fam, -1, "记录不存在");
            return create(fam, coll, name, p);
        }
        for (JsonObject r : hits) copyParams(fam, p, r, key);
        return done(fam, name, hits.get(0), key);
    }

    private JsonObject delete(Fam fam, String coll, String name, Map<String, JsonElement> p) {
        String key = keyField(coll);
        String kv = keyParam(p, key);
        JsonObject gone = null;
        for (Iterator<JsonObject> it = store.table(coll).iterator(); it.hasNext(); ) {
            JsonObject r = it.next();
            if (kv != null ? same(r.get(key), kv) : namesAField(r, p) && matches(fam, r, p)) {
                gone = r;
                it.remove();
            }
        }
        return gone == null ? fail(fam, -1, "记录不存在") : done(fam, name, gone, key);
    }

    /** Actions with no verb word: kept as a record under the action's name, answered with success. */
    private JsonObject command(Fam fam, String name, Map<String, JsonElement> p) {
        JsonObject rec = new JsonObject();
        String key = keyField(name);
        rec.add(key, newKey(name, key));
        copyParams(fam, p, rec, key);
        String uid = userParam(p);
        if (uid != null && !rec.has("UserID")) rec.addProperty("UserID", uid);
        rec.addProperty("CreateDate", now());
        store.table(name).add(rec);
        return done(fam, name, null, null);
    }

    // ---------------------------------------------------------------- account actions

    /** UserLogin: LoginID + Pass (= md5(md5(password) + LoginID), as the app's encryptionPs sends it). */
    private JsonObject login(Fam f, Map<String, JsonElement> p) {
        String loginId = param(p, "LoginID");
        JsonObject u = userByLogin(loginId);
        if (u == null || !passMatches(str(u, "Password"), param(p, "Pass"), loginId))
            return fail(f, 2, "账号或密码错误");
        ensureTokens(u);
        JsonObject o = base(f, 1, "登录成功");
        merge(o, visible(u));
        return o;
    }

    /** UserRegister: Mobile, Pass (plain), VerifyStr (the SMS code), PayPassword, QQ, Question, Answer. */
    private JsonObject register(Fam f, Map<String, JsonElement> p) {
        String mobile = nz(param(p, "Mobile")).trim();
        if (mobile.isEmpty() || nz(param(p, "Pass")).isEmpty()) return fail(f, -1, "手机号和密码不能为空");
        if (userByLogin(mobile) != null) return fail(f, -1, "该手机号已注册");
        if (!codeMatches(mobile, param(p, "VerifyStr"))) return fail(f, -1, "验证码错误");
        JsonObject u = new JsonObject();
        JsonPrimitive id = newKey(USERS, "UserID");
        u.add("UserID", id);
        u.addProperty("UID", "U" + id.getAsString());
        u.addProperty("LoginID", mobile);
        u.addProperty("BindMobile", mobile);
        u.addProperty("Mobile", mobile);
        u.addProperty("NickName", mobile.length() > 4 ? "用户" + mobile.substring(mobile.length() - 4) : mobile);
        u.addProperty("Password", param(p, "Pass"));
        boolean pay = !nz(param(p, "PayPassword")).isEmpty();
        if (pay) u.addProperty("PayPassword", param(p, "PayPassword"));
        u.addProperty("HavePayPass", pay ? "1" : "0");
        for (String k : new String[]{"QQ", "Question", "Answer", "AFFID"})
            if (param(p, k) != null) u.addProperty(k, param(p, k));
        u.addProperty("SumBal", 0);
        u.addProperty("FreezeBal", 0);
        u.addProperty("RegDateTime", now());
        store.table(USERS).add(u);
        ensureTokens(u);
        JsonObject o = base(f, 1, "注册成功");
        merge(o, visible(u));
        return o;
    }

    /** GetLoginID: the account record for a phone number or login id. */
    private JsonObject loginId(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userByLogin(param(p, "LoginID"));
        return u == null ? fail(f, -1, "账号不存在") : one(f, visible(u));
    }

    /** DataValid: Result 1 when no user holds DataValue in the field CheckType (e.g. BindMobile). */
    private JsonObject dataValid(Fam f, Map<String, JsonElement> p) {
        String field = nz(param(p, "CheckType"));
        String value = nz(param(p, "DataValue")).trim();
        for (JsonObject u : store.table(USERS))
            if (!value.isEmpty() && same(field(u, field.isEmpty() ? "BindMobile" : field), value)) {
                JsonObject o = base(f, 0, "该号码已注册");
                o.add("UserID", u.get("UserID"));
                return o;
            }
        return base(f, 1, "该号码未注册");
    }

    /** sendsms: makes a code of CodeLength digits for Mobile and keeps it (collection "Sms"). */
    private JsonObject sendSms(Fam f, Map<String, JsonElement> p) {
        String mobile = nz(param(p, "Mobile")).trim();
        if (mobile.isEmpty()) return fail(f, -1, "手机号不能为空");
        int len = Math.max(4, Math.min(8, num(param(p, "CodeLength"), 6)));
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < len; i++) code.append(RND.nextInt(10));
        JsonObject rec = new JsonObject();
        rec.addProperty("Mobile", mobile);
        rec.addProperty("Code", code.toString());
        rec.addProperty("UseType", nz(param(p, "UseType")));
        rec.addProperty("CreateDate", now());
        store.table(SMS).add(rec);
        System.out.println("[stubserver] SMS code for " + mobile + ": " + code);
        return base(f, 1, "验证码已发送");
    }

    /** UserInfoList: the calling user's own record. */
    private JsonObject userInfo(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        JsonObject u = uid == null ? null : userById(uid);
        return u == null ? fail(f, -102, "请先登录") : one(f, visible(u));
    }

    /** VerifyPayPass: PayPass = md5(md5(pay password) + UID). */
    private JsonObject verifyPayPass(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        JsonObject u = uid == null ? null : userById(uid);
        if (u == null) return fail(f, -102, "请先登录");
        String pay = str(u, "PayPassword");
        if (pay == null) return fail(f, -1, "未设置支付密码");
        return passMatches(pay, param(p, "PayPass"), nz(str(u, "UID")))
                ? base(f, 1, "") : fail(f, -3, "支付密码不正确");
    }

    /** GetSTS: fresh temporary upload credentials for the OSS stand-in. */
    private static JsonObject sts(Fam f) {
        JsonObject o = new JsonObject();
        o.addProperty("AccessKeyId", "STS." + random(16));
        o.addProperty("AccessKeySecret", random(30));
        o.addProperty("SecurityToken", random(64));
        o.addProperty("Expiration", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT)
                .format(new Date(System.currentTimeMillis() + 3600_000L)));
        return one(f, o);
    }

    /** WangYiChatroom/CreateUser: a new IM token for accid (= UserID), kept on the user. */
    private JsonObject imCreateUser(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(param(p, "accid")));
        if (u == null) return fail(f, 0, "用户不存在");
        u.addProperty("WangYiAccId", str(u, "UserID"));
        u.addProperty("WangYiToken", random(32));
        JsonObject d = new JsonObject();
        d.addProperty("accid", str(u, "UserID"));
        d.addProperty("Token", str(u, "WangYiToken"));
        return ok(f, d);
    }

    /** WYUser/AuthorizeUser: the user holding Token, in the room backend's field names, plus Description. */
    private JsonObject authorize(Fam f, Map<String, JsonElement> p) {
        String token = nz(param(p, "Token"));
        JsonObject u = null;
        for (JsonObject r : store.table(USERS)) if (!token.isEmpty() && token.equals(str(r, "Token"))) u = r;
        if (u == null) return fail(f, 0, "请先登录");
        ensureTokens(u);
        JsonObject d = visible(u);
        String[][] alias = {{"UserId", "UserID"}, {"DltUserId", "UserID"}, {"Nickname", "NickName"}};
        for (String[] a : alias) if (!d.has(a[0]) && u.has(a[1])) d.add(a[0], u.get(a[1]));
        JsonObject o = ok(f, d);
        o.addProperty("Description", nz(str(u, "Description")));
        return o;
    }

    // ---------------------------------------------------------------- users and session

    /** A call that sends Token must send the token of its user; else the session-expired code. */
    private JsonObject checkSession(Fam fam, Map<String, JsonElement> p) {
        String token = param(p, "Token");
        if (token == null) return null;
        String uid = userParam(p);
        if (uid == null && ANY.contains(token.trim().toLowerCase(Locale.ROOT))) return null;
        if (uid != null) {
            JsonObject u = userById(uid);
            if (u != null && !token.isEmpty() && token.equals(str(u, "Token"))) return null;
        } else {
            for (JsonObject u : store.table(USERS)) if (token.equals(str(u, "Token"))) return null;
        }
        return fail(fam, -103, "登录已过期，请重新登录");
    }

    private JsonObject userById(String id) {
        for (JsonObject u : store.table(USERS)) if (same(u.get("UserID"), id)) return u;
        return null;
    }

    private JsonObject userByLogin(String login) {
        if (login == null || login.trim().isEmpty()) return null;
        for (JsonObject u : store.table(USERS))
            for (String k : new String[]{"LoginID", "BindMobile", "Mobile"})
                if (login.trim().equalsIgnoreCase(nz(str(u, k)))) return u;
        return null;
    }

    private void ensureTokens(JsonObject u) {
        if (nz(str(u, "Token")).isEmpty()) u.addProperty("Token", random(32));
        if (nz(str(u, "WangYiAccId")).isEmpty()) u.addProperty("WangYiAccId", str(u, "UserID"));
        if (nz(str(u, "WangYiToken")).isEmpty()) u.addProperty("WangYiToken", random(32));
    }

    private boolean codeMatches(String mobile, String code) {
        for (JsonObject r : store.table(SMS))
            if (mobile.equals(str(r, "Mobile")) && code != null && code.trim().equals(str(r, "Code"))) return true;
        return false;
    }

    /** The app sends md5ISO(getMD5(secret) + salt); hex case of the inner hash is taken either way. */
    static boolean passMatches(String plain, String sent, String salt) {
        if (plain == null || sent == null) return false;
        String inner = md5(plain, StandardCharsets.UTF_8);
        return sent.equalsIgnoreCase(md5(inner + salt, StandardCharsets.ISO_8859_1))
                || sent.equalsIgnoreCase(md5(inner.toUpperCase(Locale.ROOT) + salt, StandardCharsets.ISO_8859_1));
    }

    static String md5(String s, Charset cs) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(cs))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- records

    private String keyField(String coll) {
        String k = KEYS.get(coll);
        if (k != null) return k;
        List<JsonObject> t = store.table(coll);
        if (!t.isEmpty() && t.get(0).size() > 0) return t.get(0).keySet().iterator().next();
        return coll + "ID";
    }

    /** Next key: one above the highest number in use (at least 10001); "...No"/"...Code" keys get a date prefix. */
    private JsonPrimitive newKey(String coll, String key) {
        boolean dated = key.endsWith("No") || key.endsWith("Code");
        long max = 10000;
        for (JsonObject r : store.table(coll)) {
            String v = nz(str(r, key)).replaceAll("\\D", "");
            if (v.isEmpty() || v.length() > 18) continue;
            max = Math.max(max, dated ? Long.parseLong(v) % 1_000_000L : Long.parseLong(v));
        }
        long next = max + 1;
        if (dated)
            return new JsonPrimitive(new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + String.format("%06d", next));
        return new JsonPrimitive(next);
    }

    private static String keyParam(Map<String, JsonElement> p, String key) {
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            String k = e.getKey();
            if ((k.equalsIgnoreCase(key) || k.equalsIgnoreCase("OD" + key)) && e.getValue().isJsonPrimitive()) {
                String v = e.getValue().getAsString().trim();
                if (!ANY.contains(v.toLowerCase(Locale.ROOT))) return v;
            }
        }
        return null;
    }

    /** Every parameter that names a field of the record (and is not a system one or "any") must equal it. */
    private static boolean matches(Fam fam, JsonObject r, Map<String, JsonElement> p) {
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            String k = e.getKey().toLowerCase(Locale.ROOT);
            if (SYSTEM.contains(k) || (fam == Fam.DG && k.equals("userid")) || !e.getValue().isJsonPrimitive()) continue;
            String v = e.getValue().getAsString().trim();
            if (ANY.contains(v.toLowerCase(Locale.ROOT))) continue;
            String f = fieldName(r, e.getKey());
            if (f != null && !same(r.get(f), v)) return false;
        }
        return true;
    }

    private static boolean namesAField(JsonObject r, Map<String, JsonElement> p) {
        for (String k : p.keySet()) if (!SYSTEM.contains(k.toLowerCase(Locale.ROOT)) && fieldName(r, k) != null) return true;
        return false;
    }

    private static String fieldName(JsonObject r, String param) {
        for (String f : r.keySet()) if (f.equalsIgnoreCase(param) || ("OD" + f).equalsIgnoreCase(param)) return f;
        return null;
    }

    private static JsonElement field(JsonObject r, String name) {
        String f = fieldName(r, name);
        return f == null ? null : r.get(f);
    }

    static boolean same(JsonElement e, String v) {
        if (e == null || e.isJsonNull()) return v.isEmpty();
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (same(x, v)) return true;
            return false;
        }
        if (!e.isJsonPrimitive()) return false;
        String s = e.getAsString().trim();
        if (s.equalsIgnoreCase(v.trim())) return true;
        try {
            return new BigDecimal(s).compareTo(new BigDecimal(v.trim())) == 0;
        } catch (NumberFormatException x) {
            return false;
        }
    }

    /** Copies the caller's parameters into a record (not system ones, not the key; DG's fixed UserID neither). */
    private static void copyParams(Fam fam, Map<String, JsonElement> p, JsonObject rec, String key) {
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            String k = e.getKey();
            if (SYSTEM.contains(k.toLowerCase(Locale.ROOT)) || (key != null && keyParamName(k, key))) continue;
            if (fam == Fam.DG && k.equalsIgnoreCase("UserID")) continue;
            String f = fieldName(rec, k);
            rec.add(f != null ? f : k, e.getValue().deepCopy());
        }
    }

    private static boolean keyParamName(String k, String key) {
        return k.equalsIgnoreCase(key) || k.equalsIgnoreCase("OD" + key);
    }

    // ---------------------------------------------------------------- envelopes

    private static JsonObject base(Fam f, int code, String msg) {
        JsonObject o = new JsonObject();
        switch (f) {
            case DG:
                o.addProperty("Result", code);
                o.addProperty("Err", msg);
                if (code == 1) o.addProperty("Msg", "");
                break;
            case API:
                o.addProperty("ReturnCode", code);
                o.addProperty("Message", msg);
                break;
            default:
                o.addProperty("Tag", code);
                o.addProperty("Message", msg);
        }
        return o;
    }

    static JsonObject fail(Fam f, int code, String msg) {
        JsonObject o = base(f, code, msg);
        // -102/-103/2 also go in Result, where the app's response filter looks for them.
        if (f == Fam.API) o.add("Result", code == -102 || code == -103 ? new JsonPrimitive(code) : JsonNull.INSTANCE);
        if (f == Fam.ROOM) o.add("Data", JsonNull.INSTANCE);
        return o;
    }

    private static JsonObject ok(Fam f, JsonElement data) {
        if (f == Fam.DG) return data.isJsonObject() ? data.getAsJsonObject().deepCopy() : base(f, 1, data.getAsString());
        JsonObject o = base(f, 1, "");
        o.add(f == Fam.API ? "Result" : "Data", data);
        return o;
    }

    private static JsonObject one(Fam f, JsonObject rec) {
        return ok(f, visible(rec));
    }

    private static JsonObject many(Fam f, String coll, List<JsonObject> recs, int total) {
        JsonArray a = new JsonArray();
        for (JsonObject r : recs) a.add(visible(r));
        JsonObject o = new JsonObject();
        if (f == Fam.DG) {
            o.addProperty("RecordCount", total);
            o.add(coll + "List", a);
        } else if (f == Fam.API) {
            o = base(f, 1, String.valueOf(total));
            o.add("Result", a);
        } else {
            o = base(f, 1, "");
            o.addProperty("Total", total);
            o.add("Data", a);
        }
        return o;
    }

    /** A seeded document: DG answers it flat; the others wrap it, unless it already holds envelope fields. */
    private static JsonObject document(Fam f, JsonObject d) {
        if (f == Fam.DG) return d.deepCopy();
        boolean enveloped = f == Fam.API ? d.has("ReturnCode") || d.has("Result") : d.has("Tag") || d.has("Data");
        if (!enveloped) return ok(f, d.deepCopy());
        JsonObject o = base(f, 1, "");
        merge(o, d);
        return o;
    }

    /** Success of a write: DG {Result:1,Err,Msg,key}, API Result = key value, ROOM Data = record. */
    private static JsonObject done(Fam f, String name, JsonObject rec, String key) {
        JsonElement kv = rec != null && key != null && rec.has(key) ? rec.get(key) : new JsonPrimitive("");
        JsonObject o = base(f, 1, OK);
        if (f == Fam.DG) {
            if (key != null && rec != null) o.add(key, kv);
            if (ERR_IS_KEY.contains(name.toLowerCase(Locale.ROOT))) {
                o.add("Err", kv);
                o.addProperty("BlackUser", "");
            }
        } else if (f == Fam.API) {
            o.add("Result", kv);
        } else {
            o.add("Data", rec == null ? JsonNull.INSTANCE : visible(rec));
        }
        return o;
    }

    private static JsonObject visible(JsonObject r) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : r.entrySet())
            if (!SECRET.contains(e.getKey().toLowerCase(Locale.ROOT))) o.add(e.getKey(), e.getValue().deepCopy());
        return o;
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) into.add(e.getKey(), e.getValue().deepCopy());
    }

    // ---------------------------------------------------------------- small helpers

    /** A parameter by name, case-insensitive; null when absent; arrays/objects as JSON text. */
    static String param(Map<String, JsonElement> p, String name) {
        for (Map.Entry<String, JsonElement> e : p.entrySet())
            if (e.getKey().equalsIgnoreCase(name))
                return e.getValue().isJsonNull() ? "" : e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString();
        return null;
    }

    /** The calling user's id (UserID/UserId), or null when not logged in. */
    static String userParam(Map<String, JsonElement> p) {
        String v = param(p, "UserID");
        if (v == null) return null;
        v = v.trim();
        return ANY.contains(v.toLowerCase(Locale.ROOT)) ? null : v;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static int num(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static String random(int n) {
        String abc = "0123456789abcdef";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(abc.charAt(RND.nextInt(abc.length())));
        return sb.toString();
    }

    private static Map<String, String> ci(String... kv) {
        Map<String, String> m = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }
}
