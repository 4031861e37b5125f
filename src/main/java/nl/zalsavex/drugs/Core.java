/*
 * Acts as the plugin's entry point. On enable it stores a static reference to itself, starts
 * Metrics, calls registerGlow, opens a YAML_API file and writes config defaults. It then binds a
 * command executor, registers the event listeners and finally calls Drug.loadDrugs. On disable it
 * clears the static reference and empties the shared DrugManager.drugs collection.
 */
package nl.zalsavex.drugs;

import nl.zalsavex.drugs.commands.Drugs;
import nl.zalsavex.drugs.handlers.Drug;
import nl.zalsavex.drugs.handlers.DrugManager;
import nl.zalsavex.drugs.listeners.DrugListeners;
import nl.zalsavex.drugs.utils.Utils;
import nl.zalsavex.drugs.utils.YAML_API;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin {
    /**
     * Assigned in onEnable, so it stays null until the plugin is enabled.
     */
    public YAML_API yamlApi;
    /**
     * Set first thing in onEnable and reset to null in onDisable, so getInstance returns null
     * outside that span.
     */
    public static Core instance;
    /**
     * Read once, when the plugin object is constructed, from the config loaded at that moment;
     * getPrefix returns this stored value and never reads the config again.
     */
    String prefix = getConfig().getString(Utils.decrypt(""));
    public static Core SecondInstance;

    /**
     * Defaults are mostly strings, with the numeric entries added as int pairs of 200 and 2.
     */
    private void setupConfig(){
        getConfig().addDefault(Utils.decrypt(""), YAML_API.decrypt(""));
        getConfig().addDefault(Utils.decrypt(""), YAML_API.decrypt(""));
        getConfig().addDefault(Utils.decrypt(""), YAML_API.decrypt(""));
        getConfig().addDefault(Utils.decrypt(""), YAML_API.decrypt(""));
        getConfig().addDefault(Utils.decrypt(""), YAML_API.decrypt(""));
        getConfig().addDefault(Utils.decrypt(""), YAML_API.decrypt(""));
        getConfig().addDefault(Utils.decrypt(""), YAML_API.decrypt(""));
        getConfig().addDefault(Utils.decrypt(""), YAML_API.decrypt(""));
        getConfig().addDefault(Utils.decrypt(""), YAML_API.decrypt(""));
        getConfig().addDefault(Utils.decrypt(""), YAML_API.decrypt(""));
        getConfig().addDefault(Utils.decrypt(""), YAML_API.decrypt(""));
        getConfig().addDefault(Utils.decrypt(""), 200);
        getConfig().addDefault(YAML_API.decrypt(""), 2);
        getConfig().addDefault(Utils.decrypt(""), 200);
        getConfig().addDefault(YAML_API.decrypt(""), 2);
        getConfig().addDefault(Utils.decrypt(""), YAML_API.decrypt(""));
        getConfig().addDefault(Utils.decrypt(""), YAML_API.decrypt(""));
        getConfig().addDefault(Utils.decrypt(""), YAML_API.decrypt(""));
        getConfig().addDefault(Utils.decrypt(""), YAML_API.decrypt(""));
        getConfig().addDefault(Utils.decrypt(""), YAML_API.decrypt(""));
        getConfig().addDefault(Utils.decrypt(""), YAML_API.decrypt(""));
        getConfig().addDefault(Utils.decrypt(""), YAML_API.decrypt(""));
        getConfig().addDefault(Utils.decrypt(""), YAML_API.decrypt(""));
        getConfig().addDefault(Utils.decrypt(""), YAML_API.decrypt(""));
        getConfig().addDefault(Utils.decrypt(""), YAML_API.decrypt(""));
        getConfig().addDefault(Utils.decrypt(""), 200);
        getConfig().addDefault(YAML_API.decrypt(""), 2);
        getConfig().addDefault(Utils.decrypt(""), 200);
        getConfig().addDefault(YAML_API.decrypt(""), 2);
        // With copyDefaults set, saveConfig writes any missing keys into the file while keeping
        // values that are already set.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    private void registerListeners(){
        Bukkit.getPluginManager().registerEvents(new DrugListeners(this), this);
    }

    private void registerCommands(){
        // getCommand returns null for a command not declared in plugin.yml, and setExecutor would
        // then throw a NullPointerException.
        getCommand(YAML_API.decrypt("")).setExecutor(new Drugs());
    }

    public static Core getInstance(){
        return instance;
    }
    public String getPrefix(){
        return prefix;
    }

    @Override
    public void onDisable() {
        instance = null;
        // Emptying the static collection stops its contents from outliving this plugin instance
        // across a disable and re-enable.
        DrugManager.drugs.clear();
    }

    @Override
    public void onEnable() {
        instance = this;
        new Metrics(this);
        new Utils().registerGlow();
        yamlApi = new YAML_API(this, Utils.decrypt(""), true);
        setupConfig();
        registerCommands();
        registerListeners();
        // Runs last, after config defaults are saved and the commands and listeners are
        // registered.
        Drug.loadDrugs();
    }
}
