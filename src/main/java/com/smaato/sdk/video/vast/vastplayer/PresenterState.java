/*
 * States of the player presenter's state machine, which takes PresenterEvent values as its input.
 */
package com.smaato.sdk.video.vast.vastplayer;

enum PresenterState {
    SHOW_VIDEO,
    SHOW_COMPANION,
    CLOSE_PLAYER,
    PAUSE_PLAYER,
    IDLE_PLAYER,
    VIDEO_COMPLETED_BEFORE_PAUSE,
    SHOW_COMPANION_AFTER_CLICK
}
