package com.skydoves.cloudy.internals

/** A data class that contains the layout information for a component. */
internal data class LayoutInfo(
  val xOffset: Int = 0,
  val yOffset: Int = 0,
  val width: Int = 0,
  val height: Int = 0,
)
