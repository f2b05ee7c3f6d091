package elrelix

/**
 * Initial value of AnalyticsManager's state flow; it carries no data.
 */
class AnalyticsCallback
