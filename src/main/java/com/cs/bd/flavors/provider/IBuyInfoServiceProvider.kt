package com.cs.bd.flavors.provider

/**
 * 买量信息服务，由业务模块提供（TheRouter 服务）
 */
interface IBuyInfoServiceProvider
