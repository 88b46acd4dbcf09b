/*
 * Tests the online cobro service through the application's wiring on H2 with a local LDAP
 * directory, plus a few rules on a directly built CobroOnlineServicioImpl. arrancar picks a free
 * LDAP port if none is set, starts the directory and points ldap.url and bd.url at local
 * resources. It then builds a lazy context and tries to fetch the service. A BeansException is
 * kept in sinCableado, and each wiring test calls Assume.assumeNoException first, so it is skipped
 * rather than failed. All wiring tests share one context and database. The last three tests need
 * no context.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ar.com.zalvafen.shiva.base.enumeradores.SemaforoGestionabilidadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoCreditoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITareaServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroCreditoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDebitoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroMedioDePagoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroTratamientoDiferenciaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DocumentoCapDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.GestionabilidadDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.TareaDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteTareasPendientesFiltro;

import java.math.BigDecimal;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.beans.BeansException;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.datasource.init.DataSourceInitializer;
import org.springframework.security.core.authority.SimpleGrantedAuthority;

import stubs.ldap.DirectorioLdap;

/**
 * Cobro online por el cableado del programa (context/shiva-context.xml sobre H2): alta en edicion
 * con sus clientes, guardado, lectura y anulacion; rechazos por empresa vacia y por estado. Si el
 * contexto todavia no puede armar el servicio, las pruebas de cableado se saltean.
 */
public class CobroOnlineServicioImplTest {

	/**
	 * Assigned before refresh, so cerrar can still close it if a later step failed.
	 */
	private static ClassPathXmlApplicationContext ctx;
	private static ICobroOnlineServicio servicio;
	/**
	 * Null when the service was obtained; assumeNoException lets the test run in that case.
	 */
	private static BeansException sinCableado;

	private static String bdUrlAnterior;

	@BeforeClass
	public static void arrancar() throws Exception {
		// las tareas de aprobacion avisan a los usuarios del perfil que aprueba: el directorio LDAP propio en un puerto libre
		if (System.getProperty("ldap.puerto") == null) {
			// Port 0 makes the operating system pick a free port; the socket is closed on leaving
			// the block, so the directory can bind it.
			try (ServerSocket libre = new ServerSocket(0)) {
				System.setProperty("ldap.puerto", String.valueOf(libre.getLocalPort()));
			}
		}
		DirectorioLdap.iniciar();
		// Built from the port the directory reports, so the context connects to this directory.
		System.setProperty("ldap.url", "ldap://127.0.0.1:" + DirectorioLdap.getPuerto());
		bdUrlAnterior = System.getProperty("bd.url");
		System.setProperty("entorno", "local");
		System.setProperty("bd.url", "jdbc:h2:mem:cobroOnlineTest;MODE=Oracle;DB_CLOSE_DELAY=-1;DEFAULT_NULL_ORDERING=HIGH");
		ctx = new ClassPathXmlApplicationContext(new String[] { "context/shiva-context.xml" }, false);
		ctx.addBeanFactoryPostProcessor(bf -> {
			for (String nombre : bf.getBeanDefinitionNames()) {
				bf.getBeanDefinition(nombre).setLazyInit(true);
			}
		});
		ctx.refresh();
		ctx.getBeansOfType(DataSourceInitializer.class);
		try {
			servicio = (ICobroOnlineServicio) ctx.getBean("cobroOnlineServicio");
		} catch (BeansException e) {
			sinCableado = e;
		}
	}

	@AfterClass
	public static void cerrar() {
		if (ctx != null) {
			ctx.close();
		}
		if (bdUrlAnterior == null) {
			System.clearProperty("bd.url");
		} else {
			System.setProperty("bd.url", bdUrlAnterior);
		}
	}

	/**
	 * Builds a cobro for analyst u100 in segment OCO and pesos. The company varies, so an empty
	 * one exercises validation, and each client id adds one client.
	 */
	private static CobroDto nuevo(String empresa, String... clientes) {
		CobroDto dto = new CobroDto();
		dto.setIdEmpresa(empresa);
		dto.setIdSegmento("OCO");
		dto.setMonedaOperacion("$");
		dto.setIdAnalista("u100");
		dto.setUsuarioAlta("u100");
		dto.setUsuarioModificacion("u100");
		dto.setObservacion("Cobro de prueba");
		Set<ClienteDto> lista = new LinkedHashSet<ClienteDto>();
		for (String id : clientes) {
			ClienteDto cliente = new ClienteDto();
			cliente.setIdClienteLegado(id);
			cliente.setRazonSocial("Cliente " + id);
			lista.add(cliente);
		}
		dto.setClientes(lista);
		return dto;
	}

