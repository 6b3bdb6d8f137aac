package app.attr

import markup.ByteSource
import org.junit.Assert.assertEquals
import org.junit.Test
import request.CacheResponse

class SharedStringsTest {

    /** Keeps each record as it goes out. */
    private class Records(out: DataSink) : ChunkSink(out) {
        val all = ArrayList<ByteSource>()
        /**
         * Each record is kept before it is passed on, so the list keeps the write order.
         */
        override fun add(record: ByteSource) { all += record; super.add(record) }
    }

    private fun write(vararg strings: String): Triple<List<CacheResponse>, Records, ByteVector> {
        val pool = ConstantPool()
        // Every string is resolved against the one pool before anything is written.
        val items = strings.map { CacheResponse(1, 2, it, null).apply { resolveIndex(null, pool, null) } }
        val out = ByteVector(64, 4096)
        val records = Records(out)
        pool.writeTo(records)
        return Triple(items, records, out)
    }

    /** The texts the records hold, a string cut at a record's end joined with its carried tail. */
    private fun texts(records: List<ByteSource>): List<String> {
        val texts = ArrayList<String>()
        for (r in records) {
            when (r) {
                is Chunk -> r.strings.forEach { texts += it as String }
                is Segment -> {
                    // A record that does not start whole continues the previous text, so its first
                    // part joins the last entry.
                    if (r.whole) texts += r.first else texts[texts.size - 1] += r.first
                    r.strings.forEach { texts += it as String }
                }
            }
        }
        return texts
    }

    @Test
    fun repeatedAndLongStringsSerialiseIntoChunkSegmentAndIndex() {
        val long = "x".repeat(5000)
        // A repeated string and an empty one test reuse and zero-length entries.
        val (items, records, out) = write("a", "b", "a", long, "", "c")
        // The second "a" reuses index 0; the empty string still gets its own index.
        assertEquals(listOf(0, 1, 0, 2, 3, 4), items.map { it.index })
        // Six header bytes (row, column, builder index), then the pool index.
        assertEquals(listOf(2, 0, 1, 0, 0, 0, 2, 0, 0, 0), items[3].encode().map { it.toInt() })
        assertEquals(listOf("Chunk", "Segment", "Index"), records.all.map { it.javaClass.simpleName })
        // Five distinct strings come back, the long one joined across chunk and segment.
        assertEquals(listOf("a", "b", long, "", "c"), texts(records.all))
        val chunk = records.all[0] as Chunk
        // Six references, five of them distinct.
        assertEquals(6 to 5, chunk.totalRefs to chunk.uniqueCount)
        // The long string fills the chunk to 8215 bytes; 899 chars go on.
        assertEquals(4101, (chunk.strings[2] as String).length)
        val bytes = out.data.copyOf(out.length)
        assertEquals(4 + 8223 + 4 + 1799 + 3 + 5 + 4 + 2 + 5 * 8, bytes.size)
        assertEquals(listOf(0xfc, 0x1f, 0x20), listOf(bytes[0], bytes[2], bytes[3]).map { it.toInt() and 0xff })
        // Every string has an index entry (5 strings, so a step of 1); the last points at "c".
        val index = records.all[2] as Index
        assertEquals(5, index.filled)
        val at = index.positions[4]
        assertEquals(listOf(1, 0, 1, 'c'.code, 0), bytes.copyOfRange(at, at + 5).map { it.toInt() })
        // Offsets count from byte 8227 (4 + 8223), not from the start of the output.
        assertEquals(index.offsets[4], at - (4 + 8223))
    }

    @Test
    fun emptyStringAfterAFullSegmentIsKept() {
        // The 894-char tail and a 3214-char string leave the segment at 8220 bytes.
        val (_, records, _) = write("y".repeat(5000), "z".repeat(3214), "", "c")
        // The empty string must stay between the long texts and "c", neither dropped nor merged.
        assertEquals(listOf("y".repeat(5000), "z".repeat(3214), "", "c"), texts(records.all))
    }
}
