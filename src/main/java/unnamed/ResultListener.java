/*
 * Listener contract receiving a subscription handle, values, errors and completion.
 */
package unnamed;

public interface ResultListener {
	
	void onComplete();
	void onNext(SubscriptionHandle request);
	void onValue(Object value);
	void onError(Throwable t);
}
