package com.cs.bd.business.providers

/**
 * 应用状态统计服务，由应用模块提供（TheRouter 服务）
 */
interface IApplicationStateStatisticProvider