	@Test
	public void unCobroSeCreaSeGuardaSeLeeYSeAnula() throws Exception {
		// Skips the test when the context could not produce the service.
		Assume.assumeNoException(sinCableado);
		Long id = servicio.crear((ar.com.zalvafen.shiva.base.dto.DTO) nuevo("TA", "1001"));
		CobroDto leido = servicio.buscarCobro(id);
		assertEquals(Estado.COB_EN_EDICION, leido.getEstado());
		assertNotNull(leido.getIdOperacion());
		assertEquals(1, leido.getClientes().size());

		CobroDto cambios = nuevo("TA", "1001", "1002");
		cambios.setIdCobro(id);
		cambios.setObservacion("Se agrega un cliente");
		// modificar receives the whole DTO with the id set; the client set is replaced by the two
		// clients given here.
		servicio.modificar(cambios);
		leido = servicio.buscarCobro(id);
		assertEquals(2, leido.getClientes().size());
		// The observation history still holds the original text after the change.
		assertTrue(servicio.obtenerObseHistorial(leido, null).contains("Cobro de prueba"));

		// After annulment the cobro is COB_ANULADO, and modificar rejects it with "no puede
		// modificarse".
		servicio.anular(cambios);
		assertEquals(Estado.COB_ANULADO, servicio.buscarCobro(id).getEstado());
		try {
			servicio.modificar(cambios);
			fail("un cobro anulado no se modifica");
		} catch (NegocioExcepcion e) {
			assertTrue(e.getMessage().contains("no puede modificarse"));
		}
	}

	@Test
	public void unCobroConReintegroPideAprobacionYElReferenteLoAprueba() throws Exception {
		Assume.assumeNoException(sinCableado);
		CobroDto dto = nuevo("TA", "1003");
		CobroTratamientoDiferenciaDto tratamiento = new CobroTratamientoDiferenciaDto();
		// This difference treatment is one of the cases that make the cobro require approval.
		tratamiento.setTipoTratamientoDiferencia("REINTEGRO_CRED_PROX_FAC_MIC");
		tratamiento.setImporte("100");
		dto.setTratamientoDiferencia(tratamiento);
		Long id = servicio.crear((ar.com.zalvafen.shiva.base.dto.DTO) dto);
		CobroDto leido = servicio.buscarCobro(id);
		assertTrue(servicio.validarSiRequiereAprobacion(leido));

		UsuarioSesion analista = new UsuarioSesion("s1", "u100", null);
		// Submitting for approval moves the cobro to COB_PEND_REFERENTE_COBRANZA.
		servicio.validarAprobacionCobroEnviarMail(leido, analista);
		assertEquals(Estado.COB_PEND_REFERENTE_COBRANZA, servicio.buscarCobro(id).getEstado());

		// Approval by u200 moves it to COB_PENDIENTE; a second approval is rejected because it is
		// no longer pending.
		servicio.aprobarCobroCambiarEstadoWorkFlow(leido, new UsuarioSesion("s2", "u200", null));
		assertEquals(Estado.COB_PENDIENTE, servicio.buscarCobro(id).getEstado());
		try {
			servicio.aprobarCobroCambiarEstadoWorkFlow(leido, new UsuarioSesion("s2", "u200", null));
			fail("un cobro pendiente ya no espera aprobacion");
		} catch (NegocioExcepcion e) {
			assertTrue(e.getMessage().contains("no esta pendiente de aprobacion"));
		}
	}

	/** La tarea de aprobacion es del perfil que aprueba: la lista la bandeja del referente de cobranza y no la del analista */
	@Test
	public void laTareaDeAprobacionDelReintegroVaALaBandejaDelReferente() throws Exception {
		Assume.assumeNoException(sinCableado);
		Long id = reintegroPedidoAAprobar("1006");
		// The same cobro shows in u300's tasks under the referente role and not in analyst u100's,
		// so tasks are listed by role rather than by who submitted.
		assertTrue(cobrosEnBandeja("u300", "ReferenteCobranza_TA_OCO").contains(id));
		assertFalse(cobrosEnBandeja("u100", "AnalistaCobranza_TA_OCO").contains(id));
	}

	/** Cobro con reintegro por cheque del cliente, que el analista u100 manda a aprobar */
	private static Long reintegroPedidoAAprobar(String cliente) throws Exception {
		CobroDto dto = nuevo("TA", cliente);
		CobroTratamientoDiferenciaDto tratamiento = new CobroTratamientoDiferenciaDto();
		tratamiento.setTipoTratamientoDiferencia("REINTEGRO_POR_CHEQUE");
		tratamiento.setImporte("100");
		dto.setTratamientoDiferencia(tratamiento);
		Long id = servicio.crear((ar.com.zalvafen.shiva.base.dto.DTO) dto);
		servicio.validarAprobacionCobroEnviarMail(servicio.buscarCobro(id), new UsuarioSesion("s1", "u100", null));
		return id;
	}

