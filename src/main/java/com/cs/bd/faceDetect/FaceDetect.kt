package com.cs.bd.faceDetect

import android.content.Context
import app.face.analysis.FaceAnalyzer
import com.facesdk.face.NativeFaceApi
import faceengine.FaceEngine

/** The face file and the model files that FaceAnalyzer.initEngine loads. */
const val FACE_FILE_ID = 0
val FACE_DATA_FILE_IDS = intArrayOf(NativeFaceApi.MODEL_DETECT, NativeFaceApi.MODEL_ATTRIBUTE)

/**
 * Flow task face_detect_init (after the privacy agreement): sets up the face engine and its native
 * handle. The screens that detect faces set the engine's callback and init it again to hear the
 * result.
 */
fun initAfterAgreed(context: Context) {
    FaceAnalyzer.engine = FaceEngine(context)
    // The engine is assigned before initEngine. GenderSwapActivity treats a null engine as no face
    // detection.
    FaceAnalyzer.initEngine(FACE_FILE_ID, *FACE_DATA_FILE_IDS)
}
