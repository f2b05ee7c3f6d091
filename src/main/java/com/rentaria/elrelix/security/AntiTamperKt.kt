/*
 * An empty class with no members, state or behaviour of its own.
 */
package com.rentaria.elrelix.security

class AntiTamperKt {
}
