package app.ui.window

/**
 * One detected face: its landmark points (x, y pairs in image pixels) and its pose (the three
 * Euler angles in degrees).
 */
class FaceInfo {
    /**
     * Both are null until set; readers must handle null.
     */
    @JvmField var points: FloatArray? = null
    @JvmField var pose: DoubleArray? = null
}
