/*
 * Reply for payment reversal screens, used both for a listing (aaData with errores) and for a
 * single reversal (descobro with its status, ids, select options and flags). The collections and
 * estado start as empty instances, the Long ids and descobro start null, and every boolean starts
 * false. Setters keep the passed references, so a list changed after being set shows the change in
 * the reply.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto.json;

import ar.com.zalvafen.shiva.presentacion.bean.dto.DescobroDto;
import java.util.ArrayList;
import java.util.List;

/**
 * Respuesta JSON de descobros.
 */
public class DescobrosJsonResponse extends JsonResponse {


	private List<DescobroDto> aaData = new ArrayList<DescobroDto>();
	private ArrayList<ErrorJson> errores = new ArrayList<ErrorJson>();
	/**
	 * Built at construction, so callers can set the status and mark descriptions through getEstado
	 * straight away; setEstado replaces it, null included.
	 */
	private EstadoCobroJsonResponse estado = new EstadoCobroJsonResponse();
	/**
	 * Wrapper types, so ids not yet known go out as null rather than 0.
	 */
	private Long idReversion;
	private Long idOperacion;
	private Long idCobro;
	private boolean primerDescobro;
	private DescobroDto descobro;
	/**
	 * Reads false until a caller sets it; nothing in the class derives it from the other fields.
	 */
	private boolean habilitarBtnSimular;
	/**
	 * Two separate option lists for select boxes, each holding value and text pairs of
	 * SelectOptionJsonResponse.
	 */
	private List<SelectOptionJsonResponse> listaSistemaTransaccion = new ArrayList<SelectOptionJsonResponse>();
	private List<SelectOptionJsonResponse> listaCopropietarios = new ArrayList<SelectOptionJsonResponse>();

	public List<DescobroDto> getAaData() {
		return aaData;
	}

	public void setAaData(List<DescobroDto> aaData) {
		this.aaData = aaData;
	}

	public ArrayList<ErrorJson> getErrores() {
		return errores;
	}

	public void setErrores(ArrayList<ErrorJson> errores) {
		this.errores = errores;
	}

	public EstadoCobroJsonResponse getEstado() {
		return estado;
	}

	public void setEstado(EstadoCobroJsonResponse estado) {
		this.estado = estado;
	}

	public Long getIdReversion() {
		return idReversion;
	}

	public void setIdReversion(Long idReversion) {
		this.idReversion = idReversion;
	}

	public Long getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}

	public Long getIdCobro() {
		return idCobro;
	}

	public void setIdCobro(Long idCobro) {
		this.idCobro = idCobro;
	}

	public boolean isPrimerDescobro() {
		return primerDescobro;
	}

	public void setPrimerDescobro(boolean primerDescobro) {
		this.primerDescobro = primerDescobro;
	}

	public DescobroDto getDescobro() {
		return descobro;
	}

	public void setDescobro(DescobroDto descobro) {
		this.descobro = descobro;
	}

	public boolean isHabilitarBtnSimular() {
		return habilitarBtnSimular;
	}

	public void setHabilitarBtnSimular(boolean habilitarBtnSimular) {
		this.habilitarBtnSimular = habilitarBtnSimular;
	}

	public List<SelectOptionJsonResponse> getListaSistemaTransaccion() {
		return listaSistemaTransaccion;
	}

	public void setListaSistemaTransaccion(List<SelectOptionJsonResponse> listaSistemaTransaccion) {
		this.listaSistemaTransaccion = listaSistemaTransaccion;
	}

	public List<SelectOptionJsonResponse> getListaCopropietarios() {
		return listaCopropietarios;
	}

	public void setListaCopropietarios(List<SelectOptionJsonResponse> listaCopropietarios) {
		this.listaCopropietarios = listaCopropietarios;
	}

	/**
	 * These three fields sit after the accessors but are ordinary instance fields:
	 * edicionSegunEstadoMarca starts null and the two booleans start false.
	 */
	private String edicionSegunEstadoMarca;
	private boolean esPerfilSupervisorCobranza;
	private boolean transaccionesOK;

	public String getEdicionSegunEstadoMarca() {
		return edicionSegunEstadoMarca;
	}

	public void setEdicionSegunEstadoMarca(String edicionSegunEstadoMarca) {
		this.edicionSegunEstadoMarca = edicionSegunEstadoMarca;
	}

	public boolean getEsPerfilSupervisorCobranza() {
		return esPerfilSupervisorCobranza;
	}

	public void setEsPerfilSupervisorCobranza(boolean esPerfilSupervisorCobranza) {
		this.esPerfilSupervisorCobranza = esPerfilSupervisorCobranza;
	}

	public boolean isTransaccionesOK() {
		return transaccionesOK;
	}

	public void setTransaccionesOK(boolean transaccionesOK) {
		this.transaccionesOK = transaccionesOK;
	}
}
