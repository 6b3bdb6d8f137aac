package app.intercept

/** Hands out its type adapters, a new array on each call. */
interface InterceptorRegistry {
    fun getTypeAdapters(): Array<Interceptor2>
}
