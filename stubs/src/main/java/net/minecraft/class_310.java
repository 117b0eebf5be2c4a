// Stand-in for Minecraft's MinecraftClient (class_310): an Executor whose tasks run on the client tick (runTasks).
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public class class_310 implements Executor {
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    @Override
    public void execute(Runnable task) { tasks.add(task); }

    /** Runs every queued task, in order; the host calls this each client tick. */
    public void runTasks() {
        for (Runnable r; (r = tasks.poll()) != null; ) r.run();
    }
}
