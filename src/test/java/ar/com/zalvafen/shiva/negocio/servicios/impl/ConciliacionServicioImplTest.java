/*
 * Drives ConciliacionServicioImpl against in-memory lists instead of a database: the DAO and
 * service interfaces are Dobles proxies whose named lambdas read and write registros, asociaciones
 * and valoresCreados, while the workflow engines run for real. Each test adds a deposit for boleta
 * 5001 with deposito, runs procesarArchivosRegistrosAVC, then reads workflow states and the
 * captured lists. A method without a lambda falls back to the Dobles defaults: the first argument
 * when its type fits the return type, an empty list, false or null.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ar.com.zalvafen.shiva.base.enumeradores.TipoValorEnum;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IRegistroAVCServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IValorServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.impl.WorkflowBoletasImpl;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.impl.WorkflowRegistrosAVCImpl;
import ar.com.zalvafen.shiva.persistencia.dao.IBoletaDao;
import ar.com.zalvafen.shiva.persistencia.dao.IRegistroAVCDao;
import ar.com.zalvafen.shiva.persistencia.dao.IValorDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvc;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvcBoleta;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvcDeposito;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvBolBoleta;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvBolBoletaSinValor;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValor;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * Conciliacion de depositos AVC con boletas sin valor: importe igual concilia y crea el valor
 * disponible; importe distinto deja una sugerida que se confirma con diferencias.
 */
public class ConciliacionServicioImplTest {

	/**
	 * Deposits that the pending listing returns; deposito appends here, and JUnit's fresh instance
	 * per test starts it empty.
	 */
	private final List<ShvAvcRegistroAvc> registros = new ArrayList<ShvAvcRegistroAvc>();
	/**
	 * Deposit-to-boleta links saved through crearRegistroAvcBoleta; the lookups by deposit id and
	 * by state read back from here.
	 */
	private final List<ShvAvcRegistroAvcBoleta> asociaciones = new ArrayList<ShvAvcRegistroAvcBoleta>();
	/**
	 * Every ValorDto handed to crearValor, so tests can check the value a match produced.
	 */
	private final List<ValorDto> valoresCreados = new ArrayList<ValorDto>();
	private ShvBolBoleta boleta;
	private ConciliacionServicioImpl servicio;

	@Before
	public void preparar() throws Exception {
		boleta = new ShvBolBoleta();
		boleta.setIdBoleta(7L);
		boleta.setNumeroBoleta(5001L);
		// The boleta's workflow comes from a real engine whose EntityManager proxy answers true to
		// contains and null to everything else, so state changes live only on this object.
		boleta.setWorkFlow(Dobles.workflow(new WorkflowBoletasImpl()).crearWorkflow("alta", "u1"));
		ShvBolBoletaSinValor sinValor = new ShvBolBoletaSinValor();
		sinValor.setBoleta(boleta);
		// 300.00 here against a deposit of 300 in the first test, which still concludes as a
		// match, so the amount comparison ignores scale.
		sinValor.setImporte(new BigDecimal("300.00"));
		sinValor.setIdClienteLegado(12345L);
		sinValor.setIdEmpresa("TA");
		sinValor.setIdSegmento("OCO");
		boleta.setBoletaSinValor(sinValor);

		Map<String, Function<Object[], Object>> registroDao = Dobles.respuestas();
		registroDao.put("listarRegistrosDepositoPendientesConciliar", a -> registros);
		// The service passes the deposit id as a String, matched against the id's toString.
		registroDao.put("buscarRegistroAVC", a -> registros.stream().filter(r -> r.getIdRegistroAvc().toString().equals(a[0])).findFirst().orElse(null));
		registroDao.put("crearRegistroAvcBoleta", a -> {
			asociaciones.add((ShvAvcRegistroAvcBoleta) a[0]);
			return a[0];
		});
		registroDao.put("buscarRegistroAvcBoletaPorIdRegistroAvc", a -> asociaciones.stream()
				.filter(x -> x.getShvAvcRegistroAvcBoletaPk().getRegistroAvc().getIdRegistroAvc().equals(a[0])).findFirst().orElse(null));
		// Keeps the links whose deposit is currently in the workflow state given as the first
		// argument.
		registroDao.put("listarRegistrosAvcBoletaPorEstadoRegistro", a -> asociaciones.stream()
				.filter(x -> x.getShvAvcRegistroAvcBoletaPk().getRegistroAvc().getWorkFlow().getEstado().equals(a[0])).collect(Collectors.toList()));
		Map<String, Function<Object[], Object>> boletaDao = Dobles.respuestas();
		// Only boleta 5001 exists; any other number yields null.
		boletaDao.put("buscarBoletaPorNumero", a -> boleta.getNumeroBoleta().equals(a[0]) ? boleta : null);
		Map<String, Function<Object[], Object>> valorServicio = Dobles.respuestas();
		valorServicio.put("crearValor", a -> {
			valoresCreados.add((ValorDto) a[0]);
			// A blank ShvValValor is enough, as the tests inspect only the captured ValorDto.
			return new ShvValValor();
		});
		Map<String, Function<Object[], Object>> parametros = Dobles.respuestas();
		// Every parameter lookup answers BATCH, whatever key is asked.
		parametros.put("getValorTexto", a -> "BATCH");

		// Fields are injected by name through reflection, as a container would; a misspelt name
		// fails here rather than at the first call.
		servicio = new ConciliacionServicioImpl();
		ReflectionTestUtils.setField(servicio, "registroAVCDao", Dobles.de(IRegistroAVCDao.class, registroDao));
		ReflectionTestUtils.setField(servicio, "boletaDao", Dobles.de(IBoletaDao.class, boletaDao));
		ReflectionTestUtils.setField(servicio, "valorDao", Dobles.de(IValorDao.class, Dobles.respuestas()));
		ReflectionTestUtils.setField(servicio, "workflowRegistrosAVC", Dobles.workflow(new WorkflowRegistrosAVCImpl()));
		ReflectionTestUtils.setField(servicio, "workflowBoletas", Dobles.workflow(new WorkflowBoletasImpl()));
		ReflectionTestUtils.setField(servicio, "registroAVCServicio", Dobles.de(IRegistroAVCServicio.class, Dobles.respuestas()));
		ReflectionTestUtils.setField(servicio, "valorServicio", Dobles.de(IValorServicio.class, valorServicio));
		ReflectionTestUtils.setField(servicio, "parametroServicio", Dobles.de(IParametroServicio.class, parametros));
	}

