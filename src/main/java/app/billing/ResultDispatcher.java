package app.billing;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a paid purchase's result JSON on the worker thread and hands it to the result handler as
 * a message with what = 200 and obj = the JSON string. The result handler, not this class, calls
 * the pay callback.
 */
class ResultDispatcher {
    static final int CODE_PAID = 200;

    private final Handler workerHandler;
    private final PayCallback callback;
    private final Handler resultHandler;

    ResultDispatcher(Handler workerHandler, PayCallback callback, Handler resultHandler) {
        this.workerHandler = workerHandler;
        this.callback = callback;
        this.resultHandler = resultHandler;
    }

    void dispatchPurchase(String signature, String originalJson, String orderId) {
        workerHandler.post(() -> {
            JSONObject result = new JSONObject();
            try {
                result.put("orderJson", new JSONObject(originalJson));
                result.put("signature", signature);
                result.put("orderId", orderId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Message message = resultHandler.obtainMessage(CODE_PAID, result.toString());
            resultHandler.sendMessage(message);
        });
    }
}
