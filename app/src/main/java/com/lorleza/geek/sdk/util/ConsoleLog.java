/*
 * Writes a message to standard output with a fixed SDK prefix.
 */
package com.lorleza.geek.sdk.util;

public final class ConsoleLog {
    public static void printToConsole(String msg) {
        System.out.println("GEEK_SDK " + msg);
    }
}
