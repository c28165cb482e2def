/*
 * Starts an Equinox framework with its storage under target/osgi, collects every log entry through
 * a listener on the log reader service, then starts the plugin against the framework's context and
 * logs three calls through SLF4J. After the plugin and framework stop, the collected entries are
 * checked.
 */
package org.slf4j.pde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.equinox.log.SynchronousLogListener;
import org.eclipse.osgi.launch.EquinoxFactory;
import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.osgi.service.log.LogEntry;
import org.osgi.service.log.LogLevel;
import org.osgi.service.log.LogReaderService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MarkerFactory;

/**
 * Logs through SLF4J into the log service of a running Equinox framework.
 */
public class SLF4jPluginTest {

	/**
	 * Formatted and marked calls above the log level arrive as log entries.
	 */
	@Test
	public void logsIntoTheLogService() throws Exception {
		Framework framework = new EquinoxFactory().newFramework(Collections
				.singletonMap("org.osgi.framework.storage", "target/osgi"));
		framework.start();
		BundleContext context = framework.getBundleContext();
		final List<LogEntry> entries = new ArrayList<LogEntry>();
		context.getService(context.getServiceReference(LogReaderService.class))
				.addLogListener(new SynchronousLogListener() {
					public void logged(LogEntry entry) {
						entries.add(entry);
					}
				});
		SLF4jPlugin plugin = new SLF4jPlugin();
		// Started before the logger is fetched.
		plugin.start(context);
		Logger logger = LoggerFactory.getLogger("test");
		Exception failure = new Exception();
		logger.info("below the level");
		logger.warn("a {}", "b");
		// The marker should not reach the entry, and the trailing exception should become the
		// entry's exception.
		logger.error(MarkerFactory.getMarker("m"), "c", failure);
		plugin.stop(context);
		framework.stop();
		// The info call is expected to leave no entry.
		assertEquals(2, entries.size());
		assertEquals(LogLevel.WARN, entries.get(0).getLogLevel());
		assertEquals("a b", entries.get(0).getMessage());
		assertEquals("c", entries.get(1).getMessage());
		assertSame(failure, entries.get(1).getException());
	}
}
