/*
 * Lists the ad lifecycle stages that IAdProxyStatistic implementations turn into upload codes.
 */
package com.cs.bd.business.ad.proxy.statistic

enum class AdProxyStatisticEvent {
    LoadRequire,

    LoadStart,

    /**
     * 填充
     */
    LoadSuccess,

    LoadFailed,

    ShowStart,

    ShowSuccess,

    ShowFailed,

    Click,

    Reward,

    Close
}
