package ad.control;

public final class KeyedEntry {

    public final String key ;
    public int code;
    public long time ;

    public KeyedEntry(final int code, final long time, final String key) {
        this.code = code;
        this.key = key;
        this.time = time;
    }

    /**
     * 只比较 key 的相等性，无视 time, code
     */
    @Override
    public final boolean equals(final Object another) {
        if (!(another instanceof KeyedEntry)) {
            return false;
        }

        final String anotherKey = ((KeyedEntry) another).key;
        // key must be non-null here, or equals throws; time and code never affect the result.
        return this.key.equals(anotherKey);
    }

    // Equal entries must hash alike for HashSet/HashMap, so the hash is the key's too.
    @Override
    public final int hashCode() {
        return key.hashCode();
    }
}
