/*
 * Signal block variant that adds nothing to BlockSignal__.
 */
package prinonor.content__.blocks.signals;

public class BlockSignal01__ extends BlockSignal__ {
}
