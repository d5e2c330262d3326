/*
 * Shared Runnable whose run does nothing, for places that require a callback but want no action.
 */
package com.smaato.sdk.video.vast.vastplayer;

public final class NoOpRunnable implements Runnable {

    public static final NoOpRunnable instance = new NoOpRunnable();

    private NoOpRunnable() {
    }

    @Override
    public void run() {
        // No operation
    }
}
