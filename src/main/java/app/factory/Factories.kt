package app.factory

/**
 * Only holds the nested Instance class; it has no members itself.
 */
class Factories {
    /** A fresh default factory each time it is built. */
    class Instance
}
