/*
 * Stores the values of a filter over boletas and valores: identifiers and selections, client and
 * holding data, state and reason fields, the values to send, two validation flags, search criteria
 * and a list of ClienteDto. Every field is a plain String, boolean or list read and written
 * through accessors, and no method validates, parses or combines them. Three constructors cover an
 * empty filter, one keyed by a boleta id, and one preset with empresa and segmento on the parent
 * Filtro.
 */
package ar.com.zalvafen.shiva.presentacion.bean.filtro;

import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;

import java.util.List;

public class BoletaConValorFiltro extends Filtro
{
    private static final long serialVersionUID = 1L;
    private String idValorBandeja;
    private String idBoleta;
    /**
     * Selections that name several items, like this one and valoresSelected, are held as one
     * String; nothing in this class splits them, so their format is whatever the caller writes.
     */
    private String boletasAAnularSelected;
    private String valoresSelected;
    /**
     * Distinct from the empresa and segmento held by the parent Filtro; the two-argument
     * constructor sets only the parent's values and leaves these null.
     */
    private String empresaSelected;
    private String segmentoSelected;

    /**
     * These three values to send are separate from estadoDescripcion, observaciones and motivo
     * below; setting one group does not change the other.
     */
    private String observacionesAEnviar;
    private String estadoAEnviar;
    private String motivoAEnviar;
    
    /**
     * The code and name fields for the client and for the agrupador client are set independently,
     * so nothing here keeps a code matched to its name.
     */
    private String codCliente;
    private String razonSocialClienteLegado;
    private String codClienteAgrupador;
    private String razonSocialClienteAgrupador;

    /**
     * Number and name of the holding are likewise unrelated fields with no check that they belong
     * together.
     */
    private String numeroHolding;
    private String nombreHolding;
    

    /**
     * Two separate state selections plus iDestado; none of them is derived from another.
     */
    private String selectEstado;
    private String selectEstadoDos;
    private String iDestado;
    
    
    

	private String estadoDescripcion;
    private String observaciones;
    private String motivo;
    
    private String idMotivoSuspension;
    

    /**
     * Held as one String even though it names several ids; no parsing happens in this class.
     */
    private String idsParaModificar;
    
    /**
     * Set to false like the primitive default, so a new filter starts with the date filter off.
     */
    private boolean fechaFiltro = false;
    
    /**
     * Both validation flags start false and change only through their setters; this class never
     * sets them itself.
     */
    private boolean observacionFormatoError = false;
    private boolean observacionObligatorioError = false;	

    /**
     * These criteria fields, along with selectCriterio and textCriterio, are independent strings;
     * empty text and null both pass through unchanged.
     */
    private String nroBoletaFiltro;
    private String referenciaDelValorFiltro;
    private String idValorFiltro;
    private String idCobroShivaFiltro;
    private String analistaFiltro;
    private String selectCriterio;
    private String textCriterio;

    /**
     * Protected and left null until set, so subclasses can reach it directly and readers must
     * allow for null.
     */
    protected List<ClienteDto> listaClientesSegunFiltros;
    
    
	public String getSelectEstadoDos() {
		return selectEstadoDos;
	}

	public void setSelectEstadoDos(String selectEstadoDos) {
		this.selectEstadoDos = selectEstadoDos;
	}

	public String getEstadoDescripcion() {
		return estadoDescripcion;
	}

	public void setEstadoDescripcion(String estadoDescripcion) {
		this.estadoDescripcion = estadoDescripcion;
	}

	public String getIdMotivoSuspension() {
		return idMotivoSuspension;
	}

	public void setIdMotivoSuspension(String idMotivoSuspension) {
		this.idMotivoSuspension = idMotivoSuspension;
	}

	/**
	 * The accessor names keep the field's lowercase first letter, so JavaBeans introspection
	 * derives the property name iDestado from getiDestado and setiDestado.
	 */
	public String getiDestado() {
		return iDestado;
	}

	public void setiDestado(String iDestado) {
		this.iDestado = iDestado;
	}

	public boolean isFechaFiltro() {
		return fechaFiltro;
	}

	public void setFechaFiltro(boolean fechaFiltro) {
		this.fechaFiltro = fechaFiltro;
	}

	public String getIdsParaModificar()
    {
        return idsParaModificar;
    }

    public void setIdsParaModificar(String idsParaModificar)
    {
        this.idsParaModificar = idsParaModificar;
    }

    public String getMotivo()
    {
        return motivo;
    }

    public void setMotivo(String motivo)
    {
        this.motivo = motivo;
    }

    public String getObservaciones()
    {
        return observaciones;
    }

    public void setObservaciones(String observaciones)
    {
        this.observaciones = observaciones;
    }

    /**
     * Leaves every field at its default: the Strings and the client list null, the flags false.
     */
    public BoletaConValorFiltro()
    {
        
    }

    /**
     * Goes through setIdBoleta, so a subclass override of that setter also runs during
     * construction.
     */
    public BoletaConValorFiltro(String idBoleta)
    {
        setIdBoleta(idBoleta);
    }
    
    /**
     * Writes empresa and segmento through the parent's setters; empresaSelected and
     * segmentoSelected remain null, so code reading those fields sees nothing from this
     * constructor.
     */
    public BoletaConValorFiltro(String idEmpresa, String idSegmento)
    {
        super.setEmpresa(idEmpresa);
        super.setSegmento(idSegmento);
    }

    public String getIdBoleta()
    {
        return idBoleta;
    }

