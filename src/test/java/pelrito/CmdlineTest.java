/*
 * Tests the parsing of argument arrays into a Cmdline through JCommander: the help flag, English
 * as the default locale, and an unsupported language code.
 */
package pelrito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.beust.jcommander.JCommander;

import java.util.Locale;

import org.junit.Test;

/**
 * Jobs 2 and 3, and the default of job 1: the command line as Main parses it.
 */
public class CmdlineTest {

  private static Cmdline parse(final String... args) {
    final Cmdline cmdline = Cmdline.newInstance();
    // The constructor parses args straight into cmdline's fields; the JCommander object itself is
    // not kept.
    new JCommander(cmdline, args);
    return cmdline;
  }

  @Test public void helpIsAskedForByDashH() {
    assertTrue(parse("-h").showHelp());
    assertFalse(parse("-l", "de").showHelp());
  }

  @Test public void omittedLanguageIsEnglish() {
    assertEquals(new Locale("en"), parse().getLocale());
    assertEquals(new Locale("de"), parse("-l", "de").getLocale());
  }

  @Test(expected = IllegalStateException.class) public void unsupportedCodeIsRefused() {
    final Cmdline cmdline = parse("-l", "xx");
    assertFalse(cmdline.isLanguageCodeSupported());
    // For a code the check rejects, getLocale must throw IllegalStateException.
    cmdline.getLocale();
  }
}
