/*
 * Runnable that runs the reboot command through su -c, waits for that process to exit and then
 * finishes the Reboot activity. On an exception it prints the stack trace and leaves the activity
 * open.
 */
package app.menu.ui;

import checks.Preconditions;
import com.dinhlap.menu.power.Reboot;

public final class RebootRunnable implements Runnable {
    public final String command;
    public final Reboot reboot;

    @Override
    public final void run() {
        String rebootCommand = this.command;
        Reboot owner = this.reboot;
        Preconditions.checkParameterNotNull(rebootCommand, "$reboot");
        Preconditions.checkParameterNotNull(owner, "this$0");

        try {
            // Run the command as root.
            String[] args = new String[]{"su", "-c", rebootCommand};
            // waitFor blocks the running thread until su exits.
            Runtime.getRuntime().exec(args).waitFor();
            owner.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RebootRunnable(String command, Reboot reboot) {
        this.command = command;
        this.reboot = reboot;
    }
}
