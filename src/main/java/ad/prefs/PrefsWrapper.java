/*
 * Opens one Editor at construction; commit writes it synchronously and returns false if that
 * editor is null.
 */
package ad.prefs;

import android.content.SharedPreferences;

/**
 * One open edit of a preferences file.
 */
public final class PrefsWrapper {
    public final SharedPreferences.Editor editor;

    public PrefsWrapper(SharedPreferences preferences) {
        this.editor = preferences.edit();
    }

    public boolean commit() {
        return editor != null && editor.commit();
    }
}
