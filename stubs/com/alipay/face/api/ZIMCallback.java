// Stand-in for the Alipay face-verification SDK (com.alipay.face.api.ZIMCallback): receives the verify outcome.
package com.alipay.face.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
