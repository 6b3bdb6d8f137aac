/*
 * Concrete AdLoader.Base with no members of its own; all behaviour is inherited.
 */
package com.cs.bd.ad.sdk;

public final class DefaultAdLoader extends AdLoader.Base {
}
