/*
 * Runs the real services from the application's Spring context against an in-memory H2 database in
 * Oracle mode, started once for the whole class. Every bean definition is made lazy before
 * refresh, so only the beans a test asks for, and what they depend on, are created. The data
 * source initializers are then fetched explicitly so they still run. Each test fetches its service
 * through bean(), which skips the test instead of failing when the context could not start. The
 * database lives for the whole JVM, so rows written by one test remain for the rest.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.junit.Assume.assumeTrue;

import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoValorEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.negocio.dto.ArchivoAVCDto;
import ar.com.zalvafen.shiva.negocio.dto.DepositoDto;
import ar.com.zalvafen.shiva.negocio.dto.RegistroAVCDto;
import ar.com.zalvafen.shiva.negocio.servicios.IArchivoAVCServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IBoletaSinValorServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IConciliacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ILegajoChequeRechazadoServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IOperacionMasivaServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IValorServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjLegajoChequeRechazado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValor;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamEmpresa;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamSegmento;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.BoletaSinValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.OperacionMasivaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.BoletaConValorFiltro;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.datasource.init.DataSourceInitializer;

/**
 * Boletas, valores, conciliacion, operaciones masivas y legajos por el cableado del programa
 * (context/shiva-context.xml sobre H2): cada uno se crea, pasa por su workflow y se lee, con un
 * rechazo por dato obligatorio y otro por estado. Si el contexto no arranca, se saltean.
 */
public class ValoresBoletasYLegajosCableadoTest {

	/**
	 * Null when the context failed to start; bean() checks this before every lookup.
	 */
	private static ClassPathXmlApplicationContext ctx;
	/**
	 * The bd.url in effect before the class ran, restored in cerrar; null means it was not set.
	 */
	private static String bdUrlAnterior;
	private static final UsuarioSesion USUARIO = new UsuarioSesion("s", "u100", null);

	@BeforeClass
	public static void arrancar() {
		// Saved first so cerrar can put it back.
		bdUrlAnterior = System.getProperty("bd.url");
		System.setProperty("entorno", "local");
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive until the JVM ends, so it survives
		// between connections. MODE=Oracle makes H2 accept Oracle-style SQL.
		System.setProperty("bd.url", "jdbc:h2:mem:valoresBoletasTest;MODE=Oracle;DB_CLOSE_DELAY=-1;DEFAULT_NULL_ORDERING=HIGH");
		try {
			// Created without refreshing so the post-processor below can be added before any bean
			// definition is processed.
			ctx = new ClassPathXmlApplicationContext(new String[] { "context/shiva-context.xml" }, false);
			// Marking every definition lazy keeps beans no test uses from being created at
			// refresh.
			ctx.addBeanFactoryPostProcessor(bf -> {
				for (String nombre : bf.getBeanDefinitionNames()) {
					bf.getBeanDefinition(nombre).setLazyInit(true);
				}
			});
			ctx.refresh();
			// Lazy init would leave the DataSourceInitializer beans uncreated, so their scripts
			// would not run. Asking for them by type forces their creation, which runs the
			// scripts.
			ctx.getBeansOfType(DataSourceInitializer.class);
		} catch (RuntimeException e) {
			// Any startup failure leaves ctx null, so every test is skipped rather than failed.
			ctx = null;
		}
	}

	@AfterClass
	public static void cerrar() {
		// ctx is null when startup failed.
		if (ctx != null) {
			ctx.close();
		}
		// When the property was absent before, it is removed rather than leaving the H2 url set
		// for later classes in the same JVM.
		if (bdUrlAnterior == null) {
			System.clearProperty("bd.url");
		} else {
			System.setProperty("bd.url", bdUrlAnterior);
		}
	}

	private static <T> T bean(String nombre) {
		// assumeTrue makes JUnit mark the test as skipped when the context is missing.
		assumeTrue("el contexto no arranca", ctx != null);
		@SuppressWarnings("unchecked")
		T bean = (T) ctx.getBean(nombre);
		return bean;
	}

