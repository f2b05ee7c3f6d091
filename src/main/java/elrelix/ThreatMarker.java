/*
 * Adds no members, so any implementer is simply also a ThreatMarkerBase.
 */
package elrelix;

public interface ThreatMarker extends ThreatMarkerBase {}
