package ar.com.zalvafen.shiva.presentacion.seguridad;

import ar.com.zalvafen.shiva.base.constantes.Constantes;
import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IPermisosServicio;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.menu.MenuDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.ldap.userdetails.LdapUserDetails;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

/**
 * Clase TokenHandlerInterceptor, representa la clase que determina luego de recibida un request que funciones cumplir.
 * Esto asegura el ingreso al sistema de manera controlada acorde a reglas de acceso y mantenimiento, adem´s de mantener u crear un usuario logueado
 * en su correspondiente session
 */
public class TokenHandlerInterceptor extends HandlerInterceptorAdapter {

	/** Servicio de permisos de acceso */
	@Autowired
	IPermisosServicio permisosServicio;

	/** Servicio ldap para verificar el usuario */
	@Autowired
	ILdapServicio ldapServicio;

	/** Servicio de parametros de sistema */
	@Autowired
	IParametroServicio parametroServicio;

	/** URL a donde va a ser redireccionada en caso de que el usuario no exista mas en el listener de TokenSessionListener */
	private String urlExpiredLogin;
	/** URL a donde va a ser redireccionada en caso de que ya haya caducado el tiempo de session */
	private String urlExpiredSesion;

	/** URL a donde va a ser redireccionada en caso de que el usuario no tiene permisos para utilizar Shiva */
	private String urlErrorSinPerfiles;

	/** URL a donde va a ser redireccionado en caso de que el autenticador no se haya realizado correctamente */
	private String urlErrorCaptcha;

	/** Roles a los cuales tiene permiso el usuario pre-filtrado */
	private String rolesList;
	private String[] rolesGroups;
	private List<String[]> rolesInGroups = new ArrayList<String[]>();

