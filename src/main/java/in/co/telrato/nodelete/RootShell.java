/*
 * Runs commands as root through static helpers. execute starts su, writes one command followed by
 * exit, reads everything the shell prints and stores it in a static field that getOutput returns
 * until the next execute. isRootAvailable only checks that a file named su exists in a PATH
 * directory or in SU_DIRS, without running it. Because the output is shared, a caller has to read
 * getOutput right after its own execute, before any other execute runs.
 */
package in.co.telrato.nodelete;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Runs commands in a root shell and keeps what the last one printed.
 */
public class RootShell {
    private static final String TAG = "RootShell";
    private static final String[] SU_DIRS = {"/system/bin", "/system/xbin", "/sbin", "/su/bin", "/system/sbin"};
    private static String output = "";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    /**
     * Writes the command to a started su, waits for it and keeps its output, standard error
     * included, for getOutput.
     */
    public static void execute(String tag, String label, String command, boolean flag) {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            // Merging stderr into stdout keeps error messages in the output and leaves only one
            // stream to read.
            Process su = new ProcessBuilder("su").redirectErrorStream(true).start();
            OutputStream in = su.getOutputStream();
            // The trailing exit ends the shell after the command, so the read loop below reaches
            // end of stream.
            in.write((command + "\nexit\n").getBytes());
            in.close();
            InputStream out = su.getInputStream();
            byte[] buffer = new byte[1024];
            int read;
            while ((read = out.read(buffer)) != -1) {
                printed.write(buffer, 0, read);
            }
            su.waitFor();
        } catch (Exception e) {
            log(tag + ": " + label + " could not run: " + e);
        }
        // After a failure this is whatever was read before the error, possibly empty, so getOutput
        // never returns an older command's text.
        output = printed.toString();
        log(tag + ": " + label + " " + command + " -> " + output);
    }

    public static String getOutput() {
        return output;
    }

    public static boolean isRootAvailable() {
        String path = System.getenv("PATH");
        // With PATH set to /usr/bin:/bin, the search runs /usr/bin, /bin, then /system/bin and the
        // rest of SU_DIRS. With a null PATH, only SU_DIRS are checked.
        String dirs = (path == null ? "" : path + ":") + String.join(":", SU_DIRS);
        for (String dir : dirs.split(":")) {
            if (new File(dir, "su").exists()) {
                return true;
            }
        }
        return false;
    }
}
