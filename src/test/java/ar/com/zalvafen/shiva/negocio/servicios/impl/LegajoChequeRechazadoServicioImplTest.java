/*
 * Tests LegajoChequeRechazadoServicioImpl with Dobles proxies for its DAOs and real workflow
 * engines for files and values. The file DAO keeps saved files in a map and the cheque listings
 * return the cheques and chequesIce lists, so each test seeds those lists and reads states back
 * from the objects it holds. Cases cover the open, legal and desisted path, suspension of a Shiva
 * cheque's value when its file opens, amount filtering of ICE cheques, and refusals for a blank
 * analyst and for desisting an open file.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.negocio.bean.ValidacionesAuxiliar;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.impl.WorkflowLegajosChequesRechazadosImpl;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.impl.WorkflowValoresImpl;
import ar.com.zalvafen.shiva.persistencia.dao.ILegajoChequeRechazadoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IMotivosSuspensionDao;
import ar.com.zalvafen.shiva.persistencia.dao.IValorDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjChequeRechazado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjLegajoChequeRechazado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValor;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValorCheque;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamEmpresa;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamSegmento;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ConsultaSoporteBusquedaChequeRechazadoFiltro;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * Legajos de cheques rechazados: alta (el valor de Shiva queda suspendido), paso a legales y
 * desistimiento, y los rechazos por dato obligatorio y por estado; la busqueda de cheques filtra por
 * importe tambien los de ICE.
 */
public class LegajoChequeRechazadoServicioImplTest {

	/**
	 * Saved files by id, filled by the guardarLegajo lambda and read by buscarLegajo.
	 */
	private final Map<Long, ShvLgjLegajoChequeRechazado> legajos = new HashMap<Long, ShvLgjLegajoChequeRechazado>();
	/**
	 * Shiva values returned whole by listarValoresCheque.
	 */
	private final List<ShvValValor> cheques = new ArrayList<ShvValValor>();
	/**
	 * ICE cheques returned whole by listarChequesSinLegajo.
	 */
	private final List<ShvLgjChequeRechazado> chequesIce = new ArrayList<ShvLgjChequeRechazado>();
	/**
	 * Kept as a field so a test can build and advance a value's workflow with the same engine the
	 * service uses.
	 */
	private WorkflowValoresImpl workflowValores;
	private LegajoChequeRechazadoServicioImpl servicio;

	@Before
	public void preparar() {
		Map<String, Function<Object[], Object>> dao = Dobles.respuestas();
		dao.put("guardarLegajo", a -> {
			ShvLgjLegajoChequeRechazado legajo = (ShvLgjLegajoChequeRechazado) a[0];
			if (legajo.getIdLegajoChequeRechazado() == null) {
				// A new file gets its id from the map size: the first save gives 1, the second 2;
				// a file that already has an id replaces its entry.
				legajo.setIdLegajoChequeRechazado(Long.valueOf(legajos.size() + 1));
			}
			legajos.put(legajo.getIdLegajoChequeRechazado(), legajo);
			return legajo;
		});
		dao.put("buscarLegajo", a -> legajos.get(a[0]));
		dao.put("listarValoresCheque", a -> cheques);
		dao.put("listarChequesSinLegajo", a -> chequesIce);
		workflowValores = Dobles.workflow(new WorkflowValoresImpl());
		servicio = new LegajoChequeRechazadoServicioImpl();
		ReflectionTestUtils.setField(servicio, "legajoChequeRechazadoDao", Dobles.de(ILegajoChequeRechazadoDao.class, dao));
		ReflectionTestUtils.setField(servicio, "valorDao", Dobles.de(IValorDao.class, Dobles.respuestas()));
		ReflectionTestUtils.setField(servicio, "motivosSuspensionDao", Dobles.de(IMotivosSuspensionDao.class, Dobles.respuestas()));
		// The engines run for real on an EntityManager proxy that answers true to contains and
		// null otherwise, so state moves happen in memory only.
		ReflectionTestUtils.setField(servicio, "workflowLegajosChequesRechazados", Dobles.workflow(new WorkflowLegajosChequesRechazadosImpl()));
		ReflectionTestUtils.setField(servicio, "workflowValores", workflowValores);
	}

	/**
	 * Builds an unsaved file for cheque 445566 of 980.00 with blank company and segment; only
	 * analyst and origin vary per test.
	 */
	private ShvLgjLegajoChequeRechazado legajo(SistemaEnum origen, String analista) {
		ShvLgjLegajoChequeRechazado legajo = new ShvLgjLegajoChequeRechazado();
		legajo.setEmpresa(new ShvParamEmpresa());
		legajo.setSegmento(new ShvParamSegmento());
		legajo.setIdAnalista(analista);
		legajo.setSistemaOrigen(origen);
		legajo.setNumeroCheque(445566L);
		legajo.setImporte(new BigDecimal("980.00"));
		return legajo;
	}

