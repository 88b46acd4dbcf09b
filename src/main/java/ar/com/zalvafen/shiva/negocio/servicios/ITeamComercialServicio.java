package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCliente;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.TeamComercialDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;

import java.util.HashSet;
import java.util.Set;

/**
 * Team comercial de los clientes (analista, supervisor...).
 */
public interface ITeamComercialServicio {

	/** Actualiza el team comercial con las novedades desde la fecha (formato del batch). */
	public void actualizarTeamComercial(String fecha) throws NegocioExcepcion;

	public TeamComercialDto buscarTeamComercial(String idClienteLegado) throws NegocioExcepcion;

	/** Analista del team comercial del primer cliente que lo tenga; null si ninguno. */
	public UsuarioLdapDto obtenerAnalistaTeamComercial(Set<ClienteDto> clientes) throws NegocioExcepcion;

	public UsuarioLdapDto obtenerAnalistaTeamComercial(HashSet<ShvCobEdCliente> clientes) throws NegocioExcepcion;
}
