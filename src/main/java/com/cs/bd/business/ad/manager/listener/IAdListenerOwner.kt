/*
 * Lets an owner expose, register and unregister its ad listeners.
 */
package com.cs.bd.business.ad.manager.listener

interface IAdListenerOwner {

    fun getAdListener(): List<IAdListener>
    fun addAdListener(adListener: IAdListener)
    fun removeAdListener(adListener: IAdListener)
}
