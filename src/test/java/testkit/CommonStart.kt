package testkit

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.cs.bd.common.app.AppConfig
import com.cs.bd.common.app.initBeforeUserAgreement

/**
 * The current Application after its common_init. TheRouter runs the start tasks only in the first
 * test of a JVM, so for a later test's Application common_init is run here, as its cold start would.
 */
fun commonStartedApp(): Application {
    val app = ApplicationProvider.getApplicationContext<Application>()
    // getApplication throws until common_init has run once in this JVM.
    if (runCatching { AppConfig.getApplication() }.isSuccess) {
        // The check is by identity: an Application left by an earlier test still needs common_init
        // for this one.
        if (AppConfig.getApplication() !== app) initBeforeUserAgreement(app)
    } else {
        // TheRouter's start tasks run in the background for the first test, so wait up to 30 s for
        // them to set this Application.
        awaitMain(30_000) { runCatching { AppConfig.getApplication() }.getOrNull() === app }
    }
    return app
}
