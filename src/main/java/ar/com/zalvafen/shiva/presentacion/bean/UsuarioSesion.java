/*
 * Holds one logged-in user across web requests: identity, the granted roles, the menu, and the
 * screen variables kept between pages. Roles are read as Perfil_Empresa_Segmento strings split on
 * underscores; the profile checks, the segment list and the task profile list all rebuild that
 * split from roles on each call. Screen variables live in one ParametrosSesion object that the
 * accessors in the lower half delegate to. reiniciarVariablesDeSesion swaps that object, the
 * return list and the file bytes for fresh ones, while identity, roles and menu stay.
 */
package ar.com.zalvafen.shiva.presentacion.bean;

import ar.com.zalvafen.shiva.base.constantes.Constantes;
import ar.com.zalvafen.shiva.base.enumeradores.TipoPerfilEnum;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CodigoOperacionExternaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ComprobanteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DescobroDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.OperacionMasivaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.menu.MenuDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ArchivoAVCFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.BoletaSinValorFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.TalonarioFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteCobroOnlineFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteDescobroFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteOperacionMasivaFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteTareasPendientesFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.paginacion.CreditosControlPaginacion;
import ar.com.zalvafen.shiva.presentacion.bean.paginacion.DebitosControlPaginacion;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.springframework.security.core.GrantedAuthority;

/**
 * Usuario logueado guardado en la sesion web ("loginUser"): identidad, roles LDAP, menu y las
 * variables de pantalla que se conservan entre pedidos.
 * Los roles tienen la forma Perfil_Empresa_Segmento (RolLdapEntornoMapeo quita el prefijo del entorno).
 */
public class UsuarioSesion implements Serializable {

	/**
	 * Java serialization of this object also requires every field it holds, ParametrosSesion and
	 * the role collection included, to be serializable.
	 */
	private static final long serialVersionUID = 1L;

	/** Perfiles LDAP que no figuran en TipoPerfilEnum */
	private static final String PERFIL_SUPERVISOR = "Supervisor";
	/**
	 * These names are compared case-insensitively with only the first underscore part of each
	 * role, so "supervisorcobranza_E_S" matches PERFIL_SUPERVISOR_COBRANZA.
	 */
	private static final String PERFIL_SUPERVISOR_COBRANZA = "SupervisorCobranza";
	private static final String PERFIL_SUPERVISOR_OPERACION_MASIVA = "SupervisorOperacionMasiva";
	private static final String PERFIL_CONSULTA = "Consulta";
	private static final String PERFIL_ADMIN_TALONARIO = "AdminTalonario";
	private static final String PERFIL_SUPERVISOR_TALONARIO = "SupervisorTalonario";
	private static final String PERFIL_ANALISTA_LEGAJO = "AnalistaLegajoChequeRechazado";
	/**
	 * Always the first entry of retorno after construction or a reset, so that list never starts
	 * empty.
	 */
	private static final String PAGINA_INICIO = "bandeja-de-entrada";

	private String idSesion;
	private String usuario;
	private String nombreCompleto;
	private String mail;
	/**
	 * Never null after the constructor; there is no setter, so the profile checks always see the
	 * roles given at login.
	 */
	private Collection<? extends GrantedAuthority> roles;
	private MenuDto menu;
	/**
	 * Filled only through the setter and not derived from roles; it starts as an empty list.
	 */
	private Collection<String> perfilesAcciones = new ArrayList<String>();

	/**
	 * Backs every screen variable accessor below; replacing it discards all of them at once.
	 */
	private ParametrosSesion parametros = new ParametrosSesion();
	private List<String> retorno = new ArrayList<String>();
	/**
	 * Kept across requests until a reset or an explicit set.
	 */
	private byte[] fileBytes;

	/**
	 * A null role collection becomes an empty list so that perfiles() can loop without a null
	 * check; name, mail and menu stay null until their setters run.
	 */
	public UsuarioSesion(String idSesion, String usuario, Collection<? extends GrantedAuthority> roles) {
		this.idSesion = idSesion;
		this.usuario = usuario;
		this.roles = roles == null ? new ArrayList<GrantedAuthority>() : roles;
		this.retorno.add(PAGINA_INICIO);
	}

