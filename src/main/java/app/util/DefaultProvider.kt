/*
 * A single method that returns an object, which may be null.
 */
package app.util

/** 提供一个默认对象 */
interface DefaultProvider {
    fun get(): Any?
}
