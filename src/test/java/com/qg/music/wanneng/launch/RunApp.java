/*
 * Runs AppSession through JUnitCore from a main method and prints each failure's header, message
 * and stack trace to standard error. It exits with 0 when the run passed and 1 otherwise.
 */
package com.qg.music.wanneng.launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric as a program (not part of the unit tests):
 *   mvn -q test-compile exec:exec@run-app [-Dapp.seconds=N]   (N=0: run until killed)
 * Robolectric only runs inside its JUnit runner, so this main() hands AppSession to JUnitCore.
 */
public class RunApp {
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(AppSession.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTestHeader() + ": " + f.getMessage());
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
