package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Miscellaneous object utility methods.
 */
public final class ObjectUtils
{

    /**
     * Null safe comparison of Objects.
     */
    public static boolean equalsNullSafe(@NullableDecl Object object1, @NullableDecl Object object2)
    {
        // The identity check covers two nulls. Otherwise object1's equals decides, so an
        // asymmetric equals gives order-dependent answers.
        return object1 == object2 || (object1 != null && object1.equals(object2));
    }

}
