/*
 * Tests ProcesadorRegistroAvc, which turns a GenericDataItem of positional fields into an
 * AvcRegistroAvc according to a field configuration. setUp configures three fields at positions
 * "1" to "3": a required client code, a required BigDecimal amount and optional observations. It
 * then binds the processor to a StepExecution through beforeStep, and the processor's log is later
 * read from the job's execution context under ProcesadorRegistroAvc.LOG. A valid line yields a
 * record, while an invalid line yields null and a log entry. The last test adds a calculated field
 * whose DAO is a proxy that records query filters.
 */
package ar.com.zalvafen.shiva.batch.springbatch.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.batch.springbatch.model.AvcRegistroAvc;
import ar.com.zalvafen.shiva.batch.springbatch.model.GenericDataItem;
import ar.com.zalvafen.shiva.persistencia.dao.IGenericoDao;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.batch.core.JobExecution;
import org.springframework.batch.core.StepExecution;

/**
 * Una línea válida del archivo AVC da un registro con sus campos; una con un campo obligatorio
 * vacío o un importe ilegible se descarta y queda en el log del procesamiento.
 */
public class ProcesadorRegistroAvcTest {

	private ProcesadorRegistroAvc procesador;
	private ConfiguracionProcesamientoDataItem configuracion;
	private StepExecution paso;

	/**
	 * posicion is the key looked up in the item's field map. atributo is both the field name and
	 * the attribute of the target model. obligatorio becomes "SI" or "NO".
	 */
	private static ConfiguracionCampo campo(String posicion, String atributo, String tipo, boolean obligatorio) {
		ConfiguracionCampo campo = new ConfiguracionCampo();
		campo.setNombre(atributo);
		campo.setPosicionDeCorrespondencia(posicion);
		ConfiguracionTipoDato tipoDato = new ConfiguracionTipoDato();
		tipoDato.setTipoDato(tipo);
		campo.setConfiguracionTipoDato(tipoDato);
		ConfiguracionObligatoriedad obligatoriedad = new ConfiguracionObligatoriedad();
		obligatoriedad.setEsObligatorio(obligatorio ? "SI" : "NO");
		campo.setConfiguracionObligatoriedad(obligatoriedad);
		ConfiguracionMapeoAtributoModeloRelacionado mapeo = new ConfiguracionMapeoAtributoModeloRelacionado();
		mapeo.setAtributoMapeoModeloRelacionado(atributo);
		campo.setConfiguracionMapeoModeloRelacionado(mapeo);
		return campo;
	}

	/**
	 * Keys are 1-based positions written as strings, so linea("a", "b") gives {"1"="a", "2"="b"},
	 * matching the posicion values given to campo.
	 */
	private static GenericDataItem linea(String... valores) {
		GenericDataItem item = new GenericDataItem();
		for (int i = 0; i < valores.length; i++) {
			item.getCampos().put(String.valueOf(i + 1), valores[i]);
		}
		return item;
	}

	@Before
	public void setUp() {
		List<IConfiguracionCampo> campos = new ArrayList<IConfiguracionCampo>();
		campos.add(campo("1", "codigoCliente", "String", true));
		campos.add(campo("2", "importe", "BigDecimal", true));
		campos.add(campo("3", "observaciones", "String", false));
		configuracion = new ConfiguracionProcesamientoDataItem();
		configuracion.setListaConfiguracionCampos(campos);
		procesador = new ProcesadorRegistroAvc();
		procesador.setConfiguracion(configuracion);
		// beforeStep must run before process, because test 2 reads the log from this step's job
		// execution context.
		paso = new StepExecution("paso", new JobExecution(1L));
		procesador.beforeStep(paso);
	}

	@Test
	public void unaLineaValidaDaUnRegistro() throws Exception {
		// "320,00" is written with a decimal comma and is read as 320.00, while the empty optional
		// observations field becomes null.
		AvcRegistroAvc registro = procesador.process(linea("1002", "320,00", ""));
		assertEquals("1002", registro.getCodigoCliente());
		// BigDecimal.equals also compares scale, so the parsed value must be 320.00 with two
		// decimals, not 320.
		assertEquals(new BigDecimal("320.00"), registro.getImporte());
		assertNull(registro.getObservaciones());
	}

	@Test
	public void unaLineaInvalidaSeDescartaYQuedaEnElLog() throws Exception {
		// An empty required code and the unreadable amount "abc" each make process return null.
		// The log counts the lines processed since beforeStep, so these two calls are Linea 1 and
		// Linea 2.
		assertNull(procesador.process(linea("", "75.00", "sin cliente")));
		assertNull(procesador.process(linea("1003", "abc", "x")));
		String log = paso.getJobExecution().getExecutionContext().getString(ProcesadorRegistroAvc.LOG);
		assertTrue(log.contains("Linea 1: El campo codigoCliente es obligatorio"));
		assertTrue(log.contains("Linea 2: El campo importe no es un BigDecimal valido"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void unCalculoConUnFiltroVacioConsultaSinCortarLaLinea() throws Exception {
		// Collects the filter values that the calculated field passes to the DAO.
		final List<String> filtros = new ArrayList<String>();
		// A calculated field whose query takes the {observaciones} placeholder from the record
		// being built.
		class CalculoPorObservaciones extends ConfiguracionCalculo implements IConfiguracionCalculo {
			@Override
			public void calcular(Object registro) throws NegocioExcepcion {
				obtenerResultadoConsultaDinamica(registro, "from ShvAvcRegistroAvc where observaciones = {observaciones}", Arrays.asList("observaciones"));
			}
		}
		CalculoPorObservaciones calculo = new CalculoPorObservaciones();
		// The proxy answers any IGenericoDao call by adding its first argument, the list of filter
		// values, to filtros and returning an empty list.
		calculo.genericoDao = (IGenericoDao) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IGenericoDao.class },
				(dao, metodo, argumentos) -> { filtros.addAll((List<String>) argumentos[0]); return new ArrayList<Object>(); });
		// Added after setUp, so only this test runs a calculated field.
		configuracion.setListaConfiguracionCamposCalculados(Arrays.<IConfiguracionCalculo>asList(calculo));
		// observaciones es opcional: vacia, el filtro va a la consulta como null
		assertEquals("1002", procesador.process(linea("1002", "320,00", "")).getCodigoCliente());
		// Exactly one filter reached the query, and it was null. The line above shows the empty
		// query result did not stop the record from being returned.
		assertEquals(Collections.singletonList(null), filtros);
	}
}
