/*
 * Drives the conciliation engine against in-memory doubles. Rows added to vista come back from the
 * view DAO, and the AVC register and boleta lookups read the registros and boletas maps by id.
 * Each state change the engine asks for on a register, a boleta or a value is written as text into
 * llamadas, so the test checks outcomes by looking for those strings. fila must run before the
 * engine, because it fills all three collections for one id at once.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ar.com.zalvafen.shiva.base.mail.Mail;
import ar.com.zalvafen.shiva.base.mail.MailServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IBoletaSinValorServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IConciliacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IRegistroAVCServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IValorServicio;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.impl.WorkflowBoletasImpl;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.impl.WorkflowRegistrosAVCImpl;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteMotorConciliacion;
import ar.com.zalvafen.shiva.persistencia.dao.IBoletaDao;
import ar.com.zalvafen.shiva.persistencia.dao.IVistaSoporteDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvc;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvBolBoleta;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;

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
 * Motor de conciliacion: toma la regla de menor numero entre las filas pendientes, concilia con
 * importe igual (valor disponible y linea de mail al analista) y sugiere con importe distinto.
 */
public class MotorProcesamientoConciliacionServicioImplTest {

	/**
	 * Rows the view DAO hands back as they are, whatever arguments the engine passes.
	 */
	private final List<VistaSoporteMotorConciliacion> vista = new ArrayList<VistaSoporteMotorConciliacion>();
	private final Map<Long, ShvAvcRegistroAvc> registros = new HashMap<Long, ShvAvcRegistroAvc>();
	private final Map<Long, ShvBolBoleta> boletas = new HashMap<Long, ShvBolBoleta>();
	/**
	 * Text trail filled by anotar; the test checks only which entries are present, never their
	 * order.
	 */
	private final List<String> llamadas = new ArrayList<String>();
	private MotorProcesamientoConciliacionServicioImpl servicio;

	@Before
	public void preparar() {
		// Each map is keyed by method name and holds the answer that method of the double gives;
		// Dobles builds both the maps and the doubles.
		Map<String, Function<Object[], Object>> vistaDao = Dobles.respuestas();
		vistaDao.put("listarRegistrosMotorConciliacion", a -> vista);
		Map<String, Function<Object[], Object>> boletaDao = Dobles.respuestas();
		boletaDao.put("buscarBoleta", a -> boletas.get(a[0]));
		Map<String, Function<Object[], Object>> registro = Dobles.respuestas();
		// The engine passes the register id as a String, so it is parsed to Long before reading
		// the map; a non-numeric id would throw NumberFormatException here.
		registro.put("buscarRegistroAVCModelo", a -> registros.get(Long.valueOf((String) a[0])));
		registro.put("establecerRegistroConciliado", a -> anotar("registro conciliado"));
		registro.put("establecerRegistroConciliacionSugerida", a -> anotar("registro sugerido"));
		Map<String, Function<Object[], Object>> boleta = Dobles.respuestas();
		boleta.put("establecerRegistroConciliado", a -> anotar("boleta conciliada"));
		boleta.put("establecerRegistroConciliacionSugerida", a -> anotar("boleta sugerida"));
		Map<String, Function<Object[], Object>> valor = Dobles.respuestas();
		// Records the value id, so the conciliated row with id 2 shows up as "valor disponible
		// 102".
		valor.put("actualizarWorkflowDeValorADisponible", a -> anotar("valor disponible " + ((ValorDto) a[0]).getIdValor()));
		Map<String, Function<Object[], Object>> parametros = Dobles.respuestas();
		// Any parameter read as text answers BATCH, whatever key is asked for.
		parametros.put("getValorTexto", a -> "BATCH");

		servicio = new MotorProcesamientoConciliacionServicioImpl();
		ReflectionTestUtils.setField(servicio, "vistaSoporteDao", Dobles.de(IVistaSoporteDao.class, vistaDao));
		ReflectionTestUtils.setField(servicio, "boletaDao", Dobles.de(IBoletaDao.class, boletaDao));
		ReflectionTestUtils.setField(servicio, "registroAVCServicio", Dobles.de(IRegistroAVCServicio.class, registro));
		ReflectionTestUtils.setField(servicio, "boletaSinValorServicio", Dobles.de(IBoletaSinValorServicio.class, boleta));
		// No answers are registered for the conciliation service double.
		ReflectionTestUtils.setField(servicio, "conciliacionServicio", Dobles.de(IConciliacionServicio.class, Dobles.respuestas()));
		ReflectionTestUtils.setField(servicio, "valorServicio", Dobles.de(IValorServicio.class, valor));
		ReflectionTestUtils.setField(servicio, "parametroServicio", Dobles.de(IParametroServicio.class, parametros));
		// The mail service is a real instance, not a double.
		ReflectionTestUtils.setField(servicio, "mailServicio", new MailServicio());
	}

