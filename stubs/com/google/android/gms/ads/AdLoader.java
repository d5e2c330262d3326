// Stand-in for Google Mobile Ads' native ad loader (the ad service is not part of this project).
package com.google.android.gms.ads;

public class AdLoader {
}
