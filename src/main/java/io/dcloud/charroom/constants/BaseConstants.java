/*
 * Holds shared string and int constants: eleven game id and name pairs, order result codes, cache
 * and message keys, chat room resource prefixes, relative animation paths and web page addresses.
 * Nothing here is computed, and callers compare against or join these values.
 */
package io.dcloud.charroom.constants;

/**
 * 说明：字段参数
 */
public class BaseConstants {

    public static final String LOGINSTAT = "LoginStat";

    /**
     * Each GAME_ID_n holds its own numeric suffix as a string and pairs with the GAMENAME_n of the
     * same suffix. Change both halves together when adding or editing a game.
     */
    public static final String GAME_ID_100 = "100";
    public static final String GAMENAME_100 = "英雄联盟";
    public static final String GAME_ID_101 = "101";
    public static final String GAMENAME_101 = "魔兽怀旧服";
    public static final String GAME_ID_107 = "107";
    public static final String GAMENAME_107 = "王者荣耀";
    public static final String GAME_ID_110 = "110";
    public static final String GAMENAME_110 = "火影忍者";
    public static final String GAME_ID_121 = "121";
    public static final String GAMENAME_121 = "QQ飞车手游";
    public static final String GAME_ID_124 = "124";
    public static final String GAMENAME_124 = "和平精英";
    public static final String GAME_ID_133 = "133";
    public static final String GAMENAME_133 = "穿越火线手游";
    public static final String GAME_ID_136 = "136";
    public static final String GAMENAME_136 = "跑跑卡丁车手游";
    public static final String GAME_ID_138 = "138";
    public static final String GAMENAME_138 = "云顶之弈";
    public static final String GAME_ID_156 = "156";
    public static final String GAMENAME_156 = "英雄联盟手游";
    public static final String GAME_ID_239 = "239";
    public static final String GAMENAME_239 = "金铲铲之战";


    /**
     * The three codes are distinct consecutive ints from 2000 to 2002, so one switch can tell them
     * apart.
     */
    public static final int ORDERPLAY_OK = 2000;   //支付成功
    public static final int ORDERCZ_OK = 2001;   //充值成功
    public static final int ORDERKF_OK = 2002;   //客服

    public static final String ROOM_HTTP_VERSION = "1.0.0";

    public static final String PROPCACHE_JSON ="propcache_json";
    //聊天室麦框前缀
    public static final String ROOM_WHEATFRAME_PT2 ="mk-2-";
    /**
     * Both frame prefixes and the animation prefix below end in a hyphen, so a caller appends an
     * identifier without adding a separator.
     */
    public static final String ROOM_WHEATFRAME_PT3 ="mk-3-";
    //聊天室年度语音动画
    public static final String ROOM_SOUNDMOVEMENT_YEAR ="yb-1-";

    //云信收到订单点击消息  key值
    public static final String ORDER_CLICK_MESSAGE="order_click_message";

    //充值规则链接
    public static final String APP_TOPUPRULES="https://m.recharge.example/rechargeAgreement.html";

    //道具站客服id
    public static final String ROOM_KUF_ID ="10002";

    //语音svga动画资源路径
    public static final String ROOM_VOICE_PT ="svga/voice/pt_voice.svga";
    public static final String ROOM_VOICE_YEAR ="svga/voice/pt_voice_year.svga";
    public static final String ROOM_VOICE_MUSIC ="svga/voice/music-dynamic.svga";


    /*宝箱活动链接*/
    public static final String ROOM_BX_HD ="http://activity.chest.example/chestActivity/index.html";

}
