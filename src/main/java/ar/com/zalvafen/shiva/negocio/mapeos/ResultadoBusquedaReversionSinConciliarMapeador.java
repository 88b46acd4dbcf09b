/*
 * Turns one row of the unreconciled-records support view into a ValorPorReversionDto for a search
 * result. The map method casts the generic row, copies every non-null column, sets the
 * pending-confirmation flag against the reversion state, and resolves two user ids through the
 * injected LDAP service to fill each user's id, full name and mail. The service must be injected
 * before any non-null row is mapped.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.mapeadores.MapeadorResultadoBusqueda;
import ar.com.zalvafen.shiva.negocio.dto.ValorPorReversionDto;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteRegistrosAvcSinConciliar;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusqueda;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;

import org.springframework.beans.factory.annotation.Autowired;

public class ResultadoBusquedaReversionSinConciliarMapeador extends MapeadorResultadoBusqueda {

	/**
	 * Injected by Spring; used for every non-null row, so a missing injection throws a
	 * NullPointerException at the first lookup.
	 */
	@Autowired
	private ILdapServicio ldapServicio;

	@Override
	public DTO map(final VistaSoporteResultadoBusqueda vo) throws NegocioExcepcion {
		// The cast expects the unreconciled-records view, so any other subtype throws
		// ClassCastException. A null argument yields an empty DTO.
		final VistaSoporteRegistrosAvcSinConciliar vista = (VistaSoporteRegistrosAvcSinConciliar) vo;
		final ValorPorReversionDto registroAvcSinConciliarDto = new ValorPorReversionDto();
		if (vista != null) {

			// The flag is tested against REV_PENDIENTE_CONFIRMAR, not the alta-value state. A
			// state equal to "REV_PENDIENTE_CONFIRMAR" gives true and anything else false. A null
			// state skips the setter.
			if (vista.getEstado() != null) {
				registroAvcSinConciliarDto.setEsEstadoPendConfirmar(vista.getEstado().equals(Estado.REV_PENDIENTE_CONFIRMAR.name()));
			}
			registroAvcSinConciliarDto.setIdRegistro(vista.getIdRegistro());
			if (vista.getAcuerdoFormateado() != null) {
				registroAvcSinConciliarDto.setAcuerdo(vista.getAcuerdoFormateado());
			}
			if (vista.getCodigoCliente() != null) {
				registroAvcSinConciliarDto.setCodigoCliente(vista.getCodigoCliente());
			}
			// Numbers become text through toString with no trimming. Every guarded column leaves
			// its DTO field untouched when the view value is null.
			if (vista.getNumeroBoleta() != null) {
				registroAvcSinConciliarDto.setNroBoletaFormateado(vista.getNumeroBoleta().toString());
			}
			if (vista.getNumeroReferencia() != null) {
				registroAvcSinConciliarDto.setReferenciaDelValorFormateado(vista.getNumeroReferencia().toString());
			}
			if (vista.getTipoValorFormateado() != null) {
				registroAvcSinConciliarDto.setTipoValorFormateado(vista.getTipoValorFormateado());
			}
			if (vista.getTipoDto() != null) {
				registroAvcSinConciliarDto.setTipoDto(vista.getTipoDto());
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

			// The lookup receives the column even when it was null and skipped above. A null
			// result sets the three alta fields to empty strings.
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
