// Stand-in for the TopOn ad SDK (com.anythink), which no served registry has: only the members the
// app calls. The banner container view.
package com.anythink.basead.ui.thirdparty;

import android.content.Context;
import android.widget.FrameLayout;

public class ThirdPartyBannerATView extends FrameLayout {
    public ThirdPartyBannerATView(Context context) {
        super(context);
    }
}
