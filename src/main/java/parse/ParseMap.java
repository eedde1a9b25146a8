/*
 * Pairs two files line by line: a map file whose lines start with a group number and hold an
 * integer key after a colon, and a prediction file whose lines, when they start with "1", hold a
 * score in their second whitespace-separated field. Scores are collected per key for the current
 * group. When a map line stops matching the group number, that group's keys are printed highest
 * score first, at most ten, and the map is reset. The first line of standard input supplies both
 * paths.
 */
package parse;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class ParseMap {

    public static void readFile(String mapFile, String predictFile)
            throws IOException {
        BufferedReader br_map = new BufferedReader(new FileReader(mapFile));
        BufferedReader br_pred;
        try {
            br_pred = new BufferedReader(new FileReader(predictFile));
        } catch (IOException e) {
            // If the prediction file cannot be opened, the map reader that is already open is
            // closed before the error is passed on.
            br_map.close();
            throw e;
        }

        HashMap<Integer, Double> hm = new HashMap<Integer, Double>();

        int i = 1;
        try {
            String line_map = br_map.readLine();
            String line_pred = br_pred.readLine();
            // Reading stops at the end of the shorter file, so any extra lines in the longer file
            // are ignored.
            while (line_map != null && line_pred != null) {
                // With i = 2, the map line "2:17" paired with the prediction line "1 0.83" stores
                // key 17 with score 0.83; prediction lines not starting with "1" add nothing.
                if (line_map.startsWith(i + "")) {
                    if (line_pred.startsWith("1")) {
                        String[] splited1 = line_pred.split("\\s+");
                        String value = splited1[1];
                        String[] splited2 = line_map.split(":");
                        String key = splited2[1];
                        hm.put(Integer.parseInt(key), Double.parseDouble(value));
                    }

                } else {

                    List myList = new ArrayList();
                    myList = entriesSortedByValues(hm);
                    System.out.print((i) + ", ");
                    if (myList.size() >= 10) {
                        for (int j = 0; j < 10; j++) {
                            String tmp = myList.get(j).toString();
                            // Map entries print as key=value, so the text before the first '=' is
                            // the key.
                            String subtmp = tmp.substring(0, tmp.indexOf("="));
                            System.out.print(subtmp + " ");
                        }
                    } else {
                        for (int j = 0; j < myList.size(); j++) {
                            String tmp = myList.get(j).toString();
                            String subtmp = tmp.substring(0, tmp.indexOf("="));
                            System.out.print(subtmp + " ");
                        }
                    }

                    System.out.println();
                    // The map is cleared and i advanced before the current line is stored, so the
                    // line that ended the old group becomes the first entry of the next one; this
                    // assumes group numbers rise by one from line to line.
                    hm.clear();
                    i++;
                    if (line_pred.startsWith("1")) {

                        String[] splited1 = line_pred.split("\\s+");
                        String value = splited1[1];
                        String[] splited2 = line_map.split(":");
                        String key = splited2[1];
                        hm.put(Integer.parseInt(key), Double.parseDouble(value));
                    }

                }
                line_map = br_map.readLine();
                line_pred = br_pred.readLine();
            }
        } finally {
            // This runs even when reading fails. It prints the last group with its top ten keys,
            // as the other groups are printed.
            List myList = new ArrayList();
            myList = entriesSortedByValues(hm);
            System.out.print((i) + ", ");
            for (int j = 0; j < myList.size() && j < 10; j++) {
                String tmp = myList.get(j).toString();
                String subtmp = tmp.substring(0, tmp.indexOf("="));
                System.out.print(subtmp + " ");
            }
            System.out.println();
            br_map.close();
            br_pred.close();
        }
    }

    /**
     * Returns a new list of the map's entries, highest value first, and leaves the map itself
     * unchanged.
     */
    static <K, V extends Comparable<? super V>> List<Map.Entry<K, V>> entriesSortedByValues(
            Map<K, V> map) {

        List<Map.Entry<K, V>> sortedEntries = new ArrayList<Map.Entry<K, V>>(
                map.entrySet());

        Collections.sort(sortedEntries,
                new Comparator<Map.Entry<K, V>>() {
            @Override
                    public int compare(Map.Entry<K, V> e1, Map.Entry<K, V> e2) {
                        // Comparing e2 to e1 reverses the natural order, giving descending values.
                        return e2.getValue().compareTo(e1.getValue());
                    }
                });
        return sortedEntries;
    } 

    public static void main(String[] args) throws IOException {


        BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
        String line = br.readLine();
        StringTokenizer st = new StringTokenizer(line);
        // The first two whitespace-separated tokens are the map path and the prediction path.
        String mapFile = st.nextToken().trim();
        String predictFile = st.nextToken();

        readFile(mapFile, predictFile);

    }
}
