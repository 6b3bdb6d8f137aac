package app.item

/**
 * Only holds the nested ItemBuilder class; it has no members itself.
 */
class ItemHolder {
    /** A fresh builder each time the default provider is asked. */
    class ItemBuilder
}
