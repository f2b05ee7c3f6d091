/*
 * Contract for building an object from a StateFlowFactory, which may fail with
 * GeneralSecurityException.
 */
package elrelix;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {

  public Object create2(StateFlowFactory factory) throws GeneralSecurityException;
}
