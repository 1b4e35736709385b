/*
 * Stand-in for the channel SDK that GPApiImpl is built on, which no registry serves (its plug-in is
 * not rebuilt): only the members that GPApiImpl calls. The loading screen shown while the plug-in loads; a is the showing one.
 */
package com.veltevio.sdk.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ProgressBar;

public class PluginActivity extends Activity {
    public static PluginActivity a;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(this));
        a = this;
    }
}
