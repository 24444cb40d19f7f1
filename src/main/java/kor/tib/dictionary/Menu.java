/*
 * Keeps an ordered in-memory map from headword keys to Tibetan pairs and serves it from a console
 * loop. OtherRecords16 fills the map through loadrecords when main calls check; main then reads
 * UTF-8 lines until end of input and prints every headword whose Korean form or romanization
 * equals the trimmed line.
 */
package kor.tib.dictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The dictionary's store and the program's start. The record files (OtherRecords16) pass their
 * Korean–Tibetan pairs to loadrecords; main loads them and answers lookups typed at a console
 * prompt.
 */
public class Menu {

  // Headword key (Korean headword, romanization) to its Tibetan pairs (script, transliteration),
  // both in the order the calls came in. Pairs are never merged across headwords.
  static final Map<List<String>, List<String[]>> records = new LinkedHashMap<>();

  /** Stores one Tibetan pair under the headword key made of the first two arguments. */
  static void loadrecords(String korean, String romanization, String tibetan,
      String transliteration) {
    // List.of gives a key compared by its elements, so a repeated Korean form and romanization
    // appends to the existing list.
    records.computeIfAbsent(List.of(korean, romanization), key -> new ArrayList<>())
        .add(new String[] {tibetan, transliteration});
  }

  public static void main(String[] args) throws IOException {
    OtherRecords16.check();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
    String line;
    while (true) {
      out.print("Korean word or romanization: ");
      out.flush();
      // readLine returns null at end of input, and the println ends the pending prompt so the
      // output always ends with a newline.
      if ((line = in.readLine()) == null) {
        out.println();
        return;
      }
      String word = line.trim();
      // A blank or all-space line just shows the prompt again, with no not-found message.
      if (word.isEmpty()) {
        continue;
      }
      boolean found = false;
      // A word matches a headword by its Korean form or by its romanization, exactly.
      for (Map.Entry<List<String>, List<String[]>> entry : records.entrySet()) {
        // contains compares with equals, so matching is case-sensitive with no partial hits, and
        // every matching headword is printed, not only the first.
        if (entry.getKey().contains(word)) {
          found = true;
          out.println(entry.getKey().get(0) + " (" + entry.getKey().get(1) + ")");
          for (String[] pair : entry.getValue()) {
            out.println("  " + pair[0] + "  " + pair[1]);
          }
        }
      }
      if (!found) {
        out.println(word + ": not found");
      }
    }
  }
}
