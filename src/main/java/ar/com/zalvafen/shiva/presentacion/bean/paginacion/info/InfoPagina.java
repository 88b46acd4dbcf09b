package ar.com.zalvafen.shiva.presentacion.bean.paginacion.info;

import java.io.Serializable;

/**
 * Base for the paging state of each source; subclasses add the inicio and fin cursors. Both flags
 * start false, so a new instance reports no data until a search sets them.
 */
public class InfoPagina implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Flag indica si hay informacion en general.
	 */
	private boolean hayInformacionEnGeneral;

	/**
	 * Flag indica si hay informacion en esta pagina.
	 */
	private boolean hayInformacionEnEstaPagina;
	
	
	/**
	 * Constructor.
	 */
	public InfoPagina(){
		//valores por defecto.
		this.hayInformacionEnGeneral = false;
		this.hayInformacionEnEstaPagina = false;
	}

	public boolean isHayInformacionEnGeneral() {
		return hayInformacionEnGeneral;
	}

	public void setHayInformacionEnGeneral(boolean hayInformacionEnGeneral) {
		this.hayInformacionEnGeneral = hayInformacionEnGeneral;
	}

	public boolean isHayInformacionEnEstaPagina() {
		return hayInformacionEnEstaPagina;
	}

	public void setHayInformacionEnEstaPagina(boolean hayInformacionEnEstaPagina) {
		this.hayInformacionEnEstaPagina = hayInformacionEnEstaPagina;
	}
		
	
}
