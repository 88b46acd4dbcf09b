/*
 * Exercises BoletaSinValorServicioImpl against in-memory collaborators: preparar builds answer
 * maps keyed by DAO and parameter method names, backed by the three collections below, and injects
 * the resulting objects into a fresh service. Each test then calls the service and checks the
 * collections directly instead of reading back through it. The boletas map acts as the store.
 * pendientesADepurar is what the purge query returns. valoresPorBoleta answers the deposit-value
 * lookup by boleta id. Tests cover create, read and annul; a create rejected for an empty client;
 * a second annulment rejected by state; and the batch annulment of a plain boleta and a deposit
 * boleta together with its rejected value.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.negocio.mapeos.BoletaSinValorMapeador;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.impl.WorkflowBoletasImpl;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.impl.WorkflowValoresImpl;
import ar.com.zalvafen.shiva.persistencia.dao.IBoletaDao;
import ar.com.zalvafen.shiva.persistencia.dao.IValorDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvBolBoleta;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValor;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.BoletaSinValorDto;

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
 * Boletas sin valor: alta, lectura, anulacion manual y batch, y los rechazos por dato obligatorio
 * y por estado.
 */
public class BoletaSinValorServicioImplTest {

	/**
	 * Store keyed by id; insertarBoleta hands out ids as size + 1, so boletas get 1, 2, … in the
	 * order they are created.
	 */
	private final Map<Long, ShvBolBoleta> boletas = new HashMap<Long, ShvBolBoleta>();
	/**
	 * Returned as-is by buscarBoletasPendientesYRechazadasParaDepurar, so the batch test decides
	 * exactly which boletas the purge sees.
	 */
	private final List<ShvBolBoleta> pendientesADepurar = new ArrayList<ShvBolBoleta>();
	/**
	 * Boleta id to its deposit value, read by buscarValorTipoDepositoPorIdBoleta; a missing id
	 * yields null.
	 */
	private final Map<Long, ShvValValor> valoresPorBoleta = new HashMap<Long, ShvValValor>();
	/**
	 * Kept as a field because the batch test must move the value's workflow with the same instance
	 * the service uses.
	 */
	private WorkflowValoresImpl workflowValores;
	private BoletaSinValorServicioImpl servicio;

	@Before
	public void preparar() {
		Map<String, Function<Object[], Object>> dao = Dobles.respuestas();
		// The number comes from the store size, so the first boleta is numbered 1000 and the
		// second 1001.
		dao.put("proximoValorNumeroBoleta", a -> Long.valueOf(1000 + boletas.size()));
		dao.put("insertarBoleta", a -> {
			ShvBolBoleta b = (ShvBolBoleta) a[0];
			// The id is computed before the put, so an empty store gives id 1.
			b.setIdBoleta(Long.valueOf(boletas.size() + 1));
			boletas.put(b.getIdBoleta(), b);
			return b;
		});
		dao.put("buscarBoleta", a -> boletas.get(a[0]));
		// Linear scan by number; with no match it answers null.
		dao.put("buscarBoletaPorNumero", a -> boletas.values().stream().filter(b -> b.getNumeroBoleta().equals(a[0])).findFirst().orElse(null));
		dao.put("buscarBoletasPendientesYRechazadasParaDepurar", a -> pendientesADepurar);
		Map<String, Function<Object[], Object>> valorDao = Dobles.respuestas();
		valorDao.put("buscarValorTipoDepositoPorIdBoleta", a -> valoresPorBoleta.get(a[0]));
		Map<String, Function<Object[], Object>> parametros = Dobles.respuestas();
		// Every text parameter reads "BATCH"; the batch test expects it as the user recorded on
		// the annulled value.
		parametros.put("getValorTexto", a -> "BATCH");

		workflowValores = Dobles.workflow(new WorkflowValoresImpl());
		servicio = new BoletaSinValorServicioImpl();
		servicio.setDefaultMapeador(new BoletaSinValorMapeador());
		// Collaborators are set by field name, so these strings must match the service's field
		// names or setField fails.
		ReflectionTestUtils.setField(servicio, "boletaDao", Dobles.de(IBoletaDao.class, dao));
		ReflectionTestUtils.setField(servicio, "valorDao", Dobles.de(IValorDao.class, valorDao));
		ReflectionTestUtils.setField(servicio, "workflowBoletas", Dobles.workflow(new WorkflowBoletasImpl()));
		ReflectionTestUtils.setField(servicio, "workflowValores", workflowValores);
		ReflectionTestUtils.setField(servicio, "parametroServicio", Dobles.de(IParametroServicio.class, parametros));
	}

