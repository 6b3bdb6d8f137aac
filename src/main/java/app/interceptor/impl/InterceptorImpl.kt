package app.interceptor.impl

import app.interceptor.Interceptor2

/** The interceptor that AdRenderHelper registers. */
class InterceptorImpl : Interceptor2
