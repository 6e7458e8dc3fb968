/*
 * Settles a promise with the outcome of a card-details request. Failures reject with a coded
 * error. Successes log how long the fetch took and resolve with a map of four card fields.
 */
package unnamed;

import expo.modules.kotlin.Promise;
import kotlin.collections.MapsKt;

import android.os.SystemClock;
import android.util.Log;

import com.almenix.gp.model.BaseResult;
import com.almenix.gp.model.CardDetails;
import com.almenix.gp.sdk.CardDetailsResultListener;

import kotlin.Pair;

public final class CardDetailsCallback implements CardDetailsResultListener {
    public final Promise promise;
    /**
     * Must come from SystemClock.elapsedRealtime, because onCardDetailsResult subtracts it from
     * that same clock to log the fetch time.
     */
    public final long startTimeMs;

    public CardDetailsCallback(long startTimeMs, Promise promise) {
        this.startTimeMs = startTimeMs;
        this.promise = promise;
    }

    @Override
    public void onCardDetailsFailed(BaseResult result) {
        String message = "Failed to get card details";
        // The fixed default message is used only when result.msg is null.
        if (result.msg != null) {
            message = result.msg;
        }
        // The code is the fixed prefix plus ErrorCodes.suffixFor(result.code), so each result code
        // can map to its own error code.
        String errorCode = "E_GOOGLE_PAY_DETAIL".concat(ErrorCodes.suffixFor(result.code));
        promise.reject(errorCode, message, null);
    }

    @Override
    public void onCardDetailsResult(CardDetails details) {
        long elapsedMs = SystemClock.elapsedRealtime() - startTimeMs;
        Log.i("BuildWalletSdk", "card detail fetched in " + elapsedMs + "ms");
        CardDetails.CardData data = details.data;
        // A result without data is rejected with the bare prefix code rather than resolved with
        // empty fields.
        if (data == null) {
            promise.reject("E_GOOGLE_PAY_DETAIL", "getCardDetails returned null data", null);
            return;
        }
        // Any null field becomes an empty string, so the resolved map always holds all four keys
        // with non-null values.
        Pair<String, String> pair = new Pair<>("cardNumber", data.pan != null ? data.pan : "");
        Pair<String, String> pair2 = new Pair<>("holderName", data.holder_name != null ? data.holder_name : "");
        Pair<String, String> pair3 = new Pair<>("expiry", data.expiry != null ? data.expiry : "");
        Pair<String, String> pair4 = new Pair<>("cvv", data.cvv != null ? data.cvv : "");
        promise.resolve(MapsKt.mapOf(pair, pair2, pair3, pair4));
    }
}
