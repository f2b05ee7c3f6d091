/*
 * Contract to open a session by id and later close it by the same id.
 */
package elrelix;

public interface SessionHandler {
    yy0 openSession(long id, SessionRequest request, sm0 coroutineContext);

    void closeSession(long id, ContinuationHolder continuationHolder);

}
