// Stand-in for the call form that Compose foundation-layout's @PublishedApi internal
// rememberBoxMeasurePolicy(Alignment, Boolean) had before the compiler hid the Composer argument:
// the composer and changed flags are passed by hand and go to the served function unchanged.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

fun rememberBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer, changed: Int): MeasurePolicy =
    BoxPolicyBridge.remember(alignment, propagateMinConstraints, composer, changed)
