package consent.ui;

/** Starts the SQL text of a Room query whose IN (...) list is appended at run time. */
public final class RememberHelper {
  private RememberHelper() {
  }

  public static StringBuilder createBuilder(String prefix) {
    return new StringBuilder().append(prefix);
  }

  public static StringBuilder createStringBuilder(String prefix) {
    return createBuilder(prefix);
  }

  public static StringBuilder newBuilder(String prefix) {
    return createBuilder(prefix);
  }
}
