package io.dcloud.H514D19D6.wight.wheelview;

/** Told when a WheelView's current item changes. */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
