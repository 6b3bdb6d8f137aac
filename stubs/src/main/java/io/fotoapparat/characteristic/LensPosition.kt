// Stand-in for Fotoapparat 2.7.0 (io.fotoapparat, not served): the lens positions of a device.
package io.fotoapparat.characteristic

/**
 * There is no External lens here, unlike Fotoapparat, whose LensPosition also has one.
 */
sealed class LensPosition {
    object Front : LensPosition()
    object Back : LensPosition()
}
