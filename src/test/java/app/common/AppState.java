package app.common;

import com.elrabex.bricksbreakerball.BricksBallActivity;
import com.elrabex.util.AppContextHolder;

/** Lets the next test start the app from scratch: statics outlive Robolectric's application. */
public final class AppState {

    /**
     * Clears every static the app sets when it starts; call it from each test's tearDown.
     */
    public static void reset() {
        AppDataHelper.sharedPreferences = null;
        AppDataHelper.appContext = null;
        AppContextHolder.context = null;
        BricksBallActivity.mAct = null;
    }
}
