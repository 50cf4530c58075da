/*
 * Plain holder for a prop entry with a prop id and two long time values; all start at 0 and are
 * stored as given, with no conversion or countdown arithmetic.
 */
package com.jalrifen.jcroom.models;

public class JcRoomTimeBoxModel {

    private int PropsId = 0;//道具id
    private long Sd = 0;//当前进入房间的时间有限期
    private long UseSd = 0;//服务器开始倒计时的时间

    public int getPropsId() {
        return PropsId;
    }

    public void setPropsId(int propsId) {
        PropsId = propsId;
    }

    public long getSd() {
        return Sd;
    }

    public void setSd(long sd) {
        Sd = sd;
    }

    public long getUseSd() {
        return UseSd;
    }

    public void setUseSd(long useSd) {
        UseSd = useSd;
    }
}
