/*
 * Events fed to the player presenter's state machine to move it between presenter states.
 */
package com.smaato.sdk.video.vast.vastplayer;

enum PresenterEvent {
    VIDEO_COMPLETED,
    VIDEO_SKIPPED,
    CLOSE_BUTTON_CLICKED,
    CLICKED,
    ERROR, RESUME
}