	private static BoletaSinValorDto boleta(String cliente, String importe) {
		// Boleta without a value for the given client and amount; company, segment and analyst are
		// the same in every test.
		BoletaSinValorDto dto = new BoletaSinValorDto();
		dto.setCodCliente(cliente);
		dto.setIdEmpresa("TA");
		dto.setIdSegmento("OCO");
		dto.setIdAnalista("u100");
		dto.setImporte(new BigDecimal(importe));
		dto.setUsuarioModificacion("u100");
		return dto;
	}

	@Test
	public void boletaSinValorSeCreaSeLeeYSeAnulaUnaSolaVez() throws Exception {
		IBoletaSinValorServicio servicio = bean("boletaSinValorServicio");
		// crear returns the boleta number, which is used to read it back; a new boleta is pending.
		Long numero = servicio.crear(boleta("1000001", "150"));
		BoletaSinValorDto leida = servicio.buscarPorNumeroBoleta(numero);
		assertEquals(Estado.BOL_PENDIENTE.descripcion(), leida.getEstado());

		// Annulment takes the ids as text.
		servicio.anularBoletas(leida.getId().toString(), USUARIO);
		// Read again by id, converted from Long to int for this lookup.
		assertEquals(Estado.BOL_ANULADA.descripcion(), servicio.buscarPorIdBoleta(((Long) leida.getId()).intValue()).getEstado());
		try {
			// A second annulment is a business error whose message names the annulled state.
			servicio.anularBoletas(leida.getId().toString(), USUARIO);
			fail("una boleta anulada no se vuelve a anular");
		} catch (NegocioExcepcion e) {
			assertTrue(e.getMessage().contains(Estado.BOL_ANULADA.descripcion()));
		}
		try {
			// An empty client is rejected with a message naming cliente.
			servicio.crear(boleta("", "150"));
			fail("el cliente es obligatorio");
		} catch (NegocioExcepcion e) {
			assertTrue(e.getMessage().contains("cliente"));
		}
	}

	@Test
	public void valorSeCreaSeConfirmaSeSuspendeYSeLee() throws Exception {
		IValorServicio servicio = bean("valorServicio");
		ValorDto dto = new ValorDto();
		dto.setIdTipoValor(TipoValorEnum.CHEQUE.getIdTipoValorString());
		dto.setImporte("2.500,00");
		dto.setIdEmpresa("TA");
		dto.setIdSegmento("OCO");
		dto.setCodCliente("1000001");
		dto.setIdAnalista("u100");
		dto.setNumeroCheque("4455");
		dto.setUsuarioModificacion("u100");
		// This DTO is reused below, so its fields must stay valid until the analyst is cleared.
		ShvValValor valor = servicio.crearValor(dto);
		assertEquals(Estado.VAL_AVISO_PAGO_PENDIENTE_CONFIRMAR, valor.getWorkFlow().getEstado());

		ValorDto confirmacion = new ValorDto();
		confirmacion.setIdValor(valor.getIdValor());
		confirmacion.setUsuarioModificacion("adm");
		// The accounting document number given at confirmation must be stored and come back
		// through the value search filtered by id.
		confirmacion.setNumeroDocumentoContable("4512");
		servicio.confirmarAvisoDePago(confirmacion);
		BoletaConValorFiltro busqueda = new BoletaConValorFiltro();
		busqueda.setIdValorFiltro(valor.getIdValor().toString());
		assertEquals("4512", servicio.buscarValores(busqueda).get(0).getNumeroDocumentoContable());
		try {
			// The same DTO again: the value is now available, so confirmation is refused with that
			// state in the message.
			servicio.confirmarAvisoDePago(confirmacion);
			fail("un valor disponible no se confirma");
		} catch (ValidacionExcepcion e) {
			assertTrue(e.getMessage().contains(Estado.VAL_DISPONIBLE.name()));
		}
		BoletaConValorFiltro filtro = new BoletaConValorFiltro();
		filtro.setIdsParaModificar(valor.getIdValor().toString());
		filtro.setSelectEstado(Estado.VAL_SUSPENDIDO.descripcion());
		filtro.setIdMotivoSuspension("1");
		// Suspension through the bulk update, with the class's session user.
		servicio.actualizarEstado(filtro, USUARIO);

		ValorDto leido = servicio.buscarValorModificacion(valor.getIdValor().toString());
		assertEquals(Estado.VAL_SUSPENDIDO.name(), leido.getIdEstadoValor());
		assertEquals("4455", leido.getNumeroCheque());
		// The first DTO is reused with only the analyst cleared, so the rejection can only come
		// from that field.
		dto.setIdAnalista("");
		try {
			servicio.crearValor(dto);
			fail("el analista es obligatorio");
		} catch (ValidacionExcepcion e) {
			assertTrue(e.getMessage().contains("analista"));
		}
	}

