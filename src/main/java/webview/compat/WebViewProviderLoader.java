/*
 * Resolves the WebView provider factory once, when the class is loaded, and publishes it in a
 * static final field. The InvocationHandler from the helper call is proxied as the boundary
 * factory and wrapped in a kind-0 ProviderWrapper. If no class is found, a fallback factory is
 * used.
 */
package webview.compat;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import app.serial.AbstractDecoder;
import logging.AppLogger;

public abstract class WebViewProviderLoader {
    public static final ProviderFactory provider;

    static {
        ProviderFactory factory;
        try {
            InvocationHandler invocationHandler = com.bumptech.glide.e_2.l();
            factory = new ProviderWrapper((WebViewProviderFactoryBoundaryInterface) AbstractDecoder.newProxy(WebViewProviderFactoryBoundaryInterface.class, invocationHandler), 0);
        } catch (IllegalAccessException e) {
            // Reflection and access failures are logged and leave provider null, so callers must
            // handle a null provider.
            AppLogger.logError(e);
            factory = null;
        } catch (InvocationTargetException e) {
            AppLogger.logError(e);
            factory = null;
        } catch (ClassNotFoundException e) {
            // no provider factory class available, use the fallback
            factory = new FallbackProviderFactory();
        } catch (NoSuchMethodException e) {
            AppLogger.logError(e);
            factory = null;
        }
        provider = factory;
    }
}
