// Stand-in for the Bukkit server API. The server creates the effect types; each one is found by its name.
package org.bukkit.potion;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PotionEffectType {
    /**
     * This stub creates no type; Bukkit's server registers every effect.
     */
    private static final Map<String, PotionEffectType> byName = new HashMap<>();
    private final String name;

    protected PotionEffectType(String name) {
        this.name = name;
        byName.put(name.toLowerCase(Locale.ROOT), this);
    }

    public static PotionEffectType getByName(String name) {
        return byName.get(name.toLowerCase(Locale.ROOT));
    }

    public String getName() {
        return name;
    }
}
