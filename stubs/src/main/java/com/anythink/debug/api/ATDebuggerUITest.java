// Stand-in for the TopOn ad SDK (com.anythink), which no served registry has: only the members the
// app calls. It opens a plain debugger screen.
package com.anythink.debug.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public final class ATDebuggerUITest {
    public static void showDebuggerUI(Context context) {
        Intent intent = new Intent(context, DebuggerActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static final class DebuggerActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            TextView text = new TextView(this);
            // Only a label here, not the TopOn SDK's debugger tools.
            text.setText("TopOn debugger");
            setContentView(text);
        }
    }
}
