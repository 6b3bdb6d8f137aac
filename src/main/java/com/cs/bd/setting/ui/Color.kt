/*
 * Four settings page colours in light and dark pairs; the settings widgets pick one of each pair
 * from their dark flag.
 */
package com.cs.bd.setting.ui

import androidx.compose.ui.graphics.Color

/**
 * 设置页配色。名称带Dark的是深色值：
 * 深色主题的背景[mainThemeColorDark]，浅色主题上的文字[mainTextColorDark]
 */
val mainThemeColor = Color(0xFFF7F7F7)
val mainThemeColorDark = Color(0xFF1C1C1E)
val mainTextColor = Color(0xFFFFFFFF)
val mainTextColorDark = Color(0xFF222222)
