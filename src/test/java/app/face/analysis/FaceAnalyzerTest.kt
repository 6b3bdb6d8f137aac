/*
 * Drives the face analyzer end to end on synthetic bitmaps. The app's own engine is refused by the
 * licence check. A subclass whose isAuthorized depends only on the native handle gets through to
 * counting, detection and attribute analysis. Init results arrive through the engine callback,
 * which appends to results, so each test asserts on that list in order. The engine is a shared
 * static on FaceAnalyzer, so each test installs its own before calling initEngine.
 */
package app.face.analysis

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import com.cs.bd.faceDetect.FACE_DATA_FILE_IDS
import com.cs.bd.faceDetect.FACE_FILE_ID
import com.cs.bd.faceDetect.initAfterAgreed
import faceattributes.FaceAttributes.Gender
import faceengine.FaceEngine
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FaceAnalyzerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Callback outcomes in arrival order, recorded as "failed <code>" or "success <code>".
     */
    private val results = mutableListOf<String>()
    private val callback = object : FaceEngine.Callback {
        override fun failed(errorCode: Int) { results += "failed $errorCode" }
        override fun success(resultCode: Int) { results += "success $resultCode" }
    }

    /** The licence stays in force: a test engine answers isAuthorized itself to reach detection. */
    private fun licensedEngine(vararg dataIds: Int): FaceEngine {
        FaceAnalyzer.engine = object : FaceEngine(context) {
            // Authorized whenever native init produced a nonzero handle.
            override fun isAuthorized() = nativeHandle != 0L
        }.also { it.callback = callback }
        // The callback is attached before initEngine so that the init result gets recorded.
        FaceAnalyzer.initEngine(FACE_FILE_ID, *dataIds)
        return FaceAnalyzer.engine
    }

    /** White picture with a blue disc (the larger) and a red disc. */
    private fun twoFaces(): Bitmap {
        val w = 200
        val h = 160
        val pixels = IntArray(w * h) { i ->
            val x = i % w
            val y = i / w
            // The blue disc has radius 40 and is centred at (55, 80), and the red disc has radius
            // 30 and is centred at (150, 70). The centres are about 95.5 apart, which is more than
            // 40 + 30, so the discs never touch.
            when {
                (x - 55) * (x - 55) + (y - 80) * (y - 80) < 40 * 40 -> Color.rgb(60, 90, 200)
                (x - 150) * (x - 150) + (y - 70) * (y - 70) < 30 * 30 -> Color.rgb(220, 120, 90)
                else -> Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
    }

    @Test
    fun theAppsEngineIsRefusedByTheLicence() {
        initAfterAgreed(context) // the face_detect_init flow task
        val engine = FaceAnalyzer.engine
        engine.callback = callback
        FaceAnalyzer.initEngine(FACE_FILE_ID, *FACE_DATA_FILE_IDS)
        // The licence refusal arrives as failed 401, and no success follows it.
        assertEquals(listOf("failed 401"), results)
        // When refused, counting reports -1 while detection and attribute analysis return empty
        // results instead of throwing.
        assertEquals(-1, FaceAnalyzer.countFaces(twoFaces()))
        assertEquals(0, FaceAnalyzer.detectFaces(twoFaces()).size)
        assertEquals(0, FaceAnalyzer.analyzeAttributes(2, 1, ByteArray(6)).size)
    }

    @Test
    fun twoFacesAreCountedDetectedAndAnalysed() {
        licensedEngine(*FACE_DATA_FILE_IDS)
        assertEquals(listOf("success 200"), results)
        val bitmap = twoFaces()
        assertEquals(2, FaceAnalyzer.countFaces(bitmap))

        val faces = FaceAnalyzer.detectFaces(bitmap)
        assertEquals(2, faces.size)
        // the larger (blue) face comes first; its left eye lies in its upper left
        val eyeX = faces[0].points!![0]
        val eyeY = faces[0].points!![1]
        // The blue disc spans x 15 to 95 and y 40 to 120, so the expected box lies in its
        // upper-left quarter.
        assertTrue("$eyeX,$eyeY", eyeX in 25f..55f && eyeY in 45f..80f)
        // The second face's first point is right of x 120, inside the red disc, which spans x 120
        // to 180.
        assertTrue(faces[1].points!![0] > 120f)
        for (face in faces) {
            assertEquals(3, face.pose!!.size)
            // Each face's third pose value must lie within 3 of zero.
            assertEquals(0.0, face.pose!![2], 3.0)
        }

        val argb = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // Packs each ARGB pixel as three bytes R, G, B. For byte i the shift is 16, 8 or 0 by i %
        // 3, taken from pixel i / 3. toByte keeps only the low 8 bits, so alpha is dropped.
        val rgb = ByteArray(argb.size * 3) { (argb[it / 3] shr (16 - it % 3 * 8)).toByte() }
        val attributes = FaceAnalyzer.analyzeAttributes(bitmap.width, bitmap.height, rgb)
        // Genders are expected in detection order, with the larger face first.
        assertArrayEquals(arrayOf(Gender.Male, Gender.Female), attributes.map { it.gender }.toTypedArray())
    }

    @Test
    fun aBlankPictureHasNoFace() {
        licensedEngine(*FACE_DATA_FILE_IDS)
        val blank = Bitmap.createBitmap(IntArray(120 * 90) { Color.WHITE }, 120, 90, Bitmap.Config.ARGB_8888)
        assertEquals(0, FaceAnalyzer.countFaces(blank))
        assertEquals(0, FaceAnalyzer.detectFaces(blank).size)
    }

    @Test
    fun initFailuresReachTheCallback() {
        // An unknown data file id makes init report failed 404 and no success.
        licensedEngine(NativeFaceApiIds.UNKNOWN)
        assertEquals(listOf("failed 404"), results)
        // With no engine at all, countFaces is expected to throw IllegalArgumentException with a
        // message, unlike the refused engine, which returns -1.
        FaceAnalyzer.engine = null
        try {
            FaceAnalyzer.countFaces(twoFaces())
            throw AssertionError("no engine must throw")
        } catch (e: IllegalArgumentException) {
            assertNotNull(e.message)
        }
    }

    private object NativeFaceApiIds { const val UNKNOWN = 99 }
}
