/*
 * Writes messages to the Android log at five severities, each checked against a static minimum
 * level unless forceLog is set. When includeCallerInfo is on, the tag becomes the calling file's
 * name and the message gets the caller's line number, both read from a fresh stack trace.
 */
package app.log;

import android.util.Log;

public final class Logger {

	/**
	 * Minimum level to log; VERBOSE has ordinal 0, so every level passes.
	 */
	private static LogLevel level = LogLevel.VERBOSE;
	private static boolean includeCallerInfo = true;

	/**
	 * While true, each method logs without consulting level, so as initialized nothing is
	 * filtered.
	 */
	private static boolean forceLog = true;

	/**
	 * True when target is at or above the threshold: with level INFO (2), WARNING (3) passes and
	 * DEBUG (1) does not.
	 */
	public static boolean isLoggable(LogLevel target) {
		return level.ordinal() <= target.ordinal();
	}

	// Each method tags the message with the caller's file name and line number.
	public static void verbose(String msg) {
		if (forceLog || isLoggable(LogLevel.VERBOSE)) {
			// Single-space tag used when caller info is off.
			String tag = " ";
			if (includeCallerInfo) {
				// Index 0 is this method's own frame, so index 1 is the code that called verbose.
				StackTraceElement[] traces = new Exception().getStackTrace();
				int line = traces[1].getLineNumber();
				tag = traces[1].getFileName();
				msg = "[ln_" + (line) + "]  " + msg;
			}
			Log.v(tag, msg);
		}
	}

	public static void debug(String msg) {
		if (forceLog || isLoggable(LogLevel.DEBUG)) {
			String tag = " ";
			if (includeCallerInfo) {
				StackTraceElement[] traces = new Exception().getStackTrace();
				int line = traces[1].getLineNumber();
				tag = traces[1].getFileName();
				msg = "[ln_" + (line) + "]  " + msg;
			}
			Log.d(tag, msg);
		}
	}

	public static void info(String msg) {
		if (forceLog || isLoggable(LogLevel.INFO)) {
			String tag = " ";
			if (includeCallerInfo) {
				StackTraceElement[] traces = new Exception().getStackTrace();
				int line = traces[1].getLineNumber();
				tag = traces[1].getFileName();
				msg = "[ln_" + (line) + "]  " + msg;
			}
			Log.i(tag, msg);
		}
	}

	public static void warning(String msg) {
		if (forceLog || isLoggable(LogLevel.WARNING)) {
			String tag = " ";
			if (includeCallerInfo) {
				StackTraceElement[] traces = new Exception().getStackTrace();
				int line = traces[1].getLineNumber();
				tag = traces[1].getFileName();
				msg = "[ln_" + (line) + "]  " + msg;
			}
			Log.w(tag, msg);
		}
	}

	public static void error(String msg) {
		if (forceLog || isLoggable(LogLevel.ERROR)) {
			String tag = " ";
			if (includeCallerInfo) {
				StackTraceElement[] traces = new Exception().getStackTrace();
				int line = traces[1].getLineNumber();
				tag = traces[1].getFileName();
				msg = "[ln_" + (line) + "]  " + msg;
			}
			Log.e(tag, msg);
		}
	}

}
