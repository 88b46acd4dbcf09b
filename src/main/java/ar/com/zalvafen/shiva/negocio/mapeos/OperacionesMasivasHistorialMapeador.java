/*
 * Turns one history row of a bulk operation search result into the DTO shown to users. map casts
 * the row to the history view type and copies its id, date and observations. It turns the stored
 * state name into its description. It asks the LDAP service for the modifying user's name, mail
 * and photo URL.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.mapeadores.MapeadorResultadoBusqueda;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusqueda;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaOperacionMasivaHistorial;
import ar.com.zalvafen.shiva.presentacion.bean.dto.OperacionMasivaHistoricaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;

import org.springframework.beans.factory.annotation.Autowired;

public class OperacionesMasivasHistorialMapeador extends MapeadorResultadoBusqueda{

	@Autowired
	private ILdapServicio ldapServicio;

	public OperacionesMasivasHistorialMapeador() {
	}

	@Override
	public DTO map(VistaSoporteResultadoBusqueda vistaSoporteResultadoBusqueda) throws NegocioExcepcion {

		OperacionMasivaHistoricaDto operMasivaDto = new OperacionMasivaHistoricaDto();
		// The cast requires the caller to pass the history view subtype; any other
		// VistaSoporteResultadoBusqueda raises ClassCastException.
		VistaSoporteResultadoBusquedaOperacionMasivaHistorial operMasivaAux = (VistaSoporteResultadoBusquedaOperacionMasivaHistorial) vistaSoporteResultadoBusqueda;

		//GET el id de la Operacion Masiva
		operMasivaDto.setIdOperacionMasiva(operMasivaAux.getIdOperacionMasiva());

		//GET el estado
		Estado estado = Estado.getEnumByName(operMasivaAux.getEstado());
		// When getEnumByName finds no matching state, the DTO's estado is left unset instead of
		// failing the mapping.
		if (!Validaciones.isObjectNull(estado)) {
			operMasivaDto.setEstado(estado.descripcion());
		}

		//GET el id del usuario que realizó la modificación..
		UsuarioLdapDto usuarioLdap = ldapServicio.buscarUsuarioPorUid(operMasivaAux.getIdUsuarioModificacion());
		// If the LDAP lookup returns null, none of the user fields are set, not even the user id,
		// so the row shows no modifier.
		if (!Validaciones.isObjectNull(usuarioLdap)){
			operMasivaDto.setIdUsuarioModificacion(operMasivaAux.getIdUsuarioModificacion());
			operMasivaDto.setNombreCompletoUsuarioMod(usuarioLdap.getNombreCompleto());
			operMasivaDto.setMailUsuarioModificacion(usuarioLdap.getMail());
			operMasivaDto.setIdUsuarioModificacion(operMasivaAux.getIdUsuarioModificacion());
			// The photo URL is built from the user id by a helper on the DTO itself, not taken
			// from LDAP.
			operMasivaDto.setUrlFotoUsuarioModificacion(operMasivaDto.urlFotoUsuario(operMasivaAux.getIdUsuarioModificacion()));
		}

		//GET fecha de modificación
		operMasivaDto.setFechaModificacion(operMasivaAux.getFechaModificacion());

		//GET las observaciones realizados durante el estado.
		operMasivaDto.setObservaciones(operMasivaAux.getObservaciones());

		return operMasivaDto;
	}

}
