/*
 * Converts a row of the bulk operations search view into an OperacionMasivaDto for display. map
 * casts the input and copies identifiers, file name, reason and record counters. It resolves the
 * state and operation-type enum names into descriptions and formats each database date as text. It
 * resolves the analyst and the optional co-owner through the in-memory LDAP lookup. Users not
 * found in LDAP get empty name and mail but still keep their id and photo URL.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.TipoArchivoOperacionMasivaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.mapeadores.MapeadorResultadoBusqueda;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteOperacionesMasivas;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusqueda;
import ar.com.zalvafen.shiva.presentacion.bean.dto.OperacionMasivaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;

import org.springframework.beans.factory.annotation.Autowired;

public class OperacionesMasivasVistaMapeador extends MapeadorResultadoBusqueda{

	@Autowired
	private ILdapServicio ldapServicio;

	public OperacionesMasivasVistaMapeador() {
	}

	@Override
	public DTO map(VistaSoporteResultadoBusqueda vistaSoporteResultadoBusqueda) throws NegocioExcepcion {

		// The input must be the VistaSoporteOperacionesMasivas subtype; any other search result
		// raises ClassCastException here.
		VistaSoporteOperacionesMasivas operacionMasiva = (VistaSoporteOperacionesMasivas) vistaSoporteResultadoBusqueda;
		OperacionMasivaDto operacionMasivaAux = new OperacionMasivaDto();

		operacionMasivaAux.setIdOperacionMasiva(operacionMasiva.getIdOperacionMasiva());
		operacionMasivaAux.setSegmento(operacionMasiva.getSegmento());
		operacionMasivaAux.setNombreArchivo(operacionMasiva.getArchivoOriginal());
		Estado e = Estado.getEnumByName(operacionMasiva.getEstadoOperacionMasiva());
		operacionMasivaAux.setEstadoOperacionMasiva(e);
		// The enum, possibly null for an unknown name, is always stored; the description is set
		// only when a state was found.
		if(e != null)
			operacionMasivaAux.setDescripcionEstado(e.descripcion());
		if (!Validaciones.isNullOrEmpty(operacionMasiva.getTipoDeOperacion())){
			// Only a non-empty type name is resolved; a null or empty one leaves the operation
			// type description unset.
			operacionMasivaAux.setTipoDeOperacionMasiva(TipoArchivoOperacionMasivaEnum.getEnumByName(operacionMasiva.getTipoDeOperacion()).getDescripcion());
		}
		// Each date follows the same rule here and below: a non-empty value is formatted by
		// Utilidad.formatDateAndTimeFullFromDataBase, otherwise an empty string is stored so the
		// JSON field holds text rather than staying unset.
		if (!Validaciones.isNullOrEmpty(operacionMasiva.getFechaUltimaModificacion())) {
			operacionMasivaAux.setFechaUltimaModificacionFormatoJson(Utilidad.formatDateAndTimeFullFromDataBase((operacionMasiva.getFechaUltimaModificacion())));
		} else {
			operacionMasivaAux.setFechaUltimaModificacionFormatoJson("");
		}
		operacionMasivaAux.setMotivoOM(operacionMasiva.getMotivoOm());
		operacionMasivaAux.setDescripcionMotivo(operacionMasiva.getDescripcionMotivo());

		// Analista o propietario del area
		UsuarioLdapDto usuarioLdap = ldapServicio.buscarUsuarioPorUidEnMemoria(operacionMasiva.getAnalista());
		// The analyst id and photo URL are set even when the LDAP lookup returned null; only name
		// and mail fall back to empty strings.
		operacionMasivaAux.setIdAnalista(operacionMasiva.getAnalista());
		operacionMasivaAux.setNombreAnalista(usuarioLdap != null ? usuarioLdap.getNombreCompleto() : "");
		operacionMasivaAux.setMailAnalista(usuarioLdap != null ? usuarioLdap.getMail() : "");
		operacionMasivaAux.setUrlFotoAnalista(operacionMasivaAux.urlFotoUsuario(operacionMasiva.getAnalista()));

		// Copropietario
		if (!Validaciones.isNullOrEmpty(operacionMasiva.getCopropietario())){
			// The co-owner is optional: when its id is null or empty no lookup is made and every
			// co-owner field stays unset, unlike the analyst, whose fields are always filled.
			UsuarioLdapDto usuarioCopropietario  = ldapServicio.buscarUsuarioPorUidEnMemoria(operacionMasiva.getCopropietario());
			operacionMasivaAux.setNombreCopropietario(usuarioCopropietario != null ? usuarioCopropietario.getNombreCompleto() : "");
			operacionMasivaAux.setMailCopropietario(usuarioCopropietario != null ? usuarioCopropietario.getMail() : "");
			operacionMasivaAux.setIdCopropietario(operacionMasiva.getCopropietario());
			operacionMasivaAux.setUrlFotoCopropietario(operacionMasivaAux.urlFotoUsuario(operacionMasiva.getCopropietario()));
		}

		if (!Validaciones.isNullOrEmpty(operacionMasiva.getFechaAlta())) {
			operacionMasivaAux.setFechaAltaFormatoJson(Utilidad.formatDateAndTimeFullFromDataBase(operacionMasiva.getFechaAlta()));
		} else {
			operacionMasivaAux.setFechaAltaFormatoJson("");
		}

		if (!Validaciones.isNullOrEmpty(operacionMasiva.getFechaDerivacion())) {
			operacionMasivaAux.setFechaDerivacionFormatoJson(Utilidad.formatDateAndTimeFullFromDataBase(operacionMasiva.getFechaDerivacion()));
		} else {
			operacionMasivaAux.setFechaDerivacionFormatoJson("");
		}

		if (!Validaciones.isNullOrEmpty(operacionMasiva.getFechaAutorizacionReferente())) {
			operacionMasivaAux.setFechaAutorizacionFormatoJson(Utilidad.formatDateAndTimeFullFromDataBase(operacionMasiva.getFechaAutorizacionReferente()));
		} else {
			operacionMasivaAux.setFechaAutorizacionFormatoJson("");
		}
		// The processing date uses the same empty-string fallback as the other dates.
		if (!Validaciones.isNullOrEmpty(operacionMasiva.getFechaDeProcesamiento())) {
			operacionMasivaAux.setFechaProcesamientoFormatoJson(Utilidad.formatDateAndTimeFullFromDataBase(operacionMasiva.getFechaDeProcesamiento()));
		} else {
			operacionMasivaAux.setFechaProcesamientoFormatoJson("");
		}
		// The three counters are copied as they are, with no check that correct plus error records
		// add up to the records entered.
		operacionMasivaAux.setRegistrosIngresados(operacionMasiva.getRegistrosIngresados());
		operacionMasivaAux.setRegistrosProcesadosCorrectamente(operacionMasiva.getRegistrosProcesadosCorrectamente());
		operacionMasivaAux.setRegistrosProcesadosConError(operacionMasiva.getRegistrosProcesadosConError());

		return operacionMasivaAux;
	}
}
