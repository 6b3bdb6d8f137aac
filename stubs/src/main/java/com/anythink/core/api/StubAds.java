// Stand-in for the TopOn ad SDK (com.anythink), which no served registry has: only the members the
// app calls. Builds the plain placeholder views and screens marked "Ad", and the info of a shown ad.
package com.anythink.core.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public final class StubAds {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static boolean failing() { return ATSDK.failing(); }

    /** The info of an ad shown for [placementId], with the eCPM that stub.ecpm.<placementId> gives it (0 unset). */
    public static ATAdInfo shownInfo(String placementId) {
        return new ATAdInfo(placementId, "", Double.parseDouble(System.getProperty("stub.ecpm." + placementId, "0")));
    }

    public static AdError noFill() { return new AdError("code[4001] no fill (stand-in)"); }

    public static TextView adView(Context context, Runnable onClick) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.LTGRAY);
        view.setOnClickListener(v -> onClick.run());
        return view;
    }

    /** "Ad" with a "Close" button over the container (or the activity); Close removes it. */
    public static void show(Activity activity, ViewGroup container, String button, Runnable onClick, Runnable onClose) {
        ViewGroup root = container != null ? container : activity.findViewById(android.R.id.content);
        FrameLayout screen = new FrameLayout(activity);
        screen.addView(adView(activity, onClick), new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        Button close = new Button(activity);
        close.setText(button);
        close.setOnClickListener(v -> {
            root.removeView(screen);
            onClose.run();
        });
        screen.addView(close, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP | Gravity.END));
        root.addView(screen, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }

    private StubAds() {}
}
