package ad.control;

public final class TypedKeyedEntry {

    public final String key ;
    public final int type;
    public int code;
    public long time ;

    public TypedKeyedEntry(final int code, final int type, final long time, final String key) {
        this.code = code;
        this.key = key;
        this.time = time;
        this.type = type;
    }

    /**
     * 比较 key, type 的相等性，无视 time, code
     */
    @Override
    public final boolean equals(final Object another) {
        if (!(another instanceof TypedKeyedEntry)) {
            return false;
        }

        TypedKeyedEntry entry = (TypedKeyedEntry) another;
        final String anotherKey = entry.key;
        // Same key with a different type gives false; this.key must be non-null, or equals throws.
        return this.key.equals(anotherKey)
                && this.type == entry.type;
    }

    // Equal entries must hash alike for HashSet/HashMap, so the hash covers key and type.
    @Override
    public final int hashCode() {
        return 31 * key.hashCode() + type;
    }
}
