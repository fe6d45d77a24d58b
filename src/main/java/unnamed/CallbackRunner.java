package unnamed;

/** Runnable that invokes the wrapped action. */
public final class CallbackRunner implements Runnable {
  public final DeferredAction target;

  public CallbackRunner(DeferredAction target) {
    this.target = target;
  }
  @Override public void run() {
    target.execute();
  }
}
