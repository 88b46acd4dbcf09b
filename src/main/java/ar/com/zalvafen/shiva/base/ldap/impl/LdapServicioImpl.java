/*
 * Looks up users and roles in an LDAP directory through a Spring LdapTemplate and turns the
 * results into DTOs for the presentation layer. The role searches filter permission entries by
 * their tvalue attribute. They then resolve each member through buscarUsuarioPorUidEnMemoria,
 * which checks the shared Memoria cache before querying the directory. When no directory person
 * matches, buscarUsuarioPorUid falls back to fixed batch or system users whose ids and names come
 * from the parameter service. Results are merged by tuid, so a user held by several roles comes
 * back once, carrying every matching role.
 */
package ar.com.zalvafen.shiva.base.ldap.impl;

import ar.com.zalvafen.shiva.base.constantes.Constantes;
import ar.com.zalvafen.shiva.base.constantes.Memoria;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.LdapExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.ldap.elementos.RolLdap;
import ar.com.zalvafen.shiva.base.ldap.elementos.UsuarioLdap;
import ar.com.zalvafen.shiva.base.ldap.mapeos.RolLdapMapeo;
import ar.com.zalvafen.shiva.base.ldap.mapeos.UsuarioLdapMapeo;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.RolLdapDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.directory.SearchControls;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.ldap.support.LdapEncoder;
import org.springframework.ldap.core.LdapTemplate;

/**
 * El Class LdapServicioImpl.
 */
public class LdapServicioImpl implements ILdapServicio {

	/** El ldap template. */
	@Autowired
	private LdapTemplate ldapTemplate;

	/**
	 * Used only by the batch-user fallback, to read the configured ids and display names of
	 * non-directory users.
	 */
	@Autowired
	private IParametroServicio parametroServicio;

	/** El base servicio. */
	String baseServicio = Propiedades.SHIVA_PROPIEDADES.getString("ldap.base.servicio");

	/** El base usuario. */
	String baseUsuario = Propiedades.SHIVA_PROPIEDADES.getString("ldap.base.usuario");

