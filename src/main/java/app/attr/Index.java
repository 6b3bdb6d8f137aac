package app.attr;

import checkutil.LittleEndian;
import markup.ByteSource;

/**
 * Where every step-th string starts: its absolute position in the output and its offset inside
 * its record, step being count / 128 rounded up.
 */
public final class Index implements ByteSource {

    public final int count;
    public final int step;
    public final int[] offsets;
    public final int[] positions;
    public int filled;

    public Index(final int count) {
        this.count = count;
        // Count 300 gives step 3 and 100 slots; count 0 gives step 0 and no slots.
        this.step = (count + 127) / 128;
        // Guards the division; slots never exceed 128.
        final int slots = this.step == 0 ? 0 : (count + this.step - 1) / this.step;
        this.offsets = new int[slots];
        this.positions = new int[slots];
    }

    @Override
    public byte[] toBytes() {
        // Two bytes for step, then eight a slot: four-byte position, two-byte offset, two bytes
        // left zero.
        final byte[] bytes = Chunk.record(0xff, 2 + this.offsets.length * 8);
        LittleEndian.putShort(this.step, 4, bytes);
        for (int i = 0; i < this.offsets.length; i++) {
            LittleEndian.putInt(this.positions[i], 6 + i * 8, bytes);
            LittleEndian.putShort(this.offsets[i], 10 + i * 8, bytes);
        }
        return bytes;
    }
}
