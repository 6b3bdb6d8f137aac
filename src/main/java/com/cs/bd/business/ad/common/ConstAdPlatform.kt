/*
 * Maps each ad platform to its integer ad source type code.
 */
package com.cs.bd.business.ad.common

enum class ConstAdPlatform(val adSourceType: Int) {
  GroMore(70),
  TopOn(76),
}
