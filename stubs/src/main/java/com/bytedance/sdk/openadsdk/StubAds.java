// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which no served registry has:
// only the members the app calls. Builds the plain placeholder views and screens marked "Ad"; loads fail while the
// system property stub.pangle.fail is "true".
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

final class StubAds {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final int NO_AD = 20001;

    static boolean failing() {
        return "true".equals(System.getProperty("stub.pangle.fail"));
    }

    static TextView adView(Context context, Runnable onClick) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.LTGRAY);
        view.setMinimumHeight(150);
        view.setOnClickListener(v -> onClick.run());
        return view;
    }

    /** A full-screen overlay on the activity: "Ad" (click) and a "Close" button that removes it. */
    static void overlay(Activity activity, Runnable onClick, Runnable onClose) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        FrameLayout screen = new FrameLayout(activity);
        screen.addView(adView(activity, onClick), new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> {
            root.removeView(screen);
            onClose.run();
        });
        screen.addView(close, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP | Gravity.END));
        root.addView(screen, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }

    static void whenAttached(View view, Runnable block) {
        if (view.isAttachedToWindow()) {
            block.run();
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                block.run();
            }
            @Override public void onViewDetachedFromWindow(View v) {}
        });
    }

    private StubAds() {}
}
