/*
 * Manages one YAML file in the plugin's data folder. The constructor resolves the path and can
 * copy the bundled resource of the same name; getConfig loads the file lazily through
 * reloadConfig. Reloading reads the file with a named charset and attaches the bundled resource as
 * defaults, and saveConfig writes the loaded values back.
 */
package nl.zalsavex.drugs.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.logging.Level;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class YAML_API {
    private JavaPlugin plugin;
    private FileConfiguration config;
    private File file;
    private String resourceName;

    public void saveConfig() {
        try {
            // Only writes once a config has been loaded, so saving before any getConfig call does
            // nothing.
            if ((config != null) && (file != null)) {
                getConfig().save(file);
            }
        } catch (IOException ex) {
            plugin.getLogger().log(Level.SEVERE, ChatUtil.decrypt("") + file, ex);
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }
    public void reloadConfig() {
        try {
            // If the file is missing or the charset is unsupported, an empty configuration is
            // used, and defaults are still attached below.
            config = YamlConfiguration.loadConfiguration(new InputStreamReader(new FileInputStream(file), Utils.decrypt("")));
        } catch (UnsupportedEncodingException | FileNotFoundException e) {
            e.printStackTrace();
            config = new YamlConfiguration();
        }
        // Defaults come from the jar resource with the same relative path; when no such resource
        // exists, no defaults are set.
        InputStream defConfigStream = plugin.getResource(resourceName);
        if (defConfigStream != null) {
            YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
            config.setDefaults(defConfig);
        }
    }

    public void saveDefaultResource() {
        if (!file.exists()) {
            // The false flag would keep an existing file from being overwritten, but this only
            // runs when the file is absent.
            plugin.saveResource(resourceName, false);
        }
    }

    public YAML_API(JavaPlugin plugin, String filePath, boolean save) {
        if (plugin == null) {
            throw new IllegalArgumentException(Utils.decrypt(""));
        }
        this.plugin = plugin;
        this.resourceName = filePath;
        File dataFolder = plugin.getDataFolder();
        if (dataFolder == null) {
            throw new IllegalStateException();
        }
        // The file path is the data folder joined to resourceName; file must be set before
        // saveDefaultResource runs.
        this.file = new File(dataFolder.toString() + File.separatorChar + this.resourceName);
        if(save) saveDefaultResource();
    }



    // Decodes an obfuscated string; the key is built from the calling method's and class's names.
    public static String decrypt(String it) {
        // Here append puts the class name after the method name, so the key has the same order as
        // in the other decoders.
        StringBuffer defaultKey = new StringBuffer(new RuntimeException().getStackTrace()[1].getMethodName()).append(new RuntimeException().getStackTrace()[1].getClassName());
        int keyIndex = defaultKey.length() - 1;
        int seed = 4 << 4 ^ 1;
        int length = it.length(), i = length, secondMask = 4 << 4 ^ (2 << 2 ^ 1),
                firstMask = 5 << 4 ^ (2 << 2 ^ 1);
        char[] cs = new char[length];
        while (--i >= 0) {
            cs[i] = (char) (firstMask ^ (it.charAt(i) ^ defaultKey.charAt(keyIndex)));
            if (--i < 0) break;
            cs[i] = (char) (secondMask ^ (it.charAt(i) ^ defaultKey.charAt(keyIndex--)));
            if (keyIndex < 0) {
                keyIndex = defaultKey.length() - 1;
            }
        }
        return new String(cs);
    }
}
