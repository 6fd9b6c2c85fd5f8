package gbrl.rbl.ethiopiayawi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The build keeps the ids of the committed tables (src/main/ids) for every resource res defines. */
public class PinnedIdsTest {

    /**
     * Finds the nested class (id, layout, attr, ...) whose entries the following field lines
     * belong to.
     */
    private static final Pattern CLASS = Pattern.compile("class (\\w+)");
    /**
     * Accepts hex or decimal values, because Long.decode below reads both.
     */
    private static final Pattern FIELD = Pattern.compile("public static int (\\w+) = (0x[0-9a-fA-F]+|\\d+);");

    @Test
    public void committedIdsKeepTheirValues() throws Exception {
        assertEquals(0x7f090249, R.id.toolbar);
        assertEquals(0x7f0c0020, R.layout.activity_setting);
        assertEquals(2130969624, androidx.recyclerview.R.attr.spanCount);

        int compared = compare("src/main/ids/gbrl/rbl/ethiopiayawi/R.java", "gbrl.rbl.ethiopiayawi.R")
                + compare("src/main/ids/androidx/recyclerview/R.java", "androidx.recyclerview.R");
        // All the lookups are skipped silently when nothing resolves, so this count keeps the test
        // from passing while comparing nothing.
        assertTrue(compared > 100);
    }

    /** Compares each entry of the table that the generated R class holds; returns how many. */
    private int compare(String table, String generatedClass) throws Exception {
        int compared = 0;
        // Stays null until the first class line, so a field before it looks up R$null and is
        // skipped as undefined.
        String kind = null;
        for (String line : Files.readAllLines(Paths.get(table))) {
            Matcher classMatch = CLASS.matcher(line);
            Matcher fieldMatch = FIELD.matcher(line);
            // A line that declares a class is never read as a field.
            if (classMatch.find()) {
                kind = classMatch.group(1);
            } else if (fieldMatch.find()) {
                try {
                    int generated = Class.forName(generatedClass + "$" + kind)
                            .getField(fieldMatch.group(1)).getInt(null);
                    assertEquals(kind + "." + fieldMatch.group(1),
                            (int) Long.decode(fieldMatch.group(2)).longValue(), generated);
                    compared++;
                } catch (ClassNotFoundException | NoSuchFieldException notDefined) {
                    // res does not define it, so the build has nothing to pin
                }
            }
        }
        return compared;
    }
}
