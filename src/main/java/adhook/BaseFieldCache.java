package adhook;

import java.lang.reflect.Field;

/**
 * The AdLoader module-data field, looked up once.
 */
public final class BaseFieldCache {
    /**
     * Null until a caller looks the field up and stores it here.
     */
    public static Field field;
}
