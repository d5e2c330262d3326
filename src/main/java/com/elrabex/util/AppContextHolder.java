package com.elrabex.util;

import android.content.Context;

public class AppContextHolder {
    public static Context context = null;
}
