/*
 * Runs face detection, landmark extraction and face-attribute inference through one shared static
 * FaceEngine and the native face API. initEngine creates the native handle, checks authorization
 * and loads the model files, then reports the outcome as a numeric code to the engine's callback.
 * countFaces and detectFaces turn a Bitmap into packed RGB bytes, write them into the tensor
 * runner's single input buffer in mode 0 and run the detection model; detectFaces then builds
 * landmark points and pose angles for each face. analyzeAttributes takes caller-supplied frame
 * bytes in mode 2, detects faces and then runs the attribute model on each face. Every method
 * first needs engine to be set, and the three inference paths lock on the engine because they
 * share the handle's mode and the input buffer.
 */
package app.face.analysis;

import android.graphics.Bitmap;

import app.ui.window.FaceInfo;

import com.facesdk.face.NativeFaceApi;

import faceattributes.FaceAttributes;
import faceengine.AuthException;
import faceengine.FaceEngine;
import faceengine.LoadException;
import faceengine.Logger;
import faceengine.ModelException;
import faceengine.NativeException;
import facemodel.AttributeModel;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.DecimalFormat;
import java.util.HashMap;

public final class FaceAnalyzer {
    /**
     * Shared state for every method here. The three inference methods synchronize on this
     * instance, so they also serialize with any other code that locks the same engine.
     */
    public static FaceEngine engine;

    /**
     * All four public entry points call this first, so a null engine fails with an explanatory
     * message instead of a NullPointerException further down.
     */
    public static void requireInit() {
        if (engine == null) {
            throw new IllegalArgumentException("please invoke this method after init()");
        }
    }

    /**
     * Native init always runs, but models load only when a callback is present; with no callback
     * the method returns right after creating the handle. Each data file id is loaded against the
     * same faceFileId in argument order, so calling with (a, b, c) loads (a, b) and then (a, c).
     */
    public static void initEngine(int faceFileId, int... faceDataFileIds) {
        requireInit();
        FaceEngine faceEngine = engine;
        Logger rLog = faceEngine.logger;
        FaceEngine.Callback callback = faceEngine.callback;
        int errorCode;
        try {
            faceEngine.nativeHandle = NativeFaceApi.init(faceEngine.contextRef.get());
            // Without a callback there is nobody to tell about success or failure, so the
            // authorization check and model loading are skipped.
            if (callback == null) {
                return;
            }
            // An unauthorized engine reports 401 and loads nothing.
            if (!faceEngine.isAuthorized()) {
                callback.failed(401);
                return;
            }
            for (int faceDataFileId : faceDataFileIds) {
                faceEngine.loadModel(faceFileId, faceDataFileId);
            }
            // Success passes on whatever resultCode the engine holds after all loads, not a fixed
            // value.
            callback.success(faceEngine.resultCode);
            return;
        } catch (AuthException authException) {
            rLog.logDebug(authException.getMessage());
            errorCode = 403;
        } catch (LoadException loadException) {
            rLog.logDebug(loadException.getMessage());
            errorCode = 404;
        } catch (ModelException modelException) {
            rLog.logDebug(modelException.getMessage());
            errorCode = 405;
        } catch (NativeException nativeException) {
            rLog.logDebug(nativeException.getMessage());
            errorCode = 406;
        } catch (Exception | Error exception) {
            rLog.logDebug(exception.getMessage());
            errorCode = 444;
        }
        // Needed because an exception thrown by NativeFaceApi.init happens before the callback
        // null check above, so callback may still be null here.
        if (callback != null) {
            callback.failed(errorCode);
        }
    }

