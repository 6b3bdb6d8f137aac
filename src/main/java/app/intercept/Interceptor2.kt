package app.intercept

/** One type adapter that an [InterceptorRegistry] hands out. */
interface Interceptor2
