// Stand-in for GroMore's mediation test tools (com.bytedance.mtesttools), which no served registry
// has: only the member the app calls (by reflection). It opens a plain debug screen.
package com.bytedance.mtesttools.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public final class TTMediationTestTool {
    public interface ImageCallBack {
    }

    public static void launchTestTools(Context context, ImageCallBack callBack) {
        Intent intent = new Intent(context, TestToolActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static final class TestToolActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            TextView text = new TextView(this);
            // Only a label here, not GroMore's test tool screens.
            text.setText("GroMore test tools");
            setContentView(text);
        }
    }
}
