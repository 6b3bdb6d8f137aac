package app.json

import app.interceptor.Interceptor2

/** The JSON type adapter that UiHelper registers. */
class JsonAdapter : Interceptor2
