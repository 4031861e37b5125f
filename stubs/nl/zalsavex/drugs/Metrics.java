// Stand-in for the metrics client that Core creates. Its statistics service cannot be reached from here, so it
// sends nothing.
package nl.zalsavex.drugs;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
    public Metrics(JavaPlugin plugin) {
    }
}
