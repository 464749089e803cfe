/*
 * Tests OgConfig through read, which asks for the same five settings in one section and then
 * saves, the way a mod would on each start. The tests cover a first start writing defaults with
 * their comments, hand edits being read back with surrounding spaces trimmed, bad values falling
 * back or being clamped, escaping of special characters across a save and a reopen, an unreadable
 * file giving defaults with a warning on System.err, and create ignoring an existing file.
 */
package com.lorvifen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OgConfigTest {

    /**
     * The allowed values for mode, passed to choice.
     */
    private static final String[] SPEEDS = {"slow", "fast"};

    @TempDir
    Path dir;

    /** The settings of one mod, read and written back as a mod does on each start. */
    private static String read(OgConfig cfg) {
        // The results are joined with spaces, so every expected string lists five values in call
        // order: bool, integer, decimal, text, choice.
        cfg.section("Sorting.");
        String v = cfg.bool("sort", true, "Sort chests.") + " " + cfg.integer("range", 8, 1, 16, "Blocks around the player.")
                + " " + cfg.decimal("speed", 0.5, 0.0, 1.0, null) + " " + cfg.text("name", "Chest", null)
                + " " + cfg.choice("mode", "slow", SPEEDS, "slow or fast");
        // Saving after the reads writes the values just read, so a file with a missing key gains
        // it with its default.
        cfg.save();
        return v;
    }

    @Test
    void firstStartWritesTheFileAndHandEditsAreReadBack() throws Exception {
        assertEquals("true 8 0.5 Chest slow", read(OgConfig.open(dir, "ogdeco.properties", "OG Deco settings.")));
        // The file starts with the header comment and two blank lines, then the section comment,
        // then each key under its own comment; settings given a null comment get none.
        assertEquals("""
                # OG Deco settings.


                # Sorting.
                # Sort chests.
                sort=true
                # Blocks around the player.
                range=8
                speed=0.5
                name=Chest
                # slow or fast
                mode=slow
                """, Files.readString(dir.resolve("ogdeco.properties")));

        // Spaces around the = and around the value are tolerated: "sort = false" reads as false
        // and " Barrel " as Barrel.
        Files.writeString(dir.resolve("ogdeco.properties"), "sort = false\nrange=12\nspeed=0.25\nname= Barrel \nmode=fast\n");
        assertEquals("false 12 0.25 Barrel fast", read(OgConfig.open(dir, "ogdeco.properties", "OG Deco settings.")));
    }

    @Test
    void badValuesKeepTheFallbackOrAreClamped() throws Exception {
        Files.writeString(dir.resolve("a.properties"), "sort=yes\nrange=25\nspeed=NaN\nmode=FAST\n");
        // Traced: yes is no boolean, so true stays; 25 is clamped to the maximum 16; NaN keeps
        // 0.5; FAST matches fast regardless of case; name is absent, so Chest.
        assertEquals("true 16 0.5 Chest fast", read(OgConfig.open(dir, "a.properties", "A")));
        Files.writeString(dir.resolve("b.properties"), "sort= FALSE \nrange=abc\nspeed=-Infinity\nname=   \nmode=turbo\n");
        // Traced: " FALSE " trims to false; abc keeps 8; -Infinity is clamped to the minimum 0.0;
        // a blank name reads as empty text, hence the two spaces; turbo is no allowed choice, so
        // slow.
        assertEquals("false 8 0.0  slow", read(OgConfig.open(dir, "b.properties", "B")));
        // A missing key's fallback of 0 is below the minimum 3, so the fallback is clamped as well
        // and 3 comes back.
        assertEquals(3, OgConfig.open(dir, "c.properties", "C").integer("min", 0, 3, 9, null));
    }

    @Test
    void keysAndValuesThatNeedEscapingSurviveASave() {
        // The keys and values hold =, :, #, !, a backslash path, a newline, a tab and a leading
        // space, the characters a properties file treats specially.
        String[][] entries = {{"a=b:c#d!e", "=x:y#z"}, {" leading", "#comment"}, {"path", "C:\\games\\og"},
                {"lines", "one\ntwo\tthree"}, {"colon", ":start"}, {"bang", "!start"}};
        // create is used so the run starts from an empty setting set whatever is already on disk.
        OgConfig first = OgConfig.create(dir, "e.properties", "Escapes");
        for (String[] e : entries) {
            first.text(e[0], e[1], null);
        }
        first.save();
        OgConfig again = OgConfig.open(dir, "e.properties", "Escapes");
        for (String[] e : entries) {
            assertTrue(again.has(e[0]), e[0]);
            // The fallback "lost" can only come back if the value was not read from the file.
            assertEquals(e[1], again.text(e[0], "lost", null), e[0]);
        }
    }

    @Test
    void anUnreadableFileGivesTheDefaultsWithAWarning() throws Exception {
        Files.writeString(dir.resolve("bad.properties"), "sort=false\nrange=\\uZZZZ\n");
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // System.err is swapped for a buffer to catch the warning, and the finally block restores
        // it even if the assertion fails.
        System.setErr(new PrintStream(log, true));
        try {
            assertEquals("true 8 0.5 Chest slow", read(OgConfig.open(dir, "bad.properties", "Bad")));
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("Could not read"), log.toString());
    }

    @Test
    void createIgnoresTheExistingFileAndOverwritesIt() throws Exception {
        Files.writeString(dir.resolve("x.properties"), "sort=false\nold=1\n");
        OgConfig cfg = OgConfig.create(dir, "x.properties", "X");
        // The file's sort=false is not seen, because create does not read the file.
        assertFalse(cfg.has("sort"));
        assertEquals("true 8 0.5 Chest slow", read(cfg));
        // The save replaces the file, so the key read never asked for is gone.
        assertFalse(Files.readString(dir.resolve("x.properties")).contains("old"));
    }
}