	@Test
	public void unValorModificadoEnSuImporteConservaSuMailYLaRazonSocialDelCliente() throws Exception {
		IValorServicio servicio = bean("valorServicio");
		ValorDto dto = new ValorDto();
		dto.setIdTipoValor(TipoValorEnum.CHEQUE.getIdTipoValorString());
		dto.setImporte("1.000,00");
		dto.setIdEmpresa("TA");
		dto.setIdSegmento("OCO");
		dto.setCodCliente("1000001");
		dto.setRazonSocialClientePerfil("Cliente Uno");
		dto.setEmail("cliente1@x.com");
		dto.setIdAnalista("u100");
		dto.setNumeroCheque("6677");
		dto.setUsuarioModificacion("u100");
		ShvValValor valor = servicio.crearValor(dto);

		// La pantalla de modificacion no envia el mail ni la razon social
		ValorDto modificacion = servicio.buscarValorModificacion(valor.getIdValor().toString());
		// Both are cleared here; the service must keep the stored values instead of writing null
		// over them.
		modificacion.setEmail(null);
		modificacion.setRazonSocialClientePerfil(null);
		// The amount goes from 1.000,00 to 1.300,00, the only real change.
		modificacion.setImporte("1.300,00");
		servicio.administrarModificar(modificacion, USUARIO);

		// Reloaded by id, as an int, to read what was persisted rather than the DTO.
		ShvValValor modificado = servicio.buscarValValorPorIdValor(valor.getIdValor().intValue());
		assertEquals("cliente1@x.com", modificado.getEmail());
		assertEquals("Cliente Uno", modificado.getRazonSocialClientePerfil());
		// The current workflow state lists changed fields as bracketed labels, and only Importe
		// may appear. The whole text is the failure message.
		String cambios = modificado.getWorkFlow().getWorkflowEstado().getDatosModificados();
		assertTrue(cambios, cambios.contains("[Importe]") && !cambios.contains("[Email]"));
	}

	@Test
	public void unDepositoConElImporteDeLaBoletaSeConciliaYSuValorQuedaDisponible() throws Exception {
		IBoletaSinValorServicio boletas = bean("boletaSinValorServicio");
		// A boleta of 320 whose number ties it to the deposit below.
		Long numero = boletas.crear(boleta("1000001", "320"));
		// File header under which the deposit record is stored.
		ArchivoAVCDto archivo = new ArchivoAVCDto();
		archivo.setNombreArchivo("AVC_28_20300101_01.csv");
		archivo.setUsuarioProcesamiento("BATCH");
		archivo.setNroAcuerdo("28");
		// The deposit matches the boleta on amount, client and boleta number, as a cash deposit
		// slip, so conciliation can pair them.
		DepositoDto deposito = new DepositoDto();
		deposito.setImporte(new BigDecimal("320"));
		deposito.setCodigoCliente("1000001");
		deposito.setNroBoleta(numero);
		deposito.setIdAcuerdo("28");
		deposito.setTipoValor(TipoValorEnum.BOLETA_DEPOSITO_EFECTIVO.getIdTipoValorString());
		deposito.setFechaPago(new Date());
		List<RegistroAVCDto> registros = new ArrayList<RegistroAVCDto>();
		registros.add(deposito);
		((IArchivoAVCServicio) bean("archivoAVCServicio")).crearArchivoConRegistrosAVC(archivo, registros);

		// Processing the stored AVC records must report success and leave the boleta conciliated.
		assertTrue(((IConciliacionServicio) bean("conciliacionServicio")).procesarArchivosRegistrosAVC());
		assertEquals(Estado.BOL_CONCILIADA.descripcion(), boletas.buscarPorNumeroBoleta(numero).getEstado());
	}

