package pelrito;

import static com.google.common.base.Preconditions.checkNotNull;

import java.util.concurrent.Executor;

import javax.swing.SwingUtilities;

/**
 * This executor is always associated with GUI ({@link SwingUtilities}): a
 * command runs directly when already on the event dispatch thread, otherwise
 * it is passed to {@link SwingUtilities#invokeLater}.
 */
public enum GuiExecutor implements Executor {

  /**
   * The one and only instance of this class.
   */
  INSTANCE;

  @Override public void execute(final Runnable command) {
    checkNotNull(command, "command is null");
    // On the event dispatch thread the command runs inline and immediately; otherwise it is
    // queued, and execute returns before it runs.
    if (SwingUtilities.isEventDispatchThread()) {
      command.run();
    } else {
      SwingUtilities.invokeLater(command);
    }
  }
}
