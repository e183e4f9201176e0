package app.logging;

import java.util.List;

/** Receives the script's log calls; the host implements it. */
public interface LogHandler {
  /** silent is true only for logger.silent.log; monitored is false only for logger.unmonitored.log. */
  void log(int level, String message, List<String> params, boolean silent, boolean monitored);
}
