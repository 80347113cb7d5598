/*
 * Connects a SmartRefreshLayout's pull-to-refresh and load-more gestures to caller lambdas. create
 * returns a Builder whose constructor turns off load-more and overscroll bounce and drag, so
 * chained enable calls made afterwards override those defaults. build runs the DSL block into a
 * RefreshCallback, registers one listener per gesture, and returns a RefreshUtils that wraps the
 * same layout for later toggling. Each listener waits 200 ms on CommonApp.handler, closes the
 * layout's animation, and only then runs the caller's lambda.
 */
package com.tornebex.common.utils

import com.tornebex.common.app.CommonApp
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 刷新加载工具类
 *
 * 用于配置和管理 SmartRefreshLayout 的刷新、加载更多回调。
 *
 * 使用示例：
 * ```kotlin
 * RefreshUtils.create(smartRefreshLayout)
 *     .build {
 *         onRefresh {
 *             // 刷新数据
 *         }
 *         onLoadMore {
 *             // 加载更多数据
 *         }
 *     }
 * ```
 */
class RefreshUtils(
    private val refreshLayout: SmartRefreshLayout
) {
    /**
     * 刷新回调接口
     */
    class RefreshCallback {
        /**
         * Stays null when the DSL block never sets it; the gesture then only closes its animation
         * and runs no work.
         */
        var onRefresh: (() -> Unit)? = null
        var onLoadMore: (() -> Unit)? = null

        /**
         * Each call overwrites the stored lambda, so only the last one registered runs.
         */
        fun onLoadMore(onLoadMore: () -> Unit) {
            this.onLoadMore = onLoadMore
        }

        fun onRefresh(onRefresh: () -> Unit) {
            this.onRefresh = onRefresh
        }
    }

    /**
     * 构建器，用于配置刷新和加载更多回调
     */
    class Builder(private val refreshLayout: SmartRefreshLayout) {

        /**
         * Runs before any chained call, so load-more stays off unless the caller turns it back on
         * with enableLoadMore(true).
         */
        init {
            // 禁用加载更多
            enableLoadMore(false)
            // 禁用过度滚动回弹
            enableOverScrollBounce(false)
            enableOverScrollDrag(false)
        }

        /**
         * 启用自动加载更多（滚动到底部自动加载）
         */
        fun enableAutoLoadMore(enabled: Boolean): Builder {
            refreshLayout.setEnableAutoLoadMore(enabled)
            return this
        }

        /**
         * 启用加载更多功能
         */
        fun enableLoadMore(enabled: Boolean): Builder {
            refreshLayout.setEnableLoadMore(enabled)
            return this
        }

        /**
         * 启用过度滚动回弹（弹性阻尼）
         */
        fun enableOverScrollBounce(enabled: Boolean): Builder {
            refreshLayout.setEnableOverScrollBounce(enabled)
            return this
        }

        /**
         * 启用过度滚动拖动
         */
        fun enableOverScrollDrag(enabled: Boolean): Builder {
            refreshLayout.setEnableOverScrollDrag(enabled)
            return this
        }

        /**
         * 启用刷新功能
         */
        fun enableRefresh(enabled: Boolean): Builder {
            refreshLayout.setEnableRefresh(enabled)
            return this
        }

        /**
         * 构建并应用配置
         *
         * @param callback 配置回调函数，用于设置刷新和加载更多的业务逻辑
         */
        fun build(callback: RefreshCallback.() -> Unit = {}): RefreshUtils {
            // Applies the caller's DSL block to a fresh callback; with the default empty block,
            // both lambdas stay null.
            val refreshCallback = RefreshCallback().apply(callback)

            refreshLayout.apply {
                setOnRefreshListener(RefreshAction(refreshCallback))
                // Both listeners are set even while load-more is disabled; the layout fires this
                // one only after load-more is enabled.
                setOnLoadMoreListener(LoadMoreAction(refreshCallback))
            }

            // Returns a new wrapper around the same layout; the Builder has no further role after
            // this.
            return RefreshUtils(refreshLayout)
        }

        /**
         * 刷新动作实现
         */
        private class RefreshAction(private val callback: RefreshCallback) : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The 200 ms delay runs on the shared handler, and the animation is closed before
                // the lambda starts, so the callback does not decide when the spinner stops.
                CommonApp.handler.postDelayed({
                    refreshLayout.finishRefresh()
                    // Clears the no-more-data state so load-more works again after the list is
                    // refreshed.
                    refreshLayout.resetNoMoreData()
                    callback.onRefresh?.invoke()
                }, 200)
            }
        }

        /**
         * 加载更多动作实现
         */
        private class LoadMoreAction(private val callback: RefreshCallback) : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                CommonApp.handler.postDelayed({
                    refreshLayout.finishLoadMore()
                    callback.onLoadMore?.invoke()
                }, 200)
            }
        }
    }

    /**
     * 动态启用/禁用加载更多
     */
    fun enableLoadMore(enabled: Boolean): RefreshUtils {
        // Lets load-more be switched after build, for example off once a last page has loaded.
        refreshLayout.setEnableLoadMore(enabled)
        return this
    }

    /**
     * 动态启用/禁用刷新
     */
    fun enableRefresh(enabled: Boolean): RefreshUtils {
        refreshLayout.setEnableRefresh(enabled)
        return this
    }

    /**
     * create is the only way shown to obtain a Builder.
     */
    companion object {
        /**
         * 创建构建器
         *
         * @param smartRefreshLayout SmartRefreshLayout 实例
         * @return 构建器实例
         */
        fun create(smartRefreshLayout: SmartRefreshLayout): Builder {
            return Builder(smartRefreshLayout)
        }
    }
}
