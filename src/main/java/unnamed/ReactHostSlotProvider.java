/*
 * Task step that ignores the incoming result and returns host.m applied to this provider's index
 * plus one; an index of 2 calls m(3).
 */
package unnamed;

import com.facebook.react.runtime.ReactHostImpl;

import java.util.concurrent.atomic.AtomicInteger;

public final class ReactHostSlotProvider implements TaskStep {
	public final ReactHostImpl host;

	public final int index;

	public ReactHostSlotProvider(ReactHostImpl host, int index) {
		this.host = host;
		this.index = index;
	}

	@Override
	public final Object resolve(ReactResult reactStep) {
		AtomicInteger counter = ReactHostImpl.x;
		int nextIndex = this.index + 1;
		return this.host.m(nextIndex);
	}
}
