package app.player;

public enum InstallSource {
  DEVELOPER(1),

  USER_SIDELOAD(2),

  TEST_DISTRIBUTION(3),

  APP_STORE(4);

  public final int code;

  InstallSource(int code) {
    this.code = code;
  }

  // Any known installer package counts as an app store install.
  public static InstallSource fromInstaller(String packageInstaller) {
    if (packageInstaller != null) {
      return APP_STORE;
    } else {
      return DEVELOPER;
    }
  }

  /**
   * Prints the numeric code, so APP_STORE becomes "4" rather than its name.
   */
  @Override
  public String toString() {
    return Integer.toString(code);
  }
}
