/*
 * Tests ArchivoAVCServicioImpl against in-memory doubles. Dobles.de builds a DAO implementation
 * from a map of method names to answer functions, and the lists archivos and registros act as the
 * tables. preparar puts those DAOs, a WorkflowRegistrosAVCImpl wrapped by Dobles.workflow and a
 * mapper into the service's private fields with ReflectionTestUtils. The tests create a file from
 * deposits and check the stored records, the summary returned by buscar, and the rejection of a
 * repeated file name.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.negocio.dto.ArchivoAVCDto;
import ar.com.zalvafen.shiva.negocio.dto.DepositoDto;
import ar.com.zalvafen.shiva.negocio.dto.RegistroAVCDto;
import ar.com.zalvafen.shiva.negocio.mapeos.RegistroAVCDepositoMapeador;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.impl.WorkflowRegistrosAVCImpl;
import ar.com.zalvafen.shiva.persistencia.dao.IAcuerdoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IArchivoAVCDao;
import ar.com.zalvafen.shiva.persistencia.dao.IRegistroAVCDao;
import ar.com.zalvafen.shiva.persistencia.dao.ITipoValorDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcArchivoAvc;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvc;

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
 * Archivos AVC: alta con sus registros pendientes, rechazo de un nombre ya procesado y resumen del
 * resultado de la conciliacion.
 */
public class ArchivoAVCServicioImplTest {

	/**
	 * JUnit 4 creates a new test instance for each test, so both lists start empty in every test.
	 */
	private final List<ShvAvcArchivoAvc> archivos = new ArrayList<ShvAvcArchivoAvc>();
	private final List<ShvAvcRegistroAvc> registros = new ArrayList<ShvAvcRegistroAvc>();
	private ArchivoAVCServicioImpl servicio;

	@Before
	public void preparar() {
		Map<String, Function<Object[], Object>> archivoDao = Dobles.respuestas();
		// Returns the first stored file with the same name, or null when that name has not been
		// stored yet.
		archivoDao.put("buscarArchivoAvcPorNombreArchivo",
				a -> archivos.stream().filter(x -> x.getNombreArchivo().equals(a[0])).findFirst().orElse(null));
		archivoDao.put("crear", a -> {
			ShvAvcArchivoAvc archivo = (ShvAvcArchivoAvc) a[0];
			// Ids are assigned 1, 2, … from the list size. That lets buscar find id 1 at index 0.
			archivo.setIdArchivoAvc(Long.valueOf(archivos.size() + 1));
			archivos.add(archivo);
			return archivo;
		});
		archivoDao.put("buscar", a -> archivos.get(((Long) a[0]).intValue() - 1));
		// Counts all stored records by workflow state, so two pending records give
		// {AVC_PENDIENTE=2}.
		archivoDao.put("contarRegistrosPorEstado", a -> {
			Map<Estado, Long> cantidades = new HashMap<Estado, Long>();
			for (ShvAvcRegistroAvc r : registros) {
				cantidades.merge(r.getWorkFlow().getEstado(), 1L, Long::sum);
			}
			return cantidades;
		});
		Map<String, Function<Object[], Object>> registroDao = Dobles.respuestas();
		// Stores the record as given and returns the same object.
		registroDao.put("crear", a -> {
			registros.add((ShvAvcRegistroAvc) a[0]);
			return a[0];
		});
		RegistroAVCDepositoMapeador mapeador = new RegistroAVCDepositoMapeador();
		// The mapper gets its own doubles, built from fresh answer maps.
		ReflectionTestUtils.setField(mapeador, "acuerdoDao", Dobles.de(IAcuerdoDao.class, Dobles.respuestas()));
		ReflectionTestUtils.setField(mapeador, "tipoValorDao", Dobles.de(ITipoValorDao.class, Dobles.respuestas()));

		servicio = new ArchivoAVCServicioImpl();
		ReflectionTestUtils.setField(servicio, "archivoAVCDao", Dobles.de(IArchivoAVCDao.class, archivoDao));
		ReflectionTestUtils.setField(servicio, "registroAVCDao", Dobles.de(IRegistroAVCDao.class, registroDao));
		ReflectionTestUtils.setField(servicio, "acuerdoDao", Dobles.de(IAcuerdoDao.class, Dobles.respuestas()));
		ReflectionTestUtils.setField(servicio, "workflowRegistrosAVC", Dobles.workflow(new WorkflowRegistrosAVCImpl()));
		ReflectionTestUtils.setField(servicio, "registroAVCDepositoMapeador", mapeador);
	}

	/**
	 * Each amount becomes a DepositoDto with the same client and boleta 5001.
	 */
	private List<RegistroAVCDto> depositos(String... importes) {
		List<RegistroAVCDto> lista = new ArrayList<RegistroAVCDto>();
		for (String importe : importes) {
			DepositoDto dto = new DepositoDto();
			dto.setImporte(new BigDecimal(importe));
			dto.setCodigoCliente("12345");
			dto.setNroBoleta(5001L);
			lista.add(dto);
		}
		return lista;
	}

	private ArchivoAVCDto archivo(String nombre) {
		ArchivoAVCDto dto = new ArchivoAVCDto();
		dto.setNombreArchivo(nombre);
		dto.setUsuarioProcesamiento("BATCH");
		return dto;
	}

	@Test
	public void elArchivoSeGuardaConSusRegistrosPendientesYSeResume() throws Exception {
		ShvAvcArchivoAvc creado = servicio.crearArchivoConRegistrosAVC(archivo("AVC_2_20300101_01.csv"), depositos("10", "20"));

		assertEquals(2, registros.size());
		assertEquals(Estado.AVC_PENDIENTE, registros.get(0).getWorkFlow().getEstado());
		assertEquals(Long.valueOf(5001), registros.get(1).getDeposito().getNroBoleta());
		// buscar takes an int id. Both records are still pending, so they count as both processed
		// and unreconciled.
		ArchivoAVCDto resumen = (ArchivoAVCDto) servicio.buscar(creado.getIdArchivoAvc().intValue());
		assertEquals(Long.valueOf(2), resumen.getRegistrosProcesados());
		assertEquals(Long.valueOf(2), resumen.getRegistrosSinConciliar());
		assertTrue(resumen.getArchivoAdjunto().length > 0);
	}

	@Test
	public void unArchivoYaProcesadoSeRechaza() throws Exception {
		servicio.crearArchivoConRegistrosAVC(archivo("AVC_2_20300101_01.csv"), depositos("10"));
		try {
			// The same name a second time must throw a NegocioExcepcion whose message says it was
			// already processed.
			servicio.crearArchivoConRegistrosAVC(archivo("AVC_2_20300101_01.csv"), depositos("10"));
			fail("el nombre ya fue procesado");
		} catch (NegocioExcepcion e) {
			assertTrue(e.getMessage().contains("ya fue procesado"));
		}
		// Only the first call's record was stored, so the rejection came before any record of the
		// second call was created.
		assertEquals(1, registros.size());
	}
}
