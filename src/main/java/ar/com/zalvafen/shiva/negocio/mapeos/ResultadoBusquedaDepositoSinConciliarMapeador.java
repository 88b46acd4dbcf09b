/*
 * Turns one row of the unreconciled-records support view into a DepositoDto for a search result.
 * The single map method casts the generic row, copies each non-null column into the DTO, sets the
 * pending-confirmation flag from the state, and then resolves two user ids through the injected
 * LDAP service to fill each user's id, full name and mail. The service must be injected before map
 * handles any non-null row.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.mapeadores.MapeadorResultadoBusqueda;
import ar.com.zalvafen.shiva.negocio.dto.DepositoDto;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteRegistrosAvcSinConciliar;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusqueda;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;

import org.springframework.beans.factory.annotation.Autowired;

public class ResultadoBusquedaDepositoSinConciliarMapeador extends MapeadorResultadoBusqueda {

	/**
	 * Injected by Spring; map calls it for every non-null row, so an instance built without
	 * injection throws a NullPointerException at the first lookup.
	 */
	@Autowired
	private ILdapServicio ldapServicio;

	@Override
	public DTO map(final VistaSoporteResultadoBusqueda vo) throws NegocioExcepcion {
		// The cast expects the unreconciled-records view, so any other subtype throws
		// ClassCastException. A null argument stays null and yields an empty DTO.
		final VistaSoporteRegistrosAvcSinConciliar vista = (VistaSoporteRegistrosAvcSinConciliar) vo;
		final DepositoDto registroAvcSinConciliarDto = new DepositoDto();
		if (vista != null) {

			// The flag is true only when the state equals the enum constant's name:
			// "AVC_PENDIENTE_CONFIRMAR_ALTA_VALOR" gives true and any other state gives false. A
			// null state skips the setter, leaving the DTO's default.
			if (vista.getEstado() != null) {
				registroAvcSinConciliarDto.setEsEstadoPendConfirmar(vista.getEstado().equals(Estado.AVC_PENDIENTE_CONFIRMAR_ALTA_VALOR.name()));
			}
			// The id is copied without a null check, unlike the guarded columns below, which leave
			// the DTO field untouched when the view column is null.
			registroAvcSinConciliarDto.setIdRegistro(vista.getIdRegistro());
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
			if (vista.getNumeroBoleta() != null) {
				// The boleta number is converted to text and trimmed, so surrounding whitespace
				// does not reach the result.
				registroAvcSinConciliarDto.setNroBoletaFormateado(vista.getNumeroBoleta().toString().trim());
			}
			if (vista.getNumeroReferencia() != null) {
				registroAvcSinConciliarDto.setReferenciaDelValorFormateado(vista.getNumeroReferencia().toString());
			}
			if (vista.getTipoDto() != null) {
				registroAvcSinConciliarDto.setTipoDto(vista.getTipoDto());
			}
			if (vista.getBancoOrigenFormateado() != null) {
				registroAvcSinConciliarDto.setBancoOrigenFormateado(vista.getBancoOrigenFormateado());
			}
			if (vista.getFechaVencimientoFormateado() != null) {
				registroAvcSinConciliarDto.setFechaVencimientoFormateado(vista.getFechaVencimientoFormateado());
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

			// The lookup receives the column even when it was null and skipped above. When the
			// lookup returns null, all three alta fields become empty strings.
			final UsuarioLdapDto usuarioLdap = ldapServicio.buscarUsuarioPorUidEnMemoria(vista.getAnalistaDerivacion());
			registroAvcSinConciliarDto.setUsuarioAlta(usuarioLdap != null ? usuarioLdap.getTuid() : "");
			registroAvcSinConciliarDto.setNombreUsuarioAlta(usuarioLdap != null ? usuarioLdap.getNombreCompleto() : "");
			registroAvcSinConciliarDto.setMailUsuarioAlta(usuarioLdap != null ? usuarioLdap.getMail() : "");

			// Same resolution for the commercial-team analyst, with empty strings when no user
			// comes back.
			final UsuarioLdapDto usuarioLdapTeamComercial = ldapServicio.buscarUsuarioPorUidEnMemoria(vista.getAnalistaTeamComercial());
			registroAvcSinConciliarDto.setUsuarioTeamComercial(usuarioLdapTeamComercial != null ? usuarioLdapTeamComercial.getTuid() : "");
			registroAvcSinConciliarDto.setNombreUsuarioTeamComercial(usuarioLdapTeamComercial != null ? usuarioLdapTeamComercial.getNombreCompleto() : "");
			registroAvcSinConciliarDto.setMailUsuarioTeamComercial(usuarioLdapTeamComercial != null ? usuarioLdapTeamComercial.getMail() : "");
		}

		// Always a new DTO, never null; for a null input it is left unpopulated.
		return registroAvcSinConciliarDto;
	};

}