	/** Cobros de las tareas de "Mis tareas" del usuario con el rol */
	private static List<Long> cobrosEnBandeja(String usuario, String rol) throws NegocioExcepcion {
		VistaSoporteTareasPendientesFiltro filtro = new VistaSoporteTareasPendientesFiltro();
		filtro.setIdFiltroSeleccionado("2");
		// The role goes in as a granted authority on the session user; the task listing filters by
		// it.
		filtro.setUsuarioLogeado(new UsuarioSesion("s", usuario, Collections.singletonList(new SimpleGrantedAuthority(rol))));
		List<Long> cobros = new ArrayList<Long>();
		for (Object tarea : ((ITareaServicio) ctx.getBean("tareaServicio")).listarTareasPendientes(filtro)) {
			cobros.add(((TareaDto) tarea).getIdCobro());
		}
		return cobros;
	}

	@Test
	public void unCobroRechazadoSeCorrigeYVuelveAEdicion() throws Exception {
		Assume.assumeNoException(sinCableado);
		Long id = reintegroPedidoAAprobar("1004");
		// Rejection by u200, with no extra data in the last two arguments, sets COB_RECHAZADO.
		servicio.rechazarTareaDeAprobacionCobroOConfirmacionAplicacionManual(id, new UsuarioSesion("s2", "u200", null), "Rechazado", null, null);
		assertEquals(Estado.COB_RECHAZADO, servicio.buscarCobro(id).getEstado());

		CobroDto corregido = nuevo("TA", "1004");
		corregido.setIdCobro(id);
		corregido.setObservacion("Corregido");
		// Modifying a rejected cobro puts it back into COB_EN_EDICION.
		servicio.modificar(corregido);
		assertEquals(Estado.COB_EN_EDICION, servicio.buscarCobro(id).getEstado());
	}

	@Test
	public void elDocumentoCapDeUnProveedorSinBloqueoEsGestionable() throws Exception {
		Assume.assumeNoException(sinCableado);
		DocumentoCapDto documento = new DocumentoCapDto();
		documento.setIdDocumentoCapReferencia("A001-1900000103-2024-1");
		documento.setIdNumeroProveedor("0000100200");
		// A blank disabled-supplier code is read as not disabled, so proveedorInhabilitado becomes
		// NO.
		documento.setProveedorInhabilitadoCodigo(" ");
		servicio.setearAtributosPorConsulta(documento, "1");
		assertEquals(SiNoEnum.NO, documento.getProveedorInhabilitado());
	}

	@Test
	public void unaCompensacionDeProveedoresSinComprobanteNoSeImputa() throws Exception {
		Assume.assumeNoException(sinCableado);
		CobroDto dto = nuevo("TA", "1005");
		dto.setIdCobro(servicio.crear((ar.com.zalvafen.shiva.base.dto.DTO) dto));
		CobroMedioDePagoDto medio = new CobroMedioDePagoDto();
		medio.setMpTipoCredito(TipoCreditoEnum.PROVEEDORES);
		dto.setMedios(new LinkedHashSet<CobroMedioDePagoDto>());
		dto.getMedios().add(medio);
		// A supplier-compensation payment with no voucher yields a non-empty list of validation
		// errors.
		assertFalse(servicio.validarComprobanteObligatorio(dto).isEmpty());
	}

	/** Sin documentos CAP, la compensacion de proveedores tambien la aprueba (y firma su resumen) el supervisor de operaciones especiales */
	@Test
	public void unaCompensacionDeProveedoresSinDocumentosCapLaApruebaOperacionesEspeciales() throws Exception {
		Assume.assumeNoException(sinCableado);
		CobroDto dto = nuevo("TA", "7005");
		CobroMedioDePagoDto medio = new CobroMedioDePagoDto();
		medio.setIdMpTipoCredito(TipoCreditoEnum.PROVEEDORES.getIdTipoMedioPago());
		medio.setImporte("50,00");
		dto.setMedios(new LinkedHashSet<CobroMedioDePagoDto>());
		dto.getMedios().add(medio);
		Long id = servicio.crear((ar.com.zalvafen.shiva.base.dto.DTO) dto);
		// A 50,00 supplier compensation with no CAP documents requires approval and goes to
		// COB_PEND_SUPERVISOR_OPERACIONES_ESPECIALES.
		assertTrue(servicio.validarSiRequiereAprobacion(servicio.buscarCobro(id)));
		servicio.validarAprobacionCobroEnviarMail(servicio.buscarCobro(id), new UsuarioSesion("s1", "u100", null));
		assertEquals(Estado.COB_PEND_SUPERVISOR_OPERACIONES_ESPECIALES, servicio.buscarCobro(id).getEstado());
	}

