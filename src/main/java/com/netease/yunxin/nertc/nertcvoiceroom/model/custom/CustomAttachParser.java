/*
 * Turns the JSON text of a custom message into a typed attachment, and builds that text for
 * sending. The text is an envelope with an integer under "type" and an object under "data". parse
 * picks a CustomAttachment subclass by the type and then hands the data object to its fromJson,
 * while the static packData builds the same envelope that CustomAttachment.toJson sends. A new
 * subclass needs its own case here, or incoming messages of its type come back as null.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.yunxin.nertc.nertcvoiceroom.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomAttachParser implements MsgAttachmentParser {

    public static final String KEY_TYPE = "type";
    public static final String KEY_DATA = "data";


    private static CustomAttachParser customAttachParser;
    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        // When JsonUtil.parse gives null, parse returns null before reading anything, so callers
        // must handle a null attachment.
        JSONObject object = JsonUtil.parse(json);
        if (object == null) {
            return null;
        }
        // optInt gives 0 for a missing or non-numeric type; any type without a case falls to
        // default and parse returns null.
        int type = object.optInt(KEY_TYPE);
        // optJSONObject gives null when data is absent or is not an object; the attachment is
        // still created, but fromJson then skips parseData and its fields keep their defaults.
        // CloseRoomAttach, which is sent without data, always takes this path.
        JSONObject data = object.optJSONObject(KEY_DATA);
        // Case labels mix constants with bare numbers (901 to 910, 912 and 914). All labels must
        // be distinct, so a new constant equal to one of these numbers will not compile.
        switch (type) {
            case CustomAttachmentType.CLOSER_ROOM:
                attachment = new CloseRoomAttach();
                break;
            case CustomAttachmentType.STREAM_RESTARTED:
                attachment = new StreamRestarted();
                break;
            // Both music codes map to MusicControl, which receives the matched type as its
            // constructor argument.
            case CustomAttachmentType.MUSIC_PAUSE:
            case CustomAttachmentType.MUSIC_RESUME:
                attachment = new MusicControl(type);
                break;
            case CustomAttachmentType.DLTRMSEATREQUSTMSSAGE:
                attachment = new DLTRmSeatRequstMssage();
                break;
            case CustomAttachmentType.DLTRMSEATREQUSTMSSAGE2:
                attachment = new DLTRmSeatRequstMssage2();
                break;
            // Some codes are constants declared on the message classes themselves rather than in
            // CustomAttachmentType, so a new code must also be checked against those.
            case TransferOrderMssage.ROOM_TRANSFER_ORDER:
                attachment = new TransferOrderMssage();
                break;
            case 903:
                attachment = new MyMssage();
                break;
            case 904:
                attachment = new GiveGitfMsg();
                break;
            case 907:
                attachment = new RoomOrderMssage("");
                break;
            case 908://房间开麦
                // Codes 901, 902, 905, 906, 908, 909 and 912 all build RoomMssage, told apart only
                // by the RoomMssage constant passed to its constructor.
                attachment = new RoomMssage(RoomMssage.ROOM_START_PLACE);
                break;
            case 909://房间关麦
                attachment = new RoomMssage(RoomMssage.ROOM_END_PLACE);
                break;
            case 901:
                attachment = new RoomMssage(RoomMssage.ROOMMESSAGE_CLEAR);
                break;
            case 910://房间升级
                attachment = new RoomUpgradeMssage();
                break;
            case CustomAttachmentType.DLTRMSEATREQUSTMSSAGE4: //258
                attachment = new DltGiveGiftMsg();
                break;
            case 905:
                attachment = new RoomMssage(RoomMssage.ROOM_INDEX_RQULIST0);
                break;
            case 906:
                attachment = new RoomMssage(RoomMssage.ROOM_INDEX_RQULIST1);
                break;
            case 912://房间开启fud
                attachment = new RoomMssage(RoomMssage.ROOM_FUD_MES);
                break;
            case RoomHeatMssage.ROOM_HEAT://房间热度
                attachment = new RoomHeatMssage();
                break;
            case 914://房间粉丝团
                attachment = new RoomFansUpgradeMssage();
                break;
            case 902:
                attachment = new RoomMssage(RoomMssage.ROOMINFOREFRESH);
                break;
            case RoomPlayMssage.ROOMPLAYMSSAGE:
                attachment = new RoomPlayMssage();
                break;
            case CustomAttachmentType.ROOMTYPEATTACHMENT:
                attachment = new RoomTypeAttachment();
                break;
            case CustomAttachmentType.ROOMNEWTYPEATTACHMENT:
                attachment = new RoomNewTypeAttachment();
                break;
            case CustomAttachmentType.SWITCH_ROOM:
                attachment = new RoomBGAttach();
                break;
            case TreasureChestMsg.ROOM_TREASURECHEST_MSG://宝箱
                attachment = new TreasureChestMsg();
                break;
            case GiveGitfMsg2.ROOM_GIVEGITFMSG2_MSG:
                attachment = new GiveGitfMsg2();
                break;
            case RequstGiftNumMsg.ROOM_REQUSTGIFTNUMMSG_MSG:
                attachment = new RequstGiftNumMsg();
                break;
            case CustomAttachmentType.TYPE_ROOMRECALLATTACHMENT:
                attachment = new RoomRecallAttachment();
                break;
            case CustomAttachmentType.TYPE_GIFT:
                attachment = new GiftAttachment();
                break;
            case CustomAttachmentType.TYPE_ORDER:
                attachment = new OrderAttachment();
                break;
            case CustomAttachmentType.TYPE_SYSTEM:
                attachment = new SystemAttachment();
                break;
            case CustomAttachmentType.TYPE_ACCOUNT:
                attachment = new RoomAccountAttachment();
                break;
            case CustomAttachmentType.TYPE_ROOM_ORDER:
                attachment = new RoomOrderInfoAttachment();
                break;
            case CustomAttachmentType.TYPE_ROOM_DRESS:
                attachment = new RoomDressAttachment();
                break;
            case CustomAttachmentType.TYPE_INTERACTION:
                attachment = new InteractionAttachment();
                break;
            case CustomAttachmentType.TYPE_ROOM_INVITATION:
                attachment = new RoomInvitationAttachment();
                break;
            case CustomAttachmentType.TYPE_TOPIC_SHARE:
                attachment = new TopicShareAttachment();
                break;
            case CustomAttachmentType.TYPE_SAY_HELLO:
                attachment = new SayHelloAttachment();
                break;
            case CustomAttachmentType.TYPE_BEGIN_SHOW:
                attachment = new BeginShowAttachment();
                break;
            case CustomAttachmentType.TYPE_GUIDE_GIFT:
                attachment = new GuideGiftAttachment();
                break;
            case CustomAttachmentType.TYPE_FRAUD_REMIND:
                attachment = new P2PFraudRemindAttachment();
                break;
            case CustomAttachmentType.TYPE_BOTTLE:

                attachment = new BottleAttachment();
                break;
            case CustomAttachmentType.TYPE_BOTTLE_OPEN:

                attachment = new BottleOpenAttachment();
                break;
            default:
                break;
        }

        // Data is read only after the subclass is chosen, because each subclass decides through
        // its own parseData which keys it takes.
        if (attachment != null) {
            attachment.fromJson(data);
        }

        return attachment;
    }

    /**
     * 组装自定义消息。
     */
    public static String packData(int type, JSONObject data) {
        // Example: type 10013 with data {"RoomId":5} gives {"type":10013,"data":{"RoomId":5}}; a
        // null data makes put remove the data key, so CloseRoomAttach is sent as {"type":1}.
        JSONObject object = new JSONObject();
        try {
            object.put(KEY_TYPE, type);
            object.put(KEY_DATA, data);
        } catch (JSONException e) {
            // On JSONException the error is logged and the envelope built so far is returned.
            e.printStackTrace();
        }
        return object.toString();
    }





}
