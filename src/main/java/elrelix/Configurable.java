/*
 * Declares one method through which an implementer receives a ConfigSpec.
 */
package elrelix;

public abstract interface Configurable {

	void configure(ConfigSpec config);
}
