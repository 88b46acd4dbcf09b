/*
 * Declares three getters that return formatted strings and one that returns a BigDecimal amount,
 * so different value types can be read through one contract.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import java.math.BigDecimal;

public interface DatosComunesValores {

	public abstract String getNumeroReferenciaDelValorFormateado();

	public abstract String getNumeroValorFormateado();

	public abstract String getClienteFormateado();

	public abstract BigDecimal getImporte();

}
