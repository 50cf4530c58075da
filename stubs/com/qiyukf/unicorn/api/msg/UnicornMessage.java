// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api.msg.UnicornMessage): a service message.
package com.qiyukf.unicorn.api.msg;

public interface UnicornMessage {
    String getContent();

    long getTime();
}
