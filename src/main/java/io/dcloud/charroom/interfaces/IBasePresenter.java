package io.dcloud.charroom.interfaces;

/**
 * 说明：Presenter基类
 */
public interface IBasePresenter {
    /**
     * 销毁时释放一些资源
     */
    void release();
}
