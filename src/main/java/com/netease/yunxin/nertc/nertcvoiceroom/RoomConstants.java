/*
 * Holds only string constants and no logic: keys for room message data and for extension data
 * carried with users and messages. Code that writes an entry and code that reads it must use the
 * same constant, because Java string keys match exactly, including case.
 */
package com.netease.yunxin.nertc.nertcvoiceroom;

/**
 * Each field is a compile-time constant, so Java inlines its value into classes that use it;
 * changing a value means rebuilding those classes too.
 */
public class RoomConstants {
    /**
     * Unlike most keys here, the value is spelled exactly like the constant name.
     */
    public static final String ROOM_MSURL = "ROOM_MSURL";
    /**
     * 房间消息数据的key，自定义
     */
    public static final String ROOM_MESSAGE_TYPE = "rm_msg_type";
    /**
     * The three keys below use different casing styles, so take them from here rather than
     * retyping them.
     */
    public static final String ROOM_MESSAGE_RECEIVEACCID = "receiveAccid";
    public static final String ROOM_MESSAGE_RECEIVENAME = "receiveName";
    public static final String ROOM_MESSAGE_LUCKYSIZE = "luckysize";
    /**
     * ROOM_ISGUEST is all lower case, but ROOM_ISHOST ends in upper case; swapping the spellings
     * would make a lookup miss.
     */
    public static final String ROOM_ISGUEST = "isguest";
    public static final String ROOM_ISHOST = "isHOST";
    public static final String ROOM_ANCHORATTISPREPARE = "ROOM_ANCHORATTISPREPARE";

    public static final String ROOM_ANCHORATTNUM = "anchorAttNum";
    /**
     * The value is a short form that differs from the constant name, and data written with it only
     * matches this exact string.
     */
    public static final String ROOM_DIAMONDNUMBERTOTAL = "dbt";


    /**
     * 扩展消息
     */
    public static final String EXTENSION_SET = "extension_set";
    /**
     * Extension keys mix capitalised forms such as IsRobot with lower-case ones such as uid, and
     * each must be used exactly as written.
     */
    public static final String EXTENSION_ISROBOT = "IsRobot";

    /**
     * uid, accid and userId are three separate keys; none is an alias of another.
     */
    public static final String EXTENSION_UID = "uid";

    public static final String EXTENSION_NICK = "nick";

    public static final String EXTENSION_MICIMG = "micImg";

    public static final String EXTENSION_ACCID = "accid";

    public static final String EXTENSION_FST_ID="fst_id";//一级音频id
    public static final String EXTENSION_FST_NAME="fst_name";//一级音频名称
    public static final String EXTENSION_FST_GRADE="fst_grade";//一级音频grade

    public static final String EXTENSION_ROOMLEVL = "roomLevl";

    public static final String EXTENSION_HEADIMAGE = "headImage";

    public static final String EXTENSION_ISANDROID = "isAndroid";

    public static final String EXTENSION_USERLEVEL = "userLevel";
    public static final String EXTENSION_USERPOPLEVEL= "userPopLevel";

    public static final String EXTENSION_SOUNDMOVEMENT = "SoundMovement";

    public static final String EXTENSION_VIPGRADE = "VipGrade";

    public static final String EXTENSION_NICKNAMECOLOR = "NicknameColor";
    public static final String EXTENSION_FONTCOLOR = "FontColor";
    public static final String EXTENSION_MASK ="mask";
    public static final String EXTENSION_MASKURL ="maskUrl";
    public static final String EXTENSION_DEVICE = "device";
    public static final String EXTENSION_ENTRYSE = "EntrySE";
    public static final String EXTENSION_MEDAL = "Medal";
    public static final String EXTENSION_ANIMATION="Animation";
    public static final String EXTENSION_CHATBUBBLE="ChatBubble";
    public static final String EXTENSION_WHEATFRAME="WheatFrame";
    public static final String EXTENSION_AVATARFRAME="AvatarFrame";
    public static final String EXTENSION_MIC_EMOTE_CHECK = "mic_emote_check" ;
    public static final String EXTENSION_MIC_EMOTE_TYPE = "mic_emote_type" ;
    public static final String EXTENSION_MIC_EMOTE_POSITION = "mic_emote_position" ;
    /**
     * The value is a two-letter short form and bears no relation to the constant name.
     */
    public static final String EXTENSION_ISINTOINVISIBLE = "iI";
    public static final String EXTENSION_ISPREPARE = "ISPREPARE";

    public static final String EXTENSION_USERSET = "userSet";
    public static final String EXTENSION_USERID = "userId";

}
