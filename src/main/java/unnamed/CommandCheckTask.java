/*
 * Runnable that runs a decoded shell command and sets AppHelper.initialized to true only when the
 * first output line equals a decoded expected string.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public final class CommandCheckTask implements Runnable {

    public static final CommandCheckTask INSTANCE = new CommandCheckTask();

    @Override
    public final void run() {
        try {
            Process process = Runtime.getRuntime().exec(StringCipher.decode(""));
            InputStreamReader inputStreamReader = new InputStreamReader(process.getInputStream());
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            // A null first line never matches; exec or read failures are printed and leave the
            // flag unchanged.
            if (StringCipher.decode("").equals(bufferedReader.readLine())) {
                AppHelper.initialized = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
