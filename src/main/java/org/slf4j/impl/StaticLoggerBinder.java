package org.slf4j.impl;

import org.slf4j.ILoggerFactory;
import org.slf4j.pde.PDELoggerFactory;
import org.slf4j.spi.LoggerFactoryBinder;

/**
 * The binding of {@link LoggerFactory} class with an actual instance of
 * {@link ILoggerFactory} is performed using information returned by this class.
 * 
 */
public class StaticLoggerBinder implements LoggerFactoryBinder {

	/**
	 * The unique instance of this class.
	 * 
	 */
	private static final StaticLoggerBinder SINGLETON = new StaticLoggerBinder();

	/**
	 * This class has a private default constructor
	 */
	private StaticLoggerBinder() {
	}

	/**
	 * Return the singleton of this class.
	 * 
	 * @return the StaticLoggerBinder singleton
	 */
	public static final StaticLoggerBinder getSingleton() {
		return SINGLETON;
	}

	/**
	 * Declare the version of the SLF4J API this implementation is compiled
	 * against.
	 */
	public static final String REQUESTED_API_VERSION = new String("1.6.99");

	/**
	 * Taken from the class literal, so the reported name stays in step with the factory type
	 * created below, and follows a rename or move.
	 */
	private static final String LOGGER_FACTORY_CLASS_STR = PDELoggerFactory.class
			.getName();

	/**
	 * The ILoggerFactory instance returned by the
	 * {@link #getLoggerFactory method}
	 */
	private final ILoggerFactory loggerFactory = new PDELoggerFactory();

	/**
	 * Returns the factory of this binder.
	 */
	public ILoggerFactory getLoggerFactory() {
		// The same factory is returned on every call for the life of the singleton binder.
		return loggerFactory;
	}

	/**
	 * Currently, this method always returns the string
	 * {@value #LOGGER_FACTORY_CLASS_STR}.
	 */
	public String getLoggerFactoryClassStr() {
		return LOGGER_FACTORY_CLASS_STR;
	}
}