	/**
	 * Vuelve a cero las variables de pantalla (filtros, adjuntos en edicion, paginados), como al
	 * entrar desde el menu.
	 */
	public void reiniciarVariablesDeSesion() {
		// A new ParametrosSesion rather than clearing fields, so filters, DTOs and pagination are
		// all reset together; callers that still hold the old filter objects keep them unchanged.
		this.parametros = new ParametrosSesion();
		// A new list, so a list taken earlier from getRetorno no longer reflects the session.
		this.retorno = new ArrayList<String>();
		this.retorno.add(PAGINA_INICIO);
		this.fileBytes = null;
	}

	/**
	 * Partes "Perfil_Empresa_Segmento" de cada rol.
	 */
	private List<String[]> perfiles() {
		// Built again on every call with no cache, so each profile check splits all roles again.
		List<String[]> lista = new ArrayList<String[]>();
		for (GrantedAuthority rol : roles) {
			// String.split drops trailing empty parts: "Consulta" gives one part, "A__C" gives
			// ["A","","C"], and "_" gives zero parts, which the length check then skips.
			String[] partes = rol.getAuthority().split("_");
			if (partes.length >= 1) {
				String[] perfil = new String[3];
				perfil[0] = partes[0];
				// Missing parts become null; a fourth part, as in "A_B_C_D", is ignored.
				perfil[1] = partes.length > 1 ? partes[1] : null;
				perfil[2] = partes.length > 2 ? partes[2] : null;
				lista.add(perfil);
			}
		}
		return lista;
	}

	private boolean tienePerfil(String nombreLdap) {
		for (String[] perfil : perfiles()) {
			// Only the profile part counts; company and segment never affect these checks.
			if (perfil[0].equalsIgnoreCase(nombreLdap)) {
				return true;
			}
		}
		return false;
	}

	public boolean esAnalista() {
		return tienePerfil(TipoPerfilEnum.ANALISTA.nombreLdap());
	}

	public boolean esSupervisor() {
		return tienePerfil(PERFIL_SUPERVISOR);
	}

	/**
	 * True for either the value-admin profile or its supervisor profile.
	 */
	public boolean esAdminValor() {
		return tienePerfil(TipoPerfilEnum.ADMIN_VALOR.nombreLdap())
				|| tienePerfil(TipoPerfilEnum.SUPERVISOR_ADMIN_VALOR.nombreLdap());
	}

	public boolean esCajeroPagador() {
		return tienePerfil(TipoPerfilEnum.CAJERO_PAGADOR.nombreLdap());
	}

	public boolean esPerfilConsulta() {
		return tienePerfil(PERFIL_CONSULTA);
	}

	public boolean esPerfilAnalistaCobranza() {
		return tienePerfil(TipoPerfilEnum.ANALISTA_COBRANZA.nombreLdap());
	}

	/**
	 * The get prefix makes this a JavaBeans property, esPerfilSupervisorCobranza, which the es...
	 * methods above are not.
	 */
	public boolean getEsPerfilSupervisorCobranza() {
		return tienePerfil(PERFIL_SUPERVISOR_COBRANZA);
	}

	public boolean getEsPerfilSupervisorOperacionMasiva() {
		return tienePerfil(PERFIL_SUPERVISOR_OPERACION_MASIVA);
	}

	public boolean getEsAdminTalonario() {
		return tienePerfil(PERFIL_ADMIN_TALONARIO);
	}

	/**
	 * True for either talonario profile, administrator or supervisor.
	 */
	public boolean getPuedeModificarReciboPreImpreso() {
		return tienePerfil(PERFIL_ADMIN_TALONARIO) || tienePerfil(PERFIL_SUPERVISOR_TALONARIO);
	}

	public boolean getEsAnalistaLegajosChequesRechazados() {
		return tienePerfil(PERFIL_ANALISTA_LEGAJO);
	}

	/**
	 * Segmentos en los que el usuario tiene algun rol.
	 */
	public List<String> getIdSegmentos() {
		// The LinkedHashSet keeps first-seen order and drops duplicates after upper-casing:
		// "Analista_E1_seg1" and "Supervisor_E2_SEG1" give ["SEG1"]. Roles without a third part
		// add nothing, and no such roles gives an empty list.
		Set<String> segmentos = new LinkedHashSet<String>();
		for (String[] perfil : perfiles()) {
			if (perfil[2] != null) {
				segmentos.add(perfil[2].toUpperCase());
			}
		}
		return new ArrayList<String>(segmentos);
	}

