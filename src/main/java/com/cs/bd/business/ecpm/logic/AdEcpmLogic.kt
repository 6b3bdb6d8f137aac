package com.cs.bd.business.ecpm.logic

import adinfo.AdInfoBean

/**
 * 广告展示时的 eCPM 处理逻辑
 */
abstract class AdEcpmLogic(val name: String) {

    /**
     * 每次广告展示时回调，ecpm 单位为“分”（千次展示）
     *
     * @return true 表示逻辑已处理完成，从列表中移除
     */
    abstract fun onAdShow(adVirtualId: String, adObject: Any?, adInfoBean: AdInfoBean?, ecpm: Float): Boolean
}
