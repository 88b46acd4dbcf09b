/*
 * Turns one unreconciled AVC register row into a TransferenciaDto, copying its already formatted
 * fields and enriching it with LDAP user data. map reads the view and copies each field only when
 * it is non-null. It then resolves two user ids through the injected ldapServicio's in-memory
 * lookup. The ldapServicio field is filled by Spring injection, so map needs an instance managed
 * by the Spring container.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.mapeadores.MapeadorResultadoBusqueda;
import ar.com.zalvafen.shiva.negocio.dto.TransferenciaDto;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteRegistrosAvcSinConciliar;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusqueda;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;

import org.springframework.beans.factory.annotation.Autowired;

public class ResultadoBusquedaTransferenciaSinConciliarMapeador extends MapeadorResultadoBusqueda {

    /**
     * Used only in map for uid lookups; it stays null if the mapper is built with new, and map
     * would then throw NullPointerException for any non-null view.
     */
    @Autowired
    private ILdapServicio ldapServicio;

    @Override
    public DTO map(VistaSoporteResultadoBusqueda vo) throws NegocioExcepcion {
	VistaSoporteRegistrosAvcSinConciliar vista = (VistaSoporteRegistrosAvcSinConciliar) vo;
	TransferenciaDto registroAvcSinConciliarDto = new TransferenciaDto();

	// A null row yields an empty TransferenciaDto instead of an exception.
	if (vista != null) {
	    if (vista.getEstado() != null) {
		// The pending-confirmation flag is true only when the state name equals
		// AVC_PENDIENTE_CONFIRMAR_ALTA_VALOR; with a null state the setter is skipped and the DTO
		// keeps its default.
		registroAvcSinConciliarDto.setEsEstadoPendConfirmar(vista.getEstado().equals(Estado.AVC_PENDIENTE_CONFIRMAR_ALTA_VALOR.name()));
	    }
	    registroAvcSinConciliarDto.setIdRegistro(vista.getIdRegistro());
	    // Each optional field below is copied only when non-null, so a null in the view leaves the
	    // DTO's own value instead of overwriting it.
	    if (vista.getAcuerdoFormateado() != null) {
		registroAvcSinConciliarDto.setAcuerdo(vista.getAcuerdoFormateado());
	    }
	    if (vista.getCodigoCliente() != null) {
		registroAvcSinConciliarDto.setCodigoCliente(vista.getCodigoCliente());
	    }
	    if (vista.getTipoValorFormateado() != null) {
		registroAvcSinConciliarDto.setTipoValorFormateado(vista.getTipoValorFormateado());
	    }
	    if (vista.getImporte() != null) {
		registroAvcSinConciliarDto.setImporte(vista.getImporte());
	    }
	    if (vista.getEstadoFormateado() != null) {
		registroAvcSinConciliarDto.setEstadoFormateado(vista.getEstadoFormateado());
	    }
	    if (vista.getNombreArchivo() != null) {
		registroAvcSinConciliarDto.setNombreArchivo(vista.getNombreArchivo());
	    }
	    if (vista.getTipoDto() != null) {
		registroAvcSinConciliarDto.setTipoDto(vista.getTipoDto());
	    }
	    if (vista.getCuitFormateado() != null) {
		registroAvcSinConciliarDto.setCuit(vista.getCuitFormateado());
	    }
	    if (vista.getNumeroBoleta() != null) {
		// Boleta and reference numbers are turned into text with toString, with no further
		// formatting.
		registroAvcSinConciliarDto.setNroBoletaFormateado(vista.getNumeroBoleta().toString());
	    }
	    if (vista.getNumeroReferencia() != null) {
		registroAvcSinConciliarDto.setReferenciaDelValorFormateado(vista.getNumeroReferencia().toString());
	    }
	    if (vista.getObservacion() != null) {
		registroAvcSinConciliarDto.setObservacion(vista.getObservacion());
	    }
	    if (vista.getRazonSocial() != null) {
		registroAvcSinConciliarDto.setRazonSocial(vista.getRazonSocial());
	    }
	    if (vista.getAnalistaTeamComercial() != null) {
		registroAvcSinConciliarDto.setAnalistaTeamComercial(vista.getAnalistaTeamComercial());
	    }
	    if (vista.getFechaAltaFormateada() != null) {
		registroAvcSinConciliarDto.setFechaAltaFormateadaSoloDia(vista.getFechaAltaFormateada());
	    }
	    if (vista.getFechaDepositoFormateada() != null) {
		registroAvcSinConciliarDto.setFechaDepositoFormateada(vista.getFechaDepositoFormateada());
	    }
	    if (vista.getFechaDerivacion() != null) {
		registroAvcSinConciliarDto.setFechaDerivacionFormateada(vista.getFechaDerivacion());
	    }
	    if (vista.getAnalistaDerivacion() != null) {
		registroAvcSinConciliarDto.setAnalistaDerivacion(vista.getAnalistaDerivacion());
	    }
	    if (vista.getErrorAltaInterdeposito() != null) {
		registroAvcSinConciliarDto.setErrorAltaInterdeposito(vista.getErrorAltaInterdeposito());
	    }
	    if (vista.getFechaErrorFormateado() != null) {
		registroAvcSinConciliarDto.setFechaErrorFormateado(vista.getFechaErrorFormateado());
	    }
	    // The alta user fields come from the derivation analyst's record. The lookup runs even
	    // when that uid is null, and a user that is not found gives empty strings for tuid, name
	    // and mail.
	    UsuarioLdapDto usuarioLdap = ldapServicio.buscarUsuarioPorUidEnMemoria(vista.getAnalistaDerivacion());
	    registroAvcSinConciliarDto.setUsuarioAlta(usuarioLdap != null ? usuarioLdap.getTuid() : "");
	    registroAvcSinConciliarDto.setNombreUsuarioAlta(usuarioLdap != null ? usuarioLdap.getNombreCompleto() : "");
	    registroAvcSinConciliarDto.setMailUsuarioAlta(usuarioLdap != null ? usuarioLdap.getMail() : "");

	    // The same lookup is done for the commercial team analyst, with the same empty-string
	    // fallback when no user is found.
	    UsuarioLdapDto usuarioLdapTeamComercial = ldapServicio.buscarUsuarioPorUidEnMemoria(vista.getAnalistaTeamComercial());
	    registroAvcSinConciliarDto.setUsuarioTeamComercial(usuarioLdapTeamComercial != null ? usuarioLdapTeamComercial.getTuid() : "");
	    registroAvcSinConciliarDto.setNombreUsuarioTeamComercial(usuarioLdapTeamComercial != null ? usuarioLdapTeamComercial.getNombreCompleto() : "");
	    registroAvcSinConciliarDto.setMailUsuarioTeamComercial(usuarioLdapTeamComercial != null ? usuarioLdapTeamComercial.getMail() : "");
	}
	return registroAvcSinConciliarDto;
    }
}