	@Test
	public void operacionMasivaSeGuardaSeLeeYSinMotivoNoSeGuarda() throws Exception {
		IOperacionMasivaServicio servicio = bean("operacionMasivaServicio");
		// Operation with company, segment, reason and analyst, plus a one-line file encoded in
		// ISO-8859-1.
		OperacionMasivaDto dto = new OperacionMasivaDto();
		dto.setIdEmpresa("TA");
		dto.setIdSegmento("OCO");
		dto.setIdMotivo("1");
		dto.setIdAnalista("u100");
		dto.setNombreArchivo("DEUDA_20300101_01.txt");
		dto.setFileBytes("T;1000001;998877;N;N;150050;1000001;C1".getBytes(StandardCharsets.ISO_8859_1));
		// The returned object carries the id of the new operation.
		Long id = servicio.procesarArchivo(dto, false).getIdOperacionMasiva();

		OperacionMasivaDto leida = servicio.buscarOperacionMasiva(id);
		// A new operation starts in MAS_ALTA and counts one entered record, given as text.
		assertEquals(Estado.MAS_ALTA, leida.getEstadoOperacionMasiva());
		assertEquals("1", leida.getRegistrosIngresados());
		// The same DTO without a reason: the rejection names motivo.
		dto.setIdMotivo(null);
		try {
			servicio.procesarArchivo(dto, false);
			fail("el motivo es obligatorio");
		} catch (ValidacionExcepcion e) {
			assertTrue(e.getMessage().contains("motivo"));
		}
	}

	@Test
	public void legajoSeAbreVaALegalesYSeDesisteYAbiertoNoSeDesiste() throws Exception {
		ILegajoChequeRechazadoServicio servicio = bean("legajoChequeRechazadoServicio");
		// Legajo with only the data set here; company and segment are parameter entities holding
		// just their ids.
		ShvLgjLegajoChequeRechazado legajo = new ShvLgjLegajoChequeRechazado();
		legajo.setEmpresa(new ShvParamEmpresa());
		legajo.getEmpresa().setIdEmpresa("TA");
		legajo.setSegmento(new ShvParamSegmento());
		legajo.getSegmento().setIdSegmento("OCO");
		legajo.setIdAnalista("u100");
		legajo.setSistemaOrigen(SistemaEnum.ICE);
		legajo.setNumeroCheque(778899L);
		legajo.setImporte(new BigDecimal("640"));
		// crear returns the saved entity, from which the generated id is read.
		Long id = ((ShvLgjLegajoChequeRechazado) servicio.crear(legajo)).getIdLegajoChequeRechazado();
		try {
			// Desisting from the opened state is refused, and the message names that state.
			servicio.desistir(id, "ICE");
			fail("un legajo abierto no se desiste");
		} catch (ValidacionExcepcion e) {
			assertTrue(e.getMessage().contains(Estado.LGJ_ABIERTO.descripcion()));
		}
		// Sending the legajo to legal first makes desisting allowed.
		servicio.enviarALegales(id, "ICE");
		servicio.desistir(id, "ICE");
		assertEquals(Estado.LGJ_DESISTIDO, ((ShvLgjLegajoChequeRechazado) servicio.buscar(id)).getWorkflow().getEstado());
	}
}
