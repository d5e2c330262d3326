// Stand-in for the Smaato SDK's StateMachine (the SDK itself is not part of this project).
package com.smaato.sdk.core.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the events it receives, in order; State only types the machine.
 */
public class StateMachine<Event, State> {

    public final List<Event> events = new ArrayList<>();

    public void onEvent(Event event) {
        events.add(event);
    }
}
