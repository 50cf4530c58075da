// Stand-in for the Alipay face-verification SDK (com.alipay.face.api.ZIMResponse): verify outcome (1000 = passed).
package com.alipay.face.api;

public class ZIMResponse {
    public int code;
    public String reason;
}
