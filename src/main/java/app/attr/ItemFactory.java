/*
 * Lazily builds one RequestOptions, copied from RequestDefaults.defaultOptions, and one
 * RequestBuilder that uses it. Both use double-checked locking on this with volatile fields, so
 * each is created at most once and is seen fully built by other threads. getClassItem depends on
 * getStringPool and creates the pool first if needed.
 */
package app.attr;

public final class ItemFactory {
    public volatile request.RequestOptions stringPool = null;
    public request.RequestOptions utf8Pool = null;
    public volatile request.RequestBuilder classItem = null;
    public request.RequestBuilder nameItem = null;
    public request.RequestBuilder typeItem = null;
    public request.RequestBuilder baseItem;

    static {
        bootstrap.ClassInit.register(ItemFactory.class);
    }

    public final request.RequestBuilder getClassItem() {
        if (this.classItem == null) {
            synchronized (this) {
                // Both calls to getStringPool return the cached instance, so the builder and its
                // stringPool field share one RequestOptions; the builder is published once that is set.
                if (this.classItem == null) {
                    // getStringPool is called while this monitor is held; Java monitors are
                    // reentrant, so its own synchronized block does not wait.
                    request.RequestBuilder requestBuilder = new request.RequestBuilder(getStringPool(), request.Priorities.NONE);
                    requestBuilder.stringPool = getStringPool();
                    this.classItem = requestBuilder;
                }
            }
        }
        return this.classItem;
    }

    public final request.RequestOptions getStringPool() {
        if (this.stringPool == null) {
            synchronized (this) {
                if (this.stringPool == null) {
                    // Written to the volatile field only after construction, so a thread that
                    // reads it as non-null sees a complete object.
                    this.stringPool = new request.RequestOptions(request.RequestDefaults.defaultOptions);
                }
            }
        }
        return this.stringPool;
    }
}
