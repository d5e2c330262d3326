// Stand-in for the Smaato SDK's RepeatableAction (the SDK itself is not part of this project).
package com.smaato.sdk.video.utils;

/**
 * Runs the action once on start; a second start before stop does nothing.
 */
public class RepeatableAction {

    private final Runnable action;
    private boolean running;

    public RepeatableAction(Runnable action) {
        this.action = action;
    }

    public void start() {
        if (!running) {
            running = true;
            action.run();
        }
    }

    public void stop() {
        running = false;
    }
}
