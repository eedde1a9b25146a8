/*
 * Tests ParseMap, which pairs each "group:item" line of a map file with the same-numbered "flag
 * score" line of a prediction file. For each group it prints the items of kept lines, highest
 * score first, capped at ten. Each test writes both files into a temporary folder and captures
 * standard output to compare the printed text.
 */
package parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ParseMapTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream oldOut;
    private InputStream oldIn;

    /**
     * Both streams are saved because the main test also replaces standard input, and restore puts
     * both back after every test.
     */
    @Before
    public void captureOut() {
        oldOut = System.out;
        oldIn = System.in;
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void restore() {
        System.setOut(oldOut);
        System.setIn(oldIn);
    }

    private String file(String name, String text) throws Exception {
        File f = tmp.newFile(name);
        Files.write(f.toPath(), text.getBytes("UTF-8"));
        return f.getPath();
    }

    /**
     * Returns everything ParseMap printed during the test, since the output buffer is shared by
     * the whole test.
     */
    private String run(String map, String pred) throws Exception {
        ParseMap.readFile(file("map.txt", map), file("pred.txt", pred));
        return out.toString("UTF-8");
    }

    @Test
    public void mainRanksEachGroupFromStdinFiles() throws Exception {
        String map = file("map.txt", "1:5\n1:3\n2:7\n2:9\n");
        String pred = file("pred.txt", "1 0.2\n1 0.9\n1 0.4\n1 0.6\n");
        // main reads the two paths from one stdin line, separated by a space.
        System.setIn(new ByteArrayInputStream((map + " " + pred + "\n").getBytes("UTF-8")));
        ParseMap.main(new String[0]);
        // Group 1 pairs item 5 with 0.2 and item 3 with 0.9, so 3 prints first; group 2 gives 9
        // (0.6) before 7 (0.4).
        assertEquals("1, 3 5 \n2, 9 7 \n", out.toString("UTF-8"));
    }

    @Test
    public void middleAndLastGroupsPrintOnlyTheirTopTen() throws Exception {
        StringBuilder map = new StringBuilder("1:1\n");
        StringBuilder pred = new StringBuilder("1 0.5\n");
        for (int k = 1; k <= 12; k++) {
            map.append("2:").append(k).append("\n");
            // Scores run 0.11 to 0.22 and rise with k, so the highest k ranks first.
            pred.append("1 0.").append(10 + k).append("\n");
        }
        for (int k = 1; k <= 11; k++) {
            map.append("3:").append(k).append("\n");
            pred.append("1 0.").append(10 + k).append("\n");
        }
        assertEquals("1, 1 \n2, 12 11 10 9 8 7 6 5 4 3 \n3, 11 10 9 8 7 6 5 4 3 2 \n",
                run(map.toString(), pred.toString()));
    }

    @Test
    public void skipsUnkeptPredictionsAndStopsAtShorterFile() throws Exception {
        String map = "1:1\n1:2\n2:3\n2:4\n2:5\n";
        String pred = "1 0.5\n0 0.9\n0 0.7\n1 0.3\n";
        assertEquals("1, 1 \n2, 4 \n", run(map, pred));
    }

    @Test
    public void closesMapFileWhenPredictionFileIsMissing() throws Exception {
        String map = file("map.txt", "1:1\n");
        try {
            ParseMap.readFile(map, new File(tmp.getRoot(), "missing.txt").getPath());
            fail("a missing prediction file must still fail");
        } catch (FileNotFoundException expected) {
        }
        String mapPath = new File(map).getCanonicalPath();
        // On Linux this directory lists the process's open descriptors, so the map file must not
        // appear once readFile fails.
        File[] fds = new File("/proc/self/fd").listFiles();
        for (int k = 0; k < fds.length; k++) {
            assertEquals(false, mapPath.equals(fds[k].getCanonicalPath()));
        }
    }
}
