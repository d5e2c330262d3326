// Stand-in for AppsFlyer's event parameter names (the AppsFlyer service is not part of this
// project).
package com.appsflyer;

public class AFInAppEventParameterName {
    public static final String LEVEL = "af_level";
}
