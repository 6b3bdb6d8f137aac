package app.state;

import android.os.Parcelable;

/**
 * A snapshot holds no file descriptors.
 */
public abstract class BaseState implements Parcelable {

    @Override
    public int describeContents() {
        // 0 sets no CONTENTS_FILE_DESCRIPTOR flag; a subclass holding descriptors must override
        // this.
        return 0;
    }
}
