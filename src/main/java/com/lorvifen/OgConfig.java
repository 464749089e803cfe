package com.lorvifen;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * A tiny configuration file reader. A plain Properties file (config/&lt;file&gt;) that
 * the player can hand-edit: a small dependency-free format instead of a config
 * framework. The file is written with descriptive comments above every value.
 *
 * Each caller gets its own file and small typed accessors (gates, enum choices,
 * numeric ranges), while the file access, comment formatting and escaping live here once.
 */
public final class OgConfig {

    private final Path file;
    /**
     * Parsed contents of the existing file. The accessors only read them after open.
     */
    private final Properties values = new Properties();
    /**
     * The complete new file content, built in the order the accessors are called. On save, keys
     * that no accessor asked for are not written back.
     */
    private final List<String> lines = new ArrayList<>();

    private OgConfig(Path file, String title) {
        this.file = file;
        // The title comment and a blank line always come first, so every file starts with its
        // header.
        comment(title);
        lines.add("");
    }

    /** Reads an existing file or starts a fresh one (creating it happens on {@link #save()}). */
    public static OgConfig open(Path configDir, String file, String title) {
        OgConfig c = new OgConfig(configDir.resolve(file), title);
        if (Files.exists(c.file)) {
            // This reads as UTF-8 to match save(), so non-ASCII text round-trips.
            try (Reader in = Files.newBufferedReader(c.file, StandardCharsets.UTF_8)) {
                c.values.load(in);
            } catch (IOException | IllegalArgumentException e) { // corrupted file -> use defaults
                c.values.clear(); // load keeps the lines before the bad one
                LorviFen.LOGGER.warn("Could not read {}, using the defaults", c.file, e);
            }
        }
        return c;
    }

    /** Starts a fresh config without reading the existing file (written fully by {@link #save()}). */
    public static OgConfig create(Path configDir, String file, String title) {
        // Every accessor then returns its fallback, and save() overwrites whatever file exists.
        return new OgConfig(configDir.resolve(file), title);
    }

    public Path file() {
        return file;
    }

    /** True if the key already exists in the loaded file. */
    public boolean has(String key) {
        return values.getProperty(key) != null;
    }

    /** Comment block that separates config groups, with a blank line above it. */
    public void section(String comment) {
        lines.add("");
        comment(comment);
    }

    /** Boolean feature gate; an unparsable value keeps the default. */
    public boolean bool(String key, boolean fallback, String info) {
        String s = values.getProperty(key);
        boolean v = fallback;
        // Only a trimmed "true" or "false" is accepted, in any case. For example, "yes" or "1"
        // keeps the fallback instead of turning into false through parseBoolean.
        if (s != null && (s.trim().equalsIgnoreCase("true") || s.trim().equalsIgnoreCase("false"))) {
            v = Boolean.parseBoolean(s.trim());
        }
        write(key, String.valueOf(v), info);
        return v;
    }

    /** Integer clamped to [min, max]; garbage keeps the default. */
    public int integer(String key, int fallback, int min, int max, String info) {
        int v = fallback;
        String s = values.getProperty(key);
        if (s != null) {
            try {
                v = Integer.parseInt(s.trim());
            } catch (NumberFormatException badNumber) {
                v = fallback;
            }
        }
        // The clamp also applies to the fallback. With min 1 and max 10, "25" becomes 10 and "abc"
        // gives the clamped fallback.
        v = Math.max(min, Math.min(max, v));
        // The value actually used is written back, so a bad entry is replaced by it on save.
        write(key, String.valueOf(v), info);
        return v;
    }

    /** Decimal clamped to [min, max]; NaN/garbage keeps the default. */
    public double decimal(String key, double fallback, double min, double max, String info) {
        double v = fallback;
        String s = values.getProperty(key);
        if (s != null) {
            try {
                v = Double.parseDouble(s.trim());
            } catch (NumberFormatException badNumber) {
                v = fallback;
            }
        }
        // parseDouble accepts "NaN", and NaN would pass through Math.max and Math.min unchanged,
        // so it is reset here. Infinity is clamped like any other number.
        if (Double.isNaN(v)) {
            v = fallback;
        }
        v = Math.max(min, Math.min(max, v));
        write(key, String.valueOf(v), info);
        return v;
    }

    /** Free text value. */
    public String text(String key, String fallback, String info) {
        String s = values.getProperty(key);
        // A present but blank value stays empty instead of taking the fallback.
        String v = s == null ? fallback : s.trim();
        write(key, v, info);
        return v;
    }

    /** Enum-style choice; anything not in {@code allowed} keeps the default. */
    public String choice(String key, String fallback, String[] allowed, String info) {
        String s = values.getProperty(key);
        String v = fallback;
        if (s != null) {
            for (String a : allowed) {
                // The spelling from allowed is stored. For example, "FAST" becomes "fast" if
                // allowed contains "fast". If several entries match, the last one wins.
                if (a.equalsIgnoreCase(s.trim())) v = a;
            }
        }
        write(key, v, info);
        return v;
    }

    /** Writes the file; parent folders are created on demand. */
    public void save() {
        try {
            Files.createDirectories(file.getParent());
            Files.write(file, lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            LorviFen.LOGGER.warn("Could not write {}", file, e);
        }
    }

    // --- File writing / properties escaping ----------------------------------------------

    private void write(String key, String value, String info) {
        if (info != null && !info.isEmpty()) {
            comment(info);
        }
        lines.add(escape(key, true) + "=" + escape(value, false));
    }

    private void comment(String text) {
        if (text == null) {
            return;
        }
        // The -1 limit keeps trailing empty parts, so "a\n" yields "# a" and then "#".
        for (String l : text.split("\n", -1)) {
            lines.add(l.isEmpty() ? "#" : "# " + l);
        }
    }

    private static String escape(String s, boolean key) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '=':
                case ':':
                case '#':
                case '!':
                    // Inside a key, these characters would end the key, so they are always
                    // escaped. In a value they are escaped only at the start, and the loader reads
                    // them back unchanged.
                    if (key || i == 0) out.append('\\');
                    out.append(c);
                    break;
                case ' ':
                    // The loader strips leading whitespace from values, so a value's leading space
                    // must be escaped to survive.
                    if (key || i == 0) out.append('\\');
                    out.append(c);
                    break;
                case '\\':
                    // A backslash starts an escape when loaded, so it is doubled. For example,
                    // C:\x is written as C:\\x.
                    out.append("\\\\");
                    break;
                case '\t':
                    // Control characters are written as escapes to keep each entry on one line. A
                    // raw newline would end the value.
                    out.append("\\t");
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                default:
                    out.append(c);
            }
        }
        return out.toString();
    }
}
