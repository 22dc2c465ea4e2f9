package com.drareNix.tingche.view.refresh;

public interface ILoadingLayout {

  enum State {
    /**
     * 正常
     */
    NONE,

    /**
     * 重置
     */
    RESET,

    /**
     * 下拉刷新
     */
    PULL_TO_REFRESH,

    /**
     * Release to refresh
     */
    RELEASE_TO_REFRESH,

    /**
     * 正在刷新...
     */
    REFRESHING,

    /**
     * LoadingLayout's state dispatch has no case for LOADING or NONE, so neither triggers a
     * callback.
     */
    @Deprecated
    LOADING,

    /**
     * 没了没了没有更多数据...
     */
    NO_MORE_DATA,

    /**
     * 不显示提示
     */
    IN_VISIBLE_DATA

  }

}
