/*
 * Shared Priority constants, each a Ranked value holding one int rank: NONE at 0, MINIMAL at 9,
 * and four consecutive ranks from 41 to 44. Two Priority objects are equal whenever their ranks
 * match, so a new Priority(41) equals PRIMARY.
 */
package request;

import markup.Ranked;

public final class Priorities {

    public static final Priority NONE = new Priority(0);

    public static final Priority MINIMAL = new Priority(9);

    public static final Priority PRIMARY = new Priority(41);

    public static final Priority SECONDARY = new Priority(42);

    public static final Priority TERTIARY = new Priority(43);

    public static final Priority QUATERNARY = new Priority(44);

    public static final class Priority implements Ranked {

        public final int rank;
        public Priority(final int rank) {
            this.rank = rank;
        }

        @Override
        public final boolean equals(final Object object) {
            // Returns true for the same object or for a Priority with the same rank, and false for
            // any other type or for null.
            boolean equal = true;
            {   if (object == this)
                    return equal;
                if (!(object instanceof Priority))
                    return !equal;
            }
            final Priority priority = (Priority) object;
            return this.rank == priority.rank ? equal : !equal;
        }

        @Override
        public final int hashCode() {
            // The rank doubles as the hash, so equal priorities always hash alike.
            return this.rank;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public final int getRank() {
            return this.rank;
        }

        @Override
        public final boolean isKnown() {
            return true;
        }

        @Override
        public final void setRank(int rank) {}
    }
}