	/**
	 * Metodo set para ldap template.
	 * 
	 * @param nuevoLdapTemplate
	 *            ldapTemplate espeficio a setear
	 */
	public void setLdapTemplate(final LdapTemplate nuevoLdapTemplate) {
		this.ldapTemplate = nuevoLdapTemplate;
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @param empresa
	 *            el empresa
	 * @param segmento
	 *            el segmento
	 * @return la coleccion
	 * @throws LdapExcepcion
	 *             la ldap excepcion
	 * @see ar.com.zalvafen.shiva.base.ldap.ILdapServicio#buscarUsuariosPorEmpresaSegmento(java.lang.String,
	 *      java.lang.String)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Collection<UsuarioLdapDto> buscarUsuariosPorEmpresaSegmento(final String empresa,
			final String segmento) throws LdapExcepcion {
		// Keyed by tuid, so a member found in several roles is merged into one DTO that collects
		// all of those roles.
		final Map<String, UsuarioLdapDto> lista = new HashMap<String, UsuarioLdapDto>();
		try {
			// Produces a value like ENTORNO_*_empresa_segmento: inputs are lowercased, then
			// escaped so any '*' or parenthesis they contain is literal, leaving the middle '*' as
			// the only wildcard; a null input throws and ends up wrapped below.
			final String filtroTValue = Constantes.APLICACION_ENTORNO + "_" + "*" + "_"
					+ LdapEncoder.filterEncode(empresa.toLowerCase()) + "_"
					+ LdapEncoder.filterEncode(segmento.toLowerCase());
			final String filter = "(&(objectClass=TelecomPermission)(tvalue=" + filtroTValue + "))";

			Traza.auditoria(getClass(),
					"Llamada a LDAP desde el método buscarUsuariosPorEmpresaSegmento con base: "
							+ this.baseServicio + " y con filter: " + filter);
			// Searches the whole subtree under the service base; RolLdapMapeo turns each matching
			// entry into a RolLdap with its members.
			final List<RolLdap> list = this.ldapTemplate.search(this.baseServicio, filter,
					SearchControls.SUBTREE_SCOPE, new RolLdapMapeo());

			for (final RolLdap rol : list) {
				final String descripcionRol = rol.getDescripcion();
				// One role DTO is built per role and the same instance is added to every member of
				// that role.
				final RolLdapDto rolDto = new RolLdapDto();
				rolDto.setDescripcion(descripcionRol);
				UsuarioLdapDto dto;

				for (final UsuarioLdap usuario : rol.getMiembros()) {
					// The first time a tuid appears it is resolved through the cache-or-directory
					// lookup; later roles reuse the DTO already in the map, so roles accumulate on
					// it.
					if (!lista.containsKey(usuario.getTuid())) {
						dto = this.buscarUsuarioPorUidEnMemoria(usuario.getTuid());
					} else {
						dto = lista.get(usuario.getTuid());
					}

					dto.getRol().add(rolDto);
					lista.put(dto.getTuid(), dto);
				}

			}

		} catch (final Throwable e) {
			// Catching Throwable means any failure, including mapping or lookup errors, reaches
			// the caller as an LdapExcepcion.
			throw new LdapExcepcion(e);
		}
		// Returned in HashMap order, which is not defined.
		return lista.values();
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @param perfil
	 *            el perfil
	 * @return la coleccion
	 * @throws LdapExcepcion
	 *             la ldap excepcion
	 * @see ar.com.zalvafen.shiva.base.ldap.ILdapServicio#buscarUsuariosPorPerfil(java.lang.String)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Collection<UsuarioLdapDto> buscarUsuariosPorPerfil(final String perfil)
			throws LdapExcepcion {
		final Map<String, UsuarioLdapDto> lista = new HashMap<String, UsuarioLdapDto>();
		try {
			// Prefix match on ENTORNO_perfil: the profile is escaped, and the trailing '*' takes
			// any suffix, so "ADM" also matches "ADMIN" profiles.
			final String filtroTValue = Constantes.APLICACION_ENTORNO + "_"
					+ LdapEncoder.filterEncode(perfil) + "*";
			final String filter = "(&(objectClass=TelecomPermission)(tvalue=" + filtroTValue + "))";

			Traza.auditoria(getClass(),
					"Llamada a LDAP desde el m\u00e9todo buscarUsuariosPorPerfil con base: "
							+ this.baseServicio + " y con filter: " + filter);

			final List<RolLdap> list = this.ldapTemplate.search(this.baseServicio, filter,
					SearchControls.SUBTREE_SCOPE, new RolLdapMapeo());

			Traza.auditoria(getClass(),
					"Llamada a LDAP desde el m\u00e9todo buscarUsuariosPorPerfil, elementos recuperados:["
							+ (Validaciones.isCollectionNotEmpty(list) ? list.size() : 0) + "]");

			// Same merge as buscarUsuariosPorEmpresaSegmento, with each role and user written to
			// the audit trace.
			for (final RolLdap rol : list) {
				final String descripcionRol = rol.getDescripcion();
				final RolLdapDto rolDto = new RolLdapDto();
				rolDto.setDescripcion(descripcionRol);

				Traza.auditoria(getClass(), "Rol encontrado:" + rolDto.getDescripcion());
				UsuarioLdapDto dto;

				for (final UsuarioLdap usuario : rol.getMiembros()) {
					if (!lista.containsKey(usuario.getTuid())) {
						Traza.auditoria(getClass(), "usuario tuid:" + usuario.getTuid());
						dto = this.buscarUsuarioPorUidEnMemoria(usuario.getTuid());
						Traza.auditoria(getClass(),
								"descripcion del usuario:" + dto.getNombreCompleto());
					} else {
						dto = lista.get(usuario.getTuid());
						Traza.auditoria(getClass(),
								"descripcion del usuario:" + dto.getNombreCompleto());
					}

					dto.getRol().add(rolDto);
					lista.put(dto.getTuid(), dto);
				}

			}

			Traza.auditoria(
					getClass(),
					"Buscar usuarios por perfil: "
							+ filtroTValue
							+ " - Resultado: "
							+ (Validaciones.isMapNotEmpty(lista) ? lista.size() : 0));

		} catch (final Throwable e) {
			// Logs the message before wrapping, so the cause is kept in both the trace and the
			// exception.
			Traza.error(getClass(), e.getMessage());
			throw new LdapExcepcion(e);
		}

		return lista.values();
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @param perfil
	 *            el perfil
	 * @return la coleccion
	 * @throws LdapExcepcion
	 *             la ldap excepcion
	 * @see ar.com.zalvafen.shiva.base.ldap.ILdapServicio#buscarUsuariosPorPerfilEnMemoria(java.lang.String)
	 */
	@Override
	public Collection<UsuarioLdapDto> buscarUsuariosPorPerfilEnMemoria(final String perfil)
			throws LdapExcepcion {
		final Map<String, UsuarioLdapDto> lista = new HashMap<String, UsuarioLdapDto>();
		Collection<UsuarioLdapDto> listaMemoria;
		Collection<UsuarioLdapDto> listaLdap;
		// A null or empty profile skips both the cache and the directory and returns an empty
		// collection.
		if (!Validaciones.isNullOrEmpty(perfil)) {
			listaMemoria = Memoria.buscarListaUsuariosDelPerfil(perfil);
			// Any non-null cached list counts as a hit, an empty one included, so that profile is
			// not queried again.
			if (listaMemoria != null) {
				Traza.auditoria(getClass(), "Se levantaron de la memoria " + listaMemoria.size()
						+ " Registros.");
				return listaMemoria;
			} else {
				// On a cache miss the directory is queried and the result is stored under the
				// profile for later calls.
				listaLdap = this.buscarUsuariosPorPerfil(perfil);
				Traza.auditoria(getClass(), "Se levantaron de ldap " + listaLdap.size()
						+ " Registros.");
				if (listaLdap != null) {
					Memoria.insertarListaUsuariosDelPerfil(perfil, listaLdap);
				}
				return listaLdap;
			}

		}
		return lista.values();
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @param tuid
	 *            el tuid
	 * @return el usuario ldap dto
	 * @throws LdapExcepcion
	 *             la ldap excepcion
	 * @see ar.com.zalvafen.shiva.base.ldap.ILdapServicio#buscarUsuarioPorUid(java.lang.String)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public UsuarioLdapDto buscarUsuarioPorUid(final String tuid) throws LdapExcepcion {
		UsuarioLdapDto dto = null;
		List<UsuarioLdap> list = null;
		UsuarioLdap usuario = null;

		// A null or empty tuid returns null without touching the directory.
		if (!Validaciones.isNullOrEmpty(tuid)) {
			dto = new UsuarioLdapDto();

			try {
				// Matches people by common name equal to the escaped tuid.
				final String filter = "(&(objectClass=TelecomPerson)" + "(cn="
						+ LdapEncoder.filterEncode(tuid) + "))";

				Traza.auditoria(getClass(),
						"Llamada a LDAP desde el m\u00e9todo buscarUsuarioPorUid con base: "
								+ this.baseUsuario + " y con filter: " + filter);

				list = this.ldapTemplate.search(this.baseUsuario, filter,
						SearchControls.SUBTREE_SCOPE, new UsuarioLdapMapeo());

				// No directory person found: the DTO is filled from the configured batch or system
				// users instead, so a DTO is still returned.
				if (!Validaciones.isCollectionNotEmpty(list)) {
					Traza.auditoria(getClass(),
							"No se encontraron usuariosLdap, se va a buscar el usuario batch");
					this.buscarUsuarioBatchPorUidEnShiva(dto, tuid);
					Traza.auditoria(getClass(),
							"Se encontro el usuario batch: " + dto.getNombreCompleto());
				} else {
					Traza.auditoria(getClass(), "Llamada a LDAP ha retornado [" + list.size()
							+ "] usuarios");
					// Only the first entry is used when several people share the same cn.
					usuario = list.get(0);

					// The id is set to the tuid too, so both fields hold the same value.
					dto.setId(usuario.getTuid());
					dto.setTuid(usuario.getTuid());
					dto.setNombreCompleto(usuario.getNombreCompleto());
					dto.setMail(usuario.getMail());

					Traza.auditoria(getClass(),
							"Llamada a LDAP ha retornado el usuario [ id: " + dto.getId()
									+ "|tuid:" + dto.getTuid() + " | nombre: "
									+ dto.getNombreCompleto() + " | mail: " + dto.getMail() + "]");
				}

				return dto;

			} catch (final Throwable e) {
				Traza.error(getClass(), e.getMessage());
				// The tuid is put into the message so the failed lookup can be identified.
				throw new LdapExcepcion("Error al buscar el usuario: " + tuid, e);
			}

		}
		return null;
	}

	/**
	 * Buscar usuario batch por uid en shiva.
	 * 
	 * @param dto
	 *            el usuario ldap dto a completar
	 * @param tuid
	 *            el tuid
	 * @throws NegocioExcepcion
	 */
	public void buscarUsuarioBatchPorUidEnShiva(final UsuarioLdapDto dto, final String tuid)
			throws NegocioExcepcion {

		// Mail is always blank for these users; only the display name depends on which configured
		// id matches.
		dto.setId(tuid);
		dto.setTuid(tuid);
		dto.setMail("");

		// Ids are compared in this order, ignoring case, and the first match wins; for example a
		// tuid equal to the SAP id gets usuario.sap.nombre, and an unknown tuid gets "Sin Nombre".
		if (this.parametroServicio.getValorTexto("usuario.batch.id").equalsIgnoreCase(tuid)) {
			dto.setNombreCompleto(this.parametroServicio
					.getValorTexto("usuario.batch.nombre"));
		} else if (this.parametroServicio.getValorTexto("usuario.batch.cobros.imputacion.id")
				.equalsIgnoreCase(tuid)) {
			dto.setNombreCompleto(this.parametroServicio
					.getValorTexto("usuario.batch.cobros.imputacion.nombre"));
		} else if (this.parametroServicio.getValorTexto("usuario.batch.cobros.recepcion.id")
				.equalsIgnoreCase(tuid)) {
			dto.setNombreCompleto(this.parametroServicio
					.getValorTexto("usuario.batch.cobros.recepcion.nombre"));
		} else if (this.parametroServicio.getValorTexto("usuario.sap.id")
				.equalsIgnoreCase(tuid)) {
			dto.setNombreCompleto(this.parametroServicio
					.getValorTexto("usuario.sap.nombre"));
		} else if (this.parametroServicio.getValorTexto("usuario.migracion.id").equalsIgnoreCase(
				tuid)) {
			dto.setNombreCompleto(this.parametroServicio
					.getValorTexto("usuario.migracion.nombre"));
		} else {
			dto.setNombreCompleto("Sin Nombre");

		}
	}

	/**
	 * Read-through cache: a cached user is returned as is; otherwise the directory result, or the
	 * batch fallback, is cached when non-null, and an empty tuid yields null.
	 */
	@Override
	public UsuarioLdapDto buscarUsuarioPorUidEnMemoria(final String tuid) throws LdapExcepcion {
		UsuarioLdapDto dto = null;
		UsuarioLdapDto usuarioLdapMemoria;
		if (!Validaciones.isNullOrEmpty(tuid)) {
			usuarioLdapMemoria = Memoria.buscarUsuarioLdap(tuid);
			if (usuarioLdapMemoria != null) {
				return usuarioLdapMemoria;
			}
			dto = this.buscarUsuarioPorUid(tuid);
			if (dto != null) {
				Memoria.insertarUsuarioLdap(dto);
			}

		}
		return dto;
	}

	/**
	 * Gets the roles asociados a uid.
	 * 
	 * @param tuid
	 *            the tuid
	 * @return the roles asociados a uid
	 * @throws LdapExcepcion
	 *             the ldap excepcion
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Collection<RolLdap> buscarRolesAsociadosAUid(final String tuid) throws LdapExcepcion {
		// Matches any permission whose tvalue starts with the environment prefix and whose
		// equivalentToMe holds the user's DN, built from the escaped tuid under a fixed people
		// path.
		final String filtroTValue = Constantes.APLICACION_ENTORNO + "*";
		final String filter = "(&(objectClass=TelecomPermission)(tvalue=" + filtroTValue + ")"
				+ "(equivalentToMe=cn=" + LdapEncoder.filterEncode(tuid)
				+ ",ou=Personas,ou=Usuarios,o=Telecom))";

		Traza.auditoria(getClass(),
				"Llamada a LDAP desde el m\u00e9todo " + "buscarRolesAsociadosAUid con base: "
						+ this.baseServicio + " y con filter: " + filter);

		// Search errors are not caught here, so they reach the caller as thrown by LdapTemplate
		// rather than as LdapExcepcion.
		return this.ldapTemplate.search(this.baseServicio, filter, SearchControls.SUBTREE_SCOPE,
				new RolLdapMapeo());
	}

}
