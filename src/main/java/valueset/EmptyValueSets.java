package valueset;

import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * The value set with no entries: every int reads 0 and every object null.
 */
public final class EmptyValueSets {
    /**
     * One shared instance with no state; every key gives the same answer.
     */
    public static final ValueSet EMPTY = new ValueSet() {
        @Override
        public int intValue(int key) {
            return 0;
        }

        @Override
        public <T> T objectValue(int key, Class<T> type) {
            return null;
        }
    };
}
