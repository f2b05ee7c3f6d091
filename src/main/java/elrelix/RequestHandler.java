/*
 * Single-method contract that takes a FamilyMemberDaoImpl and a continuation and returns an
 * untyped result.
 */
package elrelix;

public interface RequestHandler {
    Object handle(FamilyMemberDaoImpl familyMemberDaoImpl, SuspendContinuation continuation);
}
