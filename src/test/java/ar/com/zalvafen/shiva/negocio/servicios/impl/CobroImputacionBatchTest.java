/*
 * Runs a cobro end to end through the full Spring context on in-memory H2 and local SOAP servers.
 * It is created and simulated by the online service, submitted for imputation, then fed to the
 * batch imputation service run by run until its workflow state in the database reads COB_COBRADO.
 * arrancar must run first: it sets the system properties read while the context is built, makes
 * every bean lazy, and forces the schema initializers. cerrar closes the context and restores
 * bd.url. The other tests reuse the same context and database to check that an empty cobro fails
 * simulation and that a cobro with two credits simulates back into edition.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.junit.Assert.assertTrue;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoProcesamientoHilosEnum;
import ar.com.zalvafen.shiva.base.excepciones.otros.SimulacionCobroExcepcion;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoImputacionEnum;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.ImputacionCobroRto;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroImputacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaCobrosPendientes;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobProcHilosCobros;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroCreditoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDebitoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDto;

import java.util.LinkedHashSet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.init.DataSourceInitializer;

import stubs.soap.ServidoresSoap;

/**
 * Cobro de punta a punta: guardado con un credito y un debito Calipso, simulado, enviado a
 * imputar y tomado por el servicio del batch de imputacion hasta su estado final en la base.
 */
public class CobroImputacionBatchTest {

	/**
	 * One context for the whole class, so every test writes to the same H2 database.
	 */
	private static ClassPathXmlApplicationContext ctx;
	/**
	 * Saved so cerrar can put bd.url back for later test classes in the same JVM.
	 */
	private static String bdUrlAnterior;

	@BeforeClass
	public static void arrancar() throws Exception {
		try {
			// A RuntimeException here is taken as ports already bound by servers started earlier
			// in the same JVM, and the test goes on with them.
			ServidoresSoap.iniciar();
		} catch (RuntimeException e) {
			// Puertos en uso: responden los sustitutos ya levantados
		}
		System.setProperty("entorno", "local");
		bdUrlAnterior = System.getProperty("bd.url");
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive for the JVM's lifetime rather than
		// only while a connection is open. MODE=Oracle and DEFAULT_NULL_ORDERING=HIGH make H2
		// accept Oracle-style SQL and order nulls as Oracle does.
		System.setProperty("bd.url", "jdbc:h2:mem:cobroImputacionTest;MODE=Oracle;DB_CLOSE_DELAY=-1;DEFAULT_NULL_ORDERING=HIGH");
		// Passing false skips the refresh, so the post-processor below can be registered before
		// any bean is built.
		ctx = new ClassPathXmlApplicationContext(new String[] { "context/shiva-context.xml" }, false);
		// Every definition becomes lazy, so only beans the tests request, plus their dependencies,
		// are created, and a bean that cannot be built here does not break the refresh.
		ctx.addBeanFactoryPostProcessor(bf -> {
			for (String nombre : bf.getBeanDefinitionNames()) {
				bf.getBeanDefinition(nombre).setLazyInit(true);
			}
		});
		ctx.refresh();
		// With lazy init, DataSourceInitializer beans would never run on their own; requesting
		// them runs the schema scripts before any test.
		ctx.getBeansOfType(DataSourceInitializer.class);
	}

	@AfterClass
	public static void cerrar() {
		ctx.close();
		if (bdUrlAnterior == null) {
			System.clearProperty("bd.url");
		} else {
			System.setProperty("bd.url", bdUrlAnterior);
		}
	}

