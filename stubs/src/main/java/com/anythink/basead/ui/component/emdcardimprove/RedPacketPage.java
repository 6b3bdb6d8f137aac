// Stand-in for the TopOn ad SDK (com.anythink), which no served registry has: only the members the
// app calls. A card page view.
package com.anythink.basead.ui.component.emdcardimprove;

import android.content.Context;
import android.widget.FrameLayout;

public class RedPacketPage extends FrameLayout {
    public RedPacketPage(Context context) {
        super(context);
    }
}
