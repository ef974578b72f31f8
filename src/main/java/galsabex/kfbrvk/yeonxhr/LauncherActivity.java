package galsabex.kfbrvk.yeonxhr;

import android.app.Activity;
import android.os.Bundle;

/**
 * The app's launcher screen: starts the SDK, then hands over to the home screen that the
 * manifest names.
 */
public class LauncherActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Launcher.checkAndInit(this);
        Launcher.launchHome(this);
    }
}
