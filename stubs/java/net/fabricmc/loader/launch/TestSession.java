// Stand-in for the game launch under JUnit: boots the stand-in loader once and hands its class
// loader to the test session, so the tests run on the mod as the loader joins it.
package net.fabricmc.loader.launch;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

public class TestSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Thread.currentThread().setContextClassLoader(Launch.boot());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
