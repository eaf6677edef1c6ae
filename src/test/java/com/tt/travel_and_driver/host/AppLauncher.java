package com.tt.travel_and_driver.host;

import com.tt.travel_and_driver.login.acticity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Starts the app under Robolectric as its host and lets a person use it. It prints the screen in
 * front and reads one action a line, from standard input or from the file named as the first
 * argument; while it waits for a typed line, time passes as in wait:
 * <pre>
 *   type ID TEXT    type TEXT into the field ID
 *   tap ID|TEXT     tap the view with that id name or text (a link inside a text too)
 *   back            press back
 *   picture         answer the camera or gallery the app opened with a picture
 *   wait N          let N seconds pass
 *   show            print the screen again
 *   quit
 * </pre>
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    public static void main(String[] args) {
        // The test runs in Robolectric's own class loader, so the file goes over as a property.
        if (args.length > 0) {
            System.setProperty("launcher.script", args[0]);
        }
        Result result = JUnitCore.runClasses(AppLauncher.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String script = System.getProperty("launcher.script");
        AppHost host = new AppHost().start(WelcomeActivity.class);
        System.out.print(host.describe());
        BufferedReader in = new BufferedReader(script != null ? new FileReader(script) : new InputStreamReader(System.in));
        BlockingQueue<String> typed = new LinkedBlockingQueue<>();
        if (script == null) {
            // Lines typed by hand are read aside, so that the app's time runs while its user is idle.
            new Thread(() -> {
                try {
                    for (String line; (line = in.readLine()) != null; ) {
                        typed.add(line);
                    }
                } catch (IOException ignored) {
                }
                typed.add("quit");
            }).start();
        }
        for (String line; (line = script != null ? in.readLine() : next(typed, host)) != null; ) {
            String[] words = line.trim().split("\\s+", 3);
            System.out.println("> " + line.trim());
            try {
                switch (words[0]) {
                    case "type":
                        host.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "tap":
                        host.tap(line.trim().substring(4).trim());
                        break;
                    case "back":
                        host.back();
                        break;
                    case "picture":
                        host.answerWithPicture();
                        break;
                    case "wait":
                        host.waitMillis((long) (Double.parseDouble(words[1]) * 1000));
                        break;
                    case "quit":
                        return;
                    case "show":
                    case "":
                        break;
                    default:
                        System.out.println("unknown action: " + words[0]);
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e.getMessage());
            }
            System.out.print(host.describe());
        }
    }

    private static String next(BlockingQueue<String> typed, AppHost host) throws InterruptedException {
        String line;
        while ((line = typed.poll()) == null) {
            host.waitMillis(100);
        }
        return line;
    }
}
