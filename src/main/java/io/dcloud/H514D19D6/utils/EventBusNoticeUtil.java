package io.dcloud.H514D19D6.utils;

import io.dcloud.H514D19D6.entity.EventBusTransfer;
import io.dcloud.H514D19D6.entity.ScreenResultEntity;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Posts an EventBusTransfer to the subscribers of an event tag. The set* calls fill the payload
 * of the next notice; currencyNotice sends it and starts a fresh payload.
 */
public class EventBusNoticeUtil {
    private static final EventBusNoticeUtil INSTANCE = new EventBusNoticeUtil();
    private EventBusTransfer.EventBusTransmitEntity entity = EventBusTransfer.EventBusTransmitEntity.bulid();

    public static EventBusNoticeUtil getInstance() {
        return INSTANCE;
    }

    public synchronized EventBusNoticeUtil setParamStr(String paramStr) {
        entity.setParamStr(paramStr);
        return this;
    }

    public synchronized EventBusNoticeUtil setParamBoolean(boolean paramBoolean) {
        entity.setParamBoolean(paramBoolean);
        return this;
    }

    public synchronized EventBusNoticeUtil setParamInterger(int paramInterger) {
        entity.setParamInterger(paramInterger);
        return this;
    }

    public synchronized EventBusNoticeUtil setParamListStr(List<String> paramListStr) {
        entity.setParamListStr(paramListStr);
        return this;
    }

    public synchronized EventBusNoticeUtil setScreenResultEntity(ScreenResultEntity screenResultEntity) {
        entity.setScreenResultEntity(screenResultEntity);
        return this;
    }

    /** Sends noticeTag (with the payload set before) from the sender tag to the event tag's subscribers. */
    public synchronized void currencyNotice(String senderTag, String noticeTag, String eventTag) {
        EventBusTransfer.EventBusTransmitEntity payload = entity.setNoticeTag(noticeTag);
        entity = EventBusTransfer.EventBusTransmitEntity.bulid();
        EventBus.getDefault().post(new EventBusTransfer().setTAG(senderTag).setEntity(payload), eventTag);
    }

    /** Sends a ready payload from the sender tag to the event tag's subscribers. */
    public synchronized void currencyNotice(String senderTag, String eventTag, EventBusTransfer.EventBusTransmitEntity payload) {
        EventBus.getDefault().post(new EventBusTransfer().setTAG(senderTag).setEntity(payload), eventTag);
    }
}