	/**
	 * Returns null so it fits the Function answer type used by the doubles.
	 */
	private Object anotar(String llamada) {
		llamadas.add(llamada);
		return null;
	}

	/**
	 * Registers one candidate match: an AVC register and a boleta sharing the id, each with a
	 * fresh workflow created by alta for u1, and a view row linking them to value 100 + id of
	 * analyst u1. The register amount and the value amount are given apart so a row can be made to
	 * match or not.
	 */
	private VistaSoporteMotorConciliacion fila(String regla, long id, String importeRegistro, String importeValor) throws Exception {
		ShvAvcRegistroAvc registro = new ShvAvcRegistroAvc();
		registro.setIdRegistroAvc(id);
		registro.setImporte(new BigDecimal(importeRegistro));
		registro.setWorkFlow(Dobles.workflow(new WorkflowRegistrosAVCImpl()).crearWorkflow("alta", "u1"));
		registros.put(id, registro);
		ShvBolBoleta boleta = new ShvBolBoleta();
		boleta.setIdBoleta(id);
		boleta.setNumeroBoleta(id);
		boleta.setWorkFlow(Dobles.workflow(new WorkflowBoletasImpl()).crearWorkflow("alta", "u1"));
		boletas.put(id, boleta);
		VistaSoporteMotorConciliacion fila = new VistaSoporteMotorConciliacion();
		fila.setRegla(regla);
		fila.setRavcIdRegistroAvc(id);
		fila.setBolIdBoleta(id);
		fila.setValIdValor(100 + id);
		fila.setValImporte(new BigDecimal(importeValor));
		fila.setValIdAnalista("u1");
		vista.add(fila);
		return fila;
	}

	@Test
	public void seTomaLaReglaMenorYSeConciliaOSeSugiereSegunElImporte() throws Exception {
		// Rule 10 is higher, so this row must stay out of the batch. Ids 2 and 3 fall under rule
		// 9, with equal amounts (70/70) for id 2 and unequal amounts (70/60) for id 3.
		fila("10", 1, "50", "50");
		fila("9", 2, "70", "70");
		fila("9", 3, "70", "60");

		// Only the two rule 9 rows come back, and each carries rule 9.
		List<VistaSoporteMotorConciliacion> lote = servicio.listarRegistrosMotorConciliacionPorReglaMenor();
		assertEquals(2, lote.size());
		assertEquals("9", lote.get(0).getRegla());

		HashMap<String, List<String>> mails = new HashMap<String, List<String>>();
		Mail asunto = new Mail();
		// mails collects lines per key and asunto receives the subject; the engine fills both.
		servicio.ejecutarProcesoConciliacion(lote, mails, asunto);

		// Id 2 had equal amounts, so its value 102 is made available, while id 3 with 70 against
		// 60 is only suggested.
		assertTrue(llamadas.contains("valor disponible 102"));
		assertTrue(llamadas.contains("registro sugerido"));
		assertTrue(asunto.getAsunto().contains("Conciliacion"));
		// Two rows were processed, but only one line is expected under the key u1||.
		assertEquals(1, mails.get("u1||").size());
	}
}
