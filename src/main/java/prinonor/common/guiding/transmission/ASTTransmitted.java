package prinonor.common.guiding.transmission;

/**
 * This <b>abstract</b> class is used by the client and server of the <b>autoSubSwitch</b> (<i>AST</i>) as a foundation for their
 * communication.<br>
 * It is intended for the classes in this package that add data to and override the ones available in this class.
 * @see prinonor.common.guiding.transmission.StateRequest
 * @see prinonor.common.guiding.transmission.StateAnswer
 */
public abstract class ASTTransmitted {

}
