/*
 * Checks the store that OtherRecords16.check fills and drives main as a whole session through
 * redirected standard streams. Because records is static and loading only appends, each test
 * clears it first so that an earlier test cannot double the counts.
 */
package kor.tib.dictionary;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MenuTest {

  @BeforeEach
  void clearStore() {
    Menu.records.clear();
  }

  /**
   * Feeds the typed text to main as UTF-8 standard input and returns all it printed; the finally
   * block restores the real streams even if main throws.
   */
  private static String run(String typed) throws Exception {
    InputStream oldIn = System.in;
    PrintStream oldOut = System.out;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try {
      System.setIn(new ByteArrayInputStream(typed.getBytes(StandardCharsets.UTF_8)));
      System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
      Menu.main(new String[0]);
    } finally {
      System.setIn(oldIn);
      System.setOut(oldOut);
    }
    return bytes.toString(StandardCharsets.UTF_8);
  }

  @Test
  void checkStoresPairsByHeadwordInCallOrder() {
    OtherRecords16.check();
    // This is the number of distinct headword keys, not of pairs.
    assertEquals(198, Menu.records.size());
    List<String[]> heowi = Menu.records.get(List.of("허위", "heowi"));
    assertEquals(10, heowi.size());
    assertArrayEquals(new String[] {"བརྫུན་ཅན་", "brdzun can"}, heowi.get(0));
    assertArrayEquals(new String[] {"སྐྱོག་པོ་", "skyog po"}, heowi.get(9));
    // The same Tibetan pair stays under both headwords.
    assertArrayEquals(new String[] {"སྙིང་པོ་མེད་པ་", "snying po med pa"}, heowi.get(1));
    assertTrue(Menu.records.get(List.of("헛된", "heosdoen")).stream()
        .anyMatch(pair -> pair[1].equals("snying po med pa")));
    assertArrayEquals(new String[] {"གཡོར་", "g.yor"}, Menu.records.get(List.of("힙", "hib")).get(3));
  }

  @Test
  void mainAnswersATypedSession() throws Exception {
    String shown = run("허위\nhyeoltong\n\n없는말\n");
    assertTrue(shown.contains("허위 (heowi)\n  བརྫུན་ཅན་  brdzun can\n"));
    // The prompt has no newline, so each prompt directly follows the last pair of the previous
    // answer, which pins the order of answers.
    assertTrue(shown.contains("  སྐྱོག་པོ་  skyog po\nKorean word or romanization: 혈통 (hyeoltong)\n"
        + "  བྱུང་སྟངས་  byung stangs\n"));
    // The empty third line yields two prompts back to back.
    assertTrue(shown.contains("  ཕྲེང་བ་  phreng ba\nKorean word or romanization: "
        + "Korean word or romanization: 없는말: not found\n"));
    assertTrue(shown.endsWith("Korean word or romanization: \n"));
  }

  @Test
  void lookupIsExactOnTrimmedInputAndKeepsSpacesAndApostrophes() throws Exception {
    String shown = run("  heeomcineun saram \n호랑이\nhorang'i\n허\nHEOWI\n");
    assertTrue(shown.contains("헤엄치는 사람 (heeomcineun saram)\n  རྐྱལ་རྒྱབ་མཁན་  rkyal rgyab mkhan\n"));
    // With limit -1, the split gives one more piece than there are matches, so three pieces mean
    // two headings, one for each typed form.
    assertEquals(2, shown.split("호랑이 \\(horang'i\\)", -1).length - 1);
    assertTrue(shown.contains("허: not found\n"));
    assertTrue(shown.contains("HEOWI: not found\n"));
    assertFalse(shown.contains("허위 (heowi)"));
  }
}
