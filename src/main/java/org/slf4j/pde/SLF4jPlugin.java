package org.slf4j.pde;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.equinox.log.ExtendedLogService;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

public class SLF4jPlugin extends Plugin {

	private static SLF4jPlugin plugin;
	private ServiceTracker<ExtendedLogService, ExtendedLogService> logServiceTracker;

	public SLF4jPlugin() {
		// The framework creates this instance; the static field lets getDefault reach it even
		// before start runs.
		plugin = this;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Assumes the LogService is available at the time this plugin starts.
		logServiceTracker = new ServiceTracker<ExtendedLogService, ExtendedLogService>(
				context, context.getServiceReference(ExtendedLogService.class), null);
		logServiceTracker.open();

	}

	@Override
	public void stop(BundleContext context) throws Exception {
		super.stop(context);
		logServiceTracker.close();
		logServiceTracker = null;
		// Cleared last, so getDefault returns null once the bundle has stopped, as
		// getLogServiceTracker does for the tracker.
		plugin = null;
	}

	/**
	 * Return the plugin singleton instance.
	 * 
	 * @return the plugin singleton instance.
	 */
	public static SLF4jPlugin getDefault() {
		return plugin;
	}

	/**
	 * Return the log service tracker.
	 * 
	 * @return the log service tracker.
	 */
	public ServiceTracker<ExtendedLogService, ExtendedLogService> getLogServiceTracker() {
		return logServiceTracker;
	}
}
