// Stand-in for Google Mobile Ads' ad sizes, in dp (the ad service is not part of this project).
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    /**
     * Fixed at 50 dp high here; the SDK picks 32, 50 or 90 dp by screen height.
     */
    public static AdSize SMART_BANNER = new AdSize(-1, 50);
    public static AdSize BANNER = new AdSize(320, 50);
    public static AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidthInPixels(Context context) {
        return width < 0 ? context.getResources().getDisplayMetrics().widthPixels
                : Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
