package io.dcloud.H514D19D6.listener;

/**
 * 跑马灯的接口
 * 只要哪个类实现了这个接口，就可以在marquee 上显示文字
 */
public interface IMarqueeItem {
    /**
     * Each implementation supplies its own text for the marquee.
     */
    CharSequence marqueeMessage();
}
