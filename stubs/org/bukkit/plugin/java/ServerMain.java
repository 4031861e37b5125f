// Stand-in for the server's part: it loads the plug-in that plugin.yml names, enables it, and disables it when it
// stops, which is right after enabling, since it has no console, commands, players or events.
package org.bukkit.plugin.java;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.yaml.snakeyaml.Yaml;

public final class ServerMain {
    private static final Logger LOGGER = Logger.getLogger("Server");

    public static void main(String[] args) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(ServerMain.class.getClassLoader().getResourceAsStream("plugin.yml"));
        String plugin = description.get("name") + " v" + description.get("version");
        JavaPlugin main = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        LOGGER.info("Enabling " + plugin);
        try {
            main.onEnable();
        } catch (Throwable e) {
            LOGGER.log(Level.SEVERE, "Enabling " + plugin + " failed", e);
        }
        LOGGER.info("Disabling " + plugin);
        main.onDisable();
    }
}
