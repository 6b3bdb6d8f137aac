/*
 * Holds one shared DefaultPriority whose rank is fixed at 14. Equality and the hash code depend
 * only on that rank, and setRank ignores its argument, so the rank never changes after
 * construction.
 */
package request;

import markup.Ranked;

public final class DefaultPriorities {

    public static final DefaultPriority DEFAULT = new DefaultPriority();

    public static final class DefaultPriority implements Ranked {

        public final int rank;
        public DefaultPriority() {
            // 0b01110 is binary for 14.
            this.rank = 0b01110;
        }

        @Override
        public final boolean equals(final Object object) {
            // Each branch returns equal or its negation. The result is true for the same instance
            // or for another DefaultPriority with the same rank, and false otherwise, including
            // for null, where instanceof fails.
            boolean equal = true;
            {   if (object == this)
                    return equal;
                if (!(object instanceof DefaultPriority))
                    return !equal;
            }
            final DefaultPriority priority = (DefaultPriority) object;
            return this.rank == priority.rank ? equal : !equal;
        }

        @Override
        public final int hashCode() {
            // Returns the rank itself, so equal objects get equal hashes.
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