    public static int countFaces(Bitmap bitmap) {
        requireInit();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // The bitmap is assumed to hold 4 bytes per pixel. The loop below keeps bytes 0, 1 and 2
        // of each group, so a 2x2 bitmap of 16 bytes gives 12 RGB bytes.
        ByteBuffer rgbBuffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(rgbBuffer);
        byte rgbaData[] = rgbBuffer.array();
        byte rgbData[] = new byte[(rgbaData.length / 4) * 3];
        int pixelCount = rgbaData.length / 4;
        // drop the alpha channel: RGBA -> RGB
        for (int rgbData_offset = 0; rgbData_offset < pixelCount; rgbData_offset++) {
            rgbData[rgbData_offset * 3] = rgbaData[rgbData_offset * 4];
            rgbData[(rgbData_offset * 3) + 1] = rgbaData[(rgbData_offset * 4) + 1];
            rgbData[(rgbData_offset * 3) + 2] = rgbaData[(rgbData_offset * 4) + 2];
        }

        FaceEngine faceEngine = engine;
        // Returns -1 when the engine is not ready or has no native handle, so callers can tell
        // "not run" apart from "no faces".
        if (faceEngine.isReady()) {
            long nativeHandle = faceEngine.nativeHandle;
            if (nativeHandle != 0L) {
                // Under the engine lock and in detection mode, as in detectFaces.
                synchronized (faceEngine) {
                    NativeFaceApi.setMode(nativeHandle, 0);
                    ByteBuffer inputbuffer = faceEngine.tensorRunner.inputBuffer;
                    ((Buffer) inputbuffer).clear();
                    ((Buffer) inputbuffer).position(0);
                    NativeFaceApi.writeFrameInputBuffer(nativeHandle, inputbuffer, rgbData, width, height, 1);
                    // Output key 2 is a buffer whose first byte is the detected face count. It is
                    // read as a signed byte and widened to int.
                    return ((ByteBuffer) faceEngine.tensorRunner.runModel().get(2)).get(0);
                }
            }
        }
        return -1;
    }

