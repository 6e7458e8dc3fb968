/*
 * Resolves the WebView provider factory once, during class initialisation, by loading the boundary
 * handler and adapting it through a reflective cast.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public abstract class WebViewProviderLoader {

    /**
     * Provider factory backed by the WebView boundary interface, or a fallback when its classes are missing.
     */
    public static final ProviderFactory webViewProviderFactory;

    static {
        ProviderFactory local;
        try {
            InvocationHandler invocationHandler = GlueLoader.loadProviderFactoryHandler();
            local = new ProviderFactoryAdapter((WebViewProviderFactoryBoundaryInterface)
                    BoundaryReflection.castToSuppLibClass(WebViewProviderFactoryBoundaryInterface.class, invocationHandler));

        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            NullChecks.rethrow(e);
            // Reached only if rethrow returns; the assignment lets the final field be definitely
            // assigned on every path.
            local = null;
        } catch (ClassNotFoundException e) {
            // Missing boundary classes select the fallback provider instead of failing class
            // loading.
            local = new FallbackProvider((byte) 4, false);
        }
        webViewProviderFactory = local;
    }
}
