/*
 * Checks that ManagementStorage keeps a value across a stop and a restart through mmconfig.xml in
 * the working directory, and restores or deletes that file afterwards.
 */
package com.raltarel.web;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;

public class ManagementStorageTest {

    @Test
    public void valuesStoredAtStopAreLoadedAtTheNextStart() throws Exception {
        TestSupport.database();
        Path file = Paths.get("mmconfig.xml");
        byte[] saved = Files.exists(file) ? Files.readAllBytes(file) : null;
        try {
            ManagementStorage first = new ManagementStorage();
            first.setValue("report", "title", "Q<1> & \"all\"");
            first.contextDestroyed(null);
            ManagementStorage next = new ManagementStorage();
            next.contextInitialized(null);
            // The value is read back with upper-case names and holds <, & and quotes, so the test
            // also asserts that lookup ignores case and that saving escapes the value.
            assertEquals("Q<1> & \"all\"", next.getValue("REPORT", "TITLE"));
        } finally {
            if (saved != null) {
                Files.write(file, saved);
            } else {
                Files.delete(file);
            }
        }
    }
}
