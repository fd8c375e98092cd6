// Stand-in for how the host game's process ends (not rebuilt here): as a JVM would, once the
// program's own threads are done; the network event loops, which nothing stops, are not waited for.
package stubs.host;

import io.netty.util.concurrent.FastThreadLocalThread;

public final class Exit {
    private Exit() {
    }

    public static void afterWorkers() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!thread.isDaemon() && thread != Thread.currentThread() && !(thread instanceof FastThreadLocalThread)) {
                thread.join();
            }
        }
        System.exit(0);
    }
}
