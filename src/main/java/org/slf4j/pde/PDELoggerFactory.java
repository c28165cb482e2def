package org.slf4j.pde;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;
import org.slf4j.Marker;

/**
 * The {@link ILoggerFactory} whose loggers write into the log service tracked
 * by {@link SLF4jPlugin}.
 */
public class PDELoggerFactory implements ILoggerFactory {

	/**
	 * Return a logger that passes each call on to the log service's logger of
	 * the given name, dropping markers.
	 */
	public Logger getLogger(String name) {
		// The log service's logger is fetched once here and kept by the proxy for every later
		// call.
		final org.osgi.service.log.Logger logger = SLF4jPlugin.getDefault()
				.getLogServiceTracker().getService().getLogger(name);
		return (Logger) Proxy.newProxyInstance(Logger.class.getClassLoader(),
				new Class<?>[] { Logger.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method,
							Object[] args) throws Throwable {
						Class<?>[] types = method.getParameterTypes();
						// OSGi loggers take no markers, so a leading Marker parameter and its
						// argument are dropped.
						int from = types.length > 0 && types[0] == Marker.class ? 1 : 0;
						types = Arrays.copyOfRange(types, from, types.length);
						// There is no (String, Throwable) overload; the (String, Object) one
						// treats a trailing Throwable as the entry's exception.
						if (types.length == 2 && types[1] == Throwable.class) {
							types[1] = Object.class;
						}
						// Object methods such as toString run on the wrapped logger itself.
						Class<?> target = method.getDeclaringClass() == Object.class ? Object.class
								: org.osgi.service.log.Logger.class;
						return target.getMethod(method.getName(), types).invoke(logger,
								args == null ? null : Arrays.copyOfRange(args, from, args.length));
					}
				});
	}
}