    public void setIdBoleta(String idBoleta)
    {
        this.idBoleta = idBoleta;
    }

    public String getBoletasAAnularSelected()
    {
        return boletasAAnularSelected;
    }

    public void setBoletasAAnularSelected(String boletasAAnularSelected)
    {
        this.boletasAAnularSelected = boletasAAnularSelected;
    }

    public String getCodCliente() {
        return codCliente;
    }

    public void setCodCliente(String codCliente) {
        this.codCliente = codCliente;
    }

    public String getRazonSocialClienteLegado() {
        return razonSocialClienteLegado;
    }

    public void setRazonSocialClienteLegado(String razonSocialClienteLegado) {
        this.razonSocialClienteLegado = razonSocialClienteLegado;
    }

    public String getCodClienteAgrupador() {
        return codClienteAgrupador;
    }

    public void setCodClienteAgrupador(String codClienteAgrupador) {
        this.codClienteAgrupador = codClienteAgrupador;
    }

    public String getRazonSocialClienteAgrupador() {
        return razonSocialClienteAgrupador;
    }

    public void setRazonSocialClienteAgrupador(String razonSocialClienteAgrupador) {
        this.razonSocialClienteAgrupador = razonSocialClienteAgrupador;
    }

    public String getNumeroHolding() {
        return numeroHolding;
    }

    public void setNumeroHolding(String numeroHolding) {
        this.numeroHolding = numeroHolding;
    }

    public String getNombreHolding() {
        return nombreHolding;
    }

    public void setNombreHolding(String nombreHolding) {
        this.nombreHolding = nombreHolding;
    }

    public String getSelectEstado() {
        return selectEstado;
    }

    public void setSelectEstado(String selectEstado) {
        this.selectEstado = selectEstado;
    }

    public String getIdValorBandeja() {
        return idValorBandeja;
    }

    public void setIdValorBandeja(String idValorBandeja) {
        this.idValorBandeja = idValorBandeja;
    }

    public boolean isObservacionFormatoError() {
        return observacionFormatoError;
    }

    public void setObservacionFormatoError(boolean observacionFormatoError) {
        this.observacionFormatoError = observacionFormatoError;
    }

    public boolean isObservacionObligatorioError() {
        return observacionObligatorioError;
    }

    public void setObservacionObligatorioError(boolean observacionObligatorioError) {
        this.observacionObligatorioError = observacionObligatorioError;
    }

    public String getValoresSelected() {
        return valoresSelected;
    }

    public void setValoresSelected(String valoresSelected) {
        this.valoresSelected = valoresSelected;
    }

    public String getEmpresaSelected() {
        return empresaSelected;
    }

    public void setEmpresaSelected(String empresaSelected) {
        this.empresaSelected = empresaSelected;
    }

    public String getSegmentoSelected() {
        return segmentoSelected;
    }

    public void setSegmentoSelected(String segmentoSelected) {
        this.segmentoSelected = segmentoSelected;
    }

    public String getObservacionesAEnviar() {
        return observacionesAEnviar;
    }

    public void setObservacionesAEnviar(String observacionesAEnviar) {
        this.observacionesAEnviar = observacionesAEnviar;
    }

    public String getEstadoAEnviar() {
        return estadoAEnviar;
    }

    public void setEstadoAEnviar(String estadoAEnviar) {
        this.estadoAEnviar = estadoAEnviar;
    }

    public String getMotivoAEnviar() {
        return motivoAEnviar;
    }

    public void setMotivoAEnviar(String motivoAEnviar) {
        this.motivoAEnviar = motivoAEnviar;
    }

    public String getNroBoletaFiltro() {
        return nroBoletaFiltro;
    }

    public void setNroBoletaFiltro(String nroBoletaFiltro) {
        this.nroBoletaFiltro = nroBoletaFiltro;
    }

    public String getReferenciaDelValorFiltro() {
        return referenciaDelValorFiltro;
    }

    public void setReferenciaDelValorFiltro(String referenciaDelValorFiltro) {
        this.referenciaDelValorFiltro = referenciaDelValorFiltro;
    }

    public String getIdValorFiltro() {
        return idValorFiltro;
    }

    public void setIdValorFiltro(String idValorFiltro) {
        this.idValorFiltro = idValorFiltro;
    }

    public String getIdCobroShivaFiltro() {
        return idCobroShivaFiltro;
    }

    public void setIdCobroShivaFiltro(String idCobroShivaFiltro) {
        this.idCobroShivaFiltro = idCobroShivaFiltro;
    }

    public String getAnalistaFiltro() {
        return analistaFiltro;
    }

    public void setAnalistaFiltro(String analistaFiltro) {
        this.analistaFiltro = analistaFiltro;
    }

    public List<ClienteDto> getListaClientesSegunFiltros() {
        return listaClientesSegunFiltros;
    }

    /**
     * Stores the caller's list reference, so later changes to that list are visible through the
     * getter.
     */
    public void setListaClientesSegunFiltros(
            List<ClienteDto> listaClientesSegunFiltros) {
        this.listaClientesSegunFiltros = listaClientesSegunFiltros;
    }

    public String getSelectCriterio() {
        return selectCriterio;
    }

    public void setSelectCriterio(String selectCriterio) {
        this.selectCriterio = selectCriterio;
    }

    public String getTextCriterio() {
        return textCriterio;
    }

    public void setTextCriterio(String textCriterio) {
        this.textCriterio = textCriterio;
    }
    
}
