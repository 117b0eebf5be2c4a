// Stand-in for Minecraft's Scoreboard (class_269): teams by name, and which team each score holder is on.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.jetbrains.annotations.Nullable;

public class class_269 {
    private final Map<String, class_268> teams = new LinkedHashMap<>();
    private final Map<String, class_268> teamOf = new HashMap<>();

    public @Nullable class_268 method_1153(String name) { return teams.get(name); }
    public class_268 method_1171(String name) {
        if (teams.containsKey(name)) throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
        class_268 t = new class_268(name);
        teams.put(name, t);
        return t;
    }
    /** Puts the holder on the team (leaving any other team first). */
    public boolean method_1172(String holder, class_268 team) {
        class_268 old = teamOf.get(holder);
        if (old == team) return false;
        if (old != null) old.members.remove(holder);
        team.members.add(holder);
        teamOf.put(holder, team);
        return true;
    }
    public void method_1157(String holder, class_268 team) {
        if (teamOf.get(holder) != team)
            throw new IllegalStateException("Player is either on another team or not on any team. Cannot remove from team '" + team.method_1197() + "'.");
        teamOf.remove(holder);
        team.members.remove(holder);
    }
    /** getScoreHolderTeam: the holder's team, if any (entities look theirs up by their scoreboard name). */
    public @Nullable class_268 method_1164(String holder) { return teamOf.get(holder); }
}