	/**
	 * Perfiles del usuario en mayusculas, con los que se asignan las tareas: el nombre del perfil
	 * con empresa y segmento y solo, y la descripcion del perfil cuando es un TipoPerfilEnum o un
	 * perfil de talonarios (Constantes.ADMIN_TALONARIO, Constantes.SUPERVISOR_TALONARIO).
	 */
	public List<String> getPerfilesCompletos() {
		// The set removes repeats across roles: "AdminTalonario_E1_S1" adds
		// "ADMINTALONARIO_E1_S1", "ADMINTALONARIO" and the upper-cased Constantes.ADMIN_TALONARIO,
		// while "Consulta" adds "CONSULTA" only once, since its full and short forms are equal.
		Set<String> lista = new LinkedHashSet<String>();
		for (String[] perfil : perfiles()) {
			StringBuilder completo = new StringBuilder(perfil[0]);
			if (perfil[1] != null) {
				completo.append("_").append(perfil[1]);
			}
			if (perfil[2] != null) {
				completo.append("_").append(perfil[2]);
			}
			lista.add(completo.toString().toUpperCase());
			lista.add(perfil[0].toUpperCase());
			if (PERFIL_ADMIN_TALONARIO.equalsIgnoreCase(perfil[0])) {
				lista.add(Constantes.ADMIN_TALONARIO.toUpperCase());
			}
			if (PERFIL_SUPERVISOR_TALONARIO.equalsIgnoreCase(perfil[0])) {
				lista.add(Constantes.SUPERVISOR_TALONARIO.toUpperCase());
			}
			// A null result means no enum constant has that LDAP name, so the role contributes
			// only the names added above.
			TipoPerfilEnum tipo = TipoPerfilEnum.getEnumByNombreLdap(perfil[0]);
			if (tipo != null) {
				lista.add(tipo.descripcion().toUpperCase());
			}
		}
		return new ArrayList<String>(lista);
	}

	public String getIdSesion() {
		return idSesion;
	}

	/**
	 * Returns the same field as getUsuario.
	 */
	public String getIdUsuario() {
		return usuario;
	}

	public String getUsuario() {
		return usuario;
	}

	public String getNombreCompleto() {
		return nombreCompleto;
	}

	public void setNombreCompleto(String nombreCompleto) {
		this.nombreCompleto = nombreCompleto;
	}

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	/**
	 * Returns the collection given to the constructor, or the empty list that replaced null,
	 * without copying it.
	 */
	public Collection<? extends GrantedAuthority> getRoles() {
		return roles;
	}

	public MenuDto getMenu() {
		return menu;
	}

	public void setMenu(MenuDto menu) {
		this.menu = menu;
	}

	public Collection<String> getPerfilesAcciones() {
		return perfilesAcciones;
	}

	public void setPerfilesAcciones(Collection<String> perfilesAcciones) {
		this.perfilesAcciones = perfilesAcciones;
	}

	/**
	 * Live list: callers change it in place, and a reset replaces it with a new one holding only
	 * the home page.
	 */
	public List<String> getRetorno() {
		return retorno;
	}

	public byte[] getFileBytes() {
		return fileBytes;
	}

	public void setFileBytes(byte[] fileBytes) {
		this.fileBytes = fileBytes;
	}

	// Variables de pantalla, guardadas en ParametrosSesion

	public boolean getVolviendoABusqueda() {
		// Boolean.TRUE.equals reads an unset (null) flag as false, so right after a reset all of
		// these flags are false.
		return Boolean.TRUE.equals(parametros.getVolviendoABusqueda());
	}

	public void setVolviendoABusqueda(boolean volviendoABusqueda) {
		parametros.setVolviendoABusqueda(volviendoABusqueda);
	}

	public boolean getVolviendoAResultadoConciliacion() {
		return Boolean.TRUE.equals(parametros.getVolviendoAResultadoConciliacion());
	}

	public void setVolviendoAResultadoConciliacion(boolean volviendo) {
		parametros.setVolviendoAResultadoConciliacion(volviendo);
	}

	public boolean getArchivoValidado() {
		return Boolean.TRUE.equals(parametros.getArchivoValidado());
	}

	public void setArchivoValidado(boolean archivoValidado) {
		parametros.setArchivoValidado(archivoValidado);
	}

	/**
	 * Write-only here: there is no matching getter in this class.
	 */
	public void setActivarBoton(boolean activarBoton) {
		parametros.setActivarBoton(activarBoton);
	}

	/**
	 * Typed as Object, so callers must cast to whatever type they stored.
	 */
	public Object getArchivoOperacionMasiva() {
		return parametros.getArchivoOperacionMasiva();
	}

