@file:JvmName("BaseExtKt")

package com.cs.bd.ad.manager.extend

/**
 * The base runner of ExtTask: runs the block at once on the calling thread.
 */
fun runBlock(block: () -> Any?) {
    // Runs synchronously; the block's result is dropped and its exceptions reach the caller.
    block()
}
