// Stand-in for the TopOn ad SDK (com.anythink), which no served registry has: only the members the
// app calls. The SDK's own banner view.
package com.anythink.basead.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class SdkBannerATView extends FrameLayout {
    public SdkBannerATView(Context context) {
        super(context);
    }
}