    /**
     * Returns an empty array when the engine is not ready, the handle is zero, no face is found,
     * or point extraction yields null. Otherwise it returns one FaceInfo per face reported by the
     * native layer.
     */
    public static FaceInfo[] detectFaces(Bitmap bitmap) {
        Logger rLog;
        requireInit();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int faceNum = 0;
        int i = 0;

        ByteBuffer rgbBuffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(rgbBuffer);
        byte rgbaData[] = rgbBuffer.array();
        byte rgbData[] = new byte[(rgbaData.length / 4) * 3];
        int pixelCount = rgbaData.length / 4;
        // drop the alpha channel: RGBA -> RGB
        for (int rgbData_offset = 0; rgbData_offset < pixelCount; rgbData_offset++) {
            rgbData[rgbData_offset * 3] = rgbaData[rgbData_offset * 4];
            rgbData[(rgbData_offset * 3) + 1] = rgbaData[(rgbData_offset * 4) + 1];
            rgbData[(rgbData_offset * 3) + 2] = rgbaData[(rgbData_offset * 4) + 2];
        }

        FaceEngine faceEngine = engine;
        FaceInfo faceInfos[];
        synchronized (faceEngine) {
            rLog = faceEngine.logger;
            rLog.logDebug("width is " + width);
            rLog.logDebug("height is " + height);
            // Stage 7 times the whole detection. It is closed only on the success path that
            // returns faceInfos.
            faceEngine.beginStage(7);

            if (faceEngine.isReady() && faceEngine.nativeHandle != 0L) {
                // Mode 0 selects detection. It must be set under the lock before the input is
                // written, because analyzeAttributes switches the same handle to mode 2.
                NativeFaceApi.setMode(faceEngine.nativeHandle, 0);
                long prepareStart = System.currentTimeMillis();

                long nativeHandle = faceEngine.nativeHandle;
                ByteBuffer inputbuffer = faceEngine.tensorRunner.inputBuffer;
                ((Buffer) inputbuffer).clear();
                ((Buffer) inputbuffer).position(0);
                NativeFaceApi.writeFrameInputBuffer(nativeHandle, inputbuffer, rgbData, width, height, 1);

                rLog.logDebug("前期处理时间" + (System.currentTimeMillis() - prepareStart));
                faceEngine.beginStage(5);
                // The outputs map holds the box rows under key 0, the index order under key 1 and
                // the face-count buffer under key 2.
                HashMap detectOutputs = faceEngine.tensorRunner.runModel();
                faceEngine.endStage(5);

                float[][] detectRegions = (float[][]) detectOutputs.get(0);
                int[] sortIndices = (int[]) detectOutputs.get(1);
                ByteBuffer totalFaceBuffer = (ByteBuffer) detectOutputs.get(2);
                // Reorders boxes by the index list: with a count of 2 and sortIndices {2, 0},
                // finalregion becomes {detectRegions[2], detectRegions[0]}. The rows are shared
                // with detectRegions, not copied.
                float[][] finalregion = new float[totalFaceBuffer.get(0)][4];
                while (faceNum < totalFaceBuffer.get(0)) {
                    finalregion[faceNum] = detectRegions[sortIndices[faceNum]];
                    faceNum++;
                }
                // This guard is required because finalregion[0].length below would throw on an
                // empty array.
                if (totalFaceBuffer.get(0) != 0) {
                    faceEngine.beginStage(4);
                    byte[] pointData = NativeFaceApi.handlePointDataEx(faceEngine.nativeHandle, finalregion, finalregion.length, finalregion[0].length, false);
                    if (pointData != null) {
                        faceEngine.endStage(4);
                        // The face count used from here on comes from the native layer, not from
                        // the model's count byte.
                        int faceSize = NativeFaceApi.getFaceSize(faceEngine.nativeHandle);
                        faceInfos = new FaceInfo[faceSize];
                        // Allocates four bytes per point-data byte in native byte order before the
                        // native layer fills it from pointData.
                        ByteBuffer directByteBuffer = ByteBuffer.allocateDirect(pointData.length * 4);
                        directByteBuffer.order(ByteOrder.nativeOrder());
                        NativeFaceApi.setBuffer(faceEngine.nativeHandle, directByteBuffer, pointData);
                        faceEngine.beginStage(6);
                        ByteBuffer pointBuffer = faceEngine.bufferHelper.getPointBuffer(faceSize, directByteBuffer);
                        faceEngine.endStage(6);
                        while (i < faceSize) {
                            FaceInfo faceInfo = new FaceInfo();
                            faceInfo.points = NativeFaceApi.getPointsByBuffer(faceEngine.nativeHandle, pointBuffer, width, height, i);
                            double[] eulerAngles = NativeFaceApi.getEulerAngles(faceEngine.nativeHandle, pointBuffer);
                            // Pose is set only when exactly three Euler angles come back.
                            // Otherwise the FaceInfo keeps its default pose.
                            if (eulerAngles.length == 3) {
                                faceInfo.pose = eulerAngles;
                            }
                            faceInfos[i] = faceInfo;
                            i++;
                        }
                        faceEngine.endStage(7);
                        return faceInfos;
                    }
                }
            }
            faceInfos = new FaceInfo[0];
        }
        return faceInfos;
    }

