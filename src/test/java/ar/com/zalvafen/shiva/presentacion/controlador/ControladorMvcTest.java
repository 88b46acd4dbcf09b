package ar.com.zalvafen.shiva.presentacion.controlador;

import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.seguridad.TokenSessionListener;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.ldap.userdetails.LdapUserDetailsImpl;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

import stubs.ldap.DirectorioLdap;
import stubs.soap.ServidoresSoap;

/**
 * Base de las pruebas de los controladores por Spring MVC sobre el contexto web real (raiz
 * shiva-context.xml y shiva-seguridad.xml, como web.xml, y shiva-servlet.xml): un usuario autenticado en LDAP y su UsuarioSesion en la
 * sesion ("loginUser"), como los deja el ingreso.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration("src/main/webapp")
@ContextHierarchy({
	@ContextConfiguration(name = "raiz", locations = { "classpath:context/shiva-context.xml", "file:src/main/webapp/WEB-INF/shiva-seguridad.xml" }),
	@ContextConfiguration(name = "web", locations = "file:src/main/webapp/WEB-INF/shiva-servlet.xml") })
public abstract class ControladorMvcTest {

	protected static final String USUARIO = "U500001";
	protected static final String EMPRESA = "TA";
	protected static final String SEGMENTO = "OCO";

	@Autowired
	protected WebApplicationContext contexto;
	@Autowired
	private DataSource dataSource;

	protected JdbcTemplate jdbc;
	protected MockMvc mvc;
	protected MockHttpSession sesion;
	protected UsuarioSesion usuarioSesion;

	/**
	 * Sustitutos en 127.0.0.1: el directorio LDAP propio en un puerto libre y los servidores SOAP
	 * (Siebel ...) en sus puertos, salvo que ya esten levantados por otro proceso.
	 */
	@BeforeClass
	public static void iniciarSustitutos() throws Exception {
		if (System.getProperty("ldap.puerto") == null) {
			try (ServerSocket libre = new ServerSocket(0)) {
				System.setProperty("ldap.puerto", String.valueOf(libre.getLocalPort()));
			}
		}
		DirectorioLdap.iniciar();
		System.setProperty("ldap.url", "ldap://127.0.0.1:" + DirectorioLdap.getPuerto());
		try {
			ServidoresSoap.iniciar();
		} catch (RuntimeException e) {
			// Puertos en uso: responden los sustitutos ya levantados
		}
	}

	@Before
	public void iniciarSesion() {
		mvc = MockMvcBuilders.webAppContextSetup(contexto).build();
		jdbc = new JdbcTemplate(dataSource);
		List<GrantedAuthority> roles = new ArrayList<GrantedAuthority>();
		for (String perfil : new String[] {"Analista", "Supervisor", "AdminTalonario", "SupervisorTalonario",
				"AdminValor", "SupervisorCobranza", "SupervisorOperacionMasiva", "AnalistaCobranza"}) {
			roles.add(new SimpleGrantedAuthority(perfil + "_" + EMPRESA + "_" + SEGMENTO));
		}
		LdapUserDetailsImpl.Essence ldap = new LdapUserDetailsImpl.Essence();
		ldap.setDn("cn=" + USUARIO + ",ou=Personas,ou=Usuarios,o=Telecom");
		ldap.setUsername(USUARIO);
		ldap.setAuthorities(roles);
		SecurityContextHolder.getContext().setAuthentication(new TestingAuthenticationToken(ldap.createUserDetails(), "shiva", roles));
		sesion = new MockHttpSession();
		usuarioSesion = new UsuarioSesion(sesion.getId(), USUARIO, roles);
		usuarioSesion.setNombreCompleto("Ana Analista");
		usuarioSesion.setMail("ana.analista@shiva.local");
		sesion.setAttribute("loginUser", usuarioSesion);
		// Como el ingreso: esta es la sesion vigente del usuario
		TokenSessionListener.addListSesionesAbiertas(usuarioSesion, false);
	}

	/** Guarda un workflow del tipo en el estado indicado; devuelve su id */
	protected long guardarWorkflow(String tipo, String estado) {
		long id = jdbc.queryForObject("SELECT SEQ_SHV_WF_WORKFLOW.NEXTVAL FROM DUAL", Long.class);
		jdbc.update("INSERT INTO SHV_WF_WORKFLOW (ID_WORKFLOW, TIPO_WORKFLOW) VALUES (?, ?)", id, tipo);
		jdbc.update("INSERT INTO SHV_WF_WORKFLOW_ESTADO (ID_WORKFLOW_ESTADO, ESTADO, FECHA_MODIFICACION, USUARIO_MODIFICACION, ID_WORKFLOW)"
				+ " VALUES (SEQ_SHV_WF_WORKFLOW_ESTADO.NEXTVAL, ?, ?, ?, ?)", estado, new Date(), USUARIO, id);
		return id;
	}

	/** Guarda un cobro pendiente (SHV_COB_ED_COBRO con su workflow): lo muestra la vista SHV_SOP_COBROS_BUSQUEDA */
	protected void guardarCobroBusqueda(long idCobro, long idOperacion) {
		jdbc.update("INSERT INTO SHV_COB_ED_COBRO (ID_COBRO, ID_EMPRESA, ID_SEGMENTO, ID_OPERACION, ID_WORKFLOW, ID_ANALISTA, ANALISTA,"
				+ " IMPORTE_TOTAL, FECHA_ALTA) VALUES (?, ?, ?, ?, ?, ?, ?, 250, ?)", idCobro, EMPRESA, SEGMENTO, idOperacion,
				guardarWorkflow("COBRO", "COB_PENDIENTE"), USUARIO, "Ana Analista", new Date());
	}

	/** Un numero distinto en cada corrida, para no mezclar con los datos de corridas anteriores */
	protected static long unico() {
		return 100000 + new Random().nextInt(800000);
	}

	@After
	public void cerrarSesion() {
		SecurityContextHolder.clearContext();
	}
}
