/*
 * Declares no members, so implementing it adds a type and nothing else.
 */
package elrelix;

public interface QuotaStateMarker {}
