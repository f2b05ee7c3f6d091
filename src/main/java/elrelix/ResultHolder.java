/*
 * Holds the StateFlowFactory given at construction.
 */
package elrelix;

public final class ResultHolder {

  public final StateFlowFactory source;

  public ResultHolder(StateFlowFactory source) {
    this.source = source;
  }
}
