package io.dcloud.H514D19D6.activity.interfaces;

/**
 * Groups third-party SDK startup. delayInitSdk chooses between deferred and immediate
 * initialisation.
 */
public interface TpSdkInitPresemter {

    /**
     *  集中初始 第三方sdk
     */
    void initSdk();

    /**
     *  隐私合规提示
     */
    void privacyCompliance();

    /**
     *  @param istrue true 延时初始化 sdk，false 不延时初始化 sdk
     */
    void delayInitSdk(boolean istrue);
}
