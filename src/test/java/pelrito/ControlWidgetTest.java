/*
 * Builds the control panel for a chosen language and checks its children by position: the first
 * five are buttons and the sixth a combo box of examples. One test loads the message property
 * files directly, so that every language carries exactly the same keys. Another listens on the
 * shared event bus while the example button is clicked twice.
 */
package pelrito;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.google.gwt.event.shared.HandlerRegistration;

import java.awt.Component;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;

import org.junit.Test;

import pelrito.events.Eventbus;
import pelrito.events.ExampleStartEvent;
import pelrito.events.ExampleStartHandler;
import pelrito.events.ExampleStopEvent;
import pelrito.events.ExampleStopHandler;
import pelrito.examples.Example;

/**
 * Jobs 1, 4, 9 and 10: the controls in each language, and the example toggle.
 */
public class ControlWidgetTest {

  private static ControlWidget controls(final String language) {
    // The panel is built fresh on each call from that locale's bundles and icon, so tests share no
    // widget state.
    final InitialData data = InitialData.forLocale(new Locale(language));
    return ControlWidget.newBuilder().setResourceBundle(data.getResourceBundle())
        .setObjectsResourceBundle(data.getObjectsResourceBundle())
        .setIconImage(data.getIconImage()).build();
  }

  private static String render(final Component box, final Example example) {
    // Asks the combo box's renderer for a cell, using a throwaway list, and reads its text, which
    // for an Example should be its localized name; the cast needs the renderer to return a JLabel.
    return ((JLabel) ((JComboBox) box).getRenderer().getListCellRendererComponent(new JList(),
        example, 0, false, false)).getText();
  }

  /**
   * A window that fails to build reports the failure instead of waiting for it forever.
   */
  @Test(timeout = 5000, expected = RuntimeException.class) public void failedWindowIsReported() {
    // A blackboard is built with nothing set. The 5 second timeout turns a hang in asFrame into a
    // failure.
    Blackboard.newBuilder().build().asFrame();
  }

  @Test public void germanControlsShowTheirTextsMnemonicsAndExamples() {
    final Component[] c = controls("de").asComponent().getComponents();
    final List<String> texts = Lists.newArrayList();
    final StringBuilder mnemonics = new StringBuilder();
    for (int i = 0; i < 5; i++) {
      texts.add(((AbstractButton) c[i]).getText());
      // A mnemonic is a key code, and for letters the key code equals the uppercase character, so
      // the cast builds "LSWZB".
      mnemonics.append((char) ((AbstractButton) c[i]).getMnemonic());
    }
    assertEquals(asList("L\u00f6schen", "Schleife", "Wiederholen", "Zufallslinie", "Beispiel"),
        texts);
    assertEquals("LSWZB", mnemonics.toString());
    assertEquals("Kardioide", render(c[5], Example.KARDIOID));
  }

  @Test public void everyLanguageHasEveryTextAndItsMnemonicLetters() throws Exception {
    final Set<String> keys = Sets.newHashSet("blackboard", "diagram", "menu", "clear", "loop",
        "repeat", "randomPath", "example");
    for (final Example example : Example.values()) {
      keys.add(example.getKey());
    }
    // The empty suffix is the base file. Each of the five files must hold exactly these keys, no
    // more and no fewer. The suffix is the assertion message, naming the file that differs.
    for (final String suffix : asList("", "_de", "_en", "_fr", "_it")) {
      final Properties messages = new Properties();
      final InputStream in =
          getClass().getResourceAsStream("/pelrito/i18n/Messages" + suffix + ".properties");
      // A missing file leaves in null, and load then throws NullPointerException, so the test
      // fails.
      messages.load(in);
      in.close();
      assertEquals(suffix, keys, messages.stringPropertyNames());
    }
    for (final String language : asList("de", "en", "fr", "it")) {
      final Component[] c = controls(language).asComponent().getComponents();
      for (int i = 0; i < 5; i++) {
        final AbstractButton b = (AbstractButton) c[i];
        // The displayed mnemonic index is -1 when the mnemonic letter does not occur in the
        // button's text. So this fails for any translation whose label lacks its letter.
        assertTrue(language + " " + b.getText(), b.getDisplayedMnemonicIndex() >= 0);
      }
    }
  }

  @Test public void exampleToggleStartsThenStopsTheSelectedExample() {
    final List<String> seen = Lists.newArrayList();
    // Both handlers go on the singleton bus, so the finally block removes them before later tests
    // fire events.
    final HandlerRegistration start = Eventbus.INSTANCE.addHandler(ExampleStartEvent.getType(),
        new ExampleStartHandler() {
          @Override public void onExampleStart(final Example example) {
            seen.add("start " + example);
          }
        });
    final HandlerRegistration stop = Eventbus.INSTANCE.addHandler(ExampleStopEvent.getType(),
        new ExampleStopHandler() {
          @Override public void onExampleStop(final Example example) {
            seen.add("stop " + example);
          }
        });
    try {
      final Component[] c = controls("en").asComponent().getComponents();
      ((JComboBox) c[5]).setSelectedItem(Example.ELLIPSE);
      ((AbstractButton) c[4]).doClick();
      ((AbstractButton) c[4]).doClick();
      assertEquals(asList("start ELLIPSE", "stop ELLIPSE"), seen);
    } finally {
      start.removeHandler();
      stop.removeHandler();
    }
  }
}
