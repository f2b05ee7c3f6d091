/*
 * Implementations report which algorithm they stand for as a single int value.
 */
package elrelix;

public interface AlgorithmChoice {
    int getAlgoValue();
}
