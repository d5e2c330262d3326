// Stand-in for the Smaato SDK's RepeatableActionFactory (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.video.utils.RepeatableAction;

class RepeatableActionFactory {

    RepeatableAction createRepeatableAction(Runnable action) {
        return new RepeatableAction(action);
    }
}
