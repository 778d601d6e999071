/*
 * Provides logging entry points for int and String messages, with optional tags, each gated on
 * debugEnabled. Every method only tests the flag and at most builds a local string; none writes
 * output, so calls have no visible effect whatever the flag's value.
 */
package com.rennofen.store.util;

public class Logger {
    private static final String logTag = "amez";

    /**
     * Public and mutable, so any caller can switch it at run time; it is false by default.
     */
    public static boolean debugEnabled = false;

    public static void logDebug(int log) {
        if (debugEnabled) {
            // Appending an empty string turns the int into its decimal text, for example 42 into
            // "42".
            String msg = log + "";
        }
    }

    public static void logDebug(String log) {
        if (debugEnabled) {
            String msg = log + "";
        }
    }

    public static final void logError(int log) {
        if (debugEnabled) {
            String msg = log + "";
        }
    }

    public static final void logError(String log) {
        if (debugEnabled) {
        }
    }

    public static void logWarning(int log) {
        if (debugEnabled) {
            String msg = log + "";
        }
    }

    public static void logWarning(String log) {
        if (debugEnabled) {
        }
    }

    public static void logInfo(int log) {
        if (debugEnabled) {
            String msg = log + "";
        }
    }

    public static void logInfo(String log) {
        if (debugEnabled) {
        }
    }

    public static void logVerbose(int log) {
        if (debugEnabled) {
            String msg = log + "";
        }
    }

    public static void logVerbose(String log) {
        if (debugEnabled) {
        }
    }

    public static void logDebug(String tag, String log) {
        if (debugEnabled) {
            String msg = log + "";
        }
    }

    public static final void logError(String tag, String log) {
        if (debugEnabled) {
        }
    }

    public static void logWarning(String tag, String log) {
        if (debugEnabled) {
        }
    }

    public static void logInfo(String tag, String log) {
        if (debugEnabled) {
        }
    }

    public static void logVerbose(String tag, String log) {
        if (debugEnabled) {
        }
    }
}