    /**
     * Unlike the bitmap methods, frameData goes straight to the native writer without RGBA
     * conversion. Returns an empty array when the engine is unauthorized, lacks a tensor runner or
     * attribute model, has a zero handle, finds no faces, or gets null point data.
     */
    public static FaceAttributes[] analyzeAttributes(int width, int height, byte[] frameData) {
        requireInit();
        FaceEngine faceEngine = engine;
        Logger rLog = faceEngine.logger;
        rLog.logDebug("\u5bbd\u9ad8" + width + "  " + height);
        FaceAttributes[] faceAttributesArr;

        boolean ready = faceEngine.isAuthorized() && faceEngine.tensorRunner != null && faceEngine.attributeModel != null;
        if (!ready) {
            faceAttributesArr = new FaceAttributes[0];
        } else synchronized (faceEngine) {
            // The engine lock keeps the mode switch, input buffer and model run from mixing with a
            // detectFaces or countFaces call on the same native handle.
            long nativeHandle = faceEngine.nativeHandle;
            if (nativeHandle != 0L) {

                // Mode 2 sets up the handle for the attribute path. Point extraction below also
                // passes true where detectFaces passes false.
                NativeFaceApi.setMode(nativeHandle, 2);
                ByteBuffer inputBuffer = faceEngine.tensorRunner.inputBuffer;
                ((Buffer) inputBuffer).clear();
                ((Buffer) inputBuffer).position(0);
                NativeFaceApi.writeFrameInputBuffer(nativeHandle, inputBuffer, frameData, width, height, 1);
                faceEngine.beginStage(5);
                HashMap detectOutputs = faceEngine.tensorRunner.runModel();
                faceEngine.endStage(5);
                float[][] detectRegions = (float[][]) detectOutputs.get(0);
                int[] sortIndices = (int[]) detectOutputs.get(1);
                ByteBuffer totalFaceBuffer = (ByteBuffer) detectOutputs.get(2);
                // Same index reordering as in detectFaces. The rows alias detectRegions, so the
                // clamping further down edits the model's output rows in place.
                float[][] finalRegions = new float[totalFaceBuffer.get(0)][4];
                int regionIndex = 0;
                while (regionIndex < totalFaceBuffer.get(0)) {
                    finalRegions[regionIndex] = detectRegions[sortIndices[regionIndex]];
                    regionIndex++;
                }

                if (totalFaceBuffer.get(0) != 0) {
                    byte[] pointData = NativeFaceApi.handlePointDataEx(faceEngine.nativeHandle, finalRegions, finalRegions.length, finalRegions[0].length, true);
                    if (pointData == null) {
                        // Returning from inside the synchronized block releases the engine lock.
                        return new FaceAttributes[0];
                    }
                    ByteBuffer pointBuffer = ByteBuffer.allocateDirect(pointData.length * 4);
                    pointBuffer.order(ByteOrder.nativeOrder());
                    NativeFaceApi.setBuffer(faceEngine.nativeHandle, pointBuffer, pointData);
                    // Face count is the model's signed count byte, and it sizes both the result
                    // array and the per-face loop.
                    byte faceCount = totalFaceBuffer.get(0);
                    faceAttributesArr = new FaceAttributes[faceCount];
                    for (int faceIndex = 0; faceIndex < faceCount; faceIndex++) {
                        AttributeModel attributeModel = faceEngine.attributeModel;
                        ByteBuffer faceBuffer;
                        // With a single face, the whole point buffer is the model input, with no
                        // copy.
                        if (faceCount == 1) {
                            faceBuffer = pointBuffer;
                        } else {
                            // each face occupies a fixed-size slice of the shared point buffer
                            ByteBuffer allPoints = pointBuffer.duplicate();
                            ((Buffer) allPoints).limit((faceIndex + 1) * 442368).position(faceIndex * 442368);
                            // Face k's slice covers bytes k*442368 up to (k+1)*442368, so face 1
                            // reads 442368 to 884736. The limit is set before the position on a
                            // duplicate, which leaves pointBuffer's own position and limit
                            // unchanged.
                            faceBuffer = ByteBuffer.allocateDirect(442368);
                            faceBuffer.order(ByteOrder.nativeOrder());
                            faceBuffer.put(allPoints);
                        }
                        // Output shapes fixed here: key 0 holds one value, key 1 holds two gender
                        // scores, key 2 holds five scores.
                        HashMap outputs = new HashMap<>();
                        outputs.put(0, new float[1][1]);
                        outputs.put(1, new float[1][2]);
                        outputs.put(2, new float[1][5]);
                        Object[] inputs = new Object[1];
                        inputs[0] = faceBuffer;
                        attributeModel.interpreter.run(outputs, inputs);

                        FaceAttributes faceAttributes = new FaceAttributes();
                        // age estimate is computed but not stored
                        Float.valueOf(((float[][]) outputs.get(0))[0][0] * 10.0f).intValue();
                        // Male only when score 0 is strictly greater than score 1: {0.7, 0.3}
                        // gives Male, and a tie such as {0.5, 0.5} gives Female.
                        faceAttributes.gender = ((float[][]) outputs.get(1))[0][0] > ((float[][]) outputs.get(1))[0][1]
                                ? FaceAttributes.Gender.Male
                                : FaceAttributes.Gender.Female;
                        float[][] raceScores = (float[][]) outputs.get(2);
                        float[] firstRaceScores = raceScores[0];

                        float maxRaceScore = firstRaceScores[0];

                        // The row was allocated with five entries, so this throws only if key 2
                        // holds a longer row after the model run.
                        if (firstRaceScores.length > 5) {
                            throw new IndexOutOfBoundsException("error results");
                        }
                        int raceIndex = 1;
                        while (raceIndex < raceScores[0].length) {
                            if (raceScores[0][raceIndex] > maxRaceScore) {
                                maxRaceScore = raceScores[0][raceIndex];
                            }
                            raceIndex++;
                        }
                        // clamp the face region to [0, 1]
                        float[] region = finalRegions[faceIndex];
                        // Each bound is clipped to [0, 1] in place; for example {-0.2, 0.3, 1.4,
                        // 0.9} becomes {0, 0.3, 1, 0.9}. The region needs at least four entries.
                        for (int pass = 0; pass < region.length; pass++) {
                            float x1 = region[0];
                            if (x1 < 0) {
                                x1 = 0;
                            }
                            region[0] = x1;
                            float y1 = region[1];
                            if (y1 < 0) {
                                y1 = 0;
                            }
                            region[1] = y1;
                            float x2 = region[2];
                            if (x2 < 0) {
                                x2 = 0;
                            }
                            region[2] = x2;
                            float y2 = region[3];
                            if (y2 < 0) {
                                y2 = 0;
                            }
                            region[3] = y2;
                            if (x1 > 1) {
                                x1 = 1.0f;
                            }
                            region[0] = x1;
                            if (y1 > 1) {
                                y1 = 1.0f;
                            }
                            region[1] = y1;
                            if (x2 > 1) {
                                x2 = 1.0f;
                            }
                            region[2] = x2;
                            if (y2 > 1) {
                                y2 = 1.0f;
                            }
                            region[3] = y2;
                        }
                        float y1 = region[1];
                        float x1 = region[0];
                        float y2 = region[3];
                        float x2 = region[2];
                        // Logs the raw scores of all three heads, using nine or ten decimal
                        // places. The race line reads indices 0 through 4, so it relies on the
                        // five-entry row checked above.
                        rLog.logInfo("\u5e74\u9f84\u7ed3\u679c\uff1a"
                                + new DecimalFormat("0.000000000").format(((float[][]) outputs.get(0))[0][0]));
                        rLog.logInfo("\u7537\u5973\u7ed3\u679c\uff1a"
                                + new DecimalFormat("0.000000000").format(((float[][]) outputs.get(1))[0][0]) + "  "
                                + new DecimalFormat("0.0000000000").format(((float[][]) outputs.get(1))[0][1]));
                        rLog.logInfo("\u79cd\u65cf\u7ed3\u679c\uff1a\u767d\u4eba--"
                                + new DecimalFormat("0.000000000").format(((float[][]) outputs.get(2))[0][0])
                                + " \u9ed1\u4eba--"
                                + new DecimalFormat("0.0000000000").format(((float[][]) outputs.get(2))[0][1])
                                + " \u4e9a\u6d32\u4eba--"
                                + new DecimalFormat("0.000000000").format(((float[][]) outputs.get(2))[0][2])
                                + " \u5370\u5ea6\u4eba--"
                                + new DecimalFormat("0.0000000000").format(((float[][]) outputs.get(2))[0][3])
                                + " \u5176\u4ed6--"
                                + new DecimalFormat("0.000000000").format(((float[][]) outputs.get(2))[0][4]));
                        // Only gender is set on each result. The results keep the per-face order
                        // of the sorted detection regions.
                        faceAttributesArr[faceIndex] = faceAttributes;
                    }
                    return faceAttributesArr;
                }
            }
            // Reached when the handle is zero or the model reports zero faces.
            faceAttributesArr = new FaceAttributes[0];
        }
        return faceAttributesArr;
    }
}
