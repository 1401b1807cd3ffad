package c.e.c.x;

import java.util.HashMap;
import java.util.Map;

import c.b.a.a.PurchaseLedger;

/**
 * Part of the Cloud Functions stand-in (stubs/): the server's callable functions.
 */
public class CloudFunctions {

    /** Runs the function name on data. */
    Object call(String name, Object data) {
        if ("verifySubscription".equals(name)) {
            return verifySubscription((Map<?, ?>) data);
        }
        // Here an unknown name fails the call's task with this IllegalArgumentException, while
        // Firebase's client fails it with a FirebaseFunctionsException whose code is NOT_FOUND.
        throw new IllegalArgumentException("NOT_FOUND: no function " + name);
    }

    /**
     * Checks a purchase: status 200 when the Play Store (the billing stand-in) really issued the
     * purchase token for the sku, else status 400 with the message "Invalid Value".
     */
    private HashMap<String, Object> verifySubscription(Map<?, ?> data) {
        HashMap<String, Object> answer = new HashMap<>();
        String sku = String.valueOf(data.get("sku_id"));
        String token = String.valueOf(data.get("purchase_token"));
        if (PurchaseLedger.wasIssued(token, sku)) {
            answer.put("status", 200);
            answer.put("message", "Purchase verified");
        } else {
            answer.put("status", 400);
            answer.put("message", "Invalid Value");
        }
        return answer;
    }
}
