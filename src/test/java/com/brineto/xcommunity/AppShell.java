/*
 * Runs the app interactively from standard input inside Robolectric, for a person to try by hand.
 * run() points the app at a server (a StandInServer on a free port unless -Dxcommunity.server is
 * already set), starts an AppDriver on SplashActivity, then loops over input lines. Each line
 * becomes one AppDriver call and is followed by a 1.5 second pause. After that it prints any new
 * toast, each Intent that newly appeared in app.outside, and a description of the top screen. The
 * server it started is stopped once input ends or "quit" is read.
 */
package com.brineto.xcommunity;

import android.content.Intent;
import android.os.Environment;

import com.brineto.xcommunity.activity.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import standin.StandInServer;

/**
 * The start command's app: SplashActivity in its host Robolectric, driven by lines on standard input
 * (show, tap ID|TEXT, type ID TEXT, swipe ID|TEXT, back, wait ID|TEXT, photo PATH, quit). After each line it
 * prints what the app sent to other apps, such as the dialer. Without -Dxcommunity.server it starts the
 * stand-in server itself.
 */
@RunWith(RobolectricTestRunner.class)
public class AppShell {
    @Test
    public void run() throws Exception {
        StandInServer server = null;
        // A server given on the command line is used as is, and then this method never stops it.
        if (System.getProperty("xcommunity.server") == null) {
            server = StandInServer.start(0);
            String url = "http://127.0.0.1:" + server.port() + "/";
            System.setProperty("xcommunity.server", url);
            // Uploads go to the same server under "upload", so one process answers both data and
            // file requests.
            System.setProperty("qiniu.upload.url", url + "upload");
            System.out.println("stand-in server at " + url);
        }
        AppDriver app = new AppDriver();
        app.start(SplashActivity.class);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Counts already shown are remembered so that only toasts raised by the current command
        // get printed.
        int toasts = ShadowToast.shownToastCount();
        int sent = 0;
        // The first pass uses "show", which falls to the default case and only prints the starting
        // state. The loop ends on "quit" or at end of input, when readLine returns null.
        for (String line = "show"; line != null && !line.trim().equals("quit"); line = in.readLine()) {
            // The limit of 3 keeps spaces in typed text: "type remark two words" splits into
            // ["type", "remark", "two words"].
            String[] w = line.trim().split(" ", 3);
            try {
                switch (w[0]) {
                    // The argument is cut from the trimmed line rather than taken from w, so a
                    // label with spaces stays whole. A bare "tap" throws from substring, and the
                    // catch below prints it.
                    case "tap": app.tap(line.trim().substring(4)); break;
                    case "type": app.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "swipe": app.swipe(w[1]); break;
                    case "back": app.back(); break;
                    case "wait": app.waitFor(line.trim().substring(5)); break;
                    case "photo": photo(line.trim().substring(6)); break;
                    default: break;
                }
                // Every command, even an unknown one, holds for 1500 ms of wall-clock time through
                // app.await before output is printed.
                long until = System.currentTimeMillis() + 1500;
                app.await("a moment to pass", () -> System.currentTimeMillis() > until);
            } catch (Throwable e) {
                System.out.println("! " + e);
            }
            // If several toasts appeared during one command, only the one AppDriver.toast()
            // returns is printed.
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("toast: " + AppDriver.toast());
            }
            // sent only grows, so each outgoing Intent is printed once, in the order it was
            // recorded.
            for (; sent < app.outside.size(); sent++) {
                Intent intent = app.outside.get(sent);
                System.out.println("to another app: " + intent.getAction() + (intent.getData() == null ? "" : " " + intent.getData()));
            }
            System.out.println(app.top() == null ? "(app closed)" : app.describe());
            System.out.print("> ");
            System.out.flush();
        }
        if (server != null) {
            server.stop();
        }
    }

    /** Copies a file of this machine into the device's Pictures folder, where the photo picker looks. */
    private static void photo(String path) throws IOException {
        // The copy keeps the source file's name and overwrites a file of that name already in
        // Pictures.
        File from = new File(path), dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Files.copy(from.toPath(), new File(dir, from.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
