/*
 * Log thresholds in ascending order; Logger compares them by ordinal position.
 */
package app.log;

public enum LogLevel {
	VERBOSE, DEBUG, INFO, WARNING, ERROR, NONE
}
