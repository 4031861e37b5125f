/*
 * Sends and builds colour-formatted chat text, and holds a string decoder that XORs each character
 * with a key made from the name of the method and class that called it.
 */
package nl.zalsavex.drugs.utils;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class ChatUtil {
    public static String sendColoredMessage(Player player, String message) {
        player.sendMessage(colorize(message));
        // Returns the raw input, not the colourised text that was sent.
        return message;
    }

    public static String colorize(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }

    // Decodes an obfuscated string; the key is built from the calling method's and class's names.
    public static String decrypt(String it) {
        // Stack frame 1 is the caller, so the key is the caller's method name followed by its
        // class name, and the result depends on where the call is made.
        StringBuffer defaultKey = new StringBuffer(new RuntimeException().getStackTrace()[1].getClassName()).insert(0, new RuntimeException().getStackTrace()[1].getMethodName());
        int keyIndex = defaultKey.length() - 1;
        int seed = 3 << 3 ^ 3;
        int length = it.length(), i = length, 
            base = 3, secondMask = (base ^ 5) << 4 ^ 4 << 1, 
            firstMask = (base ^ 5) << 4 ^ 1 << 1;
        char[] cs = new char[length]; 
        // Walks from the last character to the first, alternating firstMask and secondMask. For
        // three characters, index 2 and index 1 both use the last key character, and index 0 uses
        // the one before it; the key wraps around when it runs out.
        while (--i >= 0) {
            cs[i] = (char) (firstMask ^ (it.charAt(i) ^ defaultKey.charAt(keyIndex))); if (--i < 0) break;
            cs[i] = (char) (secondMask ^ (it.charAt(i) ^ defaultKey.charAt(keyIndex--)));
            if (keyIndex < 0) {keyIndex = defaultKey.length() - 1;}
        }
        return new String(cs);
    }
}
