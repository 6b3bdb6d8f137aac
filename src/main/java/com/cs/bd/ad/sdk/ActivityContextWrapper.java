/*
 * Finds an Activity behind a Context that is either an Activity or an ActivityContextWrapper
 * subclass. Subclasses override getActivity and isActivityRequired. getContext then returns the
 * Activity or the wrapper itself.
 */
package com.cs.bd.ad.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public abstract class ActivityContextWrapper extends ContextWrapper {
    public static Activity getActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        // A wrapper's getActivity may return null, since the base implementation does.
        if (context instanceof ActivityContextWrapper) {
            return ((ActivityContextWrapper) context).getActivity();
        }
        return null;
    }

    public static Context resolveActivityContext(Context context) {
        if (context instanceof Activity) {
            return context;
        }
        // A wrapper with no Activity is returned unchanged. Other contexts also come back as
        // given, so this method returns null only when the input is null.
        if (context instanceof ActivityContextWrapper) {
            Activity activity = ((ActivityContextWrapper) context).getActivity();
            if (activity != null) {
                return activity;
            }
            return context;
        }
        return context;
    }

    protected ActivityContextWrapper() {
        super(null);
    }

    public abstract boolean isActivityRequired();

    public Activity getActivity() {
        return null;
    }

    public Context getContext() {
        Activity activity = getActivity();
        // The Activity is returned only when isActivityRequired is true and the Activity is
        // non-null. In every other case the wrapper is returned.
        return (!isActivityRequired() || activity == null) ? this : activity;
    }
}
