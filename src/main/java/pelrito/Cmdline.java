/*
 * Holds the command-line options that JCommander writes into the annotated fields: a help flag and
 * an optional two-letter language code. The code is checked against de, en, fr and it and turned
 * into a Locale, with en used when none is given.
 */
package pelrito;

import com.beust.jcommander.Parameter;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSortedSet;

import java.util.Locale;

final class Cmdline {

    public static Cmdline newInstance() {
        return new Cmdline();
    }

    private final ImmutableSortedSet<String> supportedLanguageCodes =
            ImmutableSortedSet.of("de", "en", "fr", "it");
    private final String defaultLanguageCode = "en";
    private final Joiner joiner = Joiner.on(", ");

    @Parameter(names = { "-h", "-help" },
            description = "display this help and exit")
    private boolean showHelpFlag = false;

    @Parameter(names = { "-l", "-language" },
            description = "two letter language code")
    private String languageCode;

    private Cmdline() {
        // private constructor
    }

    public boolean showHelp() {
        return showHelpFlag;
    }

    /**
     * An absent code counts as supported; the check is case-sensitive, so DE fails.
     */
    public boolean isLanguageCodeSupported() {
        if (languageCode == null) {
            return true;
        }
        return supportedLanguageCodes.contains(languageCode);
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public Locale getLocale() {
        // Throws IllegalStateException for an unsupported code such as es, so callers should check
        // isLanguageCodeSupported first.
        Preconditions.checkState(isLanguageCodeSupported(), "language code is not supported");
        if (languageCode == null) {
            return new Locale(defaultLanguageCode);
        }
        return new Locale(languageCode);
    }

    public String usage() {
        // The sorted set joins in alphabetical order, giving "de, en, fr, it", and %n inserts the
        // platform line separator.
        return new StringBuilder()
                .append("supported language codes are: ")
                .append(joiner.join(supportedLanguageCodes))
                .append(String.format("%n"))
                .append("default language code is ")
                .append(defaultLanguageCode)
                .toString();
    }

}
