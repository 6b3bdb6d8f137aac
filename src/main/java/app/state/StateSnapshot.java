/*
 * An immutable snapshot of timing, flag and retry values plus a list of entries, each with an
 * index, offset and length, that can be sent through a Parcel. The parcel carries no field names,
 * so writeToParcel and the Parcel constructor must use the same field order and the same widths.
 * The CREATOR sends unparcelling through that constructor. Both constructors store the entries as
 * a read-only list.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StateSnapshot extends BaseState {

    public final long timestamp;
    public final boolean enabled;
    public final boolean locked;
    public final boolean visible;
    public final boolean active;
    public final long startTime;
    public final long endTime;
    public final List<Entry> entries;
    public final boolean complete;
    public final long duration;
    public final int retryCount;
    public final int limit;
    public final int mode;

    @Override
    public final void writeToParcel(final Parcel parcel, int flags) {
        // Fields are written in this exact sequence, and the Parcel constructor reads them back in
        // the same order, so adding or reordering a field means changing both.
        parcel.writeLong(this.timestamp);
        // Each boolean goes out as one byte: 1 for true, 0 for false.
        parcel.writeByte((byte) (this.enabled ? 1 : 0));
        parcel.writeByte((byte) (this.locked ? 1 : 0));
        parcel.writeByte((byte) (this.visible ? 1 : 0));
        parcel.writeByte((byte) (this.active ? 1 : 0));
        parcel.writeLong(this.startTime);
        parcel.writeLong(this.endTime);
        final List<Entry> entriesList = this.entries;
        // The count comes before the entries so the reader knows how many to read. For example,
        // two entries give the int 2 followed by two int-long-long triples.
        int count = entriesList.size();
        parcel.writeInt(count);
        for (final Entry entry : entriesList) {
            parcel.writeInt(entry.index);
            parcel.writeLong(entry.offset);
            parcel.writeLong(entry.length);
        }
        parcel.writeByte((byte) (this.complete ? 1 : 0));
        parcel.writeLong(this.duration);
        parcel.writeInt(this.retryCount);
        parcel.writeInt(this.limit);
        parcel.writeInt(this.mode);
    }

    /**
     * One indexed span, written inline by the enclosing snapshot rather than as a Parcelable of
     * its own.
     */
    public static final class Entry {

        public final int index;
        public final long offset;
        public final long length;

        public Entry(final int index, final long offset, final long length) {
            this.index = index;
            this.offset = offset;
            this.length = length;
        }
    }

    public StateSnapshot(Parcel parcel) {
        this.timestamp = parcel.readLong();
        // Only a byte equal to 1 reads as true; any other value gives false.
        this.enabled = parcel.readByte() == 1;
        this.locked = parcel.readByte() == 1;
        this.visible = parcel.readByte() == 1;
        this.active = parcel.readByte() == 1;
        this.startTime = parcel.readLong();
        this.endTime = parcel.readLong();
        int count = parcel.readInt();
        // The list is presized to the count read just above, and a count of zero leaves it empty.
        ArrayList<Entry> entriesList = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            int index = parcel.readInt();
            long offset = parcel.readLong();
            long length = parcel.readLong();
            entriesList.add(new Entry(index, offset, length));
        }
        this.entries = Collections.unmodifiableList(entriesList);
        this.complete = parcel.readByte() == 1;
        this.duration = parcel.readLong();
        this.retryCount = parcel.readInt();
        this.limit = parcel.readInt();
        this.mode = parcel.readInt();
    }


    public StateSnapshot ( long timestamp ,  boolean enabled, boolean locked,  boolean visible, boolean active,  long startTime,  long endTime, List<StateSnapshot.Entry> entries, boolean complete,  long duration,  int retryCount,  int limit,  int mode){
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.locked = locked;
        this.visible = visible;
        this.active = active;
        this.startTime = startTime;
        this.endTime = endTime;
        // The caller's list is wrapped as a read-only view, not copied, so later changes to that
        // list show through. A null list makes unmodifiableList throw NullPointerException.
        this.entries = Collections.unmodifiableList(entries);
        this.complete = complete;
        this.duration = duration;
        this.retryCount = retryCount;
        this.limit = limit;
        this.mode = mode;
    }

    public static final Parcelable.Creator<StateSnapshot> CREATOR = new Parcelable.Creator<StateSnapshot>() {

        public final StateSnapshot createFromParcel(final Parcel parcel) {
            return new StateSnapshot(parcel);
        }

        public final StateSnapshot[] newArray(final int size) {
            return new StateSnapshot[size];
        }
    };

}
