/*
 * Request data for a client lookup: a search criterion plus several identifier fields, which are
 * filled either directly or by a constructor that routes one value to a field chosen by the
 * criterion. The criterion is compared against the names of CriterioBusquedaClienteEnum constants,
 * so the string must match one of those names exactly for any routing to happen.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada;

import ar.com.zalvafen.shiva.base.enumeradores.CriterioBusquedaClienteEnum;

public class EntradaSiebelConsultarClienteWS {
	protected String criterio;
	protected String legadoClienteID;
	protected String crmHoldingID;
	protected String crmAgenciaNegocio;
	protected String crmClienteCUIT;

	/**
	 * Sets only the legacy ID; criterio and the other identifiers stay null.
	 */
	public EntradaSiebelConsultarClienteWS
	(
		String legadoClienteID
	)
	{
		super();
		this.legadoClienteID = legadoClienteID;
	}
	
	public EntradaSiebelConsultarClienteWS
	(
		String criterio,
		String valor
	)
	{
		super();
		this.criterio = criterio;
		
		// The agency, legacy-client and holding criteria all store the value in legadoClienteID,
		// so crmHoldingID and crmAgenciaNegocio stay null here; a criterion that matches no
		// constant leaves every identifier null.
		if (
				CriterioBusquedaClienteEnum.BUSQUEDA_POR_AGENCIA_NEGOCIO.
				getNombre().equals(criterio) ||
				CriterioBusquedaClienteEnum.BUSQUEDA_POR_CLIENTE_LEGADO.
				getNombre().equals(criterio) ||
				CriterioBusquedaClienteEnum.BUSQUEDA_POR_HOLDING.
				getNombre().equals(criterio)
			)
			legadoClienteID = valor;
		
		if (CriterioBusquedaClienteEnum.BUSQUEDA_POR_CUIT.getNombre().
				equals(criterio)) {
			// Hyphens are stripped, so "30-1234-5" becomes "3012345"; a null valor with this
			// criterion throws NullPointerException.
			crmClienteCUIT = valor.replace("-", "");
		}
	}
	
	public EntradaSiebelConsultarClienteWS
	(
		String criterio,		
		String legadoClienteID,
		String crmHoldingID,
		String crmAgenciaNegocio,
		String crmClienteCUIT
	)
	{
		super();
		this.criterio = criterio;
		this.legadoClienteID = legadoClienteID;
		this.crmHoldingID = crmHoldingID;
		this.crmAgenciaNegocio = crmAgenciaNegocio;
		this.crmClienteCUIT = crmClienteCUIT;
	}

	public String getLegadoClienteID() {
		return legadoClienteID;
	}

	public void setLegadoClienteID(String legadoClienteID) {
		this.legadoClienteID = legadoClienteID;
	}

	public String getCrmHoldingID() {
		return crmHoldingID;
	}

	public void setCrmHoldingID(String crmHoldingID) {
		this.crmHoldingID = crmHoldingID;
	}

	public String getCrmAgenciaNegocio() {
		return crmAgenciaNegocio;
	}

	public void setCrmAgenciaNegocio(String crmAgenciaNegocio) {
		this.crmAgenciaNegocio = crmAgenciaNegocio;
	}

	public String getCrmClienteCUIT() {
		return crmClienteCUIT;
	}

	public void setCrmClienteCUIT(String crmClienteCUIT) {
		this.crmClienteCUIT = crmClienteCUIT;
	}

	public String getCriterio() {
		return criterio;
	}

	public void setCriterio(String criterio) {
		this.criterio = criterio;
	}
}
