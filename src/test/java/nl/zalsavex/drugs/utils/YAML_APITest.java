/*
 * Checks that a YAML_API over plugin.yml, given false, reads the main key that names Core.
 */
package nl.zalsavex.drugs.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import nl.zalsavex.drugs.Core;

import org.junit.jupiter.api.Test;

class YAML_APITest {

    @Test
    void aFileNotYetSavedReadsAsItsResource() {
        assertEquals("nl.zalsavex.drugs.Core", new YAML_API(new Core(), "plugin.yml", false).getConfig().getString("main"));
    }
}
