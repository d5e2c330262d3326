// Stand-in for the Smaato SDK's MediaFile (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.model;

public class MediaFile {
}
