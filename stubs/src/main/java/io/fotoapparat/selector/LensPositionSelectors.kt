// Stand-in for Fotoapparat 2.7.0 (io.fotoapparat, not served): lens selectors.
package io.fotoapparat.selector

import io.fotoapparat.characteristic.LensPosition

fun front(): Iterable<LensPosition>.() -> LensPosition? = { firstOrNull { it == LensPosition.Front } }

fun back(): Iterable<LensPosition>.() -> LensPosition? = { firstOrNull { it == LensPosition.Back } }