	public void setArchivoOperacionMasiva(Object archivoOperacionMasiva) {
		parametros.setArchivoOperacionMasiva(archivoOperacionMasiva);
	}

	public BoletaSinValorFiltro getBoletaSinValorFiltro() {
		return parametros.getBoletaSinValorFiltro();
	}

	public void setBoletaSinValorFiltro(BoletaSinValorFiltro filtro) {
		parametros.setBoletaSinValorFiltro(filtro);
	}

	public ArchivoAVCFiltro getArchivoAVCFiltro() {
		return parametros.getArchivoAVCFiltro();
	}

	public void setArchivoAVCFiltro(ArchivoAVCFiltro filtro) {
		parametros.setArchivoAVCFiltro(filtro);
	}

	public TalonarioFiltro getTalonarioFiltro() {
		return parametros.getTalonarioFiltro();
	}

	public void setTalonarioFiltro(TalonarioFiltro filtro) {
		parametros.setTalonarioFiltro(filtro);
	}

	/** Filtro de la bandeja de entrada; null hasta que se entra por primera vez a la bandeja */
	public VistaSoporteTareasPendientesFiltro getTareasFiltro() {
		return parametros.getTareasFiltro();
	}

	public void setTareasFiltro(VistaSoporteTareasPendientesFiltro filtro) {
		parametros.setTareasFiltro(filtro);
	}

	public VistaSoporteCobroOnlineFiltro getCobroFiltro() {
		return parametros.getCobroFiltro();
	}

	public void setCobroFiltro(VistaSoporteCobroOnlineFiltro filtro) {
		parametros.setCobroFiltro(filtro);
	}

	public VistaSoporteDescobroFiltro getDescobroFiltro() {
		return parametros.getDescobroFiltro();
	}

	public void setDescobroFiltro(VistaSoporteDescobroFiltro filtro) {
		parametros.setDescobroFiltro(filtro);
	}

	public VistaSoporteOperacionMasivaFiltro getOperacionMasivaFiltro() {
		return parametros.getOperacionMasivaFiltro();
	}

	public void setOperacionMasivaFiltro(VistaSoporteOperacionMasivaFiltro filtro) {
		parametros.setOperacionMasivaFiltro(filtro);
	}

	public OperacionMasivaDto getOperacionMasivaDto() {
		return parametros.getOperacionMasivaDto();
	}

	public void setOperacionMasivaDto(OperacionMasivaDto dto) {
		parametros.setOperacionMasivaDto(dto);
	}

	public DescobroDto getDescobroDtoDetalle() {
		return parametros.getDescobroDtoDetalle();
	}

	public void setDescobroDtoDetalle(DescobroDto dto) {
		parametros.setDescobroDtoDetalle(dto);
	}

	public List<ComprobanteDto> getComprobantesAGuardar() {
		return parametros.getComprobantesAGuardar();
	}

	public void setComprobantesAGuardar(List<ComprobanteDto> comprobantes) {
		parametros.setComprobantesAGuardar(comprobantes);
	}

	public List<ComprobanteDto> getComprobantesConIdPantalla() {
		return parametros.getComprobantesConIdPantalla();
	}

	public void setComprobantesConIdPantalla(List<ComprobanteDto> comprobantes) {
		parametros.setComprobantesConIdPantalla(comprobantes);
	}

	public List<CodigoOperacionExternaDto> getCodigosOperacionesExternasAGuardar() {
		return parametros.getCodigosOperacionesExternasAGuardar();
	}

	public void setCodigosOperacionesExternasAGuardar(List<CodigoOperacionExternaDto> codigos) {
		parametros.setCodigosOperacionesExternasAGuardar(codigos);
	}

	/**
	 * There is no setter; callers push and pop on the deque returned, and a reset replaces it
	 * together with parametros.
	 */
	public Deque<String> getCaminoDeVuelta() {
		return parametros.getCaminoDeVuelta();
	}

	public DebitosControlPaginacion getDebPaginado() {
		return parametros.getDebPaginado();
	}

	public CreditosControlPaginacion getCredPaginado() {
		return parametros.getCredPaginado();
	}

	public void setDebPaginado(DebitosControlPaginacion debPaginado) {
		parametros.setDebPaginado(debPaginado);
	}

	public void setCredPaginado(CreditosControlPaginacion credPaginado) {
		parametros.setCredPaginado(credPaginado);
	}
}
