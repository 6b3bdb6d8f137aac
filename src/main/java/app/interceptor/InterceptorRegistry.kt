package app.interceptor

/** Hands out its type adapters, a new array on each call. */
interface InterceptorRegistry {
    /**
     * Each call gives a new array, so callers may change it freely.
     */
    fun createInterceptors(): Array<Interceptor2>
}