	@Test
	public void unCobroDeLaWebLlegaACobradoPorElBatch() throws Exception {
		ICobroOnlineServicio online = (ICobroOnlineServicio) ctx.getBean("cobroOnlineServicio");
		CobroDto dto = cobroConCreditoYDebitoCalipso();
		Long id = online.crear((ar.com.zalvafen.shiva.base.dto.DTO) dto);

		online.simularCobro(id);
		UsuarioSesion analista = new UsuarioSesion("s1", "u100", null);
		CobroDto leido = online.buscarCobro(id);
		// After simulation this sends the cobro to imputation without an approval step; its state
		// becomes COB_PENDIENTE.
		online.imputarSinAprobacion(leido, analista);
		assertEquals(Estado.COB_PENDIENTE, online.buscarCobro(id).getEstado());

		// Como las corridas del batch: cada una toma los cobros pendientes o en proceso y los imputa
		ICobroImputacionServicio batch = (ICobroImputacionServicio) ctx.getBean("cobroServicio");
		JdbcTemplate jdbc = new JdbcTemplate(ctx.getBean(javax.sql.DataSource.class));
		String estado = null;
		// At most five runs, stopping as soon as the database shows COB_COBRADO; if it never gets
		// there, the final assertion fails.
		for (int corrida = 0; corrida < 5 && !Estado.COB_COBRADO.name().equals(estado); corrida++) {
			ResultadoBusquedaCobrosPendientes pendiente = null;
			// Scans the pending list for this operation; if it appeared twice, the last match
			// would be used.
			for (ResultadoBusquedaCobrosPendientes p : batch.listarCobrosPendientesImputacionManual(TipoImputacionEnum.AUTOMATICA)) {
				if (p.getIdOperacion().equals(leido.getIdOperacion())) {
					pendiente = p;
				}
			}
			assertTrue("el batch no encuentra el cobro pendiente", pendiente != null);
			// Builds the thread record a batch run would hold for the pending row, copying its
			// fields and marking it automatic and in progress.
			ShvCobProcHilosCobros hilo = new ShvCobProcHilosCobros();
			hilo.setIdCobro(pendiente.getIdCobro());
			hilo.setIdOperacion(pendiente.getIdOperacion());
			hilo.setCantTransacciones(pendiente.getCantidadTransacciones());
			hilo.setContieneAplicacionManual(pendiente.getContieneAplicacionManual());
			hilo.setEstadoCobro(pendiente.getEstadoCobro());
			hilo.setTipoImputacion(TipoImputacionEnum.AUTOMATICA);
			hilo.setEstado(EstadoProcesamientoHilosEnum.EN_CURSO);
			batch.imputarCobro(new ImputacionCobroRto(hilo, 1, 50, true));
			// Reads the state straight from the cobro and workflow-state tables joined on
			// id_workflow, not through the service, so it sees what was committed.
			estado = jdbc.queryForObject("select we.estado from shv_cob_cobro c join shv_wf_workflow_estado we on we.id_workflow = c.id_workflow"
					+ " where c.id_operacion = ?", String.class, leido.getIdOperacion());
		}
		assertEquals(Estado.COB_COBRADO.name(), estado);
	}

