// Stand-in for Google Play services' exception (Play services are not part of this project).
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
}
