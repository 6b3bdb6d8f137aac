/*
 * Packages a Kotlin Function0 as a Runnable. A type of 0 runs it through BaseExtKt.runBlock, 1
 * runs it through AppCameraFragment.runCameraBlock, and any other value runs it through
 * AdHandler.runHandlerBlock.
 */
package com.cs.bd.ad.manager.extend;

import com.cs.bd.album.camera.AppCameraFragment;
import com.cs.bd.business.ad.util.AdHandler;

import kotlin.jvm.functions.Function0;

public final class ExtTask implements Runnable {
    public final int type;
    public final Function0 action;

    public ExtTask(Function0 function, int type) {
        this.type = type;
        this.action = function;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The type selects which owner runs the wrapped block
        switch (this.type) {
            case 0:
                BaseExtKt.runBlock(this.action);
                return;
            case 1:
                AppCameraFragment.runCameraBlock(this.action);
                return;
            // Every type other than 0 or 1, including negative values, ends here.
            default:
                AdHandler.runHandlerBlock(this.action);
                return;
        }
    }
}
