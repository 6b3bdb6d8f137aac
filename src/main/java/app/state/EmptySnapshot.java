/*
 * A state snapshot that carries no data: nothing is written to the parcel, and the creator builds
 * a fresh instance without reading anything.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmptySnapshot extends BaseState {

    /**
     * Because nothing is written here, createFromParcel must not read anything back either.
     */
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
    }

    public EmptySnapshot() {}

    public static final Parcelable.Creator<EmptySnapshot> CREATOR = new Parcelable.Creator<EmptySnapshot>() {

        public final EmptySnapshot createFromParcel(final Parcel parcel) {
            return new EmptySnapshot();
        }

        public final EmptySnapshot[] newArray(final int size) {
            return new EmptySnapshot[size];
        }
    };

}
