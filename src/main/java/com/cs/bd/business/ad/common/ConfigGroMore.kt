/*
 * Holds an app id and an app name as two read-only strings.
 */
package com.cs.bd.business.ad.common

class ConfigGroMore(val appId: String, val appName: String)