	@Test
	public void unLegajoSeAbreVaALegalesYSeDesiste() throws Exception {
		// crear returns Object, hence the cast; the new file starts open.
		Long id = ((ShvLgjLegajoChequeRechazado) servicio.crear(legajo(SistemaEnum.ICE, "u1"))).getIdLegajoChequeRechazado();
		assertEquals(Estado.LGJ_ABIERTO, ((ShvLgjLegajoChequeRechazado) servicio.buscar(id)).getWorkflow().getEstado());

		servicio.enviarALegales(id, SistemaEnum.ICE.getDescripcion());
		// Desisting succeeds here after the file went to legal; unLegajoAbiertoNoPuedeDesistirse
		// shows it is refused straight from open.
		ShvLgjLegajoChequeRechazado desistido = servicio.desistir(id, SistemaEnum.ICE.getDescripcion());

		assertEquals(Estado.LGJ_DESISTIDO, desistido.getWorkflow().getEstado());
		// The numeric cheque number 445566 comes back on the rejected cheque as the string
		// "445566".
		assertEquals("445566", desistido.getChequeRechazado().getNumeroCheque());
	}

	@Test
	public void elChequeDeShivaQuedaConSuValorSuspendido() throws Exception {
		ShvValValor valor = new ShvValValor();
		valor.setIdValor(77L);
		valor.setIdClienteLegado(12345L);
		valor.setWorkFlow(workflowValores.crearWorkflow("alta", "u1"));
		// The value is made available first, so the suspension asserted below is a move out of
		// that state.
		workflowValores.disponibilizarValor(valor.getWorkFlow(), "d", "u1");
		ShvValValorCheque cheque = new ShvValValorCheque();
		cheque.setNumeroCheque(445566L);
		valor.setValValorCheque(cheque);
		cheques.add(valor);

		ShvLgjLegajoChequeRechazado creado = (ShvLgjLegajoChequeRechazado) servicio.crear(legajo(SistemaEnum.SHIVA, "u1"));

		// The file found value 77 by cheque number 445566 and copied its client 12345.
		assertEquals(Long.valueOf(77), creado.getChequeRechazado().getIdValor());
		assertEquals(Long.valueOf(12345), creado.getChequeRechazado().getClientes().iterator().next().getIdClienteLegado());
		assertEquals(Estado.VAL_SUSPENDIDO, valor.getWorkFlow().getEstado());
	}

	@Test
	public void laBusquedaDeChequesFiltraLosDeIcePorImporte() throws Exception {
		ShvLgjChequeRechazado ice = new ShvLgjChequeRechazado();
		ice.setSistemaOrigen(SistemaEnum.ICE);
		ice.setNumeroCheque("445566");
		ice.setImporte(new BigDecimal("980.00"));
		chequesIce.add(ice);
		ConsultaSoporteBusquedaChequeRechazadoFiltro filtro = new ConsultaSoporteBusquedaChequeRechazadoFiltro();

		// Amounts are strings with a decimal comma; the ICE cheque of 980.00 is below 1000,00, so
		// it is dropped.
		filtro.setImporteDesde("1000,00");
		ValidacionesAuxiliar validaciones = new ValidacionesAuxiliar();
		assertTrue(servicio.listarCheques(filtro, validaciones).isEmpty());
		// An empty result also leaves this message in the validations.
		assertEquals("No se encontraron cheques con los datos ingresados", validaciones.getResultadoValidaciones().toString());

		filtro.setImporteDesde("900,00");
		// The range 900,00 to 1000,00 contains 980.00, so the single cheque is listed.
		filtro.setImporteHasta("1000,00");
		assertEquals(1, servicio.listarCheques(filtro, new ValidacionesAuxiliar()).size());
	}

	@Test
	public void sinAnalistaElLegajoNoSeCrea() throws Exception {
		try {
			servicio.crear(legajo(SistemaEnum.ICE, ""));
			fail("el analista es obligatorio");
		} catch (ValidacionExcepcion e) {
			assertTrue(e.getMessage().contains("analista"));
		}
		// The failed validation stopped the save, so the map stays empty.
		assertTrue(legajos.isEmpty());
	}

	@Test
	public void unLegajoAbiertoNoPuedeDesistirse() throws Exception {
		Long id = ((ShvLgjLegajoChequeRechazado) servicio.crear(legajo(SistemaEnum.ICE, "u1"))).getIdLegajoChequeRechazado();
		try {
			servicio.desistir(id, SistemaEnum.ICE.getDescripcion());
			fail("solo se desiste un legajo en legales");
		} catch (ValidacionExcepcion e) {
			// Reached only when the expected exception arrives; fail throws an AssertionError that
			// this catch does not take.
			assertEquals(Estado.LGJ_ABIERTO, legajos.get(id).getWorkflow().getEstado());
		}
	}
}
