/*
 * Stand-in for a phone with the app installed, run by `./start app`: boots the app under
 * Robolectric from its manifest, launches the LAUNCHER activity and reads a person's commands on
 * standard input.
 */
package com.meldalio.storytime.device;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Iterator;

public final class Device {

    private static final String USAGE = String.join("\n",
            "usage: ./start app [--server URL] [--no-expansion-files] [--no-screen-lock]",
            "                   [--facebook-name NAME] [--facebook-picture URL] [--picture FILE] [--screens DIR]");

    private static final String COMMANDS = String.join("\n",
            "commands:",
            "  show                 the screen's visible texts (#id text) and a PNG of it",
            "  tap <id or text>     taps a view",
            "  type <id> <text>     types text into a field, replacing what it held",
            "  back                 the back button",
            "  pull <id or text>    pulls a list down with a finger (pull to refresh)",
            "  allow | deny         answers the app's request for a permission",
            "  notifications        the posted notifications",
            "  open <text>          taps the notification holding the text",
            "  contact <name> <number>  adds an entry to the phone's contacts",
            "  wait [seconds]       lets time pass (default 2), so answers and pushes arrive",
            "  quit");

    private Device() {
    }

    public static void main(String[] args) {
        System.setProperty("storytime.api.baseUrl", "http://127.0.0.1:8080/mobileapp/");
        Iterator<String> it = Arrays.asList(args).iterator();
        while (it.hasNext()) {
            String arg = it.next();
            if ("--server".equals(arg) && it.hasNext()) {
                System.setProperty("storytime.api.baseUrl", it.next());
            } else if ("--no-expansion-files".equals(arg)) {
                System.setProperty("storytime.device.noExpansionFiles", "true");
            } else if ("--no-screen-lock".equals(arg)) {
                System.setProperty("storytime.device.noScreenLock", "true");
            } else if ("--facebook-name".equals(arg) && it.hasNext()) {
                System.setProperty("storytime.facebook.name", it.next());
            } else if ("--facebook-picture".equals(arg) && it.hasNext()) {
                System.setProperty("storytime.facebook.picture", it.next());
            } else if ("--picture".equals(arg) && it.hasNext()) {
                System.setProperty("storytime.device.picture", new File(it.next()).getAbsolutePath());
            } else if ("--screens".equals(arg) && it.hasNext()) {
                System.setProperty("storytime.device.screens", it.next());
            } else {
                System.out.println(USAGE);
                System.exit(2);
            }
        }
        // Options reach the session as system properties: Robolectric loads its classes anew.
        Result result = new JUnitCore().run(Session.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The phone's life, from boot to quit, inside Robolectric's Android environment. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Session {

        @Test
        public void run() throws Exception {
            Phone phone = new Phone();
            phone.setScreenLock(!Boolean.getBoolean("storytime.device.noScreenLock"));
            if (!Boolean.getBoolean("storytime.device.noExpansionFiles")) {
                ExpansionFiles.install();
            }
            phone.launch();
            System.out.println(COMMANDS);
            show(phone);
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            int shot = 0;
            String line;
            System.out.print("> ");
            System.out.flush();
            while ((line = in.readLine()) != null) {
                String[] words = line.trim().split("\\s+", 3);
                String command = words[0];
                // What follows the command, spaces kept: a view's text, a notification's, a contact.
                String rest = line.trim().substring(command.length()).trim();
                try {
                    if ("quit".equals(command)) {
                        return;
                    } else if ("show".equals(command)) {
                        show(phone);
                        File file = phone.screenshot(new File(System.getProperty("storytime.device.screens", "target/screens"), "screen-" + (++shot) + ".png"));
                        System.out.println("screenshot: " + file.getAbsolutePath());
                    } else if ("tap".equals(command) && words.length > 1) {
                        System.out.println(phone.tap(rest) ? "tapped" : "no such view: " + rest);
                        phone.waitFor(300);
                        toasts(phone);
                    } else if ("type".equals(command) && words.length > 2) {
                        System.out.println(phone.type(words[1], words[2]) ? "typed" : "no such field: " + words[1]);
                    } else if ("pull".equals(command) && words.length > 1) {
                        System.out.println(phone.pull(rest) ? "pulled" : "no such view: " + rest);
                        toasts(phone);
                    } else if (("allow".equals(command) || "deny".equals(command)) && phone.permissionsAsked() != null) {
                        phone.answerPermissions("allow".equals(command));
                        toasts(phone);
                    } else if ("notifications".equals(command)) {
                        for (String notification : phone.notifications()) {
                            System.out.println("  " + notification);
                        }
                    } else if ("open".equals(command) && words.length > 1) {
                        System.out.println(phone.openNotification(rest) ? "opened" : "no such notification: " + rest);
                        toasts(phone);
                    } else if ("contact".equals(command) && words.length > 2) {
                        String[] entry = rest.split("\\s+(?=[+0-9])", 2);
                        phone.addContact(entry[0], entry[1]);
                        System.out.println("added");
                    } else if ("back".equals(command)) {
                        phone.back();
                        toasts(phone);
                    } else if ("wait".equals(command)) {
                        double seconds = words.length > 1 ? Double.parseDouble(words[1]) : 2;
                        phone.waitFor((long) (seconds * 1000));
                        toasts(phone);
                    } else if (!command.isEmpty()) {
                        System.out.println(COMMANDS);
                    }
                } catch (RuntimeException e) {
                    System.out.println("the app failed: " + e);
                    e.printStackTrace(System.out);
                }
                if (phone.current() == null) {
                    System.out.println("(the app has closed)");
                    return;
                }
                System.out.print("> ");
                System.out.flush();
            }
        }

        private static void show(Phone phone) {
            System.out.println("== " + (phone.current() == null ? "(nothing)" : phone.current().getClass().getSimpleName()));
            for (String text : phone.texts()) {
                System.out.println("  " + text);
            }
            if (phone.permissionsAsked() != null) {
                System.out.println("  (the app asks for " + String.join(", ", phone.permissionsAsked())
                        + ": allow or deny)");
            }
            toasts(phone);
        }

        private static void toasts(Phone phone) {
            for (String toast : phone.newToasts()) {
                System.out.println("toast: " + toast);
            }
        }
    }
}