	/** {@inheritDoc} */
	@Override
	@Transactional(readOnly = true)
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
		response.addHeader("Access-Control-Allow-Origin", "*");
		response.addHeader("Access-Control-Allow-Methods", "GET, POST, PUT, DELETE");
		response.addHeader("Access-Control-Allow-Headers", "X-Requested-With,Origin,Content-Type, Accept");
		String requestURI = "";
		String rutaSolicitada = "";
		if (request instanceof HttpServletRequest) {
			requestURI = request.getRequestURI();
			rutaSolicitada = request.getServletPath() + (request.getPathInfo() != null ? request.getPathInfo() : "");
		}
		if (!rutaSolicitada.startsWith("/ingresar")
				&& !rutaSolicitada.startsWith("/error")
				&& !rutaSolicitada.startsWith("/expirado")
				&& !rutaSolicitada.startsWith("/mantenimiento")
				&& !rutaSolicitada.startsWith("/expired")
				&& !rutaSolicitada.startsWith("/denegar")
				&& !rutaSolicitada.startsWith("/captcha")
				&& !rutaSolicitada.startsWith("/Captcha")
				&& !rutaSolicitada.startsWith("/usuarioNoAutorizado")
				&& !rutaSolicitada.startsWith("/usuarioSinPerfiles")
				&& !rutaSolicitada.startsWith("/salir")
				&& !rutaSolicitada.startsWith("/img/")
				&& !rutaSolicitada.startsWith("/js/")
				&& !rutaSolicitada.startsWith("/css/")
				&& !rutaSolicitada.startsWith("/less/")
				&& !rutaSolicitada.startsWith("/media/")
				&& !rutaSolicitada.startsWith("/swf/")
				&& !rutaSolicitada.startsWith("/fonts/")) {
			String usuario = "anonymousUser";
			Collection<? extends GrantedAuthority> roles = new ArrayList<GrantedAuthority>();
			Object user = SecurityContextHolder.getContext().getAuthentication().getPrincipal();
			if (user instanceof LdapUserDetails) {
				// usuario logueado en LDAP
				LdapUserDetails ldapUser = (LdapUserDetails) SecurityContextHolder.getContext().getAuthentication().getPrincipal();
				usuario = ldapUser.getUsername().toUpperCase();
				roles = getRolesLowered(ldapUser);
			} else if (user instanceof String) {
				// usuario de sesion pero no logueado en LDAP
				Traza.advertencia(this.getClass(), "403 - " + Mensajes.USUARIO_EXPIRADO);
				response.sendError(HttpServletResponse.SC_FORBIDDEN, "Acceso no autorizado");
				return false;
			}
			if (requestURI.contains("principal")) {
				Object authenticationDetails = SecurityContextHolder.getContext().getAuthentication().getDetails();
				if (authenticationDetails instanceof CustomWebAuthenticationDetails) {
					boolean isJcaptchaValido = ((CustomWebAuthenticationDetails) authenticationDetails).isCaptchaPassed();
					if (!isJcaptchaValido) {
						response.sendRedirect(response.encodeURL(request.getContextPath() + urlErrorCaptcha));
						return false;
					}
				}
				if (!Validaciones.isCollectionNotEmpty(roles)) {
					// El usuario no tiene roles en los grupos configurados
					Traza.advertencia(this.getClass(), Utilidad.reemplazarMensajes(Mensajes.USUARIO_SIN_PERFILES, usuario));
					response.sendRedirect(response.encodeURL(request.getContextPath() + urlErrorSinPerfiles));
					return false;
				}
				// Creamos el objeto usuario del sisemas con los roles que tiene ya ldap nos proporciono
				UsuarioSesion usuarioSesion = new UsuarioSesion(request.getSession().getId(), usuario, roles);
				boolean existeUsuarioLogueado = TokenSessionListener.existeUsuarioLogueado(usuarioSesion);
				if (existeUsuarioLogueado) {
					// Ya estaba en la lista de usuarios logueados
					Traza.advertencia(this.getClass(), Utilidad.reemplazarMensajes(Mensajes.EXISTE_USUARIO_LOGUEADO, usuario));
				}
				Traza.auditoriaLogin(this.getClass(), Utilidad.reemplazarMensajes(Mensajes.USUARIO_AUTENTICADO, usuarioSesion.getUsuario()), usuarioSesion.getUsuario(), usuarioSesion.getRoles().toString());
				
				// Cargamos el menu en el usuarioSesion
				MenuDto menuDto = permisosServicio.obtenerMenuPerfil(Utilidad.getRolesToString(roles));
				if (Validaciones.isObjectNull(menuDto) || !Validaciones.isMapNotEmpty(menuDto.getNivel0())) {
					// 1er - No tiene acceso a ninguno de los menu ASIGNADOS 
					// 2do - No tiene ningun permiso conocido
					Traza.advertencia(this.getClass(), Utilidad.reemplazarMensajes(Mensajes.USUARIO_SIN_PERFILES, usuario));
					response.sendRedirect(response.encodeURL(request.getContextPath() + urlErrorSinPerfiles));
					return false;
				}
				menuDto.setMenuParameter();
				usuarioSesion.setMenu(menuDto);

				// Cargamos las acciones por perfil a la familia de procesos
				usuarioSesion.setPerfilesAcciones(permisosServicio.obtenerAccionesDePerfiles(Utilidad.getRolesToString(roles)));

				UsuarioLdapDto usuarioLdap = ldapServicio.buscarUsuarioPorUidEnMemoria(usuarioSesion.getUsuario());
				if (usuarioLdap != null) {
					usuarioSesion.setNombreCompleto(usuarioLdap.getNombreCompleto());
					usuarioSesion.setMail(usuarioLdap.getMail());
				} else {
					boolean esEntornoDesa = Constantes.ES_ENTORNO_DESA;
					if (esEntornoDesa) {
						usuarioSesion.setNombreCompleto("nombreFulano apellidoFulano");
						usuarioSesion.setMail("fulano@proveedor.example");
					} else {
						Traza.advertencia(this.getClass(), Mensajes.ACCESO_DENEGADO_LDAP);
						response.sendRedirect(response.encodeURL(request.getContextPath() + urlExpiredSesion));
						return false;
					}
				}

				request.getSession().setAttribute("loginUser", usuarioSesion);
				request.getSession().setAttribute("loginUserName", usuarioSesion.getUsuario());
				Traza.auditoriaLogin(this.getClass(), Utilidad.reemplazarMensajes(Mensajes.USUARIO_LOGUEADO, usuarioSesion.getUsuario()), usuarioSesion.getUsuario());
				return true;
			} else {
				UsuarioSesion usuarioSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
				if (Validaciones.isObjectNull(usuarioSesion)) {
					Traza.advertencia(this.getClass(), Mensajes.USUARIO_EXPIRADO);
					response.sendRedirect(response.encodeURL(request.getContextPath() + urlExpiredSesion));
					return false;
				}
				usuario = usuarioSesion.getIdUsuario();

				// Si se apreto uno de los menu solo va a tener el parametro "p" de parametros, eso significa que reinicie las variables de session
				if (!Validaciones.isObjectNull(usuarioSesion.getMenu()) && !Validaciones.isObjectNull(request.getParameter("p")) && request.getParameter("p").equals("1") && usuarioSesion.getMenu().isUrlMenu(request.getContextPath(), requestURI)) {
					usuarioSesion.reiniciarVariablesDeSesion();
				}

				// Linea para obtener si actualmente estan logueado en otro lado
				boolean permitir = TokenSessionListener.permitirEsteUsuario(usuarioSesion);
				if (permitir) {
					// Sobreescribe la session si es el mismo usuario.
					TokenSessionListener.addListSesionesAbiertas(usuarioSesion, false);
				} else {
					// El usuario ya tiene otra sesion activa
					Traza.advertencia(this.getClass(), Utilidad.reemplazarMensajes(Mensajes.EXISTE_USUARIO_LOGUEADO, usuario));
					response.sendRedirect(response.encodeURL(request.getContextPath() + urlExpiredLogin));
					return false;
				}
				// Seteo limite para exportar la busqueda de valores en la sesion, para usar el parametro en js
				Long limiteParaExportarBusquedaValores = parametroServicio.getLimiteParaExportarBusquedaValores();
				request.getSession().setAttribute("limiteParaExportarBusquedaValores", limiteParaExportarBusquedaValores);
				// Seteo limite para exportar la busqueda de cobros en la sesion, para usar el parametro en js
				Long limiteParaExportarBusquedaCobros = parametroServicio.getLimiteParaExportarBusquedaCobros();
				request.getSession().setAttribute("limiteParaExportarBusquedaCobros", limiteParaExportarBusquedaCobros);

				return true;
			}
		} else
			return true;
	}

	/**
	 * Obtiene la lista de roles de un usuario, filtrada por aquellos que comienzan con alguno de los roles de {@link #rolesList}
	 * presentes en sus autoridades de LDAP
	 * 
	 * @param ldapUser Objeto ldapUser con la consulta a LDAP del usuario
	 * @return Lista de roles filtrados
	 */
	private List<GrantedAuthority> getRolesLowered(LdapUserDetails ldapUser) {
		List<String> rolesSelected = new ArrayList<String>();
		for (String[] rolesArray : rolesInGroups) {
			// Recorremos los grupos definidos para los roles; se toma el primer rol del grupo que tenga el usuario
			for (String role : rolesArray) {
				if (ldapUser.getAuthorities().toString().contains(role)) {
					rolesSelected.add(role);
					break;
				}
			}
		}
		List<GrantedAuthority> rolesLowered = new ArrayList<GrantedAuthority>();
		String[] rolesInLdap = Utilidad.getRolesToString(ldapUser.getAuthorities()).split(",");
		for (String rolesLdap : rolesInLdap) {
			for (String rolesSelect : rolesSelected) {
				if (rolesLdap.startsWith(rolesSelect)) {
					rolesLowered.add(new SimpleGrantedAuthority(rolesLdap));
				}
			}
		}
		return rolesLowered;
	}

	/** Getters and Setters */
	public String getUrlExpiredLogin() {
		return urlExpiredLogin;
	}

	public void setUrlExpiredLogin(String urlExpiredLogin) {
		this.urlExpiredLogin = urlExpiredLogin;
	}

	public String getUrlExpiredSesion() {
		return urlExpiredSesion;
	}

	public void setUrlExpiredSesion(String urlExpiredSesion) {
		this.urlExpiredSesion = urlExpiredSesion;
	}

	public String getUrlErrorSinPerfiles() {
		return urlErrorSinPerfiles;
	}

	public void setUrlErrorSinPerfiles(String urlErrorSinPerfiles) {
		this.urlErrorSinPerfiles = urlErrorSinPerfiles;
	}

	public String getRolesList() {
		return rolesList;
	}

	public void setRolesList(String rolesList) {
		this.rolesList = rolesList;
		rolesGroups = this.rolesList.split(";");
		for (String rolesGroup : rolesGroups) {
			rolesInGroups.add(rolesGroup.split(","));
		}
	}

	public String getUrlErrorCaptcha() {
		return urlErrorCaptcha;
	}

	public void setUrlErrorCaptcha(String urlErrorCaptcha) {
		this.urlErrorCaptcha = urlErrorCaptcha;
	}

}
