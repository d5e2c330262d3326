// Stand-in for the Smaato SDK's VastElementPresenter (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.widget.element;

public class VastElementPresenter {
}