	/**
	 * One Calipso invoice debit and one Calipso credit note, both 100,00 for client 1001, so
	 * credits cover the debit exactly. Amounts are strings with a comma decimal separator.
	 */
	private static CobroDto cobroConCreditoYDebitoCalipso() {
		CobroDto dto = new CobroDto();
		dto.setIdEmpresa("TA");
		dto.setIdSegmento("OCO");
		dto.setMonedaOperacion("$");
		dto.setIdAnalista("u100");
		dto.setUsuarioAlta("u100");
		dto.setUsuarioModificacion("u100");
		ClienteDto cliente = new ClienteDto();
		cliente.setIdClienteLegado("1001");
		cliente.setRazonSocial("Cliente 1001");
		dto.setClientes(new LinkedHashSet<ClienteDto>());
		dto.getClientes().add(cliente);
		CobroDebitoDto debito = new CobroDebitoDto();
		debito.setCliente("1001");
		debito.setSistemaOrigen(SistemaEnum.CALIPSO);
		debito.setTipoDoc(TipoComprobanteEnum.FAC.descripcion());
		debito.setClaseComprobante(ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum.A);
		debito.setSucursalComprobante("0001");
		debito.setNumeroComprobante("00001234");
		debito.setMoneda("$");
		debito.setMonedaImporteCobrar("$");
		debito.setImpACobrar("100,00");
		debito.setSaldo1erVencMonOrigen("100,00");
		debito.setImp1erVenc("100,00");
		debito.setFechaVenc("01/12/2026");
		debito.setFechaEmision("01/11/2026");
		debito.setIdDocCuentaCobranza(new java.math.BigDecimal(9001));
		dto.setDebitos(new LinkedHashSet<CobroDebitoDto>());
		dto.getDebitos().add(debito);
		CobroCreditoDto credito = new CobroCreditoDto();
		credito.setIdClienteLegado("1001");
		credito.setSistemaOrigen(SistemaEnum.CALIPSO);
		credito.setTipoComprobanteEnum(TipoComprobanteEnum.CRE);
		credito.setClaseComprobante(ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum.A);
		credito.setSucursalComprobante("0001");
		credito.setNumeroComprobante("00005678");
		credito.setMonedaEnum(ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum.PES);
		credito.setImporteAUtilizar("100,00");
		credito.setSaldoMonOrigen("100,00");
		credito.setImpMonOrigen("100,00");
		credito.setFechaEmision("01/11/2026");
		credito.setFechaValor("01/11/2026");
		credito.setIdDocumentoCuentaCobranza(9002L);
		credito.setIdTipoMedioPago(ar.com.zalvafen.shiva.base.enumeradores.TipoCreditoEnum.NOTACREDITO.getIdTipoMedioPago());
		credito.setMonedaImporteUtilizar("$");
		dto.setCreditos(new LinkedHashSet<CobroCreditoDto>());
		dto.getCreditos().add(credito);
		return dto;
	}

	@Test
	public void unCobroVacioNoSeSimula() throws Exception {
		ICobroOnlineServicio online = (ICobroOnlineServicio) ctx.getBean("cobroOnlineServicio");
		CobroDto dto = cobroConCreditoYDebitoCalipso();
		// With both sets cleared, the cobro keeps only its client and header data.
		dto.getDebitos().clear();
		dto.getCreditos().clear();
		Long id = online.crear((ar.com.zalvafen.shiva.base.dto.DTO) dto);
		try {
			online.simularCobro(id);
			fail("un cobro sin debitos ni creditos no se simula");
		} catch (SimulacionCobroExcepcion e) {
			// The reason comes in the auxiliary message, not in getMessage.
			assertTrue(e.getMensajeAuxiliar().contains("no tiene d\u00e9bitos ni cr\u00e9ditos"));
		}
	}

	@Test
	public void dosCreditosSeSimulan() throws Exception {
		ICobroOnlineServicio online = (ICobroOnlineServicio) ctx.getBean("cobroOnlineServicio");
		CobroDto dto = cobroConCreditoYDebitoCalipso();
		// The credit note drops to 90,00 and a 10,00 MIC remanente is added, so the two credits
		// still add up to the 100,00 debit.
		dto.getCreditos().iterator().next().setImporteAUtilizar("90,00");
		CobroCreditoDto remanente = new CobroCreditoDto();
		remanente.setIdClienteLegado("1001");
		remanente.setCuenta("1");
		remanente.setSistemaOrigen(SistemaEnum.MIC);
		remanente.setIdTipoMedioPago(ar.com.zalvafen.shiva.base.enumeradores.TipoCreditoEnum.REMANENTE_ACTUALIZABLE.getIdTipoMedioPago());
		remanente.setMonedaEnum(ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum.PES);
		remanente.setMonedaImporteUtilizar("$");
		remanente.setImporteAUtilizar("10,00");
		remanente.setSaldoMonOrigen("10,00");
		remanente.setFechaAltaCredito("15/10/2026");
		remanente.setFechaValor("15/10/2026");
		remanente.setCodigoTipoRemanente(1L);
		dto.getCreditos().add(remanente);
		Long id = online.crear((ar.com.zalvafen.shiva.base.dto.DTO) dto);
		online.simularCobro(id);
		// A successful simulation leaves the cobro in COB_EN_EDICION.
		assertEquals(Estado.COB_EN_EDICION, online.buscarCobro(id).getEstado());
	}
}
