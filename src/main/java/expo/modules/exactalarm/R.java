package expo.modules.exactalarm;

/**
 * Class which contains resources information of the app.
 */
public final class R {
  private R() {}
}
