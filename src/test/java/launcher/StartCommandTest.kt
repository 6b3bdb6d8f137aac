/*
 * Runs the start command's Phone.launch in its own sandbox and checks that tapping the consent
 * accept text reaches IntroActivity.
 */
package launcher

import com.cs.bd.intro.IntroActivity
import com.cs.bd.qimengxiangji.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.BuyTrackerServer

@RunWith(RobolectricTestRunner::class)
// A sandbox of its own, as the start command runs in a new process.
@Config(instrumentedPackages = ["fresh.start.launcher"], qualifiers = "w360dp-h640dp-xhdpi")
class StartCommandTest {

    @Test
    fun aTapPastTheConsentScreenReachesTheIntro() {
        val accept = RuntimeEnvironment.getApplication().getString(R.string.splash_consent_accept)
        // Each tap waits up to 3000 ms, and the buy-tracker server listens on a free port for the
        // whole launch.
        BuyTrackerServer.start(0).use { assertTrue(Phone.launch(3000, listOf(accept)).activity is IntroActivity) }
    }
}
