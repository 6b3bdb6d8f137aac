/*
 * Holds an ad's virtual id and optional statistic entrance; an id of "-1" marks a disabled config,
 * which checkDisable swaps in and isDisable detects.
 */
package com.cs.bd.business.ad.strategy

data class AdStrategyConfig(
    val adVirtualId: String,
    val adStatisticEntrance: String? = null,
) {
    companion object {
        private const val sAdVirtualIdDisable: String = "-1"
        val sDisableConfig = AdStrategyConfig(sAdVirtualIdDisable)

        inline infix fun AdStrategyConfig.checkDisable(
            isDisable: () -> Boolean
        ) = if (isDisable()) sDisableConfig else this
    }

    /**
     * The id check also catches "-1" configs that have an entrance set, which data-class equality
     * with sDisableConfig misses.
     */
    fun isDisable(): Boolean = (this == sDisableConfig || adVirtualId == sAdVirtualIdDisable)
}