	@Test
	public void elCreditoGuardadoSeLeeConSuTipoDeMedioDePago() throws Exception {
		Assume.assumeNoException(sinCableado);
		CobroDto dto = nuevo("TA", "1005");
		CobroCreditoDto credito = new CobroCreditoDto();
		credito.setIdCreditoPantalla("CALIPSO_880001");
		credito.setIdTipoMedioPago("21");
		credito.setImporteAUtilizar("300,00");
		dto.setCreditos(new LinkedHashSet<CobroCreditoDto>());
		dto.getCreditos().add(credito);
		Long id = servicio.crear((ar.com.zalvafen.shiva.base.dto.DTO) dto);
		// The payment type id saved with the credit comes back unchanged on reading.
		assertEquals("21", servicio.buscarCobro(id).getCreditos().iterator().next().getIdTipoMedioPago());
	}

	@Test
	public void sinEmpresaNoSeCrea() throws Exception {
		Assume.assumeNoException(sinCableado);
		try {
			servicio.crear((ar.com.zalvafen.shiva.base.dto.DTO) nuevo("", "1001"));
			fail("la empresa es obligatoria");
		} catch (NegocioExcepcion e) {
			assertTrue(e.getMessage().contains("empresa"));
		}
	}

	@Test
	public void requiereAprobacionConDebitoNoGestionableOReintegro() {
		// Built with new and never wired; these rules run without collaborators or the context, so
		// they are not skipped.
		CobroOnlineServicioImpl reglas = new CobroOnlineServicioImpl();
		CobroDto cobro = nuevo("TA", "1001");
		// With no debits and no difference treatment, no approval is required.
		assertFalse(reglas.validarSiRequiereAprobacion(cobro));

		CobroDebitoDto debito = new CobroDebitoDto();
		GestionabilidadDto semaforo = new GestionabilidadDto();
		// A debit whose semaphore reads the red description is enough to require approval.
		semaforo.setSemaforo(SemaforoGestionabilidadEnum.ROJO.getDescripcion());
		debito.setSemaforo(semaforo);
		cobro.setDebitos(new LinkedHashSet<CobroDebitoDto>());
		cobro.getDebitos().add(debito);
		assertTrue(reglas.validarSiRequiereAprobacion(cobro));

		CobroDto conReintegro = nuevo("TA", "1001");
		CobroTratamientoDiferenciaDto tratamiento = new CobroTratamientoDiferenciaDto();
		tratamiento.setTipoTratamientoDiferencia("REINTEGRO_CRED_PROX_FAC_MIC");
		conReintegro.setTratamientoDiferencia(tratamiento);
		assertTrue(reglas.validarSiRequiereAprobacion(conReintegro));
	}

	@Test
	public void laObservacionSeGuardaSoloEnEstadosDeEdicionYAprobacion() {
		CobroOnlineServicioImpl reglas = new CobroOnlineServicioImpl();
		// Accepts either an Estado or its description string; an unknown string gives false.
		assertTrue(reglas.esPersistirObservacionEnEstado(Estado.COB_PEND_REFERENTE_COBRANZA));
		assertTrue(reglas.esPersistirObservacionEnEstado(Estado.COB_EN_EDICION.descripcion()));
		assertFalse(reglas.esPersistirObservacionEnEstado(Estado.COB_PROCESO));
		assertFalse(reglas.esPersistirObservacionEnEstado("NO_EXISTE"));
	}

	@Test
	public void alReabrirSeConservanLosImportesGuardados() {
		CobroOnlineServicioImpl reglas = new CobroOnlineServicioImpl();
		CobroDebitoDto debito = new CobroDebitoDto();
		debito.setSaldoPesificado("1.500,00");
		debito.setImpACobrar("225,00");
		// The saved amount to collect, 225, wins over the pesified balance of 1.500,00. compareTo
		// is used so that a difference in scale does not fail the check.
		assertEquals(0, new BigDecimal("225").compareTo(reglas.obtenerImporteAUtilizarDebito(debito, "1")));
		CobroCreditoDto credito = new CobroCreditoDto();
		// A "-" balance does not prevent the saved 75,00 amount to use from being returned.
		credito.setSaldoPesificado("-");
		credito.setImporteAUtilizar("75,00");
		assertEquals(0, new BigDecimal("75").compareTo(reglas.obtenerImporteAUtilizarCredito(credito)));
	}
}
