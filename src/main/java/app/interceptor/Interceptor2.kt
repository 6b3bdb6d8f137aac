package app.interceptor

/** One type adapter that an [InterceptorRegistry] hands out. */
interface Interceptor2
