package elrelix

/** A one-off message for the auth screen (e.g. the password reset result), shown as text. */
typealias AuthEvent = String
