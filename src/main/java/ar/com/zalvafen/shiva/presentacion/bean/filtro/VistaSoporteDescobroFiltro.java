/*
 * Extends the online collection filter with reversal-specific criteria, all strings stored and
 * returned unchanged.
 */
package ar.com.zalvafen.shiva.presentacion.bean.filtro;

public class VistaSoporteDescobroFiltro extends VistaSoporteCobroOnlineFiltro
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * These private fields are distinct from similar ones inherited from
	 * VistaSoporteCobroOnlineFiltro, such as refNroTramite versus nroTramite; setting one side
	 * leaves the other as it was.
	 */
	private String idReversionCobro;
	/**
	 * Hides the inherited protected field of the same name. The getter and setter below override
	 * the parent's, so through the accessors only this private field is read or written.
	 */
	private String idOperacionReversion;
	private String idTratamientoDiferencia;
	private String refNroTramite;
	private String idSistemaDestino;
	private String refNroAcuerdoFact;
	private String idTarea;
	

	public String getIdReversionCobro()
	{
		return idReversionCobro;
	}

	public void setIdReversionCobro(String idReversionCobro)
	{
		this.idReversionCobro = idReversionCobro;
	}

	public String getRefNroTramite() {
		return refNroTramite;
	}

	public void setRefNroTramite(String refNroTramite) {
		this.refNroTramite = refNroTramite;
	}

	public String getRefNroAcuerdoFact() {
		return refNroAcuerdoFact;
	}

	public void setRefNroAcuerdoFact(String refNroAcuerdoFact) {
		this.refNroAcuerdoFact = refNroAcuerdoFact;
	}

	public String getIdTratamientoDiferencia() {
		return idTratamientoDiferencia;
	}

	public void setIdTratamientoDiferencia(String idTratamientoDiferencia) {
		this.idTratamientoDiferencia = idTratamientoDiferencia;
	}

	public String getIdSistemaDestino() {
		return idSistemaDestino;
	}

	public void setIdSistemaDestino(String idSistemaDestino) {
		this.idSistemaDestino = idSistemaDestino;
	}
	
	public String getIdOperacionReversion() {
		return idOperacionReversion;
	}

	public void setIdOperacionReversion(String idOperacionReversionDescobro) {
		this.idOperacionReversion = idOperacionReversionDescobro;
	}

	public String getIdTarea() {
		return idTarea;
	}

	public void setIdTarea(String idTarea) {
		this.idTarea = idTarea;
	}

}
