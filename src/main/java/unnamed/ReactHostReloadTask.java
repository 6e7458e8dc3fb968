/*
 * Implements the numbered steps of the React host reload and destroy sequences as chained tasks,
 * with the tag choosing which step this object runs. Each step first passes its input and a step
 * label to stepCallback, which yields the ReactInstance or null. It then acts on the host, by
 * stopping or restarting surfaces, running detach listeners and clearing and destroying the
 * ReactContext, or destroying the instance. Tags 0 to 3 make up the reload chain, and tag 4 and
 * the default branch make up the destroy chain. Every step except tag 2 returns its input
 * unchanged.
 */
package unnamed;

import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactInstance;

import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ReactHostReloadTask implements TaskStep {
	
	public final byte $tag;
	
	public final StepFunction stepCallback;
	public final ReactHostImpl reactHost;

	public ReactHostReloadTask(StepFunction step, ReactHostImpl host, final byte $tag) {
		this.$tag = $tag;
		reactHost = host;
		stepCallback = step;
	}

	@Override
	public final Object runTask(final ReactResult input) {
		final StepFunction fx = stepCallback;
		final ReactHostImpl cls = reactHost;
		final AtomicInteger counter = ReactHostImpl.x;
		
		switch ($tag) {

			case 0:

				ReactInstance result2 = (ReactInstance)fx.invoke(input, "2: Surface shutdown");

				// A null instance is logged as a skip and the input still flows on, so later steps
				// run either way.
				if (result2 == null) {
					cls.i("getOrCreateReloadTask()", "Skipping surface shutdown: ReactInstance null", null);
				} else {
					cls.k("getOrCreateReloadTask()", result2);
				}

				return input;
			case 1:

				fx.invoke(input, "3: Destroying ReactContext");
				CopyOnWriteArrayList<Thunk> detachListeners = cls.s;
				ContextRef reactContextHolder = cls.k;
				ReactLogger logger = cls.n;
				// Detach listeners run before the memory pressure listener is removed and the
				// context reference is reset. The copy-on-write list is iterated over a snapshot,
				// so a listener that changes the list does not break the loop.
				Iterator<Thunk> thunkIterator = (Iterator<Thunk>)detachListeners.iterator();
				
				while (thunkIterator.hasNext()) {
					Thunk listener = thunkIterator.next();
					listener.invoke();
				}
				MemoryPressureBridge bridge = cls.p;
				if (bridge != null) {
					logger.log("getOrCreateReloadTask()", "Removing memory pressure listener");
					MemoryPressureRegistry registry = cls.g;
					// getClass throws NullPointerException if the registry is null, before the
					// listener is removed.
					registry.getClass();
					registry.listeners.remove(bridge);
				}

				ReactContextHolder currentContext = (ReactContextHolder)reactContextHolder.get();
				if (currentContext != null) {
					logger.log("getOrCreateReloadTask()", "Resetting ReactContext ref");
					reactContextHolder.reset();
					logger.log("getOrCreateReloadTask()", "Destroying ReactContext");
					currentContext.destroy();
				}
				return input;
			case 2:

				ReactInstance reactInstance = (ReactInstance)fx.invoke(input, "4: Destroying ReactInstance");

				if (reactInstance == null) {
					cls.i("getOrCreateReloadTask()", "Skipping ReactInstance.destroy(): ReactInstance null", null);
				} else {
					logger = cls.n;
					logger.log("getOrCreateReloadTask()", "Resetting ReactInstance ptr");
					// The instance pointer is cleared before destroy is called on it, so the host
					// no longer refers to an instance being torn down.
					cls.j = null;
					logger.log("getOrCreateReloadTask()", "Destroying ReactInstance");
					reactInstance.c();
				}
				ReactLogger logger2 = cls.n;
				logger2.log("getOrCreateReloadTask()", "Resetting start task ref");
				logger2.log("getOrCreateReactInstanceTask()", null);

				// This step returns the result of enqueuing a new ReloadStartTask on cls.i instead
				// of the input, so the chain goes on from that start task.
				return (ReactResult) cls.i.enqueue(new ReloadStartTask(cls, (byte) 0));
			case 3:

				ReactInstance instanceHolder = (ReactInstance)fx.invoke(input, "5: Restarting surfaces");

				if (instanceHolder == null) {
					cls.i("getOrCreateReloadTask()", "Skipping surface restart: ReactInstance null", null);
				} else {
					cls.n.log("getOrCreateReloadTask()", "Restarting previously running React Native Surfaces");
					Object registryHolder = cls.h;
					// The surface set is iterated while its monitor is held, so any other code
					// that locks cls.h cannot change it while each surface is restarted on the
					// instance.
					synchronized (registryHolder) {
						java.lang.Iterable surfaceRegistry = (java.lang.Iterable)cls.h;
						Iterator<Surface2> surfaceIterator = surfaceRegistry.iterator();
						Iterator<Surface2> surfaceItr = surfaceIterator;
						
						while (surfaceItr.hasNext()) {
							Surface2 surface = (Surface2)surfaceItr.next();
							instanceHolder.g(surface);
						}
					}
				}
				return input;
			case 4:

				ReactInstance result = (ReactInstance)fx.invoke(input, "2: Stopping surfaces");

				if (result == null) {
					cls.i("getOrCreateDestroyTask()", "Skipping surface shutdown: ReactInstance null", null);
				} else {
					cls.k("getOrCreateDestroyTask()", result);
					Object registryHolder = cls.h;
					synchronized (registryHolder) {
						// The destroy chain empties the surface set after shutdown. The reload
						// chain's tag 0 step leaves it intact, which is what lets tag 3 restart
						// those surfaces.
						HashSet surfaceRegistry = (HashSet)cls.h;
						surfaceRegistry.clear();
					}
				}
				return input;
			default:
				ReactInstance instanceToDestroy = (ReactInstance)fx.invoke(input, "4: Destroying ReactInstance");

				if (instanceToDestroy == null) {
					cls.i("getOrCreateDestroyTask()", "Skipping ReactInstance.destroy(): ReactInstance null", null);
				} else {
					logger = cls.n;
					logger.log("getOrCreateDestroyTask()", "Resetting ReactInstance ptr");
					cls.j = null;
					logger.log("getOrCreateDestroyTask()", "Destroying ReactInstance");
					instanceToDestroy.c();
				}

				cls.n.log("getOrCreateDestroyTask()", "Resetting start/destroy task ref");
				// The start/destroy task reference is cleared even when no instance existed.
				cls.w = null;

				return input;
		}
	}
}
