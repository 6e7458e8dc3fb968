/*
 * Backs a dynamic proxy of a service interface. Each call on the proxy arrives at invoke, which
 * serves Object methods on the handler itself, hands default interface methods to the current
 * platform, and runs every other method through a MethodHandler. That handler is parsed once per
 * Method and kept in the factory's methodCache, which is shared across threads. A placeholder lock
 * entry lets one thread parse while the others wait for its result.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ProxyInvocationHandler implements InvocationHandler {
    public final ServiceFactory factory;
    public final Class serviceClass;
    public final Object[] emptyArgs;

    public ProxyInvocationHandler(ServiceFactory factory, Class serviceClass) {
        this.factory = factory;
        this.serviceClass = serviceClass;
        this.emptyArgs = new Object[0];
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Class cls = this.serviceClass;
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        // Null args mean a no-argument call. A shared empty array is passed instead, so later code
        // never sees null.
        if (args == null) {
            args = this.emptyArgs;
        }
        RuntimePlatform platform = PlatformHolder.CURRENT;
        if (platform.isDefaultMethod(method)) {
            return platform.invokeDefaultMethod(method, cls, proxy, args);
        }
        ServiceFactory serviceFactory = this.factory;
        while (true) {
            Object cached = serviceFactory.methodCache.get(method);
            MethodHandler handler = null;
            if (cached instanceof MethodHandler) {
                handler = (MethodHandler) cached;
            } else {
                if (cached == null) {
                    // a lock object marks the method as being parsed by this thread
                    Object lock = new Object();
                    synchronized (lock) {
                        // Only the thread whose putIfAbsent succeeds parses. It holds the
                        // placeholder's monitor until the real handler is stored, so threads
                        // synchronizing on the placeholder block until then.
                        cached = serviceFactory.methodCache.putIfAbsent(method, lock);
                        if (cached == null) {
                            try {
                                handler = MethodHandler.parse(serviceFactory, cls, method);
                            } catch (Throwable th) {
                                // A failed parse removes the placeholder, so waiting threads see
                                // null and retry, and a later call can parse again.
                                serviceFactory.methodCache.remove(method);
                                throw th;
                            }
                            serviceFactory.methodCache.put(method, handler);
                        }
                    }
                }
                if (handler == null) {
                    // wait for the parsing thread, then retry if it failed
                    synchronized (cached) {
                        Object resolved = serviceFactory.methodCache.get(method);
                        if (resolved == null) {
                            // Null here means the parsing thread failed. The loop starts over, and
                            // this thread may become the parser.
                            continue;
                        }
                        handler = (MethodHandler) resolved;
                    }
                }
            }
            MethodCall call = new MethodCall(handler.service, proxy, args, handler.method, handler.parameters);
            return handler.invoke(call, args);
        }
    }
}
