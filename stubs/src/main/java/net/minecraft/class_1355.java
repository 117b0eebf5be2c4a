// Stand-in for Minecraft's GoalSelector (class_1355): runs goals by priority; a goal holding a control blocks lower-priority goals that need it.
package net.minecraft;

import java.util.*;

public class class_1355 {
    private record Entry(int priority, class_1352 goal, boolean[] running) {}
    private final List<Entry> goals = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        int i = 0;
        while (i < goals.size() && goals.get(i).priority <= priority) i++;
        goals.add(i, new Entry(priority, goal, new boolean[1]));
    }

    /** remove: stops the goal if it runs and takes it out. */
    public void method_6280(class_1352 goal) {
        for (Entry e : goals) if (e.goal == goal) stop(e);
        goals.removeIf(e -> e.goal == goal);
    }


    /** Stops goals that may not continue, starts those that can (taking their controls), then ticks the running ones. */
    public void tick() {
        for (Entry e : goals) if (e.running[0] && !e.goal.method_6266()) stop(e);
        for (Entry e : goals) {
            if (e.running[0] || !free(e) || !e.goal.method_6264()) continue;
            for (Entry o : goals) if (o.running[0] && o.priority > e.priority && overlaps(o, e)) stop(o);
            e.running[0] = true;
            e.goal.method_6269();
        }
        for (Entry e : goals) if (e.running[0]) e.goal.method_6268();
    }

    private boolean free(Entry e) {
        for (Entry o : goals) if (o.running[0] && o.priority <= e.priority && overlaps(o, e)) return false;
        return true;
    }

    private static boolean overlaps(Entry a, Entry b) {
        for (class_1352.class_4134 c : a.goal.controls) if (b.goal.controls.contains(c)) return true;
        return false;
    }

    private static void stop(Entry e) {
        if (!e.running[0]) return;
        e.running[0] = false;
        e.goal.method_6270();
    }
}
