/*
 * Keeps ad listeners in order without duplicates; in single mode a new listener replaces all
 * earlier ones.
 */
package com.cs.bd.business.ad.manager.listener

class AdListenerOwner(private val isSingleMode: Boolean = false) : IAdListenerOwner {

    private val mAdListenerList: MutableList<IAdListener> = mutableListOf()

    override fun getAdListener(): List<IAdListener> {
        return mAdListenerList
    }

    override fun addAdListener(adListener: IAdListener) {
        // A listener already held is ignored, so single mode leaves the list unchanged.
        if (!mAdListenerList.contains(adListener)) {
            if (isSingleMode) {
                mAdListenerList.clear()
            }
            mAdListenerList.add(adListener)
        }
    }

    override fun removeAdListener(adListener: IAdListener) {
        mAdListenerList.remove(adListener)
    }
}