	/**
	 * A DTO that passes validation; only the client varies, and an empty one triggers the
	 * rejection test.
	 */
	private BoletaSinValorDto boleta(String cliente) {
		BoletaSinValorDto dto = new BoletaSinValorDto();
		dto.setCodCliente(cliente);
		dto.setIdEmpresa("TA");
		dto.setIdSegmento("OCO");
		dto.setIdAnalista("u1");
		dto.setImporte(new BigDecimal("1500.50"));
		dto.setEmail("cliente@127.0.0.1");
		dto.setUsuarioModificacion("u1");
		return dto;
	}

	@Test
	public void unaBoletaSeCreaSeLeeYSeAnula() throws Exception {
		// crear returns the boleta number, not its id, hence the lookup by number before using
		// getId.
		Long numero = servicio.crear(boleta("12345"));

		BoletaSinValorDto leida = servicio.buscarPorNumeroBoleta(numero);
		assertNotNull(leida);
		assertEquals("12345", leida.getCodCliente());
		assertEquals(Estado.BOL_PENDIENTE.descripcion(), leida.getEstado());

		// anularBoletas takes the ids as one string; here it holds a single id.
		servicio.anularBoletas(leida.getId().toString(), new UsuarioSesion("s", "u1", null));
		assertEquals(Estado.BOL_ANULADA, boletas.get(leida.getId()).getWorkFlow().getEstado());
	}

	@Test
	public void sinClienteLaBoletaNoSeCrea() throws Exception {
		try {
			servicio.crear(boleta(""));
			fail("el cliente es obligatorio");
		} catch (NegocioExcepcion e) {
			assertTrue(e.getMessage().contains("cliente"));
		}
		// Nothing reached insertarBoleta, so validation runs before the insert.
		assertTrue(boletas.isEmpty());
	}

	@Test
	public void unaBoletaAnuladaNoSePuedeVolverAAnular() throws Exception {
		Long numero = servicio.crear(boleta("12345"));
		String id = servicio.buscarPorNumeroBoleta(numero).getId().toString();
		servicio.anularBoletas(id, new UsuarioSesion("s", "u1", null));
		try {
			servicio.anularBoletas(id, new UsuarioSesion("s", "u1", null));
			fail("una boleta anulada no admite otra anulacion");
		} catch (NegocioExcepcion e) {
			// The rejection message names the current state, here the annulled one.
			assertTrue(e.getMessage().contains(Estado.BOL_ANULADA.descripcion()));
		}
	}

	@Test
	public void elBatchAnulaLasPendientesYElValorRechazadoDeSuBoletaDeDeposito() throws Exception {
		servicio.crear(boleta("12345"));
		// The first created boleta is id 1 under the insertarBoleta rule above.
		ShvBolBoleta sinValor = boletas.get(1L);
		ShvBolBoleta deposito = new ShvBolBoleta();
		deposito.setIdBoleta(2L);
		deposito.setNumeroBoleta(2000L);
		// The deposit boleta is built by hand with id 2, the key under which its value is
		// registered below.
		deposito.setWorkFlow(Dobles.workflow(new WorkflowBoletasImpl()).crearWorkflow("alta", "u1"));
		ShvValValor valor = new ShvValValor();
		valor.setWorkFlow(workflowValores.crearWorkflow("alta", "u1"));
		// Request and then reject authorization, so the value is in a rejected state before the
		// batch runs.
		workflowValores.solicitarAutorizacionBoleta(valor.getWorkFlow(), "a", "u1");
		workflowValores.rechazarAutorizacionBoleta(valor.getWorkFlow(), "r", "u2");
		valoresPorBoleta.put(2L, valor);
		pendientesADepurar.add(sinValor);
		pendientesADepurar.add(deposito);

		servicio.anularBoletasPendientes("31/12/2030");

		assertEquals(Estado.BOL_ANULADA, sinValor.getWorkFlow().getEstado());
		assertEquals(Estado.BOL_ANULADA, deposito.getWorkFlow().getEstado());
		assertEquals(Estado.VAL_ANULADO, valor.getWorkFlow().getEstado());
		// The value's current state records "BATCH", the user returned by the parameter double.
		assertEquals("BATCH", valor.getWorkFlow().getWorkflowEstado().getUsuarioModificacion());
	}
}