	/**
	 * Builds a deposit with the given id and amount, client 12345 and the boleta's number, and
	 * registers it as pending before returning it.
	 */
	private ShvAvcRegistroAvc deposito(long id, String importe) throws Exception {
		ShvAvcRegistroAvc registro = new ShvAvcRegistroAvc();
		registro.setIdRegistroAvc(id);
		registro.setImporte(new BigDecimal(importe));
		registro.setCodigoCliente("12345");
		registro.setWorkFlow(Dobles.workflow(new WorkflowRegistrosAVCImpl()).crearWorkflow("alta", "u1"));
		ShvAvcRegistroAvcDeposito deposito = new ShvAvcRegistroAvcDeposito();
		deposito.setRegistroAvc(registro);
		deposito.setNroBoleta(boleta.getNumeroBoleta());
		deposito.setFechaPago(new Date());
		registro.setDeposito(deposito);
		registros.add(registro);
		return registro;
	}

	@Test
	public void conElMismoImporteSeConciliaYSeCreaElValorDisponible() throws Exception {
		ShvAvcRegistroAvc registro = deposito(1, "300");

		// One matching deposit ends with conciliated states on both sides, one link and one
		// available cash value for client 12345.
		assertTrue(servicio.procesarArchivosRegistrosAVC());

		assertEquals(Estado.AVC_CONCILIADO, registro.getWorkFlow().getEstado());
		assertEquals(Estado.BOL_CONCILIADA, boleta.getWorkFlow().getEstado());
		assertEquals(1, asociaciones.size());
		assertEquals(1, valoresCreados.size());
		assertTrue(valoresCreados.get(0).isGenerarValorDispoblePorDefecto());
		assertEquals(TipoValorEnum.EFECTIVO.getIdTipoValorString(), valoresCreados.get(0).getIdTipoValor());
		assertEquals("12345", valoresCreados.get(0).getCodCliente());
	}

	@Test
	public void conOtroImporteQuedaSugeridaYAlConfirmarSeConciliaConDiferencias() throws Exception {
		// 290 against 300.00 differs by 10, so the pair is only suggested.
		ShvAvcRegistroAvc registro = deposito(2, "290");

		servicio.procesarArchivosRegistrosAVC();
		assertEquals(Estado.AVC_CONCILIACION_SUGERIDA, registro.getWorkFlow().getEstado());
		assertEquals(Estado.BOL_CONCILIACION_SUGERIDA, boleta.getWorkFlow().getEstado());
		assertEquals(1, servicio.listarConciliacionesSugeridas().size());

		// Ids travel as strings; confirming moves both sides to the with-differences states, and
		// cantRegistros reports one handled record.
		servicio.confirmarConciliacionesSugeridas(new String[] { "2" }, "u9");
		assertEquals(1, servicio.cantRegistros());
		assertEquals(Estado.AVC_CONCILIADO_CON_DIFERENCIAS, registro.getWorkFlow().getEstado());
		assertEquals(Estado.BOL_CONCILIADA_CON_DIFERENCIAS, boleta.getWorkFlow().getEstado());
	}

	@Test
	public void noSeDeshaceUnaConciliacionQueNoEsSugerida() throws Exception {
		deposito(3, "300");
		servicio.procesarArchivosRegistrosAVC();
		try {
			// Deposit 3 was conciliated outright, so undoing it as a suggestion must throw and
			// name the id in the message.
			servicio.deshacerConciliacionesSugeridas(new String[] { "3" }, "u9");
			fail("el registro ya esta conciliado");
		} catch (ValidacionExcepcion e) {
			assertTrue(e.getMessage().contains("3"));
		}
	}
}
