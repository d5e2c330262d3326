package app.common.net.status;

public class NetworkStatus {
    public static int defaultState = 0;
}
