package pelrito;

import com.beust.jcommander.JCommander;

/**
 * The main entry point to this app; parses the command line and hands over to
 * {@link Entry}.
 */
public final class Main {

  /**
   * Prevents creating the instance.
   */
  private Main() {
    throw new AssertionError("not instantiable");
  }

  /**
   * Execution starts here.
   * 
   * @param args the command line arguments
   */
  public static void main(String[] args) {
    final Cmdline cmdline = Cmdline.newInstance();
    // JCommander fills cmdline from args while being constructed.
    final JCommander jCommander = new JCommander(cmdline, args);
    jCommander.setProgramName(Main.class.getName());
    if (cmdline.showHelp()) {
      jCommander.usage();
      System.out.println(cmdline.usage());
      // Help is printed and the app exits with status 0 without starting.
      System.exit(0);
    }
    if (!cmdline.isLanguageCodeSupported()) {
      System.out.printf("language code '%s' is not supported%n", cmdline.getLanguageCode());
      // Exits before any bundle or window is created.
      System.exit(0);
    }
    Entry.of(InitialData.forLocale(cmdline.getLocale())).go();
  }
}
