/*
 * Returns the single ApplicationStateStatistic object, which adds no members of its own to the
 * interface it implements.
 */
package com.cs.bd.qimengxiangji.providers

import com.cs.bd.business.providers.IApplicationStateStatisticProvider

/**
 * 应用状态统计服务的提供者
 */
fun providerIApplicationStateStatistic(): IApplicationStateStatisticProvider = ApplicationStateStatistic

object ApplicationStateStatistic : IApplicationStateStatisticProvider
