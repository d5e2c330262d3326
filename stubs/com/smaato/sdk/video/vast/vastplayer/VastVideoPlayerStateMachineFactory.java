// Stand-in for the Smaato SDK's VastVideoPlayerStateMachineFactory (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.video.vast.model.VastScenario;

class VastVideoPlayerStateMachineFactory {

    StateMachine<PresenterEvent, PresenterState> create(VastScenario vastScenario) {
        return new StateMachine<>();
    }
}
